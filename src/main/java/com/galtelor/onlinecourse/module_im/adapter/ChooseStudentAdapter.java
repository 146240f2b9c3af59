/*
 * Shows classmates as rows with a round avatar, a name and a check icon, and reports taps on the
 * check icon by row index through an optional listener. The adapter works on the list it was
 * constructed with: setData refills that list in place and redraws everything, and addData appends
 * and reports only the inserted range. The check icon only mirrors each entity's isCheck flag. The
 * icon changes only when the flag changes and the row is bound again.
 */
package com.galtelor.onlinecourse.module_im.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_im.bean.ClassmatesEntity;

import java.util.ArrayList;
import java.util.List;

//选择成员
public class ChooseStudentAdapter extends RecyclerView.Adapter<ChooseStudentAdapter.MyHolder> {

    private Context context;
    private List<ClassmatesEntity> dataList;

    private OnCheckItemListener listener;


    /**
     * The list is kept by reference, not copied, so a later setData with a non-null list empties
     * and refills the caller's own list.
     */
    public ChooseStudentAdapter(Context context, List<ClassmatesEntity> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_choose_student, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder myHolder, int i) {
        ClassmatesEntity entity = dataList.get(i);
        // A null entry leaves the recycled row showing whatever it was last bound to.
        if (entity != null) {
            // Glide crops the avatar to a circle and shows the no-user icon both while loading and
            // when the load fails.
            Glide.with(context)//
                    .asBitmap()//
                    .load(entity.getImageUrl())//
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))//
                    .error(R.drawable.icon_no_user)//
                    .placeholder(R.drawable.icon_no_user)//
                    .into(myHolder.id_iv_avatar);


            myHolder.id_tv_name.setText(entity.getMemberName());

            if (entity.isCheck()){
                myHolder.id_iv_check.setImageResource(R.drawable.checkbox_checked);
            } else {
                myHolder.id_iv_check.setImageResource(R.drawable.checkbox_unchecked);
            }
            // The lambda captures the position this row was bound at, so a tap reports that index
            // until the row is bound again.
            myHolder.id_iv_check.setOnClickListener(v -> {
                if (listener!=null) {
                    listener.onItemCheckedListener(i);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * A non-null list empties the held list and copies the new entries into it. A null list swaps
     * in a new empty list, giving zero rows. Either way every row is redrawn.
     */
    public void setData(List<ClassmatesEntity> list) {
        if (list != null) {
            dataList.clear();
        } else {
            dataList = new ArrayList<>();
        }
        if (list != null) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Appended rows are reported as inserted. Example: with 5 rows, adding 3 notifies the range
     * from 5 with count 3.
     */
    public void addData(List<ClassmatesEntity> list) {
        if (list != null) {
            dataList.addAll(list);
            notifyItemRangeInserted(dataList.size() - list.size(), list.size());
        } else {
            // A null argument drops all current rows rather than appending nothing.
            dataList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }


    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_iv_check)
        ImageView id_iv_check;
        @BindView(R.id.id_iv_avatar)
        ImageView id_iv_avatar;
        @BindView(R.id.id_tv_name)
        TextView id_tv_name;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setListener(OnCheckItemListener listener) {
        this.listener = listener;
    }

    public OnCheckItemListener getListener() {
        return listener;
    }

    public interface OnCheckItemListener {
        void onItemCheckedListener(int index);
    }
}
