/*
 * Edits a daily plan held as a list of DailyPlanSelectBean rows. Each row shows a catalog name and
 * either a picker prompt or a chosen question count with a delete control. Counts come from six
 * fixed options shown through PickerTool. A pick writes the bare number back into the bean itself,
 * so getDataList and getFinalDataList see it without a rebind. setData, addData and the row delete
 * action all change dataList, then tell the optional showListener whether any rows remain; a
 * delete also reports the removed bean.
 */
package com.galtelor.onlinecourse.question.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.question.model.bean.DailyPlanSelectBean;
import com.galtelor.onlinecourse.question.presenter.ICategoryClickListener;
import com.galtelor.onlinecourse.util.PickerTool;

import java.util.ArrayList;
import java.util.List;

public class DailyPlanSetAdapter extends RecyclerView.Adapter<DailyPlanSetAdapter.ViewHolder> {
    private Context mContext;
    private List<DailyPlanSelectBean> dataList = new ArrayList<>();
    private ICategoryClickListener listener;

    public ICategoryClickListener getListener() {
        return listener;
    }

    public void setListener(ICategoryClickListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the live list, not a copy; a caller that changes it has to call a notify method
     * itself before the rows reflect the change.
     */
    public List<DailyPlanSelectBean> getDataList() {
        return dataList;
    }

    /**
     * Builds a new list on each call, pairing catelogLast with the count with "题" removed, so
     * "10题" becomes "10" and a bare "10" stays "10".
     */
    public List<showBean> getFinalDataList() {
        List<showBean> list = new ArrayList<showBean>();

        for (DailyPlanSelectBean dailyPlanSelectBean : dataList) {
            list.add(new showBean(dailyPlanSelectBean.getCatelogLast(), dailyPlanSelectBean.getSubjectCount().replace("题", "")));
        }
        return list;
    }

    /**
     * The six options run from 5 to 30 in steps of 5, each with the "题" suffix, which is how the
     * picker displays them.
     */
    public DailyPlanSetAdapter(Context mContext) {
        this.mContext = mContext;

        datasBeanList.add("5题");
        datasBeanList.add("10题");
        datasBeanList.add("15题");
        datasBeanList.add("20题");
        datasBeanList.add("25题");
        datasBeanList.add("30题");
    }

    /**
     * A null list is ignored entirely, including the showListener call. Otherwise the state passed
     * is true only when the new list has at least one entry.
     */
    public void setData(List<DailyPlanSelectBean> list) {
        if (list != null) {
            dataList.clear();
            dataList.addAll(list);

            if (showListener != null) {
                if (list != null && list.size() > 0) {
                    showListener.setState(true);
                } else {
                    showListener.setState(false);
                }
            }
            notifyDataSetChanged();
        }
    }

    public class showBean {
        String catelogLast;
        String subjectCount;

        public showBean(String catelogLast, String subjectCount) {
            this.catelogLast = catelogLast;
            this.subjectCount = subjectCount;
        }

        public String getCatelogLast() {
            return catelogLast;
        }

        public void setCatelogLast(String catelogLast) {
            this.catelogLast = catelogLast;
        }

        public String getSubjectCount() {
            return subjectCount;
        }

        public void setSubjectCount(String subjectCount) {
            this.subjectCount = subjectCount;
        }
    }

    /**
     * Appends without checking for duplicates, so adding the same bean twice gives two rows. After
     * an add, the state reported to a set showListener is always true.
     */
    public void addData(DailyPlanSelectBean bean) {
        dataList.add(bean);

        if (showListener != null) {
            if (dataList != null && dataList.size() > 0) {
                showListener.setState(true);
            } else {
                showListener.setState(false);
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Called only from a row's delete control. List.remove drops the first element equal to bean.
     * showListener.delete is called before setState, and setState then tells whether any rows
     * remain.
     */
    private void removeData(DailyPlanSelectBean bean) {
        dataList.remove(bean);

        if (showListener != null) {
            showListener.delete(bean);
            if (dataList != null && dataList.size() > 0) {
                showListener.setState(true);
            } else {
                showListener.setState(false);
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Callback for the screen that hosts the list: setState gets whether at least one row exists,
     * and delete gets the bean removed through a row's delete control.
     */
    public interface showListener {
        void setState(boolean state);

        void delete(DailyPlanSelectBean dailyPlanSelectBean);
    }

    private showListener showListener;

    public void setShowListener(showListener showListener) {
        this.showListener = showListener;
    }

    @Override
    public DailyPlanSetAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.daily_plan_item_layout, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.init(dataList.get(position));
    }

    /**
     * Picker options shared by every row. Field initializers run before the constructor body, so
     * this list already exists when the constructor adds the options, even though it is declared
     * further down.
     */
    List<String> datasBeanList = new ArrayList<>();

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView subject_name_tv;
        private TextView num_pick_tv;
        private TextView num_tv;
        private TextView delete_tv;
        private DailyPlanSelectBean bean;
        private LinearLayout line;

        public ViewHolder(View itemView) {
            super(itemView);

            subject_name_tv = itemView.findViewById(R.id.subject_name_tv);
            num_pick_tv = itemView.findViewById(R.id.num_pick_tv);
            num_tv = itemView.findViewById(R.id.num_tv);
            delete_tv = itemView.findViewById(R.id.delete_tv);
        }

        /**
         * Chooses the visible controls from the bean's count. A null or empty count shows only the
         * picker prompt; any other value hides the prompt and shows the count text and the delete
         * control. Listeners are attached again on each bind so they capture this bean.
         */
        public void init(DailyPlanSelectBean bean) {
            this.bean = bean;

            subject_name_tv.setText(bean.getCatelogName());

            if (bean.getSubjectCount() == null || bean.getSubjectCount().equals("")) {
                num_pick_tv.setVisibility(View.VISIBLE);
                num_tv.setVisibility(View.GONE);
                delete_tv.setVisibility(View.GONE);
            } else {
                num_pick_tv.setVisibility(View.GONE);
                num_tv.setVisibility(View.VISIBLE);
                // The bean holds the bare number, so "10" is shown as "10题".
                num_tv.setText(bean.getSubjectCount() + "题");
                delete_tv.setVisibility(View.VISIBLE);
            }

            num_pick_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The chosen string arrives with the suffix, for example "15题". It is shown as
                    // is and stored in the bean as "15", which switches the row to the chosen
                    // state without notifying the adapter.
                    PickerTool.showStringsPickerView(mContext, datasBeanList, new PickerTool.onPlaceSelectListener() {
                        @Override
                        public void onProvinceSelect(String string) {
                            num_pick_tv.setVisibility(View.GONE);
                            num_tv.setVisibility(View.VISIBLE);
                            delete_tv.setVisibility(View.VISIBLE);
                            num_tv.setText(string);
                            bean.setSubjectCount(string.replace("题", ""));
                        }
                    });
                }
            });

            num_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Handles a pick the same way as the prompt does, so a count already chosen
                    // can be changed.
                    PickerTool.showStringsPickerView(mContext, datasBeanList, new PickerTool.onPlaceSelectListener() {
                        @Override
                        public void onProvinceSelect(String string) {
                            num_pick_tv.setVisibility(View.GONE);
                            num_tv.setVisibility(View.VISIBLE);
                            delete_tv.setVisibility(View.VISIBLE);
                            num_tv.setText(string);
                            bean.setSubjectCount(string.replace("题", ""));
                        }
                    });
                }
            });

            delete_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removal goes through removeData so the showListener is told and the whole
                    // list redraws.
                    removeData(bean);
                }
            });
        }
    }
}
