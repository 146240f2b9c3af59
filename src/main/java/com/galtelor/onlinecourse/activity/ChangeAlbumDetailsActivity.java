/*
 * Loads one creator album by the id passed to start, shows its fields, and lets the user edit each
 * field in place. initData fetches the album details with RxJava and fills both the summary views
 * and the fields that the later dialogs read, so the dialogs depend on that load having returned.
 * Clicks go through onClick to one of three dialogs (category, province, text info) or to the
 * image flow. Each dialog's confirm button sends a map keyed by courseId through NetRequestHelper
 * and, on success, updates the summary view through runOnUiThread. Images go picker, then crop,
 * then compress, then Base64 upload, with imageUri and isQcord set when picking starts and read
 * again at crop and upload time.
 */
package com.galtelor.onlinecourse.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.byrun.album_selector.Album;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.adapter.CityAdapter;
import com.galtelor.onlinecourse.adapter.FirstCateAdapter;
import com.galtelor.onlinecourse.adapter.SecondCateAdapter;
import com.galtelor.onlinecourse.beans.CreatorAlbumDetailsBean;
import com.galtelor.onlinecourse.home.model.HomeProvinceBean;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.ConstantUtil;
import com.galtelor.onlinecourse.util.ImageCutTool;
import com.galtelor.onlinecourse.util.ImageLoaderUtil;
import com.galtelor.onlinecourse.util.NormalUtils;
import com.galtelor.onlinecourse.util.ToastHelper;
import com.galtelor.onlinecourse.util.permissions.PermissionsUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * 创作页-更改专辑资料
 */
