/*
 * Plain holder of three upload fields. The static to method builds one from an AnswerBean by
 * copying the subject id, the answer and the time taken one for one.
 */
package com.galtelor.onlinecourse.question.version_1.fragment.model;

/**
 * One answer of a daily practice as it is uploaded (the list goes to the server as JSON).
 */
public class DaliyAnswerBean {
    /**
     * The strings stay null and the time stays zero until they are set.
     */
    String subjectId;
    String answer;
    long useTime;

    /** The upload form of an answer of the answer card: subject, answer and time taken. */
    public static DaliyAnswerBean to(AnswerBean bean) {
        // Makes a new object on each call and only reads the AnswerBean; a null bean throws at the
        // first getter.
        DaliyAnswerBean daliyAnswerBean = new DaliyAnswerBean();
        daliyAnswerBean.setSubjectId(bean.getSubjectId());
        daliyAnswerBean.setAnswer(bean.getAnswer());
        daliyAnswerBean.setUseTime(bean.getUseTime());
        return daliyAnswerBean;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public long getUseTime() {
        return useTime;
    }

    public void setUseTime(long useTime) {
        this.useTime = useTime;
    }
}
