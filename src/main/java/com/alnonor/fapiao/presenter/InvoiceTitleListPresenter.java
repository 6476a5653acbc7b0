/*
 * Loads pages of invoice titles for a token in two ways that share the same service call and view
 * callbacks. getTitleData subscribes through the caching path with a per-user key, while
 * getLoadMoreTitleData uses the plain HTTP path without a key. Both store their subscription in
 * the single inherited mSubscription, so starting one replaces the reference to the other.
 */
package com.alnonor.fapiao.presenter;

import android.content.Context;

import com.alnonor.fapiao.api.PostService;
import com.alnonor.fapiao.model.InvoiceTitleData;
import com.alnonor.fapiao.model.PageDTO;
import com.alnonor.fapiao.net.ApiService;
import com.alnonor.fapiao.rx.RxManager;
import com.alnonor.fapiao.rx.RxSubscriber;
import com.alnonor.fapiao.ui.view.InvoiceTitleListView;
import com.alnonor.fapiao.utils.AppUtils;

public class InvoiceTitleListPresenter extends BasePresenter<InvoiceTitleListView> {

    public InvoiceTitleListPresenter(InvoiceTitleListView view) {
        super(view);
    }

    public void getTitleData(final Context context, String token,Integer page) {
        // The key is the user token from AppUtils plus "title_list" and does not include the page
        // number, so every page requested through this method shares one key.
        mSubscription = RxManager.getInstance().doSubscribeHttpWithCache(ApiService.getInstance().initService(PostService.class).getInvoiceTitleData(token,page), new RxSubscriber<PageDTO<InvoiceTitleData>>(false, context) {

            @Override
            protected void _onNext(PageDTO<InvoiceTitleData> data) {
                mView.onSuccess(data);
            }

            @Override
            protected void _onError() {
                mView.onError();
            }
        },AppUtils.getUserToken()+"title_list");
    }
    public void getLoadMoreTitleData(final Context context, String token,Integer page) {
        mSubscription = RxManager.getInstance().doSubscribeHttp(ApiService.getInstance().initService(PostService.class).getInvoiceTitleData(token,page), new RxSubscriber<PageDTO<InvoiceTitleData>>(false, context) {

            @Override
            protected void _onNext(PageDTO<InvoiceTitleData> data) {
                mView.onSuccess(data);
            }

            @Override
            protected void _onError() {
                mView.onError();
            }
        });
    }
}
