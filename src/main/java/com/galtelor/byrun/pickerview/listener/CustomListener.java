/*
 * Called only when layoutRes is non-zero, before the layout is put into a dialog or dim layer.
 */
package com.galtelor.byrun.pickerview.listener;

import android.view.View;

/**
 * Called with the picker's own layout (setLayoutRes) once it is inflated, to wire its buttons.
 */
public interface CustomListener {
    void customLayout(View v);
}
