/*
 * Holds one flat record of string fields plus one boolean, with Lombok @Data generating getters,
 * setters, equals, hashCode and toString from all of them, so adding a field changes equality.
 */
package com.galtelor.onlinecourse.material.bean;

import lombok.Data;

@Data
public class MaterialMenuBean {

    private String catelogid1;
    private String paperType;
    private String docSize;
    private String docName;
    private String fakeWatch;
    private String price;
    private String docWatch;
    private String docType;
    private String docStatus;
    private String materialId;
    private String docUrl;
    private String pid;
    private String type;
    private String isNeedUnlock;
    private String cateLog2;
    private String cateLog1;
    private String knowledgeDesc;
    private String isStudy;
    private String status;
    private String videoUrl;
    private String knowledgeName;
    private String knowledgeId;
    private String rightRate;
    private String rightCount;
    private String jobId;
    private String examTypeId;
    private String jobStatus;
    private String cateLog;
    private String jobName;
    private String hasVideo;

    /**
     * For a primitive boolean named with an is prefix, Lombok generates isDownload() and
     * setDownload(boolean), not getIsDownload(); the value defaults to false.
     */
    private boolean isDownload;

    private String handOutId;
    private String fileUrl;
}
