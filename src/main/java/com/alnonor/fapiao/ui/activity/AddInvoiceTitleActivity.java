/*
 * Both form fragments are created and added to the same container once in initView, with the
 * personal one hidden and the company radio button checked to match. Tab taps only swap
 * visibility, so each fragment keeps its typed input while the other is shown. Submitting reads
 * the radio state at tap time to decide whose submitInfo runs. Nothing is loaded from the server
 * here, as initData and fetchData are empty.
 */
package com.alnonor.fapiao.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alnonor.fapiao.R;
import com.alnonor.fapiao.model.InvoiceTitleDetailData;
import com.alnonor.fapiao.ui.fragemnt.CompanyFragment;
import com.alnonor.fapiao.ui.fragemnt.PersonalFragment;
import com.alnonor.fapiao.utils.StatusBarUtil;

/**
 * 添加发票抬头: a company tab and a personal tab, each holding its form fragment; the title bar's
 * right text submits the form of the tab shown.
 */
public class AddInvoiceTitleActivity extends BaseMvpActivity {

    @BindView(R.id.ll_add_title)
    LinearLayout addTitleLayout;
    @BindView(R.id.content)
    FrameLayout mContent;
    @BindView(R.id.rb_company)
    RadioButton mCompany;
    @BindView(R.id.rb_personal)
    RadioButton mPersonal;
    @BindView(R.id.rg_tab)
    RadioGroup radioGroup;
    @BindView(R.id.tv_base_title)
    TextView title;
    @BindView(R.id.tv_right)
    TextView right;

    private CompanyFragment companyFragment;
    private PersonalFragment personalFragment;

    @OnClick(R.id.rb_company)
    void onCompany() {
        // Showing one and hiding the other in a single transaction leaves one form visible; commit
        // applies it asynchronously, not before this method returns.
        getSupportFragmentManager().beginTransaction().show(companyFragment).hide(personalFragment).commit();
    }

    @OnClick(R.id.rb_personal)
    void onPersonal() {
        getSupportFragmentManager().beginTransaction().show(personalFragment).hide(companyFragment).commit();
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // Only two buttons share the group, so any state other than the company button
                // being checked routes the submit to the personal form.
                if (mCompany.isChecked()) {
                    companyFragment.submitInfo();
                } else {
                    personalFragment.submitInfo();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_add_invoice_title;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleColor(R.color.white);
        StatusBarUtil.statusBarLightMode(this);
        title.setText(getString(R.string.add_invoice_title));
        right.setText(getString(R.string.submit));
        // A new title: no title id, an empty detail (the personal form reads its titleInfo) and
        // not the default.
        companyFragment = CompanyFragment.newInstance(new InvoiceTitleDetailData(), "", "0");
        personalFragment = PersonalFragment.newInstance(new InvoiceTitleDetailData(), "", "0");
        // Adding both fragments up front, rather than replacing one with the other, is what lets
        // the tab handlers just show and hide.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.content, companyFragment)
                .add(R.id.content, personalFragment)
                .hide(personalFragment)
                .commit();
        // setChecked fires no OnClick handler, so this only syncs the tab indicator with the
        // company fragment that is already showing.
        mCompany.setChecked(true);
    }

    @Override
    protected void fetchData() {

    }
}
