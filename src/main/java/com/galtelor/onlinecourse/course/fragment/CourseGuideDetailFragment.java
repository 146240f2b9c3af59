/*
 * Fills a course-detail screen from either of two data models. onCreateView inflates the layout,
 * looks up the views and configures the web views. setData then posts every view update to the
 * hosting activity's UI thread. Both setData overloads follow the same path: show or hide the
 * label tags, load a circular teacher avatar with Glide, write the price, names and learner count,
 * render the HTML description in the first web view, and make the teacher row open the teacher
 * page. setData relies on the view fields that onCreateView assigns, so it should only be called
 * after that has run.
 */
package com.galtelor.onlinecourse.course.fragment;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.course.adapter.TagAdapter;
import com.galtelor.onlinecourse.course.model.CourseGuideBean;
import com.galtelor.onlinecourse.course.model.RouteInfoList;
import com.galtelor.onlinecourse.home.util.FlowTagLayout;
import com.galtelor.onlinecourse.new_comment.TeacherV3Activity;

public class CourseGuideDetailFragment extends BaseFragment {

    private ImageView teacherImage;
    /**
     * Assigned in initView and filled by setData; oldPrice is only written by the RouteInfoList
     * overload, which also strikes it through.
     */
    private TextView mPrice, mSubNameTv, oldPrice, buyCount, teacherRemark, teacherName, courseName;
    private View view;
    private LinearLayout LL_teacher;
    /**
     * Receives the product description HTML that setData builds from getProductDesc.
     */
    private WebView mWebView;
    private WebView mWebView2;
    private FlowTagLayout mMobileFlowTagLayout;
    /**
     * Created in initView and bound to mMobileFlowTagLayout; setData replaces its whole contents
     * through clearAndAddAll rather than appending.
     */
    private TagAdapter tagAdapter;
    public CourseGuideDetailFragment() {


    }

    public CourseGuideDetailFragment(CourseGuideBean courseGuideBean2) {
    }

    @Override
    protected void loadData() {
        super.loadData();

    }

