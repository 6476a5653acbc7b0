package com.alnonor.fapiao.model;

/**
 * The placeholder row of the empty home screen.
 */
public class HomeNoData {
}
