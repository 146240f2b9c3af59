/*
 * Shows a paged list of notes in a RecyclerView inside a pull-to-refresh layout, loading them from
 * the question bank service. onCreateView inflates the layout, initView wires the adapter to the
 * list field, and initData fetches the first page and installs the refresh and load-more
 * listeners. Both listeners adjust page and call getDateFromNet, which appends each reply to list
 * and toggles the empty-state layout. The host activity must be a StudentNoteActivity, since its
 * catelogid1 and subjectid fields are sent with every request.
 */
package com.galtelor.onlinecourse.im.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.adapter.AllNoteAdapter;
import com.galtelor.onlinecourse.beans.MyAllNoteBean;
import com.galtelor.onlinecourse.course.fragment.BaseFragment;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.question.StudentNoteActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * 全部笔记界面
 **/

public class AllNoteFragment extends BaseFragment {

    private SmartRefreshLayout mSmartrefresh;
    private RecyclerView mRecyclerView;
    private RelativeLayout RL_noCacheCourse;
    private TextView noCacheCourse_img;
    /**
     * Backing data for the adapter: each page is appended here, and it is cleared only on
     * pull-to-refresh, so it grows as more pages load.
     */
    private List<MyAllNoteBean.NoteListBean> list=new ArrayList<>();
    public boolean isRefresh = false;
    public int  page = 1;//第一页开始
    public String content = "";
    private AllNoteAdapter adapter;
    private StudentNoteActivity activity;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_home_course, container, false);
        initView();
        initData();
        return view;
    }

    private void initView() {
        // Cast without a check, so this fragment must be attached to a StudentNoteActivity; any
        // other host throws ClassCastException here.
        activity = (StudentNoteActivity) getActivity();
        mSmartrefresh = (SmartRefreshLayout) view.findViewById(R.id.mSmartrefresh);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        RL_noCacheCourse = (RelativeLayout) view.findViewById(R.id.RL_noCacheCourse);
        noCacheCourse_img = (TextView) view.findViewById(R.id.noCacheCourse_img);
        noCacheCourse_img.setText("抱歉，没有找到关资料");

        // The adapter is built over the list field, and every later change to that list is
        // followed by notifyDataSetChanged.
        adapter = new AllNoteAdapter(list,mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);

    }

    private void initData(){
        // The first request goes out before the listeners are installed, with page still at 1.
        getDateFromNet();
        mSmartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing and notifying first empties the screen at once; page then returns to 1
                // so the request starts over from the first page.
                list.clear();
                adapter.notifyDataSetChanged();
                isRefresh = true;
                page = 1;
                getDateFromNet();
                // finishRefresh runs right after the request is started, not when its reply
                // arrives, because the request is asynchronous.
                refreshLayout.finishRefresh();
            }
        });
        mSmartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefresh = false;
                // Incremented before the request, so the first load-more asks for page 2, and its
                // notes are appended after the ones already shown.
                page ++;
                getDateFromNet();
                refreshLayout.finishLoadMore();

            }
        });
    }

    private void getDateFromNet() {
        // Sends catelogid1 and subjectid from the host activity, the fixed value 2, the current
        // page and 10. The work runs on a new thread and the reply is delivered on the main
        // thread, so the view updates below run on the UI thread.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP)
                .onNoteSingle(
                        activity.catelogid1,
                        activity.subjectid,
                        2,
                        page,
                        10
                )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<MyAllNoteBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requests one item from the stream, so onNext runs at most once for each
                        // subscription.
                        s.request(1);

                    }

                    @Override
                    public void onNext(BaseHttpResult<MyAllNoteBean> myAllNoteBeanBaseHttpResult) {
                        // A reply that is not a success changes nothing: the list and the
                        // empty-state view stay as they were.
                        if(myAllNoteBeanBaseHttpResult.isSuccess()){
                            MyAllNoteBean myAllNote = myAllNoteBeanBaseHttpResult.getData();
                            if (myAllNote!= null){
                               List <MyAllNoteBean.NoteListBean> noteList =myAllNote.getNoteList();
                               if (noteList!=null && !noteList.isEmpty()){
                                   RL_noCacheCourse.setVisibility(View.GONE);
                                   list.addAll(noteList);
                                   adapter.notifyDataSetChanged();
                               }else{
                                   // An empty page 1 means there are no notes at all, so the
                                   // empty-state view is shown; an empty later page, for example
                                   // page 3, only means the end was reached, so the view stays
                                   // hidden and the notes already loaded remain visible.
                                   if (page == 1){
                                       RL_noCacheCourse.setVisibility(View.VISIBLE);

                                   }else{
                                       RL_noCacheCourse.setVisibility(View.GONE);
                                   }
                               }

                            }else{
                                // Same rule when the data object itself is null: the empty-state
                                // view is shown only on page 1.
                                if (page == 1){
                                    RL_noCacheCourse.setVisibility(View.VISIBLE);

                                }else{
                                    RL_noCacheCourse.setVisibility(View.GONE);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
