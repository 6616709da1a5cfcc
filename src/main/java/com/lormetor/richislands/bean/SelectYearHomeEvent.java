/*
 * Pairs a position index with a year string, both settable; until set, the position reads 0 and
 * the year reads null.
 */
package com.lormetor.richislands.bean;

public class SelectYearHomeEvent {
    private int currentPosition;
    private String year;

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
