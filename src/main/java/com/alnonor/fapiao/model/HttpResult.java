package com.alnonor.fapiao.model;

/**
 * The backend's result envelope: a code (0 means success), a message and the payload.
 */
public class HttpResult<T> {
    private int errorCode;
    private String errorMessage;
    private T data;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public T getData() {
        return data;
    }
}
