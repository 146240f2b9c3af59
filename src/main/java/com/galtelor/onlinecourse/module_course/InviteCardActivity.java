/*
 * Shows a swipeable set of invite cards for one course and lets the user save or share the visible
 * card as an image. The course id and type arrive as intent extras and are sent to the presenter.
 * The invitation data that comes back goes to the pager adapter, which draws that one record on
 * five backgrounds with a layout chosen per page. A row of indicator dots is built from the
 * background count and resized on each page change. Save and share both find the current page's
 * item view inside the pager and render it to a bitmap.
 */
package com.galtelor.onlinecourse.module_course;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.common.RxBaseActivity;
import com.galtelor.onlinecourse.data.course.CoursePresenter;
import com.galtelor.onlinecourse.data.course.bean.InvitationInfoEntity;
import com.galtelor.onlinecourse.databinding.ActivityInviteCardBinding;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.study_data.CaptureViewTools;
import com.galtelor.onlinecourse.thirdPartyUtils.WeChatShareManager;
import com.galtelor.onlinecourse.util.DeviceUtils;
import com.galtelor.onlinecourse.util.QRCodeGenerator;
import com.galtelor.onlinecourse.util.ToastHelper;

import java.util.Arrays;
import java.util.List;

public class InviteCardActivity extends RxBaseActivity<ActivityInviteCardBinding> {
    private String courseId;
    private String courseType;
    private BackgroundPagerAdapter pagerAdapter;
    /**
     * One entry per card page. Its size sets both the adapter's item count and the number of
     * indicator dots. The binding code styles positions 0 to 4 by index, so the order of these
     * resources decides which layout each background gets.
     */
    private List<Integer> backgroundImages = Arrays.asList(
            R.drawable.bg_white_15radius,
            R.mipmap.ic_invite_bg_2,
            R.mipmap.ic_invite_bg_3,
            R.mipmap.ic_invite_bg_4,
            R.mipmap.ic_invite_bg_5
    );

