/*
 * Lists downloadable material documents in a RecyclerView, showing each one's name, a size
 * converted to Kb or Mb, and a status label and button styled by whether it is already downloaded.
 * Tapping anywhere on a row passes its bean and position to the ClickListener. setData replaces
 * the list, and each holder's init does all the binding from the adapter's list.
 */
package com.galtelor.onlinecourse.material.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.material.bean.MaterialMenuBean;

import java.util.ArrayList;
import java.util.List;

public class MarkDownloadAdapter extends RecyclerView.Adapter<MarkDownloadAdapter.MyHolder> {

    private List<MaterialMenuBean> beanList = new ArrayList<MaterialMenuBean>();
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Public and null until setClickListener is called; it must be set before any row is tapped,
     * because the row handler calls it without a null check.
     */
    public ClickListener clickListener;


    public MarkDownloadAdapter(Context context) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }


    /**
     * A null list is ignored: the current items stay on screen and no refresh is sent.
     */
    public void setData(List<MaterialMenuBean> list) {
        if (list != null) {
            this.beanList.clear();
            this.beanList.addAll(list);
            this.notifyDataSetChanged();
        }
    }

    @Override
    public MarkDownloadAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_mark_download, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        holder.init(position);
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * 列表项点击监听接口
     */
    public interface ClickListener {
        void onClick(MaterialMenuBean bean, int index);
    }


    class MyHolder extends RecyclerView.ViewHolder {
        MaterialMenuBean bean;
        TextView name;
        TextView size;
        TextView status;
        TextView button;//下载按钮

        public MyHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            size = itemView.findViewById(R.id.size);
            status = itemView.findViewById(R.id.status);
            button = itemView.findViewById(R.id.button);

        }

        public void init(int postion) {
            bean = beanList.get(postion);
            name.setText(bean.getDocName());
            try {
                // The size string is divided by 1024 once and again if the result is still above
                // 1024, then rounded with %.0f. For "3145728", 3145728 / 1024 = 3072, which is
                // above 1024, so 3072 / 1024 = 3 and the row shows 3Mb. For "512000" the result is
                // 500 and the row shows 500Kb. Exactly 1048576 gives 1024, which is not above
                // 1024, so the row shows 1024Kb.
                double docSize = Double.valueOf(bean.getDocSize()) / 1024;
                if (docSize > 1024) {
                    docSize = docSize / 1024;
                    size.setText("大小  " + String.format("%.0f", docSize) + "Mb");
                } else {
                    size.setText("大小  " + String.format("%.0f", docSize) + "Kb");
                }
            } catch (Exception e) {
                size.setText("");
            }

            // Both branches set the status text and colour and the button's text, colour and
            // background, so a recycled row takes on the full look of its new bean.
            if (bean.isDownload()) {
                status.setText("已下载");
                status.setTextColor(Color.parseColor("#FF4CDB71"));
                button.setTextColor(Color.parseColor("#FF333333"));
                button.setText("查看");
                button.setBackgroundResource(R.drawable.bg_mark_donloaded);
            } else {
                status.setText("未下载");
                status.setTextColor(Color.parseColor("#FF999999"));
                button.setTextColor(Color.parseColor("#FFFFFFFF"));
                button.setText("下载");
                button.setBackgroundResource(R.drawable.bg_mark_download);
            }
            // The handler is replaced on every bind, so a recycled row reports the bean and
            // position it shows now.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickListener.onClick(bean, postion);
                }
            });
        }
    }


}
