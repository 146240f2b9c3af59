package com.galtelor.onlinecourse.http;

import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.result.GetShoppingManageListBean;

/**
 * Whole reply of shopping/getShoppingManageList.action as GitHubService reads it: the usual
 * envelope around the shopping list (the same reply APIService.onGetShoppingManageList parses).
 */
public class managelistbean extends BaseHttpResult<GetShoppingManageListBean> {
}
