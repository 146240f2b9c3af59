/*
 * Shows the explanation side of one stored question: explanation text and images, exam point, a
 * star rating, the user's saved answer, an optional explanation video and an editable note.
 * onCreateView inflates the layout, then initView looks up widgets and wires the note controls.
 * loadData then reads the question from the local database by subjectId and passes it to setData,
 * and initBgColor paints the background palette last. setData reads the user's answer for the same
 * question and paper, then picks one of three answer blocks by question type. Saving a note posts
 * it to the server and, on success, writes it into the local database so a later loadData shows
 * it.
 */
package com.galtelor.onlinecourse.question.version_1.fragment.newtype;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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

import com.alibaba.fastjson.JSON;
import com.galtelor.addressbook.lveducation.base.util.StringUtil;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.db.DataBaseService;
import com.galtelor.onlinecourse.home.adapter.HomeMultipleTagAdapter;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.question.model.bean.SubjectInfoBean;
import com.galtelor.onlinecourse.question.version_1.fragment.adapter.DetailImageAdapter;
import com.galtelor.onlinecourse.question.version_1.fragment.adapter.DetailPointsAdapter;
import com.galtelor.onlinecourse.question.version_1.fragment.model.AnswerBean;
import com.galtelor.onlinecourse.question.version_1.fragment.video.BjyVideoFragment;
import com.galtelor.onlinecourse.question.version_1.fragment.video.WyVideoFragment;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.DragAbleFrameLayout;
import com.galtelor.onlinecourse.util.NormalUtils;
import com.galtelor.onlinecourse.util.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 *
 * 题目解析的fragment
 *
 */
public class QuestionAnalysisFragment extends Fragment {
    /**
     * Context used for adapters, toasts, layout sizing and the video player; changeland casts it
     * to Activity, so it must be one when that method runs.
     */
    private Context mContext;
    private View view;
    /**
     * Question key for the database lookup in loadData and for the note request; together with
     * paperId it also keys the stored answer.
     */
    private String subjectId;
    private String paperId;
    private DetailImageAdapter imageAdapter3;
    private MaxRecyclerView analysis_review;
    /**
     * Read only by initBgColor during onCreateView, so setLimitExamMode must be called before the
     * view is created for the tag backgrounds to change.
     */
    private boolean limitExamMode =false;
    private QuestionContentFragment.ContentListener cListner;
    private MaxRecyclerView type1_points_review;

    private DetailPointsAdapter pointsAdapter;
    private DragAbleFrameLayout mainFrameLayout1;
    /**
     * Holds the player created by the last play click so stop can reach it; it stays null until
     * the user presses play.
     */
    private BjyVideoFragment bjyVideoFragment;
    private WyVideoFragment videoFragment;
    private LinearLayout question_video_ll;
    private LinearLayout type_select_answer_ll;

    private TextView select_type_right_answer;
    private TextView select_type_my_answer;
    private TextView answer_use_time_txt;
    private TextView answer_right_range_txt;
    private TextView answer_easy_wrong_txt;
    private TextView select_answer_tip;


    private LinearLayout type_sub_answer_ll;
    private TextView sub_my_answer_txt;

    private LinearLayout type_fill_answer_ll;
    private TextView fill_my_answer_txt;
    private TextView fill_answer_txt;

    private RelativeLayout question_video_tag_vip;
    private RelativeLayout question_video_tag;
    private LinearLayout question_video_vip_buy_button;
    private ImageView question_video_play_button;
    /**
     * Tells setData whether the video is a member-only one and whether the user is a member; when
     * null, setData treats the video as a normal one.
     */
    private QuestionDetailNewTabFragment.vipInfoListener vipInfoListener;
    private TextView question_analysis_txt;
    private LinearLayout question_analysis_ll;

    private TextView question_point_txt;
    private ImageView point_star_1;
    private ImageView point_star_2;
    private ImageView point_star_3;
    private ImageView point_star_4;
    private ImageView point_star_5;


