/*
 * Lets a user edit one course item, either a video or a shop product, as chosen by the "tab"
 * extra. start packs tab, courseId and courseType into an intent, and onCreate then binds the
 * views, reads those extras to relabel the screen and fetch the current details, and wires the
 * click handlers. Results of the fetch, the text update and the cover upload are each turned into
 * a JSON string and passed to getData with type code 1, 2 or 3. getData then refreshes the screen,
 * closes the activity, or only logs. courseId and courseType are reused by every request, and
 * oldPrice keeps whatever the last successful fetch stored, null until then.
 */
package com.galtelor.onlinecourse.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.byrun.album_selector.Album;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.VideoShopDetailsBean;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.util.ConstantUtil;
import com.galtelor.onlinecourse.util.ImageCutTool;
import com.galtelor.onlinecourse.util.permissions.PermissionsUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * 描述：视频、商品作品管理编辑活动页
 */
public class ChangeWorkManagerDetailsActivity extends BaseActivity {

    private RelativeLayout mRlTop;
    private LinearLayout mBackLl;
    private LinearLayout mLlShopDetails;
    private RoundedImageView mRivShop;
    private TextView mTvTitle;
    private TextView mTvVideoTime;
    private TextView mTvChangePic;
    private TextView mTvShopTitle;
    private TextView mTvShopPrice;
    private TextView mTvShopPlayNum;
    private TextView mTvShopCommentNum;
    private TextView mTvShopBuyNum;
    private ImageView mIvWorkFun;
    private TextView mTvName;
    private EditText mEtWorkName;
    private TextView mTvWorkNameNum;
    private TextView mTvDetails;
    private EditText mEtWorkDetails;
    private TextView mTvWorkDetailsNum;
    private TextView mTvWorkPrice;
    private EditText mEtWorkPrice;
    private TextView mTvTeachter;
    private EditText mEvTeachter;
    private TextView mTvShuxing;
    private EditText mEvShuxing;
    private TextView mTvChange;
    /**
     * A value of "1" selects video mode, and any other value, including null, selects product
     * mode.
     */
    private String tab; //以作区分是从视频管理 or 商品管理进来的
    private String courseId; //数据id主键
    private String courseType; //课程类型
    /**
     * Filled only when getData handles type 1, and also shown as the hint of the price field.
     */
    private String price; //视频/商品 最新价格
    /**
     * Filled when getData handles type 1, and sent back unchanged whenever the user enters a new
     * price.
     */
    private String oldPrice; //视频/商品 原价

    /**
     * @Description 跳转
     * @param mContext  上下文
     */
    public static void start(Context mContext, String courseId, String courseType, String tab) {
        // The extra keys "tab", "courseId" and "courseType" must match the keys that initData
        // reads back.
        Intent intent = new Intent();
        intent.setClass(mContext, ChangeWorkManagerDetailsActivity.class);
        intent.putExtra("tab", tab);
        intent.putExtra("courseId", courseId);
        intent.putExtra("courseType", courseType);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before initData and initListener, because both of them use the view
        // fields it assigns.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_work_manager_details);

        // Gives a transparent status bar with dark icons, and keyboardEnable(true) has
        // ImmersionBar handle soft-keyboard resizing so the edit fields can stay visible.
        ImmersionBar.with(this).statusBarColorTransformEnable(false).keyboardEnable(true).statusBarDarkFont(true, 0.2f).statusBarColorInt(getResources().getColor(R.color.transparent)).init();

        initView();

        initData();

        initListener();
    }

