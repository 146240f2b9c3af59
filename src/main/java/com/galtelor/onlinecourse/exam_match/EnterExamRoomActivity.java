/*
 * start puts the paper id and both catalog ids into the intent, and onCreate reads them back. The
 * screen is built in code as a centred LinearLayout holding a single button, rather than inflated
 * from a layout. Tapping the button opens ExamDetailActivity through startForMatch and then closes
 * this screen, so going back does not return here.
 */
package com.galtelor.onlinecourse.exam_match;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.question.version_2.activity.ExamDetailActivity;

/**
 * Exam room entrance of a match paper: the enter button opens the paper in match mode.
 */
public class EnterExamRoomActivity extends BaseActivity {
    private String examPaperId;
    private String catelogId;
    private String catelogId1;

    public static void start(Context context, String examPaperId, String catelogId, String catelogId1) {
        Intent intent = new Intent(context, EnterExamRoomActivity.class);
        intent.putExtra("examPaperId", examPaperId);
        intent.putExtra("catelogId", catelogId);
        intent.putExtra("catelogId1", catelogId1);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        examPaperId = getIntent().getStringExtra("examPaperId");
        catelogId = getIntent().getStringExtra("catelogId");
        catelogId1 = getIntent().getStringExtra("catelogId1");
        LinearLayout root = new LinearLayout(this);
        root.setGravity(Gravity.CENTER);
        Button enter = new Button(this);
        // A resource id lets the framework save and restore the button's state and lets code find
        // it with findViewById.
        enter.setId(R.id.enter_exam);
        enter.setText(R.string.enter_exam_room);
        enter.setOnClickListener(v -> {
            ExamDetailActivity.startForMatch(mContext, examPaperId, catelogId1);
            finish();
        });
        root.addView(enter);
        setContentView(root);
    }
}
