/*
 * Shows one question as a fragment page in one of two modes: an exercise, where the learner picks
 * options or fills blanks, or an analysis view with stats, explanation, knowledge points, an
 * optional video and an editable note. The constructors hand in a SubjectInfoBean and a mode.
 * initLayout and initView find the views and build the adapters, then start fills them from the
 * bean, picks the select or fill block by showType and applies exercise or analysis mode.
 * getAnswer builds an AnswerBean from the current input, and reStoreData and setUserVisibleHint
 * read and rewrite the same cached JSON list under the key current_exam_Info, so answers and time
 * spent carry over when the learner pages between questions. A note is saved by posting it to the
 * server.
 */
package com.galtelor.onlinecourse.question.fragment;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.activity.PlayVideoActivity;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.question.activity.IQuestionDetailView;
import com.galtelor.onlinecourse.question.fragment.adapter.DetailImageAdapter;
import com.galtelor.onlinecourse.question.fragment.adapter.DetailPointsAdapter;
import com.galtelor.onlinecourse.question.fragment.adapter.DetailSelectTypeAdapter;
import com.galtelor.onlinecourse.question.fragment.model.AnswerBean;
import com.galtelor.onlinecourse.question.model.bean.SubjectInfoBean;
import com.galtelor.onlinecourse.question.widget.DocumentFragAdapter;
import com.galtelor.onlinecourse.question.widget.FillTextView;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;
import com.galtelor.onlinecourse.util.ACacheDataUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Relies on mContext, view and isExerciseMode from the base class, and on view being inflated
 * before initLayout and initView run.
 */
public class QuestionDetailFragment extends BaseQuestionFragment {
    private LinearLayout typeSelectLl;
    private LinearLayout typeFillLl;
    private LinearLayout descriptionLl;
    private TextView typeSelectTxt;
    private MaxRecyclerView typeSelectReview;
    private DetailSelectTypeAdapter selectTypeAdapter;
    private MaxRecyclerView image1_review;
    private MaxRecyclerView image2_review;
    private MaxRecyclerView image3_review;
    private DetailImageAdapter imageAdapter1;
    private DetailImageAdapter imageAdapter2;
    private DetailImageAdapter imageAdapter3;
    private FillTextView fillTextView;

    /**
     * The question being shown; initView, start, getSubjectid and the click handlers all read it,
     * so a constructor must set it before the view is built.
     */
    private SubjectInfoBean dataBean;

    private TextView use_time_tv;
    private TextView all_rate_tv;
    private TextView easy_error_tv;
    private TextView analysis_tv;
    private TextView points_name_tv;
    private TextView points_detail_tv;
    private ImageView frequency1;
    private ImageView frequency2;
    private ImageView frequency3;
    private ImageView frequency4;
    private ImageView frequency5;
    private MaxRecyclerView pointsReview;
    private DetailPointsAdapter pointsAdapter;

    private ImageView play_video_img;

    private LinearLayout video_LL;
    private LinearLayout analysis_ll;


    private TextView add_note;
    private TextView note_tv;
    private EditText note_input_edittext;
    private android.widget.ScrollView note_edit_ll;

    /**
     * Values for showType: checkType shows the select block for 1 and 2 and the fill block for 3,
     * while 4 and the default 0 leave both blocks hidden.
     */
    public static final int TYPE_SELECT = 1;
    public static final int TYPE_MULTISELECT = 2;
    public static final int TYPE_FILL = 3;
    public static final int TYPE_SUB = 4;
    private int showType = 0;




    /**
     * Sets nothing, so dataBean and iqView stay null and showType stays 0.
     */
    public QuestionDetailFragment() {
    }

    public QuestionDetailFragment(Context mContext) {
        this.mContext = mContext;
    }

    public QuestionDetailFragment(Context mContext, int showType) {
        this.mContext = mContext;
        this.showType = showType;
    }

    public QuestionDetailFragment(Context mContext, int showType, SubjectInfoBean bean) {
        this.mContext = mContext;
        this.showType = showType;
        this.dataBean = bean;
    }

    public QuestionDetailFragment(Context mContext, int showType, SubjectInfoBean bean, IQuestionDetailView iqView) {
        this.mContext = mContext;
        this.showType = showType;
        this.dataBean = bean;
        this.iqView = iqView;
    }

