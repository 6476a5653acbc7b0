/*
 * Scan screen that embeds a zxing CaptureFragment for camera decoding and also lets the user pick
 * an album image to decode. A camera result ends the screen with RESULT_OK and a bundle holding
 * result_type 1 and the decoded text, or result_type 2 and an empty string when decoding fails. An
 * album image is decoded from its file path, and its text goes to PostCodePresenter.getCheckData;
 * the screen closes only when that answer arrives. A failed album decode shows a toast and keeps
 * the screen open.
 */
package com.alnonor.fapiao.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alnonor.fapiao.R;
import com.alnonor.fapiao.model.AppEvent;
import com.alnonor.fapiao.model.PostCodeData;
import com.alnonor.fapiao.presenter.PostCodePresenter;
import com.alnonor.fapiao.ui.view.PostCodeView;
import com.alnonor.fapiao.ui.weiget.toastview.UniversalToast;
import com.alnonor.fapiao.utils.ImageUtil;
import com.alnonor.fapiao.utils.StatusBarUtil;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.greenrobot.eventbus.EventBus;

public class CustomizationActivity extends BaseMvpActivity implements PostCodeView {

    @BindView(R.id.tv_right)
    TextView right;
    @BindView(R.id.tv_base_title)
    TextView title;
    /**
     * Request code that onActivityResult matches to recognize the album pick.
     */
    public static final int REQUEST_IMAGE = 112;
    private CaptureFragment captureFragment;

    @OnClick({R.id.iv_back, R.id.tv_right})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                Intent albumIntent = new Intent();
                albumIntent.setAction(Intent.ACTION_PICK);
                albumIntent.setType("image/*");
                startActivityForResult(albumIntent, REQUEST_IMAGE);
                break;
        }
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_customization;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleColor(R.color.white);
        StatusBarUtil.statusBarLightMode(this);
        title.setText(getString(R.string.scan_second_code));
        right.setText(getString(R.string.album));

        // The fragment gets the custom camera layout through CodeUtils.setFragmentArgs before it
        // is attached, because arguments go in before the transaction, and then it is linked to
        // analyzeCallback.
        captureFragment = new CaptureFragment();
        CodeUtils.setFragmentArgs(captureFragment, R.layout.my_camera);
        captureFragment.setAnalyzeCallback(analyzeCallback);
        // replace() puts the camera view into fl_my_container; commit() runs asynchronously, so
        // the fragment may not be attached yet when initView returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void fetchData() {
    }

    @Override
    public void onSuccess(PostCodeData data) {
        // Event 3 goes out once the check is answered, so the lists reload with its result.
        EventBus.getDefault().post(new AppEvent(3));
        finish();
    }

    @Override
    public void onError() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_IMAGE) {
            // A pick that returns no Intent, as a cancelled picker usually does, is ignored here.
            if (data != null) {
                Uri uri = data.getData();
                try {
                    // Album decoding posts the result to the server; event 3 and the closing of
                    // the screen follow the server's answer.
                    CodeUtils.analyzeBitmap(ImageUtil.getImageAbsolutePath(this, uri), new CodeUtils.AnalyzeCallback() {
                        @Override
                        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                            PostCodePresenter postCodePresenter = new PostCodePresenter(CustomizationActivity.this);
                            postCodePresenter.getCheckData(CustomizationActivity.this, result);
                            addPresenter(postCodePresenter);
                        }

                        @Override
                        public void onAnalyzeFailed() {
                            UniversalToast.makeText(CustomizationActivity.this, getString(R.string.second_code_failed), Toast.LENGTH_SHORT, 0).setGravity(Gravity.CENTER, 0, 0).show();
                        }
                    });
                } catch (Exception e) {
                    // Path resolution or decoding errors are logged and told as a failed decode.
                    e.printStackTrace();
                    UniversalToast.makeText(CustomizationActivity.this, getString(R.string.second_code_failed), Toast.LENGTH_SHORT, 0).setGravity(Gravity.CENTER, 0, 0).show();
                }
            }
        }
    }

    /**
     * 二维码解析回调函数
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            // Camera results are not sent to the server here; they go back to the caller in the
            // result Intent.
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("result_type", 1);
            bundle.putString("result_string", result);
            resultIntent.putExtras(bundle);
            setResult(RESULT_OK, resultIntent);
            finish();
        }

        @Override
        public void onAnalyzeFailed() {
            // A failed decode also returns RESULT_OK; callers tell it apart by result_type 2, with
            // an empty result_string.
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("result_type", 2);
            bundle.putString("result_string", "");
            resultIntent.putExtras(bundle);
            setResult(RESULT_OK, resultIntent);
            finish();
        }
    };
}
