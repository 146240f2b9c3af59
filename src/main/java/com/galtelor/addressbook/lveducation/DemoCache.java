/*
 * Process-wide static holder for the application context and the signed-in IM account; both read
 * as null until their setters run.
 */
package com.galtelor.addressbook.lveducation;

import android.content.Context;

/**
 * The application context and the signed-in IM account, for the IM screens.
 */
public class DemoCache {

    private static Context context;
    private static String account;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        // Keeps only the application context, so no activity is held past its life; a null
        // argument fails here.
        DemoCache.context = context.getApplicationContext();
    }

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String account) {
        DemoCache.account = account;
    }
}
