package com.galtelor.onlinecourse.beans;

import java.io.Serializable;

import lombok.Data;

/**
 * All values are Strings, including score, so callers format numbers themselves before filling the
 * bean.
 */
@Data
public class CommitCommentBean implements Serializable {
    private String courseId;
    private String courseType;
    private String teacherId;
    private String evaluateDesc;
    private String score;
    private String shoppingId;
    private String memberId;
}
