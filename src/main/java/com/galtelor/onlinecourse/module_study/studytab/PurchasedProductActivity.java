/*
 * Shows the user's purchased products as one list, with a search box that filters by course name.
 * Each load, at open and after every edit, sends a request with status "0" and the trimmed search
 * text. The success callback then splits the returned dataList by productTypeNew, sorts each
 * group, puts a header bean before each non-empty group and hands the result to the adapter on the
 * UI thread. Tapping a row opens a screen chosen by that row's productType.
 */
package com.galtelor.onlinecourse.module_study.studytab;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.material.NewMaterialActivity;
import com.galtelor.onlinecourse.module_course.CourseDetailV3Activity;
import com.galtelor.onlinecourse.module_study.studytab.adapter.StudyCourseAdapter;
import com.galtelor.onlinecourse.module_study.studytab.model.PersonalCourseInfoListBean;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.util.ActivityManager;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.vip.VipCenterActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PurchasedProductActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Created in initLessonRecView; the request callback writes into it, so it must exist before
     * the first getCourseData call.
     */
    private StudyCourseAdapter mAdapter;
    private RecyclerView rv_myProduct;
    /**
     * Its text becomes the courseName parameter of every request after the first.
     */
    private EditText search_edit;

    /**
     * Starts the screen with no extras; everything it shows comes from the request made in
     * onCreate.
     */
    public static void start(Context mContext) {
        Intent i = new Intent();
        i.setClass(mContext, PurchasedProductActivity.class);
        mContext.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_my_purchased);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        HelpToolsUtil.showFullScreenTitleBar(this);

        ActivityManager.addActivity(this);
        initView();
        // Must come before getCourseData, because the success callback calls mAdapter.setData and
        // mAdapter is assigned here.
        initLessonRecView();
        // An empty courseName asks for the full purchased list when the screen opens.
        getCourseData("");
    }


    private void initView() {

        search_edit = (EditText) findViewById(R.id.search_edit);
        search_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                System.out.println(123123);
                // Fires after every single edit, so typing "abc" sends three requests with
                // courseName "a", "ab" and "abc". Surrounding spaces are trimmed, so a box holding
                // only spaces loads the full list again.
                getCourseData(s.toString().trim());
            }
        });
    }

    private void initLessonRecView() {
        rv_myProduct = (RecyclerView) findViewById(R.id.rv_myProduct);
        rv_myProduct.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL,false));
        mAdapter = new StudyCourseAdapter(this);
        mAdapter.setNoIcon(true);
        mAdapter.setShowMore(false);
        rv_myProduct.setAdapter(mAdapter);
        mAdapter.setListener(new StudyCourseAdapter.IClickListener() {

            @Override
            public void onClick(PersonalCourseInfoListBean item) {
                // Each route passes the row's courseId: "16" goes to NewMaterialActivity, "11" to
                // VipCenterActivity, and any other type to CourseDetailV3Activity with the type
                // passed through and an empty last argument.
                if (item.getProductType().equals("16")) {
                    NewMaterialActivity.start(mContext, item.getCourseId());
                }else if(item.getProductType().equals("11")){
                    VipCenterActivity.start(mContext,item.getCourseId());
                } else {
                    CourseDetailV3Activity.start(mContext, item.getCourseId(), item.getProductType(), "");
                }
            }

            @Override
            public void onMoreClick(PersonalCourseInfoListBean item) {
            }
        });
    }

    private void setCourseData(List<PersonalCourseInfoListBean> dataList) {
        // Posted to the UI thread so the adapter is changed there whichever thread delivers the
        // request callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdapter.setData(dataList);
            }
        });
    }

    private void getCourseData(String searchStr) {

        Map<String, Object> params = new HashMap<String, Object>();
        // Status is fixed at "0" on this screen, while StudyCourseActivity takes it from its
        // intent or filter drawer.
        params.put("status", "0");
        params.put("courseName", searchStr);

        NetRequestHelper.request(params, NetFunctionIdUtil.GET_ALL_COURSEINFOLIST, new IRequestListener() {
            @Override
            public void onSuccess(Object result) {
                // The raw result is parsed as a JSON object, and only its "dataList" array is
                // turned into beans.
                JsonObject obj = new Gson().fromJson(result.toString(), JsonObject.class);
                List<PersonalCourseInfoListBean> ogList = new Gson().fromJson(obj.get("dataList"), new TypeToken<List<PersonalCourseInfoListBean>>() {
                }.getType());

                List<PersonalCourseInfoListBean> list1 = new ArrayList<>();
                List<PersonalCourseInfoListBean> list2 = new ArrayList<>();
                List<PersonalCourseInfoListBean> list3 = new ArrayList<>();
                List<PersonalCourseInfoListBean> list4 = new ArrayList<>();

                // Types "1" and "2" go into one shared group, "3" and "4" each get their own, and
                // a bean with any other productTypeNew, or none, is left out.
                for (PersonalCourseInfoListBean info : ogList) {
                    if ("2".equals(info.getProductTypeNew())) {
                        list1.add(info);
                    }  else if ("1".equals(info.getProductTypeNew())) {
                        list1.add(info);
                    } else if ("3".equals(info.getProductTypeNew())) {
                        list3.add(info);
                    } else if ("4".equals(info.getProductTypeNew())) {
                        list4.add(info);
                    }
                }
                list1.addAll(list2);

                // Each group is sorted by the bean's natural ordering, which Collections.sort
                // needs PersonalCourseInfoListBean to supply by implementing Comparable.
                Collections.sort(list1);
                Collections.sort(list3);
                Collections.sort(list4);

                // each non-empty group is preceded by a header item (productType "991")
                List<PersonalCourseInfoListBean> resultList = new ArrayList<>();
                // The shared "1"/"2" group gets a header marked "5", so it differs from both
                // source codes. Example: beans typed 2, 1, 3 and 7 give [header 5, the sorted
                // type-1 and type-2 beans, header 3, the type-3 bean], and the type-7 bean is
                // dropped.
                if (list1.size() > 0) {
                    PersonalCourseInfoListBean ogBean = new PersonalCourseInfoListBean();
                    ogBean.setProductTypeNew("5");
                    ogBean.setProductType("991");
                    list1.add(0, ogBean);
                    resultList.addAll(list1);
                }
                if (list3.size() > 0) {
                    PersonalCourseInfoListBean ogBean = new PersonalCourseInfoListBean();
                    ogBean.setProductTypeNew("3");
                    ogBean.setProductType("991");
                    list3.add(0, ogBean);
                    resultList.addAll(list3);
                }
                if (list4.size() > 0) {
                    PersonalCourseInfoListBean ogBean = new PersonalCourseInfoListBean();
                    ogBean.setProductTypeNew("4");
                    ogBean.setProductType("991");
                    list4.add(0, ogBean);
                    resultList.addAll(list4);
                }

                setCourseData(resultList);
                System.out.println(123123);
            }

            @Override
            public void onFailed(Object error) {
                // On failure the error is only logged, so the list keeps whatever it showed
                // before.
                Log.i("Testwxx", error.toString());
            }
        });
    }

    /**
     * Required by the implemented View.OnClickListener; the body is empty.
     */
    @Override
    public void onClick(View v) {


    }

}
