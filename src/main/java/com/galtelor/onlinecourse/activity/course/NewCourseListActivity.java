/*
 * Two-pane course label browser. The left list shows parent labels read from a cached JSON string,
 * and choosing one fetches its child labels from the network into a three-column grid on the
 * right. The first parent label is loaded as soon as the screen opens. A bottom picker lets the
 * user choose a province name, kept in categoryName, which is passed on with a child label when a
 * tap opens CourseListActivity. Network replies are parsed on the UI thread before the grid
 * adapter is replaced.
 */
package com.galtelor.onlinecourse.activity.course;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.galtelor.onlinecourse.course.LabelListBean;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.activity.CourseListActivity;
import com.galtelor.onlinecourse.beans.CourseLabelBean;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.ActivityManager;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.addresspicker.CommonPopWindow;
import com.galtelor.onlinecourse.util.addresspicker.GetConfigReq;
import com.galtelor.onlinecourse.util.addresspicker.PickerScrollView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 课程列表
 */
public class NewCourseListActivity extends BaseActivity implements CommonPopWindow.ViewClickListener {
    /**
     * list1 holds the parent labels in a single column and list2 holds the child labels in a
     * three-column grid; fresh1 and fresh2 wrap them but are switched off in initView.
     */
    private RecyclerView list1, list2;
    private SwipeRefreshLayout fresh1, fresh2;

    private ParentLabelAdapter labelAdapter;
    private ChildLabelAdapter allAdapter;
    private TextView title_tv;//标题
    private TextView parent_name;
    private TextView local_name;
    private List<GetConfigReq.DatasBean> datasBeanList;
    /**
     * Holds the current province name. It starts as the first picker entry and changes only when
     * the picker's confirm button is tapped.
     */
    String categoryName = "全国";

    /**
     * Starts the screen with no extras, since the empty Bundle adds nothing to the Intent.
     */
    public static void startCourseList(Context context) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        intent.setClass(context, NewCourseListActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /** Opens the list with a label already chosen: its id, title and parent label id. */
    public static void startCourseList(Context context, String labelId, String title, String parentId) {
        Intent intent = new Intent(context, NewCourseListActivity.class);
        intent.putExtra("labelId", labelId);
        intent.putExtra("title", title);
        intent.putExtra("parentId", parentId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        setContentView(R.layout.activity_new_course_list);
        HelpToolsUtil.showFullScreenTitleBar(this);
        ActivityManager.addActivity(this);

        // initView creates both adapters, so it has to run before initData, which hands the cached
        // labels to labelAdapter and may start the first child request.
        initView();
        initData();

        // The province list is filled here, before the picker can be opened from local_name.
        initData2();
        findViewById(R.id.back_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        local_name = findViewById(R.id.local_name);
        local_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAddressSelectorPopup(v);
            }
        });
    }


    private void initView() {
        list1 = findViewById(R.id.list1);
        list2 = findViewById(R.id.list2);
        title_tv = findViewById(R.id.title_tv);
        title_tv.setText("课程列表");
        parent_name = findViewById(R.id.parent_name);

        fresh1 = findViewById(R.id.fresh1);
        fresh2 = findViewById(R.id.fresh2);
        // Pull-to-refresh is disabled on both panes, so the lists change only through label taps.
        fresh1.setEnabled(false);
        fresh2.setEnabled(false);

        list1.setLayoutManager(new LinearLayoutManager(this));
        list2.setLayoutManager(new GridLayoutManager(this, 3));
        labelAdapter = new ParentLabelAdapter(this);
        labelAdapter.setListener(new ParentLabelAdapter.ClickListener() {
            @Override
            public void onClick(CourseLabelBean data) {
                // A parent tap reloads the child grid; ParentLabelAdapter moves its own highlight
                // after this callback returns.
                insertShopping(data);
            }
        });
        allAdapter = new ChildLabelAdapter(this);
        allAdapter.setListener(new ChildLabelAdapter.ClickListener() {
            @Override
            public void onClick(LabelListBean data) {
                Intent intent = new Intent(NewCourseListActivity.this, CourseListActivity.class);
                intent.putExtra("selectId", data.getLabelId());
                intent.putExtra("selectTitle", data.getTitle());
                // The extra named provinceId carries the province name chosen in the picker, such
                // as the default first entry, not a numeric id.
                intent.putExtra("provinceId", categoryName);
                startActivity(intent);
            }
        });

        list1.setAdapter(labelAdapter);
        list2.setAdapter(allAdapter);
    }

