package com.alnonor.fapiao.constant;

/**
 * App-wide constants: the server addresses (runs and tests point them at another host) and the
 * footer markers of the list adapters.
 */
public class AppConst {

    /**
     * The backend's base address; it ends in "/".
     */
    public static String BASE_URL = "http://ticket-server.example:666/ticket/";

    /**
     * The WeChat open API's base address; it ends in "/".
     */
    public static String WEIXIN_URL = "https://api.weixin.qq.com/";

    /**
     * Footer markers; the adapters compare them by reference.
     */
    public enum ViewType {
        ERROR, LOADING, EMPTY
    }
}
