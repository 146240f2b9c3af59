/*
 * Lists the user's study courses, grouped by type and filtered by product type, status and
 * catalog. The starting filters come from intent extras; the drawer can replace them and run the
 * load again. getCourseData sends only the filters that are not null, splits dataList into types
 * "2", "1" and "3" with a header before each, and shows "dataListMspec" in a second list.
 * pushComment fills the catalog grid from the server, and the other two grids are fixed. A row's
 * "more" action stores the row in selectBean and opens a panel whose buttons call changeStatus to
 * pin or hide it. The list reloads after each successful change.
 */
package com.galtelor.onlinecourse.module_study.studytab;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.galtelor.addressbook.lveducation.base.util.StringUtil;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.material.NewMaterialActivity;
import com.galtelor.onlinecourse.module_course.CourseDetailV3Activity;
import com.galtelor.onlinecourse.module_study.studytab.adapter.MutliTypeAdapter;
import com.galtelor.onlinecourse.module_study.studytab.adapter.SelectTypeAdapter;
import com.galtelor.onlinecourse.module_study.studytab.adapter.StudyCourseAdapter;
import com.galtelor.onlinecourse.module_study.studytab.model.MutliTypeBean;
import com.galtelor.onlinecourse.module_study.studytab.model.PersonalCourseCatelog;
import com.galtelor.onlinecourse.module_study.studytab.model.PersonalCourseInfoListBean;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;
import com.galtelor.onlinecourse.result.GetMyCourseCatelogBean;
import com.galtelor.onlinecourse.util.ActivityManager;
import com.galtelor.onlinecourse.util.HelpToolsUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class StudyCourseActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Main course list; onMoreClick on its rows opens the pin and hide panel.
     */
    private StudyCourseAdapter mAdapter;
    protected LinearLayout mBackLl;
    protected TextView mTitleTv;
    /**
     * Read from the intent; when false the drawer entry view is GONE, so the filters can't be
     * changed on screen.
     */
    private boolean needSelect = false;
    /**
     * These three current filters are sent by getCourseData when not null; onClick on select_btn
     * overwrites all three from the grids.
     */
    private String productTypeNew;
    private String status;
    private String catelog;

    /**
     * Grid 1 holds the server catalog (catelog), grid 2 the product types (productTypeNew) and
     * grid 3 the statuses (status).
     */
    private SelectTypeAdapter type1Adapter;
    private SelectTypeAdapter type2Adapter;
    private SelectTypeAdapter type3Adapter;

    /**
     * Shows the "dataListMspec" array exactly as the server returns it, with no grouping or
     * sorting.
     */
    private MutliTypeAdapter mutliAdapter;

    private CustomDrawerLayout drawer_layout;
    private MaxRecyclerView course_list_review;
    private MaxRecyclerView mutli_type_list_review;

    /**
     * Panel shown by onMoreClick and hidden by a tap on itself or on either action button.
     */
    private RelativeLayout settop_ll;
    private RelativeLayout settop_btn;
    private RelativeLayout dismiss_btn;
    /**
     * Set in onMoreClick before the panel becomes visible, so both panel buttons always act on the
     * row whose "more" action was last tapped.
     */
    private PersonalCourseInfoListBean selectBean; //选中设置过的条目
    private TextView settop_txt;
    private TextView dismiss_txt;
    private LinearLayout tab_LL;

    /**
     * A null productType, status or catelog is left out of the first request, and needSelect
     * decides whether the filter drawer can be opened.
     */
    public static void start(Context mContext, String productType, String status, String catelog, boolean needSelect) {
        Intent i = new Intent();
        i.setClass(mContext, StudyCourseActivity.class);
        i.putExtra("productTypeNew", productType);
        i.putExtra("status", status);
        i.putExtra("catelog", catelog);
        i.putExtra("needSelect", needSelect);
        mContext.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_my_study_course);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        HelpToolsUtil.showFullScreenTitleBar(this);

        ActivityManager.addActivity(this);
        // The extras are read before getCourseData below, so the first request already carries
        // them.
        needSelect = getIntent().getBooleanExtra("needSelect", false);
        productTypeNew = getIntent().getStringExtra("productTypeNew");
        status = getIntent().getStringExtra("status");
        catelog = getIntent().getStringExtra("catelog");
        // initLessonRecView installs a listener that uses settop_ll, which is only assigned later
        // in initSetTopLL. This works because row clicks can only arrive after onCreate returns.
        initLessonRecView();
        initMutliRecView();
        initDrawerLayout();
        getCourseData();
        pushComment();
        initSelectType();
        initClick();
        initSetTopLL();

    }

    private void initDrawerLayout() {
        // With SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN the layout extends under the status bar, so the
        // title container gets a top margin equal to the status bar height to stay below it.
        drawer_layout = (CustomDrawerLayout) findViewById(R.id.drawer_layout);
        RelativeLayout title_container_rl = (RelativeLayout) findViewById(R.id.title_container_rl22);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = HelpToolsUtil.getStatusBarHeight(this);
        title_container_rl.setLayoutParams(params);
    }

    private void initLessonRecView() {
        course_list_review = (MaxRecyclerView) findViewById(R.id.course_list_review);
        course_list_review.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter = new StudyCourseAdapter(this);
        mAdapter.setNoIcon(true);
        course_list_review.setAdapter(mAdapter);
        mAdapter.setListener(new StudyCourseAdapter.IClickListener() {

            @Override
            public void onClick(PersonalCourseInfoListBean item) {
                // Type "16" opens NewMaterialActivity. Unlike PurchasedProductActivity there is no
                // "11" branch, so every other type, "11" included, opens CourseDetailV3Activity.
                if (item.getProductType().equals("16")) {
                    NewMaterialActivity.start(mContext, item.getCourseId());
                } else {
                    CourseDetailV3Activity.start(mContext, item.getCourseId(), item.getProductType(), "");
                }
            }

            @Override
            public void onMoreClick(PersonalCourseInfoListBean item) {
                settop_ll.setVisibility(View.VISIBLE);
                selectBean = item;
                // Labels are set from this row's flags each time the panel opens, so they match
                // the row the buttons will change.
                checkSetTop(selectBean);
            }
        });
    }

    private void initMutliRecView() {

        mutli_type_list_review = (MaxRecyclerView) findViewById(R.id.mutli_type_list_review);
        mutli_type_list_review.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mutliAdapter = new MutliTypeAdapter(this);
        mutliAdapter.setNoIcon(true);
        mutli_type_list_review.setAdapter(mutliAdapter);
    }


    private void initSetTopLL() {

        settop_ll = (RelativeLayout) findViewById(R.id.settop_ll);
        settop_btn = (RelativeLayout) findViewById(R.id.settop_btn);
        dismiss_btn = (RelativeLayout) findViewById(R.id.dismiss_btn);
        settop_txt = (TextView) findViewById(R.id.settop_txt);
        dismiss_txt  = (TextView) findViewById(R.id.dismiss_txt);
        // A tap anywhere on the panel background closes it without a request.
        settop_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settop_ll.setVisibility(View.GONE);
            }
        });

        settop_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                settop_ll.setVisibility(View.GONE);
                // The status codes are: "1" pins, "2" unpins, "3" hides, "4" unhides. The action
                // toggles from the item's flags as they were when the panel opened; they are
                // refreshed when the list reloads after the change.
                changeStatus("1".equals(selectBean.getIsTop()) ? "2" : "1");
            }
        });
        dismiss_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                settop_ll.setVisibility(View.GONE);
                // Same toggling as the pin button: a hidden row ("1") sends "4", and any other
                // value, null included, sends "3".
                changeStatus("1".equals(selectBean.getIsHidden()) ? "4" : "3");
            }
        });
    }

    private void checkSetTop(PersonalCourseInfoListBean item){

        // Only the exact value "1" counts as set, so a null or other flag shows the label for
        // pinning or hiding.
        settop_txt.setText("1".equals(item.getIsTop()) ? "取消置顶" : "置顶课程");
        dismiss_txt.setText("1".equals(item.getIsHidden()) ? "取消隐藏" : "隐藏课程");

    }

    private void initSelectType() {

        MaxRecyclerView select_type_1 = (MaxRecyclerView) findViewById(R.id.select_type_1);
        // All three grids use three columns, so, for example, the four status choices take two
        // rows.
        select_type_1.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false));
        type1Adapter = new SelectTypeAdapter(this);
        select_type_1.setAdapter(type1Adapter);

        MaxRecyclerView select_type_2 = (MaxRecyclerView) findViewById(R.id.select_type_2);
        select_type_2.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false));
        type2Adapter = new SelectTypeAdapter(this);
        select_type_2.setAdapter(type2Adapter);

        MaxRecyclerView select_type_3 = (MaxRecyclerView) findViewById(R.id.select_type_3);
        select_type_3.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false));
        type3Adapter = new SelectTypeAdapter(this);
        select_type_3.setAdapter(type3Adapter);

        // The product-type codes "2", "1" and "3" are the same codes getCourseData groups on.
        List<PersonalCourseCatelog> productTypeList = new ArrayList<>();
        productTypeList.add(new PersonalCourseCatelog("直播课", "2"));
        productTypeList.add(new PersonalCourseCatelog("录播课", "1"));
        productTypeList.add(new PersonalCourseCatelog("资料", "3"));

        List<PersonalCourseCatelog> statusList = new ArrayList<>();
        statusList.add(new PersonalCourseCatelog("学习中", "1"));
        statusList.add(new PersonalCourseCatelog("已隐藏", "2"));
        statusList.add(new PersonalCourseCatelog("已购买", "0"));
        statusList.add(new PersonalCourseCatelog("已失效", "3"));

        // Grids 2 and 3 are filled right away; grid 1 stays empty until pushComment's response
        // arrives.
        type2Adapter.setData(productTypeList);
        type3Adapter.setData(statusList);

    }


    private void setCourseData(List<PersonalCourseInfoListBean> dataList) {
        // Called from the request callback, so the adapter change is posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdapter.setData(dataList);
            }
        });
    }

    private void setMutliData(List<MutliTypeBean> dataList) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mutliAdapter.setData(dataList);
            }
        });
    }

    /**
     * pushComment already observes on the main thread, so here runOnUiThread runs the update at
     * once instead of posting it.
     */
    private void setSelectType1Data(List<PersonalCourseCatelog> dataList) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                type1Adapter.setData(dataList);
            }
        });
    }

    private void pushComment() {
        // Loads the catalog choices for grid 1. The request runs on a new thread and is observed
        // on the main thread. request(1) asks for a single result, and a failed or unsuccessful
        // response leaves the grid empty.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onGetMyCourseCatelog().subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult<GetMyCourseCatelogBean>>() {
            @Override
            public void onSubscribe(Subscription s) {
                s.request(1);
            }

            @Override
            public void onNext(BaseHttpResult<GetMyCourseCatelogBean> result) {
                if (result.isSuccess()) {
                    GetMyCourseCatelogBean data = result.getData();
                    List<PersonalCourseCatelog> dataList = data.getDataList();
                    setSelectType1Data(dataList);
                }
            }

            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void getCourseData() {

        Map<String, Object> params = new HashMap<String, Object>();
        // Null filters are skipped, but empty strings are sent, so a drawer group with nothing
        // chosen adds whatever getSelectId returned unless that is null.
        if (productTypeNew != null) {
            params.put("productTypeNew", productTypeNew);
        }
        if (status != null) {
            params.put("status", status);
        }
        if (catelog != null) {
            params.put("catelog", catelog);
        }
        NetRequestHelper.request(params, NetFunctionIdUtil.GET_ALL_COURSEINFOLIST, new IRequestListener() {
            @Override
            public void onSuccess(Object result) {

                JsonObject obj = new Gson().fromJson(result.toString(), JsonObject.class);
                // Both arrays come from the same response: "dataListMspec" goes unchanged to the
                // second list, and "dataList" is grouped below.
                List<MutliTypeBean> mutliTypeBeanList = new Gson().fromJson(obj.get("dataListMspec"), new TypeToken<List<MutliTypeBean>>() {
                }.getType());
                List<PersonalCourseInfoListBean> ogList = new Gson().fromJson(obj.get("dataList"), new TypeToken<List<PersonalCourseInfoListBean>>() {
                }.getType());

                List<PersonalCourseInfoListBean> list2 = new ArrayList<>();
                List<PersonalCourseInfoListBean> list1 = new ArrayList<>();
                List<PersonalCourseInfoListBean> list3 = new ArrayList<>();

                for (PersonalCourseInfoListBean info : ogList) {


                    // Only types "2", "1" and "3" are kept, each in its own group. Beans of type
                    // "4", of any other type or with none are dropped, which differs from
                    // PurchasedProductActivity's grouping.
                    if ("2".equals(info.getProductTypeNew())) {
                        list2.add(info);
                    } else if ("1".equals(info.getProductTypeNew())) {
                        list1.add(info);
                    } else if ("3".equals(info.getProductTypeNew())) {
                        list3.add(info);
                    }
                }

                Collections.sort(list2);
                Collections.sort(list1);
                Collections.sort(list3);

                // each non-empty group is preceded by a header item (productType "991")
                List<PersonalCourseInfoListBean> resultList = new ArrayList<>();
                // Groups appear in the order "2", "1", "3", and each header keeps its group's own
                // code. Example: beans typed 1, 3 and 1 give [header 1, the two sorted type-1
                // beans, header 3, the type-3 bean].
                if (list2.size() > 0) {
                    PersonalCourseInfoListBean ogBean = new PersonalCourseInfoListBean();
                    ogBean.setProductTypeNew("2");
                    ogBean.setProductType("991");
                    list2.add(0, ogBean);
                    resultList.addAll(list2);
                }
                if (list1.size() > 0) {
                    PersonalCourseInfoListBean ogBean = new PersonalCourseInfoListBean();
                    ogBean.setProductTypeNew("1");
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

                // The two lists are updated separately, and either may be empty while the other
                // has rows.
                setCourseData(resultList);
                setMutliData(mutliTypeBeanList);
                System.out.println(123123);
            }

            @Override
            public void onFailed(Object error) {
                Log.i("Testwxx", error.toString());
            }
        });
    }

    /**
     * The parameter status hides the status filter field, so in this method and its callback
     * status is the action code, and the filter is left unchanged.
     */
    private void changeStatus(String status) {

        // Only the status code and shoppingId vary. The two leading arguments are always empty
        // strings. A toast appears only on success, and the list is then reloaded.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onUpdateMyStudyCourse("","",status,selectBean.getShoppingId()).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult>() {
            @Override
            public void onSubscribe(Subscription s) {
                s.request(1);
            }

            @Override
            public void onNext(BaseHttpResult baseHttpResult) {
                if (baseHttpResult.isSuccess()) {

                    if("1".equals(status)){
                        showToast("置顶成功");
                    }else if("2".equals(status)){
                        showToast("取消置顶成功");
                    }else if("3".equals(status)){
                        showToast("隐藏成功");
                    }else if("4".equals(status)){
                        showToast("取消隐藏成功");
                    }
                    // The reload uses the current filters and brings fresh isTop and isHidden
                    // flags for the next panel opening. On failure or an unsuccessful result the
                    // list is not reloaded.
                    getCourseData();
                }
            }

            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onComplete() {
            }
        });
    }

    private void initClick() {
        // The same view is both shown or hidden by needSelect and registered as the drawer-opening
        // button.
        findViewById(R.id.select_type_ll).setVisibility(needSelect ? View.VISIBLE : View.GONE);
        findViewById(R.id.select_type_ll).setOnClickListener(this);
        findViewById(R.id.select_back_ll).setOnClickListener(this);
        findViewById(R.id.select_btn).setOnClickListener(this);
        findViewById(R.id.cancel_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_type_ll:
                drawer_layout.openDrawer(Gravity.END);
                break;
            case R.id.select_back_ll:
                drawer_layout.closeDrawer(Gravity.END);
                break;
            case R.id.cancel_btn:
                drawer_layout.closeDrawer(Gravity.END);
                break;
            case R.id.select_btn:
                // At least one of the three grids must have a choice; with all three empty the
                // toast is shown and the current filters and list stay as they are.
                boolean check = false;
                if (StringUtil.isEmpty(type1Adapter.getSelectId()) && StringUtil.isEmpty(type2Adapter.getSelectId()) && StringUtil.isEmpty(type3Adapter.getSelectId())) {
                    check = false;
                } else {
                    check = true;
                }
                if (!check) {
                    showToast("请选择至少一项状态");
                    return;
                }
                // All three filters are replaced, so a group with nothing chosen clears a filter
                // that came from the intent or an earlier selection.
                productTypeNew = type2Adapter.getSelectId();
                status = type3Adapter.getSelectId();
                catelog = type1Adapter.getSelectId();
                getCourseData();
                drawer_layout.closeDrawer(Gravity.END);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here so the screen can close with a slide-out-to-the-right animation
        // instead of the default one.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the entry added in onCreate, so ActivityManager no longer keeps this finished
        // screen.
        ActivityManager.removeActivity(this);
    }

    private int dp2Pix(Context context, float dpValue) {
        try {
            float scale = context.getResources().getDisplayMetrics().density;
            // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75
            // gives 27.5 + 0.5 = 28. If reading the density throws, the dp value is returned
            // unscaled.
            return (int) (dpValue * scale + 0.5f);
        } catch (Exception e) {
            return (int) dpValue;
        }
    }

}
