/*
 * Lists a material's marking records and opens the right follow-up for the record the user taps.
 * On load it fetches the records for materialId and either fills the list or shows the empty view.
 * A tap fetches that answer's marking detail and stores its sub-answers in the local database
 * through DataBaseService. It then branches on the mark status: show a toast, open the report
 * screen, or show a dialog offering to revise the answer or chat with the teacher. materialId and
 * teacherId come from the two-argument constructor and are saved and restored across recreation.
 */
package com.galtelor.onlinecourse.material.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.common.RxLazyLoadFragment;
import com.galtelor.onlinecourse.databinding.FragmentOnlyRecyclerviewBinding;
import com.galtelor.onlinecourse.db.DataBaseService;
import com.galtelor.onlinecourse.material.MaterialGuideActivity;
import com.galtelor.onlinecourse.material.NewMaterialActivity;
import com.galtelor.onlinecourse.material.bean.UploadImageBean;
import com.galtelor.onlinecourse.module_im.wf.session.IMHelper;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.question.correctmodel.report.CorrectReportActivity;
import com.galtelor.onlinecourse.question.version_2.activity.ExamDetailActivity;
import com.galtelor.onlinecourse.question.version_2.model.MarkAnswerBean;
import com.galtelor.onlinecourse.result.GetMarkingDetailBean;
import com.galtelor.onlinecourse.result.GetMarkingRecordBean;
import com.galtelor.onlinecourse.search.Adapter.CorrectRecordAdapter;
import com.galtelor.onlinecourse.search.bean.CorrectRecordBean;
import com.galtelor.onlinecourse.util.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class CorrectListFragment extends RxLazyLoadFragment<FragmentOnlyRecyclerviewBinding> {

    /**
     * Key for the marking record request; it stays empty unless set by the two-argument
     * constructor or restored in onCreate.
     */
    private String materialId = "";
    /**
     * Used only by the dialog's second button, which opens a chat only when this is non-empty.
     */
    private String teacherId = "";
    /**
     * Created in initView and filled by getMarkingRecord, so initView must run before the record
     * response is handled.
     */
    private CorrectRecordAdapter recordAdapter;
    /**
     * Lifecycle hook from the base class; its only job is to request the record list for
     * materialId.
     */
    @Override
    protected void loadData() {
        getMarkingRecord();
    }

    @Override
    protected void initView() {
        // Registers this page's root view with the hosting activity's view pager at the index
        // given in the arguments, for either supported activity type. Other hosts skip this step.
        if (getActivity() instanceof NewMaterialActivity) {
            if (((NewMaterialActivity) getActivity()).viewPager != null) {
                // Bundle.getInt returns 0 when "position" is absent, so a missing argument
                // registers the view at index 0.
                int position = getArguments().getInt("position");
                ((NewMaterialActivity) getActivity()).viewPager.setViewPosition(binding.getRoot(), position);
            }
        } else if (getActivity() instanceof MaterialGuideActivity) {
            if (((MaterialGuideActivity) getActivity()).getViewPager() != null) {
                int position = getArguments().getInt("position");
                ((MaterialGuideActivity) getActivity()).getViewPager().setViewPosition(binding.getRoot(), position);
            }
        }
        binding.MaxRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recordAdapter = new CorrectRecordAdapter(mContext);
        binding.MaxRecyclerView.setAdapter(recordAdapter);

        // Each tap passes the record's answer id, pid and catelogid1 on, so later screens receive
        // the same ids.
        recordAdapter.setClickListener(new CorrectRecordAdapter.ClickListener() {
            @Override
            public void onClick(CorrectRecordBean recordBean) {
                 getMarkDetail(recordBean.getAnswerId(),recordBean.getPid(),recordBean.getCatelogid1());
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Fetches the marking detail for one answer. pId and catelogid are not sent to the server;
     * they are only forwarded to whichever screen the status branch opens.
     */
    private void getMarkDetail(String answerId,String pId,String catelogid) {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetMarkingDetail(answerId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetMarkingDetailBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Demands a single item, which is all this one-shot request delivers.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetMarkingDetailBean> detailBean) {
                        // A non-success result is dropped silently and no screen or dialog
                        // appears.
                        if (!detailBean.isSuccess()) return;
                        MarkAnswerBean markAnswerModel = detailBean.getData().getMarkAnswerModel();
                        // Stored before the status check, so the sub-answers are written locally
                        // whatever the status is.
                        insertAnswer(markAnswerModel);
                        // Status "0" only shows a centered long toast saying marking is still in
                        // progress. Any status other than "0", "1" or "2" does nothing after the
                        // insert.
                        if ("0".equals(markAnswerModel.getMarkStatus())) {
                            ToastHelper.showToastCenterLong(mContext, "正在批改中，交卷24小时内\n出批改结果");
                        } else if ("1".equals(markAnswerModel.getMarkStatus())) {
                            CorrectReportActivity.start(mContext, markAnswerModel.getAnswerId(), pId,catelogid);
                        } else if ("2".equals(markAnswerModel.getMarkStatus())) {
                            inviteDialog(markAnswerModel.getBackReason(), "修改答案", "问老师", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ExamDetailActivity.startForCorrectRemark(mContext, markAnswerModel.getExampaperId(), markAnswerModel.getAnswerId(),pId,catelogid);
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!TextUtils.isEmpty(teacherId)) {
                                        IMHelper.getInstance().goTeacherChat(mContext, teacherId,"");
                                    }
                                }
                            });
                        }
                    }

                    // Network and parse errors are ignored, leaving the screen unchanged.
                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Turns each sub-answer into one row string of five quoted values and passes the whole list to
     * insertMyAnswerRe in one call.
     */
    private void insertAnswer(MarkAnswerBean answerBean) {
        List<String> sValues = new ArrayList<>();
        String exampaperId = answerBean.getExampaperId();
        // index is incremented before use, so the first sub-answer is stored with 2, the second
        // with 3, and so on.
        int index = 1;

        for (MarkAnswerBean.TfsubAnswerDTO dto : answerBean.getTfsubAnswer()) {
            index++;
            List<UploadImageBean> imageList = new ArrayList<>();
            // Each marked file's URL fills both the net and local URL and the image is marked
            // selected, giving one UploadImageBean per file.
            for (MarkAnswerBean.TfsubAnswerDTO.MarkFileDTO fileDTO : dto.getMarkFile()) {
                UploadImageBean bean = new UploadImageBean();
                bean.setNetUrl(fileDTO.getFileUrl());
                bean.setLocalUrl(fileDTO.getFileUrl());
                bean.setSelected(true);
                imageList.add(bean);
            }
            // The value order is exam paper id, subject id, index, image list as JSON, use time.
            // Each value is quoted by sqlLiteral, so all five are text literals.
            String sValue = sqlLiteral(exampaperId)
                    + "," + sqlLiteral(dto.getSubjectId())
                    + "," + sqlLiteral(index)
                    + "," + sqlLiteral(new Gson().toJson(imageList))
                    + "," + sqlLiteral(dto.getUseTime());
            sValues.add(sValue);
        }
        // A database failure is printed and swallowed, so the status branch below still runs.
        try {
            DataBaseService.getInstance().insertMyAnswerRe(sValues);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Wraps the value in single quotes and doubles any embedded quote: O'Neil becomes 'O''Neil'.
     * String.valueOf turns null into 'null' and numbers into their decimal text.
     */
    private static String sqlLiteral(Object value) {
        return "'" + String.valueOf(value).replace("'", "''") + "'";
    }

    /**
     * Loads the record list for materialId and toggles between the list and the empty view.
     */
    private void getMarkingRecord() {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetMarkingRecord(materialId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetMarkingRecordBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetMarkingRecordBean> getMarkingRecordBeanBaseHttpResult) {
                        // Dismisses the shared progress dialog on any delivered response,
                        // including an unsuccessful one.
                        DialogMaker.dismissProgressDialog();
                        if (getMarkingRecordBeanBaseHttpResult.isSuccess()) {

                            List<CorrectRecordBean> records = getMarkingRecordBeanBaseHttpResult.getData().getMaterialJob();
                            // A null or empty list shows the llNoCorrect view instead of the list.
                            // An unsuccessful result changes neither view.
                            if (records != null && records.size() > 0) {
                                binding.MaxRecyclerView.setVisibility(View.VISIBLE);
                                binding.llNoCorrect.setVisibility(View.GONE);
                                recordAdapter.setData(records);
                            } else {
                                binding.MaxRecyclerView.setVisibility(View.GONE);
                                binding.llNoCorrect.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Builds a centered, transparent-background dialog holding a message and two buttons. Each
     * button closes the dialog before calling its listener.
     */
    private void inviteDialog(String msg, String strBtn, String strBtn2, final View.OnClickListener clickListener, final View.OnClickListener clickListener2) {
        final Dialog dialog = new Dialog(mContext, R.style.theme_dialog);
        View v = LayoutInflater.from(mContext).inflate(R.layout.team_invite_dialog_3, null);
        dialog.setContentView(v);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setAttributes(lp);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // Views are looked up on the inflated layout v, so showing first does not affect them.
        // Their text and listeners are set after the dialog is visible.
        dialog.show();
        TextView infoTv = v.findViewById(R.id.dialog_info);
        infoTv.setText(msg);
        TextView okTv = v.findViewById(R.id.tv_commit);
        okTv.setText(strBtn);
        okTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                clickListener.onClick(v);
            }
        });

        TextView cancelTv = v.findViewById(R.id.tv_cancel);
        cancelTv.setText(strBtn2);
        cancelTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                clickListener2.onClick(v);

            }
        });
        // The width comes from the dis_297 dimension and is applied through the window's layout
        // attributes after show.
        WindowManager.LayoutParams lp2 = dialog.getWindow().getAttributes();
        lp2.width = getResources().getDimensionPixelOffset(R.dimen.dis_297);
        dialog.getWindow().setAttributes(lp2);
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_only_recyclerview;
    }

    /**
     * Needed for system recreation. The fields then keep their empty defaults until onCreate
     * restores the saved values.
     */
    public CorrectListFragment() {
    }

    public CorrectListFragment(String materialId, String teacherId) {
        this.materialId = materialId;
        this.teacherId = teacherId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to the current field value if a key is missing from the saved state.
        if (savedInstanceState != null) {
            materialId = savedInstanceState.getString("materialId", materialId);
            teacherId = savedInstanceState.getString("teacherId", teacherId);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves both ids so a fragment rebuilt through the no-argument constructor gets them back
        // in onCreate.
        super.onSaveInstanceState(outState);
        outState.putString("materialId", materialId);
        outState.putString("teacherId", teacherId);
    }
}
