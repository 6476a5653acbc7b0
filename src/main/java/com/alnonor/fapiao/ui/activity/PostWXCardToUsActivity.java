/*
 * Runs a two-step request chain behind a loading dialog. initData reads the serializable "data"
 * extra and asks one presenter for invoice details. The details onSuccess turns that result into
 * JSON with Gson and hands the string to a second presenter for posting. That presenter's success
 * closes the dialog, opens MyInvoiceActivity, shows the server message, posts event 5 and closes
 * this screen. onError closes the dialog and the screen. The two onSuccess overloads differ only
 * in their parameter type.
 */
package com.alnonor.fapiao.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Toast;

import com.google.gson.Gson;
import com.alnonor.fapiao.R;
import com.alnonor.fapiao.model.AppEvent;
import com.alnonor.fapiao.model.HttpResultNoData;
import com.alnonor.fapiao.model.ToGetWXInvoiceDeta;
import com.alnonor.fapiao.model.WXInvoiceDetailData;
import com.alnonor.fapiao.presenter.GetWXInvoiceDetailPresenter;
import com.alnonor.fapiao.presenter.PostWXCardToUsPresenter;
import com.alnonor.fapiao.ui.view.GetWXInvoiceDetailView;
import com.alnonor.fapiao.ui.view.PostWXCardToUsView;
import com.alnonor.fapiao.ui.weiget.CustomLoadingDialog;
import com.alnonor.fapiao.ui.weiget.toastview.UniversalToast;

import org.greenrobot.eventbus.EventBus;

public class PostWXCardToUsActivity extends BaseMvpActivity implements GetWXInvoiceDetailView, PostWXCardToUsView {

  private ToGetWXInvoiceDeta data;
  private CustomLoadingDialog dialog;

  @Override
  protected void fetchData() {

  }

  @Override
  protected int initLayoutId() {
    return R.layout.activity_post_wxcard_to_us;
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    // The dialog is shown before any request starts and stays up across both requests; it is
    // dismissed only through cancel.
    dialog = new CustomLoadingDialog(this,R.style.CustomLoadingDialog);
    dialog.show();


  }

  @Override
  protected void initData() {
    data = (ToGetWXInvoiceDeta) getIntent().getSerializableExtra("data");
    GetWXInvoiceDetailPresenter getWXInvoiceDetailPresenter = new GetWXInvoiceDetailPresenter(this);
    getWXInvoiceDetailPresenter.getWXInvoiceDetailData(this, data);
    addPresenter(getWXInvoiceDetailPresenter);
  }

  @Override
  public void onSuccess(WXInvoiceDetailData wxInvoiceDetailData) {
    // The whole detail object is serialized as one JSON string, which is the only value the second
    // presenter receives.
    Gson gson = new Gson();
    String valueJson = gson.toJson(wxInvoiceDetailData);

    PostWXCardToUsPresenter postWXCardToUsPresenter = new PostWXCardToUsPresenter(this);
    postWXCardToUsPresenter.getData(this,valueJson);
    addPresenter(postWXCardToUsPresenter);

  }

  @Override
  public void onError() {
    cancel();
    finish();
  }

  @Override
  public void onSuccess(HttpResultNoData httpResultNoData) {
    cancel();
    startActivity(new Intent(PostWXCardToUsActivity.this, MyInvoiceActivity.class));
    UniversalToast.makeText(this,httpResultNoData.getErrorMessage(), Toast.LENGTH_SHORT,0).setGravity(Gravity.CENTER,0,0).show();
    // Event code 5 is published after success so that subscribers can refresh; this screen then
    // closes, as it does on an error.
    EventBus.getDefault().post(new AppEvent(5));
    finish();
  }

  /**
   * Dismisses the loading dialog when one exists; with a null dialog nothing happens.
   */
  private void cancel(){
    if (dialog != null){
      dialog.dismiss();
    }
  }
}
