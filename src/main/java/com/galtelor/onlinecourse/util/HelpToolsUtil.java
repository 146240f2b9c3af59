package com.galtelor.onlinecourse.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Window set-up for the screens, screen sizes, permissions, and the date formats the screens
 * show and send.
 */
public class HelpToolsUtil {

    /** A mainland mobile number: 11 digits, 1 then 3-9. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    // ====================== window ======================

    /** Content drawn under a transparent status bar. */
    public static void showFullScreen(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /** On screens with a notch the title bar uses the space beside it. */
    public static void showFullScreenTitleBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Window window = activity.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);
        }
    }

    /** Full screen with the notch used, dark status bar icons on the light title bar. */
    public static void showFullScreenTitleBar2(Activity activity) {
        showFullScreenTitleBar(activity);
        showFullScreen(activity);
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** A transparent status bar over the content. */
    public static void transparentTitleBar(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /** Hides the navigation and status bars; a swipe shows them for a moment. */
    public static void setHideVirtualKey2(Window window) {
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public static void showOrHideSoftInput(boolean show, View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null || view == null) {
            return;
        }
        if (show) {
            view.requestFocus();
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } else {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    // ====================== sizes ======================

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    // ====================== permissions, notifications ======================

    /**
     * True when all the permissions are held; otherwise asks for the missing ones (request code
     * ConstantUtil.GET_REQUIRE_PERMISSION_REQUEST_CODE) and returns false.
     */
    public static boolean getRequiredPermissions(String[] permissions, Activity activity) {
        if (activity == null) {
            return false;
        }
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]),
                ConstantUtil.GET_REQUIRE_PERMISSION_REQUEST_CODE);
        return false;
    }

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** Opens the system notification settings of this app. */
    public static void openPush(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        intent.putExtra("app_package", activity.getPackageName());
        intent.putExtra("app_uid", activity.getApplicationInfo().uid);
        activity.startActivity(intent);
    }

    // ====================== photos, files ======================

    /**
     * Starts the camera writing to fileName.jpg in the app's external pictures folder, handed to it
     * through the file provider (request code ConstantUtil.TAKE_PHOTO_REQUEST_CODE), and returns
     * that file's file URI.
     */
    public static Uri choiceFromTakePhoto(Uri imageUri, Activity activity, String fileName) {
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName + ".jpg");
        if (file.exists()) {
            file.delete();
        }
        Uri uri = Uri.fromFile(file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, ConstantUtil.TAKE_PHOTO_REQUEST_CODE);
        return uri;
    }

    /** The bytes of a file, or null when it cannot be read. */
    public static byte[] filePath2Bytes(String path) {
        File file = new File(path);
        try (InputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int off = 0;
            int n;
            while (off < data.length && (n = in.read(data, off, data.length - off)) > 0) {
                off += n;
            }
            return data;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    // ====================== phone number ======================

    public static boolean isMobileNum(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    // ====================== dates ======================

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern).format(date);
    }

    /** 2024-03-05 14:08:09 (the form the server takes). */
    public static String getTimeyyyyMMddHHmmss(Date date) {
        return format("yyyy-MM-dd HH:mm:ss", date);
    }

    /** 2024-03-05 14:08 */
    public static String getTimeyyyyMMddHHmm(Date date) {
        return format("yyyy-MM-dd HH:mm", date);
    }

    /** 2024-03-05 */
    public static String getTimeyyyyMMdd(Date date) {
        return format("yyyy-MM-dd", date);
    }

    /** 2024年03月05日 */
    public static String getTimeyyyyMMdd2(Date date) {
        return format("yyyy年MM月dd日", date);
    }

    /** 2024.03.05 */
    public static String getTimeyyyyMMddian(Date date) {
        return format("yyyy.MM.dd", date);
    }

    /** 2024年03月 */
    public static String getTimeyyyyMM(Date date) {
        return format("yyyy年MM月", date);
    }

    /** 2024-03 */
    public static String getTimeyyyy_MM(Date date) {
        return format("yyyy-MM", date);
    }

    /** 2024.03 */
    public static String getTimeyyyyMMPoint(Date date) {
        return format("yyyy.MM", date);
    }

    /** 14:08 */
    public static String getTimeHHmm(Date date) {
        return format("HH:mm", date);
    }

    /** A yyyy-MM-dd birthday as 03月05日. */
    public static String getTimeMMdd(String date) throws ParseException {
        return format("MM月dd日", new SimpleDateFormat("yyyy-MM-dd").parse(date));
    }

    /** Milliseconds as 2024-03-05 14:08. */
    public static String getDateToString(long time) {
        return format("yyyy-MM-dd HH:mm", new Date(time));
    }

    /** Start of a yyyy-MM-dd day, in milliseconds. */
    public static long dateToStamp(String date) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd").parse(date).getTime();
    }

    /** The day the given number of days after today, as 2024年03月05 (the caller adds 日前). */
    public static String getDetailDateAfterNow(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return format("yyyy年MM月dd", calendar.getTime());
    }

    /**
     * Whether the time of day now lies in [begin, end]; an end before the begin runs past midnight.
     */
    public static boolean isCurrentInTimeScope(int beginHour, int beginMin, int endHour, int endMin) {
        Calendar now = Calendar.getInstance();
        int current = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        int begin = beginHour * 60 + beginMin;
        int end = endHour * 60 + endMin;
        if (begin <= end) {
            return current >= begin && current <= end;
        }
        return current >= begin || current <= end;
    }
}
