/*
 * Sends a manual invoice check built from five strings, plus the user token from AppUtils, to
 * PostService.handWork, and reports the PostCodeData or a failure to a PostCodeView. It shares
 * that view type with PostCodePresenter, so one screen contract serves both check paths.
 */
package com.alnonor.fapiao.presenter;

import android.content.Context;

import com.alnonor.fapiao.api.PostService;
import com.alnonor.fapiao.model.PostCodeData;
import com.alnonor.fapiao.net.ApiService;
import com.alnonor.fapiao.rx.RxManager;
import com.alnonor.fapiao.rx.RxSubscriber;
import com.alnonor.fapiao.ui.view.PostCodeView;
import com.alnonor.fapiao.utils.AppUtils;

public class HandCheckPresenter extends BasePresenter<PostCodeView> {
    public HandCheckPresenter(PostCodeView view) {
        super(view);
    }

    /**
     * The five strings are forwarded in the order received, after the token, with no checking of
     * format or emptiness.
     */
    public void getCheckData(final Context context, String fpdm, String fphm, String kprq, String kpje, String yzm) {
        mSubscription = RxManager.getInstance().doSubscribe(ApiService.getInstance().initService(PostService.class).handWork(AppUtils.getUserToken(), fpdm, fphm, kprq, kpje, yzm), new RxSubscriber<PostCodeData>(true, context) {

            @Override
            protected void _onNext(PostCodeData data) {
                mView.onSuccess(data);
            }

            @Override
            protected void _onError() {
                mView.onError();
            }
        });
    }
}
