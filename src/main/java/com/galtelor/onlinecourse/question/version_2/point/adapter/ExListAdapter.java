/*
 * Binds a list of exam questions to a RecyclerView and picks one of four row layouts from each
 * question's numeric subject type. setData replaces the list and rebinds every row.
 * onBindViewHolder then passes each question and the shared click listener to the holder's init.
 * BaseHolder.init fills the parts every row has: material documents, a video button, the question
 * stem and analysis rendered from HTML, and the correct answer. Stem and analysis HTML are
 * flattened into text, image and blank segments. A worker thread waits until each image has a
 * size, then hands the segments to a LineBreakLayout on the UI thread. The subclasses add a type
 * label and an option list on top.
 */
package com.galtelor.onlinecourse.question.version_2.point.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galtelor.addressbook.lveducation.base.util.StringUtil;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.question.model.bean.SubjectInfoBean;
import com.galtelor.onlinecourse.question.model.bean.SubjectInfoBeanV2;
import com.galtelor.onlinecourse.question.version_2.adapter.DetailSelectTypeAdapterV2;
import com.galtelor.onlinecourse.question.widget.DynamicFragmentAdapter;
import com.galtelor.onlinecourse.question.widget.LineBreakLayout;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;
import com.galtelor.onlinecourse.util.StringUtils;
import com.galtelor.onlinecourse.web.H5WebViewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;

/**
 * View types are the question's string subject type parsed as an integer; see getItemViewType.
 */
public class ExListAdapter extends RecyclerView.Adapter<ExListAdapter.BaseHolder>{

    /**
     *单选类型
     */

    private static final int SINGLE_SELECT_TYPE = 1;
    /**
     *多选类型
     */
    private static final int MULTI_SELECT_TYPE = 2;

    /**
     *填空类型
     */
    private static final int FILL_TYPE = 3;

    /**
     *主观题类型
     */
    private static final int SUBJECT_TYPE = 4;



    /**
     * setData copies the caller's items in here, so later adds or removes on the caller's list do
     * not change the rows.
     */
    private List<SubjectInfoBeanV2> dataList = new ArrayList<>();
    /**
     * Static so the static holder classes can inflate views, build nested adapters and post to the
     * UI thread; the most recently constructed adapter sets it for all holders. It must be an
     * Activity, because the image workers cast it to one to reach runOnUiThread.
     */
    private static Context mContext;
    /**
     * Handed to each holder's material adapter on bind; while it is null, init leaves the material
     * adapter's existing listener in place.
     */
    private onClickListener docListener;


    public ExListAdapter(Context context) {
        this.mContext = context;
    }


    /**
     * Rows bound before this call only pick up the listener at their next bind.
     */
    public void setListener(onClickListener listener) {
        this.docListener = listener;
    }

