/*
 * Fetches the mailboxes bound to the signed-in account and passes the list, or a failure, to the
 * view; the token comes from AppUtils when getData runs, not from the caller.
 */
package com.alnonor.fapiao.presenter;

import android.content.Context;

import com.alnonor.fapiao.api.PostService;
import com.alnonor.fapiao.model.BindMailboxListData;
import com.alnonor.fapiao.net.ApiService;
import com.alnonor.fapiao.rx.RxManager;
import com.alnonor.fapiao.rx.RxSubscriber;
import com.alnonor.fapiao.ui.view.BindMailboxView;
import com.alnonor.fapiao.utils.AppUtils;

import java.util.List;

/**
 * Presenter that lists the mailboxes bound to the account, for the stored user.
 */
public class BindMailboxPresenter extends BasePresenter<BindMailboxView> {

    public BindMailboxPresenter(BindMailboxView view) {
        super(view);
    }

    public void getData(final Context context) {
        // Goes through doSubscribeHttp and types the subscriber on the bare list, as the other
        // list-reading presenters do; mSubscription keeps this request for detach to stop.
        mSubscription = RxManager.getInstance().doSubscribeHttp(ApiService.getInstance().initService(PostService.class).getBindMails(AppUtils.getUserToken()), new RxSubscriber<List<BindMailboxListData>>(true, context) {

            @Override
            protected void _onNext(List<BindMailboxListData> data) {
                mView.onSuccess(data);
            }

            @Override
            protected void _onError() {
                mView.onError();
            }
        });
    }
}
