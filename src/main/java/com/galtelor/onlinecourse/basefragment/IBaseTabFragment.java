/*
 * Builds a tab's view for a label, in unselected and selected style.
 */
package com.galtelor.onlinecourse.basefragment;

import android.view.View;

public interface IBaseTabFragment {
    View getTabView(String labelType);

    View getSelectTabView(String labelType);
}
