/*
 * Lays its children out in one row, measuring each with its margins and dropping whatever does not
 * fit the available width. onMeasure fills mLineViews and mLineHeight with that single row and can
 * remove child views from the layout for good. A child tagged "More" that is the last child is
 * kept at the right end, evicting up to two preceding views to make room. onLayout positions only
 * the views stored in the row, so it relies on onMeasure having run first. With alignRight the row
 * is shifted right by enlarging the first child's left margin, and the next measure undoes that
 * offset.
 */
package com.galtelor.onlinecourse.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class SingleLineFlowLayout extends ViewGroup {

    public int position = -1;
    public int limitCount = 1;
    public boolean alignRight;
    /**
     * When false, a fitting "More" child counts toward the width but is not put in the row, so
     * onLayout never positions it.
     */
    public boolean countMore;
    /**
     * onMeasure adds at most one row here: the views onLayout places.
     */
    private List<List<View>> mLineViews = new ArrayList<>();
    /**
     * Height of each row, the tallest child including vertical margins, kept parallel to
     * mLineViews.
     */
    private List<Integer> mLineHeight = new ArrayList<>();
    /**
     * The first child whose left margin was widened for right alignment and the total added, so
     * the next onMeasure can subtract it; without that the margin would grow on every pass.
     */
    private View alignedChild;
    private int alignOffset;

    public SingleLineFlowLayout(Context context) {
        super(context);
    }

    public SingleLineFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SingleLineFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SingleLineFlowLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec,heightMeasureSpec);
        // Restore the first child's margin before anything is measured again.
        if (alignedChild != null) {
            ((MarginLayoutParams) alignedChild.getLayoutParams()).leftMargin -= alignOffset;
            alignedChild = null;
            alignOffset = 0;
        }
        mLineViews.clear();  //每次加载都清除保存的值
        mLineHeight.clear();
        //存储行中View
        List<View> lineList = new ArrayList<>();

        int flowLayoutWidth = getPaddingLeft() + getPaddingRight();    //左右内边距之和
        //获得流试布局的宽度
        int flowWidthModel = MeasureSpec.getMode(widthMeasureSpec);
        // Width available to children, padding excluded.
        int flowWidthSize = MeasureSpec.getSize(widthMeasureSpec) - flowLayoutWidth;
        //流试布局的高度
        int flowHeightModel = MeasureSpec.getMode(heightMeasureSpec);
        int flowLayoutHeight = MeasureSpec.getSize(heightMeasureSpec) + getPaddingTop() +getPaddingBottom();


        int flowLayoutHeightSpec = getPaddingTop() + getPaddingBottom();

        // Line lists are filled in every mode; with both dimensions exact the given size is kept.
        {
            // Height restarts from the vertical padding and grows by the row height.
            flowLayoutHeight = flowLayoutHeightSpec;

            int lineWidth = 0;   //存储遍历过的view叠加后的宽度
            int lineHeight = 0;  //存储遍历过的view中的最大高度

            // Margin-inclusive widths of the last and second-to-last fitted child, used to shrink
            // lineWidth when those views are evicted for the "More" child.
            int lastViewMeasureW = 0;
            int lastLastMeasureW = 0;

            //遍历所有的View，添加到class中的集合中
            for (int i = 0; i < getChildCount(); i++) {
                View childView = getChildAt(i);
                // Children are measured against the full parent specs, with margins not deducted.
                measureChild(childView,widthMeasureSpec,heightMeasureSpec);
                MarginLayoutParams layoutParams = (MarginLayoutParams) childView.getLayoutParams();
                int viewMeasureW = childView.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
                // A child overflows when its margin-inclusive width plus lineWidth exceeds
                // flowWidthSize; e.g. with 300 available and 250 used, a 60-wide child does not
                // fit.
                int viewMeasureH = childView.getMeasuredHeight() + layoutParams.topMargin + layoutParams.bottomMargin;
                //预判新增加的宽度是不是超出
                if( viewMeasureW + lineWidth >flowWidthSize){
                    //超出父布局可以显示的宽度

                    String tag = (String) childView.getTag();
                    // A "More" child that overflows but is not last is skipped: only its height
                    // counts, it is not put in the row, and later children are still tried.
                    if(tag!=null&&tag.equals("More")&&i<getChildCount()-1){
                        lineHeight = Math.max(lineHeight,viewMeasureH);
                    }else{
                        // 移除所有超出的View
                        removeViews(i, getChildCount() - 1 - i);

                        // The removal above deleted every child from i up to, but not including,
                        // the last one, so the last child now sits at index i; removed views are
                        // not restored by a later, wider measure.
                        childView = getChildAt(i);

                        String tag2 = (String) childView.getTag();
                        // A last child that is not "More" is also left out of the row; only its
                        // height is kept.
                        if(tag2!=null&&tag2.equals("More")){

                            measureChild(childView,widthMeasureSpec,heightMeasureSpec);

                            layoutParams = (MarginLayoutParams) childView.getLayoutParams();
                            viewMeasureW = childView.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
                            viewMeasureH = childView.getMeasuredHeight() + layoutParams.topMargin + layoutParams.bottomMargin;

                            // Room is made first by evicting the previous fitted view from both
                            // the row and the parent, subtracting lastViewMeasureW.
                            if (lineWidth + viewMeasureW > flowWidthSize) {
                                //移除倒数第一个View
                                lineList.remove(getChildAt(i - 1));
                                removeViewAt(i - 1);
                                lineWidth = lineWidth - lastViewMeasureW;
                            }

                            //如果宽度超出，移除倒数第二个View
                            if (i - 1 > 0 && lineWidth + viewMeasureW > flowWidthSize) {
                                // After that eviction the "More" child is at i - 1, so
                                // getChildAt(i - 2) is the view before the one just removed; this
                                // step runs only while such a view exists.
                                lineWidth = lineWidth - lastLastMeasureW - layoutParams.leftMargin - layoutParams.rightMargin;
                                lineList.remove(getChildAt(i - 2));
                                removeViewAt(i - 2);
                            }
                            lineWidth += viewMeasureW;
                            lineHeight = Math.max(lineHeight, viewMeasureH);

                            // The leftover gap, plus the "More" child's dropped right margin, goes
                            // to the first child's left margin, shifting the whole row right.
                            if(alignRight){
                                int rightMargin = layoutParams.rightMargin;
                                layoutParams.setMargins(layoutParams.leftMargin,layoutParams.topMargin,0,layoutParams.bottomMargin);// TODO: 右对齐，设置margin
                                childView.setLayoutParams(layoutParams);

                                layoutParams = (MarginLayoutParams) getChildAt(0).getLayoutParams();
                                layoutParams.setMargins(layoutParams.leftMargin+flowWidthSize-lineWidth+rightMargin,layoutParams.topMargin,layoutParams.rightMargin,layoutParams.bottomMargin);// TODO: 右对齐，设置margin
                                getChildAt(0).setLayoutParams(layoutParams);
                                alignedChild = getChildAt(0);
                                alignOffset += flowWidthSize-lineWidth+rightMargin;
                            }else {
                                // The "More" child's left margin becomes the leftover gap, e.g.
                                // 300 available and 240 used gives 60, pushing it against the
                                // right edge.
                                layoutParams.setMargins(flowWidthSize - lineWidth, layoutParams.topMargin, 0, layoutParams.bottomMargin);// TODO: 右对齐，设置margin
                                childView.setLayoutParams(layoutParams);
                            }
                            lineList.add(childView);

                        }else{
                            lineHeight = Math.max(lineHeight,viewMeasureH);
                        }
                    }
                }else{
                    // lastLastMeasureW is only updated from the third child on.
                    if (i > 1){
                        lastLastMeasureW = lastViewMeasureW;
                    }
                    lastViewMeasureW = viewMeasureW;
                    lineWidth+=viewMeasureW;   //叠加
                    lineHeight = Math.max(lineHeight,viewMeasureH);

                    String tag = (String) childView.getTag();
                    // A fitting "More" child adds to width and height either way.
                    if(tag!=null&&tag.equals("More")){
                        if (countMore)lineList.add(childView);
                    }else{
                        lineList.add(childView);
                    }
                }
                //判断当前view是否是最后一个了，如果是，那么记录最大高度和布局高度，最大宽度和布局宽度
                if(i>=(getChildCount()-1)){
                    // This closes the row at the last child, and >= still matches after evictions
                    // shrink getChildCount below i + 1; with alignRight the gap again goes to the
                    // first child's left margin.
                    if(alignRight){
                        int rightMargin = layoutParams.rightMargin;
                        layoutParams.setMargins(layoutParams.leftMargin,layoutParams.topMargin,0,layoutParams.bottomMargin);// TODO: 右对齐，设置margin
                        childView.setLayoutParams(layoutParams);

                        ViewGroup.MarginLayoutParams textLayout = (MarginLayoutParams) getChildAt(0).getLayoutParams();
                        textLayout.setMargins(textLayout.leftMargin+flowWidthSize-lineWidth+rightMargin,textLayout.topMargin,textLayout.rightMargin,textLayout.bottomMargin);// TODO: 右对齐，设置margin
                        getChildAt(0).setLayoutParams(textLayout);
                        alignedChild = getChildAt(0);
                        alignOffset += flowWidthSize-lineWidth+rightMargin;
                    }
                    mLineViews.add(lineList);
                    // Measured width is the larger of the available width and the last child's
                    // width.
                    flowWidthSize = Math.max(viewMeasureW,flowWidthSize); //流试布局的最大宽度要记录
                    flowLayoutHeight+=lineHeight;
                    mLineHeight.add(lineHeight);
                }
            }
        }

        if(MeasureSpec.EXACTLY ==flowWidthModel && MeasureSpec.EXACTLY == flowHeightModel){
            //宽高都是精确测量模式，直接使用给定尺寸
            flowWidthSize = MeasureSpec.getSize(widthMeasureSpec) - flowLayoutWidth;
            flowLayoutHeight = MeasureSpec.getSize(heightMeasureSpec) + getPaddingTop() +getPaddingBottom();
        }
        setMeasuredDimension(flowWidthSize,flowLayoutHeight);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {// 摆放子View
        int flowLayoutLeft = getPaddingLeft();   //相对于FlowLayout，子视图的左边
        int flowLayoutTop = getPaddingTop();     //相对于FlowLayout，子视图的顶部

        int lineSize = mLineViews.size();
        //遍历所有的行数据
        for (int i = 0; i < lineSize; i++) {
            int lineMaxHeight = mLineHeight.get(i);
            List<View> lineViewList = mLineViews.get(i);
            int lineViewSize = lineViewList.size();
            //遍历一行数据
            for (int j = 0; j < lineViewSize; j++) {
                View childView = lineViewList.get(j);
                MarginLayoutParams viewLayoutParams = (MarginLayoutParams)childView.getLayoutParams();
                // The first view starts at the left padding with its left margin ignored; with
                // alignRight every left margin is used, so the first child's widened margin moves
                // the row.
                int childLeft = flowLayoutLeft + (j == 0 ? 0 : viewLayoutParams.leftMargin); //摆放view的四个位置
                if (alignRight) childLeft = flowLayoutLeft + viewLayoutParams.leftMargin;
                int childTop = flowLayoutTop+viewLayoutParams.topMargin;
                int childRight = childLeft + childView.getMeasuredWidth(); //这点来看，matgin和padding都是加在最外层
                int childBottom = childTop + childView.getMeasuredHeight();
                childView.layout(childLeft,childTop,childRight,childBottom);   //实际是为childView里面的mLeft,mTop,mRight,mBottom赋值
                // Advance by the same margins used for childLeft, so spacing matches the measure.
                if (alignRight) flowLayoutLeft += childView.getMeasuredWidth() + viewLayoutParams.leftMargin +viewLayoutParams.rightMargin;
                else flowLayoutLeft += childView.getMeasuredWidth() + (j == 0 ? 0 : viewLayoutParams.leftMargin) +viewLayoutParams.rightMargin;
            }
            flowLayoutLeft = getPaddingLeft();  //换行
            flowLayoutTop += lineMaxHeight;
        }
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Returning MarginLayoutParams lets children inflated from XML pass the casts in onMeasure
        // and onLayout; children must carry MarginLayoutParams.
        return new MarginLayoutParams(getContext(),attrs);
    }
}
