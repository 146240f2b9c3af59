/*
 * Base fragment that keeps the attached context, hands out one shared main-thread Handler, and
 * wraps NetRequestHelper calls. Each wrapper delivers a successful response to the overridable
 * getData as a string, together with the caller's tag, on the UI thread. Subclasses hook in
 * through loadData, which onViewCreated calls, and through getData. Visibility is tracked in two
 * flags: onViewCreated sets one and setUserVisibleHint sets the other, and lazyLoad clears both
 * once both are true. Failures are only logged or dropped, so getData only ever sees successful
 * responses.
 */
package com.galtelor.onlinecourse.course.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;

import java.util.LinkedHashMap;
import java.util.Map;

public class BaseFragment extends Fragment {
    /**
     * Set by onViewCreated or by the one-argument constructor, and cleared by lazyLoad once
     * isUIVisible is also true.
     */
    private boolean isViewCreated;
    /**
     * Follows the latest setUserVisibleHint value, and lazyLoad also clears it.
     */
    private boolean isUIVisible;
    /**
     * Static, so every BaseFragment subclass instance in the process shares one Handler, created
     * on the first getHandler call.
     */
    private static Handler handler;
    protected View view;
    /**
     * Filled in onAttach, or earlier by a subclass constructor. Every request wrapper casts it to
     * Activity when a success arrives.
     */
    protected Context mContext;

    public BaseFragment(){}
    /**
     * Lets a caller preset the view-created flag, so lazyLoad can pass as soon as a visible hint
     * arrives.
     */
    public BaseFragment(boolean isViewCreated) {
        this.isViewCreated = isViewCreated;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Replaces any context set earlier by a constructor with the one actually attached.
        mContext = context;
        Log.i("TestWXX-Fragment","初始化==="+mContext.toString());
    }

    //提供一个全局的handler对象，统一处理
    protected final Handler getHandler() {
        // Bound to the main looper, so runnables posted through it run on the UI thread whichever
        // thread calls getHandler.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }
    protected int getLayout(){
        return 0;
    };
    /**
     * Hook run from onViewCreated before lazyLoad, once the view hierarchy exists. The base
     * version does nothing.
     */
    protected void loadData(){

    };

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The flag is set before lazyLoad runs, so a fragment that is already marked visible
        // satisfies lazyLoad's check on this call.
        isViewCreated = true;
        loadData();
        lazyLoad();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A true hint re-checks lazyLoad, so the flags reset even if the view was created before
        // the fragment became visible.
        if (isVisibleToUser) {
            isUIVisible = true;
            lazyLoad();
        } else {
            isUIVisible = false;
        }
    }

    /**
     * Clears both flags only when both are true. For example, after onViewCreated and then
     * setUserVisibleHint(true), both are false again, and a later true hint alone cannot meet the
     * check until onViewCreated runs again.
     */
    private void lazyLoad() {
        if (isViewCreated && isUIVisible) {
            isViewCreated = false;
            isUIVisible = false;
        }
    }

