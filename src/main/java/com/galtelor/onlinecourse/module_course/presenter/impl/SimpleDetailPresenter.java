/*
 * Detail presenter with no player: initData keeps the course id and type and reports a single view
 * of the course; the presentTime argument is not used.
 */
package com.galtelor.onlinecourse.module_course.presenter.impl;

import android.content.Context;

import com.galtelor.onlinecourse.data.course.CoursePresenter;
import com.galtelor.onlinecourse.module_course.view.ICourseDetailView;
import com.galtelor.onlinecourse.net.DataRequestCallBack;

public class SimpleDetailPresenter extends BaseCourseDetailPresenter {

    private String courseId;
    private String courseType;

    public SimpleDetailPresenter(Context context, ICourseDetailView iCourseDetailView) {
        super(context, iCourseDetailView);
    }

    @Override
    public void initData(String courseId, String courseType, String presentTime) {
        this.courseId = courseId;
        this.courseType = courseType;
        countViews();
    }

    /**
     * The request's result is ignored on both paths, so a failed count is silently dropped and
     * nothing on screen changes.
     */
    private void countViews() {
        //添加阅读数
        CoursePresenter coursePresenter = new CoursePresenter();
        coursePresenter.countViews(courseId, courseType, new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String data) {

            }

            @Override
            public void onFailed(String message) {

            }
        });
    }
}
