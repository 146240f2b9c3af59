/*
 * Shows a home feed of `HomeWaterFallBean` items in a `RecyclerView`, where each item becomes
 * either a scrolling poster banner or a course card. `setData` replaces the list and `addData`
 * appends to it, and both trigger a redraw. The view type comes from whether the bean carries
 * poster images. `onBindViewHolder` hands the position to the holder's `init`, which reads
 * `beanList` itself. Taps on cards and banner pages go straight to the `ClickListener` stored by
 * `setClickListener`.
 */
package com.galtelor.onlinecourse.home.fragment.newrecommend;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galtelor.byrun.banner.Banner;
import com.galtelor.byrun.banner.listener.OnBannerListener;
import com.galtelor.byrun.banner.loader.GlideImageLoader;
import com.galtelor.byrun.banner.view.BannerBean;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.course.util.TagTextView;
import com.galtelor.onlinecourse.home.util.FlowTagLayout;
import com.galtelor.onlinecourse.module_event.event.adapter.ActivityTagAdapter;
import com.galtelor.onlinecourse.module_event.event.model.ActivityTagBean;

import java.util.ArrayList;
import java.util.List;

public class HomeWaterfallAdapter extends RecyclerView.Adapter<HomeWaterfallAdapter.ViewHolder> {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private ClickListener clickListener;

    List<HomeWaterFallBean> beanList = new ArrayList<>();

