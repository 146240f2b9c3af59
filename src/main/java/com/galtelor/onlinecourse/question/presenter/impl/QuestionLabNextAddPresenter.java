/*
 * Shows the child categories of fatherId and handles a tap on one of them. A leaf category is
 * appended to the shared final selection unless its id is already there, and then
 * ActivityContrl.finishProgram is called. A non-leaf category opens another instance of this
 * screen one level deeper. setFatherId must be called before onStart, since onStart reads
 * fatherId.
 */
package com.galtelor.onlinecourse.question.presenter.impl;

import android.content.Context;
import android.widget.Toast;

import com.galtelor.onlinecourse.OnlineCourseApplication;
import com.galtelor.onlinecourse.question.activity.ActivityContrl;
import com.galtelor.onlinecourse.question.activity.IQuestionLabNextAddView;
import com.galtelor.onlinecourse.question.activity.impl.QuestionLabNextAddActivity;
import com.galtelor.onlinecourse.question.model.bean.CategoryBean;
import com.galtelor.onlinecourse.question.presenter.IQuestionLabNextAddPresenter;

import java.lang.ref.WeakReference;
import java.util.List;

public class QuestionLabNextAddPresenter implements IQuestionLabNextAddPresenter {
    private String fatherId;
    private WeakReference<Context> reference;
    private IQuestionLabNextAddView view;

    public QuestionLabNextAddPresenter(Context context, IQuestionLabNextAddView view) {
        this.reference = new WeakReference<>(context);
        this.view = view;
    }

    @Override
    public void onStart() {
        List<CategoryBean> list = OnlineCourseApplication.getInstance().getShowChildList(fatherId);
        view.setAllLevelData(list);
    }

    @Override
    public void allClickAction(CategoryBean bean) {
        // OnlineCourseApplication decides whether the category has no children.
        boolean isLastLevel =  OnlineCourseApplication.getInstance().checkLastCategoryBean(bean.getCatelogId());
        if (isLastLevel) {
            boolean isAdd = true;
            List<CategoryBean> selectList = OnlineCourseApplication.getInstance().getFinalSelectCaList();
            // The loop does not stop at a match. Any matching id clears isAdd and shows the toast
            // once for each match.
            for (CategoryBean categoryBean : selectList) {
                if (categoryBean.getCatelogId().equals(bean.getCatelogId())) {
                    isAdd = false;
                    Toast.makeText(reference.get(), "目标考试已存在", Toast.LENGTH_LONG).show();
                }
            }
            if (isAdd) {
                // Appends to the same shared list that was just checked.
                OnlineCourseApplication.getInstance().getFinalSelectCaList().add(bean);
                ActivityContrl.finishProgram();
            }
        } else {
            // A non-leaf category opens the same screen again with this category as the new
            // parent.
            QuestionLabNextAddActivity.start(reference.get(), bean.getCatelogId(),bean.getCatelogName());
        }
    }

    @Override
    public void setFatherId(String value) {
        this.fatherId = value;
    }

}
