/*
 * Shows a member's profile page: start() launches it with a member ID, initParam() resolves that
 * ID and begins watching the member's online state, and initData() requests the profile, whose
 * result is kept in currentEntity and rendered by refreshView(). refreshView() also rebuilds the
 * more-menu entries, so the menu, buttons and labels follow the latest server data. Block, unblock
 * and delete-friend actions call the chat SDK or presenters and then reload through
 * getPersonInfo(). Child screens (edit info, highlights, black list) return through
 * forwardRefreshLauncher, which reloads on RESULT_OK. onDestroy() stops the online-state watch
 * begun in initParam().
 */
package com.galtelor.onlinecourse.module_me.personcenter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import cn.wildfire.chat.kit.viewmodel.UserOnlineStateViewModel;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.UserOnlineState;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.GeneralCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.common.RxBaseActivity;
import com.galtelor.onlinecourse.data.user.UserCenterPresenter;
import com.galtelor.onlinecourse.data.user.bean.BackgroundImageEntity;
import com.galtelor.onlinecourse.data.user.bean.HighlightEntity;
import com.galtelor.onlinecourse.data.user.bean.MedalEntity;
import com.galtelor.onlinecourse.data.user.bean.PersonCenterEntity;
import com.galtelor.onlinecourse.databinding.ActivityPersonCenterBinding;
import com.galtelor.onlinecourse.module_im.activity.NewComplainDetailActivity;
import com.galtelor.onlinecourse.module_im.bean.LabelItemEntity;
import com.galtelor.onlinecourse.module_im.presenter.IMPresenter;
import com.galtelor.onlinecourse.module_im.wf.activity.BlackListActivity;
import com.galtelor.onlinecourse.module_im.wf.session.IMHelper;
import com.galtelor.onlinecourse.module_me.personcenter.adapter.HighlightAdapter;
import com.galtelor.onlinecourse.module_me.personcenter.adapter.ImageSwitchPaperAdapter;
import com.galtelor.onlinecourse.module_me.personcenter.adapter.MedalListAdapter;
import com.galtelor.onlinecourse.module_me.personcenter.model.PersonMoreEntity;
import com.galtelor.onlinecourse.module_me.personcenter.view.PersonMoreDialog;
import com.galtelor.onlinecourse.module_partner.view.SimpleCenterDialog;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.personal_center.MedalWallActivity;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.LogUtil;
import com.galtelor.onlinecourse.util.StringUtils;
import com.galtelor.onlinecourse.util.ToastHelper;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @Description 个人主页
 */
public class PersonCenterActivity extends RxBaseActivity<ActivityPersonCenterBinding> {

    /**
     * Presenter for profile requests; created once per activity and reused by each getPersonInfo()
     * call.
     */
    private final UserCenterPresenter centerPresenter = new UserCenterPresenter();

    /**
     * Member ID as returned by IMHelper.interceptAccId in initParam(); friend, black-list and
     * online-state calls prepend NetFunctionIdUtil.IM_HEAD to it, while chat, report and the
     * addFriend cache use it as is.
     */
    private String memberId;
    /**
     * Backing list handed to HighlightAdapter at construction; later data reaches the adapter
     * through highlightAdapter.setData rather than through this list.
     */
    private List<HighlightEntity> highlightEntityList = new ArrayList<>();
    private HighlightAdapter highlightAdapter;
    private MedalListAdapter medalListAdapter;
    /**
     * Backing list handed to MedalListAdapter at construction; refreshed data goes through
     * medalListAdapter.setData instead.
     */
    private List<MedalEntity> medalEntityList = new ArrayList<>();
    private ImageSwitchPaperAdapter imageSwitchPaperAdapter;

    private SimpleCenterDialog dialog;
    /**
     * Null until the first getPersonInfo() succeeds; the click handlers read its flags to decide
     * what is allowed.
     */
    private PersonCenterEntity currentEntity;//当前数据，用于传递给修改资料界面使用
    private ActivityResultLauncher<Intent> forwardRefreshLauncher; //修改信息返回后刷新当前界面

