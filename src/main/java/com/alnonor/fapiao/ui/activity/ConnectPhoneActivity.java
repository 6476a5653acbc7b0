/*
 * Screen that links a phone number to the logged-in account, or replaces the linked number, chosen
 * by the "type" extra read in initData: 0 binds, any other value changes the number. The code
 * button checks the number format, starts the countdown on the button and requests an SMS code
 * with kind "3". Submit sends the number, the typed code and the stored user token through
 * BindPhonePresenter. Results come back through the view callbacks, where the changing flag
 * separates the code answer from the change answer. A finished change clears the stored login,
 * sends a quit request and opens the login screen once that request is answered.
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
import com.alnonor.fapiao.model.AppEvent;
import com.alnonor.fapiao.model.BindPhoneData;
import com.alnonor.fapiao.model.HttpResultNoData;
import com.alnonor.fapiao.model.QuitData;
import com.alnonor.fapiao.presenter.BindPhonePresenter;
import com.alnonor.fapiao.presenter.GetPassCodePresenter;
import com.alnonor.fapiao.presenter.QuitPresenter;
import com.alnonor.fapiao.ui.view.BindPhoneView;
import com.alnonor.fapiao.ui.view.GetPassCodeView;
import com.alnonor.fapiao.ui.view.QuitView;
import com.alnonor.fapiao.ui.weiget.toastview.UniversalToast;
import com.alnonor.fapiao.utils.AppUtils;
import com.alnonor.fapiao.utils.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements three view contracts so that one activity receives the answers of the bind, code and
 * quit presenters; every presenter created here is passed to addPresenter after its request
 * starts.
 */
public class ConnectPhoneActivity extends BaseMvpActivity implements BindPhoneView, GetPassCodeView, QuitView {

    @BindView(R.id.tv_base_title)
    TextView title;
    @BindView(R.id.et_mobil_phone)
    EditText mobilPhone;
    @BindView(R.id.et_identifying_code)
    EditText identifyingCode;
    @BindView(R.id.tv_identifying_code)
    TextView identifyingCodeBtn;
    @BindView(R.id.ll_login_view)
    LinearLayout loginView;

    /**
     * Mode from the "type" extra: 0, which is also the default when the extra is missing, means
     * first binding, and any other value means changing the number.
     */
    private int type;
    /**
     * Current number from the "phone" extra; it is null when the extra is absent, and setText then
     * shows an empty field.
     */
    private String phoneNum;
    /**
     * Set when a change request is sent, so that only its result, not the SMS-code result that
     * reaches the same callback, logs the user out.
     */
    private boolean changing;

    @OnClick({R.id.iv_back, R.id.tv_identifying_code, R.id.tv_submit})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_identifying_code:
                // Both buttons check only the number format with AppUtils.isTelPhoneNumber; the
                // typed code is sent as it is, even when empty.
                if (AppUtils.isTelPhoneNumber(mobilPhone.getText().toString())) {
                    AppUtils.initPasscodeView(identifyingCodeBtn, this, R.string.passcode_text_hint);
                    // Cleared before the request so that a code answer arriving after an earlier
                    // change attempt is not taken for a change result.
                    changing = false;
                    GetPassCodePresenter getPassCodePresenter = new GetPassCodePresenter(this);
                    getPassCodePresenter.getPassCode(this, mobilPhone.getText().toString(), "3");
                    addPresenter(getPassCodePresenter);
                } else {
                    UniversalToast.makeText(this, getResources().getString(R.string.phone), Toast.LENGTH_SHORT, 0).setGravity(Gravity.CENTER, 0, 0).show();
                }
                break;
            case R.id.tv_submit:
                if (AppUtils.isTelPhoneNumber(mobilPhone.getText().toString())) {
                    BindPhonePresenter bindPhonePresenter = new BindPhonePresenter(this);
                    if (type == 0) {//绑定
                        bindPhonePresenter.bindPhone(this, AppUtils.getUserToken(), mobilPhone.getText().toString(), identifyingCode.getText().toString());
                    } else {//更换手机号
                        // Set before the call so that the answer, whenever it arrives, goes to the
                        // logout branch of onSuccess.
                        changing = true;
                        bindPhonePresenter.changeBindpPhone(this, AppUtils.getUserToken(), mobilPhone.getText().toString(), identifyingCode.getText().toString());
                    }
                    addPresenter(bindPhonePresenter);
                } else {
                    UniversalToast.makeText(this, getResources().getString(R.string.phone), Toast.LENGTH_SHORT, 0).setGravity(Gravity.CENTER, 0, 0).show();
                }
                break;
        }
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_connect_phone;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleColor(R.color.white);
        StatusBarUtil.statusBarLightMode(this);
        if (type == 0) {
            title.setText(getString(R.string.add_connect_phone));
        } else {
            title.setText(getString(R.string.change_bind_phone));
            // In change mode the field starts with the number from the "phone" extra and stays
            // editable, so the code goes to the new number the user types.
            mobilPhone.setText(phoneNum);
        }
    }

    @Override
    protected void initData() {
        // initView reads type and phoneNum, so both must be set here before it runs.
        type = getIntent().getIntExtra("type", 0);
        phoneNum = getIntent().getStringExtra("phone");
    }

    @Override
    protected void fetchData() {

    }

    /**
     * The no-data result ends the bind flow differently per type: bind and the code request only
     * show the server message, the change result logs the user out.
     */
    @Override
    public void onSuccess(HttpResultNoData data) {
        // With type 0 every no-data answer is only shown; with any other type, only an answer that
        // arrives while changing is true logs out.
        if (type == 0 || !changing) {
            UniversalToast.makeText(this, data.getErrorMessage(), Toast.LENGTH_SHORT, 0).setGravity(Gravity.CENTER, 0, 0).show();
        } else {
            // The token is read before token and user id are cleared, so the quit request carries it.
            String token = AppUtils.getUserToken();
            AppUtils.removeToken();
            AppUtils.removeUserId();
            QuitPresenter quitPresenter = new QuitPresenter(this);
            quitPresenter.getData(this, token);
            addPresenter(quitPresenter);
            EventBus.getDefault().post(new AppEvent(2));
        }
    }

    @Override
    public void onSuccess(BindPhoneData data) {
        UniversalToast.makeText(this, data.getErrorMessage(), Toast.LENGTH_SHORT, 0).setGravity(Gravity.CENTER, 0, 0).show();
        // Event 6 is posted before finish() so that subscribers hear of the successful bind while
        // this screen closes.
        EventBus.getDefault().post(new AppEvent(6));
        finish();
    }

    @Override
    public void onSuccess(QuitData data) {
        // The login screen opens only after the server answers the quit request; this activity
        // does not finish itself here.
        startActivity(new Intent(this, UserLoginActivity.class));
    }

    @Override
    public void onError() {

    }
}