    private void initView() {
        mRlTop = findViewById(R.id.rl_top);
        mBackLl = findViewById(R.id.back_ll);
        mLlShopDetails = findViewById(R.id.ll_shop_details);
        mRivShop = findViewById(R.id.riv_shop);
        mTvTitle = findViewById(R.id.tv_title);
        mTvVideoTime = findViewById(R.id.tv_video_time);
        mTvChangePic = findViewById(R.id.tv_change_pic);
        mTvShopTitle = findViewById(R.id.tv_shop_title);
        mTvShopPrice = findViewById(R.id.tv_shop_price);
        mTvShopPlayNum = findViewById(R.id.tv_shop_play_num);
        mTvShopCommentNum = findViewById(R.id.tv_shop_comment_num);
        mTvShopBuyNum = findViewById(R.id.tv_shop_buy_num);
        mIvWorkFun = findViewById(R.id.iv_work_fun);
        mTvName = findViewById(R.id.tv_name);
        mEtWorkName = findViewById(R.id.et_work_name);
        mTvWorkNameNum = findViewById(R.id.tv_work_name_num);
        mTvDetails = findViewById(R.id.tv_details);
        mEtWorkDetails = findViewById(R.id.et_work_details);
        mTvWorkDetailsNum = findViewById(R.id.tv_work_details_num);
        mTvWorkPrice = findViewById(R.id.tv_work_price);
        mEtWorkPrice = findViewById(R.id.et_work_price);
        mTvTeachter = findViewById(R.id.tv_teachter);
        mEvTeachter = findViewById(R.id.ev_teachter);
        mTvShuxing = findViewById(R.id.tv_shuxing);
        mEvShuxing = findViewById(R.id.ev_shuxing);
        mTvChange = findViewById(R.id.tv_change);

        //监听方式获取输入内容
        mEtWorkName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // After every change this installs a 40-character LengthFilter, which caps further
            // input, and refreshes the counter.
            @Override
            public void afterTextChanged(Editable s) {
                //设置EditText的显示最大字数
                mEtWorkName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(40)});
                // For example, a 12-character name shows "12/40".
                mTvWorkNameNum.setText(s.length() + "/40");
            }
        });

        //监听方式获取输入内容
        mEtWorkDetails.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Same scheme as the name field, but with a 100-character cap for the description.
            @Override
            public void afterTextChanged(Editable s) {
                //设置EditText的显示最大字数
                mEtWorkDetails.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
                // For example, 57 characters shows "57/100".
                mTvWorkDetailsNum.setText(s.length() + "/100");
            }
        });
    }

    /**
     * Reads the launch extras, switches the labels between video and product wording, and then
     * requests the item's current details.
     */
    private void initData() {
        //接收前页传送的参数
        tab = getIntent().getStringExtra("tab");
        courseId = getIntent().getStringExtra("courseId");
        courseType = getIntent().getStringExtra("courseType");
        // Putting the literal first keeps the check null-safe, so a missing tab falls through to
        // product mode, which shows the product details block and price.
        if ("1".equals(tab)) {
            mTvName.setText("视频名称");
            mTvDetails.setText("视频简介");
            mTvTitle.setText("编辑视频");
            mLlShopDetails.setVisibility(View.GONE);
            mTvShopPrice.setVisibility(View.GONE);
        } else {
            mTvName.setText("商品名称");
            mTvDetails.setText("商品简介");
            mTvTitle.setText("编辑商品");
            mLlShopDetails.setVisibility(View.VISIBLE);
            mTvShopPrice.setVisibility(View.VISIBLE);
        }

        //网络请求获取视频/商品详情
        Map<String, Object> map = new HashMap<>();
        // The detail request is keyed by the same courseId and courseType that later update
        // requests send.
        map.put("courseId", courseId);
        map.put("courseType", courseType); //课程类型
        // The request runs on a new thread and its callbacks are delivered on the main thread.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP)
                .onGetVOrCreaterCourseDetail(map)
                .subscribeOn(Schedulers.newThread())//被观察者在新线程中工作
                .observeOn(AndroidSchedulers.mainThread())//观察者在UI线程中执行
                .subscribe(new Subscriber<BaseHttpResult<VideoShopDetailsBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Asks for exactly one item, since the call yields a single result.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<VideoShopDetailsBean> listBeanBaseHttpResult) {
                        DialogMaker.dismissProgressDialog();
                        if (listBeanBaseHttpResult.isSuccess()) {
                            // The payload is re-serialised to JSON because getData takes a string.
                            // Null data becomes "", which Gson.fromJson turns into null, so
                            // getData skips the refresh.
                            getData(listBeanBaseHttpResult.getData() != null ? new Gson().toJson(listBeanBaseHttpResult.getData()) : "", 1);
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

    @Override
    public void getData(String data, int type) {
        super.getData(data, type);
        switch (type) {
            case 1:
                //video／商品详情获取成功
                Log.e("TAG", "获取视频商品详情--->" + data);
                // Callers already deliver on the main thread through observeOn, so runOnUiThread
                // runs the block at once rather than posting it.
                this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Gson gson = new Gson();
                        // The string is parsed back into the bean, whose fields are read from
                        // getDataList; a null bean or list leaves the screen unchanged.
                        VideoShopDetailsBean videoShopDetailsBean = gson.fromJson(data, VideoShopDetailsBean.class);
                        if (videoShopDetailsBean != null) {
                            VideoShopDetailsBean.DataListBean dataList = videoShopDetailsBean.getDataList();
                            if (null != dataList) {
                                String buyCount = dataList.getBuyCount(); //购买数
                                String commentCount = dataList.getCommentCount(); //评论数
                                String courseImage = dataList.getCourseImage(); //封面地址
                                String courseName = dataList.getCourseName(); //课程名称
                                String courseAttr = dataList.getCourseAttr(); //详情课程属性
                                String homePageDesc = dataList.getHomePageDesc(); //详情教师简介
                                // Stored in fields rather than locals so the update handler can
                                // send oldPrice back and the price hint survives.
                                price = dataList.getPrice(); //详情课程售价
                                oldPrice = dataList.getOldPrice(); //详情课程原价
                                String score = dataList.getScore(); //详情课程评分
                                String watchCount = dataList.getWatchCount(); //观看数
                                String courseSubName = dataList.getCourseSubName(); //详情课程简介

                                //刷新数据显示
                                mTvShopTitle.setText(courseName);
                                // For example, score "4.8" and price "99" show as "4.8  99元".
                                mTvShopPrice.setText(score + "  " + price + "元");
                                mTvShopPlayNum.setText(watchCount + " 播放");
                                mTvShopCommentNum.setText(commentCount + " 评论");
                                mTvShopBuyNum.setText(buyCount + " 人学习");

                                // Current values go into hints, not text, so an untouched field
                                // stays empty and the update handler leaves it out of the request.
                                mEtWorkName.setHint(courseName);
                                mEtWorkDetails.setHint(courseSubName);
                                mEtWorkPrice.setHint(price);
                                mEvTeachter.setHint(homePageDesc);
                                mEvShuxing.setHint(courseAttr);

                                //封面地址图片加载
                                Glide.with(mContext).load(courseImage).skipMemoryCache(true).into(mRivShop);
                            }
                        }
                    }
                });
                break;
            case 2:
                //资料修改成功
                Log.e("TAG", "资料修改成功--->" + data);
                // On success the user sees a toast and the activity closes, returning to the
                // caller.
                this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("修改成功");
                        finish();
                    }
                });
                break;
            case 3:
                //封面修改成功
                Log.e("TAG", "封面修改成功--->" + data);
                break;
        }
    }

    /**
     * Wires back navigation, the text update and the cover picker, which asks for image permission
     * before opening the album.
     */
    private void initListener() {
        //返回
        mBackLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //修改信息
        mTvChange.setOnClickListener(new View.OnClickListener() {
            // Builds an update with only the fields the user filled in, while courseId and
            // courseType are always sent. For example, typing only " New " sends courseId,
            // courseType and courseName "New".
            @Override
            public void onClick(View v) {
                //网络请求修改视频/商品信息
                Map<String, Object> map = new HashMap<>();
                map.put("courseId", courseId);
                map.put("courseType", courseType); //课程类型
                if (!TextUtils.isEmpty(mEtWorkName.getText().toString().trim())) {
                    map.put("courseName", mEtWorkName.getText().toString().trim());
                }
                if (!TextUtils.isEmpty(mEtWorkDetails.getText().toString().trim())) {
                    // The description field is sent under the key subCourseName.
                    map.put("subCourseName", mEtWorkDetails.getText().toString().trim());
                }
                if (!TextUtils.isEmpty(mEvTeachter.getText().toString().trim())) {
                    map.put("homePageDesc", mEvTeachter.getText().toString().trim()); //教师简介
                }
                if (!TextUtils.isEmpty(mEvShuxing.getText().toString().trim())) {
                    map.put("courseAttr", mEvShuxing.getText().toString().trim());
                }
                // A new price is always paired with the oldPrice stored by the fetch; a blank
                // price field sends neither key.
                if (!TextUtils.isEmpty(mEtWorkPrice.getText().toString().trim())) {
                    map.put("oldPrice", oldPrice);
                    map.put("price", mEtWorkPrice.getText().toString().trim());
                }

                // Uses the same update endpoint as the cover upload, so text fields and cover are
                // changed through separate requests.
                APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP)
                        .onUpdateVOrCreaterCourseDetail(map)
                        .subscribeOn(Schedulers.newThread())//被观察者在新线程中工作
                        .observeOn(AndroidSchedulers.mainThread())//观察者在UI线程中执行
                        .subscribe(new Subscriber<BaseHttpResult>() {
                            @Override
                            public void onSubscribe(Subscription s) {
                                s.request(1);
                            }

                            @Override
                            public void onNext(BaseHttpResult listBeanBaseHttpResult) {
                                DialogMaker.dismissProgressDialog();
                                if (listBeanBaseHttpResult.isSuccess()) {
                                    // Type 2 makes getData toast success and finish the activity.
                                    getData(listBeanBaseHttpResult.getData() != null ? new Gson().toJson(listBeanBaseHttpResult.getData()) : "", 2);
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
        });

        //修改封面
        mTvChangePic.setOnClickListener(view -> PermissionsUtils.requestImagesPermission(this, () -> Album.startAlbum(this, ConstantUtil.CHOICE_FROM_ALBUM_REQUEST_CODE, 1, 3, Album.ANDROIDTYPE, false)));
    }

    /**
     * Only results for the album request code, with RESULT_OK and a non-null intent, are handled,
     * and every other result is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == ConstantUtil.CHOICE_FROM_ALBUM_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            List<String> mPathList = Album.parseResult(data);
            // Returns if the parsed list is null or empty, so an empty pick sends no upload.
            if (mPathList == null || mPathList.size() == 0)
                return;
            // Only the first selected path is used, converted through File to an absolute path.
            File mFile = new File(mPathList.get(0));
            uploadImage(mFile.getAbsolutePath());
        }
    }

    /**
     * 上传图片
     *
     * @param path 图片本地路径
     */
    private void uploadImage(String path) {
        //本地图片显示
        Glide.with(mContext).load(path).skipMemoryCache(true).into(mRivShop);

        // Converts the picked image file to a string with ImageCutTool for the request body.
        ImageCutTool.getInstance();
        String string = ImageCutTool.bitmapToString(path);
        // Each "+" becomes its percent-encoded form %2B, since a bare "+" in a form-encoded body
        // is read as a space.
        String replace = string.replace("+", "%2B");

        // The cover update sends only the item keys and the image string, so other fields on the
        // server stay as they are.
        Map<String, Object> map = new HashMap<>();
        map.put("courseId", courseId);
        map.put("courseType", courseType);
        map.put("courseImage", replace);

        // The request runs on a new thread, and its result is handled on the main thread.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP)
                .onUpdateVOrCreaterCourseDetail(map)
                .subscribeOn(Schedulers.newThread())//被观察者在新线程中工作
                .observeOn(AndroidSchedulers.mainThread())//观察者在UI线程中执行
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requests the single response this call produces.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult listBeanBaseHttpResult) {
                        DialogMaker.dismissProgressDialog();
                        if (listBeanBaseHttpResult.isSuccess()) {
                            // Type 3 only logs, because the new cover is already on screen.
                            getData(listBeanBaseHttpResult.getData() != null ? new Gson().toJson(listBeanBaseHttpResult.getData()) : "", 3);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failed upload closes the progress dialog and tells the user with a
                        // toast, although the local preview stays in place.
                        DialogMaker.dismissProgressDialog();
                        showToast("封面修改失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
