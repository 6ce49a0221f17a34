/*
 * Keeps the search keyword history as a JSON array of strings in DataCacheSingleton under
 * customer_search_history. getSearchHistoryData reads and converts the array on the schedulers
 * from RxUtil.rxSchedulerHelper and delivers the list to the presenter's setSearchHistoryData.
 * saveSearchHistoryData rewrites the stored array with the new keyword first.
 */
package com.prilania.fed.liutopia.rb.view.material.search;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.prilania.fed.base.view.base.BaseModel;
import com.prilania.fed.base.view.utils.RxUtil;
import com.prilania.fed.base.view.utils.data.DataCacheSingleton;
import com.prilania.fed.sdk.ui.SearchKeywordWidget;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Observable;

@NBSInstrumented
public class MaterialSearchModel extends BaseModel implements MaterialSearchContract.Model {
    /**
     * One static Gson shared by all instances for reading and writing the history array.
     */
    private static Gson mGson = new GsonBuilder().create();
    private MaterialSearchContract.Presenter mPresenterListener;

    public MaterialSearchModel(MaterialSearchContract.Presenter presenter) {
        super();
        mPresenterListener = presenter;
    }

    // 获取缓存的搜索内容
    @Override
    public void getSearchHistoryData() {
        try {
            // Only onNext is emitted. The list reaches the presenter in the subscribe callback,
            // and a null presenter drops it.
            Observable.create((Observable.OnSubscribe<List<SearchKeywordWidget.SearchKeyword>>) subscriber ->
                    subscriber.onNext(getSearchKeywords()))
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribe(response -> {
                        if (null == mPresenterListener) return;
                        mPresenterListener.setSearchHistoryData(response);
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 保存缓存的搜索数据
    @Override
    public void saveSearchHistoryData(String keyword) {
        try {
           saveSearchKeyword(keyword);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private List<SearchKeywordWidget.SearchKeyword> getSearchKeywords() {
        List<SearchKeywordWidget.SearchKeyword> list = new ArrayList<>();
        // A missing key yields the empty default, so no history gives an empty list.
        String keywordsJson = DataCacheSingleton.get().getString("customer_search_history", "");
        if (!TextUtils.isEmpty(keywordsJson)) {
            Type type = new TypeToken<List<String>>() {
            }.getType();
            try {
                // Any parse failure is swallowed, and the method returns the keywords converted so
                // far. That is an empty list if the JSON could not be read.
                List<String> history = (List<String>) NBSGsonInstrumentation.fromJson(mGson, keywordsJson, type);
                for (String word : history) {
                    SearchKeywordWidget.SearchKeyword keyword = new SearchKeywordWidget.SearchKeyword();
                    keyword.setWord(word);
                    // History entries are always marked not hot.
                    keyword.setHot(false);
                    list.add(keyword);
                }
            } catch (Exception e) {
            }
        }
        return list;
    }


    // 新关键词放在最前，去重后最多保留10条
    private void saveSearchKeyword(String keyword) {
        // Empty keywords are never stored.
        if (TextUtils.isEmpty(keyword)) return;
        List<String> tempData = new ArrayList<>();
        List<String> sourceData = null;
        String keywordsJson = DataCacheSingleton.get().getString("customer_search_history", "");
        if (!TextUtils.isEmpty(keywordsJson)) {
            Type type = new TypeToken<List<String>>() {
            }.getType();
            try {
                 sourceData = (List<String>) NBSGsonInstrumentation.fromJson(mGson, keywordsJson, type);
                // Every earlier copy of the keyword is removed, so it appears only once after
                // being put in front.
                Iterator<String> iterator = sourceData.iterator();
                while (iterator.hasNext()) {
                    String word = iterator.next();
                    if (keyword.equals(word)) {
                        iterator.remove();
                    }
                }
            } catch (Exception e) {
            }
        }
        tempData.add(keyword);
        if (sourceData != null && sourceData.size() > 0) {
            tempData.addAll(sourceData);
        }
        // Example: with ten stored words and a new keyword, the list holds eleven and keeps the
        // first ten, dropping the oldest. Searching for a word already stored moves it to the
        // front without growing the list.
        if (tempData.size() > 10) {
            tempData = tempData.subList(0, 10);
        }
        String newKeywordsJson = NBSGsonInstrumentation.toJson(mGson, tempData);
        DataCacheSingleton.get().setString("customer_search_history", newKeywordsJson);

    }


}
