package com.lormetor.richislands.event;

/**
 * The year picked on the innovation tab, with the page that was showing. Mutable holder:
 * currentPosition starts at 0 and year at null until they are set.
 */
public class SelectYearEvent {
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
