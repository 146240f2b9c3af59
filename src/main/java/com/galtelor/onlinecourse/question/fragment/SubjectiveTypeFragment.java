/*
 * Shows one free-text question, either for answering (exercise mode) or with its analysis and
 * reference answer (analysis mode), and saves the typed answer and time spent to a shared cache.
 * initView looks up the views, fills the image lists, material tabs and question text from
 * dataBean, and wires the input panel; onStart then applies the mode and reloads any cached
 * answer. While answering, a TextWatcher keeps enteredAnswer in step with the editor. Each time
 * the page is hidden, setUserVisibleHint adds the elapsed time to useTime and merges getAnswer()
 * into a JSON list stored under "current_exam_Info".
 */
package com.galtelor.onlinecourse.question.fragment;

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
import com.galtelor.onlinecourse.question.activity.IQuestionDetailView;
import com.galtelor.onlinecourse.question.fragment.adapter.DetailImageAdapter;
import com.galtelor.onlinecourse.question.fragment.adapter.DocumentAdapter;
import com.galtelor.onlinecourse.question.fragment.model.AnswerBean;
import com.galtelor.onlinecourse.question.model.bean.SubjectInfoBean;
import com.galtelor.onlinecourse.question.widget.DocumentFragAdapter;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;
import com.galtelor.onlinecourse.question.widget.SoftKeyBoardListener;
import com.galtelor.onlinecourse.util.ACacheDataUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Collapsible sections (content, diagnose, answer) toggle on tap, and descriptionLl's visibility
 * marks analysis mode for initView, getAnswer and setUserVisibleHint.
 */
public class SubjectiveTypeFragment extends BaseQuestionFragment{

    private TextView question_text;
    private View content_ll;
    private View diagnose_ll;
    private View answer_ll;
    private View answer_lll;
    private ImageView content_arrow;
    private ImageView diagnose_arrow;
    private ImageView answer_arrow;
    private TextView content_tv;
    private TextView diagnose_tv;
    private TextView answer_tv;
    private LinearLayout descriptionLl;
    /**
     * Question data; initView and onStart dereference it, so any constructor used before display
     * must supply it.
     */
    private SubjectInfoBean dataBean;
    private TextView use_time_tv;
    private RelativeLayout input_answer_ll;
    private RelativeLayout show_answer_ll;
    private EditText answer_input_edittext;
    private TextView answer_size;
    private ImageView save_button;
    private TextView exchange_enter_mode;
    private TextView entered_answer_text;
    private MaxRecyclerView image1_review;
    private MaxRecyclerView image3_review;
    private DetailImageAdapter imageAdapter1;
    private DetailImageAdapter imageAdapter3;
    /**
     * Host callback; needCache() decides whether answers are restored and saved, and onStart and
     * setUserVisibleHint dereference it without a null check.
     */
    private IQuestionDetailView iqView;
    private ViewPager mViewPager;
    private DocumentFragAdapter mAdapter;
    private TabLayout mTabLayout;
    /**
     * Trimmed typed answer, updated by the TextWatcher and by getAnswer and reStoreData, and
     * copied into entered_answer_text on save.
     */
    private String enteredAnswer = "";
    /**
     * Wall-clock milliseconds at the last time the page became visible; zero until then, which
     * setUserVisibleHint uses to skip timing.
     */
    long enterTime = 0;
    long outTime = 0;
    /**
     * Total milliseconds the page has been visible in exercise mode, summed across visits.
     */
    long useTime = 0;
    private TabLayout mTabLayout1;
    private DocumentAdapter mAdapter2;
    private ViewPager mViewPager1;

    /**
     * Leaves dataBean and iqView null.
     */
    public SubjectiveTypeFragment() {

    }

    public SubjectiveTypeFragment(Context mContext) {
        this.mContext = mContext;
    }

    public SubjectiveTypeFragment(Context context, SubjectInfoBean dataBean, IQuestionDetailView iqView) {
        this.mContext = context;
        this.dataBean = dataBean;
        this.iqView = iqView;
    }

