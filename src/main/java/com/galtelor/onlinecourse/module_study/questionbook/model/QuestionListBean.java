/*
 * Describes an exam paper together with its list of entries, each pairing a wrongId with a
 * subjectId, as parsed from JSON by Gson. The nested ExamSubjectListBean models one element of
 * examSubjectList. Each of the two classes has its own objectFromData helper for parsing a JSON
 * string of its shape.
 */
package com.galtelor.onlinecourse.module_study.questionbook.model;

import com.google.gson.Gson;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
public class QuestionListBean {

    /**
     * examPaperId : 1431990355312803842
     * examSubjectList : [{"wrongId":"1446470005901303809","subjectId":"1432687145815846913"},{"wrongId":"1446470376688361473","subjectId":"1432687145815846916"}]
     */

    public String examPaperId;
    /**
     * Gson fills this from the examSubjectList JSON array, creating one ExamSubjectListBean per
     * element. It stays null when the key is absent.
     */
    public List<ExamSubjectListBean> examSubjectList;

    public void setExamPaperId(String examPaperId) {
        this.examPaperId = examPaperId;
    }

    public void setExamSubjectList(List<ExamSubjectListBean> examSubjectList) {
        this.examSubjectList = examSubjectList;
    }

    public String getExamPaperId() {
        return examPaperId;
    }

    public List<ExamSubjectListBean> getExamSubjectList() {
        return examSubjectList;
    }

    @NoArgsConstructor
    @Data
    public static class ExamSubjectListBean {
        /**
         * wrongId : 1446470005901303809
         * subjectId : 1432687145815846913
         */

        public String wrongId;
        public String subjectId;

        public void setSubjectId(String subjectId) {
            this.subjectId = subjectId;
        }

        public void setWrongId(String wrongId) {
            this.wrongId = wrongId;
        }

        public String getWrongId() {
            return wrongId;
        }

        public String getSubjectId() {
            return subjectId;
        }

        public static ExamSubjectListBean objectFromData(String str) {

            return new Gson().fromJson(str, ExamSubjectListBean.class);
        }
    }

    /**
     * Parses a whole paper object from a JSON string, including its nested entry list.
     */
    public static QuestionListBean objectFromData(String str) {

        return new Gson().fromJson(str, QuestionListBean.class);
    }
}
