/*
 * Shows one invoice file, either a PDF in a TBS reader view or any other type as an image in an
 * ImageView. The file is looked up in a local download folder under a name built from the invoice
 * code, number and type. If the file is not there, it is first downloaded from the path passed in
 * the intent. The intent extras are read in initData, and initView uses them to open the document
 * straight away.
 */
package com.alnonor.fapiao.ui.activity;

import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.alnonor.fapiao.R;
import com.alnonor.fapiao.utils.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;

import okhttp3.Response;
import okhttp3.Call;

public class ShowPDFActivity extends BaseMvpActivity implements TbsReaderView.ReaderCallback {
    @BindView(R.id.tv_base_title)
    TextView title;
    @BindView(R.id.iv_back)
    ImageView back;
    @BindView(R.id.image)
    ImageView image;
    RelativeLayout mRelativeLayout;
    /**
     * Cache folder for downloaded invoice files on external storage. initDoc checks it before
     * downloading.
     */
    private String download = Environment.getExternalStorageDirectory() + "/Android/data/com.alnonor.fapiao/download/";
    /**
     * Scratch folder handed to the TBS reader as its temp path.
     */
    private String tbsReaderTemp = Environment.getExternalStorageDirectory()+"/Android/data/com.alnonor.fapiao/TbsReaderTemp";
    private TbsReaderView mTbsReaderView;
    private String netPath;
    private String invoiceId;
    private String type;
    private String invoiceCode, invoiceNum;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_show_pdf;
    }

    @Override
    protected void fetchData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleColor(R.color.white);
        StatusBarUtil.statusBarLightMode(this);
        title.setText(getString(R.string.invoice_detail));

        // The reader view is added to fill the tbsView container.
        mTbsReaderView = new TbsReaderView(this, this);
        mRelativeLayout = findViewById(R.id.tbsView);
        mRelativeLayout.addView(mTbsReaderView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // initDoc reads fields set in initData, so it depends on initData having run first.
        initDoc();

    }

    @Override
    protected void initData() {
        invoiceId = getIntent().getStringExtra("invoiceId");
        netPath = getIntent().getStringExtra("path");
        Log.e("netPath", netPath);
        type = getIntent().getStringExtra("type");
        invoiceCode = getIntent().getStringExtra("invoiceCode");
        invoiceNum = getIntent().getStringExtra("invoiceNum");
    }

    private void initDoc() {
        // Builds the cache file name. For example, code 123, number 456 and type pdf give
        // 123_456.pdf.
        String pdfName = invoiceCode + "_" + invoiceNum + "." + type;
        File file = new File(download, pdfName);
        if (file.exists()) {
            // The type "pdf" goes to the TBS reader. Any other type is loaded as an image with
            // Glide.
            if (type.equals("pdf")) {
                displayFile(file.toString(),pdfName);
            } else {
                Glide.with(this).load(file).into(image);
            }
        } else {
            // Downloads to the same cache path, so the next visit reads the local copy. The
            // request is tagged with this activity.
            OkGo.get(netPath).tag(this)
                    .execute(new FileCallback(download, pdfName) {
                        @Override
                        public void onSuccess(File file, Call call, Response response) {
                            if (type.equals("pdf")) {
                                // Rebuilds the full path from the download folder and the saved
                                // file's name.
                                displayFile(download + file.getName(),file.getName());
                            } else {
                                Glide.with(ShowPDFActivity.this).load(file).into(image);

                            }

                        }
                        @Override
                        public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

                        }
                    });
        }
    }

    private void displayFile(String path,String name) {

        File mFile = new File(tbsReaderTemp);
        // mkdir creates only the last folder level.
        if (!mFile.exists())
            mFile.mkdir();
        Bundle bundle = new Bundle();

        bundle.putString("filePath", path);//要打开的文件
        bundle.putString("tempPath", tbsReaderTemp);
        String fileType = getFileType(name);
        // When preOpen returns false nothing is opened. An exception from openFile is ignored,
        // which leaves the reader empty.
        if (mTbsReaderView.preOpen(fileType, false)) {
            try {
                mTbsReaderView.openFile(bundle);
            } catch (Exception e) {
            }
        }

    }

    private String getFileType(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return "";
        }
        // Takes the text after the last dot: "a_b.pdf" gives "pdf", and a name with no dot gives
        // "".
        int i = fileName.lastIndexOf('.');
        if (i > -1) {
            return fileName.substring(i + 1);
        }
        return "";
    }

    @Override
    public void onCallBackAction(Integer integer, Object o, Object o2) {

    }

    @OnClick(R.id.iv_back)
    void onBack() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the reader after the base class has finished its own teardown.
        mTbsReaderView.onStop();
    }
}
