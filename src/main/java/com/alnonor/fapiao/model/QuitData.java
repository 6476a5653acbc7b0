package com.alnonor.fapiao.model;

/**
 * The answer to logging out; nothing of it is read.
 */
public class QuitData {
}
