package com.alnonor.fapiao.model;

/**
 * An invoice on an expense claim; taxRate holds the amount.
 */
public class SubmitAccountData extends InvoiceCheck {
}
