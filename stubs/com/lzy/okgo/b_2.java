/*
 * Stand-in for OkGo 2.x (not served), under the names its callers use: a(url) = OkGo.get, giving
 * a GetRequest on OkHttp whose a(tag) = tag and b(callback) = execute, which runs the GET in the
 * background and hands the response to the callback.
 */
package com.lzy.okgo;

import com.lzy.okgo.b.d;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class b_2 {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    /** get; T names the result type, as in b_2.&lt;File&gt;a(url). */
    public static <T> GetRequest a(String url) {
        return new GetRequest(url);
    }

    public static class GetRequest {

        private final Request.Builder builder;

        GetRequest(String url) {
            builder = new Request.Builder().url(url);
        }

        public GetRequest a(Object tag) {
            builder.tag(tag);
            return this;
        }

        public void b(d callback) {
            CLIENT.newCall(builder.build()).enqueue(callback);
        }
    }
}
