/*
 * Keeps a writing-board status icon in step with the zxybvm connection state of liveRoom, and
 * turns taps on that icon into connect, disconnect, wake or device-picker actions. Building the
 * wrapper subscribes to zxybvm's scan-status, scanned-device and connect-status streams on the
 * main thread. These events go to the optional callbacks and to the icon. Setting config draws the
 * first icon and installs the click handler. For BLE, a tap checks Bluetooth and GPS, then the
 * location permission, and only then opens one shared BluetoothDeviceDialog. onDestroy ends the
 * subscriptions.
 */
package com.baijiayun.liveuibase.toolbox.zxyb

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.baijiahulian.common.permission.AppPermissions
import com.baijiayun.livecore.context.LPConstants
import com.baijiayun.livecore.context.LiveRoom
import com.baijiayun.livecore.utils.LPLogger
import com.baijiayun.livecore.utils.LPRxUtils
import com.baijiayun.livecore.utils.ToastCompat
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.widgets.dialog.BluetoothDeviceDialog
import com.baijiayun.liveuibase.widgets.dialog.CommonDialog
import com.zxyb.zxybbaselib.ble.entity.BleDevice

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * 中星益宝的相关工具类 */
class WritingboardWrapper(private val context: AppCompatActivity, private val liveRoom: LiveRoom, private val icon: ImageView) {

    /**
     * Invoked on the main thread after each connect-status event, but only while config holds all
     * six resource ids; a null value just drops the event.
     */
    var connectStateCallback: ConnectStateCallback? = null
    /**
     * Receives scan start, scan stop and each scanned device on the main thread, whether or not
     * config is set.
     */
    var deviceScanCallback: DeviceScanCallback? = null

    /**
     * Each assignment reruns initView, so setting a new Config redraws the icon and replaces the
     * click listener.
     */
    var config: Config? = null
        set(value) {
            field = value
            initView()
        }
    /**
     * Holds the pending permission request so that a second tap disposes it before starting
     * another.
     */
    private var permissionDisposable: Disposable? = null
    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Created on first use and then reused, so repeated taps show or refresh the same dialog
     * instance.
     */
    private val bleDialog by lazy { BluetoothDeviceDialog(liveRoom) }
    /**
     * The subscriptions start here, before config can be set; status events that arrive while
     * config is null are logged but change nothing.
     */
    init {
        initZXYBSDK()
    }

    /**
     * 检查权限 */
    private fun checkBluetoothPermission(): Boolean {
        val activity = context!!
        var hasPermission = !(ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)

        if (!hasPermission) {
            LPRxUtils.dispose(permissionDisposable)
            // The wrapper reports no permission right away, and the device dialog is not opened
            // here; when this stream emits, showBleDialogWithPermission runs both checks again.
            permissionDisposable = Observable.just("").compose(AppPermissions.newPermissions(activity).ensure(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_ADMIN)).subscribe {
                showBleDialogWithPermission()
            }
        } else {
            hasPermission = true
        }
        return hasPermission
    }

