/*
 * Feeds a RecyclerView list of exam papers, each row filled from the second exam-paper item layout
 * with the paper's name, question total, answer count and a cover image with rounded corners.
 * setData swaps the whole list, addData appends to it, and each of them finishes with
 * notifyDataSetChanged. The needGetNext flag, set by the two-argument overloads and
 * setNeedGetNext, is read by a NextHolder at construction to decide whether more_icon is visible.
 * Clicks on a paper row pass that row's bean to the listener registered with setListener.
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

public class HomeExamPaperAdapter2 extends RecyclerView.Adapter<HomeExamPaperAdapter2.BaseHolder> {
/**
 * Codes matched against viewType in onCreateViewHolder, where TYPE_FOOTER picks the next-page
 * layout.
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
     * Belongs to the adapter. Items are copied into it, so a caller's list can change afterwards
     * without affecting what is shown.
     */
    private List<TestPaperInfoBean.TestPaperBean> dataList = new ArrayList<>();
    public HomeExamPaperAdapter2(Context context)
    {
        mContext = context;
    }

    public void setData(List<TestPaperInfoBean.TestPaperBean> dataList) {

        // Non-null input replaces every row. Null input installs a new empty list, so the view
        // ends up with zero rows.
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
     * Stores the next-page flag, then replaces the rows exactly as the one-argument setData does.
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
     * Adds the new page to the end, e.g. 20 rows plus a page of 10 leaves getItemCount at 30.
     * needGetNext is not changed.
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
     * Appends like the one-argument addData and records the new flag, including when the page is
     * null.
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
        // TYPE_FOOTER gets the next-page row with a NextHolder, and every other viewType gets a
        // paper row with a ViewHolder.
        if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.next_item_layout, parent, false);
            return new NextHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.home_exampaper_item_layout2, parent, false);
            return new ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        // Paper rows read dataList at the adapter position itself. A NextHolder has no data to
        // bind here.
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
            // needGetNext is checked only while this holder is being constructed, never when it is
            // bound.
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
                    // Reports the bean from the most recent init call, which is the paper shown in
                    // this row. The listener may be absent.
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
            // Loading through the application context keeps the request independent of any single
            // screen. The default logo fills the view during loading and on error, and corners get
            // a 5-pixel radius.
            Glide.with(mContext.getApplicationContext()).asBitmap().load(bean.getImageurl()).apply(RequestOptions.bitmapTransform(new RoundedCorners(5))).error(R.drawable.home_exampaper_logo).placeholder(R.drawable.home_exampaper_logo).into(paper_logo);
        }
    }

    /**
     * Callback for a tap on a paper row, given that row's paper.
     */
    public interface IlickListener {
        void onClick(TestPaperInfoBean.TestPaperBean bean);
    }
}
