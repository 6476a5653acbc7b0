/*
 * Callback interface: onSuccess receives a list of InfoCenterData, and onError is inherited.
 */
package com.alnonor.fapiao.ui.view;

import com.alnonor.fapiao.model.InfoCenterData;

import java.util.List;

public interface InfoCenterView extends IBaseView {
    void onSuccess(List<InfoCenterData> infoCenterData);
}
