/*
 * Login screen that offers phone-and-password login and QQ or WeChat login. The submit button
 * checks the phone number and then the password before handing them to LogInPresenter. The QQ and
 * WeChat icons ask UMShareAPI for the user's platform info, and the shared authListener turns the
 * returned id and token into a call to QQLogInPresenter or WeixinLogInPresenter. Every presenter
 * ends in onSuccess or in onError. onSuccess stores the user data, posts an event, opens
 * MainActivity and clears both platform authorizations; onError flashes a timed error dialog. The
 * isLogin flag keeps those authorization clears from starting another login, and two timestamps
 * link the focus listeners to the keyboard listener that hides or restores the large title.
 */
package com.alnonor.fapiao.ui.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alnonor.fapiao.R;
import com.alnonor.fapiao.model.AppEvent;
import com.alnonor.fapiao.model.UserResisterData;
import com.alnonor.fapiao.presenter.LogInPresenter;
import com.alnonor.fapiao.presenter.QQLogInPresenter;
import com.alnonor.fapiao.presenter.WeixinLogInPresenter;
import com.alnonor.fapiao.ui.view.LoginView;
import com.alnonor.fapiao.ui.weiget.CustomLoadingDialog;
import com.alnonor.fapiao.ui.weiget.EditTextWithDel;
import com.alnonor.fapiao.ui.weiget.SoftKeyboardStateHelper;
import com.alnonor.fapiao.ui.weiget.toastview.UniversalToast;
import com.alnonor.fapiao.utils.AppUtils;
import com.alnonor.fapiao.utils.DensityUtil;
import com.alnonor.fapiao.utils.StatusBarUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.SocializeUtils;

