/*
 * Fills the introduction page of a multi-spec course from a CourseGuideBean and a CommentInfo
 * passed in as fragment arguments. newInstance stores both in a Bundle and initData reads them
 * back. initView then renders the name, price range, study count, course notes, a joined service
 * line, the rating summary with per-star bars, the HTML product description and a
 * purchase-instructions page in a second WebView. initWebView gives both WebViews the same
 * settings and a client that cancels link navigation. Tapping the service row opens a dialog that
 * lists each service's name and content.
 */
package com.galtelor.onlinecourse.module_course.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.common.RxBaseFragment;
import com.galtelor.onlinecourse.course.adapter.CourseDescribeAdapter;
import com.galtelor.onlinecourse.course.bean.DialogInfoEntity;
import com.galtelor.onlinecourse.course.model.CourseGuideBean;
import com.galtelor.onlinecourse.course.model.CourseServiceV1ListBean;
import com.galtelor.onlinecourse.databinding.FragmentMultipleGuideIntroduceBinding;
import com.galtelor.onlinecourse.module_course.dialog.CourseValidDayDialog;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.new_comment.bean.CommentInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 多规格 课程介绍具体内容
 */
public class MultipleGuideIntroduceFragment extends RxBaseFragment<FragmentMultipleGuideIntroduceBinding> {

    private CourseDescribeAdapter describeAdapter;
    private CourseGuideBean courseGuideBean;
    private CommentInfo commentInfo;
    private CourseValidDayDialog validDayDialog;

