/*
 * Lists note or answer-record entries as item_my_note rows. relateType, set by the constructor,
 * chooses the layout: "4" shows the record block with a time and a total/correct count, and
 * anything else shows an arrow and a question count. setData and addData change beanList, which
 * holders read by position on each bind, and taps go to NoteClickListener with the bean and
 * position. setEditStatus only stores the flag that init uses to show the check mark.
 */
package com.galtelor.onlinecourse.collect.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.collect.bean.NoteListBean;

import java.util.ArrayList;
import java.util.List;

public class NoteListAdapter extends RecyclerView.Adapter<NoteListAdapter.MyHolder> {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<NoteListBean> beanList = new ArrayList<>();
    private boolean isEdit;
    private NoteClickListener clickListener;
    /**
     * Stays null with the one-argument constructor; init calls "4".equals on it, so null simply
     * takes the non-record branch.
     */
    private String relateType;

    public NoteListAdapter(Context context){
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    public NoteListAdapter(Context context,String type){
        relateType=type;
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

        /**
         * Replaces the whole list; a null list leaves it empty.
         */
        public void setData(List<NoteListBean> list) {
            if (list != null) {
                beanList.clear();
                beanList.addAll(list);
            } else {
                beanList = new ArrayList<>();
            }
            notifyDataSetChanged();
        }

        /**
         * list must not be null; the appended rows cause a redraw of the whole list rather than a
         * range insert.
         */
        public void addData(List<NoteListBean> list) {
            if (beanList == null) {
                beanList = new ArrayList<>();
            }
            beanList.addAll(list);
            notifyDataSetChanged();

        }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = mLayoutInflater.inflate(R.layout.item_my_note,viewGroup,false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder myHolder, int i) {
        myHolder.init(i);
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder{

        NoteListBean bean;
        ImageView imgCheck;
        TextView name;
        TextView count;
        RelativeLayout rlRecord;
        ImageView img_arrow;
        TextView time;
        TextView rightCount;


        public MyHolder(View itemView) {
            super(itemView);
            imgCheck = itemView.findViewById(R.id.img_check);
            name = itemView.findViewById(R.id.name);
            count =itemView.findViewById(R.id.count);
            rlRecord = itemView.findViewById(R.id.rl_record);
            img_arrow = itemView.findViewById(R.id.img_arrow);
            time = itemView.findViewById(R.id.time);
            rightCount = itemView.findViewById(R.id.rightCount);
        }

        /**
         * Each branch sets rlRecord, img_arrow and count explicitly, so a reused holder never
         * keeps the other mode's views.
         */
        public void init(final int position){
            bean = beanList.get(position);
            imgCheck.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            imgCheck.setBackgroundResource(bean.isCheck()?R.drawable.comment_gou : R.drawable.feedback_unselected_type1);
            name.setText(bean.getExamPaperName());
            //答题记录
            if("4".equals(relateType)){
                rlRecord.setVisibility(View.VISIBLE);
                img_arrow.setVisibility(View.GONE);
                count.setVisibility(View.GONE);
                time.setText(bean.getCreateTime());
                // For example, 20 questions with 15 correct shows as 共20道/答对15道.
                rightCount.setText("共"+bean.getAllCount()+"道/答对"+bean.getRightCount()+"道");
            }else{
                rlRecord.setVisibility(View.GONE);
                img_arrow.setVisibility(View.VISIBLE);
                count.setVisibility(View.VISIBLE);
                // The count gets the question-unit suffix, so 12 shows as 12道.
                count.setText(bean.getCount()+"道");
            }
            // Captures bean and position at bind time; clickListener must be set before a tap,
            // since it is called without a null check.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onClick(bean,position);
                }
            });
        }
    }

    /**
     * Only stores the flag; the caller must refresh the adapter before visible rows show or hide
     * the check mark.
     */
    public void setEditStatus(boolean isEdit) {
        this.isEdit = isEdit;
    }

    public void setClickListener(NoteClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface NoteClickListener{
        void onClick(NoteListBean bean,int position);
    }

}
