/*
 * Static helpers, never instantiated, that read package metadata: name, label, version and icon.
 * They read it for installed packages through PackageManager, or straight from an APK file through
 * getPackageArchiveInfo; other helpers check processes and launch apps. Most methods first reject
 * a null Context or an empty name and return null, -1 or false. The one-argument forms delegate to
 * the package-name forms, passing this app's package name. Every method except getCurProcessName
 * does its lookup while holding the AppUtils class lock, so these calls run one at a time across
 * threads.
 */
package com.galtelor.onlinecourse.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import java.util.List;

public class AppUtils {

    /**
     * 该类不能被实例化
     */
    private AppUtils() {
    }

    /**
     * 获取当前应用程序的名称
     *
     * @return 应用程序的名称
     */
    public static String getAppName(final Context context) {
        if (context == null) return null;
        synchronized (AppUtils.class) {
            // The class lock is reentrant, so the delegated call does not block when it takes the
            // same AppUtils.class lock again.
            return getAppName(context, context.getPackageName());
        }
    }

    /**
     * 根据包名，获取应用程序的名称
     *
     * @param packageName 包名
     * @return 应用程序的名称
     */
    public static String getAppName(final Context context, final String packageName) {
        if (context == null) return null;
        if (packageName == null || packageName.isEmpty()) return null;
        synchronized (AppUtils.class) {
            // PackageManager is fetched from the context on every call rather than cached; a null
            // manager is treated the same as a failed lookup.
            PackageManager pm = context.getPackageManager();
            if (pm == null) return null;
            try {
                // Flags 0 request only the basic ApplicationInfo. loadLabel then resolves the
                // label resource and falls back to the package name when no label is set.
                ApplicationInfo ai = pm.getApplicationInfo(packageName, 0);
                if (ai == null) return null;
                return ai.loadLabel(pm).toString();
            } catch (PackageManager.NameNotFoundException ignored) {
                return null;
            }
        }
    }

    /**
     * 根据压缩文件路径，获取应用程序的名称
     *
     * @param archiveFilePath 压缩文件的绝对路径
     * @return 应用程序的名称
     */
    public static String getAppArchiveName(final Context context, final String archiveFilePath) {
        if (context == null) return null;
        if (archiveFilePath == null || archiveFilePath.isEmpty()) return null;
        synchronized (AppUtils.class) {
            PackageManager pm = context.getPackageManager();
            if (pm == null) return null;
            // The package and its label are read from the archive itself, so it need not be installed.
            PackageInfo pi = pm.getPackageArchiveInfo(archiveFilePath, PackageManager.GET_ACTIVITIES);
            // getPackageArchiveInfo returns null for a missing or unparsable file instead of
            // throwing, so, unlike the installed-package lookups, no catch is needed.
            if (pi == null) return null;
            ApplicationInfo ai = pi.applicationInfo;
            if (ai == null) return null;
            // Without these two paths, loadLabel has no APK to load the label resource from when
            // the package is not installed.
            ai.sourceDir = archiveFilePath;
            ai.publicSourceDir = archiveFilePath;
            return ai.loadLabel(pm).toString();
        }
    }

    /**
     * 根据压缩文件路径，返回包名
     *
     * @param context         上下文
     * @param archiveFilePath 压缩文件的绝对路径
     * @return 包名
     */
    public static String getPackageNameArchive(final Context context, final String archiveFilePath) {
        if (context == null) return null;
        if (archiveFilePath == null || archiveFilePath.isEmpty()) return null;
        synchronized (AppUtils.class) {
            PackageManager pm = context.getPackageManager();
            if (pm == null) return null;
            // The package name comes from the archive's manifest; the result is null when the file
            // is missing or cannot be parsed as an APK.
            PackageInfo pi = pm.getPackageArchiveInfo(archiveFilePath, PackageManager.GET_ACTIVITIES);
            return pi == null ? null : pi.packageName;
        }
    }

    /**
     * 返回当前应用的版本号
     *
     * @param context
     * @return 版本号
     */
    public static int getVersionCode(final Context context) {
        // -1 is the failure value throughout the version-code lookups: it is returned for a null
        // context, an empty name, an unknown package and an unreadable archive.
        if (context == null) return -1;
        synchronized (AppUtils.class) {
            return getVersionCode(context, context.getPackageName());
        }
    }

