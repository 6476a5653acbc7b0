/*
 * The activity has no layout and opens a bottom sheet straight from initView; the sheet's dismiss
 * listener ends the screen unless a photo button cleared isCancel first. Both photo buttons hand
 * off to a TakePhoto instance, which gets the picker and camera results through onActivityResult
 * and reports back through takeSuccess, takeFail or takeCancel. Runtime permissions go through
 * invoke and onRequestPermissionsResult, which share the saved invokeParam. TakePhoto's own state
 * is restored in initView and saved in onSaveInstanceState, so a pick in progress can survive the
 * activity being recreated.
 */
package com.alnonor.fapiao.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.alnonor.fapiao.R;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TakePhotoOptions;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.PermissionListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoBuilder;

import java.io.File;

/**
 * Picks up to nine attachment photos from the gallery, or takes one with the camera, as OCRActivity
 * does, and returns them to SubmitAccountActivity with result code CHOOSECODE (2) and the extra
 * "data", an ArrayList of TImage. Closing the sheet or a failed pick ends the screen without a result.
 */
public class GetPhotoActivity extends BaseActivity implements View.OnClickListener, TakePhoto.TakeResultListener, PermissionListener {

    /**
     * Used as the result code, not a request code, and it is 2 rather than Activity.RESULT_OK
     * (-1), so the opener has to compare against 2.
     */
    private static final int CHOOSECODE = 0x02;

    /**
     * Set only when a permission check is still waiting on the user, and read back in
     * onRequestPermissionsResult when the answer arrives.
     */
    private InvokeParam invokeParam;
    private TakePhoto takePhoto;
    private Dialog dialogBottom;
    /**
     * Cleared by the photo buttons before the sheet closes, so the picker can open instead of the
     * screen finishing.
     */
    private boolean isCancel = true;

    @Override
    protected int initLayoutId() {
        // No content of its own: only the bottom sheet shows.
        return 0;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The builder wraps TakePhotoImpl so that permission checks go through invoke; this
        // activity is both the context and the listener that receives the outcome.
        takePhoto = TakePhotoBuilder.with(this).build(new TakePhotoImpl(this, this));
        takePhoto.onCreate(savedInstanceState);
        // The attachment list shows each image's compressed copy.
        takePhoto.enableCompress(new CompressConfig.Builder().setMaxSize(400 * 1024).enableReserveRaw(true).build(), true);
        takePhoto.setTakePhotoOptions(new TakePhotoOptions.Builder().build());
        show();
    }

    private void show() {
        dialogBottom = new Dialog(this, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_layout_bottom, null);
        view.findViewById(R.id.choosePhoto).setOnClickListener(this);
        view.findViewById(R.id.takePhoto).setOnClickListener(this);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
        dialogBottom.setContentView(view);
        Window window = dialogBottom.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        // Tapping outside, like the cancel button or the back key, dismisses with isCancel still
        // true, so the screen finishes.
        dialogBottom.setCanceledOnTouchOutside(true);
        dialogBottom.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (isCancel) finish();
            }
        });
        dialogBottom.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                dialogBottom.dismiss();
                break;
            case R.id.choosePhoto:
                // isCancel must be cleared before dismiss, because the dismiss listener checks it
                // and would otherwise finish the activity instead of letting the picker open.
                isCancel = false;
                dialogBottom.dismiss();
                // Allows at most 9 images in a single pick.
                takePhoto.onPickMultiple(9);
                break;
            case R.id.takePhoto:
                isCancel = false;
                dialogBottom.dismiss();
                // The millisecond timestamp gives each capture its own file name, so repeated
                // captures do not overwrite each other.
                File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                // The camera writes into this folder, so it is created first if it does not exist
                // yet.
                if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                takePhoto.onPickFromCapture(Uri.fromFile(file));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Without this forward TakePhoto never sees the gallery or camera result and none of the
        // take callbacks run.
        takePhoto.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        takePhoto.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getPermissions());
        // Only the WAIT case, where the system permission dialog is pending, needs the parameters
        // kept for later.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Resumes or abandons the pending pick with the saved invokeParam, according to what the
        // user answered.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public void takeSuccess(TResult result) {
        Intent intent = new Intent();
        intent.putExtra("data", result.getImages());
        setResult(CHOOSECODE, intent);
        finish();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // No setResult is made, so the opener gets the default canceled result and no data.
        finish();
    }

    @Override
    public void takeCancel() {
        finish();
    }
}
