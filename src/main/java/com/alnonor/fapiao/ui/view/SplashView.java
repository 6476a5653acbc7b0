/*
 * Callback interface: onSuccess receives one SplashData, and onError is inherited from IBaseView.
 */
package com.alnonor.fapiao.ui.view;

import com.alnonor.fapiao.model.SplashData;

public interface SplashView extends IBaseView {
    void onSuccess(SplashData splashData);
}
