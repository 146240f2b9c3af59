/*
 * Shows a member's published articles in pages of ten, fetched from the article-list request, with
 * a progress dialog shown for each request. onCreateView builds the list and loads the first page
 * with a refresh. Scrolling to the end asks for the next page 500 ms later through a shared
 * main-looper handler. showPagerIndex and isBottom hold the paging state across scroll loads,
 * refreshes and request callbacks. memberId is restored from the saved instance state after
 * recreation.
 */
package com.galtelor.onlinecourse.discover;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.discover.adapter.PersonalNewsAdapter;
import com.galtelor.onlinecourse.discover.bean.ArticleListBean;
import com.galtelor.onlinecourse.home.adapter.onLoadMoreListener;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PersonalNewsFragment extends Fragment {
    private RecyclerView newsRecyclerView;
    private PersonalNewsAdapter newsAdapter;
    private Context mContext;
    private String memberId;
    /**
     * The list shown is held by the adapter, which receives each page through addData.
     */
    private List<ArticleListBean> dataList=new ArrayList<>();
    /**
     * Number of the last page requested, where 0 means none yet; a refresh sets it back to 0.
     */
    int showPagerIndex=0;
    /**
     * Set when a page comes back empty or missing; non-refresh loads then return before requesting
     * until a refresh clears it.
     */
    boolean isBottom=false;
    /**
     * Static, so one main-looper handler is shared by every instance; delayed loads and failure
     * handling run on the UI thread.
     */
    private static Handler handler;
    private TextView noContent;
    private View view;
    /**
     * Context and member id are held as fields; only the member id goes into the saved instance
     * state.
     */
    public PersonalNewsFragment(Context mContext,String memberId){
        super();
        this.memberId=memberId;
        this.mContext=mContext;
    }
    /**
     * The system recreates the fragment through this constructor; memberId then comes back from
     * the saved instance state in onCreate, and the context is the one it is attached to.
     */
    public PersonalNewsFragment(){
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
        view=inflater.inflate(R.layout.personal_news_fragment_layout,container,false);
        noContent=view.findViewById(R.id.tv_noContent);
        newsRecyclerView=view.findViewById(R.id.news_recyclerView);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false);
        newsRecyclerView.setLayoutManager(linearLayoutManager);
        newsAdapter=new PersonalNewsAdapter(mContext);
        newsRecyclerView.setAdapter(newsAdapter);
        // Each load-more callback asks for the next page 500 ms later; once isBottom is set, those
        // calls send nothing.
        newsRecyclerView.addOnScrollListener(new onLoadMoreListener() {
            @Override
            protected void onLoading(int countItem, int lastItem) {
                getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initData(memberId,false);
                    }
                }, 500);
            }
        });
        // Refresh load: the page index is reset, the adapter cleared and page 1 requested.
        initData(memberId,true);
        return view;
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
     * Refresh clears the adapter and paging state first; each call that gets past the isBottom
     * check raises showPagerIndex by one and requests that page.
     */
    private void initData(String memberId,boolean isRefresh){
        if (isRefresh){
            showPagerIndex=0;
            newsAdapter.clearData();
            isBottom=false;
        }
        if (isBottom)return;
        // Raised before the request, so the first call sends page 1; the failure callback lowers
        // it again so that page is retried.
        showPagerIndex++;
        LinkedHashMap<String,Object> paramsQuery=new LinkedHashMap<>();
        Map<String,Object> paramsPage=new HashMap<>();
        String functionId= NetFunctionIdUtil.GET_ARTICLE_LIST;
        // Unlike the other lists, the member id goes in paramsQuery here, while paramsPage carries
        // the page number and the page size sent as the string "10".
        paramsQuery.put("memberId",memberId);
        paramsPage.put("page",showPagerIndex);
        paramsPage.put("pageSize","10");
        // Dialog is dismissed in both the success and the failure path.
        DialogMaker.showProgressDialog(mContext,"获取中...");
        NetRequestHelper.NoticeGet(paramsQuery, paramsPage, functionId, new IRequestListener() {
            @Override
            public void onSuccess(Object response) {
                FragmentActivity activity = getActivity();
                // A response that arrives after the fragment has left its activity is dropped.
                if (activity == null) return;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogMaker.dismissProgressDialog();
                        Gson gson=new Gson();
                        JsonObject js=gson.fromJson(response.toString(),JsonObject.class);
                        // The "communityList" array is mapped to article beans; a missing key
                        // gives null, which is handled like an empty page.
                        JsonElement jse=js.get("communityList");
                        List<ArticleListBean> list=gson.fromJson(jse,new TypeToken<List<ArticleListBean>>(){}.getType());
                        // A non-empty page hides the empty-state text and appends to the adapter;
                        // an empty page stops paging and sets the message saying that the member
                        // has published no articles.
                        if (list!=null && list.size()>0){
                            noContent.setVisibility(View.GONE);
                            newsRecyclerView.setVisibility(View.VISIBLE);
                            newsAdapter.addData(list);
                        }else {
                            isBottom=true;
                            noContent.setText("该用户未发布文章");
                        }
                    }
                });
            }

            @Override
            public void onFailed(Object errorMsg) {
                // Posted to the main-looper handler, so the decrement runs on the same thread as
                // the increment in initData.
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
