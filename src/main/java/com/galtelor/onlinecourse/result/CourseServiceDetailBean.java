/*
 * Holds the detail of one teacher service as flat properties: the service's id, name and
 * description, the teacher's profile and figures, the member's buy and follow state, one
 * highlighted student comment, and the courses in the service. Every property is a plain field
 * with a getter and setter and no logic, so the bean only carries what was set into it. Each
 * nested ServiceCourseListBean row has its own TagListBean list, which gives three levels:
 * service, course and tag.
 */
package com.galtelor.onlinecourse.result;

import java.util.List;

/**
 * A companion teacher's service: the teacher, the service, its courses and its best comment.
 */
public class CourseServiceDetailBean {
    /**
     * Identifies the service; the same object also carries teacherMemberId and orgId, so one
     * detail bean links a service to both its teacher and its organisation.
     */
    private String courseServiceId;
    private String courseServiceName;
    private String courseServiceDescription;
    private String teacherMemberId;
    private String orgId;
    /**
     * nickName, imageUrl, specialty and enterpriseDesc describe the teacher, not the service; each
     * course row has its own separate nickName field.
     */
    private String nickName;
    private String imageUrl;
    private String specialty;
    private String enterpriseDesc;
    /**
     * score is a primitive double, so an unset score reads as 0.0 and can't be told apart from a
     * real zero; helpNum behaves the same way as an int.
     */
    private double score;
    /**
     * Kept as text, so any display format is whatever the string already holds; nothing here
     * converts units.
     */
    private String avgResponseTime;
    private int helpNum;
    /**
     * courseCount and studyCount are strings, not numbers, so callers that add or compare them
     * must parse them and handle null or non-numeric text.
     */
    private String courseCount;
    private String studyCount;
    /**
     * List fields stay null, not empty, until a setter runs, so code that iterates serviceCycle,
     * topStudentScoreTagName or serviceCourseList must check for null first.
     */
    private List<String> serviceCycle;
    /**
     * buyStatus, availableNum and followStatus hold member-specific state as strings; the class
     * puts no limit on their values, so readers compare raw text.
     */
    private String buyStatus;
    private String availableNum;
    private String followStatus;
    /**
     * The topStudent fields describe one highlighted comment as independent fields, so nothing
     * keeps them consistent with each other or with the course list.
     */
    private String topStudentComment;
    private String topStudentImageUrl;
    private String topStudentNickName;
    private String topStudentContent;
    private List<String> topStudentScoreTagName;
    private List<ServiceCourseListBean> serviceCourseList;

    public String getCourseServiceId() {
        return courseServiceId;
    }

    public void setCourseServiceId(String courseServiceId) {
        this.courseServiceId = courseServiceId;
    }

    public String getCourseServiceName() {
        return courseServiceName;
    }

    public void setCourseServiceName(String courseServiceName) {
        this.courseServiceName = courseServiceName;
    }

    public String getCourseServiceDescription() {
        return courseServiceDescription;
    }

    public void setCourseServiceDescription(String courseServiceDescription) {
        this.courseServiceDescription = courseServiceDescription;
    }

    public String getTeacherMemberId() {
        return teacherMemberId;
    }

