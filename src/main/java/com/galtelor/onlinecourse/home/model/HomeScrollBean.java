package com.galtelor.onlinecourse.home.model;

import lombok.Data;

/**
 * Home scroll banner; Lombok supplies accessors, equals and hashCode.
 */
@Data
public class HomeScrollBean {

    /**
     * createTime : 1500530936000
     * littleWord : 儿女双全
     * bigWordColor : #FE2646
     * updateTime : 1507191001000
     * typeId : 2
     * sortId : 2
     * littleImage : 05d3e21a-6354-4161-9f0a-e1f04e2cdacb.png
     * bigImage : 69bb4f57-b8dd-4bbb-8000-66d22b0b1faa.png
     * groupId : 24
     * bigWord : 人生赢家
     */

    private long createTime;
    /**
     * Times are epoch milliseconds in a long; typeId is an int while sortId and groupId stay
     * strings.
     */
    private String littleWord;
    private String bigWordColor;
    private long updateTime;
    private int typeId;
    private String sortId;
    private String littleImage;
    private String bigImage;
    private String groupId;
    private String bigWord;

}
