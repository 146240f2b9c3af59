/*
 * Shows an album's lesson catalog and starts playing its first lesson. The list-and-count
 * constructor supplies the data, and onCreateView inflates the layout, then wires the adapter,
 * then fills it. setClickListener must be called before onCreateView because initView hands the
 * current listener to the adapter. setPlayFirst must be called before then as well whenever there
 * are lessons, since setView calls it at once.
 */
package com.galtelor.onlinecourse.album.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.album.adapter.AlbumListAdapter;
import com.galtelor.onlinecourse.course.fragment.BaseFragment;
import com.galtelor.onlinecourse.data.course.bean.CourseLessonEntity;
import com.galtelor.onlinecourse.module_course.bean.GuideMenuBean;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class AlbumListFragment extends BaseFragment {
    private TextView tvCourseCount;
    private String courseCount = "";
    private MaxRecyclerView catalogRv;
    private AlbumListAdapter adapter;
    private List<GuideMenuBean> guideMenuBeanList = new ArrayList<>();
    private AlbumListAdapter.ClickListener clickListener;
    private playFirst playFirst;
    private String courseId;

    public void setClickListener(AlbumListAdapter.ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Only works after onCreateView, since adapter is created in initView.
     */
    public void notifyAdapter() {
        adapter.notifyDataSetChanged();
    }

    public AlbumListFragment(List<GuideMenuBean> list, String courseCount) {
        guideMenuBeanList = list;
        this.courseCount = courseCount;
    }

    /**
     * Leaves the list empty and courseCount "", so setView shows an empty count and plays nothing.
     */
    public AlbumListFragment(String courseId) {
        this.courseId = courseId;
    }

    public AlbumListFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_guide_list, container, false);
        initView();
        setView();
        return view;
    }

    private void initView() {
        tvCourseCount = (TextView) view.findViewById(R.id.courseCount);
        catalogRv = (MaxRecyclerView) view.findViewById(R.id.catalog_review);
        catalogRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        adapter = new AlbumListAdapter(mContext);
        catalogRv.setAdapter(adapter);
        adapter.setClickListener(clickListener);
    }

    private void setView() {
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvCourseCount.setText(courseCount);
                // Only the first menu group's catalog is shown; any later groups are not used
                // here.
                if (guideMenuBeanList.size() > 0) {
                    adapter.setData(guideMenuBeanList.get(0).getCatelogList());
                }
                // The first lesson is played only when both the group list and its catalog are
                // non-empty.
                if(guideMenuBeanList.size() > 0 && guideMenuBeanList.get(0).getCatelogList().size()>0){
                    playFirst.playVideo(guideMenuBeanList.get(0).getCatelogList().get(0));
                }
            }
        });
    }

    public interface playFirst{
        void playVideo(CourseLessonEntity course);
    }

    public void setPlayFirst(AlbumListFragment.playFirst playFirst) {
        this.playFirst = playFirst;
    }
}
