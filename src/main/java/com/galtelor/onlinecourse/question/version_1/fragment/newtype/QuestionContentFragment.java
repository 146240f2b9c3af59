/*
 * Shows one question, looked up in the local database by subjectId, in one of three layouts chosen
 * by its subject type: "1" and "2" are choice questions, "3" is fill-in-the-blank and "4" is a
 * subjective answer. onCreateView first finds each layout's views and attaches their adapters,
 * then loadData fills them, so the init steps must run before any data is set. The saved answer
 * for the same subject and paperId is restored after the layout is filled, and getAnswer reads the
 * user's current input back into an AnswerBean. isBgWhite decides whether a subjective answer is
 * typed into this fragment's own input box or handed to the host through ContentListener, which
 * also receives submit and scroll-to-next requests.
 */
package com.galtelor.onlinecourse.question.version_1.fragment.newtype;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.addressbook.lveducation.base.util.StringUtil;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.db.DataBaseService;
import com.galtelor.onlinecourse.question.model.bean.SubjectInfoBean;
import com.galtelor.onlinecourse.question.version_1.fragment.adapter.DetailImageAdapter;
import com.galtelor.onlinecourse.question.version_1.fragment.adapter.DetailSelectTypeAdapter;
import com.galtelor.onlinecourse.question.version_1.fragment.adapter.QuestionAudioAdapter;
import com.galtelor.onlinecourse.question.version_1.fragment.model.AnswerBean;
import com.galtelor.onlinecourse.question.widget.FillTextView;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The context, ids and flags are kept in fields and used later by onCreateView, loadData and the
 * click handlers, so they must be set before the view is created.
 */
public class QuestionContentFragment extends Fragment {
    private View view;
    private TextView type_select_content_txt, select_type_txt;
    private MaxRecyclerView selectTypeOptions, selectTypeImg, selectTypeAudio;
    private TextView submit_btn, type_subject_content_txt, num_limit_txt;

    private LinearLayout type_select_content_ll, type_fill_content_ll, type_subject_content_ll, enter_ll;
    private FillTextView fill_type_txt;
    private EditText answer_input_edittext;

    //type=3 头部控件
    private MaxRecyclerView fillTypeImg, fillTypeAudio;

    private MaxRecyclerView subTypeImg, subTypeAudio;

    // DetailSelectTypeAdapter
    private DetailSelectTypeAdapter selectOptionAdapter;

    /**
     * Set by loadData and null until the database returns a record; getAnswer reads it without a
     * null check, so it must only be called after a successful load.
     */
    private SubjectInfoBean subjectInfoBean;

    //不同类型的图片Adapter
    private DetailImageAdapter imageAdapterType11, imageAdapterType12, imageAdapterType13, imageAdapterType31, imageAdapterType32;
    //不同类型的音频Adapter
    private QuestionAudioAdapter AudioAdapterType11, AudioAdapterType12, AudioAdapterType13, AudioAdapterType31, AudioAdapterType32;

    /**
     * Read once when the option adapter and the submit button are set up, and again by the text
     * watcher on every edit, so a change after onCreateView reaches only the button.
     */
    private boolean limitExamMode = false;
    /**
     * Selects the background colour and the audio adapter style, and for type "4" whether the
     * inline answer box with its submit button is used or the host shows its own entry.
     */
    private boolean isBgWhite = false;
    /**
     * When true, option clicks are refused through clockAble and the subjective answer input is
     * hidden; setAnalysisMode reloads the data so the change shows at once.
     */
    private boolean isAnalysisMode = false;
    private Context mContext;

    private LinearLayout big_bg;

    private String subjectId;
    private ContentListener cListner;
    /**
     * Paired with the subject id when looking up the stored answer, so the same question can keep
     * separate answers in different papers.
     */
    private String paperId;

    /**
     * Leaves every field at its default; Android uses the public no-argument constructor when it
     * re-creates a fragment, so values given to the other constructors are not carried over then.
     */
    public QuestionContentFragment() {

    }

    public QuestionContentFragment(Context mContext) {
        this.mContext = mContext;
    }

    public QuestionContentFragment(Context mContext, String s) {
        this.mContext = mContext;
        this.subjectId = s;
    }

