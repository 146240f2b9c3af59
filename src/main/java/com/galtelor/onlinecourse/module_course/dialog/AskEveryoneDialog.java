/*
 * Shows a full-height bottom dialog that lists the questions and answers for one course, with
 * search, a button to ask a new question, and links to question details and messages. The list is
 * loaded through CoursePresenter.getQuestionAnswerList with an empty keyword, and the same call
 * with the typed keyword serves search. Both success paths either fill the adapter or switch to
 * the no-data view. A new question goes through AskInputDialog; addQuestion then posts it, reloads
 * the unfiltered list and tells the optional listener to refresh.
 */
package com.galtelor.onlinecourse.module_course.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galtelor.onlinecourse.common.BaseFullBottomDialog;
import com.galtelor.onlinecourse.data.course.CoursePresenter;
import com.galtelor.onlinecourse.data.course.bean.QuestionAnswerEntity;
import com.galtelor.onlinecourse.data.course.bean.request.AddQuestionEntity;
import com.galtelor.onlinecourse.databinding.DialogAskEveryoneBinding;
import com.galtelor.onlinecourse.module_course.AskQuestionDetailActivity;
import com.galtelor.onlinecourse.module_course.QuestionMessageActivity;
import com.galtelor.onlinecourse.module_course.adapter.QuestionAnswerListAdapter;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.util.ToastHelper;

import java.util.List;

public class AskEveryoneDialog extends BaseFullBottomDialog {
    private AskInputDialog inputDialog;

    private CoursePresenter coursePresenter = new CoursePresenter();
    private DialogAskEveryoneBinding binding;
    private String courseId;
    private String courseType;
    private String courseName;
    /**
     * Created in initView. Both load callbacks write their results into it.
     */
    private QuestionAnswerListAdapter listAdapter;

    public AskEveryoneDialog(Context ctx, String courseId, String courseType, String courseName) {
        super(ctx);
        this.courseId = courseId;
        this.courseType = courseType;
        this.courseName = courseName;
        initData();
        initView();
    }

    @Override
    protected View getContentView() {
        binding = DialogAskEveryoneBinding.inflate(LayoutInflater.from(context), null, true);
        return binding.getRoot();
    }

    /**
     * Public so that callers can reload. It passes an empty keyword, and it also runs after a
     * question is posted and whenever the search box is emptied.
     */
    public void initData() {
        coursePresenter.getQuestionAnswerList(courseId, courseType,"",
                new DataRequestCallBack<List<QuestionAnswerEntity>>() {

                    @Override
                    public void onSuccessful(List<QuestionAnswerEntity> data) {
                        if(data == null || data.isEmpty()){
                            binding.recyclerView.setVisibility(View.GONE);
                            binding.llNoData.setVisibility(View.VISIBLE);
                        }else{
                            listAdapter.setData(data);
                            binding.llNoData.setVisibility(View.GONE);
                            binding.recyclerView.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        // On failure only the no-data view is shown. The list's visibility is left
                        // as it was.
                        binding.llNoData.setVisibility(View.VISIBLE);
                    }
                });
    }

    private void initView() {

        listAdapter = new QuestionAnswerListAdapter(context);
        // Tapping a row opens the detail screen for that entry's question id.
        listAdapter.setClickListener(entity -> AskQuestionDetailActivity.start(context, entity.getQuestionId()));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(listAdapter);

        binding.ivClose.setOnClickListener(v -> dialog.dismiss());
        binding.ivMessage.setOnClickListener(v -> QuestionMessageActivity.start(context));
        binding.viewTryAsk.setOnClickListener(v -> showInputDialog());
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable editable) {
                String content = editable.toString().trim();
                binding.ivClear.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
                // Whitespace-only text counts as empty after trim. Clearing the box, including
                // through ivClear, therefore reloads the full list without pressing search.
                if(TextUtils.isEmpty(content)) initData();
            }
        });
        binding.etSearch.setOnClickListener(v -> {
            binding.etSearch.clearFocus();
            // Each tap drops focus from the search box and then requests it again.
            binding.etSearch.requestFocus();
        });
        binding.tvSearch.setOnClickListener(v -> {
            String content = binding.etSearch.getText().toString().trim();
            // An empty keyword here behaves the same as initData, since both pass an empty string.
            searchQuestionAnswerList(content);
        });
        binding.ivClear.setOnClickListener(v -> binding.etSearch.setText(""));
    }

    private void showInputDialog() {
        // Each tap creates a new input dialog of question type, which caps input at 40 characters.
        // The field keeps it so that addQuestion can dismiss it after posting.
        inputDialog = new AskInputDialog(context, AskInputDialog.TYPE_INPUT_QUESTION);
        inputDialog.setListener(content -> addQuestion(content));
        inputDialog.show();
    }

    private void addQuestion(String content) {
        // The argument order here is id, name, type, content, unlike this dialog's constructor,
        // which takes type before name.
        AddQuestionEntity entity = new AddQuestionEntity(courseId, courseName, courseType, content);
        coursePresenter.addQuestion(entity, new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String data) {
                // The input dialog closes only on success. On failure it stays open with the typed
                // text, and the server message is shown as a toast.
                if(inputDialog != null) inputDialog.dismiss();
                ToastHelper.showToastCenterLong(context, "发布成功");
                // Reloads with the empty keyword, so any active search filter is dropped from the
                // list even if the box still shows text.
                initData();
                // The listener is optional and fires only here, always with true.
                if(listener != null) listener.onRefresh(true);
            }

            @Override
            public void onFailed(String msg) {
                ToastHelper.showToastCenterLong(context, msg);
            }
        });
    }

    private void searchQuestionAnswerList(String content) {

        coursePresenter.getQuestionAnswerList(courseId, courseType,content,
                new DataRequestCallBack<List<QuestionAnswerEntity>>() {

                    @Override
                    public void onSuccessful(List<QuestionAnswerEntity> data) {
                        if(data == null || data.isEmpty()){
                            binding.recyclerView.setVisibility(View.GONE);
                            binding.llNoData.setVisibility(View.VISIBLE);
                        }else{
                            listAdapter.setData(data);
                            binding.llNoData.setVisibility(View.GONE);
                            binding.recyclerView.setVisibility(View.VISIBLE);
                        }
                    }

                    // A failed search changes nothing, so the previous results stay on screen.
                    @Override
                    public void onFailed(String msg) {

                    }
                });
    }

    private OnClickListener listener;

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        void onRefresh(boolean isRefresh);
    }
}
