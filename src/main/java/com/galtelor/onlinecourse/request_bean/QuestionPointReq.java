/*
 * Lombok @Data supplies accessors, equals, hashCode and toString. The nested SubAddBean also gets
 * a no-argument constructor and one taking subjectId then subjectType.
 */
package com.galtelor.onlinecourse.request_bean;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Body of the add-training-paper call (getExamLabelAdd): the label's paper, its counts per question
 * type and one entry of subject id and type per question, in point order.
 */
@Data
public class QuestionPointReq {
    /**
     * catelogId and catelogId1 are two separate String ids, both kept as named.
     */
    private String catelogId;
    private String catelogId1;
    private String examPaperId;
    private String examPaperName;
    private String labelId;
    /**
     * The four counts are ints and 0 unless set; nothing here checks them against pointList.
     */
    private int fillCount;
    private int mchoiceCount;
    private int schoiceCount;
    private int subjectiveCount;
    private List<SubAddBean> pointList;

    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    public static class SubAddBean {
        private String subjectId;
        private String subjectType;
    }
}
