/*
 * Gson fills the three message fields by name from message/list; only checked has a setter, so a
 * screen can mark rows while the rest keeps its decoded values.
 */
package com.alnonor.fapiao.model;

/**
 * A check-result message; checked marks it on screen only.
 */
public class InfoCenterData {
    private String invoiceNum;
    private String checkStatus;
    private String addTime;
    private boolean checked;

    public String getInvoiceNum() {
        return invoiceNum;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public String getAddTime() {
        return addTime;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
