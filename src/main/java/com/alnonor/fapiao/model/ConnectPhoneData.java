package com.alnonor.fapiao.model;

/**
 * A phone number bound to the account, whose invoices are collected.
 */
public class ConnectPhoneData {
    private int id;
    private String phone;

    public int getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }
}
