/*
 * Shared state for the paged presenters: the view, a weak Context reference, the id and a page
 * counter starting at 1 that subclasses advance after each successful page.
 */
package com.galtelor.onlinecourse.vip.presenter.impl;

import android.content.Context;

import com.galtelor.onlinecourse.vip.presenter.ICenterMorePresenter;
import com.galtelor.onlinecourse.vip.view.ICenterMoreView;

import java.lang.ref.WeakReference;

public class BaseMorePresenter implements ICenterMorePresenter {
    protected ICenterMoreView view;
    /**
     * Weak so the presenter does not keep the Context alive; get() returns null once it is
     * collected.
     */
    protected WeakReference<Context> reference;
    protected String vipId;
    protected int pageIndex = 1;

    /**
     * Package-private, so only presenters in this package can call it.
     */
    BaseMorePresenter(Context context, ICenterMoreView iCenterMoreView) {
        reference = new WeakReference<>(context);
        view = iCenterMoreView;
    }

    @Override
    public void setVipId(String vipId) {
        this.vipId = vipId;
    }

    @Override
    public void loadMore() {

    }
}
