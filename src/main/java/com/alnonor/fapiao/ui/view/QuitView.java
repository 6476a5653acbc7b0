/*
 * Callback interface: onSuccess receives one QuitData, and onError is inherited from IBaseView.
 */
package com.alnonor.fapiao.ui.view;

import com.alnonor.fapiao.model.QuitData;

public interface QuitView extends IBaseView {
    void onSuccess(QuitData quitData);
}
