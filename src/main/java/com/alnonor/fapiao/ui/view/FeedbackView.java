/*
 * Callback interface: onSuccess receives an HttpResultNoData value, and onError is inherited from
 * IBaseView.
 */
package com.alnonor.fapiao.ui.view;

import com.alnonor.fapiao.model.HttpResultNoData;

/**
 * 反馈意见
 */
public interface FeedbackView extends IBaseView {
    void onSuccess(HttpResultNoData feedbackDatas);
}