import java.util.Date;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class PasswordLoginActivity extends BaseMvpActivity implements LoginView {
    @BindView(R.id.tv_login_title)
    TextView loginTitle;
    @BindView(R.id.et_mobil_phone)
    EditTextWithDel phone;
    @BindView(R.id.tv_register)
    TextView title;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.et_password)
    EditTextWithDel password;
    @BindView(R.id.cb_password)
    CheckBox passwordCheckBox;
    private ProgressDialog dialog;
    /**
     * False while a platform login may still be started; onSuccess sets it true so that later
     * authListener completions are ignored.
     */
    private boolean isLogin = false;

    @OnClick({R.id.tv_right, R.id.tv_forget_password, R.id.tv_submit, R.id.tv_passcode_login, R.id.iv_wx, R.id.iv_qq})
    void onClick(View view) {
        // Clicks arrive here through the view binding, for the six ids listed in the annotation.
        switch (view.getId()) {
            case R.id.tv_right:
                Intent intent = new Intent(this, RegisterActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
                break;
            case R.id.tv_forget_password:
                Intent intent1 = new Intent(this, RegisterActivity.class);
                intent1.putExtra("type", 2);
                startActivity(intent1);
                break;
            case R.id.tv_passcode_login:
                Intent intent2 = new Intent(this, UserLoginActivity.class);
                startActivity(intent2);
                break;
            case R.id.tv_submit:
                // The phone is checked before the password and only one toast is shown per tap;
                // the presenter is created only when both checks pass.
                if (!AppUtils.isTelPhoneNumber(phone.getText().toString())) {
                    UniversalToast.makeText(this, getResources().getString(R.string.phone), Toast.LENGTH_SHORT, 0).setGravity(Gravity.CENTER, 0, 0).show();
                } else if (!AppUtils.isPassword(password.getText().toString())) {
                    UniversalToast.makeText(this, getResources().getString(R.string.password), Toast.LENGTH_SHORT, 0).setGravity(Gravity.CENTER, 0, 0).show();
                } else {
                    LogInPresenter presenter = new LogInPresenter(this);
                    presenter.getData(this, "1", phone.getText().toString(), password.getText().toString(), "");
                    addPresenter(presenter);
                }
                break;
            case R.id.iv_qq:
                // Reset so that the coming onComplete for this platform goes on to log in.
                isLogin = false;
                UMShareAPI.get(mContext).getPlatformInfo(PasswordLoginActivity.this, SHARE_MEDIA.QQ, authListener);
                break;
            case R.id.iv_wx:
                isLogin = false;
                UMShareAPI.get(mContext).getPlatformInfo(PasswordLoginActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                break;

        }
    }

    @Override
    protected void fetchData() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_password_login;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtil.statusBarLightMode(this);
        titleColor(R.color.white);
        phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    // Focusing a field clears both timestamps, so the next keyboard opening counts
                    // as the first one.
                    prelongTim = 0;
                    curTime = 0;
                    view1.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                } else {
                    view1.setBackgroundColor(getResources().getColor(R.color.line_color_black));
                }
            }
        });
        password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    prelongTim = 0;
                    curTime = 0;
                    view2.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                } else {
                    view2.setBackgroundColor(getResources().getColor(R.color.line_color_black));
                }
            }
        });

        // When checked, the password shows as plain text; when unchecked, it is masked again.
        passwordCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                if (isCheck)
                    password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                else
                    password.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        });
        // Watches the root layout for keyboard changes, which toggle the titles.
        setListenerFotEditText(findViewById(R.id.activity_login));
        // Shared with authListener, which shows it while a platform request runs.
        dialog = new CustomLoadingDialog(this, R.style.CustomLoadingDialog);
    }


    /**
     * 用于监听表示键盘状态改变的事件
     */
    private long prelongTim = 0;
    /**
     * prelongTim holds the time of the first keyboard opening after a reset and curTime the time
     * of any later one; both stay 0 until the keyboard opens.
     */
    private long curTime = 0;

    private void setListenerFotEditText(View contentView) {
        SoftKeyboardStateHelper softKeyboardStateHelper = new SoftKeyboardStateHelper(contentView);
        softKeyboardStateHelper
                .addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
                    @Override
                    public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                        // The first opening after a reset fills prelongTim; later openings only
                        // move curTime.
                        if (prelongTim == 0) {
                            prelongTim = new Date().getTime();
                        } else {
                            curTime = new Date().getTime();
                        }
                        loginTitle.setVisibility(View.GONE);
                        title.setText("登录");
                    }

                    @Override
                    public void onSoftKeyboardClosed() {
                        // After a focus change resets both to 0, a close that comes before any new
                        // opening gives 0 - 0 = 0 and leaves the title hidden. After an opening at
                        // time T with curTime still 0, the difference is -T, so the title comes
                        // back.
                        if (curTime - prelongTim == 0) {
                            return;
                        }
                        loginTitle.setVisibility(View.VISIBLE);
                        title.setText("");
                    }
                });
    }

    @Override
    public void onSuccess(UserResisterData result) {
        AppUtils.setUserToken(result.getUserId());
        AppUtils.setUserId(result.getUserId());
        // Carries the login result to EventBus subscribers elsewhere in the app.
        EventBus.getDefault().post(new AppEvent(1, result));
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        UniversalToast.makeText(this, getString(R.string.login_succeed), Toast.LENGTH_SHORT, 0).setGravity(Gravity.CENTER, 0, 0).show();
        // Set before the deleteOauth calls, which report back through the same authListener, so
        // that their completion does not start another platform login.
        isLogin = true;
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, authListener);
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.QQ, authListener);
        finish();
    }

    @Override
    public void onError() {
        // A failed login of any kind shows the timed error dialog rather than a toast.
        showDialog();
    }


    /**
     * One listener serves both getPlatformInfo and deleteOauth, so every platform callback passes
     * through the isLogin checks below.
     */
    UMAuthListener authListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            SocializeUtils.safeShowDialog(dialog);
        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            SocializeUtils.safeCloseDialog(dialog);
            // WeChat supplies its id under unionid and QQ under uid; both branches store the
            // nickname and icon before calling their presenter.
            if (platform == SHARE_MEDIA.WEIXIN) {
                if (!isLogin) {
                    String unionId = data.get("unionid");
                    String nickName = data.get("name");
                    String iocnUrl = data.get("iconurl");
                    AppUtils.setNickname(nickName);
                    AppUtils.setIconUrl(iocnUrl);
                    WeixinLogInPresenter wxLogInPresenter = new WeixinLogInPresenter(PasswordLoginActivity.this);
                    wxLogInPresenter.getData(PasswordLoginActivity.this, "2", "2", unionId, data.get("access_token"));
                    addPresenter(wxLogInPresenter);
                }
            } else if (platform == SHARE_MEDIA.QQ) {
                if (!isLogin) {
                    String unionId = data.get("uid");
                    String nickName = data.get("name");
                    String iocnUrl = data.get("iconurl");
                    AppUtils.setNickname(nickName);
                    AppUtils.setIconUrl(iocnUrl);
                    QQLogInPresenter qqLogInPresenter = new QQLogInPresenter(PasswordLoginActivity.this);
                    qqLogInPresenter.getData(PasswordLoginActivity.this, "2", "3", unionId, data.get("access_token"));
                    addPresenter(qqLogInPresenter);
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            SocializeUtils.safeCloseDialog(dialog);
            // The throwable's message is formatted into the failed string.
            UniversalToast.makeText(PasswordLoginActivity.this, getString(R.string.failed, t.getMessage()), Toast.LENGTH_SHORT, 0).setGravity(Gravity.CENTER, 0, 0).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            SocializeUtils.safeCloseDialog(dialog);
            UniversalToast.makeText(PasswordLoginActivity.this, getString(R.string.canceled), Toast.LENGTH_SHORT, 0).setGravity(Gravity.CENTER, 0, 0).show();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so that UMShareAPI can complete the authorization started in onClick and reach
        // authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets UMShareAPI keep its pending authorization state when the activity is recreated.
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases UMShareAPI's resources for this activity after the base teardown.
        UMShareAPI.get(this).release();
    }

    /**
     * Shows a centred error dialog of 200 by 200 dp and closes it after 2000 ms.
     */
    private void showDialog() {
        final Dialog dialog = new Dialog(this, R.style.dialog_erro);//第二个参数指定dialog的样式
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View view = layoutInflater.inflate(R.layout.login_erro_view, null);//获取自定义布局
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = DensityUtil.dip2px(this, 200);
        params.height = DensityUtil.dip2px(this, 200);
        dialog.getWindow().setAttributes(params);
        dialog.setContentView(view);//设置内容
        dialog.show();
        // One-shot timer: its task dismisses the dialog and then cancels the timer, which ends the
        // timer's thread.
        final Timer t = new Timer();
        t.schedule(new TimerTask() {
            public void run() {
                dialog.dismiss();
                t.cancel();
            }
        }, 2000);
    }
}
