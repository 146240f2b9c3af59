/*
 * Shows a course's downloadable documents as checkable rows and keeps a summary TextView, passed
 * in by the caller, in step with the selection. setData copies the caller's list into dataList and
 * refreshes, and onBindViewHolder hands each pdfBean to ViewHolder.init, which shows its name and
 * size or a downloaded label. Tapping a row flips both the checkbox and the bean's checked flag,
 * then setTextView walks the whole list to recount the selected items and their total size. The
 * checked state lives on the beans, so it survives view recycling and is read back on every bind.
 */
package com.galtelor.onlinecourse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.pdfBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName DownloadPDFAdapter
 * @Description 下载资料的 RecyclerViewAdapter
 */
public class DownloadPDFAdapter extends RecyclerView.Adapter<DownloadPDFAdapter.ViewHolder> {
    private Context mContext;// 上下文
    /**
     * The adapter keeps its own list: setData copies the elements in, so later changes to the
     * caller's list are not seen until setData runs again.
     */
    private List<pdfBean> dataList = new ArrayList<>();// 总数据
    private String Extension = ".pdf";// 扩展名
    /**
     * Reset to zero and recounted on every setTextView call rather than adjusted per tap.
     */
    private int PDFNum;// 选中资料的个数
    private String courseName, courseId;
    /**
     * The summary label belongs to the hosting screen; setTextView writes into it after each tap.
     */
    private TextView tv_checkPDF;

    public DownloadPDFAdapter(Context context, TextView tv_checkPDF, String courseId, String courseName) {
        this.mContext = context;
        this.tv_checkPDF = tv_checkPDF;
        this.courseName = courseName;
        this.courseId = courseId;
    }

    public void setData(List<pdfBean> pdfBeans) {
        // A null list is ignored, so the current rows stay as they are.
        if (pdfBeans == null) return;
        if (dataList != null) {
            this.dataList.clear();
            this.dataList.addAll(pdfBeans);
            this.notifyDataSetChanged();
        } else {
            dataList = new ArrayList<>();
            this.dataList.addAll(pdfBeans);
            this.notifyDataSetChanged();
        }
    }


    @Override
    public int getItemCount() {
        if (dataList.size() > 0) {
            return dataList.size();
        }
        return 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_download_pdf, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.init(dataList.get(position));
    }

    //设置TextView数据
    private void setTextView() {
        PDFNum = 0;
        Long size = 0L;
        Double PDFSize = 0D;
        // Only beans whose checked flag is true are counted, and a null flag counts as unchecked;
        // a checked bean with a null or empty size string is counted but adds nothing to the size.
        for (pdfBean bean : dataList) {
            if (bean.isChecked() != null && bean.isChecked()) {
                PDFNum++;
                if (bean.getFileSize() != null && !bean.getFileSize().equals("")) {
                    size = Long.valueOf(bean.getFileSize());
                    // size / 1024 is long division before the result is widened to Double, so each
                    // file adds whole kilobytes: 1,500 bytes adds 1 and 900 bytes adds 0.
                    PDFSize = PDFSize + size / 1024;
                }
            }
        }
        // A total above 1024 KB is shown in MB, so 3,072 KB becomes 3Mb; otherwise it stays in KB,
        // and neither case shows decimals.
        if (PDFSize > 1024) {
            Double MBSize = PDFSize / 1024;
            tv_checkPDF.setText("已选择" + PDFNum + "个资料,共" + String.format("%.0f", MBSize) + "Mb");
        } else {
            tv_checkPDF.setText("已选择" + PDFNum + "个资料,共" + String.format("%.0f", PDFSize) + "Kb");
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private pdfBean bean;
        private CheckBox download_checkbox;
        private TextView pdf_name, pdf_size;

        public ViewHolder(View itemView) {
            super(itemView);
            download_checkbox = (CheckBox) itemView.findViewById(R.id.download_checkbox);
            pdf_name = (TextView) itemView.findViewById(R.id.pdf_name);
            pdf_size = (TextView) itemView.findViewById(R.id.pdf_size);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rows already downloaded ignore taps; a null downloaded flag counts as not
                    // downloaded.
                    if (bean.isDownloaded() != null) {
                        if (bean.isDownloaded()) return;
                    }
                    // The new value is taken from the checkbox's current state, which only works
                    // because init syncs the box with the bean on every bind.
                    if (download_checkbox.isChecked()) {
                        download_checkbox.setChecked(false);
                        bean.setChecked(false);
                        setTextView();
                    } else {
                        download_checkbox.setChecked(true);
                        bean.setChecked(true);
                        setTextView();
                    }
                }
            });
        }

        public void init(pdfBean bean) {
            this.bean = bean;
            pdf_name.setText(bean.getFileName());
            // Downloaded rows hide the checkbox with INVISIBLE, so it keeps its space, and show
            // the downloaded label where the size would be.
            if (bean.isDownloaded() != null && bean.isDownloaded()) {
                pdf_size.setText("已下载");
                download_checkbox.setVisibility(View.INVISIBLE);
            } else {
                download_checkbox.setVisibility(View.VISIBLE);
                //将字节转成kb
                if (bean.getFileSize() != null && !bean.getFileSize().equals("")) {
                    // Here the bytes are divided as a Double and %.0f rounds, so 1,536 bytes (1.5
                    // KB) shows as 2Kb.
                    Double size = Double.valueOf(bean.getFileSize());
                    size = size / 1024;
                    pdf_size.setText(String.format("%.0f", size) + "Kb");
                } else {
                    pdf_size.setText("");
                }
                // The box is set both ways on every bind because a recycled holder still shows the
                // previous row's checkbox state.
                if (bean.isChecked() != null && bean.isChecked()) {
                    download_checkbox.setChecked(true);
                } else {
                    download_checkbox.setChecked(false);
                }
            }
        }
    }
}
