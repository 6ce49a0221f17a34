/*
 * Turns the outcome of an HTTP call into an error-track event and hands it to the LiTrack
 * singleton. httpException is the entry point: it reads the configured HttpMode and decides
 * whether the call is recorded. A 200 response is parsed for its JSON "code" and "msg" and sent on
 * to serviceException. A non-200 status is recorded directly as HTTP_ERROR. serviceException
 * records business success as HTTP_WATCH and wraps a non-zero code in a ServerException for
 * handleException. handleException maps the exception type to an ActionType, and saveMessage
 * builds the ErrorTrackBean and calls track.
 */
package com.prilania.fed.sdk.track.exceptions;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.prilania.fed.sdk.track.LiTrack;
import com.prilania.fed.sdk.track.bean.ErrorTrackBean;
import com.prilania.fed.sdk.track.bean.HttpErrorBean;
import com.prilania.fed.sdk.track.config.ActionType;
import com.prilania.fed.sdk.track.config.HttpMode;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;
import org.json.JSONObject;

public class ExceptionUtils {

    public static final int CODE_ACCOUNT_LOGIN_BY_OTHER = 240421;
    public static final int CODE_TOKEN_INVALID_CODE = 240420;
    public static final int CODE_TOKEN_OUT_PUSH = 100033;
    public static final int CODE_TOKEN_OUT_PUSH_TYPE_TWO = 100002;
    public static final int CODE_NO_OTHER = 403;
    public static final int CODE_NO_MISSING_PARAMETER = 400400;
    public static final int CODE_TOKEN_INVALID = 401;
    public static final int CODE_SHOW_TOAST = 400000;
    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;
    private static final int OK_REQUEST = 200;
    private static final int CODE_SUCCESS = 0;
    private static final int BAD_REQUEST = 400;
    private static final int PRECONDITION_FAILED = 412;
    private static final int METHOD_NOT_ALLOWED = 405;
    private static final int CONFLICT = 409;

    /**
     * Filtering by mode: OFF records nothing, HTTP_ERROR keeps only non-200 calls, and
     * SERVER_ERROR keeps only 200 calls. For example, under SERVER_ERROR a 404 is dropped, while a
     * 200 whose body has code 5 becomes a SERVER_ERROR event.
     */
    public static void httpException(int httpCode, String http_id, String response, String request,
                                     String requestConfig, String requestTime,
                                     String responseTime, String httpMethod) {
        // Before the SDK has config options, no HTTP outcome is tracked at all.
        if (LiTrack.sharedInstance().getConfigOptions() == null) return;
        HttpMode httpMode = LiTrack.sharedInstance().getConfigOptions().getHttpMode();
        if (HttpMode.OFF.value() == httpMode.value()) return;
        if (httpCode == OK_REQUEST) {
            if (HttpMode.HTTP_ERROR.value() == httpMode.value()) return;
            try {
                JsonParser parser = new JsonParser();
                // A body that is not a JSON object, or that lacks "code" or "msg", throws here.
                // The catch then records the call as plain HTTP_WATCH, so malformed success bodies
                // are still logged.
                JsonObject obj = parser.parse(response).getAsJsonObject();
                if (obj != null) {
                    int code = obj.get("code").getAsInt();
                    String message = obj.get("msg").getAsString();
                    serviceException(httpCode, code, message, http_id, response, request, requestConfig,
                            requestTime, responseTime, httpMethod);
                }
            } catch (Exception e) {
                // The stack trace is printed after the event is saved, so the failure is both
                // tracked and visible in logcat.
                saveMessage(ActionType.HTTP_WATCH.value(), ActionType.HTTP_WATCH.getDescription(),
                        http_id, httpCode, response, request, requestConfig,
                        requestTime, responseTime, httpMethod);
                e.printStackTrace();
            }
        } else {
            // This is the non-200 branch, reached with any status other than 200 (3xx, 4xx, 5xx,
            // or a 0 passed for a transport failure).
            if (HttpMode.SERVER_ERROR.value() == httpMode.value()) return;
            //网络异常
            saveMessage(ActionType.HTTP_ERROR.value(), ActionType.HTTP_ERROR.getDescription(),
                    http_id, httpCode, response, request, requestConfig,
                    requestTime, responseTime, httpMethod);
        }
    }

