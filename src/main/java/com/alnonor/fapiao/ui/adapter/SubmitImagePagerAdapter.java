/*
 * Supplies a swipeable pager of zoomable PhotoView pages, one per TImage, each filled from that
 * image's compressed path through the Glide call chain. setImages must run before the pager first asks
 * for getCount, which does not handle a null list. setImages also does not notify the pager of
 * later changes.
 */
package com.alnonor.fapiao.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.jph.takephoto.model.TImage;

import java.util.ArrayList;

public class SubmitImagePagerAdapter extends PagerAdapter {
    private Context mContext;
    private ArrayList<TImage> images;

    public SubmitImagePagerAdapter(Context context) {
        mContext = context;
    }

    public void setImages(ArrayList<TImage> images) {
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(container.getContext());
        Glide.with(mContext).load(images.get(position).getCompressPath()).into(photoView);
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Holds because instantiateItem returned the page view as its key object.
        return view == object;
    }
}
