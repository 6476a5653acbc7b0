/*
 * Callback interface: onSuccess receives one PageDTO page of InvoiceTitleData, and onError is
 * inherited.
 */
package com.alnonor.fapiao.ui.view;

import com.alnonor.fapiao.model.InvoiceTitleData;
import com.alnonor.fapiao.model.PageDTO;

public interface InvoiceTitleListView extends IBaseView {
    void onSuccess(PageDTO<InvoiceTitleData> invoiceData);
}
