/*
 * Gives ICourseDetailPresenter a do-nothing implementation that a subclass can extend, overriding
 * only the operations it needs. One constructor binds an IAlbumDetailView and the other an
 * ICourseDetailView, and each holds the Context weakly. Apart from storing and returning showTag,
 * every method is empty or returns a fixed default. The defaults are null for getCourseName, an
 * empty string for getSubCourseName and getThumbUrl, 0 for getCurrentPosition and getDuration, and
 * false for showCommentLL.
 */
package com.galtelor.onlinecourse.module_course.presenter.impl;

import android.content.Context;

import com.galtelor.onlinecourse.album.IAlbumDetailView;
import com.galtelor.onlinecourse.module_course.presenter.ICourseDetailPresenter;
import com.galtelor.onlinecourse.module_course.view.ICourseDetailView;

import java.lang.ref.WeakReference;

public class BaseCourseDetailPresenter implements ICourseDetailPresenter {

    /**
     * Starts as an empty string, not null, and changes only through setShowTag.
     */
    protected String showTag = "";

    /**
     * Held weakly so the presenter alone does not keep the Context alive; reference.get() can
     * return null once the Context is collected, so a subclass has to check it before use.
     */
    protected WeakReference<Context> reference;
    /**
     * Exactly one of iAlbumDetailView and iCourseDetailView is set, by whichever constructor was
     * called; the other stays null.
     */
    protected IAlbumDetailView iAlbumDetailView;
    protected ICourseDetailView iCourseDetailView;

    public BaseCourseDetailPresenter(Context reference, IAlbumDetailView iAlbumDetailView) {
        this.reference = new WeakReference<Context>(reference);
        this.iAlbumDetailView = iAlbumDetailView;
    }

    public BaseCourseDetailPresenter(Context reference, ICourseDetailView iCourseDetailView) {
        this.reference = new WeakReference<Context>(reference);
        this.iCourseDetailView = iCourseDetailView;
    }

    @Override
    public void initData(String courseId, String subCourseId, String userId) {

    }

    @Override
    public void initData(String courseId, String subCourseId, String userId, String courseType) {

    }

    @Override
    public void initData(String courseId, String subCourseId, String userId, String courseType, String commentsId) {

    }

    @Override
    public void onInitVideoPlay() {

    }

    @Override
    public void addOneShare() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void getNotice() {

    }

    @Override
    public void setSpeed(float speed) {

    }

    public String getShowTag() {
        return showTag;
    }

    @Override
    public void setShowTag(String showTag) {
        this.showTag = showTag;
    }

    @Override
    public void showUpgrade() {

    }

    @Override
    public String getCourseName() {
        // Unlike the string getters below, which return an empty string, this returns null, so
        // callers of the base version must handle null.
        return null;
    }

    @Override
    public String getSubCourseName() {
        return "";
    }

    @Override
    public String getThumbUrl() {
        return "";
    }

    @Override
    public long getCurrentPosition() {
        return 0;
    }

    @Override
    public void updateStudyRecord(String courseId, String subCourseId, String courseType) {

    }

    @Override
    public void exChangeFrame() {

    }

    @Override
    public void isLandscapeMode(boolean isLandscape) {

    }

    @Override
    public void bjyALLbig() {

    }

    @Override
    public void bjyQuestion() {

    }

    @Override
    public void insertShopping(String courseId, String subCourseId, String courseType) {

    }

    @Override
    public void bjyShowLittleView() {

    }

    @Override
    public void bjyEyeCare() {

    }

    @Override
    public void bjyHandClick() {

    }

    @Override
    public void uploadTime(String courseId, String courseName) {

    }

    @Override
    public void play(int playStatus) {

    }

    @Override
    public void action() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public boolean showCommentLL() {
        return false;
    }

    @Override
    public void goCustomerChat() {

    }

    @Override
    public void showChat() {

    }

    @Override
    public long getDuration() {
        return 0;
    }
}
