/*
 * Callback interface: onSuccess receives an HttpResultNoData result, and onError is inherited from
 * IBaseView.
 */
package com.alnonor.fapiao.ui.view;

import com.alnonor.fapiao.model.HttpResultNoData;

/**
 * 提交账套信息接口
 */
public interface PostSubmitAccountDetailView extends IBaseView {
    void onSuccess(HttpResultNoData result);
}
