/*
 * Each submit tap builds a fresh HandCheckPresenter with the five field texts read at that moment
 * and registers it with addPresenter. The answer arrives in onSuccess, which shows the server's
 * message whatever its outcome and posts an app event; onError leaves the screen as it was.
 * Nothing is loaded on opening, as initData and fetchData are empty.
 */
package com.alnonor.fapiao.ui.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alnonor.fapiao.R;
import com.alnonor.fapiao.model.AppEvent;
import com.alnonor.fapiao.model.PostCodeData;
import com.alnonor.fapiao.presenter.HandCheckPresenter;
import com.alnonor.fapiao.ui.view.PostCodeView;
import com.alnonor.fapiao.ui.weiget.toastview.UniversalToast;
import com.alnonor.fapiao.utils.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 手工查验: the invoice's code, number, billing date, amount and check code are typed in and sent
 * for checking; the server's answer is shown on the screen and as a toast.
 */
public class GreatHandWorkActivity extends BaseMvpActivity implements PostCodeView {

    @BindView(R.id.tv_base_title)
    TextView title;
    @BindView(R.id.et_invoice_code)
    EditText invoiceCode;
    @BindView(R.id.et_invoice_num)
    EditText invoiceNum;
    @BindView(R.id.et_billing_date)
    EditText billingDate;
    @BindView(R.id.et_amount)
    EditText amount;
    @BindView(R.id.et_check_code)
    EditText checkCode;
    @BindView(R.id.tv_result)
    TextView result;

    @OnClick({R.id.iv_back, R.id.tv_submit})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                HandCheckPresenter presenter = new HandCheckPresenter(this);
                // The texts go out exactly as typed, empty strings included; no field is checked
                // or formatted here.
                presenter.getCheckData(this, invoiceCode.getText().toString(), invoiceNum.getText().toString(),
                        billingDate.getText().toString(), amount.getText().toString(), checkCode.getText().toString());
                addPresenter(presenter);
                break;
            default:
                break;
        }
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_great_hand_work;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleColor(R.color.white);
        StatusBarUtil.statusBarLightMode(this);
        title.setText(getString(R.string.hand_check));
    }

    @Override
    protected void fetchData() {

    }

    @Override
    public void onSuccess(PostCodeData data) {
        // The message is shown as it comes, whether the check passed or not, in both the result
        // line and a centered toast.
        result.setText(data.getErrorMessage());
        UniversalToast.makeText(this, data.getErrorMessage(), Toast.LENGTH_SHORT, 0).setGravity(Gravity.CENTER, 0, 0).show();
        // The check list reloads on event 3, so the new record shows there.
        EventBus.getDefault().post(new AppEvent(3));
    }

    /**
     * On failure nothing changes, so the typed fields stay for another try.
     */
    @Override
    public void onError() {

    }
}
