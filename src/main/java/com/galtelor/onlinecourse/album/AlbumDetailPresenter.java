/*
 * Loads an album (a course made of video lessons), builds its intro, catalogue and comment tabs,
 * and plays lessons in an embedded player. The catalogue request runs first; whether it succeeds
 * or fails, it then triggers the album-detail request, whose success callback builds the tabs on
 * the UI thread. Lesson clicks go through videoCLick, which replaces the playback presenter and
 * restarts a per-video timer that reports watch time to the server. Most player and lifecycle
 * calls from the base class are forwarded to the current playback presenter and do nothing until a
 * lesson has started. A share dialog renders album details into a card that can be captured as an
 * image and shared.
 */
package com.galtelor.onlinecourse.album;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.album.adapter.AlbumListAdapter;
import com.galtelor.onlinecourse.album.bean.AlbumDetailBean;
import com.galtelor.onlinecourse.album.bean.RelateVideoBean;
import com.galtelor.onlinecourse.album.fragment.AlbumDetailFragment;
import com.galtelor.onlinecourse.album.fragment.AlbumListFragment;
import com.galtelor.onlinecourse.collection.CourseCommentFragment;
import com.galtelor.onlinecourse.data.course.CoursePresenter;
import com.galtelor.onlinecourse.data.course.bean.CourseLessonEntity;
import com.galtelor.onlinecourse.module_course.bean.CourseCatalogueRsp;
import com.galtelor.onlinecourse.module_course.bean.GuideMenuBean;
import com.galtelor.onlinecourse.module_course.presenter.ICourseDetailPresenter;
import com.galtelor.onlinecourse.module_course.presenter.impl.BaseCourseDetailPresenter;
import com.galtelor.onlinecourse.module_course.presenter.impl.BjyPlayPresenterForAlbum;
import com.galtelor.onlinecourse.module_course.presenter.impl.NativePlayerPresenter;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.study_data.CaptureViewTools;
import com.galtelor.onlinecourse.thirdPartyUtils.WeixinUtil;
import com.galtelor.onlinecourse.util.FileUtil;
import com.galtelor.onlinecourse.util.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class AlbumDetailPresenter extends BaseCourseDetailPresenter {
    private String courseId;
    private AlbumDetailBean albumDetailBean;
    private List<RelateVideoBean> relateVideoList;
    private List<RelateVideoBean> relateCourseList;
    /**
     * Shown inside the "评论(n)" tab title, so it must hold the same value whenever that title is
     * built and used as a FragmentBus key.
     */
    private String evluateCount = "";
    /**
     * Shown inside the "目录(n)" tab title; like evluateCount, the title text doubles as the
     * FragmentBus key.
     */
    private String catelogCount = "";
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Id of the most recently clicked lesson, set in videoCLick.
     */
    private String playingId = "";
    /**
     * Timer for the lesson now playing; videoCLick replaces it for each new lesson, and its stop
     * message can set this field back to null.
     */
    private uploadTimeHandler timeHandler;
    /**
     * Starts as an empty list, so a failed catalogue request leaves zero groups and initFragment
     * falls through to the two-tab layout.
     */
    private List<GuideMenuBean> guideMenuBeanList = new ArrayList<>();
    private String courseCount = "";
    private AlbumDetailFragment albumDetailFragment;//专辑简介页面
    /**
     * Keys are the tab titles, and createFragment looks fragments up by title, so every key must
     * equal an entry of titles; the map's size is the page count.
     */
    protected LinkedHashMap<String, Fragment> FragmentBus = new LinkedHashMap<String, Fragment>();//存活的Fragment列表
    /**
     * Default only; initFragment replaces it with two or three titles that carry the counts.
     */
    private String[] titles = {"简介", "目录","评论"};
    /**
     * Playback presenter for the current lesson; it stays null until the first lesson is played.
     */
    private ICourseDetailPresenter controlPresenter;
    private AlbumListFragment albumListFragment;

    public AlbumDetailPresenter(Context context, IAlbumDetailView iCourseDetailView) {
        super(context, iCourseDetailView);
    }

    @Override
    public void initData(String examType, String extra1, String extra2) {
        super.initData(examType, extra1, extra2);
        // The first argument is stored as the album's course id before the requests that read it
        // are started.
        courseId = examType;
        // The album details are requested once the catalogue request has finished, because
        // initFragment reads guideMenuBeanList when the album details arrive.
        getCourseList();
        initClick();
    }

    private void getCourseList() {
        CoursePresenter presenter = new CoursePresenter();
        // The type code "13" is also passed to the comment fragment and the watch-time upload for
        // this album.
        presenter.getCurrCatalogue(courseId, "13", new DataRequestCallBack<CourseCatalogueRsp>() {
            @Override
            public void onSuccessful(CourseCatalogueRsp data) {
                // This can be null if the response holds no menu; initFragment checks for null
                // before reading it.
                guideMenuBeanList = data.getGuideMenuBeanList();
                courseCount = data.getCourseCount();
                getCourseInfo();
            }

            @Override
            public void onFailed(String message) {
                // On failure the toast is shown and the album details are still requested, so the
                // page is built without a catalogue.
                ToastHelper.showToastCenterLong(reference.get(), message);
                getCourseInfo();
            }
        });
    }

    private void getCourseInfo() {
        Log.i("TestWxx", new Date().getTime() + "请求接口");
        Map<String, Object> map = new HashMap<>(1);
        map.put("courseId", courseId);
        // The request asks for one course id; the response holds the album object under
        // "wyCourseNew" and two related lists under "relateVideoList" and "relateCourseList".
        NetRequestHelper.request(map, NetFunctionIdUtil.GET_ALBUM_DETAIL, new IRequestListener() {
            @Override
            public void onSuccess(Object object) {
                Log.i("TestWxx", new Date().getTime() + "请求接口成功");
                Gson gson = new Gson();
                JsonObject jsonObject = gson.fromJson(object.toString(), JsonObject.class);
                albumDetailBean = gson.fromJson(jsonObject.get("wyCourseNew"), AlbumDetailBean.class);
                // Both counts are copied out here because initFragment builds the tab titles from
                // them.
                catelogCount = albumDetailBean.getCatelogCount();
                relateVideoList = gson.fromJson(jsonObject.get("relateVideoList"), new TypeToken<List<RelateVideoBean>>() {
                }.getType());
                relateCourseList = gson.fromJson(jsonObject.get("relateCourseList"), new TypeToken<List<RelateVideoBean>>() {
                }.getType());
                evluateCount = albumDetailBean.getCommentCount();
                ((Activity) reference.get()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initFragment();
                        Glide.with(reference.get()).asBitmap()
                                .load(albumDetailBean.getFunsImage()).skipMemoryCache(true)
                                .into(iAlbumDetailView.getShareCode());//获取二维码
                        Glide.with(reference.get()).asBitmap()
                                .load(albumDetailBean.getCourseImage()).skipMemoryCache(true)
                                .into(iAlbumDetailView.getCourseImg());//获取专辑的第一张图
                    }
                });
            }

            @Override
            public void onFailed(Object o) {

            }
        });
    }

    /**
     * Starts playback of one lesson by recording a play, hiding the cover image, tearing down any
     * current player and creating a fresh presenter for the lesson's kind.
     */
    private void videoCLick(CourseLessonEntity videoEntity) {
        playingId = videoEntity.getVideoId();
        addPlayVideoCount(courseId, videoEntity.getVideoId());
        iAlbumDetailView.getCourseImg().setVisibility(View.GONE);
        if (controlPresenter != null) {
            controlPresenter.destroy();
            controlPresenter = null;
        }
        // A lesson whose isOver is "1" plays in the native player with its present time; any other
        // value plays through BjyPlayPresenterForAlbum with the lesson's token and end time.
        if (videoEntity.getIsOver() != null && videoEntity.getIsOver().equals("1")) {
            //原生播放
            if (controlPresenter != null && !(controlPresenter instanceof NativePlayerPresenter)) {
                controlPresenter.destroy();
                controlPresenter = null;
            }
            if (controlPresenter == null) {
                controlPresenter = new NativePlayerPresenter(reference.get(), iCourseDetailView);
            }
            ((NativePlayerPresenter) controlPresenter).playVideo(courseId, videoEntity.getCourseType(), videoEntity.getBjyVideoId(), videoEntity.getPresentTime(), videoEntity.getVideoId());
        } else {
            //判断是否需要初始化播放器
            if (controlPresenter != null && !(controlPresenter instanceof BjyPlayPresenterForAlbum)) {
                controlPresenter.destroy();
                controlPresenter = null;
            }
            if (controlPresenter == null) {
                controlPresenter = new BjyPlayPresenterForAlbum(reference.get(), iAlbumDetailView);
            }
            ((BjyPlayPresenterForAlbum) controlPresenter).playVideo(videoEntity.getBjyVideoId(), videoEntity.getToken(), videoEntity.getEndTime());
        }
        // Playback starts only after the presenter has been given the video by playVideo.
        controlPresenter.action();
        //结束上一个视频的计时，为当前视频重新计时
        if (timeHandler != null) {
            timeHandler.sendEmptyMessage(3);
            timeHandler = null;
        }
        timeHandler = new uploadTimeHandler(videoEntity.getVideoId());
        // Message 1 marks the start time and schedules the first ten-minute report.
        timeHandler.sendEmptyMessage(1);
    }

    private void initClick() {
        iAlbumDetailView.getJoinChat().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShareDialog();
            }
        });
    }

    /**
     * Reads albumDetailBean without a null check, so the share button only works after the
     * album-detail request has succeeded.
     */
    private void showShareDialog() {
        ((Activity) reference.get()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Playback is paused before the dialog appears over the player.
                onPause();
                final Dialog dialog = new Dialog(reference.get());

                View view = LayoutInflater.from(reference.get()).inflate(R.layout.dialog_share_qcode, null);

                final CardView shareCardView = view.findViewById(R.id.share_cardView);//分享页的整个布局
                final ImageView qrc_iv = view.findViewById(R.id.iv_share_qcode);//二维码
                final ImageView first_video_iv = view.findViewById(R.id.iv_video_first);//第一张图
                final ImageView img_teacher_iv = view.findViewById(R.id.img_teacher);//老师头像
                final TextView evaluate_count = view.findViewById(R.id.evaluate_count);//课程评论数量
                final TextView tv_courseName = view.findViewById(R.id.courseName);//课程名称
                final TextView watch_count = view.findViewById(R.id.watch_count);//观看次数
                final TextView courseCount = view.findViewById(R.id.courseCount);//课程总数
                final TextView courseIntroduce = view.findViewById(R.id.courseIntroduce);//课程副名称
                final TextView tv_teacher_name = view.findViewById(R.id.tv_teacher_name);//老师名字
                final TextView teacher_introduce = view.findViewById(R.id.teacher_introduce);//老师个人简介（签名）
                final TextView supportCount = view.findViewById(R.id.supportCount);//点赞
                final TextView collectCount = view.findViewById(R.id.collectCount);//收藏
                final TextView shareCount = view.findViewById(R.id.shareCount);//分享

                tv_teacher_name.setText(albumDetailBean.getMemberName());

                // An empty description is replaced by fixed placeholder text; the value is
                // compared directly, so it is expected to be non-null.
                if (albumDetailBean.getUserDesc().equals("")) {
                    teacher_introduce.setText("这个人很神秘，没有个人简介");
                } else {
                    teacher_introduce.setText(albumDetailBean.getUserDesc());
                }
                courseCount.setText("共" + albumDetailBean.getVideoCount() + "课时");


                courseIntroduce.setText(albumDetailBean.getCourseSubName());
                watch_count.setText(albumDetailBean.getWatchCount());
                tv_courseName.setText(albumDetailBean.getCourseName());
                evaluate_count.setText("评论(" + evluateCount + ")");
                supportCount.setText(albumDetailBean.getGoodCount());
                collectCount.setText(albumDetailBean.getCollectionCount());
                shareCount.setText(albumDetailBean.getShareCount());

                Glide.with(reference.get()).asBitmap()
                        .load(albumDetailBean.getImageUrl()).skipMemoryCache(true)
                        .circleCrop()
                        .error(R.drawable.icon_no_user)
                        .into(img_teacher_iv);
                Glide.with(reference.get()).asBitmap()
                        .load(albumDetailBean.getFunsImage()).skipMemoryCache(true)
                        .into(qrc_iv);//获取二维码
                Glide.with(reference.get()).asBitmap()
                        .load(albumDetailBean.getCourseImage()).skipMemoryCache(true)
                        .into(first_video_iv);//获取课程图片
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                view.findViewById(R.id.shareToWeiXin).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The whole card, including its loaded images, is captured as a bitmap,
                        // saved to the gallery under a millisecond-based file name and then
                        // shared; the QQ button below follows the same steps.
                        Bitmap bitmap = CaptureViewTools.getViewBp(shareCardView);
                        String fileName = System.currentTimeMillis() + ".jpg";
                        CaptureViewTools.saveBmp2Gallery(bitmap, fileName, reference.get());
                        WeixinUtil.getInstance(reference.get()).shareImag(bitmap, 0);
                    }
                });
                view.findViewById(R.id.shareToQQ).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bitmap bitmap = CaptureViewTools.getViewBp(shareCardView);
                        String fileName = System.currentTimeMillis() + ".jpg";
                        CaptureViewTools.saveBmp2Gallery(bitmap, fileName, reference.get());
                        FileUtil.shareImageToQQ(bitmap,reference.get());
                    }
                });

                dialog.setContentView(view);
                // The window is pinned to the bottom, given zero padding, full width and a
                // transparent background so the card layout decides how it looks.
                Window window = dialog.getWindow();
                window.setGravity(Gravity.BOTTOM);

                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(lp);
                dialog.getWindow().setBackgroundDrawableResource(
                        android.R.color.transparent);
                dialog.show();
            }
        });


    }

    /**
     * Checks if the app has permission to write to device storage
     * <p>
     * If the app does not has permission then the user will be prompted to grant permissions
     *
     * @param activity
     */
    public static void verifyStoragePermissions(Activity activity) {
        // Check if we have write permission
        try {
            // Only the write permission is checked, but when it is missing both read and write are
            // requested together under request code 1; any exception is printed and swallowed.
            int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);

            if (permission != PackageManager.PERMISSION_GRANTED) {
                // We don't have permission so prompt the user
                ActivityCompat.requestPermissions(
                        activity,
                        PERMISSIONS_STORAGE,
                        REQUEST_EXTERNAL_STORAGE
                );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the tab pages from the catalogue and album data; it runs once the album details
     * arrive, so both requests have finished by then.
     */
    private void initFragment() {

        // The intro page always comes first and receives the album bean and both related lists.
        albumDetailFragment = new AlbumDetailFragment(courseId, albumDetailBean, relateVideoList, relateCourseList);
        FragmentBus.put("简介", albumDetailFragment);
        albumDetailFragment.setShareListener(new AlbumDetailFragment.ShareListener() {
            @Override
            public void onClick() {
                iAlbumDetailView.showShareView();
            }
        });
        albumDetailFragment.setPauseVideo(new AlbumDetailFragment.pauseVideoListener() {
            @Override
            public void onClick() {
                onPause();
            }
        });
        // Only the first menu group decides the layout: exactly one lesson gives two tabs and
        // starts that lesson at once, with no catalogue tab; more than one adds a catalogue tab;
        // no groups, a null list or an empty first group gives two tabs and plays nothing.
        if (guideMenuBeanList != null && guideMenuBeanList.size() > 0 && guideMenuBeanList.get(0).getCatelogList() != null && guideMenuBeanList.get(0).getCatelogList().size() == 1) {
            titles = new String[]{"简介", "评论(" + evluateCount + ")"}.clone();
            videoCLick(guideMenuBeanList.get(0).getCatelogList().get(0));
            Log.i("TestWxx", new Date().getTime() + "playvideo");
        } else if (guideMenuBeanList != null && guideMenuBeanList.size() > 0 && guideMenuBeanList.get(0).getCatelogList() != null && guideMenuBeanList.get(0).getCatelogList().size() > 1) {
            titles = new String[]{"简介", "目录(" + catelogCount + ")", "评论(" + evluateCount + ")"}.clone();
            albumListFragment = new AlbumListFragment(guideMenuBeanList, courseCount);
            // A click in the list plays the lesson and then refreshes the list adapter so the row
            // display can update.
            albumListFragment.setClickListener(new AlbumListAdapter.ClickListener() {
                @Override
                public void onClick(CourseLessonEntity videoEntity) {
                    videoCLick(videoEntity);
                    albumListFragment.notifyAdapter();
                }
            });
            // The list fragment can request playback of a lesson through this callback without a
            // click.
            albumListFragment.setPlayFirst(new AlbumListFragment.playFirst() {
                @Override
                public void playVideo(CourseLessonEntity videoEntity) {
                    videoCLick(videoEntity);
                }
            });
            // The key is built from the same string as titles[1], so createFragment(1) finds this
            // fragment.
            FragmentBus.put("目录(" + catelogCount + ")", albumListFragment);
        } else {
            titles = new String[]{"简介", "评论(" + evluateCount + ")"}.clone();
        }
        CourseCommentFragment courseCommentFragment = new CourseCommentFragment();
        courseCommentFragment.setParams(courseId,"13");
        // The comment key matches the last title in each branch, keeping FragmentBus.size() equal
        // to titles.length.
        FragmentBus.put("评论(" + evluateCount + ")", courseCommentFragment);
        iAlbumDetailView.getViewPager().setAdapter(new FragmentStateAdapter((FragmentActivity) reference.get()) {
            @Override
            public Fragment createFragment(int position) {
                // The page position is turned into a title and then into a fragment; a title with
                // no matching key would return null here.
                return FragmentBus.get(titles[position]);
            }

            @Override
            public int getItemCount() {
                return FragmentBus.size();
            }
        });
        // With at most three tabs, a limit of 3 keeps every page alive once it has been created.
        iAlbumDetailView.getViewPager().setOffscreenPageLimit(3);
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(
                iAlbumDetailView.getTabLayout(), iAlbumDetailView.getViewPager(),
                new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                        // The first tab gets the selected style because the pager opens on
                        // position 0.
                        if (position == 0) {
                            tab.setCustomView(getSelectTabView(titles[position]));
                        } else {
                            tab.setCustomView(getTabView(titles[position]));
                        }
                        // The title is stored as the tab tag so the selection listener can rebuild
                        // the tab view and decide which tab is the intro.
                        tab.setTag(titles[position]);
                    }
                });
        tabLayoutMediator.attach();
        iAlbumDetailView.getTabLayout().addOnTabSelectedListener(tabSelectedListener);
    }

    private TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Sets the base class's showTag; the share button is shown only on the intro tab.
            showTag = tab.getTag().toString();//切换界面
            if (showTag.equals("简介")) {
                iAlbumDetailView.getJoinChat().setVisibility(View.VISIBLE);
            } else {
                iAlbumDetailView.getJoinChat().setVisibility(View.GONE);
            }

            tab.setCustomView(null);
            tab.setCustomView(getSelectTabView(tab.getTag().toString()));
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            tab.setCustomView(null);
            tab.setCustomView(getTabView(tab.getTag().toString()));
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    /**
     * Unselected tab style: black text at 13sp; getSelectTabView inflates the same layout in blue3
     * at 15sp.
     */
    public View getTabView(String titlecontent) {
        View view = LayoutInflater.from(reference.get()).inflate(R.layout.course_tab_layout_item, null);
        TextView txt_title = (TextView) view.findViewById(R.id.txt_title);
        txt_title.setTextColor(reference.get().getResources().getColor(R.color.black));
        txt_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        txt_title.setText(titlecontent);
        return view;
    }

    public View getSelectTabView(String titlecontent) {
        View view = LayoutInflater.from(reference.get()).inflate(R.layout.course_tab_layout_item, null);
        TextView txt_title = (TextView) view.findViewById(R.id.txt_title);
        txt_title.setText(titlecontent);
        txt_title.setTextColor(reference.get().getResources().getColor(R.color.blue3));
        txt_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        return view;
    }

    @Override
    public void exChangeFrame() {
        // Like the other forwarding methods below, this does nothing until a lesson has created a
        // playback presenter.
        if (controlPresenter != null) {
            controlPresenter.exChangeFrame();
        }
    }

    @Override
    public void isLandscapeMode(boolean isLandscape) {
        if (controlPresenter != null) {
            controlPresenter.isLandscapeMode(isLandscape);
        }
    }

    @Override
    public void destroy() {
        if (controlPresenter != null) {
            // The stop message reports the last partial span before the player is destroyed; the
            // handler then clears timeHandler itself, because it is still the current one.
            if (timeHandler != null) {
                timeHandler.sendEmptyMessage(3);
            }
            controlPresenter.destroy();
        }
    }

    @Override
    public void bjyHandClick() {
        if (controlPresenter != null) {
            controlPresenter.bjyHandClick();
        }
    }


    @Override
    public void showChat() {
        if (controlPresenter != null) {
            controlPresenter.showChat();
        }
    }

    @Override
    public void bjyEyeCare() {
        if (controlPresenter != null) {
            controlPresenter.bjyEyeCare();
        }
    }

    @Override
    public void bjyALLbig() {
        if (controlPresenter != null) {
            controlPresenter.bjyALLbig();
        }
    }

    @Override
    public void bjyShowLittleView() {
        if (controlPresenter != null) {
            controlPresenter.bjyShowLittleView();
        }
    }

    @Override
    public void setSpeed(float speed) {
        if (controlPresenter != null) {
            controlPresenter.setSpeed(speed);
        }
    }

    @Override
    public void getNotice() {
        if (controlPresenter != null) {
            controlPresenter.getNotice();
        }
    }

    @Override
    public void bjyQuestion() {
        if (controlPresenter != null) {
            controlPresenter.bjyQuestion();
        }
    }

    @Override
    public void onResume() {
        // Each lifecycle call runs the base class first and then passes it on to the playback
        // presenter, if there is one.
        super.onResume();
        if (controlPresenter != null) {
            controlPresenter.onResume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (controlPresenter != null) {
            controlPresenter.onStop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (controlPresenter != null) {
            controlPresenter.onPause();
        }
    }


    /**
     * 上传学习时间
     *
     * @param secondsWatched
     */
    private void postWatchTime(String videoId, long secondsWatched) {
        // A null video id sends nothing.
        if (videoId == null) {
            return;
        }
        // A single upload is capped at 600 seconds, which equals the handler's ten-minute
        // interval; for example, 742 seconds is sent as 600.
        if (secondsWatched > 60 * 10) {
            secondsWatched = 60 * 10;
        }
        // The call runs on a new thread and its result is delivered on the main thread; the
        // subscriber asks for only one result.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onUpdateCourseWatchTimeByCourseType(
                        courseId,
                        videoId,
                        String.valueOf(secondsWatched),
                        "13")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult result) {
                        if (!result.isSuccess()) {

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

    /**
     * Records one play of a video in a course each time videoCLick starts a lesson; it is sent on
     * a new thread, like the watch-time upload.
     */
    private void addPlayVideoCount(String courseId, String videoId) {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onUpdateRecord(
                        courseId,
                        videoId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult result) {

                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void addOneShare() {
        super.addOneShare();
        // albumDetailFragment is assigned in initFragment, so this must not run before the album details
        // have loaded.
        albumDetailFragment.addOneShare();
    }

    /**
     * Reports watch time in spans: message 1 starts timing, message 2 is the repeating ten-minute
     * report and message 3 reports the final part and stops. It uses the no-argument Handler
     * constructor, so it runs on the looper of the thread that creates it, which is the UI thread
     * when videoCLick is reached through initFragment.
     */
    class uploadTimeHandler extends Handler {
        /**
         * Start of the span that has not been reported yet, in milliseconds.
         */
        private long lastUploadTime;
        /**
         * 10 * 60 * 1000 = 600,000 ms between reports.
         */
        private int intervalTime = 10 * 60 * 1000;//上传时间为10分钟每次
        private String videoId;

        uploadTimeHandler(String videoId) {
            this.videoId = videoId;
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // These checks read the outer field, so a handler that is no longer current
                    // still runs as long as that field is non-null.
                    if (timeHandler == null) {
                        return;
                    }
                    // The next report is scheduled before the start time is marked.
                    timeHandler.sendEmptyMessageDelayed(2, intervalTime);
                    lastUploadTime = System.currentTimeMillis();
                    break;
                case 2:
                    if (timeHandler == null) {
                        return;
                    }
                    // The next report is scheduled first, so reports keep going even if the upload
                    // fails; a report fired on time gives 600,000 / 1000 = 600 seconds.
                    timeHandler.sendEmptyMessageDelayed(2, intervalTime);
                    long secondsWatched = (System.currentTimeMillis() - lastUploadTime) / 1000;
                    // Integer division drops partial seconds, so a span shorter than one second is
                    // not sent.
                    if (secondsWatched > 0) {
                        postWatchTime(videoId, secondsWatched);
                    }
                    lastUploadTime = System.currentTimeMillis();
                    break;
                case 3:
                    if (timeHandler == null) {
                        return;
                    }
                    // Cancels the pending report, so no message 2 from this handler runs after the
                    // stop.
                    removeMessages(2);
                    // For example, a stop 95,400 ms after the last mark sends 95 seconds.
                    long secondsWatched1 = (System.currentTimeMillis() - lastUploadTime) / 1000;
                    if (secondsWatched1 > 0) {
                        postWatchTime(videoId, secondsWatched1);
                    }
                    lastUploadTime = System.currentTimeMillis();
                    // Only clears the field if it still points at this handler; after videoCLick
                    // it already points at the new lesson's handler, which must stay in place.
                    if (timeHandler == this) {
                        timeHandler = null;
                    }
                    break;
            }
        }
    }
}
