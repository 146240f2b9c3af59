/*
 * Shows course detail content in a WebView, either as an HTML fragment or as a page address,
 * depending on type. Content given to the constructor is rendered in loadData, and setData can
 * also be called directly. For HTML, jsoup rewrites image sources to absolute addresses under
 * BASE_URL, and the images are stretched to full width before loading. The WebView client returns
 * true for every navigation request, so links tapped inside the content are not followed.
 */
package com.galtelor.onlinecourse.im.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.course.fragment.BaseFragment;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class CourseDetailFragment extends BaseFragment {
    private View view;
    private WebView mWebView;
    /**
     * Holds HTML when type is "1", or an address to load when type is "2".
     */
    private String data;
    private String type;
    public CourseDetailFragment() {
    }

    public CourseDetailFragment(String data ,String type) {
        this.data = data;
        this.type = type;
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Null or empty data skips rendering; setData also needs the WebView, which exists only
        // after onCreateView.
        if (data!=null && data.length()>0){
            setData(data,type);
        }
    }

    private void initView() {
        mWebView = (WebView)view.findViewById(R.id.web_view);

        final WebSettings webSettings = mWebView.getSettings();
        webSettings.setLoadsImagesAutomatically(true);
        //设置混合内容模式
        webSettings.setMixedContentMode(-1);

        webSettings.setAllowFileAccess(true); //设置可以访问文件
        webSettings.setJavaScriptEnabled(true); //是否支持Javascript (有些javascript效果根本出不来)
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); //是否允许通过Javascript打开窗口
        webSettings.setSaveFormData(true);//是否保存表单数据
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadsImagesAutomatically(true); //设置网页在加载的时候自动加载图片
        webSettings.setDatabaseEnabled(true);
        mWebView.getSettings().setSupportZoom(true);// 支持缩放
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setDisplayZoomControls(false);// 隐藏缩放按钮
        mWebView.getSettings().setUseWideViewPort(true); // 使用宽视口
        mWebView.getSettings().setLoadWithOverviewMode(true);// setUseWideViewPort方法设置webview推荐使用的窗口。setLoadWithOverviewMode方法是设置webview加载的页面的模式。
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setDefaultTextEncodingName("UTF-8"); //设置编码格式
        mWebView.setWebViewClient(new ServiceWebViewClient());
        mWebView.setDrawingCacheEnabled(true);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_coursedetail,
                container, false);
        initView();
        return view;
    }

    public void setData(String html , String type){
        Document doc = Jsoup.parse(html);
        Elements es = doc.getElementsByTag("img");
        // Relative image paths are made absolute: a src of "/img/a.png" becomes BASE_URL followed
        // by "/img/a.png", while a src starting with "http" or already containing BASE_URL is left
        // as it is.
        for (int i = 0; i < es.size(); i++) {
            String src = es.get(i).attr("src");
            if(src == null){
                src = "";
            }
            if(!src.startsWith("http") && !src.contains(NetFunctionIdUtil.BASE_URL)){
                src = NetFunctionIdUtil.BASE_URL + src;
                es.get(i).attr("src",src);
            }
        }
        Log.d("sihua","--->document.toString():"+doc.toString());
        // A plain text replacement adds a width style to every img tag so images fit the view
        // width; it runs on the serialized document, after the src rewrite.
        String htmlStr = doc.toString().replace("<img","<img style=\"width:100%\"");
        if (mWebView!=null){
            // With type "2" the original string is loaded as a URL and the rewritten HTML is not
            // used; with any type other than "1" or "2" nothing is loaded.
            if ("2".equals(type)){
                mWebView.loadUrl(html);
            }else if ("1".equals(type)){
                // No base URL is passed, so images depend on the absolute sources set above.
                mWebView.loadDataWithBaseURL(null, htmlStr, "text/html", "UTF-8", null);
            }

        }

    }

    private static class ServiceWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view,
                                                WebResourceRequest request) {
            return true;
        }

    }
}
