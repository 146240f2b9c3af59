/*
 * Renders membership tiers as rows whose look follows each bean's check flag, and hands taps to a
 * ClickListener. The adapter never changes the flags itself, so the listener must update them and
 * call notifyDataSetChanged, as VIPGiftActivity does.
 */
package com.galtelor.onlinecourse.personal_center.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.personal_center.bean.CatalogueBean;

import java.util.ArrayList;
import java.util.List;

public class CatalogueAdapter extends RecyclerView.Adapter<CatalogueAdapter.MyHolder> {
    private List<CatalogueBean> beanList = new ArrayList<>();
    private Context mContext;
    private ClickListener clickListener;

    private LayoutInflater mLayoutInflater;

    public CatalogueAdapter(Context context) {
        mContext = context;
        mLayoutInflater=LayoutInflater.from(mContext);
    }

    /**
     * Copies list's elements into the adapter's own list and rebinds. The beans themselves are
     * shared with the caller, so flag changes made through the caller's list show after a notify.
     */
    public void setData(List<CatalogueBean> list) {
        if (beanList != null) {
            beanList.clear();
        } else {
            beanList = new ArrayList<>();
        }
        beanList.addAll(list);
        notifyDataSetChanged();

    }

    public interface ClickListener{
       void click(CatalogueBean catalogueBean);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_catalogue, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int positon) {
        holder.init(positon);
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private ImageView imageView;
        private CatalogueBean bean;

        public MyHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            imageView = itemView.findViewById(R.id.image);
        }

        void init(int positon) {
            bean = beanList.get(positon);
            name.setText(bean.getVipname());

            // A checked tier gets the highlight text color and shows the marker image. An
            // unchecked tier gets the plain color, and INVISIBLE keeps the marker's space so the
            // row does not change width.
            if (bean.isCheck()){
                name.setTextColor(Color.parseColor("#FF825B"));
                imageView.setVisibility(View.VISIBLE);
            }else {
                name.setTextColor(Color.parseColor("#333333"));
                imageView.setVisibility(View.INVISIBLE);
            }

          // The listener reads the holder's bean field when tapped, so a recycled row reports the
          // bean it was last bound to.
          itemView.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  clickListener.click(bean);
              }
          });

        }
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    public void setClickListener(ClickListener clickListener){
        this.clickListener=clickListener;
    }

}