    public QuestionContentFragment(Context mContext, String subjectId, String paperId) {
        this.mContext = mContext;
        this.subjectId = subjectId;
        this.paperId = paperId;
    }

    public QuestionContentFragment(Context mContext, String subjectId, String paperId, boolean isBgWhite) {
        this.mContext = mContext;
        this.subjectId = subjectId;
        this.paperId = paperId;
        this.isBgWhite = isBgWhite;
    }

    public void setLimitExamMode(boolean flag) {
        this.limitExamMode = flag;
    }

    /**
     * Several callbacks below call this listener without a null check, so it should be set before
     * the user can tap options, blanks or the submit button.
     */
    public void setcListner(ContentListener cListner) {
        this.cListner = cListner;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters: the three init methods find the views and attach adapters that setData
        // writes into, so they must run before loadData.
        view = inflater.inflate(R.layout.question_content_layout, container, false);

        initSelectLL();
        initFillLL();
        initSubjectLL();

        loadData();
        initBgColor();

        return view;
    }


    //解析模式
    public boolean isAnalysisMode() {
        return isAnalysisMode;
    }

    public void setAnalysisMode(boolean analysisMode) {
        // The isAdded guard skips the reload before the fragment is attached; in that case the
        // loadData call in onCreateView picks up the new flag.
        isAnalysisMode = analysisMode;
        if (this.isAdded()) {
            loadData();
        }
    }

