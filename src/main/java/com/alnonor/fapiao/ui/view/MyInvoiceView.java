/*
 * Callback interface: onSuccess receives one PageDTO page of InvoiceCheck, and onError is
 * inherited.
 */
package com.alnonor.fapiao.ui.view;

import com.alnonor.fapiao.model.InvoiceCheck;
import com.alnonor.fapiao.model.PageDTO;

public interface MyInvoiceView extends IBaseView {
    void onSuccess(PageDTO<InvoiceCheck> invoiceData);
}
