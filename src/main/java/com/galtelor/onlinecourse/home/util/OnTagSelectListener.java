/*
 * Callback that receives the FlowTagLayout and the positions of the currently selected items.
 */
package com.galtelor.onlinecourse.home.util;

import java.util.List;

public interface OnTagSelectListener {

    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);

}
