/*
 * Gson fills these private fields by name from the check/list rows, so renaming a field breaks the
 * mapping; the class has only getters.
 */
package com.alnonor.fapiao.model;

/**
 * One invoice check record; taxRate holds the amount.
 */
public class CheckInvoiceData {
    private int id;
    private String invoiceCode;
    private String invoiceNum;
    private String billingDate;
    private String checkStatus;
    private double taxRate;

    public int getId() {
        return id;
    }

    public String getInvoiceCode() {
        return invoiceCode;
    }

    public String getInvoiceNum() {
        return invoiceNum;
    }

    public String getBillingDate() {
        return billingDate;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public double getTaxRate() {
        return taxRate;
    }
}