    private LinearLayout note_empty_ll;
    private TextView note_edit_ll;
    private TextView question_note_txt;
    private RelativeLayout save_note_ll;
    private EditText note_input_edittext;
    private LinearLayout save_note_btn_ll;
    private TextView note_size;

    /**
     * Last question read by loadData; setData takes the subject id for the answer lookup from this
     * field, which loadData sets to the same object it passes in.
     */
    private SubjectInfoBean subjectInfoBean;


    private ConstraintLayout tab_bg_1;
    private LinearLayout tab_bg_2;
    private ConstraintLayout tab_bg_3;
    private ConstraintLayout tab_bg_4;
    private ConstraintLayout tab_bg_5;
    private ConstraintLayout tab_bg_6;
    private ConstraintLayout tab_bg_7;
    private ConstraintLayout tab_bg_8;


    private RelativeLayout tag_tag_1;
    private RelativeLayout tag_tag_2;
    private RelativeLayout tag_tag_3;
    private RelativeLayout tag_tag_4;
    private RelativeLayout tag_tag_5;
    private RelativeLayout tag_tag_6;
    private RelativeLayout tag_tag_7;
    private LinearLayout big_bg;
    /**
     * Chooses one of the two palettes in initBgColor: true gives a white page with grey cards and
     * a white note box, false gives a light grey page with white cards and a grey note box.
     */
    private boolean isBgWhite = false; //是否是白色背景
    /**
     * Stored by setAnalysisMode, which also rebinds the views from the database.
     */
    private boolean isAnalysisMode =false;//是否是解析模式

    public void setLimitExamMode(boolean isLimitExam) {
        this.limitExamMode = isLimitExam;
    }

    /**
     * Stops only the player created by a play click; before any click it does nothing.
     */
    public void stop(){
        if (bjyVideoFragment!=null){
            bjyVideoFragment.stop();
        }
    }

    boolean island = false;
    /**
     * Switches the layout for landscape by hiding all eight card backgrounds and stretching the
     * video frame to nearly the whole screen, or restores the portrait size. The isAdded guard
     * skips all view work while detached, though the flag is still recorded. The card fields are
     * assigned only in initBgColor, so this must run after onCreateView.
     */
    public void changeland(boolean land){
        island = land;

        if (isAdded()){
            tab_bg_1.setVisibility(land?View.GONE:View.VISIBLE);
            tab_bg_2.setVisibility(land?View.GONE:View.VISIBLE);
            tab_bg_3.setVisibility(land?View.GONE:View.VISIBLE);
            tab_bg_4.setVisibility(land?View.GONE:View.VISIBLE);
            tab_bg_5.setVisibility(land?View.GONE:View.VISIBLE);
            tab_bg_6.setVisibility(land?View.GONE:View.VISIBLE);
            tab_bg_7.setVisibility(land?View.GONE:View.VISIBLE);
            tab_bg_8.setVisibility(land?View.GONE:View.VISIBLE);
           if (land){
               LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mainFrameLayout1.getLayoutParams();
               int width = NormalUtils.getScreenWidth((Activity) mContext);
               int height =  NormalUtils.getScreenHeight((Activity) mContext);
               // Landscape leaves a margin of 120 pixels in height and 130 in width; with a
               // reported screen of 1920 by 1080 the frame becomes 1790 wide and 960 high.
               layoutParams.height = height-120;
               layoutParams.width = width-130;
               mainFrameLayout1.setLayoutParams(layoutParams);
           }else {
               LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mainFrameLayout1.getLayoutParams();
               int width = NormalUtils.getScreenWidth((Activity) mContext);
               int height =  NormalUtils.getScreenHeight((Activity) mContext);
               // Portrait uses a fixed height of 200dp converted to pixels, and the width fills
               // the parent.
               layoutParams.height = HomeMultipleTagAdapter.dip2px(mContext,200);;
               layoutParams.width =LinearLayout.LayoutParams.MATCH_PARENT;
               mainFrameLayout1.setLayoutParams(layoutParams);
           }
        }
    }


