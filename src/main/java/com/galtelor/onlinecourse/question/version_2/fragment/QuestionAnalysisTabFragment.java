/*
 * Shows the analysis tab for one exam question: paged text analyses, paged video analyses, the
 * exam point with frequency stars, the question's origin, friends' results and the user's own
 * stored answer. onCreateView finds the views and applies background and tag styles. loadData then
 * reads the question from DataBaseService, requestZanData fetches like counts and friend stats
 * from the question-bank API, and setData builds both pagers and fills the answer pane that
 * matches the question type. Like counts are kept in two maps that child pages read through an
 * AnalysisListener. The mode flags and the VIP listener are read while the view and data are
 * built, so they must be set before the fragment is shown; changeland later resizes the video
 * frame for landscape or portrait.
 */
package com.galtelor.onlinecourse.question.version_2.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.addressbook.lveducation.base.util.StringUtil;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.ExamSubjectData;
import com.galtelor.onlinecourse.db.DataBaseService;
import com.galtelor.onlinecourse.home.adapter.HomeMultipleTagAdapter;
import com.galtelor.onlinecourse.module_im.wf.activity.ShareToActivity;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.question.model.bean.CategoryBean;
import com.galtelor.onlinecourse.question.model.bean.SubjectInfoBeanV2;
import com.galtelor.onlinecourse.question.version_1.fragment.adapter.DetailPointsAdapter;
import com.galtelor.onlinecourse.question.version_1.fragment.model.AnswerBean;
import com.galtelor.onlinecourse.question.version_1.fragment.video.BjyVideoFragment;
import com.galtelor.onlinecourse.question.version_1.fragment.video.WyVideoFragment;
import com.galtelor.onlinecourse.question.version_2.activity.ExamDetailActivity;
import com.galtelor.onlinecourse.question.version_2.adapter.FriendRecordAdapter;
import com.galtelor.onlinecourse.question.version_2.model.SubjectCollInfoBean;
import com.galtelor.onlinecourse.question.widget.AutoChildScrollViewPager;
import com.galtelor.onlinecourse.question.widget.ChildScrollViewPager;
import com.galtelor.onlinecourse.question.widget.DynamicFragmentAdapter;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;
import com.galtelor.onlinecourse.result.SubjectUserBean;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.DragAbleFrameLayout;
import com.galtelor.onlinecourse.util.NormalUtils;
import com.galtelor.onlinecourse.util.StringUtils;
import com.galtelor.onlinecourse.util.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class QuestionAnalysisTabFragment extends Fragment {

    /**
     * Category key sent with subjectId to the local lookup, the API request, every child page and
     * both share actions; it stays empty unless the five-argument constructor sets it.
     */
    private String catlogid1 = "";
    private Context mContext;
    /**
     * Question key for the database lookup, the like-count request, note uploads and the
     * discussion invitation.
     */
    private String subjectId;
    /**
     * Paper key used with the question id to find the user's stored answer, and sent with notes
     * and share results.
     */
    private String paperId;
    private View view;
    /**
     * Hidden in initView; changeland gives it a near full-screen size in landscape and a 200dp
     * strip in portrait.
     */
    private DragAbleFrameLayout mainFrameLayout1; //试题详细视图
    /**
     * stop() forwards to this player only when it is non-null.
     */
    private BjyVideoFragment bjyVideoFragment;
    private WyVideoFragment videoFragment;

    private LinearLayout big_bg;

    /**
     * 视频解析
     */
    private LinearLayout question_video_ll;
    private ConstraintLayout question_feedback_ll;
    private LinearLayout question_point_ll;
    private RelativeLayout save_note_ll;
    /**
     * Uses a vertical LinearLayoutManager with nested scrolling off, so the list scrolls with the
     * outer page instead of on its own.
     */
    private MaxRecyclerView type1_points_review;
    private DetailPointsAdapter pointsAdapter;
    private LinearLayout video_linear;
    private RelativeLayout question_video_tag;
    private RelativeLayout question_video_tag_vip;
    private LinearLayout question_video_vip_buy_button;
    private ImageView question_video_play_button;

    private LinearLayout question_analysis_ll;
    private LinearLayout analysis_linear;
    private ImageView point_star_1;
    private ImageView point_star_2;
    private ImageView point_star_3;
    private ImageView point_star_4;
    private ImageView point_star_5;

    /**
     * 按钮区域
     */
    private ConstraintLayout tab_bg_1;
    /**
     * changeland hides tab_bg_1 to tab_bg_9 and tab_bg_11 in landscape, and initBgColor styles
     * tab_bg_1 to tab_bg_10.
     */
    private LinearLayout tab_bg_2;
    private ConstraintLayout tab_bg_3;
    private ConstraintLayout tab_bg_4;
    private ConstraintLayout tab_bg_5;
    private ConstraintLayout tab_bg_6;
    private ConstraintLayout tab_bg_7;
    private ConstraintLayout tab_bg_8;
    private ConstraintLayout tab_bg_9;
    private ConstraintLayout tab_bg_10;
    private ConstraintLayout tab_bg_11;

    /**
     * Their backgrounds switch to the limit-mode drawable only if limitExamMode was set before the
     * view was built.
     */
    private RelativeLayout tag_tag_1;
    private RelativeLayout tag_tag_2;
    private RelativeLayout tag_tag_3;
    private RelativeLayout tag_tag_4;
    private RelativeLayout tag_tag_5;
    private RelativeLayout tag_tag_6;
    private RelativeLayout tag_tag_7;
    private RelativeLayout tag_tag_8;
    /**
     * 答案区域
     */
    private LinearLayout type_select_answer_ll;
    /**
     * setData hides all three answer panes first, then shows at most the one that fits the
     * question type.
     */
    private LinearLayout type_fill_answer_ll;
    private LinearLayout type_sub_answer_ll;

    private TextView select_type_right_answer;
    private TextView select_type_my_answer;
    private TextView answer_use_time_txt;
    private TextView answer_right_range_txt;
    private TextView answer_easy_wrong_txt;
    private TextView select_answer_tip;//未作答or已作答
    private TextView sub_my_answer_txt;

    private TextView fill_my_answer_txt;
    private TextView fill_answer_txt;

    /**
     * 笔记区域
     */
    private TextView note_size;
    /**
     * Shown again after a note upload succeeds, at the same time as save_note_ll is hidden.
     */
    private TextView note_edit_ll;
    private LinearLayout know_point_ll;
    private LinearLayout note_empty_ll;
    private EditText note_input_edittext;
    private LinearLayout save_note_btn_ll;

    private TextView question_point_txt;
    private TextView question_origin_txt;
    /**
     * Receives the feedback-row click, so it must be set before that row can be tapped.
     */
    private QuestionContentTabFragment.ContentListener cListner;


    public void setcListner(QuestionContentTabFragment.ContentListener cListner) {
        this.cListner = cListner;
    }

    /**
     * setData asks it whether videos are sheltered, and the knowledge-point click asks whether the
     * user is a VIP, so it must be set before data loads.
     */
    private QuestionDetailFragment.vipInfoListener vipInfoListener;

    public void setVipInfoListener(QuestionDetailFragment.vipInfoListener vipInfoListener) {
        this.vipInfoListener = vipInfoListener;
    }

    /**
     * Read only in initBgColor, so changing it after the view exists does not restyle the tags
     * already drawn.
     */
    private boolean limitExamMode = false;  //是否 限时模拟
    private boolean shareAnalysisMode = false;  //是否 分享解析
    /**
     * Together with shareAnalysisMode and a non-empty video list, this shows the send button that
     * hands the question back to the calling activity.
     */
    private boolean fromOutApp = false;

    public void setLimitExamMode(boolean limitExamMode) {
        this.limitExamMode = limitExamMode;
    }

    /**
     * Both flags are read by refreshShareAnalysisModeIU and setData, and shareAnalysisMode is also
     * passed to each text page, so set them before the view is created.
     */
    public void setShareAnalysisMode(boolean shareAnalysisMode, boolean fromOutApp) {
        this.shareAnalysisMode = shareAnalysisMode;
        this.fromOutApp = fromOutApp;
    }

    public void stop() {
        if (bjyVideoFragment != null) {
            bjyVideoFragment.stop();
        }
    }


    /**
     * Last orientation passed to changeland; it is stored even when the fragment is not attached.
     */
    boolean island = false;

    /**
     * Returns before touching any view while the fragment is not added, because the view fields
     * are assigned only in onCreateView.
     */
    public void changeland(boolean land) {
        island = land;
        if (!this.isAdded()) {
            return;
        }
        // In landscape, the tab rows and the feedback row are removed so the video frame can fill
        // the screen; tab_bg_10 keeps whatever visibility it already has.
        tab_bg_1.setVisibility(island ? View.GONE : View.VISIBLE);
        tab_bg_2.setVisibility(island ? View.GONE : View.VISIBLE);
        tab_bg_3.setVisibility(island ? View.GONE : View.VISIBLE);
        tab_bg_4.setVisibility(island ? View.GONE : View.VISIBLE);
        tab_bg_5.setVisibility(island ? View.GONE : View.VISIBLE);
        tab_bg_6.setVisibility(island ? View.GONE : View.VISIBLE);
        tab_bg_7.setVisibility(island ? View.GONE : View.VISIBLE);
        tab_bg_8.setVisibility(island ? View.GONE : View.VISIBLE);
        tab_bg_9.setVisibility(island ? View.GONE : View.VISIBLE);
        question_feedback_ll.setVisibility(island ? View.GONE : View.VISIBLE);
        tab_bg_11.setVisibility(island ? View.GONE : View.VISIBLE);
        if (land) {
            // mContext must be an Activity for the screen-size calls. Example: on a screen 2340
            // wide and 1080 high the frame becomes 2210 wide and 960 high.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mainFrameLayout1.getLayoutParams();
            int width = NormalUtils.getScreenWidth((Activity) mContext);
            layoutParams.height = NormalUtils.getScreenHeight((Activity) mContext) - 120;
            layoutParams.width = width - 130;
            mainFrameLayout1.setLayoutParams(layoutParams);
        } else {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mainFrameLayout1.getLayoutParams();
            int screenWidth = NormalUtils.getScreenWidth((Activity) mContext);
            int screenHeight = NormalUtils.getScreenHeight((Activity) mContext);
            // Portrait restores a full-width frame 200dp high; at a density of 3.0, dip2px turns
            // this into about 600 pixels.
            layoutParams.height = HomeMultipleTagAdapter.dip2px(mContext, 200);
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            mainFrameLayout1.setLayoutParams(layoutParams);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView must run before initBgColor, because initBgColor styles question_video_tag,
        // which initView looks up.
        view = inflater.inflate(R.layout.question_analysis_layout_v2, container, false);
        initView();
        initBgColor();
        // Data loads only while the fragment is attached; otherwise reLoadData or setAnalysisMode
        // has to trigger it later.
        if (this.isAdded()) {
            loadData();
        }
        return view;
    }

    /**
     * Set only by the five-argument constructor: true gives a white page with grey tabs, false
     * gives a light grey page with white tabs.
     */
    private boolean isBgWhite = false;
    /**
     * Stored by setAnalysisMode and returned by isAnalysisMode; setting it also reloads the data.
     */
    private boolean isAnalysisMode = false;  //解析模式

    /**
     * Looks up the tab and tag containers itself before styling them, so it can run right after
     * initView; tab_bg_11 is looked up but not styled.
     */
    private void initBgColor() {
        big_bg = (LinearLayout) view.findViewById(R.id.big_bg);
        tab_bg_2 = (LinearLayout) view.findViewById(R.id.tab_bg_2);
        tab_bg_1 = (ConstraintLayout) view.findViewById(R.id.tab_bg_1);
        tab_bg_3 = (ConstraintLayout) view.findViewById(R.id.tab_bg_3);
        tab_bg_4 = (ConstraintLayout) view.findViewById(R.id.tab_bg_4);
        tab_bg_5 = (ConstraintLayout) view.findViewById(R.id.tab_bg_5);
        tab_bg_6 = (ConstraintLayout) view.findViewById(R.id.tab_bg_6);
        tab_bg_7 = (ConstraintLayout) view.findViewById(R.id.tab_bg_7);
        tab_bg_8 = (ConstraintLayout) view.findViewById(R.id.tab_bg_8);
        tab_bg_9 = (ConstraintLayout) view.findViewById(R.id.tab_bg_9);
        tab_bg_10 = (ConstraintLayout) view.findViewById(R.id.tab_bg_10);
        tab_bg_11 = (ConstraintLayout) view.findViewById(R.id.tab_bg_11);

        tag_tag_1 = (RelativeLayout) view.findViewById(R.id.tag_tag_1);
        tag_tag_2 = (RelativeLayout) view.findViewById(R.id.tag_tag_2);
        tag_tag_3 = (RelativeLayout) view.findViewById(R.id.tag_tag_3);
        tag_tag_4 = (RelativeLayout) view.findViewById(R.id.tag_tag_4);
        tag_tag_5 = (RelativeLayout) view.findViewById(R.id.tag_tag_5);
        tag_tag_6 = (RelativeLayout) view.findViewById(R.id.tag_tag_6);
        tag_tag_7 = (RelativeLayout) view.findViewById(R.id.tag_tag_7);
        tag_tag_8 = (RelativeLayout) view.findViewById(R.id.tag_tag_8);

        // The seven numbered tags, the video tag and tag 8 all get the same drawable, which is
        // picked once from limitExamMode.
        tag_tag_1.setBackgroundResource(limitExamMode ? R.drawable.question_tab_tag_bg_limit : R.drawable.question_tab_tag_bg);
        tag_tag_2.setBackgroundResource(limitExamMode ? R.drawable.question_tab_tag_bg_limit : R.drawable.question_tab_tag_bg);
        tag_tag_3.setBackgroundResource(limitExamMode ? R.drawable.question_tab_tag_bg_limit : R.drawable.question_tab_tag_bg);
        tag_tag_4.setBackgroundResource(limitExamMode ? R.drawable.question_tab_tag_bg_limit : R.drawable.question_tab_tag_bg);
        tag_tag_5.setBackgroundResource(limitExamMode ? R.drawable.question_tab_tag_bg_limit : R.drawable.question_tab_tag_bg);
        tag_tag_6.setBackgroundResource(limitExamMode ? R.drawable.question_tab_tag_bg_limit : R.drawable.question_tab_tag_bg);
        tag_tag_7.setBackgroundResource(limitExamMode ? R.drawable.question_tab_tag_bg_limit : R.drawable.question_tab_tag_bg);
        question_video_tag.setBackgroundResource(limitExamMode ? R.drawable.question_tab_tag_bg_limit : R.drawable.question_tab_tag_bg);
        tag_tag_8.setBackgroundResource(limitExamMode ?R.drawable.question_tab_tag_bg_limit :R.drawable.question_tab_tag_bg );

        if (isBgWhite) {
            big_bg.setBackgroundColor(Color.parseColor("#FFFFFF"));
            tab_bg_2.setBackgroundResource(R.drawable.question_tab_bg_gery);
            tab_bg_1.setBackgroundResource(R.drawable.question_tab_bg_gery);
            tab_bg_3.setBackgroundResource(R.drawable.question_tab_bg_gery);
            tab_bg_4.setBackgroundResource(R.drawable.question_tab_bg_gery);
            tab_bg_5.setBackgroundResource(R.drawable.question_tab_bg_gery);
            tab_bg_6.setBackgroundResource(R.drawable.question_tab_bg_gery);
            tab_bg_7.setBackgroundResource(R.drawable.question_tab_bg_gery);
            tab_bg_8.setBackgroundResource(R.drawable.question_tab_bg_gery);
            tab_bg_9.setBackgroundResource(R.drawable.question_tab_bg_gery);
            tab_bg_10.setBackgroundResource(R.drawable.question_tab_bg_gery);
        } else {
            big_bg.setBackgroundColor(Color.parseColor("#F6F6F6"));
            tab_bg_2.setBackgroundResource(R.drawable.question_tab_bg_white);
            tab_bg_1.setBackgroundResource(R.drawable.question_tab_bg_white);
            tab_bg_3.setBackgroundResource(R.drawable.question_tab_bg_white);
            tab_bg_4.setBackgroundResource(R.drawable.question_tab_bg_white);
            tab_bg_5.setBackgroundResource(R.drawable.question_tab_bg_white);
            tab_bg_6.setBackgroundResource(R.drawable.question_tab_bg_white);
            tab_bg_7.setBackgroundResource(R.drawable.question_tab_bg_white);
            tab_bg_8.setBackgroundResource(R.drawable.question_tab_bg_white);
            tab_bg_9.setBackgroundResource(R.drawable.question_tab_bg_white);
            tab_bg_10.setBackgroundResource(R.drawable.question_tab_bg_white);
        }
        // Made visible only after all background choices are applied.
        big_bg.setVisibility(View.VISIBLE);
    }

    public boolean isAnalysisMode() {
        return isAnalysisMode;
    }

    /**
     * Reloads at once when attached, so the question and like counts are read again and setData
     * runs again.
     */
    public void setAnalysisMode(boolean analysisMode) {
        isAnalysisMode = analysisMode;
        if (this.isAdded()) {
            loadData();
        }
    }

    /**
     * Leaves mContext, subjectId and paperId unset, so a later loadData looks up the question with
     * null keys.
     */
    public QuestionAnalysisTabFragment() {
    }

    public QuestionAnalysisTabFragment(Context context) {
        this.mContext = context;
    }

    /**
     * catlogid1 stays empty here and isBgWhite stays false, which picks the light grey page.
     */
    public QuestionAnalysisTabFragment(Context context, String subjectId, String paperId) {
        this.mContext = context;
        this.subjectId = subjectId;
        this.paperId = paperId;
    }

    /**
     * The only constructor that sets the category key and the white-background choice.
     */
    public QuestionAnalysisTabFragment(Context context, String subjectId, String catlogid1, String paperId, boolean isBgWhite) {
        this.mContext = context;
        this.subjectId = subjectId;
        this.paperId = paperId;
        this.isBgWhite = isBgWhite;
        this.catlogid1 = catlogid1;
    }

    /**
     * Child pages for the text and video pagers; setData clears and refills them each time it
     * runs.
     */
    private ArrayList<Fragment> txtlist = new ArrayList<Fragment>();
    private ArrayList<Fragment> videolist = new ArrayList<Fragment>();
    /**
     * setData creates a new adapter for each pager on every call and attaches it before the pages
     * are handed over.
     */
    private DynamicFragmentAdapter mAdapter;
    private DynamicFragmentAdapter vAdapter;

    /**
     * Returns the live maps rather than snapshots, so child pages see like counts that
     * requestZanData stored before setData built them.
     */
    AnalysisListener listener = new AnalysisListener() {
        @Override
        public HashMap<String, SubjectCollInfoBean.TextListDTO> gettxtZanBus() {
            return txtZanBus;
        }

        @Override
        public HashMap<String, SubjectCollInfoBean.VideoListDTO> getvideoZanBus() {
            return videoZanBus;
        }
    };

    /**
     * Same as loadData but does nothing when the fragment is not attached.
     */
    public void reLoadData() {
        if (isAdded()) {
            loadData();
        }
    }

    /**
     * If the question is missing from the local database, it returns at once and the tab keeps its
     * unfilled views; otherwise the like-count request runs and then calls setData.
     */
    public void loadData() {
        subjectInfoBean = DataBaseService.getInstance().getSubjectInfoByIDV2(subjectId, catlogid1);
        if (subjectInfoBean == null) {
            return;
        }
        requestZanData();
    }

    /**
     * Question read by loadData; setData renders it and the share handlers match its category
     * against the stored category list.
     */
    private SubjectInfoBeanV2 subjectInfoBean;

    /**
     * Finds the fixed views and wires the points list and feedback click; it depends on view
     * already being inflated by onCreateView.
     */
    private void initView() {
        question_feedback_ll = (ConstraintLayout) view.findViewById(R.id.question_feedback_ll);

        type1_points_review = (MaxRecyclerView) view.findViewById(R.id.points_review);
        LinearLayoutManager manager6 = new LinearLayoutManager(mContext);
        type1_points_review.setLayoutManager(manager6);
        type1_points_review.setNestedScrollingEnabled(false);
        pointsAdapter = new DetailPointsAdapter(mContext);
        type1_points_review.setAdapter(pointsAdapter);
        mainFrameLayout1 = (DragAbleFrameLayout) view.findViewById(R.id.big_frame_layout_type1);
        mainFrameLayout1.setVisibility(View.GONE);

        question_video_ll = (LinearLayout) view.findViewById(R.id.question_video_ll);
        type_select_answer_ll = (LinearLayout) view.findViewById(R.id.type_select_answer_ll);

        select_type_right_answer = (TextView) view.findViewById(R.id.select_type_right_answer);
        select_type_my_answer = (TextView) view.findViewById(R.id.select_type_my_answer);
        answer_use_time_txt = (TextView) view.findViewById(R.id.answer_use_time_txt);
        answer_right_range_txt = (TextView) view.findViewById(R.id.answer_right_range_txt);
        answer_easy_wrong_txt = (TextView) view.findViewById(R.id.answer_easy_wrong_txt);
        select_answer_tip = (TextView) view.findViewById(R.id.select_answer_tip);
        type_sub_answer_ll = (LinearLayout) view.findViewById(R.id.type_sub_answer_ll);
        sub_my_answer_txt = (TextView) view.findViewById(R.id.sub_my_answer_txt);
        type_fill_answer_ll = (LinearLayout) view.findViewById(R.id.type_fill_answer_ll);
        fill_my_answer_txt = (TextView) view.findViewById(R.id.fill_my_answer_txt);
        fill_answer_txt = (TextView) view.findViewById(R.id.fill_answer_txt);

        question_video_tag_vip = (RelativeLayout) view.findViewById(R.id.question_video_tag_vip);
        question_video_tag = (RelativeLayout) view.findViewById(R.id.question_video_tag);
        question_video_vip_buy_button = (LinearLayout) view.findViewById(R.id.question_video_vip_buy_button);
        question_video_play_button = (ImageView) view.findViewById(R.id.question_video_play_button);

        question_analysis_ll = (LinearLayout) view.findViewById(R.id.question_analysis_ll);
        analysis_viewpager = (AutoChildScrollViewPager) view.findViewById(R.id.analysis_viewpager);

        question_point_txt = (TextView) view.findViewById(R.id.question_point_txt);
        point_star_1 = (ImageView) view.findViewById(R.id.point_star_1);
        point_star_2 = (ImageView) view.findViewById(R.id.point_star_2);
        point_star_3 = (ImageView) view.findViewById(R.id.point_star_3);
        point_star_4 = (ImageView) view.findViewById(R.id.point_star_4);
        point_star_5 = (ImageView) view.findViewById(R.id.point_star_5);
        question_origin_txt = (TextView) view.findViewById(R.id.question_origin_txt);

        // Forwards to cListner, which must be set by this time.
        question_feedback_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cListner.feedBackAction();
            }
        });

        know_point_ll = (LinearLayout) view.findViewById(R.id.know_point_ll);
        question_point_ll = (LinearLayout) view.findViewById(R.id.question_point_ll);
        // Runs here with videolist still empty, so in share mode the send button starts hidden;
        // setData calls it again once pages exist.
        refreshShareAnalysisModeIU();
    }

    /**
     * Does nothing outside share mode. In share mode it hides the knowledge-point, share and
     * feedback rows, and shows the send button only when launched from outside the app with at
     * least one video page.
     */
    private void refreshShareAnalysisModeIU() {
        if (shareAnalysisMode) {
            // The activity is captured once when the view is set up, and the click handler uses
            // this captured value.
            Activity activity = getActivity();
            know_point_ll.setVisibility(View.GONE);
            view.findViewById(R.id.question_share_ll).setVisibility(View.GONE);
            view.findViewById(R.id.question_feedback_ll).setVisibility(View.GONE);
            if (fromOutApp && !videolist.isEmpty()) {
                view.findViewById(R.id.share_send).setVisibility(View.VISIBLE);
                view.findViewById(R.id.share_send).setOnClickListener(view1 -> {
                    if (activity != null) {
                        String title = "";
                        // Takes the full name of the first stored category whose id equals the
                        // question's category; the title stays empty if none matches.
                        List<CategoryBean> allCollcategoryList = DataBaseService.getInstance().getAllCollcategoryList();
                        for (CategoryBean e : allCollcategoryList) {
                            if (subjectInfoBean.getCatelog().equals(e.getCatelogId())) {
                                title = e.getAllName();
                                break;
                            }
                        }
                        ToastHelper.showToastCenterLong(getContext(), "内容已复制，请前往教师端聊天消息发送");
                        // Packs paper id, subject id, category key and title as JSON under
                        // app_bridging_result, and then finishes with RESULT_OK so the caller can
                        // read it.
                        ExamSubjectData data = new ExamSubjectData(paperId, subjectId, catlogid1, title);
                        Intent intent = new Intent();
                        intent.putExtra("app_bridging_result", new Gson().toJson(data));
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    }
                });
            } else {
                view.findViewById(R.id.share_send).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Rebuilds a row of count dots and marks the one at index with the pressed drawable. Example:
     * count 3 and index 1 give normal, pressed, normal.
     */
    private void setIndicator(LinearLayout linearLayout, int count, int index) {
        int _width_0 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                6.0f, getResources()
                        .getDisplayMetrics());
        int _height_0 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                6.0f,
                getResources()
                        .getDisplayMetrics());
        LinearLayout.LayoutParams _params_0 = new LinearLayout.LayoutParams(_width_0, _height_0);
        // Both dot sizes come out the same, 6dp converted to pixels (18 at density 3.0); the 16
        // margins on each side are raw pixels, not dp.
        _params_0.setMargins(16, 0, 16,
                0);

        int _width_1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                6.0f, getResources()
                        .getDisplayMetrics());
        int _height_1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                6.0f,
                getResources()
                        .getDisplayMetrics());
        LinearLayout.LayoutParams _params_1 = new LinearLayout.LayoutParams(_width_1, _height_1);
        _params_1.setMargins(16, 0, 16,
                0);

        // Clearing first makes each page change redraw the row instead of appending more dots.
        linearLayout.removeAllViews();

        for (int i = 0; i < count; i++) {
            View v = new View(mContext);
            // Each dot's id is its position, from 0 to count minus 1.
            v.setId(i);
            v.setBackgroundResource(i == index ? R.drawable.home_teacher_dot_press_shap_3 : R.drawable.home_teacher_dot_normal_shap_3);
            if (i == index) {
                v.setLayoutParams(_params_0);
            } else {
                v.setLayoutParams(_params_1);
            }

            linearLayout.addView(v, i);
        }
    }

    /**
     * Each entry is cast to AnalysisVideoFragment and told to stop; any exception from a cast or a
     * call is swallowed and ends the loop there.
     */
    public void StopVideo() {
        try {
            for (Fragment fragment : videolist) {
                AnalysisVideoFragment f = (AnalysisVideoFragment) fragment;
                f.StopVideo();
            }
        } catch (Exception e) {

        }
    }

    /**
     * 数据加载 刷新界面
     */
    private AutoChildScrollViewPager analysis_viewpager;
    /**
     * Video pager, looked up again each time setData runs.
     */
    private ChildScrollViewPager video_viewpager;

    /**
     * Fills every section from the stored question and the server list. It runs from async
     * callbacks, so it first checks that the fragment is still attached.
     */
    private void setData(final SubjectInfoBeanV2 bean, List<SubjectCollInfoBean> list) {
        if (!this.isAdded()) {
            return;
        }
        analysis_linear = (LinearLayout) view.findViewById(R.id.analysis_linear);
        video_linear = (LinearLayout) view.findViewById(R.id.video_linear);

        List<SubjectInfoBeanV2.TextListDTO> textList = bean.getTextList();
        // With no text analyses, both the text section and its dot row are hidden.
        if (textList != null && textList.size() > 0) {
            //批注走马灯
            txtlist.clear();
            analysis_viewpager = (AutoChildScrollViewPager) view.findViewById(R.id.analysis_viewpager);
            // The child fragment manager ties the text pages to this fragment's lifecycle.
            mAdapter = new DynamicFragmentAdapter(getChildFragmentManager());
            analysis_viewpager.setAdapter(mAdapter);

            for (int i = 0; i < textList.size(); i++) {
                AnalysisTxtFragment temp;
                // Each text page gets its position and the pager, and reads like counts through
                // listener.
                temp = new AnalysisTxtFragment(mContext, textList.get(i), catlogid1, listener, analysis_viewpager, i);
                temp.setShareAnalysisMode(shareAnalysisMode);
                txtlist.add(temp);
            }

            // Dots appear only for two or more pages; each page change redraws them and resizes
            // the pager to the selected page's height.
            if (textList.size() > 1) {
                setIndicator(analysis_linear, textList.size(), 0);
                analysis_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        setIndicator(analysis_linear, textList.size(), position);

                        analysis_viewpager.resetHeight(position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                // Sizes the pager to the first page before any page change happens.
                analysis_viewpager.resetHeight(0);
            } else {
                analysis_linear.setVisibility(View.GONE);
            }

            mAdapter.setmFragments(txtlist);
            question_analysis_ll.setVisibility(View.VISIBLE);
        } else {
            analysis_linear.setVisibility(View.GONE);
            question_analysis_ll.setVisibility(View.GONE);
        }

        List<SubjectInfoBeanV2.VideoListDTO> videoList = bean.getVideoList();
        if (videoList != null && videoList.size() > 0) {
            // The sheltered flag from vipInfoListener chooses between the plain video tag and the
            // VIP tag, and exactly one of the two is shown.
            question_video_tag.setVisibility(vipInfoListener.isShelterVideo() ? View.GONE : View.VISIBLE);
            question_video_tag_vip.setVisibility(vipInfoListener.isShelterVideo() ? View.VISIBLE : View.GONE);
            //视频走马灯
            videolist.clear();
            video_viewpager = (ChildScrollViewPager) view.findViewById(R.id.video_viewpager);
            vAdapter = new DynamicFragmentAdapter(getChildFragmentManager());
            video_viewpager.setAdapter(vAdapter);
            for (int i = 0; i < videoList.size(); i++) {
                // isOver equal to 1 picks the H5 page; null or any other value picks the regular
                // video page.
                if (videoList.get(i).getIsOver() != null && videoList.get(i).getIsOver() == 1) {
                    // In share mode both video page types get a null listener, so they receive no
                    // like counts.
                    AnalysisH5VideoFragment f = new AnalysisH5VideoFragment(mContext, videoList.get(i), catlogid1, shareAnalysisMode ? null : listener, vipInfoListener);
                    videolist.add(f);
                } else {
                    AnalysisVideoFragment avf = new AnalysisVideoFragment(mContext, videoList.get(i), catlogid1, shareAnalysisMode ? null : listener, vipInfoListener);
                    videolist.add(avf);
                }
            }
            // As with text, dots are shown only for two or more videos, and they follow the
            // selected page.
            if (videoList.size() > 1) {
                setIndicator(video_linear, videoList.size(), 0);
                video_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        setIndicator(video_linear, videoList.size(), position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            } else {
                video_linear.setVisibility(View.GONE);
            }
            vAdapter.setmFragments(videolist);
            question_video_ll.setVisibility(View.VISIBLE);
        } else {
            question_video_ll.setVisibility(View.GONE);
            video_linear.setVisibility(View.GONE);
        }

        // Origin text is set as given, even when it is empty or null.
        question_origin_txt.setText(bean.getOrigSource());

        // An empty exam point hides the whole row, so stars are drawn only when the point text
        // exists.
        if (TextUtils.isEmpty(bean.getExamPoint())) {
            question_point_ll.setVisibility(View.GONE);
        } else {
            question_point_ll.setVisibility(View.VISIBLE);
            question_point_txt.setText(bean.getExamPoint());
            showFrequency(bean.getFrequency());
        }
        // The knowledge-point link is shown only when the question has a label id.
        if (StringUtils.isEmpty(bean.getLabelId())) {
            know_point_ll.setVisibility(View.GONE);
        } else {
            know_point_ll.setVisibility(View.VISIBLE);
        }

        // Called after the visibility choices above so that share mode can still hide the
        // knowledge-point row and see the filled video list.
        refreshShareAnalysisModeIU();

        know_point_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // VIP users open the point detail for this label and category; anyone else is sent
                // to the purchase action.
                if (vipInfoListener.isVip()) {
                    ExamDetailActivity.startForPoint(mContext, bean.getLabelId(), bean.getCatelogId1());
                } else {
                    vipInfoListener.vipBuyAction();
                }
            }
        });

        // Resets all three answer panes so that a reload does not leave the previous type's pane
        // visible.
        type_select_answer_ll.setVisibility(View.GONE);
        type_sub_answer_ll.setVisibility(View.GONE);
        type_fill_answer_ll.setVisibility(View.GONE);

        friend_num_txt = view.findViewById(R.id.friend_num_txt);
        friend_right_num_txt = view.findViewById(R.id.friend_right_num_txt);
        friend_wrong_num_txt = view.findViewById(R.id.friend_wrong_num_txt);
        share_icon_1 = view.findViewById(R.id.share_icon_1);
        share_icon_2 = view.findViewById(R.id.share_icon_2);
        share_icon_3 = view.findViewById(R.id.share_icon_3);
        share_icon_4 = view.findViewById(R.id.share_icon_4);
        friend_record_view = view.findViewById(R.id.friend_record_view);
        // The friend list gets a new adapter on every call and is filled only from the first
        // element of the server list.
        LinearLayoutManager manager_1 = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        friend_record_view.setLayoutManager(manager_1);
        FriendRecordAdapter adapter = new FriendRecordAdapter(mContext);
        friend_record_view.setAdapter(adapter);
        // With no server list (request failed or was unsuccessful), counts and avatars keep their
        // layout defaults.
        if (list != null && list.size() > 0) {
            adapter.setData(list.get(0).getFriendList());
            friend_num_txt.setText(list.get(0).getFriendCount() + "个好友参与");
            friend_right_num_txt.setText("作对" + list.get(0).getFriendRightCount() + "人");
            friend_wrong_num_txt.setText("作错" + list.get(0).getFriendWrongCount() + "人");
            if (list.get(0).getFriendList() != null && list.get(0).getFriendList().size() > 0) {
                // The counter is raised before the check, so the fifth friend makes it 5 and
                // breaks. Example: six friends fill icons 1 to 4 and stop at the fifth.
                int max_count = 0;
                for (SubjectCollInfoBean.FriendListDTO friendListBean : list.get(0).getFriendList()) {
                    max_count++;
                    if (max_count > 4) break;
                    if (max_count == 1) {
                        share_icon_1.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(friendListBean.getImageUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.drawable.head_de_de_img).placeholder(R.drawable.head_de_de_img).into(share_icon_1);
                    } else if (max_count == 2) {
                        share_icon_2.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(friendListBean.getImageUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.drawable.head_de_de_img).placeholder(R.drawable.head_de_de_img).into(share_icon_2);
                    } else if (max_count == 3) {
                        share_icon_3.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(friendListBean.getImageUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.drawable.head_de_de_img).placeholder(R.drawable.head_de_de_img).into(share_icon_3);
                    } else if (max_count == 4) {
                        share_icon_4.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(friendListBean.getImageUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.drawable.head_de_de_img).placeholder(R.drawable.head_de_de_img).into(share_icon_4);
                    }
                }
            }
        }
        // The invitation text uses the category name found the same way as the send button, and
        // stays without a name if none matches.
        view.findViewById(R.id.discuss_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String title = "";
                List<CategoryBean> allCollcategoryList = DataBaseService.getInstance().getAllCollcategoryList();
                for (CategoryBean e : allCollcategoryList) {
                    if (subjectInfoBean.getCatelog().equals(e.getCatelogId())) {
                        title = e.getAllName();
                        break;
                    }
                }
                ShareToActivity.startShareForDiscuss(mContext, catlogid1, "邀请您解答" + title + "类型题的讨论", subjectId);
            }
        });
        friend_hind = view.findViewById(R.id.friend_hind);
        // Toggles the friend list and flips the arrow to match: down when the list is hidden, up
        // when it is shown.
        friend_hind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (friend_record_view.getVisibility() == View.VISIBLE) {
                    friend_record_view.setVisibility(View.GONE);
                    friend_hind.setImageResource(R.drawable.arrow_down_1);
                } else {
                    friend_record_view.setVisibility(View.VISIBLE);
                    friend_hind.setImageResource(R.drawable.arrow_up_1);
                }
            }
        });

        //区别1 3 2 4 视图加载
        AnswerBean answerBean = DataBaseService.getInstance().getMyAnswerByID(subjectInfoBean.getSubjectId(), paperId);
        // With no stored answer, only fill-in and subjective questions (types 3 and 4) show a
        // pane, the fill pane with the correct answer, and tab_bg_4 is hidden; all other types
        // show no answer pane.
        if (answerBean == null) {
            type_select_answer_ll.setVisibility(View.GONE);
            type_sub_answer_ll.setVisibility(View.GONE);
            if ("3".equals(bean.getSubjectType()) || "4".equals(bean.getSubjectType())) {
                type_fill_answer_ll.setVisibility(View.VISIBLE);
                tab_bg_4.setVisibility(View.GONE);
                fill_answer_txt.setText(bean.getAnswer());
            } else {
                type_fill_answer_ll.setVisibility(View.GONE);
            }
            return;
        }
        // Types 1 and 2 share the choice pane, 3 uses the fill pane and 4 the subjective pane; any
        // other type leaves all three hidden.
        switch (bean.getSubjectType()) {
            case "1":
            case "2":
                type_select_answer_ll.setVisibility(View.VISIBLE);
                selectAnswerData(bean, answerBean);
                break;
            case "3":
                type_fill_answer_ll.setVisibility(View.VISIBLE);
                fillAnswerData(bean, answerBean);
                break;
            case "4":
                type_sub_answer_ll.setVisibility(View.VISIBLE);
                subAnswerData(bean, answerBean);
                break;
        }

    }

    private TextView friend_num_txt;
    private TextView friend_right_num_txt;
    private TextView friend_wrong_num_txt;
    private ImageView share_icon_1;
    private ImageView share_icon_2;
    private ImageView share_icon_3;
    private ImageView share_icon_4;
    private ImageView friend_hind;
    MaxRecyclerView friend_record_view;
    private HashMap<String, SubjectCollInfoBean.TextListDTO> txtZanBus = new HashMap<>();  //文本点赞
    private HashMap<String, SubjectCollInfoBean.VideoListDTO> videoZanBus = new HashMap<>();  //视频点赞

    /**
     * Fetches like counts and friend stats for this subject, then calls setData. The counts are
     * stored in txtZanBus and videoZanBus and handed to child pages through listener. On a
     * network failure setData runs without the server list, as on a non-success result.
     */
    private void requestZanData() {
        // The request runs on a new thread and its result is delivered on the main thread.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP)
                .onSubjectUser(catlogid1, subjectId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<SubjectUserBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Asks for a single item, which is the one response the request delivers.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<SubjectUserBean> baseHttpResult) {
                        // Closes any progress dialog whether the result succeeded or not.
                        DialogMaker.dismissProgressDialog();
                        if (baseHttpResult.isSuccess()) {
                            // A result that arrives after the fragment is detached is dropped, and
                            // setData is not called.
                            if (!QuestionAnalysisTabFragment.this.isAdded()) {
                                return;
                            }
                            // Only the first element's text and video lists are stored in the
                            // maps.
                            List<SubjectCollInfoBean> collList = baseHttpResult.getData().getSubjectInfoList();
                            if (collList.size() > 0) {
                                SubjectCollInfoBean subjectCollInfoBean = collList.get(0);
                                if (subjectCollInfoBean.getTextList() != null && subjectCollInfoBean.getTextList().size() > 0) {
                                    for (SubjectCollInfoBean.TextListDTO txt : subjectCollInfoBean.getTextList()) {
                                        // Keyed by text id; a repeated id replaces the earlier
                                        // entry, and entries from earlier loads stay in the map.
                                        txtZanBus.put(txt.getTextId(), txt);
                                    }
                                }
                                if (subjectCollInfoBean.getVideoList() != null && subjectCollInfoBean.getVideoList().size() > 0) {
                                    for (SubjectCollInfoBean.VideoListDTO txt : subjectCollInfoBean.getVideoList()) {
                                        videoZanBus.put(txt.getVideoId(), txt);
                                    }
                                }
                            }
                            ((Activity) (mContext)).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Passes the full server list so setData can also show the
                                    // friend stats from its first element.
                                    QuestionAnalysisTabFragment.this.setData(subjectInfoBean, collList);
                                }
                            });
                        } else {//如果获取不到 则直接设置视图
                            // An unsuccessful result still shows the question, without like counts
                            // or friend stats.
                            QuestionAnalysisTabFragment.this.setData(subjectInfoBean, null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failed request behaves like an unsuccessful one: the question is shown
                        // without server data.
                        DialogMaker.dismissProgressDialog();
                        QuestionAnalysisTabFragment.this.setData(subjectInfoBean, null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * answer_right_range_txt is not set here, so it keeps its layout text.
     */
    private void selectAnswerData(SubjectInfoBeanV2 subject, AnswerBean answerBean) {
        select_type_right_answer.setText(subject.getAnswer());
        // Commas are removed from the stored answer, e.g. "A,C" shows as "AC"; an empty answer
        // shows the none label.
        select_type_my_answer.setText(StringUtil.isEmpty(answerBean.getAnswer()) ? "无" : answerBean.getAnswer().replaceAll(",", ""));
        // Use time is in milliseconds, and whole seconds come from integer division: 12500 shows
        // as 12.
        answer_use_time_txt.setText(String.valueOf(answerBean.getUseTime() / 1000L) + "秒");
        answer_easy_wrong_txt.setText(subject.getFallibleOption());
        // The tip shows the not-answered label when the stored answer is empty and the answered
        // label otherwise.
        select_answer_tip.setText(StringUtil.isEmpty(answerBean.getAnswer()) ? "未作答" : "已作答");
    }

    /**
     * Shows only the user's own answer; the question argument is not read.
     */
    private void subAnswerData(SubjectInfoBeanV2 subject, AnswerBean answerBean) {
        sub_my_answer_txt.setText(StringUtil.isEmpty(answerBean.getAnswer()) ? "无" : answerBean.getAnswer());
    }

    /**
     * Shows the user's answer next to the correct one, with the none label for an empty answer.
     */
    private void fillAnswerData(SubjectInfoBeanV2 subject, AnswerBean answerBean) {
        fill_my_answer_txt.setText(StringUtil.isEmpty(answerBean.getAnswer()) ? "无" : answerBean.getAnswer());
        fill_answer_txt.setText(subject.getAnswer());
    }

    /**
     * Hides all five stars, then shows the first starCount of them. Example: 3 shows stars 1 to 3;
     * 0 or less shows none, and anything above 5 shows all five.
     */
    private void showFrequency(int starCount) {
        point_star_1.setVisibility(View.GONE);
        point_star_2.setVisibility(View.GONE);
        point_star_3.setVisibility(View.GONE);
        point_star_4.setVisibility(View.GONE);
        point_star_5.setVisibility(View.GONE);
        for (int curIndex = 1; curIndex <= starCount; curIndex++) {
            switch (curIndex) {
                case 1:
                    point_star_1.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    point_star_2.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    point_star_3.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    point_star_4.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    point_star_5.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * Uploads the note for this question and paper under the member id, then on success shows it
     * in the note view and stores it locally.
     */
    private void noteQuestion(String note) {
        Map<String, String> noteInfos = new HashMap<String, String>();
        noteInfos.put("subjectId", subjectId);
        noteInfos.put("memberAnswer", "");
        noteInfos.put("examPaperId",  paperId);
       // An empty note is sent as a single space, and the same value is shown and stored later
       // through finalNote.
       noteInfos.put("note", StringUtil.isEmpty(note) ? " " : note);
        String noteString = JSON.toJSONString(noteInfos);
        Map<String, Object> fullNote = new HashMap<String, Object>();
        fullNote.put("memberid", ACacheDataUtil.getInstance().getMemberId());
        // The single note object is serialized and wrapped in brackets, so data holds a
        // one-element JSON array as a string.
        fullNote.put("data", "[" + noteString + "]");
        final String finalNote = StringUtil.isEmpty(note) ? " " : note;
        // The member id is sent both as a path segment and inside the body.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP)
                .getNote("/" + ACacheDataUtil.getInstance().getMemberId(), fullNote)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult baseHttpResult) {
                        // Only a successful result switches from the editor to the saved note and
                        // updates the local copy; otherwise a failure toast is shown.
                        if (baseHttpResult.isSuccess()) {
                            save_note_ll.setVisibility(View.GONE);
                            note_edit_ll.setVisibility(View.VISIBLE);
                            question_note_txt.setVisibility(View.VISIBLE);
                            question_note_txt.setText(finalNote);
                            Toast.makeText(mContext, "保存成功", Toast.LENGTH_LONG).show();
                            // Local storage is updated after the server accepts the note, so the
                            // local copy follows the server.
                            DataBaseService.getInstance().updateSubjectNote(finalNote,subjectId);
                        } else {
                            Toast.makeText(mContext, "保存失败", Toast.LENGTH_LONG).show();
                        }
                    }

                    // A network error is ignored, with no toast and no change to the views.
                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Shows the saved note after a successful upload.
     */
    private TextView question_note_txt;

    /**
     * Lets child pages read the like-count maps that requestZanData fills, keyed by text id and by
     * video id.
     */
    public interface AnalysisListener {
        HashMap<String, SubjectCollInfoBean.TextListDTO> gettxtZanBus();

        HashMap<String, SubjectCollInfoBean.VideoListDTO> getvideoZanBus();
    }
}
