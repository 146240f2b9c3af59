/*
 * Lists ExamPaperBean exam papers in one of two row layouts, chosen for the whole list at once by
 * showType1 or showType2. getItemViewType returns the same type for every position, and
 * onCreateViewHolder maps that type to a layout and a holder subclass. Both holders share the base
 * ViewHolder binding of name, subtitle and buy button; Type1ViewHolder also loads an image through
 * Glide. Row clicks and buy-button clicks go to the IExamClickListener set through setListener.
 */
package com.galtelor.onlinecourse.question.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.question.model.bean.ExamPaperBean;

import java.util.ArrayList;
import java.util.List;

public class LabListAdapter extends RecyclerView.Adapter<LabListAdapter.ViewHolder> {
    /**
     * View type codes. onCreateViewHolder compares against TYPE1 and treats any other value as
     * type 2.
     */
    private static int TYPE1 = 1;
    private static int TYPE2 = 2;
    private Context mContext;
    private List<ExamPaperBean> dataList = new ArrayList<>();
    /**
     * True selects layout 1 for all rows; the default is layout 1.
     */
    private boolean type1 = true;
    private IExamClickListener listener;

    public LabListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setData(List<ExamPaperBean> list) {
        if (list != null) {
            dataList.clear();
            dataList.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void setListener(IExamClickListener listener) {
        this.listener = listener;
    }

    /**
     * 显示布局1
     */
    public void showType1() {
        type1 = true;
        // Changing the view type makes RecyclerView create holders of the other class for the
        // rebound rows, and notifyDataSetChanged starts that rebinding.
        notifyDataSetChanged();
    }

    /**
     * 显示布局2
     */
    public void showType2() {
        type1 = false;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Position is ignored, so every row gets the same type while type1 holds its value.
        if (type1) {
            return TYPE1;
        } else {
            return TYPE2;
        }
    }

    @Override
    public LabListAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        if (viewType == TYPE1) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.lablist_item_layout, parent, false);
            ViewHolder viewHolder = new Type1ViewHolder(view);
            return viewHolder;
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.lablist_item_type2_layout, parent, false);
            ViewHolder viewHolder = new Type2ViewHolder(view);
            return viewHolder;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.init(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        protected TextView labName;
        protected TextView description;
        protected TextView labSize;
        protected TextView buy_button;
        protected ExamPaperBean bean;
        protected LinearLayout line;

        /**
         * Private, and in this file created only through the two subclasses built in
         * onCreateViewHolder. Both click handlers read the bean field when the click happens.
         */
        private ViewHolder(View itemView) {
            super(itemView);

            labName = itemView.findViewById(R.id.lab_name_tv);
            description = itemView.findViewById(R.id.description_tv);
            labSize = itemView.findViewById(R.id.lab_size_tv);
            // Both row layouts need a buy_button view, because a listener is set on it here for
            // either holder class.
            buy_button = itemView.findViewById(R.id.buy_button);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(bean);
                }
            });

            buy_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onBuyAction(bean);
                }
            });
        }

        public void init(ExamPaperBean bean) {
            this.bean = bean;
            labName.setText(bean.getExamPaperName());
            description.setText(bean.getExamPaperNameSub());
            // Only an isFree value of exactly "0" shows the buy button; any other value, including
            // null, hides it.
            if ("0".equals(bean.getIsFree())) {
                buy_button.setVisibility(View.VISIBLE);
            } else {
                buy_button.setVisibility(View.GONE);
            }
        }
    }

    class Type1ViewHolder extends ViewHolder {
        private ImageView paper_img;

        private Type1ViewHolder(View itemView) {
            super(itemView);
            paper_img = itemView.findViewById(R.id.paper_img);
        }

        /**
         * Runs the shared binding first, then loads getImageUrl into paper_img as a bitmap,
         * showing lablist_item_bg until the load finishes.
         */
        @Override
        public void init(ExamPaperBean bean) {
            super.init(bean);
            Glide.with(mContext)
                    .asBitmap()
                    .load(bean.getImageUrl())
                    .placeholder(R.drawable.lablist_item_bg)
                    .into(paper_img);
        }
    }

    /**
     * Adds nothing to the base binding; it gives the type 2 layout its own holder class.
     */
    class Type2ViewHolder extends ViewHolder {

        private Type2ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void init(ExamPaperBean bean) {
            super.init(bean);
        }
    }

    /**
     * onClick receives the bean of a tapped row, and onBuyAction receives the bean of a row whose
     * buy button was tapped.
     */
    public interface IExamClickListener {
        public void onClick(ExamPaperBean bean);
        public void onBuyAction(ExamPaperBean bean);
    }

}
