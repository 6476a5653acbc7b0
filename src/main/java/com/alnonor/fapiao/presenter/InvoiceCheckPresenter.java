/*
 * Requests one page of invoice-check records for a token and page number and delivers the PageDTO
 * of CheckInvoiceData to the view. The page number is passed through unchanged, so any paging
 * arithmetic lives with the caller.
 */
package com.alnonor.fapiao.presenter;

import android.content.Context;

import com.alnonor.fapiao.api.PostService;
import com.alnonor.fapiao.model.CheckInvoiceData;
import com.alnonor.fapiao.model.PageDTO;
import com.alnonor.fapiao.net.ApiService;
import com.alnonor.fapiao.rx.RxManager;
import com.alnonor.fapiao.rx.RxSubscriber;
import com.alnonor.fapiao.ui.view.InvoiceCheckView;

public class InvoiceCheckPresenter extends BasePresenter<InvoiceCheckView> {
    public InvoiceCheckPresenter(InvoiceCheckView view) {
        super(view);
    }

    public void getCheckData(final Context context, String token,Integer page) {
        // No cache key is supplied here, in contrast with the WithCache calls elsewhere in this
        // package, and the RxSubscriber gets false as its first argument.
        mSubscription = RxManager.getInstance().doSubscribeHttp(ApiService.getInstance().initService(PostService.class).getInvoiceCheckData(token,page), new RxSubscriber<PageDTO<CheckInvoiceData>>(false, context) {

            @Override
            protected void _onNext(PageDTO<CheckInvoiceData> data) {
                mView.onSuccess(data);
            }

            @Override
            protected void _onError() {
                mView.onError();
            }
        });
    }
}
