/*
 * Callback interface: onSuccess receives a list of ConnectPhoneData, and onError is inherited.
 */
package com.alnonor.fapiao.ui.view;

import com.alnonor.fapiao.model.ConnectPhoneData;

import java.util.List;

public interface ConnectPhoneView extends IBaseView {
    void onSuccess(List<ConnectPhoneData> phoneDatas);
}
