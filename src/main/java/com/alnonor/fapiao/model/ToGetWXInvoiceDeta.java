package com.alnonor.fapiao.model;

import java.io.Serializable;
import java.util.List;

/**
 * The invoices a user chose from the WeChat card package: the request body of the card-invoice
 * details call.
 */
public class ToGetWXInvoiceDeta implements Serializable {
    private List<ItemBean> item_list;

    public static class ItemBean implements Serializable {
        private String card_id;
        private String encrypt_code;
    }
}
