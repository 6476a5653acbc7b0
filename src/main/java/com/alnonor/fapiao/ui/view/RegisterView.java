/*
 * Callback interface: onSuccess receives one UserResisterData, and onError is inherited from
 * IBaseView.
 */
package com.alnonor.fapiao.ui.view;

import com.alnonor.fapiao.model.UserResisterData;

public interface RegisterView extends IBaseView {
    void onSuccess(UserResisterData registerData);
}
