package com.galtelor.onlinecourse.module_im.fragment;

import com.galtelor.onlinecourse.base.CommonBaseFragment;

/**
 * Base of the message module's list fragments: the layout from getContentViewId, ButterKnife
 * fields bound, then init (as CommonBaseFragment does).
 */
public abstract class BaseFragment extends CommonBaseFragment {
}
