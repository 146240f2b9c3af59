/*
 * Declares the operations a presenter offers to its view. These cover setup through three initData
 * overloads, playback control and queries such as play, setSpeed, getCurrentPosition and
 * getDuration, and lifecycle forwarding through onPause, onResume, onStop and destroy. They also
 * include actions such as sharing, chat and study-record updates. BaseCourseDetailPresenter
 * implements every one of them as a no-op.
 */
package com.galtelor.onlinecourse.module_course.presenter;

public interface ICourseDetailPresenter {
    void initData(String courseId, String subCourseId, String userId, String courseType, String headImg);

    void initData(String courseId, String subCourseId, String userId, String courseType);

    void initData(String courseId, String subCourseId, String userId);

    void onInitVideoPlay();

    void addOneShare();

    void destroy();

    void getNotice();

    void setSpeed(float speed);

    void setShowTag(String showTag);

    void showUpgrade();

    String getCourseName();

    String getSubCourseName();

    String getThumbUrl();

    long getCurrentPosition();

    void updateStudyRecord(String courseId, String subCourseId, String courseType);

    void exChangeFrame();

    void isLandscapeMode(boolean isLandscape);

    void bjyALLbig();

    void bjyQuestion();

    void insertShopping(String courseId, String subCourseId, String courseType);

    void bjyShowLittleView();

    void bjyEyeCare();

    void bjyHandClick();

    void uploadTime(String courseId, String subCourseId);

    void play(int playStatus);

    void action();

    void onStop();

    void onPause();

    void onResume();

    boolean showCommentLL();

    void goCustomerChat();

    void showChat();

    long getDuration();

}
