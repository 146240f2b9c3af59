/*
 * Screen for writing a course review made of a 0 to 5 star score, a text and optional pictures. On
 * creation it wires up the views, the star boxes and the picture grid, then fetches the course and
 * teacher details to fill the header. Each picked picture is uploaded at once, first to a cached
 * upload address and then to a fetched list of addresses in turn. The returned link is kept in
 * uploadMap under the picture's local path. Sending builds a request from the score, text,
 * teacher, optional shopping order and those links, and is refused while a send or an upload is
 * still running.
 */
package com.galtelor.onlinecourse.evaluation;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.byrun.album_selector.Album;
import com.galtelor.onlinecourse.OnlineCourseApplication;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.CommitCommentBean;
import com.galtelor.onlinecourse.data.utils.UtilsPresenter;
import com.galtelor.onlinecourse.evaluation.model.CommentBean;
import com.galtelor.onlinecourse.evaluation.model.CommentProductBean;
import com.galtelor.onlinecourse.module_me.feedback.FeedBackImageAdapter;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;
import com.galtelor.onlinecourse.result.EvaluateCourseBean;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.ConstantUtil;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.StringUtils;
import com.galtelor.onlinecourse.util.ToastHelper;
import com.galtelor.onlinecourse.util.permissions.PermissionsUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class CommentSendActivity extends BaseActivity {

    private ImageView course_icon;
    private TextView product_name;
    private ImageView teacher_icon;
    private TextView teacher_name;
    private TextView product_txt;
    private EditText answer_input_edittext;
    private TextView answer_size;
    private TextView instructor_button;

    private CheckBox star_1;
    private CheckBox star_2;
    private CheckBox star_3;
    private CheckBox star_4;
    private CheckBox star_5;

    /**
     * Maps star position 1..5 to its box, so setCheckBox can tick the boxes up to the score in a
     * loop.
     */
    private HashMap<Integer, CheckBox> checkBoxBus = new HashMap<>();
    /**
     * Label for each score from 0 to 5; score 0 has an empty label.
     */
    private HashMap<Integer, String> levelBus = new HashMap<>();
    private TextView comment_level_textview;
    /**
     * Current score, 0..5. initCheckBox sets it to 5, and it is sent as text with the review.
     */
    private int socre = 0;

    private MaxRecyclerView recycler_view_3;
    private String courseid ;
    private String coursetype ;
    //购物订单
    private String shoppingId ;

    /**
     * Filled by setDate; upLoadComment reads only its teacher id.
     */
    private CommentProductBean dataBean;

    private FeedBackImageAdapter adapter3;
    /**
     * Maps a local picture path to the link its upload returned; upLoadComment reads it for each
     * picture in the grid.
     */
    HashMap<String, String> uploadMap = new HashMap<>();
    /**
     * False from the start of a picture upload until the upload succeeds or every address has
     * failed; sending is refused while it is false.
     */
    private boolean uploadSuccess = true;
    /**
     * True from the moment a review request is sent until its response or error arrives, so a
     * second tap cannot send it twice.
     */
    private boolean uploading = false;
    /**
     * Upload addresses fetched from the server, used from the front one per attempt.
     */
    private List<String> uploadDomainList = new LinkedList<>();
    /**
     * True once a domain list has been fetched for the current picture, so reaching
     * getUploadDomainList again means the list has run out.
     */
    private boolean isGetUploadUrl = false;

    /**
     * Opens the screen without a shopping order; shoppingId is then null and upLoadComment sends
     * it as an empty string.
     */
    public static void start(Context context, String courseid, String coursetype) {
        Intent intent = new Intent(context, CommentSendActivity.class);
        intent.putExtra("courseid", courseid);
        intent.putExtra("coursetype", coursetype);
        context.startActivity(intent);
    }

    public static void start(Context context, String courseid, String coursetype,String shoppingId) {
        Intent intent = new Intent(context, CommentSendActivity.class);
        intent.putExtra("courseid", courseid);
        intent.putExtra("coursetype", coursetype);
        intent.putExtra("shoppingId", shoppingId);
        context.startActivity(intent);
    }

    private TextView title_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        setContentView(R.layout.activity_comment_send);
        // From API 23 on, lays the content under the status bar and asks for dark status bar
        // icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option);
        }
        HelpToolsUtil.showFullScreenTitleBar(this);
        // initView must run before initCheckBox, because setCheckBox(5) writes to
        // comment_level_textview, which initView looks up.
        initView();
        initRecview();
        initCheckBox();

        courseid = getIntent().getStringExtra("courseid");
        coursetype = getIntent().getStringExtra("coursetype");
        shoppingId = getIntent().getStringExtra("shoppingId");
        // Loads the course and teacher info into dataBean; a review sent before it has loaded goes
        // without the teacher.
        getProductInfo(courseid, coursetype);

        // The title view's id comes from another module's R class, not this app's.
        title_tv = findViewById(com.baijiayun.live.ui.R.id.title_tv);
        title_tv.setText("发布评论");
    }

    private void initView() {
        course_icon = $(R.id.course_icon);
        teacher_icon = $(R.id.teacher_icon);
        product_name = $(R.id.product_name);
        product_txt = $(R.id.product_txt);
        teacher_name = $(R.id.teacher_name);
        answer_input_edittext = $(R.id.answer_input_edittext);
        answer_size = $(R.id.answer_size);
        // Keeps the counter at "n/400" for the current length; both callbacks set the same value.
        answer_input_edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                answer_size.setText(s.toString().length() + "/400");
            }

            @Override
            public void afterTextChanged(Editable s) {
                answer_size.setText(s.toString().length() + "/400");
            }
        });
        instructor_button = $(R.id.instructor_button);
        comment_level_textview = $(R.id.comment_level_textview);

        instructor_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upLoadComment();
            }
        });

    }

    /**
     * Stores the bean on the calling thread, then fills the header on the UI thread. An empty
     * teacher id hides the whole teacher row; otherwise the round teacher picture and the name are
     * shown. The isDestroyed checks keep Glide from loading into a screen that is already torn
     * down, and both images skip Glide's memory cache.
     */
    private void setDate(final CommentProductBean bean) {
        dataBean = bean;
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                product_name.setText(bean.getCourseName());
                product_txt.setText(bean.getSubName());
                if (StringUtils.isEmpty(bean.getTeacherId())) {
                    findViewById(R.id.teacher_item).setVisibility(View.GONE);
                } else {
                    if (!isDestroyed())
                        Glide.with(mContext).asBitmap().circleCrop().load(bean.getTeacherImage()).
                            error(R.drawable.icon_no_user).skipMemoryCache(true).into(teacher_icon);
                    teacher_name.setText(bean.getTeacherName());
                }

                if (!isDestroyed())
                    Glide.with(mContext).asBitmap().load(bean.getAppImage()).
                        error(R.drawable.comment_product_placeholder).skipMemoryCache(true).into(course_icon);

            }
        });
    }

    /**
     * Registers the five boxes and the labels, starts the score at five stars, then hooks up each
     * box.
     */
    private void initCheckBox() {
        star_1 = $(R.id.star_1);
        star_2 = $(R.id.star_2);
        star_3 = $(R.id.star_3);
        star_4 = $(R.id.star_4);
        star_5 = $(R.id.star_5);

        checkBoxBus.put(1, star_1);
        checkBoxBus.put(2, star_2);
        checkBoxBus.put(3, star_3);
        checkBoxBus.put(4, star_4);
        checkBoxBus.put(5, star_5);

        //等级
        levelBus.put(0, "");
        levelBus.put(1, "非常差");
        levelBus.put(2, "差");
        levelBus.put(3, "一般");
        levelBus.put(4, "满意");
        levelBus.put(5, "非常满意");

        //设置初始状态
        setCheckBox(5);

        // By the time onClick runs, CheckBox has already flipped its own state. Tapping star n
        // while it is ticked (score at least n) sets the score to n−1; tapping it while unticked
        // sets n. Example: at score 5, tapping star 3 unticks it, so the score drops to 2; tapping
        // star 5 then gives 5. Only star 1 can bring the score to 0.
        star_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCheckBox(star_1.isChecked() ? 1 : 0);
            }
        });
        star_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCheckBox(!star_2.isChecked() ? 1 : 2);
            }
        });
        star_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCheckBox(!star_3.isChecked() ? 2 : 3);
            }
        });
        star_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCheckBox(!star_4.isChecked() ? 3 : 4);
            }
        });
        star_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCheckBox(!star_5.isChecked() ? 4 : 5);
            }
        });

    }

    /**
     * 设置评分并更新星级显示
     *
     * @param select 评分
     */
    private void setCheckBox(int select) {
        socre = select;
        comment_level_textview.setText(levelBus.get(select));
        // Ticks boxes 1..select and clears the rest, which also overrides the flip the tapped box
        // made itself. select must stay within 0..5, since levelBus has labels only for those
        // values.
        for (int i = 1; i <= 5; i++) {
            checkBoxBus.get(i).setChecked(i <= select);
        }
    }

    /**
     * Three-column picture grid; its add tile opens the album for one picture.
     */
    private void initRecview() {
        recycler_view_3 = (MaxRecyclerView) $(R.id.recycler_view_3);
        recycler_view_3.setLayoutManager(new GridLayoutManager(mContext, 3));
        adapter3 = new FeedBackImageAdapter(mContext);
        recycler_view_3.setAdapter(adapter3);
        adapter3.setListener(new FeedBackImageAdapter.onClickListener() {
            @Override
            public void onClick() {
                getPhoto(1);
            }
        });
    }

    private void getPhoto(int num) {
        // The album opens only after the image permission callback runs.
        PermissionsUtils.requestImagesPermission(this, () -> {
            Album.startAlbum(this, ConstantUtil.CHOICE_FROM_ALBUM_REQUEST_CODE, num, 3, Album.ANDROIDTYPE, false);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only album results that come back OK with data; a cancelled pick does nothing.
        if (requestCode == ConstantUtil.CHOICE_FROM_ALBUM_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            // The grid gets every returned path, but only the first is uploaded; getPhoto asks for
            // a single picture.
            adapter3.addData(Album.parseResult(data));
            uploadImage(Album.parseResult(data).get(0));
        }
    }

    /**
     * Tries the cached upload url first, then the fetched domains in order. Each domain is removed
     * once tried, so a retry after a failure moves to the next one. uploadSuccess stays false
     * until some upload succeeds or every domain has failed.
     */
    private void uploadImage(String photo) {
        uploadSuccess = false;
        // A non-empty cached address from an earlier success is tried before any list. Example:
        // the cached address fails, requestUpload clears it, and the retry then finds it empty and
        // moves to the domain list.
        if (!StringUtils.isEmpty(OnlineCourseApplication.getInstance().uploadUrl)) {
            requestUpload(OnlineCourseApplication.getInstance().uploadUrl, photo);
        } else {
            if (uploadDomainList.isEmpty()) {
                getUploadDomainList(photo);
            } else {
                requestUpload(uploadDomainList.get(0), photo);
                // Removed right after the call starts, so a failure retries with the next address.
                uploadDomainList.remove(0);
            }
        }
    }

    /**
     * On success the address is cached in the application object for later uploads, and the link
     * is stored under the local path. On failure the cache is cleared only if this address was the
     * cached one. uploadImage then runs again to try the next address.
     */
    private void requestUpload(String url, String photo) {
        File file = new File(photo);
        new UtilsPresenter().upload(url, file, new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String attachmentUrl) {
                OnlineCourseApplication.getInstance().uploadUrl = url;
                DialogMaker.dismissProgressDialog();
                uploadMap.put(photo, attachmentUrl);
                uploadSuccess = true;
            }

            @Override
            public void onFailed(String msg) {
                if (url.equals(OnlineCourseApplication.getInstance().uploadUrl)) {
                    OnlineCourseApplication.getInstance().uploadUrl = "";
                }
                uploadImage(photo);
            }
        });
    }

    /**
     * Subscribes on a new thread, handles the reply on the main thread and requests a single
     * result. On success the course and teacher info goes to setDate, and a failed reply shows a
     * toast. Errors are ignored, so dataBean stays null.
     */
    private void getProductInfo(String courseId, String courseType) {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.USER_CENTER_HTTP).onEvaluateCourse2(courseId, courseType).subscribeOn(Schedulers.newThread()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult<EvaluateCourseBean>>() {
            @Override
            public void onSubscribe(Subscription s) {
                s.request(1);
            }

            @Override
            public void onNext(BaseHttpResult<EvaluateCourseBean> baseHttpResult) {
                DialogMaker.dismissProgressDialog();
                if (baseHttpResult.isSuccess()) {
                    EvaluateCourseBean data = baseHttpResult.getData();
                    CommentProductBean bean = data.getCourseTeacherInfo();
                    setDate(bean);
                } else {
                    showToast("获取失败");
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

    /**
     * The checks run in this order: a send still running, a picture still uploading, then empty
     * text. uploading is set only after all of them pass, and it is cleared on the response or on
     * an error.
     */
    private void upLoadComment() {

        if (uploading) {
            showToast("正在提交，请稍后");
            return;
        }
        CommentBean commentBean = new CommentBean(courseid, coursetype);
        commentBean.setTeacherId(dataBean != null ? dataBean.getTeacherId() : null);
        commentBean.setScore(String.valueOf(socre));
        if (!uploadSuccess) {
            showToast("图片上传中，请稍后");
            return;
        }
        if (answer_input_edittext.getText().toString().length() < 1) {
            showToast("请填写评价");
            return;
        }
        commentBean.setEvaluateDesc(answer_input_edittext.getText().toString());
        // Each path shown in the grid is looked up in uploadMap, and a path with no entry gives a
        // null name and url. Every picture is sent with file type "1", and the link is used as
        // both name and url.
        for (String path : adapter3.getBeanList()) {
            CommentBean.EvaluateFileBean evaluateFileBean = new CommentBean.EvaluateFileBean();
            evaluateFileBean.setFileName(uploadMap.get(path));
            evaluateFileBean.setFileType("1");
            evaluateFileBean.setFileUrl(uploadMap.get(path));
            commentBean.getEvaluateFile().add(evaluateFileBean);
        }
        uploading = true;

        CommitCommentBean commitCommentBean = new CommitCommentBean();
        commitCommentBean.setCourseId(courseid);
        commitCommentBean.setCourseType(coursetype);
        commitCommentBean.setTeacherId(commentBean.getTeacherId());
        commitCommentBean.setEvaluateDesc(answer_input_edittext.getText().toString());
        commitCommentBean.setScore(socre+"");
        // Opened without a shopping order, the screen sends an empty string here.
        commitCommentBean.setShoppingId(shoppingId!=null?shoppingId:"");
        commitCommentBean.setMemberId(ACacheDataUtil.getInstance().getMemberId());
        commitCommentBean.setEvaluateFile(commentBean.getEvaluateFile());

        // Same threading and single request as getProductInfo; the toast only reports the server's
        // verdict, and the screen stays open.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.USER_CENTER_HTTP).onEvaluateStart(commitCommentBean).subscribeOn(Schedulers.newThread()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult>() {
            @Override
            public void onSubscribe(Subscription s) {
                s.request(1);
            }

            @Override
            public void onNext(BaseHttpResult baseHttpResult) {
                uploading = false;
                DialogMaker.dismissProgressDialog();
                if (baseHttpResult.isSuccess()) {
                    ToastHelper.showToast(mContext, "评价成功");
                } else {
                    ToastHelper.showToast(mContext, "评价失败，请重试");
                }
            }

            @Override
            public void onError(Throwable t) {
                uploading = false;
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Fetches the upload address list and restarts the picture's upload from its first entry.
     */
    private void getUploadDomainList(String photo) {
        // A second visit here means every fetched domain has failed, so a timeout is shown and the
        // picture stays un-uploaded; the flag is reset so the next picture fetches the list again.
        if (isGetUploadUrl) {
            isGetUploadUrl = false;
            uploadSuccess = true;
            DialogMaker.dismissProgressDialog();
            ToastHelper.showToastCenterLong(mContext, "网络超时");
        } else {
            new UtilsPresenter().getUploadDomainList(new DataRequestCallBack<List<String>>() {
                @Override
                public void onSuccessful(List<String> data) {
                    // An empty list counts as a failed fetch: the upload is given up with a
                    // message, and uploadSuccess is set to true so sending is not blocked.
                    if (!data.isEmpty()) {
                        isGetUploadUrl = true;
                        uploadDomainList.clear();
                        uploadDomainList.addAll(data);
                        uploadImage(photo);
                    } else {
                        onFailed("获取失败");
                    }
                }

                @Override
                public void onFailed(String message) {
                    isGetUploadUrl = false;
                    uploadSuccess = true;
                    DialogMaker.dismissProgressDialog();
                    ToastHelper.showToastCenterLong(mContext, message);
                }
            });
        }
    }
}
