/*
 * Shows the user's checked invoices in a paged list, with a header of three entry actions, and
 * fills it from InvoiceCheckPresenter. The status field tells onSuccess and onError whether a
 * response belongs to a refresh (1, which replaces the rows) or a load-more (2, which appends
 * them). The page and count fields decide when load-more stops asking for pages. The scan action
 * goes through a camera permission check and then CustomizationActivity, and PostCodePresenter
 * sends the decoded text for checking. A successful check posts AppEvent type 3 and reopens this
 * screen, and onEvent reloads page 1 when that event arrives.
 */
package com.alnonor.fapiao.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alnonor.fapiao.R;
import com.alnonor.fapiao.constant.AppConst;
import com.alnonor.fapiao.model.AppEvent;
import com.alnonor.fapiao.model.CheckInvoiceData;
import com.alnonor.fapiao.model.PageDTO;
import com.alnonor.fapiao.model.PostCodeData;
import com.alnonor.fapiao.presenter.InvoiceCheckPresenter;
import com.alnonor.fapiao.presenter.PostCodePresenter;
import com.alnonor.fapiao.ui.adapter.InvoiceCheckAdapter;
import com.alnonor.fapiao.ui.view.InvoiceCheckView;
import com.alnonor.fapiao.ui.view.PostCodeView;
import com.alnonor.fapiao.ui.weiget.CopyIOSDialog;
import com.alnonor.fapiao.ui.weiget.CopyIOSDialogSingle;
import com.alnonor.fapiao.ui.weiget.CustomLoadingDialog;
import com.alnonor.fapiao.ui.weiget.toastview.UniversalToast;
import com.alnonor.fapiao.utils.AppUtils;
import com.alnonor.fapiao.utils.CheckPermissionUtils;
import com.alnonor.fapiao.utils.StatusBarUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * @describe Desc：发票查验
 */
