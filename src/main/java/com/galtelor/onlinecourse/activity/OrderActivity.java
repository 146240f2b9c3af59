/*
 * Hosts a three-page ViewPager of order fragments under a three-tab header, and each fragment is
 * constructed with this activity. Tapping a header container calls setCurrentItem, and the
 * page-change listener recolors the labels and toggles the underlines, so taps and swipes share
 * one styling path. showPopView stores a course id and shows a bottom popup that either opens
 * CourseDetailV3Activity with that id or just closes, dimming the window while it is up.
 * cancelSeatBooking sends a refund request behind a progress dialog and, on success, reloads the
 * BookingSeatFragment captured in onAttachFragment.
 */
package com.galtelor.onlinecourse.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.adapter.CustomVpAdapter;
import com.galtelor.onlinecourse.im.fragment.BookingSeatFragment;
import com.galtelor.onlinecourse.im.fragment.OrderCourseFragment;
import com.galtelor.onlinecourse.im.fragment.OrderSeatCardFragment;
import com.galtelor.onlinecourse.module_course.CourseDetailV3Activity;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.util.ActivityManager;
import com.galtelor.onlinecourse.util.HelpToolsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Order list screen with three tabs (seat card, course, cancelled), one pager page each: the seat
 * card orders, the course orders and the seat bookings (each can be cancelled there).
 */
public class OrderActivity extends BaseActivity {

	/**
	 * Header views in index order: each tab has a tap container, a label colored when selected and
	 * an underline shown only when selected; tabs 0, 1 and 2 map to the pager pages of the same
	 * index.
	 */
	private TextView mTitleTv;
	private ViewPager mOrderVp;
	private LinearLayout mSeatCardContainerLl;
	private TextView mSeatCardTv;
	private View mSeatCardLine;
	private LinearLayout mCourseContainerLl;
	private TextView mCourseTv;
	private View mCourseLine;
	private LinearLayout mCancelCourseContainerLl;
	private TextView mCancelCourseTv;
	private View mCancelCourseLine;
	/**
	 * Null until onAttachFragment sees a BookingSeatFragment; cancelSeatBooking checks for null
	 * before reloading it.
	 */
	private BookingSeatFragment bookingSeatFragment;

