/*
 * Shows the detail page of a video course: title, price, learner count, teacher info, tags and an
 * HTML description rendered in a WebView. onCreateView inflates the layout, binds the views,
 * configures the WebView and sets a tap that copies the text of mTeacherWxTv to the clipboard.
 * setData must be called after onCreateView. It fills the views from a CourseInfoDetailBean and
 * parses the description with jsoup. It then removes script elements and script-bearing
 * attributes, makes image paths absolute against NetFunctionIdUtil.BASE_URL and loads the result.
 * ServiceWebViewClient stops link navigation inside the WebView.
 */
package com.galtelor.onlinecourse.im.fragment;

import android.content.Context;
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
import com.galtelor.onlinecourse.home.adapter.TagAdapter;
import com.galtelor.onlinecourse.home.util.FlowTagLayout;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Attribute;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Description : 视频课程详情
 **/
public class VideoDetailFragment extends Fragment {

    private View view;
    /**
     * Set by the one-argument constructor or, failing that, from the inflater in onCreateView. The
     * click listener and Glide both use it.
     */
    private Context context;
    private WebView mWebView;
    private FlowTagLayout mMobileFlowTagLayout;
    private TagAdapter tagAdapter;
    private TextView mCourseTitleTv;
    private TextView mCoursePriceTv;
    private TextView mJoinNumTv;
    private ImageView mTeacherHeadImg;
    private TextView mTeacherNameTv;
    private TextView mTeacherDetailTv;
    private TextView mTeacherWxTv;
    private ListView mCourseTestLv;
    private LinearLayout mTeacherWeixinLl;

    public VideoDetailFragment() {
    }

