/*
 * Form for a user's company, department and name. initData reads the three values from the intent,
 * initView pre-fills the fields, and tapping tv_submit checks that none is empty before a
 * PostSubmitAccountDetailPresenter sends them with the user token. The presenter reports back
 * through onSuccess or onError of PostSubmitAccountDetailView. On success a toast shows the server
 * message, an AppEvent of type 8 carrying the company text is posted on EventBus, and the screen
 * closes.
 */
package com.alnonor.fapiao.ui.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alnonor.fapiao.R;
import com.alnonor.fapiao.model.AppEvent;
import com.alnonor.fapiao.model.HttpResultNoData;
import com.alnonor.fapiao.presenter.PostSubmitAccountDetailPresenter;
import com.alnonor.fapiao.ui.view.PostSubmitAccountDetailView;
import com.alnonor.fapiao.ui.weiget.BanEmojiEdittext;
import com.alnonor.fapiao.ui.weiget.toastview.UniversalToast;
import com.alnonor.fapiao.utils.AppUtils;
import com.alnonor.fapiao.utils.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 编辑基础信息提交数据
 */
public class AddSubmitAccountDetailActivity extends BaseMvpActivity implements PostSubmitAccountDetailView {

    @BindView(R.id.tv_base_title)
    TextView title;
    @BindView(R.id.et_company)
    BanEmojiEdittext company;
    @BindView(R.id.et_department)
    BanEmojiEdittext department;
    @BindView(R.id.et_name)
    BanEmojiEdittext name;

    /**
     * Initial values from the "company", "department" and "name" extras, set in initData, which
     * the base onCreate runs before initView.
     */
    private String departmentData,companyData,nameData;


    @OnClick({R.id.iv_back, R.id.tv_submit})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_submit:

                // The checks run in company, department, name order and stop at the first empty
                // field, so only one toast appears. For example, a filled company with an empty
                // department shows edit_department_name.
                if ("".equals(company.getText().toString())) {
                    Toast.makeText(this,getString(R.string.edit_company_name),Toast.LENGTH_SHORT).show();
                    return;
                }

                if ("".equals(department.getText().toString())) {
                    Toast.makeText(this,getString(R.string.edit_department_name),Toast.LENGTH_SHORT).show();
                    return;
                }

                if ("".equals(name.getText().toString())) {
                    Toast.makeText(this,getString(R.string.edit_name),Toast.LENGTH_SHORT).show();
                    return;
                }

                PostSubmitAccountDetailPresenter presenter = new PostSubmitAccountDetailPresenter(
                        this
                );
                // The arguments go in the order token, name, company, department, which differs
                // from the order the fields are validated in.
                presenter.getData(this, AppUtils.getUserToken(),
                        name.getText().toString(),
                        company.getText().toString(),
                        department.getText().toString()
                );
                // Registered so the base class detaches it in onDestroy; each submit tap creates
                // and registers a new presenter.
                addPresenter(presenter);


                break;
        }
    }


    @Override
    protected void fetchData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleColor(R.color.white);
        StatusBarUtil.statusBarLightMode(this);

        title.setText(getString(R.string.base_info));
        // Pre-fills only when all three values are non-empty. setSelection then moves the cursor
        // to the end of each text, for example index 4 for a four-character company.
        if (!companyData.equals("") && !departmentData.equals("") && !nameData.equals("")) {
            company.setText(companyData);
            company.setSelection(companyData.length());
            department.setText(departmentData);
            department.setSelection(departmentData.length());
            name.setText(nameData);
            name.setSelection(nameData.length());
        }

    }

    @Override
    protected void initData() {
        companyData = getIntent().getStringExtra("company");
        departmentData = getIntent().getStringExtra("department");
        nameData = getIntent().getStringExtra("name");
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_add_submit_account_detail;
    }

    @Override
    public void onError() {

    }

    @Override
    public void onSuccess(HttpResultNoData data) {
        UniversalToast.makeText(this, data.getErrorMessage(), Toast.LENGTH_SHORT, 0)
                .setGravity(Gravity.CENTER, 0, 0).show();
        // The company field is read when the success arrives, not when the request was sent.
        EventBus.getDefault().post(new AppEvent(8, company.getText().toString()));
        finish();
    }
}
