// Stand-in for the index-bar item base of NetEase IM UIKit contactkit-ui (not on Maven Central).
package com.netease.yunxin.kit.contactkit.ui.indexbar.bean;

/**
 * An item of an index-bar list: getTarget() is the text that is sorted and grouped; the tag is the
 * letter of its group, shown above the group (suspension header).
 */
public abstract class IndexPinyinBean {

    private String baseIndexTag;

    public abstract String getTarget();

    public boolean isNeedToPinyin() {
        return true;
    }

    public String getTag() {
        return baseIndexTag;
    }

    public void setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
    }

    public boolean isShowDivision() {
        return true;
    }

    public boolean isSuspension() {
        return true;
    }
}
