/*
 * Turns a list of data items into TextView chips placed left to right in wrapping rows, and tracks
 * which chip positions are selected. setLabels builds one child per item and tags it with its
 * position. onClick reads that tag and changes the selection according to the select type, through
 * setLabelSelected, which updates the child's selected state, selectLabels and the select
 * listener; only then is the tap reported. Positions index both the children and labelDatas, so
 * the selection is cleared whenever the labels are replaced. onMeasure and onLayout share one wrap
 * rule, so the measured height fits the placed rows.
 */
package com.galtelor.onlinecourse.module_im.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtelor.onlinecourse.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Labels (chips) laid out left to right and wrapped onto new lines. Tapping a label reports it;
 * with a select type (labelSelectType: none, single, single_irrevocably, multi) labels can be
 * selected, up to labelMaxSelect (0: no limit). Look: labelTextColor (a colour or a state list with
 * state_selected), labelTextSize, labelBackground, labelTextPaddingHorizontal / Vertical,
 * labelWordMargin, labelLineMargin.
 */
public class LabelList extends ViewGroup implements View.OnClickListener {

    /**
     * Values for labelSelectType or setSelectType. With NONE, taps are only reported and
     * setSelects does nothing.
     */
    public static final int SELECT_NONE = 0;
    public static final int SELECT_SINGLE = 1;
    public static final int SELECT_SINGLE_IRREVOCABLY = 2;
    public static final int SELECT_MULTI = 3;

    /**
     * Resource ids used as tag keys, so each label can store its data and position without
     * clashing with other tags.
     */
    private static final int KEY_DATA = R.id.label_list_data;
    private static final int KEY_POSITION = R.id.label_list_position;

    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    /**
     * Called after every tap in every select type, once the selection has already changed.
     */
    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    /**
     * A label's selection changed. isSelect: the label was chosen (by a tap or setSelects);
     * isInit: it was not selected before, so it is now selected (false: choosing it again
     * unselects it).
     */
    public interface OnLabelSelectChangeListener {
        void onLabelSelectChange(TextView label, Object data, boolean isInit, int position, boolean isSelect);
    }

    /** Asked before one more label is selected: true lets it be selected. */
    public interface OnLabelMaxListener {
        boolean onLabelMax();
    }

    /**
     * Style values fixed in the constructor and applied to each label that setLabels creates.
     */
    private ColorStateList textColor;
    private float textSizePx;
    private Drawable labelBackground;
    private int paddingH;
    private int paddingV;
    private int wordMargin;
    private int lineMargin;
    /**
     * A value of 0 or less means there is no limit on how many labels may be selected.
     */
    private int selectType;
    private int maxSelect;

    /**
     * Index i holds the data of child i.
     */
    private final List<Object> labelDatas = new ArrayList<>();
    /**
     * Selected child positions in selection order. Each position appears at most once, because
     * every caller checks it is not already selected before adding it.
     */
    private final List<Integer> selectLabels = new ArrayList<>();
    private OnLabelClickListener onLabelClickListener;
    private OnLabelSelectChangeListener onLabelSelectChangeListener;
    private OnLabelMaxListener onLabelMaxListener;

    public LabelList(Context context) {
        this(context, null);
    }

