/*
 * Fetches course-related lists from the backend and turns each entry into a DiscountsListBean: a
 * title plus one line of display text, such as a live status, a duration or a read count. Each
 * fetch builds its list when a response arrives and passes it to the single callback stored by
 * checkMethod, so checkMethod must be called before a response arrives. The class is a
 * process-wide singleton reached through getInstance, which keeps the context from its first call.
 * getCourseInfo chains into getMultiMenu, passing on the route ID it reads from the course data.
 */
package com.galtelor.onlinecourse.module_study.studytab;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.beans.CompleteCollectionBean;
import com.galtelor.onlinecourse.collection.beans.CollectionCourseBean;
import com.galtelor.onlinecourse.course.model.CourseGuideBean;
import com.galtelor.onlinecourse.material.bean.MaterialCatalogBean;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.result.GetBjyCompleteWithVipBean;
import com.galtelor.onlinecourse.result.GetMaterialDocBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class CourseUtil {
    /**
     * Receives the finished list of rows from whichever fetch completes.
     */
    public interface successListener {
        //成功返回
        void onSuccess(List<DiscountsListBean>list);
    }

    /**
     * Every fetch shares this callback. Each checkMethod call replaces it, so results of requests
     * already in flight go to the latest callback.
     */
    private successListener listener;

    private static CourseUtil courseUtil;
    private static Context mContext;

    /**
     * Creates the instance on first use. The context is stored only then, so contexts passed on
     * later calls are ignored.
     */
    public static CourseUtil getInstance(@NonNull Context context) {
        if (courseUtil == null) {
            courseUtil = new CourseUtil();
            mContext = context;
        }

        return courseUtil;
    }

    public void checkMethod(String itemID, String productTypeNew, successListener successListener) {
        this.listener = successListener;
    }

    private void getZhuanlan(String itemID) {
       // The request runs on a new thread and the subscriber is called on the Android main thread,
       // so the callback may touch views.
       APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onGetBjyCompleteWithVip(itemID).subscribeOn(
                Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult<GetBjyCompleteWithVipBean>>() {

           @Override
           public void onSubscribe(Subscription s) {

               // Requests one item from the stream; a Reactive Streams publisher emits nothing
               // until something is requested.
               s.request(1);
           }

           @Override
           public void onNext(BaseHttpResult<GetBjyCompleteWithVipBean> getBjyCompleteWithVipBeanBaseHttpResult) {

               // An unsuccessful result delivers nothing, so the callback is not called for it.
               if (getBjyCompleteWithVipBeanBaseHttpResult.isSuccess()){

                   List<CompleteCollectionBean> videoList = getBjyCompleteWithVipBeanBaseHttpResult.getData().getVideoList();
                   List<DiscountsListBean>mList = new ArrayList<>();
                   for (CompleteCollectionBean childListBean:videoList){
                       String showData="";
                       if (childListBean instanceof CompleteCollectionBean){
                           String courseStatus = childListBean.getCourseStatus();
                           // Status "0" gives "未开始 |" plus the begin time, "1" gives "直播中 |" plus
                           // the begin time, and "2" gives a replay line. Any other status leaves
                           // the text empty.
                           if ("0".equals(courseStatus)) {
                               showData = "未开始 |"+childListBean.getBeginTime();
                           } else if ("1".equals(courseStatus)) {
                               showData = "直播中 |"+childListBean.getBeginTime();
                           } else if ("2".equals(courseStatus)) {
                               childListBean.getVideoStatus();
                               // A non-empty length is parsed as whole seconds and formatted by
                               // getDate, e.g. "3725" gives "回放 |时长: 1小时2分5秒". Integer.parseInt
                               // throws NumberFormatException on a non-numeric length.
                               if (childListBean.getLength()!=null&&childListBean.getLength().length()>0){
                                   showData = "回放 |时长: "+ getDate(Integer.parseInt(childListBean.getLength()));
                               }else {
                                   showData = "回放 |";
                               }

                           }
                       }
                       mList.add(new DiscountsListBean(childListBean.getLabelName(),showData));
                   }
                   listener.onSuccess(mList);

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
     * Formats seconds into hours, minutes and seconds and drops leading zero units: 45 gives "45秒"
     * and 125 gives "2分5秒". For 3725 the hours are 1, and 3725 % 3600 = 125 gives 2 minutes and 5
     * seconds, so "1小时2分5秒". A zero minute inside an hour span still prints, e.g. 3605 gives
     * "1小时0分5秒".
     */
    public static String getDate(Integer time) {
        if (time < 60) {
            return time + "秒";
        } else if (time >= 60 && time < 3600) {
            int minute = time / 60;
            int second = time % 60;
            return minute + "分" + second + "秒";
        } else {
            int hours = time / 3600;
            return hours + "小时" + (time % 3600) / 60 + "分" + (time % 3600) % 60 + "秒";
        }
    }
    //查询合集信息
    public void getHeji(String itemID) {
        Map<String, Object> params = new HashMap<>();
        params.put("courseId", itemID);
        // Sends courseId to the collection-detail endpoint. The response text is parsed as JSON
        // and its "wyCourseInfo" object is read as a CollectionCourseBean.
        NetRequestHelper.request(params, NetFunctionIdUtil.GET_COLLECTION_DETAIL, new IRequestListener() {
            @Override
            public void onSuccess(Object result) {
                Gson gson = new Gson();
                JsonObject jo = gson.fromJson(result.toString(), JsonObject.class);
                CollectionCourseBean collectionCourseBean = gson.fromJson(jo.get("wyCourseInfo"),CollectionCourseBean.class);
                List<DiscountsListBean>list = new ArrayList<>();
                for (CollectionCourseBean.VideoList videoList:collectionCourseBean.getVideoList()){
                    // Each video becomes a row with its name and "总时长" followed by its size time
                    // as given.
                    list.add(new DiscountsListBean(videoList.getVideoName(),"总时长"+videoList.getSizeTime()));
                }
                listener.onSuccess(list);
                System.out.println(123123);
            }

            @Override
            public void onFailed(Object result) {

            }
        });
    }
    private void getZiliao(String itemID) {
        Map<String, Object> params = new HashMap<>();
        params.put("materialId",itemID);
        // Passes itemID to the material-document request on the user-centre service, and the
        // result is observed on the main thread as in getZhuanlan.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.USER_CENTER_HTTP).onGetMaterialDoc(itemID).subscribeOn(
                Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult<GetMaterialDocBean>>() {

            @Override
            public void onSubscribe(Subscription s) {

                s.request(1);
            }

            @Override
            public void onNext(BaseHttpResult<GetMaterialDocBean> getMaterialCatalogBeanBaseHttpResult) {
                // A null or unsuccessful result leaves the callback uncalled.
                if (getMaterialCatalogBeanBaseHttpResult!=null&&getMaterialCatalogBeanBaseHttpResult.isSuccess()){
                    List<MaterialCatalogBean> mMaterialCatalog = getMaterialCatalogBeanBaseHttpResult.getData().getDocList();
                    List<DiscountsListBean>list = new ArrayList<>();
                    for (MaterialCatalogBean materialCatalogBean:mMaterialCatalog){
                        // Each document becomes a row of its name and its watch count followed by
                        // "次阅读", e.g. 12 gives "12次阅读".
                        list.add(new DiscountsListBean(materialCatalogBean.getDocName(),materialCatalogBean.getDocWatch()+"次阅读"));
                    }
                    listener.onSuccess(list);

                    System.out.println(123123);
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
     * Looks up a course by mspecProId and hands its specRouteId, read from the response's "data"
     * object, to getMultiMenu. The progress dialog is dismissed on both success and failure.
     */
    private void getCourseInfo(String mspecProId) {
        Map<String, Object> params = new HashMap<>(1);
        params.put("mspecProId", mspecProId);

        NetRequestHelper.request(params, NetFunctionIdUtil.GET_MSPECINFO_BYID, new IRequestListener() {
            @Override
            public void onFailed(Object result) {
                DialogMaker.dismissProgressDialog();
            }

            @Override
            public void onSuccess(Object result) {
                DialogMaker.dismissProgressDialog();
                Gson gson = new Gson();
                JsonObject jo = gson.fromJson(result.toString(), JsonObject.class);
                CourseGuideBean courseGuideBean = gson.fromJson(jo.get("data"), CourseGuideBean.class);
                getMultiMenu(courseGuideBean.getSpecRouteId());
            }
        });

    }
    // 请求课程菜单，返回结果暂未使用
    private void getMultiMenu(final String specRouteId) {
        Map<String, Object> params = new HashMap<>(1);
        params.put("specRouteId", specRouteId);

        NetRequestHelper.request(params, NetFunctionIdUtil.GET_MENU_BYID, new IRequestListener() {
            @Override
            public void onFailed(Object result) {

            }

            @Override
            public void onSuccess(Object result) {

                Gson gson = new Gson();
                JsonObject jo = gson.fromJson(result.toString(), JsonObject.class);

            }
        });

    }
    /**
     * One display row: a title and a second line of text. As a non-static inner class, each
     * instance keeps a reference to the CourseUtil that created it.
     */
    public class  DiscountsListBean{
        public DiscountsListBean() {
        }


        public DiscountsListBean(String listName, String massage) {
            this.listName = listName;
            Massage = massage;
        }

        private String listName;
        private String Massage;

        public String getListName() {
            return listName;
        }

        public void setListName(String listName) {
            this.listName = listName;
        }

        public String getMassage() {
            return Massage;
        }

        public void setMassage(String massage) {
            Massage = massage;
        }
    }
}
