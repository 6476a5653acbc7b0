/*
 * Callback interface: onSuccess receives one PageSearchDTO page of InvoiceCheck, and onError is
 * inherited.
 */
package com.alnonor.fapiao.ui.view;

import com.alnonor.fapiao.model.InvoiceCheck;
import com.alnonor.fapiao.model.PageSearchDTO;

public interface SearchView extends IBaseView {
    void onSuccess(PageSearchDTO<InvoiceCheck> invoiceData);
}
