package com.alnonor.fapiao.model;

/**
 * A WeChat user's profile; nothing of it is read.
 */
public class WeiXinPersonalData {
}
