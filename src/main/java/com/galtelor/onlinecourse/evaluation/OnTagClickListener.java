/*
 * Set on MyFlowTagLayout through setOnTagClickListener and called from each tag's click handler.
 */
package com.galtelor.onlinecourse.evaluation;

import android.view.View;

/**
 * Called with the tag layout, the tapped tag view and its position.
 */
public interface OnTagClickListener {

    void onItemClick(MyFlowTagLayout parent, View view, int position);
}