	/**
	 * Starts this screen with no extras; the context should be an Activity, because no
	 * FLAG_ACTIVITY_NEW_TASK is added for other kinds of context.
	 */
	public static void start(Context context){
		Intent intent = new Intent();
		intent.setClass(context, OrderActivity.class);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		HelpToolsUtil.showFullScreen(this);
		// Window features must be requested before setContentView or Android throws, so this call
		// cannot move below the next line.
		supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_order);
		// The light-status-bar flag, which draws dark status-bar icons, exists only from API 23,
		// so older devices skip it.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M){
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE|View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		}
		HelpToolsUtil.showFullScreenTitleBar(this);
		// Registered with ActivityManager here and removed in onDestroy; the two calls must stay
		// paired.
		ActivityManager.addActivity(OrderActivity.this);
		// initView must come first because the other three steps use the views it finds;
		// initPopWindow must run before any showPopView call, which uses mPopupWindow without a
		// null check.
		initView();
		initPopWindow();
		initData();
		initListener();
	}

	private PopupWindow mPopupWindow;
	private void initPopWindow() {
		// Inflated with a null parent, so the size comes from the PopupWindow constructor below:
		// full width and content height.
		View popView = LayoutInflater.from(this).inflate(R.layout.pop_study_video_choice_view, null);
		//参数为1.View 2.宽度 3.高度
		mPopupWindow = new PopupWindow(popView, FrameLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		//设置外部可点击
		mPopupWindow.setOutsideTouchable(true);
		//设置可触
		mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
		// Focusable lets the popup take the back key; together with the background set just above,
		// a tap outside closes it too, and every close reaches the dismiss listener.
		mPopupWindow.setFocusable(true);
		mPopupWindow.setTouchable(true);
		//动画样式
		mPopupWindow.setAnimationStyle(R.style.popupAnimation);
		//屏幕背景的透明度设置
		mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener(){
			@Override
			public void onDismiss() {
				// Undoes the 0.5 dim from showPopView on every dismiss path: either button, an
				// outside tap or back.
				backgroundAlpha(1f);
			}
		});
		LinearLayout cancel_ll = (LinearLayout) popView.findViewById(R.id.cancel_ll);
		LinearLayout record_broadcast_ll = (LinearLayout) popView.findViewById(R.id.record_broadcast_ll);
		//补课回放
		record_broadcast_ll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dismissing first runs onDismiss, so the window is back to full alpha before the
				// next activity opens.
				if(mPopupWindow!=null&&mPopupWindow.isShowing()){
					mPopupWindow.dismiss();
				}
				// Sends the id last given to showPopView as the courseId extra; before any
				// showPopView call it is the empty string.
				startActivity(new Intent(OrderActivity.this,CourseDetailV3Activity.class).putExtra("courseId",studyCourseId));
			}
		});
		cancel_ll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(mPopupWindow!=null&&mPopupWindow.isShowing()){
					mPopupWindow.dismiss();
				}
			}
		});

	}

	/**
	 * Sets the alpha of this activity's whole window, where 1f is opaque and 0.5f half
	 * transparent; the popup has its own window and is not dimmed.
	 */
	public void backgroundAlpha(float bgAlpha){
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = bgAlpha;
		getWindow().setAttributes(lp);
	}

	private String studyCourseId="";
	/**
	 * Stores the id for the replay button, then anchors the popup to the root container at the
	 * bottom edge, full width, and dims the activity behind it.
	 */
	public void showPopView(String studyCourseId) {
		this.studyCourseId=studyCourseId;
		mPopupWindow.showAtLocation((View) findViewById(R.id.activity_container_rl), Gravity.BOTTOM | Gravity.FILL_HORIZONTAL, 0, 0);
		backgroundAlpha(0.5f);
	}

	private void initListener() {
		// setCurrentItem from the header taps also reaches onPageSelected, so this listener is the
		// single place that styles the header; it is not called for the initial page 0, whose
		// styling comes from the layout.
		mOrderVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {

				// For position 1 only the course label gets tc_5599FE and only the course
				// underline is visible; the other two labels get tc_666666 and their lines are
				// GONE.
				mSeatCardTv.setTextColor(position == 0 ? getResources().getColor(R.color.tc_5599FE) : getResources().getColor(R.color.tc_666666));
				mCourseTv.setTextColor(position == 1 ? getResources().getColor(R.color.tc_5599FE) : getResources().getColor(R.color.tc_666666));
				mCancelCourseTv.setTextColor(position == 2 ? getResources().getColor(R.color.tc_5599FE) : getResources().getColor(R.color.tc_666666));

				mSeatCardLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
				mCourseLine.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
				mCancelCourseLine.setVisibility(position == 2 ? View.VISIBLE : View.GONE);

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
		mSeatCardContainerLl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only changes the page; the listener above restyles the header.
				mOrderVp.setCurrentItem(0);
			}
		});
		mCourseContainerLl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mOrderVp.setCurrentItem(1);
			}
		});
		mCancelCourseContainerLl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mOrderVp.setCurrentItem(2);
			}
		});
	}

	private void initData() {
		mTitleTv.setText(getResources().getString(R.string.all_order));

		List<Fragment> mFragmentList = new ArrayList<>();
		// List order is the page index and must match the header order: 0 seat card, 1 course, 2
		// bookings.
		mFragmentList.add(new OrderSeatCardFragment(this));
		mFragmentList.add(new OrderCourseFragment(this));
		mFragmentList.add(new BookingSeatFragment(this));
		// A limit of 3 exceeds the two pages that can be off screen, so all three fragments stay
		// alive and keep their state while switching tabs.
		mOrderVp.setOffscreenPageLimit(3);
		mOrderVp.setAdapter(new CustomVpAdapter(getSupportFragmentManager(), mFragmentList));
	}

	private void initView() {
		// This id comes from another module's R class, yet the view must still be present in
		// activity_order for the title text set in initData.
		mTitleTv = (TextView) this.findViewById(com.baijiayun.live.ui.R.id.title_tv);
		mOrderVp = (ViewPager) this.findViewById(R.id.order_vp);
		mSeatCardContainerLl = (LinearLayout) this.findViewById(R.id.seat_card_container_ll);
		mSeatCardTv = (TextView) this.findViewById(R.id.seat_card_tv);
		mSeatCardLine = this.findViewById(R.id.seat_card_line);
		mCourseContainerLl = (LinearLayout) this.findViewById(R.id.course_container_ll);
		mCourseTv = (TextView) this.findViewById(R.id.course_tv);
		mCourseLine = this.findViewById(R.id.course_line);
		mCancelCourseContainerLl = (LinearLayout) this.findViewById(R.id.cancel_course_container_ll);
		mCancelCourseTv = (TextView) this.findViewById(R.id.cancel_course_tv);
		mCancelCourseLine = this.findViewById(R.id.cancel_course_line);
	}

	/**
	 * Posts the booking id as "id" to SEAT_BOOKING_REFUND behind a progress dialog; both callbacks
	 * switch to the UI thread before touching the dialog or showing a toast.
	 */
	public void cancelSeatBooking(String id) {
		DialogMaker.showProgressDialog(this,"取消中...");
		Map map = new HashMap();
		map.put("id", id);
		NetRequestHelper.request(map, NetFunctionIdUtil.SEAT_BOOKING_REFUND, new IRequestListener() {
			@Override
			public void onSuccess(Object object) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Both callbacks dismiss the dialog, so it does not stay up after the
						// request ends either way.
						DialogMaker.dismissProgressDialog();
						Toast.makeText(OrderActivity.this,"取消成功",Toast.LENGTH_LONG).show();
						// bookingSeatFragment is the pager's bookings page once it is attached
						// (see onAttachFragment), so the list shows the cancelled booking.
						if (bookingSeatFragment != null) {
							bookingSeatFragment.initData();
						}
					}
				});
			}

			@Override
			public void onFailed(Object object) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						DialogMaker.dismissProgressDialog();
						// Expects the failure payload to be a String, which becomes the toast
						// text; any other type fails the cast.
						Toast.makeText(OrderActivity.this,(String) object,Toast.LENGTH_LONG).show();
					}
				});
			}
		});
	}

	@Override
	public void onAttachFragment(Fragment fragment) {
		super.onAttachFragment(fragment);
		// Taken at attach, not in initData: after a recreation the pager shows the page the
		// system restored, not the one initData made.
		if (fragment instanceof BookingSeatFragment) {
			bookingSeatFragment = (BookingSeatFragment) fragment;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes with a slide-out animation and returns true, so the default back handling
		// does not run as well.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			finish();
			overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Matches the addActivity call in onCreate.
		ActivityManager.removeActivity(this);
	}
}
