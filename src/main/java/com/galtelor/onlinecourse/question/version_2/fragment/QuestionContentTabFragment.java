/*
 * Shows one question, read from the local database by id, in one of three panels picked by its
 * type, and then fills in the user's saved answer. onCreateView binds every panel, adapter and web
 * view before loadData runs, because setData writes into all of them. Choice questions show their
 * HTML in a WebView and their options in a list adapter. Fill-in questions are parsed with Jsoup
 * into text, image and blank pieces, which are laid out in a LineBreakLayout once a background
 * thread knows every image size. Subjective questions use a WebView and an optional answer box.
 * Clicks and restored text go out through ContentListener, and getAnswer reads the current choice
 * or fill answer back.
 */
package com.galtelor.onlinecourse.question.version_2.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.baijiayun.videoplayer.ui.utils.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.galtelor.addressbook.lveducation.base.util.StringUtil;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.db.DataBaseService;
import com.galtelor.onlinecourse.question.model.bean.SubjectInfoBean;
import com.galtelor.onlinecourse.question.model.bean.SubjectInfoBeanV2;
import com.galtelor.onlinecourse.question.version_1.fragment.adapter.DetailImageAdapter;
import com.galtelor.onlinecourse.question.version_1.fragment.adapter.QuestionAudioAdapter;
import com.galtelor.onlinecourse.question.version_1.fragment.model.AnswerBean;
import com.galtelor.onlinecourse.question.version_2.adapter.DetailSelectTypeAdapterV2;
import com.galtelor.onlinecourse.question.widget.LineBreakLayout;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;
import com.galtelor.onlinecourse.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;

/**
 * Constructors store the question id, the paper id used to find the saved answer, the catalog id
 * passed along with the question lookup, and the background flag. The no-argument constructor
 * leaves all of them unset, so mContext stays null.
 */
public class QuestionContentTabFragment extends Fragment {

    private LinearLayout big_bg;
    private TextView select_type_txt;
    /**
     * The choice panel has three lists: the options, the image attachments and the audio
     * attachments.
     */
    private MaxRecyclerView selectTypeOptions, selectTypeImg, selectTypeAudio;
    private DetailSelectTypeAdapterV2 selectOptionAdapter;
    /**
     * The suffixes 11, 12 and 13 match the choice, fill and subjective panels. These adapters and
     * the audio ones are fields of the fragment, so a new view reuses them.
     */
    private DetailImageAdapter imageAdapterType11, imageAdapterType12, imageAdapterType13;
    private QuestionAudioAdapter AudioAdapterType11, AudioAdapterType12, AudioAdapterType13;
    /**
     * Holds the last question loadData found. It stays null until a lookup succeeds, and
     * restoreMyAnswer and getAnswer read it.
     */
    private SubjectInfoBeanV2 subjectInfoBean;
    private LinearLayout type_select_content_ll, type_fill_content_ll, type_subject_content_ll;
    private TextView select_submit_btn, fill_submit_btn, num_limit_txt, subject_submit_btn;
    private LinearLayout enter_ll;
    private EditText answer_input_edittext;
    private MaxRecyclerView fillTypeAudio, fillTypeImg;
    private MaxRecyclerView subTypeAudio, subTypeImg;
    private LineBreakLayout filllineBreakLayout;
    private View view;
    private ContentListener cListner;
    /**
     * catlogid1 defaults to the empty string and is sent with subjectId to getSubjectInfoByIDV2.
     */
    private String subjectId, paperId, catlogid1 = "";
    private Context mContext;
    private WebView type_select_content_webview, type_subject_content_webview;
    /**
     * The option adapter and the first submit-button background read this flag in onCreateView.
     * The text watcher and restoreMyAnswer read it each time they run.
     */
    private boolean limitExamMode = false;
    /**
     * Picks the page background and the audio adapter style. It also decides whether a subjective
     * answer is typed into this fragment's own box (true) or handed to the listener (false).
     */
    private boolean isBgWhite = false;
    /**
     * In analysis mode, fill blanks also carry no size, and the subjective answer box stays
     * hidden.
     */
    private boolean isAnalysisMode = false;// in analysis mode the options can't be clicked

    public QuestionContentTabFragment(Context context) {
        this.mContext = context;
    }

    public QuestionContentTabFragment() {
    }

    public QuestionContentTabFragment(Context context, String subjectId) {
        this.mContext = context;
        this.subjectId = subjectId;
    }

    /**
     * Only takes full effect when called before onCreateView, because initSelectLL passes the
     * value to the adapter just once.
     */
    public void setLimitExamMode(boolean limitExamMode) {
        this.limitExamMode = limitExamMode;
    }

    public QuestionContentTabFragment(Context context, String subjectId, String paperId) {
        this.mContext = context;
        this.subjectId = subjectId;
        this.paperId = paperId;
    }

