/*
 * Lets a view refresh itself from a value of type V, tagged by an int type.
 */
package com.galtelor.onlinecourse.course.coursetype;

public interface ViewCallBack<V> {

    void refreshView(int type, V ob);
}
