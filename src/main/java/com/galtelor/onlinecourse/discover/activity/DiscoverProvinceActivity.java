/*
 * Lets the member choose provinces from the condition list and saves them as their search
 * conditions. load fetches every condition once, keeps them in conditions and seeds selected from
 * the names passed in the intent or, when none were passed, from the entries the server marks as
 * checked. One click listener, shared by the grid of all provinces and the horizontal strip of
 * chosen ones, toggles a province in selected and calls refresh, which refills both adapters. save
 * sends the chosen province ids, plus the ids of the other condition types that the server already
 * reported as checked.
 */
package com.galtelor.onlinecourse.discover.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.discover.adapter.ProvienceAdapter;
import com.galtelor.onlinecourse.discover.adapter.ProvienceSelectedAdapter;
import com.galtelor.onlinecourse.discover.bean.ConditionBean;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 招考省份选择: all provinces (condition type "1") with the chosen ones on top; saving sends the
 * chosen province ids together with the other conditions the member already has.
 */
public class DiscoverProvinceActivity extends BaseActivity {
    /**
     * Every condition of every type from the last load; only type "1" entries are shown in the
     * lists, and the rest feed save.
     */
    private final List<ConditionBean> conditions = new ArrayList<>();
    /** Chosen provinces by name, in the order they were chosen. */
    private final LinkedHashMap<String, ConditionBean> selected = new LinkedHashMap<>();
    private ProvienceAdapter allAdapter;
    private ProvienceSelectedAdapter selectedAdapter;
    /**
     * The raw "selected" extra; when it is not empty, load uses it instead of the server's checked
     * flags.
     */
    private String preselected;

    /**
     * @param selected comma-separated province names to start with, or null for the saved ones
     */
    public static void start(Context context, String selected) {
        Intent intent = new Intent(context, DiscoverProvinceActivity.class);
        intent.putExtra("selected", selected);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discover_province);
        preselected = getIntent().getStringExtra("selected");
        ProvienceAdapter.IProvienceClickListener listener = new ProvienceAdapter.IProvienceClickListener() {
            @Override
            public void onClick(ConditionBean bean) {
                // remove returns null when the name was absent, so this one call toggles: a chosen
                // province is dropped, and any other is added at the end. Because the strip uses
                // the same listener, tapping a province there also unchooses it.
                if (selected.remove(bean.getName()) == null) {
                    selected.put(bean.getName(), bean);
                }
                refresh();
            }

            @Override
            public Map<String, ConditionBean> getSelectKey() {
                // Returns the live map rather than a copy, so the adapters always see the current
                // choice when they are refreshed.
                return selected;
            }
        };
        allAdapter = new ProvienceAdapter(this);
        allAdapter.setListener(listener);
        RecyclerView all = findViewById(R.id.rv_all_province);
        // Four provinces per row.
        all.setLayoutManager(new GridLayoutManager(this, 4));
        all.setAdapter(allAdapter);
        selectedAdapter = new ProvienceSelectedAdapter(this);
        selectedAdapter.setListener(listener);
        RecyclerView chosen = findViewById(R.id.rv_selected_province);
        chosen.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        chosen.setAdapter(selectedAdapter);
        findViewById(R.id.back_ll).setOnClickListener(v -> finish());
        findViewById(R.id.tv_save).setOnClickListener(v -> save());
        load();
    }

    private void load() {
        NetRequestHelper.NoticeGet(new LinkedHashMap<>(), NetFunctionIdUtil.CONDITION_LIST, new IRequestListener() {
            @Override
            public void onSuccess(Object response) {
                Gson gson = new Gson();
                JsonObject json = gson.fromJson(response.toString(), JsonObject.class);
                List<ConditionBean> list = gson.fromJson(json.get("searchList"), new TypeToken<List<ConditionBean>>() {
                }.getType());
                runOnUiThread(() -> {
                    conditions.clear();
                    // Clearing both lists means any choice made before the response arrived is
                    // replaced by the loaded one.
                    selected.clear();
                    // For example, "北京,上海" yields two names. A province matches only by its exact
                    // name, so spaces around the commas would stop a match.
                    List<String> names = TextUtils.isEmpty(preselected) ? null : Arrays.asList(preselected.split(","));
                    if (list != null) {
                        conditions.addAll(list);
                        for (ConditionBean bean : list) {
                            // When names are given, the server's isCheck is ignored for provinces;
                            // when they are not, only entries whose isCheck is the string "true"
                            // start out chosen.
                            boolean chosen = names == null ? "true".equals(bean.getIsCheck()) : names.contains(bean.getName());
                            if ("1".equals(bean.getSearchType()) && chosen) {
                                selected.put(bean.getName(), bean);
                            }
                        }
                    }
                    refresh();
                });
            }

            @Override
            public void onFailed(Object response) {
                showToast(String.valueOf(response));
            }
        });
    }

    private void refresh() {
        List<ConditionBean> provinces = new ArrayList<>();
        for (ConditionBean bean : conditions) {
            if ("1".equals(bean.getSearchType())) {
                provinces.add(bean);
            }
        }
        allAdapter.setData(provinces);
        selectedAdapter.setData(new ArrayList<>(selected.values()));
    }

    /** 保存: the chosen provinces plus the exam types, statuses and headcounts already chosen. */
    private void save() {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        List<String> province = new ArrayList<>();
        for (ConditionBean bean : selected.values()) {
            province.add(bean.getSearchId());
        }
        // Ids are joined in the order the provinces were chosen; for example, ids 11 and then 31
        // give "11,31". With nothing chosen, the value is an empty string.
        map.put("province", TextUtils.join(",", province));
        // These three come from the isCheck flags of the last load, because this screen never
        // changes them, so saving leaves the member's other conditions as they were.
        map.put("catelog", checkedIds("2"));
        map.put("recruitStatus", checkedIds("3"));
        map.put("recruitCountType", checkedIds("4"));
        NetRequestHelper.NoticePost(map, NetFunctionIdUtil.CONDITION_CHANGE, new IRequestListener() {
            @Override
            public void onSuccess(Object response) {
                showToast("修改成功");
                // The screen closes only on success; on failure it stays open with the choice
                // intact.
                runOnUiThread(() -> finish());
            }

            @Override
            public void onFailed(Object response) {
                showToast("修改失败");
            }
        });
    }

    /**
     * Joins with commas the searchId of every condition of the given type whose isCheck is "true",
     * and returns an empty string when none match.
     */
    private String checkedIds(String searchType) {
        List<String> ids = new ArrayList<>();
        for (ConditionBean bean : conditions) {
            if (searchType.equals(bean.getSearchType()) && "true".equals(bean.getIsCheck())) {
                ids.add(bean.getSearchId());
            }
        }
        return TextUtils.join(",", ids);
    }
}
