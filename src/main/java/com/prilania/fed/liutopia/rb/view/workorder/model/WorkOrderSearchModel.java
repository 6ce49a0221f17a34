/*
 * Keeps the work-order search history as a JSON array of strings under one cache key, newest
 * first, with no duplicates and at most 10 entries. Reading wraps the cache lookup in an
 * Observable, applies RxUtil's scheduler helper and delivers the keyword list to the presenter's
 * setSearchHistoryData. Saving rewrites the cached array, and the presenter's clearSearchData
 * empties the same key, which this class then reads as an empty history.
 */
package com.prilania.fed.liutopia.rb.view.workorder.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.prilania.fed.base.view.base.BaseModel;
import com.prilania.fed.base.view.utils.RxUtil;
import com.prilania.fed.base.view.utils.data.DataCacheSingleton;
import com.prilania.fed.liutopia.rb.view.workorder.contract.WorkOrderSearchContract;
import com.prilania.fed.sdk.ui.SearchKeywordWidget;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

@NBSInstrumented
public class WorkOrderSearchModel extends BaseModel implements WorkOrderSearchContract.Model {

    private WorkOrderSearchContract.Presenter mPresenterListener;
    private final static String SEARCH_CACHE_KEY = "work_order_search_history";
    /**
     * One shared Gson instance parses and writes the history for every model instance.
     */
    private static Gson mGson = new GsonBuilder().create();

    public WorkOrderSearchModel(WorkOrderSearchContract.Presenter presenter) {
        this.mPresenterListener = presenter;
    }

    @Override
    public void getSearchHistoryData() {
        try {
            Observable.create((Subscriber<? super List<SearchKeywordWidget.SearchKeyword>> subscriber) -> {
                // Emits the whole history as a single list.
                subscriber.onNext(getSearchKeywords());
            }).compose(RxUtil.rxSchedulerHelper()).subscribe(searchKeywords -> {
                if (mPresenterListener == null) {
                    return;
                }
                mPresenterListener.setSearchHistoryData(searchKeywords);
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void saveSearchHistoryData(String str) {
        try {
            saveSearchKeyword(str);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private List<SearchKeywordWidget.SearchKeyword> getSearchKeywords() {
        List<SearchKeywordWidget.SearchKeyword> list = new ArrayList<>();
        // A missing or empty cache value yields an empty list.
        String cache = DataCacheSingleton.get().getString(SEARCH_CACHE_KEY, "");
        List<String> words = null;
        if (!TextUtils.isEmpty(cache)) {
            Type type = new TypeToken<List<String>>() {
            }.getType();
            try {
                // If parsing fails, the exception is swallowed and an empty list is returned.
                words = mGson.fromJson(cache, type);
                for (String str : words) {
                    SearchKeywordWidget.SearchKeyword keyword = new SearchKeywordWidget.SearchKeyword();
                    keyword.setWord(str);
                    // Entries from the cache are always marked as not hot.
                    keyword.setHot(false);
                    list.add(keyword);
                }
            } catch (Exception e) {
            }
        }
        return list;
    }

    private void saveSearchKeyword(String keyword) {
        // A null or empty keyword is ignored and leaves the cache unchanged.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        List<String> words = new ArrayList<>();
        String cache = DataCacheSingleton.get().getString(SEARCH_CACHE_KEY, "");
        List<String> oldWords = null;
        if (!TextUtils.isEmpty(cache)) {
            Type type = new TypeToken<List<String>>() {
            }.getType();
            try {
                // If parsing fails, oldWords stays null and the saved history becomes just the new
                // keyword.
                oldWords = mGson.fromJson(cache, type);
                Iterator<String> iter = oldWords.iterator();
                while (iter.hasNext()) {
                    // Every earlier copy of the keyword is removed so that it appears only once,
                    // at the front.
                    if (keyword.equals(iter.next())) {
                        iter.remove();
                    }
                }
            } catch (Exception e) {
            }
        }
        // The new keyword goes first, followed by the older ones in their stored order: saving "a"
        // over ["b","a","c"] gives ["a","b","c"].
        words.add(keyword);
        if (oldWords != null) {
            words.addAll(oldWords);
        }
        if (words.size() > 10) {
            // With 11 words, subList keeps indexes 0 to 9, dropping the oldest entry.
            words = words.subList(0, 10);
        }
        String json = mGson.toJson(words);
        DataCacheSingleton.get().setString(SEARCH_CACHE_KEY, json);

    }

}
