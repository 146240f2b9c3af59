/*
 * Shows the analysis tab of one question in discussion mode: paged text and video explanations,
 * the user's stored answer, source, exam point, frequency stars and a discussion thread. loadData
 * reads the question from the local database, then requestZanData fetches per-item like data into
 * txtZanBus and videoZanBus, and only then does setData build the pagers. Child fragments read
 * those maps through the shared listener. setData also wires the discussion list and requests its
 * entries. Text input and confirm dialogs for the thread are delegated to the host through
 * discussClickListener, which answers through a discussBackActionListener. vipInfoListener and
 * cListner must be set before setData runs or a click happens.
 */
package com.galtelor.onlinecourse.question.discussmode.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.addressbook.lveducation.base.util.StringUtil;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.db.DataBaseService;
import com.galtelor.onlinecourse.home.adapter.HomeMultipleTagAdapter;
import com.galtelor.onlinecourse.module_im.wf.session.IMHelper;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.params.DiscussAddReqDTO;
import com.galtelor.onlinecourse.question.discussmode.adapter.DiscussMainAdapter;
import com.galtelor.onlinecourse.question.discussmode.model.SubjectDiscussionBean;
import com.galtelor.onlinecourse.question.discussmode.presenter.DiscussPresenter;
import com.galtelor.onlinecourse.question.model.bean.SubjectInfoBeanV2;
import com.galtelor.onlinecourse.question.version_1.fragment.adapter.DetailPointsAdapter;
import com.galtelor.onlinecourse.question.version_1.fragment.model.AnswerBean;
import com.galtelor.onlinecourse.question.version_1.fragment.video.BjyVideoFragment;
import com.galtelor.onlinecourse.question.version_1.fragment.video.WyVideoFragment;
import com.galtelor.onlinecourse.question.version_2.activity.ExamDetailActivity;
import com.galtelor.onlinecourse.question.version_2.fragment.AnalysisH5VideoFragment;
import com.galtelor.onlinecourse.question.version_2.fragment.AnalysisTxtFragment;
import com.galtelor.onlinecourse.question.version_2.fragment.AnalysisVideoFragment;
import com.galtelor.onlinecourse.question.version_2.fragment.QuestionAnalysisTabFragment;
import com.galtelor.onlinecourse.question.version_2.fragment.QuestionContentTabFragment;
import com.galtelor.onlinecourse.question.version_2.fragment.QuestionDetailFragment;
import com.galtelor.onlinecourse.question.version_2.model.SubjectCollInfoBean;
import com.galtelor.onlinecourse.question.widget.AutoChildScrollViewPager;
import com.galtelor.onlinecourse.question.widget.ChildScrollViewPager;
import com.galtelor.onlinecourse.question.widget.DynamicFragmentAdapter;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;
import com.galtelor.onlinecourse.result.SubjectUserBean;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.DragAbleFrameLayout;
import com.galtelor.onlinecourse.util.LogUtil;
import com.galtelor.onlinecourse.util.NormalUtils;
import com.galtelor.onlinecourse.util.StringUtils;
import com.galtelor.onlinecourse.util.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * View references are filled in onCreateView and again inside setData, so the public methods that
 * touch views (changeland, setAnalysisMode, reLoadData) first check isAdded.
 */
public class DiscussAnalysisTabFragment extends Fragment {

    private View view;

    private LinearLayout video_linear,show_analysis_LL;
    private TextView show_analysis_txt;
    private LinearLayout analysis_linear,know_point_ll;
    private LinearLayout type_select_answer_ll,type_sub_answer_ll,type_fill_answer_ll;
    /**
     * Answer-section views; setData hides all three type_*_answer_ll groups and then shows at most
     * one, chosen by the question's subject type.
     */
    private TextView select_type_right_answer,select_type_my_answer,answer_use_time_txt,answer_right_range_txt,answer_easy_wrong_txt,select_answer_tip,sub_my_answer_txt,fill_my_answer_txt,fill_answer_txt;
    private RelativeLayout question_video_tag_vip,question_video_tag,tag_tag_1,tag_tag_2,tag_tag_3,tag_tag_4,tag_tag_5,tag_tag_6,tag_tag_7,tag_tag_8;
    private LinearLayout question_video_vip_buy_button,question_analysis_ll;
    private TextView question_analysis_txt,question_origin_txt,question_point_txt;
    TextView discuss_ask_txt;
    /**
     * The five star icons are driven only by showFrequency, which shows the first N of them in
     * order.
     */
    private ImageView question_video_play_button,point_star_1,point_star_2,point_star_3,point_star_4,point_star_5;
    private ConstraintLayout question_feedback_ll;

    private LinearLayout analysis_LL;
    private DragAbleFrameLayout mainFrameLayout1;
    private MaxRecyclerView type1_points_review;
    private DetailPointsAdapter pointsAdapter;
    private AutoChildScrollViewPager analysis_viewpager;
    private ChildScrollViewPager video_viewpager;
    private LinearLayout question_video_ll;

    /**
     * Question record loaded by loadData; it stays null until the database returns a match, and
     * setData plus the answer lookup read it.
     */
    private SubjectInfoBeanV2 subjectInfoBean;