    /**
     * 根据包名，返回当前的版本号
     *
     * @param context
     * @param packageName
     * @return 版本号
     */
    public static int getVersionCode(final Context context, final String packageName) {
        if (context == null) return -1;
        if (packageName == null || packageName.isEmpty()) return -1;
        synchronized (AppUtils.class) {
            PackageManager pm = context.getPackageManager();
            if (pm == null) return -1;
            try {
                PackageInfo pi = pm.getPackageInfo(packageName, 0);
                if (pi == null) return -1;
                // Reads the int versionCode field. An unknown package ends in the catch below and
                // yields -1.
                return pi.versionCode;
            } catch (PackageManager.NameNotFoundException ignored) {
                return -1;
            }
        }
    }

    /**
     * 根据压缩文件路径，返回版本号
     *
     * @param context         上下文
     * @param archiveFilePath 压缩文件的绝对路径
     * @return 版本号
     */
    public static int getVersionCodeArchive(final Context context, final String archiveFilePath) {
        if (context == null) return -1;
        if (archiveFilePath == null || archiveFilePath.isEmpty()) return -1;
        synchronized (AppUtils.class) {
            PackageManager pm = context.getPackageManager();
            if (pm == null) return -1;
            // Parses the archive anew on every call, so reading the name, code and icon of one APK
            // through these helpers parses it three times.
            PackageInfo pi = pm.getPackageArchiveInfo(archiveFilePath, PackageManager.GET_ACTIVITIES);
            return pi == null ? -1 : pi.versionCode;
        }
    }

    /**
     * 返回当前应用的版本名
     *
     * @param context
     * @return 版本名
     */
    public static String getVersionName(final Context context) {
        if (context == null) return null;
        synchronized (AppUtils.class) {
            return getVersionName(context, context.getPackageName());
        }
    }

    /**
     * 根据包名，返回当前的版本名
     *
     * @param context
     * @param packageName
     * @return 版本名
     */
    public static String getVersionName(final Context context, final String packageName) {
        if (context == null) return null;
        if (packageName == null || packageName.isEmpty()) return null;
        synchronized (AppUtils.class) {
            PackageManager pm = context.getPackageManager();
            if (pm == null) return null;
            try {
                final PackageInfo pi = pm.getPackageInfo(packageName, 0);
                if (pi == null) return null;
                // versionName can itself be null when the manifest declares none, so a null result
                // does not always mean the package is missing.
                return pi.versionName;
            } catch (PackageManager.NameNotFoundException ignored) {
                return null;
            }
        }
    }

    /**
     * 根据压缩文件路径，返回版本名
     *
     * @param context         上下文
     * @param archiveFilePath 压缩文件的绝对路径
     * @return 版本名
     */
    public static String getVersionNameArchive(final Context context, final String archiveFilePath) {
        if (context == null) return null;
        if (archiveFilePath == null || archiveFilePath.isEmpty()) return null;
        synchronized (AppUtils.class) {
            PackageManager pm = context.getPackageManager();
            if (pm == null) return null;
            PackageInfo pi = pm.getPackageArchiveInfo(archiveFilePath, PackageManager.GET_ACTIVITIES);
            return pi == null ? null : pi.versionName;
        }
    }

    /**
     * 返回当前应用程序图标，失败返回null
     *
     * @return 应用程序图标
     */
    public static Drawable getAppIcon(final Context context) {
        if (context == null) return null;
        synchronized (AppUtils.class) {
            return getAppIcon(context, context.getPackageName());
        }
    }

    /**
     * 根据包名，返回应用程序图标，失败返回null
     *
     * @return 应用程序图标
     */
    public static Drawable getAppIcon(final Context context, final String packageName) {
        if (context == null) return null;
        if (packageName == null || packageName.isEmpty()) return null;
        synchronized (AppUtils.class) {
            PackageManager pm = context.getPackageManager();
            if (pm == null) return null;
            try {
                // An unknown package name throws NameNotFoundException, which becomes null here.
                return pm.getApplicationIcon(packageName);
            } catch (PackageManager.NameNotFoundException ignore) {
                return null;
            }
        }
    }

