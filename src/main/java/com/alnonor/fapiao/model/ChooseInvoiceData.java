/*
 * Holds the list of invoices offered for a claim, which getInvoice and setInvoice read and
 * replace. Each InvoiceBean is Serializable, and its setters let the screen fill or change a bean,
 * including its checked flag.
 */
package com.alnonor.fapiao.model;

import java.io.Serializable;
import java.util.List;

/**
 * The invoices offered for an expense claim.
 */
public class ChooseInvoiceData {
    /**
     * Stays null until it is set or decoded, so callers check it before iterating.
     */
    private List<InvoiceBean> invoice;

    public List<InvoiceBean> getInvoice() {
        return invoice;
    }

    public void setInvoice(List<InvoiceBean> invoice) {
        this.invoice = invoice;
    }

    /**
     * taxRate holds the amount; checked marks it on screen.
     */
    public static class InvoiceBean implements Serializable {
        /**
         * id has a setter but no getter, so it can be written but not read back through this
         * class.
         */
        private int id;
        private String salesPart;
        private double taxRate;
        private String billingDate;
        /**
         * A new bean starts with checked false; it changes only through setChecked or a decoded
         * value.
         */
        private boolean checked;

        public void setId(int id) {
            this.id = id;
        }

        public String getSalesPart() {
            return salesPart;
        }

        public void setSalesPart(String salesPart) {
            this.salesPart = salesPart;
        }

        public double getTaxRate() {
            return taxRate;
        }

        public void setTaxRate(double taxRate) {
            this.taxRate = taxRate;
        }

        public String getBillingDate() {
            return billingDate;
        }

        public void setBillingDate(String billingDate) {
            this.billingDate = billingDate;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