    /**
     * The only wrapper that checks whether the activity is finishing. If it is, the response is
     * dropped instead of being posted to the UI thread.
     */
    public void request(Map<String, Object> map, String functionId, int tag){
        NetRequestHelper.request(map, functionId, new IRequestListener() {
            @Override
            public void onSuccess(Object response) {
                if (!((Activity)mContext).isFinishing()) {
                    ((Activity)mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A null response becomes an empty string. The tag is passed through
                            // unchanged, so one getData override can tell its requests apart.
                            getData(response != null ? response.toString() : "",tag);
                        }
                    });
                }
            }

            @Override
            public void onFailed(Object error) {
            }
        });

    }
    //新的网络请求接口 post请求
    public void questionNewPost(Map<String, Object> map, String functinId,int tag){
        // Sends through questionPost_v2 and posts to the UI thread without checking whether the
        // activity is finishing. Failures are only logged.
        NetRequestHelper.questionPost_v2(map, functinId, new IRequestListener() {
            @Override
            public void onSuccess(Object response) {
                ((Activity)mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getData(response != null ? response.toString() : "",tag);
                    }
                });
            }

            @Override
            public void onFailed(Object error) {
                Log.e("TAG","无数据--->"+error.toString());
            }
        });
    }

    /*题库网络请求*/
    public void questionGet(LinkedHashMap<String,Object> map, String functinId,int tag){

        // Takes a LinkedHashMap, so the parameters reach the helper in the order they were
        // inserted.
        NetRequestHelper.questionGet(map, functinId, new IRequestListener() {
            @Override
            public void onSuccess(Object response) {
                ((Activity)mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getData(response != null ? response.toString() : "",tag);
                    }
                });

            }

            @Override
            public void onFailed(Object error) {
            }
        });
    }
    public void questionPost(Map<String, Object> map, String functinId,int tag){
        NetRequestHelper.questionPost(map, functinId, new IRequestListener() {
            @Override
            public void onSuccess(Object response) {
                ((Activity)mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getData(response != null ? response.toString() : "",tag);
                    }
                });

            }

            @Override
            public void onFailed(Object error) {
            }
        });
    }
    public void questionDelete(Map<String, Object> map, String functinId,int tag){
        NetRequestHelper.questionDelete(map, functinId, new IRequestListener() {
            @Override
            public void onSuccess(Object response) {
                ((Activity)mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getData(response != null ? response.toString() : "",tag);
                    }
                });

            }

            @Override
            public void onFailed(Object error) {
            }
        });
    }
    public void noticeGet(LinkedHashMap<String, Object> map, String functinId, int tag){
        // The failure path logs the error, while the success path follows the same UI-thread
        // delivery as the other wrappers.
        NetRequestHelper.NoticeGet(map, functinId, new IRequestListener() {
            @Override
            public void onSuccess(Object response) {
                ((Activity)mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getData(response != null ? response.toString() : "",tag);
                    }
                });
            }

            @Override
            public void onFailed(Object error) {
                Log.e("TAG","请求失败--->"+error.toString());
            }
        });
    }
    /**
     * Overload that passes a second map, info, to NoticeGet ahead of the body map. Delivery and
     * logging match the single-map version.
     */
    public void noticeGet(LinkedHashMap<String, Object> info, Map<String, Object> map, String functinId, int tag){
        NetRequestHelper.NoticeGet(info,map, functinId, new IRequestListener() {
            @Override
            public void onSuccess(Object response) {
                ((Activity)mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getData(response != null ? response.toString() : "",tag);
                    }
                });
            }

            @Override
            public void onFailed(Object error) {
                Log.e("TAG","请求失败--->"+error.toString());
            }
        });
    }
    public void noticePost( Map<String, Object> map, String functinId, int tag){
        NetRequestHelper.NoticePost( map, functinId, new IRequestListener() {
            @Override
            public void onSuccess(Object response) {
                ((Activity)mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getData(response != null ? response.toString() : "",tag);
                    }
                });
            }

            @Override
            public void onFailed(Object error) {
                Log.e("TAG","请求失败--->"+error.toString());
            }
        });
    }
    public void noticeDelete( Map<String, Object> map, String functionId, int tag){
        // Failures are dropped without logging, unlike noticeGet and noticePost.
        NetRequestHelper.NoticeDelete( map, functionId, new IRequestListener() {
            @Override
            public void onSuccess(Object response) {
                ((Activity)mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getData(response != null ? response.toString() : "",tag);
                    }
                });
            }

            @Override
            public void onFailed(Object error) {
            }
        });
    }
    public void commentGet(LinkedHashMap<String, Object> map, String functionId, int tag){
        // Takes an ordered LinkedHashMap like questionGet. Failures are not reported.
        NetRequestHelper.CommentGet( map, functionId, new IRequestListener() {
            @Override
            public void onSuccess(Object response) {
                ((Activity)mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getData(response != null ? response.toString() : "",tag);
                    }
                });

            }

            @Override
            public void onFailed(Object error) {
            }
        });
    }
    public void commentPost( Map<String, Object> map, String functionId, int tag){
        // Sends through NetRequestHelper.NoticePost as a post request.
        NetRequestHelper.NoticePost( map, functionId, new IRequestListener() {
            @Override
            public void onSuccess(Object response) {
                ((Activity)mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getData(response != null ? response.toString() : "",tag);
                    }
                });

            }

            @Override
            public void onFailed(Object error) {
            }
        });
    }
    /*请求数据 使用接口模式*/
    public void getData(String data,int tag){
    }


}