    public void setTeacherMemberId(String teacherMemberId) {
        this.teacherMemberId = teacherMemberId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getSpecialty() {
        return specialty;
    }

    public void setSpecialty(String specialty) {
        this.specialty = specialty;
    }

    public String getEnterpriseDesc() {
        return enterpriseDesc;
    }

    public void setEnterpriseDesc(String enterpriseDesc) {
        this.enterpriseDesc = enterpriseDesc;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public String getAvgResponseTime() {
        return avgResponseTime;
    }

    public void setAvgResponseTime(String avgResponseTime) {
        this.avgResponseTime = avgResponseTime;
    }

    public int getHelpNum() {
        return helpNum;
    }

    public void setHelpNum(int helpNum) {
        this.helpNum = helpNum;
    }

    public String getCourseCount() {
        return courseCount;
    }

    public void setCourseCount(String courseCount) {
        this.courseCount = courseCount;
    }

    public String getStudyCount() {
        return studyCount;
    }

    public void setStudyCount(String studyCount) {
        this.studyCount = studyCount;
    }

    public List<String> getServiceCycle() {
        return serviceCycle;
    }

    /**
     * Stores the caller's list reference as given, so a later change to that list shows through
     * the getter.
     */
    public void setServiceCycle(List<String> serviceCycle) {
        this.serviceCycle = serviceCycle;
    }

    public String getBuyStatus() {
        return buyStatus;
    }

    public void setBuyStatus(String buyStatus) {
        this.buyStatus = buyStatus;
    }

    public String getAvailableNum() {
        return availableNum;
    }

    public void setAvailableNum(String availableNum) {
        this.availableNum = availableNum;
    }

    public String getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(String followStatus) {
        this.followStatus = followStatus;
    }

    public String getTopStudentComment() {
        return topStudentComment;
    }

    public void setTopStudentComment(String topStudentComment) {
        this.topStudentComment = topStudentComment;
    }

    public String getTopStudentImageUrl() {
        return topStudentImageUrl;
    }

    public void setTopStudentImageUrl(String topStudentImageUrl) {
        this.topStudentImageUrl = topStudentImageUrl;
    }

    public String getTopStudentNickName() {
        return topStudentNickName;
    }

    public void setTopStudentNickName(String topStudentNickName) {
        this.topStudentNickName = topStudentNickName;
    }

    public String getTopStudentContent() {
        return topStudentContent;
    }

    public void setTopStudentContent(String topStudentContent) {
        this.topStudentContent = topStudentContent;
    }

    public List<String> getTopStudentScoreTagName() {
        return topStudentScoreTagName;
    }

    public void setTopStudentScoreTagName(List<String> topStudentScoreTagName) {
        this.topStudentScoreTagName = topStudentScoreTagName;
    }

    /**
     * Returns the list held by the bean itself, not a copy, so a caller that sorts or trims it
     * changes this bean too.
     */
    public List<ServiceCourseListBean> getServiceCourseList() {
        return serviceCourseList;
    }

    public void setServiceCourseList(List<ServiceCourseListBean> serviceCourseList) {
        this.serviceCourseList = serviceCourseList;
    }

    /**
     * One course inside the service; price and studentNum are strings like the outer counts, so
     * any arithmetic on them needs parsing first.
     */
    public static class ServiceCourseListBean {
        private String courseId;
        private String courseType;
        private String courseName;
        private String courseImage;
        private String nickName;
        private String price;
        private String studentNum;
        /**
         * Each course row owns its own tag list, which is null until set.
         */
        private List<TagListBean> tagList;

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public String getCourseType() {
            return courseType;
        }

        public void setCourseType(String courseType) {
            this.courseType = courseType;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getCourseImage() {
            return courseImage;
        }

        public void setCourseImage(String courseImage) {
            this.courseImage = courseImage;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getStudentNum() {
            return studentNum;
        }

        public void setStudentNum(String studentNum) {
            this.studentNum = studentNum;
        }

        public List<TagListBean> getTagList() {
            return tagList;
        }

        public void setTagList(List<TagListBean> tagList) {
            this.tagList = tagList;
        }

        /**
         * Display data for one tag, with fontColor and labelColor kept as raw strings; nothing
         * here checks that the colours parse.
         */
        public static class TagListBean {
            private String tagName;
            private String fontColor;
            private String labelColor;

            public String getTagName() {
                return tagName;
            }

            public void setTagName(String tagName) {
                this.tagName = tagName;
            }

            public String getFontColor() {
                return fontColor;
            }

            public void setFontColor(String fontColor) {
                this.fontColor = fontColor;
            }

            public String getLabelColor() {
                return labelColor;
            }

            public void setLabelColor(String labelColor) {
                this.labelColor = labelColor;
            }
        }
    }
}
