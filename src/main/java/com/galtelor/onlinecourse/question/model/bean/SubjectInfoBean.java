/*
 * Holds one question with its text, answer, analysis, statistics and the image, option, material
 * and point lists, and turns it into one comma-separated line of SQL-quoted values. Most members
 * store and return a field as given. Two accessors convert text: setIsColl(String) reduces a
 * collected marker to an int, and getFrequency parses the stored text on each call. toInsertSql
 * reads every field except lessonType, rightRate and sortId. It writes the four lists as Gson JSON
 * and passes each value through quote.
 */
package com.galtelor.onlinecourse.question.model.bean;

import com.google.gson.Gson;
import java.io.Serializable;
import java.util.List;

/**
 * 题目数据 (one row of qb_subject_info); isColl is 1 when the subject is collected.
 */
public class SubjectInfoBean {
    private String subjectId;
    private String subjectName;
    private String subjectDesc;
    private String question;
    private String subjectType;
    private String lessonType;
    private String answer;
    private String analysisText;
    private String analysisVideo;
    private String catelog;
    private String examPoint;
    /**
     * Kept as the text it was set with; getFrequency parses it on every read while toInsertSql
     * writes the raw text.
     */
    private String frequency;
    private String isDayExample;
    private String isValid;
    private String fallibleOption;
    private String correctRate;
    private String rightRate;
    private String sortId;
    private String note;
    /**
     * An int with two setters: the String one maps text onto it, the int one stores any value.
     * toInsertSql writes it back as decimal text, so a row set with an id string leaves here as
     * '1'.
     */
    private int isColl;
    private String collId;
    private String createTime;
    private String updateTime;
    private String bjyVideoId;
    private String token;
    /**
     * Each of the four lists may be null. toInsertSql writes a null list as '' and any list, even
     * an empty one, as its JSON, so an empty list goes out as '[]'.
     */
    private List<ImageInfoBean> imageInfo;
    private List<OptionsBean> options;
    private List<MaterailInfoBean> materailInfo;
    private List<PointsBean> points;

    /**
     * Collected state given as text: "0", empty or null is not collected, a number is taken as is,
     * any other value (a collection record's id) counts as collected.
     */
    public void setIsColl(String isColl) {
        // trim makes whitespace-only text count as empty too, so "  " gives 0.
        if (isColl == null || isColl.trim().isEmpty()) {
            this.isColl = 0;
            return;
        }
        try {
            // A number passes through after trimming: " 2 " gives 2 and "-1" gives -1, so the
            // field is not limited to 0 and 1.
            this.isColl = Integer.parseInt(isColl.trim());
        } catch (NumberFormatException e) {
            // Reached for any text that is not an int, such as "abc". A number too large for int,
            // e.g. "99999999999", also throws here and gives 1.
            this.isColl = 1;
        }
    }

    /**
     * The values of one row for DataBaseService.inOrUpSubjectInfo, in its column order: subjectId,
     * subjectName, subjectDesc, question, subjectType, answer, analysisText, analysisVideo, catelog,
     * examPoint, frequency, isDayExample, isValid, fallibleOption, correctRate, note, isColl, collId,
     * createTime, updateTime, bjyVideoId, token, imageInfo, options, materailInfo, points (the lists as
     * JSON).
     */
    public String toInsertSql() {
        // A new Gson on each call, used only for the four lists.
        Gson gson = new Gson();
        // The order of the terms is the column order the values are read in, so adding, dropping
        // or moving one shifts every later column. frequency goes out as its raw text, not through
        // getFrequency, so "abc" is written as 'abc' while the getter returns 0.
        return quote(subjectId) + "," + quote(subjectName) + "," + quote(subjectDesc) + "," + quote(question)
                + "," + quote(subjectType) + "," + quote(answer) + "," + quote(analysisText) + "," + quote(analysisVideo)
                + "," + quote(catelog) + "," + quote(examPoint) + "," + quote(frequency) + "," + quote(isDayExample)
                + "," + quote(isValid) + "," + quote(fallibleOption) + "," + quote(correctRate) + "," + quote(note)
                + "," + quote(String.valueOf(isColl)) + "," + quote(collId) + "," + quote(createTime) + "," + quote(updateTime)
                + "," + quote(bjyVideoId) + "," + quote(token) + "," + quote(imageInfo == null ? null : gson.toJson(imageInfo))
                + "," + quote(options == null ? null : gson.toJson(options))
                + "," + quote(materailInfo == null ? null : gson.toJson(materailInfo))
                + "," + quote(points == null ? null : gson.toJson(points));
    }

