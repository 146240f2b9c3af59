/*
 * Lists exam paper tasks in a RecyclerView, with one item_task_material row per TaskListBean.
 * setData replaces the rows, and MyHolder.init binds the element at its position. A tap on the
 * button area hands that element to the registered CLickListener. Rows alternate between white and
 * grey backgrounds. isNeedUnlock decides whether the button offers to start the task or keeps its
 * locked look.
 */
package com.galtelor.onlinecourse.bjy.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.bjy.bean.TaskListBean;

import java.util.ArrayList;
import java.util.List;

public class TaskListAdapter extends RecyclerView.Adapter<TaskListAdapter.MyHolder> {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * setData replaces its contents. A null list leaves it empty.
     */
    private List<TaskListBean> beanList = new ArrayList<>();

    private CLickListener cLickListener;

    public TaskListAdapter(Context mContext) {
        this.mContext = mContext;
        mLayoutInflater = LayoutInflater.from(mContext);
    }


    public void setData(List<TaskListBean> list) {
        if(list!=null){
            beanList.clear();
            beanList.addAll(list);
            notifyDataSetChanged();
        }else{
            beanList = new ArrayList<>();
            notifyDataSetChanged();
        }

    }



    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = mLayoutInflater.inflate(R.layout.item_task_material,parent,false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        holder.init(position);
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }


    class MyHolder extends RecyclerView.ViewHolder {

        private TextView itemName;
        private TextView introduce;
        private TextView button;
        private RelativeLayout rlButton;
        private RelativeLayout rlBackGround;
        private ImageView imgMaterial;
        private ImageView lock;
        /**
         * Kept per holder so init can undo the unlocked styling when a reused row shows a locked
         * task.
         */
        private int lockedLockVisibility;
        private Drawable lockedButtonBackground;
        private CharSequence lockedButtonText;

        private TaskListBean bean;

        MyHolder(@NonNull View itemView) {
            super(itemView);
            imgMaterial = itemView.findViewById(R.id.img_material);
            // Hidden once when the holder is created. init never shows it.
            imgMaterial.setVisibility(View.GONE);
            lock = itemView.findViewById(R.id.img_lock);
            itemName = itemView.findViewById(R.id.item_name);
            introduce = itemView.findViewById(R.id.introduce);
            button = itemView.findViewById(R.id.tv_study);
            rlButton = itemView.findViewById(R.id.rl_button);
            rlBackGround = itemView.findViewById(R.id.rl_background);
            lockedLockVisibility = lock.getVisibility();
            lockedButtonBackground = rlButton.getBackground();
            lockedButtonText = button.getText();

            rlButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the element from the latest init, so the click matches the row shown.
                    // setCLickListener needs to run before the first tap.
                    cLickListener.Click(bean);
                }
            });

        }

        void init(int position) {
            bean = beanList.get(position);
            // Even positions get plain white and odd ones the grey drawable. For example, rows 0,
            // 1 and 2 become white, grey and white.
            if(position%2==0){
                rlBackGround.setBackgroundColor(Color.WHITE);
            }else{
                rlBackGround.setBackgroundResource(R.drawable.bg_task_gray);
            }
            itemName.setText(bean.getExamPaperName());
            // getRightRate is appended unchanged after the fixed prefix, with no unit added.
            introduce.setText("上次正确率" + bean.getRightRate());


            // "0" shows the start button. Any other value restores the lock and button as they
            // were when the holder was created.
            if ("0".equals(bean.getIsNeedUnlock())) {
                lock.setVisibility(View.GONE);
                rlButton.setBackgroundResource(R.drawable.bg_start_study);
                button.setText("开始作业");
            } else {
                lock.setVisibility(lockedLockVisibility);
                rlButton.setBackground(lockedButtonBackground);
                button.setText(lockedButtonText);
            }
        }

    }

    public void setCLickListener(CLickListener cLickListener){
        this.cLickListener = cLickListener;
    }

    /**
     * Callback for the button area of each row, given that row's element.
     */
    public interface CLickListener{
        void Click(TaskListBean bean);
    }
}
