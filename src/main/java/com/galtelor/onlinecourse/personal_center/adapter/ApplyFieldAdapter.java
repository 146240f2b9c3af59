/*
 * Lists categories, each row showing the category name and that category's tags in a FlowTagLayout
 * fed by a FieldTagAdapter. Each row holder owns one tag adapter, created with the holder and
 * refilled on every bind. Tag taps from any row are forwarded to the single listener set through
 * setClickListener.
 */
package com.galtelor.onlinecourse.personal_center.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.home.util.FlowTagLayout;
import com.galtelor.onlinecourse.personal_center.bean.VLabelBean;

import java.util.ArrayList;
import java.util.List;

public class ApplyFieldAdapter extends RecyclerView.Adapter<ApplyFieldAdapter.MyHolder> {

    private List<VLabelBean> beanList = new ArrayList<>();
    private Context mContext;
    private ClickListener clickListener;

    private LayoutInflater mLayoutInflater;

    public ApplyFieldAdapter(Context context) {
        mContext = context;
        mLayoutInflater=LayoutInflater.from(mContext);
    }

    /**
     * Replaces the contents; list must not be null. The elements are copied into this adapter's
     * own list, so adding to or removing from the caller's list has no effect here until setData
     * runs again.
     */
    public void setData(List<VLabelBean> list) {
        if (beanList != null) {
            beanList.clear();
        } else {
            beanList = new ArrayList<>();
        }
        beanList.addAll(list);
        notifyDataSetChanged();

    }

    public interface ClickListener{
       void Click(VLabelBean.VLabelInfo vLabelInfo );
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_apply_field, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int positon) {
        holder.init(positon);
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView fieldName;
        FlowTagLayout flowTagLayout;
        FieldTagAdapter fieldTagAdapter;
        VLabelBean bean;

        /**
         * The tag adapter is attached once here and reused across binds, so init only swaps its
         * data.
         */
        public MyHolder(View itemView) {
            super(itemView);
            fieldName = itemView.findViewById(R.id.field_name);

            flowTagLayout = itemView.findViewById(R.id.flowTagLayout);
            fieldTagAdapter = new FieldTagAdapter(mContext);
            flowTagLayout.setAdapter(fieldTagAdapter);
        }

        void init(int positon) {
            bean = beanList.get(positon);
            fieldName.setText(bean.getCateLogName());

            // When a category has no tags, the tag adapter is cleared, so a recycled row does not
            // keep showing the tags of the category it last displayed.
            if (bean.getVLabelInfos()!=null&&bean.getVLabelInfos().size()>0){
                fieldTagAdapter.clearAndAddAll(bean.getVLabelInfos());
            } else {
                fieldTagAdapter.clearAndAddAll(new ArrayList<>());
            }
            // A new listener is set on each bind. It reads clickListener only when a tag is
            // tapped, so setClickListener may come after binding but must come before the first
            // tap.
            fieldTagAdapter.setClickListener(new FieldTagAdapter.ClickListener() {
                @Override
                public void Click(VLabelBean.VLabelInfo vLabelInfo) {
                    clickListener.Click(vLabelInfo);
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
