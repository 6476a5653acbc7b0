/*
 * Unbinds a mailbox or a phone number by id: both public methods build the backend call and hand
 * it to delete, which subscribes it and routes the no-data answer or a failure to the view.
 * Because both go through delete, they also share mSubscription, so detach stops only the last one
 * started.
 */
package com.alnonor.fapiao.presenter;

import android.content.Context;

import com.alnonor.fapiao.api.PostService;
import com.alnonor.fapiao.model.HttpResultNoData;
import com.alnonor.fapiao.net.ApiService;
import com.alnonor.fapiao.rx.RxManager;
import com.alnonor.fapiao.rx.RxSubscriber;
import com.alnonor.fapiao.ui.view.DeleteView;
import com.alnonor.fapiao.utils.AppUtils;

import rx.Observable;

/**
 * Presenter that unbinds a mailbox or a phone number of the stored user.
 */
public class DeletePresenter extends BasePresenter<DeleteView> {

    public DeletePresenter(DeleteView view) {
        super(view);
    }

    public void deleteBindMail(final Context context, int id) {
        // The int id goes to the backend as text, so 42 is sent as "42"; the token is read at call
        // time.
        delete(context, ApiService.getInstance().initService(PostService.class).deleteBindMail(AppUtils.getUserToken(), String.valueOf(id)));
    }

    public void deletBindPhone(final Context context, int id) {
        delete(context, ApiService.getInstance().initService(PostService.class).deleteBindPhone(AppUtils.getUserToken(), String.valueOf(id)));
    }

    private void delete(Context context, Observable<HttpResultNoData> call) {
        mSubscription = RxManager.getInstance().doSubscribe(call, new RxSubscriber<HttpResultNoData>(true, context) {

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
