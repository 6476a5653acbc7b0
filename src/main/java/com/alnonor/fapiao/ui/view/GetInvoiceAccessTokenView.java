/*
 * Callback interface: onSuccess receives one WeiXinTokenData, and onError is inherited from
 * IBaseView.
 */
package com.alnonor.fapiao.ui.view;

import com.alnonor.fapiao.model.WeiXinTokenData;

/**
 * 微信公众号服务访问token
 */
public interface GetInvoiceAccessTokenView extends IBaseView {
    void onSuccess(WeiXinTokenData weiXinTokenDatas);
}
