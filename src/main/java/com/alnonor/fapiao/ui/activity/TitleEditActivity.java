/*
 * Loads one invoice title by the id passed in the intent and shows an edit form for it. fetchData
 * asks TitleDetailPresenter for the details. onSuccess then picks a company form when the title
 * type is 1 and a personal form otherwise, mounts it in the fragment container, and only then
 * shows the submit label. Tapping submit forwards to whichever form was mounted.
 */
package com.alnonor.fapiao.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alnonor.fapiao.R;
import com.alnonor.fapiao.model.InvoiceTitleDetailData;
import com.alnonor.fapiao.presenter.TitleDetailPresenter;
import com.alnonor.fapiao.ui.fragemnt.CompanyFragment;
import com.alnonor.fapiao.ui.fragemnt.PersonalFragment;
import com.alnonor.fapiao.ui.view.InvoiceTitleView;
import com.alnonor.fapiao.utils.StatusBarUtil;

public class TitleEditActivity extends BaseMvpActivity implements InvoiceTitleView {

    @BindView(R.id.tv_base_title)
    TextView title;
    @BindView(R.id.tv_right)
    TextView right;

    /**
     * Title id from the "data" extra. It is used for the request and is also handed to the mounted
     * form.
     */
    String titleId;

    private CompanyFragment companyFragment;
    private PersonalFragment personalFragment;
    private InvoiceTitleDetailData invoiceTitleDetailData;
    private String isDefault;

    @OnClick(R.id.tv_right)
    void onSubmit() {
        // Until onSuccess runs, no details are loaded and neither form exists, so a tap does
        // nothing.
        if (invoiceTitleDetailData == null)
            return;

        // Uses the same type test as onSuccess, so the fragment called here is the one created
        // there.
        if (invoiceTitleDetailData.getTitleInfo().getTitleType() == 1) {
            companyFragment.submitInfo();
        } else {
            personalFragment.submitInfo();
        }
    }

    @OnClick(R.id.iv_back)
    void onBack() {
        finish();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleColor(R.color.white);
        StatusBarUtil.statusBarLightMode(this);
    }

    @Override
    protected void initData() {
        titleId = getIntent().getStringExtra("data");
        isDefault = getIntent().getStringExtra("isDefault");
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_title_edit;
    }

    @Override
    protected void fetchData() {
        // The presenter reports back to this activity through its InvoiceTitleView methods.
        TitleDetailPresenter titleDetailPresenter = new TitleDetailPresenter(this);
        titleDetailPresenter.getData(this, titleId);
        addPresenter(titleDetailPresenter);
    }

    @Override
    public void onSuccess(InvoiceTitleDetailData data) {
        invoiceTitleDetailData = data;

        // Type 1 selects the company form, and every other value, such as 2, gets the personal
        // form. Either form also receives the title id and the isDefault flag from the intent.
        if (data.getTitleInfo().getTitleType() == 1) {
            title.setText(getString(R.string.edit_company_invoice_title));
            companyFragment = CompanyFragment.newInstance(data, titleId, isDefault);

            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.fragment_edit_title, companyFragment);
            fragmentTransaction.commit();
        } else {
            title.setText(getString(R.string.edit_personal_invoice_title));
            personalFragment = PersonalFragment.newInstance(data, titleId, isDefault);

            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.fragment_edit_title, personalFragment);
            fragmentTransaction.commit();
        }
        // Set only after a form exists, so the submit label appears once there is something to
        // submit.
        right.setText(getString(R.string.submit));
    }

    @Override
    public void onError() {
    }
}
