/*
 * Shows a paged list of exam papers for the catalog, exam type and point passed in the launch
 * intent, where tapping a row opens the paper and its share action opens a share screen. onCreate
 * reads the extras, builds the list in initView and loads page one through getRecordList. That
 * method resets the shared page and isBottom state. After that, each load-more scroll event waits
 * 500 ms, raises page and calls getMoreRecordList, which appends results until an empty page sets
 * isBottom. The first page replaces the adapter contents, while later pages are added after them.
 */
package com.galtelor.onlinecourse.exam_match;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.db.DataBaseService;
import com.galtelor.onlinecourse.exam_match.Bean.PaperListBean;
import com.galtelor.onlinecourse.exam_match.adapter.ExamPaperAdapter;
import com.galtelor.onlinecourse.home.adapter.onLoadMoreListener;
import com.galtelor.onlinecourse.module_im.wf.activity.ShareToActivity;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.question.model.bean.CategoryBean;
import com.galtelor.onlinecourse.question.version_2.activity.ExamDetailActivity;
import com.galtelor.onlinecourse.result.ExamPointBean;
import com.galtelor.onlinecourse.util.HelpToolsUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class ExamPaperListActivity extends BaseActivity {

    /**
     * One-based page number sent with each request; getRecordList sets it back to 1.
     */
    private int page = 1;
    /**
     * Fixed page size, sent unchanged with every request for page one and for later pages.
     */
    private int pageSize = 20;
    /**
     * Holds the list returned for page one; getRecordList replaces it with the server's list,
     * which may be null.
     */
    private List<PaperListBean> noteListBeans = new ArrayList<>();
    private RecyclerView recyclerView;

    private String examTypeId = "";
    private String examTypeName = "";
    private String catalog = "";
    private String pointId = "";
    /**
     * Stays null when the activity is opened through the five-argument start, since getStringExtra
     * returns null for an absent extra.
     */
    private String catlogid1 = "";
    private TextView title_tv;
    private ExamPaperAdapter examPaperAdapter;


    /**
     * Puts no catlogid1 extra, so detail and share actions receive null for it.
     */
    public static void start(Context context, String examTypeName, String examTypeId, String catalog, String pointId) {
        Intent intent = new Intent(context, ExamPaperListActivity.class);
        intent.putExtra("catalog", catalog);
        intent.putExtra("pointId", pointId);
        intent.putExtra("examTypeName", examTypeName);
        intent.putExtra("examTypeId", examTypeId);
        context.startActivity(intent);
    }

    public static void start(Context context, String examTypeName, String examTypeId, String catalog, String pointId, String catlogid1) {
        Intent intent = new Intent(context, ExamPaperListActivity.class);
        intent.putExtra("catalog", catalog);
        intent.putExtra("pointId", pointId);
        intent.putExtra("examTypeName", examTypeName);
        intent.putExtra("examTypeId", examTypeId);
        intent.putExtra("catlogid1", catlogid1);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        // Must run before setContentView, because Android rejects window feature requests once
        // content has been set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        HelpToolsUtil.showFullScreenTitleBar(this);
        // The extras are read before initView and initData because the title uses examTypeName and
        // both requests use catalog, examTypeId and pointId.
        examTypeId = getIntent().getStringExtra("examTypeId");
        examTypeName = getIntent().getStringExtra("examTypeName");
        catalog = getIntent().getStringExtra("catalog");
        pointId = getIntent().getStringExtra("pointId");
        catlogid1 = getIntent().getStringExtra("catlogid1");
        initView();
        initData();

    }

    private void initView() {
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        examPaperAdapter = new ExamPaperAdapter(mContext);
        examPaperAdapter.setClickListener(new ExamPaperAdapter.ClickListener() {
            @Override
            public void onClick(PaperListBean bean, int type) {
                // Opens the paper by its id and passes catlogid1 along unchanged.
                ExamDetailActivity.startNormal(mContext, bean.getExamPaperId(),catlogid1);
            }

            @Override
            public void onShareClick(PaperListBean bean, int type) {
                // Finds the display name of the current catalog among stored categories by
                // matching catelogId, and the first match wins. If nothing matches, categoryName
                // stays empty and the invitation text is built without a name.
                List<CategoryBean> categoryBeans = DataBaseService.getInstance().getAllCollcategoryList();
                String categoryName = "";
                for (CategoryBean categoryBean : categoryBeans){
                    if (catalog.equals(categoryBean.getCatelogId())){
                        categoryName = categoryBean.getAllName();
                        break;
                    }
                }
                ShareToActivity.startShareForPaper(mContext,bean.getExamPaperId(),catlogid1,"邀请您一起做" + categoryName + "的题");
            }
        });
        recyclerView.setAdapter(examPaperAdapter);
        // The listener reports when the list nears its end; the actual fetch is delayed by 500 ms
        // on the activity handler.
        recyclerView.addOnScrollListener(new onLoadMoreListener() {
            @Override
            protected void onLoading(int countItem, int lastItem) {
                getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Checked inside the delayed runnable, so a page that came back empty
                        // during the delay still stops further requests.
                        if (isBottom) {
                            return;
                        }
                        // The page counter is raised before the request and is rolled back if
                        // the request fails.
                        page++;
                        getMoreRecordList();
                    }
                }, 500);
            }
        });
        // The title view id comes from the live UI library's resources, not from this app's R
        // class.
        title_tv = findViewById(com.baijiayun.live.ui.R.id.title_tv);
        title_tv.setText(examTypeName);
    }

    private void initData() {
        getRecordList();
    }

    /**
     * Set to true only when a later page comes back null or empty; only getRecordList sets it back
     * to false.
     */
    private boolean isBottom;


    /**
     * Fetches the current page and appends it to the adapter. An empty or null list marks the end
     * of the data. An unsuccessful result leaves isBottom unchanged. A network error closes the
     * progress dialog and steps the page counter back, so the next scroll asks for it again.
     */
    private void getMoreRecordList() {
        DialogMaker.showProgressDialog(mContext, "");
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP).getExamPoint(catalog, examTypeId, pointId, page, pageSize).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult<ExamPointBean>>() {
            @Override
            public void onSubscribe(Subscription s) {
                // Requests one item, which is all this call delivers.
                s.request(1);
            }

            @Override
            public void onNext(BaseHttpResult<ExamPointBean> examPointBeanBaseHttpResult) {
                DialogMaker.dismissProgressDialog();
                if (examPointBeanBaseHttpResult.isSuccess()) {
                    // For example, with page raised to 3 and 20 papers returned, they are added
                    // after the 40 already shown; with 0 returned, isBottom becomes true.
                    List<PaperListBean> examPaperList = examPointBeanBaseHttpResult.getData().getExamPaperList();
                    if (examPaperList != null && examPaperList.size() > 0) {
                        examPaperAdapter.addData(examPaperList);
                    } else {
                        isBottom = true;

                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                DialogMaker.dismissProgressDialog();
                page--;
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Loads page one and replaces the adapter contents. It resets page and isBottom first so that
     * later scroll loads continue from page 2.
     */
    private void getRecordList() {
        page = 1;
        isBottom = false;
        DialogMaker.showProgressDialog(mContext, "");
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP).getExamPoint(catalog, examTypeId, pointId, page, pageSize).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult<ExamPointBean>>() {
            @Override
            public void onSubscribe(Subscription s) {
                s.request(1);
            }

            @Override
            public void onNext(BaseHttpResult<ExamPointBean> examPointBeanBaseHttpResult) {
                DialogMaker.dismissProgressDialog();
                if (examPointBeanBaseHttpResult.isSuccess()) {
                    noteListBeans = examPointBeanBaseHttpResult.getData().getExamPaperList();
                    if (noteListBeans != null && noteListBeans.size() > 0) {
                        // An empty or null first page leaves the adapter as it was and does not
                        // set isBottom, so a scroll can still ask for page 2.
                        examPaperAdapter.setData(noteListBeans);
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                DialogMaker.dismissProgressDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Supplies the layout passed to setContentView in onCreate.
     */
    protected int getLayoutId() {
        return R.layout.activity_match_history;
    }
}
