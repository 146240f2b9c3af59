/*
 * Lists the tabs shown across the IM screens, each with a display title and a resource id that is
 * -1 for every constant. Every constant uses the two-argument constructor, so name stays null and
 * getName returns null for all of them.
 */
package com.galtelor.onlinecourse.module_im.common;

public enum ETab {

    MESSAGE("消息", -1),
    STUDENT_SQUARE("学友广场", -1),
    CHOOSE_STUDENT("选学友", -1),
    GROUP_MANAGER("群管理", -1),
    TAB_NAME("名称", -1),
    TAB_ID("ID", -1),
    TAB_CITY("地区", -1),
    TAB_LABEL("标签", -1),
    PARTNER("找搭子", -1),
    PARTNER_GROUP("找搭子群", -1),
    LEARN_GUIDANCE("学习指导", -1),
    MATERIAL("资料", -1),
    SUBJECT_ANALYSIS("题目解析", -1),
    STUDY_REVIEW("学习复盘", -1),
    ASK_INVITE("邀请", -1),
    ASK_QUESTION("提问", -1),
    ASK_FOLLOW("关注", -1),
    ASK_ANSWER("回答", -1),
    ME_MY_TABLE_TIME("我的课表", -1),
    ME_MY_COURSE("我的课程", -1);


    String title;
    String name;
    int resourceID;


    private ETab(String name, String title, int resourceID) {
        this.name = name;
        this.title = title;
        this.resourceID = resourceID;
    }

    private ETab(String title, int resourceID) {
        this.title = title;
        this.resourceID = resourceID;
    }

    /**
     * Every current constant returns -1 here.
     */
    public int getResourceID() {
        return resourceID;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }
}
