/*
 * Logs a user in with phone, password, a login type and a code via OCRService.getLoginData,
 * delivering UserResisterData to LoginView. QQLogInPresenter reports to the same view type, so
 * that view handles both login routes.
 */
package com.alnonor.fapiao.presenter;

import android.content.Context;
import android.util.Log;

import com.alnonor.fapiao.api.OCRService;
import com.alnonor.fapiao.model.UserResisterData;
import com.alnonor.fapiao.net.ApiService;
import com.alnonor.fapiao.rx.RxManager;
import com.alnonor.fapiao.rx.RxSubscriber;
import com.alnonor.fapiao.ui.view.LoginView;

public class LogInPresenter extends BasePresenter<LoginView> {

    public LogInPresenter(LoginView view) {
        super(view);
    }

    public void getData(final Context context, String loginType, String phone, String password, String code) {
        // Login type and code go with the credentials, in the order they were received.
        mSubscription = RxManager.getInstance().doSubscribeHttp(ApiService.getInstance().initService(OCRService.class).getLoginData(loginType, phone, password, code), new RxSubscriber<UserResisterData>(true, context) {

            @Override
            protected void _onNext(UserResisterData data) {
                mView.onSuccess(data);
            }

            @Override
            protected void _onError() {
                mView.onError();
                // The log is written only after mView.onError returns, and it carries no detail
                // about the cause of the failure.
                Log.e("onError", "onError");
            }
        });
    }
}