    /**
     * The isBigWhite argument is stored as isBgWhite.
     */
    public QuestionContentTabFragment(Context context, String subjectId, String catlogid1, String paperId, boolean isBigWhite) {
        this.mContext = context;
        this.subjectId = subjectId;
        this.paperId = paperId;
        this.isBgWhite = isBigWhite;
        this.catlogid1 = catlogid1;
    }

    /**
     * The submit buttons, the option callbacks, setData and restoreMyAnswer call the listener,
     * several of them without a null check. Set it before the view is created.
     */
    public void setcListner(ContentListener cListner) {
        this.cListner = cListner;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before loadData because setData and restoreMyAnswer write straight into
        // the panels.
        view = inflater.inflate(R.layout.question_content_layout_v2, container, false);
        initSelectLL();
        initFillLL();
        initSubjectLL();
        initSelectWebView();
        initSubjectWebView();
        loadData();
        initBgColor();
        return view;
    }

    public boolean isAnalysisMode() {
        return isAnalysisMode;
    }

    /**
     * Once attached, the question is reloaded so each panel picks up the new flag. Before
     * attaching, the flag is just read on the next onCreateView.
     */
    public void setAnalysisMode(boolean analysisMode) {
        this.isAnalysisMode = analysisMode;
        if (isAdded()) {
            loadData();
        }
    }

