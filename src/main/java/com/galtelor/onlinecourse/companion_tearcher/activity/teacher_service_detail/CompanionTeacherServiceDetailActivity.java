/*
 * Shows the detail page of one companion-teacher service, identified by the id passed to start,
 * and handles the actions offered on it. initData reads the id and requests the detail. The
 * success callback stores the bean in mTearchServiceDetail and fills in the header, price, buy and
 * follow buttons, recommended courses, top comment and comment tags. Click handling and all
 * dialogs read that stored bean, so most taps do nothing until it has arrived. Buying takes a
 * second request for buy details, then a buy dialog, then the pay screen; following, consulting,
 * comments and teacher details all work from the same bean.
 */
package com.galtelor.onlinecourse.companion_tearcher.activity.teacher_service_detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.OnlineCourseApplication;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.base.CommonBaseActivity;
import com.galtelor.onlinecourse.companion_tearcher.activity.course_pay.CompanionTeacherCoursePayActivity;
import com.galtelor.onlinecourse.companion_tearcher.activity.service_comment.TeacherServiceCommentActivity;
import com.galtelor.onlinecourse.companion_tearcher.activity.teacher_detail.CompanionTeacherDetailActivity;
import com.galtelor.onlinecourse.companion_tearcher.adapter.TeacherCourseRecommendAdapter;
import com.galtelor.onlinecourse.companion_tearcher.dialog.TeacherDetailDialog;
import com.galtelor.onlinecourse.companion_tearcher.dialog.TeacherServiceAttentionDialog;
import com.galtelor.onlinecourse.companion_tearcher.dialog.TeacherServiceBuyDialog;
import com.galtelor.onlinecourse.companion_tearcher.dialog.TeacherServiceDetailDialog;
import com.galtelor.onlinecourse.course.bean.DialogInfoEntity;
import com.galtelor.onlinecourse.data.companion_tearch.CompanionTearchPresenter;
import com.galtelor.onlinecourse.databinding.ActivityCompanionTeacherServiceDetailBinding;
import com.galtelor.onlinecourse.module_course.NewCourseGuideActivity;
import com.galtelor.onlinecourse.module_course.dialog.CourseValidDayDialog;
import com.galtelor.onlinecourse.module_im.wf.session.IMHelper;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.result.CourseServiceBuyDetailBean;
import com.galtelor.onlinecourse.result.CourseServiceDetailBean;
import com.galtelor.onlinecourse.util.ImageLoaderUtil;
import com.galtelor.onlinecourse.util.LogUtil;
import com.galtelor.onlinecourse.util.ToastHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own OnClickListener, so every clickable view registered in initView goes
 * through the single onClick dispatch by view id.
 */
public class CompanionTeacherServiceDetailActivity extends CommonBaseActivity implements View.OnClickListener {

    /**
     * Set in initView; every view update in the callbacks and helpers below goes through it.
     */
    private ActivityCompanionTeacherServiceDetailBinding binding;
    /**
     * Created with the activity and used for every request here: detail, buy detail, follow and
     * unfollow.
     */
    private CompanionTearchPresenter presenter = new CompanionTearchPresenter();
    private TeacherDetailDialog mTeacherDetailDialog;
    private TeacherServiceBuyDialog mTeacherServiceBuyDialog;
    private TeacherServiceAttentionDialog mTeacherServiceAttentionDialog;
    private CourseValidDayDialog validDayDialog;
    private TeacherServiceDetailDialog mTeacherServiceDetailDialog;
    /**
     * Null until the detail request succeeds, and onClick uses that to ignore most taps before
     * then. Follow and unfollow update its follow status in place.
     */
    private CourseServiceDetailBean mTearchServiceDetail;
    /**
     * Built from the detail the first time consult is opened and reused afterwards, so it keeps
     * the values copied at that moment.
     */
    private TeacherInfoToIMBean mTeacherInfoToIMBean;

    private TeacherCourseRecommendAdapter mCourseRecommendAdapter;

