package com.galtelor.onlinecourse.result;

/**
 * Response telling whether a video was marked helpful; no screen reads its fields.
 */
public class GetIsHelpRecordBean {
}
