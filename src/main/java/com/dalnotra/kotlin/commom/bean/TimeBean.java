package com.dalnotra.kotlin.commom.bean;

/**
 * One day split for the date cards: the day of month, the weekday and the month.
 */
public class TimeBean {

    private String day;
    private String way;
    private String monthStr;

    public TimeBean() {
    }

    public TimeBean(String day, String way, String monthStr) {
        this.day = day;
        this.way = way;
        this.monthStr = monthStr;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    /**
     * The weekday, e.g. 星期一.
     */
    public String getWay() {
        return way;
    }

    public void setWay(String way) {
        this.way = way;
    }

    public String getMonthStr() {
        return monthStr;
    }

    public void setMonthStr(String monthStr) {
        this.monthStr = monthStr;
    }
}
