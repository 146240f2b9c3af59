/*
 * Extension helpers that configure a RecyclerView in one fluent chain, each applying a single
 * setting and returning the same view, plus a SmartRefreshLayout helper. Most are one-line
 * setters. exAutoScrollToLast ties an adapter observer and a layout listener to a lifecycle and
 * scrolls through exScrollToLast. The two decoration helpers convert a dp height to pixels before
 * building a SpacesItemDecoration.
 */
package com.galtelor.onlinecourse.util.livedata.recyclerview

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.galtelor.onlinecourse.util.livedata.recyclerview.itemdecoration.SpacesItemDecoration

/**
 * 描述 RecyclerView扩展方法
 */
fun RecyclerView.exAdapter(adapter: RecyclerView.Adapter<*>): RecyclerView {
    this.adapter = adapter
    return this
}

fun RecyclerView.exLayoutManager(layoutManager: RecyclerView.LayoutManager): RecyclerView {
    this.layoutManager = layoutManager
    return this
}

fun RecyclerView.exNestedScrollingEnabled(enable: Boolean): RecyclerView {
    this.isNestedScrollingEnabled = enable
    return this
}

fun RecyclerView.exItemDecoration(itemDecoration: RecyclerView.ItemDecoration): RecyclerView {
    this.addItemDecoration(itemDecoration)
    return this
}

/**
 * 条目的点击事件
 */
fun RecyclerView.exItemClick(listener: (viewHolder: RecyclerView.ViewHolder) -> Unit): RecyclerView {
    // The listener goes in the click slot of RecyclerViewOnItemTouchListener; exItemLongClick
    // passes null there and puts its listener in the next slot.
    this.addOnItemTouchListener(RecyclerViewOnItemTouchListener(this, listener))
    return this
}

fun RecyclerView.exItemLongClick(listener: (viewHolder: RecyclerView.ViewHolder) -> Unit): RecyclerView {
    this.addOnItemTouchListener(RecyclerViewOnItemTouchListener(this, null, listener))
    return this
}

fun RecyclerView.exHorizontalLinearLayoutManager(context: Context): RecyclerView {
    this.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    return this
}

fun RecyclerView.exVerticalLinearLayoutManager(context: Context): RecyclerView {
    this.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    return this
}

fun RecyclerView.exScrollToLast(): RecyclerView {
    // Posted so the scroll runs after pending layout, with the item count read at that time.
    // Example: 10 items scroll to position 9, and no adapter gives position 0.
    post {
        scrollToPosition((adapter?.itemCount ?: 1) - 1)
    }
    return this
}

/**
 * 数据插入或布局底部上移时自动滚动到最后一项
 */
fun RecyclerView.exAutoScrollToLast(lifecycleOwner: LifecycleOwner): RecyclerView {
    /**
     * 观察 RecyclerView 的数据变化
     */
    val adapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        // Only insertions scroll; changes, moves and removals do not.
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            exScrollToLast()
        }
    }
    /**
     * 观察软键盘的弹出
     */
    val layoutChangeListener = View.OnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
        if (bottom < oldBottom) {
            exScrollToLast()
        }
    }
    // Registers on the adapter set at call time, so attach the adapter first; with a null adapter
    // nothing is registered.
    adapter?.registerAdapterDataObserver(adapterDataObserver)
    addOnLayoutChangeListener(layoutChangeListener)
    /**
     * 生命周期处理，及时移除相关监听，防止引起内存泄漏
     */
    lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        // Runs when the owner is destroyed and undoes both registrations.
        override fun onDestroy(owner: LifecycleOwner) {
            adapter?.unregisterAdapterDataObserver(adapterDataObserver)
            removeOnLayoutChangeListener(layoutChangeListener)
        }
    })
    return this
}

fun RecyclerView.exGridLayoutManager(context: Context, spanCount: Int): RecyclerView {
    this.layoutManager = GridLayoutManager(context, spanCount)
    return this
}

fun RecyclerView.exAddOnScrollListener(scrollListener: (dx: Int, dy: Int) -> Unit): RecyclerView {
    // Each call adds another listener; only onScrolled is forwarded, with the pixel deltas of that
    // scroll step.
    this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            scrollListener.invoke(dx, dy)
        }
    })
    return this
}

/**
 * 公用的，如果需要定制请自行复制这个方法
 * 垂直方向公用的间隔
 * 1 对于分隔线样式不满意，自己写一个
 * 2 对于分隔线颜色，自己定义
 * 3 对于分隔线高度这些，自己定义
 */
fun RecyclerView.exVerticalItemDecoration(context: Context, dividerHeight: Float = 1F, colorStr: String = "#00fefefe"): RecyclerView {
    // Converts dividerHeight from dp to px using the system display metrics and truncates the
    // result, so at density 2.75 the default 1dp gives 2 px. The default colour has alpha 00 and
    // is fully transparent. parseColor throws IllegalArgumentException on a string it cannot
    // parse.
    this.addItemDecoration(
        SpacesItemDecoration(
            context, RecyclerView.VERTICAL, TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dividerHeight,
                Resources.getSystem().displayMetrics
            ).toInt(), Color.parseColor(colorStr)
        )
    )
    return this
}

/**
 * 公用的，如果需要定制请自行复制这个方法
 * 水平方向公用的间隔
 * 1 对于分隔线样式不满意，自己写一个
 * 2 对于分隔线颜色，自己定义
 * 3 对于分隔线高度这些，自己定义
 */
fun RecyclerView.exHorizontalItemDecoration(context: Context, dividerHeight: Float = 1F, colorStr: String = "#00fefefe"): RecyclerView {
    // Same dp-to-px conversion and colour parsing as the vertical helper, with a horizontal
    // orientation.
    this.addItemDecoration(
        SpacesItemDecoration(
            context, RecyclerView.HORIZONTAL, TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dividerHeight,
                Resources.getSystem().displayMetrics
            ).toInt(), Color.parseColor(colorStr)
        )
    )
    return this
}

/**
 * SmartRefreshLayout 自动刷新的扩展方法
 */
fun SmartRefreshLayout.autoRefreshRun(refresh: () -> Unit) {
    // Replaces any refresh listener set earlier on this layout.
    this.setOnRefreshListener {
        // The refresh that triggered this listener is finished before the callback runs; work the
        // callback starts asynchronously is not awaited before autoRefreshAnimationOnly is called.
        if (it.isRefreshing) {
            it.finishRefresh()
        }
        refresh.invoke()
        it.autoRefreshAnimationOnly()
    }
}
