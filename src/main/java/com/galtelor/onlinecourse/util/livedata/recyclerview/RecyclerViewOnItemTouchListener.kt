/*
 * Turns taps and long presses on a RecyclerView into callbacks that receive the ViewHolder under
 * the finger. Every event the RecyclerView offers goes to a lazily built GestureDetectorCompat,
 * whose inner listener finds the touched child. Interception is always declined, so scrolling and
 * clicks on child views keep working. The listener must be registered with addOnItemTouchListener
 * on the same RecyclerView passed to the constructor.
 */
package com.galtelor.onlinecourse.util.livedata.recyclerview

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.core.view.GestureDetectorCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView 条目单击/长按监听
 */
class RecyclerViewOnItemTouchListener(
    val recyclerView: RecyclerView,
    val itemClickListener: ((RecyclerView.ViewHolder) -> Unit)? = null,
    val itemLongClickListener: ((RecyclerView.ViewHolder) -> Unit)? = null
) : GestureDetector.SimpleOnGestureListener(), RecyclerView.OnItemTouchListener {

    /**
     * Created on the first touch event, using the RecyclerView's context.
     */
    private val gestureDetectorCompat: GestureDetectorCompat by lazy {
        GestureDetectorCompat(recyclerView.context, MyGestureListener())
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        gestureDetectorCompat.onTouchEvent(e)
    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        gestureDetectorCompat.onTouchEvent(e)
        // Returning false leaves the gesture with the RecyclerView, and the detector only watches
        // the stream.
        return false
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
    }

    private inner class MyGestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            // This is null when the touch lands between or outside items, and then no callback
            // runs.
            val childView = recyclerView.findChildViewUnder(e.x, e.y)
            if (childView != null) {
                itemClickListener?.invoke(recyclerView.getChildViewHolder(childView))
            }
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            val childView = recyclerView.findChildViewUnder(e.x, e.y)
            if (childView != null) {
                itemLongClickListener?.invoke(recyclerView.getChildViewHolder(childView))
            }
        }

    }

}
