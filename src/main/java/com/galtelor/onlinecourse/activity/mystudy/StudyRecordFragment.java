/*
 * Hosts the study-record page of the course screen: a NoScrollViewPager holds a RecordFragment at
 * index 0 and a ServiceFragment at index 1, and two tab labels switch between them. Tab clicks set
 * the pager's item, and the page-change listener swaps the labels' background drawables, so the
 * highlighted tab follows the current page. The class also builds a date-grouped record list in
 * the same way as RecordFragment and carries the same static date and timestamp helpers.
 */
package com.galtelor.onlinecourse.activity.mystudy;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.adapter.CustomVpAdapter;
import com.galtelor.onlinecourse.module_study.studytab.mystudy.NoScrollViewPager;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.question.model.bean.StudyRecordBean;
import com.galtelor.onlinecourse.question.model.bean.StudyRecordShowBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StudyRecordFragment extends Fragment {
    private View view;
    /**
     * Null when the no-argument constructor was used; the child fragments then fall back to their
     * host activity for a context.
     */
    private Context mContext;

    private NoScrollViewPager mMyStudyVp;

    private TextView my_study_record, my_study_service;

    public StudyRecordFragment() { }

    public StudyRecordFragment(Context context){
        this.mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView must come before initData and initListener, because both use the pager and tab
        // views it looks up.
        view = inflater.inflate(R.layout.fragment_study_record, container, false);
        initView();
        initData();
        initListener();
        return view;
    }

    private void initData() {
        List<Fragment> list = new ArrayList<>();
        list.add(new RecordFragment(mContext));
        list.add(new ServiceFragment(mContext));

        // The child fragment manager is used because these pages live inside this fragment, which
        // itself sits in the activity's pager.
        CustomVpAdapter adapter =  new CustomVpAdapter(getChildFragmentManager(), list);
        mMyStudyVp.setAdapter(adapter);
    }

    private void initView() {
        mMyStudyVp = (NoScrollViewPager) view.findViewById(R.id.my_study_vp);
        my_study_record = (TextView)view.findViewById(R.id.my_study_record);
        my_study_service = (TextView)view.findViewById(R.id.my_study_service);
    }

    private void initListener() {
        mMyStudyVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Tab backgrounds change only here, so until a page is selected both labels keep
                // the drawables from the layout. bg2 marks the current tab and bg3 the other one.
                my_study_record.setBackground(position == 0 ? getResources().getDrawable(R.drawable.my_study_record_bg2) : getResources().getDrawable(R.drawable.my_study_record_bg3));
                my_study_service.setBackground(position == 1 ? getResources().getDrawable(R.drawable.my_study_record_bg2) : getResources().getDrawable(R.drawable.my_study_record_bg3));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //点击标签切换vp
        my_study_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selecting the page through the pager triggers onPageSelected, which restyles
                // both tabs.
                mMyStudyVp.setCurrentItem(0);
            }
        });

        my_study_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyStudyVp.setCurrentItem(1);
            }
        });
    }


    private void getCourseRecord(){
        Map<String, Object> reqMap = new HashMap<>();
        NetRequestHelper.request(reqMap, NetFunctionIdUtil.GET_COURSE_STUDYRECORD, new IRequestListener() {
            @Override
            public void onSuccess(Object result) {
                Gson gson = new Gson();
                JsonObject data = gson.fromJson(result.toString(), JsonObject.class);
                System.out.println(1112312);
                List<StudyRecordBean> studyRecordList =  gson.fromJson(data.get("dataList"), new TypeToken<List<StudyRecordBean>>() {}.getType());

                List<StudyRecordShowBean> beanList = new ArrayList<>();
                String oldData = "0";
                for(StudyRecordBean  d : studyRecordList){
                    beanList.add(new StudyRecordShowBean(d));
                }
                // Sorting first lets the pass below open a new header only when the show date
                // changes: sorted dates A, A, B become header A, two records, header B, one
                // record.
                Collections.sort(beanList);

                final List<StudyRecordShowBean> finalList = new ArrayList<>();

                for(StudyRecordShowBean  tmp : beanList){
                    String tshow = tmp.getShowData();                   
                    if(!tshow.equals(oldData)){
                        finalList.add(new StudyRecordShowBean("0", tshow));
                        oldData = tshow;
                    }
                    finalList.add(tmp);
                }
               System.out.println(123123);
            }

            @Override
            public void onFailed(Object result) {
                System.out.println(1112312);
            }
        });
    }


     //时间转时间戳，返回秒
    public static String dateToStamp(String s) {
        // Works like RecordFragment.dateToStamp. It returns seconds since the epoch in the default
        // time zone as text, the current time for an empty string, and an empty string when
        // parsing fails.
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
    public static String stampToDate(int s){
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
        long lt = new Long(s);
        // The long multiplication keeps large second values from overflowing; 0 formats as
        // "1970.01.01" in a UTC zone.
        long tmp = lt * 1000;

        Date date = new Date(tmp);
        res = simpleDateFormat.format(date);
        return res;
    }

//时间戳转时分
    public static String stampToDate2(int s){
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        long lt = new Long(s);
        // Keeps only hours and minutes in 24-hour form; for example, 45000 seconds gives "12:30"
        // in a UTC zone.
        long tmp = lt * 1000;

        Date date = new Date(tmp);
        res = simpleDateFormat.format(date);
        return res;
    }



}
