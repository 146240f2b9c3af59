/*
 * Holds a paper's setup details; Lombok @Data generates accessors, and the counts stay Strings.
 */
package com.galtelor.onlinecourse.exam_match.Bean;

import lombok.Data;

@Data
public class PrepareTaskBean {
    private  String difficulty;
    private  String examNotice;
    private  String exampaperId;
    private  String imageUrl;
    private  String catelogId1;
    private  String allCount;
    private  String singleCount;
    private  String examPaperName;
}
