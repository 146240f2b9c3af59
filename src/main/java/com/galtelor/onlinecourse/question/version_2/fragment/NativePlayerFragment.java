/*
 * Plays course video with a native GSY player instead of a web page. playVideo reads the token and
 * videoId query parameters from the given link and asks CoursePresenter for the real playback
 * address. While that request runs, the player starts on the original link. A successful answer
 * replaces it through changeVideoUrl, and a failure shows a toast. The player is paused or resumed
 * on request and released when the fragment is destroyed.
 */
package com.galtelor.onlinecourse.question.version_2.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.data.course.CoursePresenter;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.player.CustomGSYVideoPlayer;
import com.galtelor.onlinecourse.util.ToastHelper;

import java.net.URL;

public class NativePlayerFragment extends NativePlayerBaseFragment<StandardGSYVideoPlayer> {

    private CustomGSYVideoPlayer native_player;

    private Context mContext;

    public NativePlayerFragment() {
    }

    public NativePlayerFragment(Context context) {
        this.mContext = context;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course_native_play_view, container, false);

        // Must be assigned before initVideoBuilderMode, since getGSYVideoPlayer returns this
        // field.
        native_player = (CustomGSYVideoPlayer) view.findViewById(R.id.native_player);
        native_player.getTitleTextView().setVisibility(View.GONE);
        native_player.getBackButton().setVisibility(View.GONE);
        initVideoBuilderMode();

        return view;
    }

    public void playVideo(String url) {
        synchronized (this) {
            synchronized (this) {
                try {
                    // 从地址参数中取出 token 和 videoId 再请求真实播放地址
                    URL httpUrl = new URL(url);
                    httpUrl.toURI();
                    Uri uri = Uri.parse(url);
                    String token = uri.getQueryParameter("token");
                    String vid = uri.getQueryParameter("videoId");

                    CoursePresenter coursePresenter = new CoursePresenter();
                    coursePresenter.getVideoUrlByIdAndToken(token, vid, new DataRequestCallBack<String>() {
                        @Override
                        public void onSuccessful(String data) {
                            changeVideoUrl(data);
                        }

                        @Override
                        public void onFailed(String errorMessage) {
                            ToastHelper.showToastCenterShort(mContext, errorMessage);
                        }
                    });
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // Runs whether or not parsing succeeded, so the original link always starts first
                // and the resolved address may replace it later.
                getGSYVideoPlayer().setUp(url, false, "");
                getGSYVideoPlayer().startPlayLogic();

            }
        }
    }

    /**
     * Sets up the new address and starts it over from the beginning.
     */
    public void changeVideoUrl(String data) {
        getGSYVideoPlayer().setUp(data, false, "");
        getGSYVideoPlayer().startPlayLogic();
    }

    /**
     * True pauses and false resumes.
     */
    public void stopVideo(boolean isH) {
        if (isH) {
            getGSYVideoPlayer().onVideoPause();
        } else {
            getGSYVideoPlayer().onVideoResume();
        }
    }

    @Override
    public boolean getDetailOrientationRotateAuto() {
        return true;
    }

    @Override
    public CustomGSYVideoPlayer getGSYVideoPlayer() {
        return native_player;
    }

    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        // An empty ImageView serves as the thumbnail; getActivity must be non-null, so this is
        // only valid while the fragment is attached.
        ImageView imageView = new ImageView(getActivity());
        //内置封面可参照皮肤方式
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        gsyVideoOption.setThumbImageView(imageView)
                .setCacheWithPlay(false)
                .setVideoTitle(" ")
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setSeekRatio(1);

        return gsyVideoOption;
    }

    /**
     * Intentionally does nothing.
     */
    @Override
    public void clickForFullScreen() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the player's resources when the fragment goes away.
        getGSYVideoPlayer().release();
    }
}
