/*
 * Lists downloaded files with their name and size, in one of two modes. In normal mode a row tap
 * goes to the handout click listener. In selection mode (isClick) a tap toggles the bean's checked
 * flag and rewrites the host's delete label with the count of checked beans. setData replaces the
 * list wholesale, can also switch the mode and label prefix, and rebinds every row. Each row's
 * delete area reports its position and file url to the delete listener.
 */
package com.galtelor.onlinecourse.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.pdfBean;
import com.galtelor.onlinecourse.course.adapter.CourseHandoutAdapter;

import java.util.ArrayList;
import java.util.List;

public class DataManageAdapter extends RecyclerView.Adapter<DataManageAdapter.MyHolder> {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<pdfBean> pdfBeanList = new ArrayList<>();
    private OnDeleteClickLister mDeleteClickListener;
    private OnPlayClickListener mPlayClickListener;
    /**
     * Label owned by the host screen. In selection mode its text becomes type followed by the
     * checked count in parentheses; if type is "X" and two beans are checked, it reads "X(2)".
     */
    private TextView delete_tv;
    /**
     * When true, checkboxes are shown and row taps toggle selection instead of calling the handout
     * listener.
     */
    private boolean isClick = false;
    private String type;

    public DataManageAdapter(Context mContext, TextView delete_tv) {
        this.mContext = mContext;
        this.delete_tv = delete_tv;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    private CourseHandoutAdapter.onClickListener listener;

    public void setListener(CourseHandoutAdapter.onClickListener listener) {
        this.listener = listener;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_data_manage, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        final RelativeLayout deleteRv = holder.deleteRv;
        // The position is kept in the view's tag because the listener below is attached only once
        // per view. Reading the tag at click time gives the position from the latest bind.
        deleteRv.setTag(position);
        // hasOnClickListeners stops a second listener being added on rebind. The captured holder
        // is the same object for this view, so holder.url is the url from the latest init.
        if (!deleteRv.hasOnClickListeners()) {
            holder.deleteRv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDeleteClickListener != null) {
                        mDeleteClickListener.onDeleteClick(v, (int) v.getTag(), holder.url);
                    }
                }
            });
        }
        // Refreshes the holder's bean and url, which both click handlers read when tapped.
        holder.init(position);
    }

    /**
     * Stores the list reference as given and rebinds every row. Selection mode and type keep their
     * previous values.
     */
    public void setData(List<pdfBean> pdfBeanList) {
        this.pdfBeanList = pdfBeanList;
        notifyDataSetChanged();
    }

    /**
     * Replaces the list and switches mode in one call. For example, passing true with a type
     * prefix shows the checkboxes and sets the text that tapping will put on the delete label.
     */
    public void setData(List<pdfBean> pdfBeanList, boolean isClick, String type) {
        this.isClick = isClick;
        this.pdfBeanList = pdfBeanList;
        this.type = type;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return pdfBeanList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView pdf_name;
        RelativeLayout deleteRv;
        TextView pdf_size;
        CheckBox checkBox;
        pdfBean bean;
        String url;

        MyHolder(View itemView) {
            super(itemView);
            pdf_name = itemView.findViewById(R.id.pdf_name);
            pdf_size = itemView.findViewById(R.id.pdf_size);
            deleteRv = itemView.findViewById(R.id.delete_rv);
            checkBox = itemView.findViewById(R.id.download_checkbox);
            // Set once per holder; the handler reads the holder's current bean, so it follows
            // whichever row was last bound into this view.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isClick) {
                        // A null flag counts as unchecked, so the first tap on a fresh bean sets
                        // it to true.
                        if (bean.isChecked() == null || !bean.isChecked()) {
                            bean.setChecked(true);
                            checkBox.setChecked(true);
                            Log.i("click", bean.getFileName() + bean.isChecked());
                        } else {
                            bean.setChecked(false);
                            checkBox.setChecked(false);
                            Log.i("click", bean.getFileName() + bean.isChecked());
                        }
                        // The checked count is rebuilt from the whole list after each toggle
                        // rather than adjusted by one. This way the label matches the flags even
                        // if beans arrived already checked.
                        int count = 0;
                        for (pdfBean bean : pdfBeanList) {
                            // A null flag is not counted as checked.
                            if (bean.isChecked() != null && bean.isChecked()) {
                                count++;
                            }
                        }
                        delete_tv.setText(type + "(" + count + ")");
                    } else {
                        if (listener != null) {
                            listener.onClick(bean);
                        }
                    }
                }
            });
        }

        public void init(int position) {
            bean = pdfBeanList.get(position);
            if (isClick) {
                checkBox.setVisibility(View.VISIBLE);
                if (bean.isChecked() != null && bean.isChecked()) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
            } else {
                checkBox.setVisibility(View.GONE);
            }
            String fileName = pdfBeanList.get(position).getFileName();
            // Shows only the text after the first underscore. When there is no underscore, indexOf
            // returns -1 and the whole name is kept: "12_notes.pdf" shows "notes.pdf", and
            // "notes.pdf" is unchanged.
            String substring = fileName.substring(fileName.indexOf("_") + 1);
            pdf_size.setText(pdfBeanList.get(position).getFileSize());
            pdf_name.setText(substring);
            url = pdfBeanList.get(position).getFileUrl();
        }
    }

    /**
     * Receives the tapped delete view, the position from the latest bind, and that row's file url.
     */
    public interface OnDeleteClickLister {
        void onDeleteClick(View view, int pos, String url);
    }

    public interface OnPlayClickListener {
        void onPlayClick(View view, int pos, String url);
    }

    public void setOnDeleteClickListener(OnDeleteClickLister deleteClickListener) {
        mDeleteClickListener = deleteClickListener;
    }

    public void setOnPlayClickListener(OnPlayClickListener playClickListener) {
        mPlayClickListener = playClickListener;
    }
}
