/*
 * Returns one page of StudyProgressBean rows together with pages, the page count. pages is an int,
 * so it reads 0 when unset, which looks the same as a result with no pages.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.study_data.bean.StudyProgressBean;
import java.util.List;

/**
 * A page of the member's study progress.
 */
public class GetStudyScheduleResult {
    private int pages;
    private List<StudyProgressBean> dataList;

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<StudyProgressBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<StudyProgressBean> dataList) {
        this.dataList = dataList;
    }
}
