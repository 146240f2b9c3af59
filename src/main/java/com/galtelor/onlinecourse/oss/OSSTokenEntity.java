/*
 * Read-only holder of temporary storage credentials and the target bucket. It has no setters or
 * constructor arguments, so the fields stay null unless something sets them reflectively, as JSON
 * parsers can.
 */
package com.galtelor.onlinecourse.oss;

/**
 * OSS 临时授权（STS）信息
 */
public class OSSTokenEntity {

    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String bucket;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getBucket() {
        return bucket;
    }
}
