/*
 * Collects an email address to link to the account and starts verification by mail. Both the code
 * button and the submit button send the address and the stored user token through a
 * GetMailCodePresenter. The reply arrives in onSuccess(HttpResultNoData), which shows the server's
 * message. When the error code is 0, it opens IdentifyingCodeMailActivity with the address and
 * closes this screen. initView also stores the activity in the static field instance.
 */
package com.alnonor.fapiao.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alnonor.fapiao.R;
import com.alnonor.fapiao.model.BindPhoneData;
import com.alnonor.fapiao.model.HttpResultNoData;
import com.alnonor.fapiao.presenter.GetMailCodePresenter;
import com.alnonor.fapiao.ui.view.BindPhoneView;
import com.alnonor.fapiao.ui.view.GetPassCodeView;
import com.alnonor.fapiao.ui.weiget.EditTextWithDel;
import com.alnonor.fapiao.ui.weiget.toastview.UniversalToast;
import com.alnonor.fapiao.utils.AppUtils;
import com.alnonor.fapiao.utils.StatusBarUtil;

public class ConnectMailboxActivity extends BaseMvpActivity implements BindPhoneView, GetPassCodeView {

    @BindView(R.id.et_mobil_phone)
    EditTextWithDel mailbox;
    @BindView(R.id.et_identifying_code)
    EditText identifyingCode;
    @BindView(R.id.tv_identifying_code)
    TextView identifyingCodeBtn;
    @BindView(R.id.ll_login_view)
    LinearLayout loginView;
    @BindView(R.id.tv_base_title)
    TextView title;
    public static ConnectMailboxActivity instance;
    /** The address the last code request was sent to. */
    private String mail;


    @Override
    protected int initLayoutId() {
        return R.layout.activity_connect_mailbox;
    }

    @OnClick({R.id.iv_back, R.id.tv_identifying_code, R.id.tv_submit})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_identifying_code:
                // Runs before any check on the address, so this path sends the request even when
                // the field is empty, unlike submit.
                AppUtils.initPasscodeView(identifyingCodeBtn, this, R.string.passcode_text_hint);
                GetMailCodePresenter passCodePresenter = new GetMailCodePresenter(this);
                passCodePresenter.getMailCode(this,AppUtils.getUserToken(),mail = mailbox.getText().toString());
                addPresenter(passCodePresenter);
                break;
            case R.id.tv_submit:
                // An empty field stops here with a toast. Any other text, even plain spaces, is
                // sent exactly as typed.
                if (mailbox.getText().toString().equals("")){
                    UniversalToast.makeText(this, getResources().getString(R.string.mail), Toast.LENGTH_SHORT, 0).setGravity(Gravity.CENTER, 0, 0).show();
                    return;
                }
                GetMailCodePresenter bindMailBoxPresenter = new GetMailCodePresenter(this);
                bindMailBoxPresenter.getMailCode(this,AppUtils.getUserToken(),mail = mailbox.getText().toString());
                addPresenter(bindMailBoxPresenter);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleColor(R.color.white);
        StatusBarUtil.statusBarLightMode(this);
        instance = this;
        title.setText(getString(R.string.add_connect_mail));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void fetchData() {

    }

    @Override
    public void onSuccess(HttpResultNoData data) {
        UniversalToast.makeText(this, data.getErrorMessage(), Toast.LENGTH_SHORT, 0).setGravity(Gravity.CENTER, 0, 0).show();
        // Error code 0 is the only success path. For any other code only the toast appears and the
        // user stays on this screen.
        if (data.getErrorCode() == 0){
            Intent intent = new Intent(this, IdentifyingCodeMailActivity.class);
            // The address the code was sent to, even if the field changed while the reply was on
            // its way.
            intent.putExtra("mail",mail);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onError() {

    }

    @Override
    public void onSuccess(BindPhoneData data) {
        UniversalToast.makeText(this, data.getErrorMessage(), Toast.LENGTH_SHORT, 0).setGravity(Gravity.CENTER, 0, 0).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }

}
