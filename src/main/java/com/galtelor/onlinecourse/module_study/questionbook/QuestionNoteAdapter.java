/*
 * Shows error-info entries in a RecyclerView, where some entries are date headers and the rest are
 * course rows, all in one row layout. setData replaces the entries and addData appends them, and
 * each call rebinds everything. onBindViewHolder passes each entry to ViewHolder.init, which shows
 * either the header text or the course block depending on the entry's isHead flag. Tapping any row
 * sends its bound entry to the optional IGridClickListener, whether or not it is a header.
 */
package com.galtelor.onlinecourse.module_study.questionbook;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_study.questionbook.model.errorInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class QuestionNoteAdapter extends RecyclerView.Adapter<QuestionNoteAdapter.BaseHolder> {
    private static final int TYPE_CONTENT = 0;
    private Context mContext;
    private List<errorInfo.ErrorInfoListBean> dataList = new ArrayList<>();
    private IGridClickListener listener;

    public QuestionNoteAdapter(Context context) {
        super();
        this.mContext = context;
    }

    public void setData(List<errorInfo.ErrorInfoListBean> datas) {
        if (datas != null) {
            dataList.clear();
            dataList.addAll(datas);
            notifyDataSetChanged();
        } else {
            dataList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    /**
     * Appends. A null batch empties the list instead of keeping the existing entries.
     */
    public void addData(List<errorInfo.ErrorInfoListBean> datas) {
        if (datas != null) {
            dataList.addAll(datas);
            notifyDataSetChanged();
        } else {
            dataList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    /**
     * Set the listener before the first holders are created, because the ViewHolder constructor
     * attaches a click handler only when a listener is already present.
     */
    public void setListener(IGridClickListener listener) {
        this.listener = listener;
    }

    @Override
    public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view;
        switch (viewType) {
            case TYPE_CONTENT:
                view = LayoutInflater.from(mContext).inflate(R.layout.home_errorinfo_item_layout, parent, false);
                return new ViewHolder(view);

        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).init(dataList.get(position));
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


    /**
     * Non-static so it can reach the adapter's listener. One holder type serves both header and
     * course entries by switching visibility.
     */
    class ViewHolder extends BaseHolder {

        TextView head_time_txt;
        ConstraintLayout ll_1;
        TextView error_txt;

        TextView error_num;

        ImageView maker;


        private errorInfo.ErrorInfoListBean bean;

        public ViewHolder(View itemView) {
            super(itemView);
            head_time_txt = (TextView) itemView.findViewById(R.id.head_time_txt);
            ll_1 = (ConstraintLayout) itemView.findViewById(R.id.ll_1);
            error_txt = (TextView) itemView.findViewById(R.id.error_txt);
            error_num = (TextView) itemView.findViewById(R.id.error_num);
            maker = (ImageView) itemView.findViewById(R.id.maker);

            if (listener != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(bean);
                    }
                });
            }


        }

        public void init(errorInfo.ErrorInfoListBean bean) {
            this.bean=bean;
            // Each branch sets the visibility of both the header text and the course block because
            // holders are recycled. Without this, a holder last used for a header would keep
            // showing the header on a course row.
            if (bean.isHead) {
                head_time_txt.setText(bean.dateStr);
                head_time_txt.setVisibility(View.VISIBLE);
                ll_1.setVisibility(View.GONE);
            } else {
                error_txt.setText(bean.getCourseName());
                // An error count of "3" shows 共3道.
                error_num.setText("共" + bean.getErrorCount() + "道");
                // When isFinish is "1", the marker is INVISIBLE and keeps its space in the layout.
                // Any other value, including null, collapses it with GONE. Calling equals on the
                // literal means a null isFinish does not throw.
                maker.setVisibility("1".equals(bean.getIsFinish()) ? View.INVISIBLE : View.GONE);
                head_time_txt.setVisibility(View.GONE);
                ll_1.setVisibility(View.VISIBLE);
            }
        }
    }

    class NextHolder extends BaseHolder {

        public NextHolder(View itemView) {
            super(itemView);
        }

        public void init() {

        }
    }


    /**
     * Parses a "yyyy-MM-dd HH:mm:ss" string and keeps only hour and minute, so 14:30:59 gives
     * 14:30. Both formatters share the default time zone, so there is no shift.
     */
    public static String getStringDateShort1(String createDate) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = inputFormat.parse(createDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");

        return formatter.format(date);
    }

    /**
     * All positions use TYPE_CONTENT. Headers and course rows differ only in what init shows.
     */
    @Override
    public int getItemViewType(int position) {
        return TYPE_CONTENT;
    }


    public interface IGridClickListener {
        void onItemClick(errorInfo.ErrorInfoListBean bean);
    }

}
