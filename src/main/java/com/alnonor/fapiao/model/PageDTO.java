/*
 * Gson fills the paging counts and the three lists by field name. invoiceInfo holds the rows
 * whatever T is, so every paged call reads its rows through getInvoiceInfo. A list missing from
 * the answer stays null, so callers check toAddTitle and banners before use.
 */
package com.alnonor.fapiao.model;

import java.util.List;

/**
 * One page of a list, with the banners shown above it and, for invoice titles, the titles
 * waiting to be accepted.
 */
public class PageDTO<T> {
    private int currentPage;
    private int perPageNum;
    private int totalNum;
    private int totalPage;
    private List<T> invoiceInfo;
    private List<InvoiceTitleData> toAddTitle;
    private List<Banner> banners;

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

    public List<T> getInvoiceInfo() {
        return invoiceInfo;
    }

    public List<InvoiceTitleData> getToAddTitle() {
        return toAddTitle;
    }

    public List<Banner> getBanners() {
        return banners;
    }

    /**
     * Unlike HomeData.Banner, this banner reads imageUrlX and linkPath, so the two banner shapes
     * are not interchangeable.
     */
    public static class Banner {
        private String imageUrlX;
        private String linkPath;

        public String getImageUrlX() {
            return imageUrlX;
        }

        public String getLinkPath() {
            return linkPath;
        }
    }
}