    /**
     * This is the only code that fills the arguments; initData casts them back from keys key1 and
     * key2, so a fragment built any other way has null arguments and fails there.
     */
    public static MultipleGuideIntroduceFragment newInstance(CourseGuideBean courseGuideBean, CommentInfo commentInfo) {
        MultipleGuideIntroduceFragment fragment = new MultipleGuideIntroduceFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key1", courseGuideBean);
        bundle.putSerializable("key2", commentInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        // courseGuideBean must be non-null, since initView reads it without checks; commentInfo
        // may be null, and initView tests it.
        courseGuideBean = (CourseGuideBean) getArguments().get("key1");
        commentInfo = (CommentInfo) getArguments().get("key2");
    }

    @Override
    protected void initView() {
        // Settings are applied first so the description and instructions pages load with them
        // already in effect.
        initWebView();

        binding.tvCourseName.setText(courseGuideBean.getMspecProName());
        // Builds the range by string concatenation, e.g. min 99 and max 199 give "¥ 99-¥ 199".
        binding.tvCoursePrice.setText("¥ " + courseGuideBean.getMinPrice() + "-¥ " + courseGuideBean.getMaxPrice());
        binding.tvStudyCount.setText(courseGuideBean.getBuyCount() + "人学习");

        //课程说明
        binding.describeRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        describeAdapter = new CourseDescribeAdapter(mContext);
        binding.describeRecycleView.setAdapter(describeAdapter);
        // Course notes are hidden when the list is null or empty; otherwise the adapter receives
        // the whole list.
        if (courseGuideBean.getCourseAdditionList() == null || courseGuideBean.getCourseAdditionList().size() == 0) {
            binding.describeRecycleView.setVisibility(View.GONE);
        } else {
            binding.describeRecycleView.setVisibility(View.VISIBLE);
            describeAdapter.setData(courseGuideBean.getCourseAdditionList());
        }

        //服务说明
        if (courseGuideBean.getCourseServiceV1List() == null || courseGuideBean.getCourseServiceV1List().isEmpty()) {
            binding.llService.setVisibility(View.GONE);
        } else {
            binding.llService.setVisibility(View.VISIBLE);
            // Adds a · after every name and then cuts off the last character: services A and B
            // give "A·B·", which becomes "A·B".
            String str = "";
            for (CourseServiceV1ListBean bean : courseGuideBean.getCourseServiceV1List()) {
                str += bean.getServiceName() + "·";
            }
            if (!str.isEmpty()) {
                str = str.substring(0, str.length() - 1);
            }
            binding.tvServiceDescribe.setText(str);
            // This empty listener is replaced by the one set at the end of initView.
            binding.llService.setOnClickListener(view -> {
            });
        }

        // allCount must parse as an integer or this line throws; the comment block is shown only
        // when there is at least one rating.
        if (commentInfo != null && Integer.parseInt(commentInfo.getAllCount()) != 0) {
            binding.llNewComment.setVisibility(View.VISIBLE);
        } else {
            binding.llNewComment.setVisibility(View.GONE);
        }

        if (commentInfo != null) {
            binding.scoreCount.setText(commentInfo.getAllCount() + "个评分");
            binding.tvScore.setText(commentInfo.getAvgScore());
            // avgScore fills both the text and the star bar, and it must parse as a float.
            float l = Float.parseFloat(commentInfo.getAvgScore());
            binding.ratingbar.setRating(l);

            //<editor-fold desc="具体评分占比">
            if (commentInfo.getScoreList() != null && commentInfo.getScoreList().size() > 0) {
                for (CommentInfo.scoreList temp: commentInfo.getScoreList()){
                    // Each bar gets its star count as a whole percent of all ratings; scores other
                    // than "1" to "5" fall through the switch, and a null score would throw in the
                    // string switch.
                    int maxProgress = calculateRatio(temp.getCount(), commentInfo.getAllCount());
                    switch (temp.getScore()){
                        case "1":
                            binding.pbone.setProgress(maxProgress);
                            break;
                        case "2":
                            binding.pbtwo.setProgress(maxProgress);
                            break;
                        case "3":
                            binding.pbthree.setProgress(maxProgress);
                            break;
                        case "4":
                            binding.pbfour.setProgress(maxProgress);
                            break;
                        case "5":
                            binding.pbfive.setProgress(maxProgress);
                            break;

                    }
                }
            }
            //</editor-fold>
        }


        if (courseGuideBean.getProductDesc() == null) {
            binding.webView.setVisibility(View.GONE);
        } else {
            String detail = courseGuideBean.getProductDesc();
            // Gives every img tag a full-width style so images scale to the WebView width, e.g.
            // <img src=... becomes <img style="width:100%" src=....
            detail = detail.replace("<img", "<img style=\"width:100%\"");
            // Loaded as inline UTF-8 HTML with no base URL, so no page address is involved.
            binding.webView.loadDataWithBaseURL(null, detail, "text/html", "UTF-8", null);
        }

        //学习流程
        //webview控件
        binding.webView2.loadUrl(NetFunctionIdUtil.SHOPPING_INSTRUCTIONS_URL);

        // The lambda reads the service list from courseGuideBean at tap time and passes it to
        // showServiceDialog.
        binding.llService.setOnClickListener(view -> showServiceDialog(courseGuideBean.getCourseServiceV1List()));


    }




    /**
     * Returns der divided by div as a truncated percent: 3 of 8 gives 37.5, which the cast makes
     * 37. Float division does not throw on a zero divisor, so only a null or non-numeric string
     * reaches the catch and yields 0.
     */
    private int calculateRatio(String der,String div){
        int result;
        try {
            result =(int) ((Float.parseFloat(der) / Float.parseFloat(div)) * 100);
        }catch (Exception e){
            result = 0;
        }
        return result;
    }

    private void initWebView() {
        //商品详情
        // 设置WebView属性，能够执行Javascript脚本
        WebSettings settings = binding.webView.getSettings();
        settings.setLoadsImagesAutomatically(true);
        settings.setMixedContentMode(-1);
        //允许访问文件
        settings.setAllowFileAccess(true);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSaveFormData(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDatabaseEnabled(true);
        // 设置支持缩放
        binding.webView.getSettings().setSupportZoom(true);
        binding.webView.getSettings().setBuiltInZoomControls(true);
        binding.webView.getSettings().setDisplayZoomControls(false);
        binding.webView.getSettings().setUseWideViewPort(true);
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        binding.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        //设置字符编码
        settings.setDefaultTextEncodingName("UTF-8");
        // Each WebView gets its own ServiceWebViewClient, so taps on links in the description page
        // stay inside it.
        binding.webView.setWebViewClient(new ServiceWebViewClient());
        binding.webView.setDrawingCacheEnabled(true);


        //学习流程webview
        WebSettings settings2 = binding.webView2.getSettings();
        settings2.setLoadsImagesAutomatically(true);
        settings2.setMixedContentMode(-1);
        //允许访问文件
        settings2.setAllowFileAccess(true);
        settings2.setJavaScriptEnabled(true);
        settings2.setJavaScriptCanOpenWindowsAutomatically(true);
        settings2.setSaveFormData(true);
        settings2.setDomStorageEnabled(true);
        settings2.setLoadsImagesAutomatically(true);
        settings2.setDatabaseEnabled(true);
        // 设置支持缩放
        binding.webView2.getSettings().setSupportZoom(true);
        binding.webView2.getSettings().setBuiltInZoomControls(true);
        binding.webView2.getSettings().setDisplayZoomControls(false);
        binding.webView2.getSettings().setUseWideViewPort(true);
        binding.webView2.getSettings().setLoadWithOverviewMode(true);
        binding.webView2.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        //设置字符编码
        settings2.setDefaultTextEncodingName("UTF-8");
        binding.webView2.setWebViewClient(new ServiceWebViewClient());
        binding.webView2.setDrawingCacheEnabled(true);
    }

    /**
     * 服务说明
     *
     * @param courseServiceV1List
     */
    private void showServiceDialog(List<CourseServiceV1ListBean> courseServiceV1List) {
        // A null or empty list opens no dialog.
        if (courseServiceV1List == null || courseServiceV1List.isEmpty()) {
            return;
        }
        List<DialogInfoEntity> infoEntityList = new ArrayList<>();
        for (CourseServiceV1ListBean bean : courseServiceV1List) {
            infoEntityList.add(new DialogInfoEntity(bean.getServiceName(), bean.getServiceContent()));
        }
        // Each tap builds a new dialog and keeps it in validDayDialog.
        validDayDialog = new CourseValidDayDialog(mContext, infoEntityList);
        validDayDialog.show();
    }

    /**
     * Returning true tells the WebView that the app handled the request; since nothing then loads
     * it, a tapped link leaves the current page as it is.
     */
    private static class ServiceWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return true;
        }

    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_multiple_guide_introduce;
    }
}
