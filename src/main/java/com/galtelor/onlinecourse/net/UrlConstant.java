/*
 * Holds two fixed base URLs, one for the store web service and one for the square service.
 */
package com.galtelor.onlinecourse.net;

public class UrlConstant {

    public static final String HOST = "http://store.example/store-web/";

    public static final String SQUARE_HOST = "http://203.0.113.10:8088/square/";

}
