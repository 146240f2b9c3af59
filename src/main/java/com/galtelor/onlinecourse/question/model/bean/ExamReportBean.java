/*
 * Holds one exam report read from JSON with Gson. The top-level object carries an
 * ExamPaperAnswerBean summary, two string identifiers and a list of PointListBean entries, and
 * each PointListBean in turn holds a list of SubjectListBean entries. Gson binds each JSON key to
 * the field with the same name, because no field here is annotated, so the field names are the
 * wire format and renaming one silently stops it from being filled. The outer objectFromData
 * parses a whole report, and each nested class has its own objectFromData for parsing a single
 * fragment of the same shape. Keys missing from the JSON leave String and list fields null and
 * numeric fields at zero.
 */
package com.galtelor.onlinecourse.question.model.bean;

import com.google.gson.Gson;
import com.galtelor.addressbook.lveducation.base.util.StringUtil;

import java.util.List;

/**
 * Root of the report. Nothing here computes values, so callers see exactly what the JSON held,
 * apart from the two PointListBean getters that substitute empty strings.
 */
public class ExamReportBean {

    /**
     * Summary of the attempt as a whole; it is null when the JSON has no examPaperAnswer key, so
     * callers that read counts through it must check it first.
     */
    private ExamPaperAnswerBean examPaperAnswer;
    private String seRelationId;
    private String catelogId1;
    /**
     * Per-point breakdown in the order the JSON array lists it; nothing here sorts it, even though
     * each entry carries a sortId.
     */
    private List<PointListBean> pointList;

    public List<PointListBean> getPointList() {
        return pointList;
    }

    public void setPointList(List<PointListBean> pointList) {
        this.pointList = pointList;
    }

    public ExamPaperAnswerBean getExamPaperAnswer() {
        return examPaperAnswer;
    }

    public void setExamPaperAnswer(ExamPaperAnswerBean examPaperAnswer) {
        this.examPaperAnswer = examPaperAnswer;
    }

    public String getSeRelationId() {
        return seRelationId;
    }

    public void setSeRelationId(String seRelationId) {
        this.seRelationId = seRelationId;
    }

    public String getCatelogId1() {
        return catelogId1;
    }

    public void setCatelogId1(String catelogId1) {
        this.catelogId1 = catelogId1;
    }

    /**
     * Parses a complete report with a new Gson instance on every call; malformed JSON makes Gson
     * throw JsonSyntaxException rather than return a partial object.
     */
    public static ExamReportBean objectFromData(String str) {

        return new Gson().fromJson(str, ExamReportBean.class);
    }

    /**
     * Overall result of one answered paper. Unlike in PointListBean, the four tallies (wrongCount,
     * unAnswerCount, allCount, rightCount) are declared float and default to 0 when absent, while
     * the rates, scores and times stay as text that the caller has to parse or show as is.
     */
    public static class ExamPaperAnswerBean {
        private String examPaperId;
        private String rightRate;
        private String createTime;
        private String seScore;
        /**
         * Declared float like the other three tallies, so printing it directly shows a decimal
         * part: 3 becomes "3.0" through Float.toString, and display code has to format it.
         */
        private float wrongCount;
        private String useTime;
        private float unAnswerCount;
        /**
         * The tallies are stored independently; nothing here derives one from the others or checks
         * that rightCount, wrongCount and unAnswerCount sum to allCount.
         */
        private float allCount;
        private float rightCount;
        private String examPaperName;
        private String avgScore;
        private String beatRate;
        private String memberName;
        private String templateId;
        private String dbRate;
        private String limitTime;
        private String modelName;

        /**
         * finishStr1 and finishStr2 are plain text read straight from the JSON under these exact
         * names; nothing here builds or combines them.
         */
        private String finishStr1;
        private String finishStr2;

        private String avgRate;
        private String encourageStr;

        public String getExamPaperId() {
            return examPaperId;
        }

        public void setExamPaperId(String examPaperId) {
            this.examPaperId = examPaperId;
        }

        public String getRightRate() {
            return rightRate;
        }

