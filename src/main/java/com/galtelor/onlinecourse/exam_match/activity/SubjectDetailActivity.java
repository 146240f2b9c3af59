/*
 * Reads a subject id and a first exam type id from the launching intent, then requests that
 * subject's detail through ExamPresenter. The layout comes from getContentViewId, and initView
 * sets up no views.
 */
package com.galtelor.onlinecourse.exam_match.activity;

import android.content.Context;
import android.content.Intent;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.base.CommonBaseActivity;
import com.galtelor.onlinecourse.exam_match.Bean.SubjectDetailRsp;
import com.galtelor.onlinecourse.exam_match.presenter.ExamPresenter;
import com.galtelor.onlinecourse.net.DataRequestCallBack;

public class SubjectDetailActivity extends CommonBaseActivity {

    /**
     * Taken from the "subjectId" extra; it is 0 when the extra is absent.
     */
    private int subjectId;
    private int firstExamTypeId;

    /**
     * The extra keys here must match the ones initData reads.
     */
    public static void start(Context context, int subjectId,int firstExamTypeId) {
        Intent intent = new Intent(context, SubjectDetailActivity.class);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("firstExamTypeId", firstExamTypeId);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_subject_detail;
    }

    @Override
    protected void initData() {

        subjectId = getIntent().getIntExtra("subjectId", 0);
        firstExamTypeId = getIntent().getIntExtra("firstExamTypeId", 0);
        getSubjectDetail();
    }

    private void getSubjectDetail() {
       // Arguments go in the order first exam type id, then subject id, which is the reverse of
       // the order in start.
       new ExamPresenter().getSubjectBySubjectId(firstExamTypeId,subjectId, new DataRequestCallBack<SubjectDetailRsp>() {
           @Override
           public void onSuccessful(SubjectDetailRsp subjectDetailRsp) {

           }

           @Override
           public void onFailed(String failedMsg) {

           }
       });
    }

    @Override
    protected void initView() {

    }
}