public class InvoiceCheckActivity extends BaseMvpActivity implements InvoiceCheckView,PostCodeView,
        OnBannerListener ,EasyPermissions.PermissionCallbacks {
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;  // SmartRefreshLayout子类刷新Layout
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_base_title)
    TextView title;
    @BindView(R.id.tv_no_data)
    TextView noCheckData;
    @BindView(R.id.iv_back)
    ImageView back;

    /**
     * Stays GONE until the first successful response, so the three entry actions appear only once
     * data has loaded.
     */
    private View headerView;
    private InvoiceCheckAdapter adapter;
    private InvoiceCheckPresenter presenter;
    /**
     * Filled in onSuccess with AppConst.BASE_URL put in front of each banner's link path;
     * bannerImage gets the matching image URLs.
     */
    private List<String> url=new ArrayList<>();
    private List<String> bannerImage=new ArrayList<>();
    /**
     * 0 before any request, 1 once fetchData has asked for page 1, 2 while a load-more is pending;
     * the response callbacks branch on it.
     */
    private int status =0;
    private TextView recentTitle;
    /**
     * Last page asked for; count is the total page count from the latest onSuccess.
     */
    private int page=1;
    private int count;
    private CopyIOSDialogSingle copyIOSDialogSingle;
    private CustomLoadingDialog dialog;
    /**
     * Read from the intent in initData and compared in initView, so it only has an effect if
     * initData has run first.
     */
    private String message;
    /**
     * Matched in onActivityResult to pick out the scanner's result.
     */
    public static final int REQUEST_CODE = 111;
    public static final int REQUEST_CAMERA_PERM = 101;


    @OnClick(R.id.iv_back)
    void onBack(){
        this.finish();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_type_item_layout;
    }

    @Override
    protected void fetchData() {
        // Created once and then reused; load-more calls presenter directly, so fetchData must have
        // run before the first load-more.
        if (null==presenter){
            presenter =new InvoiceCheckPresenter(this);
        }
        // Always asks for page 1, whatever the page field holds; callers reset page afterwards.
        presenter.getCheckData(this,AppUtils.getUserToken(), 1);
        addPresenter(presenter);
        status =1;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        titleColor(R.color.white);
        StatusBarUtil.statusBarLightMode(this);
        title.setText(getString(R.string.invoice_checked));
        // Inflated without a parent and then added as the adapter's header, so it scrolls with the
        // rows.
        headerView=getLayoutInflater().inflate(R.layout.invoice_check_top,null);
        headerView.setVisibility(View.GONE);
        recentTitle=headerView.findViewById(R.id.tv_recent);
        TextView handworkCheck=headerView.findViewById(R.id.tv_handwork_check);
        TextView invoiceRecognition=headerView.findViewById(R.id.invoice_recognition);
        TextView mineInvoice=headerView.findViewById(R.id.mine_invoice);
        handworkCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(InvoiceCheckActivity.this, GreatHandWorkActivity.class);
                intent.putExtra("type",0);
                startActivity(intent);
            }
        });
        invoiceRecognition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through the permission check rather than starting the scanner directly.
                cameraTask();
            }
        });
        mineInvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(InvoiceCheckActivity.this, OCRActivity.class));
            }
        });
        adapter=new InvoiceCheckAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.addHeaderView(headerView);
        adapter.openLoadAnimation();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CheckInvoiceData data= (CheckInvoiceData) adapter.getData().get(position);
                Intent intent=new Intent(mContext, InvoiceDetailActivity.class);
                // The id is sent as a string under "data", which InvoiceDetailActivity reads in
                // initData to load the invoice.
                intent.putExtra("data",data.getId()+"");
                startActivity(intent);
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener(){
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
               // Pull-to-refresh reloads page 1, and page is reset so the next load-more asks for
               // page 2.
               fetchData();
                page=1;

            }
        });
        // Built once with fixed title, body and button texts; it is shown only from initView.
        copyIOSDialogSingle=new CopyIOSDialogSingle(this, new CopyIOSDialog.ClickCallBack() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {

            }
        },"查验失败","发票信息不一致","确定");
        mRefreshLayout.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener(){
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The decision waits 200 ms on the layout's view before it runs.
                mRefreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        status = 2;
                        page++;
                        // With count 3 and page 3, page becomes 4 and 3 < 4, so the spinner ends
                        // without a request; with page 2 it becomes 3 and page 3 is fetched.
                        if (count<page){
                            mRefreshLayout.finishLoadMore();
                        }else {
                            presenter.getCheckData(InvoiceCheckActivity.this,AppUtils.getUserToken(),page);
                            addPresenter(presenter);
                        }
                    }
                }, 200);
            }
        });
        // Asks for any permissions CheckPermissionUtils reports as missing, with request code 100.
        initPermission();
        dialog=new CustomLoadingDialog(this,R.style.CustomLoadingDialog);
        // The loading dialog is dismissed by cancel() once the first answer, or its failure, comes.
        dialog.show();
        // The failure dialog opens only when the launching intent's message equals the dialog's
        // own title text.
        if ("查验失败".equals(message)){
            copyIOSDialogSingle.show();
        }

    }

    @Override
    protected void initData() {
        message=getIntent().getStringExtra("message");
    }


    /*
    *检查权限并申请
    * */
    private void initPermission() {
        String permissions[] = CheckPermissionUtils.checkPermission(this);
        // An empty array means nothing is missing, so no request is made.
        if (permissions.length != 0) {
            ActivityCompat.requestPermissions(this, permissions, 100);
        }
    }
    @Override
    public void onSuccess(PageDTO<CheckInvoiceData> data) {
        // Updated on every response, so load-more always uses the latest total.
        count=data.getTotalPage();
        url.clear();
        headerView.setVisibility(View.VISIBLE);
        for (int i=0;i<data.getBanners().size();i++){
            bannerImage.add(AppConst.BASE_URL + data.getBanners().get(i).getImageUrlX());
            url.add(AppConst.BASE_URL + data.getBanners().get(i).getLinkPath());
        }
        cancel();
        // A null list shows the empty-state text and hides the recent-items title; otherwise the
        // reverse.
        if (data.getInvoiceInfo()==null){
            noCheckData.setVisibility(View.VISIBLE);
            recentTitle.setVisibility(View.GONE);
        }else {
            noCheckData.setVisibility(View.GONE);
            recentTitle.setVisibility(View.VISIBLE);
        }
        // Status 1 replaces the rows and ends the refresh spinner; status 2 appends and ends the
        // load-more spinner.
        if (status==1){
            adapter.replaceData(data.getInvoiceInfo());
            mRefreshLayout.finishRefresh();
        }
        else if (status==2){
            adapter.addData(data.getInvoiceInfo());
            mRefreshLayout.finishLoadMore();
        }

    }

    @Override
    public void onError() {
        cancel();
        // Ends only the spinner that belongs to the pending request's mode.
        if (status==1){
            mRefreshLayout.finishRefresh();
        }
        if (status==2){
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes, and a result with no intent or extras, are ignored.
        if (requestCode == REQUEST_CODE) {
            if (null == data) {
                return;
            }
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // result_type 1 carries a decoded string that is sent for checking; its answer posts an
            // AppEvent of type 3, on which onEvent reloads page 1. Type 2 means decoding failed.
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                PostCodePresenter presenter=new PostCodePresenter(this);
                presenter.getCheckData(this,result);
                addPresenter(presenter);
            } else if (bundle.getInt("result_type") == 2) {
                UniversalToast.makeText(this,getString(R.string.second_code_failed), Toast.LENGTH_SHORT, 0).setGravity(Gravity.CENTER, 0, 0).show();

            }

        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and re-runs cameraTask after a grant for REQUEST_CAMERA_PERM.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, InvoiceCheckActivity.this);
    }
    /*
    * 权限发起请求
    * */
    @Override
    @AfterPermissionGranted(REQUEST_CAMERA_PERM)
    public void cameraTask() {
        // With camera access already granted the scanner opens at once; otherwise EasyPermissions
        // asks with a rationale, and cameraTask runs again after a grant.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            startActivityForResult(new Intent(getApplication(), CustomizationActivity.class), REQUEST_CODE);
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.permission_camera),
                    REQUEST_CAMERA_PERM, Manifest.permission.CAMERA);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        UniversalToast.makeText(this,getString(R.string.no_sd_permission), Toast.LENGTH_SHORT, 0).setGravity(Gravity.CENTER, 0, 0).show();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        /*
        * 用户拒绝权限 ，判断是否弹框
        * */
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle(getString(R.string.apply_permission))
                    .setPositiveButton(getString(R.string.confirm))
                    .setNegativeButton(getString(R.string.cancel))
                    .setRequestCode(REQUEST_CAMERA_PERM)
                    .build()
                    .show();
        }
    }

    @Override
    public void OnBannerClick(int position) {

    }

    @Override
    public void onEvent(AppEvent event) {
        // Type 3 is posted by onSuccess(PostCodeData) after a scanned check; it reloads page 1 and
        // resets page, as pull-to-refresh does.
        if (event.getType()==3){
            fetchData();
            page=1;
        }
    }

    @Override
    public void onSuccess(PostCodeData data) {
        // Shows the message text returned with the check result, then tells listening screens to
        // reload.
        UniversalToast.makeText(this, data.getErrorMessage(), Toast.LENGTH_SHORT, 0).setGravity(Gravity.CENTER, 0, 0).show();
        org.greenrobot.eventbus.EventBus.getDefault().post(new AppEvent(3));
        // A fresh copy of this screen takes this one's place on success.
        startActivity(new Intent(this, InvoiceCheckActivity.class));
        finish();

    }
    /**
     * Null-guarded, and called on both the success and the error path, so the loading dialog
     * closes either way.
     */
    private void cancel(){
        if (dialog!=null){
            dialog.dismiss();
        }
    }
}
