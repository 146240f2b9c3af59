/*
 * Shows one analysis video for a question. The page has a cover with a play button, and a tap on
 * that button puts a BjyVideoFragment in a child fragment. It also has approve and unapprove icons
 * with their counts. The counts and flags live in a map from the AnalysisListener, keyed by video
 * id: initView reads them, and zanAction sends a toggle to the question-bank API, then writes the
 * server's answer back into the same map before redrawing. With no listener, the voting row and
 * author are hidden. The vipInfoListener decides whether the play button or a buy button shows.
 * Playback stops whenever the fragment is hidden from the user.
 */
package com.galtelor.onlinecourse.question.version_2.fragment;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.question.model.bean.SubjectInfoBeanV2;
import com.galtelor.onlinecourse.question.version_1.fragment.BaseQuestionFragment;
import com.galtelor.onlinecourse.question.version_1.fragment.video.BjyVideoFragment;
import com.galtelor.onlinecourse.result.SubjectAnalysisBean;
import com.galtelor.onlinecourse.util.DragAbleFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class AnalysisVideoFragment extends BaseQuestionFragment {

    private Context mContext;
    /**
     * Video entry to display. When it is null, initView returns before any view lookup, so the
     * no-argument and context-only constructors leave an empty page.
     */
    private SubjectInfoBeanV2.VideoListDTO bean;
    private ImageView cai_icon, zan_icon, user_icon_img, question_video_play_button;
    private TextView cai_num, zan_num, user_name_tv;
    /**
     * catlogid1 is sent as the first argument of every approve request made by zanAction.
     */
    private String Msg, catlogid1;
    /**
     * Created only when the play button is tapped, so it stays null until playback starts. Each
     * stop call checks for that.
     */
    private BjyVideoFragment bjyVideoFragment;
    private DragAbleFrameLayout mainFrameLayout1;
    private ConstraintLayout type1_video_LL_image;
    /**
     * Supplies the shared map of vote state per video id. Whether it is null alone decides if the
     * voting row and author are shown.
     */
    QuestionAnalysisTabFragment.AnalysisListener listener;
    private LinearLayout question_video_vip_buy_button;
    /**
     * Chooses between the play and buy buttons and handles the buy tap.
     */
    private QuestionDetailFragment.vipInfoListener vipInfoListener;

    public AnalysisVideoFragment() {
    }

    public AnalysisVideoFragment(Context mContext) {
        this.mContext = mContext;
    }

    public AnalysisVideoFragment(Context mContext, SubjectInfoBeanV2.VideoListDTO bean, String catlogid1) {
        this.mContext = mContext;
        this.bean = bean;
        this.catlogid1 = catlogid1;
    }

    /**
     * Full constructor for pages with votes and VIP gating. The shorter constructors leave
     * listener and vipInfoListener null, which hides the voting row and shows the normal play
     * button.
     */
    public AnalysisVideoFragment(Context mContext, SubjectInfoBeanV2.VideoListDTO bean, String catlogid1
            , QuestionAnalysisTabFragment.AnalysisListener listener
            , QuestionDetailFragment.vipInfoListener vipInfoListener
    ) {
        this.mContext = mContext;
        this.bean = bean;
        this.catlogid1 = catlogid1;
        this.listener = listener;
        this.vipInfoListener = vipInfoListener;
    }

    @Override
    public int getLayout() {
        return R.layout.docu_frag_video_layout;
    }

    ;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser)
            if (bjyVideoFragment != null) {
                bjyVideoFragment.stop();
            }
    }

    public void StopVideo() {
        if (bjyVideoFragment != null) {
            bjyVideoFragment.stop();
        }
    }

    @Override
    public void initView() {
        super.initView();
        // Without a bean, no view is looked up and no click listener is attached, so the view
        // fields stay null.
        if (bean == null)
            return;
        user_icon_img = view.findViewById(R.id.user_icon_img);
        user_name_tv = view.findViewById(R.id.user_name_tv);
        cai_icon = view.findViewById(R.id.cai_icon);
        cai_num = view.findViewById(R.id.cai_num);
        zan_icon = view.findViewById(R.id.zan_icon);
        zan_num = view.findViewById(R.id.zan_num);
        question_video_play_button = view.findViewById(R.id.question_video_play_button);
        type1_video_LL_image = view.findViewById(R.id.type1_video_LL_image);
        question_video_vip_buy_button = view.findViewById(R.id.question_video_vip_buy_button);
        mainFrameLayout1 = view.findViewById(R.id.big_frame_layout_type1);
        // Appending an empty string makes a null member name display as the text "null" instead of
        // throwing.
        user_name_tv.setText(bean.getMemberName() + "");
        if (listener == null) {
            cai_num.setVisibility(View.GONE);
            zan_num.setVisibility(View.GONE);
            user_icon_img.setVisibility(View.GONE);
            cai_icon.setVisibility(View.GONE);
            zan_icon.setVisibility(View.GONE);
            user_name_tv.setVisibility(View.GONE);
        } else {
            if (listener.getvideoZanBus() != null) {
                // Icons, counts and their click handlers are set only when the map has an entry
                // for this video id. Otherwise the icons keep their layout defaults and react to
                // no taps.
                if (listener.getvideoZanBus().get(bean.getVideoId()) != null) {
                    cai_num.setText(listener.getvideoZanBus().get(bean.getVideoId()).getUnApproveCount() + "");
                    zan_num.setText(listener.getvideoZanBus().get(bean.getVideoId()).getApproveCount() + "");
                    // The author avatar is cropped to a circle, falls back to icon_no_user on
                    // error, and bypasses the memory cache.
                    Glide.with(mContext)
                            .asBitmap()
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .load(bean.getImageUrl())
                            .error(R.drawable.icon_no_user)
                            .skipMemoryCache(true)
                            .into(user_icon_img);
                    // A flag value of "1" selects the filled icon. Any other value, null included,
                    // selects the matching _un drawable.
                    Glide.with(mContext)
                            .asBitmap()
                            .load("1".equals(listener.getvideoZanBus().get(bean.getVideoId()).getUnApproveFlag()) ? R.drawable.question_cai : R.drawable.question_cai_un)
                            .skipMemoryCache(true)
                            .into(cai_icon);
                    Glide.with(mContext)
                            .asBitmap()
                            .load("1".equals(listener.getvideoZanBus().get(bean.getVideoId()).getApproveFlag()) ? R.drawable.question_zan : R.drawable.question_zan_un)
                            .skipMemoryCache(true)
                            .into(zan_icon);
                    // cai_icon sends approveType "4" and zan_icon sends "2". zanAction maps "4" to
                    // the unapprove fields and "2" to the approve fields.
                    cai_icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            zanAction(bean.getVideoId(), "4");
                        }
                    });
                    zan_icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            zanAction(bean.getVideoId(), "2");
                        }
                    });
                }
            }
        }
        // Each tap builds a new BjyVideoFragment and replaces whatever is in
        // big_frame_layout_type1 under the tag "bigview1". The cover is hidden and the player
        // frame is shown in its place.
        question_video_play_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type1_video_LL_image.setVisibility(View.INVISIBLE);
                mainFrameLayout1.setVisibility(View.VISIBLE);
                mainFrameLayout1.setInterceptTouchEvent(false);
                bjyVideoFragment = new BjyVideoFragment(mContext);
                FragmentManager fm = getChildFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(R.id.big_frame_layout_type1, bjyVideoFragment, "bigview1").commit();
                bjyVideoFragment.playVideo(bean.getBjyVideoId(), bean.getToken());
            }
        });
        // Three outcomes. A VIP gets the VIP play button. A non-VIP on a video where
        // isShelterVideo is true gets the buy button, with the play button hidden. Every other
        // case, including no vipInfoListener, gets the normal play button and no buy button.
        if (vipInfoListener != null) {
            if (vipInfoListener.isVip()) {
                question_video_play_button.setBackgroundResource(R.drawable.question_video_play_vip);
                question_video_vip_buy_button.setVisibility(View.GONE);
                question_video_play_button.setVisibility(View.VISIBLE);
            } else {
                if (vipInfoListener.isShelterVideo()) {
                    question_video_play_button.setBackgroundResource(R.drawable.question_video_play_vip);
                    question_video_vip_buy_button.setVisibility(View.VISIBLE);
                    question_video_play_button.setVisibility(View.GONE);
                } else {
                    question_video_vip_buy_button.setVisibility(View.GONE);
                    question_video_play_button.setBackgroundResource(R.drawable.question_video_play_normal);
                }
            }
        } else {
            question_video_vip_buy_button.setVisibility(View.GONE);
            question_video_play_button.setBackgroundResource(R.drawable.question_video_play_normal);
        }
        question_video_vip_buy_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vipInfoListener.vipBuyAction();
            }
        });
    }

    /**
     * isApprove starts at "1" and becomes "-1" only when the matching flag in the map is already
     * "1". Example: tapping zan_icon while the approve flag is "1" sends (catlogid1, videoId, "2",
     * "-1"). With flag "0", or with no map entry, it sends "1" instead. The request runs on a new
     * thread and its result is observed on the main thread.
     */
    private void zanAction(String videoId, String approveType) {
        // 已赞/已踩时再次点击则取消（-1）
        String isApprove = "1";
        if (listener.getvideoZanBus() != null) {
            if (listener.getvideoZanBus().get(bean.getVideoId()) != null) {
                if ("2".equals(approveType)) {
                    if ("1".equals(listener.getvideoZanBus().get(bean.getVideoId()).getApproveFlag())) {
                        isApprove = "-1";
                    }
                } else if ("4".equals(approveType)) {
                    if ("1".equals(listener.getvideoZanBus().get(bean.getVideoId()).getUnApproveFlag())) {
                        isApprove = "-1";
                    }
                }
            }
        }
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP).onSubjectAnalysis(catlogid1, videoId, approveType, isApprove).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult<SubjectAnalysisBean>>() {
            @Override
            public void onSubscribe(Subscription s) {
                // Only one item is requested, so onNext runs at most once for this subscription.
                s.request(1);
            }

            @Override
            public void onNext(BaseHttpResult<SubjectAnalysisBean> result) {
                // Dismisses the progress dialog for every response, whether or not it reports
                // success.
                DialogMaker.dismissProgressDialog();
                if (result.isSuccess()) {
                    // The server's count and flag replace the stored ones rather than being
                    // adjusted locally, so the display shows exactly what the server returned.
                    // approveType picks which pair of fields receives them.
                    int approveCountNow = result.getData().getApproveCountNow();
                    String isApprove = result.getData().getIsApprove();
                    if (listener.getvideoZanBus() != null) {
                        if (listener.getvideoZanBus().get(bean.getVideoId()) != null) {
                            if ("2".equals(approveType)) {
                                listener.getvideoZanBus().get(bean.getVideoId()).setApproveFlag(isApprove);
                                listener.getvideoZanBus().get(bean.getVideoId()).setApproveCount(approveCountNow);
                            } else if ("4".equals(approveType)) {
                                listener.getvideoZanBus().get(bean.getVideoId()).setUnApproveFlag(isApprove);
                                listener.getvideoZanBus().get(bean.getVideoId()).setUnApproveCount(approveCountNow);
                            }
                        }
                        ((Activity) mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (listener.getvideoZanBus() != null) {
                                    if (listener.getvideoZanBus().get(bean.getVideoId()) != null) {
                                        cai_num.setText(listener.getvideoZanBus().get(bean.getVideoId()).getUnApproveCount() + "");
                                        zan_num.setText(listener.getvideoZanBus().get(bean.getVideoId()).getApproveCount() + "");
                                        Glide.with(mContext)
                                                .asBitmap()
                                                .load("1".equals(listener.getvideoZanBus().get(bean.getVideoId()).getUnApproveFlag()) ? R.drawable.question_cai : R.drawable.question_cai_un)
                                                .skipMemoryCache(true)
                                                .into(cai_icon);
                                        Glide.with(mContext)
                                                .asBitmap()
                                                .load("1".equals(listener.getvideoZanBus().get(bean.getVideoId()).getApproveFlag()) ? R.drawable.question_zan : R.drawable.question_zan_un)
                                                .skipMemoryCache(true)
                                                .into(zan_icon);
                                    }
                                }
                            }
                        });
                    } else {
                        ((Activity) mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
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
