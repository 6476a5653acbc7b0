/*
 * Loads a single invoice by id through the caching subscribe path of RxManager and hands the
 * InvoiceData to the view.
 */
package com.alnonor.fapiao.presenter;

import android.content.Context;

import com.alnonor.fapiao.api.PostService;
import com.alnonor.fapiao.model.InvoiceData;
import com.alnonor.fapiao.net.ApiService;
import com.alnonor.fapiao.rx.RxManager;
import com.alnonor.fapiao.rx.RxSubscriber;
import com.alnonor.fapiao.ui.view.InvoiceDetailView;
import com.alnonor.fapiao.utils.AppUtils;

public class InvoiceDetailPresenter extends BasePresenter<InvoiceDetailView> {
    public InvoiceDetailPresenter(InvoiceDetailView view) {
        super(view);
    }

    public void getData(final Context context, String invoiceId) {
        // The cache key joins the user token and the invoice id. For example, token "abc" and id
        // "42" give "abc42", so each user's copy of each invoice gets its own key.
        mSubscription = RxManager.getInstance().doSubscribeHttpWithCache(ApiService.getInstance().initService(PostService.class).getInvoiceData(invoiceId), new RxSubscriber<InvoiceData>(true, context) {

            @Override
            protected void _onNext(InvoiceData data) {
                mView.onSuccess(data);
            }

            @Override
            protected void _onError() {
               mView.onError();
            }
        }, AppUtils.getUserToken()+invoiceId);
    }
}
