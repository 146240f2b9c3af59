package com.galtelor.onlinecourse.vip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.db.DataBaseService;
import com.galtelor.onlinecourse.question.model.bean.ExamPaperBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists exam papers in a RecyclerView. setData replaces the rows and addData appends more. Each
 * row loads the paper image, shows its name, and shows a progress line. That line mixes the
 * locally stored answer count from DataBaseService with counts carried on the bean. Tapping a row
 * passes the bound bean to IExamClickListener.
 */
public class VipExamAdapter extends RecyclerView.Adapter<VipExamAdapter.MyHolder> {

    private Context mContext;
    private List<ExamPaperBean> dataList = new ArrayList<>();
    IExamClickListener clickListener;

    public VipExamAdapter(Context context) {
        mContext = context;
    }

    /**
     * A null list is ignored: the current rows stay and nothing is redrawn.
     */
    public void setData(List<ExamPaperBean> beans){
        if (beans != null){
            dataList.clear();
            dataList.addAll(beans);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends to the current rows; a null list resets the field to an empty list.
     */
    public void addData(List<ExamPaperBean> beans){
        if (beans == null){
            dataList = new ArrayList<>();
        } else {
            dataList.addAll(beans);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_vip_exam, parent,false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        holder.init(position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView name;
        private TextView describe;
        /**
         * Rebound in init, so the click handler always reports the row currently shown.
         */
        private ExamPaperBean bean;
        public MyHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            name = itemView.findViewById(R.id.name);
            describe = itemView.findViewById(R.id.describe);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Called without a null check, so setClickListener must come before rows can
                    // be tapped.
                    clickListener.onClick(bean);
                }
            });
        }

        public void init(int position){
            bean = dataList.get(position);
            // skipMemoryCache(true) makes each bind fetch from Glide's disk cache or the network
            // instead of its memory cache.
            Glide.with(mContext).asBitmap().load(bean.getImageUrl()).skipMemoryCache(true)
                    .into(imageView);
            name.setText(bean.getExamPaperName());
            int answerCount = 0;
            // The database lookup runs on every bind. If it throws, the count stays 0 and the row
            // still renders.
            try{
                answerCount = DataBaseService.getInstance().getMyAnswerCountByID(bean.getExamPaperId());
            }catch (Exception e){
                e.printStackTrace();
            }
            // With answerCountPerson 0, the local count is shown as is. If it equals answerCount,
            // progress shows as complete (allCount). Otherwise it is added to the local count.
            // Example: local 3, person 5, answerCount 20, allCount 50 gives 3+5 = 8.
            if (bean.getAnswerCountPerson() != 0) {
                if (bean.getAnswerCountPerson() == bean.getAnswerCount()) {
                    answerCount = bean.getAllCount();
                } else if (bean.getAnswerCountPerson() > 0 || bean.getAnswerCountPerson() < bean.getAllCount()){
                    answerCount = answerCount + bean.getAnswerCountPerson();
                }
            }
            // With the numbers above this reads "进度8/50 | 20人已做".
            String jinDu = "进度"+  answerCount + "/"+ bean.getAllCount() +" | " + bean.getAnswerCount() + "人已做";
            describe.setText(jinDu);
        }
    }

    public void setClickListener(IExamClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface IExamClickListener{
        void onClick(ExamPaperBean bean);
    }
}
