package com.alnonor.fapiao.rx;

import com.alnonor.fapiao.AppApplication;
import com.alnonor.fapiao.model.HttpResult;
import com.alnonor.fapiao.utils.ACache;
import com.google.gson.Gson;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Runs the requests on the io scheduler and reports on the main thread. doSubscribe hands over
 * the raw answer whatever its errorCode; the Http variants unwrap the envelope and send a
 * non-zero errorCode to the subscriber's error path.
 */
public class RxManager {

    private static RxManager instance;

    private RxManager() {
    }

    public static synchronized RxManager getInstance() {
        if (instance == null) {
            instance = new RxManager();
        }
        return instance;
    }

    public <T> Subscription doSubscribe(Observable<T> observable, RxSubscriber<T> subscriber) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public <T> Subscription doSubscribeHttp(Observable<HttpResult<T>> observable, RxSubscriber<T> subscriber) {
        return doSubscribe(observable.map(new Func1<HttpResult<T>, T>() {
            @Override
            public T call(HttpResult<T> result) {
                return unwrap(result);
            }
        }), subscriber);
    }

    /**
     * As doSubscribeHttp, and keeps the payload's JSON in ACache under cacheKey.
     */
    public <T> Subscription doSubscribeHttpWithCache(Observable<HttpResult<T>> observable, RxSubscriber<T> subscriber, final String cacheKey) {
        return doSubscribe(observable.map(new Func1<HttpResult<T>, T>() {
            @Override
            public T call(HttpResult<T> result) {
                T data = unwrap(result);
                ACache.get(AppApplication.getContext()).put(cacheKey, new Gson().toJson(data));
                return data;
            }
        }), subscriber);
    }

    private static <T> T unwrap(HttpResult<T> result) {
        if (result.getErrorCode() != 0) {
            throw new ServerException(result.getErrorMessage());
        }
        return result.getData();
    }

    /**
     * A backend answer with a non-zero errorCode; its message is the server's.
     */
    public static class ServerException extends RuntimeException {
        public ServerException(String message) {
            super(message);
        }
    }
}
