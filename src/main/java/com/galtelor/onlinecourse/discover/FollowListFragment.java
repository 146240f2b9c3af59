/*
 * Shows a member's paged follow list from the follow-list request, ten per page, with a progress
 * dialog shown for each request. onCreateView builds the list and loads the first page. Scrolling
 * to the end asks for the next page 500 ms later through a shared main-looper handler. A broadcast
 * with action "PassFollowReList" received while the view exists clears the list and reloads it
 * from page 1. showPagerIndex and isBottom are the paging state shared by these paths. memberId
 * survives recreation through the saved instance state.
 */
package com.galtelor.onlinecourse.discover;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.discover.adapter.FollowListAdapter;
import com.galtelor.onlinecourse.discover.bean.FollowListBean;
import com.galtelor.onlinecourse.home.adapter.onLoadMoreListener;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FollowListFragment extends Fragment {

    private RecyclerView recyclerView;
    /**
     * Number of the last page requested, where 0 means none yet; a refresh resets it to 0.
     */
    int showPagerIndex=0;
    /**
     * Set when a page comes back empty or missing; non-refresh loads then return at once until a
     * refresh clears it.
     */
    boolean isBottom=false;
    private FollowListAdapter adapter;
    private String memberId;
    private Context mContext;
    private TextView noContent;
    /**
     * Static, so one main-looper handler serves every instance; delayed loads and failure handling
     * run on the UI thread through it.
     */
    private static Handler handler;
    /**
     * Registered in onCreateView and unregistered in onDestroyView. It is set to null afterwards,
     * so a later onDestroyView does not unregister it twice.
     */
    private BroadcastReceiver broadcastReceiver;
    /**
     * Context and member id are held as fields; only the member id is carried through the saved
     * instance state.
     */
    public FollowListFragment(Context mContext,String memberId){
        super();
        this.memberId=memberId;
        this.mContext=mContext;
    }
    /**
     * The system recreates the fragment through this constructor; memberId then comes back from
     * the saved instance state in onCreate, and the context is the one it is attached to.
     */
    public FollowListFragment(){
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            memberId = savedInstanceState.getString("memberId");
            mContext = getContext();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("memberId", memberId);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.personal_news_fragment_layout,container,false);
        noContent=v.findViewById(R.id.tv_noContent);
        recyclerView=v.findViewById(R.id.news_recyclerView);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter also gets the empty-state view along with the context.
        adapter=new FollowListAdapter(mContext,noContent);
        recyclerView.setAdapter(adapter);
        // Each load-more callback schedules the next page 500 ms later; if isBottom is set by
        // then, nothing is sent.
        recyclerView.addOnScrollListener(new onLoadMoreListener() {
            @Override
            protected void onLoading(int countItem, int lastItem) {
                getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initData(false);
                    }
                }, 500);
            }
        });
        // Not a refresh. On a newly created fragment, showPagerIndex is 0, so this asks for page 1
        // without clearing the adapter.
        initData(false);
        // Done after the first load, so a broadcast can only replace the list once the list and
        // adapter exist.
        initBroadcastReceiver();
        return v;
    }
    private void initBroadcastReceiver(){
        // Any matching broadcast resets the paging state, clears the adapter and asks for page 1.
        broadcastReceiver=new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                initData(true);
            }
        };
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction("PassFollowReList");
        // Registered on mContext, and onDestroyView unregisters on the same context, so the two
        // calls must keep using the same field.
        mContext.registerReceiver(broadcastReceiver,intentFilter);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (broadcastReceiver!=null){
            mContext.unregisterReceiver(broadcastReceiver);
            broadcastReceiver=null;
        }
    }
    /**
     * Creates the shared handler on first use and returns the same one after that.
     */
    protected final Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }
    /**
     * With isRefresh true, the list and paging state are reset first; in both cases the next page
     * after showPagerIndex is requested unless the end has been reached.
     */
    public void initData(boolean isRefresh){
        if (isRefresh){
            isBottom=false;
            showPagerIndex=0;
            adapter.clearData();
        }
        if (isBottom)return;
        showPagerIndex++;
        Map<String,Object> paramsPage=new HashMap<>();
        LinkedHashMap<String,Object> paramsQuery=new LinkedHashMap<>();
        String functionId= NetFunctionIdUtil.GET_FOLLOW_LIST;
        paramsPage.put("page",showPagerIndex);
        // The page size is sent as the string "10"; the page number and member filter go in the
        // same map, and paramsQuery stays empty.
        paramsPage.put("pageSize","10");
        paramsPage.put("memberIdSearch",memberId);
        // Dialog is dismissed in both the success and the failure path.
        DialogMaker.showProgressDialog(mContext,"获取中...");
        NetRequestHelper.NoticeGet(paramsQuery, paramsPage, functionId, new IRequestListener() {
            @Override
            public void onSuccess(Object response) {
                Activity activity=getActivity();
                // If the fragment has left its activity, the response is ignored.
                if (activity==null)return;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogMaker.dismissProgressDialog();
                        Gson gson=new Gson();
                        JsonObject js=gson.fromJson(response.toString(),JsonObject.class);
                        // The "followList" array is mapped to beans; if the key is absent, Gson
                        // yields null, which is treated like an empty page.
                        JsonElement jse=js.get("followList");
                        List<FollowListBean> list=gson.fromJson(jse,new TypeToken<List<FollowListBean>>(){}.getType());
                        // A non-empty page hides the empty-state text and appends to the adapter;
                        // otherwise paging stops and the empty-state message is set.
                        if (list!=null&&list.size()>0){
                            noContent.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            adapter.addData(list);
                        }else {
                            isBottom=true;
                            noContent.setText("暂无关注");
                        }
                    }
                });
            }

            @Override
            public void onFailed(Object errorMsg) {
                // Runs on the main thread, where the index was raised, so the next load asks for
                // the same page again.
                getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        DialogMaker.dismissProgressDialog();
                        showPagerIndex--;
                    }
                });
            }
        });
    }
}
