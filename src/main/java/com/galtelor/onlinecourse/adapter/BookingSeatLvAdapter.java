/*
 * Feeds a ListView of seat bookings. Each row shows the store, room and seat, the date range, the
 * seat-voucher points used and a status label. The status comes from the booking, except that a
 * booking whose end time has passed is shown as status 3. The cancel button appears only for
 * status 1 and calls cancelSeatBooking on the hosting OrderActivity, so the context passed in must
 * be that activity.
 */
package com.galtelor.onlinecourse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.activity.OrderActivity;
import com.galtelor.onlinecourse.beans.BookingInfoBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class BookingSeatLvAdapter extends BaseAdapter {
	private List<BookingInfoBean> list;
	Context mContext;

	public BookingSeatLvAdapter(List<BookingInfoBean> list, Context context) {
		this.list = list;
		this.mContext = context;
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
		Holder holder = null;
		if (convertView == null) {
			holder = new Holder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_booking_seat, null);
			holder.booking_name_tv = (TextView) convertView.findViewById(R.id.booking_name_tv);
			holder.validdays_tv = (TextView) convertView.findViewById(R.id.validdays_tv);
			holder.user_point_tv = (TextView) convertView.findViewById(R.id.user_point_tv);
			holder.booking_status_tv = (TextView) convertView.findViewById(R.id.booking_status_tv);
			holder.cancel_booking_btn = (TextView) convertView.findViewById(R.id.cancel_booking_btn);

			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		final BookingInfoBean bookingInfoBean = list.get(position);
		holder.booking_name_tv.setText(bookingInfoBean.getStoreName() + " " + bookingInfoBean.getRoomName() + " " + bookingInfoBean.getSeatName());
		holder.validdays_tv.setText("使用日期：" + bookingInfoBean.getBeginTime() + " 至 " +bookingInfoBean.getEndTime());
		holder.user_point_tv.setText(bookingInfoBean.getUsePoint() + "点座位券");
		// The button is hidden first on every call, so a reused row from a status-1 booking does
		// not keep its button.
		holder.cancel_booking_btn.setVisibility(View.GONE);

		String bookstatus = bookingInfoBean.getBookStatus();

		// The end time is parsed as yyyy-MM-dd HH:mm:ss. If it falls before the current time, the
		// status becomes 3 whatever the booking held, so a status-1 booking past its end shows as
		// timed out with no cancel button. An end time that fails to parse is only logged and
		// leaves the status unchanged.
		if(bookingInfoBean.getEndTime()!=null&&bookingInfoBean.getEndTime().length()>0){
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			try {
				Date endtime = sdf.parse(bookingInfoBean.getEndTime());
				if(endtime.getTime()<System.currentTimeMillis()){
					bookstatus="3";
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}

		// Statuses 1 to 4 each get their own label, and a null status skips labeling.
		if(bookstatus!=null){
			if (bookstatus.equals("1")) {
				holder.booking_status_tv.setText("选座成功");
				holder.cancel_booking_btn.setVisibility(View.VISIBLE);
			} else if (bookstatus.equals("2")) {
				holder.booking_status_tv.setText("已到店审核");
			}else if (bookstatus.equals("3")) {
				holder.booking_status_tv.setText("超时未到店");
			}else if (bookstatus.equals("4")) {
				holder.booking_status_tv.setText("已取消选座");
			}
		}

		// The listener captures this row's booking, so it is rebuilt on every call to match the
		// data shown now.
		holder.cancel_booking_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((OrderActivity)mContext).cancelSeatBooking(bookingInfoBean.getId());
			}
		});

		return convertView;
	}

	class Holder {
		TextView booking_name_tv;
		TextView validdays_tv;
		TextView user_point_tv;
		TextView booking_status_tv;
		TextView cancel_booking_btn;
	}
}
