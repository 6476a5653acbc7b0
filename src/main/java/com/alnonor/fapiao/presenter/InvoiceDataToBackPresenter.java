/*
 * Posts a result string with a token to OCRService.invoiceDataToBackData and reports the
 * HttpResultNoData or a failure to the view. Both the token and the string come from the caller,
 * and nothing is read from AppUtils.
 */
package com.alnonor.fapiao.presenter;

import android.content.Context;

import com.alnonor.fapiao.api.OCRService;
import com.alnonor.fapiao.model.HttpResultNoData;
import com.alnonor.fapiao.net.ApiService;
import com.alnonor.fapiao.rx.RxManager;
import com.alnonor.fapiao.rx.RxSubscriber;
import com.alnonor.fapiao.ui.view.InvoiceDataToBackView;

public class InvoiceDataToBackPresenter extends BasePresenter<InvoiceDataToBackView> {
    public InvoiceDataToBackPresenter(InvoiceDataToBackView view) {
        super(view);
    }


    public void getData(final Context context, String token, String resultData) {
        mSubscription = RxManager.getInstance().doSubscribe(ApiService.getInstance().initService(OCRService.class).invoiceDataToBackData(token, resultData), new RxSubscriber<HttpResultNoData>(true, context) {

            @Override
            protected void _onNext(HttpResultNoData data) {
                // The response object is forwarded untouched, so any status check on it is up to
                // the view.
                mView.onSuccess(data);
            }

            @Override
            protected void _onError() {
                mView.onError();
            }
        });
    }

}
