/*
 * Builds an addTitle or editTitle call on PostService and hands it to a shared save path, which
 * subscribes through RxManager and reports the result to the AddInvoicetitleView. getData takes
 * the token from its caller, while editData reads it from AppUtils.getUserToken. Both pass the
 * title fields on in the order the PostService methods declare them.
 */
package com.alnonor.fapiao.presenter;

import android.content.Context;

import com.alnonor.fapiao.api.PostService;
import com.alnonor.fapiao.model.HttpResultNoData;
import com.alnonor.fapiao.net.ApiService;
import com.alnonor.fapiao.rx.RxManager;
import com.alnonor.fapiao.rx.RxSubscriber;
import com.alnonor.fapiao.ui.view.AddInvoicetitleView;
import com.alnonor.fapiao.utils.AppUtils;

import rx.Observable;

/**
 * Presenter that adds or edits an invoice title; titleType 1 is a company, 2 a person, and
 * isDefault is "1" for the default title.
 */
public class AddinvoiceTitlePresenter extends BasePresenter<AddInvoicetitleView> {

    public AddinvoiceTitlePresenter(AddInvoicetitleView view) {
        super(view);
    }

    /**
     * titleType and isDefault go straight into the titleType and whetherDefault form fields; the
     * other Strings keep their position.
     */
    public void getData(final Context context, String token, int titleType, String titleName, String invoiceNum, String companyAddress,
                        String phone, String openingBank, String bankAccount, String mobilePhone, String isDefault) {
        save(context, ApiService.getInstance().initService(PostService.class).addTitle(token, titleType, titleName, invoiceNum,
                companyAddress, phone, openingBank, bankAccount, mobilePhone, isDefault));
    }

    public void editData(final Context context, String titleId, int titleType, String titleName, String invoiceNum, String companyAddress,
                         String phone, String openingBank, String bankAccount, String mobilePhone, String isDefault) {
        save(context, ApiService.getInstance().initService(PostService.class).editTitle(AppUtils.getUserToken(), titleId, titleType,
                titleName, invoiceNum, companyAddress, phone, openingBank, bankAccount, mobilePhone, isDefault));
    }

    /**
     * Each call overwrites mSubscription, so only the latest save is held there.
     */
    private void save(Context context, Observable<HttpResultNoData> call) {
        mSubscription = RxManager.getInstance().doSubscribe(call, new RxSubscriber<HttpResultNoData>(true, context) {

            @Override
            protected void _onNext(HttpResultNoData data) {
                // The answer goes to the view unchanged; this presenter never reads its errorCode.
                mView.onSuccess(data);
            }

            @Override
            protected void _onError() {
                mView.onError();
            }
        });
    }
}
