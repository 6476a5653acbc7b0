/*
 * Fetches WeChat invoice detail for one request object and hands the outcome to the view. The call
 * is built from the WeixinService interface with the access token from AppUtils and subscribed
 * through RxManager. The resulting Subscription is kept in the inherited mSubscription so that
 * getSubscription can return it to the caller.
 */
package com.alnonor.fapiao.presenter;

import android.content.Context;

import com.alnonor.fapiao.api.WeixinService;
import com.alnonor.fapiao.model.ToGetWXInvoiceDeta;
import com.alnonor.fapiao.model.WXInvoiceDetailData;
import com.alnonor.fapiao.net.ApiService;
import com.alnonor.fapiao.rx.RxManager;
import com.alnonor.fapiao.rx.RxSubscriber;
import com.alnonor.fapiao.ui.view.GetWXInvoiceDetailView;
import com.alnonor.fapiao.utils.AppUtils;

import rx.Subscription;

public class GetWXInvoiceDetailPresenter extends BasePresenter<GetWXInvoiceDetailView> {
    public GetWXInvoiceDetailPresenter(GetWXInvoiceDetailView view) {
        super(view);
    }

    public void getWXInvoiceDetailData(final Context context, final ToGetWXInvoiceDeta data) {
        // Each call replaces the stored subscription, so getSubscription only reflects the latest
        // request and not any earlier one still in flight.
        mSubscription = RxManager.getInstance().doSubscribe(ApiService.getInstance().initService(WeixinService.class).getWXInvoiceDetaiData(AppUtils.getAccessToken(), data), new RxSubscriber<WXInvoiceDetailData>(false, context) {

            @Override
            protected void _onNext(WXInvoiceDetailData data) {
                mView.onSuccess(data);
            }

            @Override
            protected void _onError() {
                mView.onError();
            }
        });
    }

    public Subscription getSubscription() {
        return mSubscription;
    }


}