    /**
     * 检查蓝牙 */
    private fun checkBluetoothAvailable(): Boolean {
        val activity = context
        // 部分手机上ble设备扫描需要打开gps
        var isGpsOpen = true
        // GPS is only checked from API 28 (P) up; on older systems isGpsOpen stays true, so only
        // Bluetooth can block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val manager = ContextCompat.getSystemService(activity, LocationManager::class.java)
            if (manager == null || !manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                isGpsOpen = false
            }
        }
        var isAvailable = true
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        // Bluetooth off picks one of two texts depending on GPS, for example Bluetooth off and GPS
        // off on API 28 shows the combined Bluetooth-and-GPS tip. With Bluetooth on and GPS off,
        // the next branch shows the GPS-only tip.
        if (!bluetoothAdapter.isEnabled) {
            isAvailable = false
            val dialog = CommonDialog(activity, CommonDialog.ChoiceMode.Double_Blue)
            dialog.setMainDisplayText(if (isGpsOpen) activity.resources.getString(R.string.base_live_ble_open_tips) else activity.resources.getString(R.string.base_live_ble_gps_open_tips))
                    .setPositive(activity.resources.getString(R.string.base_live_i_know_ok)) { dialog1: DialogInterface, _: Int -> dialog1.dismiss() }
                    .show()
        } else if (!isGpsOpen) {
            isAvailable = false
            val dialog = CommonDialog(activity, CommonDialog.ChoiceMode.Double_Blue)
            dialog.setMainDisplayText(activity.resources.getString(R.string.base_live_gps_open_tips))
                    .setPositive(activity.resources.getString(R.string.base_live_i_know_ok)) { dialog1: DialogInterface, _: Int -> dialog1.dismiss() }
                    .show()
        }
        // False whenever a tip dialog was shown, so the caller stops before asking for
        // permissions.
        return isAvailable
    }

    /**
     * 显示BleDialog */
    fun showBleDialogWithPermission() {
        // The && short-circuits, so permission is only requested once Bluetooth and GPS pass. A
        // false from the permission check means a request is pending, not refused.
        if (checkBluetoothAvailable() && checkBluetoothPermission()) {
            showBluetoothDevicesDialog()
        }
    }
    private fun showBluetoothDevicesDialog(){
        // If the dialog is already attached, it only gets fresh recent-device data and a refresh,
        // so the same fragment is not added a second time.
        if(bleDialog.isAdded){
            bleDialog.setData(liveRoom.zxybvm.recentBleDevices).refresh()
        }else{
            bleDialog.setData(liveRoom.zxybvm.recentBleDevices).show(context.supportFragmentManager, "BluetoothDeviceDialog")
        }
    }

    /**
     * Does nothing unless config is set and none of its six ids is still the -1 default; in that
     * case the icon keeps its image and gets no listener.
     */
    private fun initView() {
        config?.let {
            if (it.bleConnectResId != -1 && it.bleDisconnectResId != -1 && it.bleSleepResId != -1 && it.usbConnectResId != -1 && it.usbDisconnectResId != -1 && it.usbSleepResId != -1) {
                // The first image is always a disconnected one, chosen by connect type. Serial
                // port shares the USB images, and any other type leaves the image unchanged.
                when (liveRoom.zxybvm.connectType) {
                    LPConstants.ZXYBConnectType.TYPE_BLE -> {
                        icon.setImageResource(it.bleDisconnectResId)
                    }
                    LPConstants.ZXYBConnectType.TYPE_USB, LPConstants.ZXYBConnectType.TYPE_SERIALPORT -> {
                        icon.setImageResource(it.usbDisconnectResId)
                    }
                    else -> {}
                }
                icon.setOnClickListener {
                    // BLE taps: connecting is ignored, connected asks to disconnect, sleeping only
                    // shows a tip, and any other status starts the Bluetooth and permission
                    // checks.
                    if (liveRoom.zxybvm.connectType == LPConstants.ZXYBConnectType.TYPE_BLE) {
                        when (liveRoom.zxybvm.connectStatus) {
                            LPConstants.ZXYBConnectStatus.CONNECT_STATUS_CONNECTING -> {//"连接中",
                            }
                            LPConstants.ZXYBConnectStatus.CONNECT_STATUS_SUCCESS -> {//"已连接",
                                val dialog = CommonDialog(context, CommonDialog.ChoiceMode.Double_Blue)
                                dialog.setMainDisplayText(context.resources.getString(R.string.base_live_ble_disconnect_by_hand))
                                    .setPositive(context.resources.getString(R.string.base_confirm)) { dialog1, _ ->
                                        dialog1?.dismiss()
                                        liveRoom.zxybvm.closeZXYB()
                                        // The icon is set here directly after closeZXYB, without
                                        // waiting for a status event.
                                        config?.run {
                                            icon.setImageResource(bleDisconnectResId)
                                        }
                                    }
                                    .setNegative(context.resources.getString(R.string.base_cancel)) { dialog1, _ -> dialog1?.dismiss() }
                                    .show()
                            }
                            LPConstants.ZXYBConnectStatus.CONNECT_STATUS_SLEEP -> {
                                ToastCompat.showToast(context,context.getString(R.string.base_live_usb_awake_tips), Toast.LENGTH_SHORT)
                            }
                            else -> {
                                showBleDialogWithPermission()
                            }
                        }
                    } else {
                        // Non-BLE taps: an unknown status starts connectZXYB, connected asks to
                        // disconnect, and sleeping is handled per type. Any other status,
                        // including connecting or failed, does nothing.
                        when (liveRoom.zxybvm.connectStatus) {
                            LPConstants.ZXYBConnectStatus.CONNECT_STATUS_UNKOWN -> {
                                liveRoom.zxybvm.connectZXYB()
                            }
                            LPConstants.ZXYBConnectStatus.CONNECT_STATUS_SUCCESS -> {
                                val dialog = CommonDialog(context, CommonDialog.ChoiceMode.Double_Blue)
                                dialog.setMainDisplayText(context.resources.getString(R.string.base_live_usb_disconnect_by_hand))
                                    .setPositive(context.resources.getString(R.string.base_confirm)) { dialog1, _ ->
                                        dialog1?.dismiss()
                                        liveRoom.zxybvm.closeZXYB()
                                        config?.run {
                                            icon.setImageResource(usbDisconnectResId)
                                        }
                                    }
                                    .setNegative(context.resources.getString(R.string.base_cancel)) { dialog1, _ -> dialog1?.dismiss() }
                                    .show()
                            }
                            LPConstants.ZXYBConnectStatus.CONNECT_STATUS_SLEEP -> {
                                when(liveRoom.zxybvm.connectType){
                                    // A serial-port board is woken through setWorkState(true),
                                    // while a USB board only gets the wake tip.
                                    LPConstants.ZXYBConnectType.TYPE_SERIALPORT -> liveRoom.zxybvm.setWorkState(true)
                                    LPConstants.ZXYBConnectType.TYPE_USB -> ToastCompat.showToast(context,context.getString(R.string.base_live_usb_awake_tips), Toast.LENGTH_SHORT)
                                    else -> {}
                                }
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
    }

    /**
     * Each subscription goes into disposables, so onDestroy ends all three at once. observeOn
     * moves every callback and icon change onto the main thread.
     */
    private fun initZXYBSDK() {

        // 设置扫描状态回调
        disposables.add(liveRoom.zxybvm.observableOfScanStatus
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { scanning: Boolean ->
                if (scanning) {
                    deviceScanCallback?.onStartScan()
                } else {
                    deviceScanCallback?.onStopScan()
                }
            })
        // 设置扫描设备回调
        disposables.add(liveRoom.zxybvm.observableOfScanDevice
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { device: BleDevice ->
                LPLogger.d("zxyb-ble", "onScanDevice name=" + device.name + ", address=" + device.address)
                deviceScanCallback?.onScanDevice(device)
            })
        // 设置连接状态回调
        disposables.add(liveRoom.zxybvm.observableOfConnectStatus
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { it: LPConstants.ZXYBConnectStatus ->
                LPLogger.d("zxyb-ble", "connectStatus=" + it)
                // The same six-id check as initView gates both the icon update and
                // connectStateCallback, so an incomplete Config silences connect-status events
                // entirely.
                config?.let { config ->
                    if (config.bleConnectResId != -1 && config.bleDisconnectResId != -1 && config.bleSleepResId != -1 && config.usbConnectResId != -1 && config.usbDisconnectResId != -1 && config.usbSleepResId != -1) {
                        onConnectStatus(it)
                        connectStateCallback?.onConnectState(it)
                    }
                }

            })
    }

    /**
     * Called only from the connect-status subscription after config passed the non-null and six-id
     * check. The config!! reads depend on that check.
     */
    private fun onConnectStatus(connectStatus: LPConstants.ZXYBConnectStatus?) {
        when (connectStatus) {
            LPConstants.ZXYBConnectStatus.CONNECT_STATUS_SUCCESS -> {
                // BLE uses the ble ids, and every other connect type, including serial port, uses
                // the usb ids.
                icon.setImageResource(if (liveRoom.zxybvm.connectType == LPConstants.ZXYBConnectType.TYPE_BLE) config!!.bleConnectResId else config!!.usbConnectResId)
                ToastCompat.showToast(context,context.getString(R.string.base_live_writing_board_connect_success), Toast.LENGTH_SHORT)
            }
            LPConstants.ZXYBConnectStatus.CONNECT_STATUS_SLEEP -> {
                icon.setImageResource(if (liveRoom.zxybvm.connectType == LPConstants.ZXYBConnectType.TYPE_BLE) config!!.bleSleepResId else config!!.usbSleepResId)
                ToastCompat.showToast(context,context.getString(R.string.base_live_usb_awake_tips), Toast.LENGTH_LONG)
            }
            // On failure only BLE reacts, with a lost-connection dialog. For other types the icon
            // and state stay as they were.
            LPConstants.ZXYBConnectStatus.CONNECT_STATUS_FAIL -> {
                if (liveRoom.zxybvm.connectType == LPConstants.ZXYBConnectType.TYPE_BLE) {
                    val dialog = CommonDialog(context, CommonDialog.ChoiceMode.Double_Blue)
                    dialog.setMainDisplayText(context.resources.getString(R.string.base_live_writing_board_lose_connection))
                        .setSubtitleDisplayText(context.resources.getString(R.string.base_live_writing_board_lose_connection_tips))
                        .setSubtitleTextColor(ContextCompat.getColor(context!!, R.color.base_live_bluetooth_disconnected_tips))
                        .setNegative(context.resources.getString(R.string.base_cancel)) { dialog1, _ -> dialog1.dismiss() }
                        .setPositive(context.resources.getString(R.string.base_live_reconnect)) { _, _ -> showBluetoothDevicesDialog() }
                        .show()
                }
            }
            else -> icon.setImageResource(if (liveRoom.zxybvm.connectType == LPConstants.ZXYBConnectType.TYPE_BLE) config!!.bleDisconnectResId else config!!.usbDisconnectResId)
        }
    }


    /**
     * Disposes the status and scan subscriptions. permissionDisposable is not part of disposables
     * and is not disposed here.
     */
    fun onDestroy() {
        LPRxUtils.dispose(disposables)
    }
    /**
     * Image resource ids for the icon. -1 means unset, and all six must be set before the wrapper
     * draws the icon or handles clicks and status events.
     */
    class Config {
        var bleConnectResId: Int = -1
        var bleDisconnectResId: Int = -1
        var bleSleepResId: Int = -1
        var usbConnectResId: Int = -1
        var usbDisconnectResId: Int = -1
        var usbSleepResId: Int = -1
    }

    /**
     * Receives the raw connect status after the icon has been updated for it.
     */
    interface ConnectStateCallback{
        fun onConnectState(connectState: LPConstants.ZXYBConnectStatus?)
    }

    /**
     * Mirrors the zxybvm scan streams: start and stop come from the scan-status flag, and each
     * scanned device is forwarded as received.
     */
    interface DeviceScanCallback{
        fun onStartScan()
        fun onStopScan()
        fun onScanDevice(bleDevice: BleDevice?)
    }
}
