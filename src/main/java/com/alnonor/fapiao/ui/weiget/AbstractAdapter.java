/*
 * Backs a ListView with paged data. onSuccess merges each PageDTO page into list and stores its
 * paging counters, onFailure records an error text, and getCount and getItem add one footer row
 * after the items. getView turns that footer into an error, loading or empty view. Drawing the
 * loading footer calls the subclass's loadData with getNextPage, so reaching the end of the list
 * asks for the next page. A pageNo of 0 means nothing has loaded yet, and reset restores that
 * state.
 */
package com.alnonor.fapiao.ui.weiget;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnonor.fapiao.R;
import com.alnonor.fapiao.constant.AppConst;
import com.alnonor.fapiao.model.PageDTO;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractAdapter<T> extends BaseAdapter {
    /**
     * Kept across pages. Subclasses read it by position in getItemView, and getList hands out this
     * same instance, not a copy.
     */
    protected List<T> list = new ArrayList<T>();
    protected int pageNo;
    protected int pageSize;
    protected String emptyMsg;
    protected int totalCount;
    protected String errorMsg;
    protected int totalPages;

    /**
     * Page 1 replaces the list, while later pages are appended with items already present (by
     * equals) skipped, so a repeated page adds nothing twice. Null input changes nothing and
     * leaves any earlier error in place.
     */
    public void onSuccess(PageDTO<T> baseData) {
        if (baseData == null) {
            return;
        }
        pageNo = baseData.getCurrentPage();
        pageSize = baseData.getPerPageNum();
        totalCount = baseData.getTotalNum();
        totalPages = baseData.getTotalPage();
        emptyMsg = "";
        // Clearing the error lets the footer switch back to loading, or drop away when no pages
        // remain.
        errorMsg = null;
        if (pageNo == 1) {
            list.clear();
        }
        for (T o : baseData.getInvoiceInfo()) {
            if (!list.contains(o)) {
                list.add(o);
            }
        }
        this.notifyDataSetChanged();
    }

    public void onFailure(String msg) {
        this.errorMsg = msg;
        this.notifyDataSetChanged();
    }

    protected String getEmptyMessage() {
        return emptyMsg;
    }

    /**
     * A pageNo of 0 counts as having more, so the first load can start. For example, page 2 of 3
     * gives true and page 3 of 3 gives false.
     */
    protected boolean hasMore() {
        return pageNo == 0 || pageNo + 1 <= totalPages;
    }

    /**
     * The footer row is dropped only when no page remains and no error is set. For example, 5
     * items on page 1 of 1 give 5, and the same state with an error gives 6.
     */
    @Override
    public int getCount() {
        // one extra row for the loading or error footer
        return (!hasMore() && TextUtils.isEmpty(errorMsg)) ? getItemCount() : getItemCount() + 1;
    }

    public int getItemCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        if (position < getItemCount()) {
            return list.get(position);
        }
        // Empty is checked before error, so with no items and no pages left, an error text still
        // produces the empty view.
        if (!hasMore() && getItemCount() == 0) {
            return AppConst.ViewType.EMPTY;
        }
        if (!TextUtils.isEmpty(errorMsg)) {
            return AppConst.ViewType.ERROR;
        }

        return AppConst.ViewType.LOADING;
    }

    @Override
    public int getItemViewType(int position) {
        return getItemViewType(getItem(position));
    }

    /**
     * Matches the codes 0 to 3 returned by getItemViewType(Object), which lets ListView recycle
     * each kind of row separately.
     */
    @Override
    public int getViewTypeCount() {
        return 4;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public List<T> getList() {
        return list;
    }

    /**
     * Matches by equals, and notifies only when something was actually removed.
     */
    public void remove(T t) {
        if (list.remove(t)) {
            notifyDataSetChanged();
        }
    }

    /**
     * Returns pageNo to 0, so hasMore is true again and the next bound footer loads page 1.
     * isNotify chooses between notifyDataSetChanged and notifyDataSetInvalidated.
     */
    public void reset(boolean isNotify) {
        list.clear();
        errorMsg = null;
        emptyMsg = null;
        pageNo = 0;
        pageSize = 0;
        totalCount = 0;
        totalPages = 0;

        if (isNotify) {
            notifyDataSetChanged();
        } else {
            notifyDataSetInvalidated();
        }
    }

    /**
     * Final, so subclasses draw only the data rows. loadData runs each time the loading footer is
     * bound, before its view is returned.
     */
    @Override
    public final View getView(int position, View contentView, ViewGroup parent) {
        Object item = getItem(position);
        if (item == AppConst.ViewType.ERROR) {
            return getErrorView(errorMsg, contentView, parent);
        }
        if (item == AppConst.ViewType.LOADING) {
            loadData(getNextPage());
            return getLoadingView(contentView, parent);
        }
        if (item == AppConst.ViewType.EMPTY) {
            // Uses the fixed empty_text string and empty image, not emptyMsg.
            return getEmptyView(parent.getContext().getResources().getString(R.string.empty_text), R.mipmap.empty, contentView, parent);
        }
        return getItemView(position, contentView, parent);
    }

    /**
     * A pageNo of 0 gives 1, page 2 of 3 gives 3, and page 3 of 3 stays at 3.
     */
    protected int getNextPage() {
        return pageNo == 0 ? 1 : (hasNextPage() ? pageNo + 1 : pageNo);
    }

    protected boolean hasNextPage() {
        return pageNo + 1 <= totalPages;
    }

    protected View getEmptyView(String text, int img, View emptyView, ViewGroup parent) {
        // A recycled view is reused only if its tag is this same marker object. Otherwise a fresh
        // layout is inflated and tagged.
        if (emptyView == null || emptyView.getTag() != AppConst.ViewType.EMPTY) {
            emptyView = null;
        }
        if (emptyView == null) {
            emptyView = LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_view, parent, false);
            emptyView.setTag(AppConst.ViewType.EMPTY);
        }
        // An img of 0 or an empty text keeps whatever the layout already shows. Non-empty text is
        // parsed as HTML.
        if (img != 0) {
            ((ImageView) emptyView.findViewById(R.id.empty_img)).setImageResource(img);
        }
        if (!TextUtils.isEmpty(text)) {
            ((TextView) emptyView.findViewById(R.id.empty_text)).setText(Html.fromHtml(text));
        }
        return emptyView;
    }

    protected View getLoadingView(View loadingView, ViewGroup parent) {
        if (loadingView == null || loadingView.getTag() != AppConst.ViewType.LOADING)
            loadingView = null;
        if (loadingView == null) {
            loadingView = LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_view, parent, false);
            loadingView.setTag(AppConst.ViewType.LOADING);
        }
        return loadingView;
    }

    public abstract void loadData(int pageNo);

    /**
     * The message is set even when it is null, since the error row appears only while errorMsg is
     * non-empty.
     */
    protected View getErrorView(String msg, View errorView, ViewGroup parent) {
        if (errorView == null || errorView.getTag() != AppConst.ViewType.ERROR)
            errorView = null;
        if (errorView == null) {
            errorView = LayoutInflater.from(parent.getContext()).inflate(R.layout.error_view, parent, false);
            errorView.setTag(AppConst.ViewType.ERROR);
        }
        ((TextView) errorView.findViewById(R.id.error_text)).setText(msg);
        return errorView;
    }

    /**
     * Markers are compared by identity, and every data item maps to 3.
     */
    public int getItemViewType(Object item) {
        if (item == AppConst.ViewType.ERROR)
            return 0;
        if (item == AppConst.ViewType.LOADING)
            return 1;
        if (item == AppConst.ViewType.EMPTY)
            return 2;
        return 3;
    }

    public abstract View getItemView(int i, View contentView, ViewGroup parent);
}
