/*
 * Shows a list of MaterialMenuBean rows in a RecyclerView, each row inflated from
 * item_material_menu and filled by its holder's init. The caller fills the list through setData,
 * which copies the given items into the adapter's own list and redraws every row; getItemCount and
 * init both read that list by position. Two flags fixed at construction decide what a row shows.
 * When isBuy is true, rows show progress marks (finished or last studied); otherwise a row shows
 * either a study button or a lock, and haveBuy chooses the button text. A tap on a row goes to the
 * listener given to setClickListener, which init calls directly, so it has to be set before the
 * first tap.
 */
package com.galtelor.onlinecourse.material.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.material.bean.MaterialMenuBean;

import java.util.ArrayList;
import java.util.List;

public class MaterialMenuAdapter extends RecyclerView.Adapter<MaterialMenuAdapter.MyHolder> {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * The adapter's own copy of the rows: setData replaces its contents instead of keeping the
     * caller's list, so later changes to the caller's list show only after setData is called
     * again.
     */
    private List<MaterialMenuBean> beanList = new ArrayList<>();
    private ClickListener clickListener;
    /**
     * When true, rows show progress taken from getStatus, and init never touches the button or the
     * lock views.
     */
    private boolean isBuy = false;
    /**
     * Read only when isBuy is false: true gives the button the study label and false gives it the
     * trial-study label.
     */
    private boolean haveBuy = false;//是否购买

