/*
 * Reads the reimbursement profile of the user whose token the caller passes, and hands the
 * SubmitAccountDetailData, or a failure, to the view.
 */
package com.alnonor.fapiao.presenter;

import android.content.Context;

import com.alnonor.fapiao.api.OCRService;
import com.alnonor.fapiao.model.SubmitAccountDetailData;
import com.alnonor.fapiao.net.ApiService;
import com.alnonor.fapiao.rx.RxManager;
import com.alnonor.fapiao.rx.RxSubscriber;
import com.alnonor.fapiao.ui.view.GetSubmitAccountDetailView;

/**
 * Presenter that reads the user's reimbursement profile; a user without one gets an error.
 */
public class GetSubmitAccountDetailPresenter extends BasePresenter<GetSubmitAccountDetailView> {

    public GetSubmitAccountDetailPresenter(GetSubmitAccountDetailView view) {
        super(view);
    }

    public void getData(final Context context, String token) {
        // Goes through doSubscribeHttp with the subscriber typed on SubmitAccountDetailData
        // itself; mSubscription keeps the request for detach, and a later call replaces it.
        mSubscription = RxManager.getInstance().doSubscribeHttp(ApiService.getInstance().initService(OCRService.class).getSubmitAccountDetail(token), new RxSubscriber<SubmitAccountDetailData>(true, context) {

            @Override
            protected void _onNext(SubmitAccountDetailData data) {
                mView.onSuccess(data);
            }

            @Override
            protected void _onError() {
                mView.onError();
            }
        });
    }
}
