/*
 * Shows one written analysis for a question: the author's avatar and name, cai and zan counts with
 * their icons, and the analysis HTML in a WebView. initView binds everything from the TextListDTO
 * passed to the constructor, and reads counts and flags from the listener's gettxtZanBus() entry
 * keyed by the text id. Tapping an icon calls zanAction, which sends a toggle request, writes the
 * server's reply back into that same shared entry and redraws the counts and icons.
 * setShareAnalysisMode must be called before initView, because the mode is read only there.
 */
package com.galtelor.onlinecourse.question.version_2.fragment;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.question.model.bean.SubjectInfoBeanV2;
import com.galtelor.onlinecourse.question.version_1.fragment.BaseQuestionFragment;
import com.galtelor.onlinecourse.question.widget.AutoChildScrollViewPager;
import com.galtelor.onlinecourse.result.SubjectAnalysisBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * One page of a pager of analyses; every view field stays null until initView has run with a
 * non-null bean.
 */
public class AnalysisTxtFragment extends BaseQuestionFragment {
    private TextView user_name_tv;
    private TextView cai_num;
    private TextView zan_num;
    private ImageView cai_icon;
    private ImageView zan_icon;
    private ImageView user_icon_img;
    private LinearLayout cai_ll, zan_ll;
    private String Msg;
    private Context mContext;
    private String catlogid1;
    /**
     * The analysis being shown; its text id is the key for every lookup in gettxtZanBus().
     */
    private SubjectInfoBeanV2.TextListDTO bean;
    /**
     * When set, initView hands the inflated view to this pager under position, so the pager can
     * find this page's view.
     */
    private AutoChildScrollViewPager viewPager;
    private int position;
    private WebView squestion_analysis_webview;
    private boolean shareAnalysisMode;
    /**
     * Source of the shared vote state; the same entry objects are read when binding and changed
     * after a successful vote, so other users of gettxtZanBus() see the update.
     */
    QuestionAnalysisTabFragment.AnalysisListener listener;

    public AnalysisTxtFragment() {
    }

    public AnalysisTxtFragment(Context mContext) {
        this.mContext = mContext;
    }

    public AnalysisTxtFragment(Context mContext, SubjectInfoBeanV2.TextListDTO bean, String catlogid1) {
        this.mContext = mContext;
        this.bean = bean;
        this.catlogid1 = catlogid1;

    }

    /**
     * This is the only constructor that sets listener, viewPager and position.
     */
    public AnalysisTxtFragment(Context mContext, SubjectInfoBeanV2.TextListDTO bean, String catlogid1, QuestionAnalysisTabFragment.AnalysisListener listener, AutoChildScrollViewPager viewPager, int position) {
        this.mContext = mContext;
        this.bean = bean;
        this.catlogid1 = catlogid1;
        this.listener = listener;
        this.viewPager = viewPager;
        this.position = position;
    }


    @Override
    public int getLayout() {
        return R.layout.docu_frag_txt_layout;
    }

