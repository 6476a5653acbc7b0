package com.alnonor.fapiao.rx;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.alnonor.fapiao.R;
import com.alnonor.fapiao.ui.weiget.CustomLoadingDialog;
import com.alnonor.fapiao.ui.weiget.toastview.UniversalToast;

import rx.Subscriber;

/**
 * A request's subscriber: shows the loading dialog while it runs (when asked), toasts a failure
 * and hands the result to _onNext or the failure to _onError.
 */
public abstract class RxSubscriber<T> extends Subscriber<T> {

    private final Context mContext;
    private final boolean showLoading;
    private CustomLoadingDialog dialog;

    public RxSubscriber(boolean showLoading, Context context) {
        this.showLoading = showLoading;
        this.mContext = context;
    }

    @Override
    public void onStart() {
        if (showLoading) {
            dialog = new CustomLoadingDialog(mContext, R.style.CustomLoadingDialog);
            dialog.show();
        }
    }

    @Override
    public void onCompleted() {
        dismissDialog();
    }

    @Override
    public void onError(Throwable e) {
        dismissDialog();
        String message = e instanceof RxManager.ServerException ? e.getMessage() : "网络连接失败，请稍后重试";
        UniversalToast.makeText(mContext, message, Toast.LENGTH_SHORT, 0).setGravity(Gravity.CENTER, 0, 0).show();
        _onError();
    }

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    protected abstract void _onNext(T t);

    protected abstract void _onError();
}
