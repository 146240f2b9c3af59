/*
 * Shows a question-bank leaderboard with two pairs of radio buttons: one pair picks the ranking
 * kind and the other picks daily versus overall. Each newly checked button updates the shared
 * flags isxueba and istoday and re-requests the list. getRequestType turns those two flags into
 * the type code sent to the ranking API. The response fills the list adapter, with an empty-state
 * view when there are no entries. It also looks for the current member's entry by cached member id
 * and shows that entry in a separate highlighted row.
 */
package com.galtelor.onlinecourse.question.version_1.activity.impl;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.question.model.bean.RankBean;
import com.galtelor.onlinecourse.question.version_1.activity.IQuestionRankView;
import com.galtelor.onlinecourse.question.version_1.activity.adapter.RankListAdapter;
import com.galtelor.onlinecourse.result.RankinglistBean;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.HelpToolsUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class QuestionLabRankActivity extends BaseActivity implements IQuestionRankView, CompoundButton.OnCheckedChangeListener {

    private TextView me_rank, me_name, me_count;
    private ImageView me_icon;
    private LinearLayout me_rank_ll;

    private RadioButton tibaRadioButton, xuebaRadioButton, dailyRankButton, allRankButton;

    private RecyclerView rankRecview;

    private RankListAdapter mAdapter;

    /**
     * Needs no extras; the starting state comes entirely from the flag defaults.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, QuestionLabRankActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        HelpToolsUtil.showFullScreen(this);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 布局延伸到状态栏下，并使用浅色状态栏
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        HelpToolsUtil.showFullScreenTitleBar(this);

        initView();
        initRecView();
        // The first load uses the defaults isxueba = true and istoday = true, so it asks for type
        // 1.
        requestMainData();
    }

    private void initView() {
        tibaRadioButton = (RadioButton) $(R.id.tiba_txt);
        xuebaRadioButton = (RadioButton) $(R.id.xueba_txt);
        dailyRankButton = (RadioButton) $(R.id.rank_txt1);
        allRankButton = (RadioButton) $(R.id.rank_txt2);
        // All four buttons share one listener, and onCheckedChanged tells them apart by view id.
        tibaRadioButton.setOnCheckedChangeListener(this);
        xuebaRadioButton.setOnCheckedChangeListener(this);
        dailyRankButton.setOnCheckedChangeListener(this);
        allRankButton.setOnCheckedChangeListener(this);

        me_rank_ll = (LinearLayout) $(R.id.me_rank_ll);
        me_rank = (TextView) $(R.id.me_rank);
        me_name = (TextView) $(R.id.me_name);
        me_icon = (ImageView) $(R.id.me_icon);
        me_count = (TextView) $(R.id.me_count);
    }

    private void initRecView() {
        rankRecview = (RecyclerView) $(R.id.rankRecview);
        rankRecview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new RankListAdapter(QuestionLabRankActivity.this);
        rankRecview.setAdapter(mAdapter);
    }


    boolean isxueba = true;
    boolean istoday = true;

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the button that becomes checked acts; events for a button turning unchecked are
        // ignored, so they trigger no extra request.
        if (isChecked) {

            switch (buttonView.getId()) {
                // tiba_txt sets isxueba to true and relabels the period buttons as answer-count
                // rankings. istoday is left alone, so the chosen period carries over when
                // switching kind.
                case R.id.tiba_txt:
                    isxueba = true;
                    dailyRankButton.setText("日答题量排行");
                    allRankButton.setText("总答题量排行");
                    requestMainData();
                    break;
                // xueba_txt sets isxueba to false and relabels the period buttons as accuracy
                // rankings, again keeping the current period.
                case R.id.xueba_txt:
                    isxueba = false;
                    dailyRankButton.setText("日正确率排行");
                    allRankButton.setText("总正确率排行");
                    requestMainData();
                    break;
                case R.id.rank_txt1:
                    istoday = true;
                    requestMainData();
                    break;
                case R.id.rank_txt2:
                    istoday = false;
                    requestMainData();
                    break;
            }
        }
    }

    /**
     * 1当天答题量,2总答题量,3当天答题准确率,4总答题准确率
     */
    private int getRequestType() {
        // Example: after xueba_txt and then rank_txt2 are checked, isxueba is false and istoday is
        // false, so the method returns 4.
        int type;
        if (isxueba) {
            if (istoday) {
                type = 1;
            } else {
                type = 2;
            }
        } else {
            if (istoday) {
                type = 3;
            } else {
                type = 4;
            }
        }
        return type;
    }

    private void requestMainData() {

        // The request runs on a fresh thread and is observed on the main thread. Besides the type,
        // it always passes the fixed arguments 1 and 15.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP)
                .getRankinglist(getRequestType(), 1, 15)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<RankinglistBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Only one element is requested from the stream, so at most one onNext
                        // arrives per call.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<RankinglistBean> baseHttpResult) {
                        if (baseHttpResult.isSuccess()) {
                            // Hides the member's own row first; it reappears only if the member is
                            // found in the new list. If several entries match, the last one shown
                            // wins.
                            setMeData(null);
                            myRankID = baseHttpResult.getData().getMyRankingId();
                            if (baseHttpResult.getData().getRakingList() != null){
                                List<RankBean> bannerList = baseHttpResult.getData().getRakingList();
                                setRankData(bannerList);
                                for (RankBean banner : bannerList) {
                                    // Compares the cached member id with each entry's member id,
                                    // calling equals on the cached value.
                                    if (ACacheDataUtil.getInstance().getMemberId().equals(banner.getMemberId()))
                                        setMeData(banner);
                                }
                            }else {
                                // A null list is replaced by an empty one, so setRankData shows
                                // the empty-state view instead of a stale list.
                                List<RankBean> mData = new ArrayList<>();
                                setRankData(mData);
                                setMeData(null);
                            }
                        } else {
                            // An unsuccessful result hides the member's row but does not touch the
                            // adapter, so the previous list stays on screen.
                            setMeData(null);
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

    @Override
    public void setRankData(final List<RankBean> bannerList) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The adapter receives the list, even a null or empty one, before visibility is
                // decided.
                mAdapter.setData(bannerList);
                // A null or empty list hides the RecyclerView and shows the R.id.none placeholder;
                // any other list does the reverse.
                if (bannerList == null || bannerList.size() == 0) {
                    $(R.id.none).setVisibility(View.VISIBLE);
                    rankRecview.setVisibility(View.GONE);
                } else {
                    $(R.id.none).setVisibility(View.GONE);
                    rankRecview.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    String myRankID = "";

    /**
     * Posts to the UI thread. A null bean hides the whole own-rank row, and a non-null bean fills
     * avatar, name, count and rank.
     */
    public void setMeData(final RankBean bean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bean != null) {
                    me_rank_ll.setVisibility(View.VISIBLE);

                    // Glide refuses to start a load for a destroyed activity, so the avatar load
                    // is skipped once the screen has been destroyed.
                    if (!isDestroyed()) {
                        Glide.with(mContext)
                                .asBitmap()
                                .load(bean.getImageUrl())
                                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                .into(me_icon);
                    }

                    me_name.setText(bean.getMemberName());
                    // Rank types "1" and "2" show the count with the 题 suffix, and "3" and "4"
                    // show the count as is. Any other type leaves the previous count text in
                    // place.
                    if (bean.getRankType().equals("1") || bean.getRankType().equals("2")) {
                        me_count.setText(bean.getCount() + "题");
                    } else if (bean.getRankType().equals("3") || bean.getRankType().equals("4")) {
                        me_count.setText(bean.getCount());
                    }
                    me_rank.setText(bean.getRankingId());
                    // The member's rank badge always uses the same question_rank_bg_4 background,
                    // whatever the rank number is.
                    me_rank.setBackground(mContext.getResources().getDrawable(R.drawable.question_rank_bg_4));
                } else {
                    me_rank_ll.setVisibility(View.GONE);
                }
            }
        });
    }

    protected int getLayoutId() {
        return R.layout.activity_question_rank;
    }
}
