/*
 * Lists course materials with a file-type icon, name, author, time and size, and a check icon
 * shown only in edit mode. convert fills each row from its MaterialEntity, the check icon mirrors
 * the entity's isCheck flag, and a tap on it passes the row position to onItemDeleteListener. It
 * uses the same row layout as the information download list.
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
import com.galtelor.onlinecourse.module_im.bean.MaterialEntity;

import java.util.List;

public class MaterialListAdapter extends BaseQuickAdapter<MaterialEntity, BaseViewHolder> {
    private boolean isShowCB;
    private Context context;
    private OnCheckMaterialListener listener;

    public MaterialListAdapter(Context context, @Nullable List<MaterialEntity> data) {
        super(R.layout.layout_item_information_download, data);
        this.context = context;
    }

    public void isEdit(boolean yes) {
        isShowCB = yes;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, MaterialEntity item) {
        ImageView id_iv_check = helper.getView(R.id.id_iv_check);
        ImageView id_iv_file_type = helper.getView(R.id.id_iv_file_type);
        TextView id_tv_file_name = helper.getView(R.id.id_tv_file_name);
        TextView id_tv_author = helper.getView(R.id.id_tv_author);
        TextView id_tv_time = helper.getView(R.id.id_tv_time);
        TextView id_tv_file_size = helper.getView(R.id.id_tv_file_size);

        // When the lookup returns -1 for a type with no icon of its own, the row falls back to the
        // unknown-file drawable.
        if (getFileImgWithType(item.getFileType())!=-1){
            id_iv_file_type.setImageResource(getFileImgWithType(item.getFileType()));
        } else {
            id_iv_file_type.setImageResource(R.drawable.file_ic_detail_unknow);
        }

        id_tv_file_name.setText(item.getMaterialName());
        id_tv_author.setText(item.getMemberName());
        id_tv_time.setText(item.getCreateTime());
        id_tv_file_size.setText(item.getSize());

        if (isShowCB) {
            id_iv_check.setVisibility(View.VISIBLE);
        } else {
            id_iv_check.setVisibility(View.GONE);
        }

        // The image follows the entity's flag, so it changes only when isCheck changes and the row
        // is bound again.
        if (item.isCheck()){
            id_iv_check.setImageResource(R.drawable.checkbox_checked);
        } else {
            id_iv_check.setImageResource(R.drawable.checkbox_unchecked);
        }

        id_iv_check.setOnClickListener(v -> {
            if (listener != null) {
                // The layout position is read at tap time, so it follows the row even if rows
                // moved after binding.
                listener.onItemDeleteListener(helper.getLayoutPosition());
            }
        });

    }

    /**
     * Matches exact lower-case extensions without a dot. "pdf" gives the PDF icon, while "PDF" or
     * "doc" give -1. A null fileType throws NullPointerException, because switching on a null
     * String does.
     */
    private int getFileImgWithType(String fileType) {
        switch (fileType) {
            case "pdf":
                return R.mipmap.ic_file_pdf;
            case "docx":
                return R.mipmap.ic_file_word;
            case "xlsx":
                return R.mipmap.ic_file_xlsx;
            case "txt":
                return R.mipmap.ic_file_txt;
            case "ppt":
                return R.mipmap.ic_file_ppt;
            default:
                return -1;

        }
    }

    public void setOnCheckMaterialListener(OnCheckMaterialListener listener) {
        this.listener = listener;
    }

    public interface OnCheckMaterialListener {
        void onItemDeleteListener(int index);
    }
}
