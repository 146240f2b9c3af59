/*
 * Shows one free-course team invite, either as a new invite built from course JSON passed in the
 * intent or as an existing team loaded from the server by its id. onCreate and onResume choose the
 * path by whether teamID is empty. The server path runs getTeamDetail, whose result goes to
 * setData; setData calls checkHead to split out the leader, the user's own entry and the joined
 * members, then picks button labels and info rows by team status. Button clicks act on the current
 * label and open dialogs or send requests that create, end, claim or reload a team. Those requests
 * run on a new thread and deliver on the main thread, writing shared fields that the click
 * handlers and share panel later read.
 */
package com.galtelor.onlinecourse.module_event.team_invite;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.MemberBean;
import com.galtelor.onlinecourse.module_event.team_invite.model.InviteRecordListBean;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.payment.adapter.PayInfoAreaAdapter;
import com.galtelor.onlinecourse.payment.model.MspecEntity;
import com.galtelor.onlinecourse.result.AddTeamFreeBean;
import com.galtelor.onlinecourse.result.GetTeamDetailBean;
import com.galtelor.onlinecourse.thirdPartyUtils.QQUtil;
import com.galtelor.onlinecourse.thirdPartyUtils.WeixinUtil;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.LogUtil;
import com.galtelor.onlinecourse.util.StringUtils;
import com.galtelor.onlinecourse.util.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * 免费领取组队邀请详情
 */
public class TeamInviteDetailActivity extends BaseActivity {
    /**
     * Course card views, filled from EnterBean in initData or from the team record in setData.
     */
    ImageView course_img;
    TextView end_time_tv;
    TextView course_name_tv;
    TextView course_tip_tv;
    TextView course_price_tv;

    /**
     * Before a team exists, initData puts the cached user's avatar in me_head; once a team is
     * shown, checkHead puts the leader there and fills the five add_head_img slots with joined
     * members in list order or the add placeholder.
     */
    ImageView me_head;
    ImageView add_head_img_1;
    ImageView add_head_img_2;
    ImageView add_head_img_3;
    ImageView add_head_img_4;
    ImageView add_head_img_5;

    /**
     * Members other than the leader, rebuilt by checkHead on every setData. Its size picks the
     * leader's finish_btn text and which dialog the claim buttons open, and a size of exactly five
     * is treated as the invite limit.
     */
    List<InviteRecordListBean.TfmemberDTO> showHeadList = new ArrayList<>();

    /**
     * Shows the label/value rows built by afterGet, shibia, beforFinish or beforGet.
     */
    RecyclerView info_recyclerview;
    private PayInfoAreaAdapter docAdapter;

    /**
     * The action_btn handler switches on the button's visible text, so any label setData writes
     * must match a case in initClickListener or the click does nothing.
     */
    TextView action_btn;
    TextView finish_btn;

