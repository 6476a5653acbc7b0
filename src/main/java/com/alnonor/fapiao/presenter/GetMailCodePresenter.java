/*
 * Asks the backend, with the caller's token, to mail a code to the given mailbox, and reports the
 * no-data answer or a failure to the view; BindMailPresenter then sends that code back.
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
 * Presenter that has a code mailed to a mailbox the user wants to bind.
 */
public class GetMailCodePresenter extends BasePresenter<GetPassCodeView> {

    public GetMailCodePresenter(GetPassCodeView view) {
        super(view);
    }

    public void getMailCode(final Context context, String token, String mail) {
        // mSubscription holds the request so detach can stop it; asking again before it ends
        // replaces the field.
        mSubscription = RxManager.getInstance().doSubscribe(ApiService.getInstance().initService(OCRService.class).getMailCode(token, mail), new RxSubscriber<HttpResultNoData>(true, context) {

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
