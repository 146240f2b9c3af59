/*
 * Draws a scrolling column of adapter items around a fixed middle band. Its scroll state is
 * initPosition, the item index at rest, plus totalScrollY, a pixel offset from it. Touch goes
 * through a GestureDetector: drags add to totalScrollY directly, while flings start an
 * OverScroller that computeScroll turns into the same pixel steps each frame. When a finger lifts
 * with no fling running, or a fling ends, settle rounds the offset to a whole item, makes that
 * item the new initPosition with zero offset, and reports it. Drawing derives every row's position
 * from these two values and the item height.
 */
package com.galtelor.byrun.wheelview.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import com.galtelor.byrun.wheelview.R;
import com.galtelor.byrun.wheelview.adapter.WheelAdapter;
import com.galtelor.byrun.wheelview.interfaces.IPickerViewData;
import com.galtelor.byrun.wheelview.listener.OnItemSelectedListener;

/**
 * A vertical wheel of items: drag or fling it, it comes to rest with one item in the middle band
 * between the two divider lines, and reports that item. Its look comes from the "pickerview"
 * attributes (text size and colours, divider, line spacing, gravity).
 */
public class WheelView extends View {

    /** How the divider lines of the middle band are drawn. */
    public enum DividerType {
        /** across the whole width */
        FILL,
        /** across the whole width */
        FULL,
        /** as wide as the text */
        WRAP
    }

    /**
     * Rows that fit the measured height. onDraw draws one extra row above and below, so partly
     * scrolled rows appear at the edges.
     */
    private static final int ITEMS_VISIBLE = 7;

    private final Paint paintOuterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintIndicator = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final GestureDetector gestureDetector;

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private DividerType dividerType = DividerType.FILL;
    private int gravity = Gravity.CENTER;
    private float textSize;
    private int textColorOut;
    private int textColorCenter;
    private int dividerColor;
    private float dividerWidth;
    /**
     * Row height is the font height times this value, which is kept within 1 to 4 whether it comes
     * from XML or from setLineSpacingMultiplier.
     */
    private float lineSpacingMultiplier = 1.6f;
    /**
     * When true, indexes wrap past either end and scrolling has no bounds.
     */
    private boolean isLoop = true;
    private String label;
    private boolean isCenterLabel = true;

