/*
 * Carries a list of note records, each holding a name, URL, size, ids, flags and two timestamps,
 * through plain getters and setters with no checks. Both the outer class and its nested record
 * class implement Serializable, so an instance and its list can go through Java serialization as
 * long as the list implementation is serializable too.
 */
package com.galtelor.onlinecourse.beans;

import java.io.Serializable;
import java.util.List;

/**
 数据封装JiangYiDataBean
 */
public class JiangYiDataBean implements Serializable{


    /**
     * Null until setNoteInfo is called. The getter hands back this same list reference, so changes
     * made through it show up in this object.
     */
    private List<NoteInfoBean> noteInfo;

    public List<NoteInfoBean> getNoteInfo() {
        return noteInfo;
    }

    public void setNoteInfo(List<NoteInfoBean> noteInfo) {
        this.noteInfo = noteInfo;
    }

    /**
     * Static nested, so it can be created without an outer instance. It must stay Serializable
     * because the outer list holds these records, and one non-serializable element makes
     * serializing the whole bean fail.
     */
    public static class NoteInfoBean implements Serializable{

        private String noteName;
        /**
         * Both timestamps are primitive long, so an unset value reads as 0 rather than null,
         * unlike the String times in LessonInfo.
         */
        private long createTime;
        private String downloadFlag;
        private String isUsed;
        private String noteUrl;
        private String noteSize;
        private long updateTime;
        private String labelParentId;
        private String noteId;
        private String labelSonId;

        public String getNoteName() {
            return noteName;
        }

        public void setNoteName(String noteName) {
            this.noteName = noteName;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getDownloadFlag() {
            return downloadFlag;
        }

        public void setDownloadFlag(String downloadFlag) {
            this.downloadFlag = downloadFlag;
        }

        public String getIsUsed() {
            return isUsed;
        }

        public void setIsUsed(String isUsed) {
            this.isUsed = isUsed;
        }

        public String getNoteUrl() {
            return noteUrl;
        }

        public void setNoteUrl(String noteUrl) {
            this.noteUrl = noteUrl;
        }

        public String getNoteSize() {
            return noteSize;
        }

        public void setNoteSize(String noteSize) {
            this.noteSize = noteSize;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public String getLabelParentId() {
            return labelParentId;
        }

        public void setLabelParentId(String labelParentId) {
            this.labelParentId = labelParentId;
        }

        public String getNoteId() {
            return noteId;
        }

        public void setNoteId(String noteId) {
            this.noteId = noteId;
        }

        public String getLabelSonId() {
            return labelSonId;
        }

        public void setLabelSonId(String labelSonId) {
            this.labelSonId = labelSonId;
        }
    }
}
