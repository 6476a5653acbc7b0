/*
 * Registers a user with phone, code and password through OCRService.getRegisterData, and reports
 * UserResisterData or a failure to RegisterView. The reply type is the same one the login
 * presenters deliver.
 */
package com.alnonor.fapiao.presenter;

import android.content.Context;

import com.alnonor.fapiao.api.OCRService;
import com.alnonor.fapiao.model.UserResisterData;
import com.alnonor.fapiao.net.ApiService;
import com.alnonor.fapiao.rx.RxManager;
import com.alnonor.fapiao.rx.RxSubscriber;
import com.alnonor.fapiao.ui.view.RegisterView;

public class RegisterPresenter extends BasePresenter<RegisterView> {

    public RegisterPresenter(RegisterView view) {
        super(view);
    }

    public void getData(final Context context, String phone, String code, String password) {

        // A constant "2" is appended as the fourth argument on every call, so callers cannot
        // choose it.
        mSubscription = RxManager.getInstance().doSubscribeHttp(ApiService.getInstance().initService(OCRService.class).getRegisterData(phone, code, password,"2"), new RxSubscriber<UserResisterData>(true, context) {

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