    //学生评论标签超过4个时分两行显示
    private ServiceCommentTagAdapter mCommentTagAdapterTop, mCommentTagAdapterBottom;
    /**
     * mCommentTagList is replaced by the bean's tag list on each call to onShowCommentTag. The top
     * and bottom lists are allocated once in the constructor and are only appended to there.
     */
    private List<String> mCommentTagList,
            mCommentTagTopList,
            mCommentTagBottomList;

    /**
     * Filled in place on each detail response. Recommended-course clicks look up their position
     * here, so its order must match what the adapter shows.
     */
    private List<CourseServiceDetailBean.ServiceCourseListBean> mServiceCourseList;

    /**
     * Service id from the launching intent, used for both the detail request and the buy-detail
     * request.
     */
    private String mTeacherServiceID;

    private boolean isBuyBtnCanClick;//服务课程为空时，该按钮不可点击

    /**
     * The id is stored under the key "TearchID", which initData reads back.
     */
    public static void start(Context context, String TearchID) {
        Intent intent = new Intent(context, CompanionTeacherServiceDetailActivity.class);
        intent.putExtra("TearchID", TearchID);
        context.startActivity(intent);
    }

    /**
     * Allocates the lists up front so the adapters and the tag-splitting loop never see null.
     * Buying starts disabled until a non-empty course list arrives.
     */
    public CompanionTeacherServiceDetailActivity() {
        mServiceCourseList = new ArrayList<>();
        mCommentTagTopList = new ArrayList<>();
        mCommentTagBottomList = new ArrayList<>();
        isBuyBtnCanClick = false;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_companion_teacher_service_detail;
    }

    @Override
    protected void initView() {
        // Inflating through DataBindingUtil also returns the binding object that every other
        // method uses.
        binding = DataBindingUtil.setContentView(this, getContentViewId());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.ivBack.setOnClickListener(this);
        binding.llTeacherServiceSafeguard.setOnClickListener(this);
        binding.llTearchService.setOnClickListener(this);
        binding.tvTeacherAttention.setOnClickListener(this);
        binding.llTeacherInfo.setOnClickListener(this);
        binding.llBuy.setOnClickListener(this);
        binding.llTeacherConsult.setOnClickListener(this);
        binding.llTeacherComment.setOnClickListener(this);
        // Two horizontal rows for comment tags; onShowCommentTag decides whether the second row is
        // visible.
        binding.rcvTag1.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rcvTag2.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

    }

    @Override
    protected void initData() {
        // Falls back to an empty id when the extra is absent, and the detail request is still sent
        // with that id.
        mTeacherServiceID = getIntent().getExtras().getString("TearchID", "");
        onGetServiceDetail();
    }

