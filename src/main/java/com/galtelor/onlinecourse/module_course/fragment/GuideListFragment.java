/*
 * Shows a course catalogue: learning modules in a three-column grid, with the lesson menus of the
 * selected module in a vertical list below. getCourseList fetches the catalogue, and setView
 * attaches each menu to the module whose modelDetailId matches and then shows the first module. If
 * there are no modules, setView shows every menu. getPlayVideo then scans the shown menus on a
 * pool thread for the free video and an auto-play lesson and reports both to FreeCourseListener on
 * the UI thread. The click listeners, the free-course listener and the ids must be set before the
 * view and the catalogue response arrive.
 */
package com.galtelor.onlinecourse.module_course.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.bjy.adapter.ChildVideoAdapter;
import com.galtelor.onlinecourse.course.fragment.BaseFragment;
import com.galtelor.onlinecourse.data.course.CoursePresenter;
import com.galtelor.onlinecourse.data.course.bean.CourseLessonEntity;
import com.galtelor.onlinecourse.module_course.NewCourseGuideActivity;
import com.galtelor.onlinecourse.module_course.adapter.GuideCatalogAdapter;
import com.galtelor.onlinecourse.module_course.adapter.GuideCourseListAdapter;
import com.galtelor.onlinecourse.module_course.adapter.ListModelAdapter;
import com.galtelor.onlinecourse.module_course.bean.CourseCatalogueRsp;
import com.galtelor.onlinecourse.module_course.bean.GuideMenuBean;
import com.galtelor.onlinecourse.module_course.bean.ModelInfo;
import com.galtelor.onlinecourse.module_im.utils.IMThreadPool;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;
import com.galtelor.onlinecourse.single_course.SingleCourseV2Activity;
import com.galtelor.onlinecourse.util.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public class GuideListFragment extends BaseFragment{
    //目录model
    private MaxRecyclerView modelRv;
    private ListModelAdapter modelAdapter;

    //目录
    private MaxRecyclerView catalogRv;
    private GuideCatalogAdapter catalogAdapter;
    //目录数量
    private TextView tvCourseCount;

    /**
     * Passed to catalogAdapter only in initView, so setClickListener must be called before
     * onCreateView to have any effect.
     */
    private GuideCourseListAdapter.ClickListener clickListener;
    private ChildVideoAdapter.ChildClickListener childClickListener;
    private String courseId;
    private String courseType;
    /**
     * Starts empty, which getPlayVideo treats as "no free video to look for".
     */
    private String freeVideoId="";
    /**
     * Replaced wholesale by the server lists in getCourseList's callback; setView reads these
     * fields.
     */
    private List<ModelInfo> modelInfoList = new ArrayList<>();
    private List<GuideMenuBean> guideMenuBeanList = new ArrayList<>();
    private String courseCount="";
    private String currentPlayingVideoId;
    private String clickCourseType="";


    public GuideListFragment() {

    }
    public GuideListFragment(String courseId, String courseType) {
        this.courseId = courseId;
        this.courseType = courseType;
    }
    public GuideListFragment(String courseId, String courseType, String freeVideoId, String currentPlayingVideoId) {
        this.freeVideoId=freeVideoId;
        this.courseId = courseId;
        this.courseType = courseType;
        this.currentPlayingVideoId = currentPlayingVideoId;
    }
    /**
     * Stores both listeners for initView; calling it after the view exists does not update the
     * adapter.
     */
    public void setClickListener(GuideCourseListAdapter.ClickListener clickListener, ChildVideoAdapter.ChildClickListener childClickListener) {
        this.clickListener = clickListener;
        this.childClickListener=childClickListener;
    }

    /**
     * Only courseId and courseType are saved; freeVideoId and currentPlayingVideoId are not
     * restored after recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("courseId", courseId);
        outState.putString("courseType", courseType);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_guide_list, container, false);
        // Saved values are used only when no courseId was given, which happens when the system
        // rebuilds the fragment through the no-argument constructor.
        if (savedInstanceState != null && courseId == null) {
            courseId = savedInstanceState.getString("courseId");
            courseType = savedInstanceState.getString("courseType");
        }
        initView();
        getCourseList(courseId);
        if(getActivity() instanceof SingleCourseV2Activity) {   //单课
            if (((SingleCourseV2Activity) getActivity()).viewPager != null) {
                // Inside SingleCourseV2Activity with a pager, the fragment needs a "position"
                // argument so the pager can map this page's view to its index.
                int position = getArguments().getInt("position");
                ((SingleCourseV2Activity) getActivity()).viewPager.setViewPosition(view, position);
            }
        }else if(getActivity() instanceof NewCourseGuideActivity){   //整门课
            if (((NewCourseGuideActivity) getActivity()).viewPager != null) {
                int position = getArguments().getInt("position");
            }
        }
        return view;
    }

    private void initView() {
        tvCourseCount = (TextView) view.findViewById(R.id.courseCount);
        modelRv = (MaxRecyclerView) view.findViewById(R.id.model_review);
        modelRv.setLayoutManager(new GridLayoutManager(mContext, 3));
        modelAdapter = new ListModelAdapter(mContext);
        // Selection is single-choice: all modules are unchecked, the tapped one is checked, and
        // the catalogue list switches to that module's menus.
        modelAdapter.setOnClickListener(new ListModelAdapter.ClickListener() {
            @Override
            public void onClick(ModelInfo modelInfo) {
                Log.i("Testwxx",modelInfo.getDetailName()+"");
                for (ModelInfo info : modelInfoList) {
                    info.setChecked(false);
                }
                modelInfo.setChecked(true);
                modelAdapter.notifyDataSetChanged();
                catalogAdapter.setData(modelInfo.getMenuList());
            }
        });
        modelRv.setAdapter(modelAdapter);

        catalogRv = (MaxRecyclerView) view.findViewById(R.id.catalog_review);
        catalogRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        catalogAdapter = new GuideCatalogAdapter(mContext);
        catalogAdapter.setCurrentPlayingId(currentPlayingVideoId);
        catalogRv.setAdapter(catalogAdapter);
        catalogAdapter.setChildClickListener(childClickListener);
        catalogAdapter.setClickListener(clickListener);

    }

    //获取目录列表
    private void getCourseList(String routeId) {
        CoursePresenter coursePresenter = new CoursePresenter();
        coursePresenter.getCurrCatalogue(routeId, courseType, new DataRequestCallBack<CourseCatalogueRsp>() {
            @Override
            public void onSuccessful(CourseCatalogueRsp data) {
                modelInfoList = data.getModelInfoList();
                guideMenuBeanList = data.getGuideMenuBeanList();
                courseCount = data.getCourseCount();
                setView();
            }

            @Override
            public void onFailed(String errorMsg) {
                ToastHelper.showToastCenterLong(mContext, errorMsg);
            }
        });

    }
    private void setView() {
        // mContext must be an Activity; the work is posted to its UI thread so the views can be
        // changed from whatever thread delivers the callback.
        Activity activity = (Activity) mContext;
        activity.runOnUiThread(() -> {
            tvCourseCount.setText(courseCount);
            //判断是否有学习模块,如果为空就直接展示整个目录
            if (!modelInfoList.isEmpty()) {
                modelAdapter.setData(modelInfoList);
                //获取学习模块中id和目录列表中的id一样,则将这个目录分在当前的学习模块里
                for (ModelInfo info : modelInfoList) {
                    List<GuideMenuBean> list = new ArrayList<>();
                    for (GuideMenuBean bean : guideMenuBeanList) {
                        // Each lesson is stamped with its menu's type, name and id; this repeats
                        // once per module but always writes the same values.
                        for (CourseLessonEntity entity : bean.getCatelogList()) {
                            entity.setClickType(bean.getCourseType());
                            entity.setCourseName(bean.getCourseName());
                            entity.setCourseId(bean.getCourseId());
                        }
                        if (info.getModelDetailId().equals(bean.getModelDetailId())) {
                            list.add(bean);
                        }
                    }
                    info.setMenuList(list);
                }
                // The first module is preselected; if it has no menus, the method returns before
                // the catalogue is filled or getPlayVideo runs.
                modelInfoList.get(0).setChecked(true);
                modelAdapter.notifyDataSetChanged();
                if (modelInfoList.get(0).getMenuList() == null || modelInfoList.get(0).getMenuList().isEmpty()) {
                    return;
                }
                catalogAdapter.setData(modelInfoList.get(0).getMenuList());
                getPlayVideo(modelInfoList.get(0).getMenuList());
            } else {
                // With no modules, the whole menu list is shown flat, after the same lesson
                // stamping.
                if (guideMenuBeanList.isEmpty()) {
                    return;
                }
                for (GuideMenuBean bean : guideMenuBeanList) {
                    for (CourseLessonEntity entity : bean.getCatelogList()) {
                        entity.setClickType(bean.getCourseType());
                        entity.setCourseName(bean.getCourseName());
                        entity.setCourseId(bean.getCourseId());
                    }
                }
                catalogAdapter.setData(guideMenuBeanList);
                getPlayVideo(guideMenuBeanList);
            }
        });
    }

    /**
     * Picks the first lesson with isNeedUnlock "0" and courseStatus "1", or else the first with
     * isNeedUnlock "0", or else null, and passes the choice to trialCourse. For example, lessons
     * (0,0) then (0,1) give the second one. Each lesson whose videoId equals freeVideoId triggers
     * find, even after the pick is made.
     */
    private void getPlayVideo(List<GuideMenuBean> menuList) {
        IMThreadPool.getInstance().getGlobalThreadPool().submit(() -> {
            CourseLessonEntity lessonEntity1 = null;
            //判断有没有试看标志，只有第一个才会设置
            boolean flag = false;
            //是否找到第一个允许试看的课
            boolean findFreeCourse = false;
            //判断是否有免费课
            boolean isHasfreeVideoId=true;
            if(freeVideoId==null || freeVideoId.isEmpty()){
                isHasfreeVideoId=false;
            }
            for (GuideMenuBean menuBean : menuList) {
                for (CourseLessonEntity e : menuBean.getCatelogList()) {
                    // The free-video check sits before the flag check, so it still runs for
                    // lessons after the auto-play lesson has been found.
                    if(isHasfreeVideoId && e.getVideoId().equals(freeVideoId)){
                        CourseLessonEntity finalLessonEntity = e;
                        requireActivity().runOnUiThread(()->{
                            freeCourseListener.find(finalLessonEntity);
                        });
                    }
                    // Once a playable lesson is found, later lessons are only checked for the free
                    // video.
                    if (flag) {  //找到页面自动播放
                        continue;
                    }
                    //未解锁并且可以正常上课
                    if (e.getIsNeedUnlock().equals("0") && e.getCourseStatus().equals("1")) {
                        lessonEntity1 = e;
                        flag = true;
                    }
                    // 都找不到获取第一个允许试看的
                    if (!findFreeCourse && e.getIsNeedUnlock().equals("0")) {
                        lessonEntity1 = e;
                        findFreeCourse=true;
                    }

                }
            }
            CourseLessonEntity finalLessonEntity = lessonEntity1;
            // trialCourse is always called, with null when no lesson qualified; freeCourseListener
            // must be set by then.
            requireActivity().runOnUiThread(() -> {
                freeCourseListener.trialCourse(finalLessonEntity);
            });
        });
    }

    //试看回调
    private FreeCourseListener freeCourseListener;
    /**
     * Both callbacks run on the UI thread; find can fire more than once, and trialCourse fires
     * once per scan.
     */
    public interface FreeCourseListener{
        void find(CourseLessonEntity entity);
        void trialCourse(CourseLessonEntity entity);
    }

    public void setFreeCourseListener(FreeCourseListener freeCourseListener){
        this.freeCourseListener = freeCourseListener;
    }


    /**
     * Redraws the catalogue rows only; the module and menu data stay the same.
     */
    public void notifyData() {
        if (catalogAdapter!=null){
            catalogAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Fetches the catalogue again for the given id and rebuilds the modules and the list when it
     * arrives.
     */
    public void setSelectRoute(String routesName) {
        getCourseList(routesName);
    }
    /**
     * Does nothing before initView has created the adapter.
     */
    public void setPlayingVideo(String videoId){
        if(catalogAdapter!=null){
            catalogAdapter.setPlayingVideo(videoId);
        }
    }

}