    public VideoDetailFragment(Context context) {
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without this fallback, a fragment recreated by the framework would pass null to Glide
        // and to the clipboard lookup.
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
                // Uses the constructor context, or the inflater's when the no-argument
                // constructor was used.
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // This is the plain-text android.text.ClipboardManager. The copied text is
                // whatever setData last put in mTeacherWxTv.
                cm.setText(mTeacherWxTv.getText().toString());
                Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initView() {
        mMobileFlowTagLayout = view.findViewById(R.id.mobile_flow_layout);
        // TagAdapter is built with the host activity, not with the context field.
        tagAdapter = new TagAdapter<>(getActivity());
        mMobileFlowTagLayout.setAdapter(tagAdapter);
        mCourseTitleTv = view.findViewById(R.id.course_title_tv);
        mCoursePriceTv = view.findViewById(R.id.course_price_tv);
        mJoinNumTv = view.findViewById(R.id.join_num_tv);
        mTeacherNameTv = view.findViewById(R.id.teacher_name_tv);
        mTeacherHeadImg = view.findViewById(R.id.teacher_head_img);
        mTeacherDetailTv = view.findViewById(R.id.teacher_detail_tv);
        mTeacherWxTv = view.findViewById(R.id.teacher_wx_tv);
        mTeacherWeixinLl = view.findViewById(R.id.teacher_weixin_ll);

        mWebView = view.findViewById(R.id.web_view);
        WebSettings settings = mWebView.getSettings();
        settings.setLoadsImagesAutomatically(true);//支持自动加载图片
        settings.setMixedContentMode(-1);
        // File access is off, while JavaScript, DOM storage and database storage are on for the
        // description page.
        settings.setAllowFileAccess(false);
        settings.setJavaScriptEnabled(true);// 支持js
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSaveFormData(true);
        settings.setDomStorageEnabled(true);
        // 支持自动加载图片
        settings.setLoadsImagesAutomatically(true);
        settings.setDatabaseEnabled(true);
        // 设置可以支持缩放
        mWebView.getSettings().setSupportZoom(true);
        // 设置出现缩放工具
        mWebView.getSettings().setBuiltInZoomControls(true);
        // 不显示webview缩放按钮
        mWebView.getSettings().setDisplayZoomControls(false);
        // 设置自适应屏幕，两者合用
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        // 设置布局算法
        mWebView.getSettings()
                .setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setDefaultTextEncodingName("UTF-8");
        // The client below returns true for each navigation request it receives, so the WebView
        // does not follow links in the description.
        mWebView.setWebViewClient(new ServiceWebViewClient());
        mWebView.setDrawingCacheEnabled(true);
    }

    public void setData(CourseInfoDetailBean courseDetailInfo) {
        // A null bean leaves every view as it was.
        if (null != courseDetailInfo) {
            mCourseTitleTv.setText(courseDetailInfo.getCourseName());
            // Values are concatenated as given; for example a price of 99 shows "¥99".
            mCoursePriceTv.setText("¥" + courseDetailInfo.getPrice());
            mJoinNumTv.setText("最近在学 " + courseDetailInfo.getPersoCount());
            mTeacherNameTv.setText(courseDetailInfo.getRealName());
            mTeacherDetailTv.setText(courseDetailInfo.getRemark());
            mTeacherWxTv.setText(courseDetailInfo.getWxNumber());
            // The tag row is hidden for a null or empty tag list. Otherwise the list is handed to
            // clearAndAddAll and the row is shown.
            if (courseDetailInfo.getCourseTagList() == null || courseDetailInfo.getCourseTagList().size() == 0){
                mMobileFlowTagLayout.setVisibility(View.GONE);
            }else {
                mMobileFlowTagLayout.setVisibility(View.VISIBLE);
                tagAdapter.clearAndAddAll(courseDetailInfo.getCourseTagList());
            }
            // Loads the teacher image as a bitmap cropped to a circle and shows icon_no_user if
            // loading fails.
            Glide.with(context).asBitmap().load(courseDetailInfo.getTeacherImage()).error(R.drawable.icon_no_user).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mTeacherHeadImg);

            //课程详情
            Document document = Jsoup.parse(courseDetailInfo.getCourseDesc());
            // Runs on the parsed tree before serialization, so the HTML built below already lacks
            // the removed elements and attributes.
            stripScripts(document);
            Elements elements = document.getElementsByTag("img");
            for (int i = 0; i < elements.size(); i++) {
                Element element = elements.get(i);
                String src = element.attr("src");
                if (src == null) {
                    src = "";
                }
                if (!src.startsWith("http") && !src.contains(NetFunctionIdUtil.BASE_URL)) {
                    src = NetFunctionIdUtil.BASE_URL + src;
                    element.attr("src", src);
                }
            }
            // Writes the whole processed HTML to the debug log under the tag VideoDetail.
            Log.d("VideoDetail", "--->document.toString():" + document.toString());
            // Every img tag gets a full-width style by plain text replacement of "<img".
            String html = document.toString().replace("<img", "<img style=\"width:100%\"");
            // The HTML is loaded as is with UTF-8, not read as a URL-encoded data URL.
            mWebView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);

        }
    }

    /**
     * Removes every script element. Then, on each remaining element, it drops any attribute whose
     * name starts with "on" in any case. It also drops any attribute whose value, with whitespace
     * and control characters removed and lowercased, starts with "javascript:" or "vbscript:". For
     * example href=" Java\tScript:go()" normalizes to "javascript:go()" and is removed.
     */
    private static void stripScripts(Document document) {
        document.select("script").remove();
        for (Element element : document.getAllElements()) {
            // Names are copied first so that removeAttr does not change the attribute collection
            // while it is being iterated.
            List<String> names = new ArrayList<>();
            for (Attribute attribute : element.attributes()) {
                names.add(attribute.getKey());
            }
            for (String name : names) {
                String value = element.attr(name).replaceAll("[\\s\\p{Cntrl}]", "").toLowerCase(Locale.ROOT);
                if (name.toLowerCase(Locale.ROOT).startsWith("on")
                        || value.startsWith("javascript:") || value.startsWith("vbscript:")) {
                    element.removeAttr(name);
                }
            }
        }
    }

    /**
     * Returning true tells the WebView the request is handled, and since nothing else acts on it,
     * the tapped URL is never loaded. Only the WebResourceRequest overload is overridden.
     */
    private class ServiceWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return true;
        }
    }
}
