/*
 * One screen serves three flows chosen by the integer "type" extra: 0 registers, 1 changes a
 * password and 2 recovers one. onClick validates phone, code and password before creating a
 * presenter, which reports back through the two onSuccess overloads or onError. Focus listeners
 * recolor the underline below each field and reset two keyboard timestamps. The soft-keyboard
 * listener reads those timestamps to decide whether to restore the header when the keyboard
 * closes.
 */
package com.alnonor.fapiao.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alnonor.fapiao.R;
import com.alnonor.fapiao.model.AppEvent;
import com.alnonor.fapiao.model.HttpResultNoData;
import com.alnonor.fapiao.model.UserResisterData;
import com.alnonor.fapiao.presenter.ForgetPasswordPresenter;
import com.alnonor.fapiao.presenter.GetPassCodePresenter;
import com.alnonor.fapiao.presenter.RegisterPresenter;
import com.alnonor.fapiao.ui.view.GetPassCodeView;
import com.alnonor.fapiao.ui.view.RegisterView;
import com.alnonor.fapiao.ui.weiget.EditTextWithDel;
import com.alnonor.fapiao.ui.weiget.SoftKeyboardStateHelper;
import com.alnonor.fapiao.ui.weiget.toastview.UniversalToast;
import com.alnonor.fapiao.utils.AppUtils;
import com.alnonor.fapiao.utils.StatusBarUtil;
import com.just.agentweb.AgentWeb;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class RegisterActivity extends BaseMvpActivity implements GetPassCodeView, RegisterView {
    @BindView(R.id.tv_submit)
    TextView submit;
    @BindView(R.id.ll_login)
    LinearLayout loginAgree;
    @BindView(R.id.tv_right)
    TextView loginButton;
    @BindView(R.id.tv_base_title)
    TextView titleText;
    @BindView(R.id.iv_back)
    ImageView leftButton;
    @BindView(R.id.tv_login)
    TextView title;
    @BindView(R.id.fragment_base_white_title)
    RelativeLayout baseTitle;
    @BindView(R.id.et_mobil_phone)
    EditTextWithDel phone;
    @BindView(R.id.et_identifying_code)
    EditTextWithDel identifyingCode;
    @BindView(R.id.tv_identifying_code)
    TextView identifyingCodeBtn;
    @BindView(R.id.et_password)
    EditTextWithDel password;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;
    /**
     * Flow selector read from the intent: 0, 1 or 2. Any other value gets the recovery texts in
     * initView but matches no branch in onClick, so submit sends nothing.
     */
    private int type;
    /**
     * Time in milliseconds of the first keyboard opening since the last reset; 0 means no opening
     * is recorded.
     */
    private long prelongTim = 0;
    /**
     * Time of a later keyboard opening; stays 0 until a second opening after a reset.
     */
    private long curTime = 0;
    /**
     * 0 after the phone or code field last took focus, 1 after the password field did; it decides
     * whether phone or code focus resets the timestamps.
     */
    private int active = 0;

    /**
     * One handler for five ids; the binding routes every listed view's click here with the clicked
     * view.
     */
    @OnClick({R.id.tv_right, R.id.iv_back, R.id.tv_submit,R.id.tv_identifying_code,R.id.tv_agreement})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                startActivity(new Intent(RegisterActivity.this, UserLoginActivity.class));
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                // Checks run in order: phone format, non-empty code, password rule. The first
                // failure shows a centered toast and returns, so no request is made.
                if (!AppUtils.isTelPhoneNumber(phone.getText().toString())) {
                    UniversalToast.makeText(RegisterActivity.this, getResources().getString(R.string.phone), Toast.LENGTH_SHORT, 0).setGravity(Gravity.CENTER, 0, 0).show();
                    return;
                }
                // Only an empty code is rejected; its content is not checked here.
                if ("".equals(identifyingCode.getText().toString())) {
                    UniversalToast.makeText(RegisterActivity.this, getResources().getString(R.string.phone_code), Toast.LENGTH_SHORT, 0).setGravity(Gravity.CENTER, 0, 0).show();
                    return;
                }
                if (!AppUtils.isPassword(password.getText().toString())) {
                    UniversalToast.makeText(this, getResources().getString(R.string.password), Toast.LENGTH_SHORT, 0).setGravity(Gravity.CENTER, 0, 0).show();
                    return;
                }
                //注册接口
                if (type == 0) {
                    // Type 0 sends a registration, while types 1 and 2 both send the
                    // forget-password request with the same three field values.
                    RegisterPresenter registerPresenter = new RegisterPresenter(this);
                    registerPresenter.getData(this, phone.getText().toString(), identifyingCode.getText().toString(), password.getText().toString());
                    addPresenter(registerPresenter);
                } else if (type == 1 || type == 2) {
                    ForgetPasswordPresenter forgetPasswordPresenter = new ForgetPasswordPresenter(this);
                    forgetPasswordPresenter.getData(this, phone.getText().toString(), identifyingCode.getText().toString(), password.getText().toString());
                    addPresenter(forgetPasswordPresenter);
                }
                break;
            //获取验证码
            case R.id.tv_identifying_code:
                if (!AppUtils.isTelPhoneNumber(phone.getText().toString())) {
                    UniversalToast.makeText(RegisterActivity.this, getResources().getString(R.string.phone), Toast.LENGTH_SHORT, 0).setGravity(Gravity.CENTER, 0, 0).show();
                    return;
                }
                // Runs only after the phone number passes validation, before the code request is
                // sent.
                AppUtils.initPasscodeView(identifyingCodeBtn,this,R.string.passcode_register_text_hint);
                GetPassCodePresenter getPassCodePresenter = new GetPassCodePresenter(this);
                // The purpose string sent with the code request is "1" for registration and "4"
                // for both password flows.
                if (type == 0) {
                    getPassCodePresenter.getPassCode(this, phone.getText().toString(), "1");
                } else if (type == 1 || type == 2) {
                    getPassCodePresenter.getPassCode(this, phone.getText().toString(), "4");
                }
                addPresenter(getPassCodePresenter);
                break;
            //弹出协议对话框
            case R.id.tv_agreement:
                showDialog();
                break;
        }
    }


    @Override
    protected int initLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //状态栏浅色模式
        StatusBarUtil.statusBarLightMode(this);
        // Type 0 shows the large login title and hides the white title bar. Types 1 and 2 hide the
        // agreement row and login title and show the bar with their own title. Any other value
        // falls to the last branch.
        if (type == 0) {
            submit.setText(getString(R.string.register));
            loginTitle.setVisibility(View.VISIBLE);
            title.setText("");
            loginButton.setText("登陆");
            baseTitle.setVisibility(View.GONE);
        } else if (type == 1) {
            submit.setText(getString(R.string.change_password));
            titleText.setText(getString(R.string.change_password));
            loginAgree.setVisibility(View.GONE);
            loginTitle.setVisibility(View.GONE);
            title.setText("");
            loginButton.setText("");
            baseTitle.setVisibility(View.VISIBLE);
        } else {
            submit.setText("找回密码");
            titleText.setText("找回密码");
            loginAgree.setVisibility(View.GONE);
            loginTitle.setVisibility(View.GONE);
            title.setText("");
            loginButton.setText("");
            baseTitle.setVisibility(View.VISIBLE);
        }
        //设置标题栏颜色
        titleColor(R.color.white);

        //监听软键盘弹起和收起
        setListenerFotEditText(findViewById(R.id.ll_register));

        //phone  选中监听
        phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Coming from the password field (active 1) clears both timestamps; moving
                    // between phone and code keeps them.
                    if (active != 0) {
                        prelongTim = 0;
                        curTime = 0;
                    }
                    view1.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    active = 0;
                } else {
                    view1.setBackgroundColor(getResources().getColor(R.color.line_color_black));
                }
            }
        });
        //identifyingCode 选中监听
        identifyingCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (active != 0) {
                        prelongTim = 0;
                        curTime = 0;
                    }
                    view2.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    active = 0;
                } else {
                    view2.setBackgroundColor(getResources().getColor(R.color.line_color_black));
                }
            }
        });
        password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Password focus always clears the timestamps and sets active to 1, so the
                    // next phone or code focus clears them again.
                    prelongTim = 0;
                    curTime = 0;
                    view3.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    active = 1;
                } else {
                    view3.setBackgroundColor(getResources().getColor(R.color.line_color_black));
                }
            }
        });
        //密码是否可见
        passwordCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the password as plain text; unchecked masks it again.
                if(isChecked){
                    password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else{
                    password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });

    }

    /**
     * Bound by the view binding like the fields above, though declared after initView.
     */
    @BindView(R.id.tv_login_title)
    TextView loginTitle;
    @BindView(R.id.cb_password)
    CheckBox passwordCheckBox;

    @Override
    protected void initData() {
        // With no extra the default 0 applies, so the screen acts as registration.
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected void fetchData() {

    }


    /**
     * Each keyboard opening records a time and swaps the header. On close, type 0 restores the
     * large title only when the two stored times differ.
     */
    private void setListenerFotEditText(View contentView) {
        SoftKeyboardStateHelper softKeyboardStateHelper = new SoftKeyboardStateHelper(contentView);
        softKeyboardStateHelper.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                // The first opening after a reset fills prelongTim; later openings only overwrite
                // curTime.
                if (prelongTim == 0) {
                    prelongTim = new Date().getTime();
                } else {
                    curTime = new Date().getTime();
                }
                // Type 0 swaps the large login title for the small register title while the
                // keyboard is up; types 1 and 2 hide both titles.
                if (type == 0) {
                    title.setVisibility(View.VISIBLE);
                    title.setText(getString(R.string.register));
                    loginTitle.setVisibility(View.GONE);
                } else if (type == 1 || type == 2) {
                    title.setVisibility(View.GONE);
                    loginTitle.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSoftKeyboardClosed() {
                // Example: opening on the phone field stores prelongTim 1000 with curTime 0, so
                // the result is -1000 and the header is restored. If password focus resets both to
                // 0 while the keyboard is up, the result is 0 and type 0 returns early, leaving
                // the register title showing.
                long result = curTime - prelongTim;
                if (type == 0) {
                    if (result == 0) {
                        return;
                    }
                    title.setText("");
                    loginTitle.setVisibility(View.VISIBLE);
                } else if (type == 1 || type == 2) {
                    loginTitle.setVisibility(View.GONE);
                    title.setText(getString(R.string.change_password));
                }
            }
        });
    }

    @Override
    public void onSuccess(UserResisterData userLoginData) {
        // Type 0 saves values from the response, posts event 1 with the data, opens the main
        // screen and closes. Types 1 and 2 open the login screen without finishing this one.
        if (type == 0) {
            AppUtils.setUserToken(userLoginData.getUserId());
            AppUtils.setUserId(userLoginData.getUserId());
            EventBus.getDefault().post(new AppEvent(1, userLoginData));
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }else if(type == 1 || type == 2){
            startActivity(new Intent(this, UserLoginActivity.class));
        }

    }

    @Override
    public void onSuccess(HttpResultNoData httpResultNoData) {
        // Shows the message carried by a no-data response as a centered short toast.
        UniversalToast.makeText(this, httpResultNoData.getErrorMessage(), Toast.LENGTH_SHORT, 0).setGravity(Gravity.CENTER, 0, 0).show();
    }

    @Override
    public void onError() {

    }


    /**
     * Builds a new bottom dialog on each call. AgentWeb loads the bundled agreement page into the
     * inflated layout, and the layout's button dismisses the dialog.
     */
    private void showDialog() {
        final Dialog dialog = new Dialog(this, R.style.Theme_Light_Dialog);
        //填充对话框的布局
        View inflate = LayoutInflater.from(this).inflate(R.layout.agreement_dialog, null);
        // The inflated root is cast to ViewGroup because AgentWeb attaches its web view to it with
        // match-parent size.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent((ViewGroup) inflate,
                        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go("file:///android_asset/agreement.html");
        Button btnToRegister = inflate.findViewById(R.id.btn_to_register);

        btnToRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //获取Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        //设置弹出动画
        dialogWindow.setWindowAnimations(R.style.dialogStyle);
        //去掉窗体内边距并获得窗体的属性
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //设置窗口宽度为填满屏幕
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        //设置窗口高度为包裹内容
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);
        //将布局设置给Dialog
        dialog.setContentView(inflate);
        // The content view is set after the window attributes, and the dialog is shown last.
        dialog.show();//显示对话框
    }

    /**
     * Refers to the AgentWeb of the most recent agreement dialog; each showDialog call replaces
     * it.
     */
    private AgentWeb agentWeb;
}
