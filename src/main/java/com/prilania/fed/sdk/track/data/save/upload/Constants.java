/*
 * Holds the package's names for log stores, project and bucket, the connection settings, and the
 * two service keys. LogUpload extends this class, so its implementations inherit all of these
 * members.
 */
package com.prilania.fed.sdk.track.data.save.upload;

import com.prilania.fed.sdk.track.data.save.upload.config.ServiceConfig;

class Constants implements ServiceConfig {
    protected static final String ERROR_LOG_STORE = "ls-site-app-error";
    // 实时日志的存储空间名称
    protected static final String RUN_TIME_LOG_STORE = "ls_cj_log_rt";
    protected static final String OFF_LINE_LOG_STORE = "ls_cj_log";
    protected static final String CJ_LOG_PROJECT = "chj-cjmsg-log";
    protected static final String CJ_LOG_BUCKET = "d-pr-log-chj";

    protected String ENDPOINT = "cn-beijing.log.aliyuncs.com";
    protected String ACCESSID = "YOUR_ACCESS_KEY_ID";
    protected String ACCESKEY = "YOUR_ACCESS_KEY_SECRET";
    protected String PROJECT = "chj-log-test";
    /**
     * These keys are what ServiceFactory compares against, and BaseUpload reads them through
     * LogUpload, so both places must use the same strings.
     */
    public static String OSS_UPLOAD_SERVIE = "oss";
    public static String LOG_COLLECT_SERVIE = "loghub";}
