/*
 * Account settings screen that shows the phone number from the "phone" extra and the company of
 * the stored submit account. On load it asks GetSubmitAccountDetailPresenter for the account
 * details with the user token and keeps the answer for later clicks. Its rows open the phone
 * screen in change mode, the password screen with type 1, or the account detail editor filled with
 * company, department and name. An event of type 8 updates the company shown.
 */
package com.alnonor.fapiao.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alnonor.fapiao.R;
import com.alnonor.fapiao.model.AppEvent;
import com.alnonor.fapiao.model.SubmitAccountDetailData;
import com.alnonor.fapiao.presenter.GetSubmitAccountDetailPresenter;
import com.alnonor.fapiao.ui.view.GetSubmitAccountDetailView;
import com.alnonor.fapiao.utils.AppUtils;
import com.alnonor.fapiao.utils.StatusBarUtil;

public class CountAndSettingActivity extends BaseMvpActivity implements GetSubmitAccountDetailView {

    @BindView(R.id.tv_base_title)
    TextView title;
    @BindView(R.id.tv_change_phone)
    TextView changePhone;
    @BindView(R.id.tv_change_submit_account)
    TextView changeSubmitAccount;
    private String phone;
    /**
     * Null until the detail request answers; the account row checks it to choose between filled
     * and empty extras.
     */
    private SubmitAccountDetailData detailData;

    @OnClick({R.id.iv_back, R.id.rl_bind_phone, R.id.rl_password, R.id.rl_submit_account_detail})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_bind_phone://绑定手机号
                Intent intent = new Intent(this, ConnectPhoneActivity.class);
                // Type 1 makes ConnectPhoneActivity run in change mode and fill its field with the
                // number passed along.
                intent.putExtra("type", 1);
                intent.putExtra("phone", phone);
                startActivity(intent);
                break;
            case R.id.rl_password://密码修改界面跳转
                startActivity(new Intent(this, RegisterActivity.class).putExtra("type", 1));
                break;
            case R.id.rl_submit_account_detail:
                if (detailData != null) {
                    Intent intent1 = new Intent(this, AddSubmitAccountDetailActivity.class);
                    intent1.putExtra("company", detailData.getCompany());
                    intent1.putExtra("department", detailData.getDepartment());
                    intent1.putExtra("name", detailData.getName());
                    startActivity(intent1);
                } else {
                    // Before the details arrive, or when they never do, the editor receives three
                    // empty strings rather than missing extras.
                    Intent intent1 = new Intent(this, AddSubmitAccountDetailActivity.class);
                    intent1.putExtra("company", "");
                    intent1.putExtra("department", "");
                    intent1.putExtra("name", "");
                    startActivity(intent1);
                }

                break;
        }
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_count_and_setting;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleColor(R.color.white);
        StatusBarUtil.statusBarLightMode(this);
        title.setText(getString(R.string.account_and_setting));
        // phone must be set by initData before this runs; a missing extra leaves the text empty.
        changePhone.setText(phone);
    }

    @Override
    protected void initData() {
        phone = getIntent().getStringExtra("phone");
    }

    @Override
    protected void fetchData() {
        GetSubmitAccountDetailPresenter presenter = new GetSubmitAccountDetailPresenter(this);
        presenter.getData(this, AppUtils.getUserToken());
        addPresenter(presenter);
    }

    @Override
    public void onSuccess(SubmitAccountDetailData submitAccountDetailData) {
        detailData = submitAccountDetailData;
        // Only the company is displayed; department and name stay in detailData for the editor.
        changeSubmitAccount.setText(submitAccountDetailData.getCompany());
    }

    @Override
    public void onEvent(AppEvent event) {
        if (event.getType() == 8) {
            // Event 8 carries the new company as its params, which must be a String or the cast
            // throws ClassCastException.
            changeSubmitAccount.setText((String) event.getParams());
        }
    }

    @Override
    public void onError() {

    }
}