    /**
     * 根据压缩文件路径，返回应用程序图标
     *
     * @param context         上下文
     * @param archiveFilePath 压缩文件的绝对路径
     * @return 应用程序图标
     */
    public static Drawable getAppIconArchive(final Context context, final String archiveFilePath) {
        if (context == null) return null;
        if (archiveFilePath == null || archiveFilePath.isEmpty()) return null;
        synchronized (AppUtils.class) {
            PackageManager pm = context.getPackageManager();
            if (pm == null) return null;
            PackageInfo pi = pm.getPackageArchiveInfo(archiveFilePath, PackageManager.GET_ACTIVITIES);
            // The icon comes from the ApplicationInfo parsed out of the archive; a missing or
            // unparsable file gives null before this call is reached.
            return pi == null ? null : pm.getApplicationIcon(pi.applicationInfo);
        }
    }


    /**
     * 当前应用程序是位于前台
     *
     * @param context 上下文
     * @return 当前应用程序是位于前台，返回true
     */
    public static boolean isForeground(final Context context) {
        if (context == null) return false;
        synchronized (AppUtils.class) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am == null) return false;
            List<ActivityManager.RunningAppProcessInfo> info = am.getRunningAppProcesses();
            if (info == null || info.isEmpty()) return false;
            String packageName = context.getPackageName();
            // Stops at the first process marked IMPORTANCE_FOREGROUND and answers by comparing
            // that process's name with the package name. For example, if another app's process is
            // listed first as foreground, the method returns false without looking at this app's
            // entry. A secondary process named "<package>:remote" also compares unequal.
            for (ActivityManager.RunningAppProcessInfo aInfo : info) {
                if (aInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return aInfo.processName.equals(packageName); //此处要进行前端进程判断
                }
            }
            return false;
        }
    }

    /**
     * 根据包名，判断包名对应的程序是否安装
     *
     * @param context     上下文
     * @param packageName 包名
     * @return {@code true}: 已安装<br>{@code false}: 未安装
     */
    public static boolean isInstalled(final Context context, final String packageName) {
        if (context == null) return false;
        if (packageName == null || packageName.isEmpty()) return false;

        synchronized (AppUtils.class) {
            PackageManager pm = context.getPackageManager();
            if (pm == null) return false;
            PackageInfo pi;
            try {
                // Any lookup that does not throw counts as installed; NameNotFoundException is the
                // only not-installed signal.
                pi = pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            } catch (PackageManager.NameNotFoundException ignored) {
                return false;
            }
            return pi != null;
        }
    }

    /**
     * 根据包名，打开目标程序
     *
     * @param context     上下文
     * @param packageName 包名
     */
    public static void launch(final Context context, final String packageName) {
        if (context == null) return;
        if (packageName == null || packageName.isEmpty()) return;

        synchronized (AppUtils.class) {
            PackageManager pm = context.getPackageManager();
            if (pm == null) return;
            // The intent is null when the package is not installed or has no launcher activity,
            // and in that case nothing is started.
            Intent launchIntent = pm.getLaunchIntentForPackage(packageName);
            if (launchIntent == null) return;
            context.startActivity(launchIntent);
        }
    }

    /**
     * 根据包名，获取目标程序的入口点的Intent
     *
     * @param context        上下文
     * @param destPackageName 包名
     * @return Intent
     */
    public static Intent getLaunchIntentForPackage(final Context context, final String destPackageName) {
        if (context == null) return null;
        if (destPackageName == null || destPackageName.isEmpty()) return null;

        synchronized (AppUtils.class) {
            PackageManager pm = context.getPackageManager();
            // Gives the same null result for a missing launcher entry as launch, but hands the
            // intent back instead of starting it.
            return pm == null ? null : pm.getLaunchIntentForPackage(destPackageName);
        }
    }

    public static String getCurProcessName(Context context) {

        // Finds this process's name by matching its pid against the running-process list. It runs
        // without the AppUtils lock and returns null when no entry carries this pid.
        int pid = android.os.Process.myPid();

        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {

            if (appProcess.pid == pid) {

                // For a process declared with its own process attribute, this name can differ from
                // the package name, for example "<package>:push".
                return appProcess.processName;

            }

        }

        return null;

    }
}