    private void initData() {
        // Parent labels come from a JSON string stored in the cache under this key. If nothing is
        // stored, Gson returns null for the null string and setData leaves the list empty.
        String listString = ACacheDataUtil.getInstance().getStringData("global_courseLabeList");
        Type type = new TypeToken<List<CourseLabelBean>>() {}.getType();
        List<CourseLabelBean> tempList = new Gson().fromJson(listString, type);
        labelAdapter.setData(tempList);
        // Loading the children of the first label keeps the grid from opening empty, and this
        // matches ParentLabelAdapter highlighting index 0 by default.
        if (tempList != null && tempList.size() > 0) {
            insertShopping(tempList.get(0));
        }
    }

    /**
     * Shows the chosen label's title as the grid header and requests its children with parentId
     * set to the label id. The reply is turned into a string and parsed as a JSON object. Its
     * labelList array is then mapped to LabelListBean items, which replace the grid contents.
     */
    public void insertShopping(CourseLabelBean data) {
        parent_name.setText(data.getTitle());

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("parentId", data.getLabelId());
        NetRequestHelper.request(params, NetFunctionIdUtil.GET_LABEL_INFO, new IRequestListener() {
            @Override
            public void onSuccess(final Object result) {

                // Adapter changes must happen on the UI thread, so the parsing and setData are
                // posted there whatever thread the reply arrives on.
                NewCourseListActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String dataString = result.toString();

                        JsonObject parseResult = new JsonParser().parse(dataString).getAsJsonObject();
                        JsonArray listSting = parseResult.getAsJsonArray("labelList");
                        Type type = new TypeToken<List<LabelListBean>>() {}.getType();
                        List<LabelListBean> tempList = new Gson().fromJson(listSting.toString(), type);
                        allAdapter.setData(tempList);
                    }
                });
            }

