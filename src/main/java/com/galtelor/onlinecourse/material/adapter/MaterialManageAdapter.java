/*
 * Lists downloaded material files for management, using the same row layout as the download list.
 * The isClick flag passed to setData picks the mode for all rows: true shows checkboxes for
 * choosing items, false shows the watch button instead. Row taps pass the bound bean to the
 * DeleteCheckListener; the adapter never changes the bean's checked flag, so a checkbox reflects a
 * change only when its row is bound again.
 */
package com.galtelor.onlinecourse.material.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.material.bean.MaterialCatalogBean;

import java.util.ArrayList;
import java.util.List;

public class MaterialManageAdapter extends RecyclerView.Adapter<MaterialManageAdapter.MyHolder> {


    private List<MaterialCatalogBean> dataList = new ArrayList<>();
    private Context mContext;
    private int checkNum = 0;
    private TextView delete_tv;
    private DeleteCheckListener deleteCheckListener;
    /**
     * Selection mode for every row, changed only through setData together with the rows.
     */
    private boolean isClick;

    public MaterialManageAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Mode and rows are set in one call, so switching mode means passing the list again.
     */
    public void setData(List<MaterialCatalogBean> list, boolean isClick) {
        this.isClick = isClick;
        if (dataList != null) {
            dataList.clear();
            dataList.addAll(list);
            notifyDataSetChanged();
        } else {
            dataList = new ArrayList<>();
            dataList.addAll(list);
            notifyDataSetChanged();
        }
    }


    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_download_material, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        holder.init(position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }



    class MyHolder extends RecyclerView.ViewHolder{
        private TextView materialName;
        private TextView materialSize;
        private TextView buttonWatch;
        private CheckBox checkBox;
        private MaterialCatalogBean bean;

        public MyHolder(View view) {
            super(view);
            materialName = view.findViewById(R.id.pdf_name);
            materialSize = view.findViewById(R.id.pdf_size);
            buttonWatch = view.findViewById(R.id.pdf_show);
            checkBox = view.findViewById(R.id.download_checkbox);
            // Reads the bean field at tap time, so a recycled row reports the bean it currently
            // shows.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteCheckListener.deleteCheckListener(bean);
                }
            });
        }
        public void init(int position){
            bean = dataList.get(position);
            if (isClick) {
                buttonWatch.setVisibility(View.GONE);
                checkBox.setVisibility(View.VISIBLE);
                // Set on every bind so a recycled checkbox does not keep the previous row's state.
                if (bean.isChecked()) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
            } else {
                checkBox.setVisibility(View.GONE);
                buttonWatch.setVisibility(View.VISIBLE);
            }
            try {
                // Shows only the text after the first underscore, so "12_notes.pdf" shows as
                // "notes.pdf"; with no underscore indexOf gives -1, so the whole name shows. If
                // this throws, the raw name is shown instead.
                materialName.setText(bean.getDocName().substring(bean.getDocName().indexOf("_") + 1));
            } catch (Exception e) {
                materialName.setText(bean.getDocName());
            }

            // The stored size string is shown as is, without the Kb/Mb conversion used in the
            // download list.
            materialSize.setText(bean.getDocSize());
        }
    }


    public void setDeleteCheckListener(DeleteCheckListener l) {
        this.deleteCheckListener = l;
    }

    /**
     * Receives the bean bound to a tapped row, in either mode.
     */
    public interface DeleteCheckListener {
        void deleteCheckListener(MaterialCatalogBean materialCatalogBean);
    }


}
