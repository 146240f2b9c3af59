/*
 * Side navigation drawer that swaps NavigationView's own content for a custom layout holding two
 * lists of tool entries plus fixed shortcut rows. Every constructor runs init, which clears the
 * children, inflates the layout into this view and wires the shortcuts and both RecyclerViews in
 * setupViews. setData later fills the order list and the tool list. Tapping an entry in either
 * list opens its web URL through MainRouteUtil, while the shortcuts start the join, download and
 * setting screens or show the customer-service dialog.
 */
package com.galtelor.onlinecourse.module_me.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.divider.MaterialDividerItemDecoration;
import com.google.android.material.navigation.NavigationView;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.activity.DownLoadJiangYiActivity;
import com.galtelor.onlinecourse.activity.SettingActivity;
import com.galtelor.onlinecourse.module_me.adapter.MyToolsListAdapter;
import com.galtelor.onlinecourse.module_me.join.JoinIndexActivity;
import com.galtelor.onlinecourse.module_me.model.MyPersonInfoBean;
import com.galtelor.onlinecourse.util.MainRouteUtil;

import java.util.ArrayList;
import java.util.List;

public class CustomNavigationView extends NavigationView {

    /**
     * Replaced as a whole by setData; they start as empty lists so they are not null before data
     * arrives.
     */
    List<MyPersonInfoBean.MyToolBean> orderList = new ArrayList<>();
    List<MyPersonInfoBean.MyToolBean> toolList = new ArrayList<>();
    private MyToolsListAdapter orderListAdapter;
    private MyToolsListAdapter toolListAdapter;

    public CustomNavigationView(Context context) {
        super(context);
        init();
    }

    public CustomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        // Clears the children NavigationView created so only the inflated custom layout remains.
        removeAllViews();
        // With attachToRoot true the layout is added to this view and inflate returns this view
        // itself, so the lookups in setupViews search the whole drawer.
        final View headerLayout = LayoutInflater.from(getContext()).inflate(R.layout.layout_custom_nav, this, true);
        setupViews(headerLayout);
    }

    private void setupViews(View view) {
        RecyclerView orderRecyclerView = view.findViewById(R.id.recycler_view_order);
        RecyclerView toolRecyclerView = view.findViewById(R.id.recycler_view_tool);
        LinearLayout llJoin = view.findViewById(R.id.ll_join);
        LinearLayout llDownLoad = view.findViewById(R.id.ll_download);
        TextView tvCustomer = view.findViewById(R.id.tv_customer);
        TextView tvSetting = view.findViewById(R.id.tv_setting);

        llJoin.setOnClickListener(v -> JoinIndexActivity.start(getContext()));
        llDownLoad.setOnClickListener(v -> DownLoadJiangYiActivity.start(getContext()));
        tvCustomer.setOnClickListener(v -> {
            new CustomerServiceDialog(getContext()).show();
        });
        tvSetting.setOnClickListener(v -> SettingActivity.start(getContext()));

        // One decoration instance is shared by both lists: a 1 dp light divider between rows, with
        // none drawn after the last item.
        MaterialDividerItemDecoration itemDecoration = new MaterialDividerItemDecoration(getContext(), MaterialDividerItemDecoration.VERTICAL);
        itemDecoration.setDividerColor(ContextCompat.getColor(getContext(), R.color.color_F3F3F3));
        itemDecoration.setDividerThickness(getResources().getDimensionPixelSize(R.dimen.dimen_1_dp));
        itemDecoration.setLastItemDecorated(false);

        orderListAdapter = new MyToolsListAdapter(getContext());
        orderListAdapter.setOnItemListener(new MyToolsListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyPersonInfoBean.MyToolBean entity) {
                // getContext() is cast to Activity, so this drawer must be inflated with an
                // Activity context or the tap throws ClassCastException.
                MainRouteUtil.getInstance().enterRoute((Activity) getContext(), entity.getWeburl());
            }
        });

        orderRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        orderRecyclerView.addItemDecoration(itemDecoration);
        orderRecyclerView.setAdapter(orderListAdapter);

        toolListAdapter = new MyToolsListAdapter(getContext());
        toolListAdapter.setOnItemListener(new MyToolsListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyPersonInfoBean.MyToolBean entity) {
                // Same routing as the order list, with the same requirement that the context is an
                // Activity.
                MainRouteUtil.getInstance().enterRoute((Activity) getContext(), entity.getWeburl());
            }
        });

        toolRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        toolRecyclerView.addItemDecoration(itemDecoration);
        toolRecyclerView.setAdapter(toolListAdapter);
    }

    /**
     * Both adapters are created during construction, so this can be called any time after the view
     * exists; each adapter gets the caller's list as passed.
     */
    public void setData(List<MyPersonInfoBean.MyToolBean> orders, List<MyPersonInfoBean.MyToolBean> tools) {
        orderList = orders;
        toolList = tools;

        orderListAdapter.setData(orders);
        toolListAdapter.setData(tools);
    }
}