        public void setRightRate(String rightRate) {
            this.rightRate = rightRate;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getSeScore() {
            return seScore;
        }

        public void setSeScore(String seScore) {
            this.seScore = seScore;
        }

        public float getWrongCount() {
            return wrongCount;
        }

        public void setWrongCount(float wrongCount) {
            this.wrongCount = wrongCount;
        }

        public String getUseTime() {
            return useTime;
        }

        public void setUseTime(String useTime) {
            this.useTime = useTime;
        }

        public float getUnAnswerCount() {
            return unAnswerCount;
        }

        public void setUnAnswerCount(float unAnswerCount) {
            this.unAnswerCount = unAnswerCount;
        }

        public float getAllCount() {
            return allCount;
        }

        public void setAllCount(float allCount) {
            this.allCount = allCount;
        }

        public float getRightCount() {
            return rightCount;
        }

        public void setRightCount(float rightCount) {
            this.rightCount = rightCount;
        }

        public String getExamPaperName() {
            return examPaperName;
        }

        public void setExamPaperName(String examPaperName) {
            this.examPaperName = examPaperName;
        }

        public String getAvgScore() {
            return avgScore;
        }

        public void setAvgScore(String avgScore) {
            this.avgScore = avgScore;
        }

        public String getBeatRate() {
            return beatRate;
        }

        public void setBeatRate(String beatRate) {
            this.beatRate = beatRate;
        }

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public String getTemplateId() {
            return templateId;
        }

        public void setTemplateId(String templateId) {
            this.templateId = templateId;
        }

        public String getDbRate() {
            return dbRate;
        }

        public void setDbRate(String dbRate) {
            this.dbRate = dbRate;
        }

        public String getLimitTime() {
            return limitTime;
        }

        public void setLimitTime(String limitTime) {
            this.limitTime = limitTime;
        }

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public String getFinishStr1() {
            return finishStr1;
        }

        public void setFinishStr1(String finishStr1) {
            this.finishStr1 = finishStr1;
        }

        public String getFinishStr2() {
            return finishStr2;
        }

        public void setFinishStr2(String finishStr2) {
            this.finishStr2 = finishStr2;
        }

        public String getAvgRate() {
            return avgRate;
        }

        public void setAvgRate(String avgRate) {
            this.avgRate = avgRate;
        }

        public String getEncourageStr() {
            return encourageStr;
        }

        public void setEncourageStr(String encourageStr) {
            this.encourageStr = encourageStr;
        }

        /**
         * Parses just the summary object, for JSON that holds it without the surrounding report.
         */
        public static ExamPaperAnswerBean objectFromData(String str) {
            return new Gson().fromJson(str, ExamPaperAnswerBean.class);
        }

    }

    /**
     * Result for one point of the report together with the subjects under it. Here every tally is
     * a String, unlike the float counts in ExamPaperAnswerBean, so code comparing the two must
     * convert one side.
     */
    public static class PointListBean {
        /**
         * pointId : string
         * pointName : string
         * pointDesc : string
         * sortId : string
         * allCount : string
         * rightCount : string
         * rightRate : string
         * useTime : string
         * dbRate : string
         * avgRate : string
         * subjectList : [{"subExamPaperId":"string","userScore":"string","subjectId":"string","subjectName":"string","question":"string","score":"string","subjectDesc":"string","dimensionId":"string","collectionId":"string","pointId":"string","pointName":"string","ssAnswer":"string","rightRate":"string","useTime":"string","subjectType":"string","sortId":"string"}]
         */

        private String pointId;
        private String pointName;
        private String pointDesc;
        private String sortId;
        private String allCount;
        private String rightCount;
        private String rightRate;
        private String useTime;
        private String dbRate;
        private String avgRate;
        /**
         * unAnswerCount and wrongCount bind by name like the keys in the sample above, although
         * the sample does not list them.
         */
        private String unAnswerCount;
        private String wrongCount;
        /**
         * Defaults to false; Gson fills it only from a JSON key named isCheck, and otherwise it
         * changes only through setCheck.
         */
        private boolean isCheck;
        /**
         * Subjects that belong to this point; null when the key is missing, so check for null
         * before iterating.
         */
        private List<SubjectListBean> subjectList;

        public List<SubjectListBean> getSubjectList() {
            return subjectList;
        }

        public void setSubjectList(List<SubjectListBean> subjectList) {
            this.subjectList = subjectList;
        }

        public String getPointId() {
            return pointId;
        }

        public void setPointId(String pointId) {
            this.pointId = pointId;
        }

        public String getRightRate() {
            return rightRate;
        }

        public void setRightRate(String rightRate) {
            this.rightRate = rightRate;
        }

        public void setPointName(String pointName) {
            this.pointName = pointName;
        }

        public String getSortId() {
            return sortId;
        }

        public void setSortId(String sortId) {
            this.sortId = sortId;
        }

        public String getWrongCount() {
            return wrongCount;
        }

        public void setWrongCount(String wrongCount) {
            this.wrongCount = wrongCount;
        }

        public void setPointDesc(String pointDesc) {
            this.pointDesc = pointDesc;
        }

        public String getUnAnswerCount() {
            return unAnswerCount;
        }

        public void setUnAnswerCount(String unAnswerCount) {
            this.unAnswerCount = unAnswerCount;
        }

        public String getAllCount() {
            return allCount;
        }

