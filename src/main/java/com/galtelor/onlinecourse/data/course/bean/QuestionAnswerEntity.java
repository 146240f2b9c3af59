/*
 * Holds a question, its asker, answer text and answerNum; Lombok @Getter and @Setter generate
 * every accessor.
 */
package com.galtelor.onlinecourse.data.course.bean;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class QuestionAnswerEntity {

    private String answerContent;
    private int answerNum;
    private String askMemberId;
    private String memberAvatar;
    private String memberName;
    private String questionContent;
    private String questionId;
}
