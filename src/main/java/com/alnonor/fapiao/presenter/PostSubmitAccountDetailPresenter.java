/*
 * Submits name, company and department with a token to OCRService.postSubmitAccountDetail, and
 * reports the HttpResultNoData reply or a failure to the view.
 */
package com.alnonor.fapiao.presenter;

import android.content.Context;

import com.alnonor.fapiao.api.OCRService;
import com.alnonor.fapiao.model.HttpResultNoData;
import com.alnonor.fapiao.net.ApiService;
import com.alnonor.fapiao.rx.RxManager;
import com.alnonor.fapiao.rx.RxSubscriber;
import com.alnonor.fapiao.ui.view.PostSubmitAccountDetailView;

public class PostSubmitAccountDetailPresenter extends BasePresenter<PostSubmitAccountDetailView> {
    public PostSubmitAccountDetailPresenter(PostSubmitAccountDetailView view) {
        super(view);
    }


    public void getData(final Context context, String token, String name, String company, String department) {
        // All four strings are sent in the order they were received; the token comes from the
        // caller, not from AppUtils.
        mSubscription = RxManager.getInstance().doSubscribe(ApiService.getInstance().initService(OCRService.class).postSubmitAccountDetail(token, name, company, department), new RxSubscriber<HttpResultNoData>(true, context) {

            @Override
            protected void _onNext(HttpResultNoData data) {
                // The reply is handed over as is, so reading whether the server accepted the
                // details is left to the view.
                mView.onSuccess(data);
            }

            @Override
            protected void _onError() {
                mView.onError();
            }
        });
    }

}
