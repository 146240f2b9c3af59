/*
 * Loads one course's detail from the store service, fills the detail view, and wires its buy,
 * collect, teacher and spec-picker controls. loadData fetches the record and setView renders it.
 * Choosing a spec option rebuilds a comma-joined id string for getTeacherList, whose result flows
 * through setNewView into initFragment, which rebuilds the three tabs. Lesson clicks from the
 * catalogue tab reach videoCLick, which routes by unlock flag, course status and course type to
 * reservation, playback, an exam or a material download. Playback goes through a single
 * controlPresenter that is replaced when a different kind is needed, while an inner Handler
 * reports watch time every ten minutes with a cap of 600 seconds per report.
 */
package com.galtelor.onlinecourse.single_course;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.baijiayun.ContextUtils;
import com.bumptech.glide.Glide;
import com.folioreader.Config;
import com.folioreader.FolioReader;
import com.folioreader.util.AppUtil;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.byrun.pickerview.builder.OptionsPickerBuilder;
import com.galtelor.byrun.pickerview.listener.CustomListener;
import com.galtelor.byrun.pickerview.listener.OnOptionsSelectListener;
import com.galtelor.byrun.pickerview.view.OptionsPickerView;
import com.galtelor.byrun.wheelview.ProvinceListBean;
import com.galtelor.byrun.wheelview.view.WheelView;
import com.galtelor.onlinecourse.OnlineCourseApplication;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.activity.HomeTabActivity;
import com.galtelor.onlinecourse.bjy.adapter.ChildVideoAdapter;
import com.galtelor.onlinecourse.bjy.bean.NewCourseBean;
import com.galtelor.onlinecourse.collection.CourseCommentFragment;
import com.galtelor.onlinecourse.course.FileModel;
import com.galtelor.onlinecourse.course.X5TbsFileServicePage;
import com.galtelor.onlinecourse.data.course.CoursePresenter;
import com.galtelor.onlinecourse.data.course.bean.CourseLessonEntity;
import com.galtelor.onlinecourse.data.course.bean.LiveCourseResultEntity;
import com.galtelor.onlinecourse.db.DataBaseService;
import com.galtelor.onlinecourse.exam_match.ExamPrepareActivity;
import com.galtelor.onlinecourse.material.NewMaterialActivity;
import com.galtelor.onlinecourse.module_course.CourseDetailV3Activity;
import com.galtelor.onlinecourse.module_course.adapter.GuideCourseListAdapter;
import com.galtelor.onlinecourse.module_course.adapter.SelectAdapter;
import com.galtelor.onlinecourse.module_course.adapter.TeacherSelectAdapter;
import com.galtelor.onlinecourse.module_course.adapter.TeacherShowAdapter;
import com.galtelor.onlinecourse.module_course.bean.CourseServiceV1Bean;
import com.galtelor.onlinecourse.module_course.bean.MspecMainInfoBean;
import com.galtelor.onlinecourse.module_course.bean.SingleGuideBean;
import com.galtelor.onlinecourse.module_course.bean.TeacherSelectBean;
import com.galtelor.onlinecourse.module_course.fragment.GuideListFragment;
import com.galtelor.onlinecourse.module_course.fragment.SingleIntroduceFragment;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.new_comment.TeacherV4Activity;
import com.galtelor.onlinecourse.payment.PaymentOrderActivity;
import com.galtelor.onlinecourse.payment.model.MspecEntity;
import com.galtelor.onlinecourse.question.model.bean.ExamListBean;
import com.galtelor.onlinecourse.question.version_1.activity.impl.QuestionDetailActivity;
import com.galtelor.onlinecourse.question.widget.DynamicFragmentAdapter;
import com.galtelor.onlinecourse.question.widget.FixedSpeedScroller;
import com.galtelor.onlinecourse.result.GetSingleMspecInfoBean;
import com.galtelor.onlinecourse.util.AutofitHeightViewPager;
import com.galtelor.onlinecourse.util.CalendarReminderUtils;
import com.galtelor.onlinecourse.util.DownloadUtil;
import com.galtelor.onlinecourse.util.FileDeleteUtil;
import com.galtelor.onlinecourse.util.IsDownloadedUtil;
import com.galtelor.onlinecourse.util.PhoneRightsUtils;
import com.galtelor.onlinecourse.util.StringUtils;
import com.galtelor.onlinecourse.util.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Presenter behind the single-course detail view. It also listens to the pager so that swiping
 * pages keeps the tab strip and the pager height in step. All view access goes through
 * iSingleDetailView, and reference supplies the Activity that is used for runOnUiThread and for
 * starting other screens.
 */
public class SingleMainPresenter extends BaseSinglePresenter implements  ViewPager.OnPageChangeListener{

    /**
     * 是否已经收藏
     */
    private boolean isCollect = false;
    /**
     * Id handed to initData. It keys the detail request and the collect toggle, and it is also
     * read back from singleGuideBean when teachers are refetched.
     */
    private String mspecProId = "";
    private String productId = "";
    private String productType = "";
    /**
     * 课程名
     */
    private String courseName = "";
    private String courseDesc="";
    /**
     * evaluateCount
     */
    private String evaluateCount = "";
    /**
     * 老师列表
     */
    private List<TeacherSelectBean> teacherList;
    /**
     * Parsed detail record. It is null until loadData succeeds and reaches setView. The buy
     * button, the spec pickers and the unlock path all read its spec list and price after that
     * point.
     */
    private SingleGuideBean singleGuideBean;

    /**
     * Created only when the label list is non-empty; otherwise the tag layout keeps whatever
     * visibility the view gave it.
     */
    private SingleTagAdapter singleTagAdapter;

    /**
     * Service entries from the detail record, joined into one "·"-separated line and also handed
     * to the service adapter.
     */
    private List<CourseServiceV1Bean> courseServiceV1List;

    /**
     * Fetched from the view on the first initFragment call and reused afterwards; each rebuild
     * clears its tabs and listeners before adding new ones.
     */
    private TabLayout mTabLayout;
    /**
     * Video id of the lesson most recently started by videoCLick. updateRecord reads it to report
     * progress for the previous lesson before a new one begins.
     */
    private String playingId = "";
    /**
     * Course status of the last started lesson, written after playVideo. updateRecord reports
     * progress only when this is "2".
     */
    private String courseStatus;

    /**
     * Purchase flag copied from the selected teacher. "1" shows the study button, and the buy
     * click treats only "0" as not yet bought.
     */
    String isBuy = "";


    /**
     * Currently chosen teacher entry. productId, productType, courseDesc and isBuy are all copied
     * from it, and the tab views read its study flag and evaluate count.
     */
    private TeacherSelectBean teacherSelectedBean;

    /**
     * Material mode changes two things only: which icon means not collected, and whether the buyer
     * count is shown.
     */
    private boolean isMaterial = false;

    /**
     * Rebuilt each time a picker opens. Its cancel and submit buttons reach it through this field
     * rather than through a local variable.
     */
    private OptionsPickerView pvOptions;
    //省级
    private List<ProvinceListBean> provinceList = new ArrayList<>();
    //地级市
    private List<List<ProvinceListBean>> cityList = new ArrayList<>();
    //县市区级
    private List<List<List<ProvinceListBean>>> areaList = new ArrayList<>();
    /**
     * Catalogue tab fragment. It is recreated by each initFragment call and told to refresh after
     * a reservation changes a lesson's make flag.
     */
    private GuideListFragment guideListFragment;

    /**
     * Active player presenter, or null before any lesson plays. playVideo destroys it and sets it
     * to null when a different presenter class is needed. updateRecord skips reporting while it is
     * null.
     */
    private ISingleDetailPresenter controlPresenter;
    /**
     * Tab tags in insertion order. The tab listener finds a page index by walking these keys, so
     * the order of put calls must match the order of showFragmentList.
     */
    private LinkedHashMap<String, String> Tabmap = new LinkedHashMap<>();
    /**
     * Fragments for the pager, listed in the same order as the tabs: introduction, catalogue,
     * comments.
     */
    private ArrayList<Fragment> showFragmentList = new ArrayList<>();
    private DynamicFragmentAdapter mFragmentPager;
    /**
     * Re-entry guard for playVideo. It is false only while a playback setup is running.
     */
    private boolean canPlay = true;
    /**
     * Watch-time reporter bound to the playing video. videoCLick stops the old one and installs a
     * new one for each playback it starts.
     */
    private uploadTimeHandler timeHandler;
    /**
     * Kept public so it can be reached from outside; initFragment re-reads it from the view on
     * every rebuild.
     */
    public AutofitHeightViewPager viewPager;

