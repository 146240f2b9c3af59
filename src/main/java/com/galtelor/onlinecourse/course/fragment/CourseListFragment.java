/*
 * Shows a course's lesson list in a RecyclerView and routes taps to playback. loadData fetches the
 * course table for courseId on a new thread. The response is flattened into FatherVideoInfo rows,
 * shaped by the course type and by each entry's status, and the rows are handed to setData, which
 * builds a GenreAdapter once and reuses it. When needClick is set, a tap either opens a live room
 * (row status "1") or asks the hosting CourseVideoDetailActivity to play a URL, then stores the
 * tapped id in selectId so the adapter can highlight it. The localVideo fields carry a video
 * matched by id during parsing, so that setData can start it automatically.
 */
package com.galtelor.onlinecourse.course.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.addressbook.lveducation.base.util.StringUtil;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.course.CourseVideoDetailActivity;
import com.galtelor.onlinecourse.course.adapter.GenreAdapter;
import com.galtelor.onlinecourse.course.model.CourseListBean;
import com.galtelor.onlinecourse.course.model.FatherVideoInfo;
import com.galtelor.onlinecourse.course.model.VideoInfo;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.LiveRoomActivity;
import com.galtelor.onlinecourse.result.GetCourseTableByCourseIdBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class CourseListFragment extends BaseFragment {
    private RecyclerView item_recview;
    private GenreAdapter adapter;
    /**
     * Gates both tap callbacks; when false, taps on parent and child rows are ignored. It is also
     * the fallback value the adapter gets from showLL2().
     */
    private boolean needClick = false;
    private String courseName, courseId, chatroomId;
    private View view;
    /**
     * When true, forces the adapter's showLL2() to return true whatever needClick is.
     */
    private boolean showLL2 = false;

    /**
     * The four localVideo fields start empty. getCourseInfo fills name, time and URL only when
     * localVideoId is non-empty and some row's id equals it; setData auto-plays only when both the
     * URL and the id are non-empty.
     */
    private String localVideoId = "";
    private String localVideoName = "";
    private String localVideoUrl = "";
    private String localPresentTime = "";


    /**
     * Id of the highlighted lesson, read by the adapter through the listener's selectId() and
     * updated on every handled tap.
     */
    private String selectId = "";

    public CourseListFragment() {
    }

    /**
     * mContext is later cast to Activity and to CourseVideoDetailActivity, so the context passed
     * in must be that activity for playback taps to work.
     */
    public CourseListFragment(Context mContext) {
        this.mContext = mContext;
    }

    public CourseListFragment(Context mContext, String courseId) {
        this.mContext = mContext;
        this.courseId = courseId;
    }


    /**
     * 业务constructor
     */
    public CourseListFragment(String courseId, String courseName, boolean needClick) {
        this.courseId = courseId;
        this.needClick = needClick;
        this.courseName = courseName;
    }

    /**
     * 业务constructor
     */
    public CourseListFragment(String courseId, String courseName, boolean needClick, boolean showLL2) {
        this.courseId = courseId;
        this.needClick = needClick;
        this.courseName = courseName;
        this.showLL2 = showLL2;
    }


    /**
     * Runs the course-table request for whatever courseId the constructor stored.
     */
    @Override
    protected void loadData() {
        super.loadData();

        //请求 获取 课程列表
        getCourseInfo(courseId);

    }

    /**
     * Forwarded to LiveRoomActivity when a live row is tapped, so it must be set before the user
     * taps one.
     */
    public void setChatroomId(String chatroomId) {
        this.chatroomId = chatroomId;
    }

    /**
     * Lets the host change the highlight from outside. The list is redrawn only once an adapter
     * exists; before that, the new id is simply read when the adapter is first built.
     */
    public void setSelectId(String id) {
        this.selectId = id;
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_course_item_detail, container, false);
        initView();
        initListener();
        return view;
    }

    private void initView() {
        this.item_recview = (RecyclerView) view.findViewById(R.id.item_recview);
        // Vertical, non-reversed list; the adapter is attached later in setData.
        this.item_recview.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
    }

    private void initListener() {

    }

    /**
     * 刷新UI 显示 product
     */
    public void setData(final List<FatherVideoInfo> fatherVideoInfoList) {
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Auto-play happens before the adapter is set up. Setting selectId first means the
                // played row is already highlighted when the list draws.
                if (!StringUtil.isEmpty(localVideoUrl) && !StringUtil.isEmpty(localVideoId)) {
                    selectId = localVideoId;
                    ((CourseVideoDetailActivity) (mContext)).playVideoLocal(localVideoUrl, localVideoName, localVideoId, localPresentTime);
                }
                // The adapter and its listener are built only on the first call; later calls
                // re-attach that same adapter instead of building one from the new list.
                if (adapter == null) {
                    adapter = new GenreAdapter(fatherVideoInfoList);
                    adapter.setListener(new GenreAdapter.onClickListener() {
                        @Override
                        public void clickFather(FatherVideoInfo videoInfo) {
                            if (!needClick) {
                                return;
                            }
                            // Status "1" opens the live room as an audience member with the row's
                            // pull URL. Any other status plays the row's playback URL in the
                            // hosting activity.
                            if ("1".equals(videoInfo.getCourseStatus())) {
                                LiveRoomActivity.startAudience(mContext, chatroomId, videoInfo.getRtmpPullUrl(), videoInfo.getSubCourseName(), courseId, videoInfo.getSubCourseId());
                            } else {
                                //播放回看
                                ((CourseVideoDetailActivity) (mContext)).playVideo(videoInfo.getPlayBackUrl(), videoInfo.getSubCourseName(), videoInfo.getSubCourseId(), videoInfo.getPresentTime());
                            }
                            // Recording the id and redrawing makes selectId() return the tapped
                            // row, so the highlight moves to it.
                            selectId = videoInfo.getSubCourseId();
                            adapter.notifyDataSetChanged();

                        }

                        @Override
                        public void clickChild(VideoInfo videoInfo) {
                            if (!needClick) {
                                return;
                            }
                            //正常视频播放
                            ((CourseVideoDetailActivity) (mContext)).playVideo(videoInfo.getFileUrl(), videoInfo.getVideo_name(), videoInfo.getId(), videoInfo.getPresentTime());
                            // Child rows are keyed by the video id, so the highlight follows the
                            // individual video rather than its group.
                            selectId = videoInfo.getId();
                            adapter.notifyDataSetChanged();
                        }

                        @Override
                        public String selectId() {
                            return selectId;
                        }

                        @Override
                        public String getCourseName() {
                            return courseName;
                        }

                        @Override
                        public String getCourseId() {
                            return courseId;
                        }

                        @Override
                        public boolean showLL2() {
                            if (showLL2) return true;
                            return needClick;
                        }
                    });

                }
                item_recview.setAdapter(adapter);

            }
        });

    }

    /**
     * 获取 课程信息
     */
    private void getCourseInfo(String courseId) {
        // The request runs on a new thread and its result is delivered on the main thread, where
        // the parsing below and the call to setData take place.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onGetCourseTableByCourseId(courseId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetCourseTableByCourseIdBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requests exactly one item, so onNext runs at most once per subscription.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetCourseTableByCourseIdBean> getCourseTableByCourseIdBeanBaseHttpResult) {
                        // A result that is not successful is dropped without any message and the
                        // list stays as it was.
                        if (getCourseTableByCourseIdBeanBaseHttpResult.isSuccess()) {
                            CourseListBean courseInfo = getCourseTableByCourseIdBeanBaseHttpResult.getData().getCourseInfo();
                            List<FatherVideoInfo> list = new ArrayList<>();

                            if (courseInfo != null) {
                                // For type "1", an entry with an empty labelId is flattened: each
                                // of its videos becomes its own row. An entry with a label becomes
                                // one group row. The counter i numbers rows in order, so an
                                // unlabeled entry with 3 videos followed by a labeled entry yields
                                // indices 0, 1, 2 and 3.
                                if ("1".equals(courseInfo.getCourseType())) {

                                    int i = 0;
                                    for (CourseListBean.FileInfoBean bean : courseInfo.getFileInfo()) {

                                        if (bean.getLabelId() == null || bean.getLabelId().length() == 0) {
                                            //当做视频列表处理
                                            for (CourseListBean.FileInfoBean.VideoListBean videoListBean : bean.getVideoList()) {
                                                FatherVideoInfo videoInfo = FatherVideoInfo.formToChildInfo(i, videoListBean.getId(), videoListBean.getVideo_name(), videoListBean);
                                                if (localVideoId != null && localVideoId.length() > 0) {
                                                    if (videoListBean.getId().equals(localVideoId)) {
                                                        localVideoName = videoInfo.getSubCourseName();
                                                        localPresentTime = videoInfo.getPresentTime();
                                                        localVideoUrl = videoInfo.getPlayBackUrl();
                                                    }
                                                }
                                                list.add(videoInfo);
                                                i++;
                                            }
                                            // Skips the group-row step below, because this entry's
                                            // videos were already added as separate rows.
                                            continue;

                                        }

                                        FatherVideoInfo videoInfo = FatherVideoInfo.formToVideoInfo(i, bean.getLabelId(), bean.getLabelName(), bean);
                                        if (localVideoId != null && localVideoId.length() > 0) {
                                            for (VideoInfo v : videoInfo.getItems()) {
                                                if (v.getId().equals(localVideoId)) {
                                                    localVideoName = v.getVideo_name();
                                                    localPresentTime = v.getPresentTime();
                                                    localVideoUrl = v.getFileUrl();
                                                }
                                            }
                                        }
                                        list.add(videoInfo);
                                        i++;
                                    }
                                } else if ("2".equals(courseInfo.getCourseType())) {
                                    //当做直播课处理
                                    int i = 0;
                                    // For type "2", the same counter numbers rows, but each
                                    // entry's status decides its shape. Any other course type adds
                                    // no rows, so setData receives an empty list.
                                    for (CourseListBean.FileInfoBean bean : courseInfo.getFileInfo()) {

                                        // Only status "2" entries keep their video lists; all
                                        // others are emptied before the checks below use them.
                                        if (!"2".equals(bean.getCourseStatus())) {
                                            bean.setVideoList(new ArrayList<>());
                                        }
                                        // A status "1" entry always becomes one group row keyed by
                                        // subCourseId, and its video list is already empty at this
                                        // point.
                                        if ("1".equals(bean.getCourseStatus())) {
                                            //直播中
                                            FatherVideoInfo videoInfo = FatherVideoInfo.formToVideoInfo(i, bean.getSubCourseId(), bean.getSubCourseName(), bean);
                                            if (localVideoId != null && localVideoId.length() > 0) {
                                                for (VideoInfo v : videoInfo.getItems()) {
                                                    if (v.getId().equals(localVideoId)) {
                                                        localVideoName = v.getVideo_name();
                                                        localPresentTime = v.getPresentTime();
                                                        localVideoUrl = v.getFileUrl();
                                                    }
                                                }
                                            }
                                            list.add(videoInfo);
                                            i++;
                                            continue;
                                        }

                                        // With no subCourseId, the entry's videos become
                                        // individual rows. For any status other than "2" the list
                                        // was emptied above, so such an entry adds nothing; for
                                        // example, status "3" with an empty subCourseId produces
                                        // no row.
                                        if (bean.getSubCourseId() == null || bean.getSubCourseId().length() == 0) {
                                            //为录播课
                                            for (CourseListBean.FileInfoBean.VideoListBean videoListBean : bean.getVideoList()) {
                                                FatherVideoInfo videoInfo = FatherVideoInfo.formToChildInfo(i, videoListBean.getId(), videoListBean.getVideo_name(), videoListBean);

                                                if (localVideoId != null && localVideoId.length() > 0) {
                                                    if (videoListBean.getId().equals(localVideoId)) {
                                                        localVideoName = videoInfo.getSubCourseName();
                                                        localPresentTime = videoInfo.getPresentTime();
                                                        localVideoUrl = videoInfo.getPlayBackUrl();
                                                    }
                                                }
                                                list.add(videoInfo);
                                                i++;
                                            }
                                            continue;
                                        }
                                        // An entry with a subCourseId becomes one group row keyed
                                        // by that id, holding whatever videos survived the
                                        // clearing above.
                                        FatherVideoInfo videoInfo = FatherVideoInfo.formToVideoInfo(i, bean.getSubCourseId(), bean.getSubCourseName(), bean);
                                        if (localVideoId != null && localVideoId.length() > 0) {
                                            for (VideoInfo v : videoInfo.getItems()) {
                                                if (v.getId().equals(localVideoId)) {
                                                    localVideoName = v.getVideo_name();
                                                    localPresentTime = v.getPresentTime();
                                                    localVideoUrl = v.getFileUrl();
                                                }
                                            }
                                        }
                                        list.add(videoInfo);
                                        i++;
                                    }


                                }
                            } else {

                                ((Activity) mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // A response without course info shows a short toast and
                                        // closes the hosting activity.
                                        Toast.makeText(mContext,"数据异常",Toast.LENGTH_SHORT).show();
                                        ((Activity) mContext).finish();

                                    }
                                });


                                // Returns before setData, so no list is shown for this response.
                                return;
                            }


                            System.out.println(12312);

                            //list  展示

                            setData(list);

                        }
                    }

                    // A failed request has no handler body, so the list stays unchanged and no
                    // message appears.
                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }




}
