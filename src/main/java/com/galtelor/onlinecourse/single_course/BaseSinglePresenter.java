/*
 * Provides a do-nothing base implementation of ISingleDetailPresenter that concrete single-course
 * presenters extend, overriding only what they need. It holds the context weakly and the view
 * strongly. Every getter here returns null, 0 or false, so callers going through this base must
 * handle those defaults.
 */
package com.galtelor.onlinecourse.single_course;

import android.content.Context;

import java.lang.ref.WeakReference;

public class BaseSinglePresenter implements ISingleDetailPresenter {

    protected String showTag = "";

    //弱引用
    protected WeakReference<Context> reference;
    protected ISingleDetailView iSingleDetailView;

    public BaseSinglePresenter(Context context, ISingleDetailView iSingleDetailView) {
        this.reference = new WeakReference<>(context);
        this.iSingleDetailView = iSingleDetailView;
    }


    @Override
    public void isLandscapeMode(boolean mode) {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void initData() {

    }

    @Override
    public String getProductId() {
        // Subclasses that identify a product must override this. The base always returns null.
        return null;
    }

    @Override
    public String getProductType() {
        return null;
    }

    @Override
    public void initData(String previous) {

    }

    @Override
    public void initData(String previous, boolean isFromRecommend) {

    }

    @Override
    public void getNotice() {

    }

    /**
     * The comment area stays hidden unless a subclass overrides this.
     */
    @Override
    public boolean showCommentLL() {
        return false;
    }

    @Override
    public void action() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public String getCourseName() {
        return null;
    }

    @Override
    public long getCurrentPosition() {
        // Playback queries report 0 by default, so position and duration math in callers sees zero
        // rather than an error.
        return 0;
    }

    @Override
    public void setSpeed(float speed) {

    }

    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public void exChangeFrame() {

    }

    @Override
    public void bjyALLbig() {

    }

    @Override
    public void bjyHandClick() {

    }

    @Override
    public void bjyEyeCare() {

    }

    @Override
    public void bjyQuestion() {

    }

    @Override
    public void bjyShowLittleView() {

    }
}
