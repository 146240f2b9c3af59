/*
 * Shows a member's paged list of community items from the collection-list request, ten per page,
 * in a RecyclerView. onCreateView builds the list and adapter and loads the first page with a
 * refresh. The scroll listener asks for the next page 500 ms later through the shared main-looper
 * handler. showPagerIndex and isBottom are the paging state shared by the scroll path, refresh
 * calls and the request callbacks, and those callbacks change them on the main thread. memberId
 * survives recreation through onSaveInstanceState and onCreate.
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
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.discover.adapter.ArticlePreviewAdapter;
import com.galtelor.onlinecourse.discover.bean.CommunityListBean;
import com.galtelor.onlinecourse.home.adapter.onLoadMoreListener;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ArticlePreviewFragment extends Fragment{

    private RecyclerView recyclerView;
    /**
     * Number of the last page requested, where 0 means none yet; a refresh resets it to 0.
     */
    int showPagerIndex=0;
    /**
     * Set when a page comes back empty or missing; until a refresh clears it, every non-refresh
     * initData call returns before sending a request.
     */
    boolean isBottom=false;
    private ArticlePreviewAdapter adapter;
    private String memberId;
    private Context mContext;
    private View view;
    private TextView noContent;
    /**
     * Context and member id are held as fields rather than arguments; the member id is carried
     * through the saved instance state.
     */
    public ArticlePreviewFragment(Context mContext,String memberId){
        super();
        this.memberId=memberId;
        this.mContext=mContext;
    }
    /**
     * The system recreates the fragment through this constructor; memberId then comes back from
     * the saved instance state in onCreate, and the context is the one it is attached to.
     */
    public ArticlePreviewFragment(){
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
    /**
     * Static, so one main-looper handler is shared by every instance of this class; whatever is
     * posted to it runs on the UI thread.
     */
    private static Handler handler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.personal_news_fragment_layout,container,false);
        noContent=view.findViewById(R.id.tv_noContent);
        recyclerView=view.findViewById(R.id.news_recyclerView);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter=new ArticlePreviewAdapter(mContext);
        recyclerView.setAdapter(adapter);
        // Each load-more callback schedules initData 500 ms later; if isBottom has been set by
        // then, that call sends nothing.
        recyclerView.addOnScrollListener(new onLoadMoreListener() {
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
     * Creates the handler on first use and returns the same one after that.
     */
    protected final Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }
    /**
     * With isRefresh true, the list is cleared and paging starts over from page 1; with false, the
     * next page after showPagerIndex is requested and appended.
     */
    public void initData(String memberId,boolean isRefresh){
        if (isRefresh){
            showPagerIndex=0;
            adapter.clearData();
            isBottom=false;
        }
        if (isBottom)return;
        // Incremented before the request: the first call sends page 1, the next page 2, and so on;
        // a failed request steps it back, so that page is asked for again.
        showPagerIndex++;
        // The page number, a fixed page size of 10 and the member filter all go in paramsPage;
        // paramsQuery is sent empty.
        Map<String,Object> paramsPage=new HashMap<>();
        LinkedHashMap<String,Object> paramsQuery=new LinkedHashMap<>();
        String functionId= NetFunctionIdUtil.GET_COLLECTION_LIST;
        paramsPage.put("page",showPagerIndex);
        paramsPage.put("pageSize",10);
        paramsPage.put("memberIdSearch",memberId);
        NetRequestHelper.NoticeGet(paramsQuery, paramsPage, functionId, new IRequestListener() {
            @Override
            public void onSuccess(Object response) {
                // A response that arrives after the fragment has left its activity is dropped
                // here, because getActivity returns null.
                FragmentActivity activity = getActivity();
                if (activity == null) return;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Gson gson=new Gson();
                        // The body is parsed as a JSON object and its "communityList" array is
                        // mapped to beans; if the key is absent, Gson returns null for the null
                        // element, which leads to the end-of-list branch.
                        JsonObject js=gson.fromJson(response.toString(),JsonObject.class);
                        JsonElement jse=js.get("communityList");
                        List<CommunityListBean> list=gson.fromJson(jse,new TypeToken<List<CommunityListBean>>(){}.getType());
                        // A non-empty page hides the empty-state text, shows the list and appends
                        // the items; an empty or null list stops further paging and sets the
                        // empty-state message.
                        if (list!= null && list.size()>0){
                            noContent.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            adapter.addData(list);
                        }else {
                            isBottom=true;
                            noContent.setText("暂无收藏的资讯");
                        }
                    }
                });
            }

            @Override
            public void onFailed(Object errorMsg) {
                // Posted to the main-looper handler so that the decrement runs on the same thread
                // as the increment; for example, if page 3 fails, the index goes back to 2 and the
                // next load asks for 3 again.
                getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        showPagerIndex--;
                    }
                });
            }
        });
    }

}
