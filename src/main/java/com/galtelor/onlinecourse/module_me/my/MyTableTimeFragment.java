/*
 * Shows a user's live-lesson timetable as a calendar strip that switches between week and month
 * layouts, with a list of the lessons for the chosen day below it. initView wires the header
 * buttons and the lesson list, then builds the calendar in week mode. Choosing a date fetches that
 * day's lessons into liveListAdapter. Each change of page or layout fetches the dates in the
 * visible range that have lessons and marks them through marksData. Tapping a lesson branches on
 * its status string: it opens the live room, opens the replay, or shows a toast. The calendar
 * callbacks use liveListAdapter, so it must exist before initCalendarView runs.
 */
package com.galtelor.onlinecourse.module_me.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.baidu.mobstat.StatService;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPSignEnterRoomModel;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.activity.HomeTabActivity;
import com.galtelor.onlinecourse.beans.MemberBean;
import com.galtelor.onlinecourse.bjy.presenter.BjyPresenter;
import com.galtelor.onlinecourse.common.RxBaseFragment;
import com.galtelor.onlinecourse.data.course.CoursePresenter;
import com.galtelor.onlinecourse.data.user.UserCenterPresenter;
import com.galtelor.onlinecourse.data.user.bean.TableTimeEntity;
import com.galtelor.onlinecourse.databinding.FragmentMyTableTimeBinding;
import com.galtelor.onlinecourse.module_course.CourseDetailV3Activity;
import com.galtelor.onlinecourse.module_course.LiveActivity;
import com.galtelor.onlinecourse.module_me.adapter.MyLiveListAdapter;
import com.galtelor.onlinecourse.module_me.my.view.LiveDayView;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.LogUtil;
import com.galtelor.onlinecourse.util.ToastHelper;
import com.galtelor.onlinecourse.view.widget.Utils;
import com.galtelor.onlinecourse.view.widget.calendar.component.CalendarAttr;
import com.galtelor.onlinecourse.view.widget.calendar.component.CalendarViewAdapter;
import com.galtelor.onlinecourse.view.widget.calendar.interf.OnSelectDateListener;
import com.galtelor.onlinecourse.view.widget.calendar.model.CalendarDate;
import com.galtelor.onlinecourse.view.widget.calendar.view.CalendarView;
import com.galtelor.onlinecourse.view.widget.calendar.view.MonthPager;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class MyTableTimeFragment extends RxBaseFragment<FragmentMyTableTimeBinding> {

    /**
     * This starts as false because the calendar is first built in WEEK mode. Because of that, the
     * first tap on llExpand expands to month mode.
     */
    private boolean isExpanded = false;

    /**
     * Holds the rows for the selected day; getMyTableTime replaces its data and page changes clear
     * it.
     */
    private MyLiveListAdapter liveListAdapter;
    /**
     * Rebuilt by each initCalendarView call; the navigation, toggle and mark methods all act on
     * whichever instance was built last.
     */
    private CalendarViewAdapter calendarAdapter;
    /**
     * Maps each marked date string to "0". Entries are only added, never removed, so marks from
     * earlier visible ranges stay in the map when it is passed to the adapter again.
     */
    private HashMap<String, String> marksData = new HashMap<>();

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // 设置点击事件
        binding.ivPrev.setOnClickListener(view -> navigateToPrevious());

        binding.ivNext.setOnClickListener(view -> navigateToNext());

        binding.tvToday.setOnClickListener(view -> navigateToToday());

        binding.llExpand.setOnClickListener(view -> toggleCalendarView());

        // Asks the home activity, through a local broadcast with type 4 and index 0, to change
        // what it shows; this fragment gets no result back.
        binding.tvFindCourse.setOnClickListener(view -> {
            Intent intent = new Intent(HomeTabActivity.HOME_BROAD_INTENT);
            intent.putExtra("type",4);
            intent.putExtra("index",0);
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
        });

        liveListAdapter = new MyLiveListAdapter(mContext);
        liveListAdapter.setOnClickListener(new MyLiveListAdapter.OnClickListener() {
            @Override
            public void onItemClick(TableTimeEntity tableTimeEntity) {
                // Status is compared as a string: "1" opens the live room, "3" plays the replay,
                // and "0", "2" and "4" only show a toast. Any other value, including null, does
                // nothing.
                if ("0".equals(tableTimeEntity.getStatus())) {
                    ToastHelper.showToastCenterLong(mContext,"课时暂未开始");
                } else if ("1".equals(tableTimeEntity.getStatus())) {
                    // The study record is sent and the live sign request starts without waiting
                    // for it, so the room can open even if the record call fails.
                    new CoursePresenter().addLiveStudyRecord(tableTimeEntity.getRoomId(), tableTimeEntity.getCourseId(), "12");
                    startBJYLive(tableTimeEntity.getRoomId());
                } else if ("2".equals(tableTimeEntity.getStatus())) {
                    ToastHelper.showToastCenterLong(mContext,"课时正在生成回放");
                } else if ("3".equals(tableTimeEntity.getStatus())) {
                    //回放
                    CourseDetailV3Activity.playStart(mContext, tableTimeEntity.getCourseId(), "12", tableTimeEntity.getVideoId());
                } else if ("4".equals(tableTimeEntity.getStatus())) {
                    ToastHelper.showToastCenterLong(mContext,"课时已结束");
                }
            }

            @Override
            public void onCourseClick(TableTimeEntity tableTimeEntity) {
                CourseDetailV3Activity.start(mContext, tableTimeEntity.getCourseId(), "12","");
            }
        });
        binding.recyclerViewCourse.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recyclerViewCourse.setAdapter(liveListAdapter);

        // Starts in week mode to match isExpanded being false, so the first toggle switches to
        // month mode.
        initCalendarView(CalendarAttr.CalendarType.WEEK);

    }

    /**
     * Sets the pager height before attaching the adapter: 51dp for week mode and 255dp for
     * anything else. toggleCalendarView later applies the same two heights when it switches
     * layout.
     */
    private void initCalendarView(CalendarAttr.CalendarType calendarType) {
        //初始化日历
        binding.calendarPager.setViewHeight( Utils.dpi2px(mContext,  CalendarAttr.CalendarType.WEEK == calendarType ? 51 : 255));
        LiveDayView todayView = new LiveDayView(mContext, R.layout.layout_item_calendar_day);
        calendarAdapter = new CalendarViewAdapter(
                mContext,
                new OnSelectDateListener() {
                    @Override
                    public void onSelectDate(CalendarDate date) {
                        // Each selected date triggers one lesson request, keyed by CalendarDate's
                        // string form.
                        getMyTableTime(date.toString());
                    }

                    @Override
                    public void onSelectOtherMonth(int offset) {
                        binding.calendarPager.selectOtherMonth(offset);
                    }
                },
                CalendarAttr.WeekArrayType.Sunday,
                todayView,
                calendarType,
                5
        );
        binding.calendarPager.setAdapter(calendarAdapter);
        binding.calendarPager.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);

        // Fades pages by distance from the centre: position 0 gives alpha 1, position ±0.75 gives
        // sqrt(0.25) = 0.5, and ±1 gives 0.
        binding.calendarPager.setPageTransformer(false, (view, position) -> view.setAlpha((float) Math.sqrt(1 - Math.abs(position))));
        binding.calendarPager.addOnPageChangeListener(new MonthPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                LogUtil.e("onPageSelected2---------->" + position);
                ArrayList<CalendarView> pagers = calendarAdapter.getPagers();
                // Pager positions are mapped onto the adapter's page list by remainder, e.g. with
                // 3 pages position 500 selects index 500 % 3 = 2.
                if (pagers.get(position % pagers.size()) != null) {
                    LogUtil.e("onPageSelected3---------->" + pagers.size());
                    CalendarDate date = pagers.get(position % pagers.size()).getSeedDate();
                    binding.tvMonthYear.setText(String.format("%d年%d月", date.getYear(), date.getMonth()));
                    // Reloads the marks for the new visible range, then empties the lesson list
                    // and shows the no-data view. The list stays empty until a date is selected
                    // again, because no lesson request is made here.
                    getMarkDateList();
                    binding.clNoData.setVisibility(View.VISIBLE);
                    liveListAdapter.setData(new ArrayList<>());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //设置当前显示的年月
        binding.tvMonthYear.setText(HelpToolsUtil.getTimeyyyyMM(new Date()));
        // Loads today's marks and today's lessons once, when the calendar is built.
        getMarkDateList();
        getMyTableTime(new CalendarDate().toString());
    }

    /**
     * 获取标记数据
     */
    private void getMarkDateList() {
        // The range comes from the adapter's first and last visible dates, so week mode asks for
        // one week and month mode for the whole visible grid.
        CalendarDate first = calendarAdapter.getFirstVisibleDate();
        CalendarDate last = calendarAdapter.getLastVisibleDate();
        getMyTableDate(first.toString(), last.toString());
    }

    /**
     * 设置标记数据
     * @param markDates 标记数据
     */
    private void initMarkData(List<String> markDates) {
        // An empty result leaves both marksData and the adapter unchanged. The adapter is only
        // refreshed when at least one date arrives.
        if (!markDates.isEmpty()) {
            for (String data : markDates) {
                marksData.put(data, "0");
            }
            if (calendarAdapter != null) {
                calendarAdapter.setMarkData(marksData);
            }
        }
    }

    private void getMyTableDate(String startDate, String endDate) {
        new UserCenterPresenter().getLiveCourseOnDate(startDate, endDate, new DataRequestCallBack<List<String>>() {
            @Override
            public void onSuccessful(List<String> data) {
                initMarkData(data);
            }

            // Failures are ignored, so the calendar keeps whatever marks it already had.
            @Override
            public void onFailed(String message) {

            }
        });
    }

    private void getMyTableTime(String date) {
        new UserCenterPresenter().getMyTableTimeByDate(date, new DataRequestCallBack<List<TableTimeEntity>>() {
            @Override
            public void onSuccessful(List<TableTimeEntity> data) {
                // A null or empty result shows the no-data view and passes null to the adapter
                // rather than an empty list.
                if (data == null || data.isEmpty()) {
                    binding.clNoData.setVisibility(View.VISIBLE);
                    liveListAdapter.setData(null);
                } else {
                    liveListAdapter.setData(data);
                    binding.clNoData.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(String message) {
                // On failure the previous day's rows stay in the adapter; only the no-data view is
                // shown over them.
                binding.clNoData.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Does nothing on the first page (index 0); otherwise pages back one with animation, which
     * then fires onPageSelected.
     */
    private void navigateToPrevious() {
        // 获取当前显示的月份
        int currentItem = binding.calendarPager.getCurrentItem();

        // 检查是否可以向左翻页
        if (currentItem > 0) {
            // 平滑翻到上一页
            binding.calendarPager.setCurrentItem(currentItem - 1, true);
        }
    }


    /**
     * With an adapter of N pages, the last index is N-1, so the move is skipped there. The adapter
     * is read from the pager rather than from calendarAdapter.
     */
    private void navigateToNext() {
        // 获取当前显示的月份
        int currentItem = binding.calendarPager.getCurrentItem();

        // 检查是否可以向右翻页
        if (currentItem < binding.calendarPager.getAdapter().getCount() - 1) {
            // 平滑翻到下一页
            binding.calendarPager.setCurrentItem(currentItem + 1, true);
        }
    }

    /**
     * The title is set here directly from today's date, while the calendar itself is moved by the
     * adapter's backToToday.
     */
    private void navigateToToday() {
        CalendarDate date = new CalendarDate();
        binding.tvMonthYear.setText(String.format("%d年%d月", date.getYear(), date.getMonth()));
        calendarAdapter.backToToday();
    }

    /**
     * Each tap flips isExpanded and then applies the matching layout, label and pager height. Only
     * expanding requests new marks, since the month grid covers a wider range than the week row.
     */
    private void toggleCalendarView() {
        // 切换展开/收起状态
        isExpanded = !isExpanded;

        if (isExpanded) {
            binding.tvExpand.setText("收起日历");
            calendarAdapter.switchToMonth();
            ViewGroup.LayoutParams layoutParams = binding.calendarPager.getLayoutParams();
            layoutParams.height = Utils.dpi2px(mContext,  255);
            binding.calendarPager.setLayoutParams(layoutParams);
            getMarkDateList();
        } else {
            binding.tvExpand.setText("展开日历");
            // The height is reset to 51dp after switching, so that the pager matches the single
            // week row height set by initCalendarView.
            calendarAdapter.switchToWeek(0);
            ViewGroup.LayoutParams layoutParams = binding.calendarPager.getLayoutParams();
            layoutParams.height = Utils.dpi2px(mContext,  51);
            binding.calendarPager.setLayoutParams(layoutParams);
        }
    }


    /**
     * Asks the server for a sign string for the room and, if one arrives, opens LiveActivity as a
     * student with the current user's cached name, id and avatar.
     */
    private void startBJYLive(String classId) {
        BjyPresenter remoteDataSource = new BjyPresenter();
        remoteDataSource.getBjySign(classId, new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String data) {
                // An empty sign ends the flow silently: no room opens and no toast is shown.
                if (!TextUtils.isEmpty(data)) {
                    MemberBean memberBean = ACacheDataUtil.getInstance().getCurrentUserInfoBean();
                    String userImage;
                    // Falls back to a fixed avatar address when the cached user has no image URL.
                    if (!TextUtils.isEmpty(memberBean.getImageUrl())) {
                        userImage = memberBean.getImageUrl();
                    } else {
                        userImage = "https://cdn.example/avatar.png";
                    }

                    // Long.parseLong throws NumberFormatException if the room id is not a decimal
                    // number, so a room id must be numeric to reach LiveActivity.
                    LPSignEnterRoomModel model = new LPSignEnterRoomModel(
                            Long.parseLong(classId),
                            memberBean.getMemberName(),
                            memberBean.getMemberId(),
                            userImage,
                            0,
                            LPConstants.LPUserType.Student,
                            data
                    );
                    Intent intent = new Intent(mContext, LiveActivity.class);
                    intent.putExtra("sign", model);
                    startActivity(intent);
                    // The analytics event is sent only after the live activity has been started.
                    StatService.onEvent(mContext, "BJYLive", "百家云直播");
                }
            }

            @Override
            public void onFailed(String message) {
                // The server's failure message is shown to the user unchanged.
                ToastHelper.showToastCenterLong(mContext, message);
            }
        });
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState) {
        // Supplies the layout resource id that FragmentMyTableTimeBinding is generated from.
        return R.layout.fragment_my_table_time;
    }
}
