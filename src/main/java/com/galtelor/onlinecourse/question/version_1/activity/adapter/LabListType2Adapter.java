/*
 * Lists FirstLevelAdapter.Bean items using the same row layout as the mock-exam papers, but fills
 * only each item's name and shows the buy button for selected items. setData copies a non-null
 * list into the adapter's own list and refreshes every row.
 */
package com.galtelor.onlinecourse.question.version_1.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;

import java.util.ArrayList;
import java.util.List;

public class LabListType2Adapter extends RecyclerView.Adapter<LabListType2Adapter.ViewHolder> {

    /**
     * Owned copy of the caller's items; replaced in full by setData.
     */
    private List<FirstLevelAdapter.Bean> dataList = new ArrayList<>();
    private Context mContext;
    public LabListType2Adapter(Context context) {
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.lablist_item_type2_layout,parent,false);
        return new ViewHolder(view);
    }

    /**
     * A null list is ignored and the current rows stay; an empty list clears them.
     */
    public void setData(List<FirstLevelAdapter.Bean> data) {
        if(data != null){
            dataList.clear();
            dataList.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.init(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        private LinearLayout line;
        private TextView labName;
        private TextView description;
        private TextView labSize;
        private TextView buy_button;
        private FirstLevelAdapter.Bean bean;

        /**
         * Only the name, description and buy-button views are looked up; the other views in the
         * layout keep their layout defaults.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            labName = itemView.findViewById(R.id.lab_name_tv);
            description = itemView.findViewById(R.id.description_tv);
            buy_button = itemView.findViewById(R.id.buy_button);
        }

        public void init(FirstLevelAdapter.Bean b){
            bean = b;
            labName.setText(b.getName());

            // isSelect is read as a field directly, not through a getter. INVISIBLE keeps the
            // button's space, so a row's width does not shift when its selection changes.
            if(bean.isSelect){
                buy_button.setVisibility(View.VISIBLE);
            }else{
                buy_button.setVisibility(View.INVISIBLE);
            }

        }
    }
}
