/*
 * Sends a mailbox, the code mailed to it and the caller's token to the backend, and hands the
 * BindPhoneData answer or a failure to the view. The code is the one GetMailCodePresenter has the
 * backend mail out.
 */
package com.alnonor.fapiao.presenter;

import android.content.Context;

import com.alnonor.fapiao.api.OCRService;
import com.alnonor.fapiao.model.BindPhoneData;
import com.alnonor.fapiao.net.ApiService;
import com.alnonor.fapiao.rx.RxManager;
import com.alnonor.fapiao.rx.RxSubscriber;
import com.alnonor.fapiao.ui.view.BindPhoneView;

/**
 * Presenter that binds a mailbox with the code mailed to it; the result goes to a BindPhoneView.
 */
public class BindMailPresenter extends BasePresenter<BindPhoneView> {

    public BindMailPresenter(BindPhoneView view) {
        super(view);
    }

    public void bindMail(final Context context, String token, String mail, String code) {
        // Keeps the subscription so detach can stop it; a second bindMail before this one ends
        // overwrites the field, and detach then stops only the newer request.
        mSubscription = RxManager.getInstance().doSubscribe(ApiService.getInstance().initService(OCRService.class).bindMail(token, mail, code), new RxSubscriber<BindPhoneData>(true, context) {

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
}
