/*
 * Shows one order from the Intent extras "type" and "orderInfoBean", finishing when either is
 * missing. Type "0" fills a seat-card block from the bean and hides the course, receiver and
 * shipping blocks. Type "1" fills the course block from the bean at once, then asks
 * SHOPPING_DETAIL for the order by shoppingId; the reply's "dataInfo" member fills the serial
 * number, dates, receiver and shipping text on the UI thread. Any other type leaves the inflated
 * layout as it is. Two static helpers turn "yyyy-MM-dd HH:mm:ss" text into dotted display dates.
 */
package com.galtelor.onlinecourse.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.galtelor.byrun.wheelview.ProvinceModel;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.OrderInfoBean;
import com.galtelor.onlinecourse.beans.ShoppingDeatilBean;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.util.ActivityManager;
import com.galtelor.onlinecourse.util.GetJsonDataUtil;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.ImageLoaderUtil;
import com.galtelor.onlinecourse.view.RoundImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderDetailActivity extends Activity {
	private TextView mTitleTv;
	private LinearLayout mSeatCardOrderLl;
	private LinearLayout mCourseOrderLl;
	private TextView mSeatCardNameTv;
	private TextView mValiddaysTv;
	private TextView mSeatCardPriceTv;
	private TextView mOrderSerialnoTv;
	private TextView mOrderCreateTimeTv;
	private TextView mValidTimeTv;
	/**
	 * Read from the Intent in onCreate; only "0" and "1" fill data, and null closes the screen.
	 */
	private String type = null;
	private TextView mProducePriceTv;
	private TextView mProducePayPriceTv;
	private RoundImageView mCourseIconImg;
	private TextView mCourseNameTv;
	private TextView mCoursePriceTv;
	private LinearLayout express_ll;
	private TextView express_no;
	private TextView express_camp;
	private TextView express_status;
	private RelativeLayout receiver_LL;
	private TextView receiver_name;
	private TextView receiver_tel;
	private TextView receiver_place;



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		HelpToolsUtil.showFullScreen(this);
		setContentView(R.layout.activity_order_detail);
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M){
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE|View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		}
		HelpToolsUtil.showFullScreenTitleBar(this);
		// Must be read before initData, which branches on it.
		type = getIntent().getStringExtra("type");
		ActivityManager.addActivity(OrderDetailActivity.this);
		// initView also makes express_ll visible, which the type "0" branch then hides again, so
		// it must run before initData.
		initView();
		initData();
		initListener();
	}


	private void initData() {
		if (type!=null) {
			OrderInfoBean orderInfoBean= (OrderInfoBean) getIntent().getSerializableExtra("orderInfoBean");
			// finish() does not stop this method, so the return is what keeps a missing bean from
			// reaching the view code below.
			if (orderInfoBean==null){
				OrderDetailActivity.this.finish();
				return;
			}
			 // type is non-null here, so calling equals on it cannot throw; a value other than "0"
			 // or "1" changes nothing.
			 if (type.equals("0")) {//座位卡
				 mSeatCardOrderLl.setVisibility(View.VISIBLE);
				 mCourseOrderLl.setVisibility(View.GONE);
				 receiver_LL.setVisibility(View.GONE);
				 express_ll.setVisibility(View.GONE);

				 mSeatCardNameTv.setText(orderInfoBean.getProductName());
				 mSeatCardPriceTv.setText("¥"+orderInfoBean.getPrice());
				 // getValidTime in "yyyy-MM-dd HH:mm:ss" format shows as its date. See
				 // getStringDateShort about other input.
				 mValiddaysTv.setText("使用日期："+getStringDateShort(orderInfoBean.getValidTime())+"日前");


			}else if (type.equals("1")) {//线上课程单品
                // The request answers later; its handler then overwrites the course name and price
                // set just below with the values from the detail reply.
                insertShopping(orderInfoBean);
				mSeatCardOrderLl.setVisibility(View.GONE);
				mCourseOrderLl.setVisibility(View.VISIBLE);

				ImageLoaderUtil.getInstance().loadCircleImageUrl(this,
						orderInfoBean.getFirstImage(), R.drawable.icon_default_course, mCourseIconImg);
				mCourseNameTv.setText(orderInfoBean.getProductName());
				mCoursePriceTv.setText("¥"+orderInfoBean.getPrice());
			}
		}else {
			OrderDetailActivity.this.finish();
		}

	}
	//yyyy-MM-dd HH:mm:ss -> yyyy.MM.dd; text in another form is shown as it came
	public static String getStringDateShort(String time) {
		// parse reads only as much text as the pattern needs, so "2020-01-05 13:45:00.0" still
		// gives "2020.01.05", while "2020-01-05" fails and is returned unchanged.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = null;
		try {
			// Formatters are created per call because SimpleDateFormat holds mutable parsing
			// state; these static helpers share nothing between calls.
			date = formatter.parse(time);
		} catch (ParseException e) {
			e.printStackTrace();
			return time;
		}
		// Parse and format both use the default time zone and locale, so the date fields pass
		// through unchanged.
		formatter = new SimpleDateFormat("yyyy.MM.dd");
		String dateString = formatter.format(date);
		return dateString;
	}
	/**
	 * Same as getStringDateShort but keeps the time: "2020-01-05 13:45:00" becomes "2020.01.05
	 * 13:45". Text in another form is returned as it came.
	 */
	public static String getStringDateShort1(String time) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = null;
		try {
			// As in getStringDateShort, a date without a time such as "2020-01-05" does not parse
			// and is returned as given.
			date = formatter.parse(time);
		} catch (ParseException e) {
			e.printStackTrace();
			return time;
		}
		formatter = new SimpleDateFormat("yyyy.MM.dd HH:mm");
		String dateString = formatter.format(date);
		return dateString;
	}

	private void initView() {
		mTitleTv = (TextView) this.findViewById(com.baijiayun.live.ui.R.id.title_tv);
		// The title text is set here rather than by the layout.
		mTitleTv.setText("订单详情");

		mSeatCardOrderLl = (LinearLayout) this.findViewById(R.id.seat_card_order_ll);
		mCourseOrderLl = (LinearLayout) this.findViewById(R.id.course_order_ll);
		mSeatCardNameTv = (TextView) this.findViewById(R.id.seat_card_name_tv);
		mValiddaysTv = (TextView) this.findViewById(R.id.validdays_tv);
		mSeatCardPriceTv = (TextView) this.findViewById(R.id.seat_card_price_tv);
		mOrderSerialnoTv = (TextView) this.findViewById(R.id.order_serialno_tv);
		mOrderCreateTimeTv = (TextView) this.findViewById(R.id.order_create_time_tv);
		mValidTimeTv = (TextView) this.findViewById(R.id.valid_time);
		mProducePriceTv = (TextView) this.findViewById(R.id.produce_price_tv);
		mProducePayPriceTv = (TextView) this.findViewById(R.id.produce_pay_price_tv);

		mCourseIconImg = (RoundImageView) this.findViewById(R.id.course_icon_img);
		mCourseNameTv = (TextView) this.findViewById(R.id.course_name_tv);
		mCoursePriceTv = (TextView) this.findViewById(R.id.course_price_tv);

		express_ll = (LinearLayout) this.findViewById(R.id.express_ll);
		express_no = (TextView) this.findViewById(R.id.express_no);
		express_camp = (TextView) this.findViewById(R.id.express_camp);
		express_status = (TextView) this.findViewById(R.id.express_status);

			receiver_LL= (RelativeLayout) this.findViewById(R.id.receiver_LL);
		// Shown by default; only the type "0" branch hides it.
		express_ll.setVisibility(View.VISIBLE);
		receiver_name= (TextView) this.findViewById(R.id.receiver_name);
		receiver_tel= (TextView) this.findViewById(R.id.receiver_tel);
		receiver_place= (TextView) this.findViewById(R.id.receiver_place);


	}

	private void initListener() {

	}


	/**
	 * Called from the network callback, so all view updates are posted to the UI thread, and every
	 * getter is read inside the runnable.
	 */
	private void setShoppingDataType1( ShoppingDeatilBean shoppingDeatilBean) {
		((Activity)OrderDetailActivity.this).runOnUiThread(new Runnable() {

			@Override
			public void run() {
					mOrderSerialnoTv.setText( shoppingDeatilBean.getOrderId() );
					mCourseNameTv.setText( shoppingDeatilBean.getProductName());
				    mCoursePriceTv .setText( "¥"+shoppingDeatilBean.getProductPrice());
				    // Purchase time keeps hours and minutes; the validity line joins two short
				    // dates, e.g. pay "2020-01-05 13:45:00" and valid "2021-01-05 00:00:00" give
				    // "2020.01.05 - 2021.01.05".
				    mOrderCreateTimeTv .setText( getStringDateShort1( shoppingDeatilBean.getPayTime()));
					mValidTimeTv.setText(getStringDateShort( shoppingDeatilBean.getPayTime())+" - "+getStringDateShort( shoppingDeatilBean.getValidTime()) );

				// An empty receiver hides the address block; getReceiver must not return null
				// here, since length() is called on it.
				if (shoppingDeatilBean.getReceiver().length()==0){
					receiver_LL.setVisibility(View.GONE);
				}else {
					receiver_LL.setVisibility(View.VISIBLE);
					receiver_name.setText(shoppingDeatilBean.getReceiver());
					receiver_tel.setText(shoppingDeatilBean.getContactPhoneNum());
					// Province, city, area and detail address joined by single spaces.
					String addrss=shoppingDeatilBean.getProvinceName()+" "+shoppingDeatilBean.getCityName()+" "+shoppingDeatilBean.getAreaName()+" "+shoppingDeatilBean.getDetailAddress();
					receiver_place.setText(addrss);
				}

				// "1".equals keeps a null status from throwing and sends it to the else branch,
				// which shows fixed contact text instead of tracking data.
				if ("1".equals(shoppingDeatilBean.getLogisStatus())){
					express_no.setText(shoppingDeatilBean.getLogisticNo());
					express_camp.setText(shoppingDeatilBean.getCompanyName());
					express_status.setText("待发货");
				}else {
					express_no.setText("请与123 4567 8900客服咨询");
					express_camp.setText("圆通");
					express_status.setText("未发货，默认48小时内发货");
				}

			}
		});

	}

	/**查询订单详情**/
	public void  insertShopping(OrderInfoBean orderInfoBean) {
		Map<String, Object> map = new HashMap<>();
		map.put("shoppingId", orderInfoBean.getShoppingId());
		// Asks for the course or live kind of order, matching the type "1" branch that calls this
		// method.
		map.put("productType","1");//0：座位卡  1：课程或是直播
		NetRequestHelper.request(map, NetFunctionIdUtil.SHOPPING_DETAIL, new IRequestListener() {

			@Override
			public void onSuccess(Object object) {
				Gson gson = new Gson();
				// The reply's text is parsed into a JsonObject, and only its "dataInfo" member is
				// mapped to ShoppingDeatilBean.
				final JsonObject jsonObject = gson.fromJson(object.toString(), JsonObject.class);
				ShoppingDeatilBean shoppingDeatilBean = gson.fromJson(jsonObject.get("dataInfo"), ShoppingDeatilBean.class);
				setShoppingDataType1(shoppingDeatilBean);

				String JsonData = new GetJsonDataUtil().getJson(OrderDetailActivity.this, "cityData.json");//获取assets目录下的json文件数据

				//json文件解析
				List<ProvinceModel> options1Items_type = gson.fromJson(JsonData, new TypeToken<List<ProvinceModel>>() {}.getType());

				System.out.println(123123);

				}

			@Override
			public void onFailed(Object object) {
				// On failure nothing is shown; the course block keeps the values taken from the
				// Intent bean.
				OrderDetailActivity.this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
					}
				});

			}
		});
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Matches the addActivity call in onCreate.
		ActivityManager.removeActivity(this);
	}
	
	

}
