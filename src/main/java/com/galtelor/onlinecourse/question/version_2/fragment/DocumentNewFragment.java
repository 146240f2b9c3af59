/*
 * Renders a material's description HTML in a WebView and lists its audio attachments under it.
 * initView wraps the description through getHtmlData, registers a JavaScript bridge named APP, and
 * gives the entries of image type "5" to a QuestionAudioAdapter. The material bean is saved to the
 * instance state and read back from it, so a recreated fragment can show it again. After each page
 * load, the client measures the body height half a second later and passes it to the bridge.
 */
package com.galtelor.onlinecourse.question.version_2.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.JavascriptInterface;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.question.model.bean.SubjectInfoBean;
import com.galtelor.onlinecourse.question.version_1.fragment.BaseQuestionFragment;
import com.galtelor.onlinecourse.question.version_1.fragment.adapter.QuestionAudioAdapter;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;
import com.galtelor.onlinecourse.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class DocumentNewFragment extends BaseQuestionFragment {
    private Context mContext;
    /**
     * Material to render. initView does nothing while it is null.
     */
    private SubjectInfoBean.MaterailInfoBean bean;
    private WebView document_webview;
    private QuestionAudioAdapter qaAdapter;
    private MaxRecyclerView audio_recview;
    private NestedScrollView id_scrollview;

    /**
     * The system recreates the fragment through this constructor; the material then comes back
     * from the saved instance state in onCreate, and the context from the host.
     */
    public DocumentNewFragment() {
    }

    public DocumentNewFragment(Context mContext) {
        this.mContext = mContext;
    }

    public DocumentNewFragment(Context mContext, SubjectInfoBean.MaterailInfoBean bean) {
        this.mContext = mContext;
        this.bean = bean;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            bean = (SubjectInfoBean.MaterailInfoBean) savedInstanceState.getSerializable("bean");
            mContext = getContext();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same "bean" key that onCreate reads back.
        outState.putSerializable("bean", bean);
    }

    @Override
    public int getLayout() {
        return R.layout.docu_frag_layout_v2;
    }

    ;


    @Override
    public void initView() {
        super.initView();
        if (bean == null)
            return;
        document_webview = view.findViewById(R.id.document_webview);
        WebSettings webSettings = document_webview.getSettings();
        // JavaScript must stay enabled for the APP bridge and for the height script run from
        // onPageFinished.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);//将图片调整到适合webView的大小
        webSettings.setLoadWithOverviewMode(true);//缩放至屏幕的大小
        //支持缩放，默认为true。是下面那个的前提。
        webSettings.setSupportZoom(true);
        //设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setBuiltInZoomControls(true);
        //隐藏原生的缩放控件
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(true); //设置可以访问文件
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);//将图片调整到适合webView的大小
        webSettings.setLoadWithOverviewMode(true);//缩放到屏幕的大小
        webSettings.setBlockNetworkImage(false);
        // File URLs get no cross-origin access, although file access itself is allowed above.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setMediaPlaybackRequiresUserGesture(false);// 音视频播放无需用户手势

        // Page scripts reach MyJavaScript as window.APP, which is the name the height script in
        // onPageFinished calls.
        document_webview.addJavascriptInterface(new MyJavaScript(), "APP");

        document_webview.setWebViewClient(new ServiceWebViewClient());

        String html = this.bean.getMaterialDesc();

        // The wrapped HTML is loaded as a UTF-8 data string with no base URL.
        document_webview.loadDataWithBaseURL(null, getHtmlData(html), "text/html", "utf-8", null);

        audio_recview = (MaxRecyclerView) view.findViewById(R.id.audio_recview);
        qaAdapter = new QuestionAudioAdapter(mContext);
        audio_recview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        audio_recview.setNestedScrollingEnabled(false);
        audio_recview.setAdapter(qaAdapter);
        // Only entries of image type "5" reach the audio adapter. Without image info, the adapter
        // is never given data.
        List<SubjectInfoBean.MaterailInfoBean.MaterialImageInfoBean> imgarr = new ArrayList<>();
        List<SubjectInfoBean.MaterailInfoBean.MaterialImageInfoBean> auarr = new ArrayList<>();
        if (this.bean.getMaterialImageInfo() != null) {
            for (SubjectInfoBean.MaterailInfoBean.MaterialImageInfoBean data :
                    this.bean.getMaterialImageInfo()) {
                if ("2".equals(data.getImageType())) {
                    imgarr.add(data);
                } else if ("5".equals(data.getImageType())) {
                    auarr.add(data);
                }
            }
            qaAdapter.setData(auarr);
        }
    }

    /**
     * Wraps the fragment in a full HTML document. Its viewport matches the device width with
     * scaling disabled, and images shrink to fit the width. Paragraphs get word-break:break-all so
     * long unbroken text wraps. Both rewrites apply only to strings longer than seven characters,
     * and a null input is concatenated as the text "null".
     */
    private String getHtmlData(String htmlData) {
        if (htmlData != null && htmlData.length() > 7 && htmlData.contains("<p>") && htmlData.contains("</p>")) {
            htmlData = htmlData.replaceAll("<p>", "<p style=\"word-break:break-all\">");
        }
        String head = "<html><head><meta name=\"viewport\" " +
                "content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto!important;}" +
                "</style></head><body>";
        // HTML collapses runs of spaces. Turning the six spaces after <u> into &nbsp; keeps
        // underlined blanks their width.
        if (htmlData != null && htmlData.length() > 7 && htmlData.contains("<u>      ")) {
            htmlData = htmlData.replaceAll("<u>      ", "<u>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;");
        }
        return head + htmlData + "</body></html>";
    }

    public class ServiceWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // 500 ms after the page finishes, the script reads the body's bounding height and
            // passes it to resize on the APP bridge.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    document_webview.loadUrl("javascript:window.APP.resize(document.body.getBoundingClientRect().height)");
                }
            }, 500);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String str) {
            // Returning true keeps every link navigation from loading in this WebView.
            return true;
        }
    }


    public class MyJavaScript {
        @JavascriptInterface
        public void resize(final float height) {
            LogUtil.e("resize: " + "" + height);
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    }

    @Override
    public void onPause() {
        // The page reloads on every pause, before the superclass handles it. The reload is skipped
        // when initView returned early and found no WebView.
        if (document_webview != null) {
            document_webview.reload();
        }
        super.onPause();
    }
}
