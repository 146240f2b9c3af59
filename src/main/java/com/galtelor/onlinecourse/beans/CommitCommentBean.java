package com.galtelor.onlinecourse.beans;

import com.galtelor.onlinecourse.evaluation.model.CommentBean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * All values but the attached files are Strings, including score, so callers format numbers
 * themselves before filling the bean.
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
    private List<CommentBean.EvaluateFileBean> evaluateFile;
}
