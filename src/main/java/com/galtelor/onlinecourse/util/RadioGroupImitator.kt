/*
 * Makes any views act as a radio group. init wraps each view in a RadioButtonImitator that holds
 * the view weakly, and a click checks the view, or toggles it when cancelable. Each real change
 * runs the group callback, which unchecks the previous child and updates lastSelectIndex, while
 * the caller's callback is posted to the view.
 */
package com.galtelor.onlinecourse.util

import android.view.View
import android.widget.Checkable
import java.lang.ref.WeakReference

class RadioGroupImitator<V : View>(
    private val cancelable: Boolean = false
) {

    private val children = mutableListOf<RadioButtonImitator<V>>()

    /**
     * -1 means nothing is selected; a non-cancelable group starts with the first view selected.
     */
    private var lastSelectIndex = if (cancelable) -1 else 0

    val selectIndex:Int get() = lastSelectIndex

    val selectView:V? get() = children.getOrNull(selectIndex)?.viewRef?.get()

    /**
     * checkInvoke(index, view, isChecked)
     * 回调均在主线程
     */
    fun init(
        views:Array<V>,
        checkInvoke: ((Int, V, Boolean) -> Unit)? = null
    ) = children.run {
        clear()
        views.forEachIndexed { index, v ->
            val rbi = RadioButtonImitator(index, WeakReference(v)){i, view, checked ->
                view.post {
                    checkInvoke?.invoke(i, view, checked)
                }
                if (checked && lastSelectIndex != index){
                    // Unchecking the previous child re-enters this callback with checked false,
                    // which sets lastSelectIndex to -1 before the next line sets it; moving from 0
                    // to 2 gives 0, then -1, then 2.
                    children.getOrNull(lastSelectIndex)?.isChecked = false
                    lastSelectIndex = index
                } else if (!checked && lastSelectIndex == index) {
                    lastSelectIndex = -1
                }
            }
            v.setOnClickListener {
                if (cancelable) rbi.toggle() else rbi.isChecked = true
            }
            add(rbi)
        }
        if (cancelable){
            children.forEachIndexed { index, radioButtonImitator ->
                if (lastSelectIndex != index) radioButtonImitator.isChecked = false
            }
        }else{
            getOrNull(lastSelectIndex)?.isChecked = true
        }
    }

    fun selectIndex(index:Int) {
        children.getOrNull(index)?.isChecked = true
    }

    private class RadioButtonImitator<V:View> (
        val position: Int,
        val viewRef:WeakReference<V>,
        val checkInvoke:((position:Int, checkView:V, isChecked:Boolean)->Unit)? = null
    ) : Checkable{
        private var check = false
        override fun setChecked(checked: Boolean) {
            val last = check
            check = checked
            viewRef.get()?.let {
                // The state is stored either way, but the callback fires only on a real change and
                // only while the view is still reachable.
                if (last != check) {
                    checkInvoke?.invoke(position, it, check)
                }
            }
        }
        override fun isChecked(): Boolean = check
        override fun toggle() {
            isChecked = !isChecked
        }
    }
}
