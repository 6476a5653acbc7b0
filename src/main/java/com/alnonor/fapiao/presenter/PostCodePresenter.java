/*
 * Sends a code string together with the current user token to PostService.getCodeData, and reports
 * the PostCodeData or a failure to PostCodeView.
 */
package com.alnonor.fapiao.presenter;

import android.content.Context;

import com.alnonor.fapiao.api.PostService;
import com.alnonor.fapiao.model.PostCodeData;
import com.alnonor.fapiao.net.ApiService;
import com.alnonor.fapiao.rx.RxManager;
import com.alnonor.fapiao.rx.RxSubscriber;
import com.alnonor.fapiao.ui.view.PostCodeView;
import com.alnonor.fapiao.utils.AppUtils;

public class PostCodePresenter extends BasePresenter<PostCodeView> {
    public PostCodePresenter(PostCodeView view) {
        super(view);
    }

    public void getCheckData(final Context context, String code) {
        // Here the code comes first and the token second, the reverse of HandCheckPresenter, where
        // the token leads.
        mSubscription = RxManager.getInstance().doSubscribe(ApiService.getInstance().initService(PostService.class).getCodeData(code, AppUtils.getUserToken()), new RxSubscriber<PostCodeData>(true, context) {

            @Override
            protected void _onNext(PostCodeData data) {
                mView.onSuccess(data);
            }

            @Override
            protected void _onError() {
                mView.onError();
            }
        });
    }
}
