package com.alnonor.fapiao.presenter;

import android.content.Context;

import com.alnonor.fapiao.api.OCRService;
import com.alnonor.fapiao.model.HttpResultNoData;
import com.alnonor.fapiao.net.ApiService;
import com.alnonor.fapiao.rx.RxManager;
import com.alnonor.fapiao.rx.RxSubscriber;
import com.alnonor.fapiao.ui.view.OCRView;

/**
 * Presenter that sends a token and an invoice title type and receives a no-data response.
 */
public class OCRPresenter extends BasePresenter<OCRView> {
    public OCRPresenter(OCRView view) {
        super(view);
    }

    public void getHomeData(final Context context, String token,String invoiceTitleType) {
        // Uses plain doSubscribe rather than the Http variant.
        mSubscription = RxManager.getInstance().doSubscribe(ApiService.getInstance().initService(OCRService.class).getHomeData(token,invoiceTitleType), new RxSubscriber<HttpResultNoData>(true, context) {

            @Override
            protected void _onNext(HttpResultNoData data) {
                mView.onSuccess(data);
            }

            @Override
            protected void _onError() {
                mView.onError();
            }
        });
    }

}
