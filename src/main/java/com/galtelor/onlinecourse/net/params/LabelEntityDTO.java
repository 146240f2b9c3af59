/*
 * Holds label query filters: name, type and owning member id. All three are set once through the
 * constructor.
 */
package com.galtelor.onlinecourse.net.params;

/**
 * 描述：查询标签Entity
 */
public class LabelEntityDTO {

    //标签名称
    private String labelName;

    //标签类型(1: 分类，2：考试)
    private int labelType;

    //所属用户id
    private int  memberId;

    /**
     * labelType and memberId are ints, so there is no null state; callers must pass a value for
     * each.
     */
    public LabelEntityDTO(String labelName, int labelType, int memberId) {
        this.labelName = labelName;
        this.labelType = labelType;
        this.memberId = memberId;
    }

}
