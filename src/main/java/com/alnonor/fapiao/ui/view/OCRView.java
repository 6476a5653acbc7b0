/*
 * Callback interface: onSuccess receives an HttpResultNoData value, and onError is inherited from
 * IBaseView.
 */
package com.alnonor.fapiao.ui.view;

import com.alnonor.fapiao.model.HttpResultNoData;

public interface OCRView extends IBaseView {
    void onSuccess(HttpResultNoData ocrData);
}
