/*
 * Keeps a most-recent-first search history of at most ten distinct keywords, stored as a JSON
 * string array under "search_keyword" in DataCacheSingleton. Each save reads the whole list, edits
 * it and writes it back; clearing stores an empty string, which reads back as an empty list.
 */
package com.prilania.fed.liutopia.pdi.view.search;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.prilania.fed.base.view.utils.data.DataCacheSingleton;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@NBSInstrumented
public class SearchHelper {

    /**
     * Returns a new mutable list every time; a missing, empty or unparsable value yields an empty
     * one.
     */
    public static List<String> getSearchKeywords() {
        List<String> keywords = new ArrayList<>();
        Gson gson = new GsonBuilder().create();
        String config = DataCacheSingleton.get().getString("search_keyword", "");
        List<String> keys = null;
        if (!TextUtils.isEmpty(config)) {
            Type type = new TypeToken<List<String>>() {
            }.getType();
            try {
                keys = (List<String>) NBSGsonInstrumentation.fromJson(gson, config, type);
            } catch (Exception e) {
                // malformed cache is treated as empty history
            }
        }
        if (keys != null) {
            keywords.addAll(keys);
        }
        return keywords;
    }

    public static void saveSearchKeyword(String keys) {
        if (TextUtils.isEmpty(keys)) {
            return;
        }
        List<String> keywords = getSearchKeywords();
        // Removing every existing copy before inserting at the front keeps entries unique: saving
        // "b" into [a, b, c] gives [b, a, c].
        Iterator itKeyword = keywords.iterator();
        while (itKeyword.hasNext()) {
            String keyword = (String) itKeyword.next();
            if (keys.equals(keyword)) {
                itKeyword.remove();
            }
        }
        keywords.add(0, keys);
        // Adding an eleventh entry drops the oldest one, at the end of the list.
        int maxCount = 10;
        if (keywords.size() > maxCount) {
            keywords = keywords.subList(0, maxCount);
        }
        Gson gson = new GsonBuilder().create();
        String config = NBSGsonInstrumentation.toJson(gson, keywords);
        DataCacheSingleton.get().setString("search_keyword", config);
    }

    public static void clearSearchKeyword() {
        DataCacheSingleton.get().setString("search_keyword", "");
    }
}
