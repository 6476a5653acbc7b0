/*
 * Callback interface: onSuccess receives one InvoiceData, and onError is inherited from IBaseView.
 */
package com.alnonor.fapiao.ui.view;

import com.alnonor.fapiao.model.InvoiceData;

public interface InvoiceDetailView extends IBaseView {
    void onSuccess(InvoiceData invoiceData);
}
