package com.jalsania.apigetway;

/**
 * Gateway constants.
 */
public class ApiConstants {

    /**
     * 登录口令: the token in memory, also the default when none is stored; set with each stored
     * token (ImplApiGetWayPreferencesHelper.setHeadToken).
     */
    public static String HEADER_TOKEN = "";

    /**
     * 请求头盐值 of X-CHJ-CAFC, kept encrypted (InternalStub.encrypt); InternalStub.decrypt gives
     * the salt.
     */
    public static final String HEADER_SALT = "AAAAAAp09+VdXXes0Ct8ebLs91BGCth6DS5Njf9oiZu2tTwU";
}
