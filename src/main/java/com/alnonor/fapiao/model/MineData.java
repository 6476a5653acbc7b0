package com.alnonor.fapiao.model;

/**
 * The Mine tab's profile: the phone and the invoice counts.
 */
public class MineData {
    private String phone;
    private int weekCount;
    private int monthCount;
    private int yearCount;

    public String getPhone() {
        return phone;
    }

    public int getWeekCount() {
        return weekCount;
    }

    public int getMonthCount() {
        return monthCount;
    }

    public int getYearCount() {
        return yearCount;
    }
}
