/*
 * Shows a course's details: title, subtitle, struck-through old price, current price, learner
 * count, tags, teachers and services. It also loads one instructions page into two WebViews.
 * initView binds the views and sets up the tag and teacher adapters and both WebViews, so it must
 * run, through onCreateView, before setData. setData is called from outside with a CourseInfoBean
 * and fills everything on the UI thread. Tapping a teacher opens that teacher's page by member id.
 * Tapping the services row asks the host CourseDetailActivity to show its description panel.
 */
package com.galtelor.onlinecourse.course.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.course.CourseDetailActivity;
import com.galtelor.onlinecourse.course.adapter.CourseHandoutAdapter;
import com.galtelor.onlinecourse.course.adapter.CourseTeacherAdapter;
import com.galtelor.onlinecourse.course.adapter.TagAdapter;
import com.galtelor.onlinecourse.course.model.CourseInfoBean;
import com.galtelor.onlinecourse.course.model.CourseServiceV1ListBean;
import com.galtelor.onlinecourse.home.util.FlowTagLayout;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.new_comment.TeacherV3Activity;

public class CourseDetailInfoFragment extends BaseFragment {

	private View view;
	private TextView mCourseTitleTv;
	private FlowTagLayout mMobileFlowTagLayout;
	private TextView courseOldpriceTv;
	private TextView mSubNameTv;
	private TextView coursePriceTv;
	private TextView courseJoinnumTv;
	private TextView courseServiceTv;
	private RecyclerView teacher_review;
	private CourseTeacherAdapter cAdapter;
	private TagAdapter tagAdapter;
	private WebView mWebView;
	private WebView mWebView2;

	public CourseDetailInfoFragment() {
	}

	@Override
	protected void loadData() {
		super.loadData();
	}

	private String courseId;

	public CourseDetailInfoFragment(String id) {
		this.courseId = id;
	}

	public CourseDetailInfoFragment(Context mContext) {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		view = inflater.inflate(R.layout.fragment_courseinfo_detail, container, false);
		initView();
		initListener();

		return view;
	}

	private void initView() {
		mMobileFlowTagLayout = (FlowTagLayout) view.findViewById(R.id.mobile_flow_layout);
		// Starts empty; setData fills it with clearAndAddAll.
		tagAdapter = new TagAdapter<>((Activity) mContext);
		mMobileFlowTagLayout.setAdapter(tagAdapter);

		mCourseTitleTv = (TextView) view.findViewById(R.id.course_title_tv);
		mSubNameTv = (TextView) view.findViewById(R.id.course_subname_tv);
		courseOldpriceTv = (TextView) view.findViewById(R.id.course_oldprice_tv);
		coursePriceTv = (TextView) view.findViewById(R.id.course_price_tv);
		courseJoinnumTv = (TextView) view.findViewById(R.id.join_num_tv);
		courseServiceTv = (TextView) view.findViewById(R.id.course_service_tv);
		teacher_review = (RecyclerView) view.findViewById(R.id.teacher_review);
		// Teachers scroll sideways in one row.
		teacher_review.setLayoutManager(new LinearLayoutManager((Activity) mContext, LinearLayoutManager.HORIZONTAL, false));

		// An adapter kept from an earlier view is reused; it gets the listener again and is
		// attached to the new RecyclerView.
		if (cAdapter == null) {
			cAdapter = new CourseTeacherAdapter((Activity) mContext);
		}
		// The teacher adapter uses the handout adapter's listener type, so the instanceof check
		// filters out any other item type.
		cAdapter.setListener(new CourseHandoutAdapter.onClickListener() {
			@Override
			public <T> void onClick(T item) {

				if (item instanceof CourseInfoBean.TeacherInfoV1ListBean) {

					TeacherV3Activity.start((Activity) mContext,
							((CourseInfoBean.TeacherInfoV1ListBean) item).getMemberId());

				}
			}
		});
		teacher_review.setAdapter(cAdapter);

		mWebView = (WebView) view.findViewById(R.id.web_view);
		WebSettings webSettings = mWebView.getSettings();

		webSettings.setLoadsImagesAutomatically(true);
		webSettings.setMixedContentMode(-1);
		//允许访问文件
		webSettings.setAllowFileAccess(true);
		//支持JS功能
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		//存储用户名、密码或其他
		webSettings.setSaveFormData(true);

		//对localStorage的支持
		webSettings.setDomStorageEnabled(true);
		//支持其他图片的获取
		webSettings.setLoadsImagesAutomatically(true);
		//对数据库的支持
		webSettings.setDatabaseEnabled(true);

		mWebView.getSettings().setSupportZoom(true); //支持缩放，默认为true。是下面那个的前提。
		mWebView.getSettings().setBuiltInZoomControls(true); //设置内置的缩放控件。若为false，则该WebView不可缩放
		mWebView.getSettings().setDisplayZoomControls(false); //隐藏原生的缩放控件
		mWebView.getSettings().setUseWideViewPort(true); //支持viewport
		mWebView.getSettings().setLoadWithOverviewMode(true); //自适应屏幕
		mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		//支持自定义文本编码格式
		webSettings.setDefaultTextEncodingName("UTF-8");
		// ServiceWebViewClient returns true for every link, so taps inside the page do not
		// navigate; only pages passed to loadUrl are shown.
		mWebView.setWebViewClient(new ServiceWebViewClient());//WebViewClient类来辅助WebView处理各种通知、请求事件

		//缓存整个网页的视图结构
		mWebView.setDrawingCacheEnabled(true);

		// Second WebView, set up with the same settings and client as the first.
		mWebView2 = (WebView) view.findViewById(R.id.web_view2);
		WebSettings webSettings2 = mWebView2.getSettings();

		webSettings2.setLoadsImagesAutomatically(true);
		webSettings2.setMixedContentMode(-1);
		//允许访问文件
		webSettings2.setAllowFileAccess(true);
		//支持JS功能
		webSettings2.setJavaScriptEnabled(true);
		webSettings2.setJavaScriptCanOpenWindowsAutomatically(true);
		//存储用户名、密码或其他
		webSettings2.setSaveFormData(true);

		//对localStorage的支持
		webSettings2.setDomStorageEnabled(true);
		//支持其他图片的获取
		webSettings2.setLoadsImagesAutomatically(true);
		//对数据库的支持
		webSettings2.setDatabaseEnabled(true);

		mWebView2.getSettings().setSupportZoom(true); //支持缩放，默认为true。是下面那个的前提。
		mWebView2.getSettings().setBuiltInZoomControls(true); //设置内置的缩放控件。若为false，则该WebView不可缩放
		mWebView2.getSettings().setDisplayZoomControls(false); //隐藏原生的缩放控件
		mWebView2.getSettings().setUseWideViewPort(true); //支持viewport
		mWebView2.getSettings().setLoadWithOverviewMode(true); //自适应屏幕
		mWebView2.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		//支持自定义文本编码格式
		webSettings2.setDefaultTextEncodingName("UTF-8");
		mWebView2.setWebViewClient(new ServiceWebViewClient());//WebViewClient类来辅助WebView处理各种通知、请求事件

		//缓存整个网页的视图结构
		mWebView2.setDrawingCacheEnabled(true);

	}

