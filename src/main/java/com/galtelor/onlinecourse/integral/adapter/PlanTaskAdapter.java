/*
 * Drives an editable list of PlanTaskBean rows used to enter plan names and reminder times. Each
 * row shows an EditText whose edits are written straight back into its bean, plus a reminder
 * display styled by whether a time is set. A delete button appears unless the adapter was built in
 * update mode. Taps on the reminder area pass the ll_time view and the bean to the listener, and
 * delete taps pass the bound position. The caller owns any change to the list and any refresh
 * after those callbacks.
 */
package com.galtelor.onlinecourse.integral.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.integral.bean.PlanTaskBean;

import java.util.ArrayList;
import java.util.List;

public class PlanTaskAdapter extends RecyclerView.Adapter<PlanTaskAdapter.MyHolder> {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<PlanTaskBean> beanList = new ArrayList<>();

    public PlanTaskAdapter(Context context) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * When true, the delete button is hidden in every row. Only the two-argument constructor sets
     * it.
     */
    private boolean isUpdate = false;

    public PlanTaskAdapter(Context context, boolean isUpdate) {
        this.mContext = context;
        this.isUpdate = isUpdate;
        mLayoutInflater = LayoutInflater.from(context);
    }


    /**
     * A null argument is ignored here: the current rows stay and no refresh is sent, unlike
     * addData.
     */
    public void setData(List<PlanTaskBean> beanList) {
        if (beanList != null) {
            this.beanList.clear();
            this.beanList.addAll(beanList);
            notifyDataSetChanged();
        }


    }

    public void addData(List<PlanTaskBean> beanList) {
        if (beanList != null) {
            this.beanList.addAll(beanList);
            // The insert starts at the old size. For example, with 2 rows and 4 added, the size
            // becomes 6 and the insert starts at 6 - 4 = 2 with a count of 4.
            notifyItemRangeInserted(this.beanList.size() - beanList.size(), beanList.size());
        } else {
            // A null argument replaces the list with an empty one and refreshes everything.
            this.beanList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_create_plan, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        holder.init(position);
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }


    /**
     * Holds the row's views. The bean field is reassigned on each bind so that callbacks act on
     * whichever bean the holder shows now.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        PlanTaskBean bean;
        EditText editText;
        ImageView img_set, img_clock;
        TextView time;
        LinearLayout delete, ll_set;
        LinearLayout ll_time;

        public MyHolder(View itemView) {
            super(itemView);
            img_set = itemView.findViewById(R.id.img_set);
            ll_set = itemView.findViewById(R.id.ll_set);
            time = itemView.findViewById(R.id.time);
            editText = itemView.findViewById(R.id.editText);
            delete = itemView.findViewById(R.id.delete);
            img_clock = itemView.findViewById(R.id.img_clock);
            ll_time = itemView.findViewById(R.id.ll_time);
        }

        public void init(final int position) {
            bean = beanList.get(position);
            delete.setVisibility(isUpdate ? View.GONE : View.VISIBLE);

            // A null or empty name is set to "" explicitly, so a reused row does not keep the
            // previous bean's text.
            if (bean.getPlanName() != null && bean.getPlanName().length() > 0) {
                editText.setText(bean.getPlanName());
            } else {
                editText.setText("");
            }
            // afterTextChanged writes into the holder's bean field, not a local copy, so the typed
            // name lands in the bean bound most recently.
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    bean.setPlanName(s.toString());
                }
            });
            // A non-empty plan time counts as a set reminder: blue clock, blue time text, and the
            // close icon on the set button.
            if (bean.getPlanTime() != null && bean.getPlanTime().length() > 0) {
                //设置了提醒
                time.setText(bean.getPlanTime());
                img_clock.setBackgroundResource(R.drawable.pic_blue_clock);
                time.setTextColor(Color.parseColor("#FF2D8FF0"));
                img_set.setBackgroundResource(R.drawable.icon_time_set_close);

            } else {
                //未设置
                img_set.setBackgroundResource(R.drawable.icon_plan_time_set);
                img_clock.setBackgroundResource(R.drawable.icon_gray_clock);
                time.setTextColor(Color.parseColor("#FF666666"));
                time.setText("无提醒");

            }
            // Passes the position captured at this bind. The listener decides what to remove and
            // how to refresh.
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickListener.delete(position);
                }
            });
            // The time text and the set area send the same callback, with ll_time as the view.
            time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickListener.setClick(ll_time, bean);
                }
            });
            ll_set.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickListener.setClick(ll_time, bean);
                }
            });
        }

    }

    /**
     * Package-private and unset at first. It has to be assigned before any row is tapped, because
     * the handlers call it directly.
     */
    OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * delete gets a bound position, and setClick gets the ll_time view and the row's bean.
     */
    public interface OnClickListener {
        void delete(int i);

        void setClick(View view, PlanTaskBean bean);
    }
}
