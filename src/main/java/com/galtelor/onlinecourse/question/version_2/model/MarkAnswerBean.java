/*
 * Holds one marking record as a tree of plain mutable holders: the outer object carries
 * identifiers, score and time values and a status, a list of per-item answer entries hangs off it,
 * and each entry carries its own list of attached files. Every value is kept as a String exactly
 * as set, with no parsing, validation or defaults, so unset fields and lists read back as null.
 * Lists are stored and returned by reference, so a caller that changes a returned list changes the
 * object's state. No method depends on another or on call order.
 */
package com.galtelor.onlinecourse.question.version_2.model;

import java.util.List;

public class MarkAnswerBean {

    private String answerId;
    private String relateId;
    private String exampaperId;
    private String memberId;
    /**
     * allScore and allUserscore are strings, so any arithmetic or comparison on them needs the
     * caller to parse them first; nothing here checks that allUserscore stays within allScore or
     * that it equals the sum of the entries' userScore values.
     */
    private String allScore;
    private String allUserscore;
    private String useTime;
    /**
     * markStatus and backReason are free-form strings; nothing here limits markStatus to a set of
     * values or ties backReason to a particular status.
     */
    private String markStatus;
    private String backReason;
    private String markTime;
    private String createTime;
    private String catelogId1;
    /**
     * Null until setTfsubAnswer is called; the setter keeps the caller's list instance rather than
     * a copy, and the getter hands back that same instance.
     */
    private List<TfsubAnswerDTO> tfsubAnswer;

    public String getAnswerId() {
        return answerId;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    public String getRelateId() {
        return relateId;
    }

    public void setRelateId(String relateId) {
        this.relateId = relateId;
    }

    public String getExampaperId() {
        return exampaperId;
    }

    public void setExampaperId(String exampaperId) {
        this.exampaperId = exampaperId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getAllScore() {
        return allScore;
    }

    public void setAllScore(String allScore) {
        this.allScore = allScore;
    }

    public String getAllUserscore() {
        return allUserscore;
    }

    public void setAllUserscore(String allUserscore) {
        this.allUserscore = allUserscore;
    }

    public String getUseTime() {
        return useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    public String getMarkStatus() {
        return markStatus;
    }

    public void setMarkStatus(String markStatus) {
        this.markStatus = markStatus;
    }

    public String getBackReason() {
        return backReason;
    }

    public void setBackReason(String backReason) {
        this.backReason = backReason;
    }

    public String getMarkTime() {
        return markTime;
    }

    public void setMarkTime(String markTime) {
        this.markTime = markTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCatelogId1() {
        return catelogId1;
    }

    public void setCatelogId1(String catelogId1) {
        this.catelogId1 = catelogId1;
    }

    public List<TfsubAnswerDTO> getTfsubAnswer() {
        return tfsubAnswer;
    }

    public void setTfsubAnswer(List<TfsubAnswerDTO> tfsubAnswer) {
        this.tfsubAnswer = tfsubAnswer;
    }

    /**
     * One entry per answered item inside the outer record. Its answerId and memberId are separate
     * fields from the outer ones, and nothing keeps them equal to the parent's values, so code
     * that builds or edits a record has to set them consistently itself.
     */
    public static class TfsubAnswerDTO {

        private String subId;
        private String answerId;
        private String memberId;
        private String subjectId;
        private String useTime;
        /**
         * userScore and score are strings like the outer totals; nothing checks that userScore
         * stays at or below score.
         */
        private String userScore;
        private String score;
        private String markDesc;
        private String createTime;
        /**
         * Files attached to this entry, held by reference and null when never set.
         */
        private List<MarkFileDTO> markFile;

        public String getSubId() {
            return subId;
        }

        public void setSubId(String subId) {
            this.subId = subId;
        }

        public String getAnswerId() {
            return answerId;
        }

        public void setAnswerId(String answerId) {
            this.answerId = answerId;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(String subjectId) {
            this.subjectId = subjectId;
        }

        public String getUseTime() {
            return useTime;
        }

        public void setUseTime(String useTime) {
            this.useTime = useTime;
        }

        public String getUserScore() {
            return userScore;
        }

        public void setUserScore(String userScore) {
            this.userScore = userScore;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getMarkDesc() {
            return markDesc;
        }

        public void setMarkDesc(String markDesc) {
            this.markDesc = markDesc;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public List<MarkFileDTO> getMarkFile() {
            return markFile;
        }

        public void setMarkFile(List<MarkFileDTO> markFile) {
            this.markFile = markFile;
        }

        /**
         * Describes one attached file. Its subId matches the owning entry's subId only if the
         * caller sets it so; here the nesting, not this field, is what places a file under its
         * entry.
         */
        public static class MarkFileDTO {

            private String fileId;
            private String subId;
            private String fileUrl;
            private String fileOrigin;
            private String fileType;
            /**
             * timeLength is a string with no unit or format enforced, so consumers must agree on
             * how to read it.
             */
            private String timeLength;

            public String getFileId() {
                return fileId;
            }

            public void setFileId(String fileId) {
                this.fileId = fileId;
            }

            public String getSubId() {
                return subId;
            }

            public void setSubId(String subId) {
                this.subId = subId;
            }

            public String getFileUrl() {
                return fileUrl;
            }

            public void setFileUrl(String fileUrl) {
                this.fileUrl = fileUrl;
            }

            public String getFileOrigin() {
                return fileOrigin;
            }

            public void setFileOrigin(String fileOrigin) {
                this.fileOrigin = fileOrigin;
            }

            public String getFileType() {
                return fileType;
            }

            public void setFileType(String fileType) {
                this.fileType = fileType;
            }

            public String getTimeLength() {
                return timeLength;
            }

            public void setTimeLength(String timeLength) {
                this.timeLength = timeLength;
            }
        }
    }
}
