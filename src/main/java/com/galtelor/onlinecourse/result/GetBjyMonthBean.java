package com.galtelor.onlinecourse.result;

/**
 * Response of the live-course month view by label; no screen reads its fields.
 */
public class GetBjyMonthBean {
}
