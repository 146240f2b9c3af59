package com.galtelor.onlinecourse.module_course.dialog;

/**
 * The announcement of a class replay: the same dialog as the live class's.
 */
public class PlayBackNoticeDialogFragment extends NoticeDialogFragment {
}
