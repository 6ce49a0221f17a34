/*
 * Keeps a search history of at most ten keywords as a JSON array of strings under the
 * "search_history" key of DataCacheSingleton, and gives it back to the presenter as SearchKeyword
 * objects. Loading runs getSearchKeywords inside an Observable scheduled by
 * RxUtil.rxSchedulerHelper and passes the result to the presenter's setSearchHistoryData. Saving
 * puts the new word first, drops earlier copies of it, trims the list and writes the whole array
 * back at once. Both paths treat an empty or unparseable stored string as an empty history.
 */
package com.prilania.fed.liutopia.db.view.search.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.prilania.fed.base.view.base.BaseModel;
import com.prilania.fed.base.view.utils.RxUtil;
import com.prilania.fed.base.view.utils.data.DataCacheSingleton;
import com.prilania.fed.liutopia.db.view.search.contract.DBSearchContract;
import com.prilania.fed.sdk.ui.SearchKeywordWidget;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Observable;

@NBSInstrumented
public class DBSearchModel extends BaseModel implements DBSearchContract.Model {

    /**
     * Receives loaded lists; if it is null, the subscriber drops the result.
     */
    private DBSearchContract.Presenter mPresenterListener;
    /**
     * One Gson shared by every instance, used both to parse and to write the stored array, so both
     * sides read and write the same format.
     */
    private static Gson mGson = new GsonBuilder().create();

    /******************************************************************************************
     *                                构造方法，初始化变量
     ******************************************************************************************/

    public DBSearchModel(DBSearchContract.Presenter presenter) {
        mPresenterListener = presenter;
    }

    /******************************************************************************************
     *                                    实现P接口方法，做数据处理
     ******************************************************************************************/
    @Override
    public void getSearchHistoryData() {
        try {
            // The source emits a single list and never calls onCompleted. The surrounding try only
            // catches exceptions thrown while the chain is built and subscribed.
            Observable.create((Observable.OnSubscribe<List<SearchKeywordWidget.SearchKeyword>>) subscriber -> subscriber.onNext(getSearchKeywords()))
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribe(list -> {
                        if (mPresenterListener == null) {
                            return;
                        }
                        mPresenterListener.setSearchHistoryData(list);
                    });
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void saveSearchHistoryData(String name) {
        try {
            // Failures while writing the cache are printed and swallowed, so the caller gets no
            // signal.
            saveSearchKeyword(name);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /******************************************************************************************
     *                                      原生方法、protected、private方法、内部类、帮助类
     ******************************************************************************************/
    private List<SearchKeywordWidget.SearchKeyword> getSearchKeywords() {
        List<SearchKeywordWidget.SearchKeyword> list = new ArrayList<>();
        // The "" default means nothing has been saved yet.
        String result = DataCacheSingleton.get().getString("search_history", "");
        if (!TextUtils.isEmpty(result)) {
            Type type = new TypeToken<List<String>>() {
            }.getType();
            try {
                // A malformed string, or JSON "null" making the loop throw, lands in the empty
                // catch, and the list built so far is returned.
                List<String> arrayList = NBSGsonInstrumentation.fromJson(mGson, result, type);
                for (String s : arrayList) {
                    SearchKeywordWidget.SearchKeyword searchKeyword = new SearchKeywordWidget.SearchKeyword();
                    searchKeyword.setWord(s);
                    // The store keeps only the words, so every rebuilt entry is marked not hot.
                    searchKeyword.setHot(false);
                    list.add(searchKeyword);
                }
            } catch (Exception e) {
            }
        }
        return list;
    }

    private void saveSearchKeyword(String name){
        // Null or empty names are ignored and nothing is written.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        List<String> arrayList = new ArrayList<>();
        List<String> oldArrayList = null;
        String result = DataCacheSingleton.get().getString("search_history", "");
        if (!TextUtils.isEmpty(result)) {
            Type type = new TypeToken<List<String>>() {
            }.getType();
            try {
                oldArrayList = NBSGsonInstrumentation.fromJson(mGson, result, type);
                // Removes every earlier copy of name so it appears only once, at the front.
                // Example: stored [b, a, c], saving "a" gives [a, b, c].
                for (Iterator<String> iterator = oldArrayList.iterator(); iterator.hasNext(); ) {
                    String oldName = iterator.next();
                    if (name.equals(oldName)) {
                        iterator.remove();
                    }
                }
            } catch (Exception e) {
            }
        }
        // If parsing failed, oldArrayList stays null and the history restarts with just this word.
        arrayList.add(name);
        if (oldArrayList != null) {
            arrayList.addAll(oldArrayList);
        }
        // Ten stored words plus a new distinct one make eleven, and the oldest (last) word is
        // dropped. The subList view is serialized right away.
        if (arrayList.size() > 10) {
            arrayList = arrayList.subList(0, 10);
        }
        String jsonStr = NBSGsonInstrumentation.toJson(mGson, arrayList);
        DataCacheSingleton.get().setString("search_history", jsonStr);
    }
}
