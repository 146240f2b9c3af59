/*
 * Pages a list of fragments in a pager and titles each page with a Chinese numeral counted from
 * one.
 */
package com.galtelor.onlinecourse.question.version_1.fragment.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class DocumentAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private Context mContext;
    public DocumentAdapter(Context context,FragmentManager fm) {
        super(fm);
        mContext = context;
    }

    /**
     * Copies the given fragments into its own list and refreshes the pager.
     */
    public void setmFragments(ArrayList<Fragment> mFragments) {
        this.mFragments.clear();
        this.mFragments.addAll(mFragments);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int i) {
        return mFragments.get(i);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Position 0 maps to the numeral one, so titles start from 一.
        return "材料" + int2chineseNum(position + 1);
    }



    public static String int2chineseNum(int digit) {

        String chineseNum[] = new String[]{"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
        String chineseUnit[] = new String[]{"", "十", "百", "千", "万", "十", "百", "千","亿", "十", "百", "千"};
        String returnValue = "";
        int teminal = 0;
        // Builds digit-plus-unit pairs from the lowest digit up, so 105 first becomes 一百零十五.
        while (digit > 0) {
            int v = digit % 10;
            returnValue = chineseNum[v] + chineseUnit[teminal] + returnValue;
            digit = digit / 10;
            teminal++;
        }
        // These rewrites drop units after zeros, then collapse and trim zeros: 105 ends as 一百零五
        // and 10 as 一十. Zero or a negative input skips the loop and returns an empty string.
        returnValue=returnValue.replaceAll("零[千百十]", "零");
        returnValue=returnValue.replaceAll("零+万", "万");
        returnValue=returnValue.replaceAll("零+亿", "亿");
        returnValue=returnValue.replaceAll("亿万", "亿零");
        returnValue=returnValue.replaceAll("零+", "零");
        returnValue=returnValue.replaceAll("零$", "");
        return returnValue;
    }
}
