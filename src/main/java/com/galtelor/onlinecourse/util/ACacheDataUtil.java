/*
 * Wraps one shared ACache instance in a lazily created singleton and exposes typed get, save and
 * remove calls; each of them does nothing, or returns an empty value, when that cache is absent.
 * On top of these it reads login-session values stored under fixed string keys and builds a
 * per-user database name from the stored phone. It also keeps a JSON-encoded list of keyword
 * strings stored under the current member id, so each member has a separate list.
 */
package com.galtelor.onlinecourse.util;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.galtelor.onlinecourse.beans.MemberBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * ACache 缓存
 */
public class ACacheDataUtil {
    /**
     * Shared by all callers. It is assigned inside getInstance right after the singleton is
     * constructed, and every accessor checks it for null before use.
     */
    private static volatile ACache mACache;
    private static volatile ACacheDataUtil cacheDataUtil;

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each creating an instance and a cache.
     */
    public static ACacheDataUtil getInstance() {
        if (cacheDataUtil == null) {
            synchronized (ACacheDataUtil.class) {
                if (cacheDataUtil == null) {
                    cacheDataUtil = new ACacheDataUtil();
                    mACache = ACache.create();
                }
            }
        }
        return cacheDataUtil;
    }

    //获取可序列化数据
    public Object getSerializableData(String key) {
        if (mACache != null) {
            return mACache.getAsObject(key);
        }
        return null;
    }

    //保存可序列化数据
    public void saveSerializableData(String key, Serializable obj) {
        if (mACache != null) {
            mACache.put(key, obj);
        }
    }

    //获得String数据
    public String getStringData(String key) {
        // Returns "" both when the cache is absent and when the key has no stored value, so
        // callers test for emptiness rather than null.
        String value = mACache != null ? mACache.getAsString(key) : "";
        if (value == null) {
            return "";
        }
        return value;
    }

    //设置String数据
    public void saveStringData(String key, String date) {
        if (mACache != null) {
            mACache.put(key, date);
        }
    }

    //保存数据到缓存 若超过时间 则数据失效
    public void saveStringData(String key, String date, int saveTime) {
        if (mACache != null) {
            mACache.put(key, date, saveTime);
        }
    }

    //获得图片数据
    public Bitmap getBitmapData(String photoId) {
        return mACache != null ? mACache.getAsBitmap(photoId) : null;
    }

    //设置图片数据
    public void saveBitmapData(String photoId, Bitmap photoData) {
        if (mACache != null) {
            mACache.put(photoId, photoData);
        }
    }

    //删除指定数据
    public void removeData(String key) {
        if (mACache != null) {
            mACache.remove(key);
        }
    }

    /**
     * 获取当前登录人的信息
     */
    public MemberBean getCurrentUserInfoBean() {
        MemberBean currentUserInfomation = null;
        String data = getStringData("current_userInfo");
        // getStringData never yields null, so only the emptiness test matters here: with no stored
        // JSON the method returns null, otherwise Gson parses the whole string into a MemberBean.
        if (data != null && data.length() > 0) {
            Gson gson = new Gson();
            currentUserInfomation = gson.fromJson(data, MemberBean.class);
            return currentUserInfomation;
        }
        return null;
    }

    /**
     * 获取当前登录人的tokenId
     */
    public String getTokenId() {
        return getStringData("tokenId");
    }

    /**
     * 获取当前登录人的会员号
     */
    public String getMemberId() {
        return getStringData("user_member_id");
    }

    /**
     * 获取电话号码
     */
    public String getPhoneNum() {
        return getStringData("user_phone");
    }


    /**
     * 清除缓存数据
     */
    public void clearData() {
        // Removes each session key one at a time. The keyword list is stored under the member id
        // value rather than under a fixed key, so it is not among these.
        ACacheDataUtil.getInstance().removeData("tokenId");
        ACacheDataUtil.getInstance().removeData("user_member_id");
        ACacheDataUtil.getInstance().removeData("user_phone");
        ACacheDataUtil.getInstance().removeData("current_userInfo");
        ACacheDataUtil.getInstance().removeData("is_open_push");
        ACacheDataUtil.getInstance().removeData("global_search_record");
        ACacheDataUtil.getInstance().removeData("is_ghs");
        ACacheDataUtil.getInstance().removeData(ConstantUtil.IM_USER_ID);
        ACacheDataUtil.getInstance().removeData(ConstantUtil.IM_TOKEN_ID);
    }


    /**
     * 获取当前用户数据库名称
     */
    public String getSqliteName() {
        // With no stored phone, getPhoneNum returns "" and the name becomes "onlinecourse__db";
        // phone "123" gives "onlinecourse_123_db".
        return "onlinecourse_" + ACacheDataUtil.getInstance().getPhoneNum() + "_db";
    }

    /**
     * 获取当前用户的 is_ghs 标记
     */
    public String getIsBXS() {
        return getStringData("is_ghs");
    }

    //更新全部邀约关键字
    public void updateAllVerifyAccount(List<String> verifyList){
        String result = new Gson().toJson(verifyList);
        // Overwrites the whole stored list with the JSON array, using the current member id as the
        // cache key.
        ACacheDataUtil.getInstance().saveStringData(getMemberId(),result);
    }

    //添加一个邀约关键字
    public void setOneVerifyAccount(String msg){
        // Read-modify-write: loads the member's JSON array, appends msg and saves the whole array
        // back. Duplicates are not filtered, so adding "java" twice stores ["java","java"].
        String verifyTemps = getInstance().getStringData(getMemberId());
        List<String> listTemps = new ArrayList<>();
        if (!(TextUtils.isEmpty(verifyTemps))){
            // Parsed with the raw List type; for a JSON array of strings, Gson fills the list with
            // String elements.
            listTemps = new Gson().fromJson(verifyTemps,List.class);
        }
        listTemps.add(msg);
        String result = new Gson().toJson(listTemps);
        getInstance().saveStringData(getMemberId(), result);
    }

    //获取邀约关键字列表
    public List<String> getVerifyAccountList(){
        String verifyTemps = getInstance().getStringData(getMemberId());
        // Copying into a fresh ArrayList means the caller always gets a non-null, modifiable list,
        // which is empty when nothing is stored.
        List<String> list = new ArrayList<>();
        if (!(TextUtils.isEmpty(verifyTemps))){
            List<String>   listTemps = new Gson().fromJson(verifyTemps,List.class);
            if (listTemps != null && listTemps.size()>0){
                list.addAll(listTemps);
            }
        }
        return list;
    }
}
