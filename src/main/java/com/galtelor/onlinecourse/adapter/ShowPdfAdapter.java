/*
 * Lists PDF file entries in a RecyclerView, showing each file's trimmed name and size, and opens
 * the file URL in X5TbsFileServicePage when a row is tapped. setData copies the given beans into
 * the adapter's own list and refreshes every row. onCreateViewHolder inflates item_downloaded_pdf,
 * and onBindViewHolder hands the bean at that position to ViewHolder.init, which keeps it for the
 * click handler.
 */
package com.galtelor.onlinecourse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.pdfBean;
import com.galtelor.onlinecourse.course.X5TbsFileServicePage;

import java.util.ArrayList;
import java.util.List;

public class ShowPdfAdapter extends RecyclerView.Adapter<ShowPdfAdapter.ViewHolder> {
    private Context mContext;

    private List<pdfBean> dataList = new ArrayList<>();

    public ShowPdfAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * A null argument leaves the current rows untouched. Otherwise the contents are copied into
     * the adapter's list rather than sharing the caller's list, so later changes to the caller's
     * list do not show up here until setData runs again.
     */
    public void setData(List<pdfBean> beans) {
        if (beans == null) {
            return;
        }

        if (dataList != null) {
            dataList.clear();
            dataList.addAll(beans);
            notifyDataSetChanged();
        } else {
            dataList = new ArrayList<>();
            dataList.addAll(beans);
            notifyDataSetChanged();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView show_pdf;
        private TextView pdf_name;
        private TextView pdf_size;
        private pdfBean bean;

        public ViewHolder(View itemView) {
            super(itemView);
            show_pdf = itemView.findViewById(R.id.pdf_show);
            pdf_name = itemView.findViewById(R.id.pdf_name);
            pdf_size = itemView.findViewById(R.id.pdf_size);
            // The listener is attached once per holder and reads the bean field at click time, so
            // after recycling it opens whichever file was bound last.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    X5TbsFileServicePage.start(mContext,bean.getFileUrl());
                }
            });
        }

        public void init(pdfBean bean) {
            this.bean = bean;
            // Drops everything up to and including the first underscore, so "12_notes.pdf" shows
            // as "notes.pdf". With no underscore, indexOf gives -1 and substring(0) keeps the
            // whole name.
            pdf_name.setText(bean.getFileName().substring(bean.getFileName().indexOf("_")+1));
            pdf_size.setText(bean.getFileSize());
        }
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_downloaded_pdf,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.init(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        if (dataList.size() > 0) {
            return dataList.size();
        }
        return 0;
    }
}
