/*
 * Debounces clicks for every view bound through setDebounceClickListener using one shared subject.
 * Each click pushes its view, and only the last view after 500 ms with no further click reaches
 * the subscriber. The subscriber then runs, on the main thread, the Runnable kept in that view's
 * tag.
 */
package com.galtelor.onlinecourse.util;

import android.view.View;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

public class RxClickUtil {

    private static final int DEBOUNCE_TIME_MS = 500; // 防抖动时间阈值
    private static final PublishSubject<View> clickSubject = PublishSubject.create();

    // 静态块初始化 RxJava3 防抖动逻辑
    static {
        clickSubject.debounce(DEBOUNCE_TIME_MS, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view -> {
                    // 触发实际的点击逻辑
                    if (view.getTag() != null) {
                        ((Runnable) view.getTag()).run();
                    }
                });
    }

    // 封装防抖动点击事件绑定方法
    public static void setDebounceClickListener(View view, Runnable action) {
        // The subscriber casts the tag back to Runnable, so a later setTag on this view replaces
        // the action.
        view.setTag(action); // 将点击事件回调存入 View 的 Tag
        view.setOnClickListener(v -> clickSubject.onNext(v)); // 发出点击事件
    }
}
