/*
 * Displays a subjective (free-text) question and collects the learner's typed answer. initView
 * binds the views, fills the question text, analysis, solution, two image lists and a tabbed
 * material pager from dataBean, and onStart chooses exercise or analysis display before restoring
 * any cached answer. Typed text flows from the edit box into enteredAnswer and content_tv, and the
 * save button copies it to entered_answer_text, which getAnswer reads. When the page loses its
 * visible hint in exercise mode, the visible time is added to useTime and the answer is merged by
 * subject id into the JSON list cached under "current_exam_Info".
 */
package com.galtelor.onlinecourse.question.version_1.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.question.model.bean.SubjectInfoBean;
import com.galtelor.onlinecourse.question.version_1.activity.IQuestionDetailView;
import com.galtelor.onlinecourse.question.version_1.fragment.adapter.DetailImageAdapter;
import com.galtelor.onlinecourse.question.version_1.fragment.adapter.DocumentAdapter;
import com.galtelor.onlinecourse.question.version_1.fragment.model.AnswerBean;
import com.galtelor.onlinecourse.question.widget.DocumentFragAdapter;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;
import com.galtelor.onlinecourse.question.widget.SoftKeyBoardListener;
import com.galtelor.onlinecourse.util.ACacheDataUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SubjectiveTypeFragment extends BaseQuestionFragment {

    private TextView question_text, content_tv, answer_tv, diagnose_tv, use_time_tv, answer_size;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private TabLayout mTabLayout1;
    private ViewPager mViewPager1;
    private DocumentFragAdapter mAdapter;
    private DocumentAdapter mAdapter2;
    private MaxRecyclerView image1_review, image3_review;
    private DetailImageAdapter imageAdapter1, imageAdapter3;
    private View content_ll, diagnose_ll, answer_ll, answer_lll;
    private ImageView content_arrow, diagnose_arrow, answer_arrow, save_button;
    private LinearLayout descriptionLl;
    private RelativeLayout input_answer_ll, show_answer_ll;
    private EditText answer_input_edittext;
    /**
     * Latest trimmed text from the input box; getAnswer overwrites it from entered_answer_text and
     * reStoreData from the cache. Starting empty lets the length checks run without input.
     */
    private String enteredAnswer = "";
    private TextView exchange_enter_mode, entered_answer_text;
    /**
     * Must be set before initView, because initDocumentLl, initData and getSubjectid read it
     * directly; only the three- and four-argument constructors assign it.
     */
    private SubjectInfoBean dataBean;
    /**
     * Its needCache result decides whether reStoreData and setUserVisibleHint touch the cache at
     * all.
     */
    private IQuestionDetailView iqView;

    @Override
    public String getSubjectid() {
        return dataBean.getSubjectId();
    }

    public SubjectiveTypeFragment(){}

    public SubjectiveTypeFragment(Context mContext) {
        this.mContext = mContext;
    }

    public SubjectiveTypeFragment(Context mContext, SubjectInfoBean dataBean, IQuestionDetailView iqView) {
        this.mContext = mContext;
        this.dataBean = dataBean;
        this.iqView = iqView;
    }

    /**
     * isExerciseMode picks showExerciseMode or showAnalysisMode in onStart, and getAnswer returns
     * null whenever it is false.
     */
    public SubjectiveTypeFragment(Context mContext, SubjectInfoBean dataBean, boolean isExerciseMode, IQuestionDetailView iqView) {
        this.mContext = mContext;
        this.dataBean = dataBean;
        this.isExerciseMode = isExerciseMode;
        this.iqView = iqView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getLayout() {
        return R.layout.question_type_subjective;
    }

    @Override
    public void initLayout() {
        super.initLayout();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (isExerciseMode) {
            showExerciseMode();
        } else {
            showAnalysisMode();
        }
        // Restoring runs after the mode is applied, because getAnswer returns null while
        // descriptionLl is visible, and reStoreData needs getAnswer for its own subject id.
        reStoreData();
        // Padding the input panel by the keyboard height keeps the edit box above the soft
        // keyboard; hiding the keyboard resets the padding to zero.
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                input_answer_ll.setPadding(0,0,0,height);
            }

            @Override
            public void keyBoardHide(int height) {
                input_answer_ll.setPadding(0,0,0,0);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initView() {
        question_text = view.findViewById(R.id.subjective_type_txt);
        content_ll = view.findViewById(R.id.type2_content_ll);
        diagnose_ll = view.findViewById(R.id.type2_diagnose_ll);
        // answer_ll is the solution header and answer_lll is the solution body that it toggles.
        answer_ll = view.findViewById(R.id.type2_solution_ll);
        answer_lll = view.findViewById(R.id.type2_solution_lll);
        content_arrow = view.findViewById(R.id.type2_content_arrow);
        diagnose_arrow = view.findViewById(R.id.type2_diagnose_arrow);
        answer_arrow = view.findViewById(R.id.type2_solution_arrow);
        content_tv = view.findViewById(R.id.type2_content_tv);
        diagnose_tv = view.findViewById(R.id.type2_diagnose_tv);
        answer_tv = view.findViewById(R.id.type2_solution_tv);
        descriptionLl = view.findViewById(R.id.descriptionLl);
        use_time_tv = view.findViewById(R.id.use_time_tv);
        input_answer_ll = view.findViewById(R.id.input_answer_ll);
        show_answer_ll = view.findViewById(R.id.show_answer_ll);

        answer_input_edittext = view.findViewById(R.id.answer_input_edittext);
        answer_size = view.findViewById(R.id.answer_size);
        save_button = view.findViewById(R.id.save_button);
        exchange_enter_mode = view.findViewById(R.id.exchange_enter_mode);
        entered_answer_text = view.findViewById(R.id.entered_answer_text);

        // initRecview must come before initData, which fills the adapters it creates.
        initRecview();
        initDocumentLl();
        // A visible descriptionLl marks analysis display, so both answer panels stay hidden;
        // otherwise the read-only answer panel shows and the edit panel waits for the switch
        // button.
        if (descriptionLl.getVisibility() == View.VISIBLE) {
            input_answer_ll.setVisibility(View.GONE);
            show_answer_ll.setVisibility(View.GONE);
        } else {
            input_answer_ll.setVisibility(View.GONE);
            show_answer_ll.setVisibility(View.VISIBLE);
        }
        initInputAction();
        initData();
    }

    private void initInputAction() {
        // useTime is in milliseconds and shows as whole seconds with a floor of one, e.g. 450 ms
        // gives 1 and 2500 ms gives 2.
        if (useTime != 0) {
            use_time_tv.setText(String.valueOf(useTime / 1000 > 0 ? useTime / 1000 : 1) + "秒");
        }
        // If the fragment already holds an answer, typed or restored earlier, it is shown in the
        // saved panel and the content section.
        if (enteredAnswer != null && enteredAnswer.length() > 0) {
            entered_answer_text.setText(enteredAnswer);
            content_tv.setText(enteredAnswer);
        }

        exchange_enter_mode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                input_answer_ll.setVisibility(View.VISIBLE);
                show_answer_ll.setVisibility(View.GONE);
                // Opening the edit panel prefills it with the current answer; the TextWatcher then
                // copies the same text back into enteredAnswer.
                if (enteredAnswer != null && enteredAnswer.length() > 0) {
                    answer_input_edittext.setText(enteredAnswer);
                }
            }
        });

        // Saving only swaps the panels and copies enteredAnswer, which the TextWatcher has already
        // updated on each keystroke.
        save_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                input_answer_ll.setVisibility(View.GONE);
                show_answer_ll.setVisibility(View.VISIBLE);
                entered_answer_text.setText(enteredAnswer);
            }
        });

        answer_input_edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter uses the untrimmed length, e.g. "ab " gives "3/400".
                answer_size.setText(s.toString().length() + "/400");
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The stored and displayed answer is trimmed, so leading and trailing spaces are
                // dropped even though the counter includes them.
                content_tv.setText(s.toString().trim());
                enteredAnswer = s.toString().trim();
                answer_size.setText(s.toString().length() + "/400");
            }
        });
    }

    /**
     * Both image lists are vertical with nested scrolling off, so they scroll with the page that
     * contains them.
     */
    private void initRecview() {
        image1_review = view.findViewById(R.id.select_type_img);
        image3_review = view.findViewById(R.id.type1_analysis_img);
        image1_review.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        image3_review.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        image1_review.setNestedScrollingEnabled(false);
        image3_review.setNestedScrollingEnabled(false);

        imageAdapter1 = new DetailImageAdapter(mContext);
        imageAdapter3 = new DetailImageAdapter(mContext);
        image1_review.setAdapter(imageAdapter1);
        image3_review.setAdapter(imageAdapter3);
    }

    private void initData() {
        String lessonType = dataBean.getLessonType();
        String question = dataBean.getQuestion();

        // The lesson type is prefixed to the question and coloured blue over indices 0 to
        // lessonType.length(), e.g. a four-character type colours characters 0 to 3.
        SpannableString str = new SpannableString(lessonType + question);
        int typeColor = getResources().getColor(R.color.bg_blue);//蓝色
        str.setSpan(new ForegroundColorSpan(typeColor), 0, lessonType.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置指定位置颜色
        question_text.setText(str);
        diagnose_tv.setText(dataBean.getAnalysisText());
        answer_tv.setText(dataBean.getAnswer());

        List<SubjectInfoBean.ImageInfoBean> imageInfoBean1 = new ArrayList<>();
        // Images are split by imageType: "1" goes to the question image list, and a second pass
        // sends "3" to the analysis list; other types are shown in neither.
        for (SubjectInfoBean.ImageInfoBean b : dataBean.getImageInfo()) {
            if ("1".equals(b.getImageType())) {//做题图片1
                imageInfoBean1.add(b);
            }
        }
        imageAdapter1.setData(imageInfoBean1);

        List<SubjectInfoBean.ImageInfoBean> imageInfoBean2 = new ArrayList<>();
        for (SubjectInfoBean.ImageInfoBean b : dataBean.getImageInfo()) {
            if ("3".equals(b.getImageType())) {//解答图片3
                imageInfoBean2.add(b);
            }
        }
        imageAdapter3.setData(imageInfoBean2);
    }

    /**
     * Builds one DocumentFragment per material entry; setupWithViewPager makes the tabs follow the
     * pager's pages.
     */
    private void initDocumentLl() {
        mViewPager = view.findViewById(R.id.detail_viewpager);
        mTabLayout = view.findViewById(R.id.tablayout);
        mAdapter = new DocumentFragAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (SubjectInfoBean.MaterailInfoBean bean : dataBean.getMaterailInfo()) {
            fragments.add(new DocumentFragment(mContext, bean));
        }
        // With no materials the document area and its divider are hidden and the adapter gets no
        // fragments.
        if (fragments.size() == 0) {
            view.findViewById(R.id.document_ll).setVisibility(View.GONE);
            view.findViewById(R.id.mid_line).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.document_ll).setVisibility(View.VISIBLE);
            view.findViewById(R.id.mid_line).setVisibility(View.VISIBLE);
            mAdapter.setmFragments(fragments);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Each header toggles its body between GONE and VISIBLE and swaps its arrow between up and
        // down.
        content_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (content_tv.getVisibility() == View.GONE) {
                    content_tv.setVisibility(View.VISIBLE);
                    content_arrow.setBackgroundResource(R.drawable.arrow_up_1);
                } else {
                    content_tv.setVisibility(View.GONE);
                    content_arrow.setBackgroundResource(R.drawable.arrow_down_1);
                }
            }
        });

        diagnose_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (diagnose_tv.getVisibility() == View.GONE) {
                    diagnose_tv.setVisibility(View.VISIBLE);
                    diagnose_arrow.setBackgroundResource(R.drawable.arrow_up_1);
                } else {
                    diagnose_tv.setVisibility(View.GONE);
                    diagnose_arrow.setBackgroundResource(R.drawable.arrow_down_1);
                }
            }
        });

        // This header toggles the container answer_lll instead of a single text view.
        answer_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (answer_lll.getVisibility() == View.GONE) {
                    answer_lll.setVisibility(View.VISIBLE);
                    answer_arrow.setBackgroundResource(R.drawable.arrow_up_1);
                } else {
                    answer_lll.setVisibility(View.GONE);
                    answer_arrow.setBackgroundResource(R.drawable.arrow_down_1);
                }
            }
        });
    }

    @Override
    public AnswerBean getAnswer() {
        // Returns null in analysis display, when descriptionLl is visible, or outside exercise
        // mode; callers must handle null.
        if (view != null && view.findViewById(R.id.descriptionLl).getVisibility() == View.VISIBLE) {
            return null;
        }
        if (!isExerciseMode) {
            return null;
        }
        AnswerBean answerBean = new AnswerBean();
        answerBean.setSubjectId(dataBean.getSubjectId());
        answerBean.setCatelog(dataBean.getCatelog());
        // Integer division with no floor, so 450 ms records 0 seconds, unlike the minimum of one
        // in initInputAction.
        answerBean.setUseTime(useTime / 1000);
        if (use_time_tv != null) {
            use_time_tv.setText(useTime / 1000 + "秒");
        }
        // The answer comes from the saved panel, not the edit box, and enteredAnswer is reset to
        // match it.
        if (entered_answer_text != null) {
            enteredAnswer = entered_answer_text.getText().toString();
            answerBean.setAnswer(entered_answer_text.getText().toString());
        } else {
            answerBean.setAnswer("");
        }
        return answerBean;
    }

    @Override
    public void showExerciseMode() {
        super.showExerciseMode();
        // descriptionLl is null until initView binds it, so earlier calls change no views, and
        // onStart applies the mode again.
        if (descriptionLl != null) {
            descriptionLl.setVisibility(View.GONE);
            input_answer_ll.setVisibility(View.GONE);
            show_answer_ll.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showAnalysisMode() {
        super.showAnalysisMode();
        if (descriptionLl != null) {
            descriptionLl.setVisibility(View.VISIBLE);
            input_answer_ll.setVisibility(View.GONE);
            show_answer_ll.setVisibility(View.GONE);
        }
    }

    /**
     * Parses the cached string to a JsonArray and then to a List of AnswerBean, then shows the
     * entry whose subject id matches this question, only in exercise mode.
     */
    private void reStoreData() {
        if (!iqView.needCache()) {
            return;
        }
        if (isExerciseMode) {
            String json = ACacheDataUtil.getInstance().getStringData("current_exam_Info");
            Gson gson = new Gson();
            List<AnswerBean> answerBeanList = gson.fromJson(gson.fromJson(json.toString(), JsonArray.class), new TypeToken<List<AnswerBean>>() {
            }.getType());
            if (answerBeanList != null) {
                for (AnswerBean answerBean : answerBeanList) {
                    // The cached answer is set after getAnswer has refreshed enteredAnswer, so the
                    // cached text takes precedence.
                    if (getAnswer() != null && getAnswer().getSubjectId() != null && getAnswer().getSubjectId().equals(answerBean.getSubjectId())) {
                        entered_answer_text.setText(answerBean.getAnswer());
                        content_tv.setText(answerBean.getAnswer());
                        enteredAnswer = answerBean.getAnswer();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Millisecond timestamps from System.currentTimeMillis; useTime adds up every visible stretch
     * of this page.
     */
    long enterTime = 0, outTime = 0, useTime = 0;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!iqView.needCache()) {
            return;
        }
        // Timing and caching happen only after initView and only in exercise display, i.e. while
        // descriptionLl is hidden.
        if (descriptionLl != null && descriptionLl.getVisibility() != View.VISIBLE) {
            if (isVisibleToUser) {
                enterTime = System.currentTimeMillis();
            } else {//不可见

                outTime = System.currentTimeMillis();
                // An enterTime of zero means the page never became visible, so no time is added;
                // e.g. entering at 10000 and leaving at 13500 adds 3500 ms.
                if (enterTime != 0) {
                    useTime = useTime + outTime - enterTime;
                }

                // Read, modify and write of the shared cached list: an entry with the same subject
                // id is replaced by the current answer, otherwise the answer is appended.
                String json = ACacheDataUtil.getInstance().getStringData("current_exam_Info");
                Gson gson = new Gson();
                List<AnswerBean> answerBeanList = gson.fromJson(gson.fromJson(json.toString(), JsonArray.class), new TypeToken<List<AnswerBean>>() {
                }.getType());
                if (answerBeanList != null) {
                    boolean addNew = true;
                    for (AnswerBean b : answerBeanList) {
                        if (b.getSubjectId().equals(getAnswer().getSubjectId())) {
                            // Breaking right after the remove keeps the for-each loop from
                            // advancing past the change; the replaced entry moves to the end of
                            // the list.
                            answerBeanList.remove(b);
                            answerBeanList.add(getAnswer());
                            addNew = false;
                            break;
                        }
                    }
                    if (addNew) {
                        answerBeanList.add(getAnswer());
                    }
                    ACacheDataUtil.getInstance().saveStringData("current_exam_Info", gson.toJson(answerBeanList));
                } else {
                    List<AnswerBean> beanList = new ArrayList<>();
                    beanList.add(getAnswer());
                    ACacheDataUtil.getInstance().saveStringData("current_exam_Info", gson.toJson(beanList));
                }
            }
        }
    }
}
