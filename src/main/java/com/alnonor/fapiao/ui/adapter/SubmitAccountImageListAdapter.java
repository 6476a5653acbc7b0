/*
 * Feeds an attachment grid whose first cell is always an add button and whose other cells show the
 * attached images, one per entry in data. setData installs the list and refreshes, and getCount,
 * getItemViewType and getView all rely on grid position n mapping to data index n - 1. Tapping the
 * add cell calls back into the hosting SubmitAccountActivity. Tapping an image opens
 * PhotoViewActivity with the whole list. The delete badge removes an entry from the stored list
 * itself, so the list the caller passed in shrinks too.
 */
package com.alnonor.fapiao.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.alnonor.fapiao.R;
import com.alnonor.fapiao.ui.activity.PhotoViewActivity;
import com.alnonor.fapiao.ui.activity.SubmitAccountActivity;
import com.jph.takephoto.model.TImage;

import java.util.ArrayList;

public class SubmitAccountImageListAdapter extends BaseAdapter {
    private static final int TYPE_ADD = 0;
    private static final int TYPE_IMAGE = 1;
    private Context mContext;
    /**
     * Held by reference, not copied, and null until setData runs; while it is null only the add
     * cell is shown.
     */
    private ArrayList<TImage> data;

    public SubmitAccountImageListAdapter(Context context) {
        mContext = context;
    }

    public void setData(ArrayList<TImage> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // One extra slot for the add cell, so three images give a count of 4.
        if (data != null)
            return data.size() + 1;
        else {
            return 1;
        }
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is reserved for the add cell, and every other position is an image at data
        // index position - 1.
        if (position == 0) {
            return TYPE_ADD;
        }
        return TYPE_IMAGE;
    }

    @Override
    public int getViewTypeCount() {
        // Two types keep add cells and image cells in separate recycling pools.
        return 2;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        final int type = getItemViewType(position);
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.adapter_submit_account_image_list, null);
            viewHolder = new ViewHolder();
            viewHolder.image = convertView.findViewById(R.id.iv_image);
            viewHolder.delete = convertView.findViewById(R.id.iv_image_delete);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Rebound on every bind because a recycled view can change role; the captured type decides
        // which action a tap runs.
        viewHolder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type == TYPE_ADD) {
                    ((SubmitAccountActivity) mContext).startPhoneActivity();
                } else if (type == TYPE_IMAGE) {
                    Intent intent = new Intent(mContext, PhotoViewActivity.class);
                    intent.putExtra("data", data);
                    mContext.startActivity(intent);
                }
            }
        });
        switch (type) {
            case TYPE_ADD:
                // Visibility is set on both branches because a recycled view keeps whatever
                // visibility it had before.
                viewHolder.delete.setVisibility(View.GONE);
                viewHolder.image.setImageResource(R.mipmap.icon_fj);
                break;
            case TYPE_IMAGE:
                viewHolder.delete.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(data.get(position - 1).getCompressPath()).into(viewHolder.image);
                viewHolder.delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Removes from the shared list and refreshes, so the count drops by one
                        // and later images shift back one cell.
                        data.remove(position - 1);
                        notifyDataSetChanged();
                    }
                });
                break;
        }
        return convertView;
    }

    public class ViewHolder {
        ImageView image;
        ImageView delete;
    }
}