    /**
     * Arguments are kept only in fields; mContext, subjectId and paperId have no setters, so the
     * constructor used decides them for the fragment's life.
     */
    public QuestionAnalysisFragment(Context mContext) {
        this.mContext = mContext;
    }

    public QuestionAnalysisFragment(Context mContext, String subjectId, String paperId) {
        this.mContext = mContext;
        this.subjectId = subjectId;
        this.paperId = paperId;
    }

    public QuestionAnalysisFragment(Context mContext, String subjectId, String paperId,boolean isBgWhite) {
        this.mContext = mContext;
        this.subjectId = subjectId;
        this.paperId = paperId;
        this.isBgWhite = isBgWhite;
    }

    /**
     * Leaves mContext, subjectId and paperId null, and nothing in this class assigns them later.
     */
    public QuestionAnalysisFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: initView must find the widgets before loadData binds data into them, and
        // initBgColor uses question_video_tag and note_input_edittext, which initView looked up.
        view = inflater.inflate(R.layout.question_analysis_layout,container,false);
        initView();
        loadData();
        initBgColor();
        return view;
    }

    /**
     * Looks up the card and tag containers and applies colours; this is the only place the tab_bg
     * and tag_tag fields are assigned.
     */
    private void initBgColor() {
        big_bg = view.findViewById(R.id.big_bg);
        tab_bg_2 = view.findViewById(R.id.tab_bg_2);
        tab_bg_1 =  view.findViewById(R.id.tab_bg_1);
        tab_bg_3 =  view.findViewById(R.id.tab_bg_3);
        tab_bg_4 =  view.findViewById(R.id.tab_bg_4);
        tab_bg_5 =  view.findViewById(R.id.tab_bg_5);
        tab_bg_6 =  view.findViewById(R.id.tab_bg_6);
        tab_bg_7 =  view.findViewById(R.id.tab_bg_7);
        tab_bg_8 =  view.findViewById(R.id.tab_bg_8);


        tag_tag_1 = view.findViewById(R.id.tag_tag_1);
        tag_tag_2 = view.findViewById(R.id.tag_tag_2);
        tag_tag_3 = view.findViewById(R.id.tag_tag_3);
        tag_tag_4 = view.findViewById(R.id.tag_tag_4);
        tag_tag_5 = view.findViewById(R.id.tag_tag_5);
        tag_tag_6 = view.findViewById(R.id.tag_tag_6);
        tag_tag_7 = view.findViewById(R.id.tag_tag_7);

        // Every tag, including the video tag, gets the limit-exam background when limitExamMode is
        // true and the normal one otherwise.
        tag_tag_1.setBackgroundResource(limitExamMode?R.drawable.question_tab_tag_bg_limit:R.drawable.question_tab_tag_bg);
        tag_tag_2.setBackgroundResource(limitExamMode?R.drawable.question_tab_tag_bg_limit:R.drawable.question_tab_tag_bg);
        tag_tag_3.setBackgroundResource(limitExamMode?R.drawable.question_tab_tag_bg_limit:R.drawable.question_tab_tag_bg);
        tag_tag_4.setBackgroundResource(limitExamMode?R.drawable.question_tab_tag_bg_limit:R.drawable.question_tab_tag_bg);
        tag_tag_5.setBackgroundResource(limitExamMode?R.drawable.question_tab_tag_bg_limit:R.drawable.question_tab_tag_bg);
        tag_tag_6.setBackgroundResource(limitExamMode?R.drawable.question_tab_tag_bg_limit:R.drawable.question_tab_tag_bg);
        tag_tag_7.setBackgroundResource(limitExamMode?R.drawable.question_tab_tag_bg_limit:R.drawable.question_tab_tag_bg);
        question_video_tag.setBackgroundResource(limitExamMode?R.drawable.question_tab_tag_bg_limit:R.drawable.question_tab_tag_bg);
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
            note_input_edittext.setBackgroundResource(R.drawable.question_tab_bg_white);
        }else {
            big_bg.setBackgroundColor(Color.parseColor("#F6F6F6"));
            tab_bg_2.setBackgroundResource(R.drawable.question_tab_bg_white);
            tab_bg_1.setBackgroundResource(R.drawable.question_tab_bg_white);
            tab_bg_3.setBackgroundResource(R.drawable.question_tab_bg_white);
            tab_bg_4.setBackgroundResource(R.drawable.question_tab_bg_white);
            tab_bg_5.setBackgroundResource(R.drawable.question_tab_bg_white);
            tab_bg_6.setBackgroundResource(R.drawable.question_tab_bg_white);
            tab_bg_7.setBackgroundResource(R.drawable.question_tab_bg_white);
            tab_bg_8.setBackgroundResource(R.drawable.question_tab_bg_white);
            note_input_edittext.setBackgroundResource(R.drawable.question_tab_bg_gery);
        }
        // The whole container is made visible only after all colours are set.
        big_bg.setVisibility(View.VISIBLE);
    }

    public boolean isAnalysisMode() {
        return isAnalysisMode;
    }

    /**
     * Records the mode and, when the fragment is attached, runs loadData again so every view is
     * rebound from the database.
     */
    public void setAnalysisMode(boolean analysisMode) {
            isAnalysisMode = analysisMode;
        if (isAdded()){
            loadData();
        }
    }

    //加载题目
    public void loadData(){
        Log.e("题库排查","首次获取数据库数据 题目ID为： "+subjectId);
        // Reads the question from the local database; when nothing is stored it only logs and
        // returns, leaving the widgets as they were inflated.
        subjectInfoBean = DataBaseService.getInstance().getSubjectInfoByID(subjectId);
        if (subjectInfoBean==null){
            Log.e("题库排查","开始请求获取数据 题目ID为： "+subjectId+"数据库暂无数据，开始网络获取");
                return;
        }else {
            setData(subjectInfoBean);
        }
    }

    private void initView() {
        // Both lists sit inside a scrolling page, so nested scrolling is turned off and each uses
        // a vertical LinearLayoutManager.
        analysis_review = view.findViewById(R.id.analysis_review);
        analysis_review.setLayoutManager(new LinearLayoutManager(mContext));
        analysis_review.setNestedScrollingEnabled(false);
        imageAdapter3 = new DetailImageAdapter(mContext);
        analysis_review.setAdapter(imageAdapter3);

        type1_points_review = view.findViewById(R.id.points_review);
        type1_points_review.setLayoutManager(new LinearLayoutManager(mContext));
        type1_points_review.setNestedScrollingEnabled(false);
        pointsAdapter = new DetailPointsAdapter(mContext);
        type1_points_review.setAdapter(pointsAdapter);

        mainFrameLayout1 = view.findViewById(R.id.big_frame_layout_type1);
        // The video frame stays hidden until the play button is pressed.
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

        //vip试看标签

        question_video_tag_vip = view.findViewById(R.id.question_video_tag_vip);
        question_video_tag = view.findViewById(R.id.question_video_tag);
        question_video_vip_buy_button = view.findViewById(R.id.question_video_vip_buy_button);
        question_video_play_button = view.findViewById(R.id.question_video_play_button);

        question_analysis_txt = view.findViewById(R.id.question_analysis_txt);
        question_analysis_ll = view.findViewById(R.id.question_analysis_ll);



        question_point_txt = view.findViewById(R.id.question_point_txt);
        point_star_1 = view.findViewById(R.id.point_star_1);
        point_star_2 = view.findViewById(R.id.point_star_2);
        point_star_3 = view.findViewById(R.id.point_star_3);
        point_star_4 = view.findViewById(R.id.point_star_4);
        point_star_5 = view.findViewById(R.id.point_star_5);

        note_empty_ll = view.findViewById(R.id.note_empty_ll);
        note_edit_ll = view.findViewById(R.id.note_edit_ll);

        question_note_txt = view.findViewById(R.id.question_note_txt);
        save_note_ll = view.findViewById(R.id.save_note_ll);
        note_input_edittext = view.findViewById(R.id.note_input_edittext);
        save_note_btn_ll= view.findViewById(R.id.save_note_btn_ll);
        note_size= view.findViewById(R.id.note_size);

        //录入内容的长度
        note_input_edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Recomputes the count from the full text on every change; typing a 12-character
                // note shows 12/400.
                note_size.setText((charSequence.toString()).length()+"/"+"400");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Sends whatever is in the input box, including empty text, which noteQuestion replaces by
        // a single space.
        save_note_btn_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
//              保存笔记
                noteQuestion(note_input_edittext.getText().toString());
            }
        });
