package com.alnonor.fapiao.model;

/**
 * The answer to a third-party login; nothing of it is read.
 */
public class ThirdUserResisterData {
}
