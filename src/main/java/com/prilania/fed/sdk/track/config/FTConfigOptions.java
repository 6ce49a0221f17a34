/*
 * Holds the options an app passes when starting tracking, filled through setters that each return
 * this for chaining. Only the server URL is required, through the constructor. Several options can
 * only be switched on, while the heat map, visualized and log options also set a public marker
 * that records an explicit call.
 */
package com.prilania.fed.sdk.track.config;

import com.prilania.fed.sdk.track.LiTrack;

import okhttp3.OkHttpClient;

/**
 * SDK 初始化配置：上报地址、自动采集类型、上报策略及各项开关。
 * 数值项为 0 表示未设置，由 SDK 在初始化时取默认值。
 */
public class FTConfigOptions {

    private String mServerUrl;
    private String mProjectId;
    private int mAutoTrackEventType;
    private int mFlushInterval;
    private int mFlushBulkSize;
    private long mMaxCacheSize;
    /**
     * Defaults to the bitwise OR of the 3G, 4G, Wi-Fi and 5G flags.
     */
    private int mNetworkTypePolicy = LiTrack.NetworkType.TYPE_3G | LiTrack.NetworkType.TYPE_4G
            | LiTrack.NetworkType.TYPE_WIFI | LiTrack.NetworkType.TYPE_5G;
    private boolean mEnableEncrypt;
    private boolean mEnableTrackAppCrash;
    private boolean mEnableTrackAppFlush;
    private boolean mANRCrash;
    /**
     * Starts true, unlike every other boolean option here, which starts false.
     */
    private boolean mDataCollectEnable = true;
    private boolean mSubProcessFlushData;
    private boolean mHeatMapEnabled;
    private boolean mHeatMapConfirmDialogEnabled;
    private boolean mVisualizedEnabled;
    private boolean mVisualizedConfirmDialogEnabled;
    private boolean mRNAutoTrackEnabled;
    private boolean mLogEnabled;
    /**
     * Network request capture is off until setHttpMode picks another HttpMode.
     */
    private HttpMode mHttpMode = HttpMode.OFF;
    private OkHttpClient mOkHttpClient;

    /**
     * 以下标记记录对应项是否已在代码中设置，已设置的项不再读取 Manifest 中的配置
     */
    public boolean mInvokeHeatMapEnabled;
    public boolean mInvokeHeatMapConfirmDialog;
    public boolean mInvokeVisualizedEnabled;
    public boolean mInvokeVisualizedConfirmDialog;
    public boolean mInvokeLog;

    /**
     * serverUrl is stored as given, with no null or format check.
     */
    public FTConfigOptions(String serverUrl) {
        this.mServerUrl = serverUrl;
    }

    public String getmServerUrl() {
        return mServerUrl;
    }

    public String getProjectId() {
        return mProjectId;
    }

    public FTConfigOptions setProjectId(String projectId) {
        this.mProjectId = projectId;
        return this;
    }

    public int getmAutoTrackEventType() {
        return mAutoTrackEventType;
    }

    public FTConfigOptions setAutoTrackEventType(int autoTrackEventType) {
        this.mAutoTrackEventType = autoTrackEventType;
        return this;
    }

    public int getmFlushInterval() {
        return mFlushInterval;
    }

    /**
     * Stored as passed; negative values are not rejected here.
     */
    public FTConfigOptions setFlushInterval(int flushInterval) {
        this.mFlushInterval = flushInterval;
        return this;
    }

    public int getmFlushBulkSize() {
        return mFlushBulkSize;
    }

    /**
     * Stored as passed with no range check.
     */
    public FTConfigOptions setFlushBulkSize(int flushBulkSize) {
        this.mFlushBulkSize = flushBulkSize;
        return this;
    }

    public long getmMaxCacheSize() {
        return mMaxCacheSize;
    }

    public FTConfigOptions setMaxCacheSize(long maxCacheSize) {
        this.mMaxCacheSize = maxCacheSize;
        return this;
    }

    public int getmNetworkTypePolicy() {
        return mNetworkTypePolicy;
    }