    /**
     * Both adapters are created anew on every setData, so each reload replaces the child fragment
     * sets rather than appending to them.
     */
    private DynamicFragmentAdapter mAdapter;
    private DynamicFragmentAdapter vAdapter;
    private BjyVideoFragment bjyVideoFragment;
    private WyVideoFragment videoFragment;
    /**
     * Only the non-empty constructors set this. changeland and requestZanData cast it to Activity,
     * so it must be an Activity there.
     */
    private Context mContext;
    /**
     * Section containers that initBgColor recolours and changeland hides or shows.
     */
    private ConstraintLayout tab_bg_1,tab_bg_3,tab_bg_4,tab_bg_5,tab_bg_6,tab_bg_7,tab_bg_8,tab_bg_9,tab_bg_11,tab_bg_10;
    private LinearLayout tab_bg_2;
    private LinearLayout big_bg;
    private String subjectId;
    private String paperId;
    /**
     * Category id passed with subjectId to the database lookup, the like request and every
     * discussion request; it defaults to an empty string rather than null.
     */
    private String catlogid1 = "";
    /**
     * Read only by initBgColor during onCreateView, so it must be set before the view is created
     * to affect the tag backgrounds.
     */
    private boolean limitExamMode = false;

    /**
     * No-argument constructor, needed so the framework can instantiate the fragment by reflection.
     */
    public DiscussAnalysisTabFragment(){}

    public DiscussAnalysisTabFragment(Context context){
        this.mContext = context;
    }
    public DiscussAnalysisTabFragment(Context context, String subjectId, String paperId){
        this.mContext = context;
        this.subjectId = subjectId;
        this.paperId = paperId;
    }

    /**
     * isBgWhite chosen here decides the page and tab backgrounds applied in initBgColor.
     */
    public DiscussAnalysisTabFragment(Context context, String subjectId, String catlogid1, String paperId, boolean isBgWhite){
        this.mContext = context;
        this.subjectId = subjectId;
        this.paperId = paperId;
        this.isBgWhite = isBgWhite;
        this.catlogid1 = catlogid1;
    }

    /**
     * Has no effect on tags already drawn, because the flag is only consulted while the view is
     * being built.
     */
    public void setLimitExamMode(boolean limitExamMode) {
        this.limitExamMode = limitExamMode;
    }

    public void stop(){
        if (bjyVideoFragment!=null){
            bjyVideoFragment.stop();
        }
    }

