/*
 * Keeps up to ten recent drive-search keywords as a JSON array of strings under the cache key
 * "drive_search_history" and hands them to the presenter. Loading reads and parses the list inside
 * an Observable run through RxUtil's scheduler helper, then passes the list to the presenter.
 * Saving runs synchronously on the caller's thread: it moves the keyword to the front and trims
 * the history to ten. Both paths share one static Gson and the same key, so the stored value must
 * stay a plain string array.
 */
package com.prilania.fed.liutopia.rb.view.drive.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.prilania.fed.base.view.base.BaseModel;
import com.prilania.fed.base.view.utils.RxUtil;
import com.prilania.fed.base.view.utils.data.DataCacheSingleton;
import com.prilania.fed.liutopia.rb.view.drive.contract.DriveSearchContract;
import com.prilania.fed.sdk.ui.SearchKeywordWidget;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Observable;

public class DriveSearchModel extends BaseModel implements DriveSearchContract.Model {

    private static Gson mGson = new GsonBuilder().create();
    private DriveSearchContract.Presenter mPresenterListener;

    public DriveSearchModel(DriveSearchContract.Presenter listener) {
        this.mPresenterListener = listener;
    }

    @Override
    public void getSearchHistoryData() {
        try {
            // The observable emits a single list and never completes. The subscriber casts the
            // emitted Object back to the keyword list.
            Observable.create(subscriber -> {
                subscriber.onNext(getSearchKeywords());
            })
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribe(o -> {
                        if (mPresenterListener == null) {
                            return;
                        }
                        mPresenterListener.setSearchHistoryData((List<SearchKeywordWidget.SearchKeyword>) o);
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void saveSearchHistoryData(String keyword) {
        try {
            saveSearchKeyword(keyword);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each stored string becomes a non-hot SearchKeyword, kept in stored order. An empty cache
     * value, or any exception while parsing or iterating, leaves the returned list empty or partly
     * filled, and the exception is swallowed.
     */
    private List<SearchKeywordWidget.SearchKeyword> getSearchKeywords() {
        List<SearchKeywordWidget.SearchKeyword> list = new ArrayList<>();
        String json = DataCacheSingleton.get().getString("drive_search_history", "");
        if (!TextUtils.isEmpty(json)) {
            Type listType = new TypeToken<List<String>>() {
            }.getType();
            List<String> keywords = null;
            try {
                keywords = mGson.fromJson(json, listType);
                for (String item : keywords) {
                    SearchKeywordWidget.SearchKeyword keyword = new SearchKeywordWidget.SearchKeyword();
                    keyword.setWord(item);
                    keyword.setHot(false);
                    list.add(keyword);
                }
            } catch (Exception e) {
            }
        }
        return list;
    }

    private void saveSearchKeyword(String keyword) {
        // An empty or null keyword leaves the stored history untouched.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        List<String> list = new ArrayList<>();
        List<String> keywords = null;
        String json = DataCacheSingleton.get().getString("drive_search_history", "");
        if (!TextUtils.isEmpty(json)) {
            Type listType = new TypeToken<List<String>>() {
            }.getType();
            try {
                keywords = mGson.fromJson(json, listType);
                Iterator<String> iterator = keywords.iterator();
                while (iterator.hasNext()) {
                    // Removes every earlier copy of the keyword, so after saving it appears once,
                    // at the front.
                    if (keyword.equals(iterator.next())) {
                        iterator.remove();
                    }
                }
            } catch (Exception e) {
            }
        }
        // newest keyword first, followed by the earlier history
        list.add(keyword);
        if (keywords != null) {
            list.addAll(keywords);
        }
        // Example: a full history of 10 plus a new keyword gives 11 entries, and subList(0, 10)
        // keeps the new one and the nine newest old ones. Re-saving an existing keyword removes
        // its old copy first, so the total stays at 10 and nothing is dropped.
        if (list.size() > 10) {
            List<String> allList = list.subList(0, 10);
            list = allList;
        }
        String saveJson = mGson.toJson(list);
        DataCacheSingleton.get().setString("drive_search_history", saveJson);
    }
}
