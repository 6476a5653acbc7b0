/*
 * Callback interface: onSuccess receives one ThirdUserResisterData, and onError is inherited from
 * IBaseView.
 */
package com.alnonor.fapiao.ui.view;

import com.alnonor.fapiao.model.ThirdUserResisterData;

public interface ThirdLoginView extends IBaseView {
    void onSuccess(ThirdUserResisterData loginData);
}
