/*
 * Adds nothing of its own: the constructor passes the context, the total count and the current
 * number straight to the inherited dialog.
 */
package com.galtelor.onlinecourse.question.version_1.activity.dialog;

import android.content.Context;

/**
 * The full-screen "questions left" notice of the question screens; the same dialog as the first
 * question bank's.
 */
public class RestDialog extends com.galtelor.onlinecourse.question.activity.dialog.RestDialog {

    public RestDialog(Context context, int allSize, int nowNum) {
        super(context, allSize, nowNum);
    }
}
