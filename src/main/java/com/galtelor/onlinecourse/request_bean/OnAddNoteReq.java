/*
 * Carries the body of one add-note request: a label type for every entry and a list of subject id,
 * note text and optional visibility.
 */
package com.galtelor.onlinecourse.request_bean;

import java.util.List;

/**
 * Body of the add-note call: labelType (1 note, 3 mark) and the subjects with their notes; isOpen
 * (1 open, 0 private) is sent only when set.
 */
public class OnAddNoteReq {
    private int labelType;
    private List<DataDTO> data;

    public int getLabelType() {
        return labelType;
    }

    public void setLabelType(int labelType) {
        this.labelType = labelType;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {
        private String subjectId;
        private String note;
        /**
         * Integer rather than int so it can stay null when never set. labelType, an int, always
         * holds a value: 0 if never set.
         */
        private Integer isOpen;

        public String getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(String subjectId) {
            this.subjectId = subjectId;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public Integer getIsOpen() {
            return isOpen;
        }

        public void setIsOpen(Integer isOpen) {
            this.isOpen = isOpen;
        }
    }
}
