/*
 * Shows a numbered catalog of material documents in a RecyclerView, with each row's name, read
 * count and an action button. The button's text, colours, background and diamond icon come from
 * the document's status string, and a promotion flag overrides them. Tapping the button hands the
 * row's bean to the CatalogListener. setData replaces the list and addData appends to it, and each
 * holder's init binds a row from the shared list by position.
 */
package com.galtelor.onlinecourse.material.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.material.bean.MaterialCatalogBean;

import java.util.ArrayList;
import java.util.List;

public class MaterialCatalogAdapter extends RecyclerView.Adapter<MaterialCatalogAdapter.MyHolder> {

    /**
     * Shared with every holder, which reads its bean from this list by position in init.
     */
    private List<MaterialCatalogBean> beanList = new ArrayList<MaterialCatalogBean>();
    private Context mContext;
    private LayoutInflater mLayoutInflater;

    public MaterialCatalogAdapter(Context context) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }


    public void setData(List<MaterialCatalogBean> list) {
        if (list != null) {
            this.beanList.clear();
            this.beanList.addAll(list);
            this.notifyDataSetChanged();
        } else {
            this.beanList = new ArrayList<MaterialCatalogBean>();
            this.notifyDataSetChanged();
        }
    }

    /**
     * Appends and refreshes. A null argument does not keep the old items: it swaps in a fresh
     * empty list, so the whole catalog is cleared.
     */
    public void addData(List<MaterialCatalogBean> list) {
        if (list != null) {
            this.beanList.addAll(list);
            this.notifyDataSetChanged();
        } else {
            this.beanList = new ArrayList<MaterialCatalogBean>();
            this.notifyDataSetChanged();
        }
    }

    @Override
    public MaterialCatalogAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.list_item_doc, parent, false);
        MaterialCatalogAdapter.MyHolder myHolder = new MaterialCatalogAdapter.MyHolder(view);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(MaterialCatalogAdapter.MyHolder holder, int position) {
        holder.init(position);
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        MaterialCatalogBean bean;
        /**
         * Holds the row's number label; init resets it on every bind before building the new one.
         */
        String count = "0";

        ImageView pic_diamond;
        TextView tv_vip;
        ImageView icon_icon;
        RelativeLayout button_collection_vip;
        TextView count_tv; //章节数目
        TextView subname_tv; //章节名称
        TextView number_tv; //阅读次数

        MyHolder(View view) {
            super(view);
            pic_diamond = view.findViewById(R.id.pic_diamond);
            tv_vip = view.findViewById(R.id.tv_vip);
            icon_icon = view.findViewById(R.id.icon_icon);
            button_collection_vip = view.findViewById(R.id.button_collection_vip);
            count_tv = view.findViewById(R.id.count_tv);
            // The constructor sets the default look: count visible, plain button background and
            // white text, diamond hidden. init then restyles these for the statuses it handles.
            count_tv.setVisibility(View.VISIBLE);
            subname_tv = view.findViewById(R.id.subname_tv);
            number_tv = view.findViewById(R.id.number_tv);
            tv_vip.setTextColor(Color.parseColor("#FFFFFF"));
            pic_diamond.setVisibility(View.GONE);
            button_collection_vip.setBackgroundResource(R.drawable.column_button);
            /**
             * 点击事件
             */
            button_collection_vip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    catalogListener.catalogListener(bean);
                }
            });

        }

        /**
         * 初始化数据
         */
        public void init(int postion) {
            bean = beanList.get(postion);
            count = "0";
            // Positions below the ninth get a leading zero. Position 0 gives "0" + "1." = "01.",
            // position 8 gives "09.", and position 9 skips the prefix and gives "10.".
            if ((postion + 1) < 10) {
                count += (postion + 1) + ".";
            } else {
                count = (postion + 1) + ".";
            }
            // Set visible on every bind so a recycled row does not keep the icon that the
            // promotion branch hides.
            icon_icon.setVisibility(View.VISIBLE);
            count_tv.setText(count);
            subname_tv.setText(bean.getDocName());
            number_tv.setText(bean.getDocWatch() + "次阅读");
            /**
             * 让按钮有不同状态
             */
            if ("1".equals(bean.getDocStatus())) {
                tv_vip.setText("开始学习");
                tv_vip.setTextColor(Color.parseColor("#FFFFFF"));
                pic_diamond.setVisibility(View.GONE);
                button_collection_vip.setBackgroundResource(R.drawable.column_button);
            } else if ("2".equals(bean.getDocStatus())) {
                tv_vip.setText("开始学习");
                tv_vip.setTextColor(Color.parseColor("#4F2E0A"));
                pic_diamond.setVisibility(View.VISIBLE);
                button_collection_vip.setBackgroundResource(R.drawable.column_button_vip);
            } else if ("3".equals(bean.getDocStatus())) {
                tv_vip.setText("限时免费");
                tv_vip.setTextColor(Color.parseColor("#4F2E0A"));
                pic_diamond.setVisibility(View.VISIBLE);
                button_collection_vip.setBackgroundResource(R.drawable.column_button_vip);
            } else if ("4".equals(bean.getDocStatus())) {
                tv_vip.setText("开始学习");
                tv_vip.setTextColor(Color.parseColor("#4F2E0A"));
                pic_diamond.setVisibility(View.VISIBLE);
                button_collection_vip.setBackgroundResource(R.drawable.column_button_vip);
            } else if ("5".equals(bean.getDocStatus())) {
                tv_vip.setText("开始学习");
                tv_vip.setTextColor(Color.parseColor("#4F2E0A"));
                pic_diamond.setVisibility(View.VISIBLE);
                button_collection_vip.setBackgroundResource(R.drawable.column_button_vip);
            }

            //推广活动显示
            if (bean.isPromotion()) {
                tv_vip.setText("升级服务");
                button_collection_vip.setBackgroundResource(R.drawable.column_button2);
                number_tv.setText(bean.getDocWatch());
                icon_icon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 按钮的点击监听
     */
    public interface CatalogListener {
        void catalogListener(MaterialCatalogBean id);
    }

    /**
     * Null until setCatalogListener is called; the button handler in each holder reads it when the
     * button is tapped.
     */
    private CatalogListener catalogListener;

    public void setCatalogListener(CatalogListener catalogListener) {
        this.catalogListener = catalogListener;
    }
}
