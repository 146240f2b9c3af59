/*
 * Describes one document in a material's catalog, mixing string values with three boolean flags,
 * each behind a plain setter and getter with no validation or derived values. price and docSize
 * stay strings, so sorting or summing them needs parsing by the caller, and every string field is
 * null until set because only the implicit constructor exists.
 */
package com.galtelor.onlinecourse.material.bean;

public class MaterialCatalogBean {
    private String docWatch;
    private String price;
    private String docStatus;
    private String materialId;
    private String docName;
    private String docType;
    private String pid;
    private String docUrl;
    private String fakeWatch;
    /**
     * Per-item state rather than catalog data; both this and isDownload start false and change
     * only through setChecked and setDownload.
     */
    private boolean isChecked;//是否被选中
    private boolean isDownload;//是否下载
    private String docSize;
    /**
     * Starts false; like the other booleans its setter drops the is prefix (setPromotion), so by
     * JavaBean naming the property is promotion while the field is isPromotion.
     */
    private boolean isPromotion;

    public boolean isPromotion() {
        return isPromotion;
    }

    public void setPromotion(boolean promotion) {
        isPromotion = promotion;
    }

    public String getDocType() {
        return docType;
    }

    public void setDocType(String docType) {
        this.docType = docType;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isDownload() {
        return isDownload;
    }

    public void setDownload(boolean download) {
        isDownload = download;
    }

    public String getDocSize() {
        return docSize;
    }

    public void setDocSize(String docSize) {
        this.docSize = docSize;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
    public String getPid() {
        return pid;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }
    public String getMaterialId() {
        return materialId;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }
    public String getDocName() {
        return docName;
    }

    public void setDocWatch(String docWatch) {
        this.docWatch = docWatch;
    }
    public String getDocWatch() {
        return docWatch;
    }

    public void setPrice(String price) {
        this.price = price;
    }
    public String getPrice() {
        return price;
    }

    public void setDocStatus(String docStatus) {
        this.docStatus = docStatus;
    }
    public String getDocStatus() {
        return docStatus;
    }

    public void setDocUrl(String docUrl) {
        this.docUrl = docUrl;
    }
    public String getDocUrl() {
        return docUrl;
    }

    public void setFakeWatch(String fakeWatch) {
        this.fakeWatch = fakeWatch;
    }
    public String getFakeWatch() {
        return fakeWatch;
    }
}
