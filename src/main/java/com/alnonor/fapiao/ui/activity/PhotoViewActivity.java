/*
 * Full-screen pager that shows the images passed in the intent under data, with a back button that
 * closes the screen.
 */
package com.alnonor.fapiao.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alnonor.fapiao.R;
import com.alnonor.fapiao.ui.adapter.SubmitImagePagerAdapter;
import com.jph.takephoto.model.TImage;

import java.util.ArrayList;

public class PhotoViewActivity extends BaseMvpActivity {
  @BindView(R.id.iv_back)
  ImageView back;
  private SubmitImagePagerAdapter adapter;
  private ArrayList<TImage> data;

  @OnClick({R.id.iv_back})
  void onBack() {
    finish();
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    titleColor(R.color.photo_view_background);
    ViewPager pager = findViewById(R.id.view_pager);
    adapter = new SubmitImagePagerAdapter(this);
    // Takes the list that initData read, so initData has to run before initView.
    adapter.setImages(data);
    pager.setAdapter(adapter);
  }

  @Override
  protected void initData() {
    // The extra must be a serializable ArrayList of TImage; a missing extra leaves data null.
    data = (ArrayList<TImage>) getIntent().getSerializableExtra("data");
  }

  @Override
  protected void fetchData() {

  }

  @Override
  protected int initLayoutId() {
    return R.layout.activity_photo_view;
  }
}
