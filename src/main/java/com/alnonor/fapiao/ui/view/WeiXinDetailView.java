/*
 * Callback interface: onSuccess receives one WeiXinPersonalData, and onError is inherited from
 * IBaseView.
 */
package com.alnonor.fapiao.ui.view;

import com.alnonor.fapiao.model.WeiXinPersonalData;

/**
 * 微信信息提交接口
 */
public interface WeiXinDetailView extends IBaseView {
    void onSuccess(WeiXinPersonalData weiXinPersonalDatas);
}
