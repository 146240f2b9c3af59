/*
 * Collects a star score from 1 to 5 and a written comment for a course, then submits both. start
 * passes the course ID and type as extras; initData reads them and inflates the binding. initView
 * then uses that binding to wire the back button, the five star views, the confirm button and a
 * watcher that caps the text at 200 characters. The star handler stores the score in mScoreNum. On
 * confirm, after the score and text are checked, the same values go to the presenter in two
 * requests. Only success of the comment request reports RESULT_OK, posts a finish event and closes
 * the screen.
 */
package com.galtelor.onlinecourse.companion_tearcher.activity.course_evaluate;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.databinding.DataBindingUtil;

import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.base.CommonBaseActivity;
import com.galtelor.onlinecourse.data.companion_tearch.CompanionTearchPresenter;
import com.galtelor.onlinecourse.databinding.ActivityCourseEvaluateBinding;
import com.galtelor.onlinecourse.module_im.bean.MessageEvent;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.util.ToastHelper;

import org.greenrobot.eventbus.EventBus;

public class CourseEvaluateActivity extends CommonBaseActivity implements View.OnClickListener {
    private ActivityCourseEvaluateBinding binding;

    /**
     * Launching through the launcher lets the caller receive the RESULT_OK set after a successful
     * comment submission; the overload below starts the screen without a result.
     */
    public static void start(ActivityResultLauncher<Intent> startActivityForResult, Context context, String courseID, String mCourseType) {
        Intent intent = new Intent();
        intent.setClass(context, CourseEvaluateActivity.class);
        intent.putExtra("CourseID", courseID);
        intent.putExtra("CourseType", mCourseType);
        startActivityForResult.launch(intent);

    }

    public static void start(Context context, String courseID, String mCourseType) {
        Intent intent = new Intent(context, CourseEvaluateActivity.class);
        intent.putExtra("CourseID", courseID);
        intent.putExtra("CourseType", mCourseType);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_course_evaluate;
    }

    CompanionTearchPresenter presenter = new CompanionTearchPresenter();
    /**
     * Zero means no star has been chosen yet, and onCommentConfirm refuses to submit while it
     * stays zero.
     */
    private int mScoreNum = 0;
    private String mCourseID = "";
    private String mCourseType = "";

    @Override
    protected void initData() {
        // binding is assigned only here, and initView dereferences it, so initData must run before
        // initView.
        binding = DataBindingUtil.setContentView(this, getContentViewId());
        mCourseID = getIntent().getExtras().getString("CourseID");
        mCourseType = getIntent().getExtras().getString("CourseType");
    }

    @Override
    protected void initView() {
        binding.ivBack.setOnClickListener(this);
        binding.ivStart1.setOnClickListener(this);
        binding.ivStart2.setOnClickListener(this);
        binding.ivStart3.setOnClickListener(this);
        binding.ivStart4.setOnClickListener(this);
        binding.ivStart5.setOnClickListener(this);

        binding.tvConfirm.setOnClickListener(this);
        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The length is taken from the trimmed text, so leading and trailing spaces do not
                // count toward the limit.
                String userType1 = s.toString().trim();
                int length = userType1.length();
                // When the text is over 200 characters, the first 200 characters of the trimmed
                // text are written back. setText fires this watcher again, and on that pass it
                // sees at most 200 characters and only updates the counter. For example, pasting
                // 205 characters leaves 200 and shows "200/200".
                if (length > 200) {
                    userType1 = userType1.substring(0, 200);
                    binding.etContent.setText(userType1);
                    length = userType1.length();
                }
                // The counter reflects the trimmed length, so text made only of spaces shows
                // "0/200".
                binding.tvNumber.setText(length + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_start_1) {
            onStartSelect(1);
        } else if (id == R.id.iv_start_2) {
            onStartSelect(2);
        } else if (id == R.id.iv_start_3) {
            onStartSelect(3);
        } else if (id == R.id.iv_start_4) {
            onStartSelect(4);
        } else if (id == R.id.iv_start_5) {
            onStartSelect(5);
        } else if (id == R.id.tv_confirm) {
            onCommentConfirm();
        }
    }

