// Stand-in for the live SDK's writing-board model (com.baijiayun.livecore.viewmodels.ZXYBVM). No board is
// attached here: a connect attempt fails and is reported as such; closing goes back to unknown.
package com.baijiayun.livecore.viewmodels;

import com.baijiayun.livecore.context.LPConstants;
import com.zxyb.zxybbaselib.ble.entity.BleDevice;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class ZXYBVM {
    private final PublishSubject<Boolean> scanStatus = PublishSubject.create();
    private final PublishSubject<BleDevice> scanDevice = PublishSubject.create();
    private final PublishSubject<LPConstants.ZXYBConnectStatus> connectStatusSubject = PublishSubject.create();
    private final List<BleDevice> recentBleDevices = new ArrayList<>();
    private LPConstants.ZXYBConnectType connectType = LPConstants.ZXYBConnectType.TYPE_BLE;
    private LPConstants.ZXYBConnectStatus connectStatus = LPConstants.ZXYBConnectStatus.CONNECT_STATUS_UNKOWN;

    /** true when a Bluetooth scan starts, false when it stops. */
    public Observable<Boolean> getObservableOfScanStatus() {
        return scanStatus;
    }

    public Observable<BleDevice> getObservableOfScanDevice() {
        return scanDevice;
    }

    public Observable<LPConstants.ZXYBConnectStatus> getObservableOfConnectStatus() {
        return connectStatusSubject;
    }

    public List<BleDevice> getRecentBleDevices() {
        return recentBleDevices;
    }

    public LPConstants.ZXYBConnectType getConnectType() {
        return connectType;
    }

    public LPConstants.ZXYBConnectStatus getConnectStatus() {
        return connectStatus;
    }

    private void setConnectStatus(LPConstants.ZXYBConnectStatus status) {
        connectStatus = status;
        connectStatusSubject.onNext(status);
    }

    public void connectZXYB() {
        setConnectStatus(LPConstants.ZXYBConnectStatus.CONNECT_STATUS_CONNECTING);
        setConnectStatus(LPConstants.ZXYBConnectStatus.CONNECT_STATUS_FAIL);
    }

    public void closeZXYB() {
        setConnectStatus(LPConstants.ZXYBConnectStatus.CONNECT_STATUS_UNKOWN);
    }

    /** Wakes (true) or sends to sleep (false) a connected board. */
    public void setWorkState(boolean working) {
        if (connectStatus == LPConstants.ZXYBConnectStatus.CONNECT_STATUS_SUCCESS && !working) {
            setConnectStatus(LPConstants.ZXYBConnectStatus.CONNECT_STATUS_SLEEP);
        } else if (connectStatus == LPConstants.ZXYBConnectStatus.CONNECT_STATUS_SLEEP && working) {
            setConnectStatus(LPConstants.ZXYBConnectStatus.CONNECT_STATUS_SUCCESS);
        }
    }
}
