/*
 * Passes a token and an image string to OCRService.ocrInvoice under doSubscribe, and routes the
 * HttpResultNoData reply or the failure to OCRView.
 */
package com.alnonor.fapiao.presenter;

import android.content.Context;

import com.alnonor.fapiao.api.OCRService;
import com.alnonor.fapiao.model.HttpResultNoData;
import com.alnonor.fapiao.net.ApiService;
import com.alnonor.fapiao.rx.RxManager;
import com.alnonor.fapiao.rx.RxSubscriber;
import com.alnonor.fapiao.ui.view.OCRView;

/**
 * Presenter that sends a token and a Base64 image and receives a no-data response.
 */
public class OCRPresenter extends BasePresenter<OCRView> {
    public OCRPresenter(OCRView view) {
        super(view);
    }

    public void ocrInvoice(final Context context, String token,String imageBase64) {
        // The image string is forwarded unchanged, so encoding it is left to the caller, and it
        // travels as one request argument however large it is.
        mSubscription = RxManager.getInstance().doSubscribe(ApiService.getInstance().initService(OCRService.class).ocrInvoice(token,imageBase64), new RxSubscriber<HttpResultNoData>(true, context) {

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
