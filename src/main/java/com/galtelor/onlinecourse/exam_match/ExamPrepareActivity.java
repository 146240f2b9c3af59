/*
 * Prepares one exam job. The screen loads the paper details and the list of mode names from the
 * server, lets the user pick a mode and a question count on wheel pickers, and then opens the exam
 * screen in a way chosen by the mode. initData fills modelList and taskBean, and setView then
 * fills the views. Download and submit taps do nothing until taskBean is set. The count can only
 * be changed in 训练模式. When the user switches to another mode, the count text is saved into
 * select_count_msg and cleared, and it is restored on switching back. Both pickers share the
 * pvOptions field, and their custom buttons act on whichever picker was built last.
 */
package com.galtelor.onlinecourse.exam_match;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.addressbook.lveducation.base.util.StringUtil;
import com.galtelor.byrun.pickerview.builder.OptionsPickerBuilder;
import com.galtelor.byrun.pickerview.view.OptionsPickerView;
import com.galtelor.byrun.wheelview.view.WheelView;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.activity.DownLoadListActivity;
import com.galtelor.onlinecourse.exam_match.Bean.ModelNameBean;
import com.galtelor.onlinecourse.exam_match.Bean.PrepareTaskBean;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.question.version_2.activity.ExamDetailActivity;
import com.galtelor.onlinecourse.result.SubjectNewJobBean;
import com.galtelor.onlinecourse.util.HelpToolsUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class ExamPrepareActivity extends BaseActivity {

    /**
     * Launch extras read in onCreate; catalogId, jobId and courseType are sent to
     * getSubjectNewJob, and courseId is used only for the download screen.
     */
    private String catalogId = "";
    private String jobId = "";
    private String courseType;
    private String courseId;
    /**
     * Null until initData gets a successful result; the download and submit handlers return early
     * while it is null.
     */
    private PrepareTaskBean taskBean;
    private List<ModelNameBean> modelNameBeanList;
    /**
     * Mode names in server order. initData appends to this list and never clears it, and setView
     * shows index 0 as the default.
     */
    private List<String> modelList = new ArrayList<>();
    private TextView describe;
    private TextView count;
    private TextView name;
    private TextView model;
    private TextView select_count;
    private TextView level;
    private ImageView image;
    /**
     * Rebuilt each time a picker opens. The custom layout's buttons read this field, so they
     * confirm or dismiss the picker built most recently.
     */
    OptionsPickerView pvOptions ;
    /**
     * Count choices shown by the count picker; rebuilt on every open.
     */
    List<String> selectList = new ArrayList<>();
    /**
     * Last non-empty count text, saved when leaving 训练模式 and shown again when that mode is chosen.
     */
    String select_count_msg;

    public static void start(Context context, String catalogId, String jobId,String courseType,String courseId) {
        Intent intent = new Intent(context, ExamPrepareActivity.class);
        intent.putExtra("catalogId", catalogId);
        intent.putExtra("jobId", jobId);
        intent.putExtra("courseType", courseType);
        intent.putExtra("courseId", courseId);
        context.startActivity(intent);
    }

    protected int getLayoutId() {
        return R.layout.activity_prepare_exam;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        HelpToolsUtil.showFullScreenTitleBar(this);
        catalogId = getIntent().getStringExtra("catalogId");
        jobId = getIntent().getStringExtra("jobId");
        courseType = getIntent().getStringExtra("courseType");
        courseId = getIntent().getStringExtra("courseId");
        // initView must run before initData because setView, reached from the response, writes
        // into the views it looks up.
        initView();
        initData();
        initClick();
    }

    private void initClick() {

        // Opens the download list for the loaded paper, passing the course id and type from the
        // launch extras.
        findViewById(R.id.download_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (taskBean == null){
                    return;
                }
                DownLoadListActivity.start(mContext,taskBean.getExampaperId(),courseId,courseType);
            }
        });

        // Tapping the description panel hides it; tapping the title (next handler) shows it again.
        findViewById(R.id.rl_describe).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findViewById(R.id.rl_describe).setVisibility(View.GONE);
            }
        });

        findViewById(com.baijiayun.live.ui.R.id.title_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findViewById(R.id.rl_describe).setVisibility(View.VISIBLE);
            }
        });

        findViewById(R.id.rl_model).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initModelPicker();
            }
        });

        findViewById(R.id.rl_count).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The count can be picked only in 训练模式; in every other mode this tap does nothing.
                if (!model.getText().equals("训练模式")){
                    return;
                }
                initCountPicker();
            }
        });


        findViewById(R.id.submit_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (taskBean == null){
                    return;
                }

                // The mode text chooses the launch: 练习模式 uses startForLessonLimit, 考试模式 and 魔鬼模式
                // use startForLessonExam, and any other text, 训练模式 included, uses
                // startForLessonNormal. The mode name is passed along each time.
                if (model.getText().equals("练习模式")){
                    ExamDetailActivity.startForLessonLimit(mContext,taskBean.getExampaperId(),catalogId,model.getText().toString());
                } else if (model.getText().equals("考试模式") || model.getText().equals("魔鬼模式")){
                    ExamDetailActivity.startForLessonExam(mContext,taskBean.getExampaperId(),catalogId,model.getText().toString());
                }else {
                    ExamDetailActivity.startForLessonNormal(mContext,taskBean.getExampaperId(),catalogId,model.getText().toString());
                }


            }
        });

    }

    private void initModelPicker(){
        // options1 is the selected index into modelList, delivered when the confirm button calls
        // returnData.
        pvOptions = new OptionsPickerBuilder(ExamPrepareActivity.this, (options1, options2, options3, v) -> {
            runOnUiThread(() -> {
                // With no modes loaded, confirming the picker changes nothing.
                if(modelList == null || modelList.isEmpty()) {
                    return;
                }
                model.setText(modelList.get(options1));
                if (model.getText().equals("训练模式")){
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_new_enter);
                    // setCompoundDrawables draws using the drawable's own bounds, so they are set
                    // to its minimum size first.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    select_count.setCompoundDrawables(null, null, drawable, null);
                    select_count.setTextColor(Color.parseColor("#FF333333"));
                    // Restores the saved count. For example, if the count read "20" before 考试模式
                    // was chosen, switching back to 训练模式 shows "20" again.
                    select_count.setText(select_count_msg);
                }else {
                    // Saves only non-empty text. Moving between two non-training modes finds the
                    // field already blank, so the earlier saved count is not overwritten.
                    if (!StringUtil.isEmpty(select_count.getText().toString())){
                        select_count_msg = select_count.getText().toString();
                    }

                    Drawable drawable = getResources().getDrawable(R.drawable.icon_gray_lock);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    select_count.setCompoundDrawables(null, null, drawable, null);
                    select_count.setTextColor(Color.parseColor("#ff666666"));
                    select_count.setText("");
                }
            });

        }).setLayoutRes(R.layout.pickerview_custom_single, view -> {
            // 0.弹框控件
            final TextView picker_view_title_tv = (TextView) view.findViewById(R.id.picker_view_title_tv);
            final CardView btnCancel = (CardView) view.findViewById(R.id.btnCancel);
            final CardView btnSubmit = (CardView) view.findViewById(R.id.btnSubmit);
            picker_view_title_tv.setText("模式选择");
            // 1.点击确认按钮
            btnSubmit.setOnClickListener(v -> {
                // returnData fires the selection callback with the current wheel position, and
                // only then is the picker closed.
                pvOptions.returnData();
                pvOptions.dismiss();
            });

            // 2.点击取消按钮
            btnCancel.setOnClickListener(v -> {
                pvOptions.dismiss();
            });

        }).setDividerType(WheelView.DividerType.FULL).setDividerColor(Color.parseColor("#FFF6F6F6")).setCyclic(false, false, false).isDialog(false).build();
        // The items are set after build because setPicker is called on the built view.
        pvOptions.setPicker(modelList);
        pvOptions.show();
    }

    private void initCountPicker() {
        pvOptions = new OptionsPickerBuilder(ExamPrepareActivity.this, (options1, option2, options3, v) -> {
                // Shows the chosen count and sends it to the server at once. options1 indexes
                // selectList, so index 3 gives "20".
                select_count.setText(selectList.get(options1));
                dailyPlanClock(selectList.get(options1));
            }).setLayoutRes(R.layout.pickerview_custom_single, view -> {
            // 0.弹框控件
            final TextView picker_view_title_tv = (TextView) view.findViewById(R.id.picker_view_title_tv);
            final CardView btnCancel = (CardView) view.findViewById(R.id.btnCancel);
            final CardView btnSubmit = (CardView) view.findViewById(R.id.btnSubmit);
            picker_view_title_tv.setText("自定义刷题");
            // 1.点击确认按钮
            btnSubmit.setOnClickListener(v -> {
                pvOptions.returnData();
                pvOptions.dismiss();
            });

            // 2.点击取消按钮
            btnCancel.setOnClickListener(v -> {
                pvOptions.dismiss();
            });


        }).setDividerType(WheelView.DividerType.FULL).setDividerColor(Color.parseColor("#FFF6F6F6")).setCyclic(false, false, false).isDialog(false).build();
        // Cleared first so that opening the picker again does not add the eight values twice. The
        // values run from 5 to 40 in steps of 5.
        selectList.clear();
        selectList.add("5");
        selectList.add("10");
        selectList.add("15");
        selectList.add("20");
        selectList.add("25");
        selectList.add("30");
        selectList.add("35");
        selectList.add("40");
        pvOptions.setPicker(selectList);
        pvOptions.show();
    }

    /**
     * Sends the chosen per-session count and shows a long toast for success or failure; a network
     * error shows nothing.
     */
    private void dailyPlanClock(String s){
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP).onExamSinglecount(s).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult>() {
            @Override
            public void onSubscribe(Subscription s) {
                s.request(1);
            }

            @Override
            public void onNext(BaseHttpResult baseHttpResult) {
                DialogMaker.dismissProgressDialog();
                if (baseHttpResult.isSuccess()) {
                    Toast.makeText(mContext,"设置成功",Toast.LENGTH_LONG).show();
                } else{
                    Toast.makeText(mContext,"设置失败",Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void initView(){
        describe = findViewById(R.id.describe);
        select_count = findViewById(R.id.select_count);
        model = findViewById(R.id.model);
        name = findViewById(R.id.name);
        count = findViewById(R.id.count);
        level = findViewById(R.id.level);
        image = findViewById(R.id.image);

    }

    /**
     * Loads the job info. On success it appends each mode name, stores the job map as taskBean and
     * fills the views. Any other outcome leaves taskBean null and the screen unfilled.
     */
    private void initData(){
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP).getSubjectNewJob(catalogId,jobId,courseType).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult<SubjectNewJobBean>>() {
            @Override
            public void onSubscribe(Subscription s) {
                s.request(1);
            }

            @Override
            public void onNext(BaseHttpResult<SubjectNewJobBean> resultBaseHttpResult) {
                DialogMaker.dismissProgressDialog();
                if (resultBaseHttpResult.isSuccess()) {
                    // The mode list may be null or empty, in which case modelList gains nothing
                    // and the mode text is not set.
                    modelNameBeanList = resultBaseHttpResult.getData().getJobTypeList();
                    if (modelNameBeanList != null && modelNameBeanList.size() > 0){
                        for (ModelNameBean modelNameBean : modelNameBeanList){
                            modelList.add(modelNameBean.getModelName());
                        }
                    }
                    taskBean = resultBaseHttpResult.getData().getJobMap();
                    setView();
                }
            }

            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
    private void setView(){
        // Runs the view updates on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (modelList != null && modelList.size() > 0){
                    model.setText(modelList.get(0));
                }

                describe.setText(taskBean.getExamNotice());
                name.setText(taskBean.getExamPaperName());
                count.setText("题目数量：" + taskBean.getAllCount());
                level.setText("难度：" + taskBean.getDifficulty());
                // The count shown at first is the server's single count, whatever mode is selected
                // by default.
                select_count.setText(taskBean.getSingleCount());
                // Shows the default image while loading and if loading fails; skipping the memory
                // cache makes each visit load the image again.
                Glide.with(mContext)
                        .asBitmap()
                        .load(taskBean.getImageUrl())
                        .error(R.mipmap.ic_default_exam)
                        .placeholder(R.mipmap.ic_default_exam)
                        .skipMemoryCache(true) //不缓存到内存
                        .into(image);
            }
        });
    }
}
