/*
 * Serializable rating summary whose accessors, equals and hashCode come from Lombok's @Data. Every
 * figure, including each per-score count, is a string, so callers must parse before doing
 * arithmetic.
 */
package com.galtelor.onlinecourse.new_comment.bean;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

/**
 * Rating summary of a course: count of ratings, average score and the count per score.
 */
@Data
public class CommentInfo implements Serializable {
    private String allCount;
    private String avgScore;
    private List<scoreList> scoreList;

    /**
     * How many ratings gave this score ("1" to "5").
     */
    @Data
    public static class scoreList implements Serializable {
        private String score;
        private String count;
    }
}
