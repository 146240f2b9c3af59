/*
 * Holds two separate date lists for one month, so a day can be in both, in one or in neither, and
 * the caller marks each list on its own.
 */
package com.galtelor.onlinecourse.result;

import java.util.List;

/**
 * The days ("yyyy-MM-dd") of a month with playbacks and with reserved live lessons.
 */
public class GetMyBjyMonthBean {
    private List<String> playback;
    private List<String> reserve;

    public List<String> getPlayback() {
        return playback;
    }

    public void setPlayback(List<String> playback) {
        this.playback = playback;
    }

    public List<String> getReserve() {
        return reserve;
    }

    public void setReserve(List<String> reserve) {
        this.reserve = reserve;
    }
}
