/*
 * Posts a content string for the current user to PostService.postWXcardToUs, and reports the reply
 * or a failure to PostWXCardToUsView.
 */
package com.alnonor.fapiao.presenter;

import android.content.Context;

import com.alnonor.fapiao.api.PostService;
import com.alnonor.fapiao.model.HttpResultNoData;
import com.alnonor.fapiao.net.ApiService;
import com.alnonor.fapiao.rx.RxManager;
import com.alnonor.fapiao.rx.RxSubscriber;
import com.alnonor.fapiao.ui.view.PostWXCardToUsView;
import com.alnonor.fapiao.utils.AppUtils;

public class PostWXCardToUsPresenter extends BasePresenter<PostWXCardToUsView> {
    public PostWXCardToUsPresenter(PostWXCardToUsView view) {
        super(view);
    }

    public void getData(Context context, String content) {
        // The third argument is the constant 1 on every call, and the token always comes from
        // AppUtils. The RxSubscriber is built with false as its first argument.
        mSubscription = RxManager.getInstance().doSubscribe(ApiService.getInstance().initService(PostService.class).postWXcardToUs(AppUtils.getUserToken(), content, 1), new RxSubscriber<HttpResultNoData>(false, context) {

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
