/*
 * Shows a list of UpgradeContent beans as rows from item_up_content. Each row has a title, a
 * nested horizontal grid of the bean's description entries fed by upContentChildAdapter, striped
 * shading and a checked or unchecked image. Callers load rows through setData and register a
 * ClickListener through setOnClickListener. Binding hands the position to MyHolder.init, which
 * reads beanList directly, so the adapter and its holders share that one list. Tapping a row
 * passes the bean last bound to it to the listener.
 */
package com.galtelor.onlinecourse.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.UpgradeContent;

import java.util.ArrayList;
import java.util.List;

public class upgradeContentAdapter extends RecyclerView.Adapter<upgradeContentAdapter.MyHolder> {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<UpgradeContent> beanList=new ArrayList<>();
    private ClickListener listener;

    public upgradeContentAdapter(Context mContext){
        this.mContext = mContext;
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * A non-null list is copied into beanList, so later changes to the caller's list are not seen
     * until setData runs again; null empties the adapter. Either way every row is redrawn.
     */
    public void setData(List<UpgradeContent> upgradeContents){
        if(upgradeContents!=null){
            beanList.clear();
            beanList.addAll(upgradeContents);
            notifyDataSetChanged();
        }else {
            beanList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    @Override
    public upgradeContentAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_up_content,parent,false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(upgradeContentAdapter.MyHolder holder, int position) {
        holder.init(position);
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private LinearLayout LL_content;
        private RecyclerView recyclerView;
        private TextView tv_version;
        private ImageView img;
        private UpgradeContent bean;

        public MyHolder(View itemView) {
            super(itemView);
            LL_content = (LinearLayout) itemView.findViewById(R.id.LL_content);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerView);
            // The grid's span count is the outer list's size at the moment this holder is created,
            // not the number of child entries; with HORIZONTAL orientation the spans are rows.
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, beanList.size(), GridLayoutManager.HORIZONTAL, false));
            tv_version = (TextView) itemView.findViewById(R.id.tv_version);
            img = (ImageView) itemView.findViewById(R.id.imgView);
            // The handler reads bean at tap time, so the listener receives whatever this holder
            // was most recently bound to.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(bean);
                }
            });
        }

        public void init(int i){
            // Rows alternate shading: position 0 gives (0+1)%2 = 1 and stays white, while position
            // 1 gives 2%2 = 0 and turns light grey. Both branches set a color, so a recycled
            // holder never keeps its old shade.
            if ((i + 1) % 2 == 0) {
                LL_content.setBackgroundColor(Color.parseColor("#FFF6F6F6"));
            }else{
                LL_content.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
            }

            bean = beanList.get(i);
            tv_version.setText(bean.getDetailName());
            // A new child adapter is attached on every bind, and it only gets data when the bean
            // has at least one description entry.
            upContentChildAdapter childAdapter = new upContentChildAdapter(mContext);
            recyclerView.setAdapter(childAdapter);
            if (bean.getUpgradeDescList()!=null&&bean.getUpgradeDescList().size()>0){
                childAdapter.setData(bean.getUpgradeDescList());
            }

            // getIsDefault() must not be null here. The image is hidden for a default item and shown
            // for any other item, so a recycled holder does not keep a stale visibility.
            if(bean.getIsDefault().equals("1")){
                img.setVisibility(View.INVISIBLE);
            }else {
                img.setVisibility(View.VISIBLE);
            }

            // Both branches set a background, so after recycling the image always matches the
            // current bean's check state.
            if(bean.isCheck()){
                img.setBackgroundResource(R.drawable.pic_checked);
            }else {
                img.setBackgroundResource(R.drawable.pic_unchecked);
            }
        }
    }

    /**
     * Needs to be called before any row is tapped, because the row click handler invokes the
     * listener without checking it.
     */
    public void setOnClickListener(ClickListener listener){
        this.listener = listener;
    }

    public interface ClickListener{
        void onClick(UpgradeContent content);
    }
}
