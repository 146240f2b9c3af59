// Stand-in for the JCore SDK (cn.jiguang.api.utils), which no registry serves: the user's consent to
// data collection; nothing is collected here.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {

    public static void setAuth(Context context, boolean auth) {
    }
}
