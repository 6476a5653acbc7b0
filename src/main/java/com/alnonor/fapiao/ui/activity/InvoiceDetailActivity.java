/*
 * Shows one invoice's details, looked up by the id string passed in the "data" extra. fetchData
 * fills the views from a per-user cache first and then asks InvoiceDetailPresenter for fresh data;
 * onSuccess overwrites the cached view, and onError reads the cache again. toPutData keeps the
 * shown InvoiceData in a field that the share and detail actions later read. The share button
 * opens a board limited to WeChat and QQ; picking a platform builds a web link from the loaded
 * invoice and reports the outcome through CustomShareListener. The detail button opens
 * ShowPDFActivity when a file URL is present, and an AppEvent of type 3 refetches from the
 * network.
 */
package com.alnonor.fapiao.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.alnonor.fapiao.AppApplication;
import com.alnonor.fapiao.R;
import com.alnonor.fapiao.constant.AppConst;
import com.alnonor.fapiao.model.AppEvent;
import com.alnonor.fapiao.model.InvoiceData;
import com.alnonor.fapiao.presenter.InvoiceDetailPresenter;
import com.alnonor.fapiao.ui.view.InvoiceDetailView;
import com.alnonor.fapiao.ui.weiget.toastview.UniversalToast;
import com.alnonor.fapiao.utils.ACache;
import com.alnonor.fapiao.utils.AppUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.lang.ref.WeakReference;

/**
 * @describe Desc：发票详情
 */
public class InvoiceDetailActivity extends BaseMvpActivity implements InvoiceDetailView {
    /**
     * Acts as the share button; its text is set in initView.
     */
    @BindView(R.id.tv_right)
    TextView right;
    @BindView(R.id.tv_base_title)
    TextView title;
    /**
     * Shows the seller name, the same value as name1.
     */
    @BindView(R.id.tv_title)
    TextView titleSale;
    @BindView(R.id.tv_title1)
    TextView titleTextView1;
    @BindView(R.id.tv_title2)
    TextView titleTextView2;
    @BindView(R.id.tv_title3)
    TextView titleTextView3;
    @BindView(R.id.tv_title4)
    TextView titleTextView4;
    @BindView(R.id.tv_title5)
    TextView titleTextView5;
    @BindView(R.id.tv_title6)
    TextView titleTextView6;
    @BindView(R.id.tv_name1)
    TextView name1;
    @BindView(R.id.tv_name2)
    TextView name2;
    @BindView(R.id.tv_name3)
    TextView name3;
    @BindView(R.id.tv_name4)
    TextView name4;
    @BindView(R.id.tv_name5)
    TextView name5;
    @BindView(R.id.tv_name6)
    TextView name6;
    @BindView(R.id.tv_detail)
    TextView seeDetail;
    private UMShareListener mShareListener;
    private ShareAction mShareAction;
    private ShareBoardConfig config;
    private String invoiceId;
    /**
     * Set only by toPutData, from the cache or the network; null until one of them succeeds.
     */
    private InvoiceData invoiceData;