    /**
     * Background images of the last loaded profile; the page-change listener and banner click read
     * this field, so they see the list from the latest refreshView().
     */
    List<BackgroundImageEntity> imgList = new ArrayList<>();
    private boolean isExpend;//是否展开更多标签
    /**
     * Kept so onMoreClick can dismiss the dialog that delivered the click.
     */
    private PersonMoreDialog moreDialog;
    /**
     * Menu entries rebuilt by initMoreData on every refreshView; empty until the first profile
     * loads, which makes the more button do nothing.
     */
    private List<PersonMoreEntity> moreDataList = new ArrayList<>();

    /**
     * Opens the profile for memberId; an empty ID or one containing IM_TEACHER_HEAD returns
     * without launching anything. The ID travels as the "memberId" extra read in initParam().
     */
    public static void start(Context context, String memberId) {
        if (StringUtils.isEmpty(memberId) || memberId.contains(NetFunctionIdUtil.IM_TEACHER_HEAD)) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, PersonCenterActivity.class);
        intent.putExtra("memberId", memberId);
        context.startActivity(intent);
    }

    @Override
    public void initParam() {
        super.initParam();
        // The watch below uses IM_HEAD + memberId, and onDestroy() unwatches the same key, so
        // memberId must be set before either call.
        memberId = IMHelper.getInstance().interceptAccId(getIntent().getStringExtra("memberId"));
        userOnlineStateViewModel = ViewModelProviders.of(this).get(UserOnlineStateViewModel.class);
        // Observer registered with this activity as lifecycle owner, so LiveData delivers updates
        // only while the activity is active and drops the observer on destroy.
        userOnlineStateViewModel.getUserOnlineStateLiveData().observe(this, userOnlineStateLiveDataObserver);
        userOnlineStateViewModel.watchUserOnlineState(Conversation.ConversationType.Single.getValue(), new String[]{NetFunctionIdUtil.IM_HEAD + memberId});
    }

    @Override
    protected void initData() {
        // Initial load; later reloads come from forwardRefreshLauncher and the block, unblock and
        // delete actions.
        getPersonInfo();
    }

    //初始化更多标签数据
    private void initMoreData(PersonCenterEntity entity) {
        // Cleared first because this runs after each reload and would otherwise append duplicates.
        moreDataList.clear();
        if (entity.getMySelfFlag() == 1) {
            //黑名单
            moreDataList.add(new PersonMoreEntity(3, "黑名单列表"));
        } else {
            //是否好友
            if (entity.getFriendFlag() == 1) {
                moreDataList.add(new PersonMoreEntity(1, "举报"));
                moreDataList.add(new PersonMoreEntity(2, "删除好友"));
                if (entity.getBlackFlag() == 1) {
                    moreDataList.add(new PersonMoreEntity(6, "取消拉黑"));
                } else {
                    moreDataList.add(new PersonMoreEntity(4, "加入黑名单"));
                }
            } else {
                moreDataList.add(new PersonMoreEntity(1, "举报"));
                if (entity.getBlackFlag() == 1) {
                    moreDataList.add(new PersonMoreEntity(6, "取消拉黑"));
                } else {
                    moreDataList.add(new PersonMoreEntity(4, "加入黑名单"));
                }
            }
        }
        // Cancel is appended last in every case; onMoreClick has no branch for type 5, so it only
        // closes the dialog.
        moreDataList.add(new PersonMoreEntity(5, "取消"));
    }

    @Override
    protected void initView() {
        //编辑资料之类的返回监听
        forwardRefreshLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Only a RESULT_OK return reloads; a back press or cancel leaves the page
                        // as it is.
                        if (result.getResultCode() != RESULT_OK) {
                            return;
                        }
                        getPersonInfo();
                    }
                });
        //打开编辑个人资料页面
        binding.cvEditInfo.setOnClickListener(v -> EditInfoActivity.start(forwardRefreshLauncher, PersonCenterActivity.this, currentEntity));
        binding.recyclerViewHighlight.setLayoutManager(new LinearLayoutManager(this));
        highlightAdapter = new HighlightAdapter(this, highlightEntityList);
        highlightAdapter.setClickCallback(entity -> {
            //用户点击编辑
            if (currentEntity != null && currentEntity.getMySelfFlag() == 1) {
                AddHighlightActivity.start(forwardRefreshLauncher, this, entity);
            }
        });
        binding.recyclerViewHighlight.setAdapter(highlightAdapter);
        binding.cvHighlight.setOnClickListener(v -> AddHighlightActivity.start(forwardRefreshLauncher, this));
        // Medals are laid out four per row.
        binding.recyclerViewMedal.setLayoutManager(new GridLayoutManager(this, 4));
        medalListAdapter = new MedalListAdapter(this, medalEntityList);
        medalListAdapter.setClickCallback(entity -> {
            // Medal clicks open the medal wall only on one's own profile.
            if (currentEntity.getMySelfFlag() == 1) {
                MedalWallActivity.start(this);
            }
        });
        binding.recyclerViewMedal.setAdapter(medalListAdapter);

        //发消息
        binding.cvSendMessage.setOnClickListener(v -> {
            // Chat is refused while the viewer has blocked this member (blackFlag 1); the same
            // check guards llChat and cvAddFriend.
            if (currentEntity.getBlackFlag() == 1) {
                ToastHelper.showToastCenterLong(this, "您已经把对方拉黑，无法进行操作");
                return;
            }
            // goDzChat gets the plain memberId, unlike the friend and black-list calls, which
            // prepend IM_HEAD.
            IMHelper.getInstance().goDzChat(this, memberId);
        });
        binding.llChat.setOnClickListener(v -> {
            if (currentEntity.getBlackFlag() == 1) {
                ToastHelper.showToastCenterLong(this, "您已经把对方拉黑，无法进行操作");
                return;
            }
            IMHelper.getInstance().goDzChat(this, memberId);
        });

        //加好友
        binding.cvAddFriend.setOnClickListener(v -> {
            if (currentEntity.getBlackFlag() == 1) {
                ToastHelper.showToastCenterLong(this, "您已经把对方拉黑，无法进行操作");
                return;
            }
            addFriend();

        });
        binding.ivMore.setOnClickListener(v -> {
            //更多弹窗
            if (moreDataList == null || moreDataList.isEmpty()) {
                return;
            }
            // A fresh dialog per click, built on the current entries; kept in moreDialog so
            // onMoreClick can dismiss it.
            moreDialog = new PersonMoreDialog(PersonCenterActivity.this, moreDataList);
            moreDialog.setClickCallback(this::onMoreClick);
            moreDialog.show();
        });

        binding.ivBack.setOnClickListener(v -> finish());
    }

    //获取个人信息
    private void getPersonInfo() {
        DialogMaker.showProgressDialog(this, "正在加载");
        centerPresenter.getMemberInfo(memberId, new DataRequestCallBack<PersonCenterEntity>() {
            @Override
            public void onSuccessful(PersonCenterEntity entity) {
                DialogMaker.dismissProgressDialog();
                // Stored before rendering so the click handlers and EditInfoActivity see the same
                // data refreshView() shows.
                currentEntity = entity;
                refreshView(entity);

            }

            @Override
            public void onFailed(String msg) {
                DialogMaker.dismissProgressDialog();
                ToastHelper.showToastCenterLong(PersonCenterActivity.this, msg);
                // Failure closes the page, including on a reload triggered after a successful
                // action.
                finish();
            }
        });
    }

    /**
     * Pushes one profile into the views: banner, avatar, basic info, labels, own-versus-other
     * sections, study stats, medals and friend buttons, and ends by rebuilding the more menu. Runs
     * again on every reload.
     */
    private void refreshView(PersonCenterEntity entity) {
        //banner展示
        imgList = entity.getBackgroundImageList();
        if (!imgList.isEmpty()) {
            imageSwitchPaperAdapter = new ImageSwitchPaperAdapter(this, imgList);
            binding.viewPagerBackImg.setAdapter(imageSwitchPaperAdapter);
            // Counter shows the 1-based page over the list size; example: 3 images and page index
            // 1 give "2/3".
            binding.viewPagerBackImg.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    binding.tvImageNum.setText(String.format("%d/%d", (position + 1), imgList.size()));
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            imageSwitchPaperAdapter.setItemClickListener(position -> {
                //banner点击
                if (imgList != null && !imgList.isEmpty()) {
                    // Opens the picture viewer at the tapped position with the whole list.
                    ShowPicListActivity.startForShow(PersonCenterActivity.this, imgList, position);
                }
            });
            // Counter starts at the first page because a new adapter was just set.
            binding.tvImageNum.setText(String.format("1/%d", imgList.size()));

        } else {
            // With no images the adapter gets null and the counter still reads "1/1".
            imageSwitchPaperAdapter = new ImageSwitchPaperAdapter(this, null);
            binding.viewPagerBackImg.setAdapter(imageSwitchPaperAdapter);
            binding.tvImageNum.setText("1/1");

        }

        // An empty URL skips the load, leaving whatever the avatar view already shows.
        if (!StringUtils.isEmpty(entity.getImageUrl())) {
            Glide.with(this)
                    .load(entity.getImageUrl())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .error(R.drawable.icon_no_user)
                    .placeholder(R.drawable.icon_no_user)
                    .into(binding.ivAvatar);
        }

        //昵称
        binding.tvName.setText(entity.getMemberName());

        //会员标识 1:会员
        binding.ivVip.setVisibility(entity.getVipflag() == 1 ? View.VISIBLE : View.GONE);

        //id
        binding.tvID.setText("ID：" + NetFunctionIdUtil.IM_HEAD + entity.getMemberId());

        //性别
        if (StringUtils.isEmpty(entity.getSex())) {
            binding.ivSex.setVisibility(View.GONE);
        } else {
            // "保密" (not disclosed) hides the icon but keeps the text; "男" picks the male icon and
            // any other value the female one, which is also the error and placeholder image.
            if ("保密".equals(entity.getSex())) {
                binding.ivSex.setVisibility(View.GONE);
                binding.tvSex.setText(entity.getSex() + "｜");
            } else {
                binding.ivSex.setVisibility(View.VISIBLE);
                int sexRes = "男".equals(entity.getSex()) ? R.drawable.personal_male_icon : R.drawable.personal_female_icon;
                Glide.with(this).load(sexRes).error(R.drawable.personal_female_icon).placeholder(R.drawable.personal_female_icon).into(binding.ivSex);
                binding.tvSex.setText(entity.getSex() + "｜");
            }
        }

        //年龄
        if (!StringUtils.isEmpty(entity.getAgeNum())) {
            // Age text is set only when present; otherwise the view keeps its earlier text.
            binding.tvAgeNum.setText(entity.getAgeNum() + "岁｜");
        }

        //生日
        try {
            // Both zodiac and birthday are required; the date is formatted to month-day by
            // getTimeMMdd, and a ParseException clears the text.
            if (!StringUtils.isEmpty(entity.getZodiacSign()) && !StringUtils.isEmpty(entity.getAge())) {
                binding.tvAge.setText(HelpToolsUtil.getTimeMMdd(entity.getAge()) + " " + entity.getZodiacSign() + "｜");
            }
        } catch (ParseException e) {
            e.printStackTrace();
            binding.tvAge.setText("");
        }

        //IP地址
        if (!StringUtils.isEmpty(entity.getIpCity())) {
            binding.tvIp.setText("IP属地：" + entity.getIpCity());
        }


        //简介
        if (TextUtils.isEmpty(entity.getUserDesc())) {
            binding.tvDesc.setText("这个用户很懒，什么都没写~");
        } else {
            binding.tvDesc.setText(entity.getUserDesc());
        }

        //标签列表
        List<LabelItemEntity> labelList = entity.getLabelList();
        List<LabelItemEntity> showLabels = new ArrayList<>();
        // With no labels, the school alone becomes a label if present, and the expand row is
        // hidden because a single label needs no collapsing.
        if (labelList == null || labelList.isEmpty()) {
            //判断学校是否存在
            if (!StringUtils.isEmpty(entity.getSchool())) {
                //学校不为空
                List<LabelItemEntity> showSchool = new ArrayList<>();
                LabelItemEntity schoolEntity = new LabelItemEntity();
                schoolEntity.setLabelName(entity.getSchool());
                showSchool.add(schoolEntity);
                binding.labelMy.setLabels(showSchool, (label, position, data) -> data.getLabelName());
                binding.labelMy.setVisibility(View.VISIBLE);
                binding.llMore.setVisibility(View.GONE);


            } else {
                binding.llMore.setVisibility(View.GONE);
                binding.labelMy.setVisibility(View.GONE);
            }
        } else {
            //标签列表不为空
            showLabels.addAll(labelList);
            if (!StringUtils.isEmpty(entity.getSchool())) {
                //学校不为空
                LabelItemEntity schoolEntity = new LabelItemEntity();
                schoolEntity.setLabelName(entity.getSchool());
                // The school goes second either way: [A] becomes [A, school] by appending, and [A,
                // B] becomes [A, school, B] by inserting at index 1.
                if (showLabels.size() == 1) {
                    showLabels.add(schoolEntity);
                } else {
                    showLabels.add(1, schoolEntity);
                }
            }

            binding.labelMy.setVisibility(View.VISIBLE);
            // More than four labels collapse to the first three with the expand row shown;
            // example: 5 labels show 3 until expanded. Four or fewer show all of them.
            if (showLabels.size() > 4) {
                binding.llMore.setVisibility(View.VISIBLE);
                binding.tvInfoMore.setText("查看更多");
                binding.ivInfoMore.setImageResource(R.mipmap.ic_person_arrow_down);
                binding.labelMy.setLabels(showLabels.subList(0, 3), (label, position, data) -> data.getLabelName());
            } else {
                binding.llMore.setVisibility(View.GONE);
                binding.labelMy.setLabels(showLabels, (label, position, data) -> data.getLabelName());
            }
        }

        // The listener captures this call's showLabels; each tap flips isExpend and shows either
        // all labels or the first three again.
        binding.llMore.setOnClickListener(v -> {
            //点击标签的展开更多还是收起
            isExpend = !isExpend;
            if (isExpend) {
                binding.tvInfoMore.setText("收起");
                binding.ivInfoMore.setImageResource(R.mipmap.ic_person_arrow_up);
                binding.labelMy.setLabels(showLabels, (label, position, data) -> data.getLabelName());
            } else {
                binding.tvInfoMore.setText("查看更多");
                binding.ivInfoMore.setImageResource(R.mipmap.ic_person_arrow_down);
                binding.labelMy.setLabels(showLabels.subList(0, 3), (label, position, data) -> data.getLabelName());
            }
        });

        // mySelfFlag 1 means the viewer is on their own profile: the edit and add-highlight
        // buttons appear, the chat bar is hidden, and an empty highlight list shows placeholder
        // text.
        if (entity.getMySelfFlag() == 1) {
            //是我自己
            binding.cvEditInfo.setVisibility(View.VISIBLE);
            binding.cvHighlight.setVisibility(View.VISIBLE);
            //精彩时刻
            if (entity.getHighlightList() == null || entity.getHighlightList().isEmpty()) {
                binding.recyclerViewHighlight.setVisibility(View.GONE);
                binding.tvNoHighlight.setVisibility(View.VISIBLE);
            } else {
                binding.recyclerViewHighlight.setVisibility(View.VISIBLE);
                binding.tvNoHighlight.setVisibility(View.GONE);
                highlightAdapter.setData(entity.getHighlightList());
            }
            binding.cvBottomIm.setVisibility(View.GONE);
        } else {

            //不是我自己
            binding.cvBottomIm.setVisibility(View.VISIBLE);
            binding.cvEditInfo.setVisibility(View.GONE);
            binding.cvHighlight.setVisibility(View.GONE);
            // For another member, an empty highlight list hides the whole highlight section
            // instead of showing the placeholder.
            if (entity.getHighlightList() == null || entity.getHighlightList().isEmpty()) {
                binding.clHighlight.setVisibility(View.GONE);
            } else {
                //精彩时刻
                binding.recyclerViewHighlight.setVisibility(View.VISIBLE);
                binding.tvNoHighlight.setVisibility(View.GONE);
                highlightAdapter.setData(entity.getHighlightList());
            }

            binding.cvSendMessage.setVisibility(entity.getFriendFlag() == 1 ? View.VISIBLE : View.GONE);
            binding.llStranger.setVisibility(entity.getFriendFlag() == 1 ? View.GONE : View.VISIBLE);
        }

        //学习天数
        String day = "<font color='#666666'>学习天数 </font><font color='#2D8FF0'>" + entity.getStudyDay() + "</font><font color='#666666'> 天</font>";
        // Html.fromHtml turns the font tags into coloured spans: gray labels with the value in
        // blue.
        binding.tvStudyDay.setText(Html.fromHtml(day));

        //学习时长
        String time = "<font color='#666666'>学习时长 </font><font color='#2D8FF0'>" + entity.getStudyTimeCount() + "</font>";
        binding.tvStudyTime.setText(Html.fromHtml(time));
        // The medal card is hidden when the list is null or empty.
        if (entity.getMedalList() == null || entity.getMedalList().isEmpty()) {
            //勋章墙
            binding.cvMedal.setVisibility(View.GONE);
        } else {
            binding.cvMedal.setVisibility(View.VISIBLE);
            //勋章墙
            medalListAdapter.setData(entity.getMedalList());
        }

        // Sets the message and add-friend controls from friendFlag for every profile, own or not.
        if (entity.getFriendFlag() == 1) {
            //发消息显示  加好友隐藏
            binding.cvSendMessage.setVisibility(View.VISIBLE);
            binding.llStranger.setVisibility(View.GONE);
        } else {
            //发消息隐藏  加好友显示
            binding.cvSendMessage.setVisibility(View.GONE);
            binding.llStranger.setVisibility(View.VISIBLE);
        }
        //更多标签数据初始化
        initMoreData(entity);
    }

    //点击更多标签内的某一项
    private void onMoreClick(PersonMoreEntity entity) {
        // The dialog is dismissed first for every entry, then the type code from initMoreData
        // picks the action.
        if (moreDialog != null) {
            moreDialog.dismiss();
        }
        // Report opens the complaint screen with the plain memberId.
        if (entity.getType() == 1) {
            //举报
            NewComplainDetailActivity.start(this, memberId);
        } else if (entity.getType() == 2) {
            //删除好友,需要弹窗
            showDeleteFriendDialog();
        } else if (entity.getType() == 3) {
            //黑名单列表
            BlackListActivity.start(forwardRefreshLauncher, PersonCenterActivity.this);
        } else if (entity.getType() == 4) {
            //添加黑名单，需要二次确认
            showAddBlackDialog();
        } else if (entity.getType() == 6) {
            //取消拉黑
            deleteBlack();
        }
    }

    //添加黑名单二次确认提示框
    private void showAddBlackDialog() {
        // Confirmation only; addBlack runs when the dialog's click callback fires. The dialog
        // field is replaced on each show.
        dialog = new SimpleCenterDialog(this, "是否确定拉黑用户", "拉黑后，对方不能再向你发送私信\n你可以在个人主页管理黑名单");
        dialog.setClickCallback(this::addBlack);
        dialog.show();
    }

    //删除好友二次确认提示框
    private void showDeleteFriendDialog() {
        // Message-only dialog with an empty title; confirming runs deleteFriend.
        dialog = new SimpleCenterDialog(this, "", "是否确定删除好友");
        dialog.setClickCallback(this::deleteFriend);
        dialog.show();
    }

    //添加黑名单
    private void addBlack() {
        // Blocks the member on the server using IM_HEAD + memberId; on success it reloads the
        // profile, marks the chat contact as blocked through IMHelper, and shows a toast. The
        // progress dialog is dismissed here only on failure; on success the reload's callbacks
        // dismiss it.
        DialogMaker.showProgressDialog(this, "正在加载...");
        IMPresenter presenter = new IMPresenter();
        presenter.addBlackList(NetFunctionIdUtil.IM_HEAD + memberId, new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String data) {
                getPersonInfo();
                IMHelper.getInstance().setBlackListFlag(NetFunctionIdUtil.IM_HEAD + memberId, true);
                ToastHelper.showToastCenterLong(PersonCenterActivity.this, "拉黑成功");

            }

            @Override
            public void onFailed(String msg) {
                ToastHelper.showToastCenterLong(PersonCenterActivity.this, msg);
                DialogMaker.dismissProgressDialog();
            }
        });

    }

    //删除黑名单
    private void deleteBlack() {
        // Mirror of addBlack: unblocks on the server, reloads, and clears the IMHelper black-list
        // flag.
        DialogMaker.showProgressDialog(this, "正在加载...");
        IMPresenter presenter = new IMPresenter();
        presenter.deleteBlackList(NetFunctionIdUtil.IM_HEAD + memberId, new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String data) {
                getPersonInfo();
                IMHelper.getInstance().setBlackListFlag(NetFunctionIdUtil.IM_HEAD + memberId, false);
                ToastHelper.showToastCenterLong(PersonCenterActivity.this, "取消拉黑成功");
            }

            @Override
            public void onFailed(String msg) {
                ToastHelper.showToastCenterLong(PersonCenterActivity.this, msg);
                DialogMaker.dismissProgressDialog();
            }
        });
    }

    /**
     * Deletes in two steps: the chat SDK removes the friend first, and the server deletion runs
     * only if that succeeds. If the server step fails, the chat-side deletion has already happened
     * and nothing here reverts it.
     */
    private void deleteFriend() {
        DialogMaker.showProgressDialog(this, "正在加载...");
        ChatManager.Instance().deleteFriend(NetFunctionIdUtil.IM_HEAD + memberId, new GeneralCallback() {
            @Override
            public void onSuccess() {
                IMPresenter presenter = new IMPresenter();
                presenter.deleteFriend(NetFunctionIdUtil.IM_HEAD + memberId, new DataRequestCallBack<String>() {
                    @Override
                    public void onSuccessful(String data) {
                        // The reload rebuilds the menu, so the delete-friend entry disappears and
                        // the add-friend controls return.
                        getPersonInfo();
                        ToastHelper.showToastCenterLong(PersonCenterActivity.this, "删除成功");
                    }

                    @Override
                    public void onFailed(String msg) {
                        ToastHelper.showToastCenterLong(PersonCenterActivity.this, msg);
                        DialogMaker.dismissProgressDialog();
                    }
                });

            }

            @Override
            public void onFail(int i) {
                ToastHelper.showToastCenterLong(PersonCenterActivity.this, "删除失败");
                DialogMaker.dismissProgressDialog();
            }
        });
    }

    private void addFriend() {
        // Sends a friend request through the chat SDK with empty text fields; no progress dialog
        // is shown and no reload follows. On success the plain memberId is recorded with
        // setOneVerifyAccount.
        ChatManager.Instance().sendFriendRequest(NetFunctionIdUtil.IM_HEAD + memberId, "", "", new GeneralCallback() {
            @Override
            public void onSuccess() {
                ToastHelper.showToastCenterLong(PersonCenterActivity.this, "已申请");
                ACacheDataUtil.getInstance().setOneVerifyAccount(memberId);

            }

            @Override
            public void onFail(int errorCode) {
                // The SDK error code is logged; the user sees only a generic failure toast.
                LogUtil.e("申请失败，code=" + errorCode);
                ToastHelper.showToastCenterLong(PersonCenterActivity.this, "申请失败");
            }
        });
    }

    private UserOnlineStateViewModel userOnlineStateViewModel;
    /**
     * Shows the online icon only when the state for IM_HEAD + memberId reports online. It hides
     * the icon first, so an offline or missing entry clears an earlier online icon. A null map is
     * ignored and leaves the icon as it was.
     */
    private Observer<Map<String, UserOnlineState>> userOnlineStateLiveDataObserver = new Observer<Map<String, UserOnlineState>>() {

        @Override
        public void onChanged(Map<String, UserOnlineState> onlineStates) {
            if (onlineStates == null) {
                return;
            }
            UserOnlineState state = onlineStates.get(NetFunctionIdUtil.IM_HEAD + memberId);
            binding.ivOnlineStatus.setVisibility(View.GONE);
            if (state != null && state.isOnline()) {
                binding.ivOnlineStatus.setVisibility(View.VISIBLE);
                binding.ivOnlineStatus.setImageResource(R.mipmap.ic_im_online);

            }
        }
    };

    @Override
    protected void onDestroy() {
        // Unwatches with the same conversation type and prefixed ID as the watch started in
        // initParam().
        super.onDestroy();
        // 页面销毁，如果有对某些用户设置了在线状态监听，需要做清理工作
        userOnlineStateViewModel.unwatchOnlineState(Conversation.ConversationType.Single.getValue(), new String[]{NetFunctionIdUtil.IM_HEAD + memberId});
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_person_center;
    }
}