    /**
     * A null list is ignored and the current rows stay; an empty list clears them. Every accepted
     * call rebinds all rows.
     */
    public void setData(List<SubjectInfoBeanV2> data) {
        if (data != null) {
            dataList.clear();
            dataList.addAll(data);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType. Types 1 and 2 share the select layout, and any
        // value outside 1–4 falls back to a plain BaseHolder on the select layout, which shows
        // only the shared parts.
        switch (viewType) {
            case SINGLE_SELECT_TYPE:
                return new SingleSelectHolder(LayoutInflater.from(mContext).inflate(R.layout.item_ex_list_select, parent, false));

            case MULTI_SELECT_TYPE:
                return new MultiSelectHolder(LayoutInflater.from(mContext).inflate(R.layout.item_ex_list_select, parent, false));

            case FILL_TYPE:
                return new FillHolder(LayoutInflater.from(mContext).inflate(R.layout.item_ex_list_fill, parent, false));

            case SUBJECT_TYPE:
                return new SubjectHolder(LayoutInflater.from(mContext).inflate(R.layout.item_ex_list_subject, parent, false));

            default:
                return new BaseHolder(LayoutInflater.from(mContext).inflate(R.layout.item_ex_list_select, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder holder, int position) {
        // The holder may have been recycled from another question, so init sets visibility and
        // content again on every bind.
        holder.init(dataList.get(position),docListener);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The subject type is stored as a string and must hold a decimal integer; for example "3"
        // yields FILL_TYPE. A non-numeric value makes parseInt throw NumberFormatException.
        return Integer.parseInt(dataList.get(position).getSubjectType());
    }


    /**
     * Setup shared by every row type. Each layout inflated for a holder must contain the ids
     * looked up here, because the constructor calls methods on doc_options and shouqi_btn straight
     * away.
     */
    static class BaseHolder extends RecyclerView.ViewHolder {

        protected ImageView video_button;

        protected TextView right_answer_txt;
        protected MaxRecyclerView doc_options;
        protected LineBreakLayout linebreak_txt;
        protected TextView type_txt;
        protected LineBreakLayout analysis_txt;
        protected TextView shouqi_btn;
        protected ImageView shouqi_arraw;
        protected LinearLayout question_analysis_ll, right_answer_ll;

        protected DynamicFragmentAdapter mAdapter;

        public BaseHolder(@NonNull View itemView) {
            super(itemView);
            video_button = itemView.findViewById(R.id.video_button);

            analysis_txt = itemView.findViewById(R.id.analysis_txt);
            question_analysis_ll = itemView.findViewById(R.id.question_analysis_ll);
            right_answer_txt = itemView.findViewById(R.id.right_answer_txt);
            right_answer_ll = itemView.findViewById(R.id.right_answer_ll);
            shouqi_btn = itemView.findViewById(R.id.shouqi_btn);
            shouqi_arraw = itemView.findViewById(R.id.shouqi_arraw);
            doc_options = itemView.findViewById(R.id.doc_options);
            linebreak_txt = itemView.findViewById(R.id.linebreak_txt);
            type_txt = itemView.findViewById(R.id.type_txt);
            // With nested scrolling off, the inner list moves with the outer list instead of
            // scrolling on its own.
            doc_options.setLayoutManager(new LinearLayoutManager(mContext));
            doc_options.setNestedScrollingEnabled(false);
            // Field initializers have already run by this point, so this assignment is kept and
            // the same material adapter is reused across binds.
            docAdapter = new ExDocAdapter(mContext);
            doc_options.setAdapter(docAdapter);
            shouqi_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Collapses or expands the analysis panel and swaps the caption and arrow to
                    // match. The state lives only in the view's visibility, so a recycled holder
                    // keeps its last toggle state.
                    if (question_analysis_ll.getVisibility() == View.VISIBLE) {
                        question_analysis_ll.setVisibility(View.GONE);
                        shouqi_btn.setText("展开");
                        shouqi_arraw.setBackgroundResource(R.drawable.arrow_down_1);
                    } else {
                        question_analysis_ll.setVisibility(View.VISIBLE);
                        shouqi_btn.setText("收起");
                        shouqi_arraw.setBackgroundResource(R.drawable.arrow_up_1);
                    }
                }
            });



        }
        /**
         * Keyed by image URL. The value is false while an image's size is pending and true once
         * the size is known or its load has failed. Two images with the same src share one entry.
         */
        protected HashMap<String, Boolean> imageBus = new HashMap<>();
        /**
         * Same role as imageBus, but for images in the analysis text.
         */
        protected HashMap<String, Boolean> textBus = new HashMap<>();
        protected ExDocAdapter docAdapter;
        private ArrayList<Fragment> txtlist = new ArrayList<>();
        /**
         * Rebuilds all the shared parts of the row from bean; each subclass calls this first and
         * then adds its own parts.
         */
        public void init(SubjectInfoBeanV2 bean,onClickListener listener) {
            if (listener!=null) {
                docAdapter.setListener(listener);
            }
            docAdapter.setData(bean.getMaterialList());

            // The button shows only when at least one video exists; even with several videos, a
            // click opens only the first one's URL.
            if (bean.getVideoList()!=null && bean.getVideoList().size()>0){
                video_button.setVisibility(View.VISIBLE);
            } else {
                video_button.setVisibility(View.GONE);
            }

            // A new listener is set on each bind so that a click reads the bean bound now, not one
            // from an earlier bind.
            video_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bean.getVideoList()!=null && bean.getVideoList().size()>0) {
                        if (!StringUtil.isEmpty(bean.getVideoList().get(0).getVideoUrl())) {
                            H5WebViewActivity.startWebView(mContext, bean.getVideoList().get(0).getVideoUrl());
                        } else {
                            Toast.makeText(mContext,"暂无解析视频",Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });




            String question = bean.getQuestion();
            // The stem is HTML. Jsoup places a fragment inside a generated body, which is why the
            // traversal below starts at doc.body().
            Document doc = Jsoup.parse(question);
            List<Node> query_list = new ArrayList<>();//所有节点
            List<LineBreakLayout.LineDataBean> dataBeans = new ArrayList<>();

            // Fills query_list with leaf nodes in document order; for "<p>a<img src=x>b</p>" it
            // yields text "a", the img element, then text "b".
            getAllClild(doc.body(), query_list);

            // Each leaf becomes at most one segment. Text nodes keep their raw text, img becomes
            // an image segment carrying its src, input becomes a blank, and any other leaf element
            // such as br is dropped.
            for (Node node : query_list) {
                if (node instanceof TextNode) {
                    //文本节点
                    dataBeans.add(new LineBreakLayout.LineDataBean(LineBreakLayout.LineDataBean.TYPE_TXT, ((TextNode) node).getWholeText()));
                } else if (node instanceof Element) {
                    //元素节点
                    Element node_element = (Element) node;
                    if ("img".equals(node_element.tagName())) {
                        LineBreakLayout.LineDataBean imgBean = new LineBreakLayout.LineDataBean(LineBreakLayout.LineDataBean.TYPE_IMG, node_element.attr("src"));

                        dataBeans.add(imgBean);
                        // Size comes from the width and height attributes with PX/px/SP/sp
                        // suffixes removed. For example, width="120.5px" gives 120. Any other
                        // unit, such as "50%", leaves the size to be read from the loaded bitmap.
                        if (!StringUtil.isEmpty(node_element.attr("width")) && !StringUtil.isEmpty(node_element.attr("height"))) {
                            try {
                                // Both values are parsed before setImageInfo is called. If either
                                // one fails to parse, or either attribute is missing, no size is
                                // stored and the worker thread measures the bitmap instead.
                                imgBean.setImageInfo((int) Float.parseFloat(node_element.attr("width").replaceAll("PX", "").replaceAll("px", "").replaceAll("SP", "").replaceAll("sp", "")), (int) Float.parseFloat(node_element.attr("height").replaceAll("PX", "").replaceAll("px", "").replaceAll("SP", "").replaceAll("sp", "")));
                            } catch (NumberFormatException ignored) {
                            }
                        }

                    } else if ("input".equals(node_element.tagName())){
                        // A blank segment carries no data.
                        dataBeans.add(new LineBreakLayout.LineDataBean(LineBreakLayout.LineDataBean.TYPE_FILL, null));
                    }
                }

            }


            // Sizing and waiting run off the UI thread so the loop below does not freeze the
            // screen.
            new Thread(new Runnable() {
                @Override
                public void run() {

                    for (LineBreakLayout.LineDataBean dataBean : dataBeans) {
                        if (dataBean.getType() == LineBreakLayout.LineDataBean.TYPE_IMG) {
                            //说明是图片，那么需要设置下图片宽高，才能进行下一步。
                            imageBus.put(dataBean.getData(), false);
                            // A zero on either side means the HTML gave no usable size, so the
                            // bitmap is loaded only to read its pixel dimensions.
                            if (dataBean.getImageWidth()==0 || dataBean.getImageHeight()==0 ) {
                                // The load completes later through the callback, so loads for
                                // several images overlap while this loop moves on.
                                Glide.with(mContext).asBitmap().load(dataBean.getData()).into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        int w = resource.getWidth();
                                        int h = resource.getHeight();
                                        // Writes into the same bean object that sits in dataBeans,
                                        // so the size is present when the list is posted to the
                                        // layout.
                                        dataBean.setImageInfo(w, h);
                                        imageBus.put(dataBean.getData(), true);
                                    }

                                    @Override
                                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                        // A failed image keeps its unset size and reaches the
                                        // layout that way.
                                        imageBus.put(dataBean.getData(), true);
                                    }
                                });
                            } else {
                                // The size already came from the HTML attributes, so no load is
                                // needed.
                                imageBus.put(dataBean.getData(), true);
                            }
                        }
                    }

                    // Busy-waits until every tracked image is marked true, then hands the segments
                    // to the layout on the UI thread. A failed load also marks its image true, so
                    // the loop ends. If there are no images, both counts are 0 and it finishes
                    // on the first pass.
                    while (true) {
                        // A one-element array lets the lambda increment a count that it could not
                        // reassign as a local.
                        final Integer[] t = {0};
                        imageBus.forEach((s, aBoolean) -> {
                            System.out.println(s);
                            System.out.println(aBoolean);
                            if (aBoolean) {
                                t[0]++;
                            }
                        });

                        // Example: with three images, two loaded and one pending, the count is 2
                        // against 3 and the loop repeats; once the third finishes, 3 equals 3 and
                        // the segments are posted.
                        if (t[0] == imageBus.size()) {
                            //说明都吧图片宽高加载完成了，可以执行下一步了。
                            ((Activity) mContext).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    linebreak_txt.setLables2(dataBeans, false);
                                }
                            });
                            // Ends the worker thread after a single post.
                            return;
                        }
                    }
                }
            }).start();



            // Analysis is built only when the text list is non-empty, and only its first entry is
            // parsed. The steps mirror the stem but feed analysis_txt and textBus.
            if (bean.getTextList()!=null && bean.getTextList().size()>0) {
                Document analysisDoc = Jsoup.parse(bean.getTextList().get(0).getAnalysisText());
                List<Node> analysisNodes = new ArrayList<>();//所有节点
                List<LineBreakLayout.LineDataBean> analysisDataBeans = new ArrayList<>();

                getAllClild(analysisDoc.body(), analysisNodes);

                for (Node node : analysisNodes) {
                    if (node instanceof TextNode) {
                        //文本节点
                        analysisDataBeans.add(new LineBreakLayout.LineDataBean(LineBreakLayout.LineDataBean.TYPE_TXT, ((TextNode) node).getWholeText()));
                    } else if (node instanceof Element) {
                        //元素节点
                        Element node_element = (Element) node;
                        if ("img".equals(node_element.tagName())) {
                            LineBreakLayout.LineDataBean imgBean = new LineBreakLayout.LineDataBean(LineBreakLayout.LineDataBean.TYPE_IMG, node_element.attr("src"));

                            analysisDataBeans.add(imgBean);
                            if (!StringUtil.isEmpty(node_element.attr("width")) && !StringUtil.isEmpty(node_element.attr("height"))) {
                                try {
                                    // Same parse rule as the stem: if either dimension fails to
                                    // parse, no size is stored and the bitmap is measured instead.
                                    imgBean.setImageInfo((int) Float.parseFloat(node_element.attr("width").replaceAll("PX", "").replaceAll("px", "").replaceAll("SP", "").replaceAll("sp", "")), (int) Float.parseFloat(node_element.attr("height").replaceAll("PX", "").replaceAll("px", "").replaceAll("SP", "").replaceAll("sp", "")));
                                } catch (NumberFormatException ignored) {
                                }

                            }

                        } else if ("input".equals(node_element.tagName())){
                            analysisDataBeans.add(new LineBreakLayout.LineDataBean(LineBreakLayout.LineDataBean.TYPE_FILL, null));
                        }
                    }

                }


                // Separate worker so the stem and analysis images are sized independently and each
                // view is filled when its own images are ready.
                new Thread(new Runnable() {
                    @Override
                    public void run() {

                        for (LineBreakLayout.LineDataBean dataBean : analysisDataBeans) {
                            if (dataBean.getType() == LineBreakLayout.LineDataBean.TYPE_IMG) {
                                //说明是图片，那么需要设置下图片宽高，才能进行下一步。
                                textBus.put(dataBean.getData(), false);
                                if (dataBean.getImageWidth()==0 || dataBean.getImageHeight()==0 ) {
                                    Glide.with(mContext).asBitmap().load(dataBean.getData()).into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                            int w = resource.getWidth();
                                            int h = resource.getHeight();
                                            dataBean.setImageInfo(w, h);
                                            textBus.put(dataBean.getData(), true);
                                        }

                                        @Override
                                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                            textBus.put(dataBean.getData(), true);
                                        }
                                    });
                                } else {
                                    textBus.put(dataBean.getData(), true);
                                }
                            }
                        }

                        // Same completion check as the stem loop, counting textBus entries
                        // instead.
                        while (true) {
                            final Integer[] t = {0};
                            textBus.forEach((s, aBoolean) -> {
                                System.out.println(s);
                                System.out.println(aBoolean);
                                if (aBoolean) {
                                    t[0]++;
                                }
                            });

                            if (t[0] == textBus.size()) {
                                //说明都吧图片宽高加载完成了，可以执行下一步了。
                                ((Activity) mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        analysis_txt.setLables2(analysisDataBeans, false);
                                    }
                                });

                                return;

                            }
                        }



                    }
                }).start();

            }


            // An empty answer hides the whole answer row; otherwise the answer string is shown
            // unchanged.
            if (StringUtils.isEmpty(bean.getAnswer())) {
                right_answer_ll.setVisibility(View.GONE);
            } else {
                right_answer_ll.setVisibility(View.VISIBLE);
                right_answer_txt.setText(bean.getAnswer());
            }


        }



        /**
         * Rebuilds a row of len dot views and highlights the one at index; an index outside
         * 0..len-1 leaves every dot plain. Both sizes are 6 dp converted to pixels for the current
         * screen, while the 16 margins are raw pixels.
         */
        private void setIndicator(LinearLayout indicatorTv, int len, int index) {
            int unSelectW = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, mContext.getResources().getDisplayMetrics());
            int unSelectH = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, mContext.getResources().getDisplayMetrics());
            LinearLayout.LayoutParams unSelectParams = new LinearLayout.LayoutParams(unSelectW, unSelectH);
            unSelectParams.setMargins(16, 0, 16, 0);

            int selectW = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, mContext.getResources().getDisplayMetrics());
            int selectH = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, mContext.getResources().getDisplayMetrics());
            LinearLayout.LayoutParams selectParams = new LinearLayout.LayoutParams(selectW, selectH);
            selectParams.setMargins(16, 0, 16, 0);

            indicatorTv.removeAllViews();
            for (int i = 0; i < len; i++) {
                View view = new View(mContext);
                // Each dot's id is its position, so dot i can be found with findViewById(i).
                view.setId(i);
                view.setBackgroundResource( i == index ? R.drawable.home_teacher_dot_press_shap_3 : R.drawable.home_teacher_dot_normal_shap_3);
                if (i == index) {
                    view.setLayoutParams(selectParams);
                } else {
                    view.setLayoutParams(unSelectParams);
                }
                indicatorTv.addView(view, i);
            }
        }

    }
    /**
     * init hands the whole listener to the material adapter, and that adapter decides which of the
     * two methods it calls.
     */
    public interface onClickListener{
        void onClick(SubjectInfoBeanV2 subjectBean);
        void onDocClick(SubjectInfoBean.MaterailInfoBean materailInfoBean);
    }
    /**
     * Multi-choice row: the shared parts plus an option list.
     */
    private static class MultiSelectHolder extends BaseHolder {
        private MaxRecyclerView selectTypeOptions;
        private DetailSelectTypeAdapterV2 selectOptionAdapter;

        public MultiSelectHolder(@NonNull View itemView) {
            super(itemView);
            selectTypeOptions = itemView.findViewById(R.id.select_type_options);

            selectTypeOptions.setLayoutManager(new LinearLayoutManager(mContext));
            selectTypeOptions.setNestedScrollingEnabled(false);
            selectOptionAdapter = new DetailSelectTypeAdapterV2(mContext);
            // clockAble returns true and the other three return false, so the option adapter gets
            // the same fixed answers on every query.
            selectOptionAdapter.setClickListener(new DetailSelectTypeAdapterV2.ClickListener() {
                @Override
                public boolean clockAble() {
                    return true;
                }

                @Override
                public boolean checkScrollNext() {
                    return false;
                }

                @Override
                public boolean mutliSaveAction() {
                    return false;
                }

                @Override
                public boolean saveAction() {
                    return false;
                }
            });
            selectTypeOptions.setAdapter(selectOptionAdapter);
        }

        @Override
        public void init(SubjectInfoBeanV2 bean, ExListAdapter.onClickListener listener) {
            super.init(bean, listener);
            type_txt.setText("多选题");

            selectOptionAdapter.setData(bean.getOptions());
            // The selection mode follows the data, not the holder class: "1" turns single
            // selection on, "2" turns it off, and any other value leaves the adapter's previous
            // mode.
            if (bean.getSubjectType().equals("1")) {
                selectOptionAdapter.isSingleSelectType(true);
            } else if (bean.getSubjectType().equals("2")){
                selectOptionAdapter.isSingleSelectType(false);
            }
        }
    }

    /**
     * Single-choice row, built the same way as MultiSelectHolder but labelled as single choice.
     */
    private static class SingleSelectHolder extends BaseHolder {
        private MaxRecyclerView selectTypeOptions;
        private DetailSelectTypeAdapterV2 selectOptionAdapter;

        public SingleSelectHolder(@NonNull View itemView) {
            super(itemView);
            selectTypeOptions = itemView.findViewById(R.id.select_type_options);


            selectTypeOptions.setLayoutManager(new LinearLayoutManager(mContext));
            selectTypeOptions.setNestedScrollingEnabled(false);
            selectOptionAdapter = new DetailSelectTypeAdapterV2(mContext);
            selectOptionAdapter.setClickListener(new DetailSelectTypeAdapterV2.ClickListener() {
                @Override
                public boolean clockAble() {
                    return true;
                }

                @Override
                public boolean checkScrollNext() {
                    return false;
                }

                @Override
                public boolean mutliSaveAction() {
                    return false;
                }

                @Override
                public boolean saveAction() {
                    return false;
                }
            });
            selectTypeOptions.setAdapter(selectOptionAdapter);
        }

        @Override
        public void init(SubjectInfoBeanV2 bean, ExListAdapter.onClickListener listener) {
            super.init(bean, listener);
            type_txt.setText("单选题");
            selectOptionAdapter.setData(bean.getOptions());
            if (bean.getSubjectType().equals("1")) {
                selectOptionAdapter.isSingleSelectType(true);
            } else if (bean.getSubjectType().equals("2")){
                selectOptionAdapter.isSingleSelectType(false);
            }
        }
    }

    /**
     * Fill-in rows show only the shared parts; their blanks come from input tags in the stem.
     */
    private static class FillHolder extends BaseHolder {

        public FillHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void init(SubjectInfoBeanV2 bean, ExListAdapter.onClickListener listener) {
            super.init(bean, listener);

        }
    }

    /**
     * Subjective rows also show only the shared parts.
     */
    private static class SubjectHolder extends  BaseHolder {

        public SubjectHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void init(SubjectInfoBeanV2 bean, ExListAdapter.onClickListener listener) {
            super.init(bean, listener);
        }
    }


    /**
     * Collects leaf nodes depth-first in document order. A node that has children is never added
     * itself, only its leaves. An empty question leaves the body childless, so the body itself is
     * added, and init drops it because it is neither text, img nor input, which gives the layout
     * an empty list.
     */
    private static void getAllClild(Node node, List<Node> query_list){
        if (node.childNodes().size() > 0) {
            for (Node childNode : node.childNodes()) {
                getAllClild(childNode, query_list);
            }
        } else {
            query_list.add(node);
        }
    }
}
