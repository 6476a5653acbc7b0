/*
 * Runs a search over the user's invoice records with the text typed in the search box and shows
 * the results page by page. A keyboard Done action or a pull-to-refresh asks SearchPresenter for
 * page 1. A load-more gesture asks it for the next page. The status field records which kind of
 * request was last sent. onSuccess reads status to either replace the list, header count and empty
 * view, or append rows to the list. The page counter is shared by both paths and is reset to 1 on
 * every new search.
 */
package com.alnonor.fapiao.ui.activity;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alnonor.fapiao.R;
import com.alnonor.fapiao.model.InvoiceCheck;
import com.alnonor.fapiao.model.PageSearchDTO;
import com.alnonor.fapiao.presenter.SearchPresenter;
import com.alnonor.fapiao.ui.adapter.SearchAdapter;
import com.alnonor.fapiao.ui.view.SearchView;
import com.alnonor.fapiao.ui.weiget.EditTextSearchWithDel;
import com.alnonor.fapiao.utils.AppUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class SearchActivity extends BaseMvpActivity implements SwipeRefreshLayout.OnRefreshListener, TextView.OnEditorActionListener, SearchView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.et_search_del)
    EditTextSearchWithDel search;
    @BindView(R.id.tv_none)
    TextView none;
    private SearchAdapter adapter;
    private TextView headerView;
    /**
     * Last requested page, starting at 1. Load-more increments it before requesting, so the first
     * load-more after a search asks for page 2.
     */
    private int page = 1;
    /**
     * 0 before any search, 1 when the next result replaces the list, 2 when it is appended.
     * onSuccess does nothing while it is still 0.
     */
    private int status = 0;
    private SearchPresenter presenter;
    /**
     * Total page count from the latest response.
     */
    private int count;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void fetchData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        search.setOnEditorActionListener(this);
        presenter = new SearchPresenter(this);
        adapter = new SearchAdapter();
        // Adds 20 px of spacing around each row; see SpaceItemDecoration.
        recyclerView.addItemDecoration(new SpaceItemDecoration(20));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Inflated without a parent and added as the list header. onSuccess writes the result
        // count into it.
        headerView = (TextView) LayoutInflater.from(this).inflate(R.layout.search_text_view, null);
        adapter.addHeaderView(headerView);
        adapter.openLoadAnimation();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Pull-to-refresh repeats the current search text from page 1, and resets status
                // and page so the result replaces the list.
                presenter.getSearchData(SearchActivity.this, AppUtils.getUserToken(), SearchActivity.this.search.getText().toString(), 1);
                addPresenter(presenter);
                status = 1;
                page = 1;
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Marks the request as an append and advances the page before sending it. For
                // example, after page 1 this requests page 2.
                status = 2;
                page++;
                presenter.getSearchData(SearchActivity.this, AppUtils.getUserToken(), SearchActivity.this.search.getText().toString(), page);
                addPresenter(presenter);

            }
        });

    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.tv_cancel)
    void onCancel() {
        finish();
    }

    @Override
    public void onRefresh() {
        status = 1;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only Done starts a search. Every action, including ones that do nothing, is reported as
        // handled by returning true.
        switch (actionId) {
            case EditorInfo.IME_ACTION_UNSPECIFIED:
                break;
            case EditorInfo.IME_ACTION_SEND:
                break;
            case EditorInfo.IME_ACTION_DONE:
                presenter.getSearchData(this, AppUtils.getUserToken(), search.getText().toString(), 1);
                addPresenter(presenter);
                status = 1;
                page = 1;
                // Hides the soft keyboard once the search is sent. getSystemService can return
                // null, hence the check.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
                break;
        }
        return true;
    }

    @Override
    public void onSuccess(PageSearchDTO<InvoiceCheck> searchDTO) {
        count = searchDTO.getTotalPage();
        if (status == 1) {
            adapter.replaceData(searchDTO.getCheckInfo());
            refreshLayout.finishRefresh();
            // A total of zero shows the empty-state text and hides the list.
            if (searchDTO.getTotalNum() == 0) {
                none.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                none.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                String head = searchDTO.getTotalNum() + "";
                SpannableStringBuilder style = new SpannableStringBuilder(getString(R.string.total_invoice, head));
                // Colours the count inside the header text, taking the count to start at index 2
                // of the formatted string. A total of 15 gives head "15" and a span over
                // characters 2 to 4.
                style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 2, head.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                headerView.setText(style);
            }

        } else if (status == 2) {
            // Load-more adds the new page after the existing rows and ends the loading indicator.
            adapter.addData(searchDTO.getCheckInfo());
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onError() {

    }

    /**
     * Puts mSpace pixels left, right and below every row. Only the item at adapter position 0 also
     * gets space above, so the gaps between rows are not doubled.
     */
    class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        int mSpace;

        public SpaceItemDecoration(int space) {
            mSpace = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.left = mSpace;
            outRect.right = mSpace;
            outRect.bottom = mSpace;
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = mSpace;
            }
        }
    }

}
