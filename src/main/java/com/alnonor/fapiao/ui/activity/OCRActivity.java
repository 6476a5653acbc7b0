/*
 * Lets the user pick an invoice photo from the gallery or the camera through a bottom sheet, then
 * sends the compressed image as Base64, together with the user token, to OCRPresenter. initView
 * shows the sheet and sets up TakePhoto. A button click starts the picker, and onActivityResult
 * hands the outcome back to TakePhoto, which answers through takeSuccess, takeFail or takeCancel;
 * permission prompts go through invoke and onRequestPermissionsResult. The presenter then calls
 * onSuccess, which opens InvoiceCheckActivity, or onError. The isCancel flag is shared by onClick
 * and the sheet's dismiss listener and decides whether closing the sheet also closes the activity;
 * every failure or cancel path ends with finish.
 */
package com.alnonor.fapiao.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.alnonor.fapiao.R;
import com.alnonor.fapiao.model.AppEvent;
import com.alnonor.fapiao.model.HttpResultNoData;
import com.alnonor.fapiao.presenter.OCRPresenter;
import com.alnonor.fapiao.ui.view.OCRView;
import com.alnonor.fapiao.ui.weiget.toastview.UniversalToast;
import com.alnonor.fapiao.utils.AppUtils;
import com.alnonor.fapiao.utils.ImageUtil;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TakePhotoOptions;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.PermissionListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoBuilder;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class OCRActivity extends BaseMvpActivity implements View.OnClickListener, OCRView, TakePhoto.TakeResultListener, PermissionListener {
    private String path = "";
    /**
     * Saved only when a permission check answers WAIT, so that onRequestPermissionsResult can
     * resume the same TakePhoto call once the user responds.
     */
    private InvokeParam invokeParam;
    private TakePhoto takePhoto;
    Dialog dialogBottom;
    /**
     * Starts true, so closing the sheet with back or an outside touch finishes the activity; the
     * photo buttons set it false before dismissing so the picker can open instead.
     */
    private boolean isCancel = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this precedes
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The sheet is shown before TakePhoto exists, but its buttons only reach takePhoto on a
        // later click, and by then getTakePhoto below has filled the field.
        show();
        getTakePhoto().onCreate(savedInstanceState);
        // Uses the field directly, which relies on getTakePhoto having just assigned it.
        configCompress(takePhoto);
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        takePhoto.setTakePhotoOptions(builder.build());
    }

    /**
     * Whites the status bar directly from Lollipop on and through the tint manager on KitKat; it
     * leaves older versions untouched.
     */
    private void titleColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.white));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(R.color.white);//通知栏所需颜色
        }
    }

    @Override
    protected void initData() {

    }


    /**
     * Builds crop settings for an 800 by 800 result that uses TakePhoto's own crop screen.
     */
    private CropOptions getCropOptions() {
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setWidth(800).setHeight(800);
        builder.setWithOwnCrop(true);
        return builder.build();
    }

    /**
     * 获取TakePhoto实例
     */
    public TakePhoto getTakePhoto() {
        // Created lazily on the first call; the instance wraps a TakePhotoImpl that reports its
        // results to this activity.
        if (takePhoto == null) {
            takePhoto = TakePhotoBuilder.with(this).build(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarding first lets TakePhoto turn the picker or camera result into takeSuccess,
        // takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Keeps TakePhoto's state, such as the camera's target file, for the onCreate above when
        // the screen is recreated while the camera or gallery is open.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * 检查TakePhoto所需的权限
     *
     * @param invokeParam 激活TakePhoto的参数
     * @return 处理该申请的处理结果
     */
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getPermissions());
        // Any other answer is returned at once; only WAIT needs the parameters kept for later.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Uses the invokeParam saved in invoke to carry on with the pending pick or to fail it.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * 拍照、相册的结果
     */
    @Override
    public void takeSuccess(TResult result) {
        // Takes the compressed copy because configCompress enabled compression; this path feeds
        // the Base64 step.
        path = result.getImage().getCompressPath();
        String data = ImageUtil.imageToBase64(path);
        // A new presenter is made for each result and handed to addPresenter after the request
        // starts.
        OCRPresenter presenter = new OCRPresenter(this);
        presenter.ocrInvoice(this, AppUtils.getUserToken(), data);
        addPresenter(presenter);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // A failed or cancelled pick closes the screen, because the sheet is already gone.
        finish();
    }

    @Override
    public void takeCancel() {
        finish();
    }

    @Override
    protected void fetchData() {

    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_ocr;
    }

    private void configCompress(TakePhoto takePhoto) {
        // 400 * 1024 = 409600 bytes is the size limit passed to the compressor.
        int maxSize = 400 * 1024;
        // Keeps the uncompressed original alongside the compressed file.
        boolean enableRawFile = true;
        CompressConfig config;
        config = new CompressConfig.Builder().setMaxSize(maxSize)
                .enableReserveRaw(enableRawFile)
                .build();
        takePhoto.enableCompress(config, true);
    }

    @Override
    public void onSuccess(HttpResultNoData result) {
        Intent intent = new Intent(this, InvoiceCheckActivity.class);
        // The toast appears only for error code 0, but the check screen is opened with the message
        // and the event is posted in every case.
        if (result.getErrorCode() == 0)
            UniversalToast.makeText(this, result.getErrorMessage(), 0, Toast.LENGTH_SHORT).setGravity(Gravity.CENTER, 0, 0).show();
        intent.putExtra("message", result.getErrorMessage());
        EventBus.getDefault().post(new AppEvent(3));
        startActivity(intent);
        finish();
    }

    @Override
    public void onError() {
        finish();
    }


    /**
     * 底部弹出对话框
     */

    public void show() {
        // Built fresh on each call and stored in dialogBottom so that onClick can dismiss it.
        dialogBottom = new Dialog(this, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_layout_bottom, null);
        //初始化控件
        view.findViewById(R.id.choosePhoto).setOnClickListener(this);
        view.findViewById(R.id.takePhoto).setOnClickListener(this);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
        //将布局设置给Dialog
        dialogBottom.setContentView(view);
        Window window = dialogBottom.getWindow();
        // Without a window the method stops here, so the sheet is never shown and no dismiss
        // listener is attached.
        if (window == null) {
            return;
        }
        dialogBottom.setCanceledOnTouchOutside(true);
        window.setGravity(Gravity.BOTTOM);   //设置dialog显示的位置
        //获得窗口属性
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//设置对话框的宽度为屏幕的宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //设置窗口高度为包裹内容
        //将属性设置给窗体
        window.setAttributes(lp);
        //显示对话框
        dialogBottom.show();
        // Every dismissal, whether from a button or an outside touch, reaches this listener, which
        // reads isCancel at that moment.
        dialogBottom.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (isCancel)finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //取消按钮
            case R.id.btn_cancel:
                //销毁弹出框
                isCancel = true;
                dialogBottom.dismiss();
                finish();
                break;
            //相册选取按钮
            case R.id.choosePhoto:
                // Cleared before dismiss so the listener does not close the activity while the
                // gallery opens.
                isCancel = false;
                //销毁弹出框
                dialogBottom.dismiss();
                takePhoto.onPickFromGallery();
                break;
            //拍照按钮
            case R.id.takePhoto:
                isCancel = false;
                //销毁弹出框
                dialogBottom.dismiss();
                // The name is the current time in milliseconds, for example temp/1234567890123.jpg
                // under external storage, so repeated shots get distinct files.
                File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis()
                        + ".jpg");
                // Creates the temp folder on first use so that the file's parent exists.
                if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                Uri imageUri = Uri.fromFile(file);
                // The capture result comes back through onActivityResult and reaches takeSuccess.
                takePhoto.onPickFromCapture(imageUri);
                break;
            default:
                break;
        }
    }
}
