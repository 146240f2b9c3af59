/*
 * Carries two independent lists, CourseServiceV1ListBean entries and CourseAdditionListBean
 * entries, each with its own getter and setter. Nothing in the bean filters, sorts or joins them;
 * both are returned as stored and stay null until set.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.course.model.CourseAdditionListBean;
import com.galtelor.onlinecourse.course.model.CourseServiceV1ListBean;

import java.util.List;

public class GetCourseServiceBean {

    /**
     * courseServiceList : [{"instructionValue":"文字讲解","instructionName":"授课形式","updateTime":"2018-01-10","insId":"7","status":"1","createTime":"2018-01-10","typeName":"","serviceId":"46","userId":"0"},{"instructionValue":"全天","instructionName":"答疑时间","updateTime":"2018-01-10","insId":"7","status":"1","createTime":"2018-01-10","typeName":"","serviceId":"47","userId":"0"},{"instructionValue":"24小时","instructionName":"回复时间","updateTime":"2018-01-10","insId":"7","status":"1","createTime":"2018-01-10","typeName":"","serviceId":"48","userId":"0"},{"instructionValue":"答疑班级群","instructionName":"授课形式","updateTime":"2018-01-10","insId":"7","status":"1","createTime":"2018-01-09","typeName":"","serviceId":"43","userId":"0"},{"instructionValue":"课后跟踪","instructionName":"答疑时间","updateTime":"2018-01-10","insId":"7","status":"1","createTime":"2018-01-09","typeName":"","serviceId":"44","userId":"0"},{"instructionValue":"一对一+集体教学","instructionName":"回复时间","updateTime":"2018-01-09","insId":"7","status":"1","createTime":"2018-01-09","typeName":"","serviceId":"45","userId":"0"}]
     * courseAdditionList : [{"additionType":"1","cleanUpFlag":"0","orgId":"0","deleteFlag":"0","additionName":"公开","additionNameEn":"第一名","serviceId":"0","status":"1","stoId":"0","insId":"0","additionValue":"(,60]","serviceName":"0","id":"7"},{"additionType":"1","cleanUpFlag":"0","orgId":"0","deleteFlag":"0","additionName":"公开","additionNameEn":"第二名","serviceId":"0","status":"1","stoId":"0","insId":"0","additionValue":"(60,80]","serviceName":"0","id":"8"},{"additionType":"1","cleanUpFlag":"0","orgId":"0","deleteFlag":"0","additionName":"公开","additionNameEn":"第三名","serviceId":"0","status":"1","stoId":"0","insId":"0","additionValue":"(80,89]","serviceName":"0","id":"9"},{"additionType":"1","cleanUpFlag":"0","orgId":"0","deleteFlag":"0","additionName":"公开","additionNameEn":"第四名","serviceId":"0","status":"1","stoId":"0","insId":"0","additionValue":"(89,95]","serviceName":"0","id":"10"},{"additionType":"1","cleanUpFlag":"0","orgId":"0","deleteFlag":"0","additionName":"公开","additionNameEn":"得分率（100%）","serviceId":"0","status":"1","stoId":"0","insId":"0","additionValue":"Proportion","serviceName":"照片","id":"11"},{"additionType":"1","cleanUpFlag":"0","orgId":"0","deleteFlag":"0","additionName":"公开","additionNameEn":"98.7%","serviceId":"0","status":"1","stoId":"0","insId":"0","additionValue":"得分率（100%）","serviceName":"0","id":"12"},{"additionType":"1","cleanUpFlag":"0","orgId":"0","deleteFlag":"0","additionName":"公开","additionNameEn":"69.0%","serviceId":"0","status":"1","stoId":"0","insId":"0","additionValue":"得分率（100%）","serviceName":"0","id":"13"},{"additionType":"1","cleanUpFlag":"0","orgId":"0","deleteFlag":"0","additionName":"公开","additionNameEn":"超越80%的学员","serviceId":"0","status":"1","stoId":"0","insId":"0","additionValue":"排名","serviceName":"0","id":"14"},{"additionType":"1","cleanUpFlag":"0","orgId":"0","deleteFlag":"0","additionName":"公开","additionNameEn":"超越90%的学员","serviceId":"0","status":"1","stoId":"0","insId":"0","additionValue":"排名","serviceName":"0","id":"15"},{"additionType":"1","cleanUpFlag":"0","orgId":"0","deleteFlag":"0","additionName":"公开","additionNameEn":"超越60%的学员","serviceId":"0","status":"1","stoId":"0","insId":"0","additionValue":"排名","serviceName":"0","id":"16"},{"additionType":"1","cleanUpFlag":"0","orgId":"0","deleteFlag":"0","additionName":"公开","additionNameEn":"12:36","serviceId":"0","status":"1","stoId":"0","insId":"0","additionValue":"65.2%","serviceName":"0","id":"17"},{"additionType":"1","cleanUpFlag":"0","orgId":"0","deleteFlag":"0","additionName":"公开","additionNameEn":"6分05秒","serviceId":"0","status":"1","stoId":"0","insId":"0","additionValue":"正确率","serviceName":"0","id":"18"},{"additionType":"1","cleanUpFlag":"0","orgId":"0","deleteFlag":"0","additionName":"公开","additionNameEn":"76.3%","serviceId":"0","status":"1","stoId":"0","insId":"0","additionValue":"正确率","serviceName":"0","id":"19"},{"additionType":"1","cleanUpFlag":"0","orgId":"0","deleteFlag":"0","additionName":"公开","additionNameEn":"40%","serviceId":"0","status":"1","stoId":"0","insId":"0","additionValue":"正确率","serviceName":"0","id":"20"},{"additionType":"1","cleanUpFlag":"0","orgId":"0","deleteFlag":"0","additionName":"公开","additionNameEn":"100%","serviceId":"0","status":"1","stoId":"0","insId":"0","additionValue":"正确率","serviceName":"0","id":"21"},{"additionType":"1","cleanUpFlag":"0","orgId":"0","deleteFlag":"0","additionName":"公开","additionNameEn":"05分15秒-放一张","serviceId":"0","status":"1","stoId":"0","insId":"0","additionValue":"平均用时","serviceName":"0","id":"22"},{"additionType":"1","cleanUpFlag":"0","orgId":"0","deleteFlag":"0","additionName":"公开","additionNameEn":"6分05秒","serviceId":"0","status":"1","stoId":"0","insId":"0","additionValue":"平均用时","serviceName":"0","id":"23"},{"additionType":"1","cleanUpFlag":"0","orgId":"0","deleteFlag":"0","additionName":"公开","additionNameEn":"05分05秒","serviceId":"0","status":"1","stoId":"0","insId":"0","additionValue":"平均用时","serviceName":"0","id":"24"},{"additionType":"1","cleanUpFlag":"0","orgId":"0","deleteFlag":"0","additionName":"公开","additionNameEn":"05分35秒","serviceId":"0","status":"1","stoId":"0","insId":"0","additionValue":"平均用时","serviceName":"0","id":"25"},{"additionType":"1","cleanUpFlag":"0","orgId":"0","deleteFlag":"0","additionName":"公开","additionNameEn":"5","serviceId":"0","status":"1","stoId":"0","insId":"0","additionValue":"套题次数","serviceName":"0","id":"26"},{"additionType":"1","cleanUpFlag":"0","orgId":"0","deleteFlag":"0","additionName":"公开","additionNameEn":"93","serviceId":"0","status":"1","stoId":"0","insId":"0","additionValue":"套题次数","serviceName":"0","id":"27"},{"additionType":"1","cleanUpFlag":"0","orgId":"0","deleteFlag":"0","additionName":"公开","additionNameEn":"1236","serviceId":"0","status":"1","stoId":"0","insId":"0","additionValue":"套题次数","serviceName":"0","id":"28"},{"additionType":"1","cleanUpFlag":"0","orgId":"0","deleteFlag":"0","additionName":"公开","additionNameEn":"很好","serviceId":"0","status":"1","stoId":"0","insId":"0","additionValue":"Label","serviceName":"照片","id":"29"},{"additionType":"1","cleanUpFlag":"0","orgId":"0","deleteFlag":"0","additionName":"公开","additionNameEn":"挺好","serviceId":"0","status":"1","stoId":"0","insId":"0","additionValue":"Label","serviceName":"照片","id":"30"},{"additionType":"1","cleanUpFlag":"0","orgId":"0","deleteFlag":"0","additionName":"公开","additionNameEn":"不错","serviceId":"0","status":"1","stoId":"0","insId":"0","additionValue":"Label","serviceName":"照片","id":"31"},{"additionType":"1","cleanUpFlag":"0","orgId":"0","deleteFlag":"0","additionName":"公开","additionNameEn":"尚可","serviceId":"0","status":"1","stoId":"0","insId":"0","additionValue":"Label","serviceName":"照片","id":"32"},{"additionType":"1","cleanUpFlag":"0","orgId":"0","deleteFlag":"0","additionName":"公开","additionNameEn":"一般","serviceId":"0","status":"1","stoId":"0","insId":"0","additionValue":"Label","serviceName":"照片","id":"33"}]
     */

    private List<CourseServiceV1ListBean> courseServiceList;
    /**
     * The sample above quotes every addition value as a string, including ids, flags and counts,
     * and shows additionValue holding range-like text in some entries and plain labels in others.
     * Code that reads this list should not assume one format for additionValue, or that fields
     * which look numeric are numbers. The same sample repeats instructionName values across
     * service entries, so instructionName is not a unique key; serviceId differs per entry there.
     */
    private List<CourseAdditionListBean> courseAdditionList;


    /**
     * Returns the list reference itself, so a caller that removes or adds entries changes what
     * later callers of this getter see.
     */
    public List<CourseServiceV1ListBean> getCourseServiceList() {
        return courseServiceList;
    }

    /**
     * Stores the given reference without copying it, so later changes to the caller's list also
     * appear here; passing null clears the field.
     */
    public void setCourseServiceList(List<CourseServiceV1ListBean> courseServiceList) {
        this.courseServiceList = courseServiceList;
    }

    /**
     * Same contract as getCourseServiceList: the stored reference, or null if
     * setCourseAdditionList was never called.
     */
    public List<CourseAdditionListBean> getCourseAdditionList() {
        return courseAdditionList;
    }

    /**
     * Nothing ties this list's size or order to courseServiceList; the two can be set in any
     * order, and either may be left null.
     */
    public void setCourseAdditionList(List<CourseAdditionListBean> courseAdditionList) {
        this.courseAdditionList = courseAdditionList;
    }
}
