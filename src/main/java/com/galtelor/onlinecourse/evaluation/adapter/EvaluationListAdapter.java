/*
 * Backs a RecyclerView list of course evaluations and lets the user like or unlike each one. The
 * adapter owns the list of beans. setData replaces that list and addData extends it. Each MyHolder
 * binds one bean in init: avatar, buyer badge, star rating, up to three attached images, course
 * and time line, counts and like state. Tapping a row opens the detail screen for that evaluation.
 * Tapping the like area sends an approve request off the main thread, then writes the returned
 * flag and count back into the same bean and views on the main thread.
 */
package com.galtelor.onlinecourse.evaluation.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.evaluation.EvaluationDetailActivity;
import com.galtelor.onlinecourse.evaluation.model.EvaluationListBean;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.result.EvaluateApproveBean;
import com.galtelor.onlinecourse.util.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class EvaluationListAdapter extends RecyclerView.Adapter<EvaluationListAdapter.MyHolder> {
    /**
     * Owned by the adapter; setData and addData copy the caller's items into it rather than
     * keeping the caller's list, so later changes to that list do not reach the adapter.
     */
    private List<EvaluationListBean> beanList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mLayoutInflater;

    public EvaluationListAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * 数据源刷新
     *
     * @param list
     */
    public void setData(List<EvaluationListBean> list) {
        // A null list empties the adapter by swapping in a fresh list; any other list replaces the
        // contents, and every row is redrawn either way.
        if (list != null) {
            beanList.clear();
            beanList.addAll(list);
            notifyDataSetChanged();
        } else {
            beanList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    /**
     * 加载更多
     *
     * @param list
     */
    public void addData(List<EvaluationListBean> list) {
        // Appends after the current rows and notifies only the new range: with 10 rows and 5 new
        // items the size becomes 15, so the insert starts at 15 - 5 = 10 with count 5. A null list
        // clears all rows, as in setData.
        if (list != null) {
            beanList.addAll(list);
            notifyItemRangeInserted(beanList.size() - list.size(), list.size());
        } else {
            beanList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_evaluation, parent, false);
        MyHolder myHolder = new MyHolder(view);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // Binding is delegated to the holder so that it records which bean it currently shows,
        // which its click listeners need.
        holder.init(position);
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    /**
     * Looks up the row's views once in the constructor; init rebinds them every time the holder is
     * reused for another position.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        /**
         * Bean shown by this holder, replaced on each init; the click listeners read it at click
         * time, so they act on whichever row the holder currently displays.
         */
        private EvaluationListBean bean;
        private TextView name, status, productName;
        private ImageView evaluationHead, starOne, starTwo, starThree, starFour, starFive, imgOne, imgTwo, imgThree, comment_approve_icon;
        private TextView evaluationContent;
        private TextView approveNumber;
        private TextView commentNumber;
        private TextView readNumber;
        private LinearLayout LL_approve, LL_img;
        //用于可变图片显示
        private Map<Integer, ImageView> imgMap = new HashMap<>();

        /**
         * Listeners are attached once here. The like listener passes flag "1" and whether the
         * bean's approve flag is currently "1"; approveAction turns that into the request
         * direction.
         */
        MyHolder(View itemView) {
            super(itemView);
            comment_approve_icon = itemView.findViewById(R.id.comment_approve_icon);
            LL_approve = itemView.findViewById(R.id.LL_approve);
            LL_img = itemView.findViewById(R.id.LL_img);
            approveNumber = itemView.findViewById(R.id.tv_approve);
            commentNumber = itemView.findViewById(R.id.tv_comment);

            readNumber = itemView.findViewById(R.id.tv_readNumber);
            imgOne = itemView.findViewById(R.id.evaluation_img1);
            imgTwo = itemView.findViewById(R.id.evaluation_img2);
            imgThree = itemView.findViewById(R.id.evaluation_img3);
            evaluationContent = itemView.findViewById(R.id.evaluation_content);
            productName = itemView.findViewById(R.id.productName);
            evaluationHead = itemView.findViewById(R.id.evaluation_head);
            name = itemView.findViewById(R.id.tv_name);
            status = itemView.findViewById(R.id.status);
            starOne = itemView.findViewById(R.id.star_one);
            starTwo = itemView.findViewById(R.id.star_two);
            starThree = itemView.findViewById(R.id.star_three);
            starFour = itemView.findViewById(R.id.star_four);
            starFive = itemView.findViewById(R.id.star_five);
            // Maps attachment index 0, 1 or 2 to its image slot, so init can fill the slots in
            // file order.
            imgMap.put(0, imgOne);
            imgMap.put(1, imgTwo);
            imgMap.put(2, imgThree);
            //item整体点击
            itemView.setOnClickListener(v -> EvaluationDetailActivity.start(mContext,bean.getEvaluateId()));
            //点赞操作
            LL_approve.setOnClickListener(v -> approveAction(bean, "1","1".equals(bean.getApproveFlag())));
        }

        public void init(int position) {
            // The holder may be recycled from a row that had images, so all three slots are hidden
            // first and only the slots for this bean's attachments are shown again.
            imgOne.setVisibility(View.GONE);
            imgTwo.setVisibility(View.GONE);
            imgThree.setVisibility(View.GONE);
            bean = beanList.get(position);
            //默认星星
            initStar();
            // Stars are reset to hollow before filling, so a recycled holder never keeps solid
            // stars from a higher score.
            setStar(bean.getScore());
            // The avatar is cropped to a circle, falls back to the no-user icon when loading
            // fails, and bypasses Glide's memory cache.
            Glide.with(mContext).asBitmap().circleCrop().error(R.drawable.icon_no_user).load(bean.getImageUrl()).skipMemoryCache(true).into(evaluationHead);
            name.setText(bean.getMemberName());
            // A purchase flag of "1" shows the bought-before-review badge; null or "0" hides it.
            if (bean.getIsBuy() != null && !"0".equals(bean.getIsBuy())) {
                if ("1".equals(bean.getIsBuy())) {
                    status.setVisibility(View.VISIBLE);
                    status.setText("购买后评价");
                }
            } else {
                status.setVisibility(View.GONE);
            }
            //评论图片维护
            if (bean.getEvaluateFile()!=null&&bean.getEvaluateFile().size() > 0) {
                // Images are shown only when the first attachment has a URL; attachment j is then
                // loaded into slot j of imgMap.
                if (bean.getEvaluateFile().get(0).getFileUrl() != null) {
                    LL_img.setVisibility(View.VISIBLE);
                    for (int j = 0; j < bean.getEvaluateFile().size(); j++) {
                        imgMap.get(j).setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(bean.getEvaluateFile().get(j).getFileUrl()).into(imgMap.get(j));
                    }
                } else {
                    LL_img.setVisibility(View.GONE);
                }

            } else {
                LL_img.setVisibility(View.GONE);
            }
            // Course name and creation time share one text line, separated by a vertical bar.
            productName.setText(bean.getCourseName() + "|" + bean.getCreateTime());
            evaluationContent.setText(bean.getEvaluateDesc());
            readNumber.setText("浏览" + bean.getBrowseCount() + "次");
            commentNumber.setText(bean.getReplyCount());
            approveNumber.setText(bean.getApproveCount());
            //1 代表点赞  0取消点赞
            approveNumber.setTextColor(Color.parseColor("1".equals(bean.getApproveFlag()) ? "#497FFF" : "#838C96"));
            comment_approve_icon.setBackgroundResource("1".equals(bean.getApproveFlag()) ? R.drawable.evaluation_approveed : R.drawable.evaluation_approve);
        }

        /**
         * 初始化①②③④⑤明细
         */
        public void initStar() {
            starOne.setImageResource(R.drawable.star_hollow);
            starTwo.setImageResource(R.drawable.star_hollow);
            starThree.setImageResource(R.drawable.star_hollow);
            starFour.setImageResource(R.drawable.star_hollow);
            starFive.setImageResource(R.drawable.star_hollow);
        }

        /**
         * 星星评分
         */
        public void setStar(String s) {
            try {
                // The score string is parsed as a decimal and rounded up, so "3.2" gives 4 solid
                // stars and "4.0" stays 4; results outside 1 to 5 fall to default and leave every
                // star hollow.
                int score = (int) Math.ceil(Double.parseDouble(s));
                switch (score) {
                    case 1:
                        starOne.setImageResource(R.drawable.star_solid);
                        break;
                    case 2:
                        starOne.setImageResource(R.drawable.star_solid);
                        starTwo.setImageResource(R.drawable.star_solid);
                        break;
                    case 3:
                        starOne.setImageResource(R.drawable.star_solid);
                        starTwo.setImageResource(R.drawable.star_solid);
                        starThree.setImageResource(R.drawable.star_solid);
                        break;
                    case 4:
                        starOne.setImageResource(R.drawable.star_solid);
                        starTwo.setImageResource(R.drawable.star_solid);
                        starThree.setImageResource(R.drawable.star_solid);
                        starFour.setImageResource(R.drawable.star_solid);
                        break;
                    case 5:
                        starOne.setImageResource(R.drawable.star_solid);
                        starTwo.setImageResource(R.drawable.star_solid);
                        starThree.setImageResource(R.drawable.star_solid);
                        starFour.setImageResource(R.drawable.star_solid);
                        starFive.setImageResource(R.drawable.star_solid);
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                // A null or non-numeric score throws, and all stars are reset to hollow.
                initStar();
            }
        }

        /**
         * 评论点赞操作action
         */
        private void approveAction(EvaluationListBean bean, String flag,boolean isApproved) {
            // The request direction comes from the current state: an evaluation already liked
            // sends "-1" to remove the like, and any other sends "1" to add it.
            String isApprove=isApproved?"-1":"1";
            // The request runs on a new thread and its result is handled on the main thread,
            // because onNext updates views and shows a toast.
            APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onEvaluateApprove(bean.getEvaluateId(), flag, isApprove)
                    .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<BaseHttpResult<EvaluateApproveBean>>() {
                        @Override
                        public void onSubscribe(Subscription s) {
                            // A single response is expected, so exactly one item is requested.
                            s.request(1);
                        }

                        @Override
                        public void onNext(BaseHttpResult<EvaluateApproveBean> baseHttpResult) {
                            if (baseHttpResult.isSuccess()) {
                                // The server's flag and count become the bean's new state, so a
                                // later bind or a later tap on this row starts from them.
                                String isApprove = baseHttpResult.getData().getIsApprove();
                                String countNow = baseHttpResult.getData().getApproveCountNow();
                                bean.setApproveCount(countNow);
                                bean.setApproveFlag(isApprove);
                                approveNumber.setText(bean.getApproveCount());
                                //1 代表点赞  0取消点赞
                                approveNumber.setTextColor(Color.parseColor("1".equals(bean.getApproveFlag()) ? "#497FFF" : "#838C96"));
                                comment_approve_icon.setBackgroundResource("1".equals(bean.getApproveFlag()) ? R.drawable.evaluation_approveed : R.drawable.evaluation_approve);
                                ToastHelper.showToast(mContext, "1".equals(bean.getApproveFlag()) ? "点赞成功" : "取消点赞");
                            } else {
                                // An unsuccessful result leaves the bean and the views unchanged.
                                ToastHelper.showToast(mContext, "操作失败");
                            }
                        }

                        @Override
                        public void onError(Throwable t) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }
}
