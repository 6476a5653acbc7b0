/*
 * Callback interface: onSuccess receives one MineData, and onError is inherited from IBaseView.
 */
package com.alnonor.fapiao.ui.view;

import com.alnonor.fapiao.model.MineData;

public interface MineView extends IBaseView {
    void onSuccess(MineData mineDatas);
}
