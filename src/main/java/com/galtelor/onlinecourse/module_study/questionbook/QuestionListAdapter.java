/*
 * Shows NoteListBean items in a RecyclerView, one row per item with the label name and a count
 * line. setData replaces the items and addData appends them, and each call rebinds the whole list.
 * onCreateViewHolder inflates the single row layout, and onBindViewHolder passes the item at each
 * position to the holder. The isAllType flag is shared by all holders and picks one of two count
 * formats. The optional IGridClickListener receives the bound item when a row is tapped.
 */
package com.galtelor.onlinecourse.module_study.questionbook;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_study.questionbook.model.NoteListBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class QuestionListAdapter extends RecyclerView.Adapter<QuestionListAdapter.BaseHolder> {
    private static final int TYPE_CONTENT = 0;
    private Context mContext;
    private List<NoteListBean> dataList = new ArrayList<>();
    private IGridClickListener listener;
    /**
     * Read in ViewHolder.init. True shows only the error count, and false shows the study count
     * over the error count. Changing it does not rebind rows, so the new format appears only on
     * the next bind, for example after setData.
     */
    private boolean isAllType = true;

    public boolean isAllType() {
        return isAllType;
    }

    public void setAllType(boolean allType) {
        isAllType = allType;
    }

    public QuestionListAdapter(Context context) {
        super();
        this.mContext = context;
    }

    public void setData(List<NoteListBean> datas) {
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
     * Appends after the current items. A null batch empties the list instead of keeping the old
     * items.
     */
    public void addData(List<NoteListBean> datas) {
        if (datas != null) {
            dataList.addAll(datas);
            notifyDataSetChanged();
        } else {
            dataList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    /**
     * Call this before holders are created. Each ViewHolder attaches its click handler only in its
     * constructor, and only if a listener is already set.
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
     * Non-static so it can read the adapter's listener and isAllType. It keeps the last bound
     * item, so after recycling the click handler reports the row's current item.
     */
    class ViewHolder extends BaseHolder {

        TextView error_txt;

        TextView error_num;

        ImageView maker;


        private NoteListBean bean;

        public ViewHolder(View itemView) {
            super(itemView);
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

        public void init(NoteListBean bean) {
            this.bean = bean;
            error_txt.setText(bean.getLabelName());
            if (isAllType) {
                error_num.setText("共" + bean.getErrorCount() + "道");

            } else {
                // With study count "2" and error count "5" this shows 2/5道. Both values are
                // strings and are joined as given, with no arithmetic.
                error_num.setText(bean.getStudyCount()+"/" + bean.getErrorCount() + "道");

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
     * Parses a "yyyy-MM-dd HH:mm:ss" string and returns only hour and minute, so 09:05:30 becomes
     * 09:05. Both formatters use the default time zone, so the clock time is not shifted.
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
     * Every position reports TYPE_CONTENT, so onCreateViewHolder always takes its single case.
     */
    @Override
    public int getItemViewType(int position) {
        return TYPE_CONTENT;
    }


    public interface IGridClickListener {
        void onItemClick(NoteListBean bean);
    }

}
