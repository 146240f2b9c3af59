/*
 * Shows a course introduction page and a fixed shopping-instructions page in two WebViews inside
 * one inflated layout. The describe string is loaded directly as a URL into the first view, while
 * the second always loads NetFunctionIdUtil.SHOPPING_INSTRUCTIONS_URL. describe and courseType
 * survive recreation through the saved instance state, written in onSaveInstanceState and read
 * back in onCreate. onCreateView inflates the layout, configures both views the same way and loads
 * them. When hosted by SingleCourseV2Activity, it also registers the view with that activity's
 * pager at the position argument.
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
import com.galtelor.onlinecourse.course.fragment.BaseFragment;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.single_course.SingleCourseV2Activity;

public class SingleIntroduceFragment extends BaseFragment {
    private WebView mWebView;
    private WebView mWebView2;

    /**
     * Passed unchanged to loadUrl in setData, so it holds a URL rather than page text.
     */
    private String describe = "";
    private String courseType = "";

    public SingleIntroduceFragment() {
    }
    /**
     * Both values are kept in fields and carried through the saved instance state, so a fragment
     * recreated by the system through the empty constructor gets them back in onCreate.
     */
    public SingleIntroduceFragment(String describe, String courseType) {
        this.describe = describe;
        this.courseType = courseType;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The current field value is the fallback, so a missing key keeps what the constructor
            // set instead of replacing it with null.
            describe = savedInstanceState.getString("describe", describe);
            courseType = savedInstanceState.getString("courseType", courseType);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("describe", describe);
        outState.putString("courseType", courseType);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inherited view field is assigned first because initWebView looks both WebViews up
        // through it. setData must follow initWebView, since it uses the fields that method fills.
        view = inflater.inflate(R.layout.fragment_single_introduce, container, false);
        initView();
        initWebView();
        setData();
        if (getActivity() instanceof SingleCourseV2Activity) {
            if (((SingleCourseV2Activity) getActivity()).viewPager != null) {
                // Only reached when the host pager exists; this needs an arguments bundle to have
                // been set, and a missing position key reads as 0.
                int position = getArguments().getInt("position");
                ((SingleCourseV2Activity) getActivity()).viewPager.setViewPosition(view, position);
            }
        }
        return view;
    }

    private void setData() {
        mWebView.loadUrl(describe);
        mWebView2.loadUrl(NetFunctionIdUtil.SHOPPING_INSTRUCTIONS_URL);
    }

    private void initWebView() {
        mWebView = (WebView) view.findViewById(R.id.web_view);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setMixedContentMode(-1);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSaveFormData(true);
        webSettings.setDomStorageEnabled(true);// 开启 DOM storage API 功能
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDatabaseEnabled(true);
        mWebView.getSettings().setSupportZoom(true);// 支持变焦,隐藏缩放控制.
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setDisplayZoomControls(false);
        mWebView.getSettings().setUseWideViewPort(true); //将图片调整到适合webview的大小
        mWebView.getSettings().setLoadWithOverviewMode(true);  // 自适应屏幕
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setDefaultTextEncodingName("UTF-8");
        mWebView.setWebViewClient(new ServiceWebViewClient());
        mWebView.setDrawingCacheEnabled(true);



        // The second view receives exactly the same settings as the first; a change to one block
        // should be mirrored in the other to keep both pages rendering alike.
        mWebView2 = (WebView) view.findViewById(R.id.web_view2);
        WebSettings webSettings2 = mWebView2.getSettings();
        webSettings2.setLoadsImagesAutomatically(true);
        webSettings2.setMixedContentMode(-1);
        webSettings2.setAllowFileAccess(true);
        webSettings2.setJavaScriptEnabled(true);
        webSettings2.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings2.setSaveFormData(true);
        webSettings2.setDomStorageEnabled(true);// 开启 DOM storage API 功能
        webSettings2.setLoadsImagesAutomatically(true);
        webSettings2.setDatabaseEnabled(true);
        mWebView2.getSettings().setSupportZoom(true);// 支持变焦,隐藏缩放控制.
        mWebView2.getSettings().setBuiltInZoomControls(true);
        mWebView2.getSettings().setDisplayZoomControls(false);
        mWebView2.getSettings().setUseWideViewPort(true); //将图片调整到适合webview的大小
        mWebView2.getSettings().setLoadWithOverviewMode(true);  // 自适应屏幕
        mWebView2.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings2.setDefaultTextEncodingName("UTF-8");
        mWebView2.setWebViewClient(new ServiceWebViewClient());
        mWebView2.setDrawingCacheEnabled(true);
    }

    /**
     * Static, so it keeps no reference to the fragment or its views. Returning true from
     * shouldOverrideUrlLoading tells the WebView the navigation was handled. As a result, links
     * tapped inside either page do not load and the shown page stays in place.
     */
    private static class ServiceWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return true;
        }

    }
    private void initView() {
    }
}