//        点击编辑笔记
        note_edit_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
//                显示输入框，隐藏编辑按钮
                save_note_ll.setVisibility(View.VISIBLE);
                note_edit_ll.setVisibility(View.GONE);
            }
        });
//        点击添加笔记
        note_empty_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
//                显示输入框，隐藏空笔记提示
                save_note_ll.setVisibility(View.VISIBLE);
                note_empty_ll.setVisibility(View.GONE);
            }
        });

    }


    //    设置数据
    private void setData(SubjectInfoBean subjectInfo) {
        // The stored answer is looked up by this question and this paper, so the same question
        // inside another paper can show a different answer.
        AnswerBean myAnswer = DataBaseService.getInstance().getMyAnswerByID(subjectInfoBean.getSubjectId(),paperId);
        // A question with no stored answer yet shows as not answered, like an empty stored answer.
        if (myAnswer == null) {
            myAnswer = new AnswerBean();
        }

        question_analysis_txt.setText(subjectInfo.getAnalysisText());
//        解析图片
        List<SubjectInfoBean.ImageInfoBean> imgList = new ArrayList<>();
        List<SubjectInfoBean.ImageInfoBean> imgData = subjectInfo.getImageInfo();
        for (SubjectInfoBean.ImageInfoBean image :imgData){
            if ("3".equals(image.getImageType())){
                imgList.add(image);
            }
        }
        if (imgList.size()>0){
            analysis_review.setVisibility(View.VISIBLE);
            imageAdapter3.setData(imgList);
        }else {
            analysis_review.setVisibility(View.GONE);
        }

//        考点
        question_point_txt.setText(subjectInfo.getExamPoint());
//        频次
        showFrequency(subjectInfo.getFrequency());
//        笔记
        showNote(subjectInfo);

        // All three answer blocks are hidden first, so a rebind after setAnalysisMode leaves only
        // the block for the current type visible.
        type_select_answer_ll.setVisibility(View.GONE);
        type_sub_answer_ll.setVisibility(View.GONE);
        type_fill_answer_ll.setVisibility(View.GONE);


        String vipVideoId = subjectInfo.getBjyVideoId();
        // A video id counts as present only if it is non-null, non-empty and not the literal text
        // "null"; otherwise the whole video row is hidden.
        if (vipVideoId!=null&&!vipVideoId.equals("null")&&vipVideoId.length()>0){
//            显示解析的视频
            if (vipInfoListener!=null){
                // For a member video the member tag replaces the normal tag, and a member sees the
                // play button with no buy button while a non-member sees the buy button with no
                // play button. For a normal video the buy button is hidden and the play button
                // gets the normal image.
                question_video_tag.setVisibility(vipInfoListener.isVipVideo()?View.GONE:View.VISIBLE);
                question_video_tag_vip.setVisibility(vipInfoListener.isVipVideo()?View.VISIBLE:View.GONE);
                if (vipInfoListener.isVipVideo()){
                    question_video_play_button.setBackgroundResource(R.drawable.question_video_play_vip);
                    question_video_vip_buy_button.setVisibility(vipInfoListener.isVip()?View.GONE:View.VISIBLE);
                    question_video_play_button.setVisibility(vipInfoListener.isVip()?View.VISIBLE:View.GONE);
                }else {
                    question_video_vip_buy_button.setVisibility(View.GONE);
                    question_video_play_button.setBackgroundResource(R.drawable.question_video_play_normal);
                }
            }else {
                question_video_vip_buy_button.setVisibility(View.GONE);
                question_video_play_button.setBackgroundResource(R.drawable.question_video_play_normal);
            }

            question_video_vip_buy_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    vipInfoListener.vipBuyAction();
                }
            });

            // Replaces the placeholder row with the frame, turns off touch interception on the
            // frame, and puts a newly built player in it under the tag bigview1; each click builds
            // a new player that replaces the previous one in the frame.
            question_video_play_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String vipVideoId = subjectInfo.getBjyVideoId();
                    if (vipVideoId!=null&&!vipVideoId.equals("null")&&vipVideoId.length()>0){
                        question_video_ll.setVisibility(View.GONE);
                        mainFrameLayout1.setVisibility(View.VISIBLE);
                        mainFrameLayout1.setInterceptTouchEvent(false);
                        bjyVideoFragment = new BjyVideoFragment(mContext,subjectInfo.getBjyVideoId(),subjectInfo.getToken());
                        getChildFragmentManager().beginTransaction().replace(R.id.big_frame_layout_type1
                                , bjyVideoFragment, "bigview1").commit();
                        bjyVideoFragment.playVideo(subjectInfo.getBjyVideoId(),subjectInfo.getToken());

                    }
                }
            });

        }else {
            question_video_ll.setVisibility(View.GONE);

        }



        // Types "1" and "2" share the choice block, "3" uses the fill block and "4" the subjective
        // block; any other value leaves all three blocks hidden.
        switch (subjectInfo.getSubjectType()){
            case "1":
            case "2":
                //选择题
                type_select_answer_ll.setVisibility(View.VISIBLE);
                selectAnswerData(subjectInfo,myAnswer);
                break;
            case "3":
                //填空
                type_fill_answer_ll.setVisibility(View.VISIBLE);
                fillAnswerData(subjectInfo,myAnswer);
                break;
            case "4":
                //主观
                type_sub_answer_ll.setVisibility(View.VISIBLE);
                subAnswerData(subjectInfo,myAnswer);
                break;
        }

    }




