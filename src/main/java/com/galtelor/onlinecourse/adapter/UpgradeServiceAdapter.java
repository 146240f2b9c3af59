/*
 * Shows a RecyclerView list of UpgradeServiceBean rows in three forms: a checkbox row, a title row
 * with an image loaded from a URL, and a plain row that shows a mark or short text. setData copies
 * the given list into beanList and redraws. onBindViewHolder passes the position to MyHolder.init,
 * which reads the bean, resets the shared views and then picks the form. A tap on any row passes
 * that row's bean to the ClickListener given through setOnClickListener, so that must be set
 * before rows can be tapped.
 */
package com.galtelor.onlinecourse.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galtelor.onlinecourse.OnlineCourseApplication;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.UpgradeServiceBean;

import java.util.ArrayList;
import java.util.List;

public class UpgradeServiceAdapter extends RecyclerView.Adapter<UpgradeServiceAdapter.MyHolder> {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * The adapter owns this list. setData copies entries into it rather than keeping the caller's
     * list, so later changes to that list don't show until setData is called again.
     */
    private List<UpgradeServiceBean> beanList = new ArrayList<>();
    private ClickListener clickListener;


    public UpgradeServiceAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);


    }

    /**
     * A null argument leaves the list empty. Either way, every row is redrawn.
     */
    public void setData(List<UpgradeServiceBean> data) {
        if (data != null) {
            beanList.clear();
            beanList.addAll(data);
            notifyDataSetChanged();
        }else{
            beanList=new ArrayList<UpgradeServiceBean>();
            notifyDataSetChanged();
        }
    }


    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_upgrade_service, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        holder.init(position);
    }


    @Override
    public int getItemCount() {
        return beanList.size();
    }


    class MyHolder extends RecyclerView.ViewHolder {

        TextView tv_version;
        LinearLayout LL_check;
        ImageView img_check;
        LinearLayout LL_content;
        ImageView img_title;
        TextView title;
        ImageView img_gou;
        UpgradeServiceBean bean;

        MyHolder(View itemView) {
            super(itemView);
            tv_version = itemView.findViewById(R.id.tv_version);
            img_check = itemView.findViewById(R.id.imgView_check);
            LL_check = itemView.findViewById(R.id.LL_check);
            LL_content = itemView.findViewById(R.id.LL_content);
            img_title = itemView.findViewById(R.id.img_title);
            img_gou = itemView.findViewById(R.id.img_gou);
            title = itemView.findViewById(R.id.tv_title);
            // Each holder gets one listener. It reads the holder's bean field at tap time, so it
            // reports whatever bean init last bound, not the one present when the holder was
            // built.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onClick(bean);
                }
            });
        }


        /**
         * Rows are recycled, so each branch below sets the views it relies on. A bean flagged as
         * both checkbox and title is drawn as a checkbox row, because that test comes first.
         */
        public void init(int position) {
            bean = beanList.get(position);
            //设置背景颜色
            if (!bean.isTitle()) {
                if (bean.getBackgroundColor()!=null){
                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // parse.
                    itemView.setBackgroundColor(Color.parseColor(bean.getBackgroundColor()));
                }
            }else{
                // A colour of 0 is fully transparent, so title rows show whatever is behind them.
                itemView.setBackgroundColor(0);
            }
            //重置各控件的显示状态
            LL_content.setVisibility(View.VISIBLE);
            LL_check.setVisibility(View.GONE);
            img_gou.setVisibility(View.GONE);
            img_check.setVisibility(View.VISIBLE);
            title.setVisibility(View.VISIBLE);

            // Only LL_content, LL_check, img_gou, img_check and title are reset above; img_title
            // visibility carries over from earlier bindings.
            if (bean.isCheckBox()){
                LL_content.setVisibility(View.GONE);
                LL_check.setVisibility(View.VISIBLE);
                //isDefault: 3 隐藏选择区，1 隐藏勾选框
                if (bean.getIsDefault().equals("3")) {
                    LL_check.setVisibility(View.INVISIBLE);
                }else if (bean.getIsDefault().equals("1")) {
                    img_check.setVisibility(View.INVISIBLE);
                }
                tv_version.setText(bean.getDetailName());

                if (bean.isCheck()){
                    img_check.setBackgroundResource(R.drawable.pic_checked);
                }else{
                    img_check.setBackgroundResource(R.drawable.pic_unchecked);
                }
            } else if(bean.isTitle()) {
                // Title rows size the content block to its content and align it to the start.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.START;
                LL_content.setLayoutParams(layoutParams);

                img_title.setVisibility(View.VISIBLE);
                title.setTextColor(Color.parseColor("#FF666666"));
                // setTextSize(float) takes sp units.
                title.setTextSize(8);
                // Glide is scoped to the application rather than mContext, so the load is not tied
                // to a screen's lifecycle. skipMemoryCache makes each bind load again from the
                // disk cache or the network.
                Glide.with(OnlineCourseApplication.getApplication())
                        .asBitmap()
                        .load(bean.getImageUrl())
                        .skipMemoryCache(true)
                        .into(img_title);

                title.setText(bean.getImageName());
            }else{
                img_title.setVisibility(View.GONE);

                title.setTextColor(Color.parseColor("#FFCB9604"));
                title.setTextSize(10);

                // getTypeDesc must not be null. "0" hides the text and leaves the mark's space
                // empty, "1" shows only the mark, and any other value is shown as the text, e.g.
                // "Unlimited" appears exactly as written.
                if (bean.getTypeDesc().equals("0")) {
                    title.setVisibility(View.GONE);
                    img_gou.setVisibility(View.INVISIBLE);
                }else if (bean.getTypeDesc().equals("1")) {
                    img_gou.setVisibility(View.VISIBLE);
                    title.setVisibility(View.GONE);
                }else{
                    title.setVisibility(View.VISIBLE);
                    title.setText(bean.getTypeDesc());
                }
            }
        }
    }

    public interface ClickListener{
        void onClick(UpgradeServiceBean bean);
    }

    /**
     * Only one listener is kept, so a second call replaces the first.
     */
    public void setOnClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
