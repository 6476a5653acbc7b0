/*
 * Callback interface: onSuccess receives one SubmitAccountDetailData, and onError is inherited
 * from IBaseView.
 */
package com.alnonor.fapiao.ui.view;

import com.alnonor.fapiao.model.SubmitAccountDetailData;

public interface GetSubmitAccountDetailView extends IBaseView {
    void onSuccess(SubmitAccountDetailData submitAccountDetailData);
}
