package com.alnonor.fapiao.model;

import java.util.List;

/**
 * One page of search results.
 */
public class PageSearchDTO<T> extends PageDTO<T> {
    private List<T> checkInfo;

    public List<T> getCheckInfo() {
        return checkInfo;
    }
}
