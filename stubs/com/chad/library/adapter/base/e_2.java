/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x BaseViewHolder, under the name and the short
 * method names its callers use: a = setText, b = addOnClickListener, d = setImageResource,
 * e = getView (views are looked up once and cached).
 */
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class e_2 extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    c_2 adapter;

    public e_2(View view) {
        super(view);
    }

    public e_2 a(int viewId, CharSequence value) {
        TextView view = e(viewId);
        view.setText(value);
        return this;
    }

    /** Makes the child report its clicks to the adapter's OnItemChildClickListener. */
    public e_2 b(int viewId) {
        View view = e(viewId);
        view.setClickable(true);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                c_2.b listener = adapter.getOnItemChildClickListener();
                if (listener != null) {
                    listener.onItemChildClick(adapter, v, getLayoutPosition() - adapter.getHeaderLayoutCount());
                }
            }
        });
        return this;
    }

    public e_2 d(int viewId, int imageResId) {
        ImageView view = e(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V e(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }
}
