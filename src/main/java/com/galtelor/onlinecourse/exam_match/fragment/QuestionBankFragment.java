/*
 * Builds the question-bank tab for one category: a horizontal row of route buttons, the
 * daily-practice and PK cards, member counters and a chapter list. initView wires views and
 * adapters once the layout is inflated. loadData, inherited from the base tab, fills the button
 * row from the constructor list and calls initData, which pull-to-refresh also triggers. initData
 * fetches the category's dynamics off the main thread and stores the button map, count map and
 * point list in fields. setView then pushes those fields into the views on the main thread. A
 * button click first branches on the key checkUrl takes from its route URL, then always passes the
 * URL to the route utility.
 */
package com.galtelor.onlinecourse.exam_match.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.galtelor.onlinecourse.OnlineCourseApplication;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.collect.MyNoteActivity;
import com.galtelor.onlinecourse.exam_match.Bean.QuestionHomeBean;
import com.galtelor.onlinecourse.exam_match.adapter.ButtonAdapter;
import com.galtelor.onlinecourse.exam_match.adapter.ChapterTrainAdapter;
import com.galtelor.onlinecourse.home.adapter.QuestionHomeGridAdapter;
import com.galtelor.onlinecourse.home.fragment.BaseHomeTabFragment;
import com.galtelor.onlinecourse.home.model.HomeRouteBean;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.question.collection.QuestionCollectionActivity;
import com.galtelor.onlinecourse.question.model.bean.CategoryBean;
import com.galtelor.onlinecourse.question.version_2.activity.ExamDetailActivity;
import com.galtelor.onlinecourse.question.version_2.activity.SmartQuestionActivity;
import com.galtelor.onlinecourse.result.DynamicsnewBean;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.MainRouteUtil;
import com.galtelor.onlinecourse.util.ToastHelper;
import com.galtelor.onlinecourse.web.VipWebviewActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * 试题库
 */
public class QuestionBankFragment extends BaseHomeTabFragment implements View.OnClickListener {



    /**
     * These counter and card views are written only by setView, from countMemberMap and
     * secondButtonMap.
     */
    private TextView practiceDay;
    private TextView doCount;
    private TextView allCount;
    private TextView dayCount;
    private TextView pkNoOpen;
    private TextView practiceNoOpen;
    private TextView pkSlogan;
    private CardView practiceCv;
    private CardView pkCv;
    private LinearLayout ll_practice;
    private LinearLayout ll_pk;

    /**
     * Created only when categoryBean is non-null. setView only reaches it after a successful
     * fetch, and a fetch itself requires categoryBean.
     */
    private ChapterTrainAdapter chapterTrainAdapter;


    private CategoryBean categoryBean ;

    /**
     * Comes from the constructor, and loadData passes it to the grid adapter only when it is
     * non-empty.
     */
    private List<HomeRouteBean> buttonDataList;

    public QuestionBankFragment(){}
    public QuestionBankFragment(CategoryBean categoryBean,List<HomeRouteBean> hotDataList){

        this.buttonDataList=hotDataList;
        this.categoryBean=categoryBean;

    }






    @Override
    protected int getLayout() {
        return R.layout.fragment_question_bank;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(getLayout(),container,false);
        initView();
        return view;
    }

