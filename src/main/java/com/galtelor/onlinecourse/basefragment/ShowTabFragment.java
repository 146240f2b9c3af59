/*
 * Tab fragment that keeps BaseTabFragment's behaviour, since both overrides only delegate to the
 * parent.
 */
package com.galtelor.onlinecourse.basefragment;

import android.content.Context;
import android.view.View;

public class ShowTabFragment extends BaseTabFragment {

    /**
     * The context set here is non-null, so onAttach keeps it.
     */
    public ShowTabFragment(Context context) {
        mContext = context;
    }

    @Override
    public View getTabView(String labelType) {
        return super.getTabView(labelType);
    }

    @Override
    public View getSelectTabView(String labelType) {
        return super.getSelectTabView(labelType);
    }

}
