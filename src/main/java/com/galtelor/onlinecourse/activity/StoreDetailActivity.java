/*
 * Shows one store's details from the StoreBean passed in the launching Intent. onCreate binds
 * views in initView, fills the static fields in initData, and wires clicks in initListener.
 * initData also starts three network requests for staff, seat cards and courses; each request
 * parses its JSON on the UI thread and fills a horizontal strip or a grid. The seat-card and
 * course grids first show a short preview (two cards, three courses), and their "more" rows switch
 * between that preview and the full list kept in the activity's list fields.
 */
package com.galtelor.onlinecourse.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.adapter.CourseCommentLvAdapter;
import com.galtelor.onlinecourse.adapter.StoreCourseGridViewAdapter;
import com.galtelor.onlinecourse.adapter.StoreSeatGridViewAdapter;
import com.galtelor.onlinecourse.beans.CourseInfoBean;
import com.galtelor.onlinecourse.beans.MemberBean;
import com.galtelor.onlinecourse.beans.SeatCardInfoBean;
import com.galtelor.onlinecourse.beans.StoreBean;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.ActivityManager;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.ImageLoaderUtil;
import com.galtelor.onlinecourse.util.permissions.PermissionsUtils;
import com.galtelor.onlinecourse.view.RoundImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 店铺详情页
 */
public class StoreDetailActivity extends Activity {
    /**
     * The title view is looked up by an id from another package's R class rather than this app's
     * R.
     */
    private TextView mTitleTv;

    private TextView mStoreNameTv;
    private LinearLayout mStoreStarContainerLl;
    private HorizontalScrollView mStorePicContainerHs;
    private HorizontalScrollView mStoreTeacherContainerHs;

    /**
     * Grid of seat cards, paired with a "more" row and a text label whose caption flips between
     * the two display states.
     */
    private GridView mSeatCardContainerGv;
    private LinearLayout mSeatCardMoreLl;
    private TextView mSeatCardMoreTv;

    private GridView mCourseContainerGv;
    private LinearLayout mCourseMoreLl;
    private TextView mCourseMoreTv;

    private ListView mCommentLv;

    private RelativeLayout mStoreLocationRl;
    private TextView mStoreLocationTv;
    private TextView mStoreLocationDetailTv;
    private TextView mWorkTimeTv;
    private TextView mIsWorkTv;

    private TextView mPhoneTv;
    private TextView mBookingSeatTv;//预约座位

    /**
     * Both grid adapters start null and are created on the first set call; the "more" click
     * handlers do nothing until then.
     */
    private StoreSeatGridViewAdapter storeSeatGridViewAdapter;
    private StoreCourseGridViewAdapter storeCourseGridViewAdapter;

    /**
     * Read once in onCreate; null means the Intent had no "storeBean" extra.
     */
    private StoreBean storeBean = null;
    private LinearLayout mPhoneLl;