    /**
     * Replaces the whole mask rather than adding to it, e.g. passing only the Wi-Fi flag drops the
     * 3G, 4G and 5G flags.
     */
    public FTConfigOptions setNetworkTypePolicy(int networkTypePolicy) {
        this.mNetworkTypePolicy = networkTypePolicy;
        return this;
    }

    public boolean ismEnableEncrypt() {
        return mEnableEncrypt;
    }

    public boolean ismEnableTrackAppCrash() {
        return mEnableTrackAppCrash;
    }

    /**
     * One-way switch: no method turns crash tracking off again. The same holds for
     * enableTrackAppFlush and enableANRCrash.
     */
    public FTConfigOptions enableTrackAppCrash() {
        this.mEnableTrackAppCrash = true;
        return this;
    }

    public boolean ismEnableTrackAppFlush() {
        return mEnableTrackAppFlush;
    }

    public FTConfigOptions enableTrackAppFlush() {
        this.mEnableTrackAppFlush = true;
        return this;
    }

    public boolean isANRCrash() {
        return mANRCrash;
    }

    public FTConfigOptions enableANRCrash() {
        this.mANRCrash = true;
        return this;
    }

    public boolean isDataCollectEnable() {
        return mDataCollectEnable;
    }

    public boolean isSubProcessFlushData() {
        return mSubProcessFlushData;
    }

    public HttpMode getHttpMode() {
        return mHttpMode;
    }

    public FTConfigOptions setHttpMode(HttpMode httpMode) {
        this.mHttpMode = httpMode;
        return this;
    }

    /**
     * The marker becomes true for both true and false, which is how an explicit false is told
     * apart from the field's default false.
     */
    public FTConfigOptions enableHeatMap(boolean enable) {
        this.mHeatMapEnabled = enable;
        this.mInvokeHeatMapEnabled = true;
        return this;
    }

    public boolean ismHeatMapEnabled() {
        return mHeatMapEnabled;
    }

    /**
     * Sets its marker for either value, like enableHeatMap.
     */
    public FTConfigOptions enableHeatMapConfirmDialog(boolean enable) {
        this.mHeatMapConfirmDialogEnabled = enable;
        this.mInvokeHeatMapConfirmDialog = true;
        return this;
    }

    public boolean ismHeatMapConfirmDialogEnabled() {
        return mHeatMapConfirmDialogEnabled;
    }

    public FTConfigOptions enableVisualizedAutoTrack(boolean enable) {
        this.mVisualizedEnabled = enable;
        this.mInvokeVisualizedEnabled = true;
        return this;
    }

    public boolean ismVisualizedEnabled() {
        return mVisualizedEnabled;
    }

    public FTConfigOptions enableVisualizedAutoTrackConfirmDialog(boolean enable) {
        this.mVisualizedConfirmDialogEnabled = enable;
        this.mInvokeVisualizedConfirmDialog = true;
        return this;
    }

    public boolean ismVisualizedConfirmDialogEnabled() {
        return mVisualizedConfirmDialogEnabled;
    }

    /**
     * Unlike the other enable methods that take a boolean, this sets no marker.
     */
    public FTConfigOptions enableReactNativeAutoTrack(boolean enable) {
        this.mRNAutoTrackEnabled = enable;
        return this;
    }

    public boolean ismRNAutoTrackEnabled() {
        return mRNAutoTrackEnabled;
    }

    /**
     * mInvokeLog is set for either value, so an explicit false is recorded as a choice.
     */
    public FTConfigOptions enableLog(boolean enable) {
        this.mLogEnabled = enable;
        this.mInvokeLog = true;
        return this;
    }

    public boolean ismLogEnabled() {
        return mLogEnabled;
    }

    /**
     * 上报接口使用的网络客户端；为空时使用 SDK 自己构建的客户端
     */
    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    /**
     * Kept by reference; null brings back the fallback described on the getter.
     */
    public FTConfigOptions setOkHttpClient(OkHttpClient okHttpClient) {
        this.mOkHttpClient = okHttpClient;
        return this;
    }
}
