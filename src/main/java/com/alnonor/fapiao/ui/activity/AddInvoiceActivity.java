package com.alnonor.fapiao.ui.activity;

import android.content.Intent;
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
import com.alnonor.fapiao.utils.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加发票: the ways to add an invoice that the empty home and invoice lists offer (scan, photo,
 * bound phones, mailboxes, WeChat card package). A scanned QR text is sent for checking.
 */
public class AddInvoiceActivity extends BaseMvpActivity implements PostCodeView {

    /**
     * Request code of the scanner, the same as on the home and invoice screens.
     */
    public static final int REQUEST_CODE = 111;

    @BindView(R.id.tv_base_title)
    TextView title;

    @OnClick({R.id.iv_back, R.id.tv_scan, R.id.tv_photo, R.id.tv_bind_phone, R.id.tv_mailbox, R.id.tv_wx_card})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_scan:
                // Posts AppEvent(9) once the camera may be used; onEvent then opens the scanner.
                cameraTask();
                break;
            case R.id.tv_photo:
                startActivity(new Intent(this, OCRActivity.class));
                break;
            case R.id.tv_bind_phone:
                startActivity(new Intent(this, BindPhoneActivity.class));
                break;
            case R.id.tv_mailbox:
                startActivity(new Intent(this, BindMailboxActivity.class));
                break;
            case R.id.tv_wx_card:
                startActivity(new Intent(this, GetWeiXinCardActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onEvent(AppEvent appEvent) {
        if (appEvent.getType() == 9) {
            startActivityForResult(new Intent(this, CustomizationActivity.class), REQUEST_CODE);
        }
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_add_invoice;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleColor(R.color.white);
        StatusBarUtil.statusBarLightMode(this);
        title.setText(getString(R.string.add_invoice));
    }

    @Override
    protected void fetchData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && data != null && data.getExtras() != null) {
            Bundle bundle = data.getExtras();
            // 1 carries the decoded text, 2 means decoding failed.
            if (bundle.getInt("result_type") == 1) {
                PostCodePresenter presenter = new PostCodePresenter(this);
                presenter.getCheckData(this, bundle.getString("result_string"));
                addPresenter(presenter);
            } else if (bundle.getInt("result_type") == 2) {
                UniversalToast.makeText(this, getString(R.string.second_code_failed), Toast.LENGTH_SHORT, 0).setGravity(Gravity.CENTER, 0, 0).show();
            }
        }
    }

    @Override
    public void onSuccess(PostCodeData data) {
        UniversalToast.makeText(this, data.getErrorMessage(), Toast.LENGTH_SHORT, 0).setGravity(Gravity.CENTER, 0, 0).show();
        // Event 3 goes out once the check is answered, so the lists reload with its result.
        EventBus.getDefault().post(new AppEvent(3));
    }

    @Override
    public void onError() {

    }
}
