/*
 * Lists documents as alternating-color rows with a name, a size and a study button whose look
 * depends on the document's unlock flag. setData fills the owned list and init binds one row. A
 * click on the button area passes the row's last bound document to the CLickListener, which must
 * be set before the first click.
 */
package com.galtelor.onlinecourse.bjy.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.bjy.bean.MaterialListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 文档列表
 */
public class MaterialListAdapter extends RecyclerView.Adapter<MaterialListAdapter.MyHolder> {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<MaterialListBean> beanList = new ArrayList<>();
    private CLickListener cLickListener;
    public MaterialListAdapter(Context context){
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }
    public void setData(List<MaterialListBean> list) {
        if (list != null){
            beanList.clear();
            beanList.addAll(list);
            notifyDataSetChanged();
        }else {
            // A null list swaps in a new empty list, so the adapter shows no rows.
            beanList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    @Override
    public MaterialListAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_task_material, parent, false);
        MaterialListAdapter.MyHolder holder = new MaterialListAdapter.MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MaterialListAdapter.MyHolder holder, int position) {
        holder.init(position);
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }


     class MyHolder extends RecyclerView.ViewHolder {
         private ImageView imgMaterial;
         private ImageView lock;
         private TextView itemName;
         private TextView introduce;
         private TextView button;
         private RelativeLayout rlButton;
         private RelativeLayout rlBackGround;
         private MaterialListBean bean;
         /**
          * Captured from the freshly inflated layout before any bind changes it. Locked rows can
          * then get back the layout's original button background and text after the holder showed
          * an unlocked row.
          */
         private Drawable lockedBackground;
         private CharSequence lockedText;

        MyHolder(View view) {
            super(view);
            imgMaterial = (ImageView) view.findViewById(R.id.img_material);
            imgMaterial.setVisibility(View.VISIBLE);
            lock = (ImageView) view.findViewById(R.id.img_lock);
            itemName = (TextView) view.findViewById(R.id.item_name);
            introduce = (TextView) view.findViewById(R.id.introduce);
            button = (TextView) view.findViewById(R.id.tv_study);
            rlButton = (RelativeLayout) view.findViewById(R.id.rl_button);
            rlBackGround = (RelativeLayout) view.findViewById(R.id.rl_background);
            lockedBackground = rlButton.getBackground();
            lockedText = button.getText();
            rlButton.setOnClickListener(new View.OnClickListener() {
                //开始学习
                @Override
                public void onClick(View v) {
                    // Reports the document bound most recently, so a reused holder reports its
                    // current row.
                    cLickListener.Click(bean);
                }
            });

        }
         void init(int position) {
            bean = beanList.get(position);
             // Even positions get white and odd positions gray, reapplied on each bind because
             // holders are reused.
             if (position % 2 == 0){
                 rlBackGround.setBackgroundColor(0xFFFFFFFF);
             }else {
                 rlBackGround.setBackgroundResource(R.drawable.bg_task_gray);
             }
             itemName.setText(bean.getDocName());
             introduce.setText(bean.getDocSize());
             //判断是否需要解锁
             if("0".equals(bean.getIsNeedUnlock())){
                 //不需要解锁
                 lock.setVisibility(View.GONE);
                 // Unlocked rows get the study background and label, which replace the layout's
                 // defaults until the next locked bind restores them.
                 rlButton.setBackgroundResource(R.drawable.bg_start_study);
                 button.setText("开始学习");
             }else {
                 // Any unlock flag other than exactly "0", including null, shows the lock and
                 // restores the look saved at construction.
                 lock.setVisibility(View.VISIBLE);
                 rlButton.setBackground(lockedBackground);
                 button.setText(lockedText);
             }
        }
    }
    /**
     * Holders read this field at click time, so a new listener applies to every row at once.
     */
    public void setCLickListener(MaterialListAdapter.CLickListener cLickListener){
        this.cLickListener = cLickListener;
    }
    public interface  CLickListener{
        void  Click(MaterialListBean bean);
    }
}
