/*
 * Fetches the home screen through PostService.getHomeData and subscribes via
 * RxManager.doSubscribeHttpWithCache, passing the HomeData, or an error, on to the HomeView.
 */
package com.alnonor.fapiao.presenter;

import android.content.Context;

import com.alnonor.fapiao.api.PostService;
import com.alnonor.fapiao.model.HomeData;
import com.alnonor.fapiao.net.ApiService;
import com.alnonor.fapiao.rx.RxManager;
import com.alnonor.fapiao.rx.RxSubscriber;
import com.alnonor.fapiao.ui.view.HomeView;

/**
 * Presenter for the home screen; the answer is cached under the user token plus "home".
 */
public class BannerPresenter extends BasePresenter<HomeView> {

    public BannerPresenter(HomeView view) {
        super(view);
    }

    public void getHomeData(final Context context, String token) {
        // For example, token "42" gives the key "42home", so each token's home data is kept apart.
        // The RxSubscriber here gets false as its first argument, where AddinvoiceTitlePresenter
        // passes true.
        mSubscription = RxManager.getInstance().doSubscribeHttpWithCache(ApiService.getInstance().initService(PostService.class).getHomeData(token), new RxSubscriber<HomeData>(false, context) {

            @Override
            protected void _onNext(HomeData data) {
                mView.onSuccess(data);
            }

            @Override
            protected void _onError() {
                mView.onError();
            }
        }, token + "home");
    }
}
