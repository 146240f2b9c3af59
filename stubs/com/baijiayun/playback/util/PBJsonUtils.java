// Stand-in for the playback SDK's JSON helper (com.baijiayun.playback.util.PBJsonUtils): the shared Gson.
package com.baijiayun.playback.util;

import com.google.gson.Gson;

public class PBJsonUtils {
    public static final Gson gson = new Gson();
}
