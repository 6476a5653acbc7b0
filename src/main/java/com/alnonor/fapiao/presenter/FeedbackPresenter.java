/*
 * Posts the user's feedback text with the caller's token and reports the no-data answer or a
 * failure to the view.
 */
package com.alnonor.fapiao.presenter;

import android.content.Context;

import com.alnonor.fapiao.api.OCRService;
import com.alnonor.fapiao.model.HttpResultNoData;
import com.alnonor.fapiao.net.ApiService;
import com.alnonor.fapiao.rx.RxManager;
import com.alnonor.fapiao.rx.RxSubscriber;
import com.alnonor.fapiao.ui.view.FeedbackView;

/**
 * Presenter that sends the user's feedback.
 */
public class FeedbackPresenter extends BasePresenter<FeedbackView> {

    public FeedbackPresenter(FeedbackView view) {
        super(view);
    }

    public void getData(final Context context, String token, String content) {
        // The view receives the answer through onSuccess; mSubscription holds the request so
        // detach can cancel it if the screen closes first, and a second send replaces it.
        mSubscription = RxManager.getInstance().doSubscribe(ApiService.getInstance().initService(OCRService.class).feedback(token, content), new RxSubscriber<HttpResultNoData>(true, context) {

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
