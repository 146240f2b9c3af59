/*
 * Subclasses HomeGGEntity without adding any members, so it carries exactly its data.
 */
package com.galtelor.onlinecourse.home.adapter.view;

import com.galtelor.onlinecourse.home.model.HomeGGEntity;

public class HomeTopDTOView extends HomeGGEntity {
}