    //背景色
    private void initBgColor() {
        // Looks the container up again on each call rather than keeping it from onCreateView.
        big_bg = view.findViewById(R.id.big_bg);
        if (isBgWhite) {
            big_bg.setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else {
            big_bg.setBackgroundColor(Color.parseColor("#F6F6F6"));
        }
    }

    //与 initBgColor 相同，设置背景色
    private void checkSubEdit() {
        big_bg = view.findViewById(R.id.big_bg);
        if (isBgWhite) {
            big_bg.setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else {
            big_bg.setBackgroundColor(Color.parseColor("#F6F6F6"));
        }
    }


    /**
     * Prepares the layout for types "1" and "2". The null checks keep an existing adapter when
     * onCreateView runs again on the same fragment instance, so the adapter fields outlive the
     * views.
     */
    private void initSelectLL() {
        type_select_content_ll = view.findViewById(R.id.type_select_content_ll);
        type_select_content_txt = view.findViewById(R.id.type_select_content_txt);
        select_type_txt = view.findViewById(R.id.select_type_txt);
        selectTypeOptions = view.findViewById(R.id.select_type_options);
        selectTypeOptions.setLayoutManager(new LinearLayoutManager(mContext));
        // Turning nested scrolling off lets the enclosing scroll container move the list instead
        // of the RecyclerView handling the gesture.
        selectTypeOptions.setNestedScrollingEnabled(false);
        selectOptionAdapter = new DetailSelectTypeAdapter(mContext);
        selectOptionAdapter.setLimitExamMode(limitExamMode);
        selectTypeOptions.setAdapter(selectOptionAdapter);

        selectTypeImg = view.findViewById(R.id.select_type_img);
        selectTypeAudio = view.findViewById(R.id.select_type_audio);

        selectTypeImg.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        selectTypeImg.setNestedScrollingEnabled(false);

        if (imageAdapterType11 == null) {
            imageAdapterType11 = new DetailImageAdapter(mContext);
        }
        selectTypeImg.setAdapter(imageAdapterType11);

        selectTypeAudio.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        selectTypeAudio.setNestedScrollingEnabled(false);

        if (AudioAdapterType11 == null) {
            AudioAdapterType11 = new QuestionAudioAdapter(mContext);
        }
        AudioAdapterType11.setBigWhite(isBgWhite);
        selectTypeAudio.setAdapter(AudioAdapterType11);


    }

    /**
     * Prepares the type "3" layout in the same way: an image list and an audio list under the
     * FillTextView that holds the question with its blanks.
     */
    private void initFillLL() {
        type_fill_content_ll = view.findViewById(R.id.type_fill_content_ll);
        fill_type_txt = view.findViewById(R.id.fill_type_txt);
        fillTypeImg = view.findViewById(R.id.fill_type_img);
        fillTypeAudio = view.findViewById(R.id.fill_type_audio);
        fillTypeImg.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        fillTypeImg.setNestedScrollingEnabled(false);

        if (imageAdapterType12 == null) {
            imageAdapterType12 = new DetailImageAdapter(mContext);
        }
        fillTypeImg.setAdapter(imageAdapterType12);

        fillTypeAudio.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        fillTypeAudio.setNestedScrollingEnabled(false);

        if (AudioAdapterType12 == null) {
            AudioAdapterType12 = new QuestionAudioAdapter(mContext);
        }
        AudioAdapterType12.setBigWhite(isBgWhite);
        fillTypeAudio.setAdapter(AudioAdapterType12);
    }


    /**
     * Prepares the type "4" layout, plus the inline answer box used only when isBgWhite is true
     * and analysis mode is off.
     */
    private void initSubjectLL() {
        type_subject_content_ll = view.findViewById(R.id.type_subject_content_ll);
        type_subject_content_txt = view.findViewById(R.id.type_subject_content_txt);
        subTypeImg = view.findViewById(R.id.subjective_type_img);
        subTypeAudio = view.findViewById(R.id.subjective_type_audio);
        subTypeImg.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        subTypeImg.setNestedScrollingEnabled(false);
        if (imageAdapterType13 == null) {
            imageAdapterType13 = new DetailImageAdapter(mContext);
        }
        subTypeImg.setAdapter(imageAdapterType13);

        subTypeAudio.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        subTypeAudio.setNestedScrollingEnabled(false);


        if (AudioAdapterType13 == null) {
            AudioAdapterType13 = new QuestionAudioAdapter(mContext);
        }
        AudioAdapterType13.setBigWhite(isBgWhite);

        subTypeAudio.setAdapter(AudioAdapterType13);

        //答题输入区
        enter_ll = view.findViewById(R.id.enter_ll);
        answer_input_edittext = view.findViewById(R.id.answer_input_edittext);
        num_limit_txt = view.findViewById(R.id.num_limit_txt);
        submit_btn = view.findViewById(R.id.submit_btn);
        // Initial drawable before any typing; the watcher below swaps in the empty-state drawable
        // whenever the text length is 0.
        submit_btn.setBackgroundResource(limitExamMode ?
                R.drawable.question_sub_submit_limit
                :
                R.drawable.question_sub_submit_normal);
        // Each callback recomputes the button drawable from the text length; beforeTextChanged
        // sees the text before the edit, and afterTextChanged runs last, so its result is what
        // stays. The counter only shows the length, for example "abc" gives "3/2000"; nothing here
        // stops input past 2000.
        answer_input_edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (s.toString().length() == 0) {
                    submit_btn.setBackgroundResource(R.drawable.question_sub_submit_limit_empty);
                } else {
                    submit_btn.setBackgroundResource(limitExamMode ?
                            R.drawable.question_sub_submit_limit
                            :
                            R.drawable.question_sub_submit_normal);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                num_limit_txt.setText(s.toString().length() + "/2000");
                if (s.toString().length() == 0) {
                    submit_btn.setBackgroundResource(R.drawable.question_sub_submit_limit_empty);
                } else {
                    submit_btn.setBackgroundResource(limitExamMode ?
                            R.drawable.question_sub_submit_limit
                            :
                            R.drawable.question_sub_submit_normal);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                num_limit_txt.setText(s.toString().length() + "/2000");
                if (s.toString().length() == 0) {
                    submit_btn.setBackgroundResource(R.drawable.question_sub_submit_limit_empty);
                } else {
                    submit_btn.setBackgroundResource(limitExamMode ?
                            R.drawable.question_sub_submit_limit
                            :
                            R.drawable.question_sub_submit_normal);
                }
            }
        });

        // Only acts in white-background mode; empty input is ignored, otherwise the text goes to
        // the host and the host is asked to move to the next question.
        submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isBgWhite) {
                    if (StringUtil.isEmpty(answer_input_edittext.getText().toString())) {
                        return;
                    }
                    cListner.typeSubSubmitAction(answer_input_edittext.getText().toString());
                    cListner.scrollToNext();
                }
            }
        });

    }

    /**
     * With no local record the method only logs and returns, leaving the views as they were;
     * nothing here fetches the question from the network.
     */
    public void loadData() {
        Log.e("题库排查", "首次获取数据库数据 题目ID为： " + subjectId);
        subjectInfoBean = DataBaseService.getInstance().getSubjectInfoByID(subjectId);
        if (subjectInfoBean == null) {
            Log.e("题库排查", "开始请求获取数据 题目ID为： " + subjectId + "数据库暂无数据，开始网络获取");
        } else {
            setData(subjectInfoBean);
        }
    }


    /**
     * All three containers are hidden first so that only the one matching the type is shown. A
     * type outside "1" to "4" leaves all three hidden, and a null type throws from the string
     * switch.
     */
    private void setData(SubjectInfoBean subjectInfoBean) {
        type_select_content_ll.setVisibility(View.GONE);
        type_fill_content_ll.setVisibility(View.GONE);
        type_subject_content_ll.setVisibility(View.GONE);
        AnswerBean answerBean = DataBaseService.getInstance().getMyAnswerByID(subjectInfoBean.getSubjectId(), paperId);
        String subjectType = subjectInfoBean.getSubjectType();
        switch (subjectType) {
            case "1":
                type_select_content_ll.setVisibility(View.VISIBLE);
                setSelectTypeData(subjectInfoBean);
                select_type_txt.setText("单选题");
                break;
            case "2":
                type_select_content_ll.setVisibility(View.VISIBLE);
                setSelectTypeData(subjectInfoBean);
                select_type_txt.setText("多选题");
                break;
            case "3":
                type_fill_content_ll.setVisibility(View.VISIBLE);
                setFillTypeData(subjectInfoBean);
                break;
            case "4":
                type_subject_content_ll.setVisibility(View.VISIBLE);
                setSubjectiveData(subjectInfoBean);
                // Worked cases: isBgWhite false, analysis off and a saved answer "abc" gives
                // showSubEnterTxt(true, "abc"); analysis on gives (false, ""). With isBgWhite true
                // the host is told to hide its entry and enter_ll is shown unless analysis mode is
                // on.
                if (!isBgWhite && cListner != null) {
                    if (isAnalysisMode) {
                        cListner.showSubEnterTxt(false, "");
                    } else {
                        cListner.showSubEnterTxt(true, answerBean == null ? "" : answerBean.getAnswer());
                    }
                } else {
                    cListner.showSubEnterTxt(false, "");
                }

                if (isBgWhite && !isAnalysisMode) {
                    enter_ll.setVisibility(View.VISIBLE);
                } else {
                    enter_ll.setVisibility(View.GONE);
                }
                break;
        }
        // Runs after the type-specific setup so the option adapter already holds its options when
        // the saved selection is applied.
        restoreMyAnswer(answerBean);
    }


    /**
     * Fills the choice layout. The correct answer is split on commas, so "A,C" becomes ["A", "C"]
     * for setRightMap. Type "1" puts the adapter in single-select mode and type "2" in
     * multi-select mode.
     */
    private void setSelectTypeData(SubjectInfoBean subjectInfoBean) {
        type_select_content_txt.setText(subjectInfoBean.getQuestion());
        selectOptionAdapter.setData(subjectInfoBean.getOptions());
        List<String> localMustList = Arrays.asList(subjectInfoBean.getAnswer().split(","));
        selectOptionAdapter.setRightMap(localMustList);


        if (subjectInfoBean.getSubjectType().equals("1")) {
            selectOptionAdapter.isSingleSelectType(true);
        } else if (subjectInfoBean.getSubjectType().equals("2")) {
            selectOptionAdapter.isSingleSelectType(false);
        }
        selectOptionAdapter.setClickListener(new DetailSelectTypeAdapter.ClickListener() {
            @Override
            public boolean clockAble() {
                return !isAnalysisMode;
            }

            // Both callbacks notify the host and then return false to the adapter.
            @Override
            public boolean checkScrollNext() {
                cListner.scrollToNext();
                return false;
            }

            @Override
            public boolean saveAction() {
                cListner.typeSubSubmitAction("");
                return false;
            }
        });


        // Media entries are sorted by imageType: "1" goes to the image list, "4" to the audio
        // list, and any other type is not shown. An empty list hides its RecyclerView.
        List<SubjectInfoBean.ImageInfoBean> listImg11 = new ArrayList<>();
        List<SubjectInfoBean.ImageInfoBean> listAudio11 = new ArrayList<>();

        for (SubjectInfoBean.ImageInfoBean infoBean : subjectInfoBean.getImageInfo()) {
            if ("1".equals(infoBean.getImageType())) {
                listImg11.add(infoBean);
            } else if ("4".equals(infoBean.getImageType())) {
                listAudio11.add(infoBean);
            }
        }
        if (listImg11.size() == 0) {
            selectTypeImg.setVisibility(View.GONE);
        } else {
            selectTypeImg.setVisibility(View.VISIBLE);
            if (imageAdapterType11 == null) {
                imageAdapterType11 = new DetailImageAdapter(mContext);
            }
            imageAdapterType11.setData(listImg11);
        }
        if (listAudio11.size() == 0) {
            selectTypeAudio.setVisibility(View.GONE);
        } else {
            selectTypeAudio.setVisibility(View.VISIBLE);
            if (AudioAdapterType11 == null) {
                AudioAdapterType11 = new QuestionAudioAdapter(mContext);
            }
            AudioAdapterType11.setBigWhite(isBgWhite);
            AudioAdapterType11.setData(listAudio11);
        }

    }


    /**
     * Fills the fill-in layout; each entry the FillTextView reports through enter is passed
     * straight to the host as submitted content.
     */
    private void setFillTypeData(SubjectInfoBean subjectInfoBean) {
        fill_type_txt.setText(subjectInfoBean.getQuestion());
        fill_type_txt.setListeren(new FillTextView.MyListener() {
            @Override
            public void enter(String fill_content) {
                cListner.typeSubSubmitAction(fill_content);
            }
        });

        List<SubjectInfoBean.ImageInfoBean> listImg12 = new ArrayList<>();
        List<SubjectInfoBean.ImageInfoBean> listAudio12 = new ArrayList<>();
        for (SubjectInfoBean.ImageInfoBean infoBean : subjectInfoBean.getImageInfo()) {
            if ("1".equals(infoBean.getImageType())) {
                listImg12.add(infoBean);
            } else if ("4".equals(infoBean.getImageType())) {
                listAudio12.add(infoBean);
            }
        }
        if (listImg12.size() == 0) {
            fillTypeImg.setVisibility(View.GONE);
        } else {
            fillTypeImg.setVisibility(View.VISIBLE);
            if (imageAdapterType12 == null) {
                imageAdapterType12 = new DetailImageAdapter(mContext);
            }
            imageAdapterType12.setData(listImg12);
        }
        if (listAudio12.size() == 0) {
            fillTypeAudio.setVisibility(View.GONE);
        } else {
            fillTypeAudio.setVisibility(View.VISIBLE);
            if (imageAdapterType12 == null) {

                AudioAdapterType12 = new QuestionAudioAdapter(mContext);
            }
            AudioAdapterType12.setBigWhite(isBgWhite);
            AudioAdapterType12.setData(listAudio12);
        }

    }


    /**
     * Fills the subjective layout; media entries are split and hidden when empty, as in the other
     * two layouts.
     */
    private void setSubjectiveData(SubjectInfoBean subjectInfoBean) {
        type_subject_content_txt.setText(subjectInfoBean.getQuestion());

        List<SubjectInfoBean.ImageInfoBean> listImg13 = new ArrayList<>();
        List<SubjectInfoBean.ImageInfoBean> listAudio13 = new ArrayList<>();
        for (SubjectInfoBean.ImageInfoBean infoBean : subjectInfoBean.getImageInfo()) {
            if ("1".equals(infoBean.getImageType())) {
                listImg13.add(infoBean);
            } else if ("4".equals(infoBean.getImageType())) {
                listAudio13.add(infoBean);
            }
        }
        if (listImg13.size() == 0) {
            subTypeImg.setVisibility(View.GONE);
        } else {
            subTypeImg.setVisibility(View.VISIBLE);
            if (imageAdapterType13 == null) {
                imageAdapterType13 = new DetailImageAdapter(mContext);
            }
            imageAdapterType13.setData(listImg13);
        }
        if (listAudio13.size() == 0) {
            subTypeAudio.setVisibility(View.GONE);
        } else {
            subTypeAudio.setVisibility(View.VISIBLE);
            if (AudioAdapterType13 == null) {
                AudioAdapterType13 = new QuestionAudioAdapter(mContext);
            }
            AudioAdapterType13.setBigWhite(isBgWhite);
            AudioAdapterType13.setData(listAudio13);
        }

    }

    /**
     * 恢复我的答案
     */
    private void restoreMyAnswer(AnswerBean answerBean) {
        if (subjectInfoBean == null) {
            return;
        }
        if (answerBean == null) {
            return;
        }

        String subjectType = subjectInfoBean.getSubjectType();
        switch (subjectType) {
            case "1":
            case "2":
                // A saved answer "B,D" becomes ["B", "D"] for the adapter's selection map, and
                // notifyDataSetChanged redraws the options with those choices marked.
                List<String> test = Arrays.asList(answerBean.getAnswer().split(","));
                 selectOptionAdapter.setMutliMap(test);
                selectOptionAdapter.notifyDataSetChanged();
                break;
            case "3":
                fill_type_txt.setFillText(answerBean.getAnswer());
                break;
            case "4":
                // Without a white background the host owns the subjective input, so the answer
                // goes to it. With one, setText fills the inline box, which also fires the text
                // watcher and updates the counter and button; the text is then reported to the
                // host as well.
                if (!isBgWhite && cListner != null) {
                    cListner.enterRestoreAnswer(answerBean.getAnswer());
                } else if (isBgWhite && answer_input_edittext != null) {
                    answer_input_edittext.setText(answerBean.getAnswer());
                    if (isBgWhite) {
                        cListner.enterRestoreAnswer(answer_input_edittext.getText().toString());
                    }
                }
                break;
        }

    }

    /**
     * Builds a new AnswerBean from the live input rather than from the database; for type "4" no
     * answer is set, since that text travels through typeSubSubmitAction instead.
     */
    public AnswerBean getAnswer() {
        AnswerBean answerBean = new AnswerBean();
        answerBean.setSubjectId(subjectInfoBean.getSubjectId());
        answerBean.setCatelog(subjectInfoBean.getCatelog());
        String subjectType = subjectInfoBean.getSubjectType();
        switch (subjectType) {
            case "1":
            case "2":
                if (selectOptionAdapter != null) {
                    String answer = selectOptionAdapter.getAnswer();
                    answerBean.setAnswer(answer);
                } else {
                    answerBean.setAnswer("");
                }
                break;
            case "3":
                if (fill_type_txt == null) {
                    answerBean.setAnswer("");
                } else {
                    // Blanks are joined with commas after removing every space, and blanks that
                    // end up empty are skipped; for example ["a b", " ", "c"] gives "ab,c". The
                    // trailing comma is cut off, and if every blank is empty the result is "".
                    List<String> fillTexts = fill_type_txt.getFillTexts();
                    String content = "";
                    String result = "";
                    for (String item : fillTexts) {
                        String substring = item.replace(" ", "");
                        if (substring != null && substring.length() > 0)
                            content += substring + ",";
                    }
                    if (content != null && content.length() > 0) {
                        result = content.substring(0, content.length() - 1);
                    } else {
                        result = content;
                    }

                    answerBean.setAnswer(result);
                }
                break;
            case "4":
                break;
        }
        return answerBean;
    }

    /**
     * Callbacks to the host: submitted text, whether the host should show its own subjective entry
     * (and with which saved answer), moving to the next question, and passing back a restored
     * answer.
     */
    public interface ContentListener {
        void typeSubSubmitAction(String content);

        void showSubEnterTxt(boolean flag, String answer);

        void scrollToNext();

        void enterRestoreAnswer(String content);
    }

}
