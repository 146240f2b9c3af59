/*
 * Shows one teacher's profile page, started through either start overload with a teacherId and
 * optionally a labelId extra. onCreate binds the views and sets up the WebView, then sends a
 * GET_TEACHER request built from both extras. On success the JSON's "teacherInfo" array is parsed,
 * and its first entry fills the avatar, banner, name, remark, HTML description and course list.
 * Tapping a course opens CourseDetailV3Activity with that course's id, and a failed request shows
 * the failure text in a toast.
 */
package com.galtelor.onlinecourse.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.adapter.MyRVAdapter2;
import com.galtelor.onlinecourse.beans.CourseInfoDetailBean;
import com.galtelor.onlinecourse.beans.TeacherBean;
import com.galtelor.onlinecourse.module_course.CourseDetailV3Activity;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;
import com.galtelor.onlinecourse.util.HelpToolsUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeacherActivity extends Activity {
    private MaxRecyclerView teacher_rv;
    private RecyclerView.LayoutManager layoutManager;
    private ImageView bg_teacher;
    private ImageView teacherHead;
    private TextView teacherName, teacher_remark;
    private WebView mWebView;
    private LinearLayout back_to_home;
    private TextView textView;

    /**
     * Created only when the loaded teacher has at least one course, so it stays null otherwise.
     */
    private MyRVAdapter2 mAdapter;

    private CourseInfoDetailBean courseInfoBean = null;
    /**
     * Set to the first element of the parsed "teacherInfo" list on success; null until then or if
     * that list is empty.
     */
    private TeacherBean teacherBean = null;

    /**
     * Only teacherId is put in the Intent, so getStringExtra("labelId") later returns null and the
     * request map carries a null labelId.
     */
    public static void start(Context context, String teacherId) {
        Intent starter = new Intent(context, TeacherActivity.class);
        starter.putExtra("teacherId", teacherId);
        context.startActivity(starter);
    }

    /**
     * Sends both extras, which getCourseDetail2 copies unchanged into the request parameters.
     */
    public static void start(Context context, String labelId, String teacherId) {
        Intent starter = new Intent(context, TeacherActivity.class);
        starter.putExtra("labelId", labelId);
        starter.putExtra("teacherId", teacherId);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        HelpToolsUtil.showFullScreen(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher);

        initView();

        getCourseDetail2();

        // Vertical, non-reversed list; the adapter is attached later inside the request callback.
        layoutManager = new LinearLayoutManager(TeacherActivity.this, RecyclerView.VERTICAL, false);
        teacher_rv.setLayoutManager(layoutManager);

        //透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The light-status-bar flag exists only from API 23 (M), hence the version guard; the
            // two flags are combined with bitwise OR.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        HelpToolsUtil.showFullScreenTitleBar(this);

        // Runs after initView because back_to_home must already be looked up before a listener is
        // attached.
        initClick();
    }

    private void initClick() {
        back_to_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initView() {
        teacher_rv = (MaxRecyclerView) findViewById(R.id.teacher_recyclerView);
        bg_teacher = (ImageView) findViewById(R.id.bg_teacher);
        teacherHead = (ImageView) findViewById(R.id.teacher_head);
        teacherName = (TextView) findViewById(R.id.teacherName_tv);
        bg_teacher = (ImageView) findViewById(R.id.bg_teacher);
        mWebView = (WebView) findViewById(R.id.teacher_webView);
        back_to_home = (LinearLayout) findViewById(R.id.back_to_home);
        teacher_remark = (TextView) findViewById(R.id.teacher_remark);

        // JavaScript, DOM storage and the database are enabled for the description HTML loaded in
        // the request callback.
        WebSettings settings = mWebView.getSettings();
        settings.setLoadsImagesAutomatically(true);
        settings.setMixedContentMode(-1);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptEnabled(true); //webView support javascipt
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSaveFormData(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDatabaseEnabled(true);

        //设置支持缩放
        mWebView.getSettings().setSupportZoom(true);
        //启用内置缩放装置
        mWebView.getSettings().setBuiltInZoomControls(true);
        //是否显示缩放按钮
        mWebView.getSettings().setDisplayZoomControls(false);
        //支持viewport宽度
        mWebView.getSettings().setUseWideViewPort(true);
        //设置是否概览模式加载页面
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        // Matches the "UTF-8" encoding passed to loadDataWithBaseURL, so the description text
        // decodes the same way.
        settings.setDefaultTextEncodingName("UTF-8");
        // ServiceWebViewClient refuses every navigation, so tapping a link inside the description
        // leaves the page as it is.
        mWebView.setWebViewClient(new ServiceWebViewClient());
        mWebView.setDrawingCacheEnabled(true);
    }

    /**
     * Both extras are read at call time; an extra that was never set becomes a null value in the
     * map rather than being left out.
     */
    private void getCourseDetail2() {
        Map<String, Object> param = new HashMap<>();
        param.put("labelId", getIntent().getStringExtra("labelId"));
        param.put("teacherId", getIntent().getStringExtra("teacherId"));

        NetRequestHelper.request(param, NetFunctionIdUtil.GET_TEACHER, new IRequestListener() {
            @Override
            public void onSuccess(final Object response) {
                // Views are touched only inside runOnUiThread, since the listener may be called
                // off the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (response != null) {
                            Gson gson = new Gson();
                            // Expects the response's toString() to be a JSON object; if it has no
                            // "teacherInfo" key, get returns null, Gson returns a null list, and
                            // nothing on screen changes.
                            JsonObject jsonObject = gson.fromJson(response.toString(), JsonObject.class);
                            JsonElement teacherInfo = jsonObject.get("teacherInfo");
                            // This local list shadows the field of the same name; the field is
                            // reached through TeacherActivity.this.
                            List<TeacherBean> teacherBean = gson.fromJson(teacherInfo, new TypeToken<List<TeacherBean>>() {
                            }.getType());
                            if (teacherBean != null && teacherBean.size() > 0) {

                                // Only the first teacher is shown; any further entries in the
                                // array are ignored.
                                TeacherActivity.this.teacherBean = teacherBean.get(0);
                                // The avatar is circle-cropped, falls back to icon_no_user on
                                // error, and bypasses Glide's memory cache so it is decoded again
                                // each load.
                                Glide.with(TeacherActivity.this)
                                        .asBitmap()
                                        .load(TeacherActivity.this.teacherBean.getImageUrl())
                                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                        .error(R.drawable.icon_no_user)
                                        .skipMemoryCache(true)
                                        .into(teacherHead);

                                Glide.with(TeacherActivity.this)
                                        .asBitmap()
                                        .load(TeacherActivity.this.teacherBean.getBanner())
                                        .error(R.drawable.bg_teacher)
                                        .skipMemoryCache(true)
                                        .into(bg_teacher);

                                teacher_remark.setText(TeacherActivity.this.teacherBean.getRemark());
                                teacherName.setText(TeacherActivity.this.teacherBean.getMemberName());

                                String description = TeacherActivity.this.teacherBean.getTeacherDesc();
                                // A null description becomes "" because getHtmlData calls length()
                                // on its argument; the base URL is null, so relative links have no
                                // origin.
                                mWebView.loadDataWithBaseURL(null, getHtmlData(description != null ? description : ""), "text/html", "UTF-8", null);

                                List<TeacherBean.CourseInfoListBean> courseInfoList = TeacherActivity.this.teacherBean.getCourseInfoList();
                                // With a null or empty course list no adapter is set, and the
                                // RecyclerView stays blank.
                                if (courseInfoList != null && courseInfoList.size() > 0) {
                                    mAdapter = new MyRVAdapter2(courseInfoList, TeacherActivity.this);
                                    mAdapter.setListener(new MyRVAdapter2.onClickListener() {
                                        @Override
                                        public void onClick(TeacherBean.CourseInfoListBean courseInfoBean) {
                                            // The tapped item's courseId is passed as the
                                            // "courseId" extra to the detail screen.
                                            TeacherActivity.this.startActivity(new Intent(TeacherActivity.this, CourseDetailV3Activity.class).putExtra("courseId", courseInfoBean.getCourseId()));
                                        }
                                    });
                                    teacher_rv.setAdapter(mAdapter);
                                }
                            }
                        }
                    }
                });
            }

            @Override
            public void onFailed(final Object response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Closes any progress dialog shown through DialogMaker before the error
                        // toast appears.
                        DialogMaker.dismissProgressDialog();
                        // The failure payload must be a String here, otherwise the cast throws
                        // ClassCastException.
                        Toast.makeText(TeacherActivity.this, (String) response, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    //拼成h5文本，调整宽度，以适应手机
    private String getHtmlData(String bodyHTML) {
        // Example: "<p>hi</p>" (length 9) becomes "<p style=\"word-break:break-all\">hi</p>",
        // while "<p></p>" (length 7) fails the length test and is left as it is; only bare "<p>"
        // tags match, not ones with attributes.
        if (bodyHTML.length() > 7 && bodyHTML.contains("<p>") && bodyHTML.contains("</p>")) {
            bodyHTML = bodyHTML.replaceAll("<p>", "<p style=\"word-break:break-all\">");
        }

        // The viewport sets the page width to the device width and turns off pinch zoom, and the
        // style keeps images no wider than the screen while preserving their aspect ratio.
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto;}</style>" +
                "</head><body>";
        String end = "</body></html>";

        // The description fragment is wrapped between the fixed head and closing tags to form a
        // complete document.
        return head + bodyHTML + end;
    }

    /**
     * Returning true for every request tells the WebView the app handled it, so no new page is
     * ever loaded after the description data.
     */
    public class ServiceWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            //拦截所有页面跳转
            return true;
        }
    }
}