    /**
     * isExerciseMode decides in start whether the description panel is hidden for answering or
     * shown for analysis, and reStoreData only restores answers when it is true.
     */
    public QuestionDetailFragment(Context mContext, int showType, SubjectInfoBean bean, boolean isExerciseMode, IQuestionDetailView iqView) {
        this.mContext = mContext;
        this.showType = showType;
        this.dataBean = bean;
        this.isExerciseMode = isExerciseMode;
        this.iqView = iqView;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_question_detail;
    }

    /**
     * Reads dataBean directly, so it needs a constructor that supplied the bean.
     */
    @Override
    public String getSubjectid() {
        return dataBean.getSubjectId();
    }

    @Override
    public void initListener() {

    }

    /**
     * Order matters: setDescriptionData fills the analysis views, checkType fills the answer block
     * while myAnswer is still empty, and the mode call then hides or shows the analysis panel
     * (analysis mode also writes myAnswer into the blanks). reStoreData runs last and overwrites
     * the selections with any cached answer. All of these read views found in initLayout and
     * initView, so those must have run first.
     */
    @Override
    public void start() {
        super.start();
        // Restarts the timer that setUserVisibleHint later subtracts from when the page is hidden.
        enterTime = System.currentTimeMillis();
        setDescriptionData(dataBean);
        checkType();
        if (isExerciseMode) {
            showExerciseMode();
        } else {
            showAnalysisMode();
        }
        reStoreData();
    }

    /**
     * video_LL and analysis_ll are found here and used by initDescription and setDescriptionData,
     * so this must run before initView and start.
     */
    @Override
    public void initLayout() {
        typeSelectLl = view.findViewById(R.id.question_type_select);
        typeFillLl = view.findViewById(R.id.question_type_fill);
        descriptionLl = view.findViewById(R.id.descriptionLl);
        analysis_ll = view.findViewById(R.id.analysis_ll);
        video_LL = view.findViewById(R.id.video_LL);
    }

    /**
     * Both blocks are hidden first, so only the one that matches showType becomes visible; a type
     * with no case keeps both hidden.
     */
    private void checkType() {
        typeSelectLl.setVisibility(View.GONE);
        typeFillLl.setVisibility(View.GONE);
        switch (showType) {
            case TYPE_SELECT:
                typeSelectLl.setVisibility(View.VISIBLE);
                setSelectData(true);
                break;
            case TYPE_MULTISELECT:
                typeSelectLl.setVisibility(View.VISIBLE);
                setSelectData(false);
                break;
            case TYPE_FILL:
                typeFillLl.setVisibility(View.VISIBLE);
                setFillViewData();
                break;

        }
    }


    /**
     * setSelectData, setFillViewData and setDescriptionData later need the adapters and views made
     * here, and initDescription also fills the third image adapter, so initRecview must come
     * before it.
     */
    @Override
    public void initView() {
        initSelectView();
        initFillView();
        initRecview();
        initDescription();
        initDocumentLl();
    }


    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private DocumentFragAdapter mAdapter;

