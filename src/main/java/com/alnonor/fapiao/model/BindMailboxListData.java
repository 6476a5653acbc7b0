package com.alnonor.fapiao.model;

/**
 * A mailbox bound to the account, whose e-invoices are collected.
 */
public class BindMailboxListData {
    private int id;
    private String mail;

    public int getId() {
        return id;
    }

    public String getMail() {
        return mail;
    }
}
