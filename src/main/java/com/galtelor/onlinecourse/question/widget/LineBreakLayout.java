/*
 * Turns a list of typed pieces into child views: small runs of text, pictures, edit fields for
 * blanks, and zero-size markers for forced breaks. It then lays them out as wrapped lines.
 * onMeasure and onLayout walk the children with the same wrapping test, so the lines counted for
 * the height are the lines placed. Blanks are also kept in fills in content order, the order the
 * answer methods index by. setLables2 rebuilds everything, so typed answers are lost unless read
 * first and put back.
 */
package com.galtelor.onlinecourse.question.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * A question's content as one flowing paragraph: text, pictures and fill-in blanks placed left to
 * right and wrapped onto new lines, like the question's HTML would read. The answers typed into
 * the blanks are read with getFillTxt and put back with setFillText.
 */
public class LineBreakLayout extends ViewGroup {

    /** One piece of the content. */
    public static class LineDataBean {
        /**
         * Pieces of any other type are skipped when shown.
         */
        public static final int TYPE_TXT = 0;
        public static final int TYPE_IMG = 1;
        public static final int TYPE_FILL = 2;

        private final int type;
        /** the text, the picture address, or a blank's size in characters (null: a blank that only shows) */
        private final String data;
        /**
         * Picture size in dp, turned into pixels when measured. 0, the value until setImageInfo is
         * called, means unknown.
         */
        private int imageWidth;
        private int imageHeight;

        public LineDataBean(int type, String data) {
            this.type = type;
            this.data = data;
        }

        public int getType() {
            return type;
        }

        public String getData() {
            return data;
        }

        public void setImageInfo(int width, int height) {
            this.imageWidth = width;
            this.imageHeight = height;
        }

        public int getImageWidth() {
            return imageWidth;
        }

        public int getImageHeight() {
            return imageHeight;
        }
    }

    /**
     * The blanks in the order they were added; cleared with the views on every setLables2.
     */
    private final List<EditText> fills = new ArrayList<>();
    private float textSizeSp = 16;
    private int textColor = Color.parseColor("#FF333333");
    /**
     * Gap in pixels between lines, set from 4 dp.
     */
    private int lineSpacing;

    public LineBreakLayout(Context context) {
        this(context, null);
    }

