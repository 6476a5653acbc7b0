/*
 * Callback interface: onSuccess receives one PostCodeData, and onError is inherited from
 * IBaseView.
 */
package com.alnonor.fapiao.ui.view;

import com.alnonor.fapiao.model.PostCodeData;

public interface PostCodeView extends IBaseView {
    void onSuccess(PostCodeData postCodeData);
}