            @Override
            public void onFailed(Object reason) {
                // On failure nothing is updated, so the grid keeps the children of the last label
                // that loaded.
                NewCourseListActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        });
    }

    /**
     * 设置省市区弹框
     */
    private void setAddressSelectorPopup(View view) {
        DisplayMetrics dm = this.getResources().getDisplayMetrics();

        // The popup takes 30% of the screen height, rounded; for example, a 1920-pixel-tall
        // display gives 576 pixels.
        int height = Math.round(dm.heightPixels * 0.3f);
        // Passing this activity as the view click listener is what lets getChildView wire up the
        // picker inside the inflated pop_picker_selector_bottom layout.
        CommonPopWindow.newBuilder()
                .setView(R.layout.pop_picker_selector_bottom)
                .setAnimationStyle(R.style.AnimUp)
                .setBackgroundDrawable(new BitmapDrawable())
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, height)
                .setViewOnClickListener(this)
                .setBackgroundDarkEnable(true)
                .setBackgroundAlpha(0.7f)
                .setBackgroundDrawable(new ColorDrawable(999999))
                .build(this)
                .showAsBottom(view);
    }

    /**
     * Fixed list of province names for the picker. The first entry matches the default
     * categoryName and is the one setSelected(0) shows.
     */
    private void initData2() {
        datasBeanList = new ArrayList<>();
        datasBeanList.add(new GetConfigReq.DatasBean("全国"));
        datasBeanList.add(new GetConfigReq.DatasBean("安徽"));
        datasBeanList.add(new GetConfigReq.DatasBean("北京"));
        datasBeanList.add(new GetConfigReq.DatasBean("重庆"));
        datasBeanList.add(new GetConfigReq.DatasBean("福建"));
        datasBeanList.add(new GetConfigReq.DatasBean("甘肃"));

        datasBeanList.add(new GetConfigReq.DatasBean("广东"));
        datasBeanList.add(new GetConfigReq.DatasBean("广西"));
        datasBeanList.add(new GetConfigReq.DatasBean("贵州"));
        datasBeanList.add(new GetConfigReq.DatasBean("海南"));
        datasBeanList.add(new GetConfigReq.DatasBean("河北"));
        datasBeanList.add(new GetConfigReq.DatasBean("河南"));
        datasBeanList.add(new GetConfigReq.DatasBean("黑龙江"));
        datasBeanList.add(new GetConfigReq.DatasBean("湖南"));
        datasBeanList.add(new GetConfigReq.DatasBean("湖北"));
        datasBeanList.add(new GetConfigReq.DatasBean("吉林"));
        datasBeanList.add(new GetConfigReq.DatasBean("江苏"));
        datasBeanList.add(new GetConfigReq.DatasBean("江西"));
        datasBeanList.add(new GetConfigReq.DatasBean("辽宁"));
        datasBeanList.add(new GetConfigReq.DatasBean("内蒙古"));
        datasBeanList.add(new GetConfigReq.DatasBean("宁夏"));
        datasBeanList.add(new GetConfigReq.DatasBean("青海"));
        datasBeanList.add(new GetConfigReq.DatasBean("山西"));
        datasBeanList.add(new GetConfigReq.DatasBean("山东"));
        datasBeanList.add(new GetConfigReq.DatasBean("陕西"));
        datasBeanList.add(new GetConfigReq.DatasBean("上海"));
        datasBeanList.add(new GetConfigReq.DatasBean("上海"));
        datasBeanList.add(new GetConfigReq.DatasBean("四川"));
        datasBeanList.add(new GetConfigReq.DatasBean("天津"));
        datasBeanList.add(new GetConfigReq.DatasBean("新疆"));
        datasBeanList.add(new GetConfigReq.DatasBean("西藏"));
        datasBeanList.add(new GetConfigReq.DatasBean("云南"));

        datasBeanList.add(new GetConfigReq.DatasBean("浙江"));
    }

    @Override
    public void getChildView(final PopupWindow mPopupWindow, View view, int layoutResId) {
        // Only the picker layout opened by setAddressSelectorPopup is handled; any other layout id
        // is left untouched.
        switch (layoutResId) {
            case R.layout.pop_picker_selector_bottom:
                TextView tv_true = view.findViewById(R.id.img_guanbi);
                final PickerScrollView mPickerScrollView = view.findViewById(R.id.address);
                mPickerScrollView.setData(datasBeanList);
                // The wheel opens on the first entry whatever categoryName currently holds.
                mPickerScrollView.setSelected(0);
                // The choice is held in a one-element array because the anonymous listeners can
                // only capture effectively final locals. It starts as the current name, so
                // confirming without scrolling leaves categoryName unchanged.
                final String[] pendingName = {categoryName};
                mPickerScrollView.setOnSelectListener(new PickerScrollView.onSelectListener() {
                    @Override
                    public void onSelect(GetConfigReq.DatasBean pickers) {
                        // Scrolling only updates the pending name; categoryName is not touched
                        // until confirm is tapped.
                        pendingName[0] = pickers.getCategoryName();
                    }
                });
                tv_true.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirm closes the popup and commits the pending name to categoryName
                        // and to the local_name label; closing the popup any other way drops the
                        // pending choice.
                        mPopupWindow.dismiss();
                        categoryName = pendingName[0];
                        local_name.setText(categoryName);
                    }
                });
                break;
        }
    }
}
