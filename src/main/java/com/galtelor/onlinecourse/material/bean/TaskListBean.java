/*
 * Holds eight string fields behind hand-written getters and setters, with no validation or
 * conversion and no equals or hashCode override, so two instances compare by identity.
 */
package com.galtelor.onlinecourse.material.bean;

public class TaskListBean {

    private String pid;
    private String materialId;
    private String jobId;
    private String jobName;
    private String jobStatus;
    /**
     * Price is kept as raw text, so any numeric parsing happens wherever the value is read.
     */
    private String price;
    /**
     * Both right fields stay strings, so a value such as 0.85 or 85% passes through unchanged.
     */
    private String rightCount;
    private String rightRate;

    /**
     * Setters assign without null or blank checks, so a null is stored and later returned by the
     * matching getter.
     */
    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public void setJobStatus(String jobStatus) {
        this.jobStatus = jobStatus;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRightCount(String rightCount) {
        this.rightCount = rightCount;
    }

    public void setRightRate(String rightRate) {
        this.rightRate = rightRate;
    }

    public String getPid() {
        return pid;
    }

    public String getMaterialId() {
        return materialId;
    }

    public String getJobId() {
        return jobId;
    }

    public String getJobName() {
        return jobName;
    }

    public String getJobStatus() {
        return jobStatus;
    }

    public String getPrice() {
        return price;
    }

    public String getRightCount() {
        return rightCount;
    }

    public String getRightRate() {
        return rightRate;
    }
}
