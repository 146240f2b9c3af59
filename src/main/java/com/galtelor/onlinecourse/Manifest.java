/*
 * Holds custom permission name strings as compile-time constants in a nested class, so other code
 * can refer to each permission by field instead of repeating the literal name.
 */
package com.galtelor.onlinecourse;

/**
 * 权限声明类
 */
public final class Manifest {

    public static final class permission {

        public static final String RECEIVE_MSG = "com.netease.nim.demo.permission.RECEIVE_MSG";
        public static final String MESSAGE = "com.netease.nim.demo.push.permission.MESSAGE";
        public static final String C2D_MESSAGE = "com.netease.nim.demo.permission.C2D_MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.netease.nim.demo.permission.MIPUSH_RECEIVE";
    }
}