    /**
     * 初始view
     */
    private void initView() {
        // recyclerViewTest, like the button list, swipe layout and grid adapter, is declared near
        // the end of the class.
        recyclerViewTest=view.findViewById(R.id.recyclerView_test);
        recyclerViewTest.setLayoutManager(new LinearLayoutManager(mContext.get(), LinearLayoutManager.VERTICAL, false));
        if(categoryBean!=null){
            // 专项练习
            chapterTrainAdapter = new ChapterTrainAdapter(mContext.get(),categoryBean.getCatelogId(),categoryBean.getCatelogId1());

            chapterTrainAdapter.setClickListener(new ChapterTrainAdapter.ClickListener() {
                @Override
                public void openClick(QuestionHomeBean.PointBean bean, int pos) {
                    // 展开查看子目录
                    bean.setOpen(!bean.isOpen());
                    // The open flag is toggled on the bean in place, and only that row is redrawn
                    // so its sub-list shows or hides.
                    chapterTrainAdapter.notifyItemChanged(pos);
                }

                @Override
                public void onClick(QuestionHomeBean.PointBean bean) {
                    // 练习这一章
                    ExamDetailActivity.startForPoint(mContext.get(),bean.getPointId(),categoryBean.getCatelogId1());
                }


            });
            recyclerViewTest.setAdapter(chapterTrainAdapter);

        }

        practiceCv=view.findViewById(R.id.practice_cv);
        pkCv=view.findViewById(R.id.pk_cv);
        pkNoOpen=view.findViewById(R.id.pk_no_open);
        practiceNoOpen=view.findViewById(R.id.day_no_open);
        ll_practice=view.findViewById(R.id.ll_practice);
        ll_pk=view.findViewById(R.id.ll_pk);
        pkSlogan=view.findViewById(R.id.pkSlogan);
        practiceDay=view.findViewById(R.id.practiceDay);
        doCount=view.findViewById(R.id.doCount);
        allCount=view.findViewById(R.id.allCount);
        dayCount=view.findViewById(R.id.dayCount);


        recyclerViewButton=view.findViewById(R.id.recyclerView_button);
        recyclerViewButton.setLayoutManager(new LinearLayoutManager(mContext.get(), LinearLayoutManager.HORIZONTAL, false));
         homeGridAdapter = new QuestionHomeGridAdapter(mContext.get());

        homeGridAdapter.setListener(new QuestionHomeGridAdapter.onClickListener() {
            @Override
            public void onClick(HomeRouteBean bean) {

                // checkUrl runs again for each comparison, so one click may parse the URL up to
                // three times. For example, "key=znzj&a=1" yields "znzj" and opens smart paper
                // composition.
                if(checkUrl(bean.getWebUrl()).equals("znzj")){
                    // 智能组卷
                    SmartQuestionActivity.start(mContext.get(),categoryBean.getCatelogId());
                }else if(checkUrl(bean.getWebUrl()).equals("dtjl")){

                    // 答题记录
                    MyNoteActivity.start(mContext.get(),"4",categoryBean.getCatelogId(),categoryBean.getCatelogId1());
                }else if(checkUrl(bean.getWebUrl()).equals("tkzb")){

                    // 刷题周报
                    VipWebviewActivity.startVipWebView(mContext.get(),NetFunctionIdUtil.NG_BASE_URL+"slider/memberEchart/week.html"+ "?cateLogId4="+categoryBean.getCatelogId()
                                    +"&token="+ACacheDataUtil.getInstance().getTokenId()+"&memberId="+ACacheDataUtil.getInstance().getMemberId(),
                            "1",categoryBean.getCatelogId1()
                            ,false);
                }

                // Runs after every click, whether or not one of the three keys matched, so a
                // matched click also hands the URL to the route utility.
                MainRouteUtil.getInstance().enterRoute(getActivity(), bean.getWebUrl());
            }
        });

        recyclerViewButton.setAdapter(homeGridAdapter);
        swipelayout=view.findViewById(R.id.swipelayout);

        // Pull-to-refresh re-runs initData. Both request callbacks turn the spinner off through
        // showSwipeLayout(false).
        swipelayout.setOnRefreshListener(this::initData);
    }


