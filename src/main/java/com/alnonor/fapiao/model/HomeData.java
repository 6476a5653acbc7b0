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
    private TitleBean title;

    public List<Banner> getBanners() {
        return banners;
    }

    public List<InvoicesBean> getInvoices() {
        return invoices;
    }

    public String getMessageStatus() {
        return messageStatus;
    }

    public TitleBean getTitle() {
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
    public static class InvoicesBean {
        private int id;
        private String salesPart;
        private String purchaser;
        private double taxRate;
        private String billingDate;

        public int getId() {
            return id;
        }

        public String getSalesPart() {
            return salesPart;
        }

        public String getPurchaser() {
            return purchaser;
        }

        public double getTaxRate() {
            return taxRate;
        }

        public String getBillingDate() {
            return billingDate;
        }
    }

    /**
     * The default invoice title; titleType 1 is a company.
     */
    public static class TitleBean {
        private String titleId;
        private String titleName;
        private int titleType;
        private String invoiceNum;
        private String mobilePhone;

        public String getTitleId() {
            return titleId;
        }

        public String getTitleName() {
            return titleName;
        }

        public int getTitleType() {
            return titleType;
        }

        public String getInvoiceNum() {
            return invoiceNum;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }
    }
}