    /**
     * Last value passed to changeland; it is stored even when the fragment is not added, but the
     * layout changes only run while added.
     */
    boolean island= false;
    /**
     * When island is true, hides the tab sections and feedback bar and stretches mainFrameLayout1
     * to nearly full screen. When false, restores the 200dp height and full width. On a 1920 by
     * 1080 pixel screen the true branch gives width 1790 and height 960.
     */
    public void changeland(boolean island){
        this.island = island;
        if (isAdded()){
            tab_bg_1.setVisibility(island?View.GONE:View.VISIBLE);
            tab_bg_2.setVisibility(island?View.GONE:View.VISIBLE);
            tab_bg_3.setVisibility(island?View.GONE:View.VISIBLE);
            tab_bg_4.setVisibility(island?View.GONE:View.VISIBLE);
            tab_bg_5.setVisibility(island?View.GONE:View.VISIBLE);
            tab_bg_6.setVisibility(island?View.GONE:View.VISIBLE);
            tab_bg_7.setVisibility(island?View.GONE:View.VISIBLE);
            tab_bg_8.setVisibility(island?View.GONE:View.VISIBLE);
            tab_bg_9.setVisibility(island?View.GONE:View.VISIBLE);
            question_feedback_ll.setVisibility(island?View.GONE:View.VISIBLE);
            tab_bg_11.setVisibility(!island?View.VISIBLE:View.GONE);
            if (island){
                // The cast requires mainFrameLayout1's parent to be a LinearLayout; any other
                // parent would throw ClassCastException here.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mainFrameLayout1.getLayoutParams();
                int screenWidth = NormalUtils.getScreenWidth((Activity) mContext);
                int screenHeight = NormalUtils.getScreenHeight((Activity) mContext);
                // The 120 and 130 offsets are raw pixels subtracted from the screen size, not dp.
                params.height= screenHeight-120;
                params.width= screenWidth-130;
                mainFrameLayout1.setLayoutParams(params);

            }else{
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mainFrameLayout1.getLayoutParams();
                NormalUtils.getScreenWidth((Activity) mContext);
                NormalUtils.getScreenHeight((Activity) mContext);
                // dip2px converts 200dp to pixels for the current density, e.g. 600 px at density
                // 3.
                params.height= HomeMultipleTagAdapter.dip2px(mContext,200);
                params.width= LinearLayout.LayoutParams.MATCH_PARENT;
                mainFrameLayout1.setLayoutParams(params);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView must run before initBgColor because initBgColor sets the background of
        // question_video_tag, which initView looks up.
        view = inflater.inflate(R.layout.question_analysis_layout_v3, container, false);

        initView();
        initBgColor();
        return view;
    }

    /**
     * Looks up the tab and tag containers, then applies backgrounds. limitExamMode picks the tag
     * drawable, and isBgWhite picks a white page with grey tabs or a light grey page with white
     * tabs. tab_bg_11 is found here but never recoloured.
     */
    private void initBgColor(){
        big_bg = view.findViewById(R.id.big_bg);
        tab_bg_2 = view.findViewById(R.id.tab_bg_2);
        tab_bg_1 = view.findViewById(R.id.tab_bg_1);
        tab_bg_3 = view.findViewById(R.id.tab_bg_3);
        tab_bg_4 = view.findViewById(R.id.tab_bg_4);
        tab_bg_5 = view.findViewById(R.id.tab_bg_5);
        tab_bg_6 = view.findViewById(R.id.tab_bg_6);
        tab_bg_7 = view.findViewById(R.id.tab_bg_7);
        tab_bg_8 = view.findViewById(R.id.tab_bg_8);
        tab_bg_9 = view.findViewById(R.id.tab_bg_9);
        tab_bg_10 = view.findViewById(R.id.tab_bg_10);
        tab_bg_11 = view.findViewById(R.id.tab_bg_11);
        tag_tag_1 = view.findViewById(R.id.tag_tag_1);
        tag_tag_2 = view.findViewById(R.id.tag_tag_2);
        tag_tag_3 = view.findViewById(R.id.tag_tag_3);
        tag_tag_4 = view.findViewById(R.id.tag_tag_4);
        tag_tag_5 = view.findViewById(R.id.tag_tag_5);
        tag_tag_6 = view.findViewById(R.id.tag_tag_6);
        tag_tag_7 = view.findViewById(R.id.tag_tag_7);
        tag_tag_8 = view.findViewById(R.id.tag_tag_8);
        tag_tag_1.setBackgroundResource(limitExamMode?R.drawable.question_tab_tag_bg_limit:R.drawable.question_tab_tag_bg);
        tag_tag_2.setBackgroundResource(limitExamMode?R.drawable.question_tab_tag_bg_limit:R.drawable.question_tab_tag_bg);
        tag_tag_3.setBackgroundResource(limitExamMode?R.drawable.question_tab_tag_bg_limit:R.drawable.question_tab_tag_bg);
        tag_tag_4.setBackgroundResource(limitExamMode?R.drawable.question_tab_tag_bg_limit:R.drawable.question_tab_tag_bg);
        tag_tag_5.setBackgroundResource(limitExamMode?R.drawable.question_tab_tag_bg_limit:R.drawable.question_tab_tag_bg);
        tag_tag_6.setBackgroundResource(limitExamMode?R.drawable.question_tab_tag_bg_limit:R.drawable.question_tab_tag_bg);
        tag_tag_7.setBackgroundResource(limitExamMode?R.drawable.question_tab_tag_bg_limit:R.drawable.question_tab_tag_bg);
        question_video_tag.setBackgroundResource(limitExamMode?R.drawable.question_tab_tag_bg_limit:R.drawable.question_tab_tag_bg);
        tag_tag_8.setBackgroundResource(limitExamMode?R.drawable.question_tab_tag_bg_limit:R.drawable.question_tab_tag_bg);
        // The two branches are mirror images so that tabs always contrast with the page
        // background.
        if (isBgWhite){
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
        }else{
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
        big_bg.setVisibility(View.VISIBLE);
    }

    /**
     * Set through the longest constructor and read once in initBgColor.
     */
    private boolean isBgWhite = false;
    /**
     * Stored by setAnalysisMode and exposed by the getter; nothing else in this class reads it.
     */
    private boolean isAnalysisMode = false;

    public boolean isAnalysisMode() {
        return isAnalysisMode;
    }

    /**
     * Besides storing the flag, reloads the whole tab when attached, so a mode switch refreshes
     * the question, likes and discussion.
     */
    public void setAnalysisMode(boolean analysisMode) {
        isAnalysisMode = analysisMode;
        if (isAdded()){
            LogUtil.e("loadData----2");
            loadData();
        }
    }

    /**
     * Does nothing further if the database has no record for subjectId and catlogid1, leaving the
     * current views as they were. Otherwise requestZanData always ends in setData, whatever the
     * network result.
     */
    public void loadData() {
        subjectInfoBean = DataBaseService.getInstance().getSubjectInfoByIDV2(subjectId, catlogid1);
        if (subjectInfoBean == null) {
            return;
        } else {
            requestZanData();
        }
    }

    /**
     * Public refresh entry; skipped while detached because setData would return early anyway.
     */
    public void reLoadData(){
        if (isAdded()){
            LogUtil.e("loadData----3");
            loadData();
        }
    }

    /**
     * Binds the static views and listeners once per view creation; the dynamic parts (pagers,
     * discussion list) are built later in setData.
     */
    private void initView() {
        question_feedback_ll = view.findViewById(R.id.question_feedback_ll);
        analysis_LL = view.findViewById(R.id.analysis_LL);
        show_analysis_LL = view.findViewById(R.id.show_analysis_LL);
        show_analysis_txt = view.findViewById(R.id.show_analysis_txt);
        //隐藏显示逻辑
        show_analysis_LL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The visibility of analysis_LL is the only toggle state; the label switches
                // between "Hide analysis" and "View analysis" to match it.
                if(analysis_LL.getVisibility() == View.GONE) {
                    analysis_LL.setVisibility(View.VISIBLE);
                    show_analysis_txt.setText("隐藏解析");
                }else{
                    analysis_LL.setVisibility(View.GONE);
                    show_analysis_txt.setText("查看解析");
                }
            }
        });



        type1_points_review = view.findViewById(R.id.points_review);
        // The points list uses a vertical LinearLayoutManager; with nested scrolling off it moves
        // with the outer scroll container instead of scrolling by itself.
        type1_points_review.setLayoutManager(new LinearLayoutManager(mContext));
        //禁止滑动
        type1_points_review.setNestedScrollingEnabled(false);
        pointsAdapter = new DetailPointsAdapter(mContext);
        type1_points_review.setAdapter(pointsAdapter);
        mainFrameLayout1 = view.findViewById(R.id.big_frame_layout_type1);
        // Starts hidden; changeland later resizes it but never changes its visibility.
        mainFrameLayout1.setVisibility(View.GONE);

        question_video_ll = view.findViewById(R.id.question_video_ll);
        type_select_answer_ll = view.findViewById(R.id.type_select_answer_ll);
        select_type_right_answer = view.findViewById(R.id.select_type_right_answer);
        select_type_my_answer = view.findViewById(R.id.select_type_my_answer);
        answer_use_time_txt = view.findViewById(R.id.answer_use_time_txt);
        answer_right_range_txt = view.findViewById(R.id.answer_right_range_txt);
        answer_easy_wrong_txt = view.findViewById(R.id.answer_easy_wrong_txt);
        select_answer_tip = view.findViewById(R.id.select_answer_tip);
        type_sub_answer_ll = view.findViewById(R.id.type_sub_answer_ll);
        sub_my_answer_txt = view.findViewById(R.id.sub_my_answer_txt);
        type_fill_answer_ll = view.findViewById(R.id.type_fill_answer_ll);
        fill_my_answer_txt = view.findViewById(R.id.fill_my_answer_txt);
        fill_answer_txt = view.findViewById(R.id.fill_answer_txt);
        question_video_tag_vip = view.findViewById(R.id.question_video_tag_vip);
        question_video_tag = view.findViewById(R.id.question_video_tag);
        question_video_vip_buy_button = view.findViewById(R.id.question_video_vip_buy_button);
        question_video_play_button = view.findViewById(R.id.question_video_play_button);
        question_analysis_txt = view.findViewById(R.id.question_analysis_txt);
        question_analysis_ll = view.findViewById(R.id.question_analysis_ll);
        analysis_viewpager = view.findViewById(R.id.analysis_viewpager);
        question_point_txt = view.findViewById(R.id.question_point_txt);
        point_star_1 = view.findViewById(R.id.point_star_1);
        point_star_2 = view.findViewById(R.id.point_star_2);
        point_star_3 = view.findViewById(R.id.point_star_3);
        point_star_4 = view.findViewById(R.id.point_star_4);
        point_star_5 = view.findViewById(R.id.point_star_5);
        question_origin_txt = view.findViewById(R.id.question_origin_txt);

        question_feedback_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cListner is not null-checked, so setcListner must be called before the feedback
                // bar can be tapped.
                cListner.feedBackAction();
            }
        });
        know_point_ll = view.findViewById(R.id.know_point_ll);
    }
    private QuestionContentTabFragment.ContentListener cListner;

    /**
     * Rebuilds the dot row from scratch: count dots with ids 0 to count-1, where the dot at posi
     * uses the pressed drawable. For count 3 and posi 1 the middle dot is highlighted. Both layout
     * params are 6dp square with 16px side margins, so selected and plain dots differ only in
     * drawable.
     */
    private void setIndicator(LinearLayout linearLayout, int count, int posi) {

        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        params.setMargins(16, 0, 16, 0);
        int width2 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        int height2 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(width2, height2);
        params2.setMargins(16, 0, 16, 0);

        // Clearing first keeps repeated calls from each page change from stacking extra dots.
        linearLayout.removeAllViews();
        for (int i = 0; i < count; i++) {
            View dotView = new View(mContext);
            dotView.setId(i);
            if (i == posi) {
                dotView.setBackgroundResource(R.drawable.home_teacher_dot_press_shap_3);
            } else {
                dotView.setBackgroundResource(R.drawable.home_teacher_dot_normal_shap_3);
            }
            //设置宽度
            if (i == posi) {
                dotView.setLayoutParams(params);
            } else {
                dotView.setLayoutParams(params2);
            }
            linearLayout.addView(dotView, i);
        }
    }

    /**
     * Each entry is cast to AnalysisVideoFragment. Any exception, including a failed cast for an
     * H5 video entry, is swallowed and ends the loop at that point.
     */
    public void StopVideo() {
        try {
            for (Fragment f : videolist) {
                AnalysisVideoFragment fragment = (AnalysisVideoFragment) f;
                fragment.StopVideo();
            }
        } catch (Exception e) {

        }
    }

    private void setData(SubjectInfoBeanV2 bean) {

        // Guards against a network callback arriving after the fragment was detached, when
        // getChildFragmentManager and the views would not be usable.
        if (!isAdded()) return;
        analysis_linear = view.findViewById(R.id.analysis_linear);
        video_linear = view.findViewById(R.id.video_linear);
        // Text explanations: one AnalysisTxtFragment per entry, each given the shared like
        // listener, the pager and its own index.
        List<SubjectInfoBeanV2.TextListDTO> textList = bean.getTextList();
        if (null != textList && textList.size() > 0) {
            // The list is reused across reloads, so it is cleared before the new fragments are
            // added.
            txtlist.clear();
            analysis_viewpager = view.findViewById(R.id.analysis_viewpager);
            mAdapter = new DynamicFragmentAdapter(getChildFragmentManager());
            analysis_viewpager.setAdapter(mAdapter);
            for (int k = 0; k < textList.size(); k++) {
                AnalysisTxtFragment f = new AnalysisTxtFragment(mContext,textList.get(k),catlogid1,listener, analysis_viewpager, k);
                txtlist.add(f);
            }
            // Dots and the page listener appear only with two or more pages; a single page hides
            // the dot row.
            if (textList.size()>1){
                setIndicator(analysis_linear, textList.size(), 0);
                analysis_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {

                        setIndicator(analysis_linear, textList.size(), position);
                        // The pager is told to re-measure for the newly selected page, and
                        // resetHeight(0) below does the same for the first page when there is no
                        // selection event.
                        analysis_viewpager.resetHeight(position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                analysis_viewpager.resetHeight(0);
            }else{
                analysis_linear.setVisibility(View.GONE);
            }
            // The adapter gets its fragments only after the list is fully built.
            mAdapter.setmFragments(txtlist);
            question_analysis_ll.setVisibility(View.VISIBLE);
        } else {
            analysis_linear.setVisibility(View.GONE);
            question_analysis_ll.setVisibility(View.GONE);
        }

        List<SubjectInfoBeanV2.VideoListDTO> videoList = bean.getVideoList();
        if (null != videoList && videoList.size() > 0) {
            // isShelterVideo decides whether the plain video tag or the VIP tag is shown.
            // vipInfoListener must be non-null here.
            question_video_tag.setVisibility(vipInfoListener.isShelterVideo() ? View.GONE : View.VISIBLE);
            question_video_tag_vip.setVisibility(vipInfoListener.isShelterVideo() ? View.VISIBLE : View.GONE);
            videolist.clear();
            video_viewpager = view.findViewById(R.id.video_viewpager);
            vAdapter = new DynamicFragmentAdapter(getChildFragmentManager());
            video_viewpager.setAdapter(vAdapter);
            for (int k = 0; k < videoList.size(); k++) {
                // getIsOver is null-checked before unboxing. Only a value of 1 selects the H5
                // video fragment; null or any other value falls back to AnalysisVideoFragment.
                if (videoList.get(k).getIsOver() != null && videoList.get(k).getIsOver() == 1) {
                    AnalysisH5VideoFragment f = new AnalysisH5VideoFragment(mContext,videoList.get(k),catlogid1,listener,vipInfoListener);
                    videolist.add(f);
                } else {
                    AnalysisVideoFragment f = new AnalysisVideoFragment(mContext,videoList.get(k),catlogid1,listener,vipInfoListener);
                    videolist.add(f);
                }
            }
            // Same rule as the text pager: a dot row only for more than one video.
            if (videoList.size()>1){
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
            }else{
                video_linear.setVisibility(View.GONE);
            }
            vAdapter.setmFragments(videolist);
            question_video_ll.setVisibility(View.VISIBLE);
        } else {
            // No videos: the video block and its dots are hidden.
            question_video_ll.setVisibility(View.GONE);
            video_linear.setVisibility(View.GONE);
        }

        question_origin_txt.setText(bean.getOrigSource());
        question_point_txt.setText(bean.getExamPoint());

        // Frequency is shown as up to five stars; see showFrequency for how values map to icons.
        showFrequency(bean.getFrequency());
        // The knowledge-point link is shown only to VIP users and only when the question has a
        // non-empty label id.
        if (vipInfoListener.isVip()){
            if (StringUtils.isEmpty(bean.getLabelId())){
                know_point_ll.setVisibility(View.GONE);
            }else{
                know_point_ll.setVisibility(View.VISIBLE);
            }
        }else{
            know_point_ll.setVisibility(View.GONE);
        }
        // The click listener is attached even while the row is hidden; it opens the exam-detail
        // screen for the label id and first-level category.
        know_point_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExamDetailActivity.startForPoint(mContext,bean.getLabelId(),bean.getCatelogId1());
            }
        });

        // Resetting all answer sections first means a question type with no match in the switch
        // below leaves them all hidden.
        type_select_answer_ll.setVisibility(View.GONE);
        type_sub_answer_ll.setVisibility(View.GONE);
        type_fill_answer_ll.setVisibility(View.GONE);

        discuss_ask_txt = view.findViewById(R.id.discuss_ask_txt);
        // Asking a new question sends discussion type "1" with no target discussion or member.
        discuss_ask_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postAddDiscussData("1");
            }
        });
        // A new DiscussMainAdapter is created on every setData, so the click listener below is
        // bound to the current question.
        no_record_view = view.findViewById(R.id.no_record_view);
        friend_record_view = view.findViewById(R.id.friend_record_view);
        friend_record_view.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        disAdapter = new DiscussMainAdapter(mContext);
        // operatiomType tells which control was tapped. Every branch first refuses closed threads,
        // where getSolveStatus is "1", so closed discussions cannot be replied to, edited or
        // closed again.
        disAdapter.setClickListener(new DiscussMainAdapter.ClickListener() {
            @Override
            public void onMainDisClick(SubjectDiscussionBean discussBean, int operatiomType) {
                if("1".equals(discussBean.getSolveStatus())){
                    ToastHelper.showToast(mContext,"该问题已关闭。");
                    return;
                }
                // Type 1 on a main entry asks the host for a yes/no confirmation (dialog flag 1)
                // and, on confirm, marks the thread solved.
                if(operatiomType == 1) {
                    if(discussClickListener != null) {
                        discussClickListener.discussDialogAction("是否已解决该提问？", 1, new discussBackActionListener() {
                            @Override
                            public void discussDialogAction(int id) {
                                updateDiscussSolveStatus(discussBean.getDiscussId());
                            }
                            @Override
                            public void discussClickAction(String content) {

                            }

                            @Override
                            public String getDiscussType() {
                                return null;
                            }
                        });
                    }
                }else if(operatiomType == 2) {
                    postAddDiscussData("2",discussBean.getDiscussId(),discussBean.getMemberId(),discussBean.getMemberName());
                }else if(operatiomType == 3) {
                    if(discussClickListener != null) {
                        discussClickListener.discussDialogAction("", 4, new discussBackActionListener() {
                            @Override
                            public void discussDialogAction(int id) {
                                switch (id) {
                                    case R.id.discuss_edit_txt:
                                        updateDiscussContent(discussBean.getDiscussId());
                                        break;
                                    case R.id.discuss_delete_txt:
                                        deleteDiscussData(discussBean.getDiscussId());
                                        break;
                                }
                            }
                            @Override
                            public void discussClickAction(String content) {

                            }

                            @Override
                            public String getDiscussType() {
                                return null;
                            }
                        });
                    }
                }
            }
            // Actions on a first-level reply: type 1 replies to it with discussion type "3", type
            // 2 opens the same edit/delete menu for that reply.
            @Override
            public void onOneDisClick(SubjectDiscussionBean discussBean, SubjectDiscussionBean.DzOneDisDTO oneDis, int operatiomType) {
                if("1".equals(discussBean.getSolveStatus())){
                    ToastHelper.showToast(mContext,"该问题已关闭。");
                    return;
                }
                if(operatiomType == 1) {
                    postAddDiscussData("3",oneDis.getDiscussId(),oneDis.getMemberId(),oneDis.getMemberName());
                }else if(operatiomType == 2) {
                    if(discussClickListener != null) {
                        discussClickListener.discussDialogAction("", 4, new discussBackActionListener() {
                            @Override
                            public void discussDialogAction(int id) {
                                switch (id) {
                                    case R.id.discuss_edit_txt:
                                        updateDiscussContent(oneDis.getDiscussId());
                                        break;
                                    case R.id.discuss_delete_txt:
                                        deleteDiscussData(oneDis.getDiscussId());
                                        break;
                                }
                            }
                            @Override
                            public void discussClickAction(String content) {

                            }

                            @Override
                            public String getDiscussType() {
                                return null;
                            }
                        });
                    }
                }
            }
            // Unlike the other handlers, a tap inside a closed thread returns silently without a
            // toast.
            @Override
            public void onPosClick(SubjectDiscussionBean discussBean, SubjectDiscussionBean.DzOneDisDTO.DiscussionPosDTO discussionPos) {
                if("1".equals(discussBean.getSolveStatus())){
                    return;
                }
                postAddDiscussData("3",discussionPos.getFatherId(),discussionPos.getMemberId(),discussionPos.getMemberId(),discussionPos.getMemberName());
            }
            // Long-press on a nested reply asks for confirmation before deleting it; closed
            // threads are ignored here as well.
            @Override
            public void onPosLongClick(SubjectDiscussionBean discussBean, SubjectDiscussionBean.DzOneDisDTO.DiscussionPosDTO discussionPos) {
                if("1".equals(discussBean.getSolveStatus())){
                    return;
                }
                if(discussClickListener != null) {
                    discussClickListener.discussDialogAction("您确定要删除该条评论么？", 1, new discussBackActionListener() {
                        @Override
                        public void discussDialogAction(int id) {
                            deleteDiscussData(discussionPos.getDiscussId());
                        }
                        @Override
                        public void discussClickAction(String content) {

                        }

                        @Override
                        public String getDiscussType() {
                            return null;
                        }
                    });
                }
            }
        });
        // The adapter is attached before the request so the async result has a target.
        friend_record_view.setAdapter(disAdapter);
        requestDiscussData();
        // The stored answer is keyed by the question's subject id and paperId. No answer means no
        // answer section is shown at all.
        AnswerBean answer = DataBaseService.getInstance().getMyAnswerByID(subjectInfoBean.getSubjectId(), paperId);
        if (answer == null) {
            type_select_answer_ll.setVisibility(View.GONE);
            type_sub_answer_ll.setVisibility(View.GONE);
            type_fill_answer_ll.setVisibility(View.GONE);
            return;
        }
        // Subject type codes come as strings; any code other than the four listed leaves every
        // answer section hidden.
        switch (bean.getSubjectType()){
            case "1": //单选
            case "2": //多选
                type_select_answer_ll.setVisibility(View.VISIBLE);
                selectAnswerData(bean,answer);
                break;
            case "3": //填空
                type_fill_answer_ll.setVisibility(View.VISIBLE);
                fillAnswerData(bean,answer);
                break;
            case "4": //主观
                type_sub_answer_ll.setVisibility(View.VISIBLE);
                subAnswerData(bean,answer);
                break;
        }
    }

    DiscussMainAdapter disAdapter;
    MaxRecyclerView friend_record_view;
    LinearLayout no_record_view;
    /**
     * Fetches the user's like data for this question, then always calls setData: after success, on
     * a non-success result and on error. The call runs on a new thread and is observed on the main
     * thread.
     */
    private void requestZanData() {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP)
                .onSubjectUser(catlogid1, subjectId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<SubjectUserBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // A reactive-streams Subscriber receives nothing until it requests; one
                        // item is enough for a single HTTP result.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<SubjectUserBean> baseResultEntity) {
                        DialogMaker.dismissProgressDialog();
                        if (baseResultEntity.isSuccess()) {
                            // If the fragment detached while waiting, the like data is dropped and
                            // setData is skipped.
                            if (!isAdded()) {
                                return;
                            }
                            SubjectUserBean subjectUser = baseResultEntity.getData();
                            // The subject info list is assumed non-null; only its first entry is
                            // used.
                            List<SubjectCollInfoBean> subjectCollInfoBeans = subjectUser.getSubjectInfoList();
                            if (subjectCollInfoBeans.size() > 0) {
                                SubjectCollInfoBean bean = subjectCollInfoBeans.get(0);
                                if (bean.getTextList() != null && bean.getTextList().size() > 0) {
                                    for (SubjectCollInfoBean.TextListDTO textListDTO : bean.getTextList()) {
                                        // Maps are keyed by text id and video id and are never
                                        // cleared, so a repeated load overwrites matching ids and
                                        // keeps older ones.
                                        txtZanBus.put(textListDTO.getTextId(), textListDTO);
                                    }
                                }
                                if (bean.getVideoList() != null && bean.getVideoList().size() > 0) {
                                    for (SubjectCollInfoBean.VideoListDTO videoListDTO : bean.getVideoList()) {
                                        videoZanBus.put(videoListDTO.getVideoId(), videoListDTO);
                                    }
                                }
                            }
                            ((Activity)mContext).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    setData(subjectInfoBean);
                                }
                            });
                        } else {
                            setData(subjectInfoBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        DialogMaker.dismissProgressDialog();
                        setData(subjectInfoBean);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Group context for discussions; both default to empty strings and are sent with every
     * discussion query and post and with the IM tip.
     */
    private String joinType = "", groupId = "";
    /**
     * Must be called before setData for the first discussion request to be scoped to the group.
     */
    public void setJoinInfo(String gId, String jType) {
        LogUtil.e("提问 - setJoinInfo - groupId：" + gId);
        joinType = jType;
        groupId = gId;
    }

    /**
     * Each call builds its own presenter. An empty or null result shows the empty-state view, and
     * the adapter receives the result either way.
     */
    private void requestDiscussData() {
        DiscussPresenter presenter = new DiscussPresenter();
        presenter.getDzDiscussion(subjectId,catlogid1,joinType,groupId, new DataRequestCallBack<List<SubjectDiscussionBean>>(){
            @Override
            public void onSuccessful(List<SubjectDiscussionBean> result) {
                if (result != null && result.size() > 0) {
                    no_record_view.setVisibility(View.GONE);
                } else {
                    no_record_view.setVisibility(View.VISIBLE);
                }
                //显示数据
                disAdapter.setData(result);
            }
            @Override
            public void onFailed(String message) {
                ToastHelper.showToast(mContext,message);
            }
        });
    }

    /**
     * Only a successful delete refreshes the list; a failure shows a toast and leaves the list as
     * it was.
     */
    private void deleteDiscussData(String discussId) {
        DiscussPresenter presenter = new DiscussPresenter();
        presenter.deleteDzDiscussion(discussId, new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String result) {
                ToastHelper.showToast(mContext,"删除成功");
                requestDiscussData();
            }

            @Override
            public void onFailed(String message) {
                ToastHelper.showToast(mContext,"删除失败");
            }
        });
    }

    /**
     * Use time is stored in milliseconds and divided by 1000, so 65000 is shown as "65秒". An empty
     * answer shows "无" and the tip reads unanswered.
     */
    private void selectAnswerData(SubjectInfoBeanV2 bean, AnswerBean answer) {
        select_type_right_answer.setText(bean.getAnswer());
        select_type_my_answer.setText(StringUtil.isEmpty(answer.getAnswer())?"无":answer.getAnswer());
        answer_use_time_txt.setText(String.valueOf(answer.getUseTime()/1000)+"秒");
        answer_easy_wrong_txt.setText(bean.getFallibleOption());
        select_answer_tip.setText(StringUtil.isEmpty(answer.getAnswer())?"未作答":"已作答");
    }

    private void subAnswerData(SubjectInfoBeanV2 bean, AnswerBean answer) {
        sub_my_answer_txt.setText(StringUtil.isEmpty(answer.getAnswer())?"无":answer.getAnswer());
    }

    private void fillAnswerData(SubjectInfoBeanV2 bean, AnswerBean answer) {
        fill_my_answer_txt.setText(StringUtil.isEmpty(answer.getAnswer())?"无":answer.getAnswer());
        fill_answer_txt.setText(bean.getAnswer());
    }

    /**
     * Hides all five stars, then shows the first lever of them. With lever 3, stars 1 to 3 are
     * visible. Values above 5 still show only five, and zero or negative values show none.
     */
    private void showFrequency(int lever) {
        point_star_1.setVisibility(View.GONE);
        point_star_2.setVisibility(View.GONE);
        point_star_3.setVisibility(View.GONE);
        point_star_4.setVisibility(View.GONE);
        point_star_5.setVisibility(View.GONE);
        for (int i = 1; i <= lever; i++) {
            switch (i) {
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

    public void setcListner(QuestionContentTabFragment.ContentListener cListner) {
        this.cListner = cListner;
    }

    /**
     * Used without a null check in setData, so it must be set before loadData finishes its network
     * round.
     */
    private QuestionDetailFragment.vipInfoListener vipInfoListener;

    public void setVipInfoListener(QuestionDetailFragment.vipInfoListener listener) {
        vipInfoListener = listener;
    }

    //展示出的fragment
    private ArrayList<Fragment> txtlist = new ArrayList<>();
    /**
     * Reused across reloads; setData clears each list before refilling it.
     */
    private ArrayList<Fragment> videolist = new ArrayList<>();
    //向文字、视频解析提供点赞数据
    QuestionAnalysisTabFragment.AnalysisListener listener = new QuestionAnalysisTabFragment.AnalysisListener() {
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
     * Like data keyed by text id and by video id, filled by requestZanData.
     */
    private HashMap<String, SubjectCollInfoBean.TextListDTO> txtZanBus = new HashMap<>();
    private HashMap<String, SubjectCollInfoBean.VideoListDTO> videoZanBus = new HashMap<>();


    /**
     * Shortcut for a new top-level question: no target discussion, parent or member.
     */
    private void postAddDiscussData(String type){
        postAddDiscussData(type,null,null,null);
    }
    /**
     * Overload for replies; fatherId is always null on this path.
     */
    private void postAddDiscussData(String type,String discussId,String memberId,String memberNickname){
        postAddDiscussData(type,discussId,null,memberId,memberNickname);
    }
    /**
     * Nothing happens unless a host listener is set. The host collects the text, and
     * getDiscussType lets it know which kind of post is being written. The entered content comes
     * back through discussClickAction.
     */
    private void postAddDiscussData(String type,String discussId,String fatherId,String memberId,String memberNickname){
        if(discussClickListener != null) {
            discussClickListener.discussClickAction(new discussBackActionListener() {
                @Override
                public void discussClickAction(String content) {
                    postAddDiscussDataMain(type, content, discussId, fatherId, memberId, memberNickname);
                }
                @Override
                public void discussDialogAction(int id) {

                }

                @Override
                public String getDiscussType() {
                    return type;
                }
            });
        }
    }

    /**
     * Reuses the host's text-input flow, but routes the entered content to an update of the
     * existing entry; the discussion type is reported as null.
     */
    private void updateDiscussContent(String discussId){
        if(discussClickListener != null) {
            discussClickListener.discussClickAction(new discussBackActionListener() {
                @Override
                public void discussClickAction(String content) {
                    updateDiscussData(discussId, content);
                }
                @Override
                public void discussDialogAction(int id) {

                }

                @Override
                public String getDiscussType() {
                    return null;
                }
            });
        }
    }

    /**
     * Builds the add request from the question, category and group context plus the post type,
     * text and targets, then sends it on a new thread. Results are observed on the main thread,
     * and one item is requested.
     */
    private void postAddDiscussDataMain(String type,String content,String discussId,String fatherId,String memberId,String memberNickname){
        DiscussAddReqDTO req = new DiscussAddReqDTO(subjectId,catlogid1,joinType,groupId,type,content,discussId,fatherId);
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onAddDzDiscussion(req)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult baseResultEntity) {
                        if(baseResultEntity.isSuccess()) {
                            ToastHelper.showToast(mContext,"发送成功");
                            // A successful post reloads the whole discussion list rather than
                            // inserting locally.
                            requestDiscussData();

                            LogUtil.e("解答问题：" + type);
                            // Only answers to a main entry (type "2") send an IM tip to the
                            // replied member, naming the current user from the cached profile.
                            if("2".equals(type)) {
                                IMHelper.getInstance().sendDiscussTipMsg(joinType, groupId,
                                        memberId, memberNickname, ACacheDataUtil.getInstance().getMemberId(), ACacheDataUtil.getInstance().getCurrentUserInfoBean().getMemberName());
                            }
                        } else {
                            ToastHelper.showToast(mContext,"发送失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastHelper.showToast(mContext,"发送失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Edit request; the list is reloaded after both success and failure so it matches the server.
     */
    private void updateDiscussData(String discussId,String content) {
        DiscussPresenter presenter = new DiscussPresenter();
        presenter.updateDzDiscussion(content,discussId, new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String result) {
                ToastHelper.showToast(mContext,"修改成功");
                requestDiscussData();
            }

            @Override
            public void onFailed(String message) {
                ToastHelper.showToast(mContext,"修改失败："+message);
                requestDiscussData();
            }
        });
    }

    /**
     * Without this listener every ask, reply, edit, delete and close action silently does nothing.
     */
    public void setDiscussClickListener(DiscussAnalysisTabFragment.discussClickListener listener) {
        this.discussClickListener = listener;
    }
    discussClickListener discussClickListener;

    /**
     * Marks the thread solved on the server. After that, the adapter handlers see solve status "1"
     * and block further actions on it.
     */
    private void updateDiscussSolveStatus(String discussId) {
        DiscussPresenter presenter = new DiscussPresenter();
        presenter.updateSolveStatus(discussId, new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String result) {
                ToastHelper.showToast(mContext,"问题已关闭");
                requestDiscussData();
            }

            @Override
            public void onFailed(String message) {
                ToastHelper.showToast(mContext,"修改失败："+message);
                requestDiscussData();
            }
        });
    }

    /**
     * Contract for the like maps: one getter for text likes and one for video likes.
     */
    public interface AnalysisListener {
        HashMap<String, SubjectCollInfoBean.TextListDTO> gettxtZanBus();

        HashMap<String, SubjectCollInfoBean.VideoListDTO> getvideoZanBus();
    }

    /**
     * Host contract: discussClickAction opens text input. discussDialogAction shows a dialog with
     * a message and a flag; this class uses flag 1 for a confirm dialog and flag 4 for the
     * edit/delete menu.
     */
    public interface discussClickListener {
        void discussClickAction(discussBackActionListener listener);
        void discussDialogAction(String content,int flag, discussBackActionListener listener);
    }

    /**
     * Callbacks from host dialogs back into this fragment: a tapped view id or confirm, the
     * entered text, and the discussion type being posted.
     */
    public interface discussBackActionListener {
        void discussDialogAction(int id);
        void discussClickAction(String content);
        String getDiscussType();
    }
}
