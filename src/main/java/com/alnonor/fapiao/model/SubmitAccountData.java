package com.alnonor.fapiao.model;

/**
 * An invoice on an expense claim; taxRate holds the amount.
 */
public class SubmitAccountData {
    private String purchaser;
    private double taxRate;
    private String billingDate;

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
