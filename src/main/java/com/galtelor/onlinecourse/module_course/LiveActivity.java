/*
 * Opens the live room screen with FLAG_SECURE set on the window, which keeps its content out of
 * screenshots and non-secure displays. The flag is cleared when the activity is destroyed.
 */
package com.galtelor.onlinecourse.module_course;

import android.os.Bundle;
import android.view.WindowManager;

import com.baijiayun.live.ui.LiveRoomTripleActivity;

public class LiveActivity extends LiveRoomTripleActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        getWindow().clearFlags( WindowManager.LayoutParams.FLAG_SECURE);
    }
}
