/*
 * Keeps a most-recent-first list of up to ten customer search keywords, stored as a JSON string
 * array in the shared data cache under one key, and hands it to the presenter. Saving reads the
 * stored array, drops any copy of the new word, puts the word in front and writes the trimmed list
 * back. Loading parses the same array and wraps each word as a keyword entry. Loading runs through
 * an Rx pipeline and reports back via the presenter callback, while saving runs synchronously on
 * the caller's thread.
 */
package com.prilania.fed.liutopia.rb.view.search.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.prilania.fed.base.view.base.BaseModel;
import com.prilania.fed.base.view.utils.RxUtil;
import com.prilania.fed.base.view.utils.data.DataCacheSingleton;
import com.prilania.fed.liutopia.rb.view.search.contract.SearchContract;
import com.prilania.fed.sdk.ui.SearchKeywordWidget;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Observable;

@NBSInstrumented
public class SearchModel extends BaseModel implements SearchContract.Model {

    /**
     * One Gson instance shared by all instances, used both to parse and to write the history
     * array.
     */
    private static Gson mGson = new GsonBuilder().create();

    private SearchContract.Presenter mPresenterListener;

    public SearchModel(SearchContract.Presenter presenterListener) {
        mPresenterListener = presenterListener;
    }

    @Override
    public void getSearchHistoryData() {
        try {
            // Emits the parsed list once and never completes, so the subscriber sees exactly that
            // single value.
            Observable.create((Observable.OnSubscribe<List<SearchKeywordWidget.SearchKeyword>>) subscriber -> {
                List<SearchKeywordWidget.SearchKeyword> ret = getSearchKeywords();
                subscriber.onNext(ret);
            }).compose(RxUtil.<List<SearchKeywordWidget.SearchKeyword>>rxSchedulerHelper())
                    .subscribe(searchKeywords -> {
                        // A model built without a presenter silently drops the loaded history.
                        if (mPresenterListener == null) {
                            return;
                        }
                        mPresenterListener.setSearchHistoryData(searchKeywords);
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void saveSearchHistoryData(String word) {
        try {
            saveSearchKeyword(word);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns an empty list, never null, when nothing is stored or the stored text fails to parse
     * as a string array.
     */
    private List<SearchKeywordWidget.SearchKeyword> getSearchKeywords() {
        List<SearchKeywordWidget.SearchKeyword> ret = new ArrayList<>();

        String items = DataCacheSingleton.get().getString("customer_search_history", "");
        if (!TextUtils.isEmpty(items)) {
            Type SearchHistoryListType = new TypeToken<List<String>>() {
            }.getType();
            try {
                List<String> words = (List<String>) NBSGsonInstrumentation.fromJson(mGson, items, SearchHistoryListType);
                for (String word : words) {
                    SearchKeywordWidget.SearchKeyword searchKeyword = new SearchKeywordWidget.SearchKeyword();
                    searchKeyword.setWord(word);
                    // Every history entry is marked as not hot.
                    searchKeyword.setHot(false);
                    ret.add(searchKeyword);
                }
            } catch (Exception e) {
            }
        }
        return ret;
    }

    /**
     * Example: stored ["b","a","c"] and keyword "a" gives ["a","b","c"]. With ten stored words and
     * a new one, the eleventh and oldest is cut off. An empty or null keyword returns early and
     * nothing is written.
     */
    private void saveSearchKeyword(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        List<String> history = new ArrayList<>();
        List<String> historyUpdate = null;
        String items = DataCacheSingleton.get().getString("customer_search_history", "");
        if (!TextUtils.isEmpty(items)) {
            Type SearchHistoryListType = new TypeToken<List<String>>() {
            }.getType();
            // If parsing throws, historyUpdate stays null, so the saved history becomes just the
            // new keyword and replaces the unreadable data.
            try {
                historyUpdate = (List<String>) NBSGsonInstrumentation.fromJson(mGson, items, SearchHistoryListType);
                Iterator<String> it = historyUpdate.iterator();
                // Removes every match, not just the first, so the word appears exactly once after
                // saving.
                while (it.hasNext()) {
                    if (keyword.equals(it.next())) {
                        it.remove();
                    }
                }
            } catch (Exception e) {
            }
        }
        history.add(keyword);
        if (historyUpdate != null) {
            history.addAll(historyUpdate);
        }
        // Keeps the first ten entries, which are the newest because the new word sits at index 0.
        if (history.size() > 10) {
            history = history.subList(0, 10);
        }
        String value = NBSGsonInstrumentation.toJson(mGson, history);
        DataCacheSingleton.get().setString("customer_search_history", value);
    }
}
