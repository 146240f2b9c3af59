/*
 * Shows DayEntity cells for one week row or one month grid, highlights today and one selected
 * cell, and passes taps to an OnDayClickListener. The day list is used as passed in.
 * selectedPosition is the only state that changes: setSelectedPosition and taps both move it and
 * redraw the old and new cells. The week flag only picks which cell layout is inflated.
 */
package com.galtelor.onlinecourse.module_me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_me.my.DayEntity;
import com.galtelor.onlinecourse.util.LogUtil;

import java.util.List;

public class CalendarDaysAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<DayEntity> days;
    /**
     * -1 means no cell is selected. CalendarAdapter may set it before attaching this adapter.
     */
    private int selectedPosition = -1;
    private OnDayClickListener listener;
    private boolean isWeekMode;

    public CalendarDaysAdapter(Context context, boolean isWeekMode, List<DayEntity> days) {
        this.context = context;
        this.days = days;
        this.isWeekMode = isWeekMode;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public boolean isWeekMode() {
        return isWeekMode;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layoutId = isWeekMode ? R.layout.layout_item_week_day : R.layout.layout_item_calendar_day;
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new CalendarDaysAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DayEntity day = days.get(position);
        CalendarDaysAdapter.ViewHolder viewHolder = (CalendarDaysAdapter.ViewHolder) holder;

        // Today shows the "今" label instead of its day number.
        String dayText = day.isToday() ? "今"
            : String.valueOf(day.getDayOfMonth());
        viewHolder.tv_day.setText(dayText);
        // Today keeps the highlight even when another cell is selected, so two cells can look
        // selected at once.
        if (day.isToday() || position == selectedPosition) {
            viewHolder.rl_day.setBackground(ContextCompat.getDrawable(context,
                R.drawable.bg_today_sign));
        } else {
            viewHolder.rl_day.setBackground(ContextCompat.getDrawable(context,
                R.drawable.shape_calendar_day_unselected));
        }
        int textColor;
        // Out-of-month days get color_999999 even when they are today or selected, because this
        // check comes first.
        if (!day.isCurrentMonth()) {
            textColor = ContextCompat.getColor(context, R.color.color_999999);
        } else if (day.isToday() || position == selectedPosition) {
            textColor = ContextCompat.getColor(context, R.color.white);
        } else {
            textColor = ContextCompat.getColor(context, R.color.color_333333);
        }
        viewHolder.tv_day.setTextColor(textColor);

        viewHolder.iv_marker.setVisibility(day.isHasEvent() ? View.VISIBLE : View.GONE);

        // A new handler is set on every bind. getAdapterPosition gives the holder's position at
        // tap time rather than the position captured when it was bound.
        viewHolder.itemView.setOnClickListener(view -> {
            int previousSelectedPosition = selectedPosition;
            selectedPosition = viewHolder.getAdapterPosition();
            // Redrawing both cells moves the highlight; tapping the already selected cell just
            // refreshes that one cell twice.
            notifyItemChanged(previousSelectedPosition);
            notifyItemChanged(selectedPosition);
            if (listener != null) {
                listener.onDayClick(day);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no cells.
        return days != null ? days.size() : 0;
    }


    /**
     * Does the same redraw as a tap, but never calls the listener.
     */
    public void setSelectedPosition(int selectedPosition) {
        LogUtil.e("Calendar===setSelectedPosition=" + selectedPosition);
        int tempPosition = this.selectedPosition;
        this.selectedPosition = selectedPosition;
        notifyItemChanged(tempPosition);
        notifyItemChanged(selectedPosition);
    }

    public void setListener(OnDayClickListener listener) {
        this.listener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_marker)
        ImageView iv_marker;
        @BindView(R.id.rl_day)
        RelativeLayout rl_day;
        @BindView(R.id.tv_day)
        TextView tv_day;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnDayClickListener {
        void onDayClick(DayEntity day);
    }
}
