/*
 * Shows a RecyclerView list of schedule entries, where each element is either a group title or one
 * course card. getItemViewType reads isTitle to choose between a title layout bound by HeadHolder
 * and a card layout bound by ContentHolder. Each holder's init takes its element from the shared
 * beanList by position. ContentHolder combines the element's own status, isValid and payType with
 * the adapter-wide status and isScheduleCard values to pick labels, buttons and price text. Card
 * and more-button clicks go to onClickListener. The buy-again button goes to OnBuyAgainListener or
 * opens TeamInviteDetailActivity.
 */
package com.galtelor.onlinecourse.bjy.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.bjy.bean.ScheduleCardBean;
import com.galtelor.onlinecourse.module_event.team_invite.TeamInviteDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class ScheduleCardAdapter extends RecyclerView.Adapter<ScheduleCardAdapter.BaseHolder> {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * setData copies the caller's elements into this list, so later changes to the caller's list
     * only show after another setData.
     */
    private List<ScheduleCardBean.dataList> beanList = new ArrayList<>();
    /**
     * Set only by the two-argument constructor. When true, the more button stays hidden in the
     * last, fallback branch of ContentHolder.init.
     */
    private boolean isScheduleCard;
    /**
     * Adapter-wide value from setStatus. ContentHolder.init compares it with "3" to decide whether
     * every card shows the split line and the rl_shixiao block. It is separate from each element's
     * own status.
     */
    private String status;
    private onClickListener onClickListener;
    /**
     * Read when the button is clicked, not when the row is bound, so a listener set after binding
     * still gets the clicks.
     */
    public OnBuyAgainListener listener;


    public ScheduleCardAdapter(Context mContext) {
        this.mContext = mContext;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    public ScheduleCardAdapter(Context mContext, boolean isScheduleCard) {
        this.isScheduleCard = isScheduleCard;
        this.mContext = mContext;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Replaces all rows and redraws the whole list. A null list leaves it empty.
     */
    public void setData(List<ScheduleCardBean.dataList> list) {
        if (list != null) {
            beanList.clear();
            beanList.addAll(list);
            notifyDataSetChanged();
        } else {
            beanList = new ArrayList<>();
            notifyDataSetChanged();
        }


    }

    @NonNull
    @Override
    public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseHolder holder = null;
        View view;
        if (viewType == 0) { //标题
            view = mLayoutInflater.inflate(R.layout.item_card_title, parent, false);
            holder = new HeadHolder(view);

        } else { //卡片内容
            view = mLayoutInflater.inflate(R.layout.item_schedule_card, parent, false);
            holder = new ContentHolder(view);
        }

        return holder;

    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder holder, int position) {
        holder.init(position);
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A title element gets type 0 and every other element gets type 1, which matches the two
        // branches of onCreateViewHolder.
        if (!beanList.get(position).isTitle()) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Common holder type so the adapter can return either subclass. init is an empty hook that
     * each subclass overrides to bind the element at the given position.
     */
    public class BaseHolder extends RecyclerView.ViewHolder {

        public BaseHolder(@NonNull View itemView) {
            super(itemView);
        }

        public void init(int position) {
        }

    }

    class ContentHolder extends BaseHolder {

        private ConstraintLayout constraintLayout;
        private View lineUp;
        private View lineDown;
        private TextView courseName;
        private TextView subCourseName;
        private TextView watchTime;
        private TextView invild_txt;
        private TextView price_tv;
        private ImageView course_img;
        private ConstraintLayout cl_root;
        private RelativeLayout rl_shixiao;
        private View v_splite;
        private ImageView iv_course_tag;
        private RelativeLayout rl_more;
        private RelativeLayout rl_courseType;
        private TextView tv_courseType;
        private TextView tv_course_func;


        /**
         * Holds the element from the latest init. The click lambdas read it at click time, so they
         * report the row this holder currently shows.
         */
        private ScheduleCardBean.dataList bean;

        public ContentHolder(@NonNull View itemView) {
            super(itemView);
            v_splite = itemView.findViewById(R.id.v_splite);
            rl_shixiao = itemView.findViewById(R.id.rl_shixiao);
            tv_course_func = itemView.findViewById(R.id.tv_course_func);
            iv_course_tag = itemView.findViewById(R.id.iv_course_tag);
            rl_more = itemView.findViewById(R.id.rl_more);
            rl_courseType = itemView.findViewById(R.id.rl_courseType);
            tv_courseType = itemView.findViewById(R.id.tv_courseType);
            lineUp = itemView.findViewById(R.id.line_up);
            lineDown = itemView.findViewById(R.id.line_down);
            constraintLayout = itemView.findViewById(R.id.constraintLayout);
            courseName = itemView.findViewById(R.id.courseName);
            subCourseName = itemView.findViewById(R.id.subCourseName);
            watchTime = itemView.findViewById(R.id.watchTime);
            course_img = itemView.findViewById(R.id.course_img);
            invild_txt = itemView.findViewById(R.id.invild_txt);
            cl_root = itemView.findViewById(R.id.cl_root);
            price_tv = itemView.findViewById(R.id.price_tv);
            // Both lambdas call onClickListener without a null check, so setClickListener needs to
            // run before the first tap.
            cl_root.setOnClickListener(v -> onClickListener.itemClick(bean));
            rl_more.setOnClickListener(v -> onClickListener.moreClick(bean));


        }

        @Override
        public void init(int position) {
            super.init(position);
            bean = beanList.get(position);
            // Both views start hidden on each bind because a reused holder may still show them
            // from an earlier row. The branches below reveal them again where needed.
            invild_txt.setVisibility(View.GONE);
            tv_course_func.setVisibility(View.GONE);
            // status here is still the adapter field. The local status declared below only shadows
            // it from that point on.
            if ("3".equals(status)) {
                v_splite.setVisibility(View.VISIBLE);
                rl_shixiao.setVisibility(View.VISIBLE);
            } else {
                v_splite.setVisibility(View.GONE);
                rl_shixiao.setVisibility(View.GONE);
            }
            Glide.with(mContext).asBitmap().load(bean.getAppImage()).error(R.mipmap.ic_default_course_img).placeholder(R.mipmap.ic_default_course_img).into(course_img);

            //再次购买  1-已过期未下架(再次购买)
            //isValid 1下架
            String isValid = bean.getIsValid();
            String status = bean.getStatus();
            // The lambda keeps the status and isValid captured at this bind, but it reads payType
            // and the other fields from bean at click time. Nothing happens while listener is
            // null, even on the payType "10" path, which never calls it.
            tv_course_func.setOnClickListener(view -> {
                if (listener != null) {
                    if ("1".equals(status) && "0".equals(isValid)) {
                        //组队
                        if ("10".equals(bean.getPayType())) {
                            Gson gson = new Gson();
                            TeamInviteDetailActivity.EnterBean enterBean = new TeamInviteDetailActivity.EnterBean();
                            enterBean.setCourseImageUrl(bean.getAppImage());
                            enterBean.setCoursePrice(bean.getPrice());
                            enterBean.setCourseName(bean.getCourseName());
                            enterBean.setCourseID(bean.getProductId());
                            TeamInviteDetailActivity.start(mContext, gson.toJson(enterBean), bean.getCourseType());

                        } else {
                            listener.onListener(bean.getProductId(), bean.getProId(), bean.getProductType());
                        }
                    }
                }
            });
            // The status and isValid pair chooses the label. "0" with "1" gives "已下架". "0" with
            // "0" and "1" with "0" both give "已失效", and only the second also shows tv_course_func.
            // Any other pair, nulls included, falls to the last branch. Example: status "1",
            // isValid "0", payType "10" shows "再次组队".
            if ("0".equals(status) && "1".equals(isValid)) {
                rl_more.setVisibility(View.GONE);
                invild_txt.setVisibility(View.VISIBLE);
                invild_txt.setText("已下架");
            } else if ("0".equals(status) && "0".equals(isValid)) {
                rl_more.setVisibility(View.GONE);
                invild_txt.setVisibility(View.VISIBLE);
                invild_txt.setText("已失效");
            } else if ("1".equals(status) && "0".equals(isValid)) {
                rl_more.setVisibility(View.GONE);
                invild_txt.setVisibility(View.VISIBLE);
                invild_txt.setText("已失效");
                if ("10".equals(bean.getPayType())) {
                    //组队
                    tv_course_func.setText("再次组队");
                    tv_course_func.setVisibility(View.VISIBLE);

                } else {
                    //单次购买
                    tv_course_func.setText("再次购买");
                    tv_course_func.setVisibility(View.VISIBLE);
                }

            } else {
                if (isScheduleCard) {
                    rl_more.setVisibility(View.GONE);
                } else {
                    rl_more.setVisibility(View.VISIBLE);
                }
            }
            // Reset to grey on every bind so a reused holder does not keep the orange set for
            // payType "10".
            price_tv.setTextColor(Color.parseColor("#666666"));
            // payType "9" and "10" show getPayTypeDesc instead of the price. Any other value, null
            // included, shows getPrice.
            if ("9".equals(bean.getPayType())) {
                price_tv.setText(bean.getPayTypeDesc());
            } else if ("10".equals(bean.getPayType())) {
                //组队
                price_tv.setText(bean.getPayTypeDesc());
                price_tv.setTextColor(Color.parseColor("#FE5B01"));

            } else {
                price_tv.setText(bean.getPrice());
            }

            courseName.setText(bean.getCourseName());
            subCourseName.setText(bean.getCourseAttr());


            // productType "20" shows the home page description. Other types show the last watched
            // video name, or hide the line when that name is null or empty.
            if (bean.getProductType() != null && bean.getProductType().equals("20")) {//大班课
                watchTime.setVisibility(View.VISIBLE);
                watchTime.setText(bean.getHomePageDesc());
            } else {
                if (bean.getVideoName() != null && bean.getVideoName().length() > 0) {
                    watchTime.setVisibility(View.VISIBLE);

                    watchTime.setText("上次观看至：" + bean.getVideoName());
                } else {
                    watchTime.setVisibility(View.GONE);
                }

            }


            // For elements with hasAdd, the neighbours' hasAdd decides which connector lines show.
            // Elements without hasAdd remove constraintLayout from the layout entirely.
            if (bean.isHasAdd()) {
                if (position != 0 && position != beanList.size() - 1) {
                    //进行指定位置显示判断
                    ScheduleCardBean.dataList dataList1 = beanList.get(position - 1);
                    ScheduleCardBean.dataList dataList2 = beanList.get(position + 1);
                    // Middle-row example. Previous without hasAdd hides lineUp. Previous with it
                    // and next without it hides lineDown. Both neighbours with it changes nothing.
                    // Neither with it makes the block invisible while it still takes space.
                    if (dataList1.isHasAdd() || dataList2.isHasAdd()) {
                        if (!dataList1.isHasAdd()) {
                            lineUp.setVisibility(View.GONE);
                        } else if (!dataList2.isHasAdd()) {
                            lineDown.setVisibility(View.GONE);
                        }
                    } else {
                        constraintLayout.setVisibility(View.INVISIBLE);
                    }
                }

                // The last row reads position - 1, so position 0 is skipped here as well.
                if (position != 0 && position == beanList.size() - 1) {
                    ScheduleCardBean.dataList dataList1 = beanList.get(position - 1);
                    if (!dataList1.isHasAdd()) {
                        constraintLayout.setVisibility(View.INVISIBLE);
                    }
                    // The last row always hides lineDown, since no row follows it.
                    lineDown.setVisibility(View.GONE);
                }

            } else {
                constraintLayout.setVisibility(View.GONE);
            }


        }
    }

    /**
     * Binds a title element, using its sortId as the number and its courseName as the heading.
     */
    class HeadHolder extends BaseHolder {

        private TextView tvNumber;
        private TextView tvContent;

        private ScheduleCardBean.dataList bean;


        public HeadHolder(@NonNull View itemView) {
            super(itemView);
            tvNumber = itemView.findViewById(R.id.tv_number);
            tvContent = itemView.findViewById(R.id.tv_title);
        }

        @Override
        public void init(int position) {
            super.init(position);
            bean = beanList.get(position);
            tvNumber.setText(bean.getSortId());
            tvContent.setText(bean.getCourseName());
        }
    }


    /**
     * Receives both card clicks and more-button clicks from every ContentHolder.
     */
    public void setClickListener(ScheduleCardAdapter.onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }


    public interface onClickListener {
        void itemClick(ScheduleCardBean.dataList bean);

        void moreClick(ScheduleCardBean.dataList bean);
    }

    /**
     * Called by the buy-again button with the element's productId, proId and productType, for any
     * payType other than "10".
     */
    public interface OnBuyAgainListener {
        void onListener(String productId, String proId, String productType);
    }

    public void setOnBuyAgainListener(OnBuyAgainListener listener) {
        this.listener = listener;
    }
}
