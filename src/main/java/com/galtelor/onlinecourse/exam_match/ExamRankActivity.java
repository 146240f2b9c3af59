/*
 * Shows a competition leaderboard for one exam paper: a podium for the top three, the viewer's own
 * row, and the remaining entries in a scrolling list. start packs three identifiers into an
 * Intent, and onCreate copies them into fields before binding views and requesting the ranking
 * once over the network. The response is split so that setMyData fills the personal row, while
 * setListData takes the first three list entries off for the podium and hands the rest to the
 * adapter. The same identifiers are passed on when the report screen is opened.
 */
package com.galtelor.onlinecourse.exam_match;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.exam_match.Bean.MatchRankBean;
import com.galtelor.onlinecourse.exam_match.adapter.MatchRankAdapter;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.question.report.ExamReportActivity;
import com.galtelor.onlinecourse.result.MegagameBean;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.web.NewWebviewActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class ExamRankActivity extends BaseActivity {

    private TextView Top1Name,Top2Name,Top3Name;
    private TextView Top1Score,Top2Score,Top3Score;
    private TextView Top1Time,Top2Time,Top3Time;
    private ImageView Top1Image,Top2Image,Top3Image;
    private TextView myRank,myName,myTime,myScore;
    private ImageView myImage;
    private RecyclerView recyclerView;
    private MatchRankAdapter adapter;
    private LinearLayout ll_mydata;
    /**
     * These defaults are replaced in onCreate by getStringExtra, which returns null when the
     * starting Intent lacks that extra.
     */
    String exampaperid="";
    String seRelationId="";
    String catelog="";

    /**
     * The extra keys used here must match those read in onCreate, or the fields end up null.
     */
    public static void start(Context context,String exampaperid,String seRelationId,String catelog){
        Intent intent = new Intent(context, ExamRankActivity.class);
        intent.putExtra("exampaperid",exampaperid);
        intent.putExtra("seRelationId",seRelationId);
        intent.putExtra("catelog",catelog);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(ExamRankActivity.this);
        // Window features must be requested before setContentView adds content, so this call has
        // to stay ahead of the next line.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);  //影藏标题栏
        setContentView(getLayoutId());
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23 (M), hence the version check;
        // the flags let the layout extend under the status bar with dark icons.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        HelpToolsUtil.showFullScreenTitleBar(ExamRankActivity.this);
        // The extras are read before initData because the request uses catelog and exampaperid;
        // the click listeners read the fields later, at click time.
        exampaperid=getIntent().getStringExtra("exampaperid");
        seRelationId=getIntent().getStringExtra("seRelationId");
        catelog=getIntent().getStringExtra("catelog");
        initView();
        initData();
    }


    private void initView() {
        Top1Name = findViewById(R.id.top1_name);
        Top2Name = findViewById(R.id.top2_name);
        Top3Name = findViewById(R.id.top3_name);
        Top1Score = findViewById(R.id.top1_score);
        Top2Score = findViewById(R.id.top2_score);
        Top3Score = findViewById(R.id.top3_score);
        Top1Time = findViewById(R.id.top1_time);
        Top2Time = findViewById(R.id.top2_time);
        Top3Time = findViewById(R.id.top3_time);
        Top1Image = findViewById(R.id.top1_image);
        Top2Image = findViewById(R.id.top2_image);
        Top3Image = findViewById(R.id.top3_image);
        myRank = findViewById(R.id.my_rank);
        myImage = findViewById(R.id.my_image);
        myName = findViewById(R.id.my_name);
        myTime = findViewById(R.id.my_time);
        myScore = findViewById(R.id.my_score);
        ll_mydata=findViewById(R.id.ll_mydata);
        recyclerView=findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false));
        adapter = new MatchRankAdapter(mContext);
        recyclerView.setAdapter(adapter);
        // This title view id comes from another library's R class. Tapping it opens the
        // ranking-description web page built on NG_BASE_URL.
        findViewById(com.baijiayun.live.ui.R.id.title_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewWebviewActivity.startWebView(mContext,NetFunctionIdUtil.NG_BASE_URL+"h5Project/index.html#/rankDescription",false);
            }
        });

        // Opens the exam report with the same three identifiers; setMyData makes this view visible
        // once the viewer's own rank has arrived.
        findViewById(R.id.right_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExamReportActivity.start(mContext,exampaperid,seRelationId,catelog);
            }
        });
    }


    private void initData() {
        // The dialog is dismissed in onNext or onError; onComplete leaves it alone.
        DialogMaker.showProgressDialog(mContext,"正在加载");
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP)
                .onMegagame(catelog,exampaperid)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<MegagameBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Only one item is requested, so a single response drives the whole
                        // screen.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<MegagameBean> data) {
                        DialogMaker.dismissProgressDialog();
                        // On an unsuccessful result the dialog is already gone and nothing else on
                        // the screen changes.
                        if (data.isSuccess()){
                            MegagameBean megagameBean = data.getData();
                            MatchRankBean myBean=megagameBean.getMyRankMap();
                            // The personal row is filled only when a member id is present, so an
                            // empty rank object keeps that row in its layout default.
                            if(myBean!=null&&myBean.getMemberId()!=null){
                                setMyData(myBean);
                            }
                            List<MatchRankBean> beans=megagameBean.getRankList();
                            if(beans!=null&&beans.size()>0){
                               setListData(beans);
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
     * Results are observed on the main thread, so runOnUiThread runs this body at once. It reveals
     * the report entry and the personal row, then fills them.
     */
    private void setMyData(MatchRankBean bean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                findViewById(R.id.right_ll).setVisibility(View.VISIBLE);
                ll_mydata.setVisibility(View.VISIBLE);
                myName.setText(bean.getMemberName());
                myRank.setText(bean.getRankingId());
                myTime.setText(bean.getUseTime());
                myScore.setText(bean.getSeScore());
                // skipMemoryCache forces a fresh decode of the avatar, circleCrop makes it round,
                // and icon_no_user replaces any image that fails to load.
                Glide.with(mContext).asBitmap().load(bean.getImageUrl()).skipMemoryCache(true).circleCrop().error(R.drawable.icon_no_user).into(myImage);
            }
        });
    }

    /**
     * Changes the list it is given: up to three leading entries are removed for the podium. With
     * five entries, indexes 0 to 2 fill places one to three and the adapter gets the last two.
     * With two entries, only places one and two are filled, and the adapter is not updated.
     */
    private void setListData(List<MatchRankBean> rankBeanList) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // initData calls this only with a non-empty list, so get(0) is in range here.
                if(rankBeanList.get(0)!=null){
                    MatchRankBean bean=rankBeanList.get(0);
                    rankBeanList.remove(0);
                    Top1Name.setText(bean.getMemberName());
                    Top1Time.setText("用时："+bean.getUseTime());
                    Top1Score.setText(bean.getSeScore());
                    Glide.with(mContext).asBitmap().load(bean.getImageUrl()).skipMemoryCache(true).circleCrop().error(R.drawable.icon_no_user).into(Top1Image);
                }
                // After each removal the next place is again at index 0, so each podium slot
                // checks the remaining size.
                if(rankBeanList.size()>0){
                    MatchRankBean bean=rankBeanList.get(0);
                    rankBeanList.remove(0);
                    Top2Name.setText(bean.getMemberName());
                    Top2Time.setText("用时："+bean.getUseTime());
                    Top2Score.setText(bean.getSeScore());
                    Glide.with(mContext).asBitmap().load(bean.getImageUrl()).skipMemoryCache(true).circleCrop().error(R.drawable.icon_no_user).into(Top2Image);

                }
                if(rankBeanList.size()>0){
                    MatchRankBean bean=rankBeanList.get(0);
                    rankBeanList.remove(0);
                    Top3Name.setText(bean.getMemberName());
                    Top3Time.setText("用时："+bean.getUseTime());
                    Top3Score.setText(bean.getSeScore());
                    Glide.with(mContext).asBitmap().load(bean.getImageUrl()).skipMemoryCache(true).circleCrop().error(R.drawable.icon_no_user).into(Top3Image);

                }


                // The adapter receives the same list object, now without its podium entries; if
                // nothing is left, the adapter keeps whatever data it already had.
                if(rankBeanList.size()>0){
                adapter.setData(rankBeanList);
                }
            }
        });


    }


    /**
     * onCreate passes this resource to setContentView.
     */
    protected int getLayoutId() {
        return R.layout.activity_exam_rank;
    }
}
