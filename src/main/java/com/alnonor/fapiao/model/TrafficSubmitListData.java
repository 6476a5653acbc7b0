package com.alnonor.fapiao.model;

/**
 * One trip on a traffic expense claim.
 */
public class TrafficSubmitListData {
}
