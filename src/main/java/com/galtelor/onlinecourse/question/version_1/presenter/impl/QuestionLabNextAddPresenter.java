/*
 * Lists the child categories of one parent and handles taps on them. setFatherId must be called
 * before onStart, because onStart queries the database with that id. Tapping a category with
 * children opens this same screen one level deeper. Tapping a leaf adds it to the application-wide
 * selection, unless an entry with the same id is already there, and sends every selected id to the
 * server. If the server rejects the add or the request fails, the added entry is removed again.
 */
package com.galtelor.onlinecourse.question.version_1.presenter.impl;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.OnlineCourseApplication;
import com.galtelor.onlinecourse.db.DataBaseService;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.question.model.bean.CategoryBean;
import com.galtelor.onlinecourse.question.presenter.IQuestionLabNextAddPresenter;
import com.galtelor.onlinecourse.question.version_1.activity.ActivityContrl;
import com.galtelor.onlinecourse.question.version_1.activity.IQuestionLabNextAddView;
import com.galtelor.onlinecourse.question.version_1.activity.impl.QuestionLabNextAddActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class QuestionLabNextAddPresenter implements IQuestionLabNextAddPresenter {

    private WeakReference<Context> reference;
    private IQuestionLabNextAddView view;
    private String fatherId;

    public QuestionLabNextAddPresenter(Context context, IQuestionLabNextAddView view) {
        this.reference = new WeakReference<>(context);
        this.view = view;
    }

    @Override
    public void onStart() {
        // fatherId comes from setFatherId; the children of that id fill the list.
        List<CategoryBean> list = DataBaseService.getInstance().getChildCatelogInfoById(fatherId);
        view.setAllLevelData(list);
    }

    @Override
    public void setFatherId(String fatherId) {
        this.fatherId = fatherId;
    }

    @Override
    public void allClickAction(final CategoryBean bean) {
        // 判断是否有子级
        String hasSonString = bean.getHasSon();
        // A hasSon value of "0" marks a leaf category, which can be selected. Any other value
        // means it has children to browse.
        if ("0".equals(hasSonString)) {
            // 添加到数据集合
            Iterator<CategoryBean> iterator = OnlineCourseApplication.getInstance().getFinalSelectCaList().iterator();
            boolean isChildSelect = true;
            // Scans the whole selection for an entry with the tapped id. Each match shows the
            // "already exists" toast and blocks the add.
            while (iterator.hasNext()) {
                CategoryBean childBean = iterator.next();
                if (childBean.getCatelogId().equals(bean.getCatelogId())) {
                    Toast.makeText(reference.get(), "目标考试已存在", Toast.LENGTH_LONG).show();
                    isChildSelect = false;
                }
            }
            if (isChildSelect) {
                // The shared selection is changed before the server request, and is rolled back
                // if that request fails.
                OnlineCourseApplication.getInstance().getFinalSelectCaList().add(bean);
                // 添加收藏
                String catelogIds = "";
                // Joins the ids of the whole selection, including the entry just added, with no
                // trailing comma. For example, ids 3 and 7 give "3,7".
                for (int i = 0; i < OnlineCourseApplication.getInstance().getFinalSelectCaList().size(); i++) {
                    if (TextUtils.isEmpty(catelogIds)) {
                        catelogIds = OnlineCourseApplication.getInstance().getFinalSelectCaList().get(i).getCatelogId();
                    } else {
                        catelogIds += ("," + OnlineCourseApplication.getInstance().getFinalSelectCaList().get(i).getCatelogId());
                    }
                }
                APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                        .onAddNewExam(catelogIds).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<BaseHttpResult>() {
                            @Override
                            public void onSubscribe(Subscription s) {
                                s.request(1);
                            }

                            @Override
                            public void onNext(BaseHttpResult result) {
                                DialogMaker.dismissProgressDialog();
                                // A failed result or an error undoes the local selection change.
                                if (!result.isSuccess()) {
                                    onAddExamFailed(bean);
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                DialogMaker.dismissProgressDialog();
                                onAddExamFailed(bean);
                            }

                            @Override
                            public void onComplete() {

                            }
                        });

                // The program flow is finished right after subscribing, without waiting for the
                // server. The reply is handled later on the main thread.
                ActivityContrl.finishProgram();
            }
        } else {
            // A category with children opens another instance of this screen, with that category
            // as the new parent.
            QuestionLabNextAddActivity.start(reference.get(), bean.getCatelogId(), bean.getCatelogName());
        }
    }

    private void onAddExamFailed(CategoryBean bean) {
        // Removes the first entry equal to the bean that was added, which restores the selection
        // to its state before the tap.
        OnlineCourseApplication.getInstance().getFinalSelectCaList().remove(bean);
        Context context = reference.get();
        // The toast is shown only while the context behind the weak reference still exists.
        if (context != null) {
            Toast.makeText(context, "添加目标考试失败", Toast.LENGTH_LONG).show();
        }
    }
}
