/*
 * View for smart question practice, whose only callback shows a toast message.
 */
package com.galtelor.onlinecourse.question.activity;

/**
 * @Description: 智能刷题view
 *
 */

public interface ISmartQuestionView {
    void showToast(String text);
}
