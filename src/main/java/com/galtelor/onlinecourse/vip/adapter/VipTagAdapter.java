/*
 * Feeds a grid of tags that are either plain strings or VIP tiers, and for tiers tracks a single
 * selected entry. addAll appends items and, when they are tiers, picks the selection: the first
 * tier by default, or the tier whose id matches the id cached for the current member. getView
 * draws each tier in one of two backgrounds, using the second one for the selected tier. A tap on
 * either background makes that tier selected, informs the TagClickListener and redraws the grid. A
 * spring scale animation plays on the selected tier only after a tap, because clearAndAddAll turns
 * it off whenever the data is reloaded.
 */
package com.galtelor.onlinecourse.vip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

import com.galtelor.addressbook.lveducation.base.util.StringUtil;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.home.util.OnInitSelectedPosition;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.vip.model.MemberVipInfoBean;

import java.util.ArrayList;
import java.util.List;

public class VipTagAdapter<T> extends BaseAdapter implements OnInitSelectedPosition {

    private final Context mContext;
    private LayoutInflater mInflater;
    private final List<T> mDataList;
    /**
     * The currently selected tier. getView compares every tier's id against it, so addAll has to
     * set it before any tier is drawn.
     */
    MemberVipInfoBean selectBean;
    private TagClickListener clickListener;

    public void setClickListener(TagClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public VipTagAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mDataList = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int i) {
        // Positions double as ids, so an id does not stay with an item when the data changes.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated once and its views are cached in a ViewHolder stored as the row's
        // tag; recycled rows reuse that holder.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.me_vip_tag_grid_item_layout,
                    null);
            holder.tag_text = convertView.findViewById(R.id.tag_text);
            holder.tag_background = convertView.findViewById(R.id.tag_background);
            holder.logo = convertView.findViewById(R.id.logo);

            holder.tag_text2 = convertView.findViewById(R.id.tag_text2);
            holder.tag_background2 = convertView.findViewById(R.id.tag_background2);
            holder.logo2 = convertView.findViewById(R.id.logo2);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        T t = mDataList.get(position);
        holder.logo.setVisibility(View.GONE);
        // String items only set the text; they get no click handling and no selection state.
        if (t instanceof String) {
            holder.tag_text.setText(((String) t));
        } else if (t instanceof MemberVipInfoBean) {
            MemberVipInfoBean dbean = ((MemberVipInfoBean) t);
            holder.tag_text.setText(dbean.getVipName());
            // Both backgrounds get the same handler because only one of them is visible at a time,
            // so the tap target is whichever one is shown.
            holder.tag_background.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectBean = dbean;
                    if (clickListener != null) {
                        clickListener.onClick(selectBean);
                    }
                    // Marks that the next redraw should animate the newly selected tier.
                    rockAble = true;
                    notifyDataSetChanged();
                }
            });

            holder.tag_text2.setText(dbean.getVipName());
            holder.tag_background2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectBean = dbean;
                    if (clickListener != null) {
                        clickListener.onClick(selectBean);
                    }
                    rockAble = true;
                    notifyDataSetChanged();
                }
            });
            // Exactly one of the two backgrounds shows per tier. For example, with selected id 3,
            // the tier with id 3 shows tag_background2 and every other tier shows tag_background.
            holder.tag_background.setVisibility(dbean.getVipId().equals(selectBean.getVipId()) ? View.GONE : View.VISIBLE);
            holder.tag_background2.setVisibility(dbean.getVipId().equals(selectBean.getVipId()) ? View.VISIBLE : View.GONE);
            if (dbean.getVipId().equals(selectBean.getVipId()) && rockAble) {
                onScaleAnimationBySpringWayThree(holder.tag_background2);
            }

        }
        return convertView;
    }

    /**
     * Springs the view's x and y scale from 0.6 back to 1.0 with stiffness 200 and medium-bouncy
     * damping, so it overshoots slightly before settling.
     */
    private void onScaleAnimationBySpringWayThree(RelativeLayout linearLayout) {
        SpringAnimation springAnimation_x = new SpringAnimation(linearLayout, SpringAnimation.SCALE_X, 1.0f);
        SpringAnimation springAnimation_y = new SpringAnimation(linearLayout, SpringAnimation.SCALE_Y, 1.0f);
        springAnimation_x.getSpring().setStiffness(200.0f);
        springAnimation_x.getSpring().setDampingRatio(SpringForce.DAMPING_RATIO_MEDIUM_BOUNCY);
        springAnimation_x.setStartValue(0.6f);
        springAnimation_y.getSpring().setStiffness(200.0f);
        springAnimation_y.getSpring().setDampingRatio(SpringForce.DAMPING_RATIO_MEDIUM_BOUNCY);
        springAnimation_y.setStartValue(0.6f);

        springAnimation_x.start();
        springAnimation_y.start();
    }

    class ViewHolder {
        TextView tag_text;
        RelativeLayout tag_background;
        ImageView logo;

        TextView tag_text2;
        RelativeLayout tag_background2;
        ImageView logo2;
    }

    /**
     * Appends without clearing; a null or empty list adds nothing, but the grid still redraws. The
     * selection is taken from the incoming list only, and when its first element is a
     * MemberVipInfoBean, every element is cast to that type.
     */
    public void addAll(List<T> mList) {
        if (mList != null && mList.size() > 0) {
            this.mDataList.addAll(mList);
            if (mList.get(0) instanceof MemberVipInfoBean) {
                selectBean = (MemberVipInfoBean) mList.get(0);
                // If the cached id matches none of the incoming tiers, the first tier stays
                // selected.
                if (!StringUtil.isEmpty(getMainSelectId())) {
                    for (int i = 0; i < mList.size(); i++) {
                        MemberVipInfoBean bean = (MemberVipInfoBean) mList.get(i);
                        if (bean.getVipId().equals(getMainSelectId())) {
                            selectBean = bean;
                            break;
                        }
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    public String getMainSelectId() {
        // The cached selection is stored per member, under the member id followed by VipTabId.
        String cacheKey = ACacheDataUtil.getInstance().getMemberId();
        return ACacheDataUtil.getInstance().getStringData(cacheKey + "VipTabId");
    }

    public void clearAndAddAll(List<T> mList) {
        // Reset so that the reload itself does not animate the restored selection.
        rockAble = false;
        this.mDataList.clear();
        addAll(mList);
    }

    private boolean rockAble = false;

    @Override
    public boolean isSelectedPosition(int postion) {
        // Even positions count as selected: 0, 2 and 4 return true, while 1 and 3 return false.
        if (postion % 2 == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Receives the tapped item; this adapter always passes the selected MemberVipInfoBean.
     */
    public interface TagClickListener<T> {
        void onClick(T t);
    }
}