	/**
	 * Returns early when there is no context, and a null bean changes nothing. The views must
	 * already exist, because the task uses them directly.
	 */
	public void setData(CourseInfoBean bean) {
		if (mContext == null) {
			return;
		}
		((Activity) mContext).runOnUiThread(() ->

		{
			if (bean != null) {
				mCourseTitleTv.setText(bean.getCourseName());
				mSubNameTv.setText(bean.getSubCourseName());
				// Example: an old price of 199 gives "¥ 199", and the whole string is struck
				// through.
				String oldpricestr = "¥ " + bean.getOldPrice();
				SpannableString spannableString = new SpannableString(oldpricestr);
				//中划线
				spannableString.setSpan(new StrikethroughSpan(), 0, oldpricestr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				courseOldpriceTv.setText(spannableString);
				coursePriceTv.setText("¥ " + bean.getPrice());
				// Example: a count of 35 gives "35人学习".
				courseJoinnumTv.setText(bean.getPersonCount() + "人学习");

				// A null or empty tag list hides the tag layout, so tags from an earlier bean are
				// not left on screen.
				if (bean.getCourseTagList() != null && bean.getCourseTagList().size() != 0) {
					mMobileFlowTagLayout.setVisibility(View.VISIBLE);
					tagAdapter.clearAndAddAll(bean.getCourseTagList());
				} else {
					mMobileFlowTagLayout.setVisibility(View.GONE);
				}

				cAdapter.setData(bean.getTeacherInfoV1List());

				String courseS = "";
				// Iterated without a null check, so the bean must carry a service list, even an
				// empty one.
				for (CourseServiceV1ListBean class_name : bean.getCourseServiceV1List()) {
					courseS += class_name.getServiceName() + "·";
				}
				//去掉最后一个分隔符
				if (courseS.length() > 0) {
					// Example: services "A" and "B" build "A·B·", which is cut to "A·B".
					courseS = courseS.substring(0, courseS.length() - 1);
				}
				courseServiceTv.setText(courseS);
				// The click handler is added only when there is at least one service, and it needs
				// the host activity to be a CourseDetailActivity.
				if (courseS.length() > 0) {
					view.findViewById(R.id.course_service_LL).setOnClickListener(v ->
							((CourseDetailActivity) mContext).showDescribeLL(true));
				}
				// Both WebViews load the same fixed address on every setData call.
				mWebView.loadUrl(NetFunctionIdUtil.SHOPPING_INSTRUCTIONS_URL);
				mWebView2.loadUrl(NetFunctionIdUtil.SHOPPING_INSTRUCTIONS_URL);
			}
		});

	}

	private void initListener() {
	}

	/**
	 * A static nested class keeps no reference to the fragment, and the same client type serves
	 * both WebViews.
	 */
	private static class ServiceWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

			return true;
		}
	}
}
