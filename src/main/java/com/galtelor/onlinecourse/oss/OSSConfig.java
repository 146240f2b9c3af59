/*
 * Static OSS settings; OSSHelper overwrites BUCKET_NAME from each fetched token, while the service
 * host stays constant.
 */
package com.galtelor.onlinecourse.oss;

/**
 * OSS配置信息
 */
public class OSSConfig {
    public static String BUCKET_NAME = "";

    public static String BASE_PATH = "";

    /**OSS外网访问Host*/
    public static final String OSS_BUCKET_HOST = "http://oss-cn-hangzhou.aliyuncs.com";
}