    /**
     * The layout must be inflated into view first, because initView and initWebView both look
     * their children up through that field.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_courseguide_detail, container, false);
        initView();
        initWebView();
        initListener();
        return view;
    }

    /**
     * Does nothing when mContext is null. mContext is cast to Activity, so the host must be an
     * Activity, and the work is posted with runOnUiThread so callers on a background thread can
     * use this method.
     */
    public void setData(CourseGuideBean courseGuideBean){
        if(mContext!=null){
            ((Activity)mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(courseGuideBean!=null){
                        // A null or empty label list hides the tag row; a non-empty one makes it
                        // visible and replaces any tags left over from an earlier call.
                        if(courseGuideBean.getLabelList()!=null&&courseGuideBean.getLabelList().size()!=0){
                            mMobileFlowTagLayout.setVisibility(View.VISIBLE);
                            tagAdapter.clearAndAddAll(courseGuideBean.getLabelList());
                        }else {
                            mMobileFlowTagLayout.setVisibility(View.GONE);
                        }



                            // These options apply only to this one load; skipping the memory cache
                            // means each setData call decodes the avatar again instead of reusing
                            // a bitmap held in memory.
                            RequestOptions options = new RequestOptions()
                                    .circleCrop()//圆形
                                    .error(R.drawable.icon_no_user)//错误图
                                    .skipMemoryCache(true);// 不使用内存缓存

                            Glide.with(mContext).asBitmap()
                                    .apply(options)
                                    .load(courseGuideBean.getTeacherImage())
                                    .into(teacherImage);
                            // Builds a range from the two prices; with a minimum of 99 and a
                            // maximum of 199 the view shows "￥99~￥199".
                            mPrice.setText("￥" + courseGuideBean.getMinPrice() + "~￥" + courseGuideBean.getMaxPrice());
                            courseName.setText( courseGuideBean.getMspecProName());
                            teacherName.setText( courseGuideBean.getTeacherName());
                            teacherRemark.setText( courseGuideBean.getRemark());
                            // A null count falls back to the text for zero learners; a count of 25
                            // shows "25人学习".
                            if(courseGuideBean.getBuyCount()!=null)
                            buyCount.setText( courseGuideBean.getBuyCount()+"人学习");
                            else
                                buyCount.setText( "0人学习");
                            // Adds an inline full-width style to every <img tag, so "<img src=a>"
                            // becomes "<img style=\"width:100%\" src=a>" and pictures scale to the
                            // web view's width.
                            String data = courseGuideBean.getProductDesc().replace("<img", "<img style=\"width:100%\"");

                            // With a null base URL the HTML is loaded as a standalone UTF-8
                            // string.
                            mWebView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);

                            // The listener is replaced on every call and captures this bean, so a
                            // tap opens the teacher from the most recent data.
                            LL_teacher.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    TeacherV3Activity.start(mContext,courseGuideBean.getTeacherId());
                                }
                            });
                        }
                }
            });
        }

    }
    /**
     * Same flow as the CourseGuideBean overload, except that it shows a struck-through old price
     * and a single VIP price, and takes the title from getProductName.
     */
    public void setData(RouteInfoList courseGuideBean){
        if(mContext!=null){
            ((Activity)mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(courseGuideBean!=null){
                        if(courseGuideBean.getLabelList()!=null&&courseGuideBean.getLabelList().size()!=0){
                            mMobileFlowTagLayout.setVisibility(View.VISIBLE);
                            tagAdapter.clearAndAddAll(courseGuideBean.getLabelList());
                        }else {
                            mMobileFlowTagLayout.setVisibility(View.GONE);
                        }

                        RequestOptions options = new RequestOptions()
                                .circleCrop()//圆形
                                .error(R.drawable.icon_no_user)//错误图
                                .skipMemoryCache(true);// 不使用内存缓存

                        Glide.with(mContext).asBitmap()
                                .apply(options)
                                .load(courseGuideBean.getTeacherImage())
                                .into(teacherImage);
                        oldPrice.setText("￥" +  courseGuideBean.getOldPrice() );
                        // OR-ing the flag keeps the view's existing paint flags. The
                        // strike-through then stays on this view for later calls.
                        oldPrice.setPaintFlags(oldPrice.getPaintFlags()|Paint.STRIKE_THRU_TEXT_FLAG);//设置中划线

                        // One price only here; a VIP price of 59 shows "￥59".
                        mPrice.setText("￥" + courseGuideBean.getVipPrice())   ;

                        courseName.setText( courseGuideBean.getProductName() );

                        teacherName.setText( courseGuideBean.getTeacherName() );

                        teacherRemark.setText( courseGuideBean.getRemark()      );
                        if(courseGuideBean.getBuyCount()!=null)
                            buyCount.setText( courseGuideBean.getBuyCount()+"人学习"     );
                        else
                            buyCount.setText( "0人学习"     );

                        String data = courseGuideBean.getProductDesc().replace("<img", "<img style=\"width:100%\"");

                        mWebView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);

                        LL_teacher.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                TeacherV3Activity.start(mContext,courseGuideBean.getTeacherId());
                            }
                        });
                    }
                }
            });
        }

    }

    /**
     * Gives both web views the same settings except for built-in zoom controls, which are enabled
     * on the first and disabled on the second. Both also get ServiceWebViewClient. This must run
     * after inflation, since it reads view.
     */
    private void initWebView() {
        mWebView = view.findViewById(R.id.web_view);

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setMixedContentMode(-1);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSaveFormData(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDatabaseEnabled(true);
        mWebView.getSettings().setSupportZoom(false);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setDisplayZoomControls(false);

        mWebView.getSettings().setUseWideViewPort(true);//自适应分辨率
        mWebView.getSettings().setLoadWithOverviewMode(true);//初始自适应屏幕

        // NARROW_COLUMNS asks the WebView to fit text columns to the screen width, working
        // together with the wide-viewport and overview settings above.
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setDefaultTextEncodingName("UTF-8");
        // Link handling inside the page goes through ServiceWebViewClient.
        mWebView.setWebViewClient(new ServiceWebViewClient());

        mWebView.setDrawingCacheEnabled(true);


        mWebView2 = view.findViewById(R.id.web_view2);
        WebSettings webSettings2 = mWebView2.getSettings();
        webSettings2.setLoadsImagesAutomatically(true);
        webSettings2.setMixedContentMode(-1);
        webSettings2.setAllowFileAccess(true);
        webSettings2.setJavaScriptEnabled(true);
        webSettings2.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings2.setSaveFormData(true);
        webSettings2.setDomStorageEnabled(true);
        webSettings2.setLoadsImagesAutomatically(true);
        webSettings2.setDatabaseEnabled(true);
        mWebView2.getSettings().setSupportZoom(false);
        mWebView2.getSettings().setBuiltInZoomControls(false);
        mWebView2.getSettings().setDisplayZoomControls(false);

        mWebView2.getSettings().setUseWideViewPort(true);//自适应分辨率
        mWebView2.getSettings().setLoadWithOverviewMode(true);//初始自适应屏幕

        mWebView2.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings2.setDefaultTextEncodingName("UTF-8");
        mWebView2.setWebViewClient(new ServiceWebViewClient());

        mWebView2.setDrawingCacheEnabled(true);
    }

    /**
     * 初始化视图
     */
    private void initView() {
        LL_teacher=(LinearLayout)view.findViewById(R.id.LL_teacher);
        oldPrice = (TextView) view.findViewById(R.id.old_price_tv);
        mPrice=(TextView)view.findViewById(R.id.course_price_tv);
        buyCount=(TextView)view.findViewById(R.id.join_num_tv);
        teacherRemark=(TextView)view.findViewById(R.id.teacher_remark_tv);
        teacherName=(TextView)view.findViewById(R.id.teacher_name_tv);
        teacherImage=(ImageView)view.findViewById(R.id.teacher_remark_logo);
        courseName=(TextView)view.findViewById(R.id.course_title_tv);
        mMobileFlowTagLayout = (FlowTagLayout) view.findViewById(R.id.mobile_flow_layout);
        // The adapter receives mContext cast to Activity, so mContext must already be set when
        // onCreateView runs.
        tagAdapter = new TagAdapter((Activity) mContext);
        mMobileFlowTagLayout.setAdapter(tagAdapter);
        mSubNameTv = (TextView)view.findViewById(R.id.course_subname_tv);
    }

    /**
     * 初始化监听器
     */
    private void initListener() {

    }

    /**
     * By returning true from shouldOverrideUrlLoading, the client tells the WebView the navigation
     * was handled. Tapped links therefore never replace the loaded description, and nothing else
     * is done with the request.
     */
    private static class ServiceWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, WebResourceRequest rerequest) {

            return true;
        }
    }
}
