/*
 * Shows a paged, vertically scrolling list of exam papers for one category and exam type. Creating
 * the view builds the adapter and the scroll listener, then getRecordList loads page 1 and either
 * hands the list to the adapter or shows the no-data picture. When the scroll listener fires, a
 * runnable posted 500 ms later on the shared main-looper handler increments page and calls
 * getMoreRecordList. That call appends the results, or sets isBottom once a page comes back empty.
 * The fields page and isBottom carry this state between calls, and getRecordList resets both.
 */
package com.galtelor.onlinecourse.exam_match.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.db.DataBaseService;
import com.galtelor.onlinecourse.exam_match.Bean.PaperListBean;
import com.galtelor.onlinecourse.exam_match.adapter.ExamPaperAdapter;
import com.galtelor.onlinecourse.home.adapter.onLoadMoreListener;
import com.galtelor.onlinecourse.home.fragment.BaseHomeTabFragment;
import com.galtelor.onlinecourse.module_im.wf.activity.ShareToActivity;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.question.model.bean.CategoryBean;
import com.galtelor.onlinecourse.question.version_2.activity.ExamDetailActivity;
import com.galtelor.onlinecourse.result.ExamPointBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class PaperListFragment extends BaseHomeTabFragment {



    private  RecyclerView recyclerView;


    private ExamPaperAdapter examPaperAdapter;
    /**
     * One-based page number sent unchanged to getExamPoint. For example, it is 1 after the first
     * load, and the first scroll trigger makes it 2.
     */
    private int page = 1;
    private int pageSize = 20;
    private List<PaperListBean> noteListBeans=new ArrayList<>();

    /**
     * Set true once a follow-up page returns null or empty. While true, the scroll runnable stops
     * incrementing page, until getRecordList resets it.
     */
    private boolean isBottom;

    /**
     * Static, so every instance shares it. getHandler creates it lazily on the main looper, so the
     * delayed load-more runnables run on the UI thread.
     */
    private static Handler handler;

    private String examTypeId = "";
    private String pointId = "";
    private CategoryBean categoryBean;

    public  PaperListFragment(){

    }

    public  PaperListFragment(CategoryBean categoryBean, String examTypeId){
        this.categoryBean=categoryBean;
        this.examTypeId=examTypeId;
    }



    @Override
    protected int getLayout() {
        return R.layout.fragment_only_recyclerview;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
       // The view must be inflated before initView, because initView and both request callbacks
       // look up children through view. initView must also run before initData, because the first
       // result calls examPaperAdapter.setData.
       view = inflater.inflate(getLayout(),container,false);
        initView();
        initData();

        return view;
    }

    private void initData() {
        getRecordList();
    }

    /**
     * 获取第一页试卷列表
     */
    private void getRecordList() {
        // With no category nothing is requested and no progress dialog is shown.
        if(categoryBean==null)return;
        page = 1;
        isBottom = false;
        DialogMaker.showProgressDialog(mContext.get(),"");
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP).getExamPoint(categoryBean.getCatelogId(),examTypeId,pointId,page,pageSize).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<ExamPointBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Asks upstream for a single item, which is the one wrapped HTTP response.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<ExamPointBean> result) {
                    // The dialog is dismissed here on a result and in onError on a failed request.
                    DialogMaker.dismissProgressDialog();
                        if(result.isSuccess()){
                            // The field takes the server list by reference and the adapter
                            // receives the whole list, so a reload replaces rows rather than
                            // appending them.
                            noteListBeans=result.getData().getExamPaperList();
                            if(noteListBeans==null||noteListBeans.size()<=0){
                                view.findViewById(R.id.pic_no_data).setVisibility(View.VISIBLE);
                            }else{
                                view.findViewById(R.id.pic_no_data).setVisibility(View.GONE);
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
     * 加载下一页试卷列表
     */
    private void getMoreRecordList() {
        DialogMaker.showProgressDialog(mContext.get(),"");
        // The page number was already incremented by the scroll listener before this call; this
        // method only steps it back when the request fails.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP).getExamPoint(categoryBean.getCatelogId(),examTypeId,pointId,page,pageSize).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<ExamPointBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<ExamPointBean> result) {
                        DialogMaker.dismissProgressDialog();
                        if(result.isSuccess()){

                            List<PaperListBean>  dataList=result.getData().getExamPaperList();

                            if(dataList!=null&&dataList.size()>0){
                                examPaperAdapter.addData(dataList);
                            }else{
                                // An empty page ends paging, and page keeps that page's number.
                                // For example, if page 3 comes back empty, page stays 3 and no
                                // further increments happen.
                                isBottom = true;
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        DialogMaker.dismissProgressDialog();
                        // Steps page back so the next scroll asks for the same page again. For
                        // example, a scroll moves 2 to 3, the failure sets it back to 2, and the
                        // next trigger requests 3 again.
                        page--;
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    private void initView() {
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext.get(), LinearLayoutManager.VERTICAL, false));
        // These two exam type ids select the constructor that also receives true and examTypeId.
        // Every other id uses the context-only constructor.
        if("14".equals(examTypeId)||"12".equals(examTypeId)){
            examPaperAdapter = new ExamPaperAdapter(mContext.get(),true,examTypeId);
        }else{
            examPaperAdapter = new ExamPaperAdapter(mContext.get());
        }

        examPaperAdapter.setClickListener(new ExamPaperAdapter.ClickListener() {
            @Override
            public void onClick(PaperListBean bean, int pos) {
              // Opens the paper by its id, with the fragment's two catalog ids.
              ExamDetailActivity.startNormalFromLNZT(mContext.get(),bean.getExamPaperId(),categoryBean.getCatelogId1(),categoryBean.getCatelogId());
            }

            @Override
            public void onShareClick(PaperListBean bean, int pos) {
                // 遍历所有目录，通过id获取名称,然后传给转发页面
                List<CategoryBean> allList = DataBaseService.getInstance().getAllCollcategoryList();
                // Stays empty if no stored category has a matching catelogId, and the invite text
                // is then built without a name.
                String categoryNmaes="";
                for (CategoryBean catelog : allList) {
                    if(categoryBean.getCatelogId().equals(catelog.getCatelogId())){
                        categoryNmaes=catelog.getAllName();

                        break;
                    }
                }

                ShareToActivity.startShareForPaper(mContext.get(),bean.getExamPaperId(),categoryBean.getCatelogId1(),
                        "邀请您一起做"+categoryNmaes+"的题");
            }
        });
        recyclerView.setAdapter(examPaperAdapter);


        recyclerView.addOnScrollListener(new onLoadMoreListener() {
            @Override
            protected void onLoading(int countItem, int lastItem) {
                /**
                 * 加载更多
                 * */
                getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isBottom) {
                            return;
                        }
                        page++;
                        getMoreRecordList();
                    }
                }, 500);

            }
        });
    }



    protected final Handler getHandler() {
        // Lazily created without locking. In the code shown, it is only reached from the scroll
        // callback on the main thread.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

}
