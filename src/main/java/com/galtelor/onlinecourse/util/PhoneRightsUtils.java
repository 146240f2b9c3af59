/*
 * Static helpers that check Android runtime permissions for an Activity and ask for any that are
 * missing. Every request uses RIGHTS_QERUEST_CODE, so every answer reaches the Activity's
 * onRequestPermissionsResult under that one code. The boolean isGet… methods return true when the
 * permission is already granted, and most of them return true below API 23 without checking. They
 * return false right after starting a request, so false means the request is pending, not denied.
 * The void get… methods batch only the missing permissions into one request. getPhoneRightsCode,
 * getExteralRightsCode and getCameraRightsCode only query and never prompt.
 */
package com.galtelor.onlinecourse.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

public class PhoneRightsUtils {

    /**
     * One shared request code, so callers cannot tell which helper raised a given result. It stays
     * below 65536, the range that androidx FragmentActivity accepts for permission request codes.
     */
    public static int RIGHTS_QERUEST_CODE = 18611;


    /**
     * 获取拨号权限
     */
    public static boolean isGetPhoneRight(Activity context) {
        // Below API 23 permissions are granted at install time, so true is returned without a
        // check. Activity.requestPermissions exists only from API 23, inside this guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int i = ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE);
            if (i != PackageManager.PERMISSION_GRANTED) {
                // Returns at once; the user's choice arrives later in onRequestPermissionsResult.
                context.requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, RIGHTS_QERUEST_CODE);
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    public static boolean getPhoneRightsCode(Activity context) {
        // Query only: no request and no API guard, because ActivityCompat handles older versions
        // itself.
        if (ActivityCompat.checkSelfPermission(context,
                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 获取存储权限
     */
    public static boolean isGetExternalRight(Activity context) {
        // && binds tighter than ||, so the API guard applies only to the storage check, while
        // READ_PHONE_STATE and CALL_PHONE are checked on every API level. If any one is missing,
        // all four permissions are requested together, already granted ones included.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getExteralRightsCode(context) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
                || !getPhoneRightsCode(context)) {
            context.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest
                    .permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE}, RIGHTS_QERUEST_CODE);
            return false;
        } else {
            return true;
        }
    }


    public static int getExteralRightsCode(Activity context) {
        // Returns the raw PackageManager result instead of a boolean; isGetExternalRight compares
        // it with PERMISSION_GRANTED.
        return ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 获取相机权限
     */
    public static boolean isGetCameraRight(Activity context) {
        // Needs both CAMERA and RECORD_AUDIO. If either is missing, the two storage permissions
        // are requested as well, in the same batch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int cameraRights = ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
            int recordRights = ActivityCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO);
            if (cameraRights != PackageManager.PERMISSION_GRANTED
                    || recordRights != PackageManager.PERMISSION_GRANTED) {
                context.requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                }, RIGHTS_QERUEST_CODE);

                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }


    public static boolean isGetCalendarRight(Activity context) {
        // A request is made only when both read and write are missing. True is returned when at
        // least one is granted, so granted read with denied write returns true and prompts
        // nothing. There is no API guard, since ActivityCompat handles older versions.
        int i0 = ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR);//读日历
        //添加修改日历日程权限
        int i1 = ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR);
        if (i0 != PackageManager.PERMISSION_GRANTED && i1 != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR}, RIGHTS_QERUEST_CODE);
            return false;
        } else if (i0 == PackageManager.PERMISSION_GRANTED | i1 == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    public static int getCameraRightsCode(Activity context) {
        // Query only; no request is made.
        return ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
    }

    public static boolean isGetCameraRight1(Activity context) {
        // Camera-only variant: unlike isGetCameraRight, it neither checks nor requests audio or
        // storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int cameraRights = ActivityCompat.checkSelfPermission(context, android.Manifest.permission.CAMERA);
            if (cameraRights != PackageManager.PERMISSION_GRANTED) {
                context.requestPermissions(new String[]{Manifest.permission.CAMERA}, RIGHTS_QERUEST_CODE);
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }


    /**
     * 获取地理位置权限
     */
    public static boolean isGetLocalRight(Activity context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Only fine location is checked, but fine and coarse are requested together.
            int locationRights = context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
            if (locationRights != PackageManager.PERMISSION_GRANTED) {
                context.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, RIGHTS_QERUEST_CODE);
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }


    /**
     * 获取麦克风权限
     */
    public static boolean isGetmicroRight(Activity context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Context.checkSelfPermission exists from API 23, which the surrounding guard covers.
            int recordRights = context.checkSelfPermission(Manifest.permission.RECORD_AUDIO);
            if (recordRights != PackageManager.PERMISSION_GRANTED) {
                context.requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, RIGHTS_QERUEST_CODE);
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }


    /**
     * 读取通讯录
     */
    public static boolean isGetCONTACTSRight(Activity context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Same check-then-request pattern, for READ_CONTACTS alone.
            int contactsRights = context.checkSelfPermission(Manifest.permission.READ_CONTACTS);
            if (contactsRights != PackageManager.PERMISSION_GRANTED) {
                context.requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, RIGHTS_QERUEST_CODE);
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }


    /**
     * 发送短信
     */
    public static boolean isGetsmsRight(Activity context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Same check-then-request pattern, for SEND_SMS alone.
            int sendSmsRights = context.checkSelfPermission(Manifest.permission.SEND_SMS);
            if (sendSmsRights != PackageManager.PERMISSION_GRANTED) {
                context.requestPermissions(new String[]{Manifest.permission.SEND_SMS}, RIGHTS_QERUEST_CODE);
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * 读取短信
     */
    public static boolean isGetSMSStateRight(Activity context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Only READ_SMS is checked, but RECEIVE_SMS is requested with it, so a missing
            // RECEIVE_SMS alone triggers no request.
            int readSmsRights = context.checkSelfPermission(Manifest.permission.READ_SMS);
            if (readSmsRights != PackageManager.PERMISSION_GRANTED) {
                context.requestPermissions(new String[]{Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS}, RIGHTS_QERUEST_CODE);
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }


    /**
     * 注册拨号权限等
     */
    public static void getLoginStateRight(Activity context) {

        // Collects only the missing permissions and requests them in one call. Nothing is
        // requested when all are granted or below API 23. There is no return value, so results
        // arrive only through the callback.
        List<String> permissionList = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context.checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.CALL_PHONE);
            }
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.READ_PHONE_STATE);
            }
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            // Skips the request when the list is empty.
            if (permissionList.size() > 0) {
                context.requestPermissions(permissionList.toArray(new String[permissionList.size()]), RIGHTS_QERUEST_CODE);
            }

        }

    }


    /**
     * 获取存储权限
     */
    public static void getExternalRight(Activity context) {
        // Same collect-then-request pattern as getLoginStateRight, with a longer list; the order
        // of additions sets the order of the request array.
        List<String> permissionList = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.READ_PHONE_STATE);
            }
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.CALL_PHONE);
            }
            // Unlike the others here, SYSTEM_ALERT_WINDOW is not granted through the runtime
            // permission dialog.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.SYSTEM_ALERT_WINDOW) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.SYSTEM_ALERT_WINDOW);
            }

            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.READ_CALL_LOG);
            }
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.PROCESS_OUTGOING_CALLS) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.PROCESS_OUTGOING_CALLS);
            }
            if (permissionList.size() > 0) {
                context.requestPermissions(permissionList.toArray(new String[permissionList.size()]), RIGHTS_QERUEST_CODE);

            }

        }

    }
}
