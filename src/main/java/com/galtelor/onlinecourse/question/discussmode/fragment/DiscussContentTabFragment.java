/*
 * Shows one stored question in discuss mode and restores the user's saved answer to it. loadData
 * reads the question by subjectId and catlogid1. setData then picks one of three panels by subject
 * type: "1" and "2" for choice options, "3" for fill-in blanks, "4" for a subjective text answer.
 * Each panel setter flattens the question HTML into text, image and blank items, settles image
 * sizes on a worker thread, then lays the items out on the UI thread. Submits, scrolling and
 * restored subjective text go through the host listener from setcListner, which setData queries
 * for types 2 and 3, so it has to be set before those load.
 */
package com.galtelor.onlinecourse.question.discussmode.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.smtt.sdk.WebView;
import com.galtelor.addressbook.lveducation.base.util.StringUtil;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.db.DataBaseService;
import com.galtelor.onlinecourse.question.model.bean.SubjectInfoBean;
import com.galtelor.onlinecourse.question.model.bean.SubjectInfoBeanV2;
import com.galtelor.onlinecourse.question.version_1.fragment.adapter.DetailImageAdapter;
import com.galtelor.onlinecourse.question.version_1.fragment.adapter.QuestionAudioAdapter;
import com.galtelor.onlinecourse.question.version_1.fragment.model.AnswerBean;
import com.galtelor.onlinecourse.question.version_2.adapter.DetailSelectTypeAdapterV2;
import com.galtelor.onlinecourse.question.version_2.fragment.QuestionContentTabFragment;
import com.galtelor.onlinecourse.question.widget.FillTextView;
import com.galtelor.onlinecourse.question.widget.LineBreakLayout;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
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
 * Holds one question id plus the flags that shape its display. The Context handed in is used for
 * the adapters and Glide, and is cast to Activity to post layout back to the UI thread.
 */
public class DiscussContentTabFragment extends Fragment {

    private Context mContext;
    private String subjectId;
    /**
     * Defaults to an empty string rather than null and goes, with subjectId, into the database
     * lookup in loadData.
     */
    private String catlogid1 = "";
    private SubjectInfoBeanV2 subjectInfoBean;
    private QuestionContentTabFragment.ContentListener cListner;
    /**
     * Together with the subject id, keys the saved-answer lookup in setData.
     */
    private String paperId;
    private LinearLayout enter_ll;
    private EditText answer_input_edittext;
    private TextView subject_submit_btn;
    private TextView num_limit_txt;
    private LinearLayout big_bg;
    /**
     * Read when the option adapter and the subjective submit button are built, and again on every
     * text change. Setting it after onCreateView therefore never reaches the option adapter that
     * already exists.
     */
    private boolean limitExamMode = false;

    /**
     * Switches the page background and the audio adapters' style, and splits the subjective flow.
     * Only with a white background does the inline input row show, submit on click and take the
     * restored answer; otherwise the restored answer is handed to the listener instead.
     */
    private boolean isBgWhite = false;
    /**
     * When set, option taps are refused, blanks are built without a width and the subjective input
     * row stays hidden.
     */
    private boolean isAnalysisMode = false;

    public boolean isAnalysisMode() {
        return isAnalysisMode;
    }

    /**
     * Reloads because blanks and tap permission are decided while the data is set. Before the
     * fragment is attached only the flag is stored, and onCreateView later loads with it.
     */
    public void setAnalysisMode(boolean analysisMode) {
        isAnalysisMode = analysisMode;
        if (isAdded()) {
            loadData();
        }
    }

    public DiscussContentTabFragment() {

    }

    public DiscussContentTabFragment(Context context) {
        this.mContext = context;
    }


    public DiscussContentTabFragment(Context context, String subjectId) {
        this.mContext = context;
        this.subjectId = subjectId;
    }

    public DiscussContentTabFragment(Context context, String subjectId, String paperId) {
        this.mContext = context;
        this.subjectId = subjectId;
        this.paperId = paperId;
    }

    /**
     * Only this constructor sets catlogid1 and isBgWhite; the others leave them at "" and false.
     */
    public DiscussContentTabFragment(Context context, String subjectId, String catlogid1, String paperId, boolean isBgWhite) {
        this.mContext = context;
        this.subjectId = subjectId;
        this.paperId = paperId;
        this.isBgWhite = isBgWhite;
        this.catlogid1 = catlogid1;
    }


    public void setLimitExamMode(boolean limitExamMode) {
        this.limitExamMode = limitExamMode;
    }


    /**
     * Must be called before a type 2 or 3 question loads and before any submit click, as those
     * paths call the listener directly.
     */
    public void setcListner(QuestionContentTabFragment.ContentListener cListner) {
        this.cListner = cListner;
    }

    /**
     * The 11, 12 and 13 pairs serve the choice, fill and subjective panels. They are created once
     * per fragment instance and reattached when the view is rebuilt, so their data carries over.
     */
    private QuestionAudioAdapter AudioAdapterType11, AudioAdapterType12, AudioAdapterType13, AudioAdapterType31, AudioAdapterType32;

