/*
 * Loads pages of invoice records from getMineInvoiceData with the same two-path split as the title
 * list. getCheckData uses the caching subscribe with a per-user key, and getCheckLoadMoreData uses
 * the plain HTTP path. Both feed PageDTO<InvoiceCheck> into the same view callbacks, and here the
 * Context comes last in the parameter list.
 */
package com.alnonor.fapiao.presenter;

import android.content.Context;

import com.alnonor.fapiao.api.PostService;
import com.alnonor.fapiao.model.InvoiceCheck;
import com.alnonor.fapiao.model.PageDTO;
import com.alnonor.fapiao.net.ApiService;
import com.alnonor.fapiao.rx.RxManager;
import com.alnonor.fapiao.rx.RxSubscriber;
import com.alnonor.fapiao.ui.view.MyInvoiceView;
import com.alnonor.fapiao.utils.AppUtils;

public class MyinvoicePresenter extends BasePresenter<MyInvoiceView>{
    public MyinvoicePresenter(MyInvoiceView view) {
        super(view);
    }

    public void getCheckData(String token,Integer page,final Context context) {
        // The key is the user token plus "invoice_list", so it differs from the title list key for
        // the same user yet stays the same for any page number.
        mSubscription = RxManager.getInstance().doSubscribeHttpWithCache(ApiService.getInstance().initService(PostService.class).getMineInvoiceData(token,page), new RxSubscriber<PageDTO<InvoiceCheck>>(false, context) {

            @Override
            protected void _onNext(PageDTO<InvoiceCheck> data) {
                mView.onSuccess(data);
            }

            @Override
            protected void _onError() {
                mView.onError();
            }
        },AppUtils.getUserToken()+"invoice_list");
    }

    public void getCheckLoadMoreData( String token,Integer page,final Context context) {
        mSubscription = RxManager.getInstance().doSubscribeHttp(ApiService.getInstance().initService(PostService.class).getMineInvoiceData(token,page), new RxSubscriber<PageDTO<InvoiceCheck>>(false, context) {

            @Override
            protected void _onNext(PageDTO<InvoiceCheck> data) {
                mView.onSuccess(data);
            }

            @Override
            protected void _onError() {
                mView.onError();
            }
        });
    }
}
