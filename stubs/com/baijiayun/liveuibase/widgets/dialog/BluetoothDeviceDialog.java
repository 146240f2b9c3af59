// Stand-in for the live UI's writing-board picker (com.baijiayun.liveuibase.widgets.dialog.BluetoothDeviceDialog):
// lists the Bluetooth boards seen lately; picking one asks the room to connect the board.
package com.baijiayun.liveuibase.widgets.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.baijiayun.livecore.context.LiveRoom;
import com.zxyb.zxybbaselib.ble.entity.BleDevice;

import java.util.ArrayList;
import java.util.List;

public class BluetoothDeviceDialog extends DialogFragment {
    private final LiveRoom liveRoom;
    private final List<BleDevice> devices = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    public BluetoothDeviceDialog(LiveRoom liveRoom) {
        this.liveRoom = liveRoom;
    }

    public BluetoothDeviceDialog setData(List<BleDevice> bleDevices) {
        devices.clear();
        if (bleDevices != null) {
            devices.addAll(bleDevices);
        }
        return this;
    }

    /** Shows the current list. */
    public void refresh() {
        if (adapter != null) {
            adapter.clear();
            adapter.addAll(names());
            adapter.notifyDataSetChanged();
        }
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (BleDevice device : devices) {
            names.add(device.name != null ? device.name : device.address);
        }
        return names;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, names());
        return new AlertDialog.Builder(requireContext())
                .setAdapter(adapter, (dialog, which) -> liveRoom.getZXYBVM().connectZXYB())
                .create();
    }
}
