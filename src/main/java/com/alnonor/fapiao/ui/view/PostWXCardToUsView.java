/*
 * Callback interface: onSuccess receives an HttpResultNoData value, and onError is inherited from
 * IBaseView.
 */
package com.alnonor.fapiao.ui.view;

import com.alnonor.fapiao.model.HttpResultNoData;

/**
 * 微信卡券完成选择调用微信公众号服务通知接口
 */
public interface PostWXCardToUsView extends IBaseView {
    void onSuccess(HttpResultNoData postWeiXinData);
}
