/*
 * Unwraps the view's context through ContextWrapper layers until an Activity appears; a chain
 * ending without one gives null.
 */
package com.galtelor.onlinecourse.util.ex

import android.app.Activity
import android.content.ContextWrapper
import android.view.View

/** The activity the view is shown in, or null. */
fun View.getActivity(): Activity? {
    var context = context
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}
