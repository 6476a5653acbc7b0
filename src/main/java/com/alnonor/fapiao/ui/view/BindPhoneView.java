/*
 * Callback interface: onSuccess receives one BindPhoneData, and onError is inherited from
 * IBaseView.
 */
package com.alnonor.fapiao.ui.view;

import com.alnonor.fapiao.model.BindPhoneData;

public interface BindPhoneView extends IBaseView {
    void onSuccess(BindPhoneData bindPhoneData);
}
