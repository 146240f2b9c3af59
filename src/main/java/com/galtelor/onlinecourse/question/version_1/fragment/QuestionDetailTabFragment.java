package com.galtelor.onlinecourse.question.version_1.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.baijiayun.videoplayer.ui.utils.Utils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.galtelor.addressbook.lveducation.base.util.StringUtil;
import com.galtelor.onlinecourse.OnlineCourseApplication;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.activity.PlayVideoActivity;
import com.galtelor.onlinecourse.db.DataBaseService;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.question.model.bean.SubjectInfoBean;
import com.galtelor.onlinecourse.question.model.bean.SubjectInfoBean.ImageInfoBean;
import com.galtelor.onlinecourse.question.model.bean.SubjectInfoBean.MaterailInfoBean;
import com.galtelor.onlinecourse.question.version_1.fragment.adapter.DetailImageAdapter;
import com.galtelor.onlinecourse.question.version_1.fragment.adapter.DetailPointsAdapter;
import com.galtelor.onlinecourse.question.version_1.fragment.adapter.DetailSelectTypeAdapter;
import com.galtelor.onlinecourse.question.version_1.fragment.adapter.QuestionAudioAdapter;
import com.galtelor.onlinecourse.question.version_1.fragment.model.AnswerBean;
import com.galtelor.onlinecourse.question.version_1.fragment.video.BjyVideoFragment;
import com.galtelor.onlinecourse.question.version_1.fragment.video.WyVideoFragment;
import com.galtelor.onlinecourse.question.widget.AudioPlayer;
import com.galtelor.onlinecourse.question.widget.DocumentFragAdapter;
import com.galtelor.onlinecourse.question.widget.FillTextView;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;
import com.galtelor.onlinecourse.result.GetCheckBean;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.DragAbleFrameLayout;
import com.galtelor.onlinecourse.vip.VipCenterActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * mContext and view are used but not declared here, so they come from BaseTabFragment, whose
 * loadData this class calls through super before doing its own work; view is only non-null after
 * onCreateView has inflated getLayout().
 */
public class QuestionDetailTabFragment extends BaseTabFragment {

    //题型 单选
    public final static int TYPE_SELECT = 1;
    //题型 多选
    public final static int TYPE_MULTISELECT = 2;
    //题型 填空
    public final static int TYPE_FILL = 3;
    //题型 主观
    public final static int TYPE_SUB = 4;

    /**
     * Exam paper id: together with the subject id it keys the stored answer in getMyAnswerByID, it
     * is sent as examPaperId when saving notes, and it is the id passed to the permission check
     * for locked content. It stays "" when the two-argument constructor is used.
     */
    private String paperId  = "";
    //题目id
    private String subjectId = "";
    //题目数据实体类
    private SubjectInfoBean subjectInfoBean;
    //记忆模式
    private boolean reciteMode = false,//显示记忆模式
            forceReciteMode = false,//强制记忆模式
            needReciteMode = false;//记忆模式父级页面是否支持该模式
    //记忆模式提交按钮
    private TextView recite_btn_type_1,recite_btn_type_2;

    /**
     * Widgets of the subjective (type 4) explanation panel. type2_content_tv mirrors the
     * subjective answer, both live while typing and when a saved answer is restored, and
     * type2_usetime_tv shows useTime in whole seconds.
     */
    private TextView type2_usetime_tv,
            type2_goal_tv, type2_content_tv, type2_diagnose_tv, type2_solution_tv,//主观题 题型二
    type2_add_note, type2_note_tv;
    /**
     * The three arrows show the collapse state of the subjective explanation sections (arrow_up_1
     * means expanded); save_button commits the typed subjective answer and triggers saveData.
     */
    private ImageView type2_content_arrow, type2_diagnose_arrow, type2_solution_arrow, type2_play_video_img, save_button;
    private RelativeLayout type2_video_LL_image;
    /**
     * Containers switched by subject type: types 1 and 2 show typeSelectLL inside type1_LL, type 3
     * shows typeFillLL inside type1_LL, and type 4 hides type1_LL and shows type2_LL instead.
     */
    private LinearLayout typeSelectLL,//选择题
            typeFillLL,//填空题
            type1_video_LL,//解析视频 选择、填空公用
            type2_video_LL,//解析视频 主观
            type1_LL, type2_LL, type1_analysis_ll, type2_solution_ll,
            type2_solution_lll;
    /**
     * For subjective questions show_answer_ll (read-only answer) and input_answer_ll (editor)
     * alternate: exchange_enter_mode opens the editor and save_button returns to the read-only
     * view.
     */
    private RelativeLayout show_answer_ll, input_answer_ll, type1_video_LL_image;
    private LinearLayout type2_content_ll, type2_diagnose_ll;
    /**
     * Note editors, visible only while a note is being edited; the matching note TextView is
     * hidden at the same time and the add-note label reads "保存笔记" until the save request succeeds.
     */
    private ScrollView type1_note_edit_ll,type2_note_edit_ll;
    private EditText type1_note_input_edittext,type2_note_input_edittext;
    /**
     * entered_answer_text is what getSubjectiveAnswer reads when saving, so a subjective answer
     * only reaches the database once it has been copied here by save_button or by restoreMyAnswer.
     */
    private TextView entered_answer_text, exchange_enter_mode, type1_note_tv, type1_add_note;

    //选择题数据
    private MaxRecyclerView selectTypeOptions,//选项列表
            selectTypeImg,//主干部分图片
            selectTypeAudio,//主干部分音频
            type1_analysis_img,//解析部分图片
            type1_analysis_audio,//解析部分音频
            type2_solution_img,//主观题解析部分图片
            type2_solution_audio;//主观题解析部分音频
    private TextView selectTypeMsg;//题目题型 + 题干
    /**
     * Holds the option list and the user's selections: getAnswer supplies the stored answer and
     * setMutliMap restores a saved one.
     */
    private DetailSelectTypeAdapter selectOptionAdapter;
    /**
     * Picture adapters: 11, 12 and 13 show stem pictures for choice, fill-in and subjective
     * questions, 31 and 32 show explanation pictures for the type 1 and type 2 panels. The stem
     * adapters are created only when null, so they survive a recreated view; the explanation
     * adapters are recreated each time their panel is initialised.
     */
    private DetailImageAdapter imageAdapterType11,
            imageAdapterType12,
            imageAdapterType13,
            imageAdapterType31,
            imageAdapterType32;
    /**
     * Audio adapters with the same numbering and lifetime rules as the picture adapters above.
     */
    private QuestionAudioAdapter AudioAdapterType11,
            AudioAdapterType12,
            AudioAdapterType13,
            AudioAdapterType31,
            AudioAdapterType32;

    //填空题数据
    private MaxRecyclerView fillTypeImg,//主干部分图片
            fillTypeAudio;//主干部分音频
    /**
     * Shows the fill-in stem with its blanks; getFillTexts returns one string per blank for saving
     * and setFillText puts a saved answer back.
     */
    private FillTextView fillTypeMsg;//题目题型 + 题干

    //主观题数据
    private MaxRecyclerView subjectiveTypeImg,//主干部分图片
            subjectiveTypeAudio;//主干部分音频
    /**
     * answer_size displays the subjective answer length as "n/400", updated on every edit.
     */
    private TextView subjectiveTypeMsg,//题目题型 + 题干
            answer_size;
    private EditText answer_input_edittext;

    //题型1 解析
    private TextView type1_analysis_tv;
    //题型1 解析视频自有数据
    private TextView type1_usetime_tv,
            type1_rate_tv,
            type1_easyerror_tv;
    /**
     * Fills the knowledge-point list of the type 1 explanation panel; its section is hidden when
     * the question has no points.
     */
    private DetailPointsAdapter pointsAdapter;
    private MaxRecyclerView type1_points_review;
    private WyVideoFragment videoFragment;
    /**
     * Created anew on every in-page play tap and placed in the video frame; onPause and
     * setUserVisibleHint(false) stop it so playback does not continue off screen.
     */
    private BjyVideoFragment bjyVideoFragment;
    /**
     * Five frequency icons: showFrequency makes the first n of them visible; type1_play_video_img
     * starts the type 1 analysis video.
     */
    private ImageView frequency1, frequency2, frequency3, frequency4, frequency5, type1_play_video_img;

    //展示模式
    private int showType = 0;
    /**
     * Explanation panels: loadData hides both first and then shows the one for the current type
     * only when a state listener exists and the exam limit applies.
     */
    private RelativeLayout type1DescriptionLl,type2DescriptionLl;//答案界面

    //视频全屏切换用的布局参数
    private RelativeLayout.LayoutParams bigParamsH_type1,//竖屏 选择、填空题视频
            bigParamsH_type2,//竖屏 主观题视频
            bigParamsV,//横屏全屏
            ToolParmasH,
            ToolParmasV;
    /**
     * Time tracking in milliseconds. saveData adds outTime − enterTime to useTime and then moves
     * enterTime forward, so repeated saves do not count the same span twice: enter at 10 000, save
     * at 25 000 gives useTime 15 000; save again at 30 000 adds 5 000 for 20 000, displayed as
     * "20秒".
     */
    private long enterTime = 0,//进入页面时间
            outTime = 0,//离开页面时间
            useTime = 0;//累计用时

    //主观题录入的答案
    private String enteredAnswer = "";

