/*
 * Asks the WeChat token endpoint for an access token with the fixed app id and secret, and hands
 * the WeiXinTokenData answer or a failure to the view. That token is what
 * GetChosenInvoicesPresenter and the card-invoice details call need.
 */
package com.alnonor.fapiao.presenter;

import android.content.Context;

import com.alnonor.fapiao.api.WeixinService;
import com.alnonor.fapiao.model.WeiXinTokenData;
import com.alnonor.fapiao.net.ApiService;
import com.alnonor.fapiao.rx.RxManager;
import com.alnonor.fapiao.rx.RxSubscriber;
import com.alnonor.fapiao.ui.view.GetInvoiceAccessTokenView;

/**
 * Presenter that gets the WeChat official-account access token.
 */
public class GetInvoiceAccessTokenPresenter extends BasePresenter<GetInvoiceAccessTokenView> {
    /**
     * The official account's app id and secret, as registered with WeChat.
     */
    private static final String APP_ID = "wx_fapiao_app";
    private static final String APP_SECRET = "wx_fapiao_secret";

    public GetInvoiceAccessTokenPresenter(GetInvoiceAccessTokenView view) {
        super(view);
    }

    public void getAccessToken(final Context context) {
        // client_credential is the grant type WeChat's cgi-bin/token endpoint takes for an
        // app-level token; ApiService sends this service to the WeChat address.
        mSubscription = RxManager.getInstance().doSubscribe(ApiService.getInstance().initService(WeixinService.class).getAccessToken("client_credential", APP_ID, APP_SECRET), new RxSubscriber<WeiXinTokenData>(true, context) {

            @Override
            protected void _onNext(WeiXinTokenData data) {
                mView.onSuccess(data);
            }

            @Override
            protected void _onError() {
                mView.onError();
            }
        });
    }
}
