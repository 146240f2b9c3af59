/*
 * Shows a list of exam papers in one of two row layouts, picked for the whole list by showType1 or
 * showType2 rather than item by item. setData replaces and addData appends to the adapter's own
 * list. Each bind passes one ExamPaperBean to the holder's init, which loads the cover with Glide,
 * fills the name and subtitle, and shows the buy button from the bean's free flag. Both layouts
 * work out an answered count from a local database count plus the bean's server counts; the second
 * layout also shows progress, last accuracy, user count and a forward arrow. Row taps and
 * buy-button taps go to the IExamClickListener, which must be set before the user taps because the
 * holders call it without a null check.
 */
package com.galtelor.onlinecourse.question.version_1.activity.adapter;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.db.DataBaseService;
import com.galtelor.onlinecourse.question.model.bean.ExamPaperBean;
import com.galtelor.onlinecourse.vip.VipCenterActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 选项卡对应的试卷列表适配器
 */
public class LabListAdapter extends RecyclerView.Adapter<LabListAdapter.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType; because the mode is global, every row has the
     * same type at any one time.
     */
    private static int TYPE1 = 1;           //练习试卷列表展示类型
    private static int TYPE2 = 2;           //模拟试卷列表展示类型

    /**
     * The adapter owns this list: setData and addData copy elements into it, so later changes to
     * the caller's list do not reach the adapter.
     */
    private List<ExamPaperBean> dataList = new ArrayList<>();

    private IExamClickListener listener;

    private Context mContext;
    /**
     * Set by showType1 (true) and showType2 (false); true selects TYPE1 and the practice layout.
     */
    private boolean type1 = true;
    /**
     * Read only by Type2ViewHolder.init, so it has no effect on the practice layout.
     */
    private boolean needShowNext = true;

    public LabListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * A null list is ignored and the old rows stay, while an empty list clears all rows.
     */
    public void setData(List<ExamPaperBean> data) {
        if (data != null) {
            dataList.clear();
            dataList.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * 是否展示箭头按钮
     */
    public void setNeedShowNext(boolean needShowNext) {
        // No notify happens here, so rows already on screen keep their arrow state until they are
        // bound again.
        this.needShowNext = needShowNext;
    }

    /**
     * Appends to the current rows; passing null drops every row by swapping in a fresh empty list,
     * which is unlike setData, where null is ignored.
     */
    public void addData(List<ExamPaperBean> data) {
        if (data != null) {
            dataList.addAll(data);
            notifyDataSetChanged();
        } else {
            dataList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    public void setListener(IExamClickListener listener) {
        this.listener = listener;
    }

    /**
     * Rebinding everything makes getItemViewType report the new type, so RecyclerView inflates
     * holders for the other layout.
     */
    public void showType1() {
        type1 = true;
        notifyDataSetChanged();
    }

    public void showType2() {
        type1 = false;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The mode alone decides the type; position is not consulted.
        if (type1) {
            return TYPE1;
        } else {
            return TYPE2;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than TYPE1 falls through to the second layout.
        if (viewType == TYPE1) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.lablist_item_layout, parent, false);
            return new Type1ViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.lablist_item_type2_layout, parent, false);
            return new Type2ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.init(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Base holder shared by both layouts, so each layout must contain the ids looked up here;
     * buy_button is used right away to attach a listener.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        protected ExamPaperBean bean;             //试卷数据
        protected TextView labName;               //试卷名称
        protected TextView description;           //试卷描述
        protected TextView labSize;               //试卷答题数量
        protected TextView buy_button;
        private ImageView paper_img;
        protected LinearLayout line;

        private ViewHolder(View itemView) {
            super(itemView);
            paper_img = itemView.findViewById(R.id.paper_img);
            labName = itemView.findViewById(R.id.lab_name_tv);
            description = itemView.findViewById(R.id.description_tv);
            labSize = itemView.findViewById(R.id.lab_size_tv);
            buy_button = itemView.findViewById(R.id.buy_button);

            // Listeners are attached once per holder and read the bean field when tapped, so after
            // recycling a tap reports the bean bound last.
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(bean);
                }
            });
            buy_button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onBuyAction(bean);
                }
            });
        }

        public void init(ExamPaperBean bean) {
            this.bean = bean;
            // The placeholder drawable shows until the image arrives.
            Glide.with(mContext)
                    .asBitmap()
                    .load(bean.getImageUrl())
                    .placeholder(R.drawable.lablist_item_bg)
                    .into(paper_img);

            labName.setText(bean.getExamPaperName());
            description.setText(bean.getExamPaperNameSub());
            // The button shows only when the flag is the text "0"; TextUtils.equals returns false
            // for null, so a missing flag hides it.
            if (TextUtils.equals("0", bean.getIsFree())) {
                buy_button.setVisibility(View.VISIBLE);
            } else {
                buy_button.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 练习试卷列表展示类型ViewHolder
     */
    class Type1ViewHolder extends ViewHolder {
        private Type1ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void init(ExamPaperBean bean) {
            super.init(bean);
            //本地答题数结合接口返回的答题人数计算已答题数

            int daCountByID = 0;
            try {
                // If the database lookup throws, the error is logged and the local count stays 0.
                daCountByID = DataBaseService.getInstance().getMyAnswerCountByID(bean.getExamPaperId());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Example: a local count of 3, answerCountPerson 4, answerCount 10 and allCount 20
            // gives 3+4=7, shown as "7/20题"; if answerCountPerson equals answerCount, say both 5,
            // the count becomes allCount, giving "20/20题"; if answerCountPerson is 0, the local
            // count 3 is shown unchanged.
            if (bean.getAnswerCountPerson() != 0) {
                if (bean.getAnswerCountPerson() == bean.getAnswerCount()) {
                    daCountByID = bean.getAllCount();
                } else if (bean.getAnswerCountPerson() > 0 || bean.getAnswerCountPerson() < bean.getAllCount()) {
                    daCountByID += bean.getAnswerCountPerson();
                }
            }
            labSize.setText(daCountByID + "/" + bean.getAllCount() + "题");
        }
    }

    /**
     * 模拟试卷列表展示类型ViewHolder
     */
    class Type2ViewHolder extends ViewHolder {
        protected TextView user_size_tv;                   //使用人数
        protected TextView last_rate_tv;                   //上次正确率
        protected LinearLayout next_button;                //跳转箭头按钮
        protected ImageView iv_download_pdf; //pdf下载
        protected TextView tv_look_download_list;//查看下载列表
        private Type2ViewHolder(View itemView) {
            super(itemView);
            user_size_tv = itemView.findViewById(R.id.user_size_tv);
            last_rate_tv = itemView.findViewById(R.id.last_rate_tv);
            next_button = itemView.findViewById(R.id.next_button);
            iv_download_pdf = itemView.findViewById(R.id.iv_download_pdf);
            tv_look_download_list = itemView.findViewById(R.id.tv_look_download_list);
        }

        @Override
        public void init(ExamPaperBean bean) {
            super.init(bean);

            // Same answered-count calculation as the practice holder, so a change to the rule must
            // be made in both.
            int daCountByID = 0;
            try {
                daCountByID = DataBaseService.getInstance().getMyAnswerCountByID(bean.getExamPaperId());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (bean.getAnswerCountPerson() != 0) {
                if (bean.getAnswerCountPerson() == bean.getAnswerCount()) {
                    daCountByID = bean.getAllCount();
                } else if (bean.getAnswerCountPerson() > 0 || bean.getAnswerCountPerson() < bean.getAllCount()) {
                    daCountByID += bean.getAnswerCountPerson();
                }
            }
            // Example: 7 answered out of 20 shows "进度7/20".
            labSize.setText("进度" + daCountByID + "/" + bean.getAllCount());
            // The arrow shows only while the paper is partly done, for example 7/20; 0/20 and
            // 20/20 hide it. INVISIBLE rather than GONE keeps the row layout stable.
            if (needShowNext) {
                if (daCountByID > 0 && daCountByID < bean.getAllCount()) {
                    next_button.setVisibility(View.VISIBLE);
                } else {
                    next_button.setVisibility(View.INVISIBLE);
                }
            } else {
                next_button.setVisibility(View.INVISIBLE);
            }
            last_rate_tv.setText("上次正确 " + bean.getLastRightRate());
            // answerCount is shown as the number of people who have taken the paper, for example
            // "10人已做".
            user_size_tv.setText(bean.getAnswerCount() + "人已做");
        }
    }

    /**
     * onClick receives row taps and onBuyAction receives buy-button taps, each with the bean bound
     * to that row.
     */
    public interface IExamClickListener {
        void onClick(ExamPaperBean bean);

        void onBuyAction(ExamPaperBean bean);
    }

    private void openVip(String vipId) {
        final Dialog dialog = new Dialog(mContext, R.style.theme_dialog);
        dialog.setContentView(R.layout.dialog_open_vip);
        dialog.setCancelable(true);                         //使用返回键关闭dialog
        dialog.setCanceledOnTouchOutside(true);              //触摸外部关闭dialog
        TextView delete_tv = dialog.findViewById(R.id.tv_delete);
        TextView cancel_tv = dialog.findViewById(R.id.tv_cancel);

        delete_tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转 VIP 页面
                VipCenterActivity.start(mContext,vipId);
                dialog.dismiss();
            }
        });

        cancel_tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

}
