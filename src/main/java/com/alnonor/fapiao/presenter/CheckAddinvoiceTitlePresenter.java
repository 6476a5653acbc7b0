/*
 * Tells the backend, with the stored user's token, to accept the pending title named by titleId,
 * and reports the no-data answer or a failure to the view.
 */
package com.alnonor.fapiao.presenter;

import android.content.Context;

import com.alnonor.fapiao.api.PostService;
import com.alnonor.fapiao.model.HttpResultNoData;
import com.alnonor.fapiao.net.ApiService;
import com.alnonor.fapiao.rx.RxManager;
import com.alnonor.fapiao.rx.RxSubscriber;
import com.alnonor.fapiao.ui.view.CheckAddInvoicetitleView;
import com.alnonor.fapiao.utils.AppUtils;

/**
 * Presenter that accepts an invoice title waiting to be added.
 */
public class CheckAddinvoiceTitlePresenter extends BasePresenter<CheckAddInvoicetitleView> {

    public CheckAddinvoiceTitlePresenter(CheckAddInvoicetitleView view) {
        super(view);
    }

    public void getData(final Context context, String titleId) {
        // titleId is passed through as given; mSubscription keeps the request so detach can stop
        // it if the screen closes first, and a later call replaces it.
        mSubscription = RxManager.getInstance().doSubscribe(ApiService.getInstance().initService(PostService.class).acceptTitle(AppUtils.getUserToken(), titleId), new RxSubscriber<HttpResultNoData>(true, context) {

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
