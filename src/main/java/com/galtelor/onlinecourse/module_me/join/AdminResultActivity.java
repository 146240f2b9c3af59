/*
 * Shows the result of an application to join, based on a status entity passed in the launching
 * intent under the key "data". start stores the entity, initData reads it back, and initView
 * relies on it already being read: with no entity it finishes, otherwise it inflates the layout
 * and sets the title, result image, tip text, code image and phone line for status "0", "1" or
 * "2".
 */
package com.galtelor.onlinecourse.module_me.join;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.base.CommonBaseActivity;
import com.galtelor.onlinecourse.data.user.bean.AdminStatusEntity;
import com.galtelor.onlinecourse.databinding.ActivityAdminResultBinding;

/**
 * 入驻审核结果页
 */
public class AdminResultActivity extends CommonBaseActivity {

    private ActivityAdminResultBinding binding;
    private AdminStatusEntity statusEntity;

    /**
     * The "data" key must match the one initData reads with getSerializableExtra.
     */
    public static void start(Context mContext, AdminStatusEntity entity) {
        Intent intent = new Intent(mContext, AdminResultActivity.class);
        intent.putExtra("data", entity);
        mContext.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_admin_result;
    }

    @Override
    protected void initData() {
        statusEntity = (AdminStatusEntity) getIntent().getSerializableExtra("data");
    }

    @Override
    protected void initView() {
        // With no entity the activity closes before any layout is set, so none of the bindings
        // below are touched.
        if (statusEntity == null) {
            finish();
            return;
        }
        // The binding is created here from the same layout id that getContentViewId returns.
        binding = DataBindingUtil.setContentView(this, getContentViewId());
        binding.ivBack.setOnClickListener(v -> finish());
        // 0-待审核 1-审核通过 2-审核失败
        if ("0".equals(statusEntity.getUserStatus())) {
            binding.tvTitle.setText("入驻审核中");
            binding.ivResult.setImageResource(R.mipmap.ic_apply_examine);
            binding.ivCode.setVisibility(View.VISIBLE);
            binding.tvTip.setText("工作人员将在3个工作日内完成审核，请耐心等待\n如有疑问请联系客服");
            // The image URL from the entity is loaded into ivCode, which was made visible just
            // above.
            Glide.with(this).load(statusEntity.getImageUrl()).into(binding.ivCode);
            binding.tvResult.setText("入驻审核中");
            binding.tvTel.setVisibility(View.VISIBLE);
            binding.tvTel.setText("客服电话：" + statusEntity.getPhoneNum());
        } else if ("1".equals(statusEntity.getUserStatus())) {
            binding.tvTitle.setText("入驻成功");
            binding.ivResult.setImageResource(R.mipmap.ic_apply_success);
            binding.tvTip.setText("该账号已成功入驻云学平台\n请以当前账号登录以下网址进行课堂创作\nhttps://service.example/web-manage/\n若您需要更换身份，请退出当前账号重新申请入驻");
            binding.tvResult.setVisibility(View.GONE);
            binding.ivCode.setVisibility(View.GONE);
            binding.tvTel.setVisibility(View.GONE);
        } else if ("2".equals(statusEntity.getUserStatus())) {
            binding.tvTitle.setText("入驻失败");
            binding.ivResult.setImageResource(R.mipmap.ic_apply_examine);
            // The failure text is taken directly from the entity's reasons.
            binding.tvTip.setText(statusEntity.getReasons());
            binding.ivCode.setVisibility(View.GONE);
            binding.tvResult.setVisibility(View.GONE);
            binding.tvTel.setVisibility(View.GONE);
        }
    }
}
