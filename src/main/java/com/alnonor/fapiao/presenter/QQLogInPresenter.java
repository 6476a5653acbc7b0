/*
 * Logs a user in with platform, openId and access token plus a login type through
 * OCRService.getQQLoginData, and delivers UserResisterData to LoginView. It reports to the same
 * view interface as LogInPresenter, so one screen can host both routes.
 */
package com.alnonor.fapiao.presenter;

import android.content.Context;

import com.alnonor.fapiao.api.OCRService;
import com.alnonor.fapiao.model.UserResisterData;
import com.alnonor.fapiao.net.ApiService;
import com.alnonor.fapiao.rx.RxManager;
import com.alnonor.fapiao.rx.RxSubscriber;
import com.alnonor.fapiao.ui.view.LoginView;

public class QQLogInPresenter extends BasePresenter<LoginView> {


    public QQLogInPresenter(LoginView view) {
        super(view);
    }

    public void getData(final Context context, String loginType, String platform, String openId, String accessToken) {
        // Sends the login type, platform, openId and access token in the order they were received.
        mSubscription = RxManager.getInstance().doSubscribeHttp(ApiService.getInstance().initService(OCRService.class).getQQLoginData(loginType, platform, openId, accessToken), new RxSubscriber<UserResisterData>(true, context) {

            @Override
            protected void _onNext(UserResisterData data) {
                mView.onSuccess(data);
            }

            @Override
            protected void _onError() {
                // No log line is written here, in contrast with LogInPresenter's error path.
                mView.onError();
            }
        });
    }
}
