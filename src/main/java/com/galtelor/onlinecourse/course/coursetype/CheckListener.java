/*
 * Single-method callback that takes an int and a boolean and returns nothing.
 */
package com.galtelor.onlinecourse.course.coursetype;

/**
 * @describ Sort2Adapter 2侧边列表（RecyclerView实现）点击回调Listener
 */
public interface CheckListener {
    void check(int p,boolean isUser);
}
