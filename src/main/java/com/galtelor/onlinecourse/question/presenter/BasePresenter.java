/*
 * Base presenter contract with a single onStart hook, extended by several question presenters.
 */
package com.galtelor.onlinecourse.question.presenter;

public interface BasePresenter {
    void onStart();
}