    @OnClick({R.id.iv_back,R.id.tv_right,R.id.tv_detail})
    void onClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.tv_right:
                mShareAction.open(config);//打开分享
                break;
            case R.id.tv_detail:
                // Uses the same length > 4 test that toPutData uses for the button's visibility,
                // so a URL of four characters or fewer counts as no file.
                if (invoiceData.getInvoiceInfo().getInvoiceFileUrl().length()>4){
                    Intent intent=new Intent(this,ShowPDFActivity.class);
                    // Source 5 URLs are used as they are; other sources are relative and get
                    // AppConst.BASE_URL in front.
                    if (invoiceData.getInvoiceInfo().getInvoiceSource() != 5){
                        intent.putExtra("path",AppConst.BASE_URL + invoiceData.getInvoiceInfo().getInvoiceFileUrl());
                    }
                    else{
                        intent.putExtra("path",invoiceData.getInvoiceInfo().getInvoiceFileUrl());
                    }
                    intent.putExtra("type",invoiceData.getFileType());
                    intent.putExtra("invoiceId",invoiceId);
                    intent.putExtra("invoiceCode",invoiceData.getInvoiceInfo().getInvoiceCode());
                    intent.putExtra("invoiceNum",invoiceData.getInvoiceInfo().getInvoiceNum());
                    startActivity(intent);
                }else {
                    //无电子档
                    UniversalToast.makeText(this,getString(R.string.no_detail), Toast.LENGTH_SHORT, 0).setGravity(Gravity.CENTER, 0, 0).show();
                }
                break;
        }
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_invoice_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleColor(R.color.invoice_blue);
        title.setText(getString(R.string.invoice_detail));
        right.setText(getString(R.string.share));
        titleTextView1.setText(getString(R.string.seller_name));
        titleTextView2.setText(getString(R.string.purchaser_name));
        titleTextView3.setText(getString(R.string.invoice_count));
        titleTextView4.setText(getString(R.string.billing_date));
        titleTextView5.setText(getString(R.string.invoice_code));
        titleTextView6.setText(getString(R.string.bank_account));
        // One listener is reused for every share, and it holds this activity only weakly.
        mShareListener = new CustomShareListener(this);
        mShareAction = new ShareAction(this);
        // The board offers only WeChat and QQ; the platform picked is passed into the callback.
        mShareAction.setDisplayList(SHARE_MEDIA.WEIXIN,SHARE_MEDIA.QQ)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // The share content is built when the user picks a platform, so it uses
                        // the latest loaded invoiceData; with none loaded yet nothing is shared.
                        if (invoiceData == null) {
                            return;
                        }
                        // The share URL from the server is relative, so AppConst.BASE_URL goes in
                        // front; the purchaser and invoice number fill the title and description
                        // templates.
                        UMWeb web = new UMWeb(AppConst.BASE_URL + invoiceData.getShareUrl());
                        web.setTitle(getString(R.string.share_title,invoiceData.getInvoiceInfo().getPurchaser()));
                        web.setDescription(getString(R.string.share_content,invoiceData.getInvoiceInfo().getPurchaser(),invoiceData.getInvoiceInfo().getInvoiceNum()));
                        web.setThumb(new UMImage(InvoiceDetailActivity.this,R.mipmap.share_logo));
                        new ShareAction(InvoiceDetailActivity.this).withMedia(web)
                                .setPlatform(share_media)
                                .setCallback(mShareListener).share();
                    }
                });
        //自定义界面
        config = new ShareBoardConfig();
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
        config.setIndicatorVisibility(false);
    }
    @Override
    protected void initData() {
        // A string id, put in the extras by InvoiceCheckActivity's item click.
        invoiceId=getIntent().getStringExtra("data");
    }
    private void getCache(){
        // The key is the user token followed by the invoice id, so one user's cache entry never
        // serves another. A miss gives null, and Gson returns null for null input, so nothing is
        // shown.
        String data= ACache.get(AppApplication.getContext()).getAsString(AppUtils.getUserToken()+invoiceId);
        Gson gson=new Gson();
        InvoiceData invoiceData=gson.fromJson(data,InvoiceData.class);
        if (data!=null&&invoiceData!=null){
            toPutData(invoiceData);
        }
    }

    @Override
    protected void fetchData() {
        // Cached data shows at once, then the network answer replaces it when it arrives.
        getCache();
        getData();
    }
    private void getData(){
        // A new presenter is made for each request, including reloads triggered by events.
        InvoiceDetailPresenter presenter=new InvoiceDetailPresenter(this);
        presenter.getData(this,invoiceId);
        addPresenter(presenter);
    }
    @Override
    public void onSuccess(InvoiceData invoiceData) {
        toPutData(invoiceData);
    }

    private void toPutData(InvoiceData invoiceData){
        this.invoiceData=invoiceData;
        // Same threshold as the detail click: the button shows only when the URL is longer than 4
        // characters.
        if (this.invoiceData.getInvoiceInfo().getInvoiceFileUrl().length()>4){
            seeDetail.setVisibility(View.VISIBLE);
        }else {
            seeDetail.setVisibility(View.GONE);
        }
        titleSale.setText(invoiceData.getInvoiceInfo().getSalesPart());
        name1.setText(invoiceData.getInvoiceInfo().getSalesPart());
        name2.setText(invoiceData.getInvoiceInfo().getPurchaser());
        // A tax rate of 0 leaves name3 unchanged; any other rate shows with two decimals, for
        // example 13.0 as "13.00".
        if (invoiceData.getInvoiceInfo().getTaxRate()!=0){
            name3.setText(String.format("%.2f",invoiceData.getInvoiceInfo().getTaxRate()));
        }
        name4.setText(invoiceData.getInvoiceInfo().getBillingDate());
        name5.setText(invoiceData.getInvoiceInfo().getInvoiceCode());
        name6.setText(invoiceData.getInvoiceInfo().getInvoiceNum());
    }

    @Override
    public void onError() {
        //请求失败读缓存
        getCache();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share SDK so it can finish the callbacks that come back from
        // platform apps.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Closes any open share board when the configuration changes.
        mShareAction.close();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share SDK's state held for this activity.
        UMShareAPI.get(this).release();
    }
    /**
     * 自定义分享的Listener
     */
    private static class CustomShareListener implements UMShareListener {

        /**
         * Weak so the listener does not keep a finished activity alive; get() may then return
         * null.
         */
        private WeakReference<InvoiceDetailActivity> mActivity;

        private CustomShareListener(InvoiceDetailActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // A WeChat favourite gets its own toast instead of the share one.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                UniversalToast.makeText(mActivity.get()," 收藏成功", Toast.LENGTH_SHORT, 0).setGravity(Gravity.CENTER, 0, 0).show();
            } else {
                // Platforms in this list get no success toast; every other platform does.
                if (platform!=SHARE_MEDIA.MORE&&platform!=SHARE_MEDIA.SMS
                        &&platform!=SHARE_MEDIA.EMAIL
                        &&platform!=SHARE_MEDIA.FLICKR
                        &&platform!=SHARE_MEDIA.FOURSQUARE
                        &&platform!=SHARE_MEDIA.TUMBLR
                        &&platform!=SHARE_MEDIA.POCKET
                        &&platform!=SHARE_MEDIA.PINTEREST
                        &&platform!=SHARE_MEDIA.INSTAGRAM
                        &&platform!=SHARE_MEDIA.GOOGLEPLUS
                        &&platform!=SHARE_MEDIA.YNOTE
                        &&platform!=SHARE_MEDIA.EVERNOTE) {
                    UniversalToast.makeText(mActivity.get(), "分享成功", Toast.LENGTH_SHORT, 0).setGravity(Gravity.CENTER, 0, 0).show();
                }
            }
        }
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // The same platforms are left out of the failure toast.
            if (platform!=SHARE_MEDIA.MORE&&platform!=SHARE_MEDIA.SMS
                    &&platform!=SHARE_MEDIA.EMAIL
                    &&platform!=SHARE_MEDIA.FLICKR
                    &&platform!=SHARE_MEDIA.FOURSQUARE
                    &&platform!=SHARE_MEDIA.TUMBLR
                    &&platform!=SHARE_MEDIA.POCKET
                    &&platform!=SHARE_MEDIA.PINTEREST
                    &&platform!=SHARE_MEDIA.INSTAGRAM
                    &&platform!=SHARE_MEDIA.GOOGLEPLUS
                    &&platform!=SHARE_MEDIA.YNOTE
                    &&platform!=SHARE_MEDIA.EVERNOTE) {
                UniversalToast.makeText(mActivity.get(), "分享失败", Toast.LENGTH_SHORT, 0).setGravity(Gravity.CENTER, 0, 0).show();
            }

        }
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // A cancel shows a toast for every platform.
            UniversalToast.makeText(mActivity.get(), "分享取消", Toast.LENGTH_SHORT, 0).setGravity(Gravity.CENTER, 0, 0).show();
        }
    }

    @Override
    public void onEvent(AppEvent event) {
        // Refetches from the network only, without reading the cache first.
        if (event.getType()==3){
            getData();
        }
    }
}
