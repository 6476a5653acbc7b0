/*
 * Sends a token to OCRService.quitData via doSubscribe and passes the QuitData reply or a failure
 * to QuitView.
 */
package com.alnonor.fapiao.presenter;

import android.content.Context;

import com.alnonor.fapiao.api.OCRService;
import com.alnonor.fapiao.model.QuitData;
import com.alnonor.fapiao.net.ApiService;
import com.alnonor.fapiao.rx.RxManager;
import com.alnonor.fapiao.rx.RxSubscriber;
import com.alnonor.fapiao.ui.view.QuitView;

public class QuitPresenter  extends BasePresenter<QuitView> {

    public QuitPresenter(QuitView view) {
        super(view);
    }

    public void getData(final Context context, String token) {
        // The token is taken from the caller, and clearing any local session after the reply is
        // left to the view's onSuccess.
        mSubscription = RxManager.getInstance().doSubscribe(ApiService.getInstance().initService(OCRService.class).quitData(token), new RxSubscriber<QuitData>(true, context) {

            @Override
            protected void _onNext(QuitData data) {
                mView.onSuccess(data);
            }

            @Override
            protected void _onError() {
                mView.onError();
            }
        });
    }
}