    public LabelList(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        textSizePx = 13 * getResources().getDisplayMetrics().scaledDensity;
        paddingH = (int) (10 * density);
        paddingV = (int) (4 * density);
        wordMargin = (int) (8 * density);
        lineMargin = (int) (8 * density);
        // When the view is built from code without attrs, selectType and maxSelect stay 0 (no
        // selection, no limit), and no text colour or background is set.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LabelList);
            textColor = a.getColorStateList(R.styleable.LabelList_labelTextColor);
            textSizePx = a.getDimension(R.styleable.LabelList_labelTextSize, textSizePx);
            labelBackground = a.getDrawable(R.styleable.LabelList_labelBackground);
            paddingH = a.getDimensionPixelSize(R.styleable.LabelList_labelTextPaddingHorizontal, paddingH);
            paddingV = a.getDimensionPixelSize(R.styleable.LabelList_labelTextPaddingVertical, paddingV);
            wordMargin = a.getDimensionPixelSize(R.styleable.LabelList_labelWordMargin, wordMargin);
            lineMargin = a.getDimensionPixelSize(R.styleable.LabelList_labelLineMargin, lineMargin);
            selectType = a.getInt(R.styleable.LabelList_labelSelectType, SELECT_NONE);
            maxSelect = a.getInt(R.styleable.LabelList_labelMaxSelect, 0);
            a.recycle();
        }
        // Fallback colour list with one value for the selected state and one for all other states,
        // so selection shows in the text.
        if (textColor == null) {
            textColor = new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                    new int[]{Color.parseColor("#FF2D8FF0"), Color.parseColor("#FF666666")});
        }
    }

    // ---------------- labels ----------------

    public void setLabels(List<String> labels) {
        setLabels(labels, (label, position, data) -> data);
    }

    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        // Old children, their data and the selection are all dropped without telling the select
        // listener. A null list leaves the view empty.
        removeAllViews();
        labelDatas.clear();
        selectLabels.clear();
        if (labels == null) {
            return;
        }
        for (int i = 0; i < labels.size(); i++) {
            T data = labels.get(i);
            TextView label = new TextView(getContext());
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
            label.setTextColor(textColor);
            label.setPadding(paddingH, paddingV, paddingH, paddingV);
            label.setGravity(Gravity.CENTER);
            // Each label gets its own mutated copy of the background, so one label's selected
            // state does not show on the others. A drawable without a constant state falls back to
            // the default background.
            label.setBackground(labelBackground != null && labelBackground.getConstantState() != null
                    ? labelBackground.getConstantState().newDrawable().mutate() : defaultBackground());
            label.setTag(KEY_DATA, data);
            label.setTag(KEY_POSITION, i);
            // The provider runs after the label is styled and tagged, so it may also adjust the
            // label itself.
            label.setText(provider.getLabelText(label, i, data));
            label.setOnClickListener(this);
            labelDatas.add(data);
            addView(label);
        }
    }

    /**
     * Built anew for each label, with a plain normal state and a filled, outlined selected state.
     */
    private Drawable defaultBackground() {
        float radius = 4 * getResources().getDisplayMetrics().density;
        GradientDrawable normal = new GradientDrawable();
        normal.setCornerRadius(radius);
        normal.setColor(Color.parseColor("#FFF5F5F5"));
        GradientDrawable selected = new GradientDrawable();
        selected.setCornerRadius(radius);
        selected.setColor(Color.parseColor("#FFE8F3FF"));
        selected.setStroke(1, Color.parseColor("#FF2D8FF0"));
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_selected}, selected);
        states.addState(new int[]{}, normal);
        return states;
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getLabels() {
        // Returns a copy, so changing it does not change the labels.
        return (List<T>) new ArrayList<>(labelDatas);
    }

    // ---------------- selection ----------------

    public void setSelectType(int selectType) {
        // Drops the current selection first, telling the select listener isSelect false for each
        // label.
        this.selectType = selectType;
        clearAllSelect();
    }

    public void setMaxSelect(int maxSelect) {
        // Checked only on later selections. Labels already selected stay selected even if they
        // exceed the new limit.
        this.maxSelect = maxSelect;
    }

    /** Positions of the selected labels, in the order they were selected. */
    public List<Integer> getSelectLabels() {
        return new ArrayList<>(selectLabels);
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getSelectLabelDatas() {
        List<T> list = new ArrayList<>();
        // Data comes back in selection order, following selectLabels.
        for (int position : selectLabels) {
            list.add((T) labelDatas.get(position));
        }
        return list;
    }

    public void setSelects(int... positions) {
        List<Integer> list = new ArrayList<>();
        for (int p : positions) {
            list.add(p);
        }
        setSelects(list, true);
    }

    public void setSelects(List<Integer> positions) {
        setSelects(positions, true);
    }

    /** Selects exactly these labels; notify: tell the select listener about newly selected ones. */
    public void setSelects(List<Integer> positions, boolean notify) {
        if (selectType == SELECT_NONE) {
            return;
        }
        // A null list counts as empty and so unselects every label.
        List<Integer> wanted = positions == null ? Collections.emptyList() : new ArrayList<>(positions);
        // Unselecting runs first, over a copy because setLabelSelected removes from selectLabels.
        // This frees places before the limits below are checked.
        for (int position : new ArrayList<>(selectLabels)) {
            if (!wanted.contains(position)) {
                setLabelSelected(position, false, false, notify);
            }
        }
        for (int position : wanted) {
            // Out-of-range and already selected positions are skipped, so they neither throw nor
            // count twice.
            if (position < 0 || position >= getChildCount() || selectLabels.contains(position)) {
                continue;
            }
            // In the single modes, one selection ends the loop. For example, with nothing kept and
            // positions 3 and 5, only 3 is selected.
            if (selectType != SELECT_MULTI && !selectLabels.isEmpty()) {
                break;
            }
            // The loop stops at the limit. For example, maxSelect 2 with positions 1, 4 and 6
            // selects only 1 and 4. The max listener is not asked here.
            if (maxSelect > 0 && selectLabels.size() >= maxSelect) {
                break;
            }
            setLabelSelected(position, true, true, notify);
        }
    }

    public void clearAllSelect() {
        for (int position : new ArrayList<>(selectLabels)) {
            setLabelSelected(position, false, false, true);
        }
    }

    private void setLabelSelected(int position, boolean selected, boolean isInit, boolean notify) {
        // Callers pass only current child indexes; there is no range check here.
        TextView label = (TextView) getChildAt(position);
        // The view's selected state is what switches the state-list text colour and the
        // background.
        label.setSelected(selected);
        if (selected) {
            selectLabels.add(position);
        } else {
            selectLabels.remove(Integer.valueOf(position));
        }
        if (notify && onLabelSelectChangeListener != null) {
            onLabelSelectChangeListener.onLabelSelectChange(label, labelDatas.get(position), isInit, position, selected);
        }
    }

    @Override
    public void onClick(View v) {
        TextView label = (TextView) v;
        int position = (Integer) label.getTag(KEY_POSITION);
        // Read before any change, so each branch decides based on the state at tap time.
        boolean wasSelected = selectLabels.contains(position);
        switch (selectType) {
            case SELECT_SINGLE:
                if (wasSelected) {
                    setLabelSelected(position, false, false, true);
                } else {
                    // Clearing first keeps only one label selected. The old label is reported as
                    // unselected before the new one is reported as selected.
                    clearAllSelect();
                    setLabelSelected(position, true, true, true);
                }
                break;
            case SELECT_SINGLE_IRREVOCABLY:
                // A chosen label can only be replaced by tapping another one; tapping it again
                // does nothing.
                if (!wasSelected) {
                    clearAllSelect();
                    setLabelSelected(position, true, true, true);
                }
                break;
            case SELECT_MULTI:
                if (wasSelected) {
                    // chosen again: reported as a choice that unselects the label
                    label.setSelected(false);
                    // Unlike setLabelSelected, the event below carries isInit false together with
                    // isSelect true while the label leaves the selection.
                    selectLabels.remove(Integer.valueOf(position));
                    if (onLabelSelectChangeListener != null) {
                        onLabelSelectChangeListener.onLabelSelectChange(label, labelDatas.get(position), false, position, true);
                    }
                } else if ((maxSelect <= 0 || selectLabels.size() < maxSelect)
                        && (onLabelMaxListener == null || onLabelMaxListener.onLabelMax())) {
                    // Reached only below the limit and when the max listener, if set, returns
                    // true. At the limit the listener is not asked, so with maxSelect 3 and three
                    // labels selected the tap changes nothing.
                    setLabelSelected(position, true, true, true);
                }
                break;
            default:
                break;
        }
        // Reported after the selection change, so the click listener already sees the new state.
        if (onLabelClickListener != null) {
            onLabelClickListener.onLabelClick(label, labelDatas.get(position), position);
        }
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        this.onLabelClickListener = listener;
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener listener) {
        this.onLabelSelectChangeListener = listener;
    }

    public void setOnLabelMaxListener(OnLabelMaxListener listener) {
        this.onLabelMaxListener = listener;
    }

    // ---------------- layout ----------------

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an unbounded width, labels never wrap and all sit on one line.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int available = widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int maxWidth = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each label may be at most as wide as the content area, so an overlong label is
            // narrowed and its text wraps inside it instead of overflowing.
            child.measure(MeasureSpec.makeMeasureSpec(bounded ? available : 0, bounded ? MeasureSpec.AT_MOST : MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int w = child.getMeasuredWidth();
            // A new line starts when the label plus one word margin would pass the available
            // width, but never before the first label of a line. For example, with available 300,
            // margin 16 and widths 120, 100, 90: 120+16+100=236 fits, but 236+16+90=342 does not,
            // so 90 starts line two.
            if (bounded && lineWidth > 0 && lineWidth + wordMargin + w > available) {
                maxWidth = Math.max(maxWidth, lineWidth);
                height += lineHeight + lineMargin;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? wordMargin : 0) + w;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        maxWidth = Math.max(maxWidth, lineWidth);
        height += lineHeight;
        // An exact width is used as given. Otherwise the width is the widest line plus padding,
        // capped at the offered size when one is given.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY ? widthSize
                : Math.min(maxWidth + getPaddingLeft() + getPaddingRight(), bounded ? widthSize : Integer.MAX_VALUE);
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the same test as onMeasure, because x already includes the trailing word margin.
        // With a wrap-content width, available equals the widest measured line, so rows break
        // where they did when measured.
        int available = r - l - getPaddingLeft() - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            if (x > getPaddingLeft() && x - getPaddingLeft() + w > available) {
                x = getPaddingLeft();
                y += lineHeight + lineMargin;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + child.getMeasuredHeight());
            x += w + wordMargin;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }
}