    /**
     * 获取服务详情
     */
    private void onGetServiceDetail() {
        // dismissLoading is called in both the success and the failure callback, so the indicator
        // closes either way.
        showLoading();
        presenter.onGetCompanionTearchDetail(mTeacherServiceID, new DataRequestCallBack<CourseServiceDetailBean>() {
            @Override
            public void onSuccessful(CourseServiceDetailBean serviceDetailBean) {
                dismissLoading();
                // Stored before any view update so that onShowRecommendCourse, onShowCommentTag
                // and later click handlers can read it.
                mTearchServiceDetail = serviceDetailBean;
                //头像
                ImageLoaderUtil.getInstance().loadCircleImageUrl(OnlineCourseApplication.getApplication(), mTearchServiceDetail.getImageUrl(), R.drawable.head_de_de_img, binding.civTeacherHeader);
                //老师名称
                binding.tvTeacherName.setText(mTearchServiceDetail.getNickName());
                //老师标签（特长）
                binding.tvTeacherSpecialty.setText(mTearchServiceDetail.getSpecialty());
                //老师简介
                if (mTearchServiceDetail.getEnterpriseDesc() != null
                        && !TextUtils.isEmpty(mTearchServiceDetail.getEnterpriseDesc())) {
                    // A null or empty description shows a fixed placeholder sentence instead of
                    // the "擅长：" prefix followed by nothing.
                    binding.tvTeacherIntro.setText("擅长：" + mTearchServiceDetail.getEnterpriseDesc());
                } else {
                    binding.tvTeacherIntro.setText("这个人很懒什么都没有写~");
                }
                //老师评分
                DecimalFormat format = new DecimalFormat("0.0");
                // The score is shown with one decimal place: 4.56 becomes "4.6" and 5 becomes
                // "5.0".
                binding.tvTeacherScore.setText(format.format(mTearchServiceDetail.getScore()));
                //老师响应速度
                binding.tvTeacherResponseTime.setText(mTearchServiceDetail.getAvgResponseTime());
                //老师帮助人数
                binding.tvTeacherHelpNumber.setText(mTearchServiceDetail.getHelpNum() + "");
                //老师服务描述
                binding.tvTeacherServiceDesc.setText(mTearchServiceDetail.getCourseServiceDescription());
                //老师头部-服务名称
                binding.tvServiceTitle.setText(mTearchServiceDetail.getCourseServiceName());
                //老师服务价格
                if(mTearchServiceDetail.getServiceCycle() != null
                        && mTearchServiceDetail.getServiceCycle().size() > 0) {
                    // Only the first service-cycle entry is shown as the price; a null or empty
                    // list clears the text.
                    binding.tvTeacherPrice.setText(mTearchServiceDetail.getServiceCycle().get(0));
                }else{
                    binding.tvTeacherPrice.setText("");
                }
                //老师购买状态
                switch (mTearchServiceDetail.getBuyStatus()){
                    case "0":
                        binding.llBuy.setBackgroundResource(R.drawable.shape_teacher_can_buy);
                        binding.tvBuy.setTextColor(Color.parseColor("#ffffff"));
                        binding.tvBuy.setText("立即购买");
                        binding.tvBuyLimit.setVisibility(View.GONE);
                        break;
                    case "1":
                        binding.llBuy.setBackgroundResource(R.drawable.shape_teacher_can_buy);
                        binding.tvBuy.setTextColor(Color.parseColor("#ffffff"));
                        binding.tvBuy.setText("立即购买");
                        binding.tvBuyLimit.setVisibility(View.VISIBLE);
                        binding.tvBuyLimit.setText("仅剩"+ mTearchServiceDetail.getAvailableNum() + "个名额");
                        break;
                    case "2":
                        binding.llBuy.setBackgroundResource(R.drawable.shape_teacher_can_not_buy);
                        binding.tvBuy.setTextColor(Color.parseColor("#666666"));
                        binding.tvBuy.setText("人数已满");
                        binding.tvBuyLimit.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
                //老师关注状态
                switch (mTearchServiceDetail.getFollowStatus()) {
                    case "0":
                        binding.tvTeacherAttention.setBackgroundResource(R.drawable.shape_teacher_attention_no);
                        binding.tvTeacherAttention.setTextColor(Color.parseColor("#5badff"));
                        binding.tvTeacherAttention.setText("关注");
                        break;
                    case "1":
                        binding.tvTeacherAttention.setBackgroundResource(R.drawable.shape_teacher_attention_yes);
                        binding.tvTeacherAttention.setTextColor(Color.parseColor("#666666"));
                        binding.tvTeacherAttention.setText("已关注");
                        break;
                }
                //老师推荐课程
                mServiceCourseList.clear();
                mServiceCourseList.addAll(serviceDetailBean.getServiceCourseList());
                LogUtil.e("服务课程数量：" + mServiceCourseList.size());
                onShowRecommendCourse();
                //老师头部评论
                if (!TextUtils.isEmpty(mTearchServiceDetail.getTopStudentComment())
                        && TextUtils.isDigitsOnly(mTearchServiceDetail.getTopStudentComment())) {
                    if (Integer.valueOf(mTearchServiceDetail.getTopStudentComment()) > 0) {
                        binding.llTopComment.setVisibility(View.VISIBLE);
                        //头像
                        Glide.with(CompanionTeacherServiceDetailActivity.this)
                                .load(mTearchServiceDetail.getTopStudentImageUrl())
                                .placeholder(R.drawable.head_de_de_img)
                                .error(R.drawable.head_de_de_img)
                                .into(binding.civEvaluateHeader);
                        //昵称
                        binding.tvEvaluateName.setText(mTearchServiceDetail.getTopStudentNickName());
                        //昵称下面的文字
                        binding.tvEvaluateDesc.setText(mTearchServiceDetail.getTopStudentContent());
                    } else {
                        binding.llTopComment.setVisibility(View.GONE);
                    }
                } else {
                    binding.llTopComment.setVisibility(View.GONE);
                }
                //老师的评论标签
                onShowCommentTag();
            }

            @Override
            public void onFailed(String message) {
                dismissLoading();
                ToastHelper.showToastCenterLong(CompanionTeacherServiceDetailActivity.this, message);
            }
        });
    }

    /**
     * 处理评论标签
     */
    private void onShowCommentTag() {
        // The tag list comes straight from the bean; a null or empty list hides the whole tag
        // area.
        mCommentTagList = mTearchServiceDetail.getTopStudentScoreTagName();
        if (mCommentTagList != null && mCommentTagList.size() > 0) {
            binding.scrollView.setVisibility(View.VISIBLE);
            // More than four tags are dealt alternately to the two rows, even indexes to the top
            // and odd to the bottom. With five tags a..e, the top row gets a, c, e and the bottom
            // row gets b, d. Four or fewer all go to the top row, and the bottom row is hidden.
            if (mCommentTagList.size() > 4) {
                for (int i = 0; i < mCommentTagList.size(); i++) {
                    if (i % 2 == 0) {
                        mCommentTagTopList.add(mCommentTagList.get(i));
                    } else {
                        mCommentTagBottomList.add(mCommentTagList.get(i));
                    }
                }
                binding.rcvTag1.setVisibility(View.VISIBLE);
                binding.rcvTag2.setVisibility(View.VISIBLE);
            } else {
                mCommentTagTopList.addAll(mCommentTagList);
                binding.rcvTag2.setVisibility(View.GONE);
            }
            LogUtil.e("展示评论标签-top：" + mCommentTagTopList.size());
            LogUtil.e("展示评论标签-bottom：" + mCommentTagBottomList.size());
            // New adapters are created on every call, each wrapping its row's list. The bottom
            // adapter is set even when its row is hidden and empty.
            mCommentTagAdapterTop = new ServiceCommentTagAdapter(mCommentTagTopList);
            mCommentTagAdapterBottom = new ServiceCommentTagAdapter(mCommentTagBottomList);
            binding.rcvTag1.setAdapter(mCommentTagAdapterTop);
            binding.rcvTag2.setAdapter(mCommentTagAdapterBottom);
        } else {
            binding.scrollView.setVisibility(View.GONE);
        }
    }

    /**
     * 展示老师推荐课程
     */
    private void onShowRecommendCourse() {
        // The adapter and its click listener are created only on the first response. Later
        // responses just notify it, relying on mServiceCourseList having been refilled in place.
        if (mCourseRecommendAdapter == null) {
            mCourseRecommendAdapter = new TeacherCourseRecommendAdapter(mServiceCourseList);
            binding.recyclerView.setAdapter(mCourseRecommendAdapter);
            mCourseRecommendAdapter.setOnItemClickListener(new TeacherCourseRecommendAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Opens the course guide for the tapped course, using the id and type read
                    // from mServiceCourseList at that position.
                    NewCourseGuideActivity.newStart(CompanionTeacherServiceDetailActivity.this,
                            mServiceCourseList.get(position).getCourseId(),
                            mServiceCourseList.get(position).getCourseType());
                }
            });
        } else {
            mCourseRecommendAdapter.notifyDataSetChanged();
        }

