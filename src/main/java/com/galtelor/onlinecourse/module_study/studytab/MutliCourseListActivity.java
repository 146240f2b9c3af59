/*
 * Shows a titled list of the user's courses, passed in as a JSON string and grouped and sorted by
 * product kind. start puts the JSON and the title into the intent. onCreate sets up the
 * full-screen window, the title and the StudyCourseAdapter. It then parses the JSON, groups
 * entries by productTypeNew, sorts each group, puts a marker row at the head of each non-empty
 * group and hands the combined list to the adapter. Tapping a course opens a screen chosen by its
 * productType.
 */
package com.galtelor.onlinecourse.module_study.studytab;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.material.NewMaterialActivity;
import com.galtelor.onlinecourse.module_course.CourseDetailV3Activity;
import com.galtelor.onlinecourse.module_study.studytab.adapter.StudyCourseAdapter;
import com.galtelor.onlinecourse.module_study.studytab.model.PersonalCourseInfoListBean;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.util.ActivityManager;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.vip.VipCenterActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MutliCourseListActivity extends BaseActivity implements View.OnClickListener{

    private StudyCourseAdapter mAdapter;
    private RecyclerView rv_myProduct;
    private EditText search_edit;
    /**
     * str must be a JSON array of PersonalCourseInfoListBean objects. It travels in the "data"
     * extra, and title travels in the "title" extra.
     */
    public static void start(Context context,String str,String title){
        Intent intent = new Intent();
        intent.setClass(context, MutliCourseListActivity.class);
        intent.putExtra("data",str);
        intent.putExtra("title",title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        // Feature 1 is Window.FEATURE_NO_TITLE, and window features must be requested before
        // setContentView.
        supportRequestWindowFeature(1);
        setContentView(R.layout.activity_mutil_course_list);
        // The light status bar flag exists only from API 23, so older versions skip it. The flags
        // also let the layout extend behind the status bar.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        HelpToolsUtil.showFullScreenTitleBar(this);
        ActivityManager.addActivity(this);
        initView();
        initLessonRecView();
        // Runs after initLessonRecView because the parsed list is handed straight to mAdapter.
        getCourseData(getIntent().getStringExtra("data"));
    }

    private void initView() {
        ((TextView)$(com.baijiayun.live.ui.R.id.title_tv)).setText(getIntent().getStringExtra("title"));
    }
    private void initLessonRecView(){
        rv_myProduct = (RecyclerView) findViewById(R.id.rv_myProduct);
        rv_myProduct.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new StudyCourseAdapter(this);
        mAdapter.setNoIcon(true);
        mAdapter.setShowMore(false);
        rv_myProduct.setAdapter(mAdapter);
        mAdapter.setListener(new StudyCourseAdapter.IClickListener() {
            @Override
            public void onClick(PersonalCourseInfoListBean bean) {
                // Routing by productType: "16" opens the material screen, "11" opens the VIP
                // centre, and any other value opens the course detail screen with that type.
                // getProductType must not be null, since equals is called on it.
                if(bean.getProductType().equals("16")){
                    //资料
                    NewMaterialActivity.start(mContext, bean.getCourseId());
                }else if(bean.getProductType().equals("11")){
                    VipCenterActivity.start(mContext,bean.getCourseId());
                }else {
                    CourseDetailV3Activity.start(mContext, bean.getCourseId(),bean.getProductType(),"");
                }
            }

            @Override
            public void onMoreClick(PersonalCourseInfoListBean bean) {

            }
        });

    }
    private void setCourseData(List<PersonalCourseInfoListBean>personalCourseInfoListBeans){
        // This is called from onCreate on the main thread, so runOnUiThread runs the update at
        // once instead of posting it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdapter.setData(personalCourseInfoListBeans);
            }
        });
    }
    private void getCourseData(String courseData){

        Gson gson = new Gson();
        // The TypeToken keeps the element type, so Gson builds PersonalCourseInfoListBean objects
        // rather than maps.
        List<PersonalCourseInfoListBean>personalCourseInfoListBeans = gson.fromJson(courseData, new TypeToken<List<PersonalCourseInfoListBean>>() {
        }.getType());
        List<PersonalCourseInfoListBean>ism12List = new ArrayList<>();
        List<PersonalCourseInfoListBean>noism12List = new ArrayList<>();
        List<PersonalCourseInfoListBean>ism3List = new ArrayList<>();
        List<PersonalCourseInfoListBean>ism4List = new ArrayList<>();
        for (PersonalCourseInfoListBean personalCourseInfoListBean:personalCourseInfoListBeans){
            // Types "1" and "2" share one group, and "3" and "4" each get their own. Entries with
            // any other productTypeNew, including null, are left out.
            if("2".equals(personalCourseInfoListBean.getProductTypeNew())){
                ism12List.add(personalCourseInfoListBean);
            } else  if("1".equals(personalCourseInfoListBean.getProductTypeNew())){
                ism12List.add(personalCourseInfoListBean);
            } else if("3".equals(personalCourseInfoListBean.getProductTypeNew())){
                ism3List.add(personalCourseInfoListBean);
            } else if ("4".equals(personalCourseInfoListBean.getProductTypeNew())){//合集
                ism4List.add(personalCourseInfoListBean);
            }
        }
        ism12List.addAll(noism12List);


        // Sorting uses PersonalCourseInfoListBean's own ordering, so the bean must be Comparable.
        // It runs before the markers are added, so the markers stay first.
        Collections.sort(ism12List);
        Collections.sort(ism3List);
        Collections.sort(ism4List);
        List<PersonalCourseInfoListBean>finlList = new ArrayList<>();
        // Each non-empty group gets a marker bean at its head with productType "991" and a
        // productTypeNew naming the group, "5" for the 1/2 group. Empty groups get no marker. For
        // example, types 1, 3, 2 give [marker 5, sorted 1 and 2, marker 3, the 3].
        if(ism12List.size()>0){
            PersonalCourseInfoListBean personalCourseInfoListBean = new PersonalCourseInfoListBean();
            personalCourseInfoListBean.setProductTypeNew("5");
            personalCourseInfoListBean.setProductType("991");
            ism12List.add(0,personalCourseInfoListBean);
            finlList.addAll(ism12List);
        }
        if(ism3List.size()>0){
            PersonalCourseInfoListBean personalCourseInfoListBean = new PersonalCourseInfoListBean();
            personalCourseInfoListBean.setProductTypeNew("3");
            personalCourseInfoListBean.setProductType("991");
            ism3List.add(0,personalCourseInfoListBean);
            finlList.addAll(ism3List);
        }
        if(ism4List.size()>0){
            PersonalCourseInfoListBean personalCourseInfoListBean = new PersonalCourseInfoListBean();
            personalCourseInfoListBean.setProductTypeNew("4");
            personalCourseInfoListBean.setProductType("991");
            ism4List.add(0,personalCourseInfoListBean);
            finlList.addAll(ism4List);
        }

        // Groups always appear in this order: 1/2, then 3, then 4.
        setCourseData(finlList);
    }

    @Override
    public void onClick(View v) {
    }
}
