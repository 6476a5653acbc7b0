/*
 * Callback interface: onSuccess receives an HttpResultNoData result, and onError is inherited from
 * IBaseView.
 */
package com.alnonor.fapiao.ui.view;

import com.alnonor.fapiao.model.HttpResultNoData;

public interface InvoiceDataToBackView extends IBaseView {
    void onSuccess(HttpResultNoData result);
}
