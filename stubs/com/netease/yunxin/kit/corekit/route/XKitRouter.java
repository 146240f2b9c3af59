// Stand-in for NetEase XKit's page router (com.netease.yunxin.kit.corekit.route.XKitRouter): pages
// are registered under "imkit://..." keys and opened with their parameters as Intent extras.
package com.netease.yunxin.kit.corekit.route;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class XKitRouter {
    private static final Map<String, Class<? extends Activity>> PAGES = new ConcurrentHashMap<>();

    private XKitRouter() {
    }

    public static void registerRouter(String key, Class<? extends Activity> page) {
        PAGES.put(key, page);
    }

    public static Navigation withKey(String key) {
        return new Navigation(key);
    }

    public static final class Navigation {
        private final String key;
        private final Bundle params = new Bundle();
        private Context context;

        private Navigation(String key) {
            this.key = key;
        }

        public Navigation withContext(Context context) {
            this.context = context;
            return this;
        }

        public Navigation withParam(String name, Object value) {
            if (value instanceof String) {
                params.putString(name, (String) value);
            } else if (value instanceof Parcelable) {
                params.putParcelable(name, (Parcelable) value);
            } else if (value instanceof Serializable) {
                params.putSerializable(name, (Serializable) value);
            }
            return this;
        }

        /** Opens the page registered under the key; false when none is or there is no context. */
        public boolean navigate() {
            Class<? extends Activity> page = PAGES.get(key);
            if (page == null || context == null) {
                return false;
            }
            Intent intent = new Intent(context, page).putExtras(params);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        }
    }
}
