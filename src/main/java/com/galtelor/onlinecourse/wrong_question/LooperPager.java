/*
 * Builds a looping carousel: the constructor inflates a layout into this LinearLayout, reads
 * styled attributes, finds the pager and indicator container, configures the pager and then hooks
 * listeners, an order in which each step relies on what the previous one set. A subclass of
 * InnerAdapter supplies the real items, and its near-endless page count makes pager positions grow
 * far past the data, so every use reduces a position with a modulo of getDataSize(). Clicks and
 * page selections from MyViewPager are mapped to real positions, then forwarded to the click
 * listener or used to redraw the bar indicator.
 */
package com.galtelor.onlinecourse.wrong_question;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galtelor.onlinecourse.R;

import javax.annotation.Nullable;

public class LooperPager extends LinearLayout {

    private MyViewPager mViewPager;
    private LinearLayout mPointContainer;
    private TextView mTextView;

    private boolean mIsTitleShow;
    private int mPagerShowCount;

    private int mSwitchTime;

    public LooperPager(Context context) {
        this(context,null);
    }

    public LooperPager(Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    public LooperPager(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Passing attachToRoot as true makes the inflated views children of this layout, which is
        // what lets initView find them with findViewById.
        LayoutInflater.from(context).inflate(R.layout.looppager,this,true);
        //初始化属性
        initAttributes(context,attrs);
        //初始化控件
        initView();
        //初始化数据
        initData();
        //初始化事件
        initListener();
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // Values are read by index 0, 1 and 2, so they follow the attribute order of the
        // Looper_style styleable; each default applies when the attribute is absent.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.Looper_style);

        mIsTitleShow = ta.getBoolean(0,true);
        mPagerShowCount = ta.getInteger(1,1);
        mSwitchTime = ta.getInteger(2, 3000);

        // The TypedArray must not be read after recycle, so all three values are copied into
        // fields first.
        ta.recycle();
    }

    private void initView() {
        mViewPager = findViewById(R.id.looper_pager_vp);
        mPointContainer = findViewById(R.id.looper_point_container_ll);
    }

    private void initData() {
            mViewPager.setOffscreenPageLimit(3);
            mViewPager.setPageMargin(dip2px(getContext(),10));

        // A switch time of -1 skips setDelayTime, so the pager keeps whatever delay it already
        // has.
        if (mSwitchTime != -1){
            mViewPager.setDelayTime(mSwitchTime);
        }
    }

    /**
     * Adding 0.5 before the cast rounds to the nearest pixel, e.g. 10 dp at density 2.75 gives
     * 27.5 + 0.5 = 28 px.
     */
    public static int dip2px(Context context, float dpValue){
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private void initListener() {
        mViewPager.setViewPagerClickListener(new MyViewPager.OnViewPagerClickListener() {
            @Override
            public void onViewPagerClick(int position) {
                // Clicks are ignored until both a click listener and an adapter are set; a raw
                // pager index of 7 with 3 items becomes real position 1.
                if (mOnLooperPagerClickListener == null || mInnerAdapter == null){
                    return;
                }
                //需要获取数据的真实个数
                int realPosition = position % mInnerAdapter.getDataSize();
                mOnLooperPagerClickListener.onLooperPagerClick(realPosition);
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The indicator is refreshed only when a page-change listener has been registered
                // and an adapter exists.
                if (mPagerChangeListener==null||mInnerAdapter==null){
                    return;
                }
                //获取真实的位置
                int realPosition = position % mInnerAdapter.getDataSize();
                //显示指示器
                updateIndicator(realPosition);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }



    /**
     * Stays null until setPagerChangeListener is called, which keeps indicator updates switched
     * off.
     */
    private OnPagerChangeListener mPagerChangeListener = null;

    public void setPagerChangeListener(OnPagerChangeListener mPagerChangeListener) {
        this.mPagerChangeListener = mPagerChangeListener;
    }

    public void setAdapter(InnerAdapter adapter) {
        mInnerAdapter = adapter;

        Log.i("TestWxx",adapter.getDataSize()+"datasize");
        // With exactly one item, scrolling is turned off on the pager before the adapter is
        // attached.
        if (1 == adapter.getDataSize()){
            mViewPager.setScrollable(false);
        }
        //设置适配器
        mViewPager.setAdapter(adapter);


    }

    //viewpager数据统一，显示，点击的事件处理
    private InnerAdapter mInnerAdapter;

    /**
     * Subclasses give only the item count and one view per real index; the base class maps pager
     * positions onto them.
     */
    public static abstract class InnerAdapter extends PagerAdapter{
        @Override
        public int getCount() {
            // The count is effectively endless so the pages seem to loop. Each real position is
            // found with a modulo of getDataSize(); an empty list reports no pages.
            return getDataSize() == 0 ? 0 : Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            //提供子类视图
            View subView = getSubView(container, position % getDataSize());
            // The view itself is returned as the page key, which is why isViewFromObject compares
            // by identity and destroyItem casts the key back to a View.
            container.addView(subView);
            return subView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View)object);
        }

        protected abstract int getDataSize();
        public abstract View getSubView(ViewGroup container, int i);
    }

    private onLooperPagerClickListener mOnLooperPagerClickListener = null;
    public void setOnLooperPagerClickListener(onLooperPagerClickListener mOnLooperPagerClickListener) {
        this.mOnLooperPagerClickListener = mOnLooperPagerClickListener;
    }

    public interface onLooperPagerClickListener {
        void onLooperPagerClick(int position);
    }

    public interface OnPagerChangeListener{
       String getTitle(int position);
    }

    /**
     * Rebuilds every bar on each selection: the container is cleared, then one bar per data item
     * is added, with the bar at realPosition in the lighter colour.
     */
    private void updateIndicator(int realPosition) {

        if(mInnerAdapter == null){
            return;
        }
        mPointContainer.removeAllViews();
        for (int i = 0; i < mInnerAdapter.getDataSize(); i++) {
            View point = new View(getContext());
            if (realPosition == i){
                point.setBackgroundColor(Color.parseColor("#FF696E7E"));
            }else {
                point.setBackgroundColor(Color.parseColor("#FF383D50"));
            }
            // Each bar is 23 by 2 dp with 5 dp on both sides, so at density 2 a bar is 46 px wide
            // and takes 66 px of row width.
            LayoutParams params = new LayoutParams(dip2px(getContext(),23),dip2px(getContext(),2));
            params.setMargins(dip2px(getContext(),5),0,dip2px(getContext(),5),0);
            point.setLayoutParams(params);
            mPointContainer.addView(point);
        }
    }

}
