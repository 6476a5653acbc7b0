/*
 * Fetches MineData for a caller-supplied token via OCRService.getMineData and doSubscribeHttp,
 * passing it to MineView or reporting a failure.
 */
package com.alnonor.fapiao.presenter;

import android.content.Context;

import com.alnonor.fapiao.api.OCRService;
import com.alnonor.fapiao.model.MineData;
import com.alnonor.fapiao.net.ApiService;
import com.alnonor.fapiao.rx.RxManager;
import com.alnonor.fapiao.rx.RxSubscriber;
import com.alnonor.fapiao.ui.view.MineView;

public class MinePresenter extends BasePresenter<MineView> {

    public MinePresenter(MineView view) {
        super(view);
    }

    public void getData(final Context context, String token) {

        // Each call overwrites mSubscription, so only the most recent request's subscription stays
        // reachable through the presenter.
        mSubscription = RxManager.getInstance().doSubscribeHttp(ApiService.getInstance().initService(OCRService.class).getMineData(token), new RxSubscriber<MineData>(true, context) {

            @Override
            protected void _onNext(MineData data) {
                mView.onSuccess(data);
            }

            @Override
            protected void _onError() {
                mView.onError();
            }
        });
    }


}
