package com.alnonor.fapiao.model;

/**
 * An invoice title in the list; titleType 1 is a company, 2 a person; whetherDefault "0" is not
 * the default.
 */
public class InvoiceTitleData {
    private String titleId;
    private String titleName;
    private int titleType;
    private String invoiceNum;
    private String mobilePhone;
    private String whetherDefault;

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

    public String getWhetherDefault() {
        return whetherDefault;
    }
}
