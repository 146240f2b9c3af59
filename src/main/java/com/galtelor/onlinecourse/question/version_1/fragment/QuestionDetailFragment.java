/*
 * Shows one exam question, selected by showType as single choice, multiple choice or
 * fill-in-the-blank, along with an analysis panel holding the correct rate, error-prone option,
 * frequency stars, knowledge points, images, an optional video and a user note. start() fills the
 * views that initLayout() and initView() have already looked up, then shows either exercise mode
 * (analysis hidden) or analysis mode (analysis visible). The visibility of descriptionLl is the
 * shared switch: option clicks, getAnswer() and time tracking all act only while it is hidden. In
 * exercise mode with caching on, answers and time spent are written to a JSON list in
 * ACacheDataUtil under "current_exam_Info" when the page is hidden, and read back from it on
 * start.
 */
package com.galtelor.onlinecourse.question.version_1.fragment;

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
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.question.model.bean.SubjectInfoBean;
import com.galtelor.onlinecourse.question.version_1.activity.IQuestionDetailView;
import com.galtelor.onlinecourse.question.version_1.fragment.adapter.DetailImageAdapter;
import com.galtelor.onlinecourse.question.version_1.fragment.adapter.DetailPointsAdapter;
import com.galtelor.onlinecourse.question.version_1.fragment.adapter.DetailSelectTypeAdapter;
import com.galtelor.onlinecourse.question.version_1.fragment.model.AnswerBean;
import com.galtelor.onlinecourse.question.widget.DocumentFragAdapter;
import com.galtelor.onlinecourse.question.widget.FillTextView;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;
import com.galtelor.onlinecourse.result.GetCheckBean;
import com.galtelor.onlinecourse.util.ACacheDataUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class QuestionDetailFragment extends BaseQuestionFragment {

    /**
     * Holds the written analysis; hidden when the bean has no analysis text.
     */
    private LinearLayout analysis_ll;

    private TextView typeSelectTxt;
    private MaxRecyclerView typeSelectReview;
    private MaxRecyclerView image1_review;
    private MaxRecyclerView image2_review;
    private MaxRecyclerView image3_review;
    private DetailSelectTypeAdapter selectTypeAdapter;
    private FillTextView fillTextView;
    private LinearLayout typeSelectLl;
    private LinearLayout typeFillLl;
    private TextView use_time_tv;
    private TextView all_rate_tv;
    private LinearLayout descriptionLl;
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
    private LinearLayout video_LL;

    private ImageView play_video_img;
    private ViewPager mViewPager;
    private TabLayout mTabLayout;
    /**
     * Pager adapter for the reading-material tabs, one DocumentFragment per material entry.
     */
    private DocumentFragAdapter mAdapter;

    private DetailImageAdapter imageAdapter1;
    private DetailImageAdapter imageAdapter2;
    private DetailImageAdapter imageAdapter3;

    private DetailPointsAdapter pointsAdapter;


    /**
     * Values for showType; each case in checkType() shows one question layout. TYPE_SUB has no
     * case, so both question layouts stay hidden for it.
     */
    public static final int TYPE_SELECT = 1;
    public static final int TYPE_MULTISELECT = 2;
    public static final int TYPE_FILL = 3;
    public static final int TYPE_SUB = 4;

    /**
     * Starts at 0, which matches no type, so the no-argument and context-only constructors leave
     * both question layouts hidden.
     */
    private int showType = 0;


    private IQuestionDetailView iqView;

    /**
     * Last answer as a comma-joined string such as "A,C". It is set by getAnswer() or
     * reStoreData() and fed back to the option adapter and the blanks.
     */
    private String myAnswer = "";

    private TextView add_note;
    private TextView note_tv;
    private ScrollView scrollview;
    private ScrollView note_edit_ll;
    private EditText note_input_edittext;

    /**
     * Question data that almost every method reads; the no-argument and context-only constructors
     * leave it null.
     */
    private SubjectInfoBean dataBean;


    public QuestionDetailFragment() {

    }

    public QuestionDetailFragment(Context mContext) {
        this.mContext = mContext;
    }

    public QuestionDetailFragment(Context mContext, int showType) {
        this.mContext = mContext;
        this.showType = showType;

    }

    public QuestionDetailFragment(Context mContext, int showType, SubjectInfoBean dataBean) {
        this.mContext = mContext;
        this.showType = showType;
        this.dataBean = dataBean;

    }

    public QuestionDetailFragment(Context mContext, int showType, SubjectInfoBean dataBean, IQuestionDetailView iqView) {
        this.mContext = mContext;
        this.showType = showType;
        this.dataBean = dataBean;
        this.iqView = iqView;
    }

    /**
     * The only constructor that sets isExerciseMode, which decides between exercise and analysis
     * display in start() and makes getAnswer() return null when false.
     */
    public QuestionDetailFragment(Context mContext, int showType, SubjectInfoBean dataBean, boolean isExerciseMode, IQuestionDetailView iqView) {
        this.mContext = mContext;
        this.showType = showType;
        this.dataBean = dataBean;
        this.isExerciseMode = isExerciseMode;
        this.iqView = iqView;
    }



    @Override
    public int getLayout() {
        return R.layout.fragment_question_detail;
    }

    @Override
    public void initListener() {

    }

    @Override
    public String getSubjectid() {
        // Needs dataBean to be set by one of the longer constructors.
        return dataBean.getSubjectId();
    }

    /**
     * Depends on the view fields that initLayout() and initView() assign, so those must run first
     * or the setText and setVisibility calls hit null fields.
     */
    @Override
    public void start() {
        super.start();

        // Starts the timer for this visit; setUserVisibleHint adds the elapsed span to useTime
        // when the page is left.
        enterTime = System.currentTimeMillis();
        setDescriptionData(dataBean);
        checkType();

        if (isExerciseMode) {
            showExerciseMode();
        } else {
            showAnalysisMode();
        }
        // Runs last so a cached answer overwrites the empty myAnswer that checkType() passed to
        // the option adapter.
        reStoreData();

    }

    @Override
    public void initLayout() {
        typeSelectLl = (LinearLayout) view.findViewById(R.id.question_type_select);
        typeFillLl = (LinearLayout) view.findViewById(R.id.question_type_fill);
        descriptionLl = (LinearLayout) view.findViewById(R.id.descriptionLl);
        analysis_ll = (LinearLayout) view.findViewById(R.id.type1_analysis_ll);

    }

    /**
     * Hides both question layouts first, so only the layout matching showType ends up visible and
     * a type with no case shows neither.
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

    @Override
    public void initView() {
        initSelectView();
        initFillView();
        initRecview();
        initDescription();
        initDocumentLl();
    }

    /**
     * Builds one tab per material entry. When there are none, the whole material block and its
     * divider are hidden and the adapter is never given a list.
     */
    private void initDocumentLl() {
        mViewPager = (ViewPager) view.findViewById(R.id.detail_viewpager);
        mTabLayout = (TabLayout) view.findViewById(R.id.tablayout);
        mAdapter = new DocumentFragAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        ArrayList<Fragment> list = new ArrayList<>();
        for (SubjectInfoBean.MaterailInfoBean bean : dataBean.getMaterailInfo()) {
            list.add(new DocumentFragment(mContext,bean));
        }
        if (list.size() == 0) {
            view.findViewById(R.id.document_ll).setVisibility(View.GONE);
            view.findViewById(R.id.mid_line).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.document_ll).setVisibility(View.VISIBLE);
            view.findViewById(R.id.mid_line).setVisibility(View.VISIBLE);
            mAdapter.setmFragments(list);
        }
    }

    /**
     * nested scrolling is off so the option list grows inside the outer scroll view rather than
     * scrolling on its own.
     */
    private void initSelectView() {
        typeSelectTxt = (TextView) view.findViewById(R.id.fill_type_txt);
        typeSelectReview = (MaxRecyclerView) view.findViewById(R.id.select_type_options);
        typeSelectReview.setLayoutManager(new LinearLayoutManager(mContext));
        typeSelectReview.setNestedScrollingEnabled(false);

        selectTypeAdapter = new DetailSelectTypeAdapter(mContext);
        typeSelectReview.setAdapter(selectTypeAdapter);
    }

    /**
     * Three image lists: question images for the choice layout, question images for the fill
     * layout, and analysis images.
     */
    private void initRecview() {
        image1_review = (MaxRecyclerView) view.findViewById(R.id.select_type_img);
        image2_review = (MaxRecyclerView) view.findViewById(R.id.fill_type_img);
        image3_review = (MaxRecyclerView) view.findViewById(R.id.type1_analysis_img);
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
     * Colours the lesson-type prefix and loads options, correct answers and the current answer
     * into the adapter. For example, lessonType "[Single]" (8 chars) plus the question text gets a
     * blue span over characters 0 to 7.
     */
    private void setSelectData(boolean singleSelect) {

        String markColor = dataBean.getLessonType();
        String content = dataBean.getQuestion();
        Spannable span = new SpannableString(markColor + content);

        // lesson type prefix is shown in blue
        span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.bg_blue)), 0, markColor.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        typeSelectTxt.setText(span);

        selectTypeAdapter.setData(dataBean.getOptions());
        // Correct answers arrive comma-separated, so "A,C" becomes ["A","C"]. An empty myAnswer
        // splits to a single empty string, which marks no option.
        selectTypeAdapter.setRightMap(Arrays.asList(dataBean.getAnswer().split(",")));
        selectTypeAdapter.setMutliMap(Arrays.asList(myAnswer.split(",")));
        selectTypeAdapter.isSingleSelectType(singleSelect);
        // Options react only while the analysis block is hidden, that is, in exercise mode.
        selectTypeAdapter.setClickListener(new DetailSelectTypeAdapter.ClickListener() {
            @Override
            public boolean clockAble() {
                boolean clockAble = descriptionLl != null && descriptionLl.getVisibility() == View.GONE ? true : false;
                return clockAble;
            }

            @Override
            public boolean checkScrollNext() {
                boolean checkScrollNext = descriptionLl != null && descriptionLl.getVisibility() == View.GONE ? true : false;
                if (checkScrollNext && showType == 1) {
                    iqView.scrollToNext();
                }
                return false;
            }

            @Override
            public boolean saveAction() {

                return false;
            }

        });

        // Keeps only images whose type is "1", the ones shown with the question itself.
        List<SubjectInfoBean.ImageInfoBean> data = new ArrayList<>();
        for (SubjectInfoBean.ImageInfoBean child : dataBean.getImageInfo()) {
            if ("1".equals(child.getImageType())) data.add(child);
        }
        imageAdapter1.setData(data);


    }

    /**
     * Uses the same view id as the choice-type title text, cast here to FillTextView.
     */
    private void initFillView() {
        fillTextView = (FillTextView) view.findViewById(R.id.fill_type_txt);
        fillTextView.displayUnderline(true);

    }

    /**
     * Sets the lesson type as the title and the question as the body with blanks, and shows type
     * "1" images in the fill layout's own list.
     */
    private void setFillViewData() {
        fillTextView.setTitleText(dataBean.getLessonType());
        fillTextView.setText(dataBean.getQuestion());
        List<SubjectInfoBean.ImageInfoBean> data = new ArrayList<>();
        for (SubjectInfoBean.ImageInfoBean child : dataBean.getImageInfo()) {
            if ("1".equals(child.getImageType())) data.add(child);
        }
        imageAdapter2.setData(data);
    }

    /**
     * Looks up the analysis panel's views and wires the note editor and video button. The text
     * values themselves are filled later by setDescriptionData().
     */
    private void initDescription() {
        play_video_img = (ImageView) view.findViewById(R.id.play_video_img);
        video_LL = (LinearLayout) view.findViewById(R.id.video_LL);
        use_time_tv = (TextView) view.findViewById(R.id.use_time_tv);
        all_rate_tv = (TextView) view.findViewById(R.id.type1_rate_tv);
        easy_error_tv = (TextView) view.findViewById(R.id.type1_easyerror_tv);
        analysis_tv = (TextView) view.findViewById(R.id.type1_analysis_tv);
        points_name_tv = (TextView) view.findViewById(R.id.points_name_tv);
        points_detail_tv = (TextView) view.findViewById(R.id.points_detail_tv);
        frequency1 = (ImageView) view.findViewById(R.id.frequency1);
        frequency2 = (ImageView) view.findViewById(R.id.frequency2);
        frequency3 = (ImageView) view.findViewById(R.id.frequency3);
        frequency4 = (ImageView) view.findViewById(R.id.frequency4);
        frequency5 = (ImageView) view.findViewById(R.id.frequency5);

        pointsReview = (MaxRecyclerView) view.findViewById(R.id.type1_points_review);
        pointsReview.setLayoutManager(new LinearLayoutManager(mContext));
        pointsReview.setNestedScrollingEnabled(false);

        pointsAdapter = new DetailPointsAdapter(mContext);
        pointsReview.setAdapter(pointsAdapter);


        // Images of type "3" belong to the analysis, not the question.
        List<SubjectInfoBean.ImageInfoBean> data = new ArrayList<>();
        for (SubjectInfoBean.ImageInfoBean child : dataBean.getImageInfo()) {
            if ("3".equals(child.getImageType())) data.add(child);
        }
        imageAdapter3.setData(data);

        initNoteLL();
        // The video row is shown only for a non-empty video URL, and the click handler checks
        // again before launching the player.
        String analysisVideo = dataBean.getAnalysisVideo();
        if (analysisVideo != null && analysisVideo.length()>0){
            video_LL.setVisibility(View.VISIBLE);
        } else {
            video_LL.setVisibility(View.GONE);
        }

        play_video_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String analysisVideo = dataBean.getAnalysisVideo();
                if (analysisVideo != null && analysisVideo.length()>0){
                    PlayVideoActivity.start(mContext,analysisVideo);
                }
            }
        });

    }


    /**
     * add_note switches between two states: while note_tv is visible a click opens the editor
     * preloaded with the stored note and relabels the button; otherwise a click saves through
     * noteQuestion().
     */
    private void initNoteLL() {
        add_note = (TextView) view.findViewById(R.id.type1_add_note);
        note_tv = (TextView) view.findViewById(R.id.type1_note_tv);
        note_edit_ll = (ScrollView) view.findViewById(R.id.note_edit_ll);
        note_input_edittext = (EditText) view.findViewById(R.id.note_input_edittext);
        add_note.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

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
     * The note is put into dataBean before the request is sent, so the bean holds the new text
     * whatever the server answers. The display returns to read mode only on success.
     */
    private void noteQuestion() {
        dataBean.setNote(note_input_edittext.getText().toString());
        // The server takes a JSON array of answer records; here it has one record with an empty
        // memberAnswer, and only the note is sent.
        Map subfeed = new HashMap<String, Object>();
        subfeed.put("subjectId", dataBean.getSubjectId());
        subfeed.put("memberAnswer", "");
        subfeed.put("note", note_input_edittext.getText().toString());
        String json = JSON.toJSONString(subfeed);
        Map params = new HashMap<String, Object>();
        params.put("memberid", ACacheDataUtil.getInstance().getMemberId());
        params.put("data", "[" + json + "]");

        // The member id goes both in the path ("/" + id) and in the params. The network call runs
        // on a new thread and results come back on the main thread, where views can be touched.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP)
                .getNote("/" + ACacheDataUtil.getInstance().getMemberId(), params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult>() {

            @Override
            public void onSubscribe(Subscription s) {
                // Asks for a single item because the call produces one response.
                s.request(1);
            }

            @Override
            public void onNext(BaseHttpResult baseHttpResult) {
                if (baseHttpResult.isSuccess()) {
                    note_edit_ll.setVisibility(View.GONE);
                    note_tv.setVisibility(View.VISIBLE);
                    note_tv.setText(dataBean.getNote());
                    add_note.setText("添加笔记");

                    Toast.makeText(mContext, "保存成功", Toast.LENGTH_LONG).show();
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
     * Times in milliseconds. useTime sums every visible span of this page and is converted to
     * seconds where it is shown or saved.
     */
    long enterTime = 0;
    long outTime = 0;
    long useTime = 0;

    /**
     * Fills the analysis panel from the bean. Called from start() before showing either mode.
     */
    private void setDescriptionData(SubjectInfoBean bean) {
        // Whole seconds, with at least 1 shown: 2500 ms gives "2", and 400 ms gives 0, so "1" is
        // shown.
        use_time_tv.setText(String.valueOf(useTime / 1000 > 0 ? useTime / 1000 : 1) + "秒");
        all_rate_tv.setText(bean.getCorrectRate());
        easy_error_tv.setText(bean.getFallibleOption());
        analysis_tv.setText(bean.getAnalysisText());
        if (bean.getAnalysisText()==null|| bean.getAnalysisText().length()==0){
            analysis_ll.setVisibility(View.GONE);
        } else {
            analysis_ll.setVisibility(View.VISIBLE);
        }
        showFrequency(bean.getFrequency());
        pointsAdapter.setData(bean.getPoints());
        note_tv.setText(bean.getNote());
    }

    /**
     * Shows the first counts stars out of five. For example, 3 shows stars 1 to 3; 0 or a negative
     * value shows none; values above 5 show all five, since no case matches beyond 5.
     */
    private void showFrequency(int counts) {
        frequency1.setVisibility(View.GONE);
        frequency2.setVisibility(View.GONE);
        frequency3.setVisibility(View.GONE);
        frequency4.setVisibility(View.GONE);
        frequency5.setVisibility(View.GONE);
        for (int i = 1; i <= counts; i++) {
            switch (i) {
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

    @Override
    public AnswerBean getAnswer() {
        // Returns null in analysis mode, either when the analysis block is visible or when the
        // fragment was not built for exercise. With no view yet, only the exercise flag decides.
        if ((view != null && view.findViewById(R.id.descriptionLl).getVisibility() == View.VISIBLE)||!isExerciseMode) {
            return null;
        }
        AnswerBean answerBean = new AnswerBean();
        answerBean.setSubjectId(dataBean.getSubjectId());
        answerBean.setCatelog(dataBean.getCatelog());
        // Integer division drops the remainder, so 6500 ms of use is recorded as 6 seconds.
        answerBean.setUseTime(this.useTime / 1000);

        switch (showType) {
            case TYPE_SELECT:
            case TYPE_MULTISELECT:
                if (null != selectTypeAdapter) {
                    myAnswer = selectTypeAdapter.getAnswer();
                    answerBean.setAnswer(myAnswer);
                } else {
                    answerBean.setUseTime(this.useTime / 1000);
                    answerBean.setAnswer("");
                }

                break;
            // Spaces are removed from each blank and empty blanks are skipped. For example, ["A
            // b", "", "c"] becomes "Ab,c," and then "Ab,c" once the trailing comma is cut.
            case TYPE_FILL:
                if (null != fillTextView) {
                    String reust = "";
                    for (String content : fillTextView.getFillTexts()) {
                        String answer = content.replace(" ", "");
                        if (answer != null && answer.length()>0){
                            reust += answer + ",";
                        }
                    }
                    if (reust != null && reust.length()>0){
                        reust = reust.substring(0, reust.length() - 1);
                    }

                    myAnswer = reust;
                    answerBean.setAnswer(reust);
                } else {
                    answerBean.setAnswer("");
                    answerBean.setUseTime(this.useTime / 1000);
                }

                break;

        }
        // Other show types return a bean with only subject id, catalog and time set.
        return answerBean;
    }

    @Override
    public void showExerciseMode() {
        super.showExerciseMode();
        if (descriptionLl != null) descriptionLl.setVisibility(View.GONE);
    }

    /**
     * For fill questions, puts the last answer back into the blanks so the user's entry shows next
     * to the analysis.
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
     * Restores the saved answer for this subject from the cached exam list. It works only in
     * exercise mode with caching on, and only while getAnswer() is non-null, which needs the
     * analysis block to be hidden.
     */
    private void reStoreData() {

        if (! iqView.needCache() || ! isExerciseMode) {
            return;
        }
        String listData = ACacheDataUtil.getInstance().getStringData("current_exam_Info");
        Gson gson = new Gson();
        JsonArray array = gson.fromJson(listData.toString(), JsonArray.class);
        List<AnswerBean> exam_data = gson.fromJson(array, new TypeToken<List<AnswerBean>>() {
        }.getType());
        if (exam_data != null) {
            for (AnswerBean child : exam_data) {
                // Matches cache entries by subject id. getAnswer() is called again for each entry
                // and also refreshes myAnswer from the current views before any match overwrites
                // it.
                if (getAnswer() != null && getAnswer().getSubjectId() != null && getAnswer().getSubjectId().equals(child.getSubjectId()))
                    switch (showType) {
                        case TYPE_SELECT:
                        case TYPE_MULTISELECT:
                            myAnswer = child.getAnswer();
                            selectTypeAdapter.setMutliMap(Arrays.asList(myAnswer.split(",")));
                            break;
                        case TYPE_FILL:
                            myAnswer = child.getAnswer();
                            fillTextView.setFillText(myAnswer);
                            break;

                    }
            }
        }
    }

    private void authorityVerification(String isfreeid) {
        String freeid = "4";
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onGetCheck(freeid, isfreeid, "")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetCheckBean>>() {

                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetCheckBean> result) {
                        if (result.isSuccess()) {
                            String isallow = result.getData().getIsView();
                            if ("0".equals(isallow)) {
                            } else {
                            }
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
     * Tracks time per visit and saves the answer whenever the page is hidden in exercise mode. It
     * does nothing when the host does not cache or when the analysis block is showing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (! iqView.needCache()) return;
        if (descriptionLl !=null && descriptionLl.getVisibility() != View.VISIBLE){
            if (isVisibleToUser) {
                enterTime = System.currentTimeMillis();
            } else {
                // For example, enterTime 10000 and outTime 16500 add 6500 ms. A page hidden before
                // it was ever shown keeps enterTime 0 and adds nothing.
                outTime = System.currentTimeMillis();
                if (enterTime != 0)
                    useTime = useTime + outTime - enterTime;
                // Upserts this subject's answer into the cached list: an entry with the same
                // subject id is replaced (the new one is appended at the end), otherwise a new one
                // is added.
                String listData = ACacheDataUtil.getInstance().getStringData("current_exam_Info");
                Gson gson = new Gson();
                JsonArray array = gson.fromJson(listData.toString(), JsonArray.class);
                List<AnswerBean> exam_data = gson.fromJson(array, new TypeToken<List<AnswerBean>>() {
                }.getType());
                if (exam_data != null) {
                    boolean isNew = true;
                    for (AnswerBean child : exam_data) {
                        if (child.getSubjectId().equals(getAnswer().getSubjectId())) {
                            // The break right after the remove keeps the for-each loop from
                            // touching the iterator of a list it has changed.
                            exam_data.remove(child);
                            exam_data.add(getAnswer());
                            isNew = false;
                            break;
                        }
                    }
                    if (isNew) exam_data.add(getAnswer());

                    ACacheDataUtil.getInstance().saveStringData("current_exam_Info", gson.toJson(exam_data));
                }
                else {
                    // With no list parsed from the cache, a new list holding only this answer is
                    // saved.
                    List<AnswerBean> arraysb = new ArrayList<>();
                    arraysb.add(getAnswer());
                    ACacheDataUtil.getInstance().saveStringData("current_exam_Info", gson.toJson(arraysb));
                }
            }
        }
    }
}
