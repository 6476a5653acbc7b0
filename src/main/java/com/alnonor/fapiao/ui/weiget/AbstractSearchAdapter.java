/*
 * Paged ListView adapter fed by PageSearchDTO. onSuccess merges each page's getCheckInfo items
 * into list and keeps the paging counters, and onFailure stores an error text. One footer row
 * follows the items while pages remain or an error is set. getView renders that footer as an
 * error, loading or empty view. Binding the loading footer calls the subclass's loadData with
 * getNextPage, so scrolling to the end requests more. A pageNo of 0 stands for nothing loaded,
 * which is the state reset returns to.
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
import com.alnonor.fapiao.model.PageSearchDTO;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractSearchAdapter<T> extends BaseAdapter {
    /**
     * Survives across pages. getList returns this very list, so outside changes skip
     * notifyDataSetChanged.
     */
    protected List<T> list = new ArrayList<T>();
    protected int pageNo;
    protected int pageSize;
    protected String emptyMsg;
    protected int totalCount;
    protected String errorMsg;
    protected int totalPages;

    /**
     * Page 1 clears earlier items, and other pages append only entries not already in the list (by
     * equals). A null page is ignored, so a prior error remains.
     */
    public void onSuccess(PageSearchDTO<T> baseData) {
        if (baseData == null) {
            return;
        }
        pageNo = baseData.getCurrentPage();
        pageSize = baseData.getPerPageNum();
        totalCount = baseData.getTotalNum();
        totalPages = baseData.getTotalPage();
        emptyMsg = "";
        // Dropping the error means the footer shows loading again, or disappears once the last
        // page is in.
        errorMsg = null;
        if (pageNo == 1) {
            list.clear();
        }
        for (T o : baseData.getCheckInfo()) {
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
     * True before any load (pageNo 0) and while a later page exists. For example, page 1 of 2
     * gives true and page 2 of 2 gives false.
     */
    protected boolean hasMore() {
        return pageNo == 0 || pageNo + 1 <= totalPages;
    }

    /**
     * The extra row is kept if pages remain or an error is set. For example, 8 items on page 2 of
     * 2 with no error count as 8, and with an error as 9.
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
        // This test precedes the error test, so an empty, fully loaded list with an error still
        // shows the empty view.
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
     * Four types, matching codes 0 to 3 from getItemViewType(Object), so ListView keeps a separate
     * recycle pool for each.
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
     * Removes by equals, and refreshes only if the list changed.
     */
    public void remove(T t) {
        if (list.remove(t)) {
            notifyDataSetChanged();
        }
    }

    /**
     * With pageNo back at 0, hasMore is true, so the next footer bind requests page 1. isNotify
     * true calls notifyDataSetChanged, and false calls notifyDataSetInvalidated.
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
     * Final, so subclasses supply only getItemView. Each bind of the loading footer calls loadData
     * before returning its view.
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
            // Shows the fixed empty_text resource and empty image, ignoring emptyMsg.
            return getEmptyView(parent.getContext().getResources().getString(R.string.empty_text), R.mipmap.empty, contentView, parent);
        }
        return getItemView(position, contentView, parent);
    }

    /**
     * pageNo 0 becomes 1, page 1 of 4 becomes 2, and page 4 of 4 stays at 4.
     */
    protected int getNextPage() {
        return pageNo == 0 ? 1 : (hasNextPage() ? pageNo + 1 : pageNo);
    }

    protected boolean hasNextPage() {
        return pageNo + 1 <= totalPages;
    }

    protected View getEmptyView(String text, int img, View emptyView, ViewGroup parent) {
        // Reuses the recycled view only when its tag is the EMPTY marker itself. Otherwise it
        // inflates empty_view and tags it.
        if (emptyView == null || emptyView.getTag() != AppConst.ViewType.EMPTY) {
            emptyView = null;
        }
        if (emptyView == null) {
            emptyView = LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_view, parent, false);
            emptyView.setTag(AppConst.ViewType.EMPTY);
        }
        // Zero img and empty text leave the layout defaults. Text is rendered through
        // Html.fromHtml.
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
     * The text view always receives msg, replacing any text from a recycled row.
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
     * Identity comparison against the AppConst markers. All list entries share code 3.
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
