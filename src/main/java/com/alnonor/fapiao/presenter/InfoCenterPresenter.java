/*
 * Loads the info-center list for a caller-supplied token and passes the whole List<InfoCenterData>
 * to the view on success, or calls onError on failure.
 */
package com.alnonor.fapiao.presenter;

import android.content.Context;

import com.alnonor.fapiao.api.PostService;
import com.alnonor.fapiao.model.InfoCenterData;
import com.alnonor.fapiao.net.ApiService;
import com.alnonor.fapiao.rx.RxManager;
import com.alnonor.fapiao.rx.RxSubscriber;
import com.alnonor.fapiao.ui.view.InfoCenterView;

import java.util.List;

public class InfoCenterPresenter extends BasePresenter<InfoCenterView> {
    public InfoCenterPresenter(InfoCenterView view) {
        super(view);
    }

    public void getCheckData(final Context context, String token) {
        // The token comes from the caller rather than AppUtils, so the caller decides which
        // session is queried.
        mSubscription = RxManager.getInstance().doSubscribeHttp(ApiService.getInstance().initService(PostService.class).getInfoCenter(token), new RxSubscriber<List<InfoCenterData>>(true, context) {

            @Override
            protected void _onNext(List<InfoCenterData> list) {
                mView.onSuccess(list);
            }

            @Override
            protected void _onError() {
                mView.onError();
            }
        });
    }
}
