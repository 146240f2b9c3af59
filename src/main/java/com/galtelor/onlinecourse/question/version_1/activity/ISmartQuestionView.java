/*
 * Only asks the screen to show a message string.
 */
package com.galtelor.onlinecourse.question.version_1.activity;

public interface ISmartQuestionView {

    void showToast(String msg);
}
