/*
 * Maps a course type string to the detail screen it opens and starts that screen with the course
 * id. getInstance builds a new router on every call, which holds only the given context for the
 * start calls.
 */
package com.galtelor.onlinecourse.common;

import android.content.Context;

import com.galtelor.onlinecourse.course.LessonSetListActivity;
import com.galtelor.onlinecourse.material.MaterialGuideActivity;
import com.galtelor.onlinecourse.module_course.CombCourseDetailActivity;
import com.galtelor.onlinecourse.module_course.MultipleCourseGuideActivity;
import com.galtelor.onlinecourse.module_course.NewCourseGuideActivity;
import com.galtelor.onlinecourse.new_comment.TeacherV3Activity;

/**
 * Opens the detail screen of a course picked on the home waterfall or in search results, by its
 * course type, as the home course lists do: "0" a column (teacher page), "12"/"13" the course
 * guide, "16" a series material, "20" a multiple course, "30" a lesson collection (lesson list),
 * "40" a combined course. Other types open nothing.
 */
public class RxRouter {

    /**
     * Used for every start call; the router is never cached, so it is dropped once the call is
     * done.
     */
    private final Context context;

    private RxRouter(Context context) {
        this.context = context;
    }

    public static RxRouter getInstance(Context context) {
        return new RxRouter(context);
    }

    public void routerToDetail(String courseId, String courseType) {
        // A null type opens nothing; a null course id is still passed on.
        if (courseType == null) {
            return;
        }
        switch (courseType) {
            case "0":
                TeacherV3Activity.start(context, courseId);
                break;
            case "12":
            case "13":
                // Types "12" and "13" go to the same guide and keep their own type.
                NewCourseGuideActivity.start(context, courseId, courseType);
                break;
            case "16":
                // This router always passes false as the third argument.
                MaterialGuideActivity.start(context, courseId, false);
                break;
            case "20":
                MultipleCourseGuideActivity.start(context, courseId, courseType);
                break;
            case "40":
                CombCourseDetailActivity.start(context, courseId, courseType);
                break;
            case "30":
                // Lesson collections pass an empty string as the first argument.
                LessonSetListActivity.start(context, "", courseId, courseType);
                break;
            // Any other type, including "1" and "2", is ignored without a message.
            default:
                break;
        }
    }
}
