/*
 * Asks the WeChat API which card-package invoices the given user chose, using an access token from
 * GetInvoiceAccessTokenPresenter, and hands the ToGetWXInvoiceDeta answer or a failure to the
 * view. That answer is what WeixinService's details call takes as its body.
 */
package com.alnonor.fapiao.presenter;

import android.content.Context;

import com.alnonor.fapiao.api.WeixinService;
import com.alnonor.fapiao.model.ToGetWXInvoiceDeta;
import com.alnonor.fapiao.net.ApiService;
import com.alnonor.fapiao.rx.RxManager;
import com.alnonor.fapiao.rx.RxSubscriber;
import com.alnonor.fapiao.ui.view.GetChosenInvoicesView;

/**
 * Presenter that gets the invoices the user chose from the WeChat card package.
 */
public class GetChosenInvoicesPresenter extends BasePresenter<GetChosenInvoicesView> {

    public GetChosenInvoicesPresenter(GetChosenInvoicesView view) {
        super(view);
    }

    public void getChosenInvoices(final Context context, String accessToken, String openId) {
        // ApiService points WeixinService at the WeChat address, not at the backend's.
        mSubscription = RxManager.getInstance().doSubscribe(ApiService.getInstance().initService(WeixinService.class).getChosenInvoices(accessToken, openId), new RxSubscriber<ToGetWXInvoiceDeta>(true, context) {

            @Override
            protected void _onNext(ToGetWXInvoiceDeta data) {
                mView.onSuccess(data);
            }

            @Override
            protected void _onError() {
                mView.onError();
            }
        });
    }
}
