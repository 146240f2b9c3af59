/*
 * Callback that answers, for an item position, whether that position counts as selected.
 */
package com.galtelor.onlinecourse.home.util;

public interface OnInitSelectedPosition {

    boolean isSelectedPosition(int position);

}
