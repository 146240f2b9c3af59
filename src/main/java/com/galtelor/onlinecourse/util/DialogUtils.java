/*
 * Fetches a course's rating form from the server, shows it as a star-rating dialog with selectable
 * tags, and posts the chosen rating back. evaluateDialog stores the activity and calls
 * getProductInfo. Its response builds the dialog: initView binds the widgets first, then
 * showCommentInfo, showCommentStar and initListener fill and wire them. The fields socre and
 * commentTagDialogBeans link the pieces. Star clicks go through setCheckBox, which updates socre
 * and reloads the tag grid for that score, and the submit button's commitComment reads both to
 * build the request. All view fields belong to the dialog most recently built on the single shared
 * instance.
 */
package com.galtelor.onlinecourse.util;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.adapter.CommentTagDialogAdapter;
import com.galtelor.onlinecourse.beans.CommentTagDialogBeans;
import com.galtelor.onlinecourse.beans.CommitCommentBean;
import com.galtelor.onlinecourse.beans.MaterialCommentRsp;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.new_comment.TeacherV3Activity;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class DialogUtils {
    //双重校验锁单例模式
    private static DialogUtils sManager;
    /**
     * Submit button of the current dialog; its click listener is attached in getProductInfo after
     * the views are bound.
     */
    private TextView mInstructorButton;

    /**
     * Checks for null twice, once outside and once inside the class lock, so only the first
     * callers pay for synchronization and two threads cannot each create an instance.
     */
    public static DialogUtils getInstance() {
        if (sManager == null) {
            synchronized (DialogUtils.class) {
                if (sManager == null) {
                    sManager = new DialogUtils();

                }
            }
        }
        return sManager;
    }

    /**
     * Context for the dialog, Glide, toasts and screen size; it is replaced on every
     * evaluateDialog call.
     */
    private AppCompatActivity mActivity;
    /**
     * Current star score, 1 to 5; it selects starLabel at index socre - 1 and is sent as the score
     * string.
     */
    private int socre = 5;

    /**
     * Entry point; the activity must be stored before the request returns, because onNext builds
     * the dialog with it.
     */
    public void evaluateDialog(AppCompatActivity activity, String courseId, String courseType, String shoppingId) {
        mActivity = activity;
        getProductInfo(courseId, courseType, shoppingId);
    }

    private RoundedImageView mCourseIcon;
    private TextView mProductName;
    private TextView mProductTxt;
    private RelativeLayout mTeacherItem;
    private CircleImageView mTeacherIcon;
    private TextView mTeacherName;
    private TextView mTeacherTag;
    private LinearLayout mStarLl;
    private CheckBox star_1;
    private CheckBox star_2;
    private CheckBox star_3;
    private CheckBox star_4;
    private CheckBox star_5;
    private TextView mCommentLevelTextview;
    private RecyclerView recyclerView;
    private ImageView mIvClose;
    /**
     * Maps the score to both UI and data: with score 3, the label becomes levelBus entry 3, stars
     * 1 to 3 are checked and 4 and 5 are unchecked.
     */
    private void setCheckBox(int socre, HashMap<Integer, CheckBox> checkBoxBus, HashMap<Integer, String> levelBus) {
        this.socre = socre;
        mCommentLevelTextview.setText(levelBus.get(socre));
        for (int i = 1; i <= 5; i++) {
            checkBoxBus.get(i).setChecked(i <= socre);
        }
        // Reloads the tag grid with the labels for the new score, but only once the server data
        // has arrived.
        if (commentTagDialogBeans != null) {
            showCommentStar(commentTagDialogBeans);
        }
    }

    /**
     * Server payload with teacher info and one tag list per star level; it stays null until a
     * successful response.
     */
    private CommentTagDialogBeans commentTagDialogBeans;
    private void getProductInfo(String courseid, String coursetype, String shoppingId) {
        // Runs the request on a new thread and delivers the result on the main thread, since
        // onNext touches views.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP)
                .onEvaluateCoursestar(courseid, coursetype)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<MaterialCommentRsp>>() {
                    @Override
                    public void onSubscribe(Subscription sub) {
                        // Asks for a single item, which is all this request yields.
                        sub.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<MaterialCommentRsp> result) {
                        // A failed result or missing data shows no dialog at all.
                        if (result.isSuccess() && result.getData() != null) {
                            Dialog dialog = new Dialog(mActivity, R.style.theme_dialog);
                            // Must run first: showCommentInfo, showCommentStar, initListener and
                            // the button listener all use the fields it binds.
                            initView(dialog);
                            Gson gson = new Gson();
                            commentTagDialogBeans = result.getData().getDatas();
                            if (commentTagDialogBeans != null) {
                                showCommentInfo();
                                showCommentStar(commentTagDialogBeans);
                            }
                            // initListener resets the score to 5 and reloads the tags, so the
                            // dialog always opens at five stars.
                            initListener();
                            // Click listener captures this dialog and the request ids, so
                            // submitting dismisses the right dialog on success.
                            mInstructorButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    commitComment(dialog, courseid, coursetype, shoppingId);
                                }
                            });
                            dialog.show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Builds the rating from the shared state: the teacher id, the ids of tags chosen under the
     * current score, and the score itself.
     */
    private void commitComment(Dialog dialog, String courseid, String coursetype, String shoppingId) {
        String teacherId = "";
        String evaluateDesc = "";
        if (commentTagDialogBeans != null) {
            // An empty teacher id is sent when the payload has no teacher info.
            teacherId = commentTagDialogBeans.getCourseTeacherInfo() == null ? "" : commentTagDialogBeans.getCourseTeacherInfo().getTeacherId();
            List<CommentTagDialogBeans.StarLabelBean> starLabel = commentTagDialogBeans.getStarLabel();
            if (starLabel != null && !starLabel.isEmpty()) {
                // Assumes starLabel holds one entry per score in order, so score 4 reads index 3;
                // only tags of the current score are sent, even if tags were chosen under another
                // score.
                CommentTagDialogBeans.StarLabelBean starLabelBean = starLabel.get(socre - 1);
                if (starLabelBean != null) {
                    List<CommentTagDialogBeans.StarLabelBean.LabelListBean> labelList = starLabelBean.getLabelList();
                    if (labelList != null && !labelList.isEmpty()) {
                        for (int i = 0; i < labelList.size(); i++) {
                            CommentTagDialogBeans.StarLabelBean.LabelListBean labelListBean = labelList.get(i);
                            if (labelListBean != null && labelListBean.isChoose()) {
                                // Adds a comma only after the first id, so chosen ids 7 and 9 give
                                // "7,9" and no choices give an empty string.
                                evaluateDesc = "".equals(evaluateDesc) ? "" : evaluateDesc + ",";
                                evaluateDesc = evaluateDesc + labelListBean.getLabelId();
                            }
                        }
                    }
                }
            }
        }
        CommitCommentBean bean = new CommitCommentBean();
        bean.setCourseId(courseid);
        bean.setCourseType(coursetype);
        bean.setTeacherId(teacherId);
        bean.setEvaluateDesc(evaluateDesc);
        // The score is sent as text, e.g. 4 becomes "4".
        bean.setScore(socre + "");
        // A null shopping id is sent as an empty string.
        bean.setShoppingId(shoppingId == null ? "" : shoppingId);
        bean.setMemberId(ACacheDataUtil.getInstance().getMemberId());
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.USER_CENTER_HTTP)
                .onEvaluateStart(bean)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription sub) {
                        sub.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult result) {
                        DialogMaker.dismissProgressDialog();
                        // On success the dialog closes; on failure it stays open with the current
                        // choices so the user can submit again.
                        if (result.isSuccess()) {
                            ToastHelper.showToast(mActivity, "评价成功");
                            dialog.dismiss();
                        } else {
                            ToastHelper.showToast(mActivity, "评价失败，请重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Sizes the dialog, binds every widget and creates the tag adapter with an empty list that
     * showCommentStar fills later.
     */
    private void initView(Dialog dialog) {
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.getDecorView().setPadding(20, 0, 20, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width is 90% of the screen, e.g. 1080 px gives 972 px.
        lp.width = (int) (NormalUtils.getScreenWidth(mActivity) * 0.9);
        dialogWindow.setAttributes(lp);
        // The layout must be set before the findViewById calls below, which look up views inside
        // it.
        dialog.setContentView(R.layout.dialog_evaluate);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        //商品信息
        mCourseIcon = dialog.findViewById(R.id.course_icon);
        mProductName = dialog.findViewById(R.id.product_name);
        mProductTxt = dialog.findViewById(R.id.product_txt);
        //老师
        mTeacherItem = dialog.findViewById(R.id.teacher_item);
        mTeacherIcon = dialog.findViewById(R.id.teacher_icon);
        mTeacherName = dialog.findViewById(R.id.teacher_name);
        mTeacherTag = dialog.findViewById(R.id.teacher_tag);
        //星级
        mStarLl = dialog.findViewById(R.id.star_ll);
        star_1 = dialog.findViewById(R.id.star_1);
        star_2 = dialog.findViewById(R.id.star_2);
        star_3 = dialog.findViewById(R.id.star_3);
        star_4 = dialog.findViewById(R.id.star_4);
        star_5 = dialog.findViewById(R.id.star_5);
        mCommentLevelTextview = dialog.findViewById(R.id.comment_level_textview);
        recyclerView = dialog.findViewById(R.id.recyclerView);
        mInstructorButton = dialog.findViewById(R.id.instructor_button);
        mIvClose = dialog.findViewById(R.id.iv_close);
        ArrayList<CommentTagDialogBeans.StarLabelBean.LabelListBean> labelListBeans = new ArrayList<>();
        // Tags are laid out three per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new CommentTagDialogAdapter(mActivity, labelListBeans);
        recyclerView.setAdapter(adapter);
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Pairs each star with its score and a level text, sets the starting score of 5, and routes
     * every star click through setCheckBox.
     */
    private void initListener() {
        HashMap<Integer, CheckBox> checkBoxBus = new HashMap<>();
        HashMap<Integer, String> levelBus = new HashMap<>();
        checkBoxBus.put(1, star_1);
        checkBoxBus.put(2, star_2);
        checkBoxBus.put(3, star_3);
        checkBoxBus.put(4, star_4);
        checkBoxBus.put(5, star_5);
        levelBus.put(1, "非常差");
        levelBus.put(2, "差");
        levelBus.put(3, "一般");
        levelBus.put(4, "满意");
        levelBus.put(5, "非常满意");
        setCheckBox(5, checkBoxBus, levelBus);
        // The first star always sets score 1, whatever its checked state.
        star_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCheckBox(1, checkBoxBus, levelBus);
            }
        });
        star_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A CheckBox toggles itself before onClick runs, so isChecked is the new state:
                // tapping an unchecked second star gives 2, and tapping it again unchecks it and
                // gives 1.
                int socre = star_2.isChecked() ? 2 : 1;
                setCheckBox(socre, checkBoxBus, levelBus);
            }
        });
        star_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int socre = star_3.isChecked() ? 3 : 2;
                setCheckBox(socre, checkBoxBus, levelBus);
            }
        });
        star_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int socre = star_4.isChecked() ? 4 : 3;
                setCheckBox(socre, checkBoxBus, levelBus);
            }
        });
        star_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int socre = star_5.isChecked() ? 5 : 4;
                setCheckBox(socre, checkBoxBus, levelBus);
            }
        });
    }

    /**
     * Fills the course row and either hides the teacher row or fills it and makes it open the
     * teacher page.
     */
    private void showCommentInfo() {
        CommentTagDialogBeans.CourseTeacherInfoBean courseTeacherInfo = commentTagDialogBeans.getCourseTeacherInfo();
        if (courseTeacherInfo != null) {
            Glide.with(mActivity)
                    .asBitmap()
                    .load(courseTeacherInfo.getAppImage())
                    .error(R.drawable.icon_no_user)
                    .skipMemoryCache(true)
                    .into(mCourseIcon);
            mProductName.setText(courseTeacherInfo.getCourseName());
            mProductTxt.setText(courseTeacherInfo.getSubName());
            // With no teacher id, the row is hidden, so it never gets a click listener.
            if (StringUtils.isEmpty(courseTeacherInfo.getTeacherId())) {
                mTeacherItem.setVisibility(View.GONE);
            } else {
                Glide.with(mActivity)
                        .asBitmap()
                        .circleCrop()
                        .load(courseTeacherInfo.getTeacherImage())
                        .error(R.drawable.icon_no_user)
                        .skipMemoryCache(true)
                        .into(mTeacherIcon);
                mTeacherName.setText(courseTeacherInfo.getTeacherName());
                mTeacherTag.setText(courseTeacherInfo.getRemark());
                mTeacherItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TeacherV3Activity.start(mActivity, courseTeacherInfo.getTeacherId());
                    }
                });
            }
        }
    }

    private CommentTagDialogAdapter adapter;

    /**
     * Shows the tag list stored for the current score; the choose flags live on the label objects,
     * so choices under a score return when that score is picked again.
     */
    private void showCommentStar(CommentTagDialogBeans bean) {
        List<CommentTagDialogBeans.StarLabelBean> starLabel = bean.getStarLabel();
        if (starLabel != null && !starLabel.isEmpty()) {
            // Reads index socre - 1, so a list shorter than the current score fails here.
            CommentTagDialogBeans.StarLabelBean innerBean = starLabel.get(socre - 1);
            List<CommentTagDialogBeans.StarLabelBean.LabelListBean> labelListBeans = innerBean.getLabelList();
            if (labelListBeans != null && !labelListBeans.isEmpty()) {

                adapter.replaceData(labelListBeans);
                // Replaced on every call, so the position always indexes the list just shown; a
                // tap flips that tag's flag and redraws the grid.
                adapter.setOnChooseTagListener(new CommentTagDialogAdapter.OnChooseTagListener() {
                    @Override
                    public void onChooseTagListener(int position) {
                        CommentTagDialogBeans.StarLabelBean.LabelListBean innerBean = labelListBeans.get(position);
                        if (innerBean.isChoose()) {
                            innerBean.setChoose(false);
                            adapter.notifyDataSetChanged();
                        } else {
                            innerBean.setChoose(true);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        }

    }

}
