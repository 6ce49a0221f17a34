/*
 * Checks which responses NetDataManager stores: a body is cached only for a listed API path, and
 * only when its code is left as on a fresh BaseResponse rather than set to 500. getCacheData
 * returns an empty string when nothing is stored for a path.
 */
package com.prilania.fed.base.model.data;

import static org.junit.Assert.assertEquals;

import com.jalsania.base.BaseResponse;
import com.prilania.fed.base.view.base.BaseApplication;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * NetDataManager keeps only successful bodies of the listed API paths.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DataCacheTest {

    @Test
    public void onlySuccessfulDataOfListedPathsIsCached() {
        String listed = "/saos-pdi-api/app/v1-0/quality/page";
        BaseResponse<Object> ok = new BaseResponse<>();
        ok.setData(Collections.singletonMap("total", 3));
        BaseResponse<Object> failed = new BaseResponse<>();
        failed.setCode(500);
        failed.setData(Collections.singletonMap("total", 9));

        NetDataManager.init().cacheApiData("/other/path", ok);
        NetDataManager.init().cacheApiData(listed, failed);
        // Neither the unlisted path nor the failed body on the listed path was stored, so both
        // reads give an empty string.
        assertEquals("", NetDataManager.init().getCacheData(listed));
        assertEquals("", NetDataManager.init().getCacheData("/other/path"));

        NetDataManager.init().cacheApiData(listed, ok);
        // Only the data field is stored, serialised as JSON, not the whole response.
        assertEquals("{\"total\":3}", NetDataManager.init().getCacheData(listed));
    }
}
