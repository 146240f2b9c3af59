/*
 * Empty initialiser; calling init has no effect.
 */
package com.galtelor.onlinecourse.im.contact;

/**
 * 通讯录列表的定制初始化：通讯录使用应用自己的页面，云信通讯录无需定制
 */
public class ContactHelper {

    public static void init() {
    }
}
