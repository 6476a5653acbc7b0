package com.alnonor.fapiao.presenter;

import com.alnonor.fapiao.ui.view.IBaseView;

import rx.Subscription;

/**
 * Base of the presenters: holds the view that gets the results and the running request.
 */
public abstract class BasePresenter<V extends IBaseView> {

    protected V mView;
    protected Subscription mSubscription;

    public BasePresenter(V view) {
        this.mView = view;
    }

    /**
     * Stops the running request when the screen goes away.
     */
    public void detach() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }
}
