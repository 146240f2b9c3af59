/*
 * Shows MspecEntity rows in a RecyclerView, each as a left label, a right value and an optional
 * arrow. setData and clearAll replace the backing list and redraw everything, and onBindViewHolder
 * reads each entity to set the text, arrow visibility and value colour. Taps on the right text
 * reach the listener from setClickListener, but only for entities of type 1 or 2.
 */
package com.galtelor.onlinecourse.payment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.payment.model.MspecEntity;

import java.util.ArrayList;
import java.util.List;

public class PayInfoAreaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Starts empty, so getItemCount returns 0 before setData is called.
     */
    private List<MspecEntity> dataList = new ArrayList<>();


    public PayInfoAreaAdapter(Context context) {
        this.context = context;
    }

    public interface ItemClickListener {

        void onItemClick(int position, MspecEntity mspecEntity);
    }


    /**
     * Null until setClickListener is called; taps are dropped while it is null.
     */
    private PayInfoAreaAdapter.ItemClickListener clickListener;

    public void setClickListener(PayInfoAreaAdapter.ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pay_area, parent, false);
        return new PayInfoAreaAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Every row property is set on each bind, so the colour and arrow visibility of a recycled
        // holder's earlier row do not carry over.
        final MspecEntity mspecEntity = dataList.get(position);

        ((PayInfoAreaAdapter.ViewHolder) holder).text1.setText(mspecEntity.getLeftDesc());
        ((PayInfoAreaAdapter.ViewHolder) holder).text2.setText(mspecEntity.getRightDesc());

        ((PayInfoAreaAdapter.ViewHolder) holder).arrow_img.setVisibility(mspecEntity.isHasArrow() ? View.VISIBLE : View.GONE);

        // Both branches set a colour, so a recycled row is always repainted: highlight when
        // isTextLight is true, default dark otherwise.
        if (mspecEntity.isTextLight()) {
            ((PayInfoAreaAdapter.ViewHolder) holder).text2.setTextColor(Color.parseColor("#FF4452"));
        } else {
            ((PayInfoAreaAdapter.ViewHolder) holder).text2.setTextColor(Color.parseColor("#333333"));
        }

        ((ViewHolder) holder).text2.setOnClickListener(v -> {
            // For example, an entity of type 3 still shows normally, but a tap on its text does
            // nothing.
            if (mspecEntity.getType() == 1 || mspecEntity.getType() == 2) {
                if (clickListener != null) {
                    clickListener.onItemClick(position, mspecEntity);
                }
            }
        });

    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text1)
        TextView text1;
        @BindView(R.id.text2)
        TextView text2;
        @BindView(R.id.arrow_img)
        ImageView arrow_img;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * 设置数据源
     *
     * @param list 传递来的数据源
     */
    public void setData(List<MspecEntity> list) {
        // A non-null list's entries are copied into the adapter's own list, so later changes to
        // the caller's list do not show; a null list leaves it empty.
        if (list != null) {
            this.dataList.clear();
        } else {
            this.dataList = new ArrayList<MspecEntity>();
        }
        if (list != null) {
            this.dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * 获取数据源
     *
     * @return 返回集合
     */
    public List<MspecEntity> getDataList() {
        // Returns the adapter's own list; changing it without a notify call leaves the
        // RecyclerView out of sync.
        return dataList;
    }

    /**
     * 清空所有数据
     */
    public void clearAll() {
        // Either branch leaves an empty list and redraws.
        if (dataList != null) {
            dataList.clear();
            notifyDataSetChanged();
        } else {
            dataList = new ArrayList<MspecEntity>();
            notifyDataSetChanged();
        }
    }

}
