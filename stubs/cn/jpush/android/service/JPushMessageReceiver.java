// Stand-in for the JPush SDK (cn.jpush.android.service), which no registry serves: the SDK's
// message receiver base class; no push message ever arrives here.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
