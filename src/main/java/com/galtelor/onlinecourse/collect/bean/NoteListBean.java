/*
 * Plain mutable record for one exam paper entry and its collected questions, with field names
 * matching the keys of the sample record in the field comment and every scalar, counts and scores
 * included, held as a String. The nested subjectList class describes one question the same way,
 * and the outer bean holds a List of it. Besides the sampled keys it carries allCount, rightCount,
 * createTime and examTypeId, plus an isCheck flag that no sample key feeds. There is no logic
 * beyond getters and setters, and fields stay null or false until set.
 */
package com.galtelor.onlinecourse.collect.bean;

import java.util.List;

public class NoteListBean {

    /**
     * examPaperId : 5072faa2321447f0b253c73c3b03c0ec
     * examPaperName : 石家庄市
     * count : 2
     * subjectList : [{"subjectId":"072a52ab991c47e88cf23bd99a65ed99","subjectDesc":"<p>有学者指出：“有些都市文化在城市部分传统命脉的中断之后，在人为中心造成的迷狂之中，为许多现代人提供了无需同传统联系就可以保持自己文化同一性的可能范例，但也为许多现代人展现了民族传统未来的某种可怕的空虚和无根状态。”<\/p>\n<p>据此，下列说法不正确的一项是<\/p>","collectionid":"235651","relateId":"235651"},{"subjectId":"4b9e63363c234775a778298f685a76ea","subjectDesc":"<p>春秋战国时期的学者梁启超曾提出“一为寿，二为富，三为康强，四为多男子,五为攸好德，六为考终命”，其中“康强”的“康”字是什么意思？<\/p>","collectionid":"202664","relateId":"243228"}]
     * seRelationId : 77
     * pkType : xx
     * isVictory : 1
     * score1 : 20
     * score2 : 20
     */

    private String examPaperId;
    private String examPaperName;
    /**
     * Holds the count as text, e.g. "2" in the sample, so callers must parse it before doing
     * arithmetic.
     */
    private String count;
    private String seRelationId;
    private String pkType;
    /**
     * Stored as a string such as "1" from the sample, not a boolean, so checks on it are string
     * comparisons.
     */
    private String isVictory;
    /**
     * Scores are text too, e.g. "20" for both score1 and score2 in the sample.
     */
    private String score1;
    private String score2;
    /**
     * The element type is the nested class at the end of this file, which shares this field's
     * name; the list is null until setSubjectList is called.
     */
    private List<subjectList> subjectList;

    /**
     * Reads examTypeId, which is declared further down; field order in a class does not affect
     * access.
     */
    public String getExamTypeId() {
        return examTypeId;
    }

    public void setExamTypeId(String examTypeId) {
        this.examTypeId = examTypeId;
    }

    private String allCount;
    private String rightCount;
    private String createTime;
    /**
     * 当你是科目是传回来
     */
    private String examTypeId;
    /**
     * Not fed by any sampled key; it defaults to false and is changed only through setCheck.
     */
    private boolean isCheck;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getExamPaperId() {
        return examPaperId;
    }

    public void setExamPaperId(String examPaperId) {
        this.examPaperId = examPaperId;
    }

    public String getExamPaperName() {
        return examPaperName;
    }

    public void setExamPaperName(String examPaperName) {
        this.examPaperName = examPaperName;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getSeRelationId() {
        return seRelationId;
    }

    public void setSeRelationId(String seRelationId) {
        this.seRelationId = seRelationId;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this bean.
     */
    public List<NoteListBean.subjectList> getSubjectList() {
        return subjectList;
    }

    public void setSubjectList(List<NoteListBean.subjectList> subjectList) {
        this.subjectList = subjectList;
    }
    public String getPkType() {
        return pkType;
    }

    public void setPkType(String pkType) {
        this.pkType = pkType;
    }

    public String getIsVictory() {
        return isVictory;
    }

    public void setIsVictory(String isVictory) {
        this.isVictory = isVictory;
    }

    public String getScore1() {
        return score1;
    }

    public void setScore1(String score1) {
        this.score1 = score1;
    }

    public String getScore2() {
        return score2;
    }

    public void setScore2(String score2) {
        this.score2 = score2;
    }

    /**
     * Static, so instances can be created without an outer NoteListBean; each one describes a
     * single question.
     */
    public static  class subjectList {
        public String getExamPaperId() {
            return examPaperId;
        }

        public void setExamPaperId(String examPaperId) {
            this.examPaperId = examPaperId;
        }

        /**
         * 试卷id
         */
        private String examPaperId;
        /**
         * Kept as text, like the outer score1 and score2.
         */
        private String score;
        private String dimensionId;
        /**
         * subjectId : 072a52ab991c47e88cf23bd99a65ed99
         * subjectDesc : <p>有学者指出：“有些都市文化在城市部分传统命脉的中断之后，在人为中心造成的迷狂之中，为许多现代人提供了无需同传统联系就可以保持自己文化同一性的可能范例，但也为许多现代人展现了民族传统未来的某种可怕的空虚和无根状态。”</p>
         <p>据此，下列说法不正确的一项是</p>
         * collectionid : 235651
         * relateId : 235651
         */

        private String subjectId;
        private String subjectType;
        /**
         * In the sample this holds HTML with paragraph tags, so it is markup for display rather
         * than plain text.
         */
        private String subjectDesc;
        /**
         * In the sample's second item collectionid is 202664 while relateId is 243228, so the two
         * ids are not interchangeable.
         */
        private String collectionid;
        private String relateId;

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getDimensionId() {
            return dimensionId;
        }

        public void setDimensionId(String dimensionId) {
            this.dimensionId = dimensionId;
        }

        public String getSubjectType() {
            return subjectType;
        }

        public void setSubjectType(String subjectType) {
            this.subjectType = subjectType;
        }

        public String getCollectionid() {
            return collectionid;
        }

        public void setCollectionid(String collectionid) {
            this.collectionid = collectionid;
        }

        public String getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(String subjectId) {
            this.subjectId = subjectId;
        }

        public String getSubjectDesc() {
            return subjectDesc;
        }

        public void setSubjectDesc(String subjectDesc) {
            this.subjectDesc = subjectDesc;
        }


        public String getRelateId() {
            return relateId;
        }

        public void setRelateId(String relateId) {
            this.relateId = relateId;
        }
    }
}
