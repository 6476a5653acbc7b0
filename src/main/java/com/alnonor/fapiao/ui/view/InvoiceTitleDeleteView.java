/*
 * Callback interface: onSuccess receives an HttpResultNoData result, and onError is inherited from
 * IBaseView.
 */
package com.alnonor.fapiao.ui.view;

import com.alnonor.fapiao.model.HttpResultNoData;

//删除一个发票抬头
public interface InvoiceTitleDeleteView extends IBaseView {
    void onSuccess(HttpResultNoData result);
}
