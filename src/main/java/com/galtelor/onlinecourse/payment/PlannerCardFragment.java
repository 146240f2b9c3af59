/*
 * Displays one planner's card (avatar, name, type badge, score, label, help count and description)
 * from a PlannerInfoEntity. The entity must be set through setTabDTO before init runs, because
 * init reads it without a null check.
 */
package com.galtelor.onlinecourse.payment;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.base.CommonBaseFragment;
import com.galtelor.onlinecourse.payment.model.PlannerInfoEntity;

public class PlannerCardFragment extends CommonBaseFragment {

	@BindView(R.id.id_iv_avatar)
	ImageView id_iv_avatar;
	@BindView(R.id.id_tv_nick_name)
	TextView id_tv_nick_name;
	@BindView(R.id.id_iv_self_support)
	ImageView id_iv_self_support;
	@BindView(R.id.id_tv_label)
	TextView id_tv_label;
	@BindView(R.id.id_tv_score_value)
	TextView id_tv_score_value;
	@BindView(R.id.id_tv_help_count)
	TextView id_tv_help_count;
	@BindView(R.id.id_tv_content)
	TextView id_tv_content;

	private PlannerInfoEntity tabDTO;
	public PlannerCardFragment() {
		// Required empty public constructor
	}

	@Override
	public int getContentViewId() {
		return R.layout.fragment_planner_card;
	}

	@Override
	public void init() {
		// skipMemoryCache makes each bind reload the avatar instead of reusing a cached bitmap.
		Glide.with(getActivity()).asBitmap()
				.load(tabDTO.getImageUrl())
				.skipMemoryCache(true)
				.circleCrop()
				.into(id_iv_avatar);
		id_tv_nick_name.setText(tabDTO.getUserName());
		// Only the exact enter type "个人" shows the auth badge; any other value, null included,
		// shows the self-operated one.
		id_iv_self_support.setImageResource("个人".equals(tabDTO.getEnterType()) ? R.mipmap.ic_smate_auth : R.mipmap.ic_smate_self_operated);
		// Empty or null shows 0.0; otherwise the score is parsed and reprinted, e.g. "4" becomes
		// 4.0, and non-numeric text throws NumberFormatException.
		id_tv_score_value.setText(TextUtils.isEmpty(tabDTO.getScore()) ? "0.0" : Double.valueOf(tabDTO.getScore()).toString());
		id_tv_label.setText(tabDTO.getTeachName());
		id_tv_help_count.setText(tabDTO.getHelpCount()+"");
		id_tv_content.setText(tabDTO.getTeacherDesc());
	}

	public void setTabDTO(PlannerInfoEntity tabDTO){
		this.tabDTO = tabDTO;
	}

	public PlannerInfoEntity getTabDTO(){
		return tabDTO;
	}
}
