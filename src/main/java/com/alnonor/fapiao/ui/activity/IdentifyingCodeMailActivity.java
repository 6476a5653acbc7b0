/*
 * The address comes from the intent in initData and is shown in the sentence that initView
 * formats, so initData must run first. Submit checks only that the code field is not empty, then
 * sends the user token, the address and the code through BindMailPresenter. The reply's message is
 * always toasted; only error code 0 counts as bound and closes both this screen and
 * ConnectMailboxActivity, while any other code leaves the screen open for another try.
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
import com.alnonor.fapiao.model.BindPhoneData;
import com.alnonor.fapiao.presenter.BindMailPresenter;
import com.alnonor.fapiao.ui.view.BindPhoneView;
import com.alnonor.fapiao.ui.weiget.toastview.UniversalToast;
import com.alnonor.fapiao.utils.AppUtils;
import com.alnonor.fapiao.utils.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Takes the code mailed to the address in the extra "mail" and binds that mailbox. On success it
 * posts AppEvent(7), which reloads BindMailboxActivity, and closes the mail screens.
 */
public class IdentifyingCodeMailActivity extends BaseMvpActivity implements BindPhoneView {

    @BindView(R.id.tv_base_title)
    TextView title;
    @BindView(R.id.tv_mail)
    TextView mailView;
    @BindView(R.id.et_identifying_code)
    EditText identifyingCode;

    private String mail;

    @OnClick({R.id.iv_back, R.id.tv_submit})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                // Only an empty string is rejected; a code made of spaces passes and is sent as
                // typed.
                if (identifyingCode.getText().toString().equals("")) {
                    UniversalToast.makeText(this, getString(R.string.phone_code), Toast.LENGTH_SHORT, 0).setGravity(Gravity.CENTER, 0, 0).show();
                    return;
                }
                BindMailPresenter presenter = new BindMailPresenter(this);
                presenter.bindMail(this, AppUtils.getUserToken(), mail, identifyingCode.getText().toString());
                addPresenter(presenter);
                break;
            default:
                break;
        }
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_identifying_code_mail;
    }

    @Override
    protected void initData() {
        mail = getIntent().getStringExtra("mail");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleColor(R.color.white);
        StatusBarUtil.statusBarLightMode(this);
        title.setText(getString(R.string.add_connect_mail));
        mailView.setText(getString(R.string.mail_code_sent, mail));
    }

    @Override
    protected void fetchData() {

    }

    @Override
    public void onSuccess(BindPhoneData data) {
        UniversalToast.makeText(this, data.getErrorMessage(), Toast.LENGTH_SHORT, 0).setGravity(Gravity.CENTER, 0, 0).show();
        if (data.getErrorCode() == 0) {
            EventBus.getDefault().post(new AppEvent(7));
            // instance may be null when ConnectMailboxActivity is no longer alive, so it is
            // checked before being finished.
            if (ConnectMailboxActivity.instance != null) {
                ConnectMailboxActivity.instance.finish();
            }
            finish();
        }
    }

    @Override
    public void onError() {

    }
}
