/*
 * Each public method picks the permission for one feature and passes it to request, which filters
 * out those already held. When something is missing, a RequestFragment carrying the permissions,
 * the denial text and the callback is added to the activity's framework FragmentManager. The
 * fragment asks in onCreate and reads the answer in onRequestPermissionsResult. It then removes
 * itself and runs the callback or shows the toast. The callback never runs after a denial.
 */
package com.galtelor.onlinecourse.util.permissions;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for a runtime permission and runs the action once it is granted (at once when it is
 * already held); a denial shows a short toast. The answer comes back to a small headless fragment,
 * so the calling screen needs no result handling of its own.
 */
public class PermissionsUtils {

    private static final String TAG = "PermissionsUtils";

    public interface OnGranted {
        void onGranted();
    }

    public static void requestImagesPermission(Activity activity, OnGranted granted) {
        // From API 33 (TIRAMISU), gallery images need READ_MEDIA_IMAGES; older versions use
        // READ_EXTERNAL_STORAGE.
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        request(activity, new String[]{permission}, "需要相册权限才能选择图片", granted);
    }

    public static void requestCameraPermission(Activity activity, OnGranted granted) {
        request(activity, new String[]{Manifest.permission.CAMERA}, "需要相机权限才能拍照", granted);
    }

    public static void requestCallPhonePermission(Activity activity, OnGranted granted) {
        request(activity, new String[]{Manifest.permission.CALL_PHONE}, "需要电话权限才能拨打电话", granted);
    }

    private static void request(Activity activity, String[] permissions, String deniedText, OnGranted granted) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            // When everything is already held, the callback runs synchronously on the caller's
            // thread and no fragment is made.
            granted.onGranted();
            return;
        }
        FragmentManager fm = activity.getFragmentManager();
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = missing.toArray(new String[0]);
        fragment.deniedText = deniedText;
        fragment.granted = granted;
        // commitAllowingStateLoss lets the add go through even after the activity has saved its
        // state, instead of throwing.
        fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    /** Headless fragment that asks once and removes itself with the answer. */
    public static class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 0x1050;
        /**
         * Plain fields, set just before the commit and kept in no Bundle; onCreate treats null
         * permissions as a fragment with nothing to ask.
         */
        String[] permissions;
        String deniedText;
        OnGranted granted;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                // recreated by the system without its request: nothing to ask
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] perms, int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            // An empty result array, as when the request is interrupted, counts as denied, and one
            // denied permission denies the whole request.
            boolean allGranted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    break;
                }
            }
            Activity activity = getActivity();
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            if (allGranted) {
                granted.onGranted();
            } else if (activity != null) {
                Toast.makeText(activity, deniedText, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