    /**
     * Extras are written under the same keys that initData reads back.
     */
    public static void start(Context context,String courseId,String courseType) {
        Intent intent = new Intent();
        intent.putExtra("courseId",courseId);
        intent.putExtra("courseType",courseType);
        intent.setClass(context, InviteCardActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected void initData() {
        courseId = getIntent().getStringExtra("courseId");
        courseType = getIntent().getStringExtra("courseType");
        // The success callback writes into pagerAdapter, so initView must have created the adapter
        // before any result arrives.
        getInvitationInfo();

    }

    @Override
    protected void initView() {
        // The adapter starts with no invitation data, so until the request succeeds each page
        // shows only its background.
        pagerAdapter = new BackgroundPagerAdapter(mContext,backgroundImages);
        binding.viewPager.setAdapter(pagerAdapter);
        // 初始化导航视图
        setupIndicators(backgroundImages.size());

        // 设置页面切换监听
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // Receives the new page index. It is also the index of the dot to widen, because the
            // dots were added in page order.
            @Override
            public void onPageSelected(int position) {
                // 更新导航视图
                updateIndicators(position);
            }
        });
        binding.ivBack.setOnClickListener(view -> {
            finish();
        });
        binding.tvSave.setOnClickListener(view -> {
            // From API level 30 the image goes through saveImageQ with an empty name; older levels
            // use saveBitmap with the fixed name share_001. Both render whichever page is current
            // at the moment of the click.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                CaptureViewTools.saveImageQ(mContext,convertViewToBitmap(getCurrentView(binding.viewPager)),"");
            } else {
                CaptureViewTools.saveBitmap(convertViewToBitmap(getCurrentView(binding.viewPager)),"share_001");
            }
            // Shown right after the save call, without looking at any result the call gives.
            ToastHelper.showToastCenterLong(mContext,"保存成功！");
        });
        binding.tvShareSession.setOnClickListener(view -> {
            // The session and timeline buttons differ only in the first argument, 0 and 1
            // respectively. Each click renders a fresh bitmap of the current page.
            WeChatShareManager.getInstance(mContext).shareImageToWechat(0
                    ,convertViewToBitmap(getCurrentView(binding.viewPager)));
        });
        binding.tvShareTimeline.setOnClickListener(view -> {
            WeChatShareManager.getInstance(mContext).shareImageToWechat(1
                    ,convertViewToBitmap(getCurrentView(binding.viewPager)));
        });

    }
    private void getInvitationInfo(){
        CoursePresenter coursePresenter = new CoursePresenter();
        // A new presenter is made for each call. The failure branch does nothing, so on failure
        // the cards keep showing only their backgrounds.
        coursePresenter.getInvitationInfo(courseId,courseType, new DataRequestCallBack<InvitationInfoEntity>() {
            @Override
            public void onSuccessful(InvitationInfoEntity entity) {
                pagerAdapter.setData(entity);
            }

            @Override
            public void onFailed(String errorMsg) {

            }
        });
    }

    // 初始化导航视图
    private void setupIndicators(int count) {
        // Clearing first makes a repeated call rebuild the row instead of appending more dots.
        binding.idIncludeNavigation.removeAllViews();
        for (int i = 0; i < count; i++) {
            View view = new View(this);
            LinearLayout.LayoutParams params;
            // Dot 0 starts as the selected one, 13dp wide against 7dp for the rest. All dots are
            // 7dp high with a 4dp gap on the right, so five backgrounds give one wide dot followed
            // by four narrow ones.
            if(i == 0){
                params = new LinearLayout.LayoutParams(DeviceUtils.dp2Pix(mContext,13), DeviceUtils.dp2Pix(mContext,7));
            } else {
                params = new LinearLayout.LayoutParams(DeviceUtils.dp2Pix(mContext,7), DeviceUtils.dp2Pix(mContext,7));
            }
            params.setMargins(0,0, DeviceUtils.dp2Pix(mContext,4),0);
            view.setLayoutParams(params);
            view.setBackgroundResource(i == 0 ? R.drawable.invite_indicator_selected : R.drawable.invite_indicator_unselected);
            binding.idIncludeNavigation.addView(view);
        }
    }

    // 更新导航视图
    private void updateIndicators(int position) {
        // Only the width and the drawable change; height and margins stay as setupIndicators set
        // them. The cast holds because every child got LinearLayout params there. For position 2,
        // dot 2 becomes 13dp wide and dots 0, 1, 3 and 4 go back to 7dp.
        for (int i = 0; i < binding.idIncludeNavigation.getChildCount(); i++) {
            View child = binding.idIncludeNavigation.getChildAt(i);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) child.getLayoutParams();
            if(i == position){
                layoutParams.width = DeviceUtils.dp2Pix(mContext,13);
            } else {
                layoutParams.width = DeviceUtils.dp2Pix(mContext,7);
            }
            child.setLayoutParams(layoutParams);
            child.setBackgroundResource(i == position ? R.drawable.invite_indicator_selected : R.drawable.invite_indicator_unselected);
        }
    }

    /**
     * Takes ViewPager2's first child as its internal RecyclerView and asks it for the holder at
     * the current item. Returns null when that holder is not attached, such as before the first
     * layout, or when the lookup throws, for example if the first child is not a RecyclerView.
     */
    public View getCurrentView(ViewPager2 viewPager2) {
        try {
            // 获取 ViewPager2 内部 RecyclerView 的引用
            RecyclerView recyclerView = (RecyclerView) viewPager2.getChildAt(0);
            if (recyclerView != null) {
                // 获取当前显示的 ViewHolder
                RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(viewPager2.getCurrentItem());
                if (viewHolder != null) {
                    return viewHolder.itemView;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Renders a view into a new ARGB_8888 bitmap the size of the view. That format takes four
     * bytes per pixel, so a 1080 by 1600 view costs about 6.9 MB.
     */
    public Bitmap convertViewToBitmap(View view) {
        // 确保视图已经布局完成
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            // A view that has not been laid out has zero size, and createBitmap rejects zero
            // dimensions. The view is therefore measured with UNSPECIFIED specs, so it takes
            // whatever size its content asks for, and is placed at the origin.
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }

        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        // 处理硬件加速
        boolean hwAccelerate = view.isHardwareAccelerated();
        // The view draws into the canvas on a software layer. Afterwards it is put on a hardware
        // layer only if it reported hardware acceleration; otherwise it stays on the software
        // layer.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        view.draw(canvas);

        if (hwAccelerate) {
            view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }

        return bitmap;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_invite_card;
    }

    /**
     * Pager adapter with one page per background resource. All pages share one invitation record,
     * which is supplied later through setData.
     */
    static class BackgroundPagerAdapter extends RecyclerView.Adapter<BackgroundPagerAdapter.BackgroundViewHolder> {

        private List<Integer> backgroundList;

        private Context context;
        private InvitationInfoEntity invitationInfo;

        public BackgroundPagerAdapter(Context context,List<Integer> backgroundList) {
            this.context = context;
            this.backgroundList = backgroundList;
        }

        @Override
        public int getItemCount() {
            return backgroundList.size();
        }

        @NonNull
        @Override
        public BackgroundViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_invite_page, parent, false);
            return new BackgroundViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull BackgroundViewHolder holder, int position) {
            holder.cl_root.setBackgroundResource(backgroundList.get(position));
            // The background is applied on every bind; all other content is filled in only once an
            // invitation record has been set.
            if(invitationInfo != null){
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)holder.ll_course_info.getLayoutParams();
                // Sets per-page spacing for the course block and the teacher row: pages 0 and 1
                // use 14dp sides and 15dp top, page 2 uses 26dp and 37dp, page 3 uses 40dp and
                // 42dp, and page 4 uses 48dp and 62dp. The teacher padding matches the side
                // margin, and only page 1 adds 10dp vertical padding. Any other position keeps the
                // params already on the view.
                if(position == 0){
                    layoutParams.leftMargin = DeviceUtils.dp2Pix(context,14);
                    layoutParams.rightMargin = DeviceUtils.dp2Pix(context,14);
                    layoutParams.topMargin = DeviceUtils.dp2Pix(context,15);
                    holder.cl_teacher.setPadding(DeviceUtils.dp2Pix(context,14),0,DeviceUtils.dp2Pix(context,14),0);
                }else if(position == 1){
                    layoutParams.leftMargin = DeviceUtils.dp2Pix(context,14);
                    layoutParams.rightMargin = DeviceUtils.dp2Pix(context,14);
                    layoutParams.topMargin = DeviceUtils.dp2Pix(context,15);
                    holder.cl_teacher.setPadding(DeviceUtils.dp2Pix(context,14),DeviceUtils.dp2Pix(context,10),DeviceUtils.dp2Pix(context,14),DeviceUtils.dp2Pix(context,10));
                }else if(position == 2){
                    layoutParams.leftMargin = DeviceUtils.dp2Pix(context,26);
                    layoutParams.rightMargin = DeviceUtils.dp2Pix(context,26);
                    layoutParams.topMargin = DeviceUtils.dp2Pix(context,37);
                    holder.cl_teacher.setPadding(DeviceUtils.dp2Pix(context,26),0,DeviceUtils.dp2Pix(context,26),0);
                }else if(position == 3){
                    layoutParams.leftMargin = DeviceUtils.dp2Pix(context,40);
                    layoutParams.rightMargin = DeviceUtils.dp2Pix(context,40);
                    layoutParams.topMargin = DeviceUtils.dp2Pix(context,42);
                    holder.cl_teacher.setPadding(DeviceUtils.dp2Pix(context,40),0,DeviceUtils.dp2Pix(context,40),0);
                }else if(position == 4){
                    layoutParams.leftMargin = DeviceUtils.dp2Pix(context,48);
                    layoutParams.rightMargin = DeviceUtils.dp2Pix(context,48);
                    layoutParams.topMargin = DeviceUtils.dp2Pix(context,62);
                    holder.cl_teacher.setPadding(DeviceUtils.dp2Pix(context,48),0,DeviceUtils.dp2Pix(context,48),0);
                }
                holder.ll_course_info.setLayoutParams(layoutParams);

                LinearLayout.LayoutParams imgLayoutParams = (LinearLayout.LayoutParams)holder.iv_course_img.getLayoutParams();
                // Course type 16 gets a centered square image: 174dp on pages 0 and 1, 125dp on
                // page 2 and 130dp otherwise. Other types get 120dp-high images, 180dp wide on
                // page 2 and 220dp on pages 3 and 4, while pages 0 and 1 fill the width at 174dp
                // high. Gravity is set only in the type 16 branch.
                if("16".equals(invitationInfo.getCourseType())){
                    imgLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                    if(position == 0 || position ==1){
                        imgLayoutParams.width = DeviceUtils.dp2Pix(context,174);
                        imgLayoutParams.height = DeviceUtils.dp2Pix(context,174);
                    }else if(position == 2){
                        imgLayoutParams.width = DeviceUtils.dp2Pix(context,125);
                        imgLayoutParams.height = DeviceUtils.dp2Pix(context,125);
                    }else {
                        imgLayoutParams.width = DeviceUtils.dp2Pix(context,130);
                        imgLayoutParams.height = DeviceUtils.dp2Pix(context,130);
                    }
                } else {
                    if(position == 2){
                        imgLayoutParams.width = DeviceUtils.dp2Pix(context,180);
                        imgLayoutParams.height = DeviceUtils.dp2Pix(context,120);
                    }else if(position == 3 || position ==4){
                        imgLayoutParams.width = DeviceUtils.dp2Pix(context,220);
                        imgLayoutParams.height = DeviceUtils.dp2Pix(context,120);
                    }else {
                        imgLayoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                        imgLayoutParams.height = DeviceUtils.dp2Pix(context,174);
                    }
                }
                holder.iv_course_img.setLayoutParams(imgLayoutParams);
                // The course image is clipped to 10dp corners. The avatar is circle-cropped and
                // shows the default user icon while loading and on error.
                Glide.with(context).load(invitationInfo.getImageDetail())
                        .transform(new RoundedCorners(DeviceUtils.dp2Pix(context,10)))
                        .into(holder.iv_course_img);
                holder.tv_course_name.setText(invitationInfo.getCourseName());
                Glide.with(context)
                        .asBitmap()
                        .load(invitationInfo.getImageUrl())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .error(R.drawable.icon_no_user)
                        .placeholder(R.drawable.icon_no_user)
                        .into(holder.iv_teacher_avatar);
                holder.tv_teacher_name.setText(invitationInfo.getNickName());
                // Page 1 hides the divider and puts an image behind the teacher row. Other pages
                // restore the divider and a transparent background, which a recycled holder needs
                // on rebind.
                if(position == 1){
                    holder.view_line.setVisibility(View.GONE);
                    holder.cl_teacher.setBackgroundResource(R.mipmap.ic_invite_teacher_bg);
                } else {
                    holder.view_line.setVisibility(View.VISIBLE);
                    holder.cl_teacher.setBackgroundColor(ContextCompat.getColor(context,R.color.transparent));
                }
                StringBuilder sb = new StringBuilder();

                // Zero counts are left out. Course count 3 and study count 50 give 3门课程  50人学习;
                // counts 0 and 50 give only the study part, still with its two leading spaces;
                // both zero leave the text empty.
                if(invitationInfo.getCourseCount() != 0){
                    sb.append(invitationInfo.getCourseCount()).append("门课程");
                }
                if(invitationInfo.getStudyCount() != 0){
                    sb.append("  ").append(invitationInfo.getStudyCount()).append("人学习");
                }
                holder.tv_study.setText(sb.toString());
                // Hides the description for both null and empty text.
                if(TextUtils.isEmpty(invitationInfo.getEnterpriseDesc())){
                    holder.tv_teacher_desc.setVisibility(View.GONE);
                } else {
                    holder.tv_teacher_desc.setVisibility(View.VISIBLE);
                    holder.tv_teacher_desc.setText(invitationInfo.getEnterpriseDesc());
                }
                // Only the last page hides the slogan image.
                if(position == 4){
                    holder.iv_slogan.setVisibility(View.GONE);
                }else {
                    holder.iv_slogan.setVisibility(View.VISIBLE);
                }
                // Encodes the share URL built from the course id and type into a 93dp square QR
                // code, generated anew on every bind.
                holder.iv_share_code.setImageBitmap(QRCodeGenerator.generateQRCode(NetFunctionIdUtil.getShareH5Url(invitationInfo.getCourseId(),invitationInfo.getCourseType()),DeviceUtils.dp2Pix(context,93), DeviceUtils.dp2Pix(context,93)));
            }
        }
        /**
         * Replacing the record and calling notifyDataSetChanged rebinds every page, so each page
         * fills in its content on its next bind.
         */
        public void setData(InvitationInfoEntity invitationInfoEntity){
            this.invitationInfo = invitationInfoEntity;
            notifyDataSetChanged();
        }

        /**
         * Fields are package-visible and annotated so that ButterKnife's generated binding can
         * assign them. The bind call in the constructor fills all thirteen from the inflated item
         * layout.
         */
        static class BackgroundViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.cl_root)
            ConstraintLayout cl_root;
            @BindView(R.id.ll_course_info)
            LinearLayout ll_course_info;
            @BindView(R.id.iv_course_img)
            ImageView iv_course_img;
            @BindView(R.id.tv_course_name)
            TextView tv_course_name;
            @BindView(R.id.view_line)
            View view_line;
            @BindView(R.id.cl_teacher)
            ConstraintLayout cl_teacher;
            @BindView(R.id.iv_teacher_avatar)
            ImageView iv_teacher_avatar;
            @BindView(R.id.tv_teacher_name)
            TextView tv_teacher_name;
            @BindView(R.id.iv_self_support)
            ImageView iv_self_support;
            @BindView(R.id.tv_study)
            TextView tv_study;
            @BindView(R.id.tv_teacher_desc)
            TextView tv_teacher_desc;
            @BindView(R.id.iv_share_code)
            ImageView iv_share_code;
            @BindView(R.id.iv_slogan)
            ImageView iv_slogan;

            public BackgroundViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this,itemView);

            }
        }
    }

}
