/*
 * Shows a member's posts as a RecyclerView list and picks one of five row layouts per item. The
 * choice depends on the item's active type and on whether it points to a related activity. The
 * caller fills the list through setData or addData and may register an IExamClickListener.
 * getItemViewType maps each bean to a type, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder passes the bean to that holder's init. The shared init fills the author, text,
 * counters and like icon, and subclasses add a picture or a course card. The isDetail flag, fixed
 * at construction, hides the action row and the more icon.
 */
package com.galtelor.onlinecourse.module_me.personcenter.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galtelor.addressbook.lveducation.base.util.StringUtil;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.album.AlbumDetailActivity;
import com.galtelor.onlinecourse.course.LessonSetListActivity;
import com.galtelor.onlinecourse.home.adapter.HomeMultipleTagAdapter;
import com.galtelor.onlinecourse.home.util.FlowTagLayout;
import com.galtelor.onlinecourse.module_course.NewCourseGuideActivity;
import com.galtelor.onlinecourse.module_me.personcenter.adapter.tag.MultipleItemforPersonAdapter;
import com.galtelor.onlinecourse.module_me.personcenter.model.MemberPointBean;
import com.galtelor.onlinecourse.new_comment.TeacherV3Activity;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PersonPointListAdapter extends RecyclerView.Adapter<PersonPointListAdapter.ViewHolder> {
    /**
     * Backing list for every position. setData copies new items into it, while addData either
     * appends or, on null, swaps in a new empty list.
     */
    private List<MemberPointBean> dataList = new ArrayList<>();
    /**
     * View type values compared in onCreateViewHolder. Types 3, 4 and 5 are written as literals
     * there and in getItemViewType.
     */
    private static int TYPE1 = 1;
    private static int TYPE2 = 2;
    private Context mContext;
    private boolean type1 = true;
    /**
     * When true, holders hide the action row (ll_function) when they are created and the more icon
     * on every bind. Only the two-argument constructor sets it, so the one-argument constructor
     * leaves it false.
     */
    private boolean isDetail;
    private boolean needShowNext = true;
    /**
     * Read when a tap happens, not when the row is bound, so a listener set after binding still
     * receives clicks. While it is null every tap is ignored.
     */
    private IExamClickListener listener;

    /**
     * Detail-mode constructor: with isDetail true, every holder this adapter creates drops the
     * action row and the more icon.
     */
    public PersonPointListAdapter(Context context, boolean isDetail) {
        this.isDetail = isDetail;
        mContext = context;
    }

    /**
     * Replaces the whole list and refreshes every row. A null argument is ignored and the current
     * rows stay, unlike in addData.
     */
    public void setData(List<MemberPointBean> list) {
        if (list != null) {
            dataList.clear();
            dataList.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends a page of rows and refreshes. A null argument instead clears the list by replacing
     * it with a new empty one, so the list then shows no rows.
     */
    public void addData(List<MemberPointBean> list) {
        if (list != null) {
            dataList.addAll(list);
            notifyDataSetChanged();
        } else {
            dataList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    public void setListener(IExamClickListener mListener) {
        listener = mListener;
    }

    /**
     * Picks the row layout. Example: activeType 2 with relateActiveId "x" gives 4
     * (Type2ViewHolderForShare), and the same item with an empty id gives 2 (Type2ViewHolder).
     * activeType 3 with an id gives 5. Any other activeType, such as 1 or 7, is returned unchanged
     * and decides the layout by itself.
     */
    @Override
    public int getItemViewType(int position) {
        // Items with a related activity use the share layouts (types 4 and 5)
        if (dataList.get(position).getActiveType() == 2 && !StringUtils.isEmpty(dataList.get(position).getRelateActiveId())) {
            return 4;
        } else if (dataList.get(position).getActiveType() == 3 && !StringUtils.isEmpty(dataList.get(position).getRelateActiveId())) {
            return 5;
        }
        return dataList.get(position).getActiveType();
    }

    /**
     * List-mode constructor: isDetail stays false, so the action row stays visible, and so does
     * the more icon on the member's own posts.
     */
    public PersonPointListAdapter(Context context) {
        mContext = context;
    }

    /**
     * Builds the holder for a type returned by getItemViewType. Types 1 and 2 are matched through
     * the constants and 3 to 5 as literals.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE1) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.person_point_item_type1_layout, parent, false);
            return new Type1ViewHolder(v);
        } else if (viewType == TYPE2) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.person_point_item_type2_layout, parent, false);
            return new Type2ViewHolder(v);
        } else if (viewType == 3) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.person_point_item_type3_layout, parent, false);
            return new Type3ViewHolder(v);
        } else if (viewType == 4) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.person_point_item_type2_2_layout, parent, false);
            return new Type2ViewHolderForShare(v);
        } else if (viewType == 5) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.person_point_item_type3_2_layout, parent, false);
            return new Type3ViewHolderForShare(v);
        }
        // Any unmapped type, for example an activeType of 0 or 7, gets the type1 layout but a
        // plain ViewHolder. That holder binds only the shared fields and leaves the layout's
        // picture unloaded.
        View v = LayoutInflater.from(mContext).inflate(R.layout.person_point_item_type1_layout, parent, false);
        return new ViewHolder(v);
    }

    /**
     * The holder's own init override runs through dynamic dispatch. Each subclass calls the shared
     * ViewHolder.init first and then fills its extra views.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.init(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Base holder for all five layouts. It looks up the author, text and action views that each
     * layout carries. It keeps the bound bean in a protected field so subclasses and click
     * handlers can read it.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_function;
        private ImageView person_icon_img;
        private ImageView person_bigv_icon_img;
        private TextView person_name_txt;
        private TextView point_time_txt;
        private TextView point_info_txt;
        private LinearLayout point_share_ll;
        private LinearLayout point_comment_ll;
        private LinearLayout person_zan_ll;
        private TextView point_share_num_txt;
        private TextView point_comment_num_txt;
        private TextView point_zan_num_txt;
        private ImageView point_zan_icon_img;
        private ImageView person_more_icon;
        protected MemberPointBean bean;


        /**
         * Views are looked up once per holder. The isDetail check runs here, at creation, so the
         * adapter's mode applies to every holder it makes and never changes afterwards.
         */
        private ViewHolder(View itemView) {
            super(itemView);
            ll_function = itemView.findViewById(R.id.ll_function);
            if (isDetail) {
                ll_function.setVisibility(View.GONE);
            }
            person_icon_img = itemView.findViewById(R.id.person_icon_img);
            person_bigv_icon_img = itemView.findViewById(R.id.person_bigv_icon_img);
            person_name_txt = itemView.findViewById(R.id.person_name_txt);
            point_time_txt = itemView.findViewById(R.id.point_time_txt);
            point_info_txt = itemView.findViewById(R.id.point_info_txt);
            point_share_ll = itemView.findViewById(R.id.point_share_ll);
            point_comment_ll = itemView.findViewById(R.id.point_comment_ll);
            person_zan_ll = itemView.findViewById(R.id.person_zan_ll);
            point_share_num_txt = itemView.findViewById(R.id.point_share_num_txt);
            point_comment_num_txt = itemView.findViewById(R.id.point_comment_num_txt);
            point_zan_num_txt = itemView.findViewById(R.id.point_zan_num_txt);
            point_zan_icon_img = itemView.findViewById(R.id.point_zan_icon_img);
            person_more_icon = itemView.findViewById(R.id.person_more_icon);
        }

        /**
         * Binds the shared part of a row. Each view gets a value on every branch, so a recycled
         * holder shows nothing of its previous bean. The four listeners are set again on each bind
         * and capture this call's bean.
         */
        public void init(MemberPointBean bean) {
            this.bean = bean;
            String url = bean.getMemberImageUrl();
            // With an empty avatar URL the default avatar is loaded, so a recycled view does not
            // keep the previous item's avatar.
            if (!TextUtils.isEmpty(url)) {
                Glide.with(mContext).load(url).apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.drawable.head_de_de_img).placeholder(R.drawable.head_de_de_img).into(person_icon_img);
            } else {
                Glide.with(mContext).load(R.drawable.head_de_de_img).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(person_icon_img);
            }
            // The verified badge shows only when isVCheck is exactly "1"; null or any other value
            // hides it.
            person_bigv_icon_img.setVisibility("1".equals(bean.getIsVCheck()) ? View.VISIBLE : View.GONE);
            person_name_txt.setText(bean.getMemberName());
            point_time_txt.setText(bean.getCreateTime());
            // Share text wins over the post content when it is non-empty. A repost with
            // shareContent "nice" and content "original" shows "nice", and an empty shareContent
            // falls back to "original".
            if (!StringUtil.isEmpty(bean.getShareContent())) {
                point_info_txt.setText(bean.getShareContent());
            } else {
                point_info_txt.setText(bean.getContent());
            }
            // The three counters are shown as their plain numeric values, so a shareCount of 0
            // displays "0" rather than hiding the number.
            point_share_num_txt.setText(String.valueOf(bean.getShareCount()));
            point_comment_num_txt.setText(String.valueOf(bean.getReplyCount()));
            point_zan_num_txt.setText(String.valueOf(bean.getApproveCount()));
            if (isDetail) {
                person_more_icon.setVisibility(View.GONE);
            } else {
                // Outside detail mode, the more icon shows only on the signed-in member's own
                // posts. The member ID cached in ACacheDataUtil must equal the bean's memberId.
                person_more_icon.setVisibility(ACacheDataUtil.getInstance().getMemberId().equals(bean.getMemberId()) ? View.VISIBLE : View.GONE);
            }
            // Like icon state: an isCheckLike of "1" loads the liked drawable and anything else
            // loads the plain one. Loading through Glide also replaces any earlier request for
            // this view from a previous row.
            Glide.with(mContext).load("1".equals(bean.getIsCheckLike()) ? R.drawable.person_zaned_icon : R.drawable.person_zan_icon).error(R.drawable.person_zan_icon).placeholder(R.drawable.person_zan_icon).into(point_zan_icon_img);
            point_share_ll.setOnClickListener(view -> {
                if (listener != null) {
                    listener.shareClick(bean);
                }
            });

            point_comment_ll.setOnClickListener(view -> {
                if (listener != null) {
                    listener.commentClick(bean);
                }
            });

            // The count text and the icon are passed along with the bean, so the listener can
            // update the like state in place without rebinding the row.
            person_zan_ll.setOnClickListener(view -> {
                if (listener != null) {
                    listener.zanClick(bean, point_zan_num_txt, point_zan_icon_img);
                }
            });
            person_more_icon.setOnClickListener(view -> {
                if (listener != null) {
                    listener.moreAction(bean);
                }
            });
        }
    }

    /**
     * Row for type 1: the shared fields plus one picture loaded from imageUrl.
     */
    class Type1ViewHolder extends ViewHolder {
        private RoundedImageView imageview;


        private Type1ViewHolder(View itemView) {
            super(itemView);
            imageview = itemView.findViewById(R.id.imageview);
        }

        @Override
        public void init(MemberPointBean bean) {
            super.init(bean);
            // skipMemoryCache(true) makes Glide bypass its memory cache for this request, so the
            // picture is fetched again from the disk cache or network on each bind.
            Glide.with(mContext).asBitmap().load(bean.getImageUrl()).skipMemoryCache(true).into(imageview);
        }
    }

    /**
     * Course card row for type 2, which is activeType 2 without a related activity. Besides the
     * shared fields, it shows the course picture, name, score, price, teacher text and status
     * labels. It also shows two nested lists that sortLevel builds from the additions.
     */
    class Type2ViewHolder extends ViewHolder {
        LinearLayout LL_parent;
        TextView finishFlag;
        TextView videoDesc;
        FlowTagLayout flowTagLayout;
        HomeMultipleTagAdapter multipleTagAdapter;

        TextView tv_recommendCount;
        LinearLayout LL_recommend;
        MaxRecyclerView Rv_multiple_item_two;
        MultipleItemforPersonAdapter multipleItemTwoAdapter;
        MaxRecyclerView multipleItemRv;
        MultipleItemforPersonAdapter multipleItemAdapter;


        LinearLayout LL_isLiving;
        ImageView imgCourse;
        ImageView imgLiving;
        RelativeLayout rlLivingStatus;
        TextView courseName;
        TextView livingStatus;
        TextView score;
        TextView price;
        TextView teacherName;
        TextView describe;
        View line;
        View line1;
        TextView beginTime;

        /**
         * Each holder creates its own two MultipleItemforPersonAdapter instances once, each with a
         * vertical LinearLayoutManager. Later binds only hand them new data through sortLevel. The
         * tag adapter is attached to flowTagLayout here but is not filled by this class.
         */
        private Type2ViewHolder(View itemView) {
            super(itemView);
            LL_parent = itemView.findViewById(R.id.LL_parent);
            finishFlag = itemView.findViewById(R.id.finishFlag);
            videoDesc = itemView.findViewById(R.id.videoDesc);
            flowTagLayout = itemView.findViewById(R.id.flowTagLayout);
            multipleTagAdapter = new HomeMultipleTagAdapter(mContext);
            flowTagLayout.setAdapter(multipleTagAdapter);

            tv_recommendCount = itemView.findViewById(R.id.tv_recommendCount);
            LL_recommend = itemView.findViewById(R.id.LL_recommend);
            Rv_multiple_item_two = itemView.findViewById(R.id.Rv_multiple_item_two);
            Rv_multiple_item_two.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
            multipleItemRv = itemView.findViewById(R.id.Rv_multiple_item);
            multipleItemRv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));

            LL_isLiving = itemView.findViewById(R.id.LL_isLiving);
            imgCourse = itemView.findViewById(R.id.img_course);
            imgLiving = itemView.findViewById(R.id.img_living);
            rlLivingStatus = itemView.findViewById(R.id.RL_livingStatus);
            courseName = itemView.findViewById(R.id.courseName);
            livingStatus = itemView.findViewById(R.id.tv_living_status);
            score = itemView.findViewById(R.id.score);
            price = itemView.findViewById(R.id.price_tv);
            teacherName = itemView.findViewById(R.id.teacher_name);
            describe = itemView.findViewById(R.id.describe);
            line = itemView.findViewById(R.id.Line);
            line1 = itemView.findViewById(R.id.Line1);
            beginTime = itemView.findViewById(R.id.createTime);
            multipleItemAdapter = new MultipleItemforPersonAdapter(mContext);
            multipleItemRv.setAdapter(multipleItemAdapter);
            multipleItemTwoAdapter = new MultipleItemforPersonAdapter(mContext);
            Rv_multiple_item_two.setAdapter(multipleItemTwoAdapter);
        }

        @Override
        public void init(MemberPointBean bean) {
            super.init(bean);
            // Tap routing by course type. "30" opens the lesson set list and "0" opens the teacher
            // page. "12", "13", "16" and "20" open the course guide with the type passed on, and
            // any other code does nothing. Switching on a String needs a non-null course type; a
            // null one throws NullPointerException.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String courseType = bean.getCourseType();
                    switch (courseType) {
                        case "30":
                            LessonSetListActivity.start(mContext, bean.getCourseName(), bean.getCourseId(), bean.getCourseType());
                            break;
                        case "0":
                            TeacherV3Activity.start(mContext, bean.getCourseId());
                            break;
                        case "12":
                        case "13":
                        case "16":
                        case "20":
                            NewCourseGuideActivity.newStart(mContext,bean.getCourseId(),courseType);
                            break;
                        default:
                            break;
                    }
                }
            });
            Glide.with(mContext)
                    .asBitmap()
                    .load(bean.getImageUrl())
                    .skipMemoryCache(true)
                    .into(imgCourse);
            // line and beginTime are hidden first and shown again only in the "12" branch below.
            // This way a recycled holder never keeps a start time from a previous row.
            line.setVisibility(View.GONE);
            beginTime.setVisibility(View.GONE);
            sortLevel(bean.getAdditionList());
            courseName.setText(bean.getCourseName());
            score.setText(bean.getScore());
            // The price always shows, as the raw value prefixed with a currency sign. For course
            // type "0" it is hidden again further down.
            price.setVisibility(View.VISIBLE);
            price.setTextColor(Color.parseColor("#fff66743"));
            price.setText("￥" + bean.getPrice());
            teacherName.setVisibility(View.VISIBLE);
            teacherName.setText(bean.getHomepageDesc());
            // describe shows courseAttr only when it is non-empty; both null and "" hide it.
            if (bean.getCourseAttr() != null && bean.getCourseAttr().length() > 0) {
                describe.setVisibility(View.VISIBLE);
                describe.setText(bean.getCourseAttr());
            } else {
                describe.setVisibility(View.GONE);
            }

            LL_recommend.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
            // Visibility is set on every bind because holders are recycled between beans of
            // different course types. Type "0" shows the member name in place of the course name
            // and the recommend block in place of price and teacher text. Type "12" shows the
            // labelled start time. Every other type hides the recommend, time and live views.
            if ("12".equals(bean.getCourseType())) { // 直播
                line.setVisibility(View.VISIBLE);
                beginTime.setVisibility(View.VISIBLE);
                rlLivingStatus.setVisibility(View.VISIBLE);
                beginTime.setText("开播时间："+bean.getUpdateTimeVideo());
            } else if ("0".equals(bean.getCourseType())) {
                courseName.setText(bean.getMemberName());
                LL_recommend.setVisibility(View.VISIBLE);
                tv_recommendCount.setText(bean.getHomepageDesc());
                price.setVisibility(View.GONE);
                teacherName.setVisibility(View.GONE);

                LL_isLiving.setVisibility(View.GONE);
                rlLivingStatus.setVisibility(View.GONE);
            } else {
                LL_recommend.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
                beginTime.setVisibility(View.GONE);
                LL_isLiving.setVisibility(View.GONE);
                rlLivingStatus.setVisibility(View.GONE);
            }
            // videoDesc is shown only when non-empty, so a recycled row does not keep the previous
            // bean's description.
            if (bean.getVideoDesc() != null && bean.getVideoDesc().length() > 0) {
                videoDesc.setVisibility(View.VISIBLE);
                videoDesc.setText(bean.getVideoDesc());
            } else {
                videoDesc.setVisibility(View.GONE);
            }
            // A finishFlag of "0" or "1" picks one of two update-status labels. An empty or null
            // flag hides the view.
            if (bean.getFinishFlag() != null && bean.getFinishFlag().length() > 0) {
                finishFlag.setVisibility(View.VISIBLE);
                if ("0".equals(bean.getFinishFlag())) {
                    finishFlag.setText("【持续更新中】");
                } else if ("1".equals(bean.getFinishFlag())) {
                    finishFlag.setText("【更新已完结】");
                }
            } else {
                finishFlag.setVisibility(View.GONE);
            }
        }

        /**
         * Splits additions into two nested lists: level "1" feeds multipleItemAdapter and level
         * "2" feeds multipleItemTwoAdapter. Within a level, items are grouped by descType "1" to
         * "4", and only non-empty groups are kept, in that order. Example: [L1/D3, L2/D1, L1/D1,
         * L1/D3] gives listOne = [[L1/D1], [L1/D3, L1/D3]] and listTwo = [[L2/D1]]. Items with any
         * other level or descType are dropped.
         */
        private void sortLevel(List<MemberPointBean.AdditionList> list) {
            List<MemberPointBean.AdditionList> one = new ArrayList<>();
            List<MemberPointBean.AdditionList> two = new ArrayList<>();
            List<MemberPointBean.AdditionList> one_1 = new ArrayList<>();
            List<MemberPointBean.AdditionList> one_2 = new ArrayList<>();
            List<MemberPointBean.AdditionList> one_3 = new ArrayList<>();
            List<MemberPointBean.AdditionList> one_4 = new ArrayList<>();
            List<MemberPointBean.AdditionList> two_1 = new ArrayList<>();
            List<MemberPointBean.AdditionList> two_2 = new ArrayList<>();
            List<MemberPointBean.AdditionList> two_3 = new ArrayList<>();
            List<MemberPointBean.AdditionList> two_4 = new ArrayList<>();

            List<List<MemberPointBean.AdditionList>> listOne = new ArrayList<>();
            List<List<MemberPointBean.AdditionList>> listTwo = new ArrayList<>();
            // A null or empty list still sends empty lists to both adapters, so a recycled holder
            // does not keep the previous row's additions.
            if (list == null || list.size() == 0) {
                multipleItemAdapter.setData(listOne);
                multipleItemTwoAdapter.setData(listTwo);
                return;
            }
            for (MemberPointBean.AdditionList addition : list) {
                if ("1".equals(addition.getLevel())) {
                    one.add(addition);
                } else if ("2".equals(addition.getLevel())) {
                    two.add(addition);
                }
            }

            // The switch on descType needs a non-null value; a null descType throws
            // NullPointerException here.
            for (MemberPointBean.AdditionList addition : one) {
                switch (addition.getDescType()) {
                    case "1":
                        one_1.add(addition);
                        break;
                    case "2":
                        one_2.add(addition);
                        break;
                    case "3":
                        one_3.add(addition);
                        break;
                    case "4":
                        one_4.add(addition);
                        break;
                }
            }
            if (one_1.size() > 0)
                listOne.add(one_1);
            if (one_2.size() > 0)
                listOne.add(one_2);
            if (one_3.size() > 0)
                listOne.add(one_3);
            if (one_4.size() > 0)
                listOne.add(one_4);

            multipleItemAdapter.setData(listOne);

            for (MemberPointBean.AdditionList addition : two) {
                switch (addition.getDescType()) {
                    case "1":
                        two_1.add(addition);
                        break;
                    case "2":
                        two_2.add(addition);
                        break;
                    case "3":
                        two_3.add(addition);
                        break;
                    case "4":
                        two_4.add(addition);
                        break;
                }
            }
            if (two_1.size() > 0)
                listTwo.add(two_1);
            if (two_2.size() > 0)
                listTwo.add(two_2);
            if (two_3.size() > 0)
                listTwo.add(two_3);
            if (two_4.size() > 0)
                listTwo.add(two_4);
            multipleItemTwoAdapter.setData(listTwo);
        }
    }

    /**
     * Album row for type 3: the shared fields plus a picture, and a tap opens the album detail
     * screen.
     */
    class Type3ViewHolder extends ViewHolder {
        private RoundedImageView imageview;

        private Type3ViewHolder(View itemView) {
            super(itemView);
            imageview = itemView.findViewById(R.id.imageview);
            // This listener is set once in the constructor, but it reads the holder's bean field
            // at tap time. The tap therefore always uses the bean from the latest init, not one
            // captured at creation.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlbumDetailActivity.start(mContext, bean.getCourseId());
                }
            });
        }

        @Override
        public void init(MemberPointBean bean) {
            super.init(bean);
            Glide.with(mContext).asBitmap().load(bean.getImageUrl()).skipMemoryCache(true).into(imageview);
        }
    }

    /**
     * Row for type 4, which is activeType 2 with a related activity. It repeats Type2ViewHolder's
     * tap routing and course fields but has no nested addition lists. Its describe line always
     * shows the play, comment and learner counts.
     */
    class Type2ViewHolderForShare extends ViewHolder {
        LinearLayout LL_parent;
        TextView finishFlag;
        TextView videoDesc;
        FlowTagLayout flowTagLayout;
        HomeMultipleTagAdapter multipleTagAdapter;

        TextView tv_recommendCount;
        LinearLayout LL_recommend;
        LinearLayout LL_isLiving;
        RoundedImageView imgCourse;
        ImageView imgLiving;
        RelativeLayout rlLivingStatus;
        TextView courseName;
        TextView livingStatus;
        TextView score;
        TextView price;
        TextView teacherName;
        TextView describe;
        View line;
        View line1;
        TextView beginTime;

        private Type2ViewHolderForShare(View itemView) {
            super(itemView);
            LL_parent = itemView.findViewById(R.id.LL_parent);
            finishFlag = itemView.findViewById(R.id.finishFlag);
            videoDesc = itemView.findViewById(R.id.videoDesc);
            flowTagLayout = itemView.findViewById(R.id.flowTagLayout);
            multipleTagAdapter = new HomeMultipleTagAdapter(mContext);
            flowTagLayout.setAdapter(multipleTagAdapter);

            tv_recommendCount = itemView.findViewById(R.id.tv_recommendCount);
            LL_recommend = itemView.findViewById(R.id.LL_recommend);

            LL_isLiving = itemView.findViewById(R.id.LL_isLiving);
            imgCourse = itemView.findViewById(R.id.img_course);
            imgLiving = itemView.findViewById(R.id.img_living);
            rlLivingStatus = itemView.findViewById(R.id.RL_livingStatus);
            courseName = itemView.findViewById(R.id.courseName);
            livingStatus = itemView.findViewById(R.id.tv_living_status);
            score = itemView.findViewById(R.id.score);
            price = itemView.findViewById(R.id.price_tv);
            teacherName = itemView.findViewById(R.id.teacher_name);
            describe = itemView.findViewById(R.id.describe);
            line = itemView.findViewById(R.id.Line);
            line1 = itemView.findViewById(R.id.Line1);
            beginTime = itemView.findViewById(R.id.createTime);
        }

        @Override
        public void init(MemberPointBean bean) {
            super.init(bean);
            // Same course-type routing as Type2ViewHolder, including the need for a non-null
            // course type. A change to one switch has to be mirrored in the other.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String courseType = bean.getCourseType();
                    switch (courseType) {
                        case "30":
                            LessonSetListActivity.start(mContext, bean.getCourseName(), bean.getCourseId(), bean.getCourseType());
                            break;
                        case "0":
                            TeacherV3Activity.start(mContext, bean.getCourseId());
                            break;
                        case "12":
                        case "13":
                        case "16":
                        case "20":
                            NewCourseGuideActivity.newStart(mContext,bean.getCourseId(),courseType);
                            break;
                        default:
                            break;
                    }
                }
            });
            Glide.with(mContext)
                    .asBitmap()
                    .load(bean.getImageUrl())
                    .skipMemoryCache(true)
                    .into(imgCourse);
            line.setVisibility(View.GONE);
            beginTime.setVisibility(View.GONE);
            courseName.setText(bean.getCourseName());
            score.setText(bean.getScore());
            price.setVisibility(View.VISIBLE);
            price.setTextColor(Color.parseColor("#fff66743"));
            price.setText("￥" + bean.getPrice());
            teacherName.setVisibility(View.VISIBLE);
            teacherName.setText(bean.getHomepageDesc());
            describe.setVisibility(View.VISIBLE);
            // The counts are concatenated as they are with fixed labels. For example, watchCount
            // 120, commentCount 5 and buyCount 30 give "120播放   5评论   30人学习 ".
            describe.setText(bean.getWatchCount() + "播放   " + bean.getCommentCount() + "评论   " + bean.getBuyCount() + "人学习 ");

            LL_recommend.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);

        }

    }

    /**
     * Row for type 5, which is activeType 3 with a related activity. It shows the course picture,
     * the name and the count line, and a tap opens the album detail screen.
     */
    class Type3ViewHolderForShare extends ViewHolder {
        LinearLayout LL_parent;
        LinearLayout LL_recommend;
        LinearLayout LL_isLiving;
        RoundedImageView imgCourse;
        ImageView imgLiving;
        RelativeLayout rlLivingStatus;
        TextView courseName;
        View line;
        View line1;
        TextView describe;

        private Type3ViewHolderForShare(View itemView) {
            super(itemView);
            LL_parent = itemView.findViewById(R.id.LL_parent);
            LL_recommend = itemView.findViewById(R.id.LL_recommend);
            LL_isLiving = itemView.findViewById(R.id.LL_isLiving);
            imgCourse = itemView.findViewById(R.id.img_course);
            imgLiving = itemView.findViewById(R.id.img_living);
            rlLivingStatus = itemView.findViewById(R.id.RL_livingStatus);
            courseName = itemView.findViewById(R.id.courseName);
            line = itemView.findViewById(R.id.Line);
            line1 = itemView.findViewById(R.id.Line1);
            describe = itemView.findViewById(R.id.describe);
        }

        @Override
        public void init(MemberPointBean bean) {
            super.init(bean);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String courseType = bean.getCourseType();
                    AlbumDetailActivity.start(mContext, bean.getCourseId());
                }
            });
            // This load has no asBitmap, so Glide loads the picture as a drawable rather than a
            // bitmap, unlike the other course pictures in this adapter.
            Glide.with(mContext)
                    .load(bean.getImageUrl())
                    .skipMemoryCache(true)
                    .into(imgCourse);
            line.setVisibility(View.GONE);
            courseName.setText(bean.getCourseName());
            describe.setVisibility(View.VISIBLE);
            // The describe line is built the same way as in Type2ViewHolderForShare and is always
            // visible.
            describe.setText(bean.getWatchCount() + "播放   " + bean.getCommentCount() + "评论   " + bean.getBuyCount() + "人学习 ");
            LL_recommend.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
        }

    }

    /**
     * Callbacks for taps in the shared part of a row. Each one receives the bound bean, and
     * ViewHolder.init calls them only while a listener is set.
     */
    public interface IExamClickListener {
        void commentClick(MemberPointBean item);

        void shareClick(MemberPointBean item);

        void moreAction(MemberPointBean item);

        void zanClick(MemberPointBean item, TextView num, ImageView icon);

        void onClick(MemberPointBean item);
    }
}
