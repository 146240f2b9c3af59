/*
 * Callback that receives a clicked row's view id and adapter position.
 */
package com.galtelor.onlinecourse.course.adapter;

public interface RvListener {

    void onItemClick(int id, int position);

}
