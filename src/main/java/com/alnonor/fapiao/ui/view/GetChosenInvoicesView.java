package com.alnonor.fapiao.ui.view;

import com.alnonor.fapiao.model.ToGetWXInvoiceDeta;

/**
 * Callback that receives the invoices chosen from the WeChat card package when the request succeeds.
 */
public interface GetChosenInvoicesView extends IBaseView {
    void onSuccess(ToGetWXInvoiceDeta chosenInvoices);
}
