/*
 * Callback that receives the FlowTagLayout, the clicked child view and its position.
 */
package com.galtelor.onlinecourse.home.util;

import android.view.View;

public interface OnTagClickListener {

    void onItemClick(FlowTagLayout parent, View view, int position);

}
