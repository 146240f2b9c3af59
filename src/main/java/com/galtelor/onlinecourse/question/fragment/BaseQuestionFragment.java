/*
 * Provides the base for question fragments: onCreateView inflates the layout from getLayout into
 * the shared view field, then calls initLayout, initView, initListener and start in that order.
 * Subclasses can therefore look up views in initView and attach listeners in initListener. The
 * other hooks do nothing or return null. isExerciseMode is switched by showAnalysisMode and
 * showExerciseMode.
 */
package com.galtelor.onlinecourse.question.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.galtelor.onlinecourse.question.fragment.model.AnswerBean;

public class BaseQuestionFragment extends Fragment implements iQuestionView {

   /**
    * Set in onCreateView before any hook runs, so subclasses can call findViewById on it from
    * initView onward.
    */
   protected View view;
   protected Context mContext;
   protected boolean isExerciseMode = true;//真 练习  假解析

   @Override
   public int getLayout() {
      // Subclasses override this with their layout, because onCreateView inflates whatever id it
      // returns.
      return 0;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // attachToRoot is false because the fragment manager attaches the returned view to the
      // container itself.
      view = inflater.inflate(getLayout(), container, false);
      initLayout();
      initView();
      initListener();
      start();
      return view;
   }

   @Override
   public String getSubjectid() {
      return null;
   }

   @Override
   public void initLayout() {

   }

   @Override
   public AnswerBean getAnswer() {
      return null;
   }

   @Override
   public void start() {

   }

   @Override
   public void initView() {

   }

   @Override
   public void initListener() {

   }

   @Override
   public void refreshUI() {

   }

   @Override
   public void showAnalysisMode() {
      isExerciseMode = false;
   }

   @Override
   public void showExerciseMode() {
      isExerciseMode = true;
   }


}
