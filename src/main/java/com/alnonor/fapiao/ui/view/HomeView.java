/*
 * Callback interface: onSuccess receives one HomeData, and onError is inherited from IBaseView.
 */
package com.alnonor.fapiao.ui.view;

import com.alnonor.fapiao.model.HomeData;

public interface HomeView extends IBaseView {
    void onSuccess(HomeData homeDatas);
}
