// Stand-in for the JPush SDK (cn.jpush.android.service), which no registry serves: the SDK's
// service base class; nothing binds to it here.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
