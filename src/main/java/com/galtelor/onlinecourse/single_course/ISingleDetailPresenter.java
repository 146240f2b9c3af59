/*
 * Contract a single-course detail screen uses to drive whichever player presenter it holds,
 * covering data loading, orientation, layout switches, BJY player actions, timing queries and
 * teardown.
 */
package com.galtelor.onlinecourse.single_course;

public interface ISingleDetailPresenter {
    void initData();

    void initData(String resWebUrl, boolean status);

    void initData(String productId);

    void isLandscapeMode(boolean isLandscapeMode);

    void action();

    void onPause();

    void exChangeFrame();

    boolean showCommentLL();

    void setSpeed(float speed);

    void bjyALLbig();
    void bjyShowLittleView();
    void bjyQuestion();
    void bjyHandClick();
    void bjyEyeCare();

    void destroy();

    //    获取视频总时长
    long getDuration();

    // 获取当前播放位置
    long getCurrentPosition();

    void getNotice();

    String getProductId();
    String getCourseName();
    String getProductType();
}
