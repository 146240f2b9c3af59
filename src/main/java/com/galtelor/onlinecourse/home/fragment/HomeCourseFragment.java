/*
 * Shows one label's courses as a sortable, province-filtered list that loads in pages inside a
 * pull-to-refresh scroll view. The labels, province flag, province list and special type are held
 * in fields and written to the saved instance state, the list as a Gson JSON string. initData asks
 * for page one with the current filters and replaces the adapter's rows. Each bottom-scroll raises
 * pageNo, and getMoreData appends that page until an empty page sets isBottom. The sort buttons,
 * the province dialog and pull-to-refresh all end in initData, so any change of filter starts
 * again from page one.
 */
package com.galtelor.onlinecourse.home.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.course.fragment.BaseFragment;
import com.galtelor.onlinecourse.home.adapter.HomeCourseAdapter;
import com.galtelor.onlinecourse.home.adapter.HomeProvinceV2Adapter;
import com.galtelor.onlinecourse.home.model.HomeCourseBean;
import com.galtelor.onlinecourse.home.model.HomeProvinceEntity;
import com.galtelor.onlinecourse.home.util.GridSpaceItemDecoration;
import com.galtelor.onlinecourse.material.MaterialGuideActivity;
import com.galtelor.onlinecourse.module_course.CombCourseDetailActivity;
import com.galtelor.onlinecourse.module_course.MultipleCourseGuideActivity;
import com.galtelor.onlinecourse.module_course.NewCourseGuideActivity;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;
import com.galtelor.onlinecourse.request_bean.GetHomePageCourseInfoReq;
import com.galtelor.onlinecourse.result.HomePageCourseInfoBean;
import com.galtelor.onlinecourse.util.MainRouteUtil;
import com.galtelor.onlinecourse.view.ScrollViewExt;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class HomeCourseFragment extends BaseFragment {

    private MaxRecyclerView recyclerView;
    private TextView button_province;
    private HomeCourseAdapter adapter;
    private RelativeLayout no_data;
    private String parentLabelId = "";
    private String labelType = "";
    private String sonLabelId = "";
    private TextView button_count;
    private TextView button_price;
    /**
     * Set when a page comes back empty. While it is true, reaching the bottom of the scroll view
     * requests no more pages. initData clears it.
     */
    private boolean isBottom = false;
    /**
     * Read when the view is built and sent with every request, so it has to be set through
     * setSpecialType before onCreateView.
     */
    boolean isSpecialType = false;
    private ScrollViewExt scrollViewExt;
    /**
     * Sort code sent with every request. It starts at "1", and only changeSortType changes it,
     * always to one of "1" to "4".
     */
    private String sortType = "1";
    /**
     * Chooses the next price order: true gives "3" and false gives "4". It flips on each price
     * click.
     */
    private boolean priceDown = true;
    /**
     * Toggle for the count button. false gives "2" on the next click and true gives "1". Because
     * it starts false, the first click gives "2" and the second gives "1".
     */
    private boolean isCount = false;
    /**
     * Set by the click listeners just before changeSortType reads it, so it records which button
     * was pressed last.
     */
    private boolean isPrice = false;
    /**
     * Province filter sent with every request. It stays empty until a province is picked in the
     * dialog.
     */
    private String province = "";
    /**
     * Page index that starts at 1. initData resets it, the bottom-scroll callback raises it before
     * getMoreData, and a failed getMoreData lowers it again so the next scroll asks for the same
     * page.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private SmartRefreshLayout smartRefreshLayout;
    private boolean hasProvince;
    private List<HomeProvinceEntity> provinceList = new ArrayList<>();

    public HomeCourseFragment() {
    }

    /**
     * provinceList is kept as passed; a null list is tolerated because the province click checks
     * for null before opening the dialog. What the constructor is given is carried through the
     * saved instance state, so a page recreated through the empty constructor gets it back.
     */
    public HomeCourseFragment(String parentLabelId, String sonLabelId, String labelType, boolean hasProvince, List<HomeProvinceEntity> provinceList) {
        this.parentLabelId = parentLabelId;
        this.sonLabelId = sonLabelId;
        this.labelType = labelType;
        this.hasProvince = hasProvince;
        this.provinceList = provinceList;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on recreation. The keys must match the ones onSaveInstanceState writes.
        if (savedInstanceState != null) {
            parentLabelId = savedInstanceState.getString("parentLabelId");
            sonLabelId = savedInstanceState.getString("sonLabelId");
            labelType = savedInstanceState.getString("labelType");
            hasProvince = savedInstanceState.getBoolean("hasProvince");
            // Gson writes a null list as "null" and reads that back as null, which the province
            // click handler accepts.
            provinceList = new Gson().fromJson(savedInstanceState.getString("provinceList"), new TypeToken<List<HomeProvinceEntity>>() {}.getType());
            isSpecialType = savedInstanceState.getBoolean("isSpecialType");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("parentLabelId", parentLabelId);
        outState.putString("sonLabelId", sonLabelId);
        outState.putString("labelType", labelType);
        outState.putBoolean("hasProvince", hasProvince);
        outState.putString("provinceList", new Gson().toJson(provinceList));
        outState.putBoolean("isSpecialType", isSpecialType);
    }

    public boolean isSpecialType() {
        return isSpecialType;
    }

    public void setSpecialType(boolean specialType) {
        this.isSpecialType = specialType;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Stored in the inherited view field, where initView looks up its views.
        view = inflater.inflate(getLayout(), container, false);

        // initView must come first. It looks up the buttons that initClick attaches listeners to,
        // and it creates the adapter and the empty view that initData's response fills.
        initView();
        initData();
        initClick();

        return view;
    }

    private void initClick() {
        button_province.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty province list makes the province button do nothing.
                if (provinceList == null || provinceList.size() <= 0) {
                    return;
                }
                showProvinceDialog();
            }
        });

        button_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before changeSortType, which branches on it.
                isPrice = false;
                changeSortType();
            }
        });

        button_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPrice = true;
                changeSortType();
            }
        });

    }

    private void initView() {
        no_data = view.findViewById(R.id.no_data);
        button_count = view.findViewById(R.id.count);
        button_price = view.findViewById(R.id.price);

        smartRefreshLayout = view.findViewById(R.id.smartRefreshLayout);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reloads page one with the current filters. finishRefresh is called right after
                // the request is sent, so the header closes without waiting for the reply.
                initData();
                refreshLayout.finishRefresh();
            }
        });
        // Further pages are loaded by the scroll view's bottom callback, not by the refresh
        // layout's load-more.
        smartRefreshLayout.setEnableLoadMore(false);

        scrollViewExt = view.findViewById(R.id.scrollerView);
        scrollViewExt.setScrollViewListener(new ScrollViewExt.IScrollChangedListener() {
            @Override
            public void onScrolledToTop() {

            }

            @Override
            public void onScrolledToBottom() {
                if (isBottom) return;
                // Raised before the request is made, so getMoreData sends the next page number.
                pageNo++;
                getMoreData();
            }
        });

        button_province = view.findViewById(R.id.province);

        // hasProvince alone decides whether the province filter is shown.
        button_province.setVisibility(hasProvince ? View.VISIBLE : View.GONE);

        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        adapter = new HomeCourseAdapter(mContext);
        // The adapter receives the flag once, here at view creation.
        adapter.setSpecialType(isSpecialType);
        recyclerView.setAdapter(adapter);
        adapter.setClickListener(bean -> {
            String courseType = bean.getCourseType();
            String courseId = bean.getCourseId();

            // Routing depends only on the courseType string. A type not matched here falls back to
            // the bean's linkTo route, and a tap on it does nothing when linkTo is null or empty.
            if ("16".equals(courseType)) {
                MaterialGuideActivity.start(mContext, courseId, false);
            } else if ("12".equals(courseType) || "13".equals(courseType)) {
                NewCourseGuideActivity.start(mContext, courseId, courseType);
            } else if ("20".equals(courseType)) {
                MultipleCourseGuideActivity.start(mContext, courseId, courseType);
            } else if ("40".equals(courseType)) {
                CombCourseDetailActivity.start(mContext, courseId, courseType);
            } else {
                if (bean.getLinkTo() != null && !bean.getLinkTo().isEmpty()) {
                    MainRouteUtil.getInstance().enterRoute(getActivity(), bean.getLinkTo());
                }
            }
        });
    }

    /**
     * Moves the sort state on for the button that was pressed, restyles both buttons to match,
     * then reloads page one. The work is posted through runOnUiThread on mContext cast to
     * Activity, so mContext must be an Activity.
     */
    private void changeSortType() {
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The two buttons keep separate toggles. Price clicks go "3", "4", "3". Count
                // clicks go "2", "1", "2". Switching from one button to the other picks up that
                // button's own toggle where it was left.
                if (isPrice) {
                    if (priceDown) {
                        sortType = "3";
                    } else {
                        sortType = "4";
                    }
                    priceDown = !priceDown;
                } else {
                    if (isCount) {
                        sortType = "1";
                    } else {
                        sortType = "2";
                    }
                    isCount = !isCount;
                }

                // setCompoundDrawables draws with the bounds exactly as set, so each drawable
                // needs setBounds first. The exchange icons use their minimum size, and the three
                // triangles are fixed at 6dp square.
                Drawable drawable = getResources().getDrawable(R.drawable.icon_checked_exchange);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

                Drawable drawable2 = getResources().getDrawable(R.drawable.icon_common_exchange);
                drawable2.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

                Drawable drawable3 = getResources().getDrawable(R.drawable.triangle_bottom_checked);
                drawable3.setBounds(0, 0, dp2Pix(mContext, 6), dp2Pix(mContext, 6));
                Drawable drawable4 = getResources().getDrawable(R.drawable.triangle_top_checked);
                drawable4.setBounds(0, 0, dp2Pix(mContext, 6), dp2Pix(mContext, 6));
                Drawable drawable5 = getResources().getDrawable(R.drawable.triangle_bottom_common);
                drawable5.setBounds(0, 0, dp2Pix(mContext, 6), dp2Pix(mContext, 6));

                // The count codes "1" and "2" highlight the count button and change its label. The
                // price codes highlight the price button: "3" shows the top-triangle drawable and
                // "4" the bottom-triangle one.
                switch (sortType) {
                    case "1"://默认排序
                        button_price.setCompoundDrawables(null, null, drawable5, null);
                        button_count.setCompoundDrawables(null, null, drawable, null);
                        button_count.setText("综合");
                        button_count.setTextColor(Color.parseColor("#226CFF"));
                        button_price.setTextColor(Color.parseColor("#666666"));

                        break;
                    case "2"://销量排序

                        button_price.setCompoundDrawables(null, null, drawable5, null);
                        button_count.setCompoundDrawables(null, null, drawable, null);
                        button_count.setText("销量");
                        button_count.setTextColor(Color.parseColor("#226CFF"));
                        button_price.setTextColor(Color.parseColor("#666666"));
                        break;
                    case "3"://价格倒序
                        button_count.setCompoundDrawables(null, null, drawable2, null);

                        button_price.setCompoundDrawables(null, null, drawable4, null);
                        button_price.setTextColor(Color.parseColor("#226CFF"));
                        button_count.setTextColor(Color.parseColor("#666666"));

                        break;
                    case "4"://价格正序
                        button_count.setCompoundDrawables(null, null, drawable2, null);
                        button_count.setTextColor(Color.parseColor("#666666"));

                        button_price.setCompoundDrawables(null, null, drawable3, null);
                        button_price.setTextColor(Color.parseColor("#226CFF"));

                        break;
                }

                // Every sort change reloads from page one with the new sortType.
                initData();
            }
        });
    }

    /**
     * 获取类别首页列表数据
     */
    private void initData() {
        // Both onNext and onError dismiss this dialog. A new callback path has to dismiss it too,
        // or the dialog stays on screen.
        DialogMaker.showProgressDialog(mContext, "加载中");
        // Resetting these here lets paging start over after any filter or sort change.
        pageNo = 1;
        isBottom = false;

        GetHomePageCourseInfoReq request = new GetHomePageCourseInfoReq();
        request.setParentLabelId(parentLabelId);
        request.setSonLabelId(sonLabelId);
        request.setLabelType(labelType);
        request.setProvince(province);
        request.setSortType(sortType);
        // Paging values are sent as strings, e.g. pageNo 1 and pageSize 10 become "1" and "10".
        request.setPageNo(pageNo + "");
        request.setPageSize(pageSize + "");
        request.setSpecialType(isSpecialType ? "1" : "");
        // The request runs on a new thread and the result arrives on the main thread, so the
        // callbacks can touch views.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onGetHomePageCourseInfo(request).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult<HomePageCourseInfoBean>>() {
            @Override
            public void onSubscribe(Subscription s) {
                // A Reactive Streams publisher sends nothing to onNext until request is called, so
                // this asks for the one result.
                s.request(1);
            }

            @Override
            public void onNext(BaseHttpResult<HomePageCourseInfoBean> result) {
                DialogMaker.dismissProgressDialog();
                if (result.isSuccess()) {
                    List<HomeCourseBean> data = result.getData().getCourseInfoByLabelId();
                    if (data != null && data.size() > 0) {
                        no_data.setVisibility(View.GONE);
                        // Page one replaces every row already in the adapter.
                        adapter.setData(data);
                    } else {
                        // When page one is missing or empty, the no-data view is shown, the old
                        // rows are cleared and paging is blocked.
                        no_data.setVisibility(View.VISIBLE);
                        adapter.setData(new ArrayList<>());
                        isBottom = true;
                    }
                } else {
                    // On an unsuccessful result the list keeps its previous rows, and only the
                    // server message is shown.
                    Toast.makeText(mContext, result.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable t) {
                DialogMaker.dismissProgressDialog();
                Toast.makeText(mContext, t.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Gets page pageNo, which the scroll callback has already raised, with the same filters as
     * initData and appends it to the list. It shows no progress dialog of its own.
     */
    private void getMoreData() {

        GetHomePageCourseInfoReq request = new GetHomePageCourseInfoReq();
        request.setParentLabelId(parentLabelId);
        request.setSonLabelId(sonLabelId);
        request.setLabelType(labelType);
        request.setProvince(province);
        request.setSortType(sortType);
        request.setPageNo(pageNo + "");
        request.setPageSize(pageSize + "");
        // specialType matches the first page: "1" for the special type, empty otherwise.
        request.setSpecialType(isSpecialType ? "1" : "");
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onGetHomePageCourseInfo(request).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult<HomePageCourseInfoBean>>() {
            @Override
            public void onSubscribe(Subscription s) {
                s.request(1);
            }

            @Override
            public void onNext(BaseHttpResult<HomePageCourseInfoBean> result) {
                DialogMaker.dismissProgressDialog();
                if (result.isSuccess()) {
                    List<HomeCourseBean> data = result.getData().getCourseInfoByLabelId();
                    if (data != null && data.size() > 0) {
                        // Appends to the rows already shown rather than replacing them.
                        adapter.addData(data);
                    } else {
                        // An empty or missing page ends paging until the next initData.
                        isBottom = true;
                    }
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable t) {
                // Undoes the increment so the next bottom-scroll asks for the same page again. The
                // error is not shown.
                pageNo--;
            }
        });
    }

    /**
     * Builds a full-width, centred dialog with a four-column province grid. Picking a province
     * sets the filter, highlights the province button, reloads page one and closes the dialog.
     * Each call builds a new dialog and adapter.
     */
    private void showProvinceDialog() {

        Dialog watchDialog = new Dialog(mContext);
        // For the rest of this method, view means the dialog's layout, which hides the fragment's
        // view field.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_province_check, null);
        watchDialog.setContentView(view);//引入布局
        Window window = watchDialog.getWindow();
        window.setGravity(Gravity.CENTER);//对话框显示的位置
        window.getDecorView().setPadding(0, 0, 0, 0);//设置除去对话框长宽之外的距离；

        WindowManager.LayoutParams lp = window.getAttributes();//获取对话框当前的参数
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        watchDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        RecyclerView provinceRecyclerView = view.findViewById(R.id.recyclerView);

        provinceRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        // Four columns with 15dp gaps in both directions, converted to pixels.
        provinceRecyclerView.addItemDecoration(new GridSpaceItemDecoration(4, dp2Pix(mContext, 15), dp2Pix(mContext, 15)));
        HomeProvinceV2Adapter adapter = new HomeProvinceV2Adapter(mContext);
        provinceRecyclerView.setAdapter(adapter);
        adapter.setData(provinceList);
        adapter.setClickListener(new HomeProvinceV2Adapter.ClickListener() {
            @Override
            public void Click(HomeProvinceEntity provinceEntity) {
                // province must be set before initData so the reload sends the chosen name.
                province = provinceEntity.getProvinceName();
                button_province.setText(province);
                button_province.setTextColor(Color.parseColor("#226CFF"));
                Drawable drawable = getResources().getDrawable(R.drawable.triangle_bottom_checked);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                button_province.setCompoundDrawables(null, null, drawable, null);

                initData();
                watchDialog.dismiss();
            }
        });
        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                watchDialog.dismiss();

            }
        });
        watchDialog.show();
    }

    /**
     * Turns dp into whole pixels, rounding by adding 0.5 before truncating. For example, 6dp at
     * density 3.0 gives 18.5, truncated to 18, and at density 2.75 gives 16.5 + 0.5 = 17. If the
     * density cannot be read, the dp value is returned unscaled.
     */
    private int dp2Pix(Context context, float dp) {
        float density;
        try {
            density = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            return (int) (dp);
        }
        return (int) (dp * density + 0.5f);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_new_home_course;
    }
}
