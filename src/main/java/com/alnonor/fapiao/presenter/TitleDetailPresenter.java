package com.alnonor.fapiao.presenter;

import android.content.Context;

import com.alnonor.fapiao.api.PostService;
import com.alnonor.fapiao.model.InvoiceTitleDetailData;
import com.alnonor.fapiao.net.ApiService;
import com.alnonor.fapiao.rx.RxManager;
import com.alnonor.fapiao.rx.RxSubscriber;
import com.alnonor.fapiao.ui.view.InvoiceTitleView;
import com.alnonor.fapiao.utils.AppUtils;

/**
 * Presenter for one invoice title; the answer is cached under the user token plus the title id.
 */
public class TitleDetailPresenter extends BasePresenter<InvoiceTitleView> {

    public TitleDetailPresenter(InvoiceTitleView view) {
        super(view);
    }

    public void getData(final Context context, String titleId) {
        mSubscription = RxManager.getInstance().doSubscribeHttpWithCache(ApiService.getInstance().initService(PostService.class).getTitleDetail(AppUtils.getUserToken(), titleId), new RxSubscriber<InvoiceTitleDetailData>(true, context) {

            @Override
            protected void _onNext(InvoiceTitleDetailData data) {
                mView.onSuccess(data);
            }

            @Override
            protected void _onError() {
                mView.onError();
            }
        }, AppUtils.getUserToken() + titleId);
    }
}
