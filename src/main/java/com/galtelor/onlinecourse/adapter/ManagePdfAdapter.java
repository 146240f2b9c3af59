/*
 * Lists downloaded PDF files, each with a name, a size, a view action and a selection checkbox.
 * setData replaces the rows and uses isClick to decide whether checkboxes are shown. Tapping a row
 * toggles its checked flag, recounts the checked items across dataList and writes the count into
 * the delete_tv label supplied to the constructor. Tapping pdf_show hands the bound pdfBean to the
 * listener set through setListener.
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
import com.galtelor.onlinecourse.course.adapter.CourseHandoutAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @description:管理版的pdf页面适配器
 */
public class ManagePdfAdapter extends RecyclerView.Adapter<ManagePdfAdapter.ViewHolder> {
    private Context mContext;
    private List<pdfBean> dataList = new ArrayList<>();//数据集合
    private int checkNum=0;//选中的数量
    private TextView delete_tv;
    /**
     * Set only by setData: true shows the checkboxes and false hides them with GONE.
     */
    private boolean isClick;
    /**
     * 监听点击事件
     */
    private CourseHandoutAdapter.onClickListener listener;

    /**
     * 设置点击事件
     *
     * @param listener
     */
    public void setListener(CourseHandoutAdapter.onClickListener listener) {
        this.listener = listener;
    }
    /**
     * 设置已下载的数据
     *
     * @param mlist
     */
    public void setData(List<pdfBean> mlist,boolean isClick) {
        // isClick is assigned before notifyDataSetChanged so that the rebind sees the new checkbox
        // mode.
        this.isClick=isClick;
        // Items are copied into the adapter's own list, so later changes to mlist do not alter the
        // rows; mlist must not be null.
        if (dataList != null) {
            dataList.clear();
            dataList.addAll(mlist);
            notifyDataSetChanged();
        } else {
            dataList = new ArrayList<>();
            dataList.addAll(mlist);
            notifyDataSetChanged();
        }

    }

    public ManagePdfAdapter(Context mContext, TextView delete_tv) {
        this.mContext = mContext;
        this.delete_tv=delete_tv;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_downloaded_pdf, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.init(dataList.get(i));

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView pdf_name;
        private TextView pdf_size;
        private TextView pdf_show;
        private CheckBox checkbox;
        /**
         * Reassigned in init on every bind, so the listeners created once in the constructor act
         * on whatever item the holder shows at tap time.
         */
        private pdfBean bean;

        public ViewHolder(View itemView) {
            super(itemView);
            pdf_name = itemView.findViewById(R.id.pdf_name);
            pdf_size = itemView.findViewById(R.id.pdf_size);
            pdf_show = itemView.findViewById(R.id.pdf_show);
            checkbox = itemView.findViewById(R.id.download_checkbox);


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkNum=0;//默认清0
                    //选择before删除数量显示
                    if(bean.isChecked() !=null && bean.isChecked()){//已经选中了--点击操作
                        bean.setChecked(false);
                    }else {
                        bean.setChecked(true);//设置选中
                    }
                    //刷新UI界面
                    notifyDataSetChanged();
                    // Counts over the whole dataList, not only the visible rows. For example, with
                    // items checked, unchecked and checked, the label becomes 删除(2); with none
                    // checked it goes back to 删除.
                    for(pdfBean bean:dataList){
                        if(bean.isChecked() !=null && bean.isChecked()){
                            checkNum++;
                        }
                    }

                    if(checkNum>0){//选择了几个
                        delete_tv.setText("删除("+checkNum+")");
                    }else if(checkNum ==0){
                        delete_tv.setText("删除");

                    }

                }
            });
            pdf_show.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(bean);
                    }
                }
            });
        }

        public void init(pdfBean bean) {
            if(isClick ==true){
                checkbox.setVisibility(View.VISIBLE);
                if(bean.isChecked() !=null && bean.isChecked()){
                    checkbox.setChecked(true);
                }else {
                    checkbox.setChecked(false);
                }
            }else {
                checkbox.setVisibility(View.GONE);
            }


            this.bean = bean;
            // Shows only the text after the first underscore, so "12_notes.pdf" becomes
            // "notes.pdf". With no underscore, indexOf returns -1 and substring(0) keeps the whole
            // name.
            pdf_name.setText(bean.getFileName().substring(bean.getFileName().indexOf("_") + 1));
            pdf_size.setText(bean.getFileSize());
        }
    }


}
