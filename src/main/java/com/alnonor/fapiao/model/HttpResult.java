package com.alnonor.fapiao.model;

/**
 * The backend's result envelope: a code (0 means success), a message and the payload.
 */
public class HttpResult<T> extends HttpResultNoData {
    private T data;

    public T getData() {
        return data;
    }
}
