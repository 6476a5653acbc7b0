/*
 * Callback interface: onSuccess receives an HttpResultNoData result, and onError is inherited from
 * IBaseView.
 */
package com.alnonor.fapiao.ui.view;

import com.alnonor.fapiao.model.HttpResultNoData;

/**
 * 删除
 */
public interface DeleteView extends IBaseView {
    void onSuccess(HttpResultNoData result);
}
