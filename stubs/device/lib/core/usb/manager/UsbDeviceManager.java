// Stand-in for the writing-board SDK's USB manager (device.lib.core.usb.manager.UsbDeviceManager), whose fields
// the in-tree ZXYBSDK sets and reads. It opens the board through UsbManager when permission is given and closes
// it when detached; reading pen data is not rebuilt.
package device.lib.core.usb.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.RectF;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;
import android.util.Log;

import android_serialport_api.DeviceInfo;
import android_serialport_api.XYDataAvailableCallback;
import android_serialport_api.XYEnvNotifyProcCallback;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadPoolExecutor;

public class UsbDeviceManager {
    private static final UsbDeviceManager INSTANCE = new UsbDeviceManager();

    public Context context;
    public UsbManager usbManager;
    public UsbDevice usbDevice;
    public ThreadPoolExecutor executor;
    public RectF workRegion;
    public float deviceWidth;
    public float deviceHeight;
    public DeviceInfo deviceInfo;
    public XYDataAvailableCallback dataCallback;
    public final Map<XYEnvNotifyProcCallback, XYEnvNotifyProcCallback> envCallbacks = new ConcurrentHashMap<>();
    private UsbDeviceConnection connection;

    /** Permission replies ("ZXYB.USB.PERMISSION") and attach/detach events. */
    public final BroadcastReceiver usbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("ZXYB.USB.PERMISSION".equals(action)) {
                if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                    openDevice();
                }
            } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                close();
            }
        }
    };

    public static UsbDeviceManager getInstance() {
        return INSTANCE;
    }

    public void logMessage(String tag, String msg) {
        Log.i("ZXYBUsbManager", tag + ": " + msg);
    }

    public void openDevice() {
        if (usbManager != null && usbDevice != null && connection == null) {
            connection = usbManager.openDevice(usbDevice);
        }
    }

    public void close() {
        if (connection != null) {
            connection.close();
            connection = null;
        }
        deviceInfo = null;
    }
}
