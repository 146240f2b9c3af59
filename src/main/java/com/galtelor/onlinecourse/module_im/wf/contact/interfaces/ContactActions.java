/*
 * Keeps one selection listener per row type, which rows look up by their viewType when tapped.
 * Adding another listener for the same type replaces the old one, and an unregistered type yields
 * null.
 */
package com.galtelor.onlinecourse.module_im.wf.contact.interfaces;

import android.util.SparseArray;

import com.galtelor.onlinecourse.module_im.wf.contact.model.BaseContactBean;

/**
 * 联系人列表各行类型的选中回调
 */
public class ContactActions {

    public interface SelectorListener {
        void onSelector(boolean selected, BaseContactBean data);
    }

    private final SparseArray<SelectorListener> selectorListeners = new SparseArray<>();

    public void addSelectorListener(int viewType, SelectorListener listener) {
        selectorListeners.put(viewType, listener);
    }

    public SelectorListener getSelectorListener(int viewType) {
        return selectorListeners.get(viewType);
    }
}
