/*
 * Shows the introduction page for a combined course from a CombCourseRsp passed to the
 * constructor. initView first configures both WebViews, then fills the name, price, view count,
 * average score and one progress bar per star level, and loads the course-detail HTML into the
 * first WebView and a fixed instructions page into the second. Nothing is requested from the
 * network here, and initData is empty. Every field shown comes straight from the response object
 * held by the fragment.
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

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.common.RxBaseFragment;
import com.galtelor.onlinecourse.data.course.bean.CombCourseRsp;
import com.galtelor.onlinecourse.data.course.bean.CourseScore;
import com.galtelor.onlinecourse.databinding.FragmentCombGuideIntroduceBinding;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;

import java.util.List;

public class CombGuideIntroduceFragment extends RxBaseFragment<FragmentCombGuideIntroduceBinding> {

    /**
     * Set only by the one-argument constructor; when the no-argument constructor is used it stays
     * null and initView stops after setting up the WebViews.
     */
    private CombCourseRsp mCombCourseRsp;

    public CombGuideIntroduceFragment() {

    }


    /**
     * Keeps the response in a plain field, not in fragment arguments, so an instance the system
     * recreates through the no-argument constructor starts with no response.
     */
    public CombGuideIntroduceFragment(
            CombCourseRsp combCourseRsp) {
        mCombCourseRsp = combCourseRsp;

    }

    @Override
    protected void initView() {
        initWebView();
        // WebView setup runs before this check, so both WebViews are configured even when there is
        // no data, but neither loads any content.
        if (mCombCourseRsp == null) {
            return;
        }
        //课程名
        binding.tvCourseName.setText(mCombCourseRsp.getCourseName());
        binding.tvCoursePrice.setText(mCombCourseRsp.getDynamicPrice());
        binding.tvStudyCount.setText(mCombCourseRsp.getView());
        // 评论个数
        if (mCombCourseRsp.getAllScoreNum() != null && Integer.parseInt(mCombCourseRsp.getAllScoreNum()) != 0) {
            binding.llNewComment.setVisibility(View.VISIBLE);
        } else {
            binding.llNewComment.setVisibility(View.GONE);
        }
        binding.scoreCount.setText(mCombCourseRsp.getAllScoreNum() + "个评分");
        binding.tvScore.setText(mCombCourseRsp.getAvgScore());
        float score = Float.parseFloat(mCombCourseRsp.getAvgScore());
        binding.ratingbar.setRating(score);
        // Each entry holds one star level and its vote count; levels other than "1" to "5" fall
        // through the switch without effect.
        List<CourseScore> scoreList = mCombCourseRsp.getScoreList();
        if (scoreList != null && !scoreList.isEmpty()) {
            for (CourseScore courseScore : scoreList
                    ) {
                // Percentage of all ratings at this star level, for example count "3" of total
                // "12" gives 25, and "1" of "3" gives 33 because the cast drops the fraction.
                int ratio = calculateRatio(courseScore.getCount(), mCombCourseRsp.getAllScoreNum());
                switch (courseScore.getScore()) {
                    case "1":
                        binding.pbone.setProgress(ratio);
                        break;
                    case "2":
                        binding.pbtwo.setProgress(ratio);
                        break;
                    case "3":
                        binding.pbthree.setProgress(ratio);
                        break;
                    case "4":
                        binding.pbfour.setProgress(ratio);
                        break;
                    case "5":
                        binding.pbfive.setProgress(ratio);
                        break;
                }
            }
        }
        // 加载课程详情
        if (mCombCourseRsp.getCourseDetailInfo() != null) {
            // Every img tag gets full width so images
            // fill the column. This inline style is added in front of any style the tag already
            // has.
            String html = mCombCourseRsp.getCourseDetailInfo().replace("<img", "<img style=\"width:100%\"");
            // The HTML is loaded as is with UTF-8, not read as a URL-encoded data URL.
            binding.webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        } else {
            binding.webView.setVisibility(View.GONE);
        }
        // Reached only when a response exists, because of the early return above.
        binding.webView2.loadUrl(NetFunctionIdUtil.SHOPPING_INSTRUCTIONS_URL);

    }


    /**
     * Both WebViews get the same settings and both use ServiceWebViewClient; each one's zoom and
     * layout settings are set in its own helper.
     */
    private void initWebView() {
        WebSettings settings = binding.webView.getSettings();
        //允许加载图片
        settings.setLoadsImagesAutomatically(true);
        settings.setMixedContentMode(-1);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptEnabled(true);
        //允许自动打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSaveFormData(true);
        settings.setDomStorageEnabled(true);
        //自动加载图片
        settings.setLoadsImagesAutomatically(true);
        //启动数据库
        settings.setDatabaseEnabled(true);
        //设置支持缩放
        setScale();
        settings.setDefaultTextEncodingName("UTF-8");
        //设置WebViewClient
        binding.webView.setWebViewClient(new ServiceWebViewClient());
        binding.webView.setDrawingCacheEnabled(true);

        WebSettings settings2 = binding.webView2.getSettings();
        settings2.setLoadsImagesAutomatically(true);
        settings2.setMixedContentMode(-1);
        settings2.setAllowFileAccess(true);
        settings2.setJavaScriptEnabled(true);
        settings2.setJavaScriptCanOpenWindowsAutomatically(true);
        settings2.setSaveFormData(true);
        settings2.setDomStorageEnabled(true);
        //自动加载图片
        settings2.setLoadsImagesAutomatically(true);
        //启动数据库
        settings2.setDatabaseEnabled(true);
        //设置支持缩放
        setScale2();
        settings2.setDefaultTextEncodingName("UTF-8");
        //设置WebViewClient
        binding.webView2.setWebViewClient(new ServiceWebViewClient());
        binding.webView2.setDrawingCacheEnabled(true);
    }

    /**
     * Zoom works by gesture with the controls hidden; wide viewport plus overview mode fit the
     * page to the screen width.
     */
    private void setScale() {
        binding.webView.getSettings().setSupportZoom(true);//支持缩放
        binding.webView.getSettings().setBuiltInZoomControls(true);//显示缩放控件
        binding.webView.getSettings().setDisplayZoomControls(false);//不显示缩放图标
        binding.webView.getSettings().setUseWideViewPort(true);
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        binding.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

    }

    private void setScale2() {
        binding.webView2.getSettings().setSupportZoom(true);//支持缩放
        binding.webView2.getSettings().setBuiltInZoomControls(true);//显示缩放控件
        binding.webView2.getSettings().setDisplayZoomControls(false);//不显示缩放图标
        binding.webView2.getSettings().setUseWideViewPort(true);
        binding.webView2.getSettings().setLoadWithOverviewMode(true);
        binding.webView2.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

    }


    /**
     * Both arguments are numeric strings; if either fails to parse, the caught exception leaves
     * the result at 0.
     */
    private int calculateRatio(String item, String total) {
        int result = 0;
        try {
            result = (int) (Float.parseFloat(item) / Float.parseFloat(total) * 100);
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * Returning true from shouldOverrideUrlLoading means link taps inside either WebView are
     * consumed and the page does not navigate.
     */
    private static class ServiceWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

            return true;
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_comb_guide_introduce;
    }

    @Override
    protected void initData() {

    }
}