    /**
     * 取出链接第一段中 key= 后面的标识，没有时返回空串
     */
    private String checkUrl(String webUrl){

        try {
            // A URL without "key=" gives an empty result. A null URL throws inside the try, is
            // caught, and gives the same result.
            if(!webUrl.contains("key=")){
                return "";
            }
            // Only the first &-separated segment is used, with "key=" removed from it. For
            // example, "key=tkzb&id=7" gives "tkzb", but "id=7&key=znzj" gives "id=7", which
            // matches no branch.
            String errorIdStr[]= webUrl.split("&");
            for (String s : errorIdStr) {
                // Prints each segment to standard output.
                System.out.println(s);
            }
            return errorIdStr[0].toString().replace("key=","");
        } catch (Exception e) {
            return "";
        }

    }
    /**
     * dp转成px
     * @param context context
     * @param dpValue value
     * @return value
     */
    private int dp2Pix(final Context context, final float dpValue) {

        float scale = 0.0f;
        try {
            // If the density cannot be read, the dp value is returned unscaled as pixels.
            scale = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {

            return (int) dpValue;
        }

        // Adding 0.5 before the int cast rounds positive results to the nearest pixel. For
        // example, 10 dp at density 2.75 gives 27.5 + 0.5, which truncates to 28.
        return (int) (dpValue * scale + 0.5f);
    }

    private void showDialog() {
        // Builds a bottom sheet style dialog whose four rows open the note list with "4", or the
        // collection activity with "2", "3" or "1".
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                final Dialog dialog = new Dialog(mContext.get());
                LayoutInflater inflater = LayoutInflater.from(mContext.get());
                View v = inflater.inflate(R.layout.dialog_question_bank, null);
                RelativeLayout function_1 = (RelativeLayout) v.findViewById(R.id.function_1);
                RelativeLayout function_2 = (RelativeLayout) v.findViewById(R.id.function_2);
                RelativeLayout function_3 = (RelativeLayout) v.findViewById(R.id.function_3);
                RelativeLayout function_4 = (RelativeLayout) v.findViewById(R.id.function_4);


                function_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MyNoteActivity.start(mContext.get(),"4",categoryBean.getCatelogId(),categoryBean.getCatelogId1());

                    }
                });

                function_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        QuestionCollectionActivity.start(mContext.get(), "2");

                    }
                });

                function_3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        QuestionCollectionActivity.start(mContext.get(), "3");

                    }
                });

                function_4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        QuestionCollectionActivity.start(mContext.get(), "1");

                    }
                });

                dialog.setContentView(v);
                Window dialogWindow = dialog.getWindow();
                // Bottom gravity, zero decor padding and a MATCH_PARENT width make the dialog span
                // the screen edge to edge at the bottom. The transparent background lets the
                // layout's own background show.
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                dialogWindow.setAttributes(lp);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.show();

            }
        });
    }

    @Override
    protected void loadData() {
        // The order is base loading first, then the button row, then the network fetch.
        super.loadData();
        if(buttonDataList!=null&&buttonDataList.size()>0){
            homeGridAdapter.setData(buttonDataList);
        }
        initData();

    }

    /**
     * initData's onNext writes these fields and setView reads them. They hold the last successful
     * response, because a failed or unsuccessful fetch leaves them unchanged.
     */
    QuestionHomeBean.SecondButtonMap secondButtonMap;
    QuestionHomeBean.CountMemberMap countMemberMap;
    List<QuestionHomeBean.PointBean> pointList;

    private  void  initData(){
        // With no category, only the spinner is stopped. The null check covers a call before
        // initView has assigned swipelayout.
        if(categoryBean==null){
            if(swipelayout!=null){
                swipelayout.setRefreshing(false);
            }
            return;
        }
        // The progress dialog and the refresh spinner are cleared in onNext on any response, not
        // only on success.
        DialogMaker.showProgressDialog(mContext.get(),"正在加载");
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP).onDynamicsnew(categoryBean.getCatelogId()).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<DynamicsnewBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<DynamicsnewBean> dynamicsnewBeanBaseHttpResult) {
                        DialogMaker.dismissProgressDialog();
                        showSwipeLayout(false);
                        // Only a successful result replaces the stored maps and list and refreshes
                        // the views.
                        if(dynamicsnewBeanBaseHttpResult.isSuccess()){

                            secondButtonMap=dynamicsnewBeanBaseHttpResult.getData().getSecondButtonMap();
                            countMemberMap=dynamicsnewBeanBaseHttpResult.getData().getCountMemberMap();
                            pointList=dynamicsnewBeanBaseHttpResult.getData().getPointList();
                            // 更新数据
                            setView();
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        // On error both the progress dialog and the refresh spinner are cleared.
                        DialogMaker.dismissProgressDialog();
                        showSwipeLayout(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    private  void  setView(){
        // The view updates are posted through runOnMainThread.
        runOnMainThread(() -> {
                if(countMemberMap!=null){
                    allCount.setText(countMemberMap.getAllCount());
                    dayCount.setText(countMemberMap.getDayCount());
                    doCount.setText(countMemberMap.getDoCount());
                }

       if(secondButtonMap!=null){
           // The daily practice card is shown only when isDay is "1". Otherwise the "not open"
           // label replaces it.
           if(secondButtonMap.getIsDay().equals("1")){
               // 开放每日一练
               ll_practice.setVisibility(View.VISIBLE);
               practiceDay.setText(secondButtonMap.getPracticeDayCount());
               practiceNoOpen.setVisibility(View.GONE);
               // Both branches only set a toast. isFinish "1" shows that today's practice is done,
               // and any other value shows the "not yet open" message.
               if(secondButtonMap.getIsFinish().equals("1")){
                   practiceCv.setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View v) {
                           ToastHelper.showToast(mContext.get(),"今日已完成");
                       }
                   });
               }else{
                   practiceCv.setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View v) {
                           ToastHelper.showToast(mContext.get(),"暂未开放");
                       }
                   });
               }


           }else{
               // 不开放
               ll_practice.setVisibility(View.GONE);
               practiceNoOpen.setVisibility(View.VISIBLE);
           }

           // The PK card follows the same pattern, keyed on isPk being "1".
           if(secondButtonMap.getIsPk().equals("1")){
               pkNoOpen.setVisibility(View.GONE);
               ll_pk.setVisibility(View.VISIBLE);
               pkSlogan.setText(secondButtonMap.getPkSlogan());

               pkCv.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       // 跳转到小程序
                       IWXAPI api = WXAPIFactory.createWXAPI(OnlineCourseApplication.getApplication(),"YOUR_WECHAT_APP_ID");
                       WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                       req.userName = "YOUR_MINI_PROGRAM_ID";
                       // The path carries the category id and a name made from the father name and
                       // catalog name joined by "-". For example, "A" and "B" become "A-B".
                       req.path = "/pages/index/index"+"?cateLogId="+categoryBean.getCatelogId()+"&cateLogName="+categoryBean.getFatherName()+"-"+categoryBean.getCatelogName();
                       req.miniprogramType = 0;// 正式版，可选打开 开发版，体验版和正式版
                       api.sendReq(req);

                   }
               });
           }else{

               pkNoOpen.setVisibility(View.VISIBLE);
               ll_pk.setVisibility(View.GONE);

           }

       }

       // Only a non-empty point list replaces the chapter rows. A null or empty list leaves the
       // previous rows shown.
       if(pointList!=null&&pointList.size()>0){
           chapterTrainAdapter.setData(pointList);

       }

        });
    }



    private RecyclerView recyclerViewButton,recyclerViewTest;
    private SwipeRefreshLayout swipelayout;
    private QuestionHomeGridAdapter homeGridAdapter;

    private ButtonAdapter buttonAdapter;


    private void showSwipeLayout(final boolean showRefresh) {
        // Posts through the activity; nothing is done once the fragment is detached.
        android.app.Activity activity = getActivity();
        if(activity==null){
            return;
        }
        // setRefreshing runs on the UI thread through the activity.
        activity.runOnUiThread(() -> swipelayout.setRefreshing(showRefresh));
    }

    /**
     * The body is empty, so clicks routed to the fragment as a listener do nothing.
     */
    @Override
    public void onClick(View v) {
       
    }
}
