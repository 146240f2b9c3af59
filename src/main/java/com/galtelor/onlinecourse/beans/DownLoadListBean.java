/*
 * Holds a download list response: a VIP flag and id as strings, plus a list of exam documents
 * whose size, id, name, job, unlock flag and URL are all strings.
 */
package com.galtelor.onlinecourse.beans;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString here, and the nested class gets
 * its own set the same way.
 */
@Data
public class DownLoadListBean implements Serializable {

    private String isVip;
    private String vipId;
    private List<ExamDocListBean> examDocList;

    @Data
    public static class ExamDocListBean  implements Serializable {

        private String fileSize;
        private String fileId;
        private String fileName;
        private String jobName;
        private String isNeedUnlock;

        private String fileUrl;

    }
}
