/*
 * Shows one analysis video for a question: the author, the counts and icons for the two vote
 * kinds, and a play button that loads the video into a child NativePlayerFragment. The vote state
 * comes from the AnalysisListener's videoZanBus map keyed by video id. zanAction sends a vote,
 * writes the server's answer back into that map and redraws the counts and icons. vipInfoListener
 * decides whether the play button or the VIP buy button is shown. The player is stopped whenever
 * the fragment stops being visible to the user.
 */
package com.galtelor.onlinecourse.question.version_2.fragment;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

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
import com.galtelor.onlinecourse.result.SubjectAnalysisBean;
import com.galtelor.onlinecourse.util.DragAbleFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class AnalysisH5VideoFragment extends BaseQuestionFragment {
    private ImageView user_icon_img;
    private TextView user_name_tv;
    private ImageView zan_icon, cai_icon;
    private TextView zan_num, cai_num;
    private Context mContext;
    private ConstraintLayout type1_video_LL_image;
    private LinearLayout question_video_vip_buy_button;
    private ImageView question_video_play_button;
    private DragAbleFrameLayout mainFrameLayout1;
    /**
     * When this is null, initView returns early and no views are bound, which is the case with the
     * two shorter constructors that leave it unset.
     */
    private SubjectInfoBeanV2.VideoListDTO bean;
    /**
     * Created only when play is pressed, so it stays null until then; every stop call checks for
     * that.
     */
    private NativePlayerFragment bjyVideoFragment;
    private String catlogid1;
    private QuestionDetailFragment.vipInfoListener vipInfoListener;
    /**
     * A null listener hides the author and vote widgets entirely.
     */
    QuestionAnalysisTabFragment.AnalysisListener listener;
    private String Msg;

    /**
     * No-argument constructor for fragment recreation; it leaves bean null, so initView then does
     * nothing past super.
     */
    public AnalysisH5VideoFragment() {

    }

    public AnalysisH5VideoFragment(Context mContext) {
        this.mContext = mContext;
    }

    public AnalysisH5VideoFragment(Context mContext, SubjectInfoBeanV2.VideoListDTO bean, String catlogid1) {
        this.mContext = mContext;
        this.bean = bean;
        this.catlogid1 = catlogid1;
    }

    public AnalysisH5VideoFragment(Context mContext, SubjectInfoBeanV2.VideoListDTO bean, String catlogid1, QuestionAnalysisTabFragment.AnalysisListener listener, QuestionDetailFragment.vipInfoListener vipInfoListener) {
        this.mContext = mContext;
        this.bean = bean;
        this.catlogid1 = catlogid1;
        this.listener = listener;
        this.vipInfoListener = vipInfoListener;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            if (null != bjyVideoFragment) {
                bjyVideoFragment.stopVideo(true);
            }
        }

    }

    /**
     * Lets the host stop playback on demand, the same way the visibility change does.
     */
    public void StopVideo() {
        if (null != bjyVideoFragment) {
            bjyVideoFragment.stopVideo(true);
        }
    }

    @Override
    public void initView() {
        super.initView();
        if (bean == null) {
            return;
        }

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

        user_name_tv.setText(bean.getMemberName() + "");

        // With a listener but no map entry for this video, the vote widgets keep their layout
        // defaults and get no click handlers.
        if (listener == null) {
            cai_num.setVisibility(View.GONE);
            zan_num.setVisibility(View.GONE);
            user_icon_img.setVisibility(View.GONE);
            cai_icon.setVisibility(View.GONE);
            zan_icon.setVisibility(View.GONE);
            user_name_tv.setVisibility(View.GONE);
        } else if (listener.getvideoZanBus() != null && listener.getvideoZanBus().get(bean.getVideoId()) != null) {
            cai_num.setText(listener.getvideoZanBus().get(bean.getVideoId()).getUnApproveCount() + "");
            zan_num.setText(listener.getvideoZanBus().get(bean.getVideoId()).getApproveCount() + "");

            // The image is loaded with skipMemoryCache, so each load skips Glide's memory cache.
            Glide.with(mContext).asBitmap().apply(RequestOptions.bitmapTransform(new CircleCrop())).load(bean.getImageUrl()).error(R.drawable.icon_no_user).skipMemoryCache(true).into(user_icon_img);
            // A flag of "1" selects the filled drawable and any other value selects the "_un"
            // drawable; the zan icon on the next line follows the same rule.
            Glide.with(mContext).asBitmap().load("1".equals(listener.getvideoZanBus().get(bean.getVideoId()).getUnApproveFlag()) ? R.drawable.question_cai : R.drawable.question_cai_un).skipMemoryCache(true).into(cai_icon);
            Glide.with(mContext).asBitmap().load("1".equals(listener.getvideoZanBus().get(bean.getVideoId()).getApproveFlag()) ? R.drawable.question_zan : R.drawable.question_zan_un).skipMemoryCache(true).into(zan_icon);

            cai_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // cai sends type "4" and zan sends type "2"; zanAction pairs "4" with the
                    // unApprove flag and count and "2" with the approve flag and count.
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

        question_video_play_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cover image is hidden and the frame shown before the player is added, so the
                // player appears where the cover was.
                type1_video_LL_image.setVisibility(View.INVISIBLE);

                mainFrameLayout1.setVisibility(View.VISIBLE);

                mainFrameLayout1.setInterceptTouchEvent(false);

                // Each press builds a new player, and replace removes any earlier one from
                // big_frame_layout_type1.
                bjyVideoFragment = new NativePlayerFragment(mContext);

                getChildFragmentManager().beginTransaction().replace(R.id.big_frame_layout_type1, bjyVideoFragment, "bigview1")
                        .runOnCommit(() -> {
                            if (bjyVideoFragment.getView() != null) {
                                bjyVideoFragment.playVideo(bean.getVideoUrl());
                            }
                        })
                        .commit();
            }
        });


        // VIP users get the play button with the VIP background and no buy button. Users who are
        // not VIP and whose video is shielded get only the buy button. Everyone else, including
        // when there is no vipInfoListener, gets the normal play background and no buy button.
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

        // The buy button can only be clicked when it is visible, and it is made visible only in
        // the branch where vipInfoListener is non-null.
        question_video_vip_buy_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vipInfoListener.vipBuyAction();
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.docu_frag_local_video_layout;
    }

    /**
     * Called only from the vote handlers, which are set only when listener is non-null.
     * approveStatus is "1" unless the map already has the flag for this type set to "1". For
     * example, type "2" with approveFlag "1" sends "-1", while any other approveFlag sends "1".
     */
    private void zanAction(String videoId, String approveType) {
        String approveStatus = "1";

        if (listener.getvideoZanBus() != null && listener.getvideoZanBus().get(bean.getVideoId()) != null) {

            // For type "4" the unApprove flag is checked; any type other than "2" or "4" leaves
            // this false.
            boolean isLiking = "2".equals(approveType)
                    ? ("1".equals(listener.getvideoZanBus().get(bean.getVideoId()).getApproveFlag()))
                    : ("4".equals(approveType) && "1".equals(listener.getvideoZanBus().get(bean.getVideoId()).getUnApproveFlag()));

            // an existing vote of the same kind is withdrawn
            approveStatus = isLiking ? "-1" : approveStatus;
        }

        // The request runs on a new thread and its result is delivered on the main thread.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP)
                .onSubjectAnalysis(catlogid1, videoId, approveType, approveStatus)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<SubjectAnalysisBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // A reactive-streams Subscriber gets nothing until it requests; one item
                        // is enough for this single response.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<SubjectAnalysisBean> result) {
                        // Any progress dialog held by DialogMaker is closed whether or not the
                        // call succeeded.
                        DialogMaker.dismissProgressDialog();

                        if (result.isSuccess()) {
                            // The server's count and flag overwrite the map entry for the type
                            // that was sent, so later reads from the same listener see the new
                            // state.
                            int approveCountNow = result.getData().getApproveCountNow();
                            String isApprove = result.getData().getIsApprove();

                            if (listener.getvideoZanBus() != null && listener.getvideoZanBus().get(bean.getVideoId()) != null) {
                                if ("2".equals(approveType)) {
                                    listener.getvideoZanBus().get(bean.getVideoId()).setApproveFlag(isApprove);
                                    listener.getvideoZanBus().get(bean.getVideoId()).setApproveCount(approveCountNow);
                                } else if ("4".equals(approveType)) {
                                    listener.getvideoZanBus().get(bean.getVideoId()).setUnApproveFlag(isApprove);
                                    listener.getvideoZanBus().get(bean.getVideoId()).setUnApproveCount(approveCountNow);
                                }
                            }
                            ((Activity) mContext).runOnUiThread(new Runnable() {
                                public void run() {

                                    // Both counts and both icons are redrawn from the updated map
                                    // entry.
                                    if (listener.getvideoZanBus() != null && listener.getvideoZanBus().get(bean.getVideoId()) != null) {
                                        cai_num.setText(listener.getvideoZanBus().get(bean.getVideoId()).getUnApproveCount() + "");
                                        zan_num.setText(listener.getvideoZanBus().get(bean.getVideoId()).getApproveCount() + "");

                                        Glide.with(mContext).asBitmap().load("1".equals(listener.getvideoZanBus().get(bean.getVideoId()).getUnApproveFlag()) ? R.drawable.question_cai : R.drawable.question_cai_un).skipMemoryCache(true).into(cai_icon);
                                        Glide.with(mContext).asBitmap().load("1".equals(listener.getvideoZanBus().get(bean.getVideoId()).getApproveFlag()) ? R.drawable.question_zan : R.drawable.question_zan_un).skipMemoryCache(true).into(zan_icon);
                                    }
                                }
                            });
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
