/*
 * Lists downloadable information files through BaseQuickAdapter, inflating one item layout per
 * row, and can show a check icon on each row for an edit mode. Binding uses only the check icon.
 * isEdit switches its visibility on every row, and a tap on it reports the row's position to the
 * listener given to setOnCheckDownLoadListener.
 */
package com.galtelor.onlinecourse.module_im.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.adapter.MyDownAdapter;
import com.galtelor.onlinecourse.module_im.bean.InformationDownloadBean;

import java.util.List;

public class InformationDownloadAdapter extends BaseQuickAdapter<InformationDownloadBean, BaseViewHolder> {
    private boolean isShowCB;
    private Context context;
    /**
     * Typed by MyDownAdapter's callback interface, so callers pass that type to the setter.
     */
    private MyDownAdapter.OnCheckDownLoadListener listener;

    public InformationDownloadAdapter(Context context, @Nullable List<InformationDownloadBean> data) {
        super(R.layout.layout_item_information_download, data);
        this.context = context;
    }

    /**
     * Redraws every row so all check icons show or hide together.
     */
    public void isEdit(boolean yes) {
        isShowCB = yes;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, InformationDownloadBean item) {
        ImageView id_iv_check = helper.getView(R.id.id_iv_check);
        ImageView id_iv_file_type = helper.getView(R.id.id_iv_file_type);
        TextView id_tv_file_name = helper.getView(R.id.id_tv_file_name);
        TextView id_tv_author = helper.getView(R.id.id_tv_author);
        TextView id_tv_time = helper.getView(R.id.id_tv_time);
        TextView id_tv_file_size = helper.getView(R.id.id_tv_file_size);

        if (isShowCB) {
            id_iv_check.setVisibility(View.VISIBLE);
        } else {
            id_iv_check.setVisibility(View.GONE);
        }

        // The icon is set to the checked drawable on every bind, whatever the item holds.
        id_iv_check.setImageResource(R.drawable.checkbox_checked);
        id_iv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read when the tap happens, not when the row was bound. It is
                    // a layout position, which counts any header rows ahead of the data.
                    listener.onCheckDownLoadListener(helper.getLayoutPosition());
                }
            }
        });

    }

    public void setOnCheckDownLoadListener(MyDownAdapter.OnCheckDownLoadListener listener) {
        this.listener = listener;
    }

    public interface OnCheckDownLoadListener {
        void onCheckDownLoadListener(int index);
    }
}
