package com.alnonor.fapiao.model;

/**
 * The WeChat access token answer.
 */
public class WeiXinTokenData {
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }
}
