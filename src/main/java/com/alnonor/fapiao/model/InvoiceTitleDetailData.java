/*
 * Decoded from title/detail: shareUrl sits on the outer object and every title field sits in
 * TitleInfo. Both classes are Serializable, so the whole detail can travel as one serialized
 * object.
 */
package com.alnonor.fapiao.model;

import java.io.Serializable;

/**
 * One invoice title with all its fields, its QR image path and its share path.
 */
public class InvoiceTitleDetailData implements Serializable {
    private String shareUrl;
    private TitleInfo titleInfo;

    public String getShareUrl() {
        return shareUrl;
    }

    public TitleInfo getTitleInfo() {
        return titleInfo;
    }

    /**
     * Its fields from titleId to mobilePhone match the arguments of PostService.editTitle after
     * the token, with the same types (titleType an int, whetherDefault a String). imageUrl is the
     * one extra field.
     */
    public static class TitleInfo implements Serializable {
        private String titleId;
        private String whetherDefault;
        private String titleName;
        private int titleType;
        private String invoiceNum;
        private String companyAddress;
        private String phone;
        private String openingBank;
        private String bankAccount;
        private String mobilePhone;
        private String imageUrl;

        public String getTitleId() {
            return titleId;
        }

        public String getWhetherDefault() {
            return whetherDefault;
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

        public String getCompanyAddress() {
            return companyAddress;
        }

        public String getPhone() {
            return phone;
        }

        public String getOpeningBank() {
            return openingBank;
        }

        public String getBankAccount() {
            return bankAccount;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
