// Stand-in for the JCore SDK (cn.jiguang.api), which no registry serves: wake-up of other apps is never done here.
package cn.jiguang.api;

import android.content.Context;

public class JCoreInterface {

    public static void setWakeEnable(Context context, boolean enable) {
    }
}
