/*
 * Abstract base for question detail presenters. It stores the paper, VIP and course context given
 * through its setters and tracks the current page, while most actions are left empty for
 * subclasses to override. Its defaults turn caching on, return no answers and report paperId as
 * the exam paper id.
 */
package com.galtelor.onlinecourse.question.version_2.emptyImpl;

import com.galtelor.onlinecourse.question.model.bean.ExamAnswerResultBean;
import com.galtelor.onlinecourse.question.presenter.IQuestionDetailPresenter;
import com.galtelor.onlinecourse.question.version_1.fragment.model.AnswerBean;

import java.util.List;

public abstract class AbsQuestionDetailPresenter implements IQuestionDetailPresenter {
    /**
     * paperId is a single paper and is what getExamPaperId returns; paperIds is stored separately
     * and kept as given.
     */
    protected String paperId = "";
    protected String paperIds = "";
    /**
     * A boxed Boolean that starts as false, so it is never null unless a subclass assigns null.
     */
    protected Boolean isVip = false;
    protected String courseId = "";
    protected String courseType = "";
    /**
     * Updated by onPageSelected; starts at 0 for the first page.
     */
    protected int pagePosition = 0;

    @Override
    public void reciteAction() {

    }

    @Override
    public boolean backAction() {

        return false;
    }

    @Override
    public void answerTimeAction() {

    }

    @Override
    public void discussAction(String content) {

    }

    @Override
    public void cleanData() {

    }

    @Override
    public void deleteAction() {

    }

    @Override
    public void collAction() {

    }

    @Override
    public void moreAction() {

    }

    @Override
    public void enterNoteAction() {

    }

    @Override
    public void showAll() {

    }

    @Override
    public void uploadAction() {

    }

    @Override
    public void onResumeAction() {

    }

    @Override
    public boolean needCache() {
        // Caching is on unless a subclass returns false.
        return true;
    }

    @Override
    public void onPageSelected(int page) {
        pagePosition = page;
    }

    @Override
    public void showAnalysis() {

    }

    @Override
    public void setPaperIds(String paperIds) {
        this.paperIds = paperIds;
    }

    @Override
    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    @Override
    public void setIsVip(boolean isVip) {
        this.isVip = isVip;
    }

    @Override
    public void setCourseInfo(String courseId, String courseType) {
        this.courseId = courseId;
        this.courseType = courseType;
    }

    @Override
    public List<AnswerBean> getAnswer() {
        // The default returns null rather than an empty list, so callers must check for null.
        return null;
    }

    @Override
    public void setWrongData(ExamAnswerResultBean bean) {

    }

    @Override
    public String getExamPaperId() {
        return paperId;
    }
}