    public HomeWaterfallAdapter(Context context) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }


    /**
     * Replaces the contents in place and redraws everything. A null list leaves the adapter empty
     * instead of failing.
     */
    public void setData(List<HomeWaterFallBean> data) {
        if (data != null) {
            beanList.clear();
            beanList.addAll(data);
        } else {
            beanList = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list. A null argument empties the whole adapter rather than being
     * ignored.
     */
    public void addData(List<HomeWaterFallBean> data) {
        if (data != null) {
            beanList.addAll(data);
            // The range covers only the appended positions, reported as inserted.
            notifyItemRangeInserted(beanList.size() - data.size(), data.size());
        } else {
            beanList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the value from `getItemViewType`: 0 inflates the banner layout, and any other value
        // inflates the course card layout.
        switch (viewType) {
            case 0:
                return new BannerHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_banner, parent, false));
            default:
                return new CourseHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_course, parent, false));

        }
    }

    @Override
    public int getItemViewType(int position) {
        // A bean counts as a banner row only when its poster list is non-null and non-empty. The
        // fragment's synthetic head bean with three posters gives 0, while an ordinary course bean
        // with a null poster list gives 1.
        if (beanList.get(position).getIndexPosterImage() != null && beanList.get(position).getIndexPosterImage().size() > 0) {
            return 0;
        } else {
            return 1;
        }

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.init(position);
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }


    /**
     * Base holder whose `init` does nothing. Each subclass overrides it to fill its views from
     * `beanList` at the bound position.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }

        public void init(int position) {

        }
    }

    /**
     * Scales each axis on its own to reach exactly w by h, so the aspect ratio is not kept. For
     * example, 200x100 scaled to 100x100 uses factors 0.5 and 1.0. The final true argument turns
     * on bitmap filtering.
     */
    public static Bitmap ScaleImgMax(Bitmap org, int w, int h) {
        int width = org.getWidth();
        int height = org.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(((float) w / width), ((float) h / height));
        Bitmap resizedBitmap = Bitmap.createBitmap(org, 0, 0, width, height,
                matrix, true);
        return resizedBitmap;
    }

    /**
     * Course card holder. `bean` keeps the item from the latest bind so the click handler reports
     * whatever the recycled view currently shows.
     */
    class CourseHolder extends ViewHolder {
        ActivityTagAdapter tagAdapter;
        FlowTagLayout tagLayout;
        HomeWaterFallBean bean;
        ImageView image;
        ImageView vip;
        TagTextView title;
        TextView price, oldPrice;
        TextView buyCount, teacher, tag;
        TextView activity_type;

        public CourseHolder(View itemView) {
            super(itemView);
            activity_type = itemView.findViewById(R.id.activity_type);
            tagLayout = itemView.findViewById(R.id.tagLayout);
            // Each holder owns its own tag adapter, which is refilled on every bind.
            tagAdapter = new ActivityTagAdapter(mContext);
            tagLayout.setAdapter(tagAdapter);

            tag = itemView.findViewById(R.id.tag);
            image = itemView.findViewById(R.id.fall_image);
            vip = itemView.findViewById(R.id.vip);
            title = itemView.findViewById(R.id.title);
            price = itemView.findViewById(R.id.price);
            oldPrice = itemView.findViewById(R.id.old_price);
            buyCount = itemView.findViewById(R.id.buyCount);
            teacher = itemView.findViewById(R.id.teacher);


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads `bean` at tap time rather than at construction, so it reflects the
                    // most recent `init`.
                    clickListener.onClick(bean);
                }
            });
        }

        @Override
        public void init(int position) {
            super.init(position);
            bean = beanList.get(position);

            // Rebuilt on each bind. The status-derived tag, if any, goes first, followed by the
            // server-supplied tags.
            List<ActivityTagBean> tagsData = new ArrayList<>();
            ActivityTagBean activityTagBean = new ActivityTagBean();
            if (bean.getActivityStatus() != null) {
                // Maps activity status to a label and tag. "0" hides the label. "1" shows the
                // flash-sale label plus a remaining-places tag. "2" shows the limited-time label
                // plus a price-drop tag. "3" and "4" add a share-discount tag with the label
                // hidden. A null or any other status leaves `activity_type` as the previous bind
                // left it.
                switch (bean.getActivityStatus()) {
                    case "0":
                        activity_type.setVisibility(View.GONE);
                        break;
                    case "1":
                        activityTagBean.setLevel("1");
                        activityTagBean.setDescBackColor("#FFFF4D4D");
                        activityTagBean.setDescFontColor("#FFFFFFFF");
                        // The count is concatenated into the text, so `getCanBuyCount()` returning
                        // 5 produces "仅剩5个名额".
                        activityTagBean.setDescInfo("仅剩" + bean.getCanBuyCount() + "个名额");
                        tagsData.add(activityTagBean);
                        activity_type.setVisibility(View.VISIBLE);
                        activity_type.setText("秒杀价");
                        break;
                    case "2":
                        activityTagBean.setLevel("1");
                        activityTagBean.setDescBackColor("#FFFFD299");
                        activityTagBean.setDescFontColor("#FF562600");
                        activityTagBean.setDescInfo("直降" + bean.getSubPrice() + "元");
                        tagsData.add(activityTagBean);
                        activity_type.setVisibility(View.VISIBLE);
                        activity_type.setText("限时价");
                        break;
                    case "3":
                    case "4":
                        activityTagBean.setLevel("1");
                        activityTagBean.setDescBackColor("#FFFF4D4D");
                        activityTagBean.setDescFontColor("#FFFFFFFF");
                        activityTagBean.setDescInfo("分享立减" + bean.getSubPrice());
                        tagsData.add(activityTagBean);
                        activity_type.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }

            }
            if (bean.getActivityTagList() != null && bean.getActivityTagList().size() > 0) {
                tagsData.addAll(bean.getActivityTagList());
            }
            // `clearAndAddAll` replaces the tags from the previous bind. With no tags, the whole
            // layout is hidden.
            if (tagsData.size() > 0) {
                tagLayout.setVisibility(View.VISIBLE);
                tagAdapter.clearAndAddAll(tagsData);
            } else {
                tagLayout.setVisibility(View.GONE);
            }

            // A non-empty VIP id makes the title render with the "会员" marker through
            // `TagTextView`. Otherwise it gets plain text.
            if (bean.getVipId() != null && bean.getVipId().length() > 0) {
                title.setContentAndVip(bean.getCourseName(), "会员");
            } else {
                title.setText(bean.getCourseName());
            }


            // Statuses "0" and "4" and a null status show the regular price. Statuses "1" to "3"
            // show the discount price. Any other status leaves the price text from the earlier
            // bind.
            if (bean.getActivityStatus() != null) {
                switch (bean.getActivityStatus()) {
                    case "0":
                    case "4":
                        price.setText(bean.getPrice());
                        break;
                    case "1":
                    case "2":
                    case "3":
                        price.setText(bean.getDiscountPrice());
                        break;
                    default:
                        break;
                }
            } else {
                price.setText(bean.getPrice());
            }

            // Loads as a bitmap and skips Glide's memory cache. The same drawable serves as both
            // placeholder and error image.
            Glide.with(mContext)
                    .asBitmap()
                    .load(bean.getCourseImage())
                    .skipMemoryCache(true)
                    .error(R.drawable.album_manager_bg)
                    .placeholder(R.drawable.album_manager_bg)
                    .into(image);

            buyCount.setText(bean.getView());
        }

    }


    /**
     * Banner row holder. Each bind turns the bean's posters into `BannerBean` objects and restarts
     * the banner with them.
     */
    class BannerHolder extends ViewHolder {
        Banner banner;
        HomeWaterFallBean bean;

        public BannerHolder(View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.banner_view);
        }


        @Override
        public void init(int position) {
            super.init(position);
            bean = beanList.get(position);
            // Uses the same non-null, non-empty check as `getItemViewType`, so a holder of this
            // type always has posters to show.
            if (bean.getIndexPosterImage() != null && !bean.getIndexPosterImage().isEmpty()) {
                List<BannerBean> banners = new ArrayList<>();
                for (HomeWaterFallBean.bannerBean temp : bean.getIndexPosterImage()) {
                    // Each poster's image URL becomes the displayed image, and its H5 URL becomes
                    // the link reported on tap.
                    BannerBean bannerBean = new BannerBean(temp.getImageUrl());
                    bannerBean.setLinkUrl(temp.getH5Url());
                    banners.add(bannerBean);
                }

                refreshBannerView(banners);
            }
        }

        /**
         * Configures the banner with images, a Glide loader and a click handler, then calls
         * `start()`. This runs on every bind, so a recycled banner is reconfigured each time.
         */
        private void refreshBannerView(List<BannerBean> bannerBeanList) {
            if (bannerBeanList == null) {
                return;
            }
            banner.setImages(bannerBeanList)
                    .setImageLoader(new GlideImageLoader(30))
                    .setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void onBannerClick(int position) {
                            // The page position indexes the list built for this bind and passes
                            // that page's link to `BannerClick`.
                            clickListener.BannerClick(bannerBeanList.get(position).getLinkUrl());
                        }
                    })
                    .setViewPagerIsScroll(true) //设置viewpager是否可以滚动
                    .start();

        }

    }


    /**
     * Stores the callback that both holders call directly on taps.
     */
    public void setClickListener(ClickListener listener) {
        this.clickListener = listener;
    }


    /**
     * item点击回调
     */
    public interface ClickListener {
        /**
         * Receives the H5 link of the tapped banner page, which may be null or empty.
         */
        void BannerClick(String bannerUrl);

        /**
         * Receives the course bean bound to the tapped card.
         */
        void onClick(HomeWaterFallBean item);
    }
}
