/*
 * Offers two static helpers: counting non-overlapping occurrences of a substring within a string,
 * and placing plain text on the system clipboard through the application's clipboard service.
 */
package com.prilania.fed.base.view.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.prilania.fed.base.view.base.BaseApplication;

public class StringUtil {

    /**
     * 统计在字符串中出现了几次
     */
    public static int getSubCount_2(String str, String key){
        int count = 0;
        int index = 0;
        while((index = str.indexOf(key, index)) != -1){
            // Jumping past the whole match keeps counts non-overlapping, so "aaaa" with key "aa"
            // gives 2, not 3.
            index = index + key.length();
            count++;
        }
        return count;
    }

    public static void copy(String content){
        ClipboardManager clipboardManager = (ClipboardManager) BaseApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(ClipData.newPlainText(null, content));
    }

}
