/*
 * The title id goes straight to OCRService.deleteTitle, the call is subscribed via
 * RxManager.doSubscribe, and the HttpResultNoData reply or the failure is routed to
 * InvoiceTitleDeleteView. Refreshing any title list afterwards is left to the view.
 */
package com.alnonor.fapiao.presenter;

import android.content.Context;

import com.alnonor.fapiao.api.OCRService;
import com.alnonor.fapiao.model.HttpResultNoData;
import com.alnonor.fapiao.net.ApiService;
import com.alnonor.fapiao.rx.RxManager;
import com.alnonor.fapiao.rx.RxSubscriber;
import com.alnonor.fapiao.ui.view.InvoiceTitleDeleteView;

/**
 * Presenter that deletes an invoice title.
 */
public class InvoiceTitleDeletePresenter extends BasePresenter<InvoiceTitleDeleteView> {
    public InvoiceTitleDeletePresenter(InvoiceTitleDeleteView view) {
        super(view);
    }

    /**
     * The id is not checked before sending, so a null or empty id is handed to deleteTitle as
     * given.
     */
    public void deleteTitle(final Context context, String titleId) {
        // No token is passed here, only the title id, unlike most other requests in these
        // presenters.
        mSubscription = RxManager.getInstance().doSubscribe(ApiService.getInstance().initService(OCRService.class).deleteTitle(titleId), new RxSubscriber<HttpResultNoData>(true, context) {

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
