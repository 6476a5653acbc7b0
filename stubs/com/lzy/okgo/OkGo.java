/*
 * Stand-in for OkGo 2.x (not served): get(url) gives a GetRequest on OkHttp whose execute(callback)
 * runs the GET in the background and hands the response to the callback.
 */
package com.lzy.okgo;

import com.lzy.okgo.callback.FileCallback;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class OkGo {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    /** T names the result type, as in OkGo.&lt;File&gt;get(url). */
    public static <T> GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static class GetRequest {

        private final Request.Builder builder;

        GetRequest(String url) {
            builder = new Request.Builder().url(url);
        }

        public GetRequest tag(Object tag) {
            builder.tag(tag);
            return this;
        }

        public void execute(FileCallback callback) {
            CLIENT.newCall(builder.build()).enqueue(callback);
        }
    }
}
