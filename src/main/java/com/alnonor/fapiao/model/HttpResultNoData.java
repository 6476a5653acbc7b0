package com.alnonor.fapiao.model;

/**
 * A backend result that carries only its code (0 means success) and message.
 */
public class HttpResultNoData {
    private int errorCode;
    private String errorMessage;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
