/*
 * Builds the catalog of a video course from a CourseInfoDetailBean and exposes its first playable
 * row. setData flattens each file info into adapter beans. The first call creates the adapter, and
 * later calls set its course id, name and bought flag again. getLiveData scans the adapter that
 * setData created. setData must come after onCreateView, since the ListView is looked up there.
 */
package com.galtelor.onlinecourse.im.fragment;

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
 * Description : 视频课程详情目录
 **/
public class VideoCatalogFragment extends Fragment {

    private View view;
    private Context context;
    private ListView mVideoCatalogLv;
    /**
     * Public, and null until the first setData creates it, which getLiveData checks.
     */
    public SubCourseListBeanAdapter subCourseListBeanAdapter;

    public VideoCatalogFragment(){}

    public VideoCatalogFragment(Context context){
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_video_catalog, container,false);
        initView();
        return view;
    }

    private void initView() {
        mVideoCatalogLv = view.findViewById(R.id.video_catalog_lv);
    }

    public void setData(CourseInfoDetailBean courseDetailInfo) {
        // A null file info list, or a null getIsBuy value further down, throws
        // NullPointerException.
        List<CourseInfoDetailBean.FileInfoBean> fileInfos =courseDetailInfo.getFileInfo();
        List<SubCourseListBeanAdapter.Bean> subCourseListBeans = new ArrayList<>();
        for (CourseInfoDetailBean.FileInfoBean info : fileInfos){
            // toBeanTitle returns a collection for one file info, so one file can add several
            // rows. The course type and chat room id are passed along with each one.
            subCourseListBeans.addAll(SubCourseListBeanAdapter.Bean.toBeanTitle(courseDetailInfo.getCourseType(),info, courseDetailInfo.getChatRoomId()));
        }
        // The first call creates the adapter and attaches it to the ListView. The bought flag is
        // true only when getIsBuy equals the string "1".
        if (subCourseListBeanAdapter == null){
            subCourseListBeanAdapter = new SubCourseListBeanAdapter(subCourseListBeans,context);
            subCourseListBeanAdapter.setCourseId(courseDetailInfo.getCourseId());
            subCourseListBeanAdapter.setCourseName(courseDetailInfo.getCourseName());
            subCourseListBeanAdapter.isbuy(courseDetailInfo.getIsBuy().equals("1"));
            mVideoCatalogLv.setAdapter(subCourseListBeanAdapter);
        }else {
            subCourseListBeanAdapter.isbuy(true);
            subCourseListBeanAdapter.setCourseId(courseDetailInfo.getCourseId());
            subCourseListBeanAdapter.setCourseName(courseDetailInfo.getCourseName());
            subCourseListBeanAdapter.isbuy(courseDetailInfo.getIsBuy().equals("1"));
        }

    }

    /**
     * 获取第一个带url的非标题条目（直播间数据）
     */
    public SubCourseListBeanAdapter.Bean getLiveData(){
        // Example: with rows [title, item with url "", item with url "a.mp4"], the loop skips the
        // title and the empty url and returns the third row. With no adapter or no such row it
        // returns null.
        if(null != subCourseListBeanAdapter && subCourseListBeanAdapter.getCount() > 0) {
            for (int i = 0; i < subCourseListBeanAdapter.getCount(); i++) {
                if (!(subCourseListBeanAdapter.getItem(i).isTitle()) &&null != subCourseListBeanAdapter.getItem(i).getUrl() && subCourseListBeanAdapter.getItem(i).getUrl().length() > 0) {
                    return subCourseListBeanAdapter.getItem(i);
                }
            }

        }
        return null;
    }
}
