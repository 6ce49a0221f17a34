/*
 * Keeps the business order search history in the data cache as a JSON array of strings under one
 * key. saveSearchKeyword puts the newest keyword first, drops earlier copies of it and keeps at
 * most 10 entries. getSearchKeywords turns the stored strings into non-hot keyword entries in that
 * same order. getSearchHistoryData runs the read inside an Observable composed with
 * RxUtil.rxSchedulerHelper and hands the list to the presenter, while a save runs directly on the
 * caller's thread.
 */
package com.prilania.fed.liutopia.rb.view.businessorder.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.prilania.fed.base.view.base.BaseModel;
import com.prilania.fed.base.view.utils.RxUtil;
import com.prilania.fed.base.view.utils.data.DataCacheSingleton;
import com.prilania.fed.liutopia.rb.view.businessorder.contract.BusinessOrderSearchContract;
import com.prilania.fed.sdk.ui.SearchKeywordWidget;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Observable;

public class BusinessOrderSearchModel extends BaseModel implements BusinessOrderSearchContract.Model {
    private BusinessOrderSearchContract.Presenter mPresenterListener;
    /**
     * A single Gson instance shared by every instance, used both to read and to write the history.
     */
    private static Gson mGson = new GsonBuilder().create();

    public BusinessOrderSearchModel(BusinessOrderSearchContract.Presenter presenterListener) {
        mPresenterListener = presenterListener;
    }

    @Override
    public void getSearchHistoryData() {
        try {
            Observable.create((Observable.OnSubscribe<List<SearchKeywordWidget.SearchKeyword>>) subscriber -> {
                List<SearchKeywordWidget.SearchKeyword> list = getSearchKeywords();
                // Only onNext is emitted; the stream never signals completion.
                subscriber.onNext(list);
            })
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribe(data -> {
                        if (mPresenterListener == null)
                            return;
                        mPresenterListener.setSearchHistoryData(data);
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void saveSearchHistoryData(String keyword) {
        try {
            // Exceptions are printed and swallowed, so a failed save is never reported to the
            // caller.
            saveSearchKeyword(keyword);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 提取本地保存的搜索关键字
     */
    private List<SearchKeywordWidget.SearchKeyword> getSearchKeywords() {
        List<SearchKeywordWidget.SearchKeyword> list = new ArrayList<>();
        String str = DataCacheSingleton.get().getString("business_order_search_history", "");
        // When nothing is stored, the result is an empty list.
        if (!TextUtils.isEmpty(str)) {
            Type type = new TypeToken<List<String>>() {
            }.getType();
            try {
                // If parsing fails partway, the entries built so far are returned; a stored JSON
                // null makes the loop throw at once, which yields an empty list.
                List<String> datas = mGson.fromJson(str, type);
                for (String data : datas) {
                    SearchKeywordWidget.SearchKeyword searchKeyword = new SearchKeywordWidget.SearchKeyword();
                    searchKeyword.setWord(data);
                    searchKeyword.setHot(false);
                    list.add(searchKeyword);
                }
            } catch (Exception e) {
            }
        }
        return list;
    }

    /**
     * 保存搜索关键字
     *
     * @param searchWord 搜索关键字
     */
    private void saveSearchKeyword(String searchWord) {
        // An empty or null keyword is never stored.
        if (TextUtils.isEmpty(searchWord)) {
            return;
        }

        List<String> list = new ArrayList<>();
        List<String> words = null;
        String str = DataCacheSingleton.get().getString("business_order_search_history", "");
        if (!TextUtils.isEmpty(str)) {
            Type type = new TypeToken<List<String>>() {
            }.getType();
            try {
                // Every earlier copy of the keyword is removed, so it appears only once, at the
                // front. If parsing throws, words stays null and the history starts over with just
                // the new keyword.
                words = mGson.fromJson(str, type);
                Iterator<String> iterator = words.iterator();
                while (iterator.hasNext()) {
                    if (searchWord.equals(iterator.next())) {
                        iterator.remove();
                    }
                }
            } catch (Exception e) {
            }
        }

        list.add(searchWord);

        if (words != null) {
            list.addAll(words);
        }

        // Keeps the 10 newest entries. Example: with [b, a, c] stored, saving a gives [a, b, c];
        // with 10 stored words, none equal to the new one, the list grows to 11 and the last,
        // oldest entry is dropped.
        if (list.size() > 10) {
            list = list.subList(0, 10);
        }

        str = mGson.toJson(list);
        DataCacheSingleton.get().setString("business_order_search_history",str);
    }
}
