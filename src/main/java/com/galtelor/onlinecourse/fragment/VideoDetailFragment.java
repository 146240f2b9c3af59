/*
 * Shows a course's detail page: title, price, learner count, teacher info and avatar, and an HTML
 * description rendered in a WebView. onCreateView inflates the layout, binds the views and
 * configures the WebView, so setData can only be called after it. setData fills the text fields,
 * loads the avatar with a circular crop, and prefixes relative image sources in the description
 * before loading it as HTML. Tapping the teacher contact row copies the number shown there to the
 * clipboard.
 */
package com.galtelor.onlinecourse.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.CourseInfoDetailBean;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * 视频详情页面
 */
public class VideoDetailFragment extends Fragment {

    private View view;
    private TextView mCourseTitleTv;
    private TextView mCoursePriceTv;
    private TextView mJoinNumTv;
    private TextView mTeacherNameTv;
    private ImageView mTeacherHeadImg;
    private TextView mTeacherDetailTv;
    private TextView mTeacherWxTv;
    private LinearLayout mTeacherWeixinLl;
    private ListView mCourseTestLv;
    private WebView mWebView;
    private Context context;

    public VideoDetailFragment(Context context) {
       this.context=context;
    }

    public VideoDetailFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the no-argument constructor was used, the inflater's context is used instead, so
        // the clipboard, toast and Glide calls still have a context.
        if (context == null) context = inflater.getContext();
        view = inflater.inflate(R.layout.fragment_video_detail, container, false);
        initView();
        initListener();
        return view;
    }

    private void initListener() {
        mTeacherWeixinLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies whatever the contact text view currently shows, which setData fills from
                // getWxNumber; before setData it copies the layout's default text.
                ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboardManager.setText(mTeacherWxTv.getText().toString());
                Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @SuppressLint("NewApi")
    private void initView() {
        mCourseTitleTv = (TextView) view.findViewById(R.id.course_title_tv);
        mCoursePriceTv = (TextView) view.findViewById(R.id.course_price_tv);
        mJoinNumTv = (TextView) view.findViewById(R.id.join_num_tv);
        mTeacherNameTv = (TextView) view.findViewById(R.id.teacher_name_tv);
        mTeacherHeadImg = (ImageView) view.findViewById(R.id.teacher_head_img);
        mTeacherDetailTv = (TextView) view.findViewById(R.id.teacher_detail_tv);
        mTeacherWxTv = (TextView) view.findViewById(R.id.teacher_wx_tv);
        mTeacherWeixinLl = (LinearLayout) view.findViewById(R.id.teacher_weixin_ll);
        mWebView = (WebView) view.findViewById(R.id.web_view);

        WebSettings ws = mWebView.getSettings();
        // Whichever branch runs, the unconditional setLoadsImagesAutomatically(true) further down
        // sets the final value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ws.setLoadsImagesAutomatically(true);
        } else {
            ws.setLoadsImagesAutomatically(false); // 禁止自动载入图片
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ws.setMixedContentMode(-1);
        }
        // With file access and JavaScript off, the description is shown as static markup built
        // only from the HTML string passed in setData.
        ws.setAllowFileAccess(false);
        ws.setJavaScriptEnabled(false); // 不执行JS
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setSaveFormData(true); // 保存表单数据
        ws.setDomStorageEnabled(true);
        ws.setLoadsImagesAutomatically(true);
        ws.setDatabaseEnabled(true); // 应用可以有数据库
        mWebView.getSettings().setSupportZoom(true); // 支持缩放
        mWebView.getSettings().setBuiltInZoomControls(true); // 设置出现缩放工具
        mWebView.getSettings().setDisplayZoomControls(false);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true); // setUseWideViewPort方法设置webview推荐使用的窗口。setLoadWithOverviewMode方法是设置webview加载的页面的模式。
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        ws.setDefaultTextEncodingName("UTF-8");
        // Uses the client defined at the bottom of this class, which cancels navigation for links
        // tapped inside the description.
        mWebView.setWebViewClient(new ServiceWebViewClient()); // 拦截页面内的链接跳转
        mWebView.setDrawingCacheEnabled(true);
    }

    /**
     * A null bean leaves every view unchanged; otherwise the price is shown after a yuan sign and
     * the learner count after a fixed label.
     */
    public void setData(CourseInfoDetailBean dataBean) {
        if(dataBean!=null){
            mCourseTitleTv.setText(dataBean.getCourseName());
            mCoursePriceTv.setText("¥" + dataBean.getPrice());
            mJoinNumTv.setText("最近在学 " + dataBean.getPersoCount());
            mTeacherNameTv.setText(dataBean.getRealName());
            mTeacherDetailTv.setText(dataBean.getRemark());
            mTeacherWxTv.setText(dataBean.getWxNumber());

            // The avatar falls back to icon_no_user when loading fails, and is cropped to a circle
            // before being shown.
            Glide.with(context).asBitmap()
                    .load(dataBean.getTeacherImage()).error(R.drawable.icon_no_user)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mTeacherHeadImg);
            Document doc = Jsoup.parse(dataBean.getCourseDesc());
            //获取所有img标签
            Elements imgs = doc.getElementsByTag("img");
            for (int i = 0; i < imgs.size(); i++) {
                // Jsoup returns an empty string for a missing attribute, so a missing src becomes
                // the bare image prefix after the check below.
                String imgSrc=imgs.get(i).attr("src");
                if (imgSrc==null){
                    imgSrc="";
                }
                // Example: src "upload/a.jpg" becomes NET_REQUEST_HTTP_IMG + "upload/a.jpg".
                // Sources starting with "http", or already containing the prefix, are left as they
                // are.
                if(!imgSrc.startsWith("http") &&!imgSrc.contains(NetFunctionIdUtil.NET_REQUEST_HTTP_IMG)){
                    imgSrc=NetFunctionIdUtil.NET_REQUEST_HTTP_IMG+imgSrc;
                    imgs.get(i).attr("src",imgSrc);
                }
            }
            // Logs the whole rewritten document under the tag coursedev.
            Log.d("coursedev", "--->document.toString():" + doc.toString());
            // The style is added by plain text replacement after serialization, so every "<img" in
            // the output gets full-width styling.
            String text = doc.toString().replace("<img", "<img style=\"width:100%; height:auto\"");
            //加载拼接好标签格式的html源码
            mWebView.loadDataWithBaseURL(null, text, "text/html", "UTF-8", null);
        }
    }

    /**
     * Returns true for every request, so the WebView never follows a link. Only the
     * WebResourceRequest overload is overridden, and WebView calls that overload on API 24 and
     * later.
     */
    private class ServiceWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return true;
        }
    }

}
