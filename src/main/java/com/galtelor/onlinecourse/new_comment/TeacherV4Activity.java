/*
 * Launches the teacher page inherited from NewTeacherActivity through start, which sends the
 * member id to this class as an intent extra.
 */
package com.galtelor.onlinecourse.new_comment;

import android.content.Context;
import android.content.Intent;

import com.galtelor.onlinecourse.evaluation.NewTeacherActivity;

/**
 * The teacher's page opened from course pages, lists and routes: the page of
 * {@link NewTeacherActivity} (teacher info, intro video, evaluations, teaching and recommended
 * courses) for the teacher with the given member id.
 */
public class TeacherV4Activity extends NewTeacherActivity {

    public static void start(Context context, String memberId) {
        Intent intent = new Intent(context, TeacherV4Activity.class);
        // The key "memberId" matches TeacherV3Activity; a null id goes into the intent unchecked.
        intent.putExtra("memberId", memberId);
        context.startActivity(intent);
    }
}
