package com.alnonor.fapiao.model;

/**
 * The splash screen's data; nothing of it is read.
 */
public class SplashData {
}
