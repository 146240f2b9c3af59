/*
 * Lists handout documents with their name, a readable file size and a status button whose colour,
 * icon and label follow the document status. setData copies incoming items into the adapter's own
 * list. The button click passes the holder's current bean to the listener registered through
 * setNewDataClickListener. GetImageSize converts the byte count string into a unit-suffixed text.
 */
package com.galtelor.onlinecourse.adapter;

import android.annotation.SuppressLint;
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

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class NewDataAdapter extends RecyclerView.Adapter<NewDataAdapter.MyHolder> {
    private List<MaterialCatalogBean> beanList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mLayoutInflater;

    /**
     * Called from every row's button, so it has to be set before any button can be tapped.
     */
    private NewDataClickListener newDataClickListener;

    public NewDataAdapter(Context context) {
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * A non-null list is copied, so later changes to the caller's list do not reach the rows until
     * setData is called again; null swaps in a fresh empty list and clears the rows.
     */
    public void setData(List<MaterialCatalogBean> list) {
        if (list != null) {
            beanList.clear();
            beanList.addAll(list);
            notifyDataSetChanged();
        } else {
            //如果是传null过来的，表示清空数组，
            beanList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        View view = mLayoutInflater.inflate(R.layout.item_handout_layout, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        //绑定
        holder.init(position);


    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        TextView subname_tv, size_tv, tv_vip;
        ImageView pic_diamond;
        RelativeLayout button_collection_vip;
        /**
         * Refreshed by init on each bind so the button click reports the document currently shown
         * in this row.
         */
        MaterialCatalogBean bean;

        MyHolder(View view) {
            super(view);
            size_tv = view.findViewById(R.id.size_tv);
            pic_diamond = view.findViewById(R.id.pic_diamond);
            tv_vip = view.findViewById(R.id.tv_vip);
            button_collection_vip = view.findViewById(R.id.button_collection_vip);
            subname_tv = view.findViewById(R.id.work_name_tv);
            //默认设置的状态，开始学习
            tv_vip.setTextColor(Color.parseColor("#FFFFFF"));
            pic_diamond.setVisibility(View.GONE);
            button_collection_vip.setBackgroundResource(R.drawable.column_button);
            button_collection_vip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the bean from the latest init, not the one present when the listener
                    // was created.
                    newDataClickListener.newDataClickListener(bean);

                }
            });


        }

        @SuppressLint("SetTextI18n")
        public void init(int position) {
            bean = beanList.get(position);
            subname_tv.setText(bean.getDocName());
            size_tv.setText(GetImageSize(bean.getDocSize()));

            //此处再搞一下讲义的状态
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
            } else if ("4".equals(bean.getDocStatus()) || "5".equals(bean.getDocStatus())) {
                tv_vip.setText("开始学习");
                tv_vip.setTextColor(Color.parseColor("#4F2E0A"));
                pic_diamond.setVisibility(View.VISIBLE);
                button_collection_vip.setBackgroundResource(R.drawable.column_button_vip);
            } else if ("3".equals(bean.getDocStatus())) {
                tv_vip.setText("限时免费");
                tv_vip.setTextColor(Color.parseColor("#4F2E0A"));
                pic_diamond.setVisibility(View.VISIBLE);
                button_collection_vip.setBackgroundResource(R.drawable.column_button_vip);
            } else {
                tv_vip.setText("开始学习");
                tv_vip.setTextColor(Color.parseColor("#FFFFFF"));
                pic_diamond.setVisibility(View.GONE);
                button_collection_vip.setBackgroundResource(R.drawable.column_button);
            }


        }
    }

    public interface NewDataClickListener {
        /**
         * Receives the bean of the row whose button was tapped.
         */
        void newDataClickListener(MaterialCatalogBean bean);
    }

    public void setNewDataClickListener(NewDataClickListener newDataClickListener) {
        this.newDataClickListener = newDataClickListener;
    }

    /**
     * Null or empty input gives "0BT". Otherwise the thresholds are 1024, 1048576 (1024²) and
     * 1073741824 (1024³): for example "1536" is at least 1024 but under 1048576, so 1536 / 1024 =
     * 1.5 is formatted as "1.50KB". Long.parseLong throws NumberFormatException for text that is
     * not a whole number.
     */
    public String GetImageSize(String size) {
        String result = "0BT";
        if (size != null && !"".equals(size)) {
            //单位：BT
            long fileS = Long.parseLong(size);//查看文件体积便于确定单位
            // The "#.00" pattern always writes exactly two decimal places.
            DecimalFormat df = new DecimalFormat("#.00");//格式化小数
            if (fileS < 1024) {
                result = df.format((double) fileS) + "BT";
            } else if (fileS < 1048576) {
                result = df.format((double) fileS / 1024) + "KB";
            } else if (fileS < 1073741824) {
                result = df.format((double) fileS / 1048576) + "MB";
            } else {
                result = df.format((double) fileS / 1073741824) + "GB";
            }
        }
        return result;
    }
}
