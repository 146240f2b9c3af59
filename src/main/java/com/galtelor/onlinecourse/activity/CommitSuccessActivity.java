/*
 * Shows a page telling the member their form is under review; the back area and the finish button
 * both only close it.
 */
package com.galtelor.onlinecourse.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;

/**
 * Shown after an application form was submitted: tells the member it is under review; "完成"
 * and back both close it.
 */
public class CommitSuccessActivity extends BaseActivity {

    /**
     * The intent carries no extras; the screen needs nothing from the caller.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CommitSuccessActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commit_success);
        findViewById(R.id.back_ll).setOnClickListener(v -> finish());
        findViewById(R.id.tv_finish).setOnClickListener(v -> finish());
    }
}