    /**
     * Sets stars 1 through number to solid and the rest to hollow; for example, 3 gives three
     * solid stars and two hollow ones. A value outside 1 to 5 updates mScoreNum but leaves the
     * images unchanged.
     */
    private void onStartSelect(int number) {
        mScoreNum = number;
        switch (mScoreNum) {
            case 1:
                binding.ivStart1.setImageResource(R.drawable.star_solid);
                binding.ivStart2.setImageResource(R.drawable.star_hollow);
                binding.ivStart3.setImageResource(R.drawable.star_hollow);
                binding.ivStart4.setImageResource(R.drawable.star_hollow);
                binding.ivStart5.setImageResource(R.drawable.star_hollow);
                break;
            case 2:
                binding.ivStart1.setImageResource(R.drawable.star_solid);
                binding.ivStart2.setImageResource(R.drawable.star_solid);
                binding.ivStart3.setImageResource(R.drawable.star_hollow);
                binding.ivStart4.setImageResource(R.drawable.star_hollow);
                binding.ivStart5.setImageResource(R.drawable.star_hollow);
                break;
            case 3:
                binding.ivStart1.setImageResource(R.drawable.star_solid);
                binding.ivStart2.setImageResource(R.drawable.star_solid);
                binding.ivStart3.setImageResource(R.drawable.star_solid);
                binding.ivStart4.setImageResource(R.drawable.star_hollow);
                binding.ivStart5.setImageResource(R.drawable.star_hollow);
                break;
            case 4:
                binding.ivStart1.setImageResource(R.drawable.star_solid);
                binding.ivStart2.setImageResource(R.drawable.star_solid);
                binding.ivStart3.setImageResource(R.drawable.star_solid);
                binding.ivStart4.setImageResource(R.drawable.star_solid);
                binding.ivStart5.setImageResource(R.drawable.star_hollow);
                break;
            case 5:
                binding.ivStart1.setImageResource(R.drawable.star_solid);
                binding.ivStart2.setImageResource(R.drawable.star_solid);
                binding.ivStart3.setImageResource(R.drawable.star_solid);
                binding.ivStart4.setImageResource(R.drawable.star_solid);
                binding.ivStart5.setImageResource(R.drawable.star_solid);
                break;

        }
    }

    private void onCommentConfirm() {
        // The score is checked before the comment text, so each tap shows at most one prompt.
        if (mScoreNum == 0) {
            ToastHelper.showToastCenterLong(this, "请对本次服务进行评分");
            return;
        }
        String commentStr = binding.etContent.getText().toString().trim();
        // The text was trimmed above, so input made only of spaces is rejected here as empty.
        if (TextUtils.isEmpty(commentStr)) {
            ToastHelper.showToastCenterLong(this, "请输入您对老师的服务评价");
            return;
        }
        DialogMaker.showProgressDialog(this, "正在加载...");
        // The score is sent as a decimal string; for example, 4 becomes "4". Both requests start
        // at once with the same arguments, and whichever callback fires first dismisses the
        // progress dialog.
        presenter.onInsertCourseScore(mCourseID, mCourseType, commentStr, mScoreNum + "", new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String data) {
                // Success of the score request only closes the dialog; leaving the screen is
                // handled by the comment request below.
                DialogMaker.dismissProgressDialog();
            }

            @Override
            public void onFailed(String errorMsg) {
                DialogMaker.dismissProgressDialog();
                ToastHelper.showToastCenterLong(CourseEvaluateActivity.this, errorMsg);
            }
        });

        presenter.onInsertCourseComment(mCourseID, mCourseType, commentStr, mScoreNum + "", new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String data) {
                DialogMaker.dismissProgressDialog();
                ToastHelper.showToastCenterLong(CourseEvaluateActivity.this, "提交评价成功");
                // Sets the result for callers that used the launcher overload, then broadcasts the
                // finish event over EventBus before closing.
                setResult(RESULT_OK);
                EventBus.getDefault().post(new MessageEvent(MessageEvent.TYPE_COURSE_EVALUATE_FINISH, "true"));
                finish();
            }

            @Override
            public void onFailed(String errorMsg) {
                // On failure the screen stays open with the entered score and text, so the user
                // can tap confirm again.
                DialogMaker.dismissProgressDialog();
                ToastHelper.showToastCenterLong(CourseEvaluateActivity.this, errorMsg);
            }
        });

    }
}
