/*
 * Decoded from invoice/detail. The outer object gives fileType and shareUrl, while InvoiceInfo
 * carries the invoice fields, including invoiceFileUrl and invoiceSource, which together locate
 * the original file. Every class here is getter-only and filled by Gson by field name.
 */
package com.alnonor.fapiao.model;

/**
 * One invoice's detail: the invoice, its original's file type ("pdf" or an image) and its share
 * path.
 */
public class InvoiceData {
    private InvoiceInfo invoiceInfo;
    private String fileType;
    private String shareUrl;

    public InvoiceInfo getInvoiceInfo() {
        return invoiceInfo;
    }

    public String getFileType() {
        return fileType;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    /**
     * taxRate holds the amount; invoiceSource 5 means invoiceFileUrl is a full address.
     */
    public static class InvoiceInfo {
        private String invoiceFileUrl;
        /**
         * As an int it decodes as 0 when the answer omits it, and 0 is not 5.
         */
        private int invoiceSource;
        private String invoiceCode;
        private String invoiceNum;
        private String purchaser;
        private String salesPart;
        private double taxRate;
        private String billingDate;

        public String getInvoiceFileUrl() {
            return invoiceFileUrl;
        }

        public int getInvoiceSource() {
            return invoiceSource;
        }

        public String getInvoiceCode() {
            return invoiceCode;
        }

        public String getInvoiceNum() {
            return invoiceNum;
        }

        public String getPurchaser() {
            return purchaser;
        }

        public String getSalesPart() {
            return salesPart;
        }

        public double getTaxRate() {
            return taxRate;
        }

        public String getBillingDate() {
            return billingDate;
        }
    }
}
