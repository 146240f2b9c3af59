/*
 * Models the daily-practice reply as three nested levels that Gson fills in one pass. The outer
 * object holds totals and today's state, one plan object sits under myPlanInfo, and a list of
 * sub-plans sits under that plan's subPlan. Each level has its own objectFromData, so a caller can
 * parse the whole reply or a fragment holding one level. Every value except the nested object and
 * the list is kept as a String, so counts and flags must be parsed by callers. All three classes
 * implement Serializable, so an instance can be written by Java serialization as one object graph.
 */
package com.galtelor.onlinecourse.question.model.bean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

/**
 * @Des 每日一练数据实体类
 */

public class DailyPlanBean implements Serializable {

    /**
     * Scalar values are stored as received. Gson's string adapter also accepts JSON numbers, so a
     * count sent as 3 is stored as the String "3". A key missing from the reply leaves its field
     * null.
     */
    private String copyWriting;
    /**
     * Null when the reply has no myPlanInfo key, so callers must check it before reading the plan
     * or its subPlan list.
     */
    private MyPlanInfoBean myPlanInfo;
    private String todayClick;
    private String allJoin;
    private String allClick;
    private String allSubjectSize;
    private String slogan;
    private String diligenceRanking;
    /**
     * Kept as text, so any check on it is a string comparison rather than a boolean test.
     */
    private String isAnswer;
    private String rightSubjectCount;
    private String todayJoin;


    /**
     * Builds a new Gson on each call and fills fields by reflection, not through the setters
     * below. Returns null for null input and throws JsonSyntaxException on malformed JSON, so each
     * caller decides how a bad reply is handled.
     */
    public static DailyPlanBean objectFromData(String str) {

        return new Gson().fromJson(str, DailyPlanBean.class);
    }

    public MyPlanInfoBean getMyPlanInfo() {
        return myPlanInfo;
    }

    public void setMyPlanInfo(MyPlanInfoBean myPlanInfo) {
        this.myPlanInfo = myPlanInfo;
    }

    public String getTodayClick() {
        return todayClick;
    }

    public void setTodayClick(String todayClick) {
        this.todayClick = todayClick;
    }

    public String getAllJoin() {
        return allJoin;
    }

    public void setAllJoin(String allJoin) {
        this.allJoin = allJoin;
    }

    public String getAllClick() {
        return allClick;
    }

    public void setAllClick(String allClick) {
        this.allClick = allClick;
    }

    public String getAllSubjectSize() {
        return allSubjectSize;
    }

    public void setAllSubjectSize(String allSubjectSize) {
        this.allSubjectSize = allSubjectSize;
    }

    public String getCopyWriting() {
        return copyWriting;
    }

    public void setCopyWriting(String copyWriting) {
        this.copyWriting = copyWriting;
    }

    public String getDiligenceRanking() {
        return diligenceRanking;
    }

