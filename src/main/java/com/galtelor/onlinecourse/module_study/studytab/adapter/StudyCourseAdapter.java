/*
 * Shows a user's courses in one RecyclerView as section headers, course cards and footers. Each
 * item's productType string, read as a number, chooses the holder: TitleHolder for headers,
 * FooterHolder for footers, ContentHolder for everything else. Headers show a section name taken
 * from productTypeNew. A footer opens StudyCourseActivity for that section's productTypeNew. A
 * card shows counts, a status text and a type tag. Taps on a card and on its "more" area are
 * passed to the IClickListener, if one is set. noIcon and showMore are read only during binding,
 * so set them before setData or a refresh for them to take effect.
 */
package com.galtelor.onlinecourse.module_study.studytab.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_study.studytab.StudyCourseActivity;
import com.galtelor.onlinecourse.module_study.studytab.model.PersonalCourseInfoListBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class StudyCourseAdapter extends RecyclerView.Adapter<StudyCourseAdapter.BaseViewHolder> {

    public static final int TYPE_CONTENT = 0;
    public static final int TYPE_TITLE = 0x3df;
    public static final int TYPE_FOOTER = 0x3e0;
    private Context mContext;
    private List<PersonalCourseInfoListBean> dataList = new ArrayList<>();
    private IClickListener Clistener;
    private boolean noIcon = false;
    private boolean showMore = true;

    public StudyCourseAdapter(Context context) {
        mContext = context;
    }

    public void setListener(IClickListener listener){
        Clistener = listener;
    }

    public void setNoIcon(boolean noIcon) {
        this.noIcon = noIcon;
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }

    public void setData(List<PersonalCourseInfoListBean> list_) {
        if (list_ != null) {
            dataList.clear();
            dataList.addAll(list_);
            notifyDataSetChanged();
        }
    }

    // The item's product type doubles as its view type (TYPE_TITLE / TYPE_FOOTER for headers and footers)
    @Override
    public int getItemViewType(int position) {
        // productType must be a whole number as text, or parseInt throws NumberFormatException.
        // For example, "991" gives TYPE_TITLE (0x3df), "992" gives TYPE_FOOTER (0x3e0), and "0" or
        // "1" gives a content card.
        return Integer.parseInt(dataList.get(position).getProductType());
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // viewType is the value that getItemViewType returned, so headers and footers get their
        // own layouts and holders and never share a content card's holder.
        if (viewType == TYPE_TITLE) {
            return new TitleHolder(LayoutInflater.from(mContext).inflate(R.layout.study_course_top_layout, parent, false));
        } else if (viewType == TYPE_FOOTER) {
            return new FooterHolder(LayoutInflater.from(mContext).inflate(R.layout.study_course_footer_layout, parent, false));
        } else {
            return new ContentHolder(LayoutInflater.from(mContext).inflate(R.layout.study_course_content_layout, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        PersonalCourseInfoListBean cb = dataList.get(position);
        holder.init(cb);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    public class BaseViewHolder extends RecyclerView.ViewHolder {

        protected PersonalCourseInfoListBean bean;

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        public void init(PersonalCourseInfoListBean bean) {
            this.bean = bean;
        }
    }

    public class FooterHolder extends BaseViewHolder {

        public FooterHolder(View itemView) {
            super(itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The footer's bean supplies the product type for the next screen. The other
                    // three arguments are fixed values.
                    StudyCourseActivity.start(mContext,bean.getProductTypeNew(),"0","",false);
                }
            });
        }

        @Override
        public void init(PersonalCourseInfoListBean bean) {
            super.init(bean);
        }
    }

    public class TitleHolder extends BaseViewHolder {

        private TextView title_text;
        private ImageView img_icon2;

        public TitleHolder(View itemView) {
            super(itemView);
            title_text = itemView.findViewById(R.id.title_text);
            img_icon2 = itemView.findViewById(R.id.img_icon2);
        }

        @Override
        public void init(PersonalCourseInfoListBean bean) {
            super.init(bean);
            // productTypeNew values "1" to "5" each choose a header text. For any other value,
            // title_text is not set here, so it keeps the text from this holder's earlier binding.
            if ("2".equals(bean.getProductTypeNew())) {
                title_text.setText("直播课");
            } else if ("1".equals(bean.getProductTypeNew())) {
                title_text.setText("录播课");
            } else if ("3".equals(bean.getProductTypeNew())) {
                title_text.setText("资料");
            } else if ("4".equals(bean.getProductTypeNew())) {
                title_text.setText("服务");
            } else if ("5".equals(bean.getProductTypeNew())) {
                title_text.setText("课程");
            }
            // INVISIBLE, unlike GONE, keeps the icon's space, so header text keeps the same
            // position whether or not the icon is shown.
            if (noIcon) {
                img_icon2.setVisibility(View.INVISIBLE);
            } else {
                img_icon2.setVisibility(View.VISIBLE);
            }
        }
    }

    public class ContentHolder extends BaseViewHolder {

        private TextView  lesson_name_txt;
        private TextView  lesson_content_txt;
        private TextView  textview1;
        private TextView  textview2;
        private TextView  textview4;
        private TextView  tag_msg_txt;
        private RelativeLayout  tag_imageview;
        private RelativeLayout  more_ll;

        public ContentHolder(View itemView) {
            super(itemView);

            lesson_name_txt = itemView.findViewById(R.id.lesson_name_txt);
            lesson_content_txt = itemView.findViewById(R.id.lesson_content_txt);
            textview1 = itemView.findViewById(R.id.textview1);
            textview2 = itemView.findViewById(R.id.textview2);
            textview4 = itemView.findViewById(R.id.textview4);
            tag_msg_txt = itemView.findViewById(R.id.tag_msg_txt);
            tag_imageview = itemView.findViewById(R.id.tag_imageview);
            more_ll = itemView.findViewById(R.id.more_ll);

            more_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is optional. When none is set, taps on the "more" area and on
                    // the card do nothing.
                    if (Clistener!=null) {
                        Clistener.onMoreClick(bean);
                    }
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Clistener!=null) {
                        Clistener.onClick(bean);
                    }
                }
            });
        }

        @Override
        public void init(PersonalCourseInfoListBean bean) {
            super.init(bean);
            // Every shared view is reset before the type-specific branch because holders are
            // reused across product types. For example, a "3" card hides textview2 and limits the
            // name to one line, so a "1" card later bound to the same holder needs the VISIBLE and
            // setMaxLines(2) calls here.
            lesson_name_txt.setText(bean.getCourseName());
            lesson_name_txt.setMaxLines(2);
            textview1.setText("已更新"+bean.getCourseCount()+"节");
            textview2.setText("已完成"+bean.getFinishCount()+"节");
            textview2.setVisibility(View.VISIBLE);
            lesson_content_txt.setVisibility(View.GONE);
            more_ll.setVisibility(showMore?View.VISIBLE:View.GONE);

            // The status text is chosen in order: pinned first, then hidden, then expiry. A pinned
            // course whose valid time has passed still shows the pinned text.
            if ("1".equals(bean.getIsTop())) {
                textview4.setText("已置顶");
            } else if ("1".equals(bean.getIsHidden())) {
                textview4.setText("已隐藏");
            } else {
                try {
                   Date d = new Date();
                   // validTime must match "yyyy-MM-dd HH:mm:ss" and is read in the device's
                   // default time zone. If it is null or cannot be parsed, an exception is thrown
                   // and caught, and the status is left blank.
                   SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                   Date d2 = sdf.parse(bean.getValidTime());
                   // compareTo is positive only when now is later than the valid time. A valid
                   // time equal to now still counts as valid.
                   if (d.compareTo(d2)>0) {
                       textview4.setText("已过期");
                   } else {
                       textview4.setText("");
                   }
                } catch (Exception e ) {
                    textview4.setText("");
                    e.printStackTrace();
                }

            }

            // The tag letter and background depend on productTypeNew. Material items ("3") also
            // show the getMaterialSub text below a one-line name and hide the finished count.
            if ("3".equals(bean.getProductTypeNew())) {

                lesson_content_txt.setVisibility(View.VISIBLE);
                lesson_content_txt.setText(bean.getMaterialSub());
                lesson_name_txt.setMaxLines(1);
                tag_msg_txt.setText("资");
                textview2.setVisibility(View.INVISIBLE);
                tag_imageview.setBackgroundResource(R.drawable.study_tag_type3);
            } else if ("1".equals(bean.getProductTypeNew())) {
                tag_msg_txt.setText("录");
                tag_imageview.setBackgroundResource(R.drawable.study_tag_type2);
            } else if ("2".equals(bean.getProductTypeNew())) {
                tag_msg_txt.setText("直");
                tag_imageview.setBackgroundResource(R.drawable.study_tag_type1);
            } else if ("4".equals(bean.getProductTypeNew())) {
                // Service items ("4") clear the counts and run the expiry check again. The result
                // always replaces textview4, so a pinned or hidden service shows the expired text
                // or a blank, not its pinned or hidden text.
                textview1.setText("");
                textview2.setVisibility(View.INVISIBLE);
                tag_msg_txt.setText("");
                lesson_content_txt.setVisibility(View.VISIBLE);
                lesson_content_txt.setText(bean.getMaterialSub());
                tag_imageview.setBackgroundResource(R.drawable.study_tag_type4);
                try {
                    Date d = new Date();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date d2 = sdf.parse(bean.getValidTime());
                    SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
                    if (d.compareTo(d2)>0) {
                        textview4.setText("已过期");
                    } else {
                        textview4.setText("");
                        // While the service is still valid, the expiry is shown as a date only,
                        // using the yyyy-MM-dd pattern. textview1 gets new LinearLayout parameters
                        // at full width so the longer text fits. These parameters assume textview1
                        // sits inside a LinearLayout.
                        textview1.setText("有效期至" + sdf2.format(d2));
                        textview1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
                    }
                } catch (Exception e ) {
                    textview4.setText("");
                    e.printStackTrace();
                }
            }
        }
    }

    public interface IClickListener {
        void onClick(PersonalCourseInfoListBean bean);
        void onMoreClick(PersonalCourseInfoListBean bean);
    }
}
