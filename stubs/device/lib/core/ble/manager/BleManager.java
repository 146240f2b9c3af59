// Stand-in for the writing-board SDK's Bluetooth manager (device.lib.core.ble.manager.BleManager), whose fields
// the in-tree ZXYBSDK sets and reads. It scans and opens GATT through Android; the board's protocol (commands,
// stored pages, pen data) is not rebuilt, so found devices and commands go nowhere.
package device.lib.core.ble.manager;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.graphics.RectF;

import android_serialport_api.DeviceInfo;
import android_serialport_api.XYDataAvailableCallback;
import android_serialport_api.XYEnvNotifyProcCallback;

import com.zxyb.zxybbaselib.ble.listener.XYScanDeviceCallback;
import com.zxyb.zxybbaselib.ble.listener.XYStoragePageCallback;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BleManager {
    private static final BleManager INSTANCE = new BleManager();

    public Context context;
    public BluetoothManager bluetoothManager;
    public BluetoothAdapter bluetoothAdapter;
    public BluetoothGatt bluetoothGatt;
    public RectF workRegion;
    public float deviceWidth;
    public float deviceHeight;
    /** BluetoothProfile.STATE_* of the board link; -1 while connecting starts, 4 after closing. */
    public volatile int connectState;
    public volatile boolean isScanning;
    public DeviceInfo deviceInfo;
    public int storagePageCount;
    public int loadedPageCount;
    public int loadState;
    public int resumePage;
    public XYDataAvailableCallback dataCallback;
    public XYStoragePageCallback storagePageCallback;
    public final Map<XYScanDeviceCallback, XYScanDeviceCallback> scanCallbacks = new ConcurrentHashMap<>();
    public final Map<XYEnvNotifyProcCallback, XYEnvNotifyProcCallback> envCallbacks = new ConcurrentHashMap<>();
    public final BluetoothAdapter.LeScanCallback leScanCallback = (device, rssi, scanRecord) -> {
    };
    public final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            connectState = newState;
            if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                closeGatt();
            }
        }
    };
    private String lastCommand;

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void stopLeScan() {
        if (isScanning && bluetoothAdapter != null) {
            bluetoothAdapter.stopLeScan(leScanCallback);
        }
        isScanning = false;
    }

    public void closeGatt() {
        BluetoothGatt gatt = bluetoothGatt;
        bluetoothGatt = null;
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
        }
    }

    /** A hex command for the board; kept only, as the board protocol is not here. */
    public void writeCommand(String hex) {
        lastCommand = hex;
    }

    /** Asks the board for a stored page; false without a link (the page protocol is not here). */
    public boolean requestStoragePage(int page) {
        return bluetoothGatt != null;
    }
}
