package com.galtelor.onlinecourse.collect.bean;

import lombok.Data;

/**
 * 笔记试卷类型
 */
@Data
public class ExamTypeBean {


    /**
     * examtypeName : 行政职业能力测验
     * examTypeId : 271aab6b70824fe29bdf569b6f55345a
     * isChecked : true
     */

    private String examtypeName;
    /**
     * Lombok generates the accessors; for a boolean isChecked field the getter is isChecked() and
     * the setter is setChecked().
     */
    private String examTypeId;
    private boolean isChecked;


}