    /**
     * White when isBgWhite is set, light grey otherwise.
     */
    private void initBgColor() {
        big_bg = view.findViewById(R.id.big_bg);
        if (isBgWhite) {
            big_bg.setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else {
            big_bg.setBackgroundColor(Color.parseColor("#F6F6F6"));
        }
    }

    /**
     * Applies the same background choice as initBgColor.
     */
    private void checkSubEdit(){
        big_bg = view.findViewById(R.id.big_bg);
        if (isBgWhite) {
            big_bg.setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else {
            big_bg.setBackgroundColor(Color.parseColor("#F6F6F6"));
        }
    }

    /**
     * Wires the choice panel: a vertical list for options, one for images and one for audio, plus
     * a submit button.
     */
    private void initSelectLL() {
        type_select_content_ll = view.findViewById(R.id.type_select_content_ll);
        select_type_txt = view.findViewById(R.id.select_type_txt);
        selectTypeOptions = view.findViewById(R.id.select_type_options);
        selectTypeOptions.setLayoutManager(new LinearLayoutManager(mContext));
        // Nested scrolling is off for each list, so it does not take part in nested scroll
        // handling with a scrolling parent.
        selectTypeOptions.setNestedScrollingEnabled(false);
        selectOptionAdapter = new DetailSelectTypeAdapterV2(mContext);
        // The adapter copies limitExamMode once, here. A later setLimitExamMode call does not
        // reach it.
        selectOptionAdapter.setLimitExamMode(limitExamMode);
        selectTypeOptions.setAdapter(selectOptionAdapter);
        selectTypeImg = view.findViewById(R.id.select_type_img);
        selectTypeImg.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        selectTypeImg.setNestedScrollingEnabled(false);
        // Reuses an adapter that survived from an earlier view, so the new view shows the same
        // adapter instance.
        if (imageAdapterType11 == null) {
            imageAdapterType11 = new DetailImageAdapter(mContext);
        }
        selectTypeImg.setAdapter(imageAdapterType11);
        selectTypeAudio = view.findViewById(R.id.select_type_audio);
        selectTypeAudio.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        selectTypeAudio.setNestedScrollingEnabled(false);
        if (AudioAdapterType11 == null) {
            AudioAdapterType11 = new QuestionAudioAdapter(mContext);
        }
        AudioAdapterType11.setBigWhite(isBgWhite);
        selectTypeAudio.setAdapter(AudioAdapterType11);
        select_submit_btn = view.findViewById(R.id.select_submit_btn);
        // Sends an empty answer with isMutli false, then hides the button so it can't be pressed
        // twice for the same showing. setData decides again whether to show it on the next load.
        select_submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cListner.typeSubSubmitAction("", false);
                select_submit_btn.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Wires the fill panel: the audio and image lists, the LineBreakLayout that shows text and
     * blanks, and a submit button.
     */
    private void initFillLL() {
        type_fill_content_ll = view.findViewById(R.id.type_fill_content_ll);
        filllineBreakLayout = view.findViewById(R.id.type_fill_linebreak_txt);
        fillTypeAudio = view.findViewById(R.id.fill_type_audio);
        fillTypeAudio.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        fillTypeAudio.setNestedScrollingEnabled(false);
        if (AudioAdapterType12 == null) {
            AudioAdapterType12 = new QuestionAudioAdapter(mContext);
        }
        AudioAdapterType12.setBigWhite(isBgWhite);
        fillTypeAudio.setAdapter(AudioAdapterType12);
        fillTypeImg = view.findViewById(R.id.fill_type_img);
        fillTypeImg.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        fillTypeImg.setNestedScrollingEnabled(false);
        if (imageAdapterType12 == null) {
            imageAdapterType12 = new DetailImageAdapter(mContext);
        }
        fillTypeImg.setAdapter(imageAdapterType12);
        fill_submit_btn = view.findViewById(R.id.fill_submit_btn);
        // Same report-then-hide behaviour as the choice panel's submit button.
        fill_submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cListner.typeSubSubmitAction("", false);
                fill_submit_btn.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Wires the subjective panel: audio and image lists, the answer box, its character counter and
     * its submit button.
     */
    private void initSubjectLL() {
        type_subject_content_ll = view.findViewById(R.id.type_subject_content_ll);
        subTypeAudio = view.findViewById(R.id.subjective_type_audio);
        subTypeAudio.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        subTypeAudio.setNestedScrollingEnabled(false);
        if (AudioAdapterType13 == null) {
            AudioAdapterType13 = new QuestionAudioAdapter(mContext);
        }
        AudioAdapterType13.setBigWhite(isBgWhite);
        subTypeAudio.setAdapter(AudioAdapterType13);
        subTypeImg = view.findViewById(R.id.subjective_type_img);
        subTypeImg.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        subTypeImg.setNestedScrollingEnabled(false);
        if (imageAdapterType13 == null) {
            imageAdapterType13 = new DetailImageAdapter(mContext);
        }
        subTypeImg.setAdapter(imageAdapterType13);
        enter_ll = view.findViewById(R.id.enter_ll);
        answer_input_edittext = view.findViewById(R.id.answer_input_edittext);
        num_limit_txt = view.findViewById(R.id.num_limit_txt);
        subject_submit_btn = view.findViewById(R.id.submit_btn);
        // Sets the starting background before any text is typed. The watcher below then swaps it
        // to the empty-box drawable whenever the text is empty.
        subject_submit_btn.setBackgroundResource(limitExamMode ? R.drawable.question_sub_submit_limit : R.drawable.question_sub_submit_normal);
        // All three callbacks set the button background, but beforeTextChanged sees the old text,
        // so afterTextChanged decides the final state. Typing "a" into an empty box: before sees
        // "" and picks the empty drawable, then on/after see "a", pick limit or normal, and set
        // the counter to "1/2000".
        answer_input_edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.toString().length() == 0) {
                    subject_submit_btn.setBackgroundResource(R.drawable.question_sub_submit_limit_empty);
                } else {
                    subject_submit_btn.setBackgroundResource(limitExamMode ? R.drawable.question_sub_submit_limit : R.drawable.question_sub_submit_normal);
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The counter shows the current length over a fixed 2000, for example "37/2000".
                num_limit_txt.setText(charSequence.toString().length() + "/2000");
                if (charSequence.toString().length() == 0) {
                    subject_submit_btn.setBackgroundResource(R.drawable.question_sub_submit_limit_empty);
                } else {
                    subject_submit_btn.setBackgroundResource(limitExamMode ? R.drawable.question_sub_submit_limit : R.drawable.question_sub_submit_normal);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                num_limit_txt.setText(editable.toString().length() + "/2000");
                if (editable.toString().length() == 0) {
                    subject_submit_btn.setBackgroundResource(R.drawable.question_sub_submit_limit_empty);
                } else {
                    subject_submit_btn.setBackgroundResource(limitExamMode ? R.drawable.question_sub_submit_limit : R.drawable.question_sub_submit_normal);
                }
            }
        });
        // Does nothing unless isBgWhite is set, and ignores an empty box. Otherwise it sends the
        // typed text with isMutli false and asks to scroll on. In homework limit mode it also
        // hides itself.
        subject_submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isBgWhite) {
                    if (StringUtil.isEmpty(answer_input_edittext.getText().toString())) {
                        return;
                    }
                    cListner.typeSubSubmitAction(answer_input_edittext.getText().toString(), false);
                    cListner.scrollToNext();
                    if (cListner.isHomeworkLimitMode()) {
                        subject_submit_btn.setVisibility(View.GONE);
                    }
                }

            }
        });
    }

    /**
     * Reads the question by subjectId and catlogid1. When none is found it returns early, so
     * whatever was shown before stays on screen.
     */
    public void loadData() {
        subjectInfoBean = DataBaseService.getInstance().getSubjectInfoByIDV2(subjectId, catlogid1);
        if (subjectInfoBean == null) {
            return;
        }
        setData(subjectInfoBean);
    }

    /**
     * Hides all three panels, then shows only the one matching the subject type. A type other than
     * "1" to "4" leaves all three hidden, and restoreMyAnswer then matches no case.
     */
    private void setData(SubjectInfoBeanV2 bean) {
        if (!isAdded()) return;
        type_select_content_ll.setVisibility(View.GONE);
        type_fill_content_ll.setVisibility(View.GONE);
        type_subject_content_ll.setVisibility(View.GONE);
        // The saved answer is found by the loaded question's id and paperId. It is read before the
        // switch and applied after it, so the panel already holds the question when the answer
        // goes in.
        AnswerBean answerBean = DataBaseService.getInstance().getMyAnswerByID(subjectInfoBean.getSubjectId(), paperId);
        switch (bean.getSubjectType()) {
            case "1": {//select type
                type_select_content_ll.setVisibility(View.VISIBLE);
                setSelectTypeData(bean);
                select_type_txt.setText("单选题");
                // Single choice never shows a submit button. Only multiple choice and fill show
                // one, and only in homework limit mode.
                select_submit_btn.setVisibility(View.GONE);
            }
            break;
            case "2": {//mutli select type
                type_select_content_ll.setVisibility(View.VISIBLE);
                setSelectTypeData(bean);
                select_type_txt.setText("多选题");
                // Calls the listener without a null check, so a multiple-choice question needs
                // cListner set.
                select_submit_btn.setVisibility(cListner.isHomeworkLimitMode() ? View.VISIBLE : View.GONE);
            }
            break;
            case "3": {//fill type
                type_fill_content_ll.setVisibility(View.VISIBLE);
                setFillTypeData(bean);
                fill_submit_btn.setVisibility(cListner.isHomeworkLimitMode() ? View.VISIBLE : View.GONE);
            }
            break;
            case "4": {//subjective type
                type_subject_content_ll.setVisibility(View.VISIBLE);
                setSubjectiveData(bean);
                // The in-page answer box only appears on a white background outside analysis mode.
                // Otherwise restoreMyAnswer tells the listener whether to show the answer.
                if (isBgWhite && !isAnalysisMode) {
                    enter_ll.setVisibility(View.VISIBLE);
                } else {
                    enter_ll.setVisibility(View.GONE);
                }
            }
            break;
        }
        restoreMyAnswer(answerBean);
    }

    /**
     * Splits attachments by getImageType: "1" goes to the image list, "4" to the audio list, and
     * anything else is dropped. For types ["1","4","2"], one image and one audio item are shown.
     */
    private void setSelectTypeData(SubjectInfoBeanV2 bean) {
        List<SubjectInfoBean.ImageInfoBean> typeImg = new ArrayList();
        List<SubjectInfoBean.ImageInfoBean> typeAudio = new ArrayList();
        if (bean.getImageInfo() != null) {
            for (SubjectInfoBean.ImageInfoBean item : bean.getImageInfo()) {
                if ("1".equals(item.getImageType())) {
                    typeImg.add(item);
                } else if ("4".equals(item.getImageType())) {
                    typeAudio.add(item);
                }
            }
        }
        if (imageAdapterType11 == null) {
            imageAdapterType11 = new DetailImageAdapter(mContext);
        }
        imageAdapterType11.setData(typeImg);

        if (AudioAdapterType11 == null) {
            AudioAdapterType11 = new QuestionAudioAdapter(mContext);
        }
        AudioAdapterType11.setData(typeAudio);
        // Sets the options, then the right answer split into single characters. An answer "AC"
        // becomes ["A","C"].
        selectOptionAdapter.setData(bean.getOptions());
        selectOptionAdapter.setRightMap(getSplitRightAnswer(bean.getAnswer()));
        // Only types "1" and "2" reach this method. "1" makes the adapter single-select and "2"
        // multi-select.
        if (bean.getSubjectType().equals("1")) selectOptionAdapter.isSingleSelectType(true);
        else if (bean.getSubjectType().equals("2")) selectOptionAdapter.isSingleSelectType(false);
        // clockAble returning false in analysis mode is how option clicks are blocked. The other
        // callbacks forward to the listener and always return false. saveAction sends isMutli
        // false and mutliSaveAction sends true.
        selectOptionAdapter.setClickListener(new DetailSelectTypeAdapterV2.ClickListener() {
            @Override
            public boolean clockAble() {
                return !isAnalysisMode;
            }

            @Override
            public boolean checkScrollNext() {
                cListner.scrollToNext();
                return false;
            }

            @Override
            public boolean saveAction() {
                cListner.typeSubSubmitAction("", false);
                return false;
            }

            @Override
            public boolean mutliSaveAction() {
                cListner.typeSubSubmitAction("", true);
                return false;
            }

        });
        // The question text goes to the WebView. Then the adapter is told its data changed so the
        // new options and right answers are drawn.
        loadSelectData(bean.getQuestion());
        selectOptionAdapter.notifyDataSetChanged();
    }

    /**
     * Flattens the tree depth first into its leaf nodes, in document order. Childless elements
     * such as img and input are leaves too. Underline state lives in the fields isHasU and flag: a
     * child whose markup starts with "<u>" or has an underline style sets isHasU and resets flag.
     * The next plain child bumps flag and keeps isHasU, and the one after clears it. While isHasU
     * is set, a leaf is added as a new TextNode of "<u>" + leaf + "</u>".
     */
    private void getAllChild(Node node, List<Node> list) {
        if (!node.childNodes().isEmpty()) {

            for (Node subNode : node.childNodes()) {
                if (subNode.toString().startsWith("<u>") || subNode.toString().contains("style=\"text-decoration: underline;\"")) {
                    isHasU = true;
                    flag = 0;
                } else {
                    if (flag == 0) {
                        flag++;
                    } else {
                        isHasU = false;
                    }
                }
                // Trace for body "<u>ab</u>": the u element sets isHasU and flag 0. Its child "ab"
                // is plain, so flag becomes 1 and isHasU stays set. The leaf "ab" is then added as
                // the TextNode "<u>ab</u>".
                getAllChild(subNode, list);
            }
        } else {
            {
                if (isHasU) {
                    LogUtil.e("Elvina", "下划线文本" + node);
                    String underLineText = "<u>" + node + "</u>";
                    list.add(new TextNode(underLineText));
                } else {
                    list.add(node);
                }
            }
        }

    }

    /**
     * Walk state for getAllChild. It is kept in fields because it must persist across recursive
     * calls and sibling loops.
     */
    boolean isHasU = false;
    int flag = 0;

    /**
     * Fills the fill panel. Attachments split as in the choice panel, then the question HTML
     * becomes an ordered list of text, image and blank pieces for the LineBreakLayout.
     */
    private void setFillTypeData(SubjectInfoBeanV2 bean) {
        List<SubjectInfoBean.ImageInfoBean> typeImg = new ArrayList();
        List<SubjectInfoBean.ImageInfoBean> typeAudio = new ArrayList();
        if (bean.getImageInfo() != null) {
            for (SubjectInfoBean.ImageInfoBean item : bean.getImageInfo()) {
                if ("1".equals(item.getImageType())) {
                    typeImg.add(item);
                } else if ("4".equals(item.getImageType())) {
                    typeAudio.add(item);
                }
            }
        }
        if (imageAdapterType12 == null) {
            imageAdapterType12 = new DetailImageAdapter(mContext);
        }
        imageAdapterType12.setData(typeImg);

        if (AudioAdapterType12 == null) {
            AudioAdapterType12 = new QuestionAudioAdapter(mContext);
        }
        AudioAdapterType12.setData(typeAudio);
        //需要解析富文本  <p><img src="..."></p>
        //需要先预加载图片
        Document doc = Jsoup.parse(bean.getQuestion());
        // dataBeans keeps document order, which is the order the layout draws them in.
        List<LineBreakLayout.LineDataBean> dataBeans = new ArrayList<>();
        List<Node> nodes = new ArrayList<>();
        getAllChild(doc.body(), nodes);

        // Text leaves become TYPE_TXT with their whole text, which includes the "<u>" wrapping
        // added by getAllChild. img becomes TYPE_IMG with its src, and input becomes TYPE_FILL.
        // Any other leaf, such as a br, is skipped.
        for (Node node : nodes) {
            if (node instanceof TextNode) {
                dataBeans.add(new LineBreakLayout.LineDataBean(LineBreakLayout.LineDataBean.TYPE_TXT, ((TextNode) node).getWholeText()));
            } else if (node instanceof Element && "img".equals(((Element) node).tagName())) {
                String imgUrl = ((Element) node).attr("src");
                LineBreakLayout.LineDataBean b = new LineBreakLayout.LineDataBean(LineBreakLayout.LineDataBean.TYPE_IMG, imgUrl);
                dataBeans.add(b);
                // A size is only read when both width and height attributes are present. Otherwise
                // it stays unset and the loader thread fetches the bitmap to measure it.
                if(!StringUtil.isEmpty(((Element) node).attr("width"))&&!StringUtil.isEmpty(((Element) node).attr("height"))){
                    // Strips px and sp suffixes in either case and truncates the number, so
                    // "120.5px" becomes 120. A value with any other unit leaves the size unset, so
                    // it is read from the loaded bitmap instead.
                    try {
                        int width=(int) Float.parseFloat(((Element) node).attr("width").replaceAll("PX","").replaceAll("px","").replaceAll("SP","").replaceAll("sp",""));
                        int height=(int) Float.parseFloat(((Element) node).attr("height").replaceAll("PX","").replaceAll("px","").replaceAll("SP","").replaceAll("sp",""));
                        b.setImageInfo(width,height);
                    } catch (NumberFormatException e) {
                        LogUtil.e("QuestionContentTabFragment", "image size: " + e.getMessage());
                    }
                }
            } else if (node instanceof Element && "input".equals(((Element) node).tagName())) {
                // The blank's data is its size attribute, or "1" when that is empty. So size="5"
                // gives "5" and no size gives "1". In analysis mode the data is null.
                if (!isAnalysisMode) {
                    String size = ((Element) node).attr("size");
                    if (StringUtil.isEmpty(size)) {
                        dataBeans.add(new LineBreakLayout.LineDataBean(LineBreakLayout.LineDataBean.TYPE_FILL, 1 + ""));
                    } else {
                        dataBeans.add(new LineBreakLayout.LineDataBean(LineBreakLayout.LineDataBean.TYPE_FILL, size));
                    }
                } else {
                    dataBeans.add(new LineBreakLayout.LineDataBean(LineBreakLayout.LineDataBean.TYPE_FILL, null));
                }

            }
        }
        // Runs off the UI thread. Every image URL is first put in imageBus as false. It is marked
        // true at once when its size is already known, or else when Glide delivers or fails to
        // load the bitmap. The thread then polls until every entry is true and hands the pieces to
        // the layout on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {


                for (LineBreakLayout.LineDataBean image : dataBeans) {
                    if (image.getType() == LineBreakLayout.LineDataBean.TYPE_IMG) {
                        // Keyed by URL, so two pieces with the same src share one entry.
                        imageBus.put(image.getData(), false);
                        if (image.getImageWidth()!=0&&image.getImageHeight()!=0) {
                            imageBus.put(image.getData(),true);
                        }else{
                            // Loads as a Bitmap only to read its pixel size.
                            Glide.with(mContext)
                                    .asBitmap()//强制Glide返回一个Bitmap对象
                                    .load(image.getData())
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                            int width = resource.getWidth();
                                            int height = resource.getHeight();
                                            // Writes the size into the same bean held in
                                            // dataBeans, so the layout later sees it.
                                            image.setImageInfo(width, height);
                                            imageBus.put(image.getData(), true);
                                        }

                                        @Override
                                        public void onLoadFailed(Drawable errorDrawable) {
                                            // A failed load is still marked done, so the wait can
                                            // end. That image keeps a size of zero.
                                            imageBus.put(image.getData(), true);
                                        }
                                    });
                        }

                    }
                }
                // wait until every image has its size, then lay out on the UI thread
                while (true) {

                    // A one-element array, because the lambda below cannot assign a local counter.
                    Integer[] isAllFinish = {0};
                    imageBus.forEach((imgLink, isFinish) -> {

                        System.out.println(imgLink);
                        System.out.println(isFinish);
                        if (isFinish) {
                            isAllFinish[0]++;
                        }

                    });
                    // With three entries and two done, 2 differs from 3 and the loop checks again.
                    // When the map holds no entries, both counts are 0 and the layout runs on the
                    // first pass.
                    if (isAllFinish[0] == imageBus.size()) {

                        ((Activity) mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                filllineBreakLayout.setLables2(dataBeans, false);
                            }

                        });
                        return;
                    }

                }
            }
        }).start();


    }


    /**
     * Returns the src values of img tags. The first pattern finds each tag case-insensitively, and
     * the second pulls src, quoted or not, ending at a quote, '>' or whitespace. Both `<img
     * src="a.png" width="3">` and `<img src=a.png>` give "a.png".
     */
    public static List<String> getImgStr(String htmlStr) {
        String img = "";
        List<String> imgList = new ArrayList<String>();
        Pattern p_image;
        Matcher m_image;
        String regEx_img = "<img.*src\\s*=\\s*(.*?)[^>]*?>";
        p_image = Pattern.compile(regEx_img, Pattern.CASE_INSENSITIVE);
        m_image = p_image.matcher(htmlStr);
        while (m_image.find()) {
            // 得到<img />数据
            img = m_image.group();
            // 匹配<img>中的src数据
            Matcher m = Pattern.compile("src\\s*=\\s*\"?(.*?)(\"|>|\\s+)").matcher(img);
            while (m.find()) {
                imgList.add(m.group(1));
            }
        }
        return imgList;
    }

    /**
     * Callbacks to the host screen for answers and navigation.
     */
    public interface ContentListener {
        void feedBackAction();

        /**
         * str is the typed text from the subjective box, or "" from the choice and fill paths.
         * isMutli is true only from mutliSaveAction.
         */
        void typeSubSubmitAction(String str, boolean isMutli);

        /**
         * From restoreMyAnswer on a non-white background: true with the saved text when answers
         * can be entered, otherwise false with "".
         */
        void showSubEnterTxt(boolean isShow, String content);

        /**
         * Receives the saved subjective answer. On a white background it receives the text read
         * back from the answer box.
         */
        void enterRestoreAnswer(String content);

        void scrollToNext();

        /**
         * Decides whether the multiple-choice and fill submit buttons are shown, and whether the
         * subjective submit button hides after use.
         */
        boolean isHomeworkLimitMode();
    }

    /**
     * Splits attachments the same way as the other panels, then shows the question HTML in the
     * subjective WebView.
     */
    private void setSubjectiveData(SubjectInfoBeanV2 bean) {
        List<SubjectInfoBean.ImageInfoBean> typeImg = new ArrayList();
        List<SubjectInfoBean.ImageInfoBean> typeAudio = new ArrayList();
        if (bean.getImageInfo() != null) {
            for (SubjectInfoBean.ImageInfoBean item : bean.getImageInfo()) {
                if ("1".equals(item.getImageType())) {
                    typeImg.add(item);
                } else if ("4".equals(item.getImageType())) {
                    typeAudio.add(item);
                }
            }
        }
        if (imageAdapterType13 == null) {
            imageAdapterType13 = new DetailImageAdapter(mContext);
        }
        imageAdapterType13.setData(typeImg);

        if (AudioAdapterType13 == null) {
            AudioAdapterType13 = new QuestionAudioAdapter(mContext);
        }
        AudioAdapterType13.setData(typeAudio);
        loadSubjectData(bean.getQuestion());
    }

    /**
     * Does nothing without a loaded question or a saved answer. Choice answers are split per
     * character, so "BD" marks options B and D. A fill answer goes to the layout whole.
     */
    private void restoreMyAnswer(AnswerBean answer) {
        if (subjectInfoBean == null || answer == null) return;
        switch (subjectInfoBean.getSubjectType()) {
            case "1":
            case "2": {
                selectOptionAdapter.setMutliMap(getSplitRightAnswer(answer.getAnswer()));
                selectOptionAdapter.notifyDataSetChanged();
            }
            break;
            case "3": {
                filllineBreakLayout.setFillText(answer.getAnswer());
            }
            break;
            case "4": {
                // Outside white-background mode, the listener shows the saved text unless analysis
                // mode is on. The else branch also runs on a white background and calls the
                // listener without a null check.
                if (!isBgWhite && cListner != null && !isAnalysisMode) {
                    cListner.showSubEnterTxt(true, answer.getAnswer());
                } else {
                    cListner.showSubEnterTxt(false, "");
                }
                if (!isBgWhite && cListner != null) cListner.enterRestoreAnswer(answer.getAnswer());
                // On a white background the saved text goes into the box. The listener then gets
                // the text read back from it, and the button background is set from the answer's
                // length the same way the text watcher does.
                if (isBgWhite && answer_input_edittext != null) {
                    answer_input_edittext.setText(answer.getAnswer());
                    if (isBgWhite) cListner.enterRestoreAnswer(answer_input_edittext.getText().toString());
                    if (answer.getAnswer().length() == 0) {
                        subject_submit_btn.setBackgroundResource(R.drawable.question_sub_submit_limit_empty);
                    } else {
                        subject_submit_btn.setBackgroundResource(limitExamMode ? R.drawable.question_sub_submit_limit : R.drawable.question_sub_submit_normal);
                    }

                }
            }
            break;
        }
    }

    /**
     * Needs a loaded question, since it reads subjectInfoBean first. For type "4" and unknown
     * types, the answer on the returned bean is never set.
     */
    public AnswerBean getAnswer() {
        AnswerBean bean = new AnswerBean();
        bean.setSubjectId(subjectInfoBean.getSubjectId());
        bean.setCatelog(subjectInfoBean.getCatelog());
        switch (subjectInfoBean.getSubjectType()) {
            case "1":
            case "2": {
                if (selectOptionAdapter != null) bean.setAnswer(selectOptionAdapter.getAnswer());
                else bean.setAnswer("");
            }
            break;
            // The fill text loses its final character. A text of length 4 comes back as its first
            // 3 characters, and null or empty text passes through as is.
            case "3": {
                if (filllineBreakLayout != null) {
                    String txt = filllineBreakLayout.getFillTxt();
                    if (txt != null && txt.length() > 0)
                        bean.setAnswer(txt.substring(0, txt.length() - 1));
                    else bean.setAnswer(txt);
                } else bean.setAnswer("");
            }
            break;
        }
        return bean;
    }

    /**
     * Turns each character into one entry, so "" gives an empty list. The argument must not be
     * null, because length() is called on it.
     */
    private List<String> getSplitRightAnswer(String rightAnswer) {
        List<String> rightAnswerList = new ArrayList<>();
        if (rightAnswer.length() > 0) {
            for (int i = 0; i < rightAnswer.length(); i++) {
                rightAnswerList.add(String.valueOf(rightAnswer.charAt(i)));
            }
        }
        return rightAnswerList;
    }

    /**
     * Created with the fragment, on the looper of the thread that builds it. Used only for the 500
     * ms height retries.
     */
    private Handler handler = new Handler();

    /**
     * When a page finishes, the WebView's height is set to its content height converted from dp to
     * px. A content height of 300 becomes Utils.dip2px(300). If the height is still 0, it is read
     * once more after 500 ms and applied whatever it is then.
     */
    private void initSubjectWebView() {
        type_subject_content_webview = (WebView) view.findViewById(R.id.type_subject_content_webview);
        WebSettings webSettings = type_subject_content_webview.getSettings();
        // 让WebView能够执行javaScript
        webSettings.setJavaScriptEnabled(true);
        // 让JavaScript可以自动打开windows
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 支持缩放(适配到当前屏幕)
        webSettings.setUseWideViewPort(true);
        // 将图片调整到合适的大小
        webSettings.setLoadWithOverviewMode(true);
        // 支持缩放,默认为true。是下面那个的前提。
        webSettings.setSupportZoom(true);
        // 设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setBuiltInZoomControls(true);
        // 隐藏原生的缩放控件
        webSettings.setDisplayZoomControls(false);
        // File access is allowed, but pages loaded from file URLs may not reach other files or
        // other origins. Network images are not blocked, and media may play without a user
        // gesture.
        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        type_subject_content_webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) type_subject_content_webview.getLayoutParams();
                LogUtil.e("onPageFinished-->contentHeight1-->" + type_subject_content_webview.getContentHeight());
                if (type_subject_content_webview.getContentHeight() > 0) {
                    lp.height = Utils.dip2px(mContext, type_subject_content_webview.getContentHeight());
                    type_subject_content_webview.setLayoutParams(lp);
                } else {
                    handler.postDelayed(() -> {
                        lp.height = Utils.dip2px(mContext, type_subject_content_webview.getContentHeight());
                        LogUtil.e("onPageFinished-->contentHeight2-->" + lp.height);
                        type_subject_content_webview.setLayoutParams(lp);
                    }, 500);
                }
            }
        });
    }

    /**
     * Same settings and height handling as the subjective WebView, applied to the choice panel's
     * WebView.
     */
    private void initSelectWebView() {
        type_select_content_webview = view.findViewById(R.id.type_select_content_webview);
        WebSettings webSettings = type_select_content_webview.getSettings();
        // 让WebView能够执行javaScript
        webSettings.setJavaScriptEnabled(true);
        // 让JavaScript可以自动打开windows
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 支持缩放(适配到当前屏幕)
        webSettings.setUseWideViewPort(true);
        // 将图片调整到合适的大小
        webSettings.setLoadWithOverviewMode(true);
        // 支持缩放,默认为true。是下面那个的前提。
        webSettings.setSupportZoom(true);
        // 设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setBuiltInZoomControls(true);
        // 隐藏原生的缩放控件
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        type_select_content_webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) type_select_content_webview.getLayoutParams();
                LogUtil.e("onPageFinished-->contentHeight1-->" + type_select_content_webview.getContentHeight());
                if (type_select_content_webview.getContentHeight() > 0) {
                    lp.height = Utils.dip2px(mContext, type_select_content_webview.getContentHeight());
                    type_select_content_webview.setLayoutParams(lp);
                } else {
                    handler.postDelayed(() -> {
                        lp.height = Utils.dip2px(mContext, type_select_content_webview.getContentHeight());
                        LogUtil.e("onPageFinished-->contentHeight2-->" + lp.height);
                        type_select_content_webview.setLayoutParams(lp);
                    }, 500);
                }
            }
        });
    }

    /**
     * The null base URL means relative links in the question have no base to resolve against.
     */
    private void loadSubjectData(String content) {
        type_subject_content_webview.loadDataWithBaseURL(null, getHtmlData(content), "text/html", "utf-8", null);
    }

    private void loadSelectData(String content) {
        type_select_content_webview.loadDataWithBaseURL(null, getHtmlData(content), "text/html", "utf-8", null);
    }


    /**
     * Wraps the body in a page with a device-width viewport and CSS that keeps images inside the
     * screen width. The rewrites apply only to bodies longer than 7 characters. A null body is
     * appended by StringBuilder as the text "null".
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " + "<style>img{max-width: 100%; width:auto; height:auto!important;}</style>"
                + "</head><body>";
        String end = "</body></html>";
        if (bodyHTML != null && bodyHTML.length() > 7) {
            // Only when both "<p>" and "</p>" appear is every "<p>" given word-break:break-all, so
            // "<p>hi</p>" becomes "<p style=\"word-break:break-all\">hi</p>".
            if (bodyHTML.contains("<p>") && bodyHTML.contains("</p>")) {
                bodyHTML = bodyHTML.replaceAll("<p>", "<p style=\"word-break:break-all\">");
            }
            if (bodyHTML.contains("<u>      ")) {
                // 下划线开头的空格替换为&nbsp;
                bodyHTML = bodyHTML.replaceAll("<u> {6}", "<u>" + "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;");
            }
        }
        StringBuilder sb = new StringBuilder();
        sb.append(head);
        sb.append(bodyHTML);
        sb.append(end);
        return sb.toString();
    }

    /**
     * resize builds full-screen-width params whose height is the given value times the display
     * density, with 15 px left and 10 px right margins. A height of 100 at density 2 gives 200 px.
     */
    public class testJsInterface {
        @JavascriptInterface
        public void resize(final WebView view, final float height) {
            ((Activity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            getResources().getDisplayMetrics().widthPixels, (int) (height * getResources().getDisplayMetrics().density));
                    layoutParams.setMargins(15, 0, 10, 0);
                    view.setLayoutParams(layoutParams);
                }
            });
        }
    }

    private HashMap<String, Boolean> imageBus11 = new HashMap<>();
    /**
     * Maps each fill image URL to whether its size is known. Glide callbacks write it, and the
     * loader thread polls it.
     */
    private HashMap<String, Boolean> imageBus = new HashMap<>();
}
