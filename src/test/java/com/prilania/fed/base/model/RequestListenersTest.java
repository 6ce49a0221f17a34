/*
 * Drives the two request-listener types the way Retrofit's Rx adapter does: Observable.just gives
 * onNext then onCompleted, and Observable.error gives onError. Both listener factories append to
 * the same succeeded and failed lists, so an index in an assertion counts every failure recorded
 * earlier in that test, whichever listener recorded it. Token errors arrive separately, through
 * the ON_TOKEN_ERROR subscriber, which setUp registers on the default EventBus and tearDown
 * removes. JUnit builds a new instance for each test, so the three lists start empty every time.
 */
package com.prilania.fed.base.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.jalsania.apigetway.ApiGatewayHttpStatus;
import com.jalsania.base.BaseResponse;
import com.prilania.fed.base.view.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;
import rx.Observable;

/**
 * Success, token error and failure as the screens' request listeners report them, fed the way
 * Retrofit's Rx adapter feeds them (onNext then onCompleted, or onError).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class RequestListenersTest {

    /**
     * Filled only by onTokenError, so its size counts the token errors posted to the bus.
     */
    private final List<String> tokenErrors = new ArrayList<>();
    private final List<BaseResponse<String>> succeeded = new ArrayList<>();
    private final List<BaseResponse<String>> failed = new ArrayList<>();

    /**
     * The tag has to match the one the listeners post under; a post with any other tag never
     * reaches this method, and the token assertions would fail.
     */
    @Subscriber(tag = "ON_TOKEN_ERROR")
    public void onTokenError(String msg) {
        tokenErrors.add(msg);
    }

    @Before
    public void setUp() {
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // The default bus outlives a single test; without unregistering, the instance from an
        // earlier test would go on receiving posts.
        EventBus.getDefault().unregister(this);
    }

    private static BaseResponse<String> body(int code, String msg, String data) {
        BaseResponse<String> response = new BaseResponse<>();
        response.setCode(code);
        response.setMsg(msg);
        response.setData(data);
        return response;
    }

    /**
     * Builds a real HTTP error status with an empty text body; Retrofit's Response.error rejects
     * codes below 400, so only error statuses such as 408 and 500 are passed here.
     */
    private static HttpException httpError(int code) {
        return new HttpException(Response.error(code, ResponseBody.create(MediaType.parse("text/plain"), "")));
    }

    private LiUtopiaRequestListener<String> listener() {
        return new LiUtopiaRequestListener<String>() {
            @Override
            public void onAmSucceed(BaseResponse<String> response) {
                succeeded.add(response);
            }

            @Override
            public void onAmFailed(BaseResponse<String> response) {
                failed.add(response);
            }
        };
    }

    /**
     * Unlike listener(), this one receives the whole Retrofit Response, so the tests wrap bodies
     * with Response.success before emitting them.
     */
    private LiUtopiaRequestCacheListener<String> cacheListener() {
        return new LiUtopiaRequestCacheListener<String>() {
            @Override
            public void onAmSucceed(BaseResponse<String> response) {
                succeeded.add(response);
            }

            @Override
            public void onAmFailed(BaseResponse<String> response) {
                failed.add(response);
            }
        };
    }

    @Test
    public void listenerSuccessTokenErrorAndFailure() {
        // Code 0 is the success case: assertSame checks that the very object emitted reaches
        // onAmSucceed.
        BaseResponse<String> ok = body(0, "success", "data");
        Observable.just(ok).subscribe(listener());
        assertEquals(1, succeeded.size());
        assertSame(ok, succeeded.get(0));

        // A non-token error code such as 1001 goes to onAmFailed as the same object, with the
        // server's message kept.
        BaseResponse<String> refused = body(1001, "no such customer", null);
        Observable.just(refused).subscribe(listener());
        assertSame(refused, failed.get(0));
        assertEquals("no such customer", failed.get(0).getMsg());

        // The token code is reported twice: once as a bus post, and once as the second failure, at
        // index 1.
        Observable.just(body(TokenStatusCode.TOKEN_INVALID_CODE, "token invalid", null)).subscribe(listener());
        assertEquals(1, tokenErrors.size());
        assertEquals(TokenStatusCode.TOKEN_INVALID_CODE, failed.get(1).getCode());

        // Status 500 becomes a failure carrying the gateway's server-error code and a fixed
        // message, with nothing taken from the empty body.
        Observable.<BaseResponse<String>>error(httpError(500)).subscribe(listener());
        assertEquals(ApiGatewayHttpStatus.HTTP_INVALID_SERVER_ERROR.value(), failed.get(2).getCode());
        assertEquals("服务异常", failed.get(2).getMsg());

        // Any other throwable falls to the unknown-error code with its own fixed message; the last
        // check shows no failure ever reached onAmSucceed.
        Observable.<BaseResponse<String>>error(new IllegalStateException("boom")).subscribe(listener());
        assertEquals(ApiGatewayHttpStatus.UNKNOWN_ERROR.value(), failed.get(3).getCode());
        assertEquals("后端未知错误或原生异常错误,请切换网络后尝试", failed.get(3).getMsg());
        assertEquals(1, succeeded.size());
    }

    @Test
    public void offlineFailureIsReportedAsNoNetwork() {
        ConnectivityManager cm = (ConnectivityManager) BaseApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, both listeners report NO_NETWORK for the same HTTP 500 that the
        // first test maps to a server error; index 0 comes from listener() and index 1 from
        // cacheListener().
        shadowOf(cm).setActiveNetworkInfo(null);
        Observable.<BaseResponse<String>>error(httpError(500)).subscribe(listener());
        Observable.<Response<BaseResponse<String>>>error(httpError(500)).subscribe(cacheListener());
        assertEquals(2, failed.size());
        assertEquals(ApiGatewayHttpStatus.NO_NETWORK.value(), failed.get(0).getCode());
        assertEquals("请检查网络设置", failed.get(0).getMsg());
        assertEquals(ApiGatewayHttpStatus.NO_NETWORK.value(), failed.get(1).getCode());
    }

    @Test
    public void cacheListenerSuccessTokenErrorAndFailure() {
        BaseResponse<String> ok = body(0, "success", "data");
        Observable.just(Response.success(ok)).subscribe(cacheListener());
        assertEquals(1, succeeded.size());
        assertSame(ok, succeeded.get(0));

        // A token code is held back by onSucceed and reported once, from onCompleted.
        Observable.just(Response.success(body(ApiGatewayHttpStatus.TOKEN_OUT_PUSH.value(), "kicked", null)))
                .subscribe(cacheListener());
        assertEquals(1, tokenErrors.size());
        assertEquals(1, failed.size());
        assertEquals(ApiGatewayHttpStatus.TOKEN_OUT_PUSH.value(), failed.get(0).getCode());
        // The failure carries an empty message in place of the emitted body's message.
        assertEquals("", failed.get(0).getMsg());

        Observable.<Response<BaseResponse<String>>>error(httpError(408)).subscribe(cacheListener());
        assertEquals(ApiGatewayHttpStatus.HTTP_INVALID_REQUEST_TIME_OUT.value(), failed.get(1).getCode());

        Observable.<Response<BaseResponse<String>>>error(new IllegalStateException("boom")).subscribe(cacheListener());
        assertEquals(ApiGatewayHttpStatus.UNKNOWN_ERROR.value(), failed.get(2).getCode());
        // For a plain exception the cache listener leaves the message null, whereas listener()
        // gives a fixed text.
        assertNull(failed.get(2).getMsg());
        assertTrue(succeeded.size() == 1);
    }

    @Test
    public void cacheListenerReportsASecretCodeOnlyAsAFailure() {
        // A secret-invalid code skips onAmSucceed entirely, and the emitted body itself is the one
        // failure.
        BaseResponse<String> secret = body(ApiGatewayHttpStatus.SECRET_INVALID.value(), "secret invalid", null);
        Observable.just(Response.success(secret)).subscribe(cacheListener());
        assertTrue(succeeded.isEmpty());
        assertEquals(1, failed.size());
        assertSame(secret, failed.get(0));
    }
}
