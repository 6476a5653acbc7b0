/*
 * Callback interface: onSuccess receives one InvoiceTitleDetailData, and onError is inherited from
 * IBaseView.
 */
package com.alnonor.fapiao.ui.view;

import com.alnonor.fapiao.model.InvoiceTitleDetailData;

public interface InvoiceTitleView extends IBaseView {
    void onSuccess(InvoiceTitleDetailData titleDetailData);
}
