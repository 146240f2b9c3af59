/*
 * ListView adapter for order history rows backed by OrderInfoBeanV2. getView reuses convertView
 * and keeps its looked-up child views in a Holder stored as the view tag. It fills in order id,
 * course name, validity, creation time, price or points, and a course icon. Product type "11"
 * shows the status text instead of the comment button. Comment and row taps go to the
 * onClickListener only when one is set. Two static helpers reformat "yyyy-MM-dd HH:mm:ss" strings
 * into dotted forms.
 */
package com.galtelor.onlinecourse.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.OrderInfoBeanV2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class OrderCourseLvAdapter extends BaseAdapter {

   /**
    * Held by reference from the constructor; getCount treats a null list as empty.
    */
   private List<OrderInfoBeanV2> list;
   Context mContext;
   private onClickListener listener;

   public OrderCourseLvAdapter(List<OrderInfoBeanV2> list, Context mContext) {
       this.list = list;
       this.mContext = mContext;
   }

   public void setListener(onClickListener listener) {
       this.listener = listener;
   }

   @Override
   public int getCount() {
       return list == null ? 0 : list.size();
   }

   @Override
   public Object getItem(int position) {
       return null;
   }

   @Override
   public long getItemId(int position) {
       return 0;
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
       Holder holder;
       // Only a new view is inflated and searched for its children; reused views take the saved
       // Holder from their tag.
       if (convertView == null) {
           holder = new Holder();
           convertView = LayoutInflater.from(mContext).inflate(R.layout.item_order_course_2, null);
           holder.order_id_tv = convertView.findViewById(R.id.order_id_tv);
           holder.course_name_tv = convertView.findViewById(R.id.course_name_tv);
           holder.course_valid_tv = convertView.findViewById(R.id.course_valid_tv);
           holder.order_time_tv = convertView.findViewById(R.id.order_time_tv);
           holder.order_price_tv = convertView.findViewById(R.id.order_price_tv);
           holder.order_status_tv = convertView.findViewById(R.id.order_status_tv);
           holder.course_icon = convertView.findViewById(R.id.course_icon);
           holder.comment_btn = convertView.findViewById(R.id.comment_btn);
           convertView.setTag(holder);
       } else {
           holder = (Holder) convertView.getTag();
       }
       // final so the anonymous listeners below capture this row's bean; they are replaced on
       // every getView, so a reused view always reports its current order.
       final OrderInfoBeanV2 orderInfoBean = list.get(position);
       holder.order_id_tv.setText("订单编号：" + orderInfoBean.getShoppingId());
       holder.course_name_tv.setText(orderInfoBean.getCourseName());

       holder.course_valid_tv.setText("有效期：" + orderInfoBean.getValidTime());
       holder.order_time_tv.setText(orderInfoBean.getCreateTime());
       // Checks for null before equals; pay type "9" shows points in orange, any other type shows
       // the price with a yuan sign.
       if (orderInfoBean.getPayType() != null && orderInfoBean.getPayType().equals("9")) {
           holder.order_price_tv.setTextColor(Color.parseColor("#E37B32"));
           holder.order_price_tv.setText(orderInfoBean.getPoint() + "积分");
       } else {
           holder.order_price_tv.setTextColor(Color.parseColor("#ff3c454f"));
           holder.order_price_tv.setText("¥ " + orderInfoBean.getPrice());
       }
       holder.order_status_tv = convertView.findViewById(R.id.order_status_tv);
       // The placeholder shows while loading and again on error, and skipMemoryCache(true) keeps
       // the icon out of Glide's memory cache.
       Glide.with(mContext)
               .asBitmap()
               .load(orderInfoBean.getAppImage())
               .placeholder(R.drawable.comment_product_placeholder)
               .error(R.drawable.comment_product_placeholder)
               .skipMemoryCache(true)
               .into(holder.course_icon);

       // Product type "11" swaps the comment button for the status text; every other type shows
       // the button and hides the text.
       if ("11".equals(orderInfoBean.getProductType())) {
           holder.comment_btn.setVisibility(View.GONE);
           holder.order_status_tv.setVisibility(View.VISIBLE);
       } else {
           holder.comment_btn.setVisibility(View.VISIBLE);
           holder.order_status_tv.setVisibility(View.GONE);
       }


       holder.comment_btn.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {

               // Taps are ignored when no listener has been set.
               if (listener != null) {
                   listener.onCommentClick(orderInfoBean);
               }
           }
       });
       convertView.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               if (listener != null) {
                   listener.onItemClick(orderInfoBean);
               }
           }
       });
       return convertView;
   }

   /**
    * Caches a row's child views so getView does not repeat findViewById on reused views.
    */
   class Holder {

       TextView order_id_tv;
       TextView course_name_tv;
       TextView course_valid_tv;
       TextView order_time_tv;
       TextView order_price_tv;
       TextView order_status_tv;
       ImageView course_icon;
       RelativeLayout comment_btn;

   }

   /**
    * Reformats a "yyyy-MM-dd HH:mm:ss" string to its date part only, with dots in place of dashes.
    * Text in another form is returned as it came.
    */
   public static String getStringDateShort(String dateTime) {
       // Each call builds its own SimpleDateFormat, so no formatter instance is shared between
       // calls.
       SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
       Date date = null;
       try {
           date = simpleDateFormat.parse(dateTime);
       } catch (ParseException e) {
           e.printStackTrace();
           return dateTime;
       }
       // The parsed Date is written back out with only year, month and day.
       simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
       return simpleDateFormat.format(date);
   }

   /**
    * Same parse as above, but this one keeps hours and minutes and drops the seconds; text in
    * another form is returned as it came.
    */
   public static String getStringDateShort1(String dateTime) {
       SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
       Date date = null;
       try {
           date = simpleDateFormat.parse(dateTime);
       } catch (ParseException e) {
           e.printStackTrace();
           return dateTime;
       }
       // Minutes are kept and seconds are dropped.
       simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");
       return simpleDateFormat.format(date);
   }

   /**
    * Implemented by the screen that owns the list; one callback for the whole row, one for the
    * comment button.
    */
   public interface onClickListener {
       void onItemClick(OrderInfoBeanV2 orderInfoBean);

       void onCommentClick(OrderInfoBeanV2 orderInfoBean);
   }
}
