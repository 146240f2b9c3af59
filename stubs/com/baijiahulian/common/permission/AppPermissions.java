// Stand-in for the live SDK's permission helper (com.baijiahulian.common.permission.AppPermissions). ensure()
// answers true for each upstream item when every permission is already held; otherwise it asks the system for
// them and answers nothing now (the user's choice reaches the activity's onRequestPermissionsResult).
package com.baijiahulian.common.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

public class AppPermissions {
    private static final int REQUEST_CODE = 0x5A5;
    private final Activity activity;

    private AppPermissions(Activity activity) {
        this.activity = activity;
    }

    public static AppPermissions newPermissions(Activity activity) {
        return new AppPermissions(activity);
    }

    public <T> ObservableTransformer<T, Boolean> ensure(String... permissions) {
        return upstream -> upstream.flatMap(item -> {
            if (allGranted(permissions)) {
                return Observable.just(true);
            }
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
            return Observable.empty();
        });
    }

    private boolean allGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
