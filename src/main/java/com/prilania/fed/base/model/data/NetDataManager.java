/*
 * Caches chosen API responses through an event bus. Each cacheApiData overload reduces its input
 * to a URL-path key and a string body. The string overload drops empty bodies and paths not in the
 * whitelist, then posts a NetDataEvent. The forever observer registered in the private constructor
 * writes each event's body into DataCacheSingleton under its key, and getCacheData reads it back
 * with an empty-string default.
 */
package com.prilania.fed.base.model.data;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.jalsania.base.BaseResponse;
import com.google.gson.Gson;
import com.prilania.fed.base.view.utils.data.DataCacheSingleton;
import com.prilania.fed.lievent.LiveEventBus;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.HashSet;

import okhttp3.Response;

@NBSInstrumented
public class NetDataManager {

    /**
     * Exact URL paths whose responses are stored; filled once in the constructor.
     */
    private final HashSet<String> mCacheApiSet = new HashSet<>();

    private static volatile NetDataManager INSTANCE = null;

    private NetDataManager() {
        configCacheApi();
        registerEvent();
    }

    /**
     * Double-checked locking on the volatile field, so concurrent first calls still build one
     * instance and register one observer.
     */
    public static NetDataManager init() {
        if (INSTANCE == null) {
            synchronized (NetDataManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new NetDataManager();
                }
            }
        }

        return INSTANCE;
    }

    public void cacheApiData(Response response) {
        if (response == null) {
            return;
        }
        try {
            // Only the path is used, without host or query string, so it must equal a whitelist
            // entry character for character.
            String apiKey = response.request().url().url().getPath();
            if (TextUtils.isEmpty(apiKey)) {
                return;
            }
            // An OkHttp body can be read only once, so this consumes it for any other reader of
            // the same Response.
            String body = response.body().string();
            cacheApiData(apiKey, body);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //缓存Api数据
    public void cacheApiData(String apiKey, String response) {
        if (TextUtils.isEmpty(response)) {
            return;
        }
        if (!needCache(apiKey)) {
            return;
        }
        NetDataEvent data = new NetDataEvent(apiKey, response);
        LiveEventBus.get().with(NetDataEvent.class).post(data);
    }

    public void cacheApiData(String apiKey, BaseResponse response) {
        if (response == null) {
            return;
        }
        // Only code 0 with non-null data is serialized to JSON and passed on; any other code is
        // dropped without notice.
        if (response.getCode() == 0) {
            if (response.getData() != null) {
                Gson gson = new Gson();
                String body = NBSGsonInstrumentation.toJson(gson, response.getData());
                cacheApiData(apiKey, body);
            }
        }
    }

    //获取Api缓存数据
    public String getCacheData(String apiKey) {
        return DataCacheSingleton.get().getString(apiKey, "");
    }

    private void configCacheApi() {
        mCacheApiSet.add("/saos-pdi-api/app/v1-0/quality/page");
    }

    private boolean needCache(String apiKey) {
        return mCacheApiSet.contains(apiKey);
    }

    private void registerEvent() {
        LiveEventBus.get().with(NetDataEvent.class).observeForever(new Observer<NetDataEvent>() {
            @Override
            public void onChanged(NetDataEvent data) {
                processData(data);
            }
        });
    }

    private void processData(NetDataEvent data) {
        try {
            // A failed write is printed rather than thrown, so it does not escape into the event
            // dispatch.
            DataCacheSingleton.get().setString(data.mKey, data.mResponse);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
