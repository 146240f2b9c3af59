/*
 * Shows a paged list of past mock exam papers for one catalog, with a drop-down for picking the
 * catalog. onCreate reads a catalog id from the intent, sets up the views, then asks the server
 * for the catalog list. When the list arrives, the matching catalog (or the first one) loads page
 * 1 through initData. Scrolling near the end calls getMoreData, which appends pages until an empty
 * page sets isBottom. The fields page, isBottom and catelogid1 are shared by these loaders, the
 * catalog click handler and the item click handlers, which pass the current catelogid1 to the
 * screens they open.
 */
package com.galtelor.onlinecourse.exam_match;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.db.DataBaseService;
import com.galtelor.onlinecourse.exam_match.Bean.MatchCatalogBean;
import com.galtelor.onlinecourse.exam_match.Bean.MatchHistoryBean;
import com.galtelor.onlinecourse.exam_match.adapter.MatchCatalogAdapter;
import com.galtelor.onlinecourse.exam_match.adapter.MatchHistoryAdapter;
import com.galtelor.onlinecourse.home.adapter.onLoadMoreListener;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.question.model.bean.ExamListBeanV2;
import com.galtelor.onlinecourse.question.report.ExamReportActivity;
import com.galtelor.onlinecourse.question.version_1.activity.impl.QuestionDetailActivity;
import com.galtelor.onlinecourse.question.version_2.activity.ExamDetailActivity;
import com.galtelor.onlinecourse.result.MainCatelogListBean;
import com.galtelor.onlinecourse.result.MegagameHistoryBean;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class MatchHistoryActivity extends BaseActivity implements View.OnClickListener {

    /**
     * recyclerView lists exam papers; recyclerView_list lists catalog choices and sits inside the
     * rl_llll drop-down.
     */
    private RecyclerView recyclerView,recyclerView_list;
    private MatchHistoryAdapter adapter;
    /**
     * Set when a page comes back empty, so later scroll callbacks stop asking for more. Only
     * initData clears it again.
     */
    private boolean isBottom;
    private MatchCatalogAdapter catalogAdapter;
    private String catelog = "";
    /**
     * The catalog whose papers are shown. It starts from the intent and is replaced by a catalog
     * click or by the fallback in getCatalog. Load-more and every item click read it at the time
     * they run.
     */
    private String catelogid1;
    private ImageView pic_arrow;
    private RelativeLayout rl_llll;
    /**
     * The extra keys here must match the ones onCreate reads back.
     */
    public static void start(Context context, String catelog, String catelogid1) {
        Intent intent = new Intent(context, MatchHistoryActivity.class);
        intent.putExtra("catelog", catelog);
        intent.putExtra("catelogid1", catelogid1);
        context.startActivity(intent);
    }
    /**
     * One-based page index. initData resets it to 1 and each load-more step raises it by one.
     */
    private int page = 1;
    private int pageSize = 20;
    private final Gson gson = new Gson();
    /**
     * Mirrors whether the catalog drop-down is open. onClick flips it.
     */
    private boolean catalogShow = false;
    List<MatchCatalogBean> catalogList = new ArrayList<>();
    private TextView title_tv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        // A window feature request must come before setContentView, or the framework throws.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        // The light status bar flag only exists from API 23, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        HelpToolsUtil.showFullScreenTitleBar(this);
        catelog = getIntent().getStringExtra("catelog");
        catelogid1 = getIntent().getStringExtra("catelogid1");
        // The views and adapters must exist before getCatalog, because its callback writes to
        // title_tv and catalogAdapter.
        initView();
        initClick();
        getCatalog();
    }
    private void initView() {
        findViewById(R.id.ll_arrow).setVisibility(View.VISIBLE);
        pic_arrow = findViewById(R.id.pic_arrow);
        title_tv = findViewById(com.baijiayun.live.ui.R.id.title_tv);
        rl_llll = findViewById(R.id.rl_llll);
        recyclerView_list = findViewById(R.id.recyclerView_list);
        catalogAdapter = new MatchCatalogAdapter(mContext);
        catalogAdapter.setClickListener(new MatchCatalogAdapter.onClickListener() {
            @Override
            public void onClick(MatchCatalogBean bean) {
                // The id is replaced before initData, so later load-more requests and item clicks
                // use the newly chosen catalog.
                title_tv.setText(bean.getCatelogName());
                catelogid1=bean.getCatelogId1();
                setCatalogShow(false);
                initData(catelogid1);
            }
        });
         recyclerView_list.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView_list.setAdapter(catalogAdapter);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        adapter = new MatchHistoryAdapter(mContext);
        recyclerView.setAdapter(adapter);
        // Each loading callback waits 500 ms on the activity handler. isBottom is checked when the
        // delayed task runs, not when the scroll happened.
        recyclerView.addOnScrollListener(new onLoadMoreListener() {
            @Override
            protected void onLoading(int countItem, int lastItem) {
                getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isBottom) {
                            return;
                        }
                        // The page number moves forward before the request. It is rolled back on
                        // failure but not on an empty result. The next scroll asks for the page
                        // after it.
                        page++;
                        getMoreData(catelogid1);
                    }
                }, 500);
            }
        });
       adapter.setClickListener(new MatchHistoryAdapter.ClickListener() {
           @Override
           public void onClick(MatchHistoryBean bean) {
               ExamDetailActivity.startNormal(mContext,bean.getExamPaperId(),catelogid1);
           }

           @Override
           public void rankClick(MatchHistoryBean bean) {
               runOnUiThread(new Runnable() {
                   @Override
                   public void run() {
                       // The status "0" shows a toast saying the ranking data is not yet updated,
                       // instead of opening the ranking screen.
                       if(bean.getRankStatus().equals("0")){
                           ToastHelper.showToast(mContext, "排行榜数据未更新");
                       }else{
                           ExamRankActivity.start(mContext,bean.getExamPaperId(),bean.getSeRelationId(),catelogid1);
                       }

                   }
               });
           }

           @Override
           public void reportClick(MatchHistoryBean bean) {
               ExamReportActivity.start(mContext,bean.getExamPaperId(),bean.getSeRelationId(),catelogid1);
           }
       });
    }
    /**
     * Restarts paging: page 1 replaces the adapter data. An empty page hides the list and marks
     * the end. A result that is not successful leaves the current list as it is. A network error
     * hides the list and shows a failure toast.
     */
    private void initData(String catelogId1) {
        page =1;
        isBottom=false;
        //加载试卷列表
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP).onMegagameHistory(catelogId1, page, pageSize)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<MegagameHistoryBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Under Reactive Streams no onNext is delivered without demand. One item
                        // is enough for the single HTTP response.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<MegagameHistoryBean> testListBeanBaseHttpResult) {
                        DialogMaker.dismissProgressDialog();
                        if (testListBeanBaseHttpResult.isSuccess()) {
                            List<MatchHistoryBean> list = testListBeanBaseHttpResult.getData().getExamPaperList();
                            if (list != null && list.size() > 0) {
                                recyclerView.setVisibility(View.VISIBLE);
                                adapter.setData(list);
                            } else {
                                recyclerView.setVisibility(View.GONE);
                                isBottom = true;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        DialogMaker.dismissProgressDialog();
                        recyclerView.setVisibility(View.GONE);
                        ToastHelper.showToast(mContext, "加载失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    private void getMoreData(String catelogId1) {
        // Captures the page this request is for, so the rollback only happens if nothing has moved
        // page since. Example: page 3 is requested, a catalog click makes initData set page to 1,
        // then the failure arrives. Since 1 is not 3, page stays 1 instead of dropping to 0.
        final int requestedPage = page;
        //加载试卷列表
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP).onMegagameHistory(catelogId1, page, pageSize)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<MegagameHistoryBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<MegagameHistoryBean> testListBeanBaseHttpResult) {
                        DialogMaker.dismissProgressDialog();
                        if (testListBeanBaseHttpResult.isSuccess()) {
                            List<MatchHistoryBean> list = testListBeanBaseHttpResult.getData().getExamPaperList();
                            if (list != null && list.size() > 0) {
                              // Appends to the papers already shown. The empty branch only stops
                              // further paging and keeps the list visible.
                              adapter.addData(list);
                            } else {
                                isBottom = true;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        DialogMaker.dismissProgressDialog();
                        if (page == requestedPage) {
                            page--;
                        }
                        ToastHelper.showToast(mContext, "加载失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Flattens the subjects of every point in pointList into one list. It builds a comma-separated
     * id string with a trailing comma (subject ids 7 and 9 give "7,9,"). It stores one row string
     * per subject through DataBaseService, then opens QuestionDetailActivity with flags read from
     * the same JSON. position must parse as an int, or parseInt throws NumberFormatException.
     */
    private void checkJson(JsonObject jsonObject,String catelogId1, String seRelationId,String position) {
        List<ExamListBeanV2> pointList = gson.fromJson(jsonObject.get("pointList"), new TypeToken<List<ExamListBeanV2>>() {
        }.getType());
        List<ExamListBeanV2.SubjectListBean> subjects=new ArrayList<>();
        for (ExamListBeanV2 pointListBean : pointList) {
            List<ExamListBeanV2.SubjectListBean> subjectList = pointListBean.getSubjectList();
            subjects.addAll(subjectList);
        }
        StringBuilder subjectIds = new StringBuilder();
        List<String> infos = new ArrayList<>();
        for (int i = 0; i < subjects.size(); i++) {
            subjectIds.append(subjects.get(i).getSubjectId()).append(",");
            // Each row is three single-quoted values. Catalog "c1", subject 7 and sort 2 give
            // 'c1','7','2'.
            String info = "'" + catelogId1 + "'" + "," + "'" + subjects.get(i).getSubjectId() + "'"+","+"'"+subjects.get(i).getSortId()+"'";
            infos.add(info);
        }
        // A failed insert is only printed, so the question screen still opens.
        try {
            DataBaseService.getInstance().insertMyAnswerInfos(infos);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Gson returns null for a missing key. The "1".equals checks below then give false instead
        // of throwing.
        String isVip = gson.fromJson(jsonObject.get("isVip"), String.class);
        String shelterVideo = gson.fromJson(jsonObject.get("shelterVideo"), String.class);
        String shelterText = gson.fromJson(jsonObject.get("shelterText"), String.class);
        String vipId = gson.fromJson(jsonObject.get("vipId"), String.class);
        String displayType = gson.fromJson(jsonObject.get("displayType"), String.class);
        QuestionDetailActivity.start(mContext, seRelationId,catelogId1, subjectIds.toString(),
                "1".equals(shelterVideo), "1".equals(shelterText), "2".equals(displayType), vipId, "1".equals(isVip),Integer.parseInt(position));
    }
    /**
     * Builds a number from four distinct random digits 0–9 in draw order. A leading zero drops a
     * digit: draws 0, 3, 7, 1 give 371. So the result ranges from 123 to 9876.
     */
    public int randoms(){
        int[] shu = new int[4];
        // A raw Vector of boxed Integers. contains compares by value, so the while loop redraws
        // until it gets a digit not yet used. Ten digits always leave a free one for each of the
        // four draws.
        Vector num = new Vector();
        for(int i=0;i<4;i++){
            double a = Math.floor(Math.random()*10);
            //判断a是否在num中存在
            while(num.contains((int)a)){
                a = Math.floor(Math.random()*10);
            }
            num.add((int)a);
            shu[i] = (int) a;
        }
        int r = 0;
        for(int i=0;i<4;i++){
            r=r*10+shu[i];
        }
        return r;
    }

    /**
     * Arrow icon, drop-down visibility and catalogShow are updated together on the UI thread. So
     * catalogShow only changes once the posted runnable runs.
     */
    private void setCatalogShow(boolean isShow) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                pic_arrow.setBackgroundResource(isShow ? R.drawable.icon_new_up : R.drawable.icon_new_down);
                rl_llll.setVisibility(isShow ? View.VISIBLE : View.GONE);
                catalogShow = isShow;

            }
        });
    }
    /**
     * Fetches the catalog list, prefixes each name and fills the drop-down. It then loads the
     * catalog whose id matches catelogid1, or otherwise the first one, and shows that first
     * catalog's name as title. On the matching path the title is left as it was.
     */
    private void getCatalog() {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP).onMainCatelogList()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<MainCatelogListBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<MainCatelogListBean> mainCatelogListBeanBaseHttpResult) {
                        DialogMaker.dismissProgressDialog();
                        if (mainCatelogListBeanBaseHttpResult.isSuccess()) {
                            catalogList = mainCatelogListBeanBaseHttpResult.getData().getCatelogList();
                            if (catalogList != null && catalogList.size() > 0) {
                                for (MatchCatalogBean matchCatalogBean : catalogList) {
                                    // The beans are renamed in place before they reach the
                                    // adapter. So the title set by the catalog click handler also
                                    // carries the prefix.
                                    matchCatalogBean.setCatelogName("历史模考（"+matchCatalogBean.getCatelogName()+"）");
                                }
                                catalogAdapter.setData(catalogList);
                                if (catelogid1 != null && catelogid1.length()>0){
                                    for (MatchCatalogBean matchCatalogBean : catalogList) {
                                        if (matchCatalogBean.getCatelogId1().equals(catelogid1)){
                                            // return ends the callback here, so the first-catalog
                                            // fallback below does not run.
                                            initData(matchCatalogBean.getCatelogId1());
                                            return;
                                        }
                                    }
                                }
                                Log.i("Testwxx", "continue");
                                // initData takes the id as an argument. catelogid1 is assigned
                                // right after on the same main-thread pass, before any delayed
                                // scroll task can read it.
                                initData(catalogList.get(0).getCatelogId1());
                                catelogid1 = catalogList.get(0).getCatelogId1();
                                title_tv.setText(catalogList.get(0).getCatelogName());
                            }
                        }
                    }
                    // Errors are ignored here. Both lists stay empty and no toast is shown.
                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }
    /**
     * The rl_llll overlay, the arrow area and the title are all routed to onClick below.
     */
    private void initClick() {
        findViewById(R.id.rl_llll).setOnClickListener(this);
        findViewById(R.id.ll_arrow).setOnClickListener(this);
        findViewById(com.baijiayun.live.ui.R.id.title_tv).setOnClickListener(this);
    }
    @Override
    public void onClick(View view) {
        // The arrow and title toggle the drop-down. A tap on the rl_llll overlay always closes it.
        switch (view.getId()) {
            case R.id.ll_arrow:
            case R.id.pic_arrow:
            case com.baijiayun.live.ui.R.id.title_tv:
                setCatalogShow(!catalogShow);
                break;
            case R.id.rl_llll:
                setCatalogShow(false);
                break;
        }
    }
    /**
     * Layout inflated by onCreate. A subclass can override this to supply another layout with the
     * same view ids.
     */
    protected int getLayoutId() {
        return R.layout.activity_match_history;
    }
}
