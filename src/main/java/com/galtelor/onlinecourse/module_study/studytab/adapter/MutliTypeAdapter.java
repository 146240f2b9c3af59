/*
 * Shows a list of MutliTypeBean items in a RecyclerView as identical course cards, each with the
 * item's name and a fixed tag. setData replaces the adapter's own list with the given items and
 * redraws every row. Each ContentHolder keeps the bean it was last bound to. Tapping a card
 * converts that bean's course list to JSON with Gson and opens MutliCourseListActivity with that
 * JSON and the bean's name.
 */
package com.galtelor.onlinecourse.module_study.studytab.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_study.studytab.MutliCourseListActivity;
import com.galtelor.onlinecourse.module_study.studytab.model.MutliTypeBean;

import java.util.ArrayList;
import java.util.List;

public class MutliTypeAdapter extends RecyclerView.Adapter<MutliTypeAdapter.BaseViewHolder> {

    public static final int TYPE_CONTENT = 0;
    public static final int TYPE_TITLE = 0x3df;
    public static final int TYPE_FOOTER = 0x3e0;
    private Context mContext;
    /**
     * The adapter keeps its own list. setData copies the caller's items into it, so later edits to
     * the caller's list do not change the rows until setData is called again.
     */
    private List<MutliTypeBean> dataList = new ArrayList<>();
    private IClickListener Clistener;
    private boolean noIcon = false;
    private boolean showMore = true;

    public MutliTypeAdapter(Context context) {
        mContext = context;
    }

    public void setListener(IClickListener listener){
        Clistener = listener;
    }

    public void setNoIcon(boolean noIcon) {
        this.noIcon = noIcon;
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }

    /**
     * A null argument is ignored and the current rows stay on screen. An empty list clears every
     * row.
     */
    public void setData(List<MutliTypeBean> list_) {
        if (list_ != null) {
            dataList.clear();
            dataList.addAll(list_);
            notifyDataSetChanged();
        }
    }

    /**
     * Every position reports TYPE_CONTENT, which is why onCreateViewHolder can ignore viewType and
     * always build a ContentHolder.
     */
    @Override
    public int getItemViewType(int position) {

        return TYPE_CONTENT;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            return new ContentHolder(LayoutInflater.from(mContext).inflate(R.layout.study_course_content_layout, parent, false));

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // position is always below dataList.size(), because RecyclerView asks only for positions
        // below the value that getItemCount returns.
        MutliTypeBean cb = dataList.get(position);
        holder.init(cb);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    public class BaseViewHolder extends RecyclerView.ViewHolder {

        /**
         * Holds the item most recently bound by init. The click handler reads this field when the
         * tap happens, so a recycled holder acts on its current row, not the row it was created
         * for.
         */
        protected MutliTypeBean bean;

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        public void init(MutliTypeBean bean) {
            this.bean = bean;
        }
    }

    public class ContentHolder extends BaseViewHolder {

        private TextView  lesson_name_txt;
        private TextView  lesson_content_txt;
        private TextView  textview1;
        private TextView  textview2;
        private TextView  textview4;
        private TextView  tag_msg_txt;
        private RelativeLayout  tag_imageview;
        private RelativeLayout  more_ll;

        public ContentHolder(View itemView) {
            super(itemView);

            lesson_name_txt = itemView.findViewById(R.id.lesson_name_txt);
            lesson_content_txt = itemView.findViewById(R.id.lesson_content_txt);
            textview1 = itemView.findViewById(R.id.textview1);
            textview2 = itemView.findViewById(R.id.textview2);
            textview4 = itemView.findViewById(R.id.textview4);
            tag_msg_txt = itemView.findViewById(R.id.tag_msg_txt);
            tag_imageview = itemView.findViewById(R.id.tag_imageview);
            more_ll = itemView.findViewById(R.id.more_ll);
            // The "more" area is hidden once, when the holder is created, and init never shows it
            // again, so these cards have no "more" action.
            more_ll.setVisibility(View.GONE);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The whole course list goes to the next screen as one JSON string, and the
                    // bean's name goes with it.
                    MutliCourseListActivity.start(mContext,new Gson().toJson(bean.getCourseList()),bean.getMspecProName());
                }
            });
        }

        @Override
        public void init(MutliTypeBean bean) {
            super.init(bean);
            // The name may wrap to two lines, and both counter texts are set to blank. These cards
            // show only the name and a fixed tag label on the study_tag_type3 background.
            lesson_name_txt.setText(bean.getMspecProName());
            lesson_name_txt.setMaxLines(2);
            textview1.setText("");
            textview2.setText("");
            textview2.setVisibility(View.VISIBLE);
            lesson_content_txt.setVisibility(View.GONE);
            tag_msg_txt.setText("课");
            tag_imageview.setBackgroundResource(R.drawable.study_tag_type3);
        }
    }

    public interface IClickListener {
        void onClick(MutliTypeBean bean);
        void onMoreClick(MutliTypeBean bean);
    }
}
