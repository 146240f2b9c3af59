/*
 * Pairs a CommentInfo with a CourseGuideBean in one object; both references are stored and
 * returned as given, and each is null until its setter is called.
 */
package com.galtelor.onlinecourse.data.course.bean;

import com.galtelor.onlinecourse.course.model.CourseGuideBean;
import com.galtelor.onlinecourse.new_comment.bean.CommentInfo;

public class MspecCourseRsp {

    private CommentInfo commentInfo;
    private CourseGuideBean data;

    public void setCommentInfo(CommentInfo commentInfo) {
        this.commentInfo = commentInfo;
    }

    public void setData(CourseGuideBean data) {
        this.data = data;
    }

    public CommentInfo getCommentInfo() {
        return commentInfo;
    }

    public CourseGuideBean getData() {
        return data;
    }
}
