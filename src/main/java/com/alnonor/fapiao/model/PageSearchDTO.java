package com.alnonor.fapiao.model;

import java.util.List;

/**
 * One page of search results.
 */
public class PageSearchDTO<T> {
    private int currentPage;
    private int perPageNum;
    private int totalNum;
    private int totalPage;
    private List<T> checkInfo;

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPerPageNum() {
        return perPageNum;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<T> getCheckInfo() {
        return checkInfo;
    }
}
