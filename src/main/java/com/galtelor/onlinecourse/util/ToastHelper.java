/*
 * Shows short or long toasts from any Context through one cached Toast built on the application
 * context. Plain text toasts reuse that instance, so a new message replaces the text and duration
 * of the cached toast. The centered and picture variants inflate a custom layout onto the cached
 * Toast, show it, then clear the cache so the next call through ensureToast builds a fresh text
 * Toast.
 */
package com.galtelor.onlinecourse.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.galtelor.onlinecourse.R;

public class ToastHelper {

    private ToastHelper() {

    }

    /**
     * Created lazily by ensureToast and cleared after each custom-view toast; every show method
     * goes through it.
     */
    private static Toast sToast;

    /**
     * Only this overload catches and prints exceptions; the other public methods let failures,
     * such as a missing string resource in getString, reach the caller.
     */
    public static void showToast(Context cont, String msg) {
        try {
            showToastInner(cont, msg, Toast.LENGTH_SHORT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showToast(Context cont, int resId) {
        showToastInner(cont, cont.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showToastLong(Context cont, String msg) {
        showToastInner(cont, msg, Toast.LENGTH_LONG);
    }

    public static void showToastLong(Context cont, int resId) {
        showToastInner(cont, cont.getString(resId), Toast.LENGTH_LONG);
    }

    public static void showToastCenterLong(Context cont, String msg) {
        showToastCenter(cont, msg, Toast.LENGTH_LONG);
    }

    public static void showToastCenterShort(Context cont, String msg) {
        showToastCenter(cont, msg, Toast.LENGTH_SHORT);
    }

    @SuppressLint("InflateParams")
    private static void showToastCenter(Context cont, String msg, int duration) {
        ensureToast(cont);
        View toastView = LayoutInflater.from(cont).inflate(R.layout.toast_text, null);
        TextView tvMessage = toastView.findViewById(R.id.tv_message);
        // The custom view is set on the shared Toast, and that Toast is let go after show(): the
        // next toast is a new text one, as setText fails on a Toast with a custom view.
        sToast.setView(toastView);
        tvMessage.setText(msg);
        sToast.setGravity(Gravity.CENTER, 0, 0);
        sToast.setDuration(duration);
        sToast.show();
        sToast = null;
    }

    @SuppressLint("InflateParams")
    public static void showToastPic(Context cont, int x, int y) {
        ensureToast(cont);
        View toastView = LayoutInflater.from(cont).inflate(R.layout.toast_pic, null);
        sToast.setView(toastView);
        // x and y are offsets from the top-start corner.
        sToast.setGravity(Gravity.START | Gravity.TOP, x, y);
        sToast.setDuration(Toast.LENGTH_LONG);
        sToast.show();
        sToast = null;
    }

    private static void showToastInner(Context cont, String msg, int duration) {
        ensureToast(cont);
        sToast.setText(msg);
        sToast.setDuration(duration);
        sToast.show();
    }


    /**
     * The unsynchronized test skips the lock once a Toast exists, and the second test inside the
     * lock stops two threads from both creating one.
     */
    private static void ensureToast(Context cont) {
        if (sToast != null) {
            return;
        }
        synchronized (ToastHelper.class) {
            if (sToast != null) {
                return;
            }
            // The application context keeps the cached Toast from holding the calling Activity;
            // the placeholder text is replaced by setText or setView before each show.
            sToast = Toast.makeText(cont.getApplicationContext(), " ", Toast.LENGTH_SHORT);
        }
    }

}
