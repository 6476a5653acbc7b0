/*
 * Signs the user in either with a phone number plus an SMS code or through WeChat or QQ
 * authorization. Taps on bound views start the work: a phone check, then a GetPassCodePresenter or
 * LogInPresenter request, or a UMShareAPI platform-info request whose result reaches authListener
 * and then a WeixinLogInPresenter or QQLogInPresenter. All login routes report back through
 * onSuccess(UserResisterData), which stores the user data, posts an AppEvent, opens MainActivity,
 * clears both third-party authorizations and finishes. The isLogin flag is shared between the tap
 * handlers, onSuccess and authListener, and keeps a finished login from being started again.
 */
package com.alnonor.fapiao.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alnonor.fapiao.R;
import com.alnonor.fapiao.model.AppEvent;
import com.alnonor.fapiao.model.HttpResultNoData;
import com.alnonor.fapiao.model.UserResisterData;
import com.alnonor.fapiao.presenter.GetPassCodePresenter;
import com.alnonor.fapiao.presenter.LogInPresenter;
import com.alnonor.fapiao.presenter.QQLogInPresenter;
import com.alnonor.fapiao.presenter.WeixinLogInPresenter;
import com.alnonor.fapiao.ui.view.GetPassCodeView;
import com.alnonor.fapiao.ui.view.LoginView;
import com.alnonor.fapiao.ui.weiget.CustomLoadingDialog;
import com.alnonor.fapiao.ui.weiget.EditTextWithDel;
import com.alnonor.fapiao.ui.weiget.SoftKeyboardStateHelper;
import com.alnonor.fapiao.ui.weiget.toastview.UniversalToast;
import com.alnonor.fapiao.utils.AppUtils;
import com.alnonor.fapiao.utils.StatusBarUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.SocializeUtils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class UserLoginActivity extends BaseMvpActivity implements GetPassCodeView, LoginView {
    @BindView(R.id.tv_login_title)
    TextView loginTitle;
    @BindView(R.id.et_mobil_phone)
    EditTextWithDel phone;
    @BindView(R.id.tv_register)
    TextView title;
    @BindView(R.id.et_identifying_code)
    EditTextWithDel identifyingCode;
    @BindView(R.id.tv_identifying_code)
    TextView identifyingCodeBtn;
    @BindView(R.id.tv_right)
    TextView right;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.tv_password_login)
    TextView passwordLogin;
    @BindView(R.id.tv_submit)
    TextView submit;
    @BindView(R.id.iv_wx)
    ImageView WXlogin;
    @BindView(R.id.iv_qq)
    ImageView QQlogin;
    /**
     * Loading dialog that authListener shows in onStart and closes in its other callbacks; it is
     * created in initView, so a third-party login must not start before initView has run.
     */
    private ProgressDialog dialog;
    /**
     * False while a third-party login may still be started from authListener.onComplete; onSuccess
     * sets it to true before it calls deleteOauth with the same listener.
     */
    private boolean isLogin = false;

    /**
     * Permission results are ignored by this screen.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    protected void fetchData() {

    }


    @OnClick(R.id.tv_identifying_code)
    void onIdentifyingCode() {
        // The phone number is checked before any code is requested; an invalid number only shows a
        // centered toast and sends nothing.
        if (!AppUtils.isTelPhoneNumber(phone.getText().toString())) {
            UniversalToast.makeText(UserLoginActivity.this, getResources().getString(R.string.phone), Toast.LENGTH_SHORT, 0).setGravity(Gravity.CENTER, 0, 0).show();
        } else {
            AppUtils.initPasscodeView(identifyingCodeBtn, this, R.string.passcode_text_hint);
            // Each tap makes a new presenter, starts its request at once and then registers it
            // with addPresenter.
            GetPassCodePresenter getPassCodePresenter = new GetPassCodePresenter(this);
            getPassCodePresenter.getPassCode(this, phone.getText().toString(), "2");
            addPresenter(getPassCodePresenter);
        }
    }

    @OnClick(R.id.tv_right)
    void onRight() {
        startActivity(new Intent(this, RegisterActivity.class));
    }

    @OnClick(R.id.tv_password_login)
    void onPasswordLogin() {
        startActivity(new Intent(this, PasswordLoginActivity.class));
    }

    @OnClick(R.id.tv_submit)
    void onSubmit() {
        // Checks run in order: phone format first, then the code. Only an exactly empty code is
        // rejected, so a code of " " still reaches the presenter.
        if (!AppUtils.isTelPhoneNumber(phone.getText().toString())) {
            UniversalToast.makeText(UserLoginActivity.this, getResources().getString(R.string.phone), Toast.LENGTH_SHORT, 0).setGravity(Gravity.CENTER, 0, 0).show();
        } else if ("".equals(identifyingCode.getText().toString())) {
            UniversalToast.makeText(UserLoginActivity.this, getResources().getString(R.string.phone_code), Toast.LENGTH_SHORT, 0).setGravity(Gravity.CENTER, 0, 0).show();
        } else {
            LogInPresenter loginPresenter = new LogInPresenter(this);
            // The empty string fills the password argument, since this route signs in with the SMS
            // code instead.
            loginPresenter.getData(this, "2", phone.getText().toString(), "", identifyingCode.getText().toString());
            addPresenter(loginPresenter);
        }
    }

    @OnClick(R.id.iv_wx)
    void onWXLogin() {
        // Reset so that the coming onComplete for this platform is acted on rather than skipped.
        isLogin = false;
        // authListener's onStart shows the dialog; onComplete, onError or onCancel then closes it.
        UMShareAPI.get(mContext).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
    }

    @OnClick(R.id.iv_qq)
    void onQQlogin() {
        isLogin = false;
        UMShareAPI.get(mContext).getPlatformInfo(UserLoginActivity.this, SHARE_MEDIA.QQ, authListener);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_user_login;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onError() {

    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.statusBarLightMode(this);
        titleColor(R.color.white);
        // The underline view1 turns colorPrimary while the phone field has focus and
        // line_color_black when it loses focus; view2 does the same for the code field below.
        phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    view1.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                } else {
                    view1.setBackgroundColor(getResources().getColor(R.color.line_color_black));
                }
            }
        });
        identifyingCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    view2.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                } else {
                    view2.setBackgroundColor(getResources().getColor(R.color.line_color_black));
                }
            }
        });
        // The activity_login root is watched for the soft keyboard; while it is open the big
        // loginTitle is hidden and the login text is shown in the small title instead.
        setListenerFotEditText(findViewById(R.id.activity_login));
        dialog = new CustomLoadingDialog(this, R.style.CustomLoadingDialog);
    }


    /**
     * When the keyboard opens, loginTitle is hidden and title shows the login string; when it
     * closes, loginTitle comes back and title is emptied.
     */
    private void setListenerFotEditText(View root) {
        SoftKeyboardStateHelper helper = new SoftKeyboardStateHelper(root);
        helper.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                loginTitle.setVisibility(View.GONE);
                title.setText(getString(R.string.login));
            }

            @Override
            public void onSoftKeyboardClosed() {
                loginTitle.setVisibility(View.VISIBLE);
                title.setText("");
            }
        });
    }

    @Override
    public void onSuccess(UserResisterData loginData) {
        // The user data is stored before the AppEvent (code 1, carrying loginData) is posted, and
        // both happen before MainActivity is started.
        AppUtils.setUserToken(loginData.getUserId());
        AppUtils.setUserId(loginData.getUserId());
        EventBus.getDefault().post(new AppEvent(1, loginData));
        startActivity(new Intent(this, MainActivity.class));
        UniversalToast.makeText(this, getString(R.string.login_succeed), Toast.LENGTH_SHORT, 0).setGravity(Gravity.CENTER, 0, 0).show();
        // Must be set before the deleteOauth calls. They use authListener, and with isLogin true
        // its onComplete will not start another login.
        isLogin = true;
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, authListener);
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.QQ, authListener);
        // Finishing takes this screen off the back stack, so back from MainActivity does not
        // return here.
        finish();
    }

    /**
     * Shared by getPlatformInfo and deleteOauth. Each callback closes the dialog; errors and
     * cancels also show a toast.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            SocializeUtils.safeShowDialog(dialog);
        }

        // Third-party auth finished: log in with the WeChat unionid or the QQ uid
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            SocializeUtils.safeCloseDialog(dialog);
            // Any platform other than WEIXIN takes the QQ branch. A key missing from data gives
            // null, and that null is passed on unchanged.
            if (platform == SHARE_MEDIA.WEIXIN) {
                if (!isLogin) {
                    String unionId = data.get("unionid");
                    AppUtils.setNickname(data.get("name"));
                    AppUtils.setIconUrl(data.get("iconurl"));
                    WeixinLogInPresenter loginPresenter = new WeixinLogInPresenter(UserLoginActivity.this);
                    loginPresenter.getData(UserLoginActivity.this, "2", "2", unionId, data.get("access_token"));
                    addPresenter(loginPresenter);
                }
            } else {
                if (!isLogin) {
                    String unionId = data.get("uid");
                    AppUtils.setNickname(data.get("name"));
                    AppUtils.setIconUrl(data.get("iconurl"));
                    QQLogInPresenter loginPresenter = new QQLogInPresenter(UserLoginActivity.this);
                    loginPresenter.getData(UserLoginActivity.this, "2", "3", unionId, data.get("access_token"));
                    addPresenter(loginPresenter);
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            SocializeUtils.safeCloseDialog(dialog);
            // The failed string is formatted with the throwable's message, which may be null.
            UniversalToast.makeText(UserLoginActivity.this, getString(R.string.failed, t.getMessage()), Toast.LENGTH_SHORT, 0).setGravity(Gravity.CENTER, 0, 0).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            SocializeUtils.safeCloseDialog(dialog);
            UniversalToast.makeText(UserLoginActivity.this, getString(R.string.canceled), Toast.LENGTH_SHORT, 0).setGravity(Gravity.CENTER, 0, 0).show();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded to UMShareAPI so that authorization flows that return through an activity
        // result can reach authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the UMShareAPI resources after the activity's own teardown.
        UMShareAPI.get(this).release();
    }

    /**
     * Shows the message carried by a result that has no data as a centered toast; it does not
     * navigate or change isLogin.
     */
    @Override
    public void onSuccess(HttpResultNoData data) {
        UniversalToast.makeText(this, data.getErrorMessage(), Toast.LENGTH_SHORT, 0).setGravity(Gravity.CENTER, 0, 0).show();
    }
}
