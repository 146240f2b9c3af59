/*
 * Holds live-session and playback report figures as strings, each exposed by a plain getter and
 * setter with no validation; unset values read back as null.
 */
package com.galtelor.onlinecourse.beans;

public class ReportLiveBean {

    /**
     * Kept as text, so it is not recomputed from liveComplete or liveViews when those setters run.
     */
    String liveCompleteRate; //直播完成率
    String liveViews; //直播观看
    String liveComplete;   //直播完成
    String playBackCount; //点播次数

    public String getPlayBackCount() {
        return playBackCount;
    }

    public void setPlayBackCount(String playBackCount) {
        this.playBackCount = playBackCount;
    }


    public String getLiveComplete() {
        return liveComplete;
    }

    public void setLiveComplete(String liveComplete) {
        this.liveComplete = liveComplete;
    }

    public String getLiveViews() {
        return liveViews;
    }

    public void setLiveViews(String liveViews) {
        this.liveViews = liveViews;
    }


    public String getLiveCompleteRate() {
        return liveCompleteRate;
    }

    public void setLiveCompleteRate(String liveCompleteRate) {
        this.liveCompleteRate = liveCompleteRate;
    }

}