    @Override
    public void initView() {
        super.initView();
        // Without a bean there is nothing to bind, so the views are left as inflated and no click
        // handlers are attached.
        if (bean == null) {
            return;
        }
        if (viewPager != null) {
            viewPager.setObjectForPosition(view, position);
        }

        user_icon_img = view.findViewById(R.id.user_icon_img);
        user_name_tv = view.findViewById(R.id.user_name_tv);
        cai_icon = view.findViewById(R.id.cai_icon);
        cai_num = view.findViewById(R.id.cai_num);
        zan_icon = view.findViewById(R.id.zan_icon);
        zan_num = view.findViewById(R.id.zan_num);
        cai_ll = view.findViewById(R.id.cai_ll);
        zan_ll = view.findViewById(R.id.zan_ll);


        // Concatenating with an empty string turns the value into a String before it is shown.
        user_name_tv.setText("" + bean.getMemberName());

        // Counts are written only when the shared state holds an entry for this text id; otherwise
        // the layout's own text stays.
        if (listener.gettxtZanBus()!=null&&listener.gettxtZanBus().get(bean.getTextId())!=null) {
            cai_num.setText(""+listener.gettxtZanBus().get(bean.getTextId()).getUnApproveCount());
            zan_num.setText(""+listener.gettxtZanBus().get(bean.getTextId()).getApproveCount());
        }
        // Share mode hides both vote rows, so no vote can be sent from that view.
        if (shareAnalysisMode) {
            cai_ll.setVisibility(View.GONE);
            zan_ll.setVisibility(View.GONE);
        } else {
            cai_ll.setVisibility(View.VISIBLE);
            zan_ll.setVisibility(View.VISIBLE);
        }
        // Avatar is circle-cropped, falls back to icon_no_user if loading fails, and skips the
        // memory cache.
        Glide.with(mContext).asBitmap().apply(RequestOptions.bitmapTransform(new CircleCrop())).load(bean.getImageUrl()).error(R.drawable.icon_no_user).skipMemoryCache(true).into(user_icon_img);
        if (listener.gettxtZanBus() != null&&listener.gettxtZanBus().get(bean.getTextId())!=null) {
            // A flag of exactly "1" picks the filled icon; any other value, including null, picks
            // the "_un" icon.
            Glide.with(mContext).asBitmap().load("1".equals(listener.gettxtZanBus().get(bean.getTextId()).getUnApproveFlag()) ? R.drawable.question_cai : R.drawable.question_cai_un).skipMemoryCache(true).into(cai_icon);
            Glide.with(mContext).asBitmap().load("1".equals(listener.gettxtZanBus().get(bean.getTextId()).getApproveFlag()) ? R.drawable.question_zan : R.drawable.question_zan_un).skipMemoryCache(true).into(zan_icon);
        }


        squestion_analysis_webview = view.findViewById(R.id.squestion_analysis_webview);
        WebSettings webSettings = squestion_analysis_webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // File access, and file URL access to other files or origins, are all turned off, while
        // JavaScript, DOM storage and zoom without on-screen controls are on.
        webSettings.setAllowFileAccess(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // With a null base URL the wrapped HTML is loaded as inline data, encoded as UTF-8.
        squestion_analysis_webview.loadDataWithBaseURL(null, getHtmlData(bean.getAnalysisText()), "text/html", "utf-8", null);


        cai_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "3" is the type code for cai and "1" for zan; zanAction and the reply handler
                // branch on these same strings.
                zanAction(bean.getTextId(), "3");
            }
        });
        zan_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zanAction(bean.getTextId(), "1");
            }
        });
    }

    /**
     * 包装成完整html页面,限制图片宽度并让段落文字可任意换行
     */
    private String getHtmlData(String bodyHTML) {
        // The viewport meta makes the page fit the device width, and the style keeps images from
        // growing wider than the page.
        String head = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto!important;}</style></head>";
        // For example "<p>a</p>" has length 8 and both tags, so it becomes "<p
        // style=\"word-break:break-all\">a</p>"; "<p></p>" has length 7 and is left as it is.
        if (bodyHTML.length() > 7 && bodyHTML.contains("<p>") && bodyHTML.contains("</p>")) {
            bodyHTML = bodyHTML.replaceAll("<p>", "<p style=\"word-break:break-all\">");
        }
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }

    /**
     * Works out the flag from the current shared state, then sends catlogid1, textId, type and
     * flag, and applies the reply.
     */
    private void zanAction(String textId, String approveType) {
        // "-1" 取消已有的赞/踩, "1" 新增
        String flag = "1";
        // With no entry for this text id the flag stays "1", so the request always adds.
        if (listener.gettxtZanBus() != null&&listener.gettxtZanBus().get(bean.getTextId())!=null) {
            if ("1".equals(approveType)) {
                //点赞
                flag = "1".equals(listener.gettxtZanBus().get(bean.getTextId()).getApproveFlag()) ? "-1" : "1";
            } else if ("3".equals(approveType)) {
                //点踩
                flag = "1".equals(listener.gettxtZanBus().get(bean.getTextId()).getUnApproveFlag()) ? "-1" : "1";
            }
        }

        // The request runs on a new thread and its result is delivered on the main thread.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP).onSubjectAnalysis(catlogid1, textId, approveType, flag).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult<SubjectAnalysisBean>>() {
            @Override
            public void onSubscribe(Subscription s) {
                // Asks for exactly one result, the single HTTP response.
                s.request(1);
            }

            @Override
            public void onNext(BaseHttpResult<SubjectAnalysisBean> subjectAnalysisBeanBaseHttpResult) {
                DialogMaker.dismissProgressDialog();
                if (subjectAnalysisBeanBaseHttpResult.isSuccess()) {
                    // The server returns the new count and flag for the type that was sent, and
                    // they go to the zan or cai fields to match approveType.
                    int approveCountNow = subjectAnalysisBeanBaseHttpResult.getData().getApproveCountNow();
                    String isApprove = subjectAnalysisBeanBaseHttpResult.getData().getIsApprove();
                    if (listener.gettxtZanBus() != null&&listener.gettxtZanBus().get(bean.getTextId())!=null) {
                        if ("1".equals(approveType)) {
                            listener.gettxtZanBus().get(bean.getTextId()).setApproveFlag(isApprove);
                            listener.gettxtZanBus().get(bean.getTextId()).setApproveCount(approveCountNow);
                        } else if ("3".equals(approveType)) {
                            listener.gettxtZanBus().get(bean.getTextId()).setUnApproveFlag(isApprove);
                            listener.gettxtZanBus().get(bean.getTextId()).setUnApproveCount(approveCountNow);
                        }
                    }
                    ((Activity) mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (listener.gettxtZanBus() != null&&listener.gettxtZanBus().get(bean.getTextId())!=null) {
                                cai_num.setText(""+listener.gettxtZanBus().get(bean.getTextId()).getUnApproveCount());
                                zan_num.setText(""+listener.gettxtZanBus().get(bean.getTextId()).getApproveCount());
                                Glide.with(mContext).asBitmap().load("1".equals(listener.gettxtZanBus().get(bean.getTextId()).getUnApproveFlag()) ? R.drawable.question_cai : R.drawable.question_cai_un).skipMemoryCache(true).into(cai_icon);
                                Glide.with(mContext).asBitmap().load("1".equals(listener.gettxtZanBus().get(bean.getTextId()).getApproveFlag()) ? R.drawable.question_zan : R.drawable.question_zan_un).skipMemoryCache(true).into(zan_icon);
                            }

                        }
                    });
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
     * Only read in initView, so calling this afterwards does not change rows that are already
     * shown.
     */
    public void setShareAnalysisMode(boolean shareAnalysisMode) {
        this.shareAnalysisMode = shareAnalysisMode;
    }
}
