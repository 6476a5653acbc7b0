/*
 * Runs the home screen of an invoice app: a pull-to-refresh list whose header holds a banner,
 * shortcut buttons and the user's common invoice title. A refresh calls getData, which asks
 * BannerPresenter for home data. onSuccess(HomeData) then fills the header and puts either the
 * invoice list adapter or a one-row empty-state adapter on the RecyclerView, moving the single
 * header view between the two. The httpType field records which request was sent last, so onError
 * can react: a failed home load falls back to cached JSON, and a failed account lookup shows a
 * dialog. Most shortcuts open the login screen unless AppUtils.hasLogin() is true; scanning first
 * asks for camera permission and sends the scanned code to PostCodePresenter.
 */
package com.alnonor.fapiao.ui.fragemnt;

import android.Manifest;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.alnonor.fapiao.AppApplication;
import com.alnonor.fapiao.R;
import com.alnonor.fapiao.constant.AppConst;
import com.alnonor.fapiao.model.AppEvent;
import com.alnonor.fapiao.model.HomeData;
import com.alnonor.fapiao.model.HomeNoData;
import com.alnonor.fapiao.model.HttpResultNoData;
import com.alnonor.fapiao.model.PostCodeData;
import com.alnonor.fapiao.model.SubmitAccountDetailData;
import com.alnonor.fapiao.presenter.BannerPresenter;
import com.alnonor.fapiao.presenter.GetSubmitAccountDetailPresenter;
import com.alnonor.fapiao.presenter.PostCodePresenter;
import com.alnonor.fapiao.ui.activity.AddInvoiceActivity;
import com.alnonor.fapiao.ui.activity.AddInvoiceTitleActivity;
import com.alnonor.fapiao.ui.activity.AddSubmitAccountActivity;
import com.alnonor.fapiao.ui.activity.AddSubmitAccountDetailActivity;
import com.alnonor.fapiao.ui.activity.BindMailboxActivity;
import com.alnonor.fapiao.ui.activity.BindPhoneActivity;
import com.alnonor.fapiao.ui.activity.CustomizationActivity;
import com.alnonor.fapiao.ui.activity.GetWeiXinCardActivity;
import com.alnonor.fapiao.ui.activity.InfoCenterActivity;
import com.alnonor.fapiao.ui.activity.InvoiceCheckActivity;
import com.alnonor.fapiao.ui.activity.InvoiceDetailActivity;
import com.alnonor.fapiao.ui.activity.InvoiceTitleActivity;
import com.alnonor.fapiao.ui.activity.InvoiceTitleListActivity;
import com.alnonor.fapiao.ui.activity.MyInvoiceActivity;
import com.alnonor.fapiao.ui.activity.OCRActivity;
import com.alnonor.fapiao.ui.activity.UserLoginActivity;
import com.alnonor.fapiao.ui.adapter.HomeSmartAdapter;
import com.alnonor.fapiao.ui.adapter.HomeSmartNoDataAdapter;
import com.alnonor.fapiao.ui.view.GetSubmitAccountDetailView;
import com.alnonor.fapiao.ui.view.HomeView;
import com.alnonor.fapiao.ui.view.OCRView;
import com.alnonor.fapiao.ui.view.PostCodeView;
import com.alnonor.fapiao.ui.weiget.CopyIOSDialog;
import com.alnonor.fapiao.ui.weiget.GlideImageLoader;
import com.alnonor.fapiao.ui.weiget.toastview.UniversalToast;
import com.alnonor.fapiao.utils.ACache;
import com.alnonor.fapiao.utils.AppUtils;
import com.alnonor.fapiao.utils.CheckPermissionUtils;
import com.alnonor.fapiao.utils.RecycleViewDivider;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class HomeSmartFragment extends BaseMvpFragment implements GetSubmitAccountDetailView,HomeView, OCRView, PostCodeView, OnBannerListener, EasyPermissions.PermissionCallbacks {

    /**
     * Lazily created by getInstance and kept in a static field, so every later getInstance call
     * returns this same fragment object.
     */
    private static HomeSmartFragment instance;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * The single header view shared by both adapters; it must be attached to exactly one of them
     * at a time, which headViewWhere tracks.
     */
    private View headerView;
    private HomeSmartAdapter adapter;
    private ImageView notice;
    private ImageView redPot;
    private TextView invoiceCheck;
    private TextView mineInvoice;
    private ImageView codeImage;
    private TextView title;
    private TextView dutyCode;
    private TextView invoiceRecognition;
    private TextView invoiceTitle;
    private ImageView addInvoice;
    /**
     * The invoices from the latest home data; item clicks index into it by position, and it may be
     * null after a result without invoices.
     */
    private List<HomeData.InvoicesBean> invoiceData;
    private HomeSmartNoDataAdapter adapterNoData;
    private RelativeLayout homeOftenCode;
    private TextView imageRecognition;
    /**
     * Id of the user's common title, passed on to InvoiceTitleActivity; set only when the home
     * data carries a title.
     */
    private String titleId;
    private Banner banner;
    /**
     * Title type from the home data (1 shows a tax number), 0 until a title has arrived.
     */
    private int type = 0;
    /**
     * True only when logged in and the home data has a title with a name; picks which screen the
     * common-title row opens.
     */
    private boolean hasTitle;
    private TextView invoiceSubmit;
    /**
     * True while headerView sits on adapter, false while it sits on adapterNoData.
     */
    private boolean headViewWhere;
    private CopyIOSDialog dialog;
    /**
     * Set before each request: 0 for the home load, 1 for the scanned-code check, 2 for the
     * account lookup; onError reads it.
     */
    private int httpType;
    /**
     * True when the next non-empty result must swap the list adapter back in; setNoData and event
     * type 2 set it again.
     */
    private boolean isFirst = true;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_home_smart;
    }

    /**
     * Not synchronized; it relies on being called from the main thread so only one instance is
     * ever created.
     */
    public static HomeSmartFragment getInstance() {
        if (instance == null) {
            instance = new HomeSmartFragment();
        }
        return instance;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Starts the refresh indicator; loads go through the onRefresh listener registered below,
        // which calls getData.
        refreshLayout.autoRefresh();
        // Inflated with no parent, so the view stays detached and can be handed to either adapter
        // as its header.
        headerView = getActivity().getLayoutInflater().inflate(R.layout.home_header_banner, null);
        banner = headerView.findViewById(R.id.banner);
        homeOftenCode = headerView.findViewById(R.id.home_often_code);
        invoiceCheck = headerView.findViewById(R.id.tv_invoice_check);
        invoiceRecognition = headerView.findViewById(R.id.invoice_recognition);
        mineInvoice = headerView.findViewById(R.id.mine_invoice);
        invoiceTitle = headerView.findViewById(R.id.tv_invoice_title);
        addInvoice = headerView.findViewById(R.id.tv_add_invoice);
        title = headerView.findViewById(R.id.tv_title);
        dutyCode = headerView.findViewById(R.id.tv_duty_code);
        codeImage = headerView.findViewById(R.id.iv_code);
        notice = headerView.findViewById(R.id.iv_notice);
        redPot = headerView.findViewById(R.id.iv_red);
        invoiceSubmit = headerView.findViewById(R.id.tv_invoice_submit);
        // Style 1 and a 3000 ms gap between slides; this fragment is the click listener, and
        // OnBannerClick does nothing.
        banner.setBannerStyle(1);
        banner.setDelayTime(3000);
        banner.setImageLoader(new GlideImageLoader()).setOnBannerListener(this).start();
        adapter = new HomeSmartAdapter();
        // The header starts on the list adapter, which is why headViewWhere starts true.
        adapter.addHeaderView(headerView);
        headViewWhere = true;
        adapterNoData = new HomeSmartNoDataAdapter();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData();
            }
        });
        // Only pull-down refresh is used; the list is never paged.
        refreshLayout.setEnableLoadMore(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, 2, getResources().getColor(R.color.basic_background)));
        // Shown by onError after a failed account lookup. The onCancel callback, not onConfirm,
        // opens the account-detail form with empty company, department and name extras; onConfirm
        // does nothing.
        dialog = new CopyIOSDialog(getActivity(), new CopyIOSDialog.ClickCallBack() {
            @Override
            public void onCancel() {
                Intent intent = new Intent(getActivity(), AddSubmitAccountDetailActivity.class);
                intent.putExtra("company", "");
                intent.putExtra("department", "");
                intent.putExtra("name", "");
                startActivity(intent);
            }

            @Override
            public void onConfirm() {

            }
        }, "为了使您尽快完成报销 \n\n" + "请先完善您的信息 ", "", "取消", "去完善");

        // Must run after adapter, adapterNoData and the header views exist, since it attaches
        // listeners to all of them.
        click();

        initPermission();
    }

    private void initPermission() {
        String[] permissionArray = CheckPermissionUtils.checkPermission(getActivity());
        if (permissionArray.length != 0) {
            // Request code 100 keeps these results apart from the camera request code 101 that
            // EasyPermissions handles.
            ActivityCompat.requestPermissions(getActivity(), permissionArray, 100);
        }
    }

    private void click() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), InvoiceDetailActivity.class);
                // position indexes invoiceData, the same list last given to adapter.replaceData;
                // the id is appended to an empty string so it is sent as a String extra.
                intent.putExtra("data", invoiceData.get(position).getId() + "");
                startActivity(intent);
            }
        });
        homeOftenCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.hasLogin()) {
                    // With a title, it opens the title screen with the stored type and id; without
                    // one, it opens the add-title form with type 2.
                    if (hasTitle) {
                        Intent intent = new Intent(getActivity(), InvoiceTitleActivity.class);
                        intent.putExtra("type", type);
                        intent.putExtra("data", titleId);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), AddInvoiceTitleActivity.class);
                        intent.putExtra("type", 2);
                        startActivity(intent);
                    }
                } else {
                    startActivity(new Intent(getActivity(), UserLoginActivity.class));
                }
            }
        });
        invoiceCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This shortcut and those below share one gate: without a login they open
                // UserLoginActivity instead of their own screen.
                if (AppUtils.hasLogin()) {
                    Intent intent = new Intent(getActivity(), InvoiceCheckActivity.class);
                    intent.putExtra("message", "");
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), UserLoginActivity.class));
                }
            }
        });
        invoiceRecognition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.hasLogin()) {
                    // Goes through cameraTask, so the scanner opens only once the camera
                    // permission is held.
                    cameraTask();
                } else {
                    startActivity(new Intent(getActivity(), UserLoginActivity.class));
                }
            }
        });
        mineInvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.hasLogin()) {
                    startActivity(new Intent(getActivity(), MyInvoiceActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), UserLoginActivity.class));
                }
            }
        });
        invoiceTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.hasLogin()) {
                    startActivity(new Intent(getActivity(), InvoiceTitleListActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), UserLoginActivity.class));
                }
            }
        });
        addInvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.hasLogin()) {
                    startActivity(new Intent(getActivity(), AddInvoiceActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), UserLoginActivity.class));
                }

            }
        });
        notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.hasLogin()) {
                    startActivity(new Intent(getActivity(), InfoCenterActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), UserLoginActivity.class));
                }
            }
        });
        invoiceSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before the request so that a failure shows the complete-your-info dialog; a
                // success arrives in onSuccess(SubmitAccountDetailData).
                httpType=2;
                GetSubmitAccountDetailPresenter presenter = new GetSubmitAccountDetailPresenter(HomeSmartFragment.this);
                presenter.getData(getActivity(), AppUtils.getUserToken());
                // Each click builds a new presenter and registers it with the base fragment
                // through addPresenter.
                addPresenter(presenter);
            }
        });
        // Handles the buttons inside the empty-state row, which is only on screen while
        // adapterNoData is the RecyclerView's adapter.
        adapterNoData.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_bind_phone:
                        if (AppUtils.hasLogin()) {
                            startActivity(new Intent(getActivity(), BindPhoneActivity.class));
                        } else {
                            startActivity(new Intent(getActivity(), UserLoginActivity.class));
                        }
                        break;
                    case R.id.tv_mailbox:
                        if (AppUtils.hasLogin()) {
                            startActivity(new Intent(getActivity(), BindMailboxActivity.class));
                        } else {
                            startActivity(new Intent(getActivity(), UserLoginActivity.class));
                        }
                        break;
                    case R.id.tv_photo:
                        if (AppUtils.hasLogin()) {
                            startActivity(new Intent(getActivity(), OCRActivity.class));
                        } else {
                            startActivity(new Intent(getActivity(), UserLoginActivity.class));
                        }
                        break;
                    case R.id.tv_scan:
                        if (AppUtils.hasLogin()) {
                            cameraTask();
                        } else {
                            startActivity(new Intent(getActivity(), UserLoginActivity.class));
                        }
                        break;
                    case R.id.tv_wx_card:
                    	if (AppUtils.hasLogin()) {
                    		// The card-invoice flag is set before the WeChat card screen opens.
                    		AppUtils.setIsCardInvoice(true);
                    		startActivity(new Intent(getActivity(), GetWeiXinCardActivity.class));
                    	} else {
                    		startActivity(new Intent(getActivity(), UserLoginActivity.class));
                    	}
                        break;
                }
            }
        });
    }

	@Override
	public void onSuccess(SubmitAccountDetailData data) {
		// Result of the account lookup started from invoiceSubmit; the fetched details go to the
		// submit screen as the data extra.
		Intent intent = new Intent(getActivity(), AddSubmitAccountActivity.class);
		intent.putExtra("data", data);
		startActivity(intent);
	}

    @Override
    public void onSuccess(HomeData data) {
        toPutData(data);
    }

    private void toPutData(HomeData data) {
        List<String> imageData = new ArrayList<>();
        // getBanners() is dereferenced with no null check, so the home data must carry a banner
        // list; an empty list gives an empty banner.
        for (int i = 0; i < data.getBanners().size(); i++) {
            imageData.add(AppConst.BASE_URL + data.getBanners().get(i).getImageUrl());
        }
        banner.update(imageData);
        // A null or empty invoice list both lead to the empty-state panel.
        if (data.getInvoices() != null) {
            if (data.getInvoices().size() == 0) {
                setNoData();
            } else {
                // isFirst limits the swap back to the list adapter to the first non-empty result
                // after start or after the empty panel, which sets it true again.
                if(isFirst){
                    // The header is moved back only if setNoData had moved it to the no-data
                    // adapter.
                    if(!headViewWhere){
                        adapterNoData.removeHeaderView(headerView);
                        adapter.setHeaderView(headerView);
                    }
                    recyclerView.setAdapter(adapter);
                    headViewWhere=true;
                    isFirst=false;
                }
                // Runs on every non-empty result, so a refresh replaces the shown invoices rather
                // than appending to them.
                adapter.replaceData(data.getInvoices());
                addInvoice.setVisibility(View.VISIBLE);
            }
        } else {
            setNoData();
        }
        if (data.getMessageStatus() != null) {
            // The red dot follows only an exact "yes"; a null status leaves the dot as it was.
            if (data.getMessageStatus().equals("yes")) {
                redPot.setVisibility(View.VISIBLE);
            } else {
                redPot.setVisibility(View.GONE);
            }
        }
        invoiceData = data.getInvoices();
        // Ends the pull-to-refresh animation for both fresh and cached data.
        refreshLayout.finishRefresh();

        if (AppUtils.hasLogin()) {
            // No title, or a title without a name, shows the placeholder texts.
            if (data.getTitle() == null || data.getTitle().getTitleName() == null) {
                hasTitle = false;
                title.setText("您常用的开票抬头");
                dutyCode.setText("快速添加常用开票抬头,方便开票");
                codeImage.setBackgroundResource(R.mipmap.icon_erweima_normal);
            } else {
                hasTitle = true;
                codeImage.setBackgroundResource(R.mipmap.icon_erweima_selected);
                title.setText(data.getTitle().getTitleName());
                // Type 1 shows the tax number; any other type shows the mobile phone instead.
                if (data.getTitle().getTitleType() == 1) {
                    dutyCode.setText("税号：" + data.getTitle().getInvoiceNum());
                } else {
                    dutyCode.setText("手机号：" + data.getTitle().getMobilePhone());
                }
            }
        } else {
            hasTitle = false;
            codeImage.setBackgroundResource(R.mipmap.icon_erweima_normal);
        }

        // Stored even when logged out or when the title has no name, as long as the home data
        // carries a title object.
        if (data.getTitle() != null) {
            titleId = data.getTitle().getTitleId();
            type = data.getTitle().getTitleType();
        }
    }

    @Override
    public void onSuccess(HttpResultNoData data) {
        // Shows the server's message text in a centered short toast.
        UniversalToast.makeText(getActivity(), data.getErrorMessage(), Toast.LENGTH_SHORT, 0)
                .setGravity(Gravity.CENTER, 0, 0)
                .show();
    }

    @Override
    public void onSuccess(PostCodeData data) {
        UniversalToast.makeText(getActivity(), data.getErrorMessage(), Toast.LENGTH_SHORT, 0)
                .setGravity(Gravity.CENTER, 0, 0)
                .show();
        // Event type 3, once the check is answered, makes onEvent reload the home data.
        org.greenrobot.eventbus.EventBus.getDefault().post(new AppEvent(3));
        startActivity(new Intent(getActivity(), MyInvoiceActivity.class));
    }

    @Override
    public void onError() {
        // httpType tells which request failed: 0 is the home load, 1 is the code check, and 2 is
        // the account lookup. Only a failed account lookup opens the complete-your-info dialog,
        // and a failed home load falls back to the cached home data.
        if(httpType!=0){
            if(httpType==2){
                // A failed code check (httpType 1) only ends the refresh.
                dialog.show();
            }
        }else{
            getCache();
        }
        refreshLayout.finishRefresh();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void fetchData() {
    }

    /**
     * Resets httpType to 0 before sending, so any failure from here on is treated as a home-load
     * failure.
     */
    private void getData() {
        httpType = 0;
        BannerPresenter presenter = new BannerPresenter(HomeSmartFragment.this);
        presenter.getHomeData(getActivity(), AppUtils.getUserToken());
        addPresenter(presenter);
    }
    @Override
    public void OnBannerClick(int position) {
    }


    @Override
    public void onEvent(AppEvent event) {
        // Types 1, 3, 4 and 5 all reload home data. Type 2 shows the empty panel with placeholder
        // title texts and sends no request. Any other type is ignored.
        if (event.getType() == 1) {
            getData();
        } else if (event.getType() == 2) {
            isFirst=true;
            title.setText("您常用的开票抬头");
            dutyCode.setText("快速添加常用开票抬头,方便开票");
            setNoData();
        } else if(event.getType()==4){
            getData();
        }else if(event.getType()==5){
            getData();
        }else if(event.getType()==3){
            getData();
        }
    }

    private void getCache() {
        ACache mCache = ACache.get(AppApplication.getContext());
        // The cache key is the user token followed by "home"; for a token "abc" the key is
        // "abchome".
        String result = mCache.getAsString(AppUtils.getUserToken() + "home");
        // Gson returns null for a null string, so a missing cache entry yields a null data object
        // and not an exception.
        HomeData data = new Gson().fromJson(result, HomeData.class);
        // With no usable cache it only ends the refresh, and the screen keeps whatever it showed
        // before.
        if (result == null || data == null) {
            refreshLayout.finishRefresh();
        } else {
            toPutData(data);
        }
    }

    private void setNoData() {
        // The header is moved only while it is on the list adapter, so repeated calls never add it
        // to adapterNoData twice.
        if(headViewWhere){
            adapter.removeHeaderView(headerView);
            recyclerView.setAdapter(adapterNoData);
            adapterNoData.addHeaderView(headerView);
            List<HomeNoData> homeNoData = new ArrayList<>();
            // One empty HomeNoData item makes the no-data adapter render its single empty-state
            // row below the header.
            homeNoData.add(new HomeNoData());
            adapterNoData.replaceData(homeNoData);
        }
        addInvoice.setVisibility(View.GONE);
        headViewWhere = false;
        // Forces the next non-empty result to put the list adapter back.
        isFirst = true;
    }


    /**
     * Request code for the scanner started in cameraTask; onActivityResult only acts on this code.
     */
    public static final int REQUEST_CODE = 111;
    public static final int REQUEST_IMAGE = 112;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        /**
         * 处理二维码扫描结果
         */
        if (requestCode == REQUEST_CODE) {
            //处理扫描结果（在界面上显示）
            if (null != data) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                // result_type 1 carries the decoded string for a server check, 2 means decoding
                // failed, and any other value is ignored.
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    // A failed check with httpType 1 makes onError only end the refresh.
                    httpType = 1;
                    Log.e("result", result);
                    PostCodePresenter presenter = new PostCodePresenter(HomeSmartFragment.this);
                    presenter.getCheckData(getActivity(), result);
                    addPresenter(presenter);
                } else if (bundle.getInt("result_type") == 2) {
                    UniversalToast.makeText(getActivity(), getResources().getString(R.string.second_code_failed), Toast.LENGTH_SHORT, 0)
                            .setGravity(Gravity.CENTER, 0, 0)
                            .show();
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes results to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and re-runs the @AfterPermissionGranted method on a camera grant.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, HomeSmartFragment.this);
    }

    //权限请求
    public static final int REQUEST_CAMERA_PERM = 101;

    /**
     * Annotated with code 101 so EasyPermissions calls it again once the camera permission is
     * granted, and the scanner then opens without a second tap.
     */
    @AfterPermissionGranted(REQUEST_CAMERA_PERM)
    public void cameraTask() {
        if (EasyPermissions.hasPermissions(this.getActivity(), new String[]{Manifest.permission.CAMERA})) {
            // Have permission, do the thing!
            startActivityForResult(new Intent(getActivity().getApplication(), CustomizationActivity.class), REQUEST_CODE);
        } else {
            // Ask for one permission
            EasyPermissions.requestPermissions(this, "需要请求camera权限",
                    REQUEST_CAMERA_PERM, Manifest.permission.CAMERA);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        UniversalToast.makeText(getActivity(), getResources().getString(R.string.no_sd_permission), Toast.LENGTH_SHORT, 0)
                .setGravity(Gravity.CENTER, 0, 0)
                .show();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial opens the system settings dialog, with request code 101; a plain
        // denial does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).setTitle("权限申请").setPositiveButton("确认").setNegativeButton("取消").setRequestCode(REQUEST_CAMERA_PERM).build().show();
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        //开始轮播
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        banner.stopAutoPlay();
    }
    // 创建Item的间隔
    class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * Space in pixels added under each item.
         */
        int mSpace;

        public SpaceItemDecoration(int mSpace) {
            this.mSpace = mSpace;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.left = 0;
            outRect.right = 0;
            outRect.bottom = mSpace;
        }
    }

}