    public LineBreakLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        lineSpacing = dp(4);
    }

    protected int dp(float dp) {
        // Rounds to the nearest pixel: at density 2.75, 3 dp is 8.25 + 0.5 = 8.75, kept as 8.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Shows the pieces; center puts each line in the middle. */
    public void setLables2(List<LineDataBean> beans, boolean center) {
        // Old views and blanks are removed together, so fills never points at views no longer
        // shown.
        removeAllViews();
        fills.clear();
        this.center = center;
        if (beans == null) {
            return;
        }
        for (LineDataBean bean : beans) {
            switch (bean.getType()) {
                case LineDataBean.TYPE_TXT:
                    addText(bean.getData());
                    break;
                case LineDataBean.TYPE_IMG:
                    addImage(bean);
                    break;
                case LineDataBean.TYPE_FILL:
                    addFill(bean.getData());
                    break;
                default:
                    break;
            }
        }
    }

    private boolean center;

    /** Text is cut into characters (runs of Latin letters and digits stay whole) so it can wrap anywhere. */
    private void addText(String text) {
        if (text == null) {
            return;
        }
        int i = 0;
        while (i < text.length()) {
            // Example: "ab12,c" gives the pieces "ab12", "," and "c". Every character that is not
            // an ASCII letter or digit, including accented letters and punctuation, is a piece of
            // its own.
            int j = i + 1;
            if (isWordChar(text.charAt(i))) {
                while (j < text.length() && isWordChar(text.charAt(j))) {
                    j++;
                }
            }
            String piece = text.substring(i, j);
            // A newline is never part of a longer piece, so it reaches this check alone and
            // becomes a LineBreak marker instead of a text view.
            if (piece.equals("\n")) {
                addView(new LineBreak(getContext()));
            } else {
                TextView tv = new TextView(getContext());
                tv.setText(piece);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
                tv.setTextColor(textColor);
                tv.setIncludeFontPadding(false);
                addView(tv);
            }
            i = j;
        }
    }

    private static boolean isWordChar(char c) {
        return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9');
    }

    private void addImage(LineDataBean bean) {
        ImageView iv = new ImageView(getContext());
        iv.setAdjustViewBounds(true);
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The bean travels as the view's tag so measureChildInLine can read the picture size.
        iv.setTag(bean);
        // The size used for measuring comes from the bean, not from the loaded image.
        Glide.with(getContext()).load(bean.getData()).into(iv);
        addView(iv);
    }

    /** A blank: size is its width in characters; null makes a blank that only shows an answer. */
    protected EditText addFill(String size) {
        EditText et = new EditText(getContext());
        int chars = 4;
        try {
            if (size != null) {
                // Size n gives 2n ems, never under 2: "3" gives 6, and "0" or "-1" gives 2. Null,
                // or text that is not a number, keeps 4.
                chars = Math.max(2, Integer.parseInt(size.trim()) * 2);
            }
        } catch (NumberFormatException ignored) {
            // a size that is not a number keeps the default width
        }
        et.setMinEms(chars);
        et.setSingleLine(true);
        et.setGravity(Gravity.CENTER);
        et.setInputType(InputType.TYPE_CLASS_TEXT);
        et.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        et.setTextColor(Color.parseColor("#FF2D8FF0"));
        et.setPadding(dp(2), 0, dp(2), 0);
        // A null size still adds a blank to fills, so it takes a slot in getFillTxt and
        // setFillText, but it cannot be typed into.
        if (size == null) {
            et.setEnabled(false);
        }
        fills.add(et);
        addView(et);
        return et;
    }

    /** The blanks' answers, each followed by a comma: "a,b,". */
    public String getFillTxt() {
        StringBuilder sb = new StringBuilder();
        for (EditText et : fills) {
            // Every blank adds a comma, empty ones too: blanks holding "a" and "" give "a,,".
            sb.append(et.getText().toString()).append(",");
        }
        return sb.toString();
    }

    /** The blanks' answers, in order. */
    public List<String> getFillTexts() {
        List<String> list = new ArrayList<>();
        for (EditText et : fills) {
            list.add(et.getText().toString());
        }
        return list;
    }

    /** Puts comma-separated answers into the blanks, in order. */
    public void setFillText(String answers) {
        if (answers == null) {
            return;
        }
        // The limit -1 keeps empty trailing parts: "a,," splits into "a", "" and "". With two
        // blanks, the second gets "" and the extra part from the trailing comma is never reached.
        String[] parts = answers.split(",", -1);
        // Extra parts are ignored, and extra blanks keep their text.
        for (int i = 0; i < fills.size() && i < parts.length; i++) {
            fills.get(i).setText(parts[i]);
        }
    }

    protected List<EditText> getFills() {
        return fills;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int available = widthSize - getPaddingLeft() - getPaddingRight();
        // Without a width limit nothing wraps, and each line is as wide as its pieces.
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int lineWidth = 0;
        int lineHeight = 0;
        int maxWidth = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // A break closes the line even when it is empty, so two breaks in a row add a line of
            // height 0 plus the spacing.
            if (child instanceof LineBreak) {
                maxWidth = Math.max(maxWidth, lineWidth);
                height += lineHeight + lineSpacing;
                lineWidth = 0;
                lineHeight = 0;
                continue;
            }
            measureChildInLine(child, bounded ? available : Integer.MAX_VALUE / 2);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // lineWidth > 0 keeps a piece wider than the line on the line it starts, instead of
            // leaving an empty line before it. Example: with 300 available, pieces of 200 and 150
            // wrap after the first, and a 400 piece placed first stays alone on the first line.
            if (bounded && lineWidth > 0 && lineWidth + w > available) {
                maxWidth = Math.max(maxWidth, lineWidth);
                height += lineHeight + lineSpacing;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += w;
            lineHeight = Math.max(lineHeight, h);
        }
        maxWidth = Math.max(maxWidth, lineWidth);
        height += lineHeight;
        // EXACTLY takes the given width. AT_MOST shrinks to the widest line plus padding, but not
        // past the limit. UNSPECIFIED takes the content width.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY ? widthSize
                : Math.min(maxWidth + getPaddingLeft() + getPaddingRight(), bounded ? widthSize : Integer.MAX_VALUE);
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    private void measureChildInLine(View child, int available) {
        if (child instanceof ImageView && child.getTag() instanceof LineDataBean) {
            LineDataBean bean = (LineDataBean) child.getTag();
            // A picture with no known size fills the line and gets a default height of 120 dp.
            int w = bean.getImageWidth() > 0 ? dp(bean.getImageWidth()) : available;
            int h = bean.getImageHeight() > 0 ? dp(bean.getImageHeight()) : dp(120);
            // Pictures that are too wide are scaled down and keep their shape: 600 by 200 in a 300
            // line becomes 300 by 100.
            if (w > available) {
                h = (int) (h * (available / (float) w));
                w = available;
            }
            child.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        } else {
            // Text and blanks may take up to the line's width and any height they need.
            child.measure(MeasureSpec.makeMeasureSpec(available, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int available = r - l - getPaddingLeft() - getPaddingRight();
        List<View> line = new ArrayList<>();
        int y = getPaddingTop();
        int lineWidth = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean breakHere = child instanceof LineBreak;
            // This is the same test as in onMeasure, so a piece wraps here exactly where its
            // height was counted.
            if (!breakHere && lineWidth > 0 && lineWidth + child.getMeasuredWidth() > available) {
                layoutLine(line, y, lineWidth, lineHeight, available);
                y += lineHeight + lineSpacing;
                line.clear();
                lineWidth = 0;
                lineHeight = 0;
            }
            if (breakHere) {
                layoutLine(line, y, lineWidth, lineHeight, available);
                y += lineHeight + lineSpacing;
                line.clear();
                lineWidth = 0;
                lineHeight = 0;
                // The marker gets zero size, so it takes no room and draws nothing.
                child.layout(0, 0, 0, 0);
                continue;
            }
            line.add(child);
            lineWidth += child.getMeasuredWidth();
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // The last line is placed even when no break ends it.
        layoutLine(line, y, lineWidth, lineHeight, available);
    }

    /** Places a line's pieces side by side, each centred on the line's height. */
    private void layoutLine(List<View> line, int top, int lineWidth, int lineHeight, int available) {
        // Centring uses half the spare width: with 300 available, a 200-wide line starts 50 px in.
        // A line wider than the space starts at the padding.
        int x = getPaddingLeft() + (center ? Math.max(0, (available - lineWidth) / 2) : 0);
        for (View child : line) {
            int childTop = top + (lineHeight - child.getMeasuredHeight()) / 2;
            child.layout(x, childTop, x + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
    }

    /** Marks a forced new line. */
    private static class LineBreak extends View {
        LineBreak(Context context) {
            super(context);
        }
    }
}
