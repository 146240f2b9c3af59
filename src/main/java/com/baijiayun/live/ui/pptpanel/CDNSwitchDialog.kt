/*
 * Shows a small centered dialog that lists `count` numbered CDN lines as radio buttons and
 * pre-checks the one at `index`. The host must set `count`, `index` and `itemClickListener` before
 * the view is created, because they are read only in onViewCreated. Checking a button reports that
 * button's zero-based position through ItemClickListener and closes the dialog. After layout, the
 * scroll area's height is capped so that a long list scrolls instead of growing the dialog.
 */
package com.baijiayun.live.ui.pptpanel

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView

import com.baijiayun.live.ui.R
import com.baijiayun.live.ui.base.BaseDialogFragment
import com.baijiayun.liveuibase.utils.DisplayUtils
import com.baijiayun.liveuibase.utils.ThemeDataUtil
import com.baijiayun.liveuibase.utils.drawable.DrawableBuilder

import kotlin.math.min

class CDNSwitchDialog : BaseDialogFragment() {

    /**
     * Zero-based position of the line to pre-check; a value outside 0 until count leaves no button
     * checked.
     */
    var index = 0
    /**
     * Number of lines to list; zero or less adds no buttons, and the height adjustment below then
     * changes nothing.
     */
    var count = 0
    var itemClickListener: ItemClickListener? = null

    override fun getLayoutId(): Int = R.layout.bjy_layout_cdn_switch_dialog

    override fun init(savedInstanceState: Bundle?, args: Bundle?) {}

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        v.findViewById<AppCompatImageView>(R.id.close_iv).setOnClickListener {
            dismissAllowingStateLoss()
        }

        if (count > 0) {
            for (i in 0 until count) {
                val radioButton = View.inflate(context, R.layout.bjy_item_radio_button, null) as RadioButton
                // The number shown is one-based and only the first entry is labelled primary, e.g.
                // count 3 gives 1 primary, 2 secondary, 3 secondary.
                radioButton.text = getString(R.string.bjy_live_cdn, i + 1, getString(if (i == 0) R.string.bjy_live_cdn_primary else R.string.bjy_live_cdn_secondary))
                radioButton.id = View.generateViewId()
                // The tag carries the zero-based position back to the change listener, since
                // generated view ids don't map to positions.
                radioButton.tag = i
                val params = RadioGroup.LayoutParams(-1, -2)
                params.topMargin = DisplayUtils.dip2px(v.context, 6.0f)
                params.bottomMargin = DisplayUtils.dip2px(v.context, 6.0f)
                params.marginStart = DisplayUtils.dip2px(v.context, 16.0f)
                params.marginEnd = DisplayUtils.dip2px(v.context, 16.0f)
                v.findViewById<RadioGroup>(R.id.radio_group).addView(radioButton, params)
                if (index == i) {
                    // The pre-check happens before the change listener is attached below, so
                    // opening the dialog neither fires the callback nor dismisses it.
                    radioButton.isChecked = true
                }
            }
        }
        v.findViewById<RadioGroup>(R.id.radio_group).setOnCheckedChangeListener { group, checkedId ->
            if (itemClickListener != null) {
                // This local shadows the field and is the tag of the checked button; the `is Int`
                // test skips buttons without an Int tag.
                val index = group.findViewById<RadioButton>(checkedId).tag
                if (index is Int) {
                    itemClickListener!!.onClick(index)
                }
            }
            // Dismisses on every change, whether or not a listener is set.
            dismissAllowingStateLoss()
        }

        // 设置最大高度
        v.findViewById<RadioGroup>(R.id.radio_group).post {
            // This runs in post so that the buttons have been measured and measuredHeight is
            // non-zero.
            val childCount = v.findViewById<RadioGroup>(R.id.radio_group).childCount
            if (childCount > 0) {
                val child = v.findViewById<RadioGroup>(R.id.radio_group).getChildAt(0)
                // The 12dp covers each button's 6dp top and bottom margins.
                val dip6 = DisplayUtils.dip2px(v.context, 12f)
                val itemHeight = child.measuredHeight + dip6
                val scrollView = v.findViewById<NestedScrollView>(R.id.scroll_view)
                val params = scrollView.layoutParams as ConstraintLayout.LayoutParams
                // Example at density 1 with 36px buttons: each item takes 48px, so 3 items give
                // 144px, while 6 items give 288px and are capped at 220px, leaving the rest to
                // scroll.
                params.height = min(itemHeight * childCount, DisplayUtils.dip2px(v.context, 220f))
                scrollView.layoutParams = params
            }
        }
    }

    override fun onStart() {
        super.onStart()
        hideTitleBar()
        // Touching outside doesn't close the dialog; only the close icon or choosing a line does.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.let { win ->
            win.setBackgroundDrawable(
                    DrawableBuilder().rectangle().solidColor(
                            ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_bg_color)
                    ).cornerRadius(
                            context!!.resources.getDimensionPixelSize(com.baijiayun.liveuibase.R.dimen.bjy_base_common_bg_radius)
                    ).build()
            )
        }
    }

    override fun setWindowParams(windowParams: WindowManager.LayoutParams) {
        super.setWindowParams(windowParams)
        // Fixed 240dp wide, with the height following the content.
        windowParams.width = DisplayUtils.dip2px(context!!, 240f)
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        windowParams.gravity = Gravity.CENTER
    }

    override fun hasWindowAnim(): Boolean = false

    /**
     * Receives the zero-based position of the chosen line.
     */
    interface ItemClickListener {
        fun onClick(index: Int)
    }
}