    /**
     * Frames that host the in-page video player, one per layout family; they are hidden at the
     * start of each description setup and shown when playback starts.
     */
    private DragAbleFrameLayout mainFrameLayout1,mainFrameLayout2;
    /**
     * Host callbacks. When null, the exam limit counts as off, option taps never advance to the
     * next question and the explanation panel stays hidden.
     */
    private iStateListener stateListener;
    /**
     * Decides whether the analysis video and text are shown behind a membership lock; when null,
     * both are treated as unlocked.
     */
    private iVipStateListener vipListener;
    //背提模式是否有触发过
    private boolean havePush = false;
    /**
     * Pager and tabs listing the question's reading materials, one DocumentFragment per material.
     */
    private ViewPager mViewPager;
    private TabLayout mTabLayout;
    private DocumentFragAdapter mAdapter;

    /**
     * Builds the page for a question within an exam paper. When the system recreates a fragment it
     * uses the no-argument constructor, so these values exist only on the instance built by the
     * host.
     */
    public QuestionDetailTabFragment(Context mContext, String paperId, String subjectId, iStateListener stateListener) {
        this.paperId = paperId;
        this.mContext = mContext;
        this.subjectId = subjectId;
        this.stateListener = stateListener;
    }

    /**
     * Builds the page without a paper or state listener: paperId stays "", the exam limit is
     * treated as off and the explanation panel never shows.
     */
    public QuestionDetailTabFragment(Context mContext, String subjectId) {
        this.mContext = mContext;
        this.subjectId = subjectId;
    }

    /**
     * Leaves mContext, subjectId and the listeners unset; onCreateView uses mContext while
     * creating adapters, so it must be filled in before the view is built.
     */
    public QuestionDetailTabFragment() {

    }

    /**
     * Stored only; it takes effect the next time loadData or an option tap recomputes reciteMode,
     * where false here turns recite mode off unless it is forced.
     */
    public void setNeedreciteMode(boolean needReciteMode){
        this.needReciteMode = needReciteMode;
    }
    /**
     * Returns the value last computed by loadData, loadDataForRequest or an option tap, not a
     * fresh read of the cached setting.
     */
    public boolean isReciteMode(){
        return reciteMode;
    }

