/*
 * Shows a list of PersonMoreEntity items as one text row each, and reports a tapped row's entity
 * to an optional callback. onCreateViewHolder inflates the row layout, and ViewHolder fills its
 * two view fields through ButterKnife. onBindViewHolder writes the entity's name into the text and
 * puts a click listener on the row root.
 */
package com.galtelor.onlinecourse.module_me.personcenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_me.personcenter.model.PersonMoreEntity;

import java.util.List;

public class StringListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context;
    private List<PersonMoreEntity> dataList;
    private OnItemClickCallback clickCallback;

    public StringListAdapter(Context context, List<PersonMoreEntity> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_string, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The listener captures this entity, so a click reports the item the row showed when it
        // was bound; a later rebind replaces the listener.
        PersonMoreEntity entity = dataList.get(position);
        ((ViewHolder) holder).tv_content.setText(entity.getName());
        ((ViewHolder) holder).cl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is read at click time, so setClickCallback works whether it is
                // called before or after binding; with no callback set, clicks do nothing.
                if (clickCallback != null) {
                    clickCallback.onItemClick(entity);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound and dataList.get is never reached.
        return dataList == null ? 0 : dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.cl_root)
        ConstraintLayout cl_root;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setClickCallback(OnItemClickCallback callback) {
        this.clickCallback = callback;
    }

    public interface OnItemClickCallback {
        void onItemClick(PersonMoreEntity entity);
    }
}
