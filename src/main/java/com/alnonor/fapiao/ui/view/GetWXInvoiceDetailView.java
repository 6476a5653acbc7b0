/*
 * Callback interface: onSuccess receives one WXInvoiceDetailData, and onError is inherited from
 * IBaseView.
 */
package com.alnonor.fapiao.ui.view;

import com.alnonor.fapiao.model.WXInvoiceDetailData;

public interface GetWXInvoiceDetailView extends IBaseView {
    void onSuccess(WXInvoiceDetailData wxInvoiceDetailDatas);
}
