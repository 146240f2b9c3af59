/*
 * Shows a course's file list as title and item rows in a ListView. setData turns each file-info
 * entry of a course detail bean into adapter rows. It creates the adapter on the first call, and
 * on later calls only updates the course id, name and purchase flag of the existing one.
 * getLiveData then scans those rows for the first playable entry. setData must run after
 * onCreateView, because it uses the list view bound there.
 */
package com.galtelor.onlinecourse.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.adapter.SubCourseListBeanAdapter;
import com.galtelor.onlinecourse.beans.CourseInfoDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频目录页面
 */
public class VideoCatalogFragment extends Fragment {

    private View view;
    private ListView mVideoCatalogLv;
    public SubCourseListBeanAdapter subCourseListBeanAdapter;
    private Context context;

    public VideoCatalogFragment() {
    }

    /**
     * The stored context is handed to the adapter in setData; the no-argument constructor leaves
     * it null.
     */
    public VideoCatalogFragment(Context context) {
       this.context=context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_video_catalog, container, false);
        initView();
        return view;
    }

    private void initView() {
        mVideoCatalogLv = (ListView) view.findViewById(R.id.video_catalog_lv);

    }

    public void setData(CourseInfoDetailBean dataBean) {
        List<CourseInfoDetailBean.FileInfoBean> fileInfo = dataBean.getFileInfo();
        List<SubCourseListBeanAdapter.Bean> beans = new ArrayList<>();
        for (CourseInfoDetailBean.FileInfoBean fileInfoBean : fileInfo) {
            // Each file-info entry may expand into several rows (a title row plus its items),
            // tagged with the course type and chat room id.
            beans.addAll(SubCourseListBeanAdapter.Bean.toBeanTitle(dataBean.getCourseType(),
                    fileInfoBean,dataBean.getChatRoomId()));
        }
        // Only the first call installs the rows built above; after that the existing adapter keeps
        // its rows and gets only new course fields.
        if (subCourseListBeanAdapter == null) {
            subCourseListBeanAdapter = new SubCourseListBeanAdapter(beans, context);
            subCourseListBeanAdapter.setCourseId(dataBean.getCourseId());
            subCourseListBeanAdapter.setCourseName(dataBean.getCourseName());
            // The purchase flag is true only when isBuy is exactly "1"; any other value, such as
            // "0", counts as not bought.
            subCourseListBeanAdapter.isbuy(dataBean.getIsBuy().equals("1"));
            mVideoCatalogLv.setAdapter(subCourseListBeanAdapter);
        } else {
            subCourseListBeanAdapter.isbuy(true);
            subCourseListBeanAdapter.setCourseId(dataBean.getCourseId());
            subCourseListBeanAdapter.setCourseName(dataBean.getCourseName());
            subCourseListBeanAdapter.isbuy(dataBean.getIsBuy().equals("1"));
        }
    }

    /**
     * Returns the first non-title row whose URL is non-null and non-empty, for example a video
     * item under a title row, or null if there is no adapter, no rows or no such row.
     */
    public SubCourseListBeanAdapter.Bean getLiveData() {
        if ( subCourseListBeanAdapter!=null&& subCourseListBeanAdapter.getCount()>0) {
            for (int i = 0; i < subCourseListBeanAdapter.getCount(); i++) {
                if (!subCourseListBeanAdapter.getItem(i).isTitle() && subCourseListBeanAdapter.getItem(i).getUrl()!=null && subCourseListBeanAdapter.getItem(i).getUrl().length() > 0) {
                    return subCourseListBeanAdapter.getItem(i);
                }
            }
            return null;
        } else {
            return null;
        }
    }


}