    /**
     * Both flags stay false here, so every row takes the button-or-lock path, and an open row gets
     * the trial-study label.
     */
    public MaterialMenuAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public MaterialMenuAdapter(Context context, boolean isBuy) {
        mContext = context;
        this.isBuy = isBuy;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public MaterialMenuAdapter(Context context, boolean isBuy, boolean haveBuy) {
        mContext = context;
        this.isBuy = isBuy;
        this.haveBuy = haveBuy;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * A null list empties the rows instead of being ignored. For a list of three beans, the old
     * rows are cleared, the three are copied in, and getItemCount then returns 3.
     */
    public void setData(List<MaterialMenuBean> dataList){
        if (dataList != null)
            beanList.clear();
        else
            beanList = new ArrayList<>();

        if (dataList != null)
            beanList.addAll(dataList);
        // Redraws all rows, since no finer change is reported.
        notifyDataSetChanged();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes attachToRoot false because RecyclerView attaches the row view itself.
        return new MyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_material_menu,parent,false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        holder.init(position);
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder{
        private TextView name;
        private ImageView imgType;
        private ImageView image_have_video;
        private ImageView imgLock;

        //按钮
        private CardView button_try;
        private TextView tv_try;

        private CardView last_study;//上次学习
        private TextView tv_study_finish;//已完成

        /**
         * Set on every bind, so the click handler made in init reports the bean of the position
         * most recently bound to this holder.
         */
        private MaterialMenuBean bean;

        public MyHolder(View itemView) {
            super(itemView);
            image_have_video = itemView.findViewById(R.id.image_have_video);
            tv_try = itemView.findViewById(R.id.tv_try);
            tv_study_finish = itemView.findViewById(R.id.tv_study_finish);
            last_study = itemView.findViewById(R.id.last_study);
            button_try = itemView.findViewById(R.id.button_try);
            name = itemView.findViewById(R.id.name);
            imgType = itemView.findViewById(R.id.image_type);
            imgLock = itemView.findViewById(R.id.image_lock);
        }

        public void init(int position) {
            bean = beanList.get(position);
            // Only the exact string 1 shows the video mark; null or any other value hides it.
            if ("1".equals(bean.getHasVideo())) { //0：无，1：有
                image_have_video.setVisibility(View.VISIBLE);
            } else {
                image_have_video.setVisibility(View.GONE);
            }

            // A null type, or any type other than 1, 2 and 3, sets neither the name, the icon nor
            // the button, lock or progress views.
            if (bean.getType() != null) {
                switch (bean.getType()) {
                    case "1": //知识
                        name.setText(bean.getKnowledgeName());
                        imgType.setBackgroundResource(R.drawable.icon_material_know);

                        // Status decides the progress marks: null, 0 or 1 hides both marks, 2
                        // shows the finished mark, and 3 shows the last-studied mark. Any other
                        // value changes neither mark.
                        if (isBuy) {//购买了素材
                            if (bean.getStatus() == null || bean.getStatus().equals("0") || bean.getStatus().equals("1")) {
                                last_study.setVisibility(View.GONE);
                                tv_study_finish.setVisibility(View.GONE);
                            } else if (bean.getStatus().equals("2")) {
                                last_study.setVisibility(View.GONE);
                                tv_study_finish.setVisibility(View.VISIBLE);
                            } else if (bean.getStatus().equals("3")) {
                                last_study.setVisibility(View.VISIBLE);
                                tv_study_finish.setVisibility(View.GONE);
                            }
                        } else {
                            // Knowledge rows count as open only when getIsStudy is exactly 1; the
                            // job and document rows below test getIsNeedUnlock for 0 instead.
                            if (bean.getIsStudy()!= null && bean.getIsStudy().equals("1")) {
                                if (haveBuy) {
                                    tv_try.setText("学习");
                                } else {
                                    tv_try.setText("试学");
                                }
                                button_try.setVisibility(View.VISIBLE);
                                imgLock.setVisibility(View.GONE);
                            } else {
                                button_try.setVisibility(View.GONE);
                                imgLock.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                    // Job rows take their name from getJobName and follow the same status and
                    // unlock rules as document rows.
                    case "2":
                        name.setText(bean.getJobName());
                        imgType.setBackgroundResource(R.drawable.icon_material_train);

                        if (isBuy) {
                            if (bean.getStatus() == null || bean.getStatus().equals("0") || bean.getStatus().equals("1")) {
                                last_study.setVisibility(View.GONE);
                                tv_study_finish.setVisibility(View.GONE);
                            } else if (bean.getStatus().equals("2")) {
                                last_study.setVisibility(View.GONE);
                                tv_study_finish.setVisibility(View.VISIBLE);
                            } else if (bean.getStatus().equals("3")) {
                                last_study.setVisibility(View.VISIBLE);
                                tv_study_finish.setVisibility(View.GONE);
                            }
                        } else {
                            // A null isNeedUnlock, or any value other than 0, takes the locked
                            // branch.
                            if (bean.getIsNeedUnlock() != null && bean.getIsNeedUnlock().equals("0")) { //0:已解锁 1：未解锁
                                if (haveBuy) {
                                    tv_try.setText("学习");
                                } else {
                                    tv_try.setText("试学");
                                }
                                button_try.setVisibility(View.VISIBLE);
                                imgLock.setVisibility(View.GONE);
                            } else {
                                //处于锁定
                                button_try.setVisibility(View.GONE);
                                imgLock.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                    // Document rows take their name from getDocName.
                    case "3":
                        name.setText(bean.getDocName());
                        imgType.setBackgroundResource(R.drawable.icon_material_doc);

                        if (isBuy) {//购买了素材
                            if (bean.getStatus() == null || bean.getStatus().equals("0") || bean.getStatus().equals("1")) {
                                last_study.setVisibility(View.GONE);
                                tv_study_finish.setVisibility(View.GONE);
                            } else if (bean.getStatus().equals("2")) {
                                last_study.setVisibility(View.GONE);
                                tv_study_finish.setVisibility(View.VISIBLE);
                            } else if (bean.getStatus().equals("3")) {
                                last_study.setVisibility(View.VISIBLE);
                                tv_study_finish.setVisibility(View.GONE);
                            }
                        } else {
                            if (bean.getIsNeedUnlock() != null && bean.getIsNeedUnlock().equals("0")) { //0:已解锁 1：未解锁
                                if (haveBuy) {
                                    tv_try.setText("学习");
                                } else {
                                    tv_try.setText("试学");
                                }
                                button_try.setVisibility(View.VISIBLE);
                                imgLock.setVisibility(View.GONE);
                            } else {
                                //处于锁定
                                button_try.setVisibility(View.GONE);
                                imgLock.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                }
            }
            // A new listener is set on each bind. It reads the holder's bean field when tapped
            // rather than capturing the position, so it reports the right bean after the holder is
            // reused.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickListener.onClick(bean);
                }
            });
        }
    }

    /**
     * Replaces any earlier listener. Rows that are already bound also use the new one, since their
     * handlers read this field at tap time.
     */
    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener{
        void onClick(MaterialMenuBean bean);
    }
}
