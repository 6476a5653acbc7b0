package com.alnonor.fapiao.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alnonor.fapiao.R;
import com.alnonor.fapiao.model.ToGetWXInvoiceDeta;
import com.alnonor.fapiao.model.WeiXinTokenData;
import com.alnonor.fapiao.presenter.GetChosenInvoicesPresenter;
import com.alnonor.fapiao.presenter.GetInvoiceAccessTokenPresenter;
import com.alnonor.fapiao.ui.view.GetChosenInvoicesView;
import com.alnonor.fapiao.ui.view.GetInvoiceAccessTokenView;
import com.alnonor.fapiao.utils.AppUtils;
import com.alnonor.fapiao.utils.StatusBarUtil;

/**
 * 微信卡包: gets the WeChat access token, keeps it for the card-invoice calls, gets the invoices the
 * user chose in the card package and hands them to PostWXCardToUsActivity.
 */
public class GetWeiXinCardActivity extends BaseMvpActivity implements GetInvoiceAccessTokenView, GetChosenInvoicesView {

    @BindView(R.id.tv_base_title)
    TextView title;

    @OnClick(R.id.iv_back)
    void onBack() {
        finish();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_get_wei_xin_card;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleColor(R.color.white);
        StatusBarUtil.statusBarLightMode(this);
        title.setText(getString(R.string.wx_card));
    }

    @Override
    protected void fetchData() {
        GetInvoiceAccessTokenPresenter presenter = new GetInvoiceAccessTokenPresenter(this);
        presenter.getAccessToken(this);
        addPresenter(presenter);
    }

    @Override
    public void onSuccess(WeiXinTokenData weiXinTokenDatas) {
        // GetWXInvoiceDetailPresenter reads the token back through AppUtils.getAccessToken().
        AppUtils.setAccessToken(weiXinTokenDatas.getAccess_token());
        GetChosenInvoicesPresenter presenter = new GetChosenInvoicesPresenter(this);
        // The user's WeChat id is the app's user id, which is also the token.
        presenter.getChosenInvoices(this, weiXinTokenDatas.getAccess_token(), AppUtils.getUserToken());
        addPresenter(presenter);
    }

    @Override
    public void onSuccess(ToGetWXInvoiceDeta chosenInvoices) {
        Intent intent = new Intent(this, PostWXCardToUsActivity.class);
        intent.putExtra("data", chosenInvoices);
        startActivity(intent);
        finish();
    }

    @Override
    public void onError() {
        finish();
    }
}
