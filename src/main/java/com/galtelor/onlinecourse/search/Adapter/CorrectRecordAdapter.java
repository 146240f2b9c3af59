/*
 * Lists grading records for submitted jobs, each row showing the job name plus a state that
 * depends on the record's markStatus string. Status "0" shows a blue in-progress label, "1" shows
 * the finished label with score and grading time, and "2" shows the returned icon. setData copies
 * a given list into the adapter's own list and redraws. The row click handler is attached once per
 * holder in its constructor and reads the holder's bean field when tapped, so it reports whichever
 * record init bound last.
 */
package com.galtelor.onlinecourse.search.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.search.bean.CorrectRecordBean;

import java.util.ArrayList;
import java.util.List;

public class CorrectRecordAdapter extends RecyclerView.Adapter<CorrectRecordAdapter.MyHolder> {
    /**
     * The adapter owns this list: setData clears and refills it instead of keeping the caller's
     * list.
     */
    private List<CorrectRecordBean> beanList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mLayoutInflater;

    public CorrectRecordAdapter(Context mContext) {
        this.mContext=mContext;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * A null argument is ignored, so the current rows stay and no redraw happens.
     */
    public void setData(List<CorrectRecordBean> list){
        if(list!=null){
            beanList.clear();
            beanList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_record_correct, parent, false);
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
        CorrectRecordBean bean;
        TextView tv_status;
        RelativeLayout Rl_status;
        TextView userPoint,tv_point;
        TextView tv_time;
        LinearLayout LL_point;
        ImageView imgReturn;
        TextView name;


        public MyHolder(View view) {
            super(view);
            tv_status = view.findViewById(R.id.tv_status);
            Rl_status = view.findViewById(R.id.Rl_status);
            userPoint = view.findViewById(R.id.userPoint);
            tv_point = view.findViewById(R.id.tv_point);
            tv_time = view.findViewById(R.id.tv_time);
            LL_point = view.findViewById(R.id.LL_point);
            imgReturn = view.findViewById(R.id.pic_return);
            name = view.findViewById(R.id.name);

            // Attached once per holder rather than on every bind; it works for reused holders
            // because the bean field is read at click time. A tap with no listener set does
            // nothing.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(clickListener!=null){
                        clickListener.onClick(bean);
                    }
                }
            });

        }

        public void init(int position) {
            bean = beanList.get(position);
            name.setText(bean.getJobName());
            // Compares the status as a string. A value other than "0", "1" or "2" matches no case,
            // so the row keeps the visibility and texts left by the record the holder showed
            // before.
            switch (bean.getMarkStatus()){
                case "0":
                    //批改中
                    Rl_status.setVisibility(View.VISIBLE);
                    imgReturn.setVisibility(View.GONE);
                    LL_point.setVisibility(View.GONE);
                    // INVISIBLE rather than GONE keeps the space of the time view, so the row
                    // layout does not shift between states.
                    tv_time.setVisibility(View.INVISIBLE);
                    tv_status.setText("批改中");
                    tv_status.setTextColor(Color.parseColor("#FF226CFF"));
                    break;
                case "1":
                    //批改完成
                    Rl_status.setVisibility(View.VISIBLE);
                    imgReturn.setVisibility(View.GONE);
                    LL_point.setVisibility(View.VISIBLE);
                    // The score is shown as the user's score followed by a slash and the full
                    // score; for example 85 and 100 read as 85/100.
                    userPoint.setText(bean.getAllUserScore());
                    tv_point.setText("/"+bean.getAllScore());
                    tv_time.setVisibility(View.VISIBLE);
                    tv_time.setText(bean.getMarkTime());
                    tv_status.setText("批改完成");
                    tv_status.setTextColor(Color.parseColor("#FF999999"));
                    break;
                case"2":
                    //已退回
                    imgReturn.setVisibility(View.VISIBLE);
                    LL_point.setVisibility(View.GONE);
                    Rl_status.setVisibility(View.INVISIBLE);
                    break;
            }

        }
    }

    /**
     * Public and possibly null; the row click handler checks it before calling.
     */
    public ClickListener clickListener;


    public interface  ClickListener{
        public void onClick(CorrectRecordBean bean);
    }

    public void setClickListener(ClickListener clickListener){
        this.clickListener=clickListener;
    }
}
