/*
 * The fields are protected, so subclasses read and change them directly; nothing in this class
 * updates them.
 */
package com.galtelor.onlinecourse.module_partner.fragment;

import com.galtelor.onlinecourse.base.CommonBaseFragment;

/**
 * Base of the partner pages: the layout and ButterKnife binding come from CommonBaseFragment,
 * plus the paging state the post and group lists share.
 */
public abstract class PartnerBaseFragment extends CommonBaseFragment {

    /** Next page to request; the lists reset it to 1 on a reload. */
    protected int pageNo = 1;
    /**
     * Rows per request. It also serves as the full-page size that hasMore compares against.
     */
    protected int pageSize = 10;
    /** True after a full page, so a load-more asks for the next one. */
    protected boolean hasMore = false;
}
