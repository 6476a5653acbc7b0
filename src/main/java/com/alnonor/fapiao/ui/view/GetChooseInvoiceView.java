/*
 * Callback interface: onSuccess receives one ChooseInvoiceData, and onError is inherited from
 * IBaseView.
 */
package com.alnonor.fapiao.ui.view;

import com.alnonor.fapiao.model.ChooseInvoiceData;

/**
 * 选票
 */
public interface GetChooseInvoiceView extends IBaseView {
    void onSuccess(ChooseInvoiceData chooseInvoiceData);
}
