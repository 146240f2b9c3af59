/*
 * Loads the user's study records from the server and shows them as a date-grouped list.
 * getCourseRecord sends an empty request and parses the "dataList" array with Gson. It wraps each
 * record in a StudyRecordShowBean, sorts the beans by their natural order, and inserts a header
 * bean before each run of equal getShowData values. The grouped list is handed to
 * StudyRecordAdapter on the host activity's UI thread, and tapping a record opens
 * CourseVideoDetailActivity for its course. The static helpers convert between "yyyy-MM-dd
 * HH:mm:ss" strings, "yyyy.MM.dd" or "HH:mm" text, and epoch seconds.
 */
package com.galtelor.onlinecourse.activity.mystudy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.course.CourseVideoDetailActivity;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.question.model.bean.StudyRecordBean;
import com.galtelor.onlinecourse.question.model.bean.StudyRecordShowBean;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecordFragment extends Fragment {
    private MaxRecyclerView rv_record;
    private View view;
    private Context mContext;
    private StudyRecordAdapter adapter;
    private List<StudyRecordBean> dataList;

    /**
     * Kept for the framework's fragment recreation; on that path mContext is taken from the host
     * activity in onCreateView, and the click handler and runOnUiThread cast use it.
     */
    public RecordFragment() {
    }

    public RecordFragment(Context context) {
        this.mContext = context;
    }

    public RecordFragment(Context context, List<StudyRecordBean> data) {
        this.mContext = context;
        this.dataList = data;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fills mContext when the no-argument constructor was used, so the adapter, the layout
        // manager and the click handler below have a context.
        if (mContext == null) {
            mContext = getActivity();
        }
        view = inflater.inflate(R.layout.pager_record, container, false);
        initView();
        initData();
        initListener();
        return view;
    }

    private void initView() {
        rv_record = (MaxRecyclerView) view.findViewById(R.id.rv_record);
        adapter = new StudyRecordAdapter(mContext);
        rv_record.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rv_record.setNestedScrollingEnabled(false);
        rv_record.setAdapter(adapter);
        // The listener has to be set before the RecyclerView creates any rows, because
        // StudyRecordAdapter wires row clicks only when a holder is created.
        adapter.setListener(new StudyRecordAdapter.IClickListener() {
            @Override
            public void onClick(StudyRecordShowBean data) {
                Intent intent = new Intent(mContext, CourseVideoDetailActivity.class);
                // Passes the course id of the tapped row under the "courseId" key.
                intent.putExtra("courseId", data.getCourseId());
                mContext.startActivity(intent);
            }
        });
    }

    private void initData() {
        getCourseRecord();
    }

    private void initListener() {
    }

    private void getCourseRecord() {
        Map<String, Object> reqMap = new HashMap<>();
        NetRequestHelper.request(reqMap, NetFunctionIdUtil.GET_COURSE_STUDYRECORD, new IRequestListener() {
            @Override
            public void onSuccess(Object result) {
                Gson gson = new Gson();
                JsonObject data = gson.fromJson(result.toString(), JsonObject.class);
                System.out.println(1112312);
                // Gson turns the "dataList" element into StudyRecordBean objects; the TypeToken
                // keeps the generic List type at runtime.
                List<StudyRecordBean> studyRecordList = gson.fromJson(data.get("dataList"), new TypeToken<List<StudyRecordBean>>() {
                }.getType());

                List<StudyRecordShowBean> beanList = new ArrayList<>();
                // Grouping starts from "0", so a first record whose show date is exactly "0" gets
                // no header.
                String oldData = "0";
                for (StudyRecordBean d : studyRecordList) {
                    beanList.add(new StudyRecordShowBean(d));
                }
                // The pass below adds a header whenever the show date differs from the previous
                // row's, so records with equal dates share one header only if this sort makes them
                // adjacent.
                Collections.sort(beanList);

                final List<StudyRecordShowBean> finalList = new ArrayList<>();

                for (StudyRecordShowBean tmp : beanList) {
                    String tshow = tmp.getShowData();
                    // Example: show dates A, A, B give header A, record, record, header B, record.
                    // Header beans use type "0", which the adapter draws as a date row.
                    if (!tshow.equals(oldData)) {
                        finalList.add(new StudyRecordShowBean("0", tshow));
                        oldData = tshow;
                    }
                    finalList.add(tmp);
                }
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.setData(finalList);
                    }
                });
                // Clearing these lists does not touch finalList, which holds its own references to
                // the same beans.
                studyRecordList.clear();
                beanList.clear();
            }

            @Override
            public void onFailed(Object result) {
                System.out.println(1112312);
            }
        });
    }


    //时间转时间戳，返回秒
    public static String dateToStamp(String s) {
        // Parses in the default time zone and returns whole seconds as text. An empty string
        // returns the current time, and unparseable input returns an empty string. Example:
        // "1970-01-01 00:01:40" in a UTC zone gives "100".
        String res = "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (!"".equals(s)) {
            try {
                res = String.valueOf(simpleDateFormat.parse(s).getTime() / 1000);
                return res;
            } catch (Exception ex) {
                System.out.println("参数为空！");
            }
        } else {
            res = String.valueOf(System.currentTimeMillis() / 1000);
            return res;
        }
        return res;
    }

    //时间戳转日期
    public static String stampToDate(int s) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
        long lt = new Long(s);
        // Multiplying in long avoids int overflow, since 1,700,000,000 seconds times 1000 exceeds
        // the int range. Example: 86400 formats as "1970.01.02" in a UTC zone.
        long tmp = lt * 1000;

        Date date = new Date(tmp);
        res = simpleDateFormat.format(date);
        return res;
    }

    //时间戳转时分
    public static String stampToDate2(int s) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        long lt = new Long(s);
        // Same conversion, but only the 24-hour time is kept and the date is dropped, so 3600
        // gives "01:00" in a UTC zone.
        long tmp = lt * 1000;

        Date date = new Date(tmp);
        res = simpleDateFormat.format(date);
        return res;
    }
}
