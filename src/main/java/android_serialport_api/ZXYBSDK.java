/*
 * Static entry points that drive one of three singletons, BleManager, UsbDeviceManager or
 * SerialPortManager, by writing their public fields and calling their methods. The static
 * connectType chooses which manager the region, device-info, callback and close calls use. Because
 * XYInit is the only method that sets connectType, it has to run before those calls. The scan, BLE
 * open, storage and work-state calls go straight to one fixed manager. The callback setters and
 * XYClose always update the serial manager as well, whatever connectType is.
 */
package android_serialport_api;

import serialport.SerialPortManager;
import serialport.WorkStateTask;

import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.RectF;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import device.lib.core.ble.manager.BleManager;

import device.lib.core.usb.manager.UsbDeviceManager;

import com.zxyb.zxybbaselib.ble.listener.XYScanDeviceCallback;
import com.zxyb.zxybbaselib.ble.listener.XYStoragePageCallback;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ZXYBSDK {

  /**
   * Returns 1 once the transport is prepared. BLE returns 0 when the context, Bluetooth service or
   * adapter is missing. Type 1 and unknown types return -1, and an unknown type leaves connectType
   * unchanged. For BLE, a disabled adapter is switched on and workRegion is reset to an empty
   * rectangle.
   */
  public static int XYInit(Context context, int i_WiriteType) {
    if (i_WiriteType == 0) {
      connectType = i_WiriteType;
      if (context != null) {
        BleManager bleManager = BleManager.getInstance();
        bleManager.context = context;
        // The Bluetooth service is fetched only when none is cached, and the assignment inside the
        // condition stores it.
        if (bleManager.bluetoothManager != null
                || (bleManager.bluetoothManager = (BluetoothManager) context.getSystemService("bluetooth")) != null) {
          BluetoothAdapter adapter = bleManager.bluetoothManager.getAdapter();
          bleManager.bluetoothAdapter = adapter;
          if (adapter != null) {
            if (!adapter.isEnabled()) {
              bleManager.bluetoothAdapter.enable();
            }
            bleManager.workRegion = new RectF(0.0F, 0.0F, 0.0F, 0.0F);
            return 1;
          }
        }
      }
      return 0;
    } else if (i_WiriteType == 1) {
      // Only records the type, so later calls route to the serial manager; XYOpenSeralPort does
      // the opening.
      connectType = i_WiriteType;
      return -1;
    } else if (i_WiriteType == 2) {
      connectType = i_WiriteType;
      UsbDeviceManager usbDeviceManager = UsbDeviceManager.getInstance();
      usbDeviceManager.context = context;
      usbDeviceManager.usbManager = (UsbManager) context.getSystemService("usb");
      // The receiver gets the permission broadcast that XYOpenUsb requests with this same action,
      // plus attach and detach events.
      IntentFilter filter = new IntentFilter();
      filter.addAction("ZXYB.USB.PERMISSION");
      filter.addAction("android.hardware.usb.action.USB_DEVICE_ATTACHED");
      filter.addAction("android.hardware.usb.action.USB_DEVICE_DETACHED");
      context.registerReceiver(usbDeviceManager.usbReceiver, filter);
      // Two fixed threads with an unbounded queue, so extra tasks wait instead of being rejected.
      usbDeviceManager.executor = new ThreadPoolExecutor(2, 2, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
      return 1;
    }
    return -1;
  }
  /**
   * Always returns 0. Type 0 stops scanning, sets connectState to 4, closes GATT, clears
   * deviceInfo and also closes USB. Type 2 closes USB only. The serial teardown below runs for
   * every type.
   */
  public static int XYClose() {

    if(connectType==0){
      BleManager bleManager = BleManager.getInstance();
      bleManager.stopLeScan();
      bleManager.connectState = 4;
      bleManager.closeGatt();
      bleManager.deviceInfo = null;
      UsbDeviceManager.getInstance().close();
    }
    if(connectType==2){
      UsbDeviceManager.getInstance().close();
    }

    SerialPortManager serialPortManager = SerialPortManager.getInstance();
    Log.e("close", "close: ");
    try {
      serialPortManager.isRunning = false;
      // An exception from either stream close jumps to the outer catch and skips the later steps.
      // A failing port close is caught on its own, so mSerialPort is still nulled.
      if (serialPortManager.mOutputStream != null) {
        serialPortManager.mOutputStream.close();
        Log.e("close", "close:mOutputStream ");
        serialPortManager.mOutputStream = null;
      }
      if (serialPortManager.mInputStream != null) {
        serialPortManager.mInputStream.close();
        Log.e("close", "close:mInputStream ");
        serialPortManager.mInputStream = null;
      }
      if (serialPortManager.mSerialPort != null) {
        try {
          Log.e("close", "close:mSerialPort 1111111 ");
          serialPortManager.mSerialPort.close();
        } catch (Exception e) {
          e.printStackTrace();
          Log.e("close", "close:mSerialPort22222222 ");
        }
        Log.e("close", "close:mSerialPort ");
        serialPortManager.mSerialPort = null;
      }
    } catch (Exception e) {
      e.printStackTrace();
      Log.e("close", "close:Exception ");
    }
    return 0;
  }
  /**
   * Stores the region on the manager for connectType (0 BLE, 2 USB, anything else serial), and
   * equal edges pass the checks. The RectF stored there is the same object adjusted below, so the
   * manager keeps the fitted bounds. With isFullScreen, one axis shrinks to match
   * deviceWidth/deviceHeight and is centred.
   */
  public static RectF XYSetWorkRegion(int l, int t, int r, int b, boolean isFullScreen){
    Log.e("test", "XYSetWorkRegion: :" + connectType);
    if(connectType==0){
      BleManager bleManager = BleManager.getInstance();
      if (l > r) {
        throw new IllegalArgumentException("must left < right  ");
      }
      if (t > b) {
        throw new IllegalArgumentException("must bottom < top  ");
      }
      RectF region = new RectF(l, t, r, b);
      bleManager.workRegion = region;
      if (isFullScreen) {
        // Example: l=0, t=0, r=1920, b=1080 with ratio 1.5 gives 1.78 > 1.5, so fitted = 1620,
        // left = 150, right = 1770, and top and bottom stay at 0 and 1080.
        float width = r - l;
        float height = b - t;
        float ratio = bleManager.deviceWidth / bleManager.deviceHeight;
        // 按设备宽高比居中适配区域
        if (width / height > ratio) {
          float fitted = height * ratio;
          // The offset is added to l, so a region not starting at 0
          // keeps its position.
          region.left = l + (width - fitted) / 2.0F;
          region.right = region.left + fitted;
        } else {
          float fitted = width / ratio;
          region.top = t + (height - fitted) / 2.0F;
          region.bottom = region.top + fitted;
        }
      }
      return region;
    }else if(connectType==2){
      // Same checks and fitting, using the USB manager's device size; the serial branch does the
      // same with its own.
      UsbDeviceManager usbDeviceManager = UsbDeviceManager.getInstance();
      if (l > r) {
        throw new IllegalArgumentException("left must left < right ");
      }
      if (t > b) {
        throw new IllegalArgumentException("top must top < bottom ");
      }
      RectF region = new RectF(l, t, r, b);
      usbDeviceManager.workRegion = region;
      if (isFullScreen) {
        float width = r - l;
        float height = b - t;
        float ratio = usbDeviceManager.deviceWidth / usbDeviceManager.deviceHeight;
        if (width / height > ratio) {
          float fitted = height * ratio;
          region.left = l + (width - fitted) / 2.0F;
          region.right = region.left + fitted;
        } else {
          float fitted = width / ratio;
          region.top = t + (height - fitted) / 2.0F;
          region.bottom = region.top + fitted;
        }
      }
      return region;
    }else {
      SerialPortManager serialPortManager = SerialPortManager.getInstance();
      if (l > r) {
        throw new IllegalArgumentException("left must left < right ");
      }
      if (t > b) {
        throw new IllegalArgumentException("top must top < bottom ");
      }
      RectF region = new RectF(l, t, r, b);
      serialPortManager.workRegion = region;
      if (isFullScreen) {
        float width = r - l;
        float height = b - t;
        float ratio = serialPortManager.deviceWidth / serialPortManager.deviceHeight;
        if (width / height > ratio) {
          float fitted = height * ratio;
          region.left = l + (width - fitted) / 2.0F;
          region.right = region.left + fitted;
        } else {
          float fitted = width / ratio;
          region.top = t + (height - fitted) / 2.0F;
          region.bottom = region.top + fitted;
        }
      }
      return region;
    }
  }
  /**
   * Does nothing without a stored context or BLE support. Context and bluetoothAdapter come from
   * XYInit with type 0. Any running scan is stopped first, and then every registered scan callback
   * gets onStartScan.
   */
  public static void scanBluetool() {
    BleManager bleManager = BleManager.getInstance();
    Context context = bleManager.context;
    if (context != null && context.getPackageManager().hasSystemFeature("android.hardware.bluetooth_le")) {
      bleManager.stopLeScan();
      bleManager.isScanning = true;
      bleManager.bluetoothAdapter.startLeScan(bleManager.leScanCallback);
      for (Object key : bleManager.scanCallbacks.keySet()) {
        bleManager.scanCallbacks.get(key).onStartScan();
      }
    }
  }
  public static void stopScan() {
    if(BleManager.getInstance().isScanning){
      BleManager.getInstance().stopLeScan();
    }
  }
  /**
   * Returns -1 for no adapter, an empty mac or no remote device, -4 when Bluetooth is off, and 0
   * once connectGatt is issued. The connection itself completes later through gattCallback.
   */
  public static int XYOpenBle(String mac) {
    BleManager bleManager = BleManager.getInstance();
    bleManager.stopLeScan();
    int result = -1;
    if (bleManager.bluetoothAdapter != null && !TextUtils.isEmpty(mac)) {
      if (!bleManager.bluetoothAdapter.isEnabled()) {
        result = -4;
      } else {
        // The previous GATT is closed and connectState reset before bluetoothGatt is replaced.
        bleManager.connectState = -1;
        bleManager.closeGatt();
        BluetoothDevice remoteDevice = bleManager.bluetoothAdapter.getRemoteDevice(mac);
        if (remoteDevice != null) {
          bleManager.bluetoothGatt = remoteDevice.connectGatt(bleManager.context, false, bleManager.gattCallback);
          result = 0;
        }
      }
    }
    return result;
  }
  /**
   * Any num other than 1 opens /dev/ttyS2. Returns 0 after the streams open and the read task is
   * submitted, or -2 on IOException.
   */
  public static int XYOpenSeralPort(int num,boolean receiverData) {
    String uri = "/dev/ttyS2";
    if(num==1){
      uri = "/dev/ttyS1";
    }
    SerialPortManager serialPortManager = SerialPortManager.getInstance();
    serialPortManager.receiveData = receiverData;
    try {
      serialPortManager.mSerialPort = new SerialPort(new File(uri), 115200, 0);
      serialPortManager.mOutputStream = serialPortManager.mSerialPort.getOutputStream();
      serialPortManager.mInputStream = serialPortManager.mSerialPort.getInputStream();
      // XYClose clears this flag. The two command writes that follow ignore their results, so a
      // return of 0 does not confirm they were sent.
      serialPortManager.isRunning = true;
      serialPortManager.executor.execute(serialPortManager.readTask);
      Log.e("test", "writeSerialData: start");
      serialPortManager.writeSerialData("FEFE7600000000");
      serialPortManager.writeSerialData("FEFE0400000000");
      Log.e("test", "writeSerialData: write");
      return 0;
    } catch (IOException e) {
      e.printStackTrace();
      Log.e("test", "writeSerialData: printStackTrace");
      return -2;
    }
  }

  /**
   * The first attached device matching the pair chosen by num becomes usbDevice. It is opened at
   * once if permission is held; otherwise permission is requested and answered through the
   * receiver registered by XYInit. Both paths return 0, and -1 means there is no usbManager or no
   * match.
   */
  public static int XYOpenUsb(int num,boolean receiverData) {
    UsbDeviceManager usbDeviceManager = UsbDeviceManager.getInstance();
    if (usbDeviceManager.usbManager != null) {
      HashMap<String, UsbDevice> deviceList = usbDeviceManager.usbManager.getDeviceList();
      Log.e("ZXYBUsbManager", "XYOpen: " + deviceList.size());
      for (String key : deviceList.keySet()) {
        UsbDevice device = deviceList.get(key);
        int vendorId;
        int productId;
        // The switch runs inside the loop, so an unsupported num throws only when some device is
        // attached; with none attached, -1 is returned.
        switch (num){
          case 4:
            vendorId = 12267;
            productId = 6184;
            break;
          case 5:
            vendorId = 12267;
            productId = 6188;
            break;
          case 6:
            vendorId = 10473;
            productId = 6190;
            break;
          default:
            throw new IllegalStateException("Unexpected value: " + num);
        }
        if (device.getVendorId() == vendorId && device.getProductId() == productId) {
          usbDeviceManager.usbDevice = device;
          if (usbDeviceManager.usbManager.hasPermission(device)) {
            usbDeviceManager.logMessage("grand", "hasPermission");
            usbDeviceManager.openDevice();
            return 0;
          }
          PendingIntent broadcast = PendingIntent.getBroadcast(usbDeviceManager.context, 0, new Intent("ZXYB.USB.PERMISSION"), 0);
          usbDeviceManager.usbManager.requestPermission(usbDeviceManager.usbDevice, broadcast);
          return 0;
        }
      }
    }
    return -1;
  }

  public static void XYQueryStorege() {
    BleManager.getInstance().writeCommand("FEFE7800000000");
  }

  /**
   * Only the serial manager is used. False sets isWorking only if writeSerialData returns 0. True
   * writes a different command, requests the serial number again when it is missing, and posts
   * WorkStateTask to the main thread 10 ms later.
   */
  public static void XYsetWorkState(boolean bStart) {
    if(!bStart){

      int result = SerialPortManager.getInstance().writeSerialData("FEFE7500000000");
      if(result==0){
        SerialPortManager.getInstance().isWorking = true;
      }
    }else {
      SerialPortManager.getInstance().writeSerialData("FEFE7600000000");
      if(SerialPortManager.getInstance().deviceInfo==null | (SerialPortManager.getInstance().deviceInfo!=null && SerialPortManager.getInstance().deviceInfo.getSerialnum()==null)){
        SerialPortManager.getInstance().writeSerialData("FEFE0400000000");//重新刷新设备序列号
      }
      Handler handler = new Handler(Looper.getMainLooper());
      handler.postDelayed(new WorkStateTask(),10);
    }
  }

  /**
   * Example: nstart=10 and npageCount=3 sets storagePageCount to 10, zeroes loadedPageCount, sets
   * loadState to 1 and requests page 3. Returns -1 when the check fails or the request is refused,
   * and the fields stay changed after a refused request. A positive endpage is stored only after
   * the request succeeds.
   */
  public static int LoadStoragePages(int nstart, int npageCount, int endpage) {
    BleManager bleManager = BleManager.getInstance();
    if (npageCount < nstart && nstart > 0) {
      bleManager.storagePageCount = nstart;
      bleManager.loadedPageCount = 0;
      bleManager.loadState = 1;
      if (bleManager.requestStoragePage(npageCount)) {
        if (endpage > 0) {
          Log.e("断点续传", "开始:" + endpage);
          bleManager.resumePage = endpage;
        }
        return 0;
      }
    }
    return -1;
  }
  /**
   * Type 1 and any other value read the serial manager. The result can be null, for example after
   * XYClose on BLE.
   */
  public static DeviceInfo XYGetDeviceInfo() {
    if(connectType==0){
      return BleManager.getInstance().deviceInfo;
    }else if(connectType==2){
      return  UsbDeviceManager.getInstance().deviceInfo;
    }else {
      return  SerialPortManager.getInstance().deviceInfo;
    }
  }

  // 连接方式：0 蓝牙，1 串口，2 USB
  public static int connectType = 0;

  /**
   * Single slot on the BLE manager: each call replaces the previous callback.
   */
  public static void setStoragePageCallback(XYStoragePageCallback XYStoragePageCallback) {
      BleManager.getInstance().storagePageCallback = XYStoragePageCallback;
  }

  /**
   * Callbacks are keyed by themselves, so duplicates are skipped; null clears them all.
   */
  public static void setScanCallBack(XYScanDeviceCallback scanDeviceCallback) {
    BleManager bleManager = BleManager.getInstance();
    if (scanDeviceCallback == null) {
      bleManager.scanCallbacks.clear();
    } else if (!bleManager.scanCallbacks.containsKey(scanDeviceCallback)) {
      bleManager.scanCallbacks.put(scanDeviceCallback, scanDeviceCallback);
    }
  }

  /**
   * BLE registers on the BLE and USB managers, USB on the USB manager, and every type on the
   * serial manager. A null argument clears those sets instead, and duplicates are skipped.
   */
  public static void setXYEnvCallBack(XYEnvNotifyProcCallback envNotifyProcCallback) {
    if(connectType==0){
      BleManager bleManager = BleManager.getInstance();
      if (envNotifyProcCallback == null) {
        bleManager.envCallbacks.clear();
      } else if (!bleManager.envCallbacks.containsKey(envNotifyProcCallback)) {
        bleManager.envCallbacks.put(envNotifyProcCallback, envNotifyProcCallback);
      }
    }
    if(connectType==0 || connectType==2){
      UsbDeviceManager usbDeviceManager = UsbDeviceManager.getInstance();
      if (envNotifyProcCallback == null) {
        usbDeviceManager.envCallbacks.clear();
      } else if (!usbDeviceManager.envCallbacks.containsKey(envNotifyProcCallback)) {
        usbDeviceManager.envCallbacks.put(envNotifyProcCallback, envNotifyProcCallback);
      }
    }
    SerialPortManager serialPortManager = SerialPortManager.getInstance();
    if (envNotifyProcCallback == null) {
      serialPortManager.envCallbacks.clear();
    } else if (!serialPortManager.envCallbacks.containsKey(envNotifyProcCallback)) {
      serialPortManager.envCallbacks.put(envNotifyProcCallback, envNotifyProcCallback);
      Log.e("test", "setXyEnvNotifyProcCallback: +1");
    }
  }


  /**
   * Each call replaces the single data callback on the selected managers, and the serial manager
   * is always set.
   */
  public static void setXYDataCallBack(XYDataAvailableCallback dataAvailableCallback) {
    if(connectType==0){
      BleManager.getInstance().dataCallback = dataAvailableCallback;
      UsbDeviceManager.getInstance().dataCallback = dataAvailableCallback;
    }else if(connectType==2){
      UsbDeviceManager.getInstance().dataCallback = dataAvailableCallback;
    }
    SerialPortManager.getInstance().dataCallback = dataAvailableCallback;
  }

  /**
   * Uses the same manager choice as setXYEnvCallBack, but null does nothing here instead of
   * clearing.
   */
  public static void removeXYEnvNotifyProcCallback(XYEnvNotifyProcCallback xyEnvNotifyProcCallback) {
    if (connectType == 0) {
      if (xyEnvNotifyProcCallback != null) {
        BleManager.getInstance().envCallbacks.remove(xyEnvNotifyProcCallback);
      }
    }
    if (connectType == 0 || connectType == 2) {
      if (xyEnvNotifyProcCallback != null) {
        UsbDeviceManager.getInstance().envCallbacks.remove(xyEnvNotifyProcCallback);
      }
    }
    if (xyEnvNotifyProcCallback != null) {
      SerialPortManager.getInstance().envCallbacks.remove(xyEnvNotifyProcCallback);
    }
  }

  public static void removeScanCallBack(XYScanDeviceCallback IXYScanDevice) {
    if (IXYScanDevice != null) {
      BleManager.getInstance().scanCallbacks.remove(IXYScanDevice);
    }
  }

}
