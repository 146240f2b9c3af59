/*
 * Builds a DeviceInfoReqDTO describing the running device. It covers the build fields, screen
 * metrics, storage and memory sizes, network type, SIM operator, locale, time zone, a root check
 * and an optional error file path. collect() fills the object in one pass and calls private
 * helpers that each write their own fields. The only state is the application context and the path
 * fixed at construction, so one instance can be collected from repeatedly.
 */
package com.galtelor.onlinecourse.util;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.galtelor.onlinecourse.net.params.DeviceInfoReqDTO;

import java.io.File;
import java.util.Locale;
import java.util.TimeZone;

public class DeviceInfoCollector {
    private final Context context;
    /**
     * Null when the one-argument constructor is used.
     */
    private String filePath;

    /**
     * Keeps the application context rather than the caller's context, so holding this object does
     * not keep an Activity alive.
     */
    public DeviceInfoCollector(Context context) {
        // 保存应用上下文引用
        this.context = context.getApplicationContext();
    }

    public DeviceInfoCollector(Context context, String filePath) {
        // 保存应用上下文引用
        this.context = context.getApplicationContext();
        this.filePath = filePath;
    }

    /**
     * 收集设备信息并返回DeviceInfoReqDTO对象
     */
    public DeviceInfoReqDTO collect() {
        // The app version is set from a fixed literal, not read from the installed package.
        DeviceInfoReqDTO dto = new DeviceInfoReqDTO();

        // 应用版本信息
        dto.setAppVersionCode("3.4.3");

        // 设备型号信息
        dto.setManufacturer(Build.MANUFACTURER);
        dto.setModel(Build.MODEL);
        dto.setProduct(Build.PRODUCT);
        dto.setHardware(Build.HARDWARE);
        dto.setAndroidVersion(Build.VERSION.RELEASE);
        dto.setSdkVersion(Build.VERSION.SDK_INT);

        // 屏幕信息
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        dto.setScreenWidth(metrics.widthPixels);
        dto.setScreenHeight(metrics.heightPixels);
        // Density is the pixel scale factor, so 3.0 means 3 px per dp.
        dto.setScreenDensity(metrics.density);

        // 存储和内存信息
        collectStorageInfo(dto);

        // 网络信息（需要ACCESS_NETWORK_STATE权限）
        collectNetworkInfo(dto);

        // 系统区域设置
        dto.setLanguage(Locale.getDefault().getLanguage());
        dto.setTimeZone(TimeZone.getDefault().getID());

        // 安全状态
        dto.setRoot(isDeviceRooted());

        // Attached last; it carries the constructor's path, or null.
        dto.setErrorFilePath(filePath);
        return dto;
    }

    private void collectStorageInfo(DeviceInfoReqDTO dto) {
        // 存储空间
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        // Integer division truncates. For example, 64,000,000,000 bytes / 1,073,741,824 gives 59,
        // and a volume under 1 GiB reports 0.
        dto.setTotalStorage(stat.getTotalBytes() / (1024 * 1024 * 1024)); // GB
        dto.setFreeStorage(stat.getAvailableBytes() / (1024 * 1024 * 1024));

        // 内存信息
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(memInfo);
        // Truncates to whole MiB. For example, 4,000,000,000 bytes gives 3814.
        dto.setTotalMemory(memInfo.totalMem / (1024 * 1024)); // MB
        dto.setAvailableMemory(memInfo.availMem / (1024 * 1024));
    }

    private void collectNetworkInfo(DeviceInfoReqDTO dto) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // With no active network the DTO's network type is left untouched.
        if (activeNetwork != null) {
            dto.setNetworkType(activeNetwork.getTypeName());
        }

        // 运营商信息
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The name comes from the SIM, not from the network the device is currently registered on.
        dto.setCarrier(tm.getSimOperatorName());
    }

    private boolean isDeviceRooted() {
        // 检查常见su文件路径判断是否Root
        String[] paths = {"/system/bin/su", "/system/xbin/su", "/sbin/su"};
        // Returns on the first path that exists. Only existence is tested, not whether the file
        // can run.
        for (String path : paths) {
            if (new File(path).exists()) return true;
        }
        return false;
    }
}
