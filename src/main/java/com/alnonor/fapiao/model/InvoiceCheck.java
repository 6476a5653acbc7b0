/*
 * A getter-only list row that Gson fills by name. HomeData.InvoicesBean and SubmitAccountData
 * extend it and add nothing, so a field added here reaches home and claim rows as well.
 */
package com.alnonor.fapiao.model;

/**
 * One of the user's invoices in a list; taxRate holds the amount.
 */
public class InvoiceCheck {
    private int id;
    private String purchaser;
    private String salesPart;
    private double taxRate;
    private String billingDate;
    private String importTime;

    public int getId() {
        return id;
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

    public String getImportTime() {
        return importTime;
    }
}
