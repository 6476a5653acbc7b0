package com.alnonor.fapiao.model;

/**
 * A shortcut on the empty home screen: its text and its icon's drawable id.
 */
public class HomeNoInvoiceData {
    private String title;
    private int id;

    public String getTitle() {
        return title;
    }

    public int getId() {
        return id;
    }
}
