/*
 * Runs two phone calls to the backend, binding another number and changing the account's number,
 * and checks each answer with accepted before the view sees it. accepted rejects any answer whose
 * error code is not 0, so onSuccess is reached only by accepted results. Both calls store their
 * request in the one mSubscription field, so detach stops whichever ran last.
 */
package com.alnonor.fapiao.presenter;

import android.content.Context;

import com.alnonor.fapiao.api.OCRService;
import com.alnonor.fapiao.model.BindPhoneData;
import com.alnonor.fapiao.model.HttpResultNoData;
import com.alnonor.fapiao.net.ApiService;
import com.alnonor.fapiao.rx.RxManager;
import com.alnonor.fapiao.rx.RxSubscriber;
import com.alnonor.fapiao.ui.view.BindPhoneView;
import com.alnonor.fapiao.ui.view.GetPassCodeView;

import rx.Observable;
import rx.functions.Func1;

/**
 * Presenter that binds another phone number (the view gets BindPhoneData) or changes the
 * account's number (the view gets the no-data result, which logs the user out). A refused
 * request goes to onError after a toast of the server's message.
 */
public class BindPhonePresenter<V extends BindPhoneView & GetPassCodeView> extends BasePresenter<V> {

    public BindPhonePresenter(V view) {
        super(view);
    }

    public void bindPhone(final Context context, String token, String phone, String code) {
        mSubscription = RxManager.getInstance().doSubscribe(accepted(ApiService.getInstance().initService(OCRService.class).bindPhone(token, phone, code)), new RxSubscriber<BindPhoneData>(true, context) {

            @Override
            protected void _onNext(BindPhoneData data) {
                mView.onSuccess(data);
            }

            @Override
            protected void _onError() {
                mView.onError();
            }
        });
    }

    /**
     * Same path as bindPhone, but the answer is typed as the no-data result, and the onSuccess
     * overload is picked from that static type at compile time; V carries both view interfaces, so
     * either overload is reachable.
     */
    public void changeBindpPhone(final Context context, String token, String phone, String code) {
        mSubscription = RxManager.getInstance().doSubscribe(accepted(ApiService.getInstance().initService(OCRService.class).changeBindPhone(token, phone, code)), new RxSubscriber<HttpResultNoData>(true, context) {

            @Override
            protected void _onNext(HttpResultNoData data) {
                mView.onSuccess(data);
            }

            @Override
            protected void _onError() {
                mView.onError();
            }
        });
    }

    /**
     * Passes a result on unchanged when its code is 0; with, say, code 1 it throws ServerException
     * carrying the server's message, which RxJava turns into an error signal, so the subscriber's
     * error path runs instead of _onNext.
     */
    private static <T extends HttpResultNoData> Observable<T> accepted(Observable<T> call) {
        return call.map(new Func1<T, T>() {
            @Override
            public T call(T result) {
                if (result.getErrorCode() != 0) {
                    throw new RxManager.ServerException(result.getErrorMessage());
                }
                return result;
            }
        });
    }
}