    /**
     * Wraps a value in single quotes and doubles any quote inside it: it's becomes 'it''s'. null
     * becomes '', the same as an empty string, so the two cannot be told apart in the output.
     */
    private static String quote(String value) {
        return value == null ? "''" : "'" + value.replace("'", "''") + "'";
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getSubjectDesc() {
        return subjectDesc;
    }

    public void setSubjectDesc(String subjectDesc) {
        this.subjectDesc = subjectDesc;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getSubjectType() {
        return subjectType;
    }

    public void setSubjectType(String subjectType) {
        this.subjectType = subjectType;
    }

    public String getLessonType() {
        return lessonType;
    }

    public void setLessonType(String lessonType) {
        this.lessonType = lessonType;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAnalysisText() {
        return analysisText;
    }

    public void setAnalysisText(String analysisText) {
        this.analysisText = analysisText;
    }

    public String getAnalysisVideo() {
        return analysisVideo;
    }

    public void setAnalysisVideo(String analysisVideo) {
        this.analysisVideo = analysisVideo;
    }

    public String getCatelog() {
        return catelog;
    }

    public void setCatelog(String catelog) {
        this.catelog = catelog;
    }

    public String getExamPoint() {
        return examPoint;
    }

    public void setExamPoint(String examPoint) {
        this.examPoint = examPoint;
    }

    /** The exam frequency as a star count; empty or not a number is 0. */
    public int getFrequency() {
        if (frequency == null || frequency.trim().isEmpty()) {
            return 0;
        }
        try {
            // " 4 " gives 4; "3.5", or a value beyond the int range, throws and falls to 0.
            return Integer.parseInt(frequency.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Stored unparsed, so a bad value only shows up, as 0, when it is read.
     */
    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public String getIsDayExample() {
        return isDayExample;
    }

    public void setIsDayExample(String isDayExample) {
        this.isDayExample = isDayExample;
    }

    public String getIsValid() {
        return isValid;
    }

    public void setIsValid(String isValid) {
        this.isValid = isValid;
    }

    public String getFallibleOption() {
        return fallibleOption;
    }

    public void setFallibleOption(String fallibleOption) {
        this.fallibleOption = fallibleOption;
    }

    public String getCorrectRate() {
        return correctRate;
    }

    public void setCorrectRate(String correctRate) {
        this.correctRate = correctRate;
    }

    public String getRightRate() {
        return rightRate;
    }

    public void setRightRate(String rightRate) {
        this.rightRate = rightRate;
    }

    public String getSortId() {
        return sortId;
    }

    public void setSortId(String sortId) {
        this.sortId = sortId;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getIsColl() {
        return isColl;
    }

    /**
     * Stores the value directly, without the text mapping of setIsColl(String).
     */
    public void setIsColl(int isColl) {
        this.isColl = isColl;
    }

    public String getCollId() {
        return collId;
    }

    public void setCollId(String collId) {
        this.collId = collId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getBjyVideoId() {
        return bjyVideoId;
    }

    public void setBjyVideoId(String bjyVideoId) {
        this.bjyVideoId = bjyVideoId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public List<ImageInfoBean> getImageInfo() {
        return imageInfo;
    }

    public void setImageInfo(List<ImageInfoBean> imageInfo) {
        this.imageInfo = imageInfo;
    }

    public List<OptionsBean> getOptions() {
        return options;
    }

    public void setOptions(List<OptionsBean> options) {
        this.options = options;
    }

    public List<MaterailInfoBean> getMaterailInfo() {
        return materailInfo;
    }

    public void setMaterailInfo(List<MaterailInfoBean> materailInfo) {
        this.materailInfo = materailInfo;
    }

    public List<PointsBean> getPoints() {
        return points;
    }

    public void setPoints(List<PointsBean> points) {
        this.points = points;
    }

    /**
     * imageType tells where the image belongs ("1" question, "2" analysis).
     */
    public static class ImageInfoBean {
        private String imageType;
        private String imageUrl;
        private String timeLength;

        public String getImageType() {
            return imageType;
        }

        public void setImageType(String imageType) {
            this.imageType = imageType;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getTimeLength() {
            return timeLength;
        }

        public void setTimeLength(String timeLength) {
            this.timeLength = timeLength;
        }
    }

    /**
     * One choice of the question: optionName paired with optionDesc. toInsertSql writes a list of
     * them as JSON objects under these field names.
     */
    public static class OptionsBean {
        private String optionName;
        private String optionDesc;

        public String getOptionName() {
            return optionName;
        }

        public void setOptionName(String optionName) {
            this.optionName = optionName;
        }

        public String getOptionDesc() {
            return optionDesc;
        }

        public void setOptionDesc(String optionDesc) {
            this.optionDesc = optionDesc;
        }
    }

    /**
     * Unlike the other nested types this one is Serializable, and so is MaterialImageInfoBean.
     * That lets Java serialization write the image entries along with it.
     */
    public static class MaterailInfoBean implements Serializable {
        private String materialDesc;
        private List<MaterialImageInfoBean> materialImageInfo;

        public String getMaterialDesc() {
            return materialDesc;
        }

        public void setMaterialDesc(String materialDesc) {
            this.materialDesc = materialDesc;
        }

        public List<MaterialImageInfoBean> getMaterialImageInfo() {
            return materialImageInfo;
        }

        public void setMaterialImageInfo(List<MaterialImageInfoBean> materialImageInfo) {
            this.materialImageInfo = materialImageInfo;
        }

        /**
         * Has the same three fields as ImageInfoBean but is a separate type, so values pass
         * between the two only field by field.
         */
        public static class MaterialImageInfoBean implements Serializable {
            private String imageType;
            private String imageUrl;
            private String timeLength;

            public String getImageType() {
                return imageType;
            }

            public void setImageType(String imageType) {
                this.imageType = imageType;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getTimeLength() {
                return timeLength;
            }

            public void setTimeLength(String timeLength) {
                this.timeLength = timeLength;
            }
        }
    }

    /**
     * Three names held as given. In toInsertSql's JSON they appear under the keys grandFatherName,
     * fatherName and pointName.
     */
    public static class PointsBean {
        private String grandFatherName;
        private String fatherName;
        private String pointName;

        public String getGrandFatherName() {
            return grandFatherName;
        }

        public void setGrandFatherName(String grandFatherName) {
            this.grandFatherName = grandFatherName;
        }

        public String getFatherName() {
            return fatherName;
        }

        public void setFatherName(String fatherName) {
            this.fatherName = fatherName;
        }

        public String getPointName() {
            return pointName;
        }

        public void setPointName(String pointName) {
            this.pointName = pointName;
        }
    }
}
