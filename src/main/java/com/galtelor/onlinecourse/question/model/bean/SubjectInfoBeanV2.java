/*
 * Holds one question's data as a plain bean: text, answer and catalogue metadata, plus lists of
 * options, materials, images, and text and video explanations. getOptions reads from one of two
 * option lists, and getFrequency parses its stored string into an int. toInsertSql turns the bean
 * into a comma-separated list of single-quoted values in a fixed order, serialising the list
 * fields to JSON with Gson, to fit the values part of an SQL insert. The nested TextListDTO and
 * VideoListDTO classes carry the explanation entries that end up inside that JSON.
 */
package com.galtelor.onlinecourse.question.model.bean;

import com.google.gson.Gson;
import com.galtelor.onlinecourse.util.StringUtils;

import java.util.List;

/**
 * 题目数据
 */
public class SubjectInfoBeanV2 {
    //题ID
    private String subjectId;
    private String subjectDesc;
    private String question;
    private String subjectType;
    /**
     * options and optionList hold the same element type. getOptions prefers options and falls back
     * to optionList only when options is null. A non-null but empty options list is returned as it
     * is, with no fallback.
     */
    private List<SubjectInfoBean.OptionsBean> options,optionList;
    /**
     * materailInfo and materialList also hold the same type, but nothing merges them. toInsertSql
     * writes only materailInfo, and materialList is reachable only through its own getter and
     * setter.
     */
    private List<SubjectInfoBean.MaterailInfoBean> materailInfo,materialList;
    /**
     * Stored by toInsertSql as the Gson JSON of the list. A null list becomes the text null inside
     * quotes.
     */
    private List<SubjectInfoBean.ImageInfoBean> imageInfo;
    /**
     * toInsertSql strips single quotes from this value rather than escaping them. An answer of a'b
     * is stored as 'ab'.
     */
    private String answer;
    /**
     * examPaperName, userAnswer and useTime, and further down hasVideo, hasText, createTime and
     * updateTime, are carried by the bean but are not part of the values produced by toInsertSql.
     */
    private String examPaperName;
    private String userAnswer;
    private String useTime;
    private List<TextListDTO> textList;
    private List<VideoListDTO> videoList ;
    private String origSource;
    private String subjectName;
    private String hasVideo;
    private String hasText;
    //题目目录
    private String catelog;
    //题目考点
    private String examPoint;
    //题目出现频率
    private String frequency;
    //是否有效
    private String isValid;
    //易错选项
    private String fallibleOption;
    //正确率
    private String correctRate;
    //笔记
    private String note;
    //分类
    private String catelogId1;
    //创建时间
    private String createTime;
    //更新时间
    private String updateTime;
    //标签id
    private String labelId;
    //标签名称
    private String labelName;


    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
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

    /**
     * Returns options when it is set, otherwise optionList, which may itself be null. toInsertSql
     * also calls this method, so the option JSON it writes follows the same fallback.
     */
    public List<SubjectInfoBean.OptionsBean> getOptions() {
        return options == null ? optionList:options;
    }

    public void setOptions(List<SubjectInfoBean.OptionsBean> options) {
        this.options = options;
    }

    /**
     * Unlike getOptions, this has no fallback to materialList. A bean filled only through
     * setMaterialList returns null here.
     */
    public List<SubjectInfoBean.MaterailInfoBean> getMaterailInfo() {
        return materailInfo;
    }

    public void setMaterailInfo(List<SubjectInfoBean.MaterailInfoBean> materailInfo) {
        this.materailInfo = materailInfo;
    }

    /**
     * Returns the raw field with no fallback. Callers that want whichever option list is present
     * should use getOptions.
     */
    public List<SubjectInfoBean.OptionsBean> getOptionList() {
        return optionList;
    }

    public void setOptionList(List<SubjectInfoBean.OptionsBean> optionList) {
        this.optionList = optionList;
    }

    public List<SubjectInfoBean.MaterailInfoBean> getMaterialList() {
        return materialList;
    }

    public void setMaterialList(List<SubjectInfoBean.MaterailInfoBean> materialList) {
        this.materialList = materialList;
    }

    public List<SubjectInfoBean.ImageInfoBean> getImageInfo() {
        return imageInfo;
    }