    /**
     * Builds one DocumentFragment per material entry of the question, paged by the ViewPager with
     * tabs from the TabLayout. When there are no materials, the document area and its divider line
     * are hidden and the adapter gets no fragments.
     */
    private void initDocumentLl() {
        mViewPager = view.findViewById(R.id.detail_viewpager);
        mTabLayout = view.findViewById(R.id.tablayout);
        mAdapter = new DocumentFragAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (SubjectInfoBean.MaterailInfoBean bean : dataBean.getMaterailInfo()) fragments.add(new DocumentFragment(mContext, bean));
        if (fragments.size() == 0) {
            view.findViewById(R.id.document_ll).setVisibility(View.GONE);
            view.findViewById(R.id.mid_line).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.document_ll).setVisibility(View.VISIBLE);
            view.findViewById(R.id.mid_line).setVisibility(View.VISIBLE);
            mAdapter.setmFragments(fragments);
        }

    }

    /**
     * Nested scrolling is turned off for this list and the other lists here, so their scroll
     * gestures are not passed on as nested scrolls to a scrolling parent.
     */
    private void initSelectView() {
        typeSelectTxt = view.findViewById(R.id.question_select_text);
        typeSelectReview = view.findViewById(R.id.question_select_review);
        typeSelectReview.setLayoutManager(new LinearLayoutManager(mContext));
        typeSelectReview.setNestedScrollingEnabled(false);
        selectTypeAdapter = new DetailSelectTypeAdapter(mContext);
        typeSelectReview.setAdapter(selectTypeAdapter);
    }

    /**
     * Three image lists: image1 serves the select block, image2 the fill block and image3 the
     * analysis panel, filled by setSelectData, setFillViewData and initDescription in turn.
     */
    private void initRecview() {
        image1_review = view.findViewById(R.id.image1_review);
        image2_review = view.findViewById(R.id.image2_review);
        image3_review = view.findViewById(R.id.image3_review);
        image1_review.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        image2_review.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        image3_review.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        image1_review.setNestedScrollingEnabled(false);
        image2_review.setNestedScrollingEnabled(false);
        image3_review.setNestedScrollingEnabled(false);

        imageAdapter1 = new DetailImageAdapter(mContext);
        imageAdapter2 = new DetailImageAdapter(mContext);
        imageAdapter3 = new DetailImageAdapter(mContext);
        image1_review.setAdapter(imageAdapter1);
        image2_review.setAdapter(imageAdapter2);
        image3_review.setAdapter(imageAdapter3);
    }

    /**
     * isSingleSelect is true for TYPE_SELECT. The title joins lessonType and question and colors
     * only the lessonType prefix: a 2-character type followed by the question gets the color on
     * characters 0 and 1, and SPAN_EXCLUSIVE_EXCLUSIVE keeps it from spreading to text inserted at
     * the edges.
     */
    private void setSelectData(boolean isSingleSelect) {
        String concat1 = dataBean.getLessonType();
        String concat2 = dataBean.getQuestion();
        String concat = concat1 + concat2;
        Spannable sp = new SpannableString(concat);
        ForegroundColorSpan yellowSpan = new ForegroundColorSpan(getResources().getColor(R.color.bg_blue));
        sp.setSpan(yellowSpan, 0, concat1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        typeSelectTxt.setText(sp);
        selectTypeAdapter.setData(dataBean.getOptions());
        // The correct and chosen answers are comma-separated option keys, so "A,C" becomes
        // ["A","C"]; an empty myAnswer splits to a one-element list that holds an empty string.
        selectTypeAdapter.setRightMap(Arrays.asList(dataBean.getAnswer().split(",")));
        selectTypeAdapter.setMutliMap(Arrays.asList(myAnswer.split(",")));
        selectTypeAdapter.isSingleSelectType(isSingleSelect);
        // Options react to taps only while the analysis panel is hidden, which showExerciseMode
        // arranges.
        selectTypeAdapter.setClickListener(new DetailSelectTypeAdapter.ClickListener() {
            @Override
            public boolean clockAble() {
                // options are clickable only while the analysis panel is hidden
                boolean clickable = descriptionLl != null && descriptionLl.getVisibility() == View.GONE;
                return clickable;
            }

            // For single choice with the analysis panel hidden, a tap asks iqView to scroll to the
            // next question; the method returns false in every case.
            @Override
            public boolean checkScrollNext() {
                boolean clickable = descriptionLl != null && descriptionLl.getVisibility() == View.GONE;
                if (clickable && showType == TYPE_SELECT) {
                    iqView.scorllToNext();
                }
                return false;

            }
        });
        // Only images whose type is "1" belong to the question body; images of type "3" go to the
        // analysis panel in initDescription.
        List<SubjectInfoBean.ImageInfoBean> list = new ArrayList<>();
        for (SubjectInfoBean.ImageInfoBean bean : dataBean.getImageInfo()) {
            if ("1".equals(bean.getImageType())) list.add(bean);
        }
        imageAdapter1.setData(list);
    }



    /**
     * Host callback used to move to the next question and to ask whether answers are cached.
     * reStoreData and setUserVisibleHint call it directly, so it must be set through a
     * constructor.
     */
    private IQuestionDetailView iqView;

    private void initFillView() {
        fillTextView = view.findViewById(R.id.fillText);
        fillTextView.displayUnderline(true);
    }

    /**
     * The fill question text goes to FillTextView with lessonType as its title, and type "1"
     * images go to the fill block's own list.
     */
    private void setFillViewData() {
        fillTextView.setTitleText(dataBean.getLessonType());
        fillTextView.setText(dataBean.getQuestion());
        List<SubjectInfoBean.ImageInfoBean> list = new ArrayList<>();
        for (SubjectInfoBean.ImageInfoBean bean : dataBean.getImageInfo()) {
            if ("1".equals(bean.getImageType())) list.add(bean);
        }
        imageAdapter2.setData(list);
    }

    /**
     * Besides finding the analysis views, fills the analysis image list with type "3" images,
     * wires the note controls and shows the video row only when analysisVideo is non-empty. The
     * play handler checks the string again at tap time.
     */
    private void initDescription() {
        play_video_img = view.findViewById(R.id.play_video_img);
        use_time_tv = view.findViewById(R.id.use_time_tv);
        all_rate_tv = view.findViewById(R.id.all_rate_tv);
        easy_error_tv = view.findViewById(R.id.easy_error_tv);
        analysis_tv = view.findViewById(R.id.analysis_tv);
        points_name_tv = view.findViewById(R.id.points_name_tv);
        points_detail_tv = view.findViewById(R.id.points_detail_tv);
        frequency1 = view.findViewById(R.id.frequency1);
        frequency2 = view.findViewById(R.id.frequency2);
        frequency3 = view.findViewById(R.id.frequency3);
        frequency4 = view.findViewById(R.id.frequency4);
        frequency5 = view.findViewById(R.id.frequency5);
        pointsReview = view.findViewById(R.id.points_review);
        pointsReview.setLayoutManager(new LinearLayoutManager(mContext));
        pointsReview.setNestedScrollingEnabled(false);
        pointsAdapter = new DetailPointsAdapter(mContext);
        pointsReview.setAdapter(pointsAdapter);

        List<SubjectInfoBean.ImageInfoBean> list = new ArrayList<>();
        for (SubjectInfoBean.ImageInfoBean bean : dataBean.getImageInfo()) {
            if ("3".equals(bean.getImageType())) list.add(bean);
        }
        imageAdapter3.setData(list);

        initNoteLL();

        String video = dataBean.getAnalysisVideo();
        if (video != null && video.length() > 0) {
            video_LL.setVisibility(View.VISIBLE);
        } else {
            video_LL.setVisibility(View.GONE);
        }
        play_video_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String video = dataBean.getAnalysisVideo();
                if (video != null && video.length() > 0) {
                    PlayVideoActivity.start(mContext, video);
                }
            }
        });
    }

    /**
     * One button toggles between two states. While the note text is shown, a tap opens the editor
     * filled with the current note and relabels the button with its save text; while the editor is
     * open, a tap sends the note through noteQuestion.
     */
    private void initNoteLL() {
        add_note = view.findViewById(R.id.add_note);
        note_tv = view.findViewById(R.id.note_tv);
        note_edit_ll = view.findViewById(R.id.note_edit_ll);
        note_input_edittext = view.findViewById(R.id.note_input_edittext);
        add_note.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (note_tv.getVisibility() == View.VISIBLE) {
                    note_edit_ll.setVisibility(View.VISIBLE);
                    note_tv.setVisibility(View.GONE);
                    note_input_edittext.setText(dataBean.getNote());
                    add_note.setText("保存笔记");
                } else {
                    noteQuestion();
                }
            }
        });
    }

    /**
     * The note is stored on dataBean before the request, so it stays in memory even if the post
     * fails. The body puts a single object with subjectId, an empty memberAnswer and the note into
     * a JSON array string, and the member id goes both into the request map and onto the end of
     * the QUESTION_NOTE path.
     */
    private void noteQuestion() {
        dataBean.setNote(note_input_edittext.getText().toString());
        Map args = new HashMap<String, String>();
        args.put("subjectId", dataBean.getSubjectId());
        args.put("memberAnswer", "");
        args.put("note", note_input_edittext.getText().toString());
        String jsonData = JSON.toJSONString(args);
        Map map = new HashMap();
        map.put("memberid", ACacheDataUtil.getInstance().getMemberId());
        map.put("data", "[" + jsonData + "]");
        NetRequestHelper.questionPost(map, NetFunctionIdUtil.QUESTION_NOTE + "/" + ACacheDataUtil.getInstance().getMemberId(), new IRequestListener() {
            // Both callbacks touch views, so each one moves to the UI thread through the Activity;
            // mContext must therefore be an Activity.
            @Override
            public void onSuccess(Object result) {
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On success the editor closes, note_tv shows the saved note and the
                        // button goes back to its add label.
                        note_edit_ll.setVisibility(View.GONE);
                        note_tv.setVisibility(View.VISIBLE);
                        note_tv.setText(dataBean.getNote());
                        add_note.setText("添加笔记");
                        Toast.makeText(mContext, "保存成功", Toast.LENGTH_LONG).show();
                    }
                });
            }

            @Override
            public void onFailed(Object result) {
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mContext, "保存失败", Toast.LENGTH_LONG).show();
                    }
                });
            }
        });
    }

    /**
     * Used time is shown in whole seconds and never below 1: 2500 ms shows 2 and 400 ms shows 1.
     * The analysis section is hidden when the analysis text is null or empty.
     */
    private void setDescriptionData(SubjectInfoBean bean) {
        use_time_tv.setText(String.valueOf(useTime / 1000 > 0 ? useTime / 1000 : 1) + "秒");
        all_rate_tv.setText(bean.getCorrectRate());
        easy_error_tv.setText(bean.getFallibleOption());
        analysis_tv.setText(bean.getAnalysisText());
        if (bean.getAnalysisText() == null || bean.getAnalysisText().length() == 0) {
            analysis_ll.setVisibility(View.GONE);
        } else {
            analysis_ll.setVisibility(View.VISIBLE);
        }
        showFrequency(bean.getFrequency());
        pointsAdapter.setData(bean.getPoints());
        note_tv.setText(bean.getNote());
    }

    /**
     * Shows the first i frequency icons, so i = 3 shows icons 1 to 3. Values of 0 or below show
     * none, and values above 5 stop at all five because k only matches cases 1 to 5.
     */
    private void showFrequency(int i) {
        frequency1.setVisibility(View.GONE);
        frequency2.setVisibility(View.GONE);
        frequency3.setVisibility(View.GONE);
        frequency4.setVisibility(View.GONE);
        frequency5.setVisibility(View.GONE);
        for (int k = 1; k <= i; k++) {
            switch (k) {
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
     * Last known answer string: getAnswer refreshes it from the inputs, reStoreData loads it from
     * the cache, and setSelectData and showAnalysisMode push it back into the views.
     */
    private String myAnswer = "";
    /**
     * Timing in milliseconds: enterTime is set when the page starts or becomes visible, outTime
     * when it is hidden, and useTime sums the visible spans.
     */
    long enterTime = 0;
    long outTime = 0;
    long useTime = 0;

    /**
     * Returns null while the analysis panel is visible or outside exercise mode, so callers get an
     * answer only while the learner is answering. Each call also rewrites myAnswer from the
     * current inputs.
     */
    @Override
    public AnswerBean getAnswer() {
        if (view != null && view.findViewById(R.id.descriptionLl).getVisibility() == View.VISIBLE) {
            return null;
        }
        if (!isExerciseMode) return null;
        AnswerBean bean = new AnswerBean();
        bean.setSubjectId(dataBean.getSubjectId());
        bean.setCatelog(dataBean.getCatelog());
        // Uses the same seconds rule as the analysis panel: useTime / 1000, with 0 raised to 1.
        bean.setUseTime(String.valueOf(useTime / 1000 > 0 ? useTime / 1000 : 1));
        switch (showType) {
            case TYPE_SELECT:
            case TYPE_MULTISELECT:
                if (selectTypeAdapter != null) {
                    myAnswer = selectTypeAdapter.getAnswer();
                    bean.setAnswer(myAnswer);
                } else {
                    bean.setAnswer("");
                    bean.setUseTime(String.valueOf(useTime / 1000 > 0 ? useTime / 1000 : 1));
                }
                break;
            case TYPE_FILL:
                // Each blank is stripped of spaces, empty blanks are skipped, and the rest are
                // joined by commas with the trailing comma cut, so blanks " x ", "" and "y z" give
                // "x,yz".
                if (fillTextView != null) {
                    List<String> strList = fillTextView.getFillTexts();
                    String str = "";
                    for (String s : strList) {
                        String s1 = s.replace(" ", "");
                        if (s1 != null && s1.length() > 0) {
                            str = str + s1 + ",";
                        }
                    }
                    if (str != null && str.length() > 0) {
                        str = str.substring(0, str.length() - 1);
                    }
                    myAnswer = str;
                    bean.setAnswer(myAnswer);
                } else {
                    bean.setAnswer("");
                    bean.setUseTime(String.valueOf(useTime / 1000 > 0 ? useTime / 1000 : 1));
                }
                break;
        }
        return bean;
    }

    /**
     * Hiding the description panel is what enables option taps and the caching in
     * setUserVisibleHint, since both check its visibility.
     */
    @Override
    public void showExerciseMode() {
        super.showExerciseMode();
        if (descriptionLl != null) {
            descriptionLl.setVisibility(View.GONE);
        }
    }

    /**
     * In analysis mode the fill blanks are refilled with myAnswer, so the learner sees their own
     * input next to the explanation.
     */
    @Override
    public void showAnalysisMode() {
        super.showAnalysisMode();
        if (descriptionLl != null) {
            descriptionLl.setVisibility(View.VISIBLE);
            if (showType == TYPE_FILL) {
                fillTextView.setFillText(myAnswer);
            }
        }
    }

    /**
     * Runs only when the host caches answers and the page is in exercise mode. The cached JSON
     * list is parsed, and the entry whose subjectId matches this question is written back into
     * myAnswer and into the option list or the blanks. The subject id comes from getAnswer, so
     * nothing is restored while that returns null.
     */
    private void reStoreData() {
        if (!iqView.needCache()) return;
        if (isExerciseMode) {
            String info = ACacheDataUtil.getInstance().getStringData("current_exam_Info");
            Gson gson = new Gson();
            JsonArray jsonArray = gson.fromJson(info.toString(), JsonArray.class);
            List<AnswerBean> list = gson.fromJson(jsonArray, new TypeToken<List<AnswerBean>>() {
            }.getType());
            if (list != null) {
                for (AnswerBean answerBean : list) {
                    if (getAnswer() != null && getAnswer().getSubjectId() != null && getAnswer().getSubjectId().equals(answerBean.getSubjectId()))
                        switch (showType) {
                            case TYPE_SELECT:
                            case TYPE_MULTISELECT:
                                myAnswer = answerBean.getAnswer();
                                selectTypeAdapter.setMutliMap(Arrays.asList(myAnswer.split(",")));
                                break;
                            case TYPE_FILL:
                                myAnswer = answerBean.getAnswer();
                                fillTextView.setFillText(myAnswer);
                                break;
                            case TYPE_SUB:
                                break;
                        }
                }
            }


        }
    }

    /**
     * Does nothing unless the host caches answers and the analysis panel is hidden. Becoming
     * visible starts the timer. Being hidden adds the visible span to useTime and then stores the
     * answer in the cached list: entering at 10000 and leaving at 13500 adds 3500 ms, which
     * getAnswer reports as "3".
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!iqView.needCache()) return;
        if (descriptionLl == null || descriptionLl.getVisibility() == View.VISIBLE) {
            return;
        }
        if (isVisibleToUser) {
            enterTime = System.currentTimeMillis();
        } else {
            outTime = System.currentTimeMillis();
            if (enterTime != 0) {
                useTime += outTime - enterTime;
            }

            String info = ACacheDataUtil.getInstance().getStringData("current_exam_Info");
            Gson gson = new Gson();
            JsonArray jsonArray = gson.fromJson(info.toString(), JsonArray.class);
            List<AnswerBean> list = gson.fromJson(jsonArray, new TypeToken<List<AnswerBean>>() {
            }.getType());
            // Replaces the entry for this subjectId with the fresh answer, or appends the answer
            // if there is none; when no list could be parsed, a new one-element list is saved
            // instead.
            if (list != null) {
                boolean isNeedAdd = true;
                for (AnswerBean answerBean : list) {
                    if (answerBean.getSubjectId().equals(getAnswer().getSubjectId())) {
                        list.remove(answerBean);
                        list.add(getAnswer());
                        isNeedAdd = false;
                        // Breaking right after the remove and add keeps the for-each loop from
                        // stepping again over the list it just changed, which would throw
                        // ConcurrentModificationException.
                        break;
                    }
                }
                if (isNeedAdd) {
                    list.add(getAnswer());
                }
                ACacheDataUtil.getInstance().saveStringData("current_exam_Info", gson.toJson(list));
            } else {
                List<AnswerBean> newList = new ArrayList<>();
                newList.add(getAnswer());
                ACacheDataUtil.getInstance().saveStringData("current_exam_Info", gson.toJson(newList));
            }

        }

    }
}
