/*
 * Shows the teacher's roll-call dialog by swapping one of three inflated panels into the
 * ll_user_container layout, chosen by a RollCallStatus: a duration picker, a running countdown, or
 * a result view with tabs for users who answered and users who did not. onViewCreated renders the
 * status read from routerListener, using the duration field, so both are read when the view is
 * created. Later changes come through showRollCallState, which rebuilds the panel, and
 * setRollCallCountDown, which only rewrites text on the panel already shown. The picked duration
 * and the selected result tab live in checkedIndex and selectResultIndex, and every redraw reuses
 * the lazily built colors and drawables.
 */
package com.baijiayun.liveuibase.toolbox.rollcall

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat

import com.baijiayun.livecore.models.LPRoomRollCallResultModel
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.BaseDialogFragment
import com.baijiayun.liveuibase.base.RouterListener
import com.baijiayun.liveuibase.utils.DisplayUtils
import com.baijiayun.liveuibase.utils.ThemeDataUtil
import com.baijiayun.liveuibase.utils.drawable.DrawableBuilder
import com.baijiayun.liveuibase.widgets.common.StateTextView

/**
 * 老师端点名窗口
 */
class AdminRollCallDialogFragment : BaseDialogFragment() {
    /**
     * Resolved lazily because requireContext() throws until the fragment is attached, so the first
     * read must come after attachment; later reads reuse the cached color.
     */
    private val checkedTextColor by lazy {
        ThemeDataUtil.getColorFromThemeConfigByAttrId(requireContext(), R.attr.base_theme_dialog_positive_text_color)
    }
    private val unCheckedTextColor by lazy {
        ThemeDataUtil.getColorFromThemeConfigByAttrId(requireContext(), R.attr.base_theme_window_main_text_color)
    }
    /**
     * Filled rounded background for the selected duration option; unCheckedDrawable below is the
     * outlined counterpart with a 2-pixel stroke.
     */
    private val checkedDrawable by lazy {
        DrawableBuilder()
            .cornerRadius(resources.getDimensionPixelSize(R.dimen.bjy_base_common_bg_radius))
            .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(requireContext(), R.attr.base_theme_live_product_color))
            .build()
    }
    private val unCheckedDrawable by lazy {
        DrawableBuilder()
            .cornerRadius(resources.getDimensionPixelSize(R.dimen.bjy_base_common_bg_radius))
            .strokeColor(ContextCompat.getColor(requireContext(), R.color.base_divider_line_other))
            .strokeWidth(2)
            .build()
    }
    /**
     * Only the first two corner radii are rounded and the other two stay square; this pair styles
     * the two result tabs, with selectDrawable filled and this one outlined.
     */
    private val unSelectDrawable by lazy {
        val dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.bjy_base_common_bg_radius)
        DrawableBuilder()
            .cornerRadii(dimensionPixelSize, dimensionPixelSize, 0, 0)
            .strokeColor(ContextCompat.getColor(requireContext(), R.color.base_divider_line_other))
            .strokeWidth(2)
            .build()
    }
    private val selectDrawable by lazy {
        val dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.bjy_base_common_bg_radius)
        DrawableBuilder()
            .cornerRadii(dimensionPixelSize, dimensionPixelSize, 0, 0)
            .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(requireContext(), R.attr.base_theme_live_product_color))
            .build()
    }
    /**
     * A single empty-state view built once and reused on every result redraw; addEmptyList
     * detaches it from its old parent before adding it again, since a view can have only one
     * parent.
     */
    private val emptyView by lazy {
        ConstraintLayout(requireContext()).apply {
            val iconIv = ImageView(requireContext()).apply {
                id = View.generateViewId()
                setImageResource(R.drawable.base_ic_rollcall_empty)
            }
            val textTv = TextView(requireContext()).apply {
                id = View.generateViewId()
                text = getString(R.string.base_live_no_data)
                setTextColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(requireContext(), R.attr.base_theme_window_assistant_text_color))
            }
            val iconLayoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // Icon and text constrain to each other (bottomToTop here, topToBottom on the
                // text), forming a vertical chain that the packed style centers as one group
                // inside the parent.
                topToTop = ConstraintSet.PARENT_ID
                startToStart = ConstraintSet.PARENT_ID
                endToEnd = ConstraintSet.PARENT_ID
                bottomToTop = textTv.id
                verticalChainStyle = ConstraintSet.CHAIN_PACKED
            }
            val textLayoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                bottomToBottom = ConstraintSet.PARENT_ID
                startToStart = ConstraintSet.PARENT_ID
                endToEnd = ConstraintSet.PARENT_ID
                topToBottom = iconIv.id
            }
            addView(iconIv, iconLayoutParams)
            addView(textTv, textLayoutParams)
        }
    }
    /**
     * Cached on first access, which happens at the start of the first showRollCallState call
     * before any panel is added, so the result panel's own inner ll_user_container never shadows
     * this outer one.
     */
    private val container by lazy { requireView().findViewById<LinearLayout>(R.id.ll_user_container) }
    var lpRoomRollCallResultModel: LPRoomRollCallResultModel? = null
    /**
     * Index of the picked duration, 0..3 for 10/20/30/60 seconds; it survives redraws, so going
     * back to the picker highlights the last choice again.
     */
    private var checkedIndex: Int = 0
    /**
     * Selected result tab: 0 is the not-answered list, 1 is the answered list.
     */
    private var selectResultIndex = 0
    /**
     * Seconds shown by the first render in onViewCreated; later renders get their duration as a
     * parameter.
     */
    var duration: Int = 0
    private var routerListener: RouterListener? = null
    override fun getLayoutId(): Int {
        return R.layout.uibase_dialog_roll_call_admin
    }

    /**
     * Nothing is read from the arguments bundle; all state arrives through the public setters and
     * properties.
     */
    override fun init(savedInstanceState: Bundle?, arguments: Bundle?) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideTitleBar()
        view.findViewById<AppCompatImageView>(R.id.iv_close)
            .setOnClickListener {
                // Closing is left to the router; this fragment does not dismiss itself here.
                routerListener?.onDismissRollCall()
            }
        // If no router is set, the status is null and the when falls through to its empty branch,
        // leaving the container empty.
        showRollCallState(routerListener?.rollCallStatus, duration)
    }

    override fun onStart() {
        super.onStart()
        // Touching outside and the back key cannot close the dialog, so the close icon is the only
        // way out.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        dialog?.window?.setBackgroundDrawable(
            DrawableBuilder()
                .rectangle()
                .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_bg_color))
                .cornerRadius(resources.getDimensionPixelSize(R.dimen.bjy_base_common_bg_radius))
                .build()
        )
    }

    override fun setWindowParams(windowParams: WindowManager.LayoutParams) {
        super.setWindowParams(windowParams)
        // Fixed width from resources, height follows content, centered on screen.
        windowParams.width =
            resources.getDimensionPixelSize(R.dimen.bjy_base_live_roll_call_width)
        windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        windowParams.gravity = Gravity.CENTER
    }

    override fun hasWindowAnim(): Boolean {
        return false
    }

    /**
     * Clears the container first so only one panel is shown at a time, then builds the panel for
     * status; a null or unlisted status leaves it empty.
     */
    fun showRollCallState(status: RollCallStatus?, duration: Int = 0) {
        container.removeAllViews()
        when (status) {
            RollCallStatus.None, RollCallStatus.Start -> {
                val view = View.inflate(container.context, R.layout.uibase_layout_roll_call_start, null)
                container.addView(view)
                // Restyles all four duration options and highlights checkedIndex, which also
                // writes the duration label.
                setDefaultStyle(view)

                view.findViewById<TextView>(R.id.tv_10s).setOnClickListener {
                    clickRollCallTime(view, 0)
                }

                view.findViewById<TextView>(R.id.tv_20s).setOnClickListener {
                    clickRollCallTime(view, 1)
                }

                view.findViewById<TextView>(R.id.tv_30s).setOnClickListener {
                    clickRollCallTime(view, 2)
                }

                view.findViewById<TextView>(R.id.tv_60s).setOnClickListener {
                    clickRollCallTime(view, 3)
                }

                view.findViewById<StateTextView>(R.id.tv_confirm).setOnClickListener {
                    // Sends the chosen seconds to the view model; this method does not switch the
                    // panel to Going here.
                    routerListener?.liveRoom?.toolBoxVM?.startRollCall(getRollCallTime())
                }
            }

            RollCallStatus.Going -> {
                val view = View.inflate(container.context, R.layout.uibase_layout_roll_call_going, null)
                container.addView(view)

                // The colored span covers the first two characters when duration is 10 or more,
                // otherwise one: 25 gives range [0, 2), 7 gives [0, 1).
                val string = SpannableString(getString(R.string.base_live_roll_call_count_down_result, duration))
                string.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(container.context, R.color.base_warning_color)),
                    0,
                    if (duration >= 10) 2 else 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                view.findViewById<TextView>(R.id.tv_countdown_tip).text = string
            }

            RollCallStatus.CoolDown, RollCallStatus.End -> {
                // Without a result model it returns here, leaving the container already emptied by
                // removeAllViews.
                val model = lpRoomRollCallResultModel ?: return
                // Reset so the tab state matches the styling just below, where the not-answered
                // tab starts selected.
                selectResultIndex = 0

                val view = View.inflate(container.context, R.layout.uibase_layout_roll_call_result, null)
                val ackCount = model.ackList?.size ?: 0
                val nackCount = model.nackList?.size ?: 0
                view.findViewById<TextView>(R.id.tv_roll_call_ack_count).text =
                    getString(R.string.base_live_roll_call_result_answer_count, ackCount)

                view.findViewById<TextView>(R.id.tv_roll_call_nack_count).text =
                    getString(R.string.base_live_roll_call_result_not_answer_count, nackCount)
                view.findViewById<TextView>(R.id.tv_roll_call_nack_count).background = selectDrawable
                view.findViewById<TextView>(R.id.tv_roll_call_ack_count).background = unSelectDrawable
                view.findViewById<TextView>(R.id.tv_roll_call_nack_count).setTextColor(checkedTextColor)
                view.findViewById<TextView>(R.id.tv_roll_call_ack_count).setTextColor(unCheckedTextColor)

                // These locals are captured by the click listeners and the posted runnables; the
                // user lists are assigned synchronously below and the empty view later in
                // view.post, so a listener sees whatever has been assigned by the time it runs.
                var nAckUserView: ViewGroup? = null
                var ackUserView: ViewGroup? = null
                var emptyListView: ViewGroup? = null

                // During cool-down with seconds left, the retry button shows the countdown and is
                // disabled; setRollCallCountDown later re-enables it when the count reaches 0.
                if (status == RollCallStatus.CoolDown && duration != 0) {
                    view.findViewById<StateTextView>(R.id.tv_roll_call)
                        .text = getString(R.string.base_live_roll_call_again_count_down, duration)
                    view.findViewById<StateTextView>(R.id.tv_roll_call).isEnabled = false
                } else {
                    view.findViewById<StateTextView>(R.id.tv_roll_call)
                        .text = getString(R.string.base_live_roll_call_again)
                    view.findViewById<StateTextView>(R.id.tv_roll_call).isEnabled = true
                }
                view.findViewById<StateTextView>(R.id.tv_roll_call).apply {
                    setOnClickListener {
                        // Tells the router the status is Start, then redraws the picker locally
                        // with the default duration of 0.
                        routerListener?.setRollCallStatus(RollCallStatus.Start)
                        showRollCallState(RollCallStatus.Start)
                    }
                }
                view.findViewById<TextView>(R.id.tv_roll_call_nack_count).apply {
                    setOnClickListener {
                        // Clicking the tab that is already selected does nothing.
                        if (selectResultIndex == 0) {
                            return@setOnClickListener
                        }
                        selectResultIndex = 0
                        view.findViewById<TextView>(R.id.tv_roll_call_nack_count).background = selectDrawable
                        view.findViewById<TextView>(R.id.tv_roll_call_ack_count).background = unSelectDrawable
                        view.findViewById<TextView>(R.id.tv_roll_call_nack_count).setTextColor(checkedTextColor)
                        view.findViewById<TextView>(R.id.tv_roll_call_ack_count).setTextColor(unCheckedTextColor)
                        // A null list means addUserList found no users, so the shared empty view
                        // is shown in its place.
                        if (nAckUserView != null) {
                            nAckUserView!!.visibility = View.VISIBLE
                            ackUserView?.visibility = View.GONE
                            emptyListView?.visibility = View.GONE
                        } else {
                            ackUserView?.visibility = View.GONE
                            nAckUserView?.visibility = View.GONE
                            emptyListView?.visibility = View.VISIBLE
                        }

                    }
                }

                view.findViewById<TextView>(R.id.tv_roll_call_ack_count).setOnClickListener {
                    if (selectResultIndex == 1) {
                        return@setOnClickListener
                    }
                    selectResultIndex = 1

                    view.findViewById<TextView>(R.id.tv_roll_call_ack_count).background = selectDrawable
                    view.findViewById<TextView>(R.id.tv_roll_call_nack_count).background = unSelectDrawable
                    view.findViewById<TextView>(R.id.tv_roll_call_nack_count).setTextColor(unCheckedTextColor)
                    view.findViewById<TextView>(R.id.tv_roll_call_ack_count).setTextColor(checkedTextColor)
                    // Same switching as the other tab: show the answered list if it exists,
                    // otherwise the empty view.
                    if (ackUserView != null) {
                        nAckUserView?.visibility = View.GONE
                        ackUserView!!.visibility = View.VISIBLE
                        emptyListView?.visibility = View.GONE

                    } else {
                        nAckUserView?.visibility = View.GONE
                        ackUserView?.visibility = View.GONE
                        emptyListView?.visibility = View.VISIBLE
                    }

                }
                // With no users at all the panel keeps its own wrap-content height, and only the
                // empty view is added to it.
                if (nackCount == 0 && ackCount == 0) {
                    container.addView(view)
                    // Posted so it runs after layout; addEmptyList reads the parent's
                    // measuredHeight, which is 0 before the first measure pass.
                    view.post {
                        // The fragment may have lost its context by the time the runnable runs;
                        // without a context there is nothing to add.
                        if (context == null) return@post
                        val layout = view.findViewById<LinearLayout>(R.id.ll_user_container)
                        emptyListView = layout.addEmptyList()
                    }
                } else {
                    // A tablet gets 450/768 of the screen height (a 1536-pixel screen gives 900);
                    // a phone gets the screen height minus 100dp.
                    val contentHeight = if (DisplayUtils.isPad(container.context)) {
                        (DisplayUtils.getScreenHeightPixels(container.context) * 450.0 / 768).toInt()
                    } else {
                        DisplayUtils.getScreenHeightPixels(container.context) -
                                DisplayUtils.dip2px(container.context, 100f)
                    }

                    val params = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        contentHeight
                    )
                    container.addView(view, params)
                    // This runnable runs after the method returns, so the two addUserList calls
                    // below have already set nAckUserView and ackUserView when it picks what to
                    // show.
                    view.post {
                        if (context == null) return@post
                        val layout = view.findViewById<LinearLayout>(R.id.ll_user_container)

                        // Added after the user lists, with its height taken from the measured
                        // parent, and hidden again below when the not-answered list exists.
                        emptyListView = layout.addEmptyList()
                        if (nAckUserView != null) {
                            nAckUserView!!.visibility = View.VISIBLE
                            ackUserView?.visibility = View.GONE
                            emptyListView?.visibility = View.GONE

                        } else {
                            ackUserView?.visibility = View.GONE
                            nAckUserView?.visibility = View.GONE
                            emptyListView?.visibility = View.VISIBLE
                        }
                    }

                    // addUserList returns null for an empty list; then nothing is added and the
                    // variable stays null, which the tab handlers read as show empty view.
                    nAckUserView = model.nackList.addUserList()?.apply {
                        view.findViewById<LinearLayout>(R.id.ll_user_container)
                            .addView(this, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                    }
                    ackUserView = model.ackList.addUserList()?.apply {
                        view.findViewById<LinearLayout>(R.id.ll_user_container)
                            .addView(this, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                    }

                }
            }

            else -> {

            }
        }
    }

    /**
     * Unstyles the old option first, while checkedIndex still points at it, then checks the new
     * one, which moves checkedIndex and updates the label.
     */
    private fun clickRollCallTime(view: View, index: Int) {
        if (checkedIndex == index) {
            return
        }
        switchCheckedRollCallTime(checkedIndex, view, false)
        switchCheckedRollCallTime(index, view)
    }

    /**
     * Puts all four options in the unchecked style, then checks the remembered index so exactly
     * one is highlighted.
     */
    private fun setDefaultStyle(view: View) {
        switchCheckedRollCallTime(0, view, false)
        switchCheckedRollCallTime(1, view, false)
        switchCheckedRollCallTime(2, view, false)
        switchCheckedRollCallTime(3, view, false)
        switchCheckedRollCallTime(checkedIndex, view)
    }

    /**
     * Maps checkedIndex to seconds; any value outside 0..3 falls back to 10.
     */
    private fun getRollCallTime(): Int {
        return when (checkedIndex) {
            0 -> 10
            1 -> 20
            2 -> 30
            3 -> 60
            else -> 10
        }
    }

    /**
     * Styles one duration option by index; with checked false it only changes colors, and indices
     * outside 0..3 change nothing visible.
     */
    private fun switchCheckedRollCallTime(index: Int, view: View, checked: Boolean = true) {
        val textColor = if (checked) {
            checkedTextColor
        } else {
            unCheckedTextColor
        }
        val drawable = if (checked) {
            checkedDrawable
        } else {
            unCheckedDrawable
        }

        when (index) {
            0 -> {
                view.findViewById<TextView>(R.id.tv_10s).setTextColor(textColor)
                view.findViewById<TextView>(R.id.tv_10s).background = drawable
            }

            1 -> {
                view.findViewById<TextView>(R.id.tv_20s).setTextColor(textColor)
                view.findViewById<TextView>(R.id.tv_20s).background = drawable
            }

            2 -> {
                view.findViewById<TextView>(R.id.tv_30s).setTextColor(textColor)
                view.findViewById<TextView>(R.id.tv_30s).background = drawable
            }

            3 -> {
                view.findViewById<TextView>(R.id.tv_60s).setTextColor(textColor)
                view.findViewById<TextView>(R.id.tv_60s).background = drawable
            }
        }

        // Only a checking call updates state, so unchecking calls in clickRollCallTime and
        // setDefaultStyle leave checkedIndex alone.
        if (checked) {
            checkedIndex = index
            view.findViewById<TextView>(R.id.tv_roll_call_time)
                .text =
                getString(R.string.base_live_roll_call_count_down_setting, getRollCallTime())
        }
    }

    private fun ViewGroup.addEmptyList(): ViewGroup {
        // Uses the measured height of this group's parent, so the empty view fills the visible
        // result area; it is 0 unless called after layout.
        val height = (parent as ViewGroup).measuredHeight
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            height
        )
        params.gravity = Gravity.CENTER
        // Detaches the shared instance from any earlier panel before adding it here.
        emptyView.removeFromParent()
        addView(emptyView, params)
        return emptyView
    }

    private fun View.removeFromParent() {
        parent?.let {
            (it as ViewGroup).removeView(this)
        }
    }

    /**
     * Builds a vertical list with one centered TextView per user name, each with 4dp padding above
     * and below; an empty list yields null instead of an empty layout.
     */
    private fun List<LPRoomRollCallResultModel.User>.addUserList(): ViewGroup? {
        if (isNullOrEmpty()) {
            return null
        }
        val layout = LinearLayout(requireContext())
        layout.orientation = LinearLayout.VERTICAL
        forEach {
            val text = TextView(layout.context).apply {
                this.text = it.name
                setTextColor(
                    ThemeDataUtil.getColorFromThemeConfigByAttrId(
                        layout.context,
                        R.attr.base_theme_window_main_text_color
                    )
                )
                gravity = Gravity.CENTER
                DisplayUtils.dip2px(
                    layout.context, 4f
                ).let {
                    setPadding(0, it, 0, it)
                }

            }
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            layout.addView(text, params)
        }
        return layout
    }

    /**
     * Needed before the view is created, because onViewCreated reads the status from it.
     */
    fun setRouterListener(routerListener: RouterListener) {
        this.routerListener = routerListener
    }

    /**
     * While Going it rewrites the countdown tip with the same leading-digit coloring as
     * showRollCallState; otherwise it drives the retry button, enabling it at 0 and showing the
     * remaining seconds while disabled.
     */
    fun setRollCallCountDown(duration: Int, isRollCallStatusGoing: Boolean = true) {
        if (isDetached) return
        if (isRollCallStatusGoing) {
            val string = SpannableString(getString(R.string.base_live_roll_call_count_down_result, duration))
            string.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(container.context, R.color.base_warning_color)),
                0,
                if (duration >= 10) 2 else 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The safe calls skip views that the shown panel lacks, so updates for a panel that is
            // not displayed change nothing.
            view?.findViewById<TextView>(R.id.tv_countdown_tip)?.text = string
        } else if (duration == 0) {
            view?.findViewById<StateTextView>(R.id.tv_roll_call)?.isEnabled = true
            view?.findViewById<StateTextView>(R.id.tv_roll_call)
                ?.text = getString(R.string.base_live_roll_call_again)
        } else {
            view?.findViewById<StateTextView>(R.id.tv_roll_call)?.isEnabled = false
            view?.findViewById<StateTextView>(R.id.tv_roll_call)
                ?.text = getString(R.string.base_live_roll_call_again_count_down, duration)
        }
    }
}