    public void setImageInfo(List<SubjectInfoBean.ImageInfoBean> imageInfo) {
        this.imageInfo = imageInfo;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getExamPaperName() {
        return examPaperName;
    }

    public void setExamPaperName(String examPaperName) {
        this.examPaperName = examPaperName;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public String getUseTime() {
        return useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    public List<TextListDTO> getTextList() {
        return textList;
    }

    public void setTextList(List<TextListDTO> textList) {
        this.textList = textList;
    }

    public List<VideoListDTO> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<VideoListDTO> videoList) {
        this.videoList = videoList;
    }

    public String getOrigSource() {
        return origSource;
    }

    public void setOrigSource(String origSource) {
        this.origSource = origSource;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getHasVideo() {
        return hasVideo;
    }

    public void setHasVideo(String hasVideo) {
        this.hasVideo = hasVideo;
    }

    public String getHasText() {
        return hasText;
    }

    public void setHasText(String hasText) {
        this.hasText = hasText;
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

    /**
     * Converts the stored string on every call: null or "" gives 0, and "12" gives 12. Any other
     * text that Integer.parseInt rejects, such as " 3" or "1.5", throws NumberFormatException.
     * toInsertSql reads the raw field, not this getter, so an empty frequency is written as ''
     * rather than 0.
     */
    public int getFrequency() {
        if (frequency==null||frequency.length()==0)return 0;
        return Integer.parseInt(frequency);
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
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

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getCatelogId1() {
        return catelogId1;
    }

    public void setCatelogId1(String catelogId1) {
        this.catelogId1 = catelogId1;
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

    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    /**
     * Produces 22 values in this order: subjectId, catelogId1, subjectName, subjectDesc, question,
     * subjectType, answer, catelog, examPoint, frequency, isValid, fallibleOption, correctRate,
     * note, origSource, then the JSON of imageInfo, getOptions(), materailInfo, textList and
     * videoList, then labelId and labelName. Any target column list must keep this order.
     * subjectDesc, question, answer and fallibleOption become '' when StringUtils.isEmpty reports
     * them empty, and otherwise lose their single quotes. Every other field keeps its quotes,
     * doubled by quote.
     */
    public String toInsertSql(){
        // A new Gson is built on each call. Gson writes the string null for a null list and, by
        // default, leaves out null fields of the nested entries.
        Gson gson = new Gson();
        return   ""+quote(subjectId)
                +","+quote(catelogId1)
                +","+quote(subjectName)
                +","+quote(StringUtils.isEmpty(subjectDesc)?"":subjectDesc.replace("'", ""))
                +","+quote(StringUtils.isEmpty(question)?"":question.replace("'", ""))
                +","+quote(subjectType)
                +","+quote(StringUtils.isEmpty(answer)?"":answer.replace("'", ""))
                +","+quote(catelog)
                +","+quote(examPoint)
                +","+quote(frequency)
                +","+quote(isValid)
                +","+quote(StringUtils.isEmpty(fallibleOption)?"":fallibleOption.replace("'", ""))
                +","+quote(correctRate)
                +","+quote(note)
                +","+quote(origSource)
                +","+quote(gson.toJson(imageInfo))
                +","+quote(gson.toJson(getOptions()))
                +","+quote(gson.toJson(materailInfo))
                +","+quote(gson.toJson(textList))
                +","+quote(gson.toJson(videoList))
                +","+quote(labelId)
                +","+quote(labelName);
    }

    /**
     * Turns any value into a single-quoted literal by doubling its inner single quotes, so a'b
     * becomes 'a''b'. Because the parameter is Object, a null field goes through String.valueOf
     * and becomes 'null', the four-letter text, not an SQL NULL.
     */
    private static String quote(Object value) {
        return "'" + String.valueOf(value).replace("'", "''") + "'";
    }

    //---------自定义内部类----------
    public static class TextListDTO {
        /**
         * One text explanation entry. It reaches storage only as part of the textList JSON written
         * by toInsertSql. Gson uses the field names as JSON keys, so renaming a field changes the
         * stored keys.
         */
        private String textId;
        private String analysisText;
        private String imageUrl;
        private String memberName;
        private String materialDesc;
        /**
         * The counts are boxed and may be null. A null count is left out of the Gson JSON instead
         * of being written as 0.
         */
        private Integer approveCount;
        private Integer unApproveCount;
        private String subjectId;
        private String memberId;

        public String getTextId() {
            return textId;
        }

        public void setTextId(String textId) {
            this.textId = textId;
        }

        public String getAnalysisText() {
            return analysisText;
        }

        public void setAnalysisText(String analysisText) {
            this.analysisText = analysisText;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public Integer getApproveCount() {
            return approveCount;
        }

        public void setApproveCount(Integer approveCount) {
            this.approveCount = approveCount;
        }

        public Integer getUnApproveCount() {
            return unApproveCount;
        }

        public void setUnApproveCount(Integer unApproveCount) {
            this.unApproveCount = unApproveCount;
        }

        public String getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(String subjectId) {
            this.subjectId = subjectId;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        /**
         * materialDesc is a normal read-write property, just like the fields above. Only its
         * setter is declared before its getter.
         */
        public void setMaterialDesc(String materialDesc) {
            this.materialDesc = materialDesc;
        }

        public String getMaterialDesc() {
            return materialDesc;
        }
    }

    public static class VideoListDTO {
        /**
         * One video explanation entry, serialised into the videoList JSON by toInsertSql. As with
         * TextListDTO, the field names become JSON keys and null fields are omitted.
         */
        private String videoId;
        private String videoUrl;
        private String analysisVideo;
        private String memberName;
        private Integer approveCount;
        private Integer unApproveCount;
        private String subjectId;
        /**
         * A boxed Integer rather than a boolean, so it can be null. In that case it is absent from
         * the JSON, not stored as 0.
         */
        private Integer isOver;
        private String token;
        private String bjyVideoId;
        private String imageUrl;
        private String memberId;


        public Integer getIsOver() {
            return isOver;
        }

        public void setIsOver(Integer isOver) {
            this.isOver = isOver;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getBjyVideoId() {
            return bjyVideoId;
        }

        public void setBjyVideoId(String bjyVideoId) {
            this.bjyVideoId = bjyVideoId;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getAnalysisVideo() {
            return analysisVideo;
        }

        public void setAnalysisVideo(String analysisVideo) {
            this.analysisVideo = analysisVideo;
        }

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public String getVideoId() {
            return videoId;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public Integer getApproveCount() {
            return approveCount;
        }

        public void setApproveCount(Integer approveCount) {
            this.approveCount = approveCount;
        }

        public Integer getUnApproveCount() {
            return unApproveCount;
        }

        public void setUnApproveCount(Integer unApproveCount) {
            this.unApproveCount = unApproveCount;
        }

        public String getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(String subjectId) {
            this.subjectId = subjectId;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }
    }
}
