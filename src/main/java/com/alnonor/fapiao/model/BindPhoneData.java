package com.alnonor.fapiao.model;

/**
 * The answer to binding a phone number or a mailbox.
 */
public class BindPhoneData extends HttpResultNoData {
}
