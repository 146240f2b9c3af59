/*
 * Holds the scored result of one submitted answer sheet as parsed by Gson. It keeps overall and
 * objective/subjective right counts as ints, rates and scores as strings, an upload time, and a
 * list with one entry per answered subject. The outer totals and the per-entry values are filled
 * independently from the JSON. Nothing here recomputes rightCount from the list or checks that
 * objectiveRightCount plus subjectiveRightCount equals it. A missing int key reads as 0, the same
 * as a real zero.
 */
package com.galtelor.onlinecourse.question.model.bean;

import com.google.gson.Gson;

import java.util.List;

public class ExamAnswerResultBean {

    private String seRelationId;
    /**
     * Gson's int handling also accepts a quoted number such as "4", giving 4. A fraction such as
     * 4.5 makes parsing fail with JsonSyntaxException.
     */
    private int objectiveRightCount;
    private String subjectiveRightRate;
    /**
     * Rates and scores stay text exactly as sent, so a value like "85.5" must be parsed before any
     * arithmetic or comparison.
     */
    private String rightRate;
    private String objectiveAllScore;
    private String subjectiveAllScore;
    private int rightCount;
    private String objectiveRightRate;
    private String allScore;
    private int subjectiveRightCount;
    private String uploadTime;
    /**
     * Null when the key is absent. Otherwise each element is built from one JSON object of the
     * array, in array order, and the getter returns this same list.
     */
    private List<AnswerInfoListBean> answerInfoList;

    /**
     * Creates a new Gson on each call. Returns null for null input and throws JsonSyntaxException
     * on malformed JSON.
     */
    public static ExamAnswerResultBean objectFromData(String str) {

        return new Gson().fromJson(str, ExamAnswerResultBean.class);
    }

    public String getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }

    public String getSeRelationId() {
        return seRelationId;
    }

    public void setSeRelationId(String seRelationId) {
        this.seRelationId = seRelationId;
    }

    public int getObjectiveRightCount() {
        return objectiveRightCount;
    }

    public void setObjectiveRightCount(int objectiveRightCount) {
        this.objectiveRightCount = objectiveRightCount;
    }

    public String getSubjectiveRightRate() {
        return subjectiveRightRate;
    }

    public void setSubjectiveRightRate(String subjectiveRightRate) {
        this.subjectiveRightRate = subjectiveRightRate;
    }

    public String getRightRate() {
        return rightRate;
    }

    public void setRightRate(String rightRate) {
        this.rightRate = rightRate;
    }

    public String getObjectiveAllScore() {
        return objectiveAllScore;
    }

    public void setObjectiveAllScore(String objectiveAllScore) {
        this.objectiveAllScore = objectiveAllScore;
    }

    public String getSubjectiveAllScore() {
        return subjectiveAllScore;
    }

    public void setSubjectiveAllScore(String subjectiveAllScore) {
        this.subjectiveAllScore = subjectiveAllScore;
    }

    public int getRightCount() {
        return rightCount;
    }

    public void setRightCount(int rightCount) {
        this.rightCount = rightCount;
    }

    public String getObjectiveRightRate() {
        return objectiveRightRate;
    }

    public void setObjectiveRightRate(String objectiveRightRate) {
        this.objectiveRightRate = objectiveRightRate;
    }

    public String getAllScore() {
        return allScore;
    }

    public void setAllScore(String allScore) {
        this.allScore = allScore;
    }

    public int getSubjectiveRightCount() {
        return subjectiveRightCount;
    }

    public void setSubjectiveRightCount(int subjectiveRightCount) {
        this.subjectiveRightCount = subjectiveRightCount;
    }

    public List<AnswerInfoListBean> getAnswerInfoList() {
        return answerInfoList;
    }

    public void setAnswerInfoList(List<AnswerInfoListBean> answerInfoList) {
        this.answerInfoList = answerInfoList;
    }

    /**
     * One answered subject. Its rightRate and score are separate from the outer totals of the same
     * names and are not summed into them.
     */
    public static class AnswerInfoListBean {

        private String collectionId;
        private String subjectId;
        private String answer;
        private String catelog;
        /**
         * A string flag, so tests on it compare text rather than read a boolean.
         */
        private String isRight;
        private String useTime;
        private String rightRate;
        private String score;

        public static AnswerInfoListBean objectFromData(String str) {

            return new Gson().fromJson(str, AnswerInfoListBean.class);
        }

        public String getCollectionId() {
            return collectionId;
        }

        public void setCollectionId(String collectionId) {
            this.collectionId = collectionId;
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

        public String getCatelog() {
            return catelog;
        }

        public void setCatelog(String catelog) {
            this.catelog = catelog;
        }

        public String getIsRight() {
            return isRight;
        }

        public void setIsRight(String isRight) {
            this.isRight = isRight;
        }

        public String getRightRate() {
            return rightRate;
        }

        public void setRightRate(String rightRate) {
            this.rightRate = rightRate;
        }

        public String getUseTime() {
            return useTime;
        }

        public void setUseTime(String useTime) {
            this.useTime = useTime;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }
    }
}
