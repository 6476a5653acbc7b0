/*
 * Callback interface: onSuccess receives one UserResisterData, and onError is inherited from
 * IBaseView.
 */
package com.alnonor.fapiao.ui.view;

import com.alnonor.fapiao.model.UserResisterData;

public interface LoginView extends IBaseView {
    void onSuccess(UserResisterData loginData);
}
