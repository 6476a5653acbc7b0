package com.alnonor.fapiao.model;

/**
 * The answer to an invoice title request.
 */
public class CheckTitleData extends HttpResultNoData {
}
