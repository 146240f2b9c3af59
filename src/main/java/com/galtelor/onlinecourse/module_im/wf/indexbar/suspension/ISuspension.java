/*
 * Lets list items say whether they get a sticky header and its text.
 */
package com.galtelor.onlinecourse.module_im.wf.indexbar.suspension;

public interface ISuspension {

    boolean isShowDivision();//是否需要展示头部分割

    String getTag();//吸顶栏显示的内容一般为分割标示

    boolean isSuspension();//true 表示有悬停分类

}
