package com.alnonor.fapiao.presenter;

import com.alnonor.fapiao.ui.view.SplashView;

/**
 * Presenter of the splash screen; the screen asks it for nothing.
 */
public class SplashPresenter extends BasePresenter<SplashView> {

    public SplashPresenter(SplashView view) {
        super(view);
    }
}
