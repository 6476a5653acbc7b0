package com.alnonor.fapiao.model;

import java.util.List;

/**
 * The WeChat card-invoice details; sent on to the backend whole as JSON.
 */
public class WXInvoiceDetailData {
    private List<ItemBean> item_list;

    public static class ItemBean {
        private UserInfo user_info;
    }

    public static class UserInfo {
        private String title;
        private String payee;
        private String billing_code;
        private String billing_no;
        private String billing_time;
        private double fee;
        private String check_code;
    }
}