        // This runs after the buy-status switch in onSuccessful, so it overwrites the button style
        // chosen there. With one or more courses the button keeps the style chosen for status "1" or
        // "2" and otherwise shows the buyable style without the quota line. With no courses it shows the disabled
        // style but keeps the "立即购买" text.
        if (mServiceCourseList.size() > 0) {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.ivEmpty.setVisibility(View.GONE);
            isBuyBtnCanClick = true;
            if (!"1".equals(mTearchServiceDetail.getBuyStatus())
                    && !"2".equals(mTearchServiceDetail.getBuyStatus())) {
                binding.llBuy.setBackgroundResource(R.drawable.shape_teacher_can_buy);
                binding.tvBuy.setTextColor(Color.parseColor("#ffffff"));
                binding.tvBuy.setText("立即购买");
                binding.tvBuyLimit.setVisibility(View.GONE);
            }
        } else {
            binding.recyclerView.setVisibility(View.GONE);
            binding.ivEmpty.setVisibility(View.VISIBLE);
            isBuyBtnCanClick = false;
            binding.llBuy.setBackgroundResource(R.drawable.shape_teacher_can_not_buy);
            binding.tvBuy.setTextColor(Color.parseColor("#666666"));
            binding.tvBuy.setText("立即购买");
            binding.tvBuyLimit.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Back and service-safeguard are exempt from the null guard because neither of them reads
        // the service detail.
        if (mTearchServiceDetail == null && v.getId() != R.id.iv_back
                && v.getId() != R.id.ll_teacher_service_safeguard) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.ll_teacher_service_safeguard://服务保障
                showValidDayDialog();
                break;
            case R.id.tv_teacher_attention://关注
                // "0" follows straight away, while "1" opens the attention dialog, from which the
                // user can unfollow. Any other status does nothing.
                if (mTearchServiceDetail.getFollowStatus().equals("0")) {//未关注
                    onTeacherFollow();
                } else if (mTearchServiceDetail.getFollowStatus().equals("1")) {//已关注
                    showTeacherAttentionDialog();
                }
                break;
            case R.id.ll_tearch_service://服务
                showTeacherServiceDialog();
                break;
            case R.id.ll_teacher_info://老师详情
                showTeacherDetailDialog();
                break;
            case R.id.ll_buy://购买该服务
                // Buying needs both conditions: the server buy status must be "0" or "1" (status
                // "2" means full), and the course list must be non-empty, which is tracked by
                // isBuyBtnCanClick. Clicks that read mTearchServiceDetail are ignored until that
                // field is set, which happens only when the detail request succeeds.
                if(mTearchServiceDetail.getBuyStatus().equals("0")
                        || mTearchServiceDetail.getBuyStatus().equals("1")){
                    if(isBuyBtnCanClick) {
                        onGetCourseServiceBuyDetail();
                    }
                }
                break;
            case R.id.ll_teacher_consult://老师咨询
                onGoTeacherConsult();
                break;
            case R.id.ll_teacher_comment://老师评论
                TeacherServiceCommentActivity.start(this,
                        mTearchServiceDetail.getCourseServiceId(),
                        "35");
                break;
        }
    }

    /**
     * 老师咨询
     */
    private void onGoTeacherConsult() {
        // The IM bean is built only on the first consult. Later taps, including those from the
        // service dialog, reuse it with the values copied then.
        if(mTeacherInfoToIMBean == null){
            mTeacherInfoToIMBean = new TeacherInfoToIMBean();
            mTeacherInfoToIMBean.setTeacherMemberId(mTearchServiceDetail.getTeacherMemberId());
            mTeacherInfoToIMBean.setCourseServiceId(mTearchServiceDetail.getCourseServiceId());
            mTeacherInfoToIMBean.setEnterpriseDesc(mTearchServiceDetail.getEnterpriseDesc());
            mTeacherInfoToIMBean.setHelpNum(mTearchServiceDetail.getHelpNum());
            mTeacherInfoToIMBean.setImageUrl(mTearchServiceDetail.getImageUrl());
            mTeacherInfoToIMBean.setNickName(mTearchServiceDetail.getNickName());
            mTeacherInfoToIMBean.setOrgId(mTearchServiceDetail.getOrgId());
            mTeacherInfoToIMBean.setScore(mTearchServiceDetail.getScore());
        }
        IMHelper.getInstance().goCompanionTeacherChat(CompanionTeacherServiceDetailActivity.this, mTeacherInfoToIMBean);
    }

    /**
     * 获取购买服务弹窗详情
     */
    private void onGetCourseServiceBuyDetail() {
        // No loading indicator is shown for this request. On success the returned details open the
        // buy dialog; on failure the message is toasted. Both the page's buy button and the
        // service dialog's buy action call this method.
        presenter.getCourseServiceBuyDetail(mTeacherServiceID, new DataRequestCallBack<CourseServiceBuyDetailBean>() {
            @Override
            public void onSuccessful(CourseServiceBuyDetailBean buyDetailBean) {
                showCourseBuyDialog(buyDetailBean);
            }

            @Override
            public void onFailed(String message) {
                ToastHelper.showToastCenterLong(CompanionTeacherServiceDetailActivity.this, message);
            }
        });
    }

    /**
     * 有效期弹窗
     */
    private void showValidDayDialog() {
        // Builds a one-entry list for the refund guarantee and a new dialog on each tap. It needs
        // no service detail, which is why onClick lets it through before the detail loads.
        List<DialogInfoEntity> list = new ArrayList<>();
        list.add(new DialogInfoEntity("30天保障退款", "购课/购买服务完成30天内保障退款"));
        validDayDialog = new CourseValidDayDialog(this, list);
        validDayDialog.show();
    }

    /**
     * 老师服务弹窗
     */
    private void showTeacherServiceDialog() {
        // Passes the service name, description, cycle list and buy status to the dialog, and
        // routes its consult and buy actions to the same methods the page buttons use.
        mTeacherServiceDetailDialog = new TeacherServiceDetailDialog(this,
                mTearchServiceDetail.getCourseServiceName(),
                mTearchServiceDetail.getCourseServiceDescription(),
                mTearchServiceDetail.getServiceCycle(),
                mTearchServiceDetail.getBuyStatus());
        mTeacherServiceDetailDialog.show();
        mTeacherServiceDetailDialog.setOnItemClickListener(new TeacherServiceDetailDialog.OnItemClickListener() {
            @Override
            public void onConsultClick() {
                onGoTeacherConsult();
            }

            @Override
            public void onBuyClick() {
                onGetCourseServiceBuyDetail();
            }
        });
    }

    /**
     * 老师关注弹窗
     */
    private void showTeacherAttentionDialog() {
        // The dialog receives the current follow status. Its action re-checks the stored status
        // when tapped, following on "0" and unfollowing on "1".
        mTeacherServiceAttentionDialog = new TeacherServiceAttentionDialog(this, mTearchServiceDetail.getFollowStatus());
        mTeacherServiceAttentionDialog.show();
        mTeacherServiceAttentionDialog.setOnClickListener(new TeacherServiceAttentionDialog.OnClickListener() {
            @Override
            public void onAttentionClick() {
                if (mTearchServiceDetail.getFollowStatus().equals("0")) {
                    onTeacherFollow();
                } else if (mTearchServiceDetail.getFollowStatus().equals("1")) {
                    onTeacherUnFollow();
                }
            }
        });
    }

    /**
     * 关注老师
     */
    private void onTeacherFollow() {
        // The server answers with the new follow status string, which replaces the stored one
        // before the button is restyled, so the next tap takes the matching branch in onClick.
        DialogMaker.showProgressDialog(this, "");
        presenter.onTeacherFollow(mTearchServiceDetail.getTeacherMemberId(), new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String followStatus) {
                DialogMaker.dismissProgressDialog();
                mTearchServiceDetail.setFollowStatus(followStatus);
                //老师关注状态
                switch (mTearchServiceDetail.getFollowStatus()) {
                    case "0":
                        binding.tvTeacherAttention.setBackgroundResource(R.drawable.shape_teacher_attention_no);
                        binding.tvTeacherAttention.setTextColor(Color.parseColor("#5badff"));
                        binding.tvTeacherAttention.setText("关注");
                        break;
                    case "1":
                        binding.tvTeacherAttention.setBackgroundResource(R.drawable.shape_teacher_attention_yes);
                        binding.tvTeacherAttention.setTextColor(Color.parseColor("#666666"));
                        binding.tvTeacherAttention.setText("已关注");
                        break;
                }
            }

            @Override
            public void onFailed(String message) {
                DialogMaker.dismissProgressDialog();
                // On failure the stored follow status stays unchanged and only the message is
                // shown.
                ToastHelper.showToast(CompanionTeacherServiceDetailActivity.this, message);
            }
        });
    }

    /**
     * 取消关注老师
     */
    private void onTeacherUnFollow() {
        DialogMaker.showProgressDialog(this, "");
        // Works like onTeacherFollow: the returned status is stored and then rendered with the
        // same "0"/"1" mapping.
        presenter.onTeacherUnFollow(mTearchServiceDetail.getTeacherMemberId(), new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String followStatus) {
                DialogMaker.dismissProgressDialog();
                mTearchServiceDetail.setFollowStatus(followStatus);
                //老师关注状态
                switch (mTearchServiceDetail.getFollowStatus()) {
                    case "0":
                        binding.tvTeacherAttention.setBackgroundResource(R.drawable.shape_teacher_attention_no);
                        binding.tvTeacherAttention.setTextColor(Color.parseColor("#5badff"));
                        binding.tvTeacherAttention.setText("关注");
                        break;
                    case "1":
                        binding.tvTeacherAttention.setBackgroundResource(R.drawable.shape_teacher_attention_yes);
                        binding.tvTeacherAttention.setTextColor(Color.parseColor("#666666"));
                        binding.tvTeacherAttention.setText("已关注");
                        break;
                }
            }

            @Override
            public void onFailed(String message) {
                DialogMaker.dismissProgressDialog();
                ToastHelper.showToast(CompanionTeacherServiceDetailActivity.this, message);
            }
        });
    }


    /**
     * 老师详情
     */
    private void showTeacherDetailDialog() {
        // The whole detail bean is handed to the dialog, and its item action opens the teacher's
        // organisation page by org id.
        mTeacherDetailDialog = new TeacherDetailDialog(this, mTearchServiceDetail);
        mTeacherDetailDialog.show();
        mTeacherDetailDialog.setOnItemClickListener(new TeacherDetailDialog.OnItemClickListener() {
            @Override
            public void onItemClick() {
                CompanionTeacherDetailActivity.startOrg(CompanionTeacherServiceDetailActivity.this, mTearchServiceDetail.getOrgId());
            }
        });
    }


    /**
     * 展示购买老师服务弹窗
     */
    private void showCourseBuyDialog(CourseServiceBuyDetailBean buyDetailBean) {
        // The dialog reports the chosen period and buy type, which are passed with this service's
        // id to the pay screen.
        mTeacherServiceBuyDialog = new TeacherServiceBuyDialog(this, buyDetailBean);
        mTeacherServiceBuyDialog.show();
        mTeacherServiceBuyDialog.setOnItemClickListener(new TeacherServiceBuyDialog.OnItemClickListener() {
            @Override
            public void onItemClick(String period, String buyType) {
                CompanionTeacherCoursePayActivity.start(CompanionTeacherServiceDetailActivity.this,
                        mTearchServiceDetail.getCourseServiceId(),
                        period, buyType);
            }
        });
    }
}
