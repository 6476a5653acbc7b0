/*
 * Shows a full-screen splash image and then moves to MainActivity. If the camera permission is
 * granted, this happens after a fixed 2000 ms delay. Otherwise cameraTask runs first, and an
 * AppEvent of type 9 delivered to onEvent opens the main screen. fetchData registers a
 * SplashPresenter unless the formatted current date equals mTimeLine.
 */
package com.alnonor.fapiao.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;

import com.alnonor.fapiao.R;
import com.alnonor.fapiao.model.AppEvent;
import com.alnonor.fapiao.model.SplashData;
import com.alnonor.fapiao.presenter.SplashPresenter;
import com.alnonor.fapiao.ui.view.SplashView;
import com.alnonor.fapiao.utils.DateUtil;
import com.alnonor.fapiao.utils.ImageLoader;

public class SplashActivity extends BaseMvpActivity implements SplashView {


    @BindView(R.id.splash_iv)
    ImageView mSplashIv;
    private String mTimeLine;
    /**
     * Created on the main thread with the activity, so its runnables run on the UI thread.
     * onDestroy clears it.
     */
    private final Handler handler = new Handler();

    @Override
    protected int initLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void fetchData() {

        // A presenter is added only when DateUtil.formatDate() differs from mTimeLine.
        if (!DateUtil.formatDate().equals(mTimeLine)) {
            addPresenter(new SplashPresenter(this));
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        fullScreen(this);
        ImageLoader.load(mContext, R.mipmap.splash, mSplashIv);
        startDelay();

    }

    /**
     * 2s开始转到主界面
     */
    private void startDelay() {
        // Without the camera permission the timed start is skipped and cameraTask runs instead.
        if (!hasCameraPermission()){
            cameraTask();
        }else {
            // After 2000 ms MainActivity opens and the splash closes. The Handler runs on the main
            // looper, and onDestroy cancels the runnable if the screen exits sooner.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(mContext, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }, 2000);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onSuccess(SplashData splashData) {
    }

    @Override
    public void onEvent(AppEvent appEvent) {
        // Type 9 is the other path to the main screen; the splash closes after starting it.
        if (appEvent.getType()== 9){
            Intent intent = new Intent(mContext, MainActivity.class);
           startActivity(intent);
           finish();
        }
    }

    @Override
    public void onError() {
    }

    @Override
    protected void onDestroy() {
        // Removes every pending callback and message, including the delayed start, before the base
        // teardown.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void fullScreen(Activity activity) {
        // On API 21 and above the layout extends under a transparent status bar. On API 19–20 the
        // status bar is made translucent instead. Below API 19 the window is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                View decorView = activity.getWindow().getDecorView();
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decorView.setSystemUiVisibility(option);
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            } else {
                Window window = activity.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                window.setAttributes(attributes);
            }
        }
    }
}
