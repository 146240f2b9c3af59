/*
 * Edits a daily practice plan: each row is a chosen category with a question count picked from
 * fixed values, plus a delete action. Rows come in through addData or setData. Picking a count
 * writes it straight into the row's bean, and deleting goes through removeData. After each add,
 * replace or delete, the optional showListener learns whether any rows remain, and on a delete
 * also which bean went away. getFinalDataList then turns the rows into catelogLast and count
 * pairs, or returns null while some row has no count.
 */
package com.galtelor.onlinecourse.question.version_1.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.common.ToastHelper;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.question.model.bean.DailyPlanSelectBean;
import com.galtelor.onlinecourse.question.presenter.ICategoryClickListener;
import com.galtelor.onlinecourse.util.PickerTool;

import java.util.ArrayList;
import java.util.List;

public class DailyPlanSetAdapter extends RecyclerView.Adapter<DailyPlanSetAdapter.ViewHolder> {

    private List<DailyPlanSelectBean> dataList = new ArrayList<>();
    private Context mContext;
    private ICategoryClickListener listener;
    private showListener showListener;
    /**
     * Picker choices in display form, 5 to 30 in steps of 5, each with the "题" suffix. The suffix
     * is stripped before a choice is stored in a bean.
     */
    List<String> datasBeanList = new ArrayList<>();

    public DailyPlanSetAdapter(Context context) {
        this.mContext = context;
        datasBeanList.add("5题");
        datasBeanList.add("10题");
        datasBeanList.add("15题");
        datasBeanList.add("20题");
        datasBeanList.add("25题");
        datasBeanList.add("30题");
    }

    public ICategoryClickListener getListener() {
        return listener;
    }

    public void setListener(ICategoryClickListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the adapter's own list, not a copy, so the caller's edits change the rows without
     * any redraw notification.
     */
    public List<DailyPlanSelectBean> getDataList() {
        return dataList;
    }


    /**
     * Stops at the first row whose count is null, shows a toast and returns null, so callers must
     * check for null. An empty list gives an empty result. An empty count string is not caught
     * here and comes out as "".
     */
    public List<showBean> getFinalDataList() {
        List<showBean> showBeans = new ArrayList<>();
        for (DailyPlanSelectBean bean : dataList) {
            if (bean.getSubjectCount() == null) {
                ToastHelper.showToast(mContext, "请设置答题量");
                return null;
            }
            // The suffix is removed here too, so both "15" and "15题" give "15".
            showBeans.add(new showBean(bean.getCatelogLast(), bean.getSubjectCount().replace("题", "")));
        }
        return showBeans;
    }

    /**
     * Null is ignored entirely, including the state callback. An empty list clears the rows and
     * reports false.
     */
    public void setData(List<DailyPlanSelectBean> data) {
        if (data != null) {
            this.dataList.clear();
            this.dataList.addAll(data);
            if (showListener != null) {
                if (data != null && data.size() > 0) {
                    showListener.setState(true);
                } else {
                    showListener.setState(false);
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Appends with no duplicate check. The state is then always true, because the list holds at
     * least one row.
     */
    public void addData(DailyPlanSelectBean bean) {
        this.dataList.add(bean);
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
     * Removes the first entry equal to the bean. The listener hears of the deletion before it gets
     * the new state.
     */
    private void removeData(DailyPlanSelectBean data) {
        this.dataList.remove(data);
        if (showListener != null) {
            showListener.delete(data);
            if (dataList != null && dataList.size() > 0) {
                showListener.setState(true);
            } else {
                showListener.setState(false);
            }
        }
        notifyDataSetChanged();
    }

    public void setShowListener(DailyPlanSetAdapter.showListener showListener) {
        this.showListener = showListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.daily_plan_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.init(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView subject_name_tv, num_pick_tv, num_tv, delete_tv;
        private LinearLayout line;
        private DailyPlanSelectBean bean;

        public ViewHolder(View itemView) {
            super(itemView);
            subject_name_tv = itemView.findViewById(R.id.subject_name_tv);
            num_pick_tv = itemView.findViewById(R.id.num_pick_tv);
            num_tv = itemView.findViewById(R.id.num_tv);
            delete_tv = itemView.findViewById(R.id.delete_tv);

        }

        public void init(DailyPlanSelectBean bean) {
            this.bean = bean;
            subject_name_tv.setText(bean.getCatelogName());
            // A row with a null or empty count shows the picker prompt instead of a number. Delete
            // stays visible in both cases.
            if (bean.getSubjectCount() == null || bean.getSubjectCount().equals("")) {
                num_pick_tv.setVisibility(View.VISIBLE);
                num_tv.setVisibility(View.GONE);
                delete_tv.setVisibility(View.VISIBLE);
            } else {
                num_pick_tv.setVisibility(View.GONE);
                num_tv.setVisibility(View.VISIBLE);
                num_tv.setText(bean.getSubjectCount() + "题");
                delete_tv.setVisibility(View.VISIBLE);
            }
            // Listeners are set again on every bind, so each one captures the bean passed to this
            // init call and not one from an earlier position.
            num_pick_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PickerTool.showStringsPickerView(mContext, datasBeanList, new PickerTool.onPlaceSelectListener() {
                        @Override
                        public void onProvinceSelect(String str) {
                            num_pick_tv.setVisibility(View.GONE);
                            num_tv.setVisibility(View.VISIBLE);
                            delete_tv.setVisibility(View.VISIBLE);
                            num_tv.setText(str);
                            // The bean stores the bare number, so choosing "20题" stores "20",
                            // while num_tv shows the chosen text as it is. The change happens in
                            // place, with no adapter notification.
                            bean.setSubjectCount(str.replace("题", ""));
                        }
                    });
                }
            });
            // Tapping a count that is already set reopens the same picker, so the count can be
            // changed.
            num_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PickerTool.showStringsPickerView(mContext, datasBeanList, new PickerTool.onPlaceSelectListener() {
                        @Override
                        public void onProvinceSelect(String str) {
                            num_pick_tv.setVisibility(View.GONE);
                            num_tv.setVisibility(View.VISIBLE);
                            delete_tv.setVisibility(View.VISIBLE);
                            num_tv.setText(str);
                            bean.setSubjectCount(str.replace("题", ""));
                        }
                    });
                }
            });
            delete_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    removeData(bean);
                }
            });
        }
    }

    /**
     * setState gets true when at least one row remains and false when none do. delete gets each
     * bean removed through a row's delete button.
     */
    public interface showListener {
        void setState(boolean state);

        void delete(DailyPlanSelectBean bean);
    }

    /**
     * Pair returned by getFinalDataList: a category's catelogLast and a count string. It is an
     * inner class, so each instance holds a reference to the adapter that made it.
     */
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
}