    /**
     * data is the course JSON from the first start overload. teamID comes from the second overload
     * or from a create response, and whether it is empty decides between the local display and the
     * server display.
     */
    String data;
    String courseType;
    String teamID;
    private LinearLayout share_weixin;
    /**
     * Reads the extras, binds views, then loads: a non-empty teamID fetches the team, otherwise
     * the course JSON is shown. initView has to run before initData or getTeamDetail because both
     * write into the views it binds. onResume always follows onCreate and loads again, so the
     * first display loads twice.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        HelpToolsUtil.showFullScreen(this); // 设置全屏
        setContentView(R.layout.activity_team_invite);


        // From API level M, status bar icons are drawn dark and the layout extends behind the
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        HelpToolsUtil.showFullScreenTitleBar(this);

        data = getIntent().getStringExtra("data");
        courseType = getIntent().getStringExtra("courseType");
        initView();
        teamID = getIntent().getStringExtra("teamID");

        LogUtil.v("组队ID：" + teamID);

        if (!StringUtils.isEmpty(teamID)) {
            getTeamDetail(teamID);
        } else {
            initData();
        }
        initClickListener();
        initShare();
    }

    /**
     * Share overlay and its four targets. Each target sends shareUrl and then hides the overlay,
     * so shareUrl must already be set by createInviteAction or getTeamDetail when the overlay
     * opens.
     */
    private RelativeLayout share_preview_ll;
    private LinearLayout share_weixinquan;
    private LinearLayout share_qq;
    private LinearLayout share_link;
    private void initShare() {

        share_preview_ll = (RelativeLayout) findViewById(R.id.share_preview_ll);
        share_weixin = (LinearLayout) findViewById(R.id.share_weixin);
        share_weixinquan = (LinearLayout) findViewById(R.id.share_weixinquan);
        share_qq = (LinearLayout) findViewById(R.id.share_qq);
        share_link = (LinearLayout) findViewById(R.id.share_link);

        // A tap on the overlay itself, outside the targets, dismisses it.
        share_preview_ll.setOnClickListener((View view) -> {
                showShareLL(false);
        });

        share_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WeixinUtil.getInstance(mContext).shareUrl("您的好友邀请您领取限时免费课程", "加入即领", shareUrl, 0);
                showShareLL(false);
            }
        });

        share_weixinquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WeixinUtil.getInstance(mContext).shareUrlTITLE(shareUrl, 1, "您的好友邀请您领取限时免费课程", "加入即领");
                showShareLL(false);
            }
        });

        share_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QQUtil.getInstance((Activity) mContext).share("您的好友邀请您领取限时免费课程", shareUrl, 0);
                showShareLL(false);
            }
        });

        share_link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the older android.text.ClipboardManager, whose setText puts the link on the
                // clipboard as plain text.
                ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(shareUrl);
                Toast.makeText(mContext, "复制成功", Toast.LENGTH_SHORT).show();
                showShareLL(false);
            }
        });
    }

    /**
     * Posts through runOnUiThread so callers on any thread can use it; on the main thread the
     * change applies at once. Both branches set the same translucent black background, so it is in
     * place whenever the overlay shows.
     */
    public void showShareLL(boolean isShow){

        runOnUiThread(() -> {
            if (isShow) {
                share_preview_ll.setVisibility(View.VISIBLE);
                share_preview_ll.setBackgroundColor(Color.parseColor("#80000000"));
            }else {
                share_preview_ll.setVisibility(View.GONE);
                share_preview_ll.setBackgroundColor(Color.parseColor("#80000000"));
            }

        });

    }

    /**
     * Binds the views through the base class's $ lookup and attaches a PayInfoAreaAdapter with a
     * vertical layout manager to the info list. Nested scrolling is turned off on that list.
     */
    private void initView() {
        course_img = (ImageView) $(R.id.course_img);//课程封面
        end_time_tv = (TextView) $(R.id.end_time_tv);//结束时间
        course_name_tv = (TextView) $(R.id.course_name_tv);//课程名称
        course_tip_tv = (TextView) $(R.id.course_tip_tv);//课程标签
        course_price_tv = (TextView) $(R.id.course_price_tv);//课程价格

        me_head = (ImageView) $(R.id.me_head);//自己头像
        add_head_img_1 = (ImageView) $(R.id.add_head_img_1);//其他人头像
        add_head_img_2 = (ImageView) $(R.id.add_head_img_2);//其他人头像
        add_head_img_3 = (ImageView) $(R.id.add_head_img_3);//其他人头像
        add_head_img_4 = (ImageView) $(R.id.add_head_img_4);//其他人头像
        add_head_img_5 = (ImageView) $(R.id.add_head_img_5);//其他人头像

        info_recyclerview = (RecyclerView) $(R.id.info_recyclerview);//列表框
        info_recyclerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        info_recyclerview.setNestedScrollingEnabled(false);
        docAdapter = new PayInfoAreaAdapter(mContext);
        info_recyclerview.setAdapter(docAdapter);

        action_btn = (TextView) $(R.id.action_btn);//按钮
        finish_btn = (TextView) $(R.id.finish_btn);//结束按钮


    }

    /**
     * Shows the course from the data JSON before any team exists. It keeps courseID for
     * createInviteAction, prefixes the price with ¥ (coursePrice "9.9" shows as ¥9.9) and clears
     * the tip label. When a user is cached, that user's avatar goes into me_head. Only action_btn
     * is visible, and its text comes from the layout because this method does not set it.
     */
    private void initData() {
        EnterBean enterBean = new Gson().fromJson(data, EnterBean.class);
        courseID = enterBean.getCourseID();
        String courseImageUrl = enterBean.getCourseImageUrl();
        String courseName = enterBean.getCourseName();
        String coursePrice = "¥" + enterBean.getCoursePrice();

        course_name_tv.setText(courseName);
        course_tip_tv.setText("");
        course_price_tv.setText(coursePrice);
        Glide.with(mContext).asBitmap().load(courseImageUrl).into(course_img);

        MemberBean currentUserInfoBean = ACacheDataUtil.getInstance().getCurrentUserInfoBean();
        if (currentUserInfoBean != null) {
            try {
                // Any exception from starting the avatar load is ignored, so the rest of the
                // screen still fills in.
                Glide.with(this).asBitmap().load(currentUserInfoBean.getImageUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.drawable.icon_no_user).placeholder(R.drawable.icon_no_user).into(me_head);
            } catch (Exception e) {

            }
        }

        finish_btn.setVisibility(View.GONE);
        action_btn.setVisibility(View.VISIBLE);
    }

    /**
     * Course id used in the create request and the share URL; set from EnterBean in initData or
     * from the team record in getTeamDetail.
     */
    private String courseID;

    /**
     * Creates a team for courseID and courseType. On success it stores the returned id in teamID,
     * so later 邀请好友 clicks open the share overlay instead of creating again; it then builds
     * shareUrl and opens the overlay. An unsuccessful result shows the server's message as a
     * toast.
     */
    private void createInviteAction() {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onAddTeamFree(courseID, courseType).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult<AddTeamFreeBean>>() {
            @Override
            public void onSubscribe(Subscription s) {
                // Requesting a single item means only the first emission reaches onNext.
                s.request(1);
            }

            @Override
            public void onNext(BaseHttpResult<AddTeamFreeBean> t) {
                DialogMaker.dismissProgressDialog();
                if (t.isSuccess()) {
                    System.out.println(123123);
                    teamID = t.getData().getTeamId();
                    // The link points at the web page with teamId, courseId and courseType as
                    // query parameters; for team 7, course 12 and type 1 it ends in
                    // index.html?teamId=7&courseId=12&courseType=1.
                    shareUrl = NetFunctionIdUtil.BASE_URL +"files/vipExtractionNew/index.html?teamId="+teamID+"&courseId="+courseID+"&courseType="+courseType;

                    // observeOn already delivers onNext on the main thread, so runOnUiThread runs
                    // the runnable immediately.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showShareLL(true);
                        }
                    });

                } else {
                    ToastHelper.showToast(TeamInviteDetailActivity.this, t.getMessage());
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
     * Loads a team and its members. On success it overwrites courseID and courseType with the
     * team's values, so a later 再次组队 creates a team for the same course. It builds shareUrl from
     * the record's own team id and passes the record to setData. An unsuccessful result leaves the
     * screen as it was. Called from onCreate, onResume and after a successful takeTeam.
     */
    private void getTeamDetail(String teamID) {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onGetTeamDetail(teamID).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult<GetTeamDetailBean>>() {
            @Override
            public void onSubscribe(Subscription s) {
                s.request(1);
            }

            @Override
            public void onNext(BaseHttpResult<GetTeamDetailBean> t) {
                DialogMaker.dismissProgressDialog();
                if (t.isSuccess()) {
                    InviteRecordListBean dataBean = t.getData().getTeamFreeModel();
                    courseID = dataBean.getCourseId();
                    courseType = dataBean.getCourseType();

                    shareUrl = NetFunctionIdUtil.BASE_URL +"files/vipExtractionNew/index.html?teamId="+dataBean.getTeamId()+"&courseId="+courseID+"&courseType="+courseType;

                    System.out.println(123123);

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setData(dataBean);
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

    /**
     * Ends the team on the server; success shows a toast and closes the activity, and an
     * unsuccessful result changes nothing.
     */
    private void endTeam(String teamID) {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onEndTeamFree(teamID).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult>() {
            @Override
            public void onSubscribe(Subscription s) {
                s.request(1);
            }

            @Override
            public void onNext(BaseHttpResult t) {
                DialogMaker.dismissProgressDialog();
                if (t.isSuccess()) {
                    ToastHelper.showToast(mContext, "组队结束");
                    finish();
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
     * Claims the free access for the current member. On success it reloads the team through
     * getTeamDetail with the teamID field, so setData redraws with the claimed state.
     */
    private void takeTeam(String teamID) {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onTakeTeamFree(teamID).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult>() {
            @Override
            public void onSubscribe(Subscription s) {
                s.request(1);
            }

            @Override
            public void onNext(BaseHttpResult t) {
                DialogMaker.dismissProgressDialog();
                if (t.isSuccess()) {
                    ToastHelper.showToast(mContext, "领取成功");
                    getTeamDetail(TeamInviteDetailActivity.this.teamID);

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


    private void getTeamList() {

    }

    /**
     * The last record passed to setData, its leader entry (memberType "1") and the current user's
     * entry. The claim and finish handlers read all three, so they depend on a completed setData.
     */
    InviteRecordListBean infoBean;
    InviteRecordListBean.TfmemberDTO leaderBean;
    InviteRecordListBean.TfmemberDTO mineBean;

    /**
     * Renders a team record: course card, end time, avatars through checkHead, then buttons and
     * info rows chosen by teamStatus. Both buttons are hidden first and each status branch shows
     * only what it needs. checkHead must run before the status checks because they read
     * leaderBean, mineBean and showHeadList.
     */
    public void setData(InviteRecordListBean infoBean) {
        this.infoBean = infoBean;
        course_name_tv.setText(infoBean.getCourseName());
        // The price string is shown as received, without the ¥ prefix that initData adds.
        course_price_tv.setText(infoBean.getPrice());
        end_time_tv.setVisibility(View.VISIBLE);
        end_time_tv.setText("结束时间: " + infoBean.getEndTime());

        Glide.with(this).asBitmap().load(infoBean.getPrdImageUrl()).into(course_img);
        checkHead(infoBean);

        finish_btn.setVisibility(View.GONE);
        action_btn.setVisibility(View.GONE);

        // Status "0": only the leader, recognised by matching memberId, also gets finish_btn,
        // labelled 直接领取 once at least one member has joined and 结束组队 while none has. Everyone gets
        // 邀请好友.
        if ("0".equals(infoBean.getTeamStatus())) {
            //组队中

            if (leaderBean.getMemberId().equals(mineBean.getMemberId())) {
                //组队者
                finish_btn.setVisibility(View.VISIBLE);
                if (showHeadList.size() > 0) {
                    finish_btn.setText("直接领取");
                } else {
                    finish_btn.setText("结束组队");
                }
                action_btn.setVisibility(View.VISIBLE);
                action_btn.setText("邀请好友");
            } else {
                action_btn.setVisibility(View.VISIBLE);
                action_btn.setText("邀请好友");
            }

            beforFinish(infoBean);


        } else if ("1".equals(infoBean.getTeamStatus())) {
            //完成组队

            action_btn.setVisibility(View.VISIBLE);
            // Status "1": takeStatus "0" means not yet claimed and gives 立即领取 with the beforGet
            // rows. Any other value gives 再次组队 with the afterGet rows, which compute the expiry.
            if ("0".equals(mineBean.getTakeStatus())) {
                action_btn.setText("立即领取");
                //领取
                beforGet(infoBean);
            } else {
                action_btn.setText("再次组队");
                //领取成功
                afterGet(infoBean);
            }
        } else if ("2".equals(infoBean.getTeamStatus())) {
            //超时
            action_btn.setVisibility(View.VISIBLE);
            // Status "2": 再次组队 plus the shibia rows. Any other status leaves both buttons hidden
            // and the info list unchanged.
            action_btn.setText("再次组队");
            shibia(infoBean);
        }


    }

    private String shareUrl;

    /**
     * Registers the handlers once at creation. They read state that setData fills later, so apart
     * from the invite case they work only after a team record has been shown.
     */
    private void initClickListener() {
        // right_ll opens the fixed dialog from inviteDialog2.
        findViewById(R.id.right_ll).setOnClickListener((View view) -> {
            inviteDialog2();
        });

        action_btn.setOnClickListener((View view) -> {
            String actionTxt = action_btn.getText().toString();
            // Acts on the label, not on stored state: 邀请好友 and 发起组队 open the share overlay when a
            // team id exists and create a team otherwise. 再次组队 always creates a new team, and the
            // two claim labels open a confirmation dialog.
            switch (actionTxt) {
                case "邀请好友":
                case "发起组队": {
                    if (!StringUtils.isEmpty(teamID)) {
                        showShareLL(true);
                    } else {
                        createInviteAction();
                    }
                }
                break;
                case "再次组队":
                    createInviteAction();
                    break;
                case "直接领取":
                case "立即领取": {
                    // Leader during status "0": zero members offers continuing (share overlay) or
                    // ending through endTeam. Exactly five offers claiming now through takeTeam.
                    // Any other count offers continuing, or endTeam through the second button. A
                    // non-leader gets no dialog here.
                    if ("0".equals(infoBean.getTeamStatus())) {
                        //组队中邀请确认---输入领取还是邀请

                            if (leaderBean.getMemberId().equals(mineBean.getMemberId())) {
                                //组队者
                                if (showHeadList.size() == 0) {
                                    inviteDialog("暂无用户加入组队，您确定要结束组队吗？", "继续邀请", "结束组队", (View view1) -> {
                                        showShareLL(true);
                                    }, (View view1) -> {
                                        endTeam(teamID);
                                    });
                                } else if (showHeadList.size() == 5) {
                                    inviteDialog("已成功邀请" + showHeadList.size() + "位好友，可获得" + mineBean.getValidDays() + "天限时免费\n（当前己达到邀请上限）", "直接领取", "我知道了", (View view1) -> {
                                        takeTeam(teamID);
                                    }, (View view1) -> {

                                    });
                                } else {
                                    inviteDialog("已成功邀请" + showHeadList.size() + "位好友，可获得" + mineBean.getValidDays() + "天限时免费", "继续邀请", "直接领取", (View view1) -> {
                                        //邀请
                                        showShareLL(true);

                                    }, (View view1) -> {
                                        //领取
                                        endTeam(teamID);
                                    });
                                }
                            }
                        }else if("1".equals(infoBean.getTeamStatus())&&"0".equals(mineBean.getTakeStatus())) {
                              // Status "1" and not yet claimed: confirming calls takeTeam, and the
                              // limit note is appended only at exactly five members. With three
                              // members and validDays "7" the text reads 已成功邀请3位好友，可获得7天限时免费
                              // followed by a line break.
                              inviteDialog("已成功邀请" + showHeadList.size() + "位好友，可获得" + mineBean.getValidDays() + "天限时免费\n" + (showHeadList.size() == 5 ? "（当前己达到邀请上限）" : ""), "立即领取", "我知道了", (View view1) -> {
                                takeTeam(teamID);
                            }, (View view1) -> {

                            });

                        }


                break;
            }

        }
        });

        // Repeats the action_btn dialogs without reading its own label, choosing only by status
        // and member count. setData shows this button only to the leader during status "0".
        finish_btn.setOnClickListener((View view) -> {
            if ("0".equals(infoBean.getTeamStatus())) {
                //组队中邀请确认---输入领取还是邀请
                if (leaderBean.getMemberId().equals(mineBean.getMemberId())) {
                    //组队者
                    if (showHeadList.size() == 0) {
                        inviteDialog("暂无用户加入组队，您确定要结束组队吗？", "继续邀请", "结束组队", (View view1) -> {
                            showShareLL(true);
                        }, (View view1) -> {
                            endTeam(teamID);
                        });
                    } else if (showHeadList.size() == 5) {
                        inviteDialog("已成功邀请" + showHeadList.size() + "位好友，可获得" + mineBean.getValidDays() + "天限时免费\n（当前己达到邀请上限）", "直接领取", "我知道了", (View view1) -> {
                            takeTeam(teamID);
                        }, (View view1) -> {

                        });
                    } else {
                        inviteDialog("已成功邀请" + showHeadList.size() + "位好友，可获得" + mineBean.getValidDays() + "天限时免费", "继续邀请", "直接领取", (View view1) -> {
                            //邀请
                            showShareLL(true);

                        }, (View view1) -> {
                            //领取
                            endTeam(teamID);
                        });
                    }
                }
            } else if ("1".equals(infoBean.getTeamStatus()) && "0".equals(mineBean.getTakeStatus())) {
                inviteDialog("已成功邀请" + showHeadList.size() + "位好友，可获得" + mineBean.getValidDays() + "天限时免费\n" + (showHeadList.size() == 5 ? "（当前己达到邀请上限）" : ""), "立即领取", "我知道了", (View view1) -> {
                    takeTeam(teamID);
                }, (View view1) -> {

                });
            }
        });
    }


    /**
     * Rows for a claimed team: zero paid, the team code, the creation and take times, and an
     * expiry equal to takeTime plus validDays days.
     */
    private void afterGet(InviteRecordListBean infoBean) {
        //领取后信息
        end_time_tv.setText("已领取" + mineBean.getValidDays() + "天");
        List<MspecEntity> entityList = new ArrayList<>();
        entityList.add(new MspecEntity("实付款", "¥" + "0.00"));
        entityList.add(new MspecEntity("优惠", "组队观看"));
        entityList.add(new MspecEntity("组队编号", infoBean.getTeamCode()));
        entityList.add(new MspecEntity("创建时间", infoBean.getCreateTime()));
        entityList.add(new MspecEntity("领取时间", mineBean.getTakeTime()));

        // takeTime has to match yyyy-MM-dd HH:mm:ss. A parse failure is rethrown as
        // RuntimeException, and a non-numeric validDays makes Integer.parseInt throw
        // NumberFormatException, which is not caught here.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String otherEndTime = "";
        try {
            Date takeDate = sdf.parse(mineBean.getTakeTime());
            Calendar calendar = Calendar.getInstance();
            //设置起时间
            calendar.setTime(takeDate);
            //增加有效天数
            calendar.add(Calendar.DATE, Integer.parseInt(mineBean.getValidDays()));
            // Calendar.add rolls over month and year boundaries. A take time on day 28 of a 30-day
            // month with validDays "7" gives day 5 of the next month at the same clock time.
            otherEndTime = HelpToolsUtil.getTimeyyyyMMddHHmmss(calendar.getTime());
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }

        entityList.add(new MspecEntity("失效时间", otherEndTime));
        docAdapter.setData(entityList);
    }

    /**
     * Rows for a timed-out team; the take and expiry rows both read 未领取, and the end-time label
     * shows validDays from mineBean.
     */
    private void shibia(InviteRecordListBean infoBean) {
        //超时后信息
        end_time_tv.setText("已领取" + mineBean.getValidDays() + "天");
        List<MspecEntity> entityList = new ArrayList<>();
        entityList.add(new MspecEntity("实付款", "¥" + "0.00"));
        entityList.add(new MspecEntity("优惠", "组队观看"));
        entityList.add(new MspecEntity("组队编号", infoBean.getTeamCode()));
        entityList.add(new MspecEntity("创建时间", infoBean.getCreateTime()));
        entityList.add(new MspecEntity("领取时间", "未领取"));
        entityList.add(new MspecEntity("失效时间", "未领取"));
        docAdapter.setData(entityList);
    }

    /**
     * Status "0" rows: team code and creation time only. end_time_tv keeps the end time that
     * setData wrote.
     */
    private void beforFinish(InviteRecordListBean infoBean) {
        List<MspecEntity> entityList = new ArrayList<>();
        entityList.add(new MspecEntity("组队编号", infoBean.getTeamCode()));
        entityList.add(new MspecEntity("创建时间", infoBean.getCreateTime()));
        docAdapter.setData(entityList);
    }

    /**
     * Status "1" before claiming: the end-time label switches to the claimable day count, and the
     * rows match beforFinish.
     */
    private void beforGet(InviteRecordListBean infoBean) {
        //领取前信息
        end_time_tv.setText("可领取" + mineBean.getValidDays() + "天");
        List<MspecEntity> entityList = new ArrayList<>();
        entityList.add(new MspecEntity("组队编号", infoBean.getTeamCode()));
        entityList.add(new MspecEntity("创建时间", infoBean.getCreateTime()));
        docAdapter.setData(entityList);
    }


    /**
     * Splits the record's members. memberType "1" becomes leaderBean, with the last such entry
     * winning, and everyone else goes to showHeadList. The entry whose memberId equals the cached
     * id becomes mineBean. leaderBean and mineBean are not reset first, so when no entry matches
     * they keep values from an earlier record.
     */
    private void checkHead(InviteRecordListBean infoBean) {
        showHeadList.clear();
        for (InviteRecordListBean.TfmemberDTO headBean : infoBean.getTfmember()) {
            if ("1".equals(headBean.getMemberType())) {
                leaderBean = headBean;
            } else {
                showHeadList.add(headBean);
            }
            // This test is separate from the type test, so the current user can be both leader and
            // mineBean; that equality is how setData recognises the leader.
            if (ACacheDataUtil.getInstance().getMemberId().equals(headBean.getMemberId())) {
                mineBean = headBean;
            }
        }
        try {
            Glide.with(this).asBitmap().load(leaderBean.getMemberImageUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.drawable.icon_no_user).placeholder(R.drawable.icon_no_user).into(me_head);
        } catch (Exception e) {

        }

        // All five slots are reset to the add placeholder first, so a slot left over from a longer
        // earlier list does not keep an old avatar.
        Glide.with(this).asBitmap().load(R.drawable.invite_head_add).into(add_head_img_1);
        Glide.with(this).asBitmap().load(R.drawable.invite_head_add).into(add_head_img_2);
        Glide.with(this).asBitmap().load(R.drawable.invite_head_add).into(add_head_img_3);
        Glide.with(this).asBitmap().load(R.drawable.invite_head_add).into(add_head_img_4);
        Glide.with(this).asBitmap().load(R.drawable.invite_head_add).into(add_head_img_5);


        // Member i goes to slot i+1, and members beyond the fifth are counted in showHeadList but
        // not drawn. With two members, slots 1 and 2 show avatars and slots 3 to 5 keep the
        // placeholder.
        for (int i = 0; i < showHeadList.size(); i++) {
            if (i == 0) {
                Glide.with(this).asBitmap().load(showHeadList.get(i).getMemberImageUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.drawable.icon_no_user).placeholder(R.drawable.icon_no_user).into(add_head_img_1);
            } else if (i == 1) {
                Glide.with(this).asBitmap().load(showHeadList.get(i).getMemberImageUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.drawable.icon_no_user).placeholder(R.drawable.icon_no_user).into(add_head_img_2);
            } else if (i == 2) {
                Glide.with(this).asBitmap().load(showHeadList.get(i).getMemberImageUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.drawable.icon_no_user).placeholder(R.drawable.icon_no_user).into(add_head_img_3);
            } else if (i == 3) {
                Glide.with(this).asBitmap().load(showHeadList.get(i).getMemberImageUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.drawable.icon_no_user).placeholder(R.drawable.icon_no_user).into(add_head_img_4);
            } else if (i == 4) {
                Glide.with(this).asBitmap().load(showHeadList.get(i).getMemberImageUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.drawable.icon_no_user).placeholder(R.drawable.icon_no_user).into(add_head_img_5);
            }
        }
    }

    //删除弹框
    private void deleteDialog(String s, String confirm, View.OnClickListener clickListener) {
        // Builds a centered dialog from team_invite_dialog with a transparent window background.
        // The confirm button dismisses and then runs clickListener; the cancel button only
        // dismisses.
        final Dialog showDialog = new Dialog(mContext);
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.team_invite_dialog, null);
        showDialog.setContentView(rootView);
        Window window = showDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        android.view.WindowManager.LayoutParams lp = window.getAttributes();
        window.setAttributes(lp);
        showDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        showDialog.show();

        TextView tv_content = (TextView) rootView.findViewById(R.id.dialog_info);
        TextView tvCommit = (TextView) rootView.findViewById(R.id.tv_commit);
        tvCommit.setText(confirm);
        tv_content.setText(s);
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog.dismiss();
                clickListener.onClick(view);

            }
        });
        TextView tvCancle = (TextView) rootView.findViewById(R.id.tv_cancel);
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog.dismiss();
            }
        });
    }

    /**
     * Same dialog layout with both captions supplied. tv_commit runs clickListener and tv_cancel
     * runs cl, each after dismissing, so a callback that opens the share overlay or sends a
     * request does so with this dialog already gone.
     */
    private void inviteDialog(String s, String confirm, String cancel, View.OnClickListener clickListener, View.OnClickListener cl) {
        final Dialog showDialog = new Dialog(mContext, R.style.theme_dialog);
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.team_invite_dialog, null);
        showDialog.setContentView(rootView);
        Window window = showDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        android.view.WindowManager.LayoutParams lp = window.getAttributes();
        window.setAttributes(lp);
        showDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        showDialog.show();

        TextView tv_content = (TextView) rootView.findViewById(R.id.dialog_info);
        TextView tvCommit = (TextView) rootView.findViewById(R.id.tv_commit);
        tvCommit.setText(confirm);
        tv_content.setText(s);
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog.dismiss();
                clickListener.onClick(view);

            }
        });
        TextView tvCancle = (TextView) rootView.findViewById(R.id.tv_cancel);
        tvCancle.setText(cancel);
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog.dismiss();
                cl.onClick(v);
            }
        });

        // The size from dis_297 by dis_162 is applied after show(), replacing the window's current
        // width and height.
        WindowManager.LayoutParams params = showDialog.getWindow().getAttributes();
        params.height = getResources().getDimensionPixelOffset(R.dimen.dis_162);
        params.width = getResources().getDimensionPixelOffset(R.dimen.dis_297);
        showDialog.getWindow().setAttributes(params);
    }

    /**
     * Opens the fixed team_invite_dialog_2 layout sized dis_345 by dis_429; its only wired button
     * closes it.
     */
    private void inviteDialog2() {
        final Dialog showDialog = new Dialog(mContext, R.style.theme_dialog);
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.team_invite_dialog_2, null);
        showDialog.setContentView(rootView);
        Window window = showDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        android.view.WindowManager.LayoutParams lp = window.getAttributes();
        window.setAttributes(lp);
        showDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        showDialog.show();

        TextView tvCommit = (TextView) rootView.findViewById(R.id.tv_commit);
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog.dismiss();

            }
        });

        WindowManager.LayoutParams params = showDialog.getWindow().getAttributes();
        params.height = getResources().getDimensionPixelOffset(R.dimen.dis_429);
        params.width = getResources().getDimensionPixelOffset(R.dimen.dis_345);
        showDialog.getWindow().setAttributes(params);
    }


    /**
     * Reloads on every return to the screen, so server changes made meanwhile, such as members
     * joining while the user was in a share app, appear. Before a team exists, it reapplies the
     * course JSON instead.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!StringUtils.isEmpty(teamID)) {
            getTeamDetail(teamID);
        } else {
            initData();
        }
    }

    /**
     * Releases the QQUtil instance tied to this activity's context, the one the QQ share handler
     * uses.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        QQUtil.getInstance((Activity) mContext).release();
    }

    /**
     * Gson target for the data extra. Gson builds it with the implicit no-arg constructor, so keys
     * missing from the JSON keep the empty-string defaults. initData reads every field except
     * courseTip.
     */
    public static class EnterBean {
        String courseID = "";
        String courseImageUrl = "";
        String courseName = "";
        String courseTip = "";
        String coursePrice = "";

        public String getCourseID() {
            return courseID;
        }

        public void setCourseID(String courseID) {
            this.courseID = courseID;
        }

        public String getCourseImageUrl() {
            return courseImageUrl;
        }

        public void setCourseImageUrl(String courseImageUrl) {
            this.courseImageUrl = courseImageUrl;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getCourseTip() {
            return courseTip;
        }

        public void setCourseTip(String courseTip) {
            this.courseTip = courseTip;
        }

        public String getCoursePrice() {
            return coursePrice;
        }

        public void setCoursePrice(String coursePrice) {
            this.coursePrice = coursePrice;
        }
    }

    /**
     * Entry for a course with no team yet: data is the EnterBean JSON, and courseType is later
     * sent with the create request.
     */
    public static void start(Context context, String data, String courseType) {
        Intent intent = new Intent(context, TeamInviteDetailActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("courseType", courseType);
        context.startActivity(intent);
    }

    /**
     * Entry for an existing team; courseID and courseType then come from the team record loaded in
     * getTeamDetail.
     */
    public static void start(Context context, String teamID) {
        Intent intent = new Intent(context, TeamInviteDetailActivity.class);
        intent.putExtra("teamID", teamID);
        context.startActivity(intent);
    }
}
