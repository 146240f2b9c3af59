/*
 * Shows a paged list of community items and a filter panel whose choices are read from the server
 * and posted back. Scrolling to the end loads the next page of 20 through loadDataList. loadType
 * rebuilds the filter grid, and the selectedMap of checked conditions, from the server's isCheck
 * flags. Taps in the grid edit selectedMap through the adapter listener and checkMap. The submit
 * button turns selectedMap plus the checked province entries into comma-joined id strings via
 * getPostMap, posts them, then reloads both list and filters. Every resume calls loadData, so
 * paging and selections restart from the server state.
 */
package com.galtelor.onlinecourse.discover.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.galtelor.addressbook.lveducation.base.util.StringUtil;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.discover.activity.DiscoverProvinceActivity;
import com.galtelor.onlinecourse.discover.adapter.DiscoverTypeAdapter;
import com.galtelor.onlinecourse.discover.adapter.MainCommunityListAdapter;
import com.galtelor.onlinecourse.discover.adapter.ProvienceAdapter;
import com.galtelor.onlinecourse.discover.bean.CommunityListBean;
import com.galtelor.onlinecourse.discover.bean.ConditionBean;
import com.galtelor.onlinecourse.home.adapter.onLoadMoreListener;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DiscoverAdmitFragment extends BaseDiscoverTabFragment implements View.OnClickListener{
    private RecyclerView recyclerview;
    private RecyclerView sRecyclerview;
    private MainCommunityListAdapter mAdapter;
    private DiscoverTypeAdapter dAdapter;
    private LinearLayout select_type_ll;
    private TextView provience_name;
    /**
     * One main-looper Handler, created on the first getHandler call and shared by all instances of
     * this class because the field is static; here it only delays the load-more requests.
     */
    private static Handler handler;
    protected final Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }
    @Override
    protected int getLayout() {
        return R.layout.tab_fragment_discoveradmit_layout;
    }

    @Override
    public void onClick(View v) {
        // Tapping select_type_ll itself hides it and calls loadType, which clears selectedMap and
        // rebuilds it from the server, so taps that were never submitted are dropped. The
        // select_type button only toggles visibility and does not reload.
        switch (v.getId()){
            case R.id.submit_bottom:
                changeStatus();
                // 确定选择，提交服务器

                break;
            case R.id.provience_name:
                DiscoverProvinceActivity.start(mContext,null);
                break;
            case R.id.select_type_ll:
                select_type_ll.setVisibility(View.GONE);
                loadType();
                break;
            case R.id.select_type:
                select_type_ll.setVisibility(select_type_ll.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);

                break;
        }
    }

    /**
     * Holds the full condition list from the last loadType response. getPostMap reads the province
     * entries (searchType "1") from here, because those never go into selectedMap. In selectedMap,
     * a type "2" entry is keyed by "2-" plus its name, so several can coexist; types "3" and "4"
     * use the bare searchType as key, so each holds a single choice.
     */
    private List<ConditionBean> originalData = new ArrayList<>();
    // 选中的对象
    private Map<String, ConditionBean> selectedMap = new HashMap<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(getLayout(),container,false);
        initView();
        initClick();
        return view;
    }

    @Override
    public void loadData() {
        // Resets paging so the next loadDataList asks for page 1 and replaces the adapter
        // contents, then refetches the filter grid. The isLoading guard still applies, so while a
        // page request is in flight no page 1 request is sent.
        pageIndex = 1;
        allPage = -1;
        loadDataList();
        loadType();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so each return to this screen refetches page 1 and the filter
        // state.
        loadData();
    }

    /**
     * Must run before initClick, which attaches a listener to the select_type_ll field assigned
     * here.
     */
    private void initView() {
        // 选择的类型
        select_type_ll = view.findViewById(R.id.select_type_ll);
        provience_name = view.findViewById(R.id.provience_name);
        recyclerview = view.findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MainCommunityListAdapter(mContext);
        recyclerview.setAdapter(mAdapter);
        // 分类选择
        sRecyclerview = view.findViewById(R.id.select_type_recyclerview);
        dAdapter = new DiscoverTypeAdapter(mContext);
        dAdapter.setListener(new ProvienceAdapter.IProvienceClickListener() {
            @Override
            public void onClick(ConditionBean configBean) {
                // 选择状态，这里把不一样的状态，都处理下
                String searchType = configBean.getSearchType();
                // Type "2" items get a per-name key so several categories can be selected at once;
                // any other type is stored under its bare searchType, so a new tap replaces the
                // earlier choice of that type.
                if ("2".equals(configBean.getSearchType())) {
                    // 1、选中"全部"，则将选中的取消
                   // 2、未选中"全部"，则选中该项，并移除掉"全部"项
                    searchType = configBean.getSearchType() + "-" + configBean.getName();
                    // An already selected type "2" item is removed only while selectedMap holds
                    // more than three entries; otherwise the tap leaves the selection unchanged.
                    if (null != selectedMap.get(searchType)){
                        // 包括取消全部，也是在这里来做处理
                        if (selectedMap.size() > 3) {
                            selectedMap.remove(searchType);
                        }
                    } else {
                        // checkMap runs before the put so conflicting type "2" entries go first.
                        // Example: with {"2-全部","3","4"}, tapping type "2" item "A" removes "2-全部"
                        // and then adds "2-A", giving {"3","4","2-A"}.
                        checkMap(configBean,selectedMap);
                        selectedMap.put(searchType,configBean);
                    }
                } else {
                    selectedMap.put(searchType,configBean);
                }
                dAdapter.refresh();
            }

            // Returns the same map this fragment edits rather than a copy, so the changes made
            // above are what the adapter sees on refresh.
            @Override
            public Map<String, ConditionBean> getSelectKey() {

                return selectedMap;
            }
        });
        // Items whose view type is 0 fill all three columns of a row; every other item takes one
        // column, so those sit three to a row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int itemViewType = dAdapter.getItemViewType(position);
                if (0 == itemViewType) {
                    return 3;
                } else {
                    return 1;
                }
            }
        });
        sRecyclerview.setLayoutManager(gridLayoutManager);
        sRecyclerview.setAdapter(dAdapter);
        // 加载
        recyclerview.addOnScrollListener(new onLoadMoreListener(){
            @Override
            protected void onLoading(int countItem, int lastItem) {
                // The 500 ms delay fires loadDataList later. Repeated triggers are ignored while a
                // request is in flight.
                getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadDataList();
                    }
                },500);
            }
        });

    }

    /**
     * 校验对象选择的内容是否正确
     * @param config
     * @param selectedMap
     */
    private void checkMap(ConditionBean config, Map<String,ConditionBean> selectedMap) {
        boolean conditionSelect = false; // 是否要选中"全部"选项，这时要把其他也取消掉
        // Only a type "2" entry named "全部" counts as choosing all. In that case every type "2"
        // entry is removed; otherwise only an existing "全部" entry is. Entries of types "3" and "4"
        // are never touched.
        if ("2".equals(config.getSearchType()) && "全部".equals(config.getName())) {
            conditionSelect = true;
        }
        // Removal goes through the iterator because removing from selectedMap directly inside this
        // loop would throw ConcurrentModificationException.
        Iterator<Map.Entry<String, ConditionBean>> iterator = selectedMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, ConditionBean> entry = iterator.next();
            ConditionBean value = entry.getValue();
            if ("2".equals(value.getSearchType())) {
                if (conditionSelect) {
                    // 选中的是全部，则直接删除所有其他对象。
                    iterator.remove();
                } else {
                    if ("全部".equals(value.getName())) {
                        iterator.remove();
                    }
                }
            }
        }
    }

    private void initClick() {
        view.findViewById(R.id.submit_bottom).setOnClickListener(this);
        view.findViewById(R.id.select_type).setOnClickListener(this);
        view.findViewById(R.id.provience_name).setOnClickListener(this);
        select_type_ll.setOnClickListener(this);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 是否对用户可见，如果不是当前tab时一定要将选择分类的布局隐藏掉
        if (!isVisibleToUser){
            // select_type_ll is null until onCreateView has run, and this hint can arrive before
            // that.
            if (null != select_type_ll){
                select_type_ll.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 列表查询
     */
    protected int pageIndex = 1;
    private int allPage = -1;
    private boolean isLoading = false;
    private void loadDataList() {
        // allPage stays -1 until a page comes back empty; it is then set to that page number and
        // pageIndex moves one past it. Example: page 3 is empty, so allPage becomes 3 and
        // pageIndex 4; since 4 > 3, this returns early until loadData resets both.
        if (isLoading || (allPage > 0 && pageIndex > allPage)) {
            return;
        }
        isLoading = true;
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        Map<String,Object> bodyMap = new HashMap<>();
        // The page number and a fixed size of 20 travel in bodyMap; map stays empty.
        bodyMap.put("page",pageIndex);
        bodyMap.put("pageSize",20);
        NetRequestHelper.NoticeGet(map,bodyMap, NetFunctionIdUtil.CONDITION_PAPER_LIST, new IRequestListener() {
            @Override
            public void onSuccess(Object response) {
                Gson gson = new Gson();
                JsonObject jsonObject = gson.fromJson(response.toString(),JsonObject.class);
                // A missing or null communityList yields null, which is replaced by an empty list
                // so the size check below treats it as the last page.
                List<CommunityListBean> att =  gson.fromJson(jsonObject.get("communityList"),new TypeToken<List<CommunityListBean>>(){}.getType());
                if (att == null) {
                    att = new ArrayList<>();
                }
                // Page 1 replaces the adapter data; later pages are appended.
                if (pageIndex == 1) {
                    setCommunityListData(att);
                } else {
                    addCommunityListData(att);
                }
                if (att.size() == 0 ) {
                    allPage = pageIndex;
                }
                // pageIndex advances even after an empty page, which is what makes the guard at
                // the top stop further requests.
                pageIndex++;
                isLoading = false;
            }

            @Override
            public void onFailed(Object response) {

                System.out.println(123123);
                // pageIndex is not advanced on failure, so the next scroll trigger retries the
                // same page.
                isLoading = false;
            }
        });
    }


    /**
     * 类型加载
     *
     */
    private void loadType() {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        // 请求加载数据
        NetRequestHelper.NoticeGet(map, NetFunctionIdUtil.CONDITION_LIST, new IRequestListener() {
            @Override
            public void onSuccess(Object response) {
                Gson gson = new Gson();
                JsonObject jsonObject = gson.fromJson(response.toString(),JsonObject.class);
                // Replaces originalData, which getPostMap later reads for provinces.
                originalData = gson.fromJson(jsonObject.get("searchList"),new TypeToken<List<ConditionBean>>(){}.getType());
                // 检查哪些是默认选中的
                selectedMap.clear();
                List<ConditionBean> lbs = new ArrayList<>(); // 类型版本
                List<ConditionBean> zt = new ArrayList<>(); // 状态版本
                List<ConditionBean> rs = new ArrayList<>(); // 人数版本
                List<ConditionBean> pr = new ArrayList<>();
                StringBuilder sb = new StringBuilder();
                // Sorts beans into the three grid sections by searchType. It also rebuilds
                // selectedMap from entries flagged isCheck "true", using the same keys as the tap
                // handler. Checked type "1" entries are not put in the map; their names are joined
                // for the province label instead.
                for (ConditionBean bean : originalData){
                    if ("2".equals(bean.getSearchType())){
                        lbs.add(bean);
                    }else if ("3".equals(bean.getSearchType())){
                        zt.add(bean);
                    }else if ("4".equals(bean.getSearchType())){
                        rs.add(bean);
                    }
                    if ("true".equals(bean.getIsCheck())){
                        String searchType = bean.getSearchType();
                        if ("2".equals(bean.getSearchType())) {
                            searchType = bean.getSearchType() + "-" + bean.getName();
                        }
                        if ("1".equals(bean.getSearchType())) {
                            sb.append(bean.getName()).append(",");
                        } else {
                            selectedMap.put(searchType, bean);
                        }

                    }
                }

                // Grid order is a heading bean followed by the type "2" items, then the same for
                // types "3" and "4"; type "1" entries never appear in the grid.
                List<ConditionBean> sp = new ArrayList<>();
                sp.add(new ConditionBean(true,"考试类型"));
                sp.addAll(lbs);
                sp.add(new ConditionBean(true,"报名状态"));
                sp.addAll(zt);
                sp.add(new ConditionBean(true,"招聘人数"));
                sp.addAll(rs);


                // 已选省份名称
                String s = sb.toString();
                // Drops the trailing comma, so names "A" and "B" build "A,B," and are shown as
                // "A,B". No checked province gives an empty string, which setCommunityTypeData
                // replaces with a prompt.
                setCommunityTypeData(sp, s.length() > 0 ? s.substring(0, s.length() - 1) : "");
                lbs.clear();
                zt.clear();
                rs.clear();
                pr.clear();
            }

            @Override
            public void onFailed(Object response) {

            }
        });
    }

    /**
     * Provinces come from the isCheck flags of originalData as last loaded, so grid taps never
     * change them. Types "2", "3" and "4" come from selectedMap. Because that is a HashMap, the
     * ids of several type "2" items follow its iteration order, not tap order.
     */
    private LinkedHashMap<String, Object> getPostMap() {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        // 选择了什么类型，都要选上，2的话，要一一标注上
        StringBuilder sbProvince = new StringBuilder();
        StringBuilder sbType = new StringBuilder();
        StringBuilder sbStatus = new StringBuilder();
        StringBuilder sbNum = new StringBuilder();
        for (ConditionBean bean : originalData){
            if ("true".equals(bean.getIsCheck())){
                switch (bean.getSearchType()){
                    case "1":
                        sbProvince.append(bean.getSearchId()).append(",");
                        break;
                }
            }
        }

        Iterator<String> iterator = selectedMap.keySet().iterator();
        while (iterator.hasNext()) {
            String k = iterator.next();
            ConditionBean bean = selectedMap.get(k);
            switch (bean.getSearchType()){
                case "2":
                    sbType.append(bean.getSearchId()).append(",");
                    break;
                case "3":
                    sbStatus.append(bean.getSearchId()).append(",");
                    break;
                case "4":
                    sbNum.append(bean.getSearchId()).append(",");
                    break;
            }
        }

        // 去掉末尾多出的","
        map.put("province",sbProvince.length() > 0 ? sbProvince.substring(0, sbProvince.length() - 1) : "");
        // Example: type "2" ids 5 and 7 build "5,7," and are sent as catelog "5,7". An empty
        // builder sends an empty string rather than leaving the key out.
        map.put("catelog",sbType.length() > 0 ? sbType.substring(0, sbType.length() - 1) : "");
        map.put("recruitStatus",sbStatus.length() > 0 ? sbStatus.substring(0, sbStatus.length() - 1) : "");
        map.put("recruitCountType",sbNum.length() > 0 ? sbNum.substring(0, sbNum.length() - 1) : "");
        return map;
    }

    /**
     * 提交修改内容
     */
    private void changeStatus() {
        // Both outcomes reload the list and filters from the server and hide the panel, differing
        // only in the toast. After a failure, that reload replaces the unsent choices with the
        // server's.
        LinkedHashMap<String, Object> map = getPostMap();
        // 提交修改
        NetRequestHelper.NoticePost(map, NetFunctionIdUtil.CONDITION_CHANGE, new IRequestListener() {
            @Override
            public void onSuccess(Object response) {
                loadData();
                ((Activity)mContext).runOnUiThread(()->{
                    // Hiding the panel is posted to the UI thread through the Activity, so
                    // mContext must be an Activity here and in the list setters below.
                    select_type_ll.setVisibility(View.GONE);
                });
                showToast("修改成功");
            }

            @Override
            public void onFailed(Object response) {
                loadData();
                ((Activity)mContext).runOnUiThread(()->{
                    select_type_ll.setVisibility(View.GONE);
                });
                showToast("修改失败");
            }
        });
    }


    /**
     * 追加列表数据
     *  @param bannerTopLists
     */
    private void addCommunityListData(List<CommunityListBean> bannerTopLists) {
        ((Activity) mContext).runOnUiThread(() -> {
            // Appends on the UI thread; an empty page is still passed to the adapter.
            mAdapter.addData(bannerTopLists);
        });
    }

    /**
     * 设置列表数据
     *
     * @param bannerTopLists
     */
    private void setCommunityListData(List<CommunityListBean> bannerTopLists) {
        ((Activity) mContext).runOnUiThread(() -> {
            // Replaces the whole adapter contents with page 1.
            mAdapter.setData(bannerTopLists);
        });
    }

    /**
     * 加载类型数据
     *
     * @param bannerTopLists
     */
    private void setCommunityTypeData(List<ConditionBean> bannerTopLists,String province) {
        ((Activity) mContext).runOnUiThread(() -> {
            // An empty province string shows the "添加报考省份" prompt instead of the joined names.
            if (!StringUtil.isEmpty(province)){
                provience_name.setText(province);
            } else {
                provience_name.setText("添加报考省份");
            }
            dAdapter.setData(bannerTopLists);
        });
    }


    @Override
    public void onPause() {
        super.onPause();
        // Closes the panel whenever the fragment pauses; onResume then reloads the filter types as
        // well.
        select_type_ll.setVisibility(View.GONE);
    }
}
