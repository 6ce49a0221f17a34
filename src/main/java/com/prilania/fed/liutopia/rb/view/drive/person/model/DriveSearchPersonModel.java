/*
 * Keeps a history of up to ten person-search keywords as a JSON string array under one cache key.
 * Loading parses that array inside an Rx observable into keyword items that are never marked hot,
 * and delivers them to the presenter. Saving moves the keyword to the front, drops any earlier
 * copy of it and trims the oldest entries, then writes the array back. Both public calls catch and
 * print any exception thrown while they run, so a failed save leaves the stored history as it was.
 */
package com.prilania.fed.liutopia.rb.view.drive.person.model;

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
import rx.Subscriber;
import rx.functions.Action1;

public class DriveSearchPersonModel extends BaseModel implements DriveSearchContract.Model {

  /**
   * The presenter's clear action writes to this same literal key, so the two must be kept equal.
   */
  private final static String HISTORY_KEY = "drive_search_person_history";
  private DriveSearchContract.Presenter mPresenterListener;
  private static Gson mGson = new GsonBuilder().create();

  public DriveSearchPersonModel(DriveSearchContract.Presenter presenterListener) {
    this.mPresenterListener = presenterListener;
  }

  @Override
  public void getSearchHistoryData() {
    try {
      Observable.create(new Observable.OnSubscribe<List<SearchKeywordWidget.SearchKeyword>>() {
        @Override
        public void call(Subscriber<? super List<SearchKeywordWidget.SearchKeyword>> subscriber) {
          // Reading and parsing happen inside the subscription, so the work runs on whatever
          // schedulers the composed transformer applies.
          List<SearchKeywordWidget.SearchKeyword> searchKeywords = getSearchKeywords();
          subscriber.onNext(searchKeywords);
        }
      }).compose(RxUtil.rxSchedulerHelper())
              .subscribe(new Action1<List<SearchKeywordWidget.SearchKeyword>>() {
                @Override
                public void call(List<SearchKeywordWidget.SearchKeyword> searchKeywords) {
                  // When no presenter was supplied, the loaded list is dropped.
                  if (mPresenterListener == null) {
                    return;
                  }
                  mPresenterListener.setSearchHistoryData(searchKeywords);
                }
              });
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  @Override
  public void saveSearchHistoryData(String searchKeyword) {
    try {
      saveSearchKeyword(searchKeyword);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private List<SearchKeywordWidget.SearchKeyword> getSearchKeywords() {
    List<SearchKeywordWidget.SearchKeyword> data = new ArrayList<>();
    // An absent or empty cache yields an empty list, never null.
    String cache = DataCacheSingleton.get().getString(HISTORY_KEY, "");
    if (!TextUtils.isEmpty(cache)) {
      Type type = new TypeToken<List<String>>() {
      }.getType();
      try {
        // A parse failure or a null parse result throws before anything is added, and the catch
        // below leaves the list empty.
        List<String> dataCache = mGson.fromJson(cache, type);
        for (String keyword : dataCache) {
          SearchKeywordWidget.SearchKeyword word = new SearchKeywordWidget.SearchKeyword();
          word.setWord(keyword);
          word.setHot(false);
          data.add(word);
        }
      } catch (Exception ignored) {
      }
    }
    return data;
  }

  private void saveSearchKeyword(String keyword) {
    // Null or empty keywords are ignored, so they never enter the history.
    if (TextUtils.isEmpty(keyword)) {
      return;
    }
    List<String> wordsNew = new ArrayList<>();
    String cache = DataCacheSingleton.get().getString(HISTORY_KEY, "");
    List<String> dataCache = null;
    if (!TextUtils.isEmpty(cache)) {
      Type type = new TypeToken<List<String>>() {
      }.getType();
      try {
        // If parsing throws or returns null, dataCache ends up null and the new history holds only
        // this keyword; otherwise every earlier copy of the keyword is removed so it appears once.
        dataCache = mGson.fromJson(cache, type);
        Iterator<String> ite = dataCache.iterator();
        while (ite.hasNext()) {
          String oldWord = ite.next();
          if (keyword.equals(oldWord)) {
            ite.remove();
          }
        }
      } catch (Exception ignored) {
      }
    }
    // The newest keyword goes first, e.g. cached ["b","a","c"] saved with "a" becomes
    // ["a","b","c"].
    wordsNew.add(keyword);
    if (dataCache != null) {
      wordsNew.addAll(dataCache);
    }
    // Only the ten newest are kept; with eleven entries the last and oldest one is dropped.
    int latestCount = 10;
    if (wordsNew.size() > latestCount) {
      wordsNew = wordsNew.subList(0, latestCount);
    }
    cache = mGson.toJson(wordsNew);
    DataCacheSingleton.get().setString(HISTORY_KEY, cache);
  }
}
