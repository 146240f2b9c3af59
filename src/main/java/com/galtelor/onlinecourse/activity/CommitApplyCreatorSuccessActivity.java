/*
 * Shows a page telling the user their creator application is under review; the back area and the
 * done button both only close it.
 */
package com.galtelor.onlinecourse.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;

/**
 * Shown after the creator application was sent: tells the user it is under review; back or the
 * button closes it.
 */
public class CommitApplyCreatorSuccessActivity extends BaseActivity {

    /**
     * The intent carries no extras, and the screen reads none.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, CommitApplyCreatorSuccessActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commit_apply_creator_success);
        findViewById(R.id.back_ll).setOnClickListener(v -> finish());
        findViewById(R.id.tv_done).setOnClickListener(v -> finish());
    }
}
