/*
 * Turns question text into a list of LineDataBean pieces (text, blank, image, line break), hands
 * the list to the inherited setLables2, then styles each blank field that getFills returns and
 * hooks its Done or Enter key. The HTML is parsed with Jsoup and only its leaf nodes are read, in
 * document order. As a result, text inside formatting tags is kept but the formatting itself is
 * lost. setTitleText and displayUnderline must be called before setText, which reads them while it
 * builds. The listener is read at key time, so setListeren may come later.
 */
package com.galtelor.onlinecourse.question.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A fill-in-the-blank question: its type as a title, then the question with a box for each blank
 * (an {@code <input>} of the question's HTML, or a run of three or more underscores). Enter in a
 * blank reports that blank's text to the listener.
 */
public class FillTextView extends LineBreakLayout {

    /**
     * A run of at least three underscores is a blank; shorter runs stay as plain text.
     */
    private static final Pattern UNDERSCORES = Pattern.compile("_{3,}");

    public interface MyListener {
        void enter(String text);
    }

    private String titleText;
    private boolean underline;
    private MyListener listener;

    public FillTextView(Context context) {
        super(context);
    }

    public FillTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitleText(String title) {
        this.titleText = title;
    }

    /** Blanks drawn with a line under them instead of a box. */
    public void displayUnderline(boolean underline) {
        this.underline = underline;
    }

    public void setListeren(MyListener listener) {
        this.listener = listener;
    }

    /** Shows the question (HTML or plain text). */
    public void setText(String question) {
        List<LineDataBean> beans = new ArrayList<>();
        if (!TextUtils.isEmpty(titleText)) {
            // The title goes in brackets before the question: the title Fill becomes "[Fill] ".
            beans.add(new LineDataBean(LineDataBean.TYPE_TXT, "[" + titleText + "] "));
        }
        if (question != null) {
            List<Node> leaves = new ArrayList<>();
            collectLeaves(Jsoup.parse(question).body(), leaves);
            for (Node node : leaves) {
                if (node instanceof TextNode) {
                    addTextWithUnderscores(((TextNode) node).getWholeText(), beans);
                } else if (node instanceof Element) {
                    Element e = (Element) node;
                    if ("input".equals(e.tagName())) {
                        // An input becomes a blank sized by its size attribute, taken as a string,
                        // or "1" when that attribute is missing or empty.
                        beans.add(new LineDataBean(LineDataBean.TYPE_FILL, TextUtils.isEmpty(e.attr("size")) ? "1" : e.attr("size")));
                    } else if ("img".equals(e.tagName())) {
                        beans.add(new LineDataBean(LineDataBean.TYPE_IMG, e.attr("src")));
                    } else if ("br".equals(e.tagName())) {
                        beans.add(new LineDataBean(LineDataBean.TYPE_TXT, "\n"));
                    }
                }
            }
        }
        // The blank fields are created by this call, so getFills is read only after it.
        setLables2(beans, false);
        for (EditText et : getFills()) {
            styleBlank(et);
            et.setImeOptions(EditorInfo.IME_ACTION_DONE);
            et.setOnEditorActionListener((v, actionId, event) -> {
                // Counts the keyboard's Done action, or a hardware Enter on key down only, so one
                // press reports once.
                boolean enter = actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN);
                if (enter && listener != null) {
                    listener.enter(v.getText().toString());
                }
                // Returning false leaves the key to the field's default handling after the
                // listener has run.
                return false;
            });
        }
    }

    private static void collectLeaves(Node node, List<Node> out) {
        // A node without children is a leaf: text, or an empty element such as input, img or br.
        if (node.childNodeSize() == 0) {
            out.add(node);
            return;
        }
        for (Node child : node.childNodes()) {
            collectLeaves(child, out);
        }
    }

    private static void addTextWithUnderscores(String text, List<LineDataBean> beans) {
        Matcher m = UNDERSCORES.matcher(text);
        int last = 0;
        while (m.find()) {
            if (m.start() > last) {
                beans.add(new LineDataBean(LineDataBean.TYPE_TXT, text.substring(last, m.start())));
            }
            // Every three underscores make one unit, rounded down, with a minimum of 1: a run of 7
            // gives 7 / 3 = 2.
            beans.add(new LineDataBean(LineDataBean.TYPE_FILL, String.valueOf(Math.max(1, (m.end() - m.start()) / 3))));
            last = m.end();
        }
        // The text after the last run, or the whole text when there is no run, is kept as one
        // piece.
        if (last < text.length()) {
            beans.add(new LineDataBean(LineDataBean.TYPE_TXT, text.substring(last)));
        }
    }

    private void styleBlank(EditText et) {
        if (underline) {
            // the text field's own background is the line under it
            return;
        }
        // Otherwise a transparent box with a grey border dp(1) wide replaces the field's
        // background.
        GradientDrawable box = new GradientDrawable();
        box.setColor(Color.TRANSPARENT);
        box.setStroke(dp(1), Color.parseColor("#FFCCCCCC"));
        et.setBackground(box);
    }
}
