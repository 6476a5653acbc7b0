/*
 * Base for the app's screens. onCreate sets the layout given by initLayoutId, binds views with
 * ButterKnife, registers the activity on EventBus, colours the status bar, then calls initData before
 * initView; subclasses rely on this order when initView reads values loaded in initData. onDestroy
 * undoes the binding and unregisters the activity from EventBus. For the camera permission, cameraTask
 * posts AppEvent(9) on EventBus when CAMERA is granted and otherwise asks through EasyPermissions.
 * The denial, rationale and settings-return callbacks lead back to cameraTask or to a settings
 * dialog.
 */
package com.alnonor.fapiao.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.alnonor.fapiao.R;
import com.alnonor.fapiao.model.AppEvent;
import com.umeng.message.PushAgent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 基类activity
 */
public abstract class BaseActivity extends FragmentActivity implements EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {

    /**
     * Set to this in onCreate, after the layout is in place.
     */
    protected Context mContext;
    /**
     * Holds the binding from ButterKnife.bind; onDestroy calls unbind on it, so onCreate must have
     * completed.
     */
    protected Unbinder mUnbinder;
    private static final String TAG = "MainActivity";

    // 请求权限 请求码
    private static final int RC_CAMERA_PERM = 123;
    private static final int RC_CACHE_PERM = 124;

    private static final String[] LOCATION_AND_CONTACTS =
            {Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.READ_CONTACTS};

    /**
     * Sent with the camera request in cameraTask, so storage access is requested together with the
     * camera, while hasCameraPermission checks only CAMERA.
     */
    private static String[] permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};

    /**
     * 是否是主界面
     */
    private boolean isMainActivity = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        initLayoutId();
        super.onCreate(savedInstanceState);
        // A zero layout id skips setContentView; any other value is set as the content.
        if (initLayoutId() != 0) {
            setContentView(initLayoutId());
        }
        mContext = this;
        //解绑用
        mUnbinder = ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        //设置status bar颜色
        titleColor(R.color.colorPrimary);
        initData();
        initView(savedInstanceState);
        // 统计应用启动数据
        PushAgent.getInstance(this).onAppStart();
    }

    /**
     * On API 21 and later the colour resource is resolved and set on the window. On 19 and 20 the
     * id is handed to SystemBarTintManager instead, and below 19 nothing changes.
     */
    protected void titleColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(getResources().getColor(color));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(color);
        }
    }

    protected abstract int initLayoutId();

    protected abstract void initData();

    protected abstract void initView(Bundle savedInstanceState);

    @Override
    protected void onDestroy() {
        // Unbinding clears the view fields and click listeners set up by ButterKnife.bind in
        // onCreate.
        mUnbinder.unbind();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void finish() {
        hideKeyboard();
        super.finish();
    }

    /**
     * 隐藏输入法
     */
    protected void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(this.INPUT_METHOD_SERVICE);
        // Does nothing when no view has focus or its window token is null, because
        // hideSoftInputFromWindow needs that token.
        if (inputMethodManager.isActive() && this.getCurrentFocus() != null) {
            if (this.getCurrentFocus().getWindowToken() != null) {
                inputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Empty by default; subclasses override it to react to AppEvent types. For example,
     * BindMailboxActivity refetches on type 7.
     */
    @Subscribe
    public void onEvent(AppEvent appEvent) {

    }

    @AfterPermissionGranted(RC_CAMERA_PERM)
    protected void cameraTask() {
        if (hasCameraPermission()) {
            // Have permission, do the thing!
            EventBus.getDefault().post(new AppEvent(9));
        } else {
            // Ask for one permission
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_camera),
                    RC_CAMERA_PERM, permissions);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        /*
         * This must be called for easy-permissions to receive callbacks
         *  defined with annotations.
         */
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        Log.d(TAG, "onPermissionsGranted:" + requestCode + ":" + perms.size());
    }


    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A camera denial reruns cameraTask, which asks again; once the denial is permanent, the
        // settings dialog is offered instead, as after a refused rationale. Other requests' denials
        // are left to the screens that made them.
        if (requestCode != RC_CAMERA_PERM) {
            return;
        }
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            onRationaleDenied(requestCode);
        } else {
            cameraTask();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // returned from the app settings screen
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            cameraTask();
        }
    }

    public void isMainActivity(boolean is){
        isMainActivity = is;
    }

    @Override
    public void onRationaleAccepted(int requestCode) {
        Log.d(TAG, "onRationaleAccepted:" + requestCode);
    }

    @Override
    public void onRationaleDenied(int requestCode) {
        Log.d(TAG, "onRationaleDenied:" + requestCode);

        // Handle negative button on click listener
        new AppSettingsDialog.Builder(this)
                .setTitle(getString(R.string.apply_permission))//dialog的title
                .setRationale("是否打开应用权限设置？")//dialog的内容
                .build()
                .show();
    }


    public boolean hasCameraPermission() {
        // Checks CAMERA alone, so the storage permissions requested alongside it do not affect
        // this result.
        return EasyPermissions.hasPermissions(this, new String[]{Manifest.permission.CAMERA});
    }

    private boolean hasLocationAndContactsPermissions() {
        return EasyPermissions.hasPermissions(this, LOCATION_AND_CONTACTS);
    }

    private boolean hasSmsPermission() {
        return EasyPermissions.hasPermissions(this, new String[]{Manifest.permission.READ_SMS});
    }

    private boolean hasStoragePermission() {
        return EasyPermissions.hasPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

}
