package com.galtelor.onlinecourse.result;

/**
 * Response of a teacher's newest comments; no screen reads its fields.
 */
public class NewTeacherCommentBean {
}