    /**
     * When true, recite mode is switched on regardless of the cached setting and of
     * needReciteMode, at the next recomputation.
     */
    public void setForceReciteMode(boolean forceReciteMode){
        this.forceReciteMode = forceReciteMode;
    }
    /**
     * Re-renders the page through loadData, which recomputes reciteMode from the cache and the two
     * flags.
     */
    public void setReciteMode(boolean reciteMode){
        loadData();
    }
    public void setStateListener(iStateListener stateListener){
        this.stateListener = stateListener;
    }
    public void setVipListener(iVipStateListener vipListener){
        this.vipListener = vipListener;
    }
    /**
     * Reacts to orientation changes passed on by the host. It returns early until the question is
     * loaded because both layout methods switch on its subject type.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (subjectInfoBean == null) {
            return;
        }
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {//横向
            horizontalShowVideo();
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {//竖向
            verticalShowVideo();
        }
    }

    /**
     * Switches the video frame of the current layout family to full-screen landscape: full size,
     * raised with Z 2 above the rest, dragging off, and the documents, content, top and bottom
     * sections hidden so only the video remains. Subject types outside "1" to "4" leave the layout
     * unchanged.
     */
    private void horizontalShowVideo(){
        switch (subjectInfoBean.getSubjectType()) {
            case "1":
            case "2":
            case "3":
                mainFrameLayout1.setLayoutParams(bigParamsV);
                mainFrameLayout1.setZ(2f);
                mainFrameLayout1.setMoveAble(false);//关闭移动
                view.findViewById(R.id.document_ll).setVisibility(View.GONE);
                view.findViewById(R.id.content_type1).setVisibility(View.GONE);
                view.findViewById(R.id.type1_top_ll).setVisibility(View.GONE);
                view.findViewById(R.id.type1_bottom_ll).setVisibility(View.GONE);
                break;
            case "4":
                mainFrameLayout2.setLayoutParams(bigParamsV);
                mainFrameLayout2.setZ(2f);
                mainFrameLayout2.setMoveAble(false);//关闭移动
                view.findViewById(R.id.document_ll).setVisibility(View.GONE);
                view.findViewById(R.id.content_type2).setVisibility(View.GONE);
                view.findViewById(R.id.type2_top_ll).setVisibility(View.GONE);
                view.findViewById(R.id.type2_bottom_ll).setVisibility(View.GONE);
                break;
        }

    }
    /**
     * Restores the 200 dp portrait strip for the video and re-shows the sections hidden for
     * landscape. Materials are then re-applied, and the document area is hidden again when the
     * question has none, so a question with 0 materials ends with document_ll GONE even though the
     * switch set it VISIBLE.
     */
    private void verticalShowVideo(){
        switch (subjectInfoBean.getSubjectType()) {
            case "1":
            case "2":
            case "3":
                mainFrameLayout1.setLayoutParams(bigParamsH_type1);
                mainFrameLayout1.setZ(2f);
                mainFrameLayout1.setMoveAble(false);//关闭移动
                view.findViewById(R.id.document_ll).setVisibility(View.VISIBLE);
                view.findViewById(R.id.content_type1).setVisibility(View.VISIBLE);
                view.findViewById(R.id.type1_top_ll).setVisibility(View.VISIBLE);
                view.findViewById(R.id.type1_bottom_ll).setVisibility(View.VISIBLE);
                break;
            case "4":
                mainFrameLayout2.setLayoutParams(bigParamsH_type2);
                mainFrameLayout2.setZ(2f);
                mainFrameLayout2.setMoveAble(false);//关闭移动
                view.findViewById(R.id.document_ll).setVisibility(View.VISIBLE);
                view.findViewById(R.id.content_type2).setVisibility(View.VISIBLE);
                view.findViewById(R.id.type2_top_ll).setVisibility(View.VISIBLE);
                view.findViewById(R.id.type2_bottom_ll).setVisibility(View.VISIBLE);
                break;
        }

        // setDocumentData posts its work to the UI thread, so it runs after this method returns;
        // both build their list from the same materials and so reach the same visibility for
        // document_ll.
        setDocumentData(subjectInfoBean);
        // getMaterailInfo() is iterated directly, so the question must carry a non-null materials
        // list here.
        List<MaterailInfoBean> materailInfo = subjectInfoBean.getMaterailInfo();
        List<Fragment> list = new ArrayList<>();
        for (MaterailInfoBean materailInfoBean : materailInfo) {
            list.add(new DocumentFragment(mContext,materailInfoBean));
        }
        if (list.size()==0){
            view.findViewById(R.id.document_ll).setVisibility(View.GONE);
        }else {
            view.findViewById(R.id.document_ll).setVisibility(View.VISIBLE);
        }
    }
    /**
     * The order matters: views and adapters must be bound before initReciteModeView and loadData
     * touch them, and loadData decides the final visibility of the recite buttons, overriding the
     * defaults set just before it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(getLayout(), container, false);
        initView();
        initReciteModeView();
        loadData();
        initLayoutParams();
        return view;
    }

    /**
     * Binds the two recite-mode submit buttons, one per layout family. A tap sets havePush, saves
     * the answer with that flag and reloads; the reload reads havePush back as "true", promotes
     * the local exam limit, and so reveals the explanation panel when a state listener exists.
     */
    private void initReciteModeView(){
        recite_btn_type_1 = view.findViewById(R.id.recite_btn_type_1);
        recite_btn_type_2 = view.findViewById(R.id.recite_btn_type_2);
        // reciteMode still holds its default here because loadData has not run yet, so both
        // buttons start hidden and loadData shows them if needed.
        recite_btn_type_1.setVisibility(reciteMode?View.VISIBLE:View.GONE);
        recite_btn_type_2.setVisibility(reciteMode?View.VISIBLE:View.GONE);
        recite_btn_type_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps when recite mode is off, since the buttons may stay visible from an
                // earlier render.
                if (!reciteMode){
                    return;
                }
                havePush = true;
                saveData();
                loadData();
                recite_btn_type_1.setVisibility(View.GONE);
            }
        });
        recite_btn_type_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!reciteMode){
                    return;
                }
                havePush = true;
                saveData();
                loadData();
                recite_btn_type_2.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Binds the document tabs, then the choice/fill layout, then the subjective layout;
     * initType2View depends on widgets bound inside its own description step.
     */
    private void initView(){
        initDocumentLl();
        initType1View();
        initType2View();
    }

    private void initType1View(){
        type1_LL = view.findViewById(R.id.type1_LL);
        initSelectTypeView();
        initFillTypeView();
        initType1DescriptionLl();
    }

    /**
     * Binds the choice-question stem and options. Nested scrolling is off on each list so the
     * outer ScrollView scrolls the whole page.
     */
    private void initSelectTypeView(){
        typeSelectLL = view.findViewById(R.id.question_type_select);
        selectTypeMsg = view.findViewById(R.id.select_type_txt);
        selectTypeImg = view.findViewById(R.id.select_type_img);
        selectTypeAudio = view.findViewById(R.id.select_type_audio);
        selectTypeOptions = view.findViewById(R.id.select_type_options);
        selectTypeOptions.setLayoutManager(new LinearLayoutManager(mContext));
        //避免与外层ScrollView滑动冲突
        selectTypeOptions.setNestedScrollingEnabled(false);
        selectOptionAdapter = new DetailSelectTypeAdapter(mContext);
        selectTypeOptions.setAdapter(selectOptionAdapter);

        selectTypeImg.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        selectTypeImg.setNestedScrollingEnabled(false);
        // Created only once; a recreated view reuses the existing adapter and the data it already
        // holds.
        if(imageAdapterType11 ==null) {
            imageAdapterType11 = new DetailImageAdapter(mContext);
        }
        selectTypeImg.setAdapter(imageAdapterType11);

        selectTypeAudio.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        selectTypeAudio.setNestedScrollingEnabled(false);
        if (AudioAdapterType11 ==null){
            AudioAdapterType11 = new QuestionAudioAdapter(mContext);
        }
        selectTypeAudio.setAdapter(AudioAdapterType11);
    }

    /**
     * Binds the fill-in stem and its picture and audio lists; the adapters follow the same
     * create-once rule as the choice layout.
     */
    private void initFillTypeView(){
        typeFillLL = view.findViewById(R.id.question_type_fill);
        fillTypeMsg = view.findViewById(R.id.fill_type_txt);
        fillTypeMsg.displayUnderline(true);
        fillTypeImg = view.findViewById(R.id.fill_type_img);
        fillTypeImg.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        fillTypeImg.setNestedScrollingEnabled(false);
        if (imageAdapterType12 ==null) {
            imageAdapterType12 = new DetailImageAdapter(mContext);
        }
        fillTypeImg.setAdapter(imageAdapterType12);

        fillTypeAudio = view.findViewById(R.id.fill_type_audio);
        fillTypeAudio.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        fillTypeAudio.setNestedScrollingEnabled(false);
        if (AudioAdapterType12 ==null) {
            AudioAdapterType12 = new QuestionAudioAdapter(mContext);
        }
        fillTypeAudio.setAdapter(AudioAdapterType12);
    }

    /**
     * Binds the explanation panel shared by types 1 to 3: stats, analysis text with pictures and
     * audio, knowledge points, frequency icons, notes and the analysis video. The note widgets use
     * the ids note_edit_ll and note_input_edittext.
     */
    private void initType1DescriptionLl(){
        type1DescriptionLl = view.findViewById(R.id.type1_descriptionLl);
        type1_usetime_tv = view.findViewById(R.id.type1_usetime_tv);
        type1_rate_tv = view.findViewById(R.id.type1_rate_tv);
        type1_easyerror_tv = view.findViewById(R.id.type1_easyerror_tv);
        type1_analysis_ll = view.findViewById(R.id.type1_analysis_ll);
        type1_analysis_tv = view.findViewById(R.id.type1_analysis_tv);
        type1_analysis_img = view.findViewById(R.id.type1_analysis_img);
        type1_analysis_img.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        type1_analysis_img.setNestedScrollingEnabled(false);
        // Recreated on every call, unlike the stem adapters, so any earlier explanation media list
        // is replaced.
        imageAdapterType31 = new DetailImageAdapter(mContext);
        type1_analysis_img.setAdapter(imageAdapterType31);

        type1_analysis_audio = view.findViewById(R.id.type1_analysis_audio);
        type1_analysis_audio.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        type1_analysis_audio.setNestedScrollingEnabled(false);
        AudioAdapterType31 = new QuestionAudioAdapter(mContext);
        type1_analysis_audio.setAdapter(AudioAdapterType31);
        type1_points_review = view.findViewById(R.id.type1_points_review);
        type1_points_review.setLayoutManager(new LinearLayoutManager(mContext));
        type1_points_review.setNestedScrollingEnabled(false);
        pointsAdapter = new DetailPointsAdapter(mContext);
        type1_points_review.setAdapter(pointsAdapter);
        frequency1 = view.findViewById(R.id.frequency1);
        frequency2 = view.findViewById(R.id.frequency2);
        frequency3 = view.findViewById(R.id.frequency3);
        frequency4 = view.findViewById(R.id.frequency4);
        frequency5 = view.findViewById(R.id.frequency5);
        type1_add_note = view.findViewById(R.id.type1_add_note);
        type1_note_tv = view.findViewById(R.id.type1_note_tv);
        type1_note_edit_ll = view.findViewById(R.id.note_edit_ll);
        type1_note_input_edittext = view.findViewById(R.id.note_input_edittext);

        type1_video_LL = view.findViewById(R.id.type1_video_LL);
        type1_play_video_img = view.findViewById(R.id.type1_play_video_img);
        type1_video_LL_image = view.findViewById(R.id.type1_video_LL_image);
        mainFrameLayout1 = view.findViewById(R.id.big_frame_layout_type1);
    }

    /**
     * initInputAction must run after initType2DescriptionLl because it writes to type2_usetime_tv
     * and type2_content_tv, which are bound there.
     */
    private void initType2View(){
        type2_LL = view.findViewById(R.id.type2_LL);
        initSubjectTypeView();
        initType2DescriptionLl();
        initInputAction();
    }

    /**
     * Binds the subjective stem, its media lists and both answer areas, with adapters created only
     * when null.
     */
    private void initSubjectTypeView(){
        subjectiveTypeMsg = view.findViewById(R.id.subjective_type_txt);
        subjectiveTypeImg = view.findViewById(R.id.subjective_type_img);
        show_answer_ll = view.findViewById(R.id.show_answer_ll);
        input_answer_ll = view.findViewById(R.id.input_answer_ll);
        entered_answer_text = view.findViewById(R.id.entered_answer_text);
        exchange_enter_mode = view.findViewById(R.id.exchange_enter_mode);
        answer_size = view.findViewById(R.id.answer_size);
        save_button = view.findViewById(R.id.save_button);
        answer_input_edittext = view.findViewById(R.id.answer_input_edittext);

        subjectiveTypeImg.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        subjectiveTypeImg.setNestedScrollingEnabled(false);
        if (imageAdapterType13 ==null) {
            imageAdapterType13 = new DetailImageAdapter(mContext);
        }
        subjectiveTypeImg.setAdapter(imageAdapterType13);

        subjectiveTypeAudio = view.findViewById(R.id.subjective_type_audio);
        subjectiveTypeAudio.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        subjectiveTypeAudio.setNestedScrollingEnabled(false);
        if (AudioAdapterType13 ==null) {
            AudioAdapterType13 = new QuestionAudioAdapter(mContext);
        }
        subjectiveTypeAudio.setAdapter(AudioAdapterType13);
    }

    /**
     * Shows any time and answer already held in the fields, then wires the editor. useTime is
     * shown in whole seconds, so 65 400 ms appears as "65秒".
     */
    private void initInputAction(){
        if (useTime!=0){
            type2_usetime_tv.setText(useTime/1000+"秒");
        }
        if (enteredAnswer!=null||enteredAnswer.length()>0){
            entered_answer_text.setText(enteredAnswer);
            type2_content_tv.setText(enteredAnswer);
        }
        // Opens the editor pre-filled with the current answer and hides the read-only view.
        exchange_enter_mode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                input_answer_ll.setVisibility(View.VISIBLE);
                show_answer_ll.setVisibility(View.GONE);
                if (enteredAnswer!=null||enteredAnswer.length()>0) {
                    answer_input_edittext.setText(enteredAnswer);
                }
            }
        });
        // Returns to the read-only view and copies enteredAnswer into entered_answer_text before
        // saveData, because getSubjectiveAnswer reads that TextView; reversing the two steps would
        // save the old text.
        save_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                input_answer_ll.setVisibility(View.GONE);
                show_answer_ll.setVisibility(View.VISIBLE);
                entered_answer_text.setText(enteredAnswer);
                saveData();
            }
        });
        // Keeps enteredAnswer and the explanation panel's answer text current while typing.
        answer_input_edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter uses the raw length, spaces included, so "  ab " shows "5/400" while
                // the stored answer is the trimmed "ab".
                answer_size.setText(s.toString().length()+"/400");
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The explanation panel's answer text follows the trimmed input as it changes, not
                // only after saving.
                type2_content_tv.setText(s.toString().trim());
                enteredAnswer = s.toString().trim();
                answer_size.setText(s.toString().length()+"/400");
            }
        });
    }

    /**
     * Binds the subjective explanation panel: use time, score, the three collapsible sections, the
     * solution media lists, notes and the analysis video.
     */
    private void initType2DescriptionLl(){
        type2DescriptionLl = view.findViewById(R.id.type2_descriptionLl);
        type2_usetime_tv = view.findViewById(R.id.type2_usetime_tv);
        type2_goal_tv = view.findViewById(R.id.type2_goal_tv);
        type2_content_ll = view.findViewById(R.id.type2_content_ll);
        type2_diagnose_ll = view.findViewById(R.id.type2_diagnose_ll);
        type2_solution_ll = view.findViewById(R.id.type2_solution_ll);
        type2_content_arrow = view.findViewById(R.id.type2_content_arrow);
        type2_diagnose_arrow = view.findViewById(R.id.type2_diagnose_arrow);
        type2_solution_arrow = view.findViewById(R.id.type2_solution_arrow);
        type2_content_tv = view.findViewById(R.id.type2_content_tv);
        type2_diagnose_tv = view.findViewById(R.id.type2_diagnose_tv);
        type2_solution_tv = view.findViewById(R.id.type2_solution_tv);
        type2_solution_lll = view.findViewById(R.id.type2_solution_lll);
        type2_solution_img = view.findViewById(R.id.type2_solution_img);
        type2_solution_img.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        type2_solution_img.setNestedScrollingEnabled(false);
        imageAdapterType32 = new DetailImageAdapter(mContext);
        type2_solution_img.setAdapter(imageAdapterType32);

        type2_solution_audio = view.findViewById(R.id.type2_solution_audio);
        type2_solution_audio.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        type2_solution_audio.setNestedScrollingEnabled(false);
        AudioAdapterType32 = new QuestionAudioAdapter(mContext);
        type2_solution_audio.setAdapter(AudioAdapterType32);

        type2_add_note = view.findViewById(R.id.type2_add_note);
        type2_note_tv = view.findViewById(R.id.type2_note_tv);
        type2_note_edit_ll = view.findViewById(R.id.type2_note_edit_ll);
        type2_note_input_edittext = view.findViewById(R.id.type2_note_input_edittext);
        type2_video_LL = view.findViewById(R.id.type2_video_LL);
        type2_play_video_img = view.findViewById(R.id.type2_play_video_img);
        type2_video_LL_image = view.findViewById(R.id.type2_video_LL_image);
        mainFrameLayout2 = view.findViewById(R.id.big_frame_layout_type2);
    }

    /**
     * The pager adapter uses the child fragment manager, so the material pages belong to this
     * fragment and follow its lifecycle.
     */
    private void initDocumentLl(){
        mViewPager = view.findViewById(R.id.detail_viewpager);
        mTabLayout = view.findViewById(R.id.tablayout);
        mAdapter = new DocumentFragAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    /**
     * Posts to the UI thread through the Activity, so mContext must be an Activity. One
     * DocumentFragment is built per material; with none, the document area and the mid_line
     * divider are hidden, otherwise the list is handed to the pager adapter.
     */
    private void setDocumentData(SubjectInfoBean bean){
        ((Activity)mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                List<MaterailInfoBean> documentNames = bean.getMaterailInfo();
                List<Fragment>fragmentList = new ArrayList<>();
                for (MaterailInfoBean strings : documentNames) {
                    fragmentList.add(new DocumentFragment(mContext,strings));
                }
                if (fragmentList.size()==0){
                    view.findViewById(R.id.document_ll).setVisibility(View.GONE);
                    view.findViewById(R.id.mid_line).setVisibility(View.GONE);
                }else {
                    view.findViewById(R.id.document_ll).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.mid_line).setVisibility(View.VISIBLE);
                    mAdapter.setmFragments(fragmentList);
                }
            }
        });
    }

    /**
     设置选择题题型数据
     */
    private void setSelectTypeData(SubjectInfoBean bean) {
        ((Activity)mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Shows the choice layout only for types 1 and 2; any other type just hides
                // typeSelectLL and returns, leaving the rest to the setter for that type.
                if (bean.getSubjectType().equals(TYPE_SELECT+"")||
                        bean.getSubjectType().equals(TYPE_MULTISELECT+"")) {
                    type1_LL.setVisibility(View.VISIBLE);
                    type2_LL.setVisibility(View.GONE);
                    typeSelectLL.setVisibility(View.VISIBLE);
                    typeFillLL.setVisibility(View.GONE);
                }else {
                    typeSelectLL.setVisibility(View.GONE);
                    return;
                }
                // getResources() needs the fragment to be attached, so the coloured title is
                // skipped while it is not added.
                if (isAdded()){
                    // The title is lessonType followed by the question with only the lessonType
                    // prefix in blue: a 4-character lessonType colours indices 0 to 3 and the
                    // question text after it keeps the default colour.
                    SpannableString ss = new SpannableString((bean.getLessonType() + bean.getQuestion()));
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.bg_blue));
                    ss.setSpan(colorSpan, 0, bean.getLessonType().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    selectTypeMsg.setText(ss);
                }
                selectTypeImg = view.findViewById(R.id.select_type_img);

                // The correct answer is a comma-separated list, so "A,C" becomes ["A", "C"] for
                // the adapter's right-answer set.
                selectOptionAdapter.setData(bean.getOptions());
                selectOptionAdapter.setRightMap(Arrays.asList(bean.getAnswer().split(",")));
                // Type 1 switches the adapter to single selection and type 2 to multiple
                // selection.
                if (bean.getSubjectType().equals(TYPE_SELECT+"")){
                    selectOptionAdapter.isSingleSelectType(true);
                }else if (bean.getSubjectType().equals(TYPE_MULTISELECT+"")){
                    selectOptionAdapter.isSingleSelectType(false);
                }
                selectOptionAdapter.setClickListener(new DetailSelectTypeAdapter.ClickListener() {
                    // This decides whether an option click is accepted. Clicks are refused once a
                    // recite-mode answer is submitted, and always refused in exam mode. Recite
                    // mode is recomputed here from the cache, the parent's support and the force flag.
                    @Override
                    public boolean clockAble() {
                        // Recomputes recite mode the same way loadData does: cached question_mode
                        // "0" turns it on, an unsupported parent turns it off and the force flag
                        // turns it back on.
                        String questionMode = ACacheDataUtil.getInstance().getStringData("question_mode");
                        reciteMode = "0".equals(questionMode);//记忆模式
                        if (!needReciteMode){
                            reciteMode = false;//如果父级不支持记忆模式，直接置为false
                        }
                        if (forceReciteMode){
                            reciteMode = true;
                        }
                        // Once a recite-mode answer has been submitted, the options are frozen.
                        if (reciteMode){//记忆模式下已经提交过，则不允许再选
                            if (havePush){
                                return false;
                            }
                        }
                        // The exam limit freezes options whatever the recite state.
                        if (stateListener != null && stateListener.limitExamMode()) {//考试模式不可选
                            return false;
                        }
                        return true;
                    }
                    // Returns false on every path. In recite mode outside the exam limit it
                    // submits exactly like the recite button; without recite mode it asks the host
                    // to move to the next question; under the exam limit it does nothing.
                    @Override
                    public boolean checkScrollNext() {
                        if (stateListener == null || !stateListener.limitExamMode()) {
                            if (reciteMode){
                                havePush = true;
                                saveData();
                                loadData();
                                // Only the type 1 button is hidden because choice questions use
                                // the type 1 layout.
                                recite_btn_type_1.setVisibility(View.GONE);
                                return false;
                            }
                            //没有记忆模式，直接执行下移功能
                            if (stateListener != null) {
                                stateListener.scrollToNext();
                            }
                        }
                        return false;
                    }

                    // Returns false unconditionally.
                    @Override
                    public boolean saveAction() {
                        return false;
                    }
                });

                // Stem media: image type "1" goes to the picture list and type "4" to the audio
                // list; other types are left out of the stem.
                List<ImageInfoBean>type1PicList = new ArrayList<>();
                List<ImageInfoBean>audioList = new ArrayList<>();

                // getImageInfo() is iterated directly, so the bean must carry a non-null list.
                for (ImageInfoBean item : bean.getImageInfo()) {
                    if ("1".equals(item.getImageType())) {
                        type1PicList.add(item);
                    }else if ("4".equals(item.getImageType())) {
                        audioList.add(item);
                    }
                }
                if (imageAdapterType11 ==null) {
                    imageAdapterType11 = new DetailImageAdapter(mContext);
                }
                imageAdapterType11.setData(type1PicList);
                if (AudioAdapterType11 ==null) {
                    AudioAdapterType11 = new QuestionAudioAdapter(mContext);
                }
                AudioAdapterType11.setData(audioList);
            }
        });
    }

    /**
     设置填空题数据
     */
    private void setFillTypeData(SubjectInfoBean bean) {
        ((Activity)mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Shows the fill-in layout only for type 3 and hides it otherwise, mirroring the
                // choice setter.
                if (bean.getSubjectType().equals(TYPE_FILL+"")) {
                    type1_LL.setVisibility(View.VISIBLE);
                    type2_LL.setVisibility(View.GONE);
                    typeFillLL.setVisibility(View.VISIBLE);
                    typeSelectLL.setVisibility(View.GONE);
                }else {
                    typeFillLL.setVisibility(View.GONE);
                    return;
                }
                // The lessonType is set as the title and the question text separately on the fill
                // view.
                fillTypeMsg.setTitleText(bean.getLessonType());
                fillTypeMsg.setText(bean.getQuestion());
                // Pressing enter in a blank calls saveData, which collects every blank through
                // getFillAnswer.
                fillTypeMsg.setListeren(new FillTextView.MyListener() {
                    //回车保存
                    @Override
                    public void enter(String s) {
                        saveData();
                    }
                });

                List<ImageInfoBean>type1PicList = new ArrayList<>();
                List<ImageInfoBean>audioList = new ArrayList<>();

                for (ImageInfoBean item : bean.getImageInfo()) {
                    if ("1".equals(item.getImageType())) {
                        type1PicList.add(item);
                    }else if ("4".equals(item.getImageType())) {
                        audioList.add(item);
                    }
                }
                if (imageAdapterType12 ==null) {
                    imageAdapterType12 = new DetailImageAdapter(mContext);
                }
                imageAdapterType12.setData(type1PicList);
                if (AudioAdapterType12 ==null) {
                    AudioAdapterType12 = new QuestionAudioAdapter(mContext);
                }
                AudioAdapterType12.setData(audioList);
            }
        });
    }

    /**
     设置主观题数据
     */
    private void setSubjectiveData(SubjectInfoBean bean) {
        ((Activity)mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Type 4 hides the type 1 layout entirely and shows the subjective one; other
                // types hide type2_LL and return.
                if (bean.getSubjectType().equals(TYPE_SUB+"")) {
                    type1_LL.setVisibility(View.GONE);
                    type2_LL.setVisibility(View.VISIBLE);
                }else {
                    type2_LL.setVisibility(View.GONE);
                    return;
                }
                subjectiveTypeImg = view.findViewById(R.id.subjective_type_img);

                // Same attached-only guard and blue lessonType prefix as the choice title.
                if (isAdded()){
                    SpannableString ss = new SpannableString((bean.getLessonType() + bean.getQuestion()));
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.bg_blue));
                    ss.setSpan(colorSpan, 0, bean.getLessonType().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    subjectiveTypeMsg.setText(ss);
                }
                // Same split of stem media as the other setters: "1" for pictures and "4" for
                // audio.
                List<ImageInfoBean>type1PicList = new ArrayList<>();
                List<ImageInfoBean>audioList = new ArrayList<>();

                for (ImageInfoBean item : bean.getImageInfo()) {
                    if ("1".equals(item.getImageType())) {
                        type1PicList.add(item);
                    }else if ("4".equals(item.getImageType())) {
                        audioList.add(item);
                    }
                }
                if (imageAdapterType13 ==null) {
                    imageAdapterType13 = new DetailImageAdapter(mContext);
                }
                imageAdapterType13.setData(type1PicList);
                if (AudioAdapterType13 ==null) {
                    AudioAdapterType13 = new QuestionAudioAdapter(mContext);
                }
                AudioAdapterType13.setData(audioList);
            }
        });
    }

    /**
     * Fills the type 1 to 3 explanation panel. The video frame starts hidden so each render begins
     * with the thumbnail, and the use time shown is the value useTime holds at render time.
     */
    private void setType1Description(SubjectInfoBean bean) {
        mainFrameLayout1.setVisibility(View.GONE);
        type1_usetime_tv.setText(useTime/1000 + "秒");

        // Correct rate and the easy-error option are shown as stored on the question.
        type1_rate_tv.setText(bean.getCorrectRate());
        type1_easyerror_tv.setText(bean.getFallibleOption());

        type1_analysis_tv.setText(bean.getAnalysisText());
        // The analysis section hides only when the text is empty and the question has no media at
        // all, stem media included; a question with only stem pictures still shows the section.
        if ((bean.getAnalysisText()==null||bean.getAnalysisText().length()==0)&&
                (bean.getImageInfo()==null||bean.getImageInfo().size()==0)){
            view.findViewById(R.id.jiexi_1_ll).setVisibility(View.GONE);
        }else {
            view.findViewById(R.id.jiexi_1_ll).setVisibility(View.VISIBLE);
            // Text lock: no listener or VipTxtState() false shows the analysis text, otherwise a
            // lock layer replaces it and a tap opens the unlock dialog for panel 1.
            if (vipListener==null||!vipListener.VipTxtState()){
                view.findViewById(R.id.jiexi_1_txt_ll).setVisibility(View.VISIBLE);
                view.findViewById(R.id.jiexi_1_txt_vip_ll).setVisibility(View.GONE);
            }else {
                view.findViewById(R.id.jiexi_1_txt_ll).setVisibility(View.GONE);
                view.findViewById(R.id.jiexi_1_txt_vip_ll).setVisibility(View.VISIBLE);
                view.findViewById(R.id.jiexi_1_txt_vip_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        noticeDialogForTxt(1);
                    }
                });
            }
        }
        // Frequency 0 hides the frequency row; any other value goes to showFrequency.
        if (bean.getFrequency()==0){
            view.findViewById(R.id.kaoping_1_11).setVisibility(View.GONE);
        }else {
            showFrequency(bean.getFrequency());
        }
        // The knowledge-point section hides for a null or empty list.
        if (bean.getPoints()==null||bean.getPoints().size()==0){
            view.findViewById(R.id.kaodian_1_ll).setVisibility(View.GONE);
        }else {
            pointsAdapter.setData(bean.getPoints());
        }
        type1_note_tv.setText(bean.getNote());
        // The first tap switches to editing with the current note and relabels the button "保存笔记";
        // a tap while editing (note text hidden) sends the note through noteQuestion.
        type1_add_note.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type1_note_tv.getVisibility()==View.VISIBLE){
                    type1_note_edit_ll.setVisibility(View.VISIBLE);
                    type1_note_tv.setVisibility(View.GONE);
                    type1_note_input_edittext.setText(bean.getNote());
                    type1_add_note.setText("保存笔记");
                }else {
                    noteQuestion(bean);
                }
            }
        });

        // Explanation media: image type "3" goes to pictures and "6" to audio.
        List<ImageInfoBean>type1PicList = new ArrayList<>();
        List<ImageInfoBean>audioList = new ArrayList<>();

        for (ImageInfoBean item : bean.getImageInfo()) {
            if ("3".equals(item.getImageType())) {
                type1PicList.add(item);
            }else if ("6".equals(item.getImageType())) {
                audioList.add(item);
            }
        }
        if (imageAdapterType31 ==null) {
            imageAdapterType31 = new DetailImageAdapter(mContext);
        }
        imageAdapterType31.setData(type1PicList);
        if (AudioAdapterType31 ==null) {
            AudioAdapterType31 = new QuestionAudioAdapter(mContext);
        }
        AudioAdapterType31.setData(audioList);
        // The video row shows only for a non-empty analysis video, with the lock overlay when the
        // listener reports the video as locked.
        if (bean.getAnalysisVideo()!=null&&bean.getAnalysisVideo().length()>0) {
            type1_video_LL.setVisibility(View.VISIBLE);
            if (vipListener!=null&&vipListener.VipVideoState()){
                view.findViewById(R.id.type1_vip_video_ll).setVisibility(View.VISIBLE);
            }else {
                view.findViewById(R.id.type1_vip_video_ll).setVisibility(View.GONE);
            }
        }else {
            type1_video_LL.setVisibility(View.GONE);
        }
        // A locked video opens the permission dialog, which plays the analysisVideo URL in a
        // separate activity. Otherwise the thumbnail is hidden, the frame shown with touch
        // interception off so the player receives touches, and a new BjyVideoFragment replaces the
        // frame's content and plays by the question's BjyVideoId and token, not by the URL.
        type1_play_video_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String analysisVideo = bean.getAnalysisVideo();
                if (analysisVideo!=null&&analysisVideo.length()>0) {
                    if (vipListener!=null&&vipListener.VipVideoState()){
                        noticeDialog(analysisVideo);
                    }else {
                        type1_video_LL_image.setVisibility(View.GONE);
                        mainFrameLayout1.setVisibility(View.VISIBLE);
                        mainFrameLayout1.setInterceptTouchEvent(false);
                        bjyVideoFragment = new BjyVideoFragment(mContext);
                        getChildFragmentManager().beginTransaction().replace(R.id.big_frame_layout_type1, bjyVideoFragment, "bigview1").commit();
                        bjyVideoFragment.playVideo(bean.getBjyVideoId(),bean.getToken());
                    }
                }
            }
        });

    }
    /**
     * Saves the type 1 note. The bean is updated first so that a successful reply can show it. The
     * request carries a one-element JSON array string in "data", with an empty memberAnswer and an
     * empty note sent as a single space.
     */
    private void noteQuestion(SubjectInfoBean bean){
        bean.setNote(type1_note_input_edittext.getText().toString());
        Map<String,String>params = new HashMap<>();
        params.put("subjectId",bean.getSubjectId());
        params.put("memberAnswer","");
        params.put("examPaperId",paperId);
        String note = type1_note_input_edittext.getText().toString();
        params.put("note", StringUtil.isEmpty(note)? " ":note);
        String params2json = JSON.toJSONString(params);

        Map<String, Object>testMap = new HashMap<>();
        testMap.put("memberid", ACacheDataUtil.getInstance().getMemberId());
        testMap.put("data","["+ params2json +"]");
        // The member id goes both into the request path as "/" + id and into the body as memberid.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP).getNote("/"+
                ACacheDataUtil.getInstance().getMemberId(),testMap)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requests one item, which is all this call delivers to onNext.
                        s.request(1);
                    }
                    @Override
                    public void onNext(BaseHttpResult ob) {
                        // On success the editor closes, the note text and "添加笔记" label return, and
                        // the local copy is updated for subjectId; on failure only a toast appears
                        // and the editor stays open.
                        if (ob.isSuccess()){
                            type1_note_edit_ll.setVisibility(View.GONE);
                            type1_note_tv.setVisibility(View.VISIBLE);
                            type1_note_tv.setText(bean.getNote());
                            type1_add_note.setText("添加笔记");
                            Toast.makeText(mContext,"保存成功",Toast.LENGTH_LONG).show();
                            DataBaseService.getInstance().updateSubjectNote(type1_note_input_edittext.getText().toString(),subjectId);
                        }else {
                            Toast.makeText(mContext,"保存失败",Toast.LENGTH_LONG).show();
                        }
                    }
                    // A network error is ignored, so the editor stays open with no message.
                    @Override
                    public void onError(Throwable ex) {
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }
    /**
     * Same flow as noteQuestion, but reads and updates the type 2 note widgets.
     */
    private void noteQuestion2(SubjectInfoBean bean){
        bean.setNote(type2_note_input_edittext.getText().toString());
        Map<String,String>params = new HashMap<>();
        params.put("subjectId",bean.getSubjectId());
        params.put("memberAnswer","");
        params.put("examPaperId",paperId);
        String note = type2_note_input_edittext.getText().toString();
        params.put("note", StringUtil.isEmpty(note)? " ":note);
        String params2json = JSON.toJSONString(params);

        Map<String, Object>testMap = new HashMap<>();
        testMap.put("memberid", ACacheDataUtil.getInstance().getMemberId());
        testMap.put("data","["+ params2json +"]");
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP).getNote("/"+
                ACacheDataUtil.getInstance().getMemberId(),testMap)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }
                    @Override
                    public void onNext(BaseHttpResult ob) {
                        if (ob.isSuccess()){
                            type2_note_edit_ll.setVisibility(View.GONE);
                            type2_note_tv.setVisibility(View.VISIBLE);
                            type2_note_tv.setText(bean.getNote());
                            type2_add_note.setText("添加笔记");
                            Toast.makeText(mContext,"保存成功",Toast.LENGTH_LONG).show();
                            DataBaseService.getInstance().updateSubjectNote(type2_note_input_edittext.getText().toString(),subjectId);
                        }else {
                            Toast.makeText(mContext,"保存失败",Toast.LENGTH_LONG).show();
                        }
                    }
                    @Override
                    public void onError(Throwable ex) {
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Hides all five icons, then shows the first count of them. Count 3 shows icons 1 to 3; counts
     * above 5 show all five, and 0 or less shows none.
     */
    private void showFrequency(int count){
        frequency1.setVisibility(View.GONE);
        frequency2.setVisibility(View.GONE);
        frequency3.setVisibility(View.GONE);
        frequency4.setVisibility(View.GONE);
        frequency5.setVisibility(View.GONE);
        for (int i = 1;i<=count;i++){
            switch (i){
                case 1:
                    frequency1.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    frequency2.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    frequency3.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    frequency4.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    frequency5.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }


    /**
     主观题 解析
     */
    private void setType2Description(SubjectInfoBean bean) {
        // Fills the subjective explanation panel, starting with the video frame hidden and the use
        // time in seconds.
        mainFrameLayout2.setVisibility(View.GONE);
        type2_usetime_tv.setText(useTime/1000 + "秒");
        type2_solution_tv.setText(bean.getAnalysisText());
        // Same rule as the type 1 panel: the section and the solution text hide only when the
        // analysis text is empty and the question has no media at all.
        if ((bean.getAnalysisText()==null||bean.getAnalysisText().length()==0)&&
                (bean.getImageInfo()==null||bean.getImageInfo().size()==0)){
            view.findViewById(R.id.jiexi_2_ll).setVisibility(View.GONE);
            type2_solution_tv.setVisibility(View.GONE);
        }else {
            view.findViewById(R.id.jiexi_2_ll).setVisibility(View.VISIBLE);
            type2_solution_tv.setVisibility(View.VISIBLE);
            // Same text lock as the type 1 panel, opening the unlock dialog for panel 2.
            if (vipListener==null||!vipListener.VipTxtState()){
                view.findViewById(R.id.jiexi_2_txt_ll).setVisibility(View.VISIBLE);
                view.findViewById(R.id.jiexi_2_txt_vip_ll).setVisibility(View.GONE);
            }else {
                view.findViewById(R.id.jiexi_2_txt_ll).setVisibility(View.GONE);
                view.findViewById(R.id.jiexi_2_txt_vip_ll).setVisibility(View.VISIBLE);
                view.findViewById(R.id.jiexi_2_txt_vip_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        noticeDialogForTxt(2);
                    }
                });
            }
        }
        // The diagnose section shows the question's answer field, and its arrow starts in the
        // expanded state.
        type2_diagnose_tv.setText(bean.getAnswer());
        type2_diagnose_arrow.setBackgroundResource(R.drawable.arrow_up_1);

        List<ImageInfoBean>type1PicList = new ArrayList<>();
        List<ImageInfoBean>audioList = new ArrayList<>();

        // Explanation media use the same codes as the type 1 panel: "3" for pictures and "6" for
        // audio.
        for (ImageInfoBean item : bean.getImageInfo()) {
            if ("3".equals(item.getImageType())) {
                type1PicList.add(item);
            }else if ("6".equals(item.getImageType())) {
                audioList.add(item);
            }
        }
        if (imageAdapterType32 ==null) {
            imageAdapterType32 = new DetailImageAdapter(mContext);
        }
        imageAdapterType32.setData(type1PicList);
        if (AudioAdapterType32 ==null) {
            AudioAdapterType32 = new QuestionAudioAdapter(mContext);
        }
        AudioAdapterType32.setData(audioList);

        // Each header toggles its section between GONE and VISIBLE and swaps the arrow to match.
        type2_content_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type2_content_tv.getVisibility()==View.GONE){
                    type2_content_tv.setVisibility(View.VISIBLE);
                    type2_content_arrow.setBackgroundResource(R.drawable.arrow_up_1);
                }else {
                    type2_content_tv.setVisibility(View.GONE);
                    type2_content_arrow.setBackgroundResource(R.drawable.arrow_down_1);
                }
            }
        });
        type2_diagnose_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type2_diagnose_tv.getVisibility()==View.GONE){
                    type2_diagnose_tv.setVisibility(View.VISIBLE);
                    type2_diagnose_arrow.setBackgroundResource(R.drawable.arrow_up_1);
                }else {
                    type2_diagnose_tv.setVisibility(View.GONE);
                    type2_diagnose_arrow.setBackgroundResource(R.drawable.arrow_down_1);
                }
            }
        });
        type2_solution_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The solution header toggles the inner container type2_solution_lll, which holds
                // the text and media together.
                if (type2_solution_lll.getVisibility()==View.GONE){
                    type2_solution_lll.setVisibility(View.VISIBLE);
                    type2_solution_arrow.setBackgroundResource(R.drawable.arrow_up_1);
                }else {
                    type2_solution_lll.setVisibility(View.GONE);
                    type2_solution_arrow.setBackgroundResource(R.drawable.arrow_down_1);
                }
            }
        });
        // Video row and lock overlay follow the same rules as in the type 1 panel.
        if (bean.getAnalysisVideo()!=null&&bean.getAnalysisVideo().length()>0) {
            type2_video_LL.setVisibility(View.VISIBLE);
            if (vipListener!=null&&vipListener.VipVideoState()){
                view.findViewById(R.id.type2_vip_video_ll).setVisibility(View.VISIBLE);
            }else {
                view.findViewById(R.id.type2_vip_video_ll).setVisibility(View.GONE);
            }
        }else {
            type2_video_LL.setVisibility(View.GONE);
        }
        // Same play logic as the type 1 panel, using the type 2 frame and the same fragment tag.
        type2_play_video_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String analysisVideo = bean.getAnalysisVideo();
                if (analysisVideo!=null&&analysisVideo.length()>0) {
                    if (vipListener!=null&&vipListener.VipVideoState()){
                        noticeDialog(analysisVideo);
                    }else {
                        type2_video_LL_image.setVisibility(View.GONE);
                        mainFrameLayout2.setVisibility(View.VISIBLE);
                        mainFrameLayout2.setInterceptTouchEvent(false);
                        bjyVideoFragment = new BjyVideoFragment(mContext);
                        getChildFragmentManager().beginTransaction().replace(R.id.big_frame_layout_type2, bjyVideoFragment, "bigview1").commit();
                        bjyVideoFragment.playVideo(bean.getBjyVideoId(),bean.getToken());
                    }
                }
            }
        });

        // Note editing works as in the type 1 panel but saves through noteQuestion2.
        type2_note_tv.setText(bean.getNote());
        type2_add_note.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type2_note_tv.getVisibility()==View.VISIBLE){
                    type2_note_edit_ll.setVisibility(View.VISIBLE);
                    type2_note_tv.setVisibility(View.GONE);
                    type2_note_input_edittext.setText(bean.getNote());
                    type2_add_note.setText("保存笔记");
                }else {
                    noteQuestion2(bean);
                }
            }
        });

    }
    /**
     * Confirmation dialog for locked video. The window background is made transparent so the
     * layout's own background shows. Confirming starts the permission check for this paper with
     * the video URL and closes the dialog; the check completes asynchronously.
     */
    private void noticeDialog(String url) {
        Dialog noticeDialog = new Dialog(mContext);
        View noticeDialogView = LayoutInflater.from(mContext).inflate(R.layout.notice_dialog_2, null);
        noticeDialog.setContentView(noticeDialogView);
        Window window = noticeDialog.getWindow();
        window.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setAttributes(layoutParams);
        noticeDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        noticeDialog.show();

        noticeDialogView.findViewById(R.id.positive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                authorityVerification(paperId,url);
                noticeDialog.dismiss();

            }
        });

        noticeDialogView.findViewById(R.id.negative).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                noticeDialog.dismiss();
            }
        });
        noticeDialog.show();
    }

    /**
     * Same dialog for locked analysis text; type 1 or 2 tells the permission check which panel to
     * unlock.
     */
    private void noticeDialogForTxt(int type) {
        Dialog noticeDialog = new Dialog(mContext);
        View noticeDialogView = LayoutInflater.from(mContext).inflate(R.layout.notice_dialog_2, null);
        noticeDialog.setContentView(noticeDialogView);
        Window window = noticeDialog.getWindow();
        window.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setAttributes(layoutParams);
        noticeDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        noticeDialog.show();

        noticeDialogView.findViewById(R.id.positive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                authorityVerificationForTxt(paperId,type);
                noticeDialog.dismiss();

            }
        });

        noticeDialogView.findViewById(R.id.negative).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                noticeDialog.dismiss();
            }
        });
        noticeDialog.show();
    }

    /**
     * Called by the pager when this page becomes current or stops being current, and it can arrive
     * before onCreateView, hence the null check on view. Becoming visible restarts the timer and
     * re-renders, and useTime is then replaced by the stored value inside loadData.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser){
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            enterTime = System.currentTimeMillis();
            useTime = 0;
            outTime = 0;
            if (view!=null){
                loadData();
            }
        }else {
            // Leaving the page pauses shared audio and stops the in-page video.
            AudioPlayer.getInstance().pause();
            if (bjyVideoFragment!=null){
                bjyVideoFragment.stop();
            }
        }

        //退出页面需要保存数据
        if ((stateListener!=null&&stateListener.limitExamMode())||isVisibleToUser){
            return;
        }
        // Outside recite mode leaving always saves; in recite mode it saves only before
        // submission, so a submitted recite answer is not written again on leaving.
        if (!reciteMode){
            saveData();
        }else if (!havePush){
            saveData();
        }
    }

    /**
     * Pauses playback when the host pauses, without saving the answer.
     */
    @Override
    public void onPause() {
        super.onPause();
        AudioPlayer.getInstance().pause();
        if (bjyVideoFragment!=null){
            bjyVideoFragment.stop();
        }
    }



    /**
     * Writes nothing under the exam limit. Time is accumulated only after enterTime has been set.
     * getMyAnswer() returns null when no question is loaded, and any exception from the database
     * write is printed and dropped.
     */
    private void saveData(){
        if (stateListener!=null&&stateListener.limitExamMode()){
            return;
        }
        outTime = System.currentTimeMillis();
        if (enterTime!=0) {
            useTime += (outTime - enterTime);
            enterTime = outTime;
        }
        try {
            DataBaseService.getInstance().upMyAnswerInfo(getMyAnswer(), havePush);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Recomputes recite mode: cached question_mode "0" means on, an unsupported parent turns it
     * off, and the force flag turns it on. For example cache "0" with needReciteMode false and no
     * force gives off, and force alone gives on.
     */
    @Override
    protected void loadData() {
        super.loadData();

        String questionMode = ACacheDataUtil.getInstance().getStringData("question_mode");
        reciteMode = "0".equals(questionMode);//记忆模式
        if (!needReciteMode){
            reciteMode = false;//如果父级不支持记忆模式，直接置为false
        }
        if (forceReciteMode){
            reciteMode = true;
        }
        // A question missing from the database triggers a network request and the method returns;
        // rendering happens later in loadDataForRequest.
        subjectInfoBean = DataBaseService.getInstance().getSubjectInfoByID(subjectId);
        if (subjectInfoBean == null) {
            requestData();
            return;
        }
        // The stored answer is looked up by subject id and paper id, so the same question in two
        // papers keeps separate answers.
        AnswerBean answerBean = DataBaseService.getInstance().getMyAnswerByID(subjectInfoBean.getSubjectId(), paperId);
        // Local copy of the exam limit; a submitted recite answer promotes it to true for this
        // render only.
        boolean limitExamMode = stateListener != null && stateListener.limitExamMode();
        if (answerBean != null) {
            restoreMyAnswer(answerBean);
            // Replaces the 0 set on becoming visible, so time keeps accumulating across visits to
            // the page.
            useTime = answerBean.getUseTime();
            if (reciteMode){
                // havePush is stored as a string and counts as submitted only when it equals
                // "true".
                havePush = "true".equals(answerBean.getHavePush());
                if (havePush){
                    limitExamMode = true;//重提后不能进行记忆模式
                }
                recite_btn_type_1.setVisibility(havePush? View.GONE:View.VISIBLE);
                recite_btn_type_2.setVisibility(havePush? View.GONE:View.VISIBLE);
            }else {
                recite_btn_type_1.setVisibility(View.GONE);
                recite_btn_type_2.setVisibility(View.GONE);
            }
        }
        if (limitExamMode){
            recite_btn_type_1.setVisibility(View.GONE);
            recite_btn_type_2.setVisibility(View.GONE);
        }
        setDocumentData(subjectInfoBean);
        // Both panels are hidden first so a change of subject type cannot leave the other panel
        // showing.
        type1DescriptionLl.setVisibility(View.GONE);
        type2DescriptionLl.setVisibility(View.GONE);//隐藏答案解析界面
        switch (subjectInfoBean.getSubjectType()) {
            case "1":
                // For single choice in recite mode the submit button is hidden, leaving
                // checkScrollNext as the submit path.
                if (reciteMode){
                    recite_btn_type_1.setVisibility(View.GONE);
                }
                setSelectTypeData(subjectInfoBean);
                setType1Description(subjectInfoBean);
                // The panel shows only with a state listener and the limit in force, whether from
                // the host or from a submitted recite answer; a page built without a listener
                // never shows it.
                type1DescriptionLl.setVisibility(stateListener==null||!limitExamMode?View.GONE: View.VISIBLE);
                break;
            case "2":
                setSelectTypeData(subjectInfoBean);
                setType1Description(subjectInfoBean);
                type1DescriptionLl.setVisibility(stateListener==null||!limitExamMode?View.GONE: View.VISIBLE);
                break;
            case "3":
                setFillTypeData(subjectInfoBean);
                setType1Description(subjectInfoBean);
                type1DescriptionLl.setVisibility(stateListener==null||!limitExamMode?View.GONE: View.VISIBLE);
                break;
            case "4":
                setSubjectiveData(subjectInfoBean);
                setType2Description(subjectInfoBean);
                type2DescriptionLl.setVisibility(stateListener==null||!limitExamMode?View.GONE: View.VISIBLE);
                // Under the limit both subjective answer areas are hidden; otherwise the read-only
                // view shows and the editor stays closed until exchange_enter_mode is tapped.
                if (stateListener!=null&&limitExamMode){
                    show_answer_ll.setVisibility(View.GONE);
                    input_answer_ll.setVisibility(View.GONE);
                }else {
                    show_answer_ll.setVisibility(View.VISIBLE);
                    input_answer_ll.setVisibility(View.GONE);
                }
                break;
        }
    }


    @Override
    protected int getLayout() {
        return R.layout.fragment_question_detail;
    }


    /**
     * Fetches the question by subject id, parses the "subjectInfoList" array with Gson, turns each
     * bean into an insert statement and stores them. Only after a successful store is
     * loadDataForRequest posted to the UI thread; on a failed request nothing happens and the page
     * stays empty.
     */
    private void requestData() {
        LinkedHashMap<String, Object> params_0 = new LinkedHashMap();
        params_0.put("subjectid", subjectId);

        NetRequestHelper.questionGet(params_0, NetFunctionIdUtil.QUESTION_GET_SUBJECT,
                new IRequestListener() {
                    @Override
                    public void onSuccess(Object response) {
                        Gson mGson = new Gson();
                        // The response's string form must be a JSON object holding a
                        // "subjectInfoList" array.
                        JsonElement jsonq = mGson.fromJson(response.toString(), JsonObject.class).get("subjectInfoList");
                        List<SubjectInfoBean> dataList = mGson.fromJson(jsonq, new TypeToken<List<SubjectInfoBean>>() {
                        }.getType());
                        List<String> sqlStrs = new ArrayList<>();
                        StringBuilder subjectIds = new StringBuilder();
                        for (SubjectInfoBean homeWorkBean : dataList) {
                            sqlStrs.add(homeWorkBean.toInsertSql());
                            subjectIds.append("'" + homeWorkBean.getSubjectId() + "',");
                        }
                        // Strips the trailing comma from the quoted id list: "'a','b'," becomes
                        // "'a','b'".
                        if (subjectIds.toString().endsWith(",")) {
                            subjectIds.replace(subjectIds.length() - 1, subjectIds.length(), "");
                        }
                        try {
                            DataBaseService.getInstance().inOrUpSubjectInfo(sqlStrs);
                            ((Activity)mContext).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    loadDataForRequest();
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(Object response) {

                    }
                });
    }

    /**
     * Same fetch and store as requestData but with no re-render, so it only refreshes the stored
     * question.
     */
    private void updateColl() {
        LinkedHashMap<String, Object> params_0 = new LinkedHashMap();
        params_0.put("subjectid", subjectId);
        NetRequestHelper.questionGet(params_0, NetFunctionIdUtil.QUESTION_GET_SUBJECT,
                new IRequestListener() {
                    @Override
                    public void onSuccess(Object response) {
                        Gson mGson = new Gson();
                        JsonElement jsonq = mGson.fromJson(response.toString(), JsonObject.class).get("subjectInfoList");
                        List<SubjectInfoBean> dataList = mGson.fromJson(jsonq, new TypeToken<List<SubjectInfoBean>>() {
                        }.getType());
                        List<String> sqlStrs = new ArrayList<>();
                        StringBuilder subjectIds = new StringBuilder();
                        for (SubjectInfoBean homeWorkBean : dataList) {
                            sqlStrs.add(homeWorkBean.toInsertSql());
                            subjectIds.append("'" + homeWorkBean.getSubjectId() + "',");
                        }
                        if (subjectIds.toString().endsWith(",")) {
                            subjectIds.replace(subjectIds.length() - 1, subjectIds.length(), "");
                        }
                        try {
                            DataBaseService.getInstance().inOrUpSubjectInfo(sqlStrs);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(Object response) {

                    }
                });
    }
    /**
     * Same rendering as loadData, but a question still missing after the store just returns
     * instead of requesting again, so a failed lookup cannot start a request loop.
     */
    protected void loadDataForRequest() {
        super.loadData();
        String questionMode = ACacheDataUtil.getInstance().getStringData("question_mode");
        reciteMode = "0".equals(questionMode);//记忆模式
        if (!needReciteMode){
            reciteMode = false;//如果父级不支持记忆模式，直接置为false
        }
        if (forceReciteMode){
            reciteMode = true;
        }
        subjectInfoBean = DataBaseService.getInstance().getSubjectInfoByID(subjectId);
        if (subjectInfoBean == null) {
            return;
        }
        AnswerBean answerBean = DataBaseService.getInstance().getMyAnswerByID(subjectInfoBean.getSubjectId(), paperId);
        boolean limitExamMode = stateListener != null && stateListener.limitExamMode();
        if (answerBean != null) {
            restoreMyAnswer(answerBean);
            useTime = answerBean.getUseTime();
            if (reciteMode){
                havePush = "true".equals(answerBean.getHavePush());
                if (havePush){
                    limitExamMode = true;//重提后不能进行记忆模式
                }
                recite_btn_type_1.setVisibility(havePush? View.GONE:View.VISIBLE);
                recite_btn_type_2.setVisibility(havePush? View.GONE:View.VISIBLE);
            }else {
                recite_btn_type_1.setVisibility(View.GONE);
                recite_btn_type_2.setVisibility(View.GONE);
            }
        }
        if (limitExamMode){
            recite_btn_type_1.setVisibility(View.GONE);
            recite_btn_type_2.setVisibility(View.GONE);
        }
        setDocumentData(subjectInfoBean);
        type1DescriptionLl.setVisibility(View.GONE);
        type2DescriptionLl.setVisibility(View.GONE);//隐藏答案解析界面
        switch (subjectInfoBean.getSubjectType()) {
            case "1":
                if (reciteMode){
                    recite_btn_type_1.setVisibility(View.GONE);
                }
                setSelectTypeData(subjectInfoBean);
                setType1Description(subjectInfoBean);
                type1DescriptionLl.setVisibility(stateListener==null||!limitExamMode?View.GONE: View.VISIBLE);
                break;
            case "2":
                setSelectTypeData(subjectInfoBean);
                setType1Description(subjectInfoBean);
                type1DescriptionLl.setVisibility(stateListener==null||!limitExamMode?View.GONE: View.VISIBLE);
                break;
            case "3":
                setFillTypeData(subjectInfoBean);
                setType1Description(subjectInfoBean);
                type1DescriptionLl.setVisibility(stateListener==null||!limitExamMode?View.GONE: View.VISIBLE);
                break;
            case "4":
                setSubjectiveData(subjectInfoBean);
                setType2Description(subjectInfoBean);
                type2DescriptionLl.setVisibility(stateListener==null||!limitExamMode?View.GONE: View.VISIBLE);
                if (stateListener!=null&&limitExamMode){
                    show_answer_ll.setVisibility(View.GONE);
                    input_answer_ll.setVisibility(View.GONE);
                }else {
                    show_answer_ll.setVisibility(View.VISIBLE);
                    input_answer_ll.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Builds the answer for the current subject type; it is null when no question is loaded or the
     * type is not "1" to "4".
     */
    private AnswerBean getMyAnswer(){
        if (subjectInfoBean == null) {
            return null;
        }
        AnswerBean answerBean = null;
        switch (subjectInfoBean.getSubjectType()) {
            case "1":
            case "2":
                answerBean = getSelectAnswer();//type1，type2
                break;
            case "3":
                answerBean = getFillAnswer();//type3
                break;
            case "4":
                answerBean = getSubjectiveAnswer();//type4
                break;
        }
        return answerBean;
    }

    /*
    还原我的答案
     */
    private void restoreMyAnswer(AnswerBean answerBean){
        // Nothing is restored without both a loaded question and a saved answer.
        if (subjectInfoBean == null||answerBean==null) {
            return;
        }
        switch (subjectInfoBean.getSubjectType()) {
            case "1":
            case "2":
                // A saved choice answer is comma-separated, so "A,C" re-selects options A and C.
                selectOptionAdapter.setMutliMap(Arrays.asList(answerBean.getAnswer().split(",")));
                selectOptionAdapter.notifyDataSetChanged();
                break;
            case "3":
                // A fill-in answer is handed back to the fill view as the stored comma-joined
                // string.
                fillTypeMsg.setFillText(answerBean.getAnswer());
                break;
            case "4":
                // A subjective answer goes to the read-only view, the explanation panel and
                // enteredAnswer, so the editor opens with it.
                entered_answer_text.setText(answerBean.getAnswer());
                type2_content_tv.setText(answerBean.getAnswer());
                enteredAnswer = answerBean.getAnswer();
                break;
        }
    }

    /**
     * 获取选择题的答案
     */
    private AnswerBean getSelectAnswer() {
        // Builds the choice answer with paper, subject, catalogue and use time; with no adapter
        // the answer is "".
        AnswerBean answerBean = new AnswerBean();
        answerBean.setPaperId(paperId);
        answerBean.setSubjectId(subjectInfoBean.getSubjectId());
        answerBean.setCatelog(subjectInfoBean.getCatelog());
        answerBean.setUseTime(useTime);
        if (selectOptionAdapter!=null){
            answerBean.setAnswer(selectOptionAdapter.getAnswer());
        }else {
            answerBean.setAnswer("");
        }
        return answerBean;
    }

    /**
     * 获取填空题的答案
     */
    private AnswerBean getFillAnswer() {
        // Joins the blanks with commas after removing every space inside each blank, then drops
        // the final comma: blanks "a b" and "c" give "ab,c", and no blanks give "".
        AnswerBean answerBean = new AnswerBean();
        answerBean.setPaperId(paperId);
        answerBean.setSubjectId(subjectInfoBean.getSubjectId());
        answerBean.setCatelog(subjectInfoBean.getCatelog());
        answerBean.setUseTime(useTime);
        if (fillTypeMsg != null) {
            StringBuilder answer = new StringBuilder();
            List<String> fillTexts = fillTypeMsg.getFillTexts();
            for (String item : fillTexts) {
                answer.append(item.replace(" ", "")).append(",");
            }
            if (answer.length() > 0) {
                answer = new StringBuilder(answer.substring(0, answer.length() - 1));
            }
            answerBean.setAnswer(answer.toString());
        } else {
            answerBean.setAnswer("");
        }
        return answerBean;
    }

    /**
     * 获取主观题的答案
     */
    private AnswerBean getSubjectiveAnswer() {
        // Reads the answer from entered_answer_text and resets enteredAnswer to it, so text still
        // only in the editor (not yet committed by save_button) is not stored and enteredAnswer
        // falls back to the displayed value.
        AnswerBean answerBean = new AnswerBean();
        answerBean.setPaperId(paperId);
        answerBean.setSubjectId(subjectInfoBean.getSubjectId());
        answerBean.setCatelog(subjectInfoBean.getCatelog());
        answerBean.setUseTime(useTime);
        if (entered_answer_text != null ) {
            enteredAnswer = entered_answer_text.getText().toString();
            answerBean.setAnswer(entered_answer_text.getText().toString());
        } else {
            answerBean.setAnswer("");
        }
        return answerBean;
    }

    /**
     * Callbacks from the host page: limitExamMode() freezes options, hides recite buttons and
     * reveals explanations, and scrollToNext() is asked for after an option tap outside recite
     * mode.
     */
    public interface iStateListener{
        //显示收藏按钮
        void showColl(boolean flag);
        //下移题目
        void scrollToNext();
        //是否是考试模式
        boolean limitExamMode();
    }
    /**
     * Lock state for paid content: VipVideoState() and VipTxtState() returning true show the lock,
     * and the check methods are told when the permission check grants access.
     */
    public interface iVipStateListener{
        //显示开通会员按钮
        boolean VipVideoState();
        boolean VipTxtState();
        //判断收费视频是否可以查看
        void checkVipVideoState(boolean vipVideoState);
        void checkVipTxtState(boolean vipVideoState);
    }

    /**
     * Asks the store service whether this paper's content may be viewed (kind "4"). isView "0"
     * opens the membership page, "1" tells the listener the video is unlocked and plays the URL in
     * PlayVideoActivity; any other value, a failed result or an error does nothing.
     */
    private void authorityVerification(String exampaperid, String url) {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onGetCheck(
                "4",
                exampaperid, "")
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult<GetCheckBean>>() {
            @Override
            public void onSubscribe(Subscription s) {
                // Requests one item, which is all this call delivers.
                s.request(1);
            }

            @Override
            public void onNext(BaseHttpResult<GetCheckBean> baseHttpResult) {
                if (baseHttpResult.isSuccess()) {
                    // A successful result is expected to carry data; its isView string decides the
                    // branch.
                    String isView = baseHttpResult.getData().getIsView();
                    if ("0".equals(isView)) {//不可查看
                        VipCenterActivity.start(mContext, "4", exampaperid);
                    } else if ("1".equals(isView)) {//可查看
                        if (vipListener!=null){
                            vipListener.checkVipVideoState(true);
                        }
                        PlayVideoActivity.start(mContext, url);
                    }
                }
            }

            @Override
            public void onError(Throwable ex) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Same check as authorityVerification, but on "1" it tells the listener the text is unlocked
     * and swaps the lock layer for the analysis text in panel 1 or 2 according to type.
     */
    private void authorityVerificationForTxt(String exampaperid, int type) {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onGetCheck(
                "4",
                exampaperid, "")
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult<GetCheckBean>>() {
            @Override
            public void onSubscribe(Subscription s) {
                s.request(1);
            }

            @Override
            public void onNext(BaseHttpResult<GetCheckBean> baseHttpResult) {
                if (baseHttpResult.isSuccess()) {
                    String isView = baseHttpResult.getData().getIsView();
                    if ("0".equals(isView)) {//不可查看
                        VipCenterActivity.start(mContext, "4", exampaperid);
                    } else if ("1".equals(isView)) {//可查看
                        if (vipListener!=null){
                            vipListener.checkVipTxtState(true);
                        }
                        ((Activity)mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (1==type){
                                    view.findViewById(R.id.jiexi_1_txt_ll).setVisibility(View.VISIBLE);
                                    view.findViewById(R.id.jiexi_1_txt_vip_ll).setVisibility(View.GONE);
                                }else {
                                    view.findViewById(R.id.jiexi_2_txt_ll).setVisibility(View.VISIBLE);
                                    view.findViewById(R.id.jiexi_2_txt_vip_ll).setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                }
            }

            @Override
            public void onError(Throwable ex) {
            }

            @Override
            public void onComplete() {
            }
        });
    }


    /**
     * Builds the video frame sizes from DisplayMetrics held by the application. The portrait strip
     * is 200 dp converted to pixels, roughly 600 px at density 3. For landscape, metrics of 1080 ×
     * 2340 give a frame 2340 wide and 1080 high.
     */
    private void initLayoutParams(){
        bigParamsH_type1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, Utils.dip2px(mContext, 200));
        bigParamsH_type1.addRule(RelativeLayout.BELOW, R.id.type1_top_ll);

        bigParamsH_type2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, Utils.dip2px(mContext, 200));
        bigParamsH_type2.addRule(RelativeLayout.BELOW, R.id.type2_top_ll);

        // 横屏全屏：宽高取竖屏时屏幕的高和宽
        bigParamsV = new RelativeLayout.LayoutParams(
                OnlineCourseApplication.getInstance().getDm().heightPixels,
                OnlineCourseApplication.getInstance().getDm().widthPixels);

    }
}