    /**
     * Index of the item in the middle when totalScrollY is 0; setCurrentItem and settle move it
     * and zero the offset.
     */
    private int initPosition;
    /** scroll offset from initPosition, in pixels */
    private float totalScrollY;
    /**
     * The scroller's y at the last frame, so that computeScroll applies only the change since
     * then.
     */
    private int lastScrollerY;
    /**
     * Only setAdapter, setCurrentItem and settle update it, so during a drag it still holds the
     * last resting item.
     */
    private int selectedItem;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Resource values come first, and each XML attribute present overrides its value.
        textSize = getResources().getDimension(R.dimen.pickerview_textsize);
        textColorOut = getResources().getColor(R.color.pickerview_wheelview_textcolor_out);
        textColorCenter = getResources().getColor(R.color.pickerview_wheelview_textcolor_center);
        dividerColor = getResources().getColor(R.color.pickerview_wheelview_textcolor_divider);
        // In pixels; an XML dividerWidth dimension replaces it.
        dividerWidth = 2;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.pickerview, 0, 0);
            gravity = a.getInt(R.styleable.pickerview_wheelview_gravity, Gravity.CENTER);
            textColorOut = a.getColor(R.styleable.pickerview_wheelview_textColorOut, textColorOut);
            textColorCenter = a.getColor(R.styleable.pickerview_wheelview_textColorCenter, textColorCenter);
            dividerColor = a.getColor(R.styleable.pickerview_wheelview_dividerColor, dividerColor);
            dividerWidth = a.getDimension(R.styleable.pickerview_wheelview_dividerWidth, dividerWidth);
            textSize = a.getDimension(R.styleable.pickerview_wheelview_textSize, textSize);
            lineSpacingMultiplier = a.getFloat(R.styleable.pickerview_wheelview_lineSpacingMultiplier, lineSpacingMultiplier);
            a.recycle();
        }
        // Clamped to 1 to 4; for example, an XML value of 0.5 becomes 1.
        lineSpacingMultiplier = Math.max(1.0f, Math.min(4.0f, lineSpacingMultiplier));
        applyPaints();
        scroller = new OverScroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Touching stops a running fling, so the finger takes over at the current offset.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is the finger's movement reversed, so dragging up raises totalScrollY
                // and brings later items into the middle.
                scrollByPixels(distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                lastScrollerY = 0;
                // The fling starts at 0 with the velocity negated to match onScroll's direction.
                // Its bounds are far beyond any list, so non-cyclic wheels are held in range by
                // scrollByPixels instead.
                scroller.fling(0, 0, 0, (int) -velocityY, 0, 0, Integer.MIN_VALUE / 2, Integer.MAX_VALUE / 2);
                // Starts the frame loop that computeScroll keeps going.
                postInvalidateOnAnimation();
                return true;
            }
        });
    }

    private void applyPaints() {
        paintOuterText.setColor(textColorOut);
        paintOuterText.setTextSize(textSize);
        paintCenterText.setColor(textColorCenter);
        paintCenterText.setTextSize(textSize);
        paintIndicator.setColor(dividerColor);
        paintIndicator.setStrokeWidth(dividerWidth);
    }

    // ---------------- configuration ----------------

    public void setAdapter(WheelAdapter adapter) {
        // Keeps the resting index if it still fits and otherwise moves it to the last item; for
        // example, index 10 with a new 5-item adapter becomes 4. Any partial scroll is dropped,
        // and the listener is not called.
        this.adapter = adapter;
        int count = getItemsCount();
        if (initPosition >= count) {
            initPosition = Math.max(0, count - 1);
        }
        totalScrollY = 0;
        selectedItem = initPosition;
        // Item widths may change, so layout is redone.
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int currentItem) {
        scroller.forceFinished(true);
        int count = getItemsCount();
        // Clamped to 0 through count-1, or 0 for an empty wheel; for example, 40 on a 31-item
        // wheel becomes 30. A running fling is stopped first so that it cannot move the wheel
        // afterwards.
        initPosition = count == 0 ? 0 : Math.max(0, Math.min(currentItem, count - 1));
        selectedItem = initPosition;
        totalScrollY = 0;
        invalidate();
    }

    /** The item in the middle band now. */
    public int getCurrentItem() {
        return selectedItem;
    }

    public void setCyclic(boolean cyclic) {
        isLoop = cyclic;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType;
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        applyPaints();
        invalidate();
    }

    public void setDividerWidth(int dividerWidth) {
        this.dividerWidth = dividerWidth;
        applyPaints();
        invalidate();
    }

    public void setTextColorCenter(int color) {
        this.textColorCenter = color;
        applyPaints();
        invalidate();
    }

    public void setTextColorOut(int color) {
        this.textColorOut = color;
        applyPaints();
        invalidate();
    }

    /** Text size in sp. */
    public void setTextSize(float sizeSp) {
        if (sizeSp > 0) {
            // Converted from sp to pixels with the display's scaled density; for example, 16 at
            // density 2 gives 32 px. Zero or negative sizes are ignored.
            textSize = sizeSp * getResources().getDisplayMetrics().scaledDensity;
            applyPaints();
            requestLayout();
            invalidate();
        }
    }

    public void setLineSpacingMultiplier(float multiplier) {
        if (multiplier > 0) {
            lineSpacingMultiplier = Math.max(1.0f, Math.min(4.0f, multiplier));
            requestLayout();
            invalidate();
        }
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
    }

    /** Unit shown after the items, e.g. "年". */
    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    /** true: the unit only beside the middle item. */
    public void isCenterLabel(boolean isCenterLabel) {
        // Read only in onDraw, and no redraw is requested here.
        this.isCenterLabel = isCenterLabel;
    }

    public int getItemsCount() {
        // 0 with no adapter, which makes onDraw draw nothing and settle return early.
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    // ---------------- measuring and drawing ----------------

    private float itemHeight() {
        Paint.FontMetrics fm = paintCenterText.getFontMetrics();
        // A font line height of 40 px with the 1.6 default gives 64 px rows.
        return (fm.bottom - fm.top) * lineSpacingMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Tall enough for ITEMS_VISIBLE rows plus padding; with 64 px rows that is 448 px.
        int height = (int) Math.ceil(itemHeight() * ITEMS_VISIBLE) + getPaddingTop() + getPaddingBottom();
        float maxText = 0;
        // The width is the widest item text, so every item is measured; labels are not counted.
        for (int i = 0; i < getItemsCount(); i++) {
            maxText = Math.max(maxText, paintCenterText.measureText(textOf(adapter.getItem(i))));
        }
        int width = (int) Math.ceil(maxText) + getPaddingLeft() + getPaddingRight();
        // resolveSize lets an exact or at-most parent spec override these sizes.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /** The text shown for an item. */
    public String textOf(Object item) {
        if (item == null) {
            return "";
        } else if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        } else if (item instanceof Integer) {
            // Integers are padded to at least two digits; for example, 5 shows as 05 and 123 stays
            // 123.
            return String.format("%02d", (Integer) item);
        }
        // Any other object shows its toString.
        return item.toString();
    }

    /**
     * Turns a row offset from initPosition into an item index. Cyclic wheels wrap it into range;
     * for example, initPosition 1, offset -3 and count 5 give -2, which wraps to 3. Non-cyclic
     * results may fall outside the list, so callers check them.
     */
    private int indexAt(int offset) {
        int count = getItemsCount();
        int index = initPosition + offset;
        if (isLoop && count > 0) {
            index = ((index % count) + count) % count;
        }
        return index;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        float itemHeight = itemHeight();
        int width = getWidth();
        float centerY = getHeight() / 2f;
        float top = centerY - itemHeight / 2;
        float bottom = centerY + itemHeight / 2;

        // Splits the offset into whole rows and a pixel remainder. floor keeps the remainder
        // between 0 and itemHeight for negative offsets too; for example, -100 px with 64 px rows
        // gives change -2 and remainder 28.
        int change = (int) Math.floor(totalScrollY / itemHeight);
        float remainder = totalScrollY - change * itemHeight;
        Paint.FontMetrics fm = paintCenterText.getFontMetrics();
        // Shifts the baseline so the text's vertical middle sits on y.
        float baselineShift = -(fm.ascent + fm.descent) / 2;
        Rect bounds = new Rect();
        // Draws rows -4 to 4 around the middle, one more on each side than ITEMS_VISIBLE covers,
        // so rows entering the view are drawn while scrolling.
        for (int i = -ITEMS_VISIBLE / 2 - 1; i <= ITEMS_VISIBLE / 2 + 1; i++) {
            int index = indexAt(change + i);
            // Non-cyclic wheels leave rows past either end empty.
            if (index < 0 || index >= count) {
                continue;
            }
            // Row i sits i row heights from the middle, moved up by the remainder while the wheel
            // is between rows.
            float y = centerY + i * itemHeight - remainder;
            String text = textOf(adapter.getItem(index));
            // The centre paint, and the label when isCenterLabel is set, go to whichever row's
            // centre lies strictly inside the band. During a scroll, that row need not be
            // selectedItem.
            boolean inCenter = y > top && y < bottom;
            if (label != null && (!isCenterLabel || inCenter)) {
                text = text + label;
            }
            Paint paint = inCenter ? paintCenterText : paintOuterText;
            paint.getTextBounds(text, 0, text.length(), bounds);
            float x;
            // Gravity is matched against LEFT and RIGHT exactly; any other value, including
            // combined flags, centres the text.
            switch (gravity) {
                case Gravity.LEFT:
                    x = getPaddingLeft();
                    break;
                case Gravity.RIGHT:
                    x = width - getPaddingRight() - bounds.width();
                    break;
                default:
                    x = (width - paint.measureText(text)) / 2;
                    break;
            }
            canvas.drawText(text, x, y + baselineShift, paint);
        }

        float left = 0;
        float right = width;
        if (dividerType == DividerType.WRAP) {
            // WRAP sizes the dividers to the selected item's text, without the label, plus 12 px
            // on each side; the other types span the whole width.
            float textWidth = paintCenterText.measureText(textOf(adapter.getItem(selectedItem)));
            left = (width - textWidth) / 2 - 12;
            right = (width + textWidth) / 2 + 12;
        }
        canvas.drawLine(left, top, right, top, paintIndicator);
        canvas.drawLine(left, bottom, right, bottom, paintIndicator);
    }

    // ---------------- scrolling ----------------

    private void scrollByPixels(float dy) {
        float itemHeight = itemHeight();
        totalScrollY += dy;
        // Non-cyclic wheels cannot pass the first or last item. For example, at initPosition 2
        // with 10 rows of 64 px, the offset stays within -128 to 448.
        if (!isLoop) {
            float min = -initPosition * itemHeight;
            float max = (getItemsCount() - 1 - initPosition) * itemHeight;
            totalScrollY = Math.max(min, Math.min(max, totalScrollY));
        }
        invalidate();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestureDetector.onTouchEvent(event);
        // A drag without a fling settles as soon as the finger lifts; if a fling is running,
        // computeScroll settles when it ends.
        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            if (scroller.isFinished()) {
                settle();
            }
            getParent().requestDisallowInterceptTouchEvent(false);
        } else if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Keeps a scrolling parent from taking over the vertical drag until the finger lifts.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            // Applies only the scroller's change since the last frame, so flings pass through the
            // same clamping as drags.
            scrollByPixels(y - lastScrollerY);
            lastScrollerY = y;
            if (scroller.isFinished()) {
                settle();
            } else {
                postInvalidateOnAnimation();
            }
        }
    }

    /** Comes to rest on the nearest item and reports it. */
    private void settle() {
        float itemHeight = itemHeight();
        // Rounds to the nearest row; for example, 100 px with 64 px rows is 1.5625, which rounds
        // to 2.
        int offset = Math.round(totalScrollY / itemHeight);
        int index = indexAt(offset);
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        // Cyclic indexes are already in range; this keeps non-cyclic ones within 0 through
        // count-1.
        index = Math.max(0, Math.min(index, count - 1));
        initPosition = index;
        // The resting item becomes the new origin with no offset, so later drags and drawing start
        // from it.
        totalScrollY = 0;
        invalidate();
        selectedItem = index;
        if (onItemSelectedListener != null) {
            // Reported after every settle, even when the item did not change.
            onItemSelectedListener.onItemSelected(index);
        }
    }
}
