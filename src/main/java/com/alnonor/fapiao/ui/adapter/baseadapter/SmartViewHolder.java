/*
 * A RecyclerView holder that turns taps on its row into AdapterView-style item clicks and offers
 * chainable setters for text, text colour and images. The constructor wires the click handler and
 * gives a row with no background the theme's touch feedback. setPosition supplies a fallback
 * position for onClick. The setters find views by id and skip any view that is not of the expected
 * type.
 */
package com.alnonor.fapiao.ui.adapter.baseadapter;

import android.content.res.Resources;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

public class SmartViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * May be null, in which case taps are ignored.
     */
    private final AdapterView.OnItemClickListener mListener;
    /**
     * Fallback position for onClick; -1 means none has been set.
     */
    private int mPosition = -1;

    public SmartViewHolder(View itemView, AdapterView.OnItemClickListener listener) {
        super(itemView);
        mListener = listener;
        itemView.setOnClickListener(this);
        // Rows that already have a background keep it; only bare rows get the selectable
        // background.
        if (itemView.getBackground() == null) {
            // Padding is saved first because setting a background resource can replace it with the
            // drawable's own padding, and it is put back afterwards.
            int paddingTop = itemView.getPaddingTop();
            int paddingBottom = itemView.getPaddingBottom();
            int paddingLeft = itemView.getPaddingLeft();
            int paddingRight = itemView.getPaddingRight();
            TypedValue value = new TypedValue();
            Resources.Theme theme = itemView.getContext().getTheme();
            if (theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true)) {
                itemView.setBackgroundResource(value.resourceId);
            }
            itemView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        }
    }

    public void setPosition(int position) {
        mPosition = position;
    }


    @Override
    public void onClick(View view) {
        if (mListener != null) {
            // The live adapter position wins. When it is negative, for example -1 while the holder
            // is not bound, the value from setPosition is used if it is 0 or more. With neither,
            // the tap is dropped. The parent argument is always null.
            int position = getAdapterPosition();
            if (position >= 0) {
                mListener.onItemClick(null, view, position, getItemId());
            } else if (mPosition > -1) {
                mListener.onItemClick(null, view, mPosition, getItemId());
            }
        }
    }

    //************** 辅助链式方法  **************/

    private View findViewById(int viewId) {
        // An id of 0 addresses the row view itself.
        return viewId == 0 ? itemView : itemView.findViewById(viewId);
    }

    public SmartViewHolder text(int viewId, CharSequence value) {
        View view = findViewById(viewId);
        // A missing view or a view of another type is skipped silently, so a chain of calls
        // carries on.
        if (view instanceof TextView) {
            ((TextView) view).setText(value);
        }
        return this;
    }

    public SmartViewHolder text(int viewId, @StringRes int value) {
        View view = findViewById(viewId);
        if (view instanceof TextView) {
            ((TextView) view).setText(value);
        }
        return this;
    }

    /**
     * Takes a colour resource id, not a colour value; it is resolved through the view's context.
     */
    public SmartViewHolder textColorId(int viewId, int color) {
        View view = findViewById(viewId);
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(ContextCompat.getColor(view.getContext(), color));
        }
        return this;
    }

    public SmartViewHolder image(int viewId, int drawableId) {
        View view = findViewById(viewId);
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(drawableId);
        }
        return this;
    }
}
