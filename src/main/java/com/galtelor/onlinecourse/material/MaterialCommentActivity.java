/*
 * Lets the user rate a course with stars, pick tags that belong to the chosen star level, and
 * write a free-text comment. onCreate reads the course id and type from the launching Intent. It
 * then builds the views, fetches the course's teacher info and per-star tag lists, and wires the
 * submit button and character counter. The fetched CommentTagDialogBeans sits in a field shared by
 * the rating listener, the tag grid and the submit path, and until it arrives a rating change only
 * updates the text label. On submit, a non-empty comment is posted through one service, and the
 * rating with the selected tag ids is always sent through another.
 */
package com.galtelor.onlinecourse.material;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.addressbook.lveducation.base.util.StringUtil;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.adapter.CommentTagDialogAdapter;
import com.galtelor.onlinecourse.beans.CommentTagDialogBeans;
import com.galtelor.onlinecourse.beans.CommitCommentBean;
import com.galtelor.onlinecourse.beans.MaterialCommentRsp;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.LogUtil;
import com.galtelor.onlinecourse.util.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class MaterialCommentActivity extends BaseActivity {
    private TextView introduce;
    private TextView courseName;
    private ImageView imageView;
    private TextView mInstructorButton;
    private RatingBar id_rating_bar;
    private TextView mCommentTextview;
    /**
     * Whole-star rating taken from the RatingBar and used as a 1-based index into the star label
     * list; it stays 0 until the bar reports a change.
     */
    private int currentRating;
    private CommentTagDialogAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Null until getProductInfo gets a successful response with data; showCommentStar and
     * commitComment both check for null before reading it.
     */
    private CommentTagDialogBeans commentTagDialogBeans;
    private EditText comment_textview;
    private TextView tv_count;
    /**
     * The empty defaults are replaced in onCreate by getStringExtra, which yields null when the
     * extra is absent.
     */
    private String courseId = "";
    private String courseType = "";

    /**
     * Stores both values under the extra keys that onCreate reads back, so the key strings here
     * and there must match.
     */
    public static void start(Context context, String courseId, String courseType) {
        Intent intent = new Intent(context, MaterialCommentActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("courseType", courseType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Makes the window resize when the soft keyboard opens, so the comment box and submit
        // button stay reachable; it is set before super.onCreate.
        getWindow().getAttributes().softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;

        // Configures the immersive status bar: transparent colour, dark icons, and keyboard-aware
        // layout adjustment.
        ImmersionBar.with(this).statusBarColorTransformEnable(false).keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColorInt(getResources().getColor(R.color.transparent)).init();

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_material_comment);
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so the full-screen layout and
        // dark status icons are applied only on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            HelpToolsUtil.showFullScreenTitleBar(this);
        }
        // The extras must be read before initData, because getProductInfo sends courseId and
        // courseType in its request.
        courseId = getIntent().getStringExtra("courseId");
        courseType = getIntent().getStringExtra("courseType");

        // Order matters: initView creates the adapter that showCommentStar fills once the data
        // fetched by initData arrives.
        initView();
        initData();
        initClick();
    }

    private void initView() {
        comment_textview = this.findViewById(R.id.comment_textview);
        tv_count = this.findViewById(R.id.tv_count);
        imageView = this.findViewById(R.id.imageView);
        courseName = this.findViewById(R.id.courseName);
        introduce = this.findViewById(R.id.introduce);

        id_rating_bar = this.findViewById(R.id.id_rating_bar);
        mCommentTextview = this.findViewById(R.id.comment_level_textview);

        recyclerView = this.findViewById(R.id.recyclerView);

        mInstructorButton = this.findViewById(R.id.instructor_button);
        // The grid starts empty; showCommentStar later swaps in the tag list for the chosen star
        // level.
        List<CommentTagDialogBeans.StarLabelBean.LabelListBean> labelListBeans = new ArrayList();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new CommentTagDialogAdapter(mContext,
                labelListBeans);
        recyclerView.setAdapter(adapter);
        // The listener also fires for programmatic changes, so the label and tag grid follow every
        // rating change, not only touches.
        id_rating_bar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            if(fromUser){
                //如果是用户触发则赋值过去
                id_rating_bar.setRating(rating);
            }
            // The cast truncates, so a half-star value such as 3.5 becomes 3, which shows "一般" and
            // selects the third star level's tags.
            currentRating = (int)id_rating_bar.getRating();
            mCommentTextview.setText(getStarInfo(currentRating));
            // Does nothing until the course data has loaded, because the field is still null.
            showCommentStar(commentTagDialogBeans);
        });
    }
    private void initData() {
        getProductInfo();
    }

    /**
     * Runs the request on a new thread and delivers the result on the main thread so the views can
     * be updated. request(1) asks the publisher for a single item, so onNext handles one response.
     */
    private void getProductInfo() {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.USER_CENTER_HTTP)
                .onEvaluateCoursestar(courseId,courseType)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<MaterialCommentRsp>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<MaterialCommentRsp> result) {
                        // Only a successful result with a non-null payload changes state; a failed
                        // result is dropped without notice, and errors are only logged.
                        if (result.isSuccess()) {
                            if (result.getData() != null) {
                                commentTagDialogBeans = result.getData().getDatas();
                                if(commentTagDialogBeans != null){
                                    showCommentInfo();
                                    // If the user picked a rating before the response came back,
                                    // the tags for that rating appear now; with a rating of 0
                                    // nothing is shown.
                                    showCommentStar(commentTagDialogBeans);

                                }
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e.getMessage());
                    }
                });
    }

    /**
     * Loads the teacher image as a Bitmap, falls back to a placeholder icon on error, and bypasses
     * the memory cache so each visit loads the image again. The name field shows the course name,
     * and the introduce field shows the teacher name.
     */
    private void showCommentInfo() {
        CommentTagDialogBeans.CourseTeacherInfoBean courseTeacherInfoBean = commentTagDialogBeans.getCourseTeacherInfo();
        if(courseTeacherInfoBean != null){
            Glide.with(mContext)
                    .asBitmap()//强制Glide返回一个Bitmap对象
                    .load(courseTeacherInfoBean.getAppImage())
                    .error(R.drawable.icon_no_user)
                    .skipMemoryCache(true)
                    .into(imageView);
            courseName.setText(courseTeacherInfoBean.getCourseName());
            introduce.setText(courseTeacherInfoBean.getTeacherName());
        }
    }

    /**
     * Maps the rating to list index currentRating-1, so a rating of 4 with five star levels uses
     * index 3. An out-of-range rating or an empty list returns early and leaves the previously
     * shown tags in the grid.
     */
    private void showCommentStar(CommentTagDialogBeans commentTagDialogBeans) {
        // the rating can change before the course data has arrived
        if (commentTagDialogBeans == null) {
            return;
        }
        List<CommentTagDialogBeans.StarLabelBean> starLabelBeans = commentTagDialogBeans.getStarLabel();
        if(starLabelBeans == null || starLabelBeans.isEmpty()){
            return;
        }
        if (currentRating < 1 || currentRating > starLabelBeans.size()) {
            return;
        }
        CommentTagDialogBeans.StarLabelBean starLabelBean = starLabelBeans.get(currentRating-1);
        List<CommentTagDialogBeans.StarLabelBean.LabelListBean> labelListBeans = starLabelBean.getLabelList();
        if(labelListBeans == null ||labelListBeans.isEmpty()){
            return;
        }
        // The listener is replaced on every call and captures this call's list, so a tap always
        // toggles a tag in the list now displayed.
        adapter.replaceData(labelListBeans);
        adapter.setOnChooseTagListener(new CommentTagDialogAdapter.OnChooseTagListener() {
            @Override
            public void onChooseTagListener(final int position) {
                // Toggles the flag on the bean held inside commentTagDialogBeans; commitComment
                // later reads these same flags. Since the flags are never reset, choices made
                // under one star level remain if the user switches away and back.
                CommentTagDialogBeans.StarLabelBean.LabelListBean labelListBean = labelListBeans.get(position);
                if (labelListBean.isChoose()) {
                    labelListBean.setChoose(false);
                } else {
                    labelListBean.setChoose(true);
                }

                adapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Sends the free text with the course id and type to the STORE_WEB_NEW_HTTP service, using the
     * fixed arguments "0" and "". Only a successful result gives feedback, with a toast, and then
     * closes the screen; failures and errors produce nothing.
     */
    private void pushComment(String content){

        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onInsertKnowledgeRecord("0",content,courseId,courseType,"")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult result) {
                        if(result.isSuccess()){
                            ToastHelper.showToast(mContext,"评论成功");
                            // The rating request started by the same click runs independently, so
                            // closing here does not wait for its response.
                            finish();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Joins the ids of the chosen tags under the current star level into a comma-separated string.
     * For example, with the tags having ids 7 and 9 chosen, the result is "7,9". Missing data or
     * an out-of-range rating sends an empty description, and missing teacher info sends an empty
     * teacherId.
     */
    private void commitComment() {
        String teacherId = "";
        String result = "";
        if(commentTagDialogBeans != null){
            if(commentTagDialogBeans.getCourseTeacherInfo() != null){
                teacherId = commentTagDialogBeans.getCourseTeacherInfo().getTeacherId();
            }
            List<CommentTagDialogBeans.StarLabelBean> starLabelBeans = commentTagDialogBeans.getStarLabel();
            if(starLabelBeans == null || starLabelBeans.isEmpty()
                    || currentRating < 1 || currentRating > starLabelBeans.size()){
                result = "";
            } else {
                CommentTagDialogBeans.StarLabelBean starLabelBean = starLabelBeans.get(currentRating-1);
                if(starLabelBean != null){
                    List<CommentTagDialogBeans.StarLabelBean.LabelListBean> labelListBeans = starLabelBean.getLabelList();
                    if (labelListBeans == null || labelListBeans.isEmpty()) {
                        result = "";
                    } else {
                        for (int i = 0; i < labelListBeans.size(); i++) {
                            CommentTagDialogBeans.StarLabelBean.LabelListBean labelListBean = labelListBeans.get(i);
                            if(labelListBean != null){
                                if(labelListBean.isChoose()){
                                    StringBuilder stringBuilder = new StringBuilder();
                                    stringBuilder.append(result);
                                    // Only the first id is appended without a preceding comma,
                                    // because result is still empty at that point.
                                    if("".equals(result)){
                                        stringBuilder.append("");
                                    }else {
                                        stringBuilder.append(",");
                                    }
                                    stringBuilder.append(labelListBean.getLabelId());
                                    result  = stringBuilder.toString();
                                }
                            }
                        }
                    }
                }
            }
        }
        CommitCommentBean commitCommentBean= new CommitCommentBean();
        commitCommentBean.setCourseId(courseId);
        commitCommentBean.setCourseType(courseType);
        commitCommentBean.setTeacherId(teacherId);
        commitCommentBean.setEvaluateDesc(result);
        // The score is sent as text, and it is "0" when the rating bar was never changed.
        commitCommentBean.setScore(currentRating + "");
        commitCommentBean.setMemberId(ACacheDataUtil.getInstance().getMemberId());
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.USER_CENTER_HTTP)
                .onEvaluateStart(commitCommentBean)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    // Success and failure each show a toast here; transport errors reach onError
                    // and produce no message.
                    @Override
                    public void onNext(BaseHttpResult result) {
                        DialogMaker.dismissProgressDialog();
                        if(result.isSuccess()){
                            ToastHelper.showToast(mContext,"评价成功");
                        } else {
                            ToastHelper.showToast(mContext, "评价失败，请重试");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });

    }

    /**
     * A click sends the comment only when the text is non-empty, but it always sends the rating
     * request, even with a score of 0 and no tags.
     */
    private void initClick() {
        mInstructorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String comment = comment_textview.getText().toString();
                if (!StringUtil.isEmpty(comment)) {
                    pushComment(comment);
                }
                commitComment();
            }
        });

        comment_textview.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputes the count from the full text after each edit, for example "42/150"
                // for 42 characters; 150 appears only in the displayed text.
                tv_count.setText(s.length() + "/150");
            }
        });
    }


    /**
     * Only 1 to 4 have their own labels. Every other value, including 0 and 5, falls to the
     * default "非常满意".
     */
    private String getStarInfo(int starCount) {
        switch (starCount) {
            case 1:
                return "非常差";
            case 2:
                return "差";
            case 3:
                return "一般";
            case 4:
                return "满意";
            default:
                return "非常满意";
        }
    }

}