    private DetailImageAdapter imageAdapterType11, imageAdapterType12, imageAdapterType13, imageAdapterType31, imageAdapterType32;

    private LineBreakLayout selectContentLL;
    private DetailSelectTypeAdapterV2 selectOptionAdapter;
    private FillTextView fill_type_txt;
    private MaxRecyclerView fillTypeAudio, fillTypeImg;
    private MaxRecyclerView subTypeAudio, subTypeImg;
    private LineBreakLayout filllineBreakLayout;
    private LineBreakLayout subjectContentLL;
    private MaxRecyclerView selectTypeAudio, selectTypeImg, selectTypeOptions;
    private TextView select_type_txt, type_select_content_txt, type_subject_content_txt, select_submit_btn, fill_submit_btn;
    private LinearLayout type_subject_content_ll, type_fill_content_ll, type_select_content_ll;
    private WebView type_subject_content_webview, type_select_content_webview;

    private View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The three init methods must bind every view before loadData, because setData writes into
        // those views straight away.
        view = inflater.inflate(R.layout.question_content_layout_discuss, container, false);
        initSelectLL();
        initFillLL();
        initSubjectLL();
        loadData();
        initBgColor();
        return view;
    }

    private void initBgColor() {
        big_bg = view.findViewById(R.id.big_bg);
        if (isBgWhite) {
            big_bg.setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else {
            big_bg.setBackgroundColor(Color.parseColor("#F6F6F6"));
        }
    }


    /**
     * Repeats initBgColor's choice of white or light grey on the root layout.
     */
    private void checkSubEdit() {
        big_bg = view.findViewById(R.id.big_bg);
        if (isBgWhite) {
            big_bg.setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else {
            big_bg.setBackgroundColor(Color.parseColor("#F6F6F6"));
        }
    }

    private void initSelectLL() {
        type_select_content_ll = view.findViewById(R.id.type_select_content_ll);
        type_select_content_txt = view.findViewById(R.id.type_select_content_txt);
        selectContentLL = view.findViewById(R.id.type_select_linebreak_txt);
        select_type_txt = view.findViewById(R.id.select_type_txt);
        selectTypeOptions = view.findViewById(R.id.select_type_options);
        // Nested scrolling is turned off on each inner list so it moves with the outer page
        // instead of scrolling on its own.
        selectTypeOptions.setLayoutManager(new LinearLayoutManager(mContext));
        selectTypeOptions.setNestedScrollingEnabled(false);
        selectOptionAdapter = new DetailSelectTypeAdapterV2(mContext);
        selectOptionAdapter.setLimitExamMode(limitExamMode);
        selectTypeOptions.setAdapter(selectOptionAdapter);

        selectTypeImg = view.findViewById(R.id.select_type_img);
        selectTypeImg.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        selectTypeImg.setNestedScrollingEnabled(false);
        // The null check keeps an adapter made earlier, by a previous view or by
        // setSelectTypeData, so no list content is lost on rebuild.
        if (imageAdapterType11 == null) {
            imageAdapterType11 = new DetailImageAdapter(mContext);
        }
        selectTypeImg.setAdapter(imageAdapterType11);

        selectTypeAudio = view.findViewById(R.id.select_type_audio);
        selectTypeAudio.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        selectTypeAudio.setNestedScrollingEnabled(false);
        if (AudioAdapterType11 == null) {
            AudioAdapterType11 = new QuestionAudioAdapter(mContext);
        }
        AudioAdapterType11.setBigWhite(isBgWhite);
        selectTypeAudio.setAdapter(AudioAdapterType11);

        select_submit_btn = view.findViewById(R.id.select_submit_btn);
        select_submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends empty data with save false and hides the button, so it acts once per load.
                // setData shows it again only for multiple choice in homework limit mode.
                cListner.typeSubSubmitAction("", false);
                select_submit_btn.setVisibility(View.GONE);
            }
        });
    }


    private void initFillLL() {
        type_fill_content_ll = (LinearLayout) view.findViewById(R.id.type_fill_content_ll);
        fill_type_txt = view.findViewById(R.id.fill_type_txt);
        filllineBreakLayout = view.findViewById(R.id.type_fill_linebreak_txt);


        fillTypeAudio = view.findViewById(R.id.fill_type_audio);
        fillTypeAudio.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        fillTypeAudio.setNestedScrollingEnabled(false);
        if (AudioAdapterType12 == null) {
            AudioAdapterType12 = new QuestionAudioAdapter(mContext);
        }
        AudioAdapterType12.setBigWhite(isBgWhite);
        fillTypeAudio.setAdapter(AudioAdapterType12);

        fillTypeImg = view.findViewById(R.id.fill_type_img);
        fillTypeImg.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        fillTypeImg.setNestedScrollingEnabled(false);
        if (imageAdapterType12 == null) {
            imageAdapterType12 = new DetailImageAdapter(mContext);
        }
        fillTypeImg.setAdapter(imageAdapterType12);

        fill_submit_btn = view.findViewById(R.id.fill_submit_btn);
        fill_submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same one-shot submit for the fill panel; setData shows it only for type "3" in
                // homework limit mode.
                cListner.typeSubSubmitAction("", false);
                fill_submit_btn.setVisibility(View.GONE);
            }
        });
    }


    private void initSubjectLL() {
        type_subject_content_ll = view.findViewById(R.id.type_subject_content_ll);
        subjectContentLL = view.findViewById(R.id.type_subject_linebreak_txt);
        subTypeAudio = view.findViewById(R.id.subjective_type_audio);
        subTypeAudio.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        subTypeAudio.setNestedScrollingEnabled(false);
        if (AudioAdapterType13 == null) {
            AudioAdapterType13 = new QuestionAudioAdapter(mContext);
        }
        AudioAdapterType13.setBigWhite(isBgWhite);
        subTypeAudio.setAdapter(AudioAdapterType13);

        subTypeImg = view.findViewById(R.id.subjective_type_img);
        subTypeImg.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        subTypeImg.setNestedScrollingEnabled(false);
        if (imageAdapterType13 == null) {
            imageAdapterType13 = new DetailImageAdapter(mContext);
        }
        subTypeImg.setAdapter(imageAdapterType13);

        enter_ll = view.findViewById(R.id.enter_ll);

        answer_input_edittext = view.findViewById(R.id.answer_input_edittext);
        num_limit_txt = view.findViewById(R.id.num_limit_txt);

        subject_submit_btn = view.findViewById(R.id.submit_btn);
        // The starting background follows limitExamMode. The TextWatcher and restoreMyAnswer later
        // swap in the empty-state drawable whenever the text is empty.
        subject_submit_btn.setBackgroundResource(limitExamMode ? R.drawable.question_sub_submit_limit : R.drawable.question_sub_submit_normal);


        answer_input_edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // This callback sees the text from before the edit, so its choice can lag one
                // keystroke. The two later callbacks overwrite it with the state after the edit.
                if (s.toString().length() == 0) {
                    subject_submit_btn.setBackgroundResource(R.drawable.question_sub_submit_limit_empty);
                } else {
                    subject_submit_btn.setBackgroundResource(limitExamMode ? R.drawable.question_sub_submit_limit : R.drawable.question_sub_submit_normal);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows current length over 2000; for example, 12 characters give
                // "12/2000". It only displays the count and caps nothing here.
                num_limit_txt.setText(s.toString().length() + "/2000");
                if (s.toString().length() == 0) {
                    subject_submit_btn.setBackgroundResource(R.drawable.question_sub_submit_limit_empty);
                } else {
                    subject_submit_btn.setBackgroundResource(limitExamMode ? R.drawable.question_sub_submit_limit : R.drawable.question_sub_submit_normal);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                num_limit_txt.setText(s.toString().length() + "/2000");
                if (s.toString().length() == 0) {
                    subject_submit_btn.setBackgroundResource(R.drawable.question_sub_submit_limit_empty);
                } else {
                    subject_submit_btn.setBackgroundResource(limitExamMode ? R.drawable.question_sub_submit_limit : R.drawable.question_sub_submit_normal);
                }
            }
        });
        subject_submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click does nothing on a grey background, where setData keeps the input row
                // hidden anyway.
                if (!isBgWhite) {

                } else {
                    // Blank text per StringUtil.isEmpty sends nothing. Otherwise the text goes out
                    // with save false, the host scrolls on, and in homework limit mode the button
                    // hides so the answer is sent once.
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

    public void loadData() {
        // With no record found the method returns and leaves the panels untouched, and getAnswer
        // then has no subject to read.
        subjectInfoBean = DataBaseService.getInstance().getSubjectInfoByIDV2(subjectId, catlogid1);
        if (subjectInfoBean == null) {
            return;
        }
        setData(subjectInfoBean);
    }

    private void setData(SubjectInfoBeanV2 subjectInfoBean) {
        // Panels are only touched while the fragment is added, so a reload after detaching stops
        // here.
        if (!isAdded()) {
            return;
        }
        //清空界面数据
        type_select_content_ll.setVisibility(View.GONE);
        type_fill_content_ll.setVisibility(View.GONE);
        type_subject_content_ll.setVisibility(View.GONE);

        //恢复已选答案
        AnswerBean answerBean = DataBaseService.getInstance().
                getMyAnswerByID(this.subjectInfoBean.getSubjectId(), this.paperId);
        // Only the panel for the type is shown again. For any other type all three stay hidden and
        // restoreMyAnswer finds no case to restore.
        switch (subjectInfoBean.getSubjectType()) {
            case "1":
                //单项选择
                type_select_content_ll.setVisibility(View.VISIBLE);
                setSelectTypeData(subjectInfoBean);
                select_type_txt.setText("单选题");
                select_submit_btn.setVisibility(View.GONE);
                break;
            case "2":
                type_select_content_ll.setVisibility(View.VISIBLE);
                setSelectTypeData(subjectInfoBean);
                select_type_txt.setText("多选题");
                // Multiple choice gets an explicit submit in homework limit mode; single choice
                // hides it in every mode.
                select_submit_btn.setVisibility(cListner.isHomeworkLimitMode() ? View.VISIBLE : View.GONE);
                break;

            case "3":
                type_fill_content_ll.setVisibility(View.VISIBLE);
                setFillTypeData(subjectInfoBean);
                fill_submit_btn.setVisibility(cListner.isHomeworkLimitMode() ? View.VISIBLE : View.GONE);

                break;

            case "4":
                type_subject_content_ll.setVisibility(View.VISIBLE);
                setSubjectiveData(subjectInfoBean);
                // The input row shows only with a white background outside analysis mode. In the
                // other cases restoreMyAnswer routes the answer through the listener.
                if (!isBgWhite || isAnalysisMode) {
                    enter_ll.setVisibility(View.GONE);
                } else {
                    enter_ll.setVisibility(View.VISIBLE);
                }
                break;
        }

        restoreMyAnswer(answerBean);

    }

    /**
     * 生成html代码
     */
    private String getHtmlData(String htmlBoby) {
        // Adds a break-anywhere rule to each paragraph so long unbroken text wraps. For example,
        // "<p>abc</p>" (10 characters) becomes "<p style=\"word-break:break-all\">abc</p>". Bodies
        // of 7 characters or fewer, or lacking either tag, pass unchanged.
        if (htmlBoby.length() > 7 && htmlBoby.contains("<p>") && htmlBoby.contains("</p>")) {
            htmlBoby = htmlBoby.replaceAll("<p>", "<p style=\"word-break:break-all\">");
        }
        // Wraps the body in a page that fits the device width, blocks zoom and scales images down
        // to at most the full width.
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto!important;}</style></head>" + "<body>" + htmlBoby + "</body></html>";
    }


    private void setSelectTypeData(SubjectInfoBeanV2 subjectInfoBean) {
        // Entries with imageType "1" go to the image list and "4" to the audio list; any other
        // type is dropped.
        List<SubjectInfoBean.ImageInfoBean> imgBeans = new ArrayList<>();
        List<SubjectInfoBean.ImageInfoBean> audioBeans = new ArrayList<>();
        if (subjectInfoBean.getImageInfo() != null) {
            for (SubjectInfoBean.ImageInfoBean imgBean : subjectInfoBean.getImageInfo()) {
                if ("1".equals(imgBean.getImageType())) {
                    imgBeans.add(imgBean);
                } else if ("4".equals(imgBean.getImageType())) {
                    audioBeans.add(imgBean);
                }
            }
        }

        if (imageAdapterType11 == null) {
            imageAdapterType11 = new DetailImageAdapter(mContext);
        }
        imageAdapterType11.setData(imgBeans);
        if (AudioAdapterType11 == null) {
            AudioAdapterType11 = new QuestionAudioAdapter(mContext);
        }
        AudioAdapterType11.setData(audioBeans);


        // Hands over the stored answer as the right map, then sets single selection for "1" and
        // multiple for "2".
        selectOptionAdapter.setData(subjectInfoBean.getOptions());
        selectOptionAdapter.setRightMap(subjectInfoBean.getAnswer());
        if (subjectInfoBean.getSubjectType().equals("1")) {
            selectOptionAdapter.isSingleSelectType(true);
        } else if (subjectInfoBean.getSubjectType().equals("2")) {
            selectOptionAdapter.isSingleSelectType(false);
        }
        selectOptionAdapter.setClickListener(new DetailSelectTypeAdapterV2.ClickListener() {
            @Override
            public boolean clockAble() {
                // Option taps are allowed only outside analysis mode.
                return !isAnalysisMode;
            }

            @Override
            public boolean checkScrollNext() {
                cListner.scrollToNext();
                return false;
            }

            @Override
            public boolean saveAction() {
                // Single save passes save false while multiple save passes save true; all four
                // callbacks return false to the adapter.
                cListner.typeSubSubmitAction("", false);
                return false;
            }

            @Override
            public boolean mutliSaveAction() {
                cListner.typeSubSubmitAction("", true);
                return false;
            }
        });

        // The question HTML is reduced to its leaf nodes in document order. Each text node becomes
        // a text item, each img an image item and each input a blank, while other leaves such as
        // br are skipped.
        Document doc = Jsoup.parse(subjectInfoBean.getQuestion());
        List<LineBreakLayout.LineDataBean> dataBeans = new ArrayList<>();
        List<Node> n = new ArrayList<>();
        getAllClild(doc.body(), n);
        for (Node node : n) {
            if (node instanceof TextNode) {
                dataBeans.add(new LineBreakLayout.LineDataBean(LineBreakLayout.LineDataBean.TYPE_TXT, ((TextNode) node).getWholeText()));
            } else if (node instanceof Element) {
                Element e = (Element) node;
                if ("img".equals(e.tagName())) {
                    //pic
                    LineBreakLayout.LineDataBean dataBean = new LineBreakLayout.LineDataBean(LineBreakLayout.LineDataBean.TYPE_IMG, e.attr("src"));
                    dataBeans.add(dataBean);
                    if (!StringUtil.isEmpty(e.attr("width")) && !StringUtil.isEmpty(e.attr("height"))) {
                        // Strips upper and lower case px and sp suffixes before parsing. For
                        // example, "120px" becomes 120.0, and "80.6" becomes 80 after the int cast
                        // below. Sizes that do not parse leave the image to be measured on download.
                        try {
                            float width = Float.parseFloat(e.attr("width").replaceAll("PX", "").replaceAll("px", "").replaceAll("SP", "").replaceAll("sp", ""));
                            float height = Float.parseFloat(e.attr("height").replaceAll("PX", "").replaceAll("px", "").replaceAll("SP", "").replaceAll("sp", ""));
                            dataBean.setImageInfo((int) width, (int) height);
                        } catch (NumberFormatException ignored) {
                        }
                    }
                } else if ("input".equals(e.tagName())) {
                    //fill
                    if (!isAnalysisMode) {
                        if (StringUtil.isEmpty(e.attr("size"))) {
                            // A blank with no size attribute defaults to "1". In analysis mode the
                            // blank carries null instead.
                            dataBeans.add(new LineBreakLayout.LineDataBean(LineBreakLayout.LineDataBean.TYPE_FILL, "1"));
                        } else {
                            dataBeans.add(new LineBreakLayout.LineDataBean(LineBreakLayout.LineDataBean.TYPE_FILL, e.attr("size")));
                        }
                    } else {
                        dataBeans.add(new LineBreakLayout.LineDataBean(LineBreakLayout.LineDataBean.TYPE_FILL, null));
                    }
                }
            }
        }
        // Sizing runs off the UI thread so that layout can wait until every image has a width and
        // height.
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (LineBreakLayout.LineDataBean dataBean : dataBeans) {
                    if (dataBean.getType() == LineBreakLayout.LineDataBean.TYPE_IMG) {
                        // Each image URL is first marked pending. One that already has a size from
                        // its attributes is marked done at once; others are marked done when Glide
                        // decodes them or fails. Two images with the same URL share one entry.
                        imageBus.put(dataBean.getData(), false);
                        if (dataBean.getImageWidth() == 0 || dataBean.getImageHeight() == 0) {
                            Glide.with(mContext)
                                    .asBitmap()
                                    .load(dataBean.getData())
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                            int width = resource.getWidth();
                                            int height = resource.getHeight();
                                            // The decoded bitmap's size replaces the zero size, so
                                            // layout gets real dimensions.
                                            dataBean.setImageInfo(width, height);
                                            imageBus.put(dataBean.getData(), true);
                                        }

                                        @Override
                                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                            // A failed load still marks the entry done so the wait
                                            // below can end, and the image keeps a zero size.
                                            imageBus.put(dataBean.getData(), true);
                                        }
                                    });
                        } else {
                            imageBus.put(dataBean.getData(), true);
                        }
                    }
                }
                // Polls the map until every entry is done, then posts layout once and stops. With
                // no images and no leftover entries, the count 0 equals size 0 and layout posts at
                // once.
                while (true) {
                    // A one-element array lets the lambda add to a counter, since locals captured
                    // by a lambda must be effectively final.
                    Integer[] dis = {0};
                    imageBus.forEach((k, v) -> {
                        System.out.println(k);
                        System.out.println(v);
                        if (v) {
                            dis[0] = dis[0] + 1;
                        }
                    });
                    // For example, three entries with two done give 2 against 3, so the loop polls
                    // again. mContext must be an Activity for the post to the UI thread.
                    if (dis[0] == imageBus.size()) {
                        ((Activity) mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                selectContentLL.setLables2(dataBeans,false);
                            }
                        });

                        break;
                    }
                }
            }
        }).start();

    }

    private HashMap<String, Boolean> imageBus11 = new HashMap<>();
    /**
     * Maps each image URL to whether its size is settled. All three panel setters and every reload
     * share it, and entries are overwritten but never removed, so later waits also count URLs from
     * earlier loads.
     */
    private HashMap<String, Boolean> imageBus = new HashMap<>();


    /**
     * Walks depth-first and adds only nodes without children. For example, "<p>a<b>c</b><img></p>"
     * yields "a", "c" and the img, in that order. A body with no children adds the body itself,
     * which callers skip.
     */
    private void getAllClild(Node node, List<Node> temp) {
        if (node.childNodes().size() > 0) {
            for (Node child : node.childNodes()) {
                getAllClild(child, temp);
            }
        } else {
            temp.add(node);
        }
    }


    /**
     * Builds the fill panel the same way as the choice panel, without options. The blanks it lays
     * out are what getAnswer and restoreMyAnswer read and write through filllineBreakLayout.
     */
    private void setFillTypeData(SubjectInfoBeanV2 subjectInfoBean) {
        List<SubjectInfoBean.ImageInfoBean> imgBeans = new ArrayList<>();
        List<SubjectInfoBean.ImageInfoBean> audioBeans = new ArrayList<>();
        if (subjectInfoBean.getImageInfo() != null) {
            for (SubjectInfoBean.ImageInfoBean imgBean : subjectInfoBean.getImageInfo()) {
                if ("1".equals(imgBean.getImageType())) {
                    imgBeans.add(imgBean);
                } else if ("4".equals(imgBean.getImageType())) {
                    audioBeans.add(imgBean);
                }
            }
        }
        if (imageAdapterType12 == null) {
            imageAdapterType12 = new DetailImageAdapter(mContext);
        }
        imageAdapterType12.setData(imgBeans);
        if (AudioAdapterType12 == null) {
            AudioAdapterType12 = new QuestionAudioAdapter(mContext);
        }
        AudioAdapterType12.setData(audioBeans);
        Document doc = Jsoup.parse(subjectInfoBean.getQuestion());
        List<LineBreakLayout.LineDataBean> dataBeans = new ArrayList<>();
        List<Node> n = new ArrayList<>();
        getAllClild(doc.body(), n);
        for (Node node : n) {
            if (node instanceof TextNode) {
                dataBeans.add(new LineBreakLayout.LineDataBean(LineBreakLayout.LineDataBean.TYPE_TXT, ((TextNode) node).getWholeText()));
            } else if (node instanceof Element) {
                Element e = (Element) node;
                if ("img".equals(e.tagName())) {
                    //pic
                    LineBreakLayout.LineDataBean dataBean = new LineBreakLayout.LineDataBean(LineBreakLayout.LineDataBean.TYPE_IMG, e.attr("src"));
                    dataBeans.add(dataBean);
                    if (!StringUtil.isEmpty(e.attr("width")) && !StringUtil.isEmpty(e.attr("height"))) {
                        try {
                            // Only all-lower or all-upper px and sp suffixes are stripped. A value
                            // like "12Px" fails to parse and leaves the image to be measured on
                            // download.
                            float width = Float.parseFloat(e.attr("width").replaceAll("PX", "").replaceAll("px", "").replaceAll("SP", "").replaceAll("sp", ""));
                            float height = Float.parseFloat(e.attr("height").replaceAll("PX", "").replaceAll("px", "").replaceAll("SP", "").replaceAll("sp", ""));
                            dataBean.setImageInfo((int) width, (int) height);
                        } catch (NumberFormatException ignored) {
                        }
                    }
                } else if ("input".equals(e.tagName())) {
                    //fill
                    if (!isAnalysisMode) {
                        // Same blank rule as the choice panel: size or "1" when answering, null in
                        // analysis mode.
                        if (StringUtil.isEmpty(e.attr("size"))) {
                            dataBeans.add(new LineBreakLayout.LineDataBean(LineBreakLayout.LineDataBean.TYPE_FILL, "1"));
                        } else {
                            dataBeans.add(new LineBreakLayout.LineDataBean(LineBreakLayout.LineDataBean.TYPE_FILL, e.attr("size")));
                        }
                    } else {
                        dataBeans.add(new LineBreakLayout.LineDataBean(LineBreakLayout.LineDataBean.TYPE_FILL, null));
                    }
                }
            }
        }
        // Waits on the shared imageBus, so entries still pending from any panel's load also hold
        // back this layout.
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (LineBreakLayout.LineDataBean dataBean : dataBeans) {
                    if (dataBean.getType() == LineBreakLayout.LineDataBean.TYPE_IMG) {
                        imageBus.put(dataBean.getData(), false);
                        if (dataBean.getImageWidth() == 0 || dataBean.getImageHeight() == 0) {
                            Glide.with(mContext)
                                    .asBitmap()
                                    .load(dataBean.getData())
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                            int width = resource.getWidth();
                                            int height = resource.getHeight();
                                            dataBean.setImageInfo(width, height);
                                            imageBus.put(dataBean.getData(), true);
                                        }

                                        @Override
                                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                            imageBus.put(dataBean.getData(), true);
                                        }
                                    });
                        } else {
                            imageBus.put(dataBean.getData(), true);
                        }
                    }
                }
                while (true) {
                    Integer[] dis = {0};
                    imageBus.forEach((k, v) -> {
                        System.out.println(k);
                        System.out.println(v);
                        if (v) {
                            dis[0] = dis[0] + 1;
                        }
                    });
                    if (dis[0] == imageBus.size()) {
                        ((Activity) mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The fill items land in the fill panel's line layout, which later
                                // holds the typed blanks.
                                filllineBreakLayout.setLables2(dataBeans,false);
                            }
                        });
                        break;
                    }
                }
            }
        }).start();
    }


    //获取HTML文本内容 里面的所有图片路径
    public static List<String> getImgStr(String source) {
        // Finds each <img tag case-insensitively, then pulls every src value out of the matched
        // text. For example, <img src="a.png"> yields a.png, and an unquoted src=b.png ends at >
        // or whitespace.
        List<String> imgStrList = new ArrayList<String>();
        Pattern p_image;
        Matcher m_image;
        // Without DOTALL a match stays on one line, and the greedy .* can stretch one match over
        // several tags on that line. The inner loop still collects each src inside that match.
        String regEx_img = "<img.*src\\s*=\\s*(.*?)[^>]*?>";
        p_image = Pattern.compile(regEx_img, Pattern.CASE_INSENSITIVE);
        m_image = p_image.matcher(source);
        while (m_image.find()) {
            // 得到<img />数据
            String str = m_image.group();
            // 匹配<img>中的src数据
            Matcher m = Pattern.compile("src\\s*=\\s*\"?(.*?)(\"|>|\\s+)").matcher(str);
            while (m.find()) {
                // Group 1 is the value after an optional opening quote, up to the first closing
                // quote, > or whitespace.
                imgStrList.add(m.group(1));
            }
        }
        return imgStrList;
    }

    /**
     * Builds the subjective panel: media lists plus the flattened question text. The answer itself
     * comes from the inline input or the host, not from this layout.
     */
    private void setSubjectiveData(SubjectInfoBeanV2 subjectInfoBean) {
        List<SubjectInfoBean.ImageInfoBean> imgBeans = new ArrayList<>();
        List<SubjectInfoBean.ImageInfoBean> audioBeans = new ArrayList<>();
        if (subjectInfoBean.getImageInfo() != null) {
            for (SubjectInfoBean.ImageInfoBean imgBean : subjectInfoBean.getImageInfo()) {
                if ("1".equals(imgBean.getImageType())) {
                    imgBeans.add(imgBean);
                } else if ("4".equals(imgBean.getImageType())) {
                    audioBeans.add(imgBean);
                }
            }
        }


        if (imageAdapterType13 == null) {
            imageAdapterType13 = new DetailImageAdapter(mContext);
        }
        imageAdapterType13.setData(imgBeans);
        if (AudioAdapterType13 == null) {
            AudioAdapterType13 = new QuestionAudioAdapter(mContext);
        }
        AudioAdapterType13.setData(audioBeans);


        // Same flattening as the other panels, so inputs in a subjective question still become
        // blanks.
        Document doc = Jsoup.parse(subjectInfoBean.getQuestion());
        List<LineBreakLayout.LineDataBean> dataBeans = new ArrayList<>();
        List<Node> n = new ArrayList<>();
        getAllClild(doc.body(), n);
        for (Node node : n) {
            if (node instanceof TextNode) {
                dataBeans.add(new LineBreakLayout.LineDataBean(LineBreakLayout.LineDataBean.TYPE_TXT, ((TextNode) node).getWholeText()));
            } else if (node instanceof Element) {
                Element e = (Element) node;
                if ("img".equals(e.tagName())) {
                    //pic
                    LineBreakLayout.LineDataBean dataBean = new LineBreakLayout.LineDataBean(LineBreakLayout.LineDataBean.TYPE_IMG, e.attr("src"));
                    dataBeans.add(dataBean);
                    if (!StringUtil.isEmpty(e.attr("width")) && !StringUtil.isEmpty(e.attr("height"))) {
                        try {
                            float width = Float.parseFloat(e.attr("width").replaceAll("PX", "").replaceAll("px", "").replaceAll("SP", "").replaceAll("sp", ""));
                            float height = Float.parseFloat(e.attr("height").replaceAll("PX", "").replaceAll("px", "").replaceAll("SP", "").replaceAll("sp", ""));
                            dataBean.setImageInfo((int) width, (int) height);
                        } catch (NumberFormatException ignored) {
                        }
                    }
                } else if ("input".equals(e.tagName())) {
                    //fill
                    if (!isAnalysisMode) {
                        if (StringUtil.isEmpty(e.attr("size"))) {
                            dataBeans.add(new LineBreakLayout.LineDataBean(LineBreakLayout.LineDataBean.TYPE_FILL, "1"));
                        } else {
                            dataBeans.add(new LineBreakLayout.LineDataBean(LineBreakLayout.LineDataBean.TYPE_FILL, e.attr("size")));
                        }
                    } else {
                        dataBeans.add(new LineBreakLayout.LineDataBean(LineBreakLayout.LineDataBean.TYPE_FILL, null));
                    }
                }
            }
        }
        // This thread shares imageBus with the other panels' threads and polls it the same way.
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (LineBreakLayout.LineDataBean dataBean : dataBeans) {
                    if (dataBean.getType() == LineBreakLayout.LineDataBean.TYPE_IMG) {
                        imageBus.put(dataBean.getData(), false);
                        if (dataBean.getImageWidth() == 0 || dataBean.getImageHeight() == 0) {
                            Glide.with(mContext)
                                    .asBitmap()
                                    .load(dataBean.getData())
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                            int width = resource.getWidth();
                                            int height = resource.getHeight();
                                            dataBean.setImageInfo(width, height);
                                            imageBus.put(dataBean.getData(), true);
                                        }

                                        @Override
                                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                            imageBus.put(dataBean.getData(), true);
                                        }
                                    });
                        } else {
                            imageBus.put(dataBean.getData(), true);
                        }
                    }
                }
                while (true) {
                    Integer[] dis = {0};
                    imageBus.forEach((k, v) -> {
                        System.out.println(k);
                        System.out.println(v);
                        if (v) {
                            dis[0] = dis[0] + 1;
                        }
                    });
                    if (dis[0] == imageBus.size()) {
                        ((Activity) mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The subjective items land in subjectContentLL.
                                subjectContentLL.setLables2(dataBeans,false);
                            }
                        });

                        break;
                    }
                }
            }
        }).start();
    }

    /**
     * Returns when no subject is loaded or nothing was saved for this subject and paper.
     */
    private void restoreMyAnswer(AnswerBean answerBean) {
        if (subjectInfoBean == null || answerBean == null) {
            return;
        }
        switch (subjectInfoBean.getSubjectType()) {
            case "1":
            case "2":
                // Splits the saved choice answer on commas; for example, "A,C" gives the list
                // ["A", "C"]. The options are then redrawn to show it.
                selectOptionAdapter.setMutliMap(Arrays.asList(answerBean.getAnswer().split(",")));
                selectOptionAdapter.notifyDataSetChanged();
                break;

            case "3":
                // The whole saved string goes back into the blanks, and the line layout splits it.
                filllineBreakLayout.setFillText(answerBean.getAnswer());
                break;

            case "4":
                // With a listener present, the host hides its own entry on a white background or
                // in analysis mode, and shows it with the saved text otherwise.
                if (cListner == null) {
                } else if (isBgWhite || isAnalysisMode) {
                    cListner.showSubEnterTxt(false, "");
                } else {
                    cListner.showSubEnterTxt(true, answerBean.getAnswer());
                }
                // On a grey background the listener also receives the saved answer for its input.
                if (isBgWhite || !(cListner != null)) {
                } else {
                    cListner.enterRestoreAnswer(answerBean.getAnswer());
                }
                // On a white background the answer goes into the inline box, which fires the
                // TextWatcher, and the listener gets the same text back.
                if (isBgWhite && answer_input_edittext != null) {
                    answer_input_edittext.setText(answerBean.getAnswer());
                    if (isBgWhite && this.cListner != null) {
                        QuestionContentTabFragment.ContentListener cListner = this.cListner;
                        cListner.enterRestoreAnswer(answer_input_edittext.getText().toString());
                    }
                    // The button background is set once more here to match whether the restored
                    // text is empty.
                    if (answerBean.getAnswer().length() == 0) {
                        subject_submit_btn.setBackgroundResource(R.drawable.question_sub_submit_limit_empty);
                    } else {
                        subject_submit_btn.setBackgroundResource(limitExamMode ? R.drawable.question_sub_submit_limit : R.drawable.question_sub_submit_normal);
                    }
                }
                break;
        }
    }


    /**
     * Builds the current answer for the loaded subject. loadData must have found a subject,
     * because its id and catelog are read first.
     */
    public AnswerBean getAnswer() {
        AnswerBean answerBean = new AnswerBean();
        answerBean.setSubjectId(subjectInfoBean.getSubjectId());
        answerBean.setCatelog(subjectInfoBean.getCatelog());
        switch (subjectInfoBean.getSubjectType()) {
            case "1":
            case "2":
                if (selectOptionAdapter != null) {
                    // For both choice types the adapter assembles the answer from the selected
                    // options.
                    answerBean.setAnswer(selectOptionAdapter.getAnswer());
                } else {
                    answerBean.setAnswer("");
                }
                break;

            case "3":
                if (filllineBreakLayout != null) {
                    String tempData = filllineBreakLayout.getFillTxt();
                    // Drops the last character of non-empty fill text, so a 4-character result
                    // keeps its first 3. Null or empty text is stored as is.
                    if (tempData != null && tempData.length() > 0) {
                        tempData = tempData.substring(0, tempData.length() - 1);
                    }
                    answerBean.setAnswer(tempData);
                } else {
                    answerBean.setAnswer("");
                }
                break;

            case "4":
                // Type "4" leaves the answer unset here; subjective text goes out through
                // typeSubSubmitAction instead.
                break;
        }
        return answerBean;
    }


    /**
     * Bridge that resizes a WebView to a height reported in CSS pixels.
     */
    public class testJsInterface {

        /**
         * Called through the JavaScript bridge; the layout change is posted to the UI thread,
         * which requires mContext to be an Activity.
         */
        @JavascriptInterface
        public void resize(final WebView mWeb, final float height) {

            ((Activity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Width is the full screen width in pixels, and height is scaled by density;
                    // for example, 200 at density 2.0 gives 400 pixels.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            getResources().getDisplayMetrics().widthPixels,
                            (int) (height * getResources().getDisplayMetrics().density)
                    );
                    // The margins of 15 and 10 are raw pixels and are not scaled by density.
                    params.setMargins(15, 0, 10, 0);
                    mWeb.setLayoutParams(params);
                }
            });
        }
    }


    /**
     * The fragment's listener field is typed as QuestionContentTabFragment.ContentListener, not
     * this interface. Five of the callbacks declared here share names with ones the fragment
     * calls.
     */
    public interface ContentListener {


        /**
         * 答题卡反馈
         */
        void feedBackAction();

        /**
         * 答题卡滚动到下一题
         */
        void scrollToNext();

        /**
         * 详情提交
         */
        void typeSubSubmitAction(String data, boolean save);

        /**
         * 是否为限时答题模式
         */
        boolean isHomeworkLimitMode();

        /**
         * 是否展示主观题输入框
         */
        void showSubEnterTxt(boolean show, String answer);

        /**
         * 输入框答案恢复
         */
        void enterRestoreAnswer(String answer);

    }
}
