/*
 * Sends the phone, the SMS code and the new password to the backend without any token, and gives
 * the view the UserResisterData answer or a failure.
 */
package com.alnonor.fapiao.presenter;

import android.content.Context;

import com.alnonor.fapiao.api.OCRService;
import com.alnonor.fapiao.model.UserResisterData;
import com.alnonor.fapiao.net.ApiService;
import com.alnonor.fapiao.rx.RxManager;
import com.alnonor.fapiao.rx.RxSubscriber;
import com.alnonor.fapiao.ui.view.RegisterView;

/**
 * Presenter that sets a new password with an SMS code, for a forgotten or a changed password.
 */
public class ForgetPasswordPresenter extends BasePresenter<RegisterView> {

    public ForgetPasswordPresenter(RegisterView view) {
        super(view);
    }

    public void getData(final Context context, String phone, String code, String password) {
        // The code comes from an earlier SMS request, GetPassCodePresenter's kind 4 being the
        // reset kind; doSubscribeHttp types the subscriber on UserResisterData itself.
        mSubscription = RxManager.getInstance().doSubscribeHttp(ApiService.getInstance().initService(OCRService.class).forgetPassword(phone, code, password), new RxSubscriber<UserResisterData>(true, context) {

            @Override
            protected void _onNext(UserResisterData data) {
                mView.onSuccess(data);
            }

            @Override
            protected void _onError() {
                mView.onError();
            }
        });
    }
}