        public void setAllCount(String allCount) {
            this.allCount = allCount;
        }

        public String getRightCount() {
            return rightCount;
        }

        public void setRightCount(String rightCount) {
            this.rightCount = rightCount;
        }

        public String getDbRate() {
            return dbRate;
        }

        public void setDbRate(String dbRate) {
            this.dbRate = dbRate;
        }

        public String getAvgRate() {
            return avgRate;
        }

        public void setAvgRate(String avgRate) {
            this.avgRate = avgRate;
        }

        public String getUseTime() {
            return useTime;
        }

        public void setUseTime(String useTime) {
            this.useTime = useTime;
        }

        /**
         * The accessor pair follows the bean convention for a boolean property named check, while
         * the field and the JSON key are isCheck.
         */
        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        /**
         * Substitutes an empty string whenever StringUtil.isEmpty rejects the stored name;
         * SubjectListBean.getPointName has no such guard and returns its field as stored.
         */
        public String getPointName() {
            if (StringUtil.isEmpty(pointName))
                return "";
            return pointName;
        }

        /**
         * Applies the same substitution as getPointName to the description; the other getters of
         * this class return their fields untouched.
         */
        public String getPointDesc() {
            if (StringUtil.isEmpty(pointDesc))
                return "";
            return pointDesc;
        }

        /**
         * Parses a single point entry, including its nested subjectList, with a new Gson instance.
         */
        public static PointListBean objectFromData(String str) {
            return new Gson().fromJson(str, PointListBean.class);
        }

        /**
         * One subject under a point. It repeats pointId and pointName as its own fields, and these
         * are filled only from the subject's own JSON, not copied from the enclosing
         * PointListBean.
         */
        public static class SubjectListBean {
            private String subExamPaperId;
            private String userScore;
            private String subjectId;
            private String subjectName;
            private String question;
            private String score;
            private String subjectDesc;
            private String dimensionId;
            private String collectionId;
            private String pointId;
            private String pointName;
            private String ssAnswer;
            private String rightRate;
            private String useTime;
            private String subjectType;
            private String sortId;
            /**
             * allCount and rightCount are strings here as well and are absent from the sample in
             * the enclosing class's comment; they bind by name like the rest.
             */
            private String allCount;
            private String rightCount;

            public String getRightCount() {
                return rightCount;
            }

            public void setRightCount(String rightCount) {
                this.rightCount = rightCount;
            }

            public String getAllCount() {
                return allCount;
            }

            public void setAllCount(String allCount) {
                this.allCount = allCount;
            }

            public String getUserScore() {
                return userScore;
            }

            public void setUserScore(String userScore) {
                this.userScore = userScore;
            }

            public String getQuestion() {
                return question;
            }

            public void setQuestion(String question) {
                this.question = question;
            }

            public String getSubjectName() {
                return subjectName;
            }

            public void setSubjectName(String subjectName) {
                this.subjectName = subjectName;
            }

            public String getSubExamPaperId() {
                return subExamPaperId;
            }

            public void setSubExamPaperId(String subExamPaperId) {
                this.subExamPaperId = subExamPaperId;
            }

            public String getSubjectId() {
                return subjectId;
            }

            public void setSubjectId(String subjectId) {
                this.subjectId = subjectId;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getSubjectDesc() {
                return subjectDesc;
            }

            public void setSubjectDesc(String subjectDesc) {
                this.subjectDesc = subjectDesc;
            }

            public String getDimensionId() {
                return dimensionId;
            }

            public void setDimensionId(String dimensionId) {
                this.dimensionId = dimensionId;
            }

            public String getCollectionId() {
                return collectionId;
            }

            public void setCollectionId(String collectionId) {
                this.collectionId = collectionId;
            }

            public String getPointId() {
                return pointId;
            }

            public void setPointId(String pointId) {
                this.pointId = pointId;
            }

            /**
             * Returns the field as stored, without the empty-string substitution that
             * PointListBean.getPointName applies.
             */
            public String getPointName() {
                return pointName;
            }

            public void setPointName(String pointName) {
                this.pointName = pointName;
            }

            public String getSsAnswer() {
                return ssAnswer;
            }

            public void setSsAnswer(String ssAnswer) {
                this.ssAnswer = ssAnswer;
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

            public String getSubjectType() {
                return subjectType;
            }

            public void setSubjectType(String subjectType) {
                this.subjectType = subjectType;
            }

            public String getSortId() {
                return sortId;
            }

            public void setSortId(String sortId) {
                this.sortId = sortId;
            }

            /**
             * Parses a single subject object on its own.
             */
            public static SubjectListBean objectFromData(String str) {
                return new Gson().fromJson(str, SubjectListBean.class);
            }


        }
    }
}