    public SingleMainPresenter(Context context, ISingleDetailView iSingleDetailView) {
        super(context, iSingleDetailView);
    }


    @Override
    public void initData() {
        super.initData();
    }


    /**
     * Stores the id before loadData so the request uses it. The click listeners are attached right
     * away, but they stay inert until the data arrives, because the buy click returns while no
     * teacher is chosen.
     */
    @Override
    public void initData(String domainName) {
        super.initData(domainName);
        mspecProId = domainName;
        loadData();
        initClick();
    }

    /**
     * Same as the single-argument form, but isMaterial is set before loading so that setView picks
     * the matching icons.
     */
    @Override
    public void initData(String domainName, boolean isMaterial) {
        super.initData(domainName, isMaterial);
        mspecProId = domainName;
        this.isMaterial = isMaterial;
        loadData();
        initClick();
    }

    /**
     * Attaches the buy and collect handlers. It is only reached through initData.
     */
    private void initClick() {
        iSingleDetailView.getBuyLL().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the exact value "0" goes to the order page. Any other isBuy, including the
                // empty initial value, opens the course or material. A click before a teacher is
                // selected does nothing.
                if (teacherSelectedBean == null) {
                    return;
                }
                if(isBuy.equals("0")){
                    //未开通，带上规格列表进入下单
                    List<MspecEntity> mspecEntities = new ArrayList<>();
                    // Every spec row in the detail record is converted to MspecEntity and sent as
                    // JSON, so the order page receives the currently chosen options.
                    // singleGuideBean must already be loaded at this point.
                    for(MspecMainInfoBean mspecMainInfoBean : singleGuideBean.getMspecMainInfoList()){
                        mspecEntities.add(MspecEntity.transform(mspecMainInfoBean));
                    }
                    Gson gson = new Gson();
                    String toJson = gson.toJson(mspecEntities);
                    PaymentOrderActivity.startFor20(reference.get(), teacherSelectedBean.getProductId(), teacherSelectedBean.getProductType(), teacherSelectedBean.getSpecRouteId(), courseName,teacherSelectedBean.getMemberName(),toJson,"123123",singleGuideBean.getMinPrice());
                }else{
                    // Product type "16" is treated as material and opens the material screen; any
                    // other type opens the course detail screen with the route id.
                    if (teacherSelectedBean.getProductType().equals("16")){
                        NewMaterialActivity.start(reference.get(), teacherSelectedBean.getProductId());
                    }else {
                        CourseDetailV3Activity.start(reference.get(), teacherSelectedBean.getProductId(), teacherSelectedBean.getProductType(), teacherSelectedBean.getSpecRouteId());
                    }
                }
            }
        });

        iSingleDetailView.getCollectionLL().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same request is sent whether the course is collected or not; the server
                // response toggles it. The local flag and the icon change only when the result
                // reports success.
                APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                        .onGetGood(mspecProId, "20", "2")
                        .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<BaseHttpResult>() {
                            @Override
                            public void onSubscribe(Subscription s) {
                                // One item is requested because the call produces a single
                                // response.
                                s.request(1);
                            }

                            @Override
                            public void onNext(BaseHttpResult result) {
                                if (result.isSuccess()){
                                    if (isCollect) {
                                        ToastHelper.showToast(reference.get(), "取消收藏成功");
                                        if (isMaterial) {
                                            iSingleDetailView.getCollectionImg().setBackgroundResource(R.drawable.icon_common_collect);
                                        } else {
                                            iSingleDetailView.getCollectionImg().setBackgroundResource( R.drawable.pic_star_uncollect);
                                        }
                                    } else {
                                        ToastHelper.showToast(reference.get(), "收藏成功");
                                        iSingleDetailView.getCollectionImg().setBackgroundResource(R.drawable.pic_material_collectioned);
                                    }
                                    // Flipped after the icon update, so the branch above reads the
                                    // state from before the click. For example, isCollect true
                                    // leads to the uncollect toast and icon, and then isCollect
                                    // becomes false.
                                    isCollect = !isCollect;
                                }
                            }

                            // A failed request leaves both the icon and isCollect as they were.
                            @Override
                            public void onError(Throwable t) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        });
    }

    /**
     * Forwarded only when a player exists; before the first playback, orientation changes are
     * ignored here.
     */
    @Override
    public void isLandscapeMode(boolean isLandscape) {
        if (controlPresenter!=null)
            controlPresenter.isLandscapeMode(isLandscape);
    }

    /**
     * specIds is the comma-joined list built by the pickers, ending with a trailing comma, for
     * example "3,7,". It is sent together with the detail record's own mspecProId.
     */
    private void getTeacherList(String specIds){
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetSingleMspecInfo(specIds,singleGuideBean.getMspecProId())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetSingleMspecInfoBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetSingleMspecInfoBean> baseHttpResult) {
                        // Closes any progress dialog whatever the outcome, but a failed response
                        // changes nothing else.
                        DialogMaker.dismissProgressDialog();
                        if (baseHttpResult.isSuccess()){
                            List<TeacherSelectBean> teacherList1 = baseHttpResult.getData().getTeacherList();
                            // A null or empty teacher list keeps the previous selection and tabs,
                            // so the old product stays active after a spec change that returns no
                            // teachers.
                            if (teacherList1 != null && teacherList1.size() > 0) {
                                //获取到老师列表
                                teacherList = teacherList1;
                                // The first teacher of the new list is preselected, and both
                                // adapters receive the same list so their selection flags agree.
                                teacherList.get(0).setSelect(true);
                                teacherSelectedBean = teacherList.get(0);
                                iSingleDetailView.getTeacherSelectAdapter().setData(teacherList);
                                iSingleDetailView.getTeacherShowAdapter().setData(teacherList);
                                setNewView();
                            }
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

    /**
     * Applies teacherSelectedBean to the header and to the shared product fields, then rebuilds
     * the tabs so the catalogue and comments load for the new product. It runs on the UI thread
     * because it touches views.
     */
    private void setNewView(){
        ((Activity)reference.get()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                iSingleDetailView.getTeacherTv().setText(teacherSelectedBean.getMemberName());
                // Re-read on every teacher change, so the buy click always acts on the latest
                // teacher's purchase state.
                isBuy = teacherSelectedBean.getIsBuy();
                if(isBuy.equals("1")){//已开通
                    iSingleDetailView.getButtonImg().setBackgroundResource(R.drawable.button_to_study);
                }else{//未开通
                    iSingleDetailView.getButtonImg().setBackgroundResource(R.drawable.button_buy_now);
                }
                productId = teacherSelectedBean.getProductId();
                productType = teacherSelectedBean.getProductType();
                // The course name comes from the detail record, not from the teacher, so it stays
                // the same across teacher switches.
                courseName = singleGuideBean.getMspecProName();
                courseDesc = teacherSelectedBean.getCourseDesc();
                // Called after the fields are updated, so the share content uses the new product
                // id, type and description.
                iSingleDetailView.initShare();

                initFragment();
            }
        });

    }

    /**
     * Shows the loading dialog, then requests the detail. The dialog is closed at the end of
     * setView or on error.
     */
    private void loadData(){
        ((Activity)reference.get()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogMaker.showProgressDialog(reference.get(), "加载中");
            }
        });
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetMspecInfoByLessonIdCommentSimple(mspecProId,null)
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<Object>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<Object> o) {
                        if (o != null) {
                            if (o.isSuccess()) {
                                Gson gson = new Gson();
                                // The payload is serialised with fastjson and re-parsed as a Gson
                                // JsonObject, because the detail object sits under a nested "data"
                                // key inside the result's data.
                                JsonObject jsonObject = gson.fromJson(JSON.toJSONString(o.getData()), JsonObject.class);
                                singleGuideBean = gson.fromJson(jsonObject.get("data"), SingleGuideBean.class);
                                // setView runs only when the nested "data" key parsed into a bean.
                                if (singleGuideBean != null) {
                                    setView();
                                }
                            }
                        }
                    }

                    // A network error only closes the dialog; the view keeps its empty state.
                    @Override
                    public void onError(Throwable t) {
                        ((Activity) reference.get()).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DialogMaker.dismissProgressDialog();

                            }
                        });
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Renders the whole detail record on the UI thread: labels, cover, price, name, buyer count,
     * collect icon, single or multi-teacher layout, spec pickers, default teacher and services.
     * The progress dialog is closed at the end.
     */
    private void setView(){
        ((Activity) reference.get()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (singleGuideBean.getLabelList() != null) {
                    if (singleGuideBean.getLabelList().size() > 0) {
                        singleTagAdapter = new SingleTagAdapter(reference.get());
                        iSingleDetailView.getFlowTagLayout().setVisibility(View.VISIBLE);
                        iSingleDetailView.getFlowTagLayout().setAdapter(singleTagAdapter);
                        singleTagAdapter.clearAndAddAll(singleGuideBean.getLabelList());
                    }
                }
                // The application context is used for Glide, so the image load is not tied to this
                // Activity. The memory cache is skipped for this image.
                Glide.with(OnlineCourseApplication.getApplication())
                        .asBitmap().load(singleGuideBean.getAppImage())
                        .skipMemoryCache(true).into(iSingleDetailView.getCourseImg());

                // A non-empty max price turns the display into a range. For example, min "99" and
                // max "199" show "99-199", while a null or empty max shows just "99".
                if (singleGuideBean.getMaxPrice()!= null && singleGuideBean.getMaxPrice().length() > 0){
                    iSingleDetailView.getPriceTv().setText(singleGuideBean.getMinPrice() + "-" + singleGuideBean.getMaxPrice());
                }else{
                    iSingleDetailView.getPriceTv().setText(singleGuideBean.getMinPrice());
                }
                iSingleDetailView.getCourseNameTv().setText(singleGuideBean.getMspecProName());

                if (!isMaterial) {
                    // The buyer count gets a Chinese suffix and is shown only outside material
                    // mode.
                    iSingleDetailView.getBuyCountTv().setText(singleGuideBean.getBuyCount() + "人学习");
                }

                // Only "0" counts as not collected. A missing value shows the course as collected,
                // as the other course loaders do.
                if ("0".equals(singleGuideBean.getIsCollection())) {
                    isCollect = false;
                    if (isMaterial) {
                        iSingleDetailView.getCollectionImg().setBackgroundResource(R.drawable.icon_common_collect);
                    } else {
                        iSingleDetailView.getCollectionImg().setBackgroundResource( R.drawable.pic_star_uncollect);
                    }
                } else {
                    iSingleDetailView.getCollectionImg().setBackgroundResource( R.drawable.pic_material_collectioned);
                    isCollect = true;
                }

                // When isSingle is "1", only the single-teacher row is shown. Any other value,
                // including null, shows the teacher chooser and the spec list.
                if (singleGuideBean.getIsSingle()!=null && singleGuideBean.getIsSingle().equals("1")){
                    iSingleDetailView.getRlSingleTeacher().setVisibility(View.VISIBLE);
                    iSingleDetailView.getRlSelectTeacher().setVisibility(View.GONE);
                    iSingleDetailView.getSelectRv().setVisibility(View.GONE);
                }else{
                    //非单课
                    iSingleDetailView.getSelectRv().setVisibility(View.VISIBLE);
                    iSingleDetailView.getRlSingleTeacher().setVisibility(View.GONE);
                    iSingleDetailView.getRlSelectTeacher().setVisibility(View.VISIBLE);
                }


                // Each spec row opens a picker when clicked. Rows that carry a province tree get
                // the cascading address picker; the others get a flat one-level picker.
                if (singleGuideBean.getMspecMainInfoList() != null && singleGuideBean.getMspecMainInfoList().size() > 0 ) {
                    iSingleDetailView.getSelectAdapter().setData(singleGuideBean.getMspecMainInfoList());
                    iSingleDetailView.getSelectAdapter().setClickListener(new SelectAdapter.ClickListener() {
                        @Override
                        public void onClick(MspecMainInfoBean mspecMainInfoBean, int position) {
                            if(mspecMainInfoBean.getProvinceList() != null && mspecMainInfoBean.getProvinceList().size() >0){
                                //显示省市县弹框
                                initAddressPicker(mspecMainInfoBean,position);
                            }else{
                                //普通弹框
                                initCommonPicker(mspecMainInfoBean,position);
                            }
                        }
                    });
                }

                // A null teacher list in the record keeps any earlier list.
                if (singleGuideBean.getTeacherList() != null){
                    teacherList = singleGuideBean.getTeacherList();
                }

                //默认选中第一个
                if (teacherList != null && teacherList.size() > 0) {
                    teacherSelectedBean = teacherList.get(0);
                    iSingleDetailView.getTeacherTv().setText(teacherSelectedBean.getMemberName());
                    isBuy = teacherSelectedBean.getIsBuy();
                    if(isBuy.equals("1")){//已开通
                        iSingleDetailView.getButtonImg().setBackgroundResource(R.drawable.button_to_study);//跳转观看课程
                    }else{//未开通
                        iSingleDetailView.getButtonImg().setBackgroundResource(R.drawable.button_buy_now);// 跳转购买课程
                    }

                    //设置全局信息
                    courseDesc = teacherSelectedBean.getCourseDesc();
                    productId = teacherSelectedBean.getProductId();
                    productType = teacherSelectedBean.getProductType();
                    courseName = singleGuideBean.getMspecProName();

                    //设置分享内容
                    iSingleDetailView.initShare();


                    // The first entry is marked selected before both adapters receive the list, so
                    // they highlight the same teacher.
                    teacherList.get(0).setSelect(true);
                    iSingleDetailView.getTeacherSelectAdapter().setData(teacherList);
                    iSingleDetailView.getTeacherShowAdapter().setData(teacherList);

                    // Clears every selection flag, marks the tapped teacher, and then lets
                    // setNewView push its product into the fields and the tabs.
                    iSingleDetailView.getTeacherShowAdapter().setClickListener(new TeacherShowAdapter.ClickListener() {
                        @Override
                        public void itemClick(TeacherSelectBean bean) {
                            for(TeacherSelectBean selectBean : teacherList){
                                selectBean.setSelect(false);
                            }
                            bean.setSelect(true);
                            iSingleDetailView.getTeacherShowAdapter().notifyDataSetChanged();
                            teacherSelectedBean = bean;
                            setNewView();
                        }
                    });
                    // Same as the show list, but it also scrolls the show list to the tapped
                    // position so both lists display the chosen teacher.
                    iSingleDetailView.getTeacherSelectAdapter().setClickListener(new TeacherSelectAdapter.ClickListener() {
                        @Override
                        public void itemClick(TeacherSelectBean bean,int position) {
                            for(TeacherSelectBean selectBean : teacherList){
                                selectBean.setSelect(false);
                            }
                            bean.setSelect(true);
                            iSingleDetailView.getTeacherSelectAdapter().notifyDataSetChanged();

                            if(iSingleDetailView.getTeacherShowAdapter() != null){
                                iSingleDetailView.getShowRv().scrollToPosition(position);
                                iSingleDetailView.getTeacherShowAdapter().notifyDataSetChanged();
                            }
                            teacherSelectedBean = bean;
                            setNewView();
                        }

                        @Override
                        public void buttonClick(TeacherSelectBean bean) {
                            // The button inside a teacher row opens that teacher's page and leaves
                            // the selection unchanged.
                            TeacherV4Activity.start(reference.get(), bean.getMemberId());
                        }
                    });
                    // Tabs are built from the first teacher's product; later teacher changes
                    // rebuild them through setNewView.
                    initFragment();
                }
                //服务列表
                courseServiceV1List = singleGuideBean.getCourseServiceV1List();
                if(courseServiceV1List != null && courseServiceV1List.size() > 0){
                        String serviceDescribeStr="";
                        for(CourseServiceV1Bean courseServiceV1Bean : courseServiceV1List){
                            serviceDescribeStr += courseServiceV1Bean.getServiceName() + "·";
                        }
                        if(serviceDescribeStr.length() > 0) {
                            serviceDescribeStr = serviceDescribeStr.substring(0, serviceDescribeStr.length() - 1);
                        }
                        iSingleDetailView.getServiceDescribeTv().setText(serviceDescribeStr);
                        // The joined string can only be empty when the list holds a single service
                        // with an empty name; in that case the service row is hidden.
                        if(serviceDescribeStr.length() > 0){
                            iSingleDetailView.getServiceAdapter().setData(courseServiceV1List);
                        }else{
                            iSingleDetailView.getRlService().setVisibility(View.GONE);
                        }
                }else{
                    iSingleDetailView.getRlService().setVisibility(View.GONE);
                }

                // Closes the dialog opened in loadData once rendering is done.
                DialogMaker.dismissProgressDialog();
            }
        });
    }


    /**
     * One-level picker over the spec's main list. The wheel list is built in the same order as
     * getMainListList, so options1 indexes straight back into it.
     */
    private void initCommonPicker(MspecMainInfoBean mspecMainInfoBean,int position) {
        //条件选择器
        pvOptions = new OptionsPickerBuilder(reference.get(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    ((Activity)reference.get()).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Writes the chosen option's name and id into the clicked spec row,
                            // redraws that row, then rebuilds the id list from every spec row and
                            // refetches teachers for the new combination.
                            mspecMainInfoBean.setSpecName(mspecMainInfoBean.getMainListList().get(options1).getSpecName());
                            mspecMainInfoBean.setSpecId(mspecMainInfoBean.getMainListList().get(options1).getSpecId());
                            iSingleDetailView.getSelectAdapter().notifyItemChanged(position);
                                // Each spec contributes its current id followed by a comma. For
                                // example, two specs with ids "3" and "7" give "3,7,".
                                String specIds = "";
                                for(MspecMainInfoBean mspecMainInfoBean : singleGuideBean.getMspecMainInfoList()){
                                    specIds += mspecMainInfoBean.getSpecId() + ",";
                                }

                                getTeacherList(specIds);
                        }
                    });

            }
        }).setLayoutRes(R.layout.pickerview_custom_single, new CustomListener() {
            @Override
            public void customLayout(View v) {
                // The custom layout supplies the title and buttons; the title is a Chinese prompt
                // followed by the spec's attribute name.
                TextView title = (TextView) v.findViewById(R.id.picker_view_title_tv);
                CardView btnCancel = (CardView) v.findViewById(R.id.btnCancel);
                CardView btnSubmit = (CardView) v.findViewById(R.id.btnSubmit);
                title.setText("请选择"+mspecMainInfoBean.getSpecattr());
                //取消按钮
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Cancel only dismisses and does not call returnData, so the spec row and
                        // teachers stay unchanged.
                        pvOptions.dismiss();
                    }
                });
                //确定按钮
                btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Submit calls returnData before dismiss.
                        pvOptions.returnData();
                        pvOptions.dismiss();
                    }
                });
            }

        })
                .setDividerType(WheelView.DividerType.FULL)
                .setDividerColor(Color.parseColor("#FFF6F6F6"))
                .setCyclic(false, false, false)
                .isDialog(false)
                .build();
        List<String> list = new ArrayList<>();
        for(MspecMainInfoBean.MainListBean bean : mspecMainInfoBean.getMainListList()){
            list.add(bean.getSpecName());
        }
        pvOptions.setPicker(list);//一级选择器
        pvOptions.show();
    }


    /**
     * Cascading picker for specs that carry a province tree. provinceType "1", "2" or "3" sets how
     * many wheels are shown and which level's id is stored in the spec row.
     */
    private void initAddressPicker(final MspecMainInfoBean bean,final int position) {
        //条件选择器
        pvOptions = new OptionsPickerBuilder(reference.get(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                    ((Activity)reference.get()).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ProvinceListBean oneBean = null;
                            ProvinceListBean twoBean = null;
                            ProvinceListBean threeBean = null;

                            // A missing or unrecognised provinceType leaves the row unchanged but
                            // still redraws it and refetches teachers with the current ids.
                            if (bean.getProvinceType() != null && bean.getProvinceType().length() > 0) {
                                switch (bean.getProvinceType()) {
                                    case "1":
                                        //省级
                                        oneBean = provinceList.get(options1);

                                        // Level 1 stores the province's own name and id.
                                        bean.setSpecName(oneBean.getSpecName());
                                        bean.setSpecId(oneBean.getSpecId());
                                        break;
                                    case "2":
                                        //市级
                                        oneBean = provinceList.get(options1);
                                        twoBean = cityList.get(options1).get(option2);

                                        // Level 2 joins the names with "-" but keeps only the
                                        // city's id. For example, "A" and "B" give the name "A-B"
                                        // and the id of B.
                                        bean.setSpecName(oneBean.getSpecName() + "-" + twoBean.getSpecName());
                                        bean.setSpecId(twoBean.getSpecId());
                                        break;
                                    case "3":
                                        //区级
                                        oneBean = provinceList.get(options1);
                                        twoBean = cityList.get(options1).get(option2);
                                        // Level 3 indexes all three lists with the same options1
                                        // and option2, which works only because the lists were
                                        // built index-aligned below.
                                        threeBean = areaList.get(options1).get(option2).get(options3);

                                        bean.setSpecName(oneBean.getSpecName() + "-" + twoBean.getSpecName() + "-" + threeBean.getSpecName());
                                        bean.setSpecId(threeBean.getSpecId());
                                        break;
                                }
                            }

                            //刷新
                            iSingleDetailView.getSelectAdapter().notifyItemChanged(position);
                                String specIds = "";
                                for(MspecMainInfoBean mspecMainInfoBean : singleGuideBean.getMspecMainInfoList()){
                                    specIds += mspecMainInfoBean.getSpecId() + ",";
                                }

                                getTeacherList(specIds);
                        }
                    });

            }
        }).setLayoutRes(R.layout.pickerview_custom_single, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView title = (TextView) v.findViewById(R.id.picker_view_title_tv);
                CardView btnCancel = (CardView) v.findViewById(R.id.btnCancel);
                CardView btnSubmit = (CardView) v.findViewById(R.id.btnSubmit);
                title.setText("请选择"+bean.getSpecattr());
                //取消按钮
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pvOptions.dismiss();
                    }
                });
                //确定按钮
                btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pvOptions.returnData();
                        pvOptions.dismiss();
                    }
                });
            }

        })
                .setDividerType(WheelView.DividerType.FULL)
                .setDividerColor(Color.parseColor("#FFF6F6F6"))
                .setCyclic(false, false, false)
                .isDialog(false)
                .build();


        // The shared lists are rebuilt from this spec's tree on every opening, so a previous
        // spec's entries never leak into this picker.
        provinceList = bean.getProvinceList();
        cityList.clear();
        areaList.clear();
        if (provinceList != null && provinceList.size() > 0) {
            for (ProvinceListBean provinceBean : provinceList) {
                // cityList gets an entry for every province, even a null one. areaList gets an
                // empty entry for a province without cities, so its indexes match provinceList.
                cityList.add(provinceBean.getProvinceList());
                // A city's district list is added even when it is null; only a province with no
                // cities gets an empty placeholder.
                if (provinceBean.getProvinceList() != null && provinceBean.getProvinceList().size() > 0) {
                    List<List<ProvinceListBean>> areaListTemp = new ArrayList<>();
                    for (ProvinceListBean beanCity : provinceBean.getProvinceList()) {
                        //区级
                        areaListTemp.add(beanCity.getProvinceList());
                    }
                    areaList.add(areaListTemp);
                } else {
                    areaList.add(new ArrayList<>());
                }
            }
        }
        // The number of wheels follows provinceType. An unrecognised type sets no picker data, yet
        // the picker is still shown.
        if (bean.getProvinceType() != null && bean.getProvinceType().length() > 0) {
            switch (bean.getProvinceType()) {
                case "1":
                    pvOptions.setPicker(provinceList);//一级选择器
                    break;
                case "2":
                    pvOptions.setPicker(provinceList, cityList);//二级选择器
                    break;
                case "3":
                    pvOptions.setPicker(provinceList, cityList, areaList);//三级选择器
                    break;
            }
        }
        pvOptions.show();
    }
    /**
     * Rebuilds the three tabs and their fragments from scratch for the current teacher. It clears
     * the old tabs, tab listeners and lists first, so that repeated calls after teacher switches
     * do not stack tabs or tab listeners.
     */
    private void initFragment() {
        Tabmap.clear();
        showFragmentList.clear();
        if (mTabLayout == null) {
            mTabLayout =iSingleDetailView.getTabLayout();
        }
        viewPager = iSingleDetailView.getViewPager();
        // Removing the tabs and tab listeners here keeps the index walk in onTabSelected
        // consistent with the new Tabmap.
        mTabLayout.removeAllTabs();
        mTabLayout.clearOnTabSelectedListeners();

        TabLayout.Tab tab1 = mTabLayout.newTab();
        tab1.setTag("简介");
        Tabmap.put("简介", "简介");
        mTabLayout.addTab(tab1);
        // The introduction tab starts with the selected style, matching setFragments, which shows
        // page 0.
        mTabLayout.getTabAt(0).setCustomView(getSelectTabView("简介"));
        SingleIntroduceFragment singleIntroduceFragment =new SingleIntroduceFragment(courseDesc,productType);
        Bundle oldBundle2 = new Bundle();
        oldBundle2.putInt("position", 0);
        singleIntroduceFragment.setArguments(oldBundle2);
        showFragmentList.add(singleIntroduceFragment);

        TabLayout.Tab tab2 = mTabLayout.newTab();
        tab2.setTag("目录");
        Tabmap.put("目录", "目录");
        mTabLayout.addTab(tab2);
        mTabLayout.getTabAt(1).setCustomView(getTabView("目录"));

        // The catalogue is built for the selected teacher's product. Lesson clicks go to
        // videoCLick; child-video clicks have an empty handler.
        guideListFragment = new GuideListFragment(teacherSelectedBean.getProductId(), teacherSelectedBean.getProductType());
        Bundle bundle = new Bundle();
        bundle.putInt("position", 1);
        guideListFragment.setArguments(bundle);
        guideListFragment.setClickListener(new GuideCourseListAdapter.ClickListener() {
            @Override
            public void Click(CourseLessonEntity bean) {
                videoCLick(bean);
            }
        }, new ChildVideoAdapter.ChildClickListener() {
            @Override
            public void Click(NewCourseBean.childVideoInfo bean) {

            }
        });

        showFragmentList.add(guideListFragment);

        TabLayout.Tab tab3 = mTabLayout.newTab();
        tab3.setTag("评论");
        Tabmap.put("评论", "评论");
        mTabLayout.addTab(tab3);
        mTabLayout.getTabAt(2).setCustomView(getTabView("评论"));

        CourseCommentFragment courseCommentFragment = new CourseCommentFragment();
        // The comment fragment receives the same product id and type as the catalogue.
        courseCommentFragment.setParams(teacherSelectedBean.getProductId(), teacherSelectedBean.getProductType());
        Bundle oldBundle3 = new Bundle();
        oldBundle3.putInt("position", 2);
        courseCommentFragment.setArguments(oldBundle3);
        showFragmentList.add(courseCommentFragment);
        // The pager adapter comes from the view; setFragments hands it the list built here.
        mFragmentPager = iSingleDetailView.getFragmentPager();
        // Reflection replaces ViewPager's private mScroller with a FixedSpeedScroller. If the
        // field is missing or cannot be set, the exception is swallowed and the default scroller
        // stays.
        try {
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            FixedSpeedScroller scroller = new FixedSpeedScroller(viewPager.getContext());
            mScroller.set(viewPager, scroller);
        } catch (NoSuchFieldException e) {

        } catch (IllegalArgumentException e) {
        } catch (IllegalAccessException e) {
        }
        // A limit of 3 keeps all three pages alive, so switching tabs does not recreate the
        // catalogue or the comments.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(mFragmentPager);
        viewPager.addOnPageChangeListener(this);
        // On selection, the tab's view is swapped for the selected style and the page index is
        // found by walking Tabmap keys. For example, the tag "评论" is third, so i becomes 2 and the
        // pager jumps there without animation.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                tab.setCustomView(null);
                if (tab.getTag() == null)
                    return;
                tab.setCustomView(getSelectTabView(Tabmap.get(String.valueOf(tab.getTag()))));
                int i = 0;
                for (String key : Tabmap.keySet()) {
                    if (key.equals(String.valueOf(tab.getTag()))) {
                        break;
                    }
                    i++;
                }
                    viewPager.setCurrentItem(i, false);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setCustomView(null);
                if (tab.getTag() == null)
                    return;
                // On unselection the normal style is restored; requireNonNull throws if a tag has
                // no Tabmap entry.
                tab.setCustomView(getTabView(Objects.requireNonNull(Tabmap.get(String.valueOf(tab.getTag())))));

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        setFragments(showFragmentList);
    }

    /**
     * Posts the fragment list to the adapter on the UI thread, then shows page 0 without animation
     * and sizes the pager to that page.
     */
    public void setFragments(final ArrayList<Fragment> fragments) {
        ((Activity) reference.get()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mFragmentPager != null) {
                    mFragmentPager.setmFragments(fragments);
                    viewPager.setCurrentItem(0, false);//显示第一页，关闭显示切换的动画
                    viewPager.updateHeight(0);
                }
            }
        });
    }

    /**
     * Builds the unselected tab view: hidden card, grey 16sp regular title. The study marker
     * depends on the selected teacher's ifStudy flag.
     */
    public View getTabView(String Title) {
        View view = LayoutInflater.from(reference.get()).inflate(R.layout.material_tab_layout_item, null);
        ImageView studyImg = view.findViewById(R.id.img);

        // Only the catalogue tab toggles the study marker: it is visible when ifStudy is "1" and
        // gone otherwise.
        if (Title.equals("目录")) {
            if (teacherSelectedBean.getIfStudy() != null && teacherSelectedBean.getIfStudy().equals("1")) {
                studyImg.setVisibility(View.VISIBLE);
            } else {
                studyImg.setVisibility(View.GONE);
            }
        }

        TextView count = (TextView) view.findViewById(R.id.count);
        // Only the comment tab's count is made visible; the evaluate count text is set on every
        // tab.
        if (Title.equals("评论")) {
            count.setVisibility(View.VISIBLE);
        }
        count.setText(teacherSelectedBean.getEvaluateCount());

        TextView textView = (TextView) view.findViewById(R.id.txt_title);
        CardView cardView = (CardView) view.findViewById(R.id.cardView);
        // INVISIBLE rather than GONE keeps the card's layout space, so switching between the
        // normal and selected styles does not move the title.
        cardView.setVisibility(View.INVISIBLE);

        //一般颜色
        textView.setTextColor(Color.parseColor("#FF666666"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.getPaint().setFakeBoldText(false);
        textView.setText(Title);
        return view;
    }

    /**
     * Selected tab view: same layout as getTabView, but with a visible card and a black, fake-bold
     * 16sp title.
     */
    public View getSelectTabView(String Title) {

        View view = LayoutInflater.from(reference.get()).inflate(R.layout.material_tab_layout_item, null);
        ImageView studyImg = view.findViewById(R.id.img);
        if (Title.equals("目录")) {
            if (teacherSelectedBean.getIfStudy() != null && teacherSelectedBean.getIfStudy().equals("1")) {
                studyImg.setVisibility(View.VISIBLE);
            } else {
                studyImg.setVisibility(View.GONE);
            }
        }

        TextView count = (TextView) view.findViewById(R.id.count);
        if (Title.equals("评论")) {
            count.setVisibility(View.VISIBLE);
        }
        count.setText(teacherSelectedBean.getEvaluateCount());

        CardView cardView = (CardView) view.findViewById(R.id.cardView);
        cardView.setVisibility(View.VISIBLE);

        TextView textView = (TextView) view.findViewById(R.id.txt_title);
        textView.setText(Title);
        //选中颜色 大小
        textView.setTextColor(Color.parseColor("#FF000000"));
        textView.getPaint().setFakeBoldText(true);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return view;
    }

    /**
     * Swiping selects the matching tab and resizes the pager to the new page; the tab listener's
     * setCurrentItem then targets the page already shown.
     */
    @Override
    public void onPageSelected(int position) {
        mTabLayout.getTabAt(position).select();
        viewPager.updateHeight(position);
    }

    @Override
    public void onPageScrolled(int i, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Routes a catalogue lesson click. With isNeedUnlock "0", the lesson's course status and type
     * decide the action; with "1", it goes to the order page; any other value does nothing.
     */
    private void videoCLick(CourseLessonEntity bean) {
        synchronized (this) {
        synchronized (this) {
            if ("0".equals(bean.getIsNeedUnlock())) {
                // Status "0" means the lesson has not started. Only course type "12" reacts, by
                // toggling the reservation.
                if (bean.getCourseStatus() != null && bean.getCourseStatus().equals("0") ){
                    //未开始的直播，预约或取消预约
                    if (bean.getCourseType().equals("12")) {
                        // A make value of "0" reserves, and a make value of "1" cancels by passing
                        // an empty make.
                        if (bean.getMake() != null && bean.getMake().equals("0")) {
                            // make "0" reserves by passing "1", and make "1" cancels by passing an
                            // empty make. Any other make value does nothing.
                            prepareCourse(bean, "1");
                        } else if ("1".equals(bean.getMake())) {
                            prepareCourse(bean, "");
                        }
                    }
                }else if (bean.getCourseStatus() != null && bean.getCourseStatus().equals("1")) {
                    // Status "1": the cover is hidden and playback starts. The status and id are
                    // then recorded for updateRecord, and a new watch-time handler replaces the
                    // old one.
                    iSingleDetailView.getCourseImg().setVisibility(View.GONE);
                    playVideo(bean);
                    courseStatus = bean.getCourseStatus();
                    playingId = bean.getVideoId();
                    // Message 3 is queued on the old handler before the field moves to the new
                    // handler. When it runs, the field holds the new handler and is therefore not
                    // null, so the old handler still removes its own pending tick and posts its
                    // last elapsed time.
                    if (timeHandler != null) {
                        timeHandler.sendEmptyMessage(3);
                        timeHandler = null;
                    }
                    timeHandler = new uploadTimeHandler(bean.getVideoId());
                    timeHandler.sendEmptyMessage(1);
                } else if (bean.getCourseStatus() != null && bean.getCourseStatus().equals("2")
                        || bean.getCourseType().equals("13")) {
                    iSingleDetailView.getCourseImg().setVisibility(View.GONE);
                    // updateRecord runs before playVideo, while playingId, courseStatus and
                    // controlPresenter still describe the previous lesson, so that lesson's
                    // progress is reported first.
                    updateRecord();
                    playVideo(bean);
                    // Status is forced to "2" even for type "13" lessons, which keeps them
                    // eligible for updateRecord on the next switch.
                    courseStatus = "2";
                    playingId = bean.getVideoId();
                    if (timeHandler != null) {
                        timeHandler.sendEmptyMessage(3);
                        timeHandler = null;
                    }
                    timeHandler = new uploadTimeHandler(bean.getVideoId());
                    timeHandler.sendEmptyMessage(1);
                } else if (bean.getCourseType().equals("18")) {
                    if (bean.getPaperType() != null && bean.getPaperType().equals("2")) {
                        ExamPrepareActivity.start(reference.get(), bean.getCatelogId1(), bean.getJobId(), bean.getClickType(), productId);
                    } else {
                        //显示题库题目
                        getExamDetailById(bean.getVideoId(), bean.getVideoName());
                    }
                } else if (bean.getCourseType().equals("16")) {
                    //下载资料
                    download(bean);
                }
            } else if ("1".equals(bean.getIsNeedUnlock())) {
                //需要解锁，带上规格列表进入下单
                List<MspecEntity> mspecEntities = new ArrayList<>();
                for(MspecMainInfoBean mspecMainInfoBean : singleGuideBean.getMspecMainInfoList()){
                    mspecEntities.add(MspecEntity.transform(mspecMainInfoBean));
                }
                Gson gson = new Gson();
                String toJson = gson.toJson(mspecEntities);
                PaymentOrderActivity.startFor20(reference.get(), teacherSelectedBean.getProductId(), teacherSelectedBean.getProductType(), teacherSelectedBean.getSpecRouteId(), courseName,teacherSelectedBean.getMemberName(),toJson,"123123",singleGuideBean.getMinPrice());
            }
        }
    }
    }


    /**
     * Picks and configures the player presenter for a lesson. The pattern is the same in each
     * branch: destroy the current presenter if it is the wrong class, create one if the field is
     * null, configure it through a cast, then call action.
     */
    private void playVideo(CourseLessonEntity bean) {
        synchronized (this) {
        synchronized (this) {
            // canPlay acts as a re-entry guard. It is cleared before any player work and set back
            // to true once the call is done, also on the early return for a null fragment manager
            // and for a course type or status that matches no branch.
            if(!canPlay){
                return;
            }
            canPlay = false;
            // No fragment manager means there is nothing to host a player, so the call returns
            // before any presenter is touched.
            if (iSingleDetailView.getFManager() == null) {
                canPlay = true;
                return;
            }
            // Type "1" is a single live lesson. isOver "1" plays through the H5 presenter with the
            // URL and start position; otherwise the Bjy presenter gets the video id, token and end
            // time.
            if ("1".equals(bean.getCourseType())) {//单直播
                if (bean.getIsOver() != null && bean.getIsOver().equals("1")) {//h5
                    if (controlPresenter != null && !(controlPresenter instanceof H5PlayPresenterForSingle)) {
                        controlPresenter.destroy();
                        controlPresenter = null;
                    }
                    if (controlPresenter == null) {
                        controlPresenter = new H5PlayPresenterForSingle(reference.get(), iSingleDetailView);
                    }
                    ((H5PlayPresenterForSingle) controlPresenter).playVideo(bean.getVideoUrl(), bean.getPresentTime());
                } else {
                    if (controlPresenter != null && !(controlPresenter instanceof BjyPlayPresenterForSingle)) {
                        controlPresenter.destroy();
                        controlPresenter = null;
                    }
                    if (controlPresenter == null) {
                        controlPresenter = new BjyPlayPresenterForSingle(reference.get(), iSingleDetailView);
                    }
                    ((BjyPlayPresenterForSingle) controlPresenter).playVideo(bean.getBjyVideoId(), bean.getToken(), bean.getEndTime());
                }

                // action is called only after the presenter has been configured, so each presenter
                // receives its source first.
                controlPresenter.action();
                canPlay = true;
            } else if ("13".equals(bean.getCourseType())) {//单点播
                //视频浏览数增加
                addPlayVideoCount(productId, bean.getVideoId());
                if (bean.getIsOver() != null && bean.getIsOver().equals("1")) {//h5
                    if (controlPresenter != null && !(controlPresenter instanceof H5PlayPresenterForSingle)) {
                        controlPresenter.destroy();
                        controlPresenter = null;
                    }
                    if (controlPresenter == null) {
                        controlPresenter = new H5PlayPresenterForSingle(reference.get(), iSingleDetailView);
                    }
                    ((H5PlayPresenterForSingle) controlPresenter).playVideo(bean.getVideoUrl(), bean.getPresentTime());
                } else {//点播
                    if (controlPresenter != null && !(controlPresenter instanceof BjyPlayPresenterForSingle)) {
                        controlPresenter.destroy();
                        controlPresenter = null;
                    }
                    if (controlPresenter == null) {
                        controlPresenter = new BjyPlayPresenterForSingle(reference.get(), iSingleDetailView);
                    }
                    ((BjyPlayPresenterForSingle) controlPresenter).playVideo(bean.getBjyVideoId(), bean.getToken(), bean.getEndTime());
                }

                controlPresenter.action();
                canPlay = true;
            } else if ("12".equals(bean.getCourseType())) {
                // Type "12" with status "1" is a live session; a BjyLiveDetailPresenterForSingle
                // is configured with the student code before action.
                if ("1".equals(bean.getCourseStatus())) {//直播
                    if (controlPresenter != null && !(controlPresenter instanceof BjyPlayPresenterForSingle)) {
                        controlPresenter.destroy();
                        controlPresenter = null;
                    }
                    if (controlPresenter == null) {
                        controlPresenter = new BjyLiveDetailPresenterForSingle(reference.get(), iSingleDetailView);
                    }

                    ((BjyLiveDetailPresenterForSingle) controlPresenter).setStudentCode(bean.getStudentCode());

                    controlPresenter.action();
                    canPlay = true;
                } else if ("2".equals(bean.getCourseStatus())) {//回放
                    if (bean.getIsOver() != null && bean.getIsOver().equals("1")) {//h5
                        if (controlPresenter != null && !(controlPresenter instanceof H5PlayPresenterForSingle)) {
                            controlPresenter.destroy();
                            controlPresenter = null;
                        }
                        if (controlPresenter == null) {
                            controlPresenter = new H5PlayPresenterForSingle(reference.get(), iSingleDetailView);
                        }
                        ((H5PlayPresenterForSingle) controlPresenter).playVideo(bean.getVideoUrl(), bean.getPresentTime());
                    } else {
                        if (controlPresenter != null && !(controlPresenter instanceof BjyPlayBackPresenterForSingle)) {
                            controlPresenter.destroy();
                            controlPresenter = null;
                        }
                        if (controlPresenter == null) {
                            controlPresenter = new BjyPlayBackPresenterForSingle(reference.get(), iSingleDetailView);
                        }
                        ((BjyPlayBackPresenterForSingle) controlPresenter).setRoomInfo(bean.getRoomId(), bean.getSessionId(), bean.getToken());
                    }

                    controlPresenter.action();
                    canPlay = true;
                }
            }
            // Reset once more here so that lessons matching no branch also leave the guard open
            // for the next call.
            canPlay = true;
        }
    }
    }

    /**
     * Reports a view of this video for the product. The response is requested and then ignored.
     */
    private void addPlayVideoCount(String productId, String videoId) {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onUpdateRecord(productId,videoId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult result) {

                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 预约或取消预约课程
     *
     */
    private void prepareCourse(final CourseLessonEntity bean, String make) {

        // On success the reply message decides the outcome. "预约成功" sets make to "1" and then
        // either writes a calendar event, when calendar access is granted, or broadcasts type 2 to
        // the home tab with a toast. "取消预约" sets make to "0".
        CoursePresenter coursePresenter = new CoursePresenter();
        coursePresenter.insertMemberCountVip(productId, bean.getVideoId(), bean.getCourseStatus(), make, new DataRequestCallBack<LiveCourseResultEntity>() {
            @Override
            public void onSuccessful(LiveCourseResultEntity data) {
                if (!StringUtils.isEmpty(data.getMsg())) {
                    if ("预约成功".equals(data.getMsg())) {
                        bean.setMake("1");
                        if (!PhoneRightsUtils.isGetCalendarRight((Activity) reference.get())) {
                            Intent intent = new Intent(HomeTabActivity.HOME_BROAD_INTENT);
                            intent.putExtra("type",2);
                            LocalBroadcastManager.getInstance(reference.get()).sendBroadcast(intent);
                            Toast.makeText( reference.get(), "预约成功", Toast.LENGTH_SHORT).show();
                        } else {
                            writeCalendar("你预约的直播课程《" + courseName + "》即将开课", "直播" + bean.getVideoName(), bean.getBeginTime());
                        }
                    } else if ("取消预约".equals(data.getMsg())) {
                        bean.setMake("0");
                        Toast.makeText( reference.get(), "取消预约", Toast.LENGTH_SHORT).show();
                    }
                }
                // The catalogue is refreshed after every successful reply, so a changed make flag
                // is drawn at once.
                guideListFragment.notifyData();
            }

            @Override
            public void onFailed(String msg) {
                // A failure shows the server message in a long centred toast and leaves the
                // lesson's make flag unchanged.
                ToastHelper.showToastCenterLong(reference.get(),msg);
            }
        });
    }

    /**
     * Adds the reminder with the lesson's begin time, then confirms on the UI thread.
     */
    private void writeCalendar(final String title, final String description, final String beginTime) {
        CalendarReminderUtils.addCalendarEvent(reference.get(),title,description,beginTime);
        ((Activity) reference.get()).runOnUiThread(new Runnable(){
            @Override
            public void run() {
                ToastHelper.showToastCenterLong(reference.get(),"预约成功，已将事项添加至日历中");
            }});

    }



    /**
     * 上传观看时间
     *
     * @param videoId
     */
    private void postWatchTime(String videoId, long watchTime) {
        // A null video id means nothing is reported. The value is in seconds and is capped at 600,
        // so 900 is sent as 600.
        if (videoId == null)
            return;
        if (watchTime > 600) {
            watchTime = 600;
        }
        long finalWatchTime = watchTime;
        // Progress is sent with the shared productId and productType, so it belongs to whichever
        // teacher's product is selected when the tick fires.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onUpdateCourseWatchTimeByCourseType(productId,videoId,String.valueOf(finalWatchTime),productType)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult result) {
                        boolean isSuccess = result.isSuccess();
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Reports progress of the lesson that is about to be replaced. Nothing is sent without a
     * player, or unless the last status was "2" and a video id is known.
     */
    private void updateRecord() {
        if (controlPresenter == null) {
            return;
        }
        if ((courseStatus != null && courseStatus.equals("2"))) {
            String courseType = "2";
            // productType "1" maps to "2" and "12" maps to "5"; any other type maps to an empty
            // string. For example, productType "12" with playingId "v1" calls
            // updateStudyRecord("v1", "5").
            if (productType.equals("1")) {
                courseType = "2";
            } else if (productType.equals("12")) {
                courseType = "5";
            } else {
                courseType = "";
            }

            if (playingId != null && playingId.length() > 0) {
                // Type "13" products use the duration-and-position upload instead of the study
                // record.
                if(productType.equals("13")){
                    upLoadCourseTime(playingId);
                }else{
                    updateStudyRecord(playingId, courseType);
                }
            }
        }
    }

    /**
     * Position and duration are read from the current presenter and sent as strings.
     */
    private void updateStudyRecord(String videoId, String courseType) {
        CoursePresenter coursePresenter = new CoursePresenter();
        coursePresenter.updateCourseTime(productId,videoId,courseType,"" + controlPresenter.getCurrentPosition(),"" + controlPresenter.getDuration());
    }

    /**
     * This overload takes duration before position, which is the reverse of updateStudyRecord.
     */
    public void upLoadCourseTime(String videoId) {
        CoursePresenter coursePresenter = new CoursePresenter();
        coursePresenter.updateCourseTime(productId,videoId,controlPresenter.getDuration(),controlPresenter.getCurrentPosition());
    }

    /**
     * Fetches an exam paper's question list, records answer rows locally, then opens the question
     * screen with the joined subject ids and the shelter fields.
     */
    private void getExamDetailById(String Exampaperid, String objectName) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("exampaperid",Exampaperid  );
        DialogMaker.showProgressDialog(reference.get(), "正在加载试卷...", false);
        NetRequestHelper.questionGet(map, NetFunctionIdUtil.QUESTION_GET_EXAMLIST, new IRequestListener() {
            @Override
            public void onSuccess(Object o) {
                Gson gson = new Gson();
                JsonObject jsonObject = gson.fromJson(o.toString(), JsonObject.class);
                List<ExamListBean> examListEntities = gson.fromJson(jsonObject.get("examPaperDetailList"), new TypeToken<List<ExamListBean>>() {
                }.getType());
                String subjectIds = "";
                List<String> ids = new ArrayList<>();
                // Builds "s1,s2," for the question screen and one quoted tuple per question for
                // the database. For example, paper "P", subject "S" and sort "1" give
                // "'P','S','1'".
                for (ExamListBean bean : examListEntities) {
                    subjectIds += bean.getSubjectId() + ",";
                    String id = "'" + Exampaperid + "'";
                    String id1 = ",'" + bean.getSubjectId() + "'";
                    String id2 = ",'" + bean.getSortId() + "'";
                    ids.add(id + id1 + id2);
                }
                // A database failure is only logged, and the question screen still opens.
                try {
                    DataBaseService.getInstance().insertMyAnswerInfos(ids);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String IDIDS = subjectIds;
                String   shelterVideoStr =gson. fromJson(jsonObject.get("shelterVideo"), String.class);
                String   shelterTextStr = gson.fromJson(jsonObject.get("shelterText"), String.class);
                // The dialog opened at the start is closed before navigation.
                DialogMaker.dismissProgressDialog();
                ((Activity)reference.get()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        QuestionDetailActivity.startWithType(reference.get(),objectName, String.valueOf(Exampaperid), IDIDS,productId,productType,
                                shelterVideoStr,
                                shelterTextStr);
                    }
                });
            }

            @Override
            public void onFailed(Object o) {
                ToastHelper.showToast(reference.get(), "题目加载失败");
                DialogMaker.dismissProgressDialog();
            }
        });
    }


    /**
     * 下载并打开资料，已下载的直接打开
     */
    private void download(final CourseLessonEntity bean) {
        //增加阅读数
        addReadNumber(productId, bean.getVideoId());
        // A previously downloaded copy, looked up by course name, product, video id, name and
        // extension, opens directly without a new download.
        String path = IsDownloadedUtil.getDownloadedMaterialUrl(courseName,productId,bean.getVideoId(),bean.getVideoName(),"." + bean.getDocType());
        if (path != null) {
            if ("epub".equals(bean.getDocType())) {
                openEPUB(path);
            } else {
                showPdf(productId,bean.getVideoId(),path);
            }
            return;
        }

        DialogMaker.showProgressDialog((Activity)reference.get(), "获取中...");
        // The file is written under downloads/productId_courseName/Material with a "_downloading"
        // suffix and renamed on success, so an unfinished file never carries the final name.
        String fileName = bean.getVideoId() + "_" + bean.getVideoName() + "."+bean.getDocType();
        try {
            DownloadUtil.get().download(bean.getVideoUrl(),
                    reference.get().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + productId + "_" + courseName + "/Material", fileName + "_downloading", new DownloadUtil.OnDownloadListener() {
                        @Override
                        public void onDownloadSuccess(File file) {
                            ((Activity) reference.get()).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    DialogMaker.dismissProgressDialog();
                                    FileDeleteUtil.renameFile(reference.get().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + productId + "_" + courseName + "/Material" + "/" + fileName + "_downloading",
                                            reference.get().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + productId + "_" + courseName + "/Material" + "/" + fileName);
                                    Log.i("testWxx", "finishDownload");
                                    String filePath = reference.get().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + productId + "_" + courseName + "/Material" + "/" + fileName;
                                    if ("epub".equals(bean.getDocType())) {
                                        openEPUB(filePath);
                                    } else {
                                        showPdf(productId,bean.getVideoId(),filePath);
                                    }
                                }
                            });
                        }

                        @Override
                        public void onDownloading(long progress, long totalContent, int present) {
                        }

                        @Override
                        public void onDownloadFailed(Exception exception) {
                            ((Activity) reference.get()).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    DialogMaker.dismissProgressDialog();
                                    // A download failure closes the dialog and shows the exception
                                    // text.
                                    ToastHelper.showToast(reference.get(),exception.toString());
                                }
                            });
                        }
                    });
        } catch (Exception e) {
            ((Activity) reference.get()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastHelper.showToast(reference.get(),e.toString());
                }
            });
        }
    }


    /**
     * 添加阅读人数
     *
     * @param docId
     */
    private void addReadNumber(String comId, String docId) {
        // Counts a read of the document under the product. Both callbacks are empty, so the
        // outcome is never seen.
        Map<String, Object> params = new HashMap<>(3);
        params.put("materialId", comId);
        params.put("type", "2");
        params.put("docId", docId);
        NetRequestHelper.request(params, NetFunctionIdUtil.ADD_MATERIAL_SUBSCRIBE, new IRequestListener() {
            @Override
            public void onSuccess(Object object) {
            }

            @Override
            public void onFailed(Object object) {
            }
        });
    }


    /**
     * Uses the saved reader config when there is one, otherwise a new Config, and forces
     * horizontal paging before opening the book.
     */
    private void openEPUB(String path) {
        FolioReader mFolioReader = FolioReader.get();
        Config config = AppUtil.getSavedConfig(ContextUtils.getApplicationContext());
        if (config == null) {
            config = new Config();
        }
        config.setAllowedDirection(Config.AllowedDirection.ONLY_HORIZONTAL);
        mFolioReader.setConfig(config, true).openBook(path);
    }

    /**
     * Opens the document viewer only for a non-null path, passing along the document and product
     * ids.
     */
    private void showPdf(String comId,String docId,String path) {
        FileModel fileModel = new FileModel();
        fileModel.setPath(path);
        if (path != null) {
            X5TbsFileServicePage.start((Activity) reference.get(), path,docId,comId);
        }
    }

    /**
     * Empty until a teacher is selected; after that it returns the selected teacher's product id.
     */
    @Override
    public String getProductId() {
        return productId;
    }

    @Override
    public String getProductType() {
        return productType;
    }

    @Override
    public String getCourseName() {
        return courseName;
    }


    /*
    * 定时上报观看时长
    *
    * */
    class uploadTimeHandler extends Handler {
        private  String courseId;
        private  String videoId;
        private String courseType ;

        /**
         * The handler is tied to one video id for its whole life; the no-argument Handler
         * constructor binds it to the calling thread's Looper.
         */
        uploadTimeHandler(String videoId) {
            this.videoId=videoId;
        }

        /**
         * 1000 × 600 ms is ten minutes, which matches the 600-second cap in postWatchTime.
         */
        private int intervalTime = 1000 * 600;
        private long lastUploadTime;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 starts the timer, 2 is a periodic tick, and 3 stops the timer. All three
            // return early once the outer field is null.
            switch (msg.what) {
                case 1:
                    if (timeHandler == null)
                        return;
                    // The next tick is scheduled through the outer field, so it goes to whichever
                    // handler the field holds at that moment.
                    timeHandler.sendEmptyMessageDelayed(2, intervalTime);
                    lastUploadTime = System.currentTimeMillis();
                    break;
                case 2:
                    if (timeHandler == null)
                        return;
                    timeHandler.sendEmptyMessageDelayed(2, intervalTime);
                    // Elapsed whole seconds since the last report. For example, 600,400 ms gives
                    // 600 seconds; a value under one second is not sent.
                    long counts = (System.currentTimeMillis() - lastUploadTime) / 1000;
                    if (counts > 0) {
                        postWatchTime(videoId, counts);
                    }
                    lastUploadTime = System.currentTimeMillis();
                    break;
                case 3:
                    if (timeHandler == null)
                        return;
                    // The pending tick is removed from this handler, so a stopped handler does not
                    // keep reporting.
                    removeMessages(2);
                    long counts1 = (System.currentTimeMillis() - lastUploadTime) / 1000;
                    if (counts1 > 0) {
                        postWatchTime(videoId, counts1);
                    }
                    lastUploadTime = System.currentTimeMillis();
                    // Clearing the outer field, while it still holds this handler, makes any
                    // message 2 or 3 that is still queued return without posting.
                    if (timeHandler == this) timeHandler = null;
                    break;

            }
        }
    }

    /**
     * Forwarded only when a player exists; before the first playback, speed changes are ignored
     * here.
     */
    @Override
    public void setSpeed(float newPlaybackSpeed) {
        if (controlPresenter!=null)
            controlPresenter.setSpeed( newPlaybackSpeed);
    }
}