public class ChangeAlbumDetailsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Summary views bound in initView; onCreate calls initView before initData and initListener
     * because the load callback and the click wiring both use these fields.
     */
    private LinearLayout mBackLl;
    private TextView mTvTime;
    private TextView mTvName;
    private TextView mTvJianjie;
    private TextView mTvCatalogue;
    private TextView mTvCourseTime;
    private TextView mTvCity;
    private TextView mNext1;
    private TextView mNext2;
    private RoundedImageView mRivAlbumFace;
    private RoundedImageView mRivFansCode;

    /**
     * Album id read from the "id" extra in initData and sent as "courseId" in every update
     * request.
     */
    private String id;
    /**
     * Filled by the load in initData and null until it returns. Only provinces is rewritten after
     * a successful edit; the others keep the loaded value, which showChangeInfoDialog shows as the
     * hint.
     */
    private String createTime;  //更新时间
    private String courseImage; //封面图
    private String funsImage;   //粉丝码图
    private String courseName;  //专辑名称
    private String courseSubName;   //专辑简介
    private String videoCount;  //课时
    private String provinces;   //所属城市
    /**
     * Loaded category text that showCateGoryDialog splits on "-" to preselect both labels; it is
     * not rewritten after a category change.
     */
    private String categoryName;//类目名称

    /**
     * true when the next picked image is uploaded as funsImage and shown in mRivFansCode, false
     * for courseImage and mRivAlbumFace; set in onClick before the picker starts and read in
     * onActivityResult when the crop returns.
     */
    private boolean isQcord = true; //true-粉丝码 false-封面图

    /**
     * Target file for the cropped image, given to the crop intent as EXTRA_OUTPUT and read back by
     * compress; each pick makes a new name from the current millis plus an "_album" or "_qcord"
     * suffix under the external storage directory.
     */
    private Uri imageUri;   //保存剪切后的图片

    /**
     * Top-level category labels from the load, each holding its own sub-label list; null until the
     * load returns, and showCateGoryDialog does nothing while it is null or empty.
     */
    private List<CreatorAlbumDetailsBean.CourseLabelListBean> courseLabelList;
    /**
     * One list shared with the sub-label adapter and refilled in place whenever the top-level
     * choice changes; it lives on the activity, so its content persists between dialog openings,
     * but each opening clears and refills it.
     */
    private List<CreatorAlbumDetailsBean.CourseLabelListBean.CourseLabel2ListBean> courseLabel2ClickList = new ArrayList<>();

    /**
     * Only entry point shown for this screen; the id it puts under "id" is the only input initData
     * needs.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent();
        intent.setClass(context, ChangeAlbumDetailsActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_album_details);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        mBackLl = findViewById(R.id.back_ll);
        mTvTime = findViewById(R.id.tv_time);
        mTvName = findViewById(R.id.tv_name);
        mTvJianjie = findViewById(R.id.tv_jianjie);
        mTvCatalogue = findViewById(R.id.tv_catalogue);
        mTvCourseTime = findViewById(R.id.tv_course_time);
        mTvCity = findViewById(R.id.tv_city);
        mNext1 = findViewById(R.id.next1);
        mNext2 = findViewById(R.id.next2);
        mRivAlbumFace = findViewById(R.id.riv_album_face);
        mRivFansCode = findViewById(R.id.riv_fans_code);
    }

    private void initData() {
        id = getIntent().getStringExtra("id");

        // The request runs on a new thread and delivers on the main thread, so onNext can set
        // views directly.
        APIManager.getInstance()
                .getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetMemberWyCourse(id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<CreatorAlbumDetailsBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Demands exactly one item, enough for this single response; without a
                        // request call a Reactive Streams publisher emits nothing.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<CreatorAlbumDetailsBean> baseHttpResult) {
                        // When the result is not a success or the data or course map is null,
                        // nothing is shown and the fields stay null.
                        if (baseHttpResult.isSuccess()) {
                            CreatorAlbumDetailsBean data = baseHttpResult.getData();
                            if (data != null) {
                                CreatorAlbumDetailsBean.CourseMapBean mapBean = data.getCourseMap();
                                courseLabelList = data.getCourseLabelList();
                                if (mapBean != null) {
                                    courseImage = mapBean.getCourseImage();
                                    courseName = mapBean.getCourseName();
                                    courseSubName = mapBean.getCourseSubName();
                                    createTime = mapBean.getCreateTime();
                                    funsImage = mapBean.getFunsImage();
                                    provinces = mapBean.getProvinces();
                                    videoCount = mapBean.getVideoCount();
                                    categoryName = mapBean.getCategoryName();

                                    mTvTime.setText(createTime);
                                    // The "  〉" suffix marks the row as editable; string
                                    // concatenation turns a null field into the text "null".
                                    mTvName.setText(courseName + "  〉");
                                    mTvJianjie.setText(courseSubName);
                                    mTvCatalogue.setText(categoryName + "  〉");
                                    mTvCourseTime.setText(videoCount + "  〉");
                                    mTvCity.setText(provinces + "  〉");
                                    // skipMemoryCache makes Glide bypass its in-memory cache for
                                    // these loads, so the images are fetched again rather than
                                    // reused from memory.
                                    Glide.with(mContext).load(courseImage).skipMemoryCache(true).into(mRivAlbumFace);
                                    Glide.with(mContext).load(funsImage).skipMemoryCache(true).into(mRivFansCode);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Without the loaded album there is nothing to edit, so a failed load
                        // closes the screen after the toast.
                        ToastHelper.showToast(ChangeAlbumDetailsActivity.this, "加载失败，请重试");
                        finish();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Every view uses the activity as its listener, so all click handling lives in the onClick
     * switch.
     */
    private void initListener() {
        mBackLl.setOnClickListener(this);
        mTvTime.setOnClickListener(this);
        mTvName.setOnClickListener(this);
        mTvJianjie.setOnClickListener(this);
        mTvCatalogue.setOnClickListener(this);
        mTvCourseTime.setOnClickListener(this);
        mTvCity.setOnClickListener(this);
        mRivAlbumFace.setOnClickListener(this);
        mRivFansCode.setOnClickListener(this);
        mNext1.setOnClickListener(this);
        mNext2.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.next1:
            case R.id.riv_album_face:
                // Runs only after the image permission is granted; it sets isQcord to false and a
                // fresh imageUri before opening the picker, so the later crop writes a new file
                // and the upload targets courseImage.
                PermissionsUtils.requestImagesPermission(ChangeAlbumDetailsActivity.this, () -> {
                    isQcord = false;
                    imageUri = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + "_album" + ".jpg");
                    Album.startAlbum(ChangeAlbumDetailsActivity.this, ConstantUtil.CHOICE_FROM_ALBUM_REQUEST_CODE, 1, 3, Album.ANDROIDTYPE, false);
                });
                break;
            case R.id.next2:
            case R.id.riv_fans_code:
                //选择拍摄
                PermissionsUtils.requestCameraPermission(ChangeAlbumDetailsActivity.this, () -> {
                    isQcord = true;
                    imageUri = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + "_qcord" + ".jpg");
                    Album.startAlbum(ChangeAlbumDetailsActivity.this, ConstantUtil.TAKE_PHOTO_REQUEST_CODE, 1, 3, Album.ANDROIDTYPE, false);
                });
                break;
            case R.id.tv_catalogue:
                showCateGoryDialog();
                break;
            case R.id.tv_city:
                showCityDialog();
                break;
            case R.id.tv_course_time:
                // The numbers 1, 2 and 3 select name, intro and course time; they must match the
                // branches inside showChangeInfoDialog.
                showChangeInfoDialog(3);
                break;
            case R.id.tv_jianjie:
                showChangeInfoDialog(2);
                break;
            case R.id.tv_name:
                showChangeInfoDialog(1);
                break;
            default:
                break;
        }
    }

    //修改所属类目
    String firstLableId;
    /**
     * Fields rather than locals because the dialog's item listeners write them and its confirm
     * button reads them; each dialog opening resets them from categoryName.
     */
    String secondLableId = "";
    /**
     * Builds a two-level dropdown dialog from courseLabelList, preselects the labels named in
     * categoryName and, on confirm, sends the two label ids.
     */
    private void showCateGoryDialog() {
        // Both values come from the load; before it returns, or when there are no labels, the
        // click does nothing.
        if (categoryName == null || courseLabelList == null || courseLabelList.isEmpty()) {
            return;
        }
        Dialog dialog = new Dialog(this, R.style.theme_dialog);
        dialog.setContentView(R.layout.dialog_change_album_cate);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        TextView tvFirst = dialog.findViewById(R.id.tv_first);
        TextView tvSecond = dialog.findViewById(R.id.tv_second);
        TextView tvSure = dialog.findViewById(R.id.tv_sure);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        RecyclerView recyclerViewFirst = dialog.findViewById(R.id.recyclerView_first);
        RecyclerView recyclerViewSecond = dialog.findViewById(R.id.recyclerView_second);

        //二级分类
        recyclerViewSecond.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is built on the shared list, so it shows whatever the list holds after each
        // clear and refill followed by setNewData.
        SecondCateAdapter secondAdapter = new SecondCateAdapter(this, courseLabel2ClickList);
        recyclerViewSecond.setAdapter(secondAdapter);

        // Preloads the sub-labels of the first top-level label; get(0) cannot fail because the
        // list was checked as non-empty above.
        courseLabel2ClickList.clear();
        for (int i = 0; i < courseLabelList.get(0).getCourseLabel2List().size(); i++) {
            courseLabel2ClickList.add(courseLabelList.get(0).getCourseLabel2List().get(i));
        }

        secondAdapter.setNewData(courseLabel2ClickList);
        // Picking a sub-label only changes the second text and secondLableId and then collapses
        // the list; firstLableId stays as it was.
        secondAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NormalUtils.setRightDrawPic(R.drawable.icon_down_seat_choice, tvSecond, mContext.getResources().getColor(R.color.color_333333));
                tvSecond.setText(courseLabel2ClickList.get(position).getTitle());
                secondLableId = courseLabel2ClickList.get(position).getLabelId();
                recyclerViewSecond.setVisibility(View.GONE);
            }
        });

        //一级分类
        recyclerViewFirst.setLayoutManager(new LinearLayoutManager(mContext));
        FirstCateAdapter adapter = new FirstCateAdapter(this, courseLabelList);
        recyclerViewFirst.setAdapter(adapter);
        // Picking a top-level label swaps the sub-label list for that label's list and resets the
        // second choice to its first entry, so the two ids always belong together.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                recyclerViewFirst.setVisibility(View.GONE);
                NormalUtils.setRightDrawPic(R.drawable.icon_down_seat_choice, tvFirst, mContext.getResources().getColor(R.color.color_333333));
                List<CreatorAlbumDetailsBean.CourseLabelListBean.CourseLabel2ListBean> courseLabel2List = courseLabelList.get(position).getCourseLabel2List();
                // clear on an empty list changes nothing, so the guard only skips a no-op call.
                if (courseLabel2ClickList != null && !courseLabel2ClickList.isEmpty() ) {
                    courseLabel2ClickList.clear();
                }
                for (int i = 0; i < courseLabel2List.size(); i++) {
                    courseLabel2ClickList.add(courseLabel2List.get(i));
                }

                secondAdapter.setNewData(courseLabel2ClickList);
                tvFirst.setText(courseLabelList.get(position).getTitle());
                // A top-level label without sub-labels leaves the second label and its ID empty.
                tvSecond.setText(courseLabel2ClickList.isEmpty() ? "" : courseLabel2ClickList.get(0).getTitle());

                firstLableId = courseLabelList.get(position).getLabelId();
                secondLableId = courseLabel2ClickList.isEmpty() ? "" : courseLabel2ClickList.get(0).getLabelId();
            }
        });

        // categoryName is expected in the form "first-second", for example "Music-Piano" gives
        // split[0] "Music" and split[1] "Piano". With no "-" in it, the second label stays empty.
        String[] split = categoryName.split("-");
        // Shows the loaded category as it stands, even before the ids below are resolved.
        tvFirst.setText(split[0]);
        tvSecond.setText(split.length > 1 ? split[1] : "");
        // The default IDs come from the labels named in categoryName; only when no label matches
        // do they fall back to the first top-level label and its first sub-label.
        firstLableId = courseLabelList.get(0).getLabelId();
        // If the preloaded sub-label list is empty, secondLableId keeps its earlier value: "" on
        // the first opening, or whatever an earlier opening left.
        if (courseLabel2ClickList != null && !courseLabel2ClickList.isEmpty()) {
            secondLableId = courseLabel2ClickList.get(0).getLabelId();
        }
        // Example: with categoryName "Music-Piano", the label titled "Music" supplies firstLableId
        // and its sub-labels, and secondLableId becomes Piano's id if a sub-label has that title,
        // otherwise that label's first sub-label id. The break means the first label with a
        // matching title wins.
        for (CreatorAlbumDetailsBean.CourseLabelListBean label : courseLabelList) {
            if (TextUtils.equals(label.getTitle(), split[0])) {
                firstLableId = label.getLabelId();
                courseLabel2ClickList.clear();
                courseLabel2ClickList.addAll(label.getCourseLabel2List());
                secondAdapter.setNewData(courseLabel2ClickList);
                secondLableId = courseLabel2ClickList.isEmpty() ? "" : courseLabel2ClickList.get(0).getLabelId();
                for (CreatorAlbumDetailsBean.CourseLabelListBean.CourseLabel2ListBean label2 : courseLabel2ClickList) {
                    if (split.length > 1 && TextUtils.equals(label2.getTitle(), split[1])) {
                        secondLableId = label2.getLabelId();
                    }
                }
                break;
            }
        }

        // Opening either dropdown closes the other, and the arrow icon flips between up and down
        // to match the list's visibility.
        tvFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerViewSecond.setVisibility(View.GONE);
                if (recyclerViewFirst.getVisibility() == View.VISIBLE) {
                    recyclerViewFirst.setVisibility(View.GONE);
                    NormalUtils.setRightDrawPic(R.drawable.icon_down_seat_choice, tvFirst, mContext.getResources().getColor(R.color.color_333333));
                } else {
                    recyclerViewFirst.setVisibility(View.VISIBLE);
                    NormalUtils.setRightDrawPic(R.drawable.icon_up_seat_choice, tvFirst, mContext.getResources().getColor(R.color.color_333333));
                }
            }
        });

        tvSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerViewFirst.setVisibility(View.GONE);
                if (recyclerViewSecond.getVisibility() == View.VISIBLE) {
                    recyclerViewSecond.setVisibility(View.GONE);
                    NormalUtils.setRightDrawPic(R.drawable.icon_down_seat_choice, tvSecond, mContext.getResources().getColor(R.color.color_333333));
                } else {
                    recyclerViewSecond.setVisibility(View.VISIBLE);
                    NormalUtils.setRightDrawPic(R.drawable.icon_up_seat_choice, tvSecond, mContext.getResources().getColor(R.color.color_333333));
                }
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the request, and both ids are sent even when neither
                // choice was changed.
                dialog.dismiss();
                Map<String, Object> dataMap = new HashMap<>();
                dataMap.put("courseId", id);
                dataMap.put("cateGoryParent", firstLableId);
                dataMap.put("cateGory", secondLableId);
                NetRequestHelper.request(dataMap, NetFunctionIdUtil.POST_CREATOR_ALBUM_LIST, new IRequestListener() {
                    @Override
                    public void onSuccess(Object response) {
                        Log.e("TAG", "修改目录属性成功--->");
                        if (response != null) {
                            // runOnUiThread keeps the view update on the main thread whichever
                            // thread the callback arrives on; a null response changes nothing on
                            // screen.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Rebuilds the row from the dialog texts, so "Music" and
                                    // "Piano" give "Music-Piano  〉"; categoryName is not updated,
                                    // so the next opening preselects from the loaded value again.
                                    mTvCatalogue.setText(tvFirst.getText().toString().trim() + "-" +tvSecond.getText().toString().trim() + "  〉");
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailed(Object response) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastHelper.showToast(ChangeAlbumDetailsActivity.this, "修改失败，请重试");
                                Log.e("TAG", "修改目录属性失败--->" + response.toString());
                            }
                        });
                    }
                });
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    //修改所属城市
    private void showCityDialog() {
        //通过缓存读取省份列表
        String provinceData = ACacheDataUtil.getInstance().getStringData("global_provinceList");
        // The province list is only read here, from the "global_provinceList" cache entry, and
        // parsed with Gson into a typed list through TypeToken.
        Gson gson = new Gson();
        Type type = new TypeToken<List<HomeProvinceBean>>() {}.getType();
        List<HomeProvinceBean> provinceList = gson.fromJson(provinceData, type);

        Dialog dialog = new Dialog(this, R.style.theme_dialog);
        dialog.setContentView(R.layout.dialog_change_album_city);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        TextView tvCity = dialog.findViewById(R.id.tv_city);
        RecyclerView recyclerView = dialog.findViewById(R.id.recyclerView);
        TextView tvSure = dialog.findViewById(R.id.tv_sure);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);

        // Starts from the current province, so confirming without a pick resends the same value.
        tvCity.setText(provinces);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        CityAdapter adapter = new CityAdapter(this, provinceList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A pick only changes the dialog text; nothing is sent until confirm.
                tvCity.setText(provinceList.get(position).getProvincName());
                recyclerView.setVisibility(View.GONE);
            }
        });

        tvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recyclerView.getVisibility() == View.VISIBLE) {
                    recyclerView.setVisibility(View.GONE);
                    NormalUtils.setRightDrawPic(R.drawable.icon_down_seat_choice, tvCity, mContext.getResources().getColor(R.color.color_333333));
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    NormalUtils.setRightDrawPic(R.drawable.icon_up_seat_choice, tvCity, mContext.getResources().getColor(R.color.color_333333));
                }
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Map<String, Object> dataMap = new HashMap<>();
                dataMap.put("courseId", id);
                // Sends the trimmed dialog text as the province name rather than an id.
                dataMap.put("provinces", tvCity.getText().toString().trim());
                NetRequestHelper.request(dataMap, NetFunctionIdUtil.POST_CREATOR_ALBUM_LIST, new IRequestListener() {
                    @Override
                    public void onSuccess(Object response) {
                        Log.e("TAG", "修改所属城市成功--->");
                        if (response != null) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // provinces is updated only after success, so a failed request
                                    // leaves the field and the row unchanged.
                                    provinces = tvCity.getText().toString().trim();
                                    mTvCity.setText(provinces + "  〉");
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailed(Object response) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastHelper.showToast(ChangeAlbumDetailsActivity.this, "修改失败，请重试");
                                Log.e("TAG", "修改所属城市失败--->" + response.toString());
                            }
                        });
                    }
                });
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    //更改专辑信息
    private void showChangeInfoDialog(int type) {
        // One dialog for three text fields: type 1 edits the name (up to 40 chars), 2 the intro
        // (up to 100) and 3 the course time (no counter); the current value is shown as a hint,
        // not as text.
        Dialog dialog = new Dialog(this, R.style.theme_dialog);
        dialog.setContentView(R.layout.dialog_change_album_info);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        EditText etInfo = dialog.findViewById(R.id.et_info);
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        TextView tvNum = dialog.findViewById(R.id.tv_num);
        TextView tvSure = dialog.findViewById(R.id.tv_sure);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);

        // The counter starts at 0 because the hint does not count as text; only type 1 and 2 show
        // a limit.
        if (type == 1) {
            tvTitle.setText("输入专辑名称");
            tvNum.setText("0/40");
            etInfo.setHint(courseName);
            etInfo.setMinLines(4);
        } else if (type == 2) {
            tvTitle.setText("输入专辑简介");
            tvNum.setText("0/100");
            etInfo.setHint(courseSubName);
            etInfo.setMinLines(6);
        } else if (type == 3) {
            tvTitle.setText("输入课时");
            tvNum.setText("");
            etInfo.setHint(videoCount);
        }

        // The length filter is installed again on each change, and the counter follows the text,
        // so typing "abc" for type 1 shows "3/40".
        etInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (type == 1) {
                    etInfo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(40)});
                    tvNum.setText(s.length() + "/40");
                } else if (type == 2) {
                    etInfo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
                    tvNum.setText(s.length() + "/100");
                } else if (type == 3) {
                    tvNum.setText("");
                }
            }
        });

        // The dialog closes before validation, so empty or all-blank input closes it and only
        // shows a toast.
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                String content = etInfo.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showToast("请输入要修改的内容");
                } else {
                    Map<String, Object> dataMap = new HashMap<>();
                    dataMap.put("courseId", id);
                    // Any type other than 1 or 2 is sent as videoCount, so an unknown type falls
                    // into the course-time branch.
                    if (type == 1) {
                        dataMap.put("courseName", content);
                    } else if (type == 2) {
                        dataMap.put("courseSubName", content);
                    } else  {
                        dataMap.put("videoCount", content);
                    }
                    NetRequestHelper.request(dataMap, NetFunctionIdUtil.POST_CREATOR_ALBUM_LIST, new IRequestListener() {
                        @Override
                        public void onSuccess(Object response) {
                            Log.e("TAG", "获取用户专辑列表成功--->");
                            if (response != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The row shows exactly what was sent, trimmed, plus the "
                                        // 〉" suffix; the name and intro fields used as hints keep
                                        // their loaded values.
                                        if (type == 1) {
                                            mTvName.setText(content + "  〉");
                                        } else if (type == 2) {
                                            mTvJianjie.setText(content + "  〉");
                                        } else {
                                            mTvCourseTime.setText(content + "  〉");
                                        }
                                    }
                                });
                            }
                        }

                        @Override
                        public void onFailed(Object response) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastHelper.showToast(ChangeAlbumDetailsActivity.this, "修改失败，请重试");
                                    Log.e("TAG", "获取用户专辑列表失败--->" + response.toString());
                                }
                            });
                        }
                    });
                }
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Handles a three-step chain: a picker result (camera or album code) opens the system crop,
     * and the crop result is compressed and uploaded; results that are not RESULT_OK are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Album.parseResult gives the chosen paths; only the first is used, and a missing file
        // ends the flow without a message.
        if (requestCode == ConstantUtil.TAKE_PHOTO_REQUEST_CODE && resultCode == Activity.RESULT_OK) { //照相
            if (data != null) {
                List<String> ls = Album.parseResult(data);
                if (ls == null || ls.size() == 0) {
                    return;
                }
                File file = new File(ls.get(0));
                if (file.exists()) {
                    Uri uri = Uri.fromFile(file);
                    if (uri == null) {
                        return;
                    }
                    // Crop settings: a 1:1 frame, 180 by 180 output, written to imageUri, which is
                    // the file compress later reads.
                    Intent intent = new Intent("com.android.camera.action.CROP");
                    intent.setDataAndType(uri, "image/*");
                    intent.putExtra("crop", "true");
                    intent.putExtra("scale", true);
                    intent.putExtra("aspectX", 1); // 剪裁框比例
                    intent.putExtra("aspectY", 1);
                    intent.putExtra("outputX", 180); // 图片输出大小
                    intent.putExtra("outputY", 180);
                    intent.putExtra("return-data", true);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    intent.putExtra("noFaceDetection", true);
                    startActivityForResult(intent, ConstantUtil.CUT_PICTURE_REQUEST_CODE);
                }
            }
        } else if (requestCode == ConstantUtil.CHOICE_FROM_ALBUM_REQUEST_CODE && resultCode == Activity.RESULT_OK) { //选择图片
            if (data != null) {
                List<String> ls = Album.parseResult(data);
                if (ls == null || ls.size() == 0) {
                    return;
                }
                File file = new File(ls.get(0));
                if (file.exists()) {
                    Uri uri = Uri.fromFile(file);
                    if (uri == null) {
                        return;
                    }
                    Intent intent = new Intent("com.android.camera.action.CROP");
                    intent.setDataAndType(uri, "image/*");
                    intent.putExtra("crop", "true");
                    intent.putExtra("scale", true);
                    intent.putExtra("aspectX", 1); // 剪裁框比例
                    intent.putExtra("aspectY", 1);
                    intent.putExtra("outputX", 180); // 图片输出大小
                    intent.putExtra("outputY", 180);
                    intent.putExtra("return-data", true);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    intent.putExtra("noFaceDetection", true);
                    startActivityForResult(intent, ConstantUtil.CUT_PICTURE_REQUEST_CODE);
                }
            }
        } else if (requestCode == ConstantUtil.CUT_PICTURE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {  //裁剪图片
            // The progress dialog is shown here and dismissed by both upload callbacks.
            DialogMaker.showProgressDialog(ChangeAlbumDetailsActivity.this, "");
            // Reads the cropped file back from imageUri and passes 1024 * 1024 to compress along
            // with it; imageUri and isQcord are the ones set when the pick began.
            byte[] compress = ImageCutTool.getInstance().compress(ChangeAlbumDetailsActivity.this, imageUri, 1024 * 1024);
            uploadImage(compress, isQcord);
        }
    }

    /**
     * Sends the image as text: Base64 with NO_WRAP (no line breaks), then every "+" becomes "%2B",
     * so "ab+c/=" is sent as "ab%2Bc/="; "/" and "=" are left unchanged. isQcord picks the map
     * key, "funsImage" or "courseImage".
     */
    public void uploadImage(byte[] bytes, boolean isQcord) {
        String encodeByte = Base64.encodeToString(bytes, Base64.NO_WRAP);
        String imageEncode = encodeByte.replace("+", "%2B"); //注意：需要替换上传
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("courseId", id);
        dataMap.put(isQcord ? "funsImage" : "courseImage", imageEncode);
        NetRequestHelper.request(dataMap, NetFunctionIdUtil.POST_UPLOAD_CREATOR_ALBUM_IMAGE, new IRequestListener() {
            @Override
            public void onSuccess(Object response) {
                // On success the local bytes are shown straight away in the view that matches
                // isQcord, without reloading from the server.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("TAG", "修改封面图成功--->");
                        DialogMaker.dismissProgressDialog();
                        ImageLoaderUtil.getInstance().loadCircleImageByte(mContext, bytes, R.drawable.icon_no_user, isQcord ? mRivFansCode : mRivAlbumFace);
                    }
                });
            }

            @Override
            public void onFailed(Object response) {
                // On failure only the progress dialog is closed and the response logged; the old
                // image stays in place.
                DialogMaker.dismissProgressDialog();
                Log.e("TAG", "修改封面图失败--->" + response.toString());
            }
        });
    }
}