//    选择题答案解析
    private void selectAnswerData(SubjectInfoBean subjectInfo, AnswerBean myAnswer) {
        // Shows the right answer; the user's answer, or 无 when empty; the stored time divided by
        // 1000 with a seconds unit; the right rate and the most-missed option; and an answered or
        // unanswered status based on the same empty check.
        select_type_right_answer.setText(subjectInfo.getAnswer());
        select_type_my_answer.setText(StringUtil.isEmpty(myAnswer.getAnswer())?"无":myAnswer.getAnswer());
        answer_use_time_txt.setText(String.valueOf((myAnswer.getUseTime()/1000))+"秒");
        answer_right_range_txt.setText(subjectInfo.getRightRate());
        answer_easy_wrong_txt.setText(subjectInfo.getFallibleOption());
        select_answer_tip.setText(StringUtil.isEmpty(myAnswer.getAnswer())?"未作答":"已作答");
    }

    //    主观题答案解析
    private void subAnswerData(SubjectInfoBean subjectInfo, AnswerBean myAnswer) {
        // Subjective questions show only the user's answer, with 无 when it is empty.
        sub_my_answer_txt.setText(StringUtil.isEmpty(myAnswer.getAnswer())?"无":myAnswer.getAnswer());

    }

    //    填空题答案解析
    private void fillAnswerData(SubjectInfoBean subjectInfo, AnswerBean myAnswer) {
        // Fill questions show the user's answer, or 无 when empty, next to the correct answer.
        fill_my_answer_txt.setText(StringUtil.isEmpty(myAnswer.getAnswer())?"无":myAnswer.getAnswer());
        fill_answer_txt.setText(subjectInfo.getAnswer());
    }

    //    显示频率
    private void showFrequency(int frequency) {
        // Hides all five stars, then shows star i for each i from 1 to frequency. A frequency of 3
        // shows stars 1 to 3, 0 or less shows none, and values above 5 fall to the default branch,
        // so at most five stars show.
        point_star_1.setVisibility(View.GONE);
        point_star_2.setVisibility(View.GONE);
        point_star_3.setVisibility(View.GONE);
        point_star_4.setVisibility(View.GONE);
        point_star_5.setVisibility(View.GONE);

        for (int i =1;i<=frequency;i++){
            switch (i){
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
                default:
                    break;
            }
        }
    }

    //    显示笔记
    private void showNote(SubjectInfoBean subjectInfo) {
        //笔记
        String noteStr = subjectInfo.getNote();
        // An empty note shows the add prompt; otherwise the note text and the edit button are
        // shown. The input box visibility is left unchanged here.
        if (StringUtils.isEmpty(noteStr)){
            note_empty_ll.setVisibility(View.VISIBLE);
            question_note_txt.setVisibility(View.GONE);
            note_edit_ll.setVisibility(View.GONE);

        }else {
            note_empty_ll.setVisibility(View.GONE);
            question_note_txt.setVisibility(View.VISIBLE);
            note_edit_ll.setVisibility(View.VISIBLE);
            question_note_txt.setText(noteStr);
        }
    }

    //    记录添加笔记的内容
    private void noteQuestion(String noteMsg) {

        // Builds one record with the question, the paper, an empty answer and the note, serialises
        // it to JSON and wraps it in brackets, so data is a one-element JSON array string such as
        // [{"note":"abc",...}]; key order follows the HashMap.
        Map<String, String> map = new HashMap<String, String>();
        map.put("subjectId", subjectId);
        map.put("memberAnswer", "");
        map.put("examPaperId", paperId);
        if (StringUtil.isEmpty(noteMsg)) {
            // An empty note is sent as a single space, and that space is also what gets shown and
            // stored locally on success.
            noteMsg = " ";
        }
        map.put("note", noteMsg);
        String contentStr = JSON.toJSONString(map);
        Map<String, Object> contentMap = new HashMap<String, Object>();
        contentMap.put("memberid", ACacheDataUtil.getInstance().getMemberId());
        contentMap.put("data", "[" + contentStr + "]");
        // noteMsg is reassigned above, so this final copy is what the anonymous subscriber
        // captures.
        final String finalNoteMsg = noteMsg;
        // The member id is used both as the path suffix and as a body field. The request runs on a
        // new thread, and its result is delivered on the main thread so the callbacks can touch
        // views.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP)
                .getNote("/" + ACacheDataUtil.getInstance().getMemberId(), contentMap)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requests one item, the single response of the call.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult data) {
                        // On success this closes the input, shows the saved text with the edit
                        // button, and writes the note into the local database so a later loadData
                        // shows it. On failure only a toast appears and the input stays open.
                        if (data.isSuccess()) {
                            save_note_ll.setVisibility(View.GONE);
                            note_edit_ll.setVisibility(View.VISIBLE);
                            question_note_txt.setVisibility(View.VISIBLE);
                            question_note_txt.setText(finalNoteMsg);
                            Toast.makeText(mContext, "保存成功", Toast.LENGTH_LONG).show();
                            DataBaseService.getInstance().updateSubjectNote(finalNoteMsg,subjectId);
                        } else {
                            Toast.makeText(mContext, "保存失败", Toast.LENGTH_LONG).show();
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
     * Stores the content listener passed in by the caller.
     */
    public void setcListner(QuestionContentFragment.ContentListener cListner){
        this.cListner = cListner;
    }

    /**
     * Must be set before setData runs for the member tag and buy button to be chosen, since
     * setData reads it while binding and the buy click calls it.
     */
    public void setVipInfoListener(QuestionDetailNewTabFragment.vipInfoListener listener){
        this.vipInfoListener = listener;
    }
}
