/*
 * Shows a supplied list of videos through a CourseListAdapter and reports the entry that matches a
 * resume id. initView reads the list, the resume id and both listeners only once, when the view is
 * created. setClickListener and setContinuePlayListener must therefore be called before that;
 * later calls only update the fields and never reach the adapter. notifyData and setPlayingVideo
 * forward to the adapter and do nothing before the view exists.
 */
package com.galtelor.onlinecourse.bjy.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.bjy.adapter.ChildVideoAdapter;
import com.galtelor.onlinecourse.bjy.adapter.CourseListAdapter;
import com.galtelor.onlinecourse.bjy.bean.NewCourseBean;
import com.galtelor.onlinecourse.course.fragment.BaseFragment;

import java.util.List;

public class VideoListFragment extends BaseFragment {

    private RecyclerView recyclerView;

    private CourseListAdapter adapter;

    List<NewCourseBean.VideoInfo>beanList;

    private String continuePlayVideoId;

    private CourseListAdapter.ClickListener clickListener;


    private ChildVideoAdapter.ChildClickListener childClickListener;

    private ContinuePlayListener continuePlayListener;

    public void setClickListener(CourseListAdapter.ClickListener clickListener, ChildVideoAdapter.ChildClickListener childClickListener) {
        this.clickListener = clickListener;
        this.childClickListener = childClickListener;
    }



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_course_item_detail, container, false);
        initView();
        return view;
    }

    public VideoListFragment() {

    }

    public VideoListFragment(boolean lazyLoad) {
        super(lazyLoad);
    }


    /**
     * Only this constructor sets beanList and the resume id; the others leave beanList null, and
     * it is handed on unchanged to the adapter and getPlayVideo.
     */
    public VideoListFragment(List<NewCourseBean.VideoInfo> beanList,String continuePlayVideoId) {
        this.beanList = beanList;
        this.continuePlayVideoId=continuePlayVideoId;
    }

    private void initView() {
        recyclerView = view.findViewById(R.id.item_recview);
        LinearLayoutManager layoutManager=new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);

        adapter=new CourseListAdapter(mContext);
        recyclerView.setAdapter(adapter);

        adapter.setData(beanList);
        adapter.setChildClickListener(childClickListener);
        adapter.setClickListener(clickListener);

        getPlayVideo(beanList);
    }

    public void notifyData(){
        if (adapter!=null){
            adapter.notifyDataSetChanged();
        }

    }
    /**
     * Calls find for each item whose video id equals continuePlayVideoId, so duplicate ids give
     * several calls; id "v2" in [v1, v2, v3] calls find once with v2. A null or empty id skips the
     * search, and a match requires continuePlayListener to be set already.
     */
    private void getPlayVideo(List<NewCourseBean.VideoInfo> detailBean){

        if (continuePlayVideoId!=null&&continuePlayVideoId.length()>0){
            for (NewCourseBean.VideoInfo item : detailBean) {
                if (item.getVideoId().equals(continuePlayVideoId)) {
                    continuePlayListener.find(item);
                }
            }
        }

    }

    public interface ContinuePlayListener{
        void find(NewCourseBean.VideoInfo videoInfo);
    }

    public void setContinuePlayListener(ContinuePlayListener continuePlayListener) {
        this.continuePlayListener = continuePlayListener;
    }

    /**
     * Forwards the playing video's identifier to the adapter; the call is ignored until initView
     * has created the adapter.
     */
    public void setPlayingVideo(String videoCCNO) {
        if (adapter!=null){
            adapter.setPlayingItem(videoCCNO);
        }
    }
}
