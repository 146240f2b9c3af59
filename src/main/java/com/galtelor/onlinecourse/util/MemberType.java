/*
 * Looks up one member's record by memberId through NetRequestHelper.NoticeGet, maps the
 * "memberInfo" part of the JSON reply to a MemberInfoBean with Gson, and acts on its member type.
 * getMemberType hands the type to a BackListener. startPersonalActivity picks a screen from the
 * type. Both store the parsed type in the shared static memberType field, so each completed lookup
 * overwrites the value seen by the other method.
 */
package com.galtelor.onlinecourse.util;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.galtelor.onlinecourse.discover.activity.MyNewsActivity;
import com.galtelor.onlinecourse.discover.activity.PersonalNewsActivity;
import com.galtelor.onlinecourse.module_me.personcenter.model.MemberInfoBean;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;

import java.util.LinkedHashMap;

public class MemberType {

    /**
     * Holds the type from the last successful lookup by either method, whichever memberId it was
     * for; null until one succeeds.
     */
    private static String memberType;

    /**
     * The type is delivered through listener.onRe. The return value is just memberType as it
     * stands when NoticeGet returns, so it can be null or left over from an earlier lookup if the
     * callback has not run yet.
     */
    public static String getMemberType(String memberId, BackListener listener){

        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        String mUrl = NetFunctionIdUtil.GET_USER_INFO;
        params.put("memberId", memberId);
        NetRequestHelper.NoticeGet(params, mUrl, new IRequestListener() {

            @Override
            public void onSuccess(Object object) {
                Gson gson = new Gson();
                // The reply is turned into a string and parsed as a generic JsonObject, so that
                // only its "memberInfo" member is mapped onto the bean.
                JsonObject jsonObject = gson.fromJson(object.toString(), JsonObject.class);
                // A response without a "memberInfo" object yields a null bean, which is ignored
                // like a failure.
                MemberInfoBean bean = gson.fromJson(jsonObject.get("memberInfo"), new TypeToken<MemberInfoBean>() {
                }.getType());
                if (bean == null) {
                    return;
                }
                memberType = bean.getMemberType();
                listener.onRe(memberType);

            }

            // On failure the listener is never called, so a caller waiting on onRe receives
            // nothing.
            @Override
            public void onFailed(Object object) {

            }
        });

        return memberType;

    }

    /**
     * Opens MyNewsActivity for type "学生", or PersonalNewsActivity with name and image URL for
     * "圈子管理员". Any other type, a null bean or a failed request opens nothing.
     */
    public static void startPersonalActivity(Context mContext, String memberId) {

        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        String mUrl = NetFunctionIdUtil.GET_USER_INFO;
        params.put("memberId", memberId);

        NetRequestHelper.NoticeGet(params, mUrl, new IRequestListener() {

            @Override
            public void onSuccess(Object object) {
                Gson gson = new Gson();
                JsonObject jsonObject = gson.fromJson(object.toString(), JsonObject.class);
                MemberInfoBean bean = gson.fromJson(jsonObject.get("memberInfo"), new TypeToken<MemberInfoBean>() {
                }.getType());
                if (bean == null) {
                    return;
                }
                // This also overwrites the shared memberType, so a later getMemberType return can
                // reflect this member.
                memberType = bean.getMemberType();
                if ("学生".equals(memberType)) {
                    Intent intent = new Intent();
                    intent.putExtra("memberId", memberId);
                    intent.setClass(mContext, MyNewsActivity.class);
                    mContext.startActivity(intent);

                } else if ("圈子管理员".equals(memberType)) {
                    Intent intent = new Intent();
                    intent.putExtra("memberName", bean.getMemberName());
                    intent.putExtra("imageUrl", bean.getImageUrl());
                    intent.putExtra("memberId", memberId);
                    intent.setClass(mContext, PersonalNewsActivity.class);
                    mContext.startActivity(intent);

                }
            }

            @Override
            public void onFailed(Object object) {

            }
        });

    }

    /**
     * Called only after a successful lookup that produced a non-null bean.
     */
    public interface BackListener{
        void onRe(String memberType);
    }
}
