package com.alnonor.fapiao.model;

/**
 * The answer to an invoice check (QR text or hand entry).
 */
public class PostCodeData extends HttpResultNoData {
}
