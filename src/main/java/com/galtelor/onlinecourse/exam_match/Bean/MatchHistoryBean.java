/*
 * Holds eight String fields for one match history record, and Lombok's @Data generates the
 * accessors, equals, hashCode and toString from all of them.
 */
package com.galtelor.onlinecourse.exam_match.Bean;

import lombok.Data;

@Data
public class MatchHistoryBean {
    private String catelog;

    private String examPaperId;

    private String provinces;

    private String answerCount;

    private String seRelationId;

    private String examPaperName;

    private String status;

    private String rankStatus;
}
