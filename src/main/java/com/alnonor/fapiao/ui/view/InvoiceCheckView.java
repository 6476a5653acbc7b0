/*
 * Callback interface: onSuccess receives one PageDTO page of CheckInvoiceData, and onError is
 * inherited.
 */
package com.alnonor.fapiao.ui.view;

import com.alnonor.fapiao.model.CheckInvoiceData;
import com.alnonor.fapiao.model.PageDTO;

public interface InvoiceCheckView extends IBaseView {
    void onSuccess(PageDTO<CheckInvoiceData> invoiceData);
}