    /**
     * 服务器异常
     *
     * @param code    内部错误码
     * @param message 内部错误提示
     */
    public static void serviceException(int httpCode, int code, String message, String http_id, String response,
                                        String request, String requestConfig, String requestTime, String responseTime,
                                        String httpMethod) {
        // A business code of 0 means the server handled the request, so it is logged as
        // HTTP_WATCH. Any other value, including a negative one, goes through handleException as a
        // SERVER_ERROR.
        if (code != 0) {
            ServerException serverException = new ServerException();
            ServerException serverException1 = serverException;
            serverException1.setCode(code);
            serverException1.setMessage(message);
            handleException(serverException1, http_id, httpCode, response, request, requestConfig,
                    requestTime, responseTime, httpMethod);
        } else {
            //服务器正常
            saveMessage(ActionType.HTTP_WATCH.value(), ActionType.HTTP_WATCH.getDescription(),
                    http_id, httpCode, response, request, requestConfig,
                    requestTime, responseTime, httpMethod);
        }
    }


    /**
     * 异常处理
     *
     * @param throwable
     */
    public static void handleException(Throwable throwable, final String http_id, final int httpCode,
                                       final String response, final String request, final String requestConfig,
                                       final String requestTime, final String responseTime, final String httpMethod) {

        HttpException ex;

        // Retrofit's RxJava adapter HttpException is classed as HTTP_ERROR. The status code it
        // carries is not what gets saved; the httpCode argument is.
        if (throwable instanceof retrofit2.adapter.rxjava.HttpException) {
            retrofit2.adapter.rxjava.HttpException httpException = (retrofit2.adapter.rxjava.HttpException) throwable;
            ex = new HttpException(throwable, ActionType.HTTP_ERROR.value());
            int co = httpException.code();
            ex.setDisplayMessage(ActionType.HTTP_ERROR.getDescription());
        } else if (throwable instanceof ServerException) {
            ServerException resultException = (ServerException) throwable;
            int code = resultException.getCode();
            String message = resultException.getMessage();
            ex = new HttpException(resultException, ActionType.SERVER_ERROR.value());
            ex.setDisplayMessage(ActionType.SERVER_ERROR.getDescription());
        } else if (throwable instanceof JsonParseException
                || throwable instanceof JSONException
                || throwable instanceof ParseException) {
            ex = new HttpException(throwable, ActionType.PARSE_ERROR.value());
            ex.setDisplayMessage(ActionType.PARSE_ERROR.getDescription());
        } else if (throwable instanceof ConnectException) {
            ex = new HttpException(throwable, ActionType.NETWORK_ERROR.value());
            ex.setDisplayMessage(ActionType.NETWORK_ERROR.getDescription());
        } else if (throwable instanceof UnknownHostException) {
            ex = new HttpException(throwable, ActionType.NETWORK_ERROR.value());
            ex.setDisplayMessage(ActionType.NETWORK_ERROR.getDescription());
        } else if (throwable instanceof SocketTimeoutException) {
            ex = new HttpException(throwable, ActionType.NETWORK_ERROR.value());
            ex.setDisplayMessage(ActionType.NETWORK_ERROR.getDescription());
        } else {
            ex = new HttpException(throwable, ActionType.HTTP_UNKNOWN.value());
            ex.setDisplayMessage(ActionType.HTTP_UNKNOWN.getDescription());
        }

        // The event type and name come from the HttpException built above. The raw request and
        // response strings pass through unchanged.
        saveMessage(ex.getCode(), ex.getDisplayMessage(), http_id, httpCode, response, request, requestConfig,
                requestTime, responseTime, httpMethod);
    }

    /**
     * Values are captured in an anonymous ErrorTrackBean, and its getters compute the event fields
     * when the tracker reads them, not when saveMessage runs.
     */
    private static void saveMessage(int code, final String httpTypeName, final String http_id,
                                    final int httpCode, final String response, final String request,
                                    final String requestConfig, final String requestTime, final String responseTime,
                                    final String httpMethod) {
        ErrorTrackBean errorTrackBean = new ErrorTrackBean() {
            @Override
            public String getEvent_id() {
                // The event id and event name are both the ActionType description, so events of
                // one type share an id.
                return httpTypeName;
            }

            @Override
            public String getEvent_name() {
                return httpTypeName;
            }

            @Override
            public String getEvent_class() {
                return "autotrack";
            }

            @Override
            public String getLevel() {
                // HTTP_WATCH events get level "300". Every other type (errors, parse, network,
                // unknown) gets "200".
                return code == ActionType.HTTP_WATCH.value() ? "300" : "200";
            }

            @Override
            public String getData() {
                // A new HttpErrorBean is built on every getData call, so repeated reads serialise
                // the same captured values again.
                HttpErrorBean httpErrorBean = new HttpErrorBean(http_id, httpCode, request, response, requestConfig,
                        requestTime, responseTime, httpMethod);
                JSONObject object = httpErrorBean.toJSON();
                // When toJSON yields a JSONObject, the string comes from the NBS instrumentation
                // wrapper around JSONObject.toString.
                return !(object instanceof JSONObject) ? object.toString() : NBSJSONObjectInstrumentation.toString(object);
            }


        };
        LiTrack.sharedInstance().track(errorTrackBean);
    }
}
