/*
 * Backs a RecyclerView of exam papers, with one row per paper showing its name, question count,
 * answer count and a cover image with rounded corners. Callers load rows with setData, which
 * replaces the list, or addData, which appends a page, and every path ends in
 * notifyDataSetChanged. The needGetNext flag is stored by the two-argument forms and by
 * setNeedGetNext, and a NextHolder reads it when it is built to show or hide its more_icon. A row
 * click hands the bound paper to the listener set through setListener.
 */
package com.galtelor.onlinecourse.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.home.model.TestPaperInfoBean;

import java.util.ArrayList;
import java.util.List;

public class HomeExamPaperAdapter extends RecyclerView.Adapter<HomeExamPaperAdapter.BaseHolder> {
/**
 * View type codes compared in onCreateViewHolder, where TYPE_FOOTER selects the next-page layout.
 */
private static final int TYPE_CONTENT = 0;
    private static final int TYPE_FOOTER = 1;
    private Context mContext;
    private boolean needGetNext = false;
    public void setListener(IlickListener listener) {
        this.listener = listener;
    }

    private IlickListener listener;
    /**
     * Owned by the adapter: incoming items are copied in, so later edits to a caller's list do not
     * change the rows.
     */
    private List<TestPaperInfoBean.TestPaperBean> dataList = new ArrayList<>();
    public HomeExamPaperAdapter(Context context)
    {
        mContext = context;
    }

    public void setData(List<TestPaperInfoBean.TestPaperBean> dataList) {

        // A non-null list replaces the contents. A null list empties the rows by swapping in a
        // fresh list, so setData(list) followed by setData(null) shows nothing.
        if (dataList != null) {
            this.dataList.clear();
            this.dataList.addAll(dataList);
            notifyDataSetChanged();
        } else {
            this.dataList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    /**
     * Does the same replacement as setData(list), but first stores the flag that NextHolders built
     * later use for more_icon.
     */
    public void setData(List<TestPaperInfoBean.TestPaperBean> dataList,boolean isNeedGetNext) {
        this.needGetNext = isNeedGetNext;
        if (dataList != null) {
            this.dataList.clear();
            this.dataList.addAll(dataList);
            notifyDataSetChanged();
        } else {
            this.dataList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    public boolean isNeedGetNext() {
        return needGetNext;
    }

    public void setNeedGetNext(boolean needGetNext) {
        this.needGetNext = needGetNext;
        notifyDataSetChanged();
    }

    /**
     * Appends a page after the current rows, e.g. 10 existing plus 5 new gives getItemCount 15.
     * The flag keeps its current value.
     */
    public void addData(List<TestPaperInfoBean.TestPaperBean> dataList) {
        this.needGetNext = needGetNext;
        if (dataList != null) {
            this.dataList.addAll(dataList);
            notifyDataSetChanged();
        } else {
            // A null page leaves the current items in place.
            this.dataList = new ArrayList<>(this.dataList);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends like addData(list) and also stores the new flag, even when the page is null.
     */
    public void addData(List<TestPaperInfoBean.TestPaperBean> dataList,boolean needGetNext) {
        this.needGetNext = needGetNext;
        if (dataList != null) {
            this.dataList.addAll(dataList);
            notifyDataSetChanged();
        } else {
            this.dataList = new ArrayList<>(this.dataList);
            notifyDataSetChanged();
        }
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A viewType equal to TYPE_FOOTER inflates the next-page row, and any other value inflates
        // a paper row.
        if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.next_item_layout, parent, false);
            return new NextHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.home_exampaper_item_layout, parent, false);
            return new ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        // Only paper rows are filled from dataList, with the adapter position used directly as the
        // list index. A NextHolder gets no per-position data.
        if(holder instanceof ViewHolder) {
            ViewHolder vh = (ViewHolder) holder;
            vh.init(dataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class BaseHolder extends RecyclerView.ViewHolder {
        public BaseHolder(View itemView) {
            super(itemView);
        }
    }

    class NextHolder extends BaseHolder {

        private TextView more_icon;
        public NextHolder(View itemView) {
            super(itemView);
            more_icon = (TextView) itemView.findViewById(R.id.more_icon);
            // The flag is read once here at construction, not on bind.
            if(needGetNext)
            {
                more_icon.setVisibility(View.VISIBLE);
            }else{
                more_icon.setVisibility(View.GONE);
            }
        }


        public void init() {

        }
    }

    class ViewHolder extends BaseHolder {
        private ImageView paper_logo;
        private TextView paper_count;
        private TextView member_count;
        private TextView paper_name;
        private TestPaperInfoBean.TestPaperBean bean;
        private LinearLayout line;
        public ViewHolder(View itemView) {
            super(itemView);
            paper_logo = itemView.findViewById(R.id.paper_logo);
            paper_count = itemView.findViewById(R.id.paper_count);
            member_count = itemView.findViewById(R.id.member_count);
            paper_name = itemView.findViewById(R.id.paper_name);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // bean is whatever init last bound, so the click reports the paper this row
                    // currently shows. Nothing is sent when no listener is set.
                    if(listener != null)
                        listener.onClick(bean);
                }
            });
        }

        public void init(TestPaperInfoBean.TestPaperBean bean) {
            this.bean = bean;
            paper_name.setText(bean.getExampaperName());
            paper_count.setText("共" + bean.getAllCount() + "道题");
            member_count.setText(bean.getAnswerCount()+"人已答");
            // With the application context, Glide ties the load to the app rather than to a
            // screen. The default logo shows both while loading and when the load fails, and
            // corners are rounded with a 5-pixel radius.
            Glide.with(mContext.getApplicationContext()).asBitmap().load(bean.getImageurl()).apply(RequestOptions.bitmapTransform(new RoundedCorners(5))).error(R.drawable.home_exampaper_logo).placeholder(R.drawable.home_exampaper_logo).into(paper_logo);
        }
    }

    /**
     * Receives the paper of a clicked row.
     */
    public interface IlickListener {
        void onClick(TestPaperInfoBean.TestPaperBean bean);
    }
}
