/*
 * Supplies pager pages from a list of fragments. Each page is titled with a fixed label followed
 * by the Chinese numeral of its one-based position.
 */
package com.galtelor.onlinecourse.question.fragment.adapter;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class DocumentAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private Context mContext;

    public DocumentAdapter(Context context, FragmentManager fm){
        super(fm);
        mContext = context;
    }

    /**
     * Replaces the fragment list and notifies the pager; the argument must not be null.
     * FragmentPagerAdapter calls getItem only for a position that has no fragment yet.
     */
    public void setmFragments(ArrayList<Fragment> fragmentsMaterial){
        mFragments.clear();
        mFragments.addAll(fragmentsMaterial);
        notifyDataSetChanged();

    }


    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }


    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return "材料" + int2chineseNum(position+1);
    }

    /**
     * Builds digits from the lowest up, each followed by its place unit, then collapses zeros with
     * the regex chain. 105 gives "一百零十五", then "一百零五"; 10 gives "一十零", then "一十". Zero or below
     * returns "".
     */
    public static String  int2chineseNum(int number) {
        String[] chinese = new String[]{"零","一","二","三","四","五","六","七","八","九"};
        String[] units = new String[]{"","十","百","千","万","十","百","千","亿","十","百","千"};
        String chineseNumber = "";
        int unitPos = 0;
        while(number > 0) {
            chineseNumber = chinese[number%10] + units[unitPos] + chineseNumber;
            number = number/10;
            unitPos++;
        }
        return chineseNumber.replaceAll("零[千百十]", "零").replaceAll("零+万", "万")
                .replaceAll("零+亿", "亿").replaceAll("亿万", "亿零")
                .replaceAll("零+", "零").replaceAll("零$", "");
    }
}
