/*
 * Carries the paging, exam type, knowledge point and search filters for a subject query through
 * hand-written getters and setters.
 */
package com.galtelor.onlinecourse.exam_match.Bean;

public class SubjectArgs {

    /**
     * Both paging fields are primitive ints, so an unset page number or size reads as 0, not null.
     */
    private int pageNo;

    private int pageSize;

    /**
     * The String filters default to null when not set, so callers must tell null apart from an
     * empty value.
     */
    private String firstExamTypeId;

    /**
     * Unlike the other ids this one is an int, so leaving it unset yields 0 rather than null.
     */
    private int subjectTypeId;

    private String lastExamTypeId;

    private String knowledgePointsId;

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

    public int getSubjectTypeId() {
        return subjectTypeId;
    }

    public void setSubjectTypeId(int subjectTypeId) {
        this.subjectTypeId = subjectTypeId;
    }

    public String getLastExamTypeId() {
        return lastExamTypeId;
    }

    public void setLastExamTypeId(String lastExamTypeId) {
        this.lastExamTypeId = lastExamTypeId;
    }

    public String getKnowledgePointsId() {
        return knowledgePointsId;
    }

    public void setKnowledgePointsId(String knowledgePointsId) {
        this.knowledgePointsId = knowledgePointsId;
    }

    public String getSearchContent() {
        return searchContent;
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }
}
