/*
 * Lists material files for download, each with a checkbox, and marks the ones already downloaded.
 * setData copies a list into dataList and refreshes, and MyHolder.init shows each file's name plus
 * either a downloaded label or its size with a checkbox that mirrors the bean's checked flag. Row
 * taps pass the bound bean to the ItemCheckListener; the adapter never changes the checked flag
 * itself, so a row's checkbox changes only when it is bound again. setTextView totals the checked
 * items into the TextView handed to the constructor.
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

public class MaterialDownloadAdapter extends RecyclerView.Adapter<MaterialDownloadAdapter.MyHolder> {


    private List<MaterialCatalogBean> dataList = new ArrayList<>();
    private Context mContext;
    /**
     * Summary label owned by the caller; setTextView writes the checked count and total size into
     * it.
     */
    private TextView tv_checkPDF;
    /**
     * Number of checked items, recounted from zero on each setTextView run.
     */
    private int materialNum = 0;
    private ItemCheckListener itemCheckListener;


    public MaterialDownloadAdapter(Context context, TextView tv_checkPDF) {
        this.tv_checkPDF = tv_checkPDF;
        this.mContext = context;
    }

    /**
     * A null list is ignored and the current rows stay, whereas an empty list clears them.
     */
    public void setData(List<MaterialCatalogBean> list) {
        if (list == null) {
            return;
        }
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

    public void setItemCheckListener(ItemCheckListener listener) {
        this.itemCheckListener = listener;
    }

    public interface ItemCheckListener {
        void itemCheckListener(MaterialCatalogBean materialCatalogBean);
    }


    @Override
    public int getItemCount() {
        return dataList.size();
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

    class MyHolder extends RecyclerView.ViewHolder {
        private CheckBox download_checkbox;
        private TextView materialName;
        private TextView materialSize;
        private MaterialCatalogBean bean;

        public MyHolder(View view) {
            super(view);
            download_checkbox = view.findViewById(R.id.download_checkbox);
            download_checkbox.setVisibility(View.VISIBLE);
            materialName = view.findViewById(R.id.pdf_name);
            materialSize = view.findViewById(R.id.pdf_size);
            // Set once per holder; it reads the bean field at tap time, so after recycling it
            // reports the most recently bound bean.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemCheckListener.itemCheckListener(bean);
                }
            });
        }

        public void init(int position) {

            bean = dataList.get(position);

            materialName.setText(bean.getDocName());
            if (bean.isDownload()) {
                materialSize.setText("已下载");
                // INVISIBLE rather than GONE keeps the checkbox's space, so names stay aligned
                // with rows that still show one.
                download_checkbox.setVisibility(View.INVISIBLE);
            } else {
                download_checkbox.setVisibility(View.VISIBLE);
                try {
                    // The size string is divided by 1024 for Kb and again for Mb when above 1024:
                    // "3145728" gives 3072, so the text is "3Mb"; "512000" gives "500Kb". A null
                    // or non-numeric size throws and the size text is left empty.
                    double materialSe = Double.valueOf(bean.getDocSize()) / 1024;
                    if (materialSe > 1024) {
                        Double msize = materialSe / 1024;
                        materialSize.setText(String.format("%.0f", msize) + "Mb");
                    } else {
                        materialSize.setText(String.format("%.0f", materialSe) + "Kb");
                    }
                } catch (Exception e) {
                    materialSize.setText("");
                }
                // Set on every bind so a recycled checkbox does not carry over the previous row's
                // state.
                if (bean.isChecked()) {
                    download_checkbox.setChecked(true);
                } else {
                    download_checkbox.setChecked(false);
                }
            }
        }

    }

    /**
     * Counts checked items and sums their sizes in Kb; the integer division truncates each file
     * before summing, so two 1500-byte files add 1 + 1 = 2 Kb. Null or blank sizes are skipped and
     * unparseable ones ignored, but those items are still counted.
     */
    private void setTextView() {
        materialNum = 0;
        double allSize = 0;
        for (MaterialCatalogBean bean : dataList) {
            if (bean.isChecked()) {
                materialNum++;
                try {
                    if (bean.getDocSize() != null && !bean.getDocSize().equals("")) {
                        allSize += (Long.valueOf(bean.getDocSize()) / 1024);
                    }
                } catch (Exception e) {

                }
            }
        }

        // Totals above 1024 Kb are shown in Mb, so 2048 Kb becomes "2Mb".
        if (allSize > 1024) {
            allSize = allSize / 1024;
            tv_checkPDF.setText("已选择" + materialNum + "个资料,共" + String.format("%.0f", allSize) + "Mb");
        } else
            tv_checkPDF.setText("已选择" + materialNum + "个资料,共" + String.format("%.0f", allSize) + "Kb");
    }


}
