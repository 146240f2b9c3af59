/*
 * Declares the two course-loading calls a screen uses; results arrive asynchronously through the
 * passed DataRequestCallBack rather than as return values.
 */
package com.galtelor.onlinecourse.course.presenter;

import com.galtelor.onlinecourse.course.bean.CourseParentLabelDTO;
import com.galtelor.onlinecourse.course.bean.RecommendCourseDTO;
import com.galtelor.onlinecourse.net.DataRequestCallBack;

import java.util.List;

public interface  ICoursePresenter {

    void getAllCourseTabList(DataRequestCallBack<List<CourseParentLabelDTO>> dataRequestCallBack);

    void getCourseListByTab(int labelId, int type, int courseType, int catId, DataRequestCallBack<List<RecommendCourseDTO>> dataRequestCallBack);
}
