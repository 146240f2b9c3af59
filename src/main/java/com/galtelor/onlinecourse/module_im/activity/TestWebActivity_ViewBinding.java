/*
 * Binds TestWebActivity's single WebView field from the root view on construction and clears it on
 * unbind, which may succeed only once.
 */
package com.galtelor.onlinecourse.module_im.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.galtelor.onlinecourse.R;

public class TestWebActivity_ViewBinding implements Unbinder {
    private TestWebActivity target;

    public TestWebActivity_ViewBinding(TestWebActivity testWebActivity) {
        this(testWebActivity, testWebActivity.getWindow().getDecorView());
    }

    public TestWebActivity_ViewBinding(TestWebActivity testWebActivity, View view) {
        this.target = testWebActivity;
        // Throws IllegalStateException if the layout lacks web_view or the view there is not the
        // SDK WebView class.
        testWebActivity.web_view = Utils.findRequiredViewAsType(view, R.id.web_view, "field 'web_view'", WebView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        TestWebActivity testWebActivity = this.target;
        if (testWebActivity != null) {
            this.target = null;
            testWebActivity.web_view = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