    /**
     * isExerciseMode is the inherited flag that onStart reads to choose showExerciseMode or
     * showAnalysisMode.
     */
    public SubjectiveTypeFragment(Context context ,SubjectInfoBean bean,boolean
            isExerciseMode,IQuestionDetailView iqView) {
        this.mContext = context;
        this.dataBean = bean;
        this.isExerciseMode = isExerciseMode;
        this.iqView = iqView;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initLayout() {
        super.initLayout();
    }

    @Override public void onStart() {
        super.onStart();
        // The mode is applied before reStoreData because getAnswer, used there to match the
        // subject id, returns null while descriptionLl is visible.
        if (isExerciseMode) {
            showExerciseMode();
        } else {
            showAnalysisMode();
        }
        reStoreData();
        // Pads the input panel's bottom by the keyboard height, so the panel sits above the soft
        // keyboard, and removes the padding when it closes.
        SoftKeyBoardListener.setListener(getActivity(),new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                input_answer_ll.setPadding(0, 0, 0, height);
            }
            @Override
            public void keyBoardHide(int height) {
                input_answer_ll.setPadding(0, 0, 0, 0);
            }
        });




    }

    @Override public void onDestroy() {
        super.onDestroy();
    }

    @Override public int getLayout() {
        return R.layout.question_type_subjective;
    }

    @Override public void initView() {
        question_text = view.findViewById(R.id.question_text);
        content_ll = view.findViewById(R.id.content_ll);
        diagnose_ll = view.findViewById(R.id.diagnose_ll);
        answer_ll = view.findViewById(R.id.answer_ll);
        answer_lll = view.findViewById(R.id.answer_lll);
        content_arrow = view.findViewById(R.id.content_arrow);
        diagnose_arrow = view.findViewById(R.id.diagnose_arrow);
        answer_arrow = view.findViewById(R.id.answer_arrow);
        content_tv = view.findViewById(R.id.content_tv);
        diagnose_tv = view.findViewById(R.id.diagnose_tv);
        answer_tv = view.findViewById(R.id.answer_tv);
        descriptionLl = view.findViewById(R.id.descriptionLl);
        use_time_tv = view.findViewById(R.id.use_time_tv);
        input_answer_ll = view.findViewById(R.id.input_answer_ll);
        show_answer_ll = view.findViewById(R.id.show_answer_ll);
        answer_input_edittext = view.findViewById(R.id.answer_input_edittext);
        answer_size = view.findViewById(R.id.answer_size);
        save_button = view.findViewById(R.id.save_button);
        exchange_enter_mode = view.findViewById(R.id.exchange_enter_mode);
        entered_answer_text = view.findViewById(R.id.entered_answer_text);

        // The image lists need their adapters before initData fills them.
        initRecview();

        initDocumentLl();

        // Analysis mode hides both answer panels; otherwise the read-only answer view shows first
        // and the editor stays hidden until exchange_enter_mode is tapped.
        if (descriptionLl.getVisibility() == View.VISIBLE) {
            input_answer_ll.setVisibility(View.GONE);
            show_answer_ll.setVisibility(View.GONE);
        } else {
            input_answer_ll.setVisibility(View.GONE);
            show_answer_ll.setVisibility(View.VISIBLE);
        }

        initInputAction();

        // initData runs last, after the adapters and views it writes to exist.
        initData();
    }

    private void initInputAction() {



        // Shown in whole seconds with a minimum of one: 12340 ms shows 12, and 800 ms gives 0, so
        // 1 shows.
        if (useTime != 0) {
            use_time_tv.setText(String.valueOf(useTime / 1000 > 0 ? useTime / 1000 : 1 )
                    + "秒");
        }

        if ((enteredAnswer != null) || (enteredAnswer.length() > 0)) {
            entered_answer_text.setText(enteredAnswer);
            content_tv.setText(enteredAnswer);
        }

        // Switches from the read-only view to the editor and preloads it with the current answer.
        exchange_enter_mode.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                input_answer_ll.setVisibility(View.VISIBLE);
                show_answer_ll.setVisibility(View.GONE);
                if ((enteredAnswer != null) || (enteredAnswer.length() > 0)) {
                    answer_input_edittext.setText(enteredAnswer);
                }
            }
        });

        // enteredAnswer is already current from the TextWatcher, so saving only swaps the panels
        // back and copies it to the display.
        save_button.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                input_answer_ll.setVisibility(View.GONE);
                show_answer_ll.setVisibility(View.VISIBLE);
                    entered_answer_text.setText(enteredAnswer);

            }
        });

        answer_input_edittext.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count,
                                                    int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter uses the untrimmed length, so "ab " shows 3/400.
                answer_size.setText(s.toString().length() + "/400");
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed text goes to content_tv and enteredAnswer, while the counter keeps the
                // raw length.
                content_tv.setText(s.toString().trim());
                enteredAnswer = s.toString().trim();
                answer_size.setText(s.toString().length() + "/400");
            }
        });
    }

    private void initRecview() {
        /*图片类型对应type=1*/
        image1_review = view.findViewById(R.id.image1_review);
        image3_review = view.findViewById(R.id.image3_review);
        // Vertical lists with nested scrolling off, so they scroll with the enclosing page rather
        // than on their own.
        image1_review.setLayoutManager(
                new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        image3_review.setLayoutManager(
                new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        image1_review.setNestedScrollingEnabled(false);
        image3_review.setNestedScrollingEnabled(false);
        imageAdapter1 = new DetailImageAdapter(mContext);
        imageAdapter3 = new DetailImageAdapter(mContext);
        image1_review.setAdapter(imageAdapter1);
        image3_review.setAdapter(imageAdapter3);
    }

    private void initData() {
        // The lesson type is prefixed to the question and only that prefix is coloured: a
        // four-character type spans indices 0 to 4, exclusive at both ends.
        String text = dataBean.getQuestion();
        String lessonType = dataBean.getLessonType();
        String question = lessonType + text;
        Spannable spannable = new SpannableString(question);
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.bg_blue)), 0,
                lessonType.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        question_text.setText(spannable);
        diagnose_tv.setText(dataBean.getAnalysisText());
        answer_tv.setText(dataBean.getAnswer());
        /*图片类型对应type=1*/
        List<SubjectInfoBean.ImageInfoBean> imageinfoList11 = new ArrayList<>();
        List<SubjectInfoBean.ImageInfoBean> imageinfo1 = dataBean.getImageInfo();
        for (SubjectInfoBean.ImageInfoBean bean : imageinfo1) {
            if ("1".equals(bean.getImageType())) {
                imageinfoList11.add(bean);
            }
        }
        imageAdapter1.setData(imageinfoList11);

        /*图片类型对应type=3*/
        List<SubjectInfoBean.ImageInfoBean> imageinfoList31 = new ArrayList<>();
        List<SubjectInfoBean.ImageInfoBean> imageinfo3 = dataBean.getImageInfo();
        for (SubjectInfoBean.ImageInfoBean bean : imageinfo3) {
            if ("3".equals(bean.getImageType())) {
                imageinfoList31.add(bean);
            }
        }
        imageAdapter3.setData(imageinfoList31);
    }

    private void initDocumentLl() {
        mViewPager = view.findViewById(R.id.detail_viewpager);
        mTabLayout = view.findViewById(R.id.tablayout);
        // The child fragment manager is used because the document pages are fragments nested
        // inside this one.
        mAdapter = new DocumentFragAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        ArrayList<Fragment> fragments = new ArrayList<>();


        // One DocumentFragment per material entry; with no materials the document area and its
        // divider are hidden and the adapter gets no list.
        for (SubjectInfoBean.MaterailInfoBean bean : dataBean.getMaterailInfo()) {
            fragments.add(new DocumentFragment(mContext, bean));
        }
        if (fragments.size() == 0) {
            view.findViewById(R.id.document_ll).setVisibility(View.GONE);
            view.findViewById(R.id.mid_line).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.document_ll).setVisibility(View.VISIBLE);
            view.findViewById(R.id.mid_line).setVisibility(View.VISIBLE);
            mAdapter.setmFragments(fragments);
        }
    }

    @Override public void initListener() {
        super.initListener();
        // Each header toggles its section between shown and gone and flips the arrow: up when
        // expanded, down when collapsed.
        content_ll.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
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
            @Override public void onClick(View v) {
                if (diagnose_tv.getVisibility() == View.GONE) {
                    diagnose_tv.setVisibility(View.VISIBLE);
                    diagnose_arrow.setBackgroundResource(R.drawable.arrow_up_1);
                } else {
                    diagnose_tv.setVisibility(View.GONE);
                    diagnose_arrow.setBackgroundResource(R.drawable.arrow_down_1);
                }
            }
        });

        answer_ll.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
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
    public String getSubjectid() {
        return dataBean.getSubjectId();
    }

    @Override public AnswerBean getAnswer() {
        // No answer in analysis mode, whether signalled by the flag or by descriptionLl being
        // visible; when view is null, only the flag decides.
        if ((view != null && view.findViewById(R.id.descriptionLl).getVisibility() == View.VISIBLE)
                || (!isExerciseMode)) {
            return null;
        }

        AnswerBean answerBean = new AnswerBean();

        answerBean.setSubjectId(dataBean.getSubjectId());
        answerBean.setCatelog(dataBean.getCatelog());
        // Same seconds rule as the display: under 1000 ms reports "1", and 5400 ms reports "5".
        answerBean.setUseTime(String.valueOf((useTime / 1000 > 0 ? useTime / 1000 : 1 )));
        if (use_time_tv != null) {
            use_time_tv.setText(String.valueOf((useTime / 1000 > 0 ? useTime / 1000 : 1 ))
                    + "秒");
        }

        // Reads the answer from the display view, not the editor, and also overwrites
        // enteredAnswer, so an unsaved edit is replaced by the last saved text.
        if (entered_answer_text != null) {
            enteredAnswer = entered_answer_text.getText().toString();
            answerBean.setAnswer(entered_answer_text.getText().toString());
        } else {
            answerBean.setAnswer("");
        }

        return answerBean;
    }

    @Override public void showExerciseMode() {
        super.showExerciseMode();
        // descriptionLl is null before initView, so a call made then changes only the base class
        // state.
        if (descriptionLl != null) {
            descriptionLl.setVisibility(View.GONE);
            input_answer_ll.setVisibility(View.GONE);
            show_answer_ll.setVisibility(View.VISIBLE);
        }
    }
    @Override public void showAnalysisMode() {
        super.showAnalysisMode();
        if (descriptionLl != null) {
            descriptionLl.setVisibility(View.VISIBLE);
            input_answer_ll.setVisibility(View.GONE);
            show_answer_ll.setVisibility(View.GONE);
        }
    }
    private void reStoreData(){
        // Restoring only happens when the host wants caching and the page is in exercise mode.
        if (!iqView.needCache()) {
            return;
        }
        if (isExerciseMode) {
            // The cached value is a JSON array of AnswerBean objects, the same form
            // setUserVisibleHint writes.
            String data = ACacheDataUtil.getInstance().getStringData("current_exam_Info");

            Gson gson = new Gson();
            JsonArray array = gson.fromJson(data.toString(),JsonArray.class);
            List<AnswerBean> answerBeans
                    = gson.fromJson(array, new TypeToken<List<AnswerBean>>() {
            }.getType());
            if (answerBeans != null) {
                for (AnswerBean bean: answerBeans) {
                    // Matches the cached entry by this question's subject id and loads its text
                    // into the display, the content section and enteredAnswer; the first match
                    // wins.
                    if (getAnswer() != null && getAnswer().getSubjectId() != null && getAnswer().getSubjectId().equals(bean.getSubjectId())) {
                        entered_answer_text.setText(bean.getAnswer());
                        content_tv.setText(bean.getAnswer());
                        enteredAnswer = bean.getAnswer();
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!iqView.needCache()) {
            return;
        }
        // A null descriptionLl means the views are not built yet; a visible one means analysis
        // mode, where nothing is timed or saved.
        if ((descriptionLl == null) || (descriptionLl.getVisibility() == View.VISIBLE)) {
            return;
        }
        if (isVisibleToUser) {
            // Starts a visit; the hidden branch below closes it.
            enterTime = System.currentTimeMillis();
        } else {
            outTime = System.currentTimeMillis();
            // Adds this visit's length only when a start was recorded: visible at 10000 and hidden
            // at 13500 adds 3500 ms.
            if(enterTime !=0 )
            useTime = useTime + outTime - enterTime;

            String data = ACacheDataUtil.getInstance().getStringData("current_exam_Info");

            Gson gson = new Gson();
            JsonArray array = gson.fromJson(data.toString(),JsonArray.class);
            List<AnswerBean> answerBeans
                    = gson.fromJson(array, new TypeToken<List<AnswerBean>>() {
            }.getType());
            if (answerBeans != null) {
                boolean notHave = true;
                // An existing entry for this subject is replaced by a fresh getAnswer(); the loop
                // breaks right after changing the list.
                for (AnswerBean bean: answerBeans) {
                    if (bean.getSubjectId().equals(getAnswer().getSubjectId())) {
                        answerBeans.remove(bean);
                        answerBeans.add(getAnswer());
                        notHave = false;

                        break;
                    }
                }
                // No entry for this subject yet, so the answer is appended and the list is written
                // back under the same key.
                if (notHave) {
                    answerBeans.add(getAnswer());
                }
                ACacheDataUtil.getInstance().saveStringData("current_exam_Info",
                    gson.toJson(answerBeans));
            } else {
                // With no list parsed from the cache, a new one-entry list is saved.
                List<AnswerBean> answerBeans1 = new ArrayList<>();
                answerBeans1.add(getAnswer());
                ACacheDataUtil.getInstance().saveStringData("current_exam_Info", gson.toJson(answerBeans1));
            }
        }
    }
}
