package com.galtelor.onlinecourse.common;

import android.content.Context;

import com.galtelor.onlinecourse.course.LessonSetListActivity;
import com.galtelor.onlinecourse.module_course.NewCourseGuideActivity;
import com.galtelor.onlinecourse.new_comment.TeacherV3Activity;

/**
 * Opens the detail screen of a course picked on the home waterfall or in search results, by its
 * course type: "0" a column (teacher page), "12" live, "13" replay, "16" training, "20" pushed
 * course (course guide), "30" a lesson collection (lesson list). Other types open nothing.
 */
public class RxRouter {

    private final Context context;

    private RxRouter(Context context) {
        this.context = context;
    }

    public static RxRouter getInstance(Context context) {
        return new RxRouter(context);
    }

    public void routerToDetail(String courseId, String courseType) {
        if (courseType == null) {
            return;
        }
        switch (courseType) {
            case "0":
                TeacherV3Activity.start(context, courseId);
                break;
            case "12":
            case "13":
            case "16":
            case "20":
                NewCourseGuideActivity.newStart(context, courseId, courseType);
                break;
            case "30":
                LessonSetListActivity.start(context, "", courseId, courseType);
                break;
            default:
                break;
        }
    }
}