    /**
     * Full list of seat cards from the last response, cleared before each refill; the "more"
     * handler shows this list in full.
     */
    private List<SeatCardInfoBean> seatCardInfoBeanList = new ArrayList<>();
    /**
     * Full list of courses from the response, which the course "more" handler shows in full.
     * Unlike the seat-card list, it is not cleared before it is refilled.
     */
    List<CourseInfoBean> courseInfoBeanList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen mode is applied before the layout is inflated, and the title-bar colour is
        // set after it, once the layout exists.
        HelpToolsUtil.showFullScreen(this);
        setContentView(R.layout.activity_store_detail);
        //设置沉浸式导航条颜色
        HelpToolsUtil.showFullScreenTitleBar(this);
        // Registers this activity in the shared ActivityManager; onDestroy removes it again, so
        // the two calls stay paired.
        ActivityManager.addActivity(this);
        // The store arrives as a serializable extra named "storeBean". When it is absent, initData
        // only shows a toast, every section stays empty, and the listeners that read it do nothing.
        storeBean = (StoreBean) getIntent().getSerializableExtra("storeBean");
        // The order matters: initData writes into views that initView looks up, and initListener
        // reads adapters and fields that initData fills.
        initView();
        initData();
        initListener();
    }

    /**
     * Fills name, stars, pictures, hours, address, description and phone from storeBean, then
     * starts the three requests. Their results arrive later through callbacks.
     */
    private void initData() {
        if (storeBean != null) {
            mStoreNameTv.setText(storeBean.getStoreName());
            setStoreStarData();
            setStorePicData(storeBean.getImageUrls());
            // Shows the two raw strings joined by " -- ", e.g. "09:00 -- 21:00". A missing value
            // prints as "null".
            mWorkTimeTv.setText(storeBean.getWorkBtime() + " -- " + storeBean.getWorkEtime());
            boolean isWorkTime = false;
            // The open/closed label needs both times present and non-empty; otherwise the store is
            // shown as resting (休息中).
            if (storeBean.getWorkBtime() != null && storeBean.getWorkBtime().length() != 0 && storeBean.getWorkEtime() != null && storeBean.getWorkEtime().length() != 0) {
                String btime = storeBean.getWorkBtime();
                String etime = storeBean.getWorkEtime();
                // Each time is expected as "HH:mm". For example, "09:30" splits into ["09","30"],
                // which parses to hour 9 and minute 30.
                String[] btimeArray = btime.split(":");
                String[] etimeArray = etime.split(":");
                // The two hour/minute pairs go to HelpToolsUtil.isCurrentInTimeScope, and its
                // boolean picks the open (营业中) or resting label.
                isWorkTime = HelpToolsUtil.isCurrentInTimeScope(Integer.parseInt(btimeArray[0]), Integer.parseInt(btimeArray[1]), Integer.parseInt(etimeArray[0]), Integer.parseInt(etimeArray[1]));
                mIsWorkTv.setText(isWorkTime ? "营业中" : "休息中");
            } else {
                mIsWorkTv.setText("休息中");
            }
            mStoreLocationTv.setText(storeBean.getStoreAddress());
            mStoreLocationDetailTv.setText(storeBean.getStoreDesc());
            mPhoneTv.setText(storeBean.getTelephone());
            getTeacherData();
            // An empty cardName asks for seat cards without a name filter.
            getSeatCard("");
            getCourseList();
        } else {
            Toast.makeText(this, "门店数据为空", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 设置评论数据
     *
     * @param infoBeanList
     */
    private void setCommentData(List<String> infoBeanList) {
        // Builds a new adapter on each call instead of updating an existing one.
        CourseCommentLvAdapter courseCommentLvAdapter = new CourseCommentLvAdapter(infoBeanList, this);
        mCommentLv.setAdapter(courseCommentLvAdapter);
    }

    /**
     * 获取课程信息
     */
    private void getCourseList() {
        // All filters except specialType are sent empty. The request has no store id, so the
        // course list is not narrowed to this store here.
        Map<String, Object> map = new HashMap<>();
        map.put("courseName", "");
        map.put("category", "");
        map.put("orderType", "");
        map.put("specialType", "1");
        NetRequestHelper.request(map, NetFunctionIdUtil.GET_COURSE_INFO, new IRequestListener() {
            @Override
            public void onSuccess(final Object object) {
                // The listener may be called off the main thread, so parsing and view updates are
                // posted with runOnUiThread, because Android views may only be touched on the UI
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject jsonObject = (JSONObject) object;
                        try {
                            // Expects a "dataList" array. A missing key throws JSONException,
                            // which is printed, and whatever was parsed so far is still shown.
                            JSONArray jsonArray = jsonObject.getJSONArray("dataList");
                            if (jsonArray != null && jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    // Each element is turned back into a string and mapped onto
                                    // CourseInfoBean by Gson; null results are skipped.
                                    CourseInfoBean courseInfoBean = new Gson().fromJson(jsonArray.get(i).toString(), CourseInfoBean.class);
                                    if (courseInfoBean != null) {
                                        courseInfoBeanList.add(courseInfoBean);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Shows only the first three courses when there are more than three. For
                        // example, with five parsed courses the grid shows items 0 to 2, and the
                        // "more" row reveals all five.
                        if (courseInfoBeanList != null && courseInfoBeanList.size() > 3) {
                            List<CourseInfoBean> courseInfoBeanList1 = new ArrayList<>();
                            courseInfoBeanList1.add(courseInfoBeanList.get(0));
                            courseInfoBeanList1.add(courseInfoBeanList.get(1));
                            courseInfoBeanList1.add(courseInfoBeanList.get(2));
                            setCourseData(courseInfoBeanList1);
                        } else {
                            setCourseData(courseInfoBeanList);
                        }
                    }
                });

            }

            // A failed request leaves the course grid as it was, with no message.
            @Override
            public void onFailed(Object object) {

            }
        });
    }

    /**
     * 设置课程数据
     *
     * @param courseInfoBeanList
     */
    private void setCourseData(List<CourseInfoBean> courseInfoBeanList) {
        // First call creates the adapter and attaches it to the grid; later calls pass the new
        // list through setData.
        if (storeCourseGridViewAdapter == null) {
            storeCourseGridViewAdapter = new StoreCourseGridViewAdapter(courseInfoBeanList, this);
            mCourseContainerGv.setAdapter(storeCourseGridViewAdapter);
        } else {
            storeCourseGridViewAdapter.setData(courseInfoBeanList);
        }
    }

    /**
     * 获取员工信息
     */
    private void getTeacherData() {
        // Members are requested by memberType "2". The results fill the staff strip under the
        // store pictures.
        Map<String, Object> map = new HashMap<>();
        map.put("memberType", "2");
        NetRequestHelper.request(map, NetFunctionIdUtil.GET_MEMBER_INFO_BY_TYPE, new IRequestListener() {
            @Override
            public void onSuccess(final Object object) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A fresh list is built for each response, so each repeated call redraws
                        // the strip from scratch.
                        List<MemberBean> memberBeanList = new ArrayList<>();
                        JSONObject jsonObject = (JSONObject) object;
                        try {
                            JSONArray jsonArray = jsonObject.getJSONArray("memberInfo");
                            if (jsonArray != null && jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    MemberBean memberBean = new Gson().fromJson(jsonArray.get(i).toString(), MemberBean.class);
                                    if (memberBean != null) {
                                        memberBeanList.add(memberBean);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Called even after a parse error, so the strip then shows whatever
                        // members were read before the error, possibly none.
                        setStoreTeacherData(memberBeanList);
                    }
                });
            }

            @Override
            public void onFailed(Object object) {

            }
        });
    }

    /**
     * 获取座位卡
     *
     * @param cardName 座位卡的名称
     */
    private void getSeatCard(String cardName) {
        // "cardId" is always sent empty; only cardName can narrow the results.
        Map<String, Object> map = new HashMap<>();
        map.put("cardName", cardName);
        map.put("cardId", "");
        NetRequestHelper.request(map, NetFunctionIdUtil.GET_SEAT_CARD_TYPE_ALL, new IRequestListener() {
            @Override
            public void onSuccess(Object object) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing the shared list first keeps repeated responses from stacking
                        // duplicates.
                        seatCardInfoBeanList.clear();
                        JSONObject jsonObject = (JSONObject) object;
                        try {
                            JSONArray jsonArray = jsonObject.getJSONArray("dataList");
                            if (jsonArray != null && jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    SeatCardInfoBean seatCardInfoBean = new Gson().fromJson(jsonArray.get(i).toString(), SeatCardInfoBean.class);
                                    if (seatCardInfoBean != null) {
                                        seatCardInfoBeanList.add(seatCardInfoBean);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Previews the first two cards when there are more than two. For example,
                        // with four cards the grid shows two, and a tap on the "more" row shows
                        // all four.
                        if (seatCardInfoBeanList != null && seatCardInfoBeanList.size() > 2) {
                            List<SeatCardInfoBean> seatCardInfoBeanList1 = new ArrayList<>();
                            seatCardInfoBeanList1.add(seatCardInfoBeanList.get(0));
                            seatCardInfoBeanList1.add(seatCardInfoBeanList.get(1));
                            setSeatCardData(seatCardInfoBeanList1);
                        } else {
                            setSeatCardData(seatCardInfoBeanList);
                        }
                    }
                });
            }

            @Override
            public void onFailed(Object object) {

            }
        });

    }

    /**
     * 设置座位卡数据
     *
     * @param seatCardInfoBeanList
     */
    private void setSeatCardData(List<SeatCardInfoBean> seatCardInfoBeanList) {
        // Same create-once-then-setData pattern as setCourseData, so the grid keeps a single
        // adapter instance.
        if (storeSeatGridViewAdapter == null) {
            storeSeatGridViewAdapter = new StoreSeatGridViewAdapter(seatCardInfoBeanList, this);
            mSeatCardContainerGv.setAdapter(storeSeatGridViewAdapter);
        } else {
            storeSeatGridViewAdapter.setData(seatCardInfoBeanList);
        }
    }

    /**
     * 设置店铺老师数据
     *
     * @param memberBeanList
     */
    private void setStoreTeacherData(List<MemberBean> memberBeanList) {
        // A HorizontalScrollView takes only one direct child, so old content is removed and all
        // items go into one new horizontal LinearLayout.
        mStoreTeacherContainerHs.removeAllViews();
        // Each member becomes a vertical column holding an avatar, a name and a second line of
        // text.
        LinearLayout container = new LinearLayout(this);
        container.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        for (int i = 0; i < memberBeanList.size(); i++) {
            MemberBean memberBean = memberBeanList.get(i);
            LinearLayout itemContainer = new LinearLayout(this);
            itemContainer.setOrientation(LinearLayout.VERTICAL);
            HeadImageView headImageView = new HeadImageView(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(getResources().getDimensionPixelOffset(R.dimen.dp_size_49), getResources().getDimensionPixelOffset(R.dimen.dp_size_49));
            // Index 0 gets a small leading and a wide trailing margin, index 4 the reverse, and
            // every other index wide margins on both sides.
            if (i == 0) {
                layoutParams.setMargins(getResources().getDimensionPixelSize(R.dimen.dp_size_15), 0, getResources().getDimensionPixelSize(R.dimen.dp_size_25), 0);
            } else if (i == 4) {
                layoutParams.setMargins(getResources().getDimensionPixelSize(R.dimen.dp_size_25), 0, getResources().getDimensionPixelSize(R.dimen.dp_size_15), 0);
            } else {
                layoutParams.setMargins(getResources().getDimensionPixelSize(R.dimen.dp_size_25), 0, getResources().getDimensionPixelSize(R.dimen.dp_size_25), 0);
            }
            headImageView.setLayoutParams(layoutParams);
            // Loads the avatar as a circle, falling back to icon_no_user.
            ImageLoaderUtil.getInstance().loadCircleImageUrl(this, memberBean.getImageUrl(), R.drawable.icon_no_user, headImageView);
            itemContainer.addView(headImageView);
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams1.gravity = Gravity.CENTER_HORIZONTAL;
            TextView nameTV = new TextView(this);
            nameTV.setLayoutParams(layoutParams1);
            nameTV.setTextColor(getResources().getColor(R.color.tc_333333));
            nameTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            nameTV.setText(memberBean.getMemberName());
            nameTV.setPadding(0, getResources().getDimensionPixelSize(R.dimen.dis_8), 0, 0);

            itemContainer.addView(nameTV);

            TextView jobTV = new TextView(this);
            jobTV.setLayoutParams(layoutParams1);
            jobTV.setTextColor(getResources().getColor(R.color.tc_333333));
            jobTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            // The second line under the name is filled from the member's getSex value.
            jobTV.setText(memberBean.getSex());
            jobTV.setPadding(0, getResources().getDimensionPixelSize(R.dimen.dis_5), 0, 0);
            itemContainer.addView(jobTV);
            container.addView(itemContainer);
        }
        // The container is attached only after all items are added, so the strip is replaced in
        // one step.
        mStoreTeacherContainerHs.addView(container);
    }

    /**
     * 设置门店图片数据
     *
     * @param imgStr 以逗号分隔的图片地址
     */
    private void setStorePicData(String imgStr) {
        // A null or empty string leaves the picture strip untouched, including any images it
        // already had.
        if (imgStr != null && imgStr.length() > 0) {
            mStorePicContainerHs.removeAllViews();
            LinearLayout container = new LinearLayout(this);
            container.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // URLs are separated by commas. For example, "a.jpg,b.jpg,c.jpg" yields three images.
            String imgArray[] = imgStr.split(",");
            for (int i = 0; i < imgArray.length; i++) {
                RoundImageView itemImg = new RoundImageView(this);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(getResources().getDimensionPixelOffset(R.dimen.dp_size_124), getResources().getDimensionPixelOffset(R.dimen.dp_size_77));
                // The first image has only a leading margin, the last has a leading and a trailing
                // margin, and the middle ones have only a leading margin. A single image takes the
                // first branch, so it gets no trailing margin.
                if (i == 0) {
                    layoutParams.setMargins(getResources().getDimensionPixelOffset(R.dimen.dp_size_12), 0, 0, 0);
                } else if (i == imgArray.length - 1) {
                    layoutParams.setMargins(getResources().getDimensionPixelOffset(R.dimen.dp_size_18), 0, getResources().getDimensionPixelOffset(R.dimen.dp_size_12), 0);
                } else {
                    layoutParams.setMargins(getResources().getDimensionPixelOffset(R.dimen.dp_size_18), 0, 0, 0);
                }
                ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_XY;
                itemImg.setScaleType(scaleType);
                itemImg.setLayoutParams(layoutParams);
                // Images are loaded through the circle-image loader, with icon_default_course as
                // the placeholder.
                ImageLoaderUtil.getInstance().loadCircleImageUrl(this, imgArray[i], R.drawable.icon_default_course, itemImg);
                container.addView(itemImg);
            }
            mStorePicContainerHs.addView(container);
        }
    }

    /**
     * 设置门店评分
     */
    private void setStoreStarData() {
        // One LayoutParams object is shared by all stars, each spaced by a small trailing margin.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, getResources().getDimensionPixelOffset(R.dimen.dp_size_2), 0);
        mStoreStarContainerLl.removeAllViews();
        // Always draws five identical star images; no rating from storeBean is read.
        for (int i = 0; i < 5; i++) {
            ImageView starView = new ImageView(this);
            starView.setBackgroundResource(R.drawable.icon_store_star);
            starView.setLayoutParams(layoutParams);
            mStoreStarContainerLl.addView(starView);
        }
    }

    private void initListener() {
        // Toggles between the two-card preview and the full seat-card list, deciding from the
        // adapter's current data.
        mSeatCardMoreLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the first seat-card response the adapter is null and the tap is ignored.
                if (storeSeatGridViewAdapter != null) {
                    List<SeatCardInfoBean> dataList = storeSeatGridViewAdapter.getData();
                    // After loading, the grid holds the two-card preview, so the first tap takes
                    // the else branch and shows the full list. The next tap sees more than two,
                    // collapses back to two and restores the "more" caption. With two cards or
                    // fewer, every tap re-sets the full list and shows "已展示全部".
                    if (dataList != null && dataList.size() > 2) {
                        List<SeatCardInfoBean> seatCardInfoBeanList1 = new ArrayList<>();
                        seatCardInfoBeanList1.add(dataList.get(0));
                        seatCardInfoBeanList1.add(dataList.get(1));
                        setSeatCardData(seatCardInfoBeanList1);
                        mSeatCardMoreTv.setText("查看更多座位卡");
                    } else {
                        setSeatCardData(seatCardInfoBeanList);
                        mSeatCardMoreTv.setText("已展示全部");
                    }
                }
            }
        });
        // Works like the seat-card toggle, but the preview holds three courses.
        mCourseMoreLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (storeCourseGridViewAdapter != null) {
                    List<CourseInfoBean> courseInfoBeanDataList = storeCourseGridViewAdapter.getData();
                    // The local list declared in the if branch hides the field only there; the
                    // else branch passes the field with the full course list.
                    if (courseInfoBeanDataList != null && courseInfoBeanDataList.size() > 3) {
                        List<CourseInfoBean> courseInfoBeanList = new ArrayList<>();
                        courseInfoBeanList.add(courseInfoBeanDataList.get(0));
                        courseInfoBeanList.add(courseInfoBeanDataList.get(1));
                        courseInfoBeanList.add(courseInfoBeanDataList.get(2));
                        setCourseData(courseInfoBeanList);
                        mCourseMoreTv.setText("查看更多课程");
                    } else {
                        setCourseData(courseInfoBeanList);
                        mCourseMoreTv.setText("已展示全部");
                    }
                }
            }
        });

        // Opens turn-by-turn directions from the cached current position to the store's
        // coordinates.
        mStoreLocationRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (storeBean == null) {
                    return;
                }
                // The position is read from the ACache entry "current_location"; with no cached
                // value the tap does nothing.
                String currentLocation = ACacheDataUtil.getInstance().getStringData("current_location");
                if (currentLocation != null && currentLocation.length() > 0) {
                    // The cached value is split on ";", with element 0 placed first and element 1
                    // second in the origin pair.
                    String locationArray[] = currentLocation.split(";");
                    if (locationArray.length > 0 && locationArray[0] != null && locationArray[0].length() > 0 && locationArray[1] != null && locationArray[1].length() > 0) {
                        Intent intent = new Intent();
                        // The Intent has a URI but no explicit action or package, so resolution
                        // depends on an installed app that handles this scheme. The destination is
                        // latitude then longitude, and riding mode is requested.
                        intent.setData(Uri.parse("baidumap://map/direction?origin=" + locationArray[0] + "," + locationArray[1] + "&destination=" + storeBean.getLatitude() + "," + storeBean.getLongitude() + "&coord_type=bd09ll&mode=riding&src=andr.baidu.openAPIdemo"));
                        startActivity(intent);
                    }
                }
            }
        });
        // Opens the classroom list for this store. Only the store id and name are passed on.
        mBookingSeatTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (storeBean == null) {
                    return;
                }
                startActivity(new Intent(StoreDetailActivity.this, ClassRoomListActivity.class)
                        .putExtra("storeId", storeBean.getStoreId())
                        .putExtra("storeName", storeBean.getStoreName())
                );
                // Slides the new screen in from the right.
                overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            }
        });
        // Both the phone text and its surrounding row dial the same number.
        mPhoneTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhone();
            }
        });
        mPhoneLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhone();
            }
        });
    }

    /**
     * The number comes from the displayed text, so it is empty until initData has run with a
     * non-null storeBean.
     */
    public void callPhone() {
        // Captured as final so the permission callback, which may run later, sees this number.
        final String mPhone = mPhoneTv.getText().toString();
        if (mPhone.isEmpty()) {
            Toast.makeText(this, "电话号码为空", Toast.LENGTH_SHORT).show();
        } else {
            // The call is placed only inside the lambda given to PermissionsUtils. ACTION_CALL
            // dials directly and needs the CALL_PHONE permission.
            PermissionsUtils.requestCallPhonePermission(this, () -> {
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + mPhone));
                startActivity(intent);
            });
        }
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // All views are looked up before any other setup touches them. A missing id returns null
        // here and fails later, when the view is used.
        mTitleTv = (TextView) findViewById(com.baijiayun.live.ui.R.id.title_tv);
        mTitleTv.setText("门店信息");
        mStoreNameTv = (TextView) findViewById(R.id.store_name_tv);

        mStoreStarContainerLl = (LinearLayout) findViewById(R.id.store_star_container_ll);
        mStorePicContainerHs = (HorizontalScrollView) findViewById(R.id.store_pic_container_hs);
        mStoreTeacherContainerHs = (HorizontalScrollView) findViewById(R.id.store_teacher_container_hs);


        mSeatCardContainerGv = (GridView) findViewById(R.id.seat_card_container_gv);
        mSeatCardMoreLl = (LinearLayout) findViewById(R.id.seat_card_more_ll);
        mSeatCardMoreTv = (TextView) findViewById(R.id.seat_card_more_tv);

        mCourseContainerGv = (GridView) findViewById(R.id.course_container_gv);
        mCourseMoreLl = (LinearLayout) findViewById(R.id.course_more_ll);
        mCourseMoreTv = (TextView) findViewById(R.id.course_more_tv);

        mCommentLv = (ListView) findViewById(R.id.comment_lv);

        mStoreLocationRl = (RelativeLayout) findViewById(R.id.store_location_rl);
        mWorkTimeTv = (TextView) findViewById(R.id.work_time_tv);
        mIsWorkTv = (TextView) findViewById(R.id.is_work_tv);
        mStoreLocationTv = (TextView) findViewById(R.id.store_location_tv);
        mStoreLocationDetailTv = (TextView) findViewById(R.id.store_location_detail_tv);

        mPhoneTv = (TextView) findViewById(R.id.phone_tv);
        mBookingSeatTv = (TextView) findViewById(R.id.booking_seat_tv);
        mPhoneLl = (LinearLayout) findViewById(R.id.phone_ll);

    }


    /**
     * Unregisters from ActivityManager, pairing with the addActivity call in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.removeActivity(this);
    }
}
