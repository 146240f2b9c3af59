/*
 * Carries a label id and label type that are fixed at construction, since the class exposes no
 * setters.
 */
package com.galtelor.onlinecourse.net.params;

/**
 * 描述：获取绑定标签请求参数
 */
public class LabelBindDTO {

    //标签ID
    private String labelId;

    //"标签类型(1: 分类，2：考试)"
    private int labelType;

    public LabelBindDTO(String labelId, int labelType) {
        this.labelId = labelId;
        this.labelType = labelType;
    }
}
