/*
 * Gives every screen a context field, a per-class log tag, one process-wide main-looper handler
 * and a single overridable getData(data, tag) hook for network answers. request and noticeGet both
 * wrap the caller's tag in a listener from toGetData, so a screen issuing several calls tells the
 * answers apart by tag inside getData. The default getData does nothing, so a screen that does not
 * override it drops every answer. Failures only toast and never reach getData.
 */
package com.galtelor.onlinecourse.onlinelive;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.appcompat.app.AppCompatActivity;

import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Common base of the app's screens. Subclasses set their own window flags and content view in
 * onCreate; this class only keeps the context, a log tag, a shared main-thread handler and small
 * view and toast helpers.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Simple name of the runtime subclass, so a screen extending this logs under its own name,
     * e.g. "ManualVodActivity".
     */
    protected final String TAG = getClass().getSimpleName();

    /**
     * The activity itself, set in onCreate; callers cast it to Activity where they need one.
     */
    protected Context mContext;

    /**
     * One main-looper Handler shared by every screen, created on first use.
     */
    private static Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    //提供一个全局的handler对象，统一处理
    protected final Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    /**
     * findViewById typed by the caller's target.
     */
    @SuppressWarnings("unchecked")
    protected <T extends View> T $(@IdRes int id) {
        // The cast is unchecked: asking for the wrong view type fails with ClassCastException at
        // the caller's assignment, and an id missing from the layout yields null.
        return (T) findViewById(id);
    }

    /**
     * Safe to call from any thread: the toast is shown on the UI thread.
     */
    public void showToast(final String toastMsg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(BaseActivity.this, toastMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /*请求数据 使用接口模式*/
    public void getData(String data, int tag) {
    }

    /**
     * Posts params to functionId (NetRequestHelper.request); the answer's payload text reaches
     * getData(data, tag) on the UI thread, a failure shows its message as a toast.
     */
    public void request(Map<String, ?> params, String functionId, int tag) {
        // The params are copied into a new HashMap<String, Object> to fit the helper's parameter
        // type, so the caller's map is not touched.
        NetRequestHelper.request(new HashMap<String, Object>(params), functionId, toGetData(tag));
    }

    /**
     * GET of functionUrl with urlParam's values as path segments and params as the query
     * (NetRequestHelper.NoticeGet); the answer reaches getData(data, tag) like request().
     */
    public void noticeGet(LinkedHashMap<String, Object> urlParam, Map<String, Object> params,
                          String functionUrl, int tag) {
        NetRequestHelper.NoticeGet(urlParam, params, functionUrl, toGetData(tag));
    }

    /**
     * Builds one listener per call that closes over that call's tag.
     */
    private IRequestListener toGetData(final int tag) {
        return new IRequestListener() {
            @Override
            public void onSuccess(final Object object) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null payload reaches getData as an empty string, so getData never
                        // receives null.
                        getData(object == null ? "" : object.toString(), tag);
                    }
                });
            }

            @Override
            public void onFailed(Object object) {
                // The failure object's text is shown, or a fixed network-error message when it is
                // null.
                showToast(object == null ? "网络请求错误" : object.toString());
            }
        };
    }
}
