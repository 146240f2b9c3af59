/*
 * Holds eight String fields for one ranking row, and @Data supplies the accessors and value-based
 * equals, so rows with identical fields compare equal.
 */
package com.galtelor.onlinecourse.exam_match.Bean;

import lombok.Data;

@Data
public class MatchRankBean {
    private String examPaperId;

    private String seScore;

    private String imageUrl;

    private String useTime;

    private String memberName;

    private String rankingId;

    private String memberId;

    private String seRelationId;
}
