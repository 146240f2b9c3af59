/*
 * Lets the member choose profile labels from three catalog groups (study, interest, special) plus
 * custom ones, and saves them to the server. Loading runs getLabelList, whose success starts
 * getMyLabel and fills the three catalog lists. getMyLabel then rebuilds myLabelList and
 * preselects the matching entries in the label views. myLabelList is shared state: it backs the
 * RecyclerView adapter, index 0 holds a placeholder, and the selection, removal, limit and save
 * logic all read it. Saving sends the entries from index 1 onward and, on success, returns their
 * names as the "newLabel" result before finishing.
 */
package com.galtelor.onlinecourse.module_partner.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.galtelor.addressbook.lveducation.im.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.common.RxBaseActivity;
import com.galtelor.onlinecourse.databinding.ActivityAddNewLabelBinding;
import com.galtelor.onlinecourse.module_im.bean.LabelItemEntity;
import com.galtelor.onlinecourse.module_im.bean.LabelListRsp;
import com.galtelor.onlinecourse.module_im.presenter.SquarePresenter;
import com.galtelor.onlinecourse.module_partner.adapter.NewAddLabelAdapter;
import com.galtelor.onlinecourse.module_partner.view.AddCustomLabelDialog;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.net.params.LabelBindDTO;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public class AddNewLabelActivity extends RxBaseActivity<ActivityAddNewLabelBinding> {

    /**
     * Presenter behind every network call here: the catalog, the member's saved labels, custom
     * label creation and binding.
     */
    private SquarePresenter squarePresenter = new SquarePresenter();
    /**
     * Created on the first add request in showAddCustomLabelDialog and reused afterwards, so its
     * callback is registered only once.
     */
    private AddCustomLabelDialog addCustomLabelDialog;

    private NewAddLabelAdapter addLabelAdapter;
    /**
     * The member's chosen entries, handed to the adapter. Once getMyLabel succeeds, index 0 holds
     * a placeholder, so the count of real labels is size minus one.
     */
    private List<LabelItemEntity> myLabelList = new ArrayList<>();

    /**
     * Catalog groups filled from the getLabelList response: exam categories, interests and traits.
     */
    private List<LabelItemEntity> studyList = new ArrayList<>();
    private List<LabelItemEntity> interestList = new ArrayList<>();
    private List<LabelItemEntity> specialList = new ArrayList<>();
    /**
     * Catalog indices of the member's saved interest and special labels. They are rebuilt in
     * setDefaultSelectedLabel and passed to the label views as their initial selection.
     */
    private List<Integer> selectedInterest;
    private List<Integer> selectedSpecial;

    /**
     * Plain launch; no result is delivered back.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AddNewLabelActivity.class);
        context.startActivity(intent);
    }

    /**
     * Launch through a result launcher, so the caller receives the RESULT_OK and "newLabel" extra
     * set in completeLabelBind.
     */
    public static void start(ActivityResultLauncher<Intent> launcher, Context context) {
        Intent intent = new Intent(context, AddNewLabelActivity.class);
        launcher.launch(intent);
    }

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_add_new_label;
    }

    @Override
    protected void initData() {
        getAllLabelList();
    }

    @Override
    protected void initView() {
        // Tab switching: each of the three listeners highlights its own tab, dims the other two
        // and shows only its own label group.
        binding.tvStudy.setOnClickListener(v -> {
            binding.tvStudy.setSelected(true);
            binding.tvStudy.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tvStudy.getPaint().setFakeBoldText(true);

            binding.tvInterest.setTextColor(getResources().getColor(R.color.color_666666));
            binding.tvInterest.getPaint().setFakeBoldText(false);

            binding.tvSpecial.setTextColor(getResources().getColor(R.color.color_666666));
            binding.tvSpecial.getPaint().setFakeBoldText(false);

            binding.labelStudy.setVisibility(View.VISIBLE);
            binding.labelInterest.setVisibility(View.GONE);
            binding.labelSpecial.setVisibility(View.GONE);
        });

        binding.tvInterest.setOnClickListener(v -> {
            binding.tvInterest.setSelected(true);
            binding.tvInterest.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tvInterest.getPaint().setFakeBoldText(true);

            binding.tvStudy.setTextColor(getResources().getColor(R.color.color_666666));
            binding.tvStudy.getPaint().setFakeBoldText(false);

            binding.tvSpecial.setTextColor(getResources().getColor(R.color.color_666666));
            binding.tvSpecial.getPaint().setFakeBoldText(false);

            binding.labelInterest.setVisibility(View.VISIBLE);
            binding.labelStudy.setVisibility(View.GONE);
            binding.labelSpecial.setVisibility(View.GONE);
        });

        binding.tvSpecial.setOnClickListener(v -> {
            binding.tvSpecial.setSelected(true);
            binding.tvSpecial.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tvSpecial.getPaint().setFakeBoldText(true);

            binding.tvStudy.setTextColor(getResources().getColor(R.color.color_666666));
            binding.tvStudy.getPaint().setFakeBoldText(false);

            binding.tvInterest.setTextColor(getResources().getColor(R.color.color_666666));
            binding.tvInterest.getPaint().setFakeBoldText(false);

            binding.labelSpecial.setVisibility(View.VISIBLE);
            binding.labelInterest.setVisibility(View.GONE);
            binding.labelStudy.setVisibility(View.GONE);
        });

        // Makes the study tab the one shown first.
        binding.tvStudy.performClick();

        // A study tap replaces any study label already chosen, because getHasLabelPosition matches
        // any type-1 entry. This keeps at most one study label in the list.
        binding.labelStudy.setOnLabelClickListener((label, data, position) -> {
            LabelItemEntity labelItemEntity = (LabelItemEntity) data;
            int itemPosition = getHasLabelPosition(labelItemEntity);
            if (itemPosition != -1) {
                myLabelList.remove(itemPosition);
                addLabelAdapter.notifyDataSetChanged();
            }
            // Appended whether or not a previous study label was found and removed.
            addLabelAdapter.addData(labelItemEntity);
        });
        // The max listener consults isCanSelect, so an interest selection is limited by the total
        // in myLabelList, not by this group alone.
        binding.labelInterest.setOnLabelMaxListener(this::isCanSelect);
        binding.labelInterest.setOnLabelSelectChangeListener((label, data, isInit, position, isSelect) -> {
            // Deselect events are ignored. A label absent from myLabelList is added only when
            // isInit is set. A label already present is removed only when isInit is clear, through
            // removeLabel, which also unchecks it in the view.
            if (!isSelect) return;
            LabelItemEntity labelItemEntity = (LabelItemEntity) data;
            int itemPosition = getHasLabelPosition(labelItemEntity);
            if (itemPosition == -1) {
                if (isInit) {
                    addLabelAdapter.addData(labelItemEntity);
                }
            } else {
                if (!isInit) {
                    removeLabel(labelItemEntity, itemPosition);
                }
            }
        });
        // Same rules as the interest group, applied to the special group.
        binding.labelSpecial.setOnLabelMaxListener(this::isCanSelect);
        binding.labelSpecial.setOnLabelSelectChangeListener((label, data, isInit, position, isSelect) -> {
            if (!isSelect) return;
            LabelItemEntity labelItemEntity = (LabelItemEntity) data;
            int itemPosition = getHasLabelPosition(labelItemEntity);
            if (itemPosition == -1) {
                if (isInit) {
                    addLabelAdapter.addData(labelItemEntity);
                }
            } else {
                if (!isInit) {
                    removeLabel(labelItemEntity, itemPosition);
                }
            }
        });

        // Wrapping row layout, so chosen labels flow like tags across lines.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        binding.recyclerViewEdit.setLayoutManager(flexboxLayoutManager);
        addLabelAdapter = new NewAddLabelAdapter(this, myLabelList);
        addLabelAdapter.setItemClickListener(new NewAddLabelAdapter.OnItemClickListener() {
            @Override
            public void onAdd() {
                // isCanSelect is true while myLabelList holds fewer than 21 entries, i.e. fewer
                // than 20 real labels besides the placeholder.
                if (isCanSelect()){
                    showAddCustomLabelDialog();
                }else {
                    ToastHelper.showToastCenterLong(AddNewLabelActivity.this,"可选标签总数最多为20");
                }
            }

            @Override
            public void onDelete(LabelItemEntity labelItemEntity, int positon) {
                // Guards against a position beyond the current list size. Positions count the
                // placeholder at index 0.
                if (!myLabelList.isEmpty() && myLabelList.size() > positon) {
                    removeLabel(labelItemEntity, positon);
                }
            }
        });
        binding.recyclerViewEdit.setAdapter(addLabelAdapter);

        binding.tvSave.setOnClickListener(v -> completeLabelBind());
        binding.ivBack.setOnClickListener(v -> finish());
    }

    private void getAllLabelList() {
        // Non-cancelable progress dialog, dismissed in both callbacks.
        DialogMaker.showProgressDialog(this, "正在加载...", false);
        squarePresenter.getLabelList(ACacheDataUtil.getInstance().getMemberId(), new DataRequestCallBack<LabelListRsp>() {
            @Override
            public void onSuccessful(LabelListRsp data) {
                // Starts the member-label request before the catalog lists are refilled below. Its
                // callback reads these lists to preselect labels and to pick a default study
                // label.
                getMyLabel();
                studyList.clear();
                studyList.addAll(data.getExamCategoryList());
                interestList.clear();
                interestList.addAll(data.getInterestList());
                specialList.clear();
                specialList.addAll(data.getTraitList());
                // Positions are assigned inside initLabelList before the views receive their
                // labels.
                initLabelList();
                DialogMaker.dismissProgressDialog();
            }

            @Override
            public void onFailed(String msg) {
                // On failure the screen stays open with empty groups.
                DialogMaker.dismissProgressDialog();
            }
        });
    }

    private void getMyLabel() {
        squarePresenter.getMyLabel(ACacheDataUtil.getInstance().getMemberId(), new DataRequestCallBack<List<LabelItemEntity>>() {
            @Override
            public void onSuccessful(List<LabelItemEntity> data) {
                // Clearing and re-adding the placeholder keeps index 0 reserved on every reload.
                myLabelList.clear();
                // Placeholder entry at index 0; real labels start at index 1
                LabelItemEntity labelItemEntity = new LabelItemEntity();
                labelItemEntity.setId("-1");
                myLabelList.add(labelItemEntity);
                // With no saved labels, the first exam category, if the catalog has one, becomes
                // the default study label.
                if (data != null && !data.isEmpty()) {
                    myLabelList.addAll(data);
                    setDefaultSelectedLabel();
                } else {
                    if (!studyList.isEmpty()) {
                        myLabelList.add(studyList.get(0));
                    }
                }
                addLabelAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(String msg) {
                // On failure the screen closes after the toast.
                ToastHelper.showToastCenterLong(AddNewLabelActivity.this, msg);
                finish();
            }
        });
    }

    /**
     * Each interest and special entity gets its index within its own group. removeLabel later uses
     * that index to uncheck the entry in the view.
     */
    private void initLabelList() {
        if (interestList != null && !interestList.isEmpty()) {
            for (int i = 0; i < interestList.size(); i++) {
                interestList.get(i).setPosition(i);
            }
        }
        if (specialList != null && !specialList.isEmpty()) {
            for (int i = 0; i < specialList.size(); i++) {
                specialList.get(i).setPosition(i);
            }
        }
        // Each view shows the getLabelName text of its entities.
        binding.labelStudy.setLabels(studyList, (label, index, data) -> data.getLabelName());
        binding.labelInterest.setLabels(interestList, (label, index, data) -> data.getLabelName());
        binding.labelSpecial.setLabels(specialList, (label, index, data) -> data.getLabelName());
    }


    /**
     * Maps saved labels to catalog indices by id. Type 1 selects the study entry directly. Types 2
     * and 5 copy the catalog index into the saved entity's position and collect it for one
     * setSelects call per view. Example: a saved type-2 label whose id equals that of
     * interestList.get(3) gets position 3, and 3 is added to selectedInterest. Labels of any other
     * type stay only in the adapter list.
     */
    private void setDefaultSelectedLabel() {
        selectedInterest = new ArrayList<>();
        selectedSpecial = new ArrayList<>();
        for (int i = 0; i < myLabelList.size(); i++) {
            if (myLabelList.get(i).getLabelType() == 1 && !studyList.isEmpty()) {
                for (int j = 0; j < studyList.size(); j++) {
                    if (myLabelList.get(i).getId().equals(studyList.get(j).getId())) {
                        binding.labelStudy.setSelects(j);
                    }
                }
            } else if (myLabelList.get(i).getLabelType() == 2 && !interestList.isEmpty()) {
                for (int j = 0; j < interestList.size(); j++) {
                    if (myLabelList.get(i).getId().equals(interestList.get(j).getId())) {
                        myLabelList.get(i).setPosition(j);
                        selectedInterest.add(j);
                    }
                }
            } else if (myLabelList.get(i).getLabelType() == 5 && !specialList.isEmpty()) {
                for (int j = 0; j < specialList.size(); j++) {
                    if (myLabelList.get(i).getId().equals(specialList.get(j).getId())) {
                        myLabelList.get(i).setPosition(j);
                        selectedSpecial.add(j);
                    }
                }
            }
        }
        binding.labelInterest.setSelects(selectedInterest);
        binding.labelSpecial.setSelects(selectedSpecial);
        addLabelAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the index in myLabelList of the matching entry, or -1. A type-1 argument matches the
     * first type-1 entry regardless of id; other types match by id. Example: with [placeholder,
     * study A, interest X], study B returns 1 and interest X returns 2.
     */
    private int getHasLabelPosition(LabelItemEntity itemEntity) {
        if (!myLabelList.isEmpty()) {
            for (int i = 0; i < myLabelList.size(); i++) {
                if (itemEntity.getLabelType() == 1 && myLabelList.get(i).getLabelType() == 1) {
                    return i;
                } else if (itemEntity.getId().equals(myLabelList.get(i).getId())) {
                    return i;
                }
            }
        }
        return -1;
    }

    private void showAddCustomLabelDialog() {
        if (addCustomLabelDialog == null) {
            addCustomLabelDialog = new AddCustomLabelDialog(AddNewLabelActivity.this);
            addCustomLabelDialog.setAddLabelCallback(this::requestAddLabel);
        }
        // The same dialog instance is shown again on later taps.
        addCustomLabelDialog.show();
    }

    /**
     * Creates a custom label on the server with type 3 and appends the returned entity to the
     * adapter. The dialog is dismissed only on success, so the text can be resent after a failure.
     */
    private void requestAddLabel(String message) {
        DialogMaker.showProgressDialog(this, "正在加载...", false);

        squarePresenter.addOrModifyLabel("", message, 3, ACacheDataUtil.getInstance().getMemberId(), new DataRequestCallBack<LabelItemEntity>() {
            @Override
            public void onSuccessful(LabelItemEntity data) {
                DialogMaker.dismissProgressDialog();
                if (addCustomLabelDialog != null) {
                    addCustomLabelDialog.dismiss();
                }
                if (data != null) {
                    addLabelAdapter.addData(data);
                }
            }

            @Override
            public void onFailed(String msg) {
                DialogMaker.dismissProgressDialog();
                ToastHelper.showToastCenterLong(AddNewLabelActivity.this, msg);
            }
        });
    }

    private void completeLabelBind() {
        // Rejects more than 21 entries, i.e. more than 20 real labels. Exactly 20 real labels plus
        // the placeholder (size 21) passes.
        if (!myLabelList.isEmpty() && myLabelList.size() > 21) {
            ToastHelper.showToastCenterLong(this, "最多添加20个标签");
            return;
        }
        List<LabelBindDTO> labelBindList = new ArrayList<>();
        if (!myLabelList.isEmpty()) {
            // Starts at 1 to skip the placeholder.
            for (int i = 1; i < myLabelList.size(); i++) {
                LabelItemEntity labelItemEntity = myLabelList.get(i);
                labelBindList.add(new LabelBindDTO(labelItemEntity.getId(), labelItemEntity.getLabelType()));
            }
        }
        DialogMaker.showProgressDialog(this, "正在加载...", false);

        squarePresenter.bindLabel(ACacheDataUtil.getInstance().getMemberId(), labelBindList, new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String data) {
                DialogMaker.dismissProgressDialog();
                // Shows the string the server returned.
                ToastHelper.showToastCenterLong(AddNewLabelActivity.this, data);

                Intent intent = new Intent();
                // The caller receives the chosen names joined by getLabel.
                intent.putExtra("newLabel", getLabel());
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onFailed(String msg) {
                DialogMaker.dismissProgressDialog();
                ToastHelper.showToastCenterLong(AddNewLabelActivity.this, msg);
            }
        });
    }

    /**
     * Removes the entry from the list first. For interest (2) and special (5) labels, it then
     * drops the entity's stored position from the view's selection. new Integer forces
     * List.remove(Object), so the value is removed, not the element at that index. Example:
     * selection [1, 4, 6] with position 4 gives [1, 6].
     */
    private void removeLabel(LabelItemEntity labelItemEntity, int itemPosition) {
        myLabelList.remove(itemPosition);
        addLabelAdapter.notifyDataSetChanged();
        if (labelItemEntity.getLabelType() == 2) {
            List<Integer> selectedLabels = binding.labelInterest.getSelectLabels();
            selectedLabels.remove(new Integer(labelItemEntity.getPosition()));
            binding.labelInterest.setSelects(selectedLabels, false);
        } else if (labelItemEntity.getLabelType() == 5) {
            List<Integer> selectedLabels = binding.labelSpecial.getSelectLabels();
            selectedLabels.remove(new Integer(labelItemEntity.getPosition()));
            binding.labelSpecial.setSelects(selectedLabels, false);
        }
    }

    /**
     * Joins the names of entries from index 1 with "、" and adds no trailing separator. Names A, B,
     * C give "A、B、C"; a list holding only the placeholder gives "".
     */
    private String getLabel() {
        String labelStr = "";
        List<LabelItemEntity> selectedLabelList = myLabelList;
        StringBuilder stringBuilder = new StringBuilder();
        if (!myLabelList.isEmpty()) {
            for (int i = 1; i < selectedLabelList.size(); i++) {
                stringBuilder.append(selectedLabelList.get(i).getLabelName());
                if (i != selectedLabelList.size() - 1) {
                    stringBuilder.append("、");
                }
            }
            labelStr = stringBuilder.toString();
        }
        return labelStr;
    }

    /**
     * True once the list has 21 or more entries, i.e. 20 real labels plus the placeholder.
     */
    private boolean isMaxLabel() {
        boolean isMoreLabel = false;
        if (!myLabelList.isEmpty() && myLabelList.size() > 20) {
            isMoreLabel = true;
        }
        return isMoreLabel;
    }

    /**
     * True when the list is empty or holds at most 20 entries. With the placeholder in place,
     * another label may be selected only while fewer than 20 real labels are chosen.
     */
    private boolean isCanSelect(){
        return (myLabelList.isEmpty()||myLabelList.size()<21);
    }
}
