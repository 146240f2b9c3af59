/*
 * Shows an album's details (title, watch count, lesson count, introduction, teacher, two related
 * lists) from data passed into the constructor, and lets the user like, collect or share it.
 * onCreateView must run initView first, because setView and initClick use the views and adapters
 * it sets up. Like, collect and share all go through collectionOperation; only after the server
 * reports success does changeData flip the flag and count in albumDetailBean, and changeView then
 * redraws. The host handles sharing itself through ShareListener, records the share through
 * addOneShare, and gets pauseVideoListener calls when a tap leaves for another screen.
 */
package com.galtelor.onlinecourse.album.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.album.AlbumDetailActivity;
import com.galtelor.onlinecourse.album.adapter.RelateCourseAdapter;
import com.galtelor.onlinecourse.album.bean.AlbumDetailBean;
import com.galtelor.onlinecourse.album.bean.RelateVideoBean;
import com.galtelor.onlinecourse.course.fragment.BaseFragment;
import com.galtelor.onlinecourse.module_course.NewCourseGuideActivity;
import com.galtelor.onlinecourse.module_me.personcenter.activity.PersonCenterActivity;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;
import com.galtelor.onlinecourse.util.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class AlbumDetailFragment extends BaseFragment {
    private TextView courseName, watchCount, courseCount, courseIntroduce,
            supportCount, collectCount, shareCount, teacherName, teacherIntroduce, video_count;
    private List<RelateVideoBean> OneVideoList = new ArrayList<>();
    private ImageView imgSupport, imgCollect, imgShare, imgExpand, imgTeacher;
    private LinearLayout ll_support, ll_collect, ll_share, ll_expand;
    private MaxRecyclerView Rv_course, Rv_video;
    private RelateCourseAdapter relateCourseAdapter, relateVideoAdapter;
    /**
     * Whether the introduction is currently shown; starting at true means the first tap on
     * ll_expand hides it.
     */
    private boolean isExpand = true;
    private ShareListener shareListener;
    private pauseVideoListener pauseVideoListener;
    private String courseId;
    private AlbumDetailBean albumDetailBean;
    private List<RelateVideoBean> relateVideoList, relateCourseList;

    /**
     * Leaves albumDetailBean and both lists null, and setView reads them, so only the
     * four-argument constructor supplies what onCreateView needs.
     */
    public AlbumDetailFragment() {

    }

    /**
     * Stores the references as given; albumDetailBean is later changed in place by changeData when
     * the server confirms an action.
     */
    public AlbumDetailFragment(String courseId, AlbumDetailBean albumDetailBean, List<RelateVideoBean> relateVideoList
            , List<RelateVideoBean> relateCourseList) {
        this.courseId = courseId;
        this.albumDetailBean = albumDetailBean;
        this.relateVideoList = relateVideoList;
        this.relateCourseList = relateCourseList;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // view is the field inherited from BaseFragment, and every findViewById in initView reads
        // from it, so it must be set first.
        view = inflater.inflate(R.layout.fragment_album_detail, container, false);
        initView();
        setView();
        initClick();
        return view;
    }

    private void initClick() {
        video_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                relateVideoAdapter.setData(relateCourseList);
            }
        });
        ll_expand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: isExpand true hides the introduction and shows the down arrow, then
                // becomes false, so the next tap shows it again with the up arrow.
                if (isExpand) {
                    imgExpand.setBackgroundResource(R.drawable.arrow_down_1);
                    courseIntroduce.setVisibility(View.GONE);
                } else {
                    imgExpand.setBackgroundResource(R.drawable.arrow_up_1);
                    courseIntroduce.setVisibility(View.VISIBLE);
                }
                isExpand = !isExpand;
            }
        });
        imgTeacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Playback is paused before the teacher's page is opened with the album's
                // memberId.
                pauseVideoListener.onClick();
                PersonCenterActivity.start(mContext, albumDetailBean.getMemberId());
            }
        });
        ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only forwards the tap; the share count changes only when the host later calls
                // addOneShare.
                shareListener.onClick();
            }
        });
        ll_support.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collectionOperation("1");
            }
        });
        ll_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collectionOperation("2");
            }
        });
    }

    // type: "1" = like, "2" = collect, "3" = share
    private void collectionOperation(final String type) {
        // Sends courseId, the fixed "13" and the action type; the request runs on a new thread,
        // while results arrive on the main thread so the callbacks can touch views.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onGetGood(courseId, "13", type)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Asks for a single item, since the call yields one result.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult baseHttpResult) {
                        // A result that is not successful leaves the flags, counts and icons as
                        // they were, and no message is shown.
                        if (baseHttpResult.isSuccess()) {
                            changeData(type);
                            changeView();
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


    private void initView() {
        video_count = (TextView) view.findViewById(R.id.video_count);
        imgExpand = (ImageView) view.findViewById(R.id.img_expand);
        imgSupport = (ImageView) view.findViewById(R.id.img_support);
        imgCollect = (ImageView) view.findViewById(R.id.img_collect);
        imgShare = (ImageView) view.findViewById(R.id.img_share);
        ll_expand = (LinearLayout) view.findViewById(R.id.ll_expand);
        ll_support = (LinearLayout) view.findViewById(R.id.ll_support);
        ll_collect = (LinearLayout) view.findViewById(R.id.ll_collect);
        ll_share = (LinearLayout) view.findViewById(R.id.ll_share);
        courseName = (TextView) view.findViewById(R.id.courseName);
        watchCount = (TextView) view.findViewById(R.id.watch_count);
        courseCount = (TextView) view.findViewById(R.id.courseCount);
        courseIntroduce = (TextView) view.findViewById(R.id.courseIntroduce);
        supportCount = (TextView) view.findViewById(R.id.supportCount);
        collectCount = (TextView) view.findViewById(R.id.collectCount);
        shareCount = (TextView) view.findViewById(R.id.shareCount);
        imgTeacher = (ImageView) view.findViewById(R.id.img_teacher);
        teacherName = (TextView) view.findViewById(R.id.tv_teacher_name);
        teacherIntroduce = (TextView) view.findViewById(R.id.teacher_introduce);
        Rv_course = (MaxRecyclerView) view.findViewById(R.id.RV_course);
        // Both lists use vertical LinearLayoutManagers and the same adapter class, with identical
        // click handling.
        Rv_course.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        relateCourseAdapter = new RelateCourseAdapter(mContext);
        relateCourseAdapter.setRelateCourseListener(new RelateCourseAdapter.relateCourseListener() {
            @Override
            public void Click(RelateVideoBean relateVideoBean) {
                // Source type "0" opens the course guide and "1" opens another album page; any
                // other value opens nothing but still pauses playback.
                if (relateVideoBean.getSourceType().equals("0")) {
                    NewCourseGuideActivity.newStart(mContext, relateVideoBean.getCourseId(), "13");
                } else if (relateVideoBean.getSourceType().equals("1")) {
                    AlbumDetailActivity.start(mContext, relateVideoBean.getCourseId());
                }
                pauseVideoListener.onClick();
            }
        });
        Rv_course.setAdapter(relateCourseAdapter);

        Rv_video = (MaxRecyclerView) view.findViewById(R.id.RV_video);
        Rv_video.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        relateVideoAdapter = new RelateCourseAdapter(mContext);
        relateVideoAdapter.setRelateCourseListener(new RelateCourseAdapter.relateCourseListener() {
            @Override
            public void Click(RelateVideoBean relateVideoBean) {
                if (relateVideoBean.getSourceType().equals("0")) {
                    NewCourseGuideActivity.newStart(mContext, relateVideoBean.getCourseId(), "13");
                } else if (relateVideoBean.getSourceType().equals("1")) {
                    AlbumDetailActivity.start(mContext, relateVideoBean.getCourseId());
                }
                pauseVideoListener.onClick();
            }
        });
        Rv_video.setAdapter(relateVideoAdapter);
    }

    /**
     * Fills the fixed texts; the counts and icons are left to changeView so that the first drawing
     * and later updates share one code path.
     */
    private void setView() {
        courseName.setText(albumDetailBean.getCourseName());
        watchCount.setText(albumDetailBean.getWatchCount());
        // Example: a video count of 12 reads "共12课时".
        courseCount.setText("共" + albumDetailBean.getVideoCount() + "课时");
        courseIntroduce.setText(albumDetailBean.getCourseSubName());
        // The number in brackets is the size of relateCourseList, e.g. three items give "全部(3)".
        video_count.setText("全部(" + relateCourseList.size() + ")");
        teacherName.setText(albumDetailBean.getMemberName());
        // An empty or missing description shows a fixed placeholder.
        if (TextUtils.isEmpty(albumDetailBean.getUserDesc())) {
            teacherIntroduce.setText("这个人很神秘，没有个人简介");
        } else {
            teacherIntroduce.setText(albumDetailBean.getUserDesc());
        }
        // Loads the teacher image as a circle and skips the memory cache; if loading fails, the
        // default user icon is shown instead.
        Glide.with(mContext)
                .asBitmap()
                .load(albumDetailBean.getImageUrl())
                .skipMemoryCache(true)
                .circleCrop()
                .error(R.drawable.icon_no_user)
                .into(imgTeacher);
        relateVideoAdapter.setData(relateCourseList);
        relateCourseAdapter.setData(relateVideoList);
        changeView();
    }

    /**
     * Mirrors a confirmed server action in the local bean, with flags held as "0"/"1" strings.
     * Example for a like: isLikeCollection "0" and goodCount "5" become "1" and "6", and a second
     * like turns them back into "0" and "5". A share only ever sets isShare to "1", and its count
     * always goes up by one.
     */
    private void changeData(String type) {
        if (type.equals("1")) {
            // Any flag value other than "0" counts as set, so it leads to the undo branch.
            if (albumDetailBean.getIsLikeCollection().equals("0")) {
                albumDetailBean.setIsLikeCollection("1");
                ToastHelper.showToast(mContext, "点赞成功");
                albumDetailBean.setGoodCount(addOne(albumDetailBean.getGoodCount()));
            } else {
                ToastHelper.showToast(mContext, "取消点赞");
                albumDetailBean.setIsLikeCollection("0");
                albumDetailBean.setGoodCount(subOne(albumDetailBean.getGoodCount()));
            }
        } else if (type.equals("2")) {
            if (albumDetailBean.getIsCollection().equals("0")) {
                albumDetailBean.setIsCollection("1");
                ToastHelper.showToast(mContext, "收藏成功");
                albumDetailBean.setCollectionCount(addOne(albumDetailBean.getCollectionCount()));
            } else {
                albumDetailBean.setIsCollection("0");
                ToastHelper.showToast(mContext, "取消收藏");
                albumDetailBean.setCollectionCount(subOne(albumDetailBean.getCollectionCount()));
            }
        } else if (type.equals("3")) {
            if (albumDetailBean.getIsShare().equals("0")) {
                albumDetailBean.setIsShare("1");
            }
            albumDetailBean.setShareCount(addOne(albumDetailBean.getShareCount()));
        }
    }

    /**
     * Parses and adds one, e.g. "9" gives "10". If the string cannot be parsed, the exception is
     * swallowed and the input is returned unchanged. "2147483647" wraps to "-2147483648".
     */
    private String addOne(String num) {
        try {
            int intNum = Integer.parseInt(num);
            intNum++;
            num = intNum + "";

        } catch (Exception e) {
        }
        return num;
    }

    /**
     * Same as addOne but subtracts one, with no lower bound, so "0" becomes "-1"; unparsable input
     * is returned unchanged.
     */
    private String subOne(String num) {
        try {
            int intNum = Integer.parseInt(num);
            intNum--;
            num = intNum + "";
        } catch (Exception e) {
        }
        return num;
    }

    /**
     * Shows the three counts as the bean holds them, and picks each icon by whether its flag is
     * exactly "1".
     */
    private void changeView() {
        supportCount.setText(albumDetailBean.getGoodCount());
        collectCount.setText(albumDetailBean.getCollectionCount());
        shareCount.setText(albumDetailBean.getShareCount());
        if (albumDetailBean.getIsShare().equals("1")) {
            imgShare.setBackgroundResource(R.drawable.img_shared);
        } else {
            imgShare.setBackgroundResource(R.drawable.img_album_share);
        }
        if (albumDetailBean.getIsCollection().equals("1")) {
            imgCollect.setBackgroundResource(R.drawable.img_collected);
        } else {
            imgCollect.setBackgroundResource(R.drawable.img_album_star);
        }
        if (albumDetailBean.getIsLikeCollection().equals("1")) {
            imgSupport.setBackgroundResource(R.drawable.img_supported);
        } else {
            imgSupport.setBackgroundResource(R.drawable.img_album_zan);
        }

    }


    /**
     * Implemented by the host to perform the actual share when the share button is tapped.
     */
    public interface ShareListener {
        void onClick();
    }


    /**
     * Called before this fragment opens another screen, so the host can pause its video.
     */
    public interface pauseVideoListener {
        void onClick();
    }

    public void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }

    /**
     * Lets the host record a completed share through the same request path; on success the share
     * count goes up and the icon switches to the shared state.
     */
    public void addOneShare() {
        collectionOperation("3");
    }

    public void setPauseVideo(pauseVideoListener pauseVideoListener) {
        this.pauseVideoListener = pauseVideoListener;
    }
}
