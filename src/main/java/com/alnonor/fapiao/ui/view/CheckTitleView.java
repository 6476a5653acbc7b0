/*
 * Callback interface: onSuccess receives one CheckTitleData, and onError is inherited from
 * IBaseView.
 */
package com.alnonor.fapiao.ui.view;

import com.alnonor.fapiao.model.CheckTitleData;

public interface CheckTitleView extends IBaseView {
    void onSuccess(CheckTitleData checkTitleData);
}
