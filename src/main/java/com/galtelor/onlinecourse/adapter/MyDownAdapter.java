/*
 * Lists downloaded files with a name, a size and an image used as a checkbox. isBianji turns the
 * checkbox column on or off for all rows and rebinds them, and each check image follows its bean's
 * isCheck flag. A tap on the checkbox changes no state here; it only reports the row position. The
 * check image therefore changes only after the bean is updated and the adapter refreshed.
 */
package com.galtelor.onlinecourse.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.MyDownListBean;

import java.util.List;

public class MyDownAdapter extends BaseQuickAdapter<MyDownListBean, BaseViewHolder> {

    /**
     * Shared by all rows and false by default, so checkboxes stay hidden until isBianji(true) is
     * called.
     */
    private boolean isShowCB;
    private OnCheckDownLoadListener listener;
    private Context context;

    public MyDownAdapter(Context context, List<MyDownListBean> list) {
        super(R.layout.item_my_down, list);
        this.context = context;
    }


    public void isBianji(boolean isShow){
        this.isShowCB = isShow;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, MyDownListBean bean) {
        ImageView checkbox = helper.getView(R.id.iv_check);
        TextView pdf_name = helper.getView(R.id.pdf_name);
        TextView size_tv = helper.getView(R.id.pdf_size);

        pdf_name.setText(bean.getFileName());
        size_tv.setText(bean.getFileSize());

        if(isShowCB) {
            checkbox.setVisibility(View.VISIBLE);
        }else {
            checkbox.setVisibility(View.GONE);
        }

        if(bean.isCheck()){
            checkbox.setImageResource(R.drawable.checkbox_checked);
        }else {
            checkbox.setImageResource(R.drawable.checkbox_unchecked);
        }

        // The listener is set again on every bind, replacing the old one on a recycled view, so
        // the tap always belongs to the row's current item.
        checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onCheckDownLoadListener(helper.getLayoutPosition());
                }
            }
        });

    }

    public void setOnCheckDownLoadListener(OnCheckDownLoadListener listener){
        this.listener = listener;
    }

    public interface OnCheckDownLoadListener{
        void onCheckDownLoadListener(int position);
    }
}
