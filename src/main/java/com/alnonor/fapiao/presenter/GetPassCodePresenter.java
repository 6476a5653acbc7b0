/*
 * Asks the backend to text a code to a phone for the purpose named by kind, and reports the
 * no-data answer or a failure to the view.
 */
package com.alnonor.fapiao.presenter;

import android.content.Context;

import com.alnonor.fapiao.api.OCRService;
import com.alnonor.fapiao.model.HttpResultNoData;
import com.alnonor.fapiao.net.ApiService;
import com.alnonor.fapiao.rx.RxManager;
import com.alnonor.fapiao.rx.RxSubscriber;
import com.alnonor.fapiao.ui.view.GetPassCodeView;

/**
 * Presenter that asks for an SMS code; kind 1 registers, 2 logs in, 3 binds or changes a phone, 4 resets the password.
 */
public class GetPassCodePresenter extends BasePresenter<GetPassCodeView> {

    public GetPassCodePresenter(GetPassCodeView view) {
        super(view);
    }

    public void getPassCode(final Context context, String phone, String kind) {
        // kind goes out as the string given, for example "1" for registration, and the call
        // carries no token; mSubscription keeps the request for detach.
        mSubscription = RxManager.getInstance().doSubscribe(ApiService.getInstance().initService(OCRService.class).getPassCode(phone, kind), new RxSubscriber<HttpResultNoData>(true, context) {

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
}
