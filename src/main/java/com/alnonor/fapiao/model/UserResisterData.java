package com.alnonor.fapiao.model;

/**
 * The answer to login or registration; the user id is also the token.
 */
public class UserResisterData {
    private String userId;

    public String getUserId() {
        return userId;
    }
}
