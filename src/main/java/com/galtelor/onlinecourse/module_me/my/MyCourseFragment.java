/*
 * Loads the user's course list from UserCenterPresenter.getMyCourse into a recycler view, with two
 * order tabs, a filter dialog and per-item pinning. The filter dialog's chosen indices are turned
 * into string lists held in fields, and every reload builds its request from those lists plus
 * currentOrderType, so a tab switch or pin change keeps the active filter. Item taps are routed by
 * the deleted flag, the expired flag and the course type code to different screens. Pinning goes
 * from a dialog to an optional check for an already pinned course, then an optional replace
 * confirmation, the update call and a reload.
 */
package com.galtelor.onlinecourse.module_me.my;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.common.RxBaseFragment;
import com.galtelor.onlinecourse.data.user.UserCenterPresenter;
import com.galtelor.onlinecourse.data.user.bean.MyCourseEntity;
import com.galtelor.onlinecourse.databinding.DialogMyCourseFilterBinding;
import com.galtelor.onlinecourse.databinding.FragmentMyCourseBinding;
import com.galtelor.onlinecourse.material.MaterialGuideActivity;
import com.galtelor.onlinecourse.material.NewMaterialActivity;
import com.galtelor.onlinecourse.module_course.CourseDetailV3Activity;
import com.galtelor.onlinecourse.module_course.NewCourseGuideActivity;
import com.galtelor.onlinecourse.module_me.adapter.MyCourseListAdapter;
import com.galtelor.onlinecourse.module_me.my.view.SetTopUpDialog;
import com.galtelor.onlinecourse.module_partner.view.SimpleCenterDialog;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.net.params.MyCourseRequestDTO;
import com.galtelor.onlinecourse.util.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public class MyCourseFragment extends RxBaseFragment<FragmentMyCourseBinding> {

    private MyCourseListAdapter myCourseListAdapter;


    /**
     * Labels shown in the filter dialog; a label's position in its list is the index the label
     * view reports back when it is selected.
     */
    private List<String> payTypeList = new ArrayList<>();
    private List<String> courseTypeList = new ArrayList<>();
    private List<String> studyStatusList = new ArrayList<>();

    /**
     * Request values rebuilt by the three-argument getMyCourseList; they stay in fields so the
     * no-argument reload reuses the current filter.
     */
    List<String> payTypeStr = new ArrayList<>();
    List<String> courseTypeStr = new ArrayList<>();
    List<String> studyStatusStr = new ArrayList<>();
    /**
     * Indices confirmed in the filter dialog, or null when nothing is chosen; they are handed back
     * to the dialog so it reopens with the same selection.
     */
    List<Integer> selectedPayTypeList = null;
    List<Integer> selectedCourseTypeList = null;
    List<Integer> selectedStudyStatusList = null;

    @Override
    protected void initData() {
        payTypeList.add("免费");
        payTypeList.add("付费");

        courseTypeList.add("录播");
        courseTypeList.add("直播");
        courseTypeList.add("资料");

        studyStatusList.add("未学完");
        studyStatusList.add("已学完");
        getMyCourseList();
    }

    @Override
    protected void initView() {

        // The default selected tab matches the initial currentOrderType of "0".
        binding.tvStudy.setSelected(true);
        binding.tvStudy.setOnClickListener(v -> {
            binding.tvStudy.setSelected(true);
            binding.tvSign.setSelected(false);
            // Only the order type changes here; the filter lists in the fields are kept and sent
            // again by the reload.
            currentOrderType = "0";
            getMyCourseList();
        });
        binding.tvSign.setOnClickListener(v -> {
            binding.tvSign.setSelected(true);
            binding.tvStudy.setSelected(false);
            currentOrderType = "1";
            getMyCourseList();
        });

        binding.ivFilter.setOnClickListener(v -> {
            showFilterDialog();
        });
        myCourseListAdapter = new MyCourseListAdapter(mContext);
        myCourseListAdapter.setClickListener(new MyCourseListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(MyCourseEntity myCourseEntity) {
                //已删除课程
                if ("1".equals(myCourseEntity.getDeleteFlag())) {
                    ToastHelper.showToastCenterLong(mContext, "课程已删除");
                    return;
                }
                //已过有效期
                if ("1".equals(myCourseEntity.getExpiredStatus())) {
                    ToastHelper.showToastCenterLong(mContext, "该课程已到有效期，请重新购买");
                    // An expired course opens a guide screen for types 12, 13 and 16 and the
                    // combined list for 40 and 20; any other type only gets the toast.
                    if ("12".equals(myCourseEntity.getCourseType()) || "13".equals(myCourseEntity.getCourseType())) {
                        NewCourseGuideActivity.start(mContext, myCourseEntity.getCourseId(), myCourseEntity.getCourseType());
                    } else if ("16".equals(myCourseEntity.getCourseType())) {
                        MaterialGuideActivity.start(mContext, myCourseEntity.getCourseId(), false);
                    } else if ("40".equals(myCourseEntity.getCourseType()) || "20".equals(myCourseEntity.getCourseType())) {
                        // Combined courses are passed to the next screen as the whole entity
                        // serialised to JSON, not as an id.
                        String course = new Gson().toJson(myCourseEntity);
                        CombCourseListActivity.start(mContext, course);
                    }
                    return;
                }
                if ("16".equals(myCourseEntity.getCourseType())) {
                    NewMaterialActivity.start(mContext, myCourseEntity.getCourseId());
                } else if ("40".equals(myCourseEntity.getCourseType()) || "20".equals(myCourseEntity.getCourseType())) {
                    String course = new Gson().toJson(myCourseEntity);
                    CombCourseListActivity.start(mContext, course);
                } else {
                    // Every type not handled above, 12 and 13 included, opens the detail screen
                    // with an empty last argument.
                    CourseDetailV3Activity.start(mContext, myCourseEntity.getCourseId(), myCourseEntity.getCourseType(), "");
                }
            }

            @Override
            public void onSetTopUp(MyCourseEntity myCourseEntity) {
                showTopUpDialog(myCourseEntity);

            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recyclerView.setAdapter(myCourseListAdapter);
    }

    /**
     * A new dialog and binding are built on each open, so the earlier selections come only from
     * the selected*List fields.
     */
    private void showFilterDialog() {
        DialogMyCourseFilterBinding filterBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                R.layout.dialog_my_course_filter, null, false);
        Dialog dialog = new Dialog(mContext, R.style.theme_dialog);
        dialog.setContentView(filterBinding.getRoot());
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        filterBinding.labelPayType.setLabels(payTypeList);
        filterBinding.labelPayType.setSelects(selectedPayTypeList);

        filterBinding.labelCourseType.setLabels(courseTypeList);
        filterBinding.labelCourseType.setSelects(selectedCourseTypeList);

        filterBinding.labelStudyStatus.setLabels(studyStatusList);
        filterBinding.labelStudyStatus.setSelects(selectedStudyStatusList);

        // Cancel clears the selections and reloads without a filter, but it leaves the dialog
        // open.
        filterBinding.cvCancel.setOnClickListener(v -> {
            filterBinding.labelPayType.clearAllSelect();
            filterBinding.labelCourseType.clearAllSelect();
            filterBinding.labelStudyStatus.clearAllSelect();
            selectedPayTypeList = null;
            selectedCourseTypeList = null;
            selectedStudyStatusList = null;
            getMyCourseList(null, null, null);
        });
        filterBinding.cvConfirm.setOnClickListener(v -> {
            // The confirmed indices are stored before the reload so the next open shows them as
            // selected.
            selectedPayTypeList = filterBinding.labelPayType.getSelectLabels();
            selectedCourseTypeList = filterBinding.labelCourseType.getSelectLabels();
            selectedStudyStatusList = filterBinding.labelStudyStatus.getSelectLabels();
            dialog.dismiss();
            getMyCourseList(selectedPayTypeList, selectedCourseTypeList, selectedStudyStatusList);
        });
        Window window = dialog.getWindow();
        if (null != window) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A transparent window background lets the layout's own shape and margins show.
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setGravity(Gravity.CENTER);
        }
        dialog.show();
    }

    /**
     * Converts dialog indices into request values. Pay type and study status indices are sent as
     * their own digits, while course type indices are mapped to type codes: 0 to "13", 1 to "12"
     * and 2 to "16". Selecting the first and third course labels, [0, 2], becomes ["13", "16"].
     * Any other index is dropped, and a null or empty list sends no values for that group.
     */
    private void getMyCourseList(List<Integer> payTypeList, List<Integer> courseTypeList, List<Integer> studyStatusList) {
        // The lists are cleared first so values from an earlier filter do not pile up with the new
        // ones.
        payTypeStr.clear();
        courseTypeStr.clear();
        studyStatusStr.clear();

        // The icon is reset to the plain version and turns blue only if at least one group has a
        // selection.
        binding.ivFilter.setImageResource(R.mipmap.ic_my_course_filter);

        if (payTypeList != null && !payTypeList.isEmpty()) {
            binding.ivFilter.setImageResource(R.mipmap.ic_my_course_filter_blue);
            for (Integer payType : payTypeList) {
                payTypeStr.add(String.valueOf(payType));
            }
        }
        if (courseTypeList != null && !courseTypeList.isEmpty()) {
            binding.ivFilter.setImageResource(R.mipmap.ic_my_course_filter_blue);
            for (Integer courseType : courseTypeList) {
                if (courseType == 0) {
                    courseTypeStr.add("13");
                } else if (courseType == 1) {
                    courseTypeStr.add("12");
                } else if (courseType == 2) {
                    courseTypeStr.add("16");
                }
            }
        }
        if (studyStatusList != null && !studyStatusList.isEmpty()) {
            binding.ivFilter.setImageResource(R.mipmap.ic_my_course_filter_blue);
            for (Integer studyStatus : studyStatusList) {
                studyStatusStr.add(String.valueOf(studyStatus));
            }
        }
        getMyCourseList();
    }


    /**
     * Set to "0" or "1" by the two tabs and sent with every list request.
     */
    private String currentOrderType = "0";

    private void getMyCourseList() {
        // The request reads the field lists as they stand at call time, so it carries whatever
        // filter was last applied.
        MyCourseRequestDTO requestDTO = new MyCourseRequestDTO(currentOrderType, payTypeStr, courseTypeStr, studyStatusStr);
        UserCenterPresenter presenter = new UserCenterPresenter();
        presenter.getMyCourse(requestDTO, new DataRequestCallBack<List<MyCourseEntity>>() {
            @Override
            public void onSuccessful(List<MyCourseEntity> myCourseEntities) {
                // An empty result clears the adapter and shows the no-data view instead of leaving
                // stale rows.
                if (!myCourseEntities.isEmpty()) {
                    myCourseListAdapter.setData(myCourseEntities);
                    binding.clNoData.setVisibility(View.GONE);
                } else {
                    myCourseListAdapter.setData(new ArrayList<>());
                    binding.clNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(String message) {
                // A failure is shown the same way as an empty list, and the message is not
                // displayed.
                myCourseListAdapter.setData(new ArrayList<>());
                binding.clNoData.setVisibility(View.VISIBLE);
            }
        });
    }

    private void showTopUpDialog(MyCourseEntity myCourseEntity) {
        // topUpStatus is the target state: "1" pins the course, unless the entity is already
        // pinned ("1"), in which case "0" unpins it.
        String topUpStatus = "1";
        String isTop = myCourseEntity.getIsTop();
        if ("1".equals(isTop)) {
            topUpStatus = "0";
        }
        SetTopUpDialog dialog = new SetTopUpDialog(mContext, topUpStatus);
        dialog.show();
        // The lambda needs an effectively final copy, because topUpStatus can be reassigned above.
        String finalTopUpStatus = topUpStatus;
        dialog.setOnClickListener(() -> {
            //置顶
            if ("1".equals(finalTopUpStatus)) {
                // Pinning first asks whether another course is already pinned, while unpinning
                // goes straight to the update.
                checkCourseIsTop(myCourseEntity, finalTopUpStatus);
            } else {
                updateCourseTopStatus(myCourseEntity, finalTopUpStatus);
            }
        });
    }

    private void showConfirmDialog(MyCourseEntity myCourseEntity, String topUpStatus) {
        // Shown only when a course is already pinned; confirming sends the same update, replacing
        // the existing pin.
        SimpleCenterDialog dialog = new SimpleCenterDialog(mContext, "提示", "已有课程置顶，是否要替换？", "确定替换");
        dialog.setClickCallback(() -> {
            updateCourseTopStatus(myCourseEntity, topUpStatus);
        });
        dialog.show();
    }

    private void updateCourseTopStatus(MyCourseEntity myCourseEntity, String topUpStatus) {
        UserCenterPresenter presenter = new UserCenterPresenter();
        presenter.updateCourseTopStatus(myCourseEntity.getCourseType(), myCourseEntity.getCourseId(),
                topUpStatus, new DataRequestCallBack<String>() {
                    @Override
                    public void onSuccessful(String s) {
                        // The toast follows the requested status, since the success payload is not
                        // read.
                        if ("1".equals(topUpStatus)) {
                            ToastHelper.showToast(mContext, "已置顶");
                        } else {
                            ToastHelper.showToast(mContext, "已取消置顶");
                        }
                        // Reloads with the current order and filter so the list shows the new pin
                        // state.
                        getMyCourseList();
                    }

                    @Override
                    public void onFailed(String message) {
                        ToastHelper.showToast(mContext, message);
                    }
                });
    }

    private void checkCourseIsTop(MyCourseEntity myCourseEntity, String topUpStatus) {
        UserCenterPresenter presenter = new UserCenterPresenter();
        // The check's result decides whether the user must confirm a replacement before the pin is
        // sent.
        presenter.checkIfCourseIsPinned(new DataRequestCallBack<Boolean>() {
            @Override
            public void onSuccessful(Boolean isTop) {
                if (isTop) {
                    showConfirmDialog(myCourseEntity, topUpStatus);
                } else {
                    updateCourseTopStatus(myCourseEntity, topUpStatus);
                }
            }

            @Override
            public void onFailed(String message) {
                // If the check fails, the pin is sent anyway, with no confirmation.
                updateCourseTopStatus(myCourseEntity, topUpStatus);
            }
        });
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout id returned here is the one whose binding the view code accesses through
        // binding.
        return R.layout.fragment_my_course;
    }
}
