/*
 * Fetches the phone numbers bound to an account and hands the list, or a failure, to the view;
 * unlike the mailbox list, the caller supplies the token.
 */
package com.alnonor.fapiao.presenter;

import android.content.Context;

import com.alnonor.fapiao.api.PostService;
import com.alnonor.fapiao.model.ConnectPhoneData;
import com.alnonor.fapiao.net.ApiService;
import com.alnonor.fapiao.rx.RxManager;
import com.alnonor.fapiao.rx.RxSubscriber;
import com.alnonor.fapiao.ui.view.ConnectPhoneView;

import java.util.List;

/**
 * Presenter that lists the phone numbers bound to the account.
 */
public class ConnectPhonePresenter extends BasePresenter<ConnectPhoneView> {

    public ConnectPhonePresenter(ConnectPhoneView view) {
        super(view);
    }

    public void getBindPhones(final Context context, String token) {
        // Uses doSubscribeHttp with a subscriber typed on the bare list; the request sits in
        // mSubscription until it ends or detach stops it.
        mSubscription = RxManager.getInstance().doSubscribeHttp(ApiService.getInstance().initService(PostService.class).getBindPhones(token), new RxSubscriber<List<ConnectPhoneData>>(true, context) {

            @Override
            protected void _onNext(List<ConnectPhoneData> data) {
                mView.onSuccess(data);
            }

            @Override
            protected void _onError() {
                mView.onError();
            }
        });
    }
}
