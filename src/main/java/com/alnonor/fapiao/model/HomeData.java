package com.alnonor.fapiao.model;

import java.util.List;

/**
 * The home screen: banners, recent invoices, the default invoice title and whether there are
 * unread messages ("yes").
 */
public class HomeData {
    private List<Banner> banners;
    private List<InvoicesBean> invoices;
    private String messageStatus;
    private InvoiceTitleData title;

    public List<Banner> getBanners() {
        return banners;
    }

    public List<InvoicesBean> getInvoices() {
        return invoices;
    }

    public String getMessageStatus() {
        return messageStatus;
    }

    public InvoiceTitleData getTitle() {
        return title;
    }

    public static class Banner {
        private String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }
    }

    /**
     * A recent invoice; taxRate holds the amount.
     */
    public static class InvoicesBean extends InvoiceCheck {
    }
}
