/*
 * Shows push-message categories as a horizontal tab strip in which pageSize tabs fill the screen
 * width. selectedTypeId is the only selection state: setDataList seeds it with the first type when
 * nothing is selected yet, and a tap stores the tapped type's id and rebinds all tabs, so only
 * that tab gets the blue text and underline. Taps are reported to TabListener before the highlight
 * moves, and they are ignored while no listener is set.
 */
package com.galtelor.onlinecourse.home.message.adapter;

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
import com.galtelor.addressbook.lveducation.base.util.StringUtil;
import com.galtelor.onlinecourse.OnlineCourseApplication;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.home.message.model.PushTypeListBean;
import com.galtelor.onlinecourse.util.HelpToolsUtil;

import java.util.ArrayList;
import java.util.List;

public class MessageTabAdapter extends RecyclerView.Adapter<MessageTabAdapter.ViewHolder> {
    private List<PushTypeListBean> dataList = new ArrayList<>();
    private Context mContext;
    /**
     * Number of tabs per screen width. It must be above zero, because onCreateViewHolder divides
     * by it.
     */
    private int pageSize = 4;
    private TabListener tListener;
    private String selectedTypeId = "";

    public MessageTabAdapter(Context context) {
        mContext = context;
    }

    public MessageTabAdapter(Context context, int pageSize) {
        mContext = context;
        this.pageSize = pageSize;
    }

    public void settListener(TabListener tListener) {
        this.tListener = tListener;
    }

    public void setDataList(List<PushTypeListBean> list) {
        // A null or empty list is ignored, which keeps the current tabs and selection.
        if (list == null || list.size() <= 0) return;
        dataList.clear();
        dataList.addAll(list);
        // An existing selection is kept across reloads; if its id is absent from the new list, no
        // tab is highlighted.
        if (StringUtil.isEmpty(selectedTypeId)) selectedTypeId = list.get(0).getTypeId();
        notifyDataSetChanged();
    }

    public List<PushTypeListBean> getDataList() {
        return dataList;
    }

    /**
     * Affects only holders created afterwards, because the width is fixed when a holder is
     * inflated and nothing is rebound here.
     */
    public void setPageSize(int size) {
        pageSize = size;
    }

    @Override
    public MessageTabAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.message_tab_item, parent, false);
        // For example, a 1080px-wide screen with pageSize 4 gives tabs 270px wide.
        view.getLayoutParams().width = HelpToolsUtil.getScreenWidth(parent.getContext()) / pageSize;
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MessageTabAdapter.ViewHolder holder, int position) {
        holder.init(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView test;
        private ImageView img;
        private TextView unread_txt;
        private LinearLayout line;
        private PushTypeListBean bean;

        public ViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            test = itemView.findViewById(R.id.test);
            unread_txt = itemView.findViewById(R.id.unread_txt);
            line = itemView.findViewById(R.id.line);
            itemView.setOnClickListener(view -> {
                if (tListener != null) {
                    tListener.onClick(bean);
                    selectedTypeId = bean.getTypeId();
                    notifyDataSetChanged();
                }
            });
        }

        public void init(PushTypeListBean bean) {
            this.bean = bean;
            test.setText(bean.getTypeName());
            // Glide is given the application as its context, so the request is not tied to the
            // hosting screen's lifecycle.
            Glide.with(OnlineCourseApplication.getApplication()).load(bean.getImageUrl()).placeholder(R.drawable.msg_type_placeholder).error(R.drawable.msg_type_placeholder).into(img);
            if (bean.getTypeId().equals(selectedTypeId)) {
                test.setTextColor(mContext.getResources().getColor(R.color.bg_007AFF));
                line.setVisibility(View.VISIBLE);
            } else {
                test.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                line.setVisibility(View.INVISIBLE);
            }
            // Counts above 99 are capped, so 150 shows "99+"; a count of zero or below hides the
            // badge.
            if (bean.getUnReadCount() > 0) {
                unread_txt.setVisibility(View.VISIBLE);
                unread_txt.setText(String.valueOf(bean.getUnReadCount()));
                if (bean.getUnReadCount() > 99) unread_txt.setText("99+");
            } else
                unread_txt.setVisibility(View.GONE);
        }
    }

    public interface TabListener {
        <T> void onClick(T data);

        <T> T selectedBean();
    }
}
