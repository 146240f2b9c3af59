/*
 * Holds one top record and a list of group records, each group carrying its own list of item
 * records; every level is a Serializable Lombok @Data bean.
 */
package com.galtelor.onlinecourse.beans;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class QuestPlanBean implements Serializable {

    private ExamTopBean examTop;
    private List<ExamInfoBean> examInfo;

    @Data
    public static class ExamTopBean implements Serializable {

        /**
         * Every field at this level is a String; nothing is parsed to a number here.
         */
        private String examPaperId;
        private String answerCount;
        private String answerPercent;
        private String examName;
        private String cateLogId;
        private String allCount;
    }

    @Data
    public static class ExamInfoBean implements Serializable {

        private String cateLogName;
        private String cateLogId;
        private String topFlag;
        /** 判断是不是添加按钮 */
        private boolean isAdd;
        private List<ExamInfoByCateLogBean> examInfoByCateLog;

        @Data
        public static class ExamInfoByCateLogBean implements Serializable {

            private String exampaperid;
            private String cateLogId;
            private String topFlag;
            private String exampapername;
            private String exampapernamesub;
        }
    }
}
