package com.alnonor.fapiao.presenter;

import com.alnonor.fapiao.ui.view.LoginView;

/**
 * Presenter for WeChat login; it goes through the same third-party login call as QQ.
 */
public class WeixinLogInPresenter extends QQLogInPresenter {

    public WeixinLogInPresenter(LoginView view) {
        super(view);
    }
}
