/*
 * Holds the state of one video download: its course and video ids, URL and file name, byte totals,
 * and display strings for size, loaded amount and speed. The three constructors fill different
 * subsets of these fields. Any field a constructor skips stays null until a setter runs, except
 * the two long counts, which start at 0. The flags are Boolean wrappers, so they start as null
 * rather than false.
 */
package com.galtelor.onlinecourse.beans;

import java.io.Serializable;

public class DownloadVideoBean implements Serializable {

    /**
     * Boolean wrapper: isCheked() returns null until setCheked runs, so unboxing the result into a
     * boolean before then throws a NullPointerException.
     */
    private Boolean isCheked;    //是否选中
    private Boolean isPausing;    //是否暂停
    private String loadedSize;    //已加载
    private String speed;        //速度
    private String printSize;    //文件大小

    public Boolean isCheked() {
        return isCheked;
    }

    public void setCheked(Boolean cheked) {
        isCheked = cheked;
    }

    public Boolean isPausing() {
        return isPausing;
    }

    public void setPausing(Boolean pausing) {
        isPausing = pausing;
    }

    public String getLoadedSize() {
        return loadedSize;
    }

    public void setLoadedSize(String loadedSize) {
        this.loadedSize = loadedSize;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public String getPrintSize() {
        return printSize;
    }

    public void setPrintSize(String printSize) {
        this.printSize = printSize;
    }


    /**
     * Delegates to Object, so equality is identity: two beans with the same courseId and videoId
     * are still unequal, and List.contains or remove match only the very same instance.
     */
    @Override
    public boolean equals(Object obj) {
        return super.equals(obj);
    }

    /**
     * Uses the identity hash, consistent with equals, so HashMap and HashSet treat each instance
     * as a distinct key.
     */
    @Override
    public int hashCode() {
        return super.hashCode();
    }


    private Boolean isDonwnLoading; //是否正在下载
    private String courseName;      //课程name
    private String courseId;        //课程
    private String videoId;         //videoId
    private String videoUrl;        //下载链接
    /**
     * Primitive longs, so they read 0 when no constructor or setter has set them; nothing here
     * keeps loadedLen at or below length.
     */
    private long length;           //下载视频的总长度
    private long loadedLen;        //已经加载的视频长度
    private String fileName;        //下载的视频的名字

    public Boolean isDonwnLoading() {
        return isDonwnLoading;
    }

    /**
     * Takes a primitive boolean that is boxed into the Boolean field, so this setter never stores
     * null, though the field is null before it is first called.
     */
    public void setDonwnLoading(boolean donwnLoading) {
        isDonwnLoading = donwnLoading;
    }



    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public long getLength() {
        return length;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public long getLoadedLen() {
        return loadedLen;
    }

    public void setLoadedLen(long loadedLen) {
        this.loadedLen = loadedLen;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * Leaves courseName, printSize, length and loadedLen at their defaults of null, null, 0 and 0.
     */
    public DownloadVideoBean(String courseId, String videoId, String videoUrl, String fileName) {
        this.courseId = courseId;
        this.videoId = videoId;
        this.videoUrl = videoUrl;
        this.fileName = fileName;
    }

    public DownloadVideoBean(String courseId, String videoId, String videoUrl, String fileName, String courseName,String printSize) {
        this.courseId = courseId;
        this.videoId = videoId;
        this.videoUrl = videoUrl;
        this.fileName = fileName;
        this.courseName = courseName;
        this.printSize = printSize;
    }

    public DownloadVideoBean(String courseId, String videoId, String videoUrl, String fileName, long length, long loadedLen) {
        this.courseId = courseId;
        this.videoId = videoId;
        this.videoUrl = videoUrl;
        this.fileName = fileName;
        this.length = length;
        this.loadedLen = loadedLen;
    }
}
