/*
 * Keeps one executor for the whole process, built when the class loads; callers reach it through
 * getInstance().getGlobalThreadPool() and share its threads.
 */
package com.galtelor.onlinecourse.module_im.utils;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class IMThreadPool {

    //获取CPU核数
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * Twice the core count plus one, e.g. 4 cores give 9 threads; the fixed pool starts threads as
     * tasks arrive, up to this size.
     */
    private static final int maximumPoolSize = CPU_COUNT * 2 + 1;
    private ExecutorService globalThreadPool;
    private static IMThreadPool imThreadPool = new IMThreadPool();
    private Context mContext;

    private IMThreadPool(){
        globalThreadPool = Executors.newFixedThreadPool(maximumPoolSize);
    }

    public static IMThreadPool getInstance(){
        return imThreadPool;
    }

    public void init(Context context){
        mContext = context;
    }

    public ExecutorService getGlobalThreadPool(){
        return globalThreadPool;
    }


}
