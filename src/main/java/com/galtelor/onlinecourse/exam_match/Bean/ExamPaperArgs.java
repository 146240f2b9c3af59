/*
 * Gathers six request values, three int and three String, in a mutable bean with one getter and
 * setter each and no validation.
 */
package com.galtelor.onlinecourse.exam_match.Bean;

public class ExamPaperArgs {
    /**
     * The int fields default to 0, so a bean built without calling setPageNo or setPageSize
     * carries zeros, not an absent value.
     */
    private int pageNo;
    private int pageSize;
    private String firstExamTypeId;
    /**
     * This is an int, unlike the two String type ids, and has the same type as the examPaperTypeId
     * of ExamPaperTypeEntity.
     */
    private int examPaperTypeId;
    private String lastExamTypeId;
    private String searchContent;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getFirstExamTypeId() {
        return firstExamTypeId;
    }

    public void setFirstExamTypeId(String firstExamTypeId) {
        this.firstExamTypeId = firstExamTypeId;
    }

    public int getExamPaperTypeId() {
        return examPaperTypeId;
    }

    public void setExamPaperTypeId(int examPaperTypeId) {
        this.examPaperTypeId = examPaperTypeId;
    }

    public String getLastExamTypeId() {
        return lastExamTypeId;
    }

    public void setLastExamTypeId(String lastExamTypeId) {
        this.lastExamTypeId = lastExamTypeId;
    }

    public String getSearchContent() {
        return searchContent;
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }
}
