/*
 * Sends a keyword, a page number and the caller's token, and hands the PageSearchDTO page of
 * InvoiceCheck results, or a failure, to the view.
 */
package com.alnonor.fapiao.presenter;

import android.content.Context;

import com.alnonor.fapiao.api.PostService;
import com.alnonor.fapiao.model.InvoiceCheck;
import com.alnonor.fapiao.model.PageSearchDTO;
import com.alnonor.fapiao.net.ApiService;
import com.alnonor.fapiao.rx.RxManager;
import com.alnonor.fapiao.rx.RxSubscriber;
import com.alnonor.fapiao.ui.view.SearchView;

/**
 * Presenter that searches the user's invoices, one page at a time.
 */
public class SearchPresenter extends BasePresenter<SearchView> {

    public SearchPresenter(SearchView view) {
        super(view);
    }

    public void getSearchData(final Context context, String token, String keyword, int page) {
        // The subscriber's first argument is false here, where the other presenters pass true;
        // each new page request overwrites mSubscription, so detach stops only the latest one.
        mSubscription = RxManager.getInstance().doSubscribeHttp(ApiService.getInstance().initService(PostService.class).getSearchData(token, keyword, page), new RxSubscriber<PageSearchDTO<InvoiceCheck>>(false, context) {

            @Override
            protected void _onNext(PageSearchDTO<InvoiceCheck> data) {
                mView.onSuccess(data);
            }

            @Override
            protected void _onError() {
                mView.onError();
            }
        });
    }
}