    public void setDiligenceRanking(String diligenceRanking) {
        this.diligenceRanking = diligenceRanking;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public String getTodayJoin() {
        return todayJoin;
    }

    public void setTodayJoin(String todayJoin) {
        this.todayJoin = todayJoin;
    }

    public String getRightSubjectCount() {
        return rightSubjectCount;
    }

    public void setRightSubjectCount(String rightSubjectCount) {
        this.rightSubjectCount = rightSubjectCount;
    }

    public String getIsAnswer() {
        return isAnswer;
    }

    public void setIsAnswer(String isAnswer) {
        this.isAnswer = isAnswer;
    }

    /**
     * Static, so a plan exists without an outer DailyPlanBean and can be parsed alone through its
     * own objectFromData. Java serialization of the outer object walks into this field, which
     * requires this class to be Serializable too.
     */
    public static class MyPlanInfoBean implements Serializable {

        private String planId;
        private String memberId;
        private String catelog;
        private String catelogName;
        private String province;
        private String remindTime;
        /**
         * This counter and continueClickCount are text, so arithmetic needs Integer.parseInt
         * first. Compared as strings, "12" sorts before "9".
         */
        private String clickCount;
        private String continueClickCount;
        private String isClickToday;
        private String subjectCount;
        private String correctSubjectCount;
        private String isValid;
        private String examTime;
        private String createTime;
        private String updateTime;
        /**
         * Gson builds this from a JSON array, one SubPlanBean per element in array order, and
         * leaves it null when the key is absent. The getter returns this same list, so edits made
         * through getSubPlan change this plan.
         */
        private List<SubPlanBean> subPlan;

        /**
         * Parses one plan object on its own, with the same Gson behaviour as the outer
         * objectFromData.
         */
        public static MyPlanInfoBean objectFromData(String str) {

            return new Gson().fromJson(str, MyPlanInfoBean.class);
        }

        public String getPlanId() {
            return planId;
        }

        public void setPlanId(String planId) {
            this.planId = planId;
        }

        public String getCatelog() {
            return catelog;
        }

        public void setCatelog(String catelog) {
            this.catelog = catelog;
        }

        public String getCatelogName() {
            return catelogName;
        }

        public void setCatelogName(String catelogName) {
            this.catelogName = catelogName;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getRemindTime() {
            return remindTime;
        }

        public void setRemindTime(String remindTime) {
            this.remindTime = remindTime;
        }

        public String getClickCount() {
            return clickCount;
        }

        public void setClickCount(String clickCount) {
            this.clickCount = clickCount;
        }

        public String getContinueClickCount() {
            return continueClickCount;
        }

        public void setContinueClickCount(String continueClickCount) {
            this.continueClickCount = continueClickCount;
        }

        public String getIsClickToday() {
            return isClickToday;
        }

        public void setIsClickToday(String isClickToday) {
            this.isClickToday = isClickToday;
        }

        public String getSubjectCount() {
            return subjectCount;
        }

        public void setSubjectCount(String subjectCount) {
            this.subjectCount = subjectCount;
        }

        public String getCorrectSubjectCount() {
            return correctSubjectCount;
        }

        public void setCorrectSubjectCount(String correctSubjectCount) {
            this.correctSubjectCount = correctSubjectCount;
        }

        public String getIsValid() {
            return isValid;
        }

        public void setIsValid(String isValid) {
            this.isValid = isValid;
        }

        public String getExamTime() {
            return examTime;
        }

        public void setExamTime(String examTime) {
            this.examTime = examTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public List<SubPlanBean> getSubPlan() {
            return subPlan;
        }

        public void setSubPlan(List<SubPlanBean> subPlan) {
            this.subPlan = subPlan;
        }

        /**
         * One entry of subPlan. Its planId is a separate copy filled from the JSON and is not
         * linked to the parent's planId field. Each element is serialized along with the parent,
         * so this class must also be Serializable.
         */
        public static class SubPlanBean implements Serializable {

            private String planSubId;
            private String planId;
            private String catelogLast;
            private String catelogName;
            private String subjectCount;

            /**
             * Parses a single sub-plan object; a whole subPlan array needs a list type, which this
             * method does not take.
             */
            public static SubPlanBean objectFromData(String str) {

                return new Gson().fromJson(str, SubPlanBean.class);
            }

            public String getPlanSubId() {
                return planSubId;
            }

            public void setPlanSubId(String planSubId) {
                this.planSubId = planSubId;
            }

            public String getPlanId() {
                return planId;
            }

            public void setPlanId(String planId) {
                this.planId = planId;
            }

            public String getCatelogLast() {
                return catelogLast;
            }

            public void setCatelogLast(String catelogLast) {
                this.catelogLast = catelogLast;
            }

            public String getCatelogName() {
                return catelogName;
            }

            public void setCatelogName(String catelogName) {
                this.catelogName = catelogName;
            }

            public String getSubjectCount() {
                return subjectCount;
            }

            public void setSubjectCount(String subjectCount) {
                this.subjectCount = subjectCount;
            }
        }
    }
}
