/*
 * Edits a group's name, introduction, type and label, then saves them to the server. initData
 * requests the stored group info, and initView starts two label-list requests that differ only in
 * their fourth argument; whichever of the three finishes last fills the type and label text from
 * the stored ids. A pick in a picker, or a stored id that matches, sets selectedType or
 * selectedLabel, and saveGroupInfo reads these. A successful save sets RESULT_OK for the launcher
 * and closes the screen.
 */
package com.galtelor.onlinecourse.module_im.wf.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.cardview.widget.CardView;

import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.remote.ChatManager;

import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.byrun.pickerview.builder.OptionsPickerBuilder;
import com.galtelor.byrun.pickerview.listener.CustomListener;
import com.galtelor.byrun.pickerview.view.OptionsPickerView;
import com.galtelor.byrun.wheelview.view.WheelView;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.common.RxBaseActivity;
import com.galtelor.onlinecourse.databinding.ActivityEditGroupInfoBinding;
import com.galtelor.onlinecourse.module_im.bean.GroupInfoEntity;
import com.galtelor.onlinecourse.module_im.bean.LabelItemEntity;
import com.galtelor.onlinecourse.module_im.presenter.IMPresenter;
import com.galtelor.onlinecourse.module_im.presenter.SquarePresenter;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.request_bean.ImEditGroupReq;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.LogUtil;
import com.galtelor.onlinecourse.util.StringUtils;
import com.galtelor.onlinecourse.util.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public class EditGroupInfoActivity extends RxBaseActivity<ActivityEditGroupInfoBinding> {

    private GroupInfo groupInfo;
    /**
     * Maximum length of the introduction, shown in the counter as for example "12/300".
     */
    int num = 300;
    private String imGroupId;
    private List<LabelItemEntity> labelDataList;
    private List<LabelItemEntity> typeDataList;
    private OptionsPickerView pvOptions;
    private LabelItemEntity selectedLabel;
    private LabelItemEntity selectedType;
    /**
     * Start index passed to the picker; it stays -1 unless getTypeName finds the stored type id in
     * the list.
     */
    private int defaultTypeIndex=-1;
    private int defaultLabelIndex=-1;
    private GroupInfoEntity groupInfoEntity;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_edit_group_info;
    }

    /**
     * The result is delivered through the caller's launcher, so the caller receives RESULT_OK
     * after a successful save.
     */
    public static void start(ActivityResultLauncher<Intent> imGroupChatActivityResultLauncher, Context context,String imGroupId) {
        Intent intent = new Intent(context, EditGroupInfoActivity.class);
        intent.putExtra("imGroupId",imGroupId);
        imGroupChatActivityResultLauncher.launch(intent);
    }

    @Override
    protected void initData() {
        imGroupId = getIntent().getStringExtra("imGroupId");
        // This request runs alongside the two label requests from initView, and they can finish in
        // any order. When a list arrives before groupInfoEntity, its preset name is filled in here.
        new IMPresenter().getGroupInfo(imGroupId, new DataRequestCallBack<GroupInfoEntity>() {
            @Override
            public void onSuccessful(GroupInfoEntity data) {
                groupInfoEntity = data;
                refreshView(data);
                if (typeDataList != null && !StringUtils.isEmpty(data.getTypeId())) {
                    binding.idTvChooseType.setText(getTypeName(data.getTypeId(), typeDataList));
                }
                if (labelDataList != null && !StringUtils.isEmpty(data.getLabelId())) {
                    binding.idTvChooseLabel.setText(getLabelName(data.getLabelId(), labelDataList));
                }
            }

            @Override
            public void onFailed(String failedMsg) {

            }
        });

    }

    @Override
    protected void initView() {
        // Needs imGroupId, which is set in initData.
        groupInfo = ChatManager.Instance().getGroupInfo(imGroupId, false);
        if(groupInfo!=null){
            // Prefills the name from the local chat data; refreshView later replaces it if the
            // server returns a non-empty name.
            binding.idEtName.setText(groupInfo.name);
            binding.idEtName.setSelection(groupInfo.name.length());
        }

        // Keeps the introduction within num characters and updates the counter on every edit.
        binding.idEtIntroduce.addTextChangedListener(new TextWatcher() {
            private CharSequence wordNum;
            private int  selectionStart;
            private int  selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                wordNum = s;
            }

            @Override
            public void afterTextChanged(Editable s) {

                binding.idTvContent.setText(s.length()+"/"+num);
                //判断字数是否大于最大限制
                selectionStart = binding.idEtIntroduce.getSelectionStart();
                selectionEnd = binding.idEtIntroduce.getSelectionEnd();
                // Deletes from one character before the cursor up to the selection end; typing at
                // the end so the length reaches 301 with the cursor at 301 gives delete(300, 301),
                // which removes the new character.
                if (wordNum.length() > num) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    binding.idEtIntroduce.setText(s);
                    binding.idEtIntroduce.setSelection(tempSelection);
                }
            }
        });
        binding.idTvChooseType.setOnClickListener(v -> {
            // typeDataList is null until the type request succeeds, so the chooser does nothing
            // until then.
            if (typeDataList == null) return;
            initTypePicker(typeDataList);
        });
        binding.idTvChooseLabel.setOnClickListener(v -> {
            if (labelDataList == null) return;
            initLabelPicker(labelDataList);
        });
        binding.ivBack.setOnClickListener(v -> {
            this.finish();
        });
        binding.tvSave.setOnClickListener(v->{
            saveGroupInfo();
        });

        getExamLabelData();
        getLabelData();
    }

    /**
     * Overwrites the name and introduction only with non-empty server values, and moves the cursor
     * to the end of each.
     */
    private void refreshView(GroupInfoEntity data) {
        if(!StringUtils.isEmpty(data.getGroupName())) {
            binding.idEtName.setText(data.getGroupName());
            binding.idEtName.setSelection(data.getGroupName().length());
        }

        if(!StringUtils.isEmpty(data.getGroupDesc())){
            binding.idEtIntroduce.setText(data.getGroupDesc());
            binding.idEtIntroduce.setSelection(data.getGroupDesc().length());
        }
    }

    private void getExamLabelData() {
        //获取类型数据
        DialogMaker.showProgressDialog(this, "正在加载...", false);
        // Same call as getLabelData except for the fourth argument, 1 here and 4 there; this reply
        // feeds the type chooser.
        new SquarePresenter().getLabelListByType(1, 10, "", 1, 0, new DataRequestCallBack<List<LabelItemEntity>>() {
            @Override
            public void onSuccessful(List<LabelItemEntity> data) {
                DialogMaker.dismissProgressDialog();
                LogUtil.e("标签获取成功：" + data.size());
                // The list is stored even when it is empty, so the type chooser then opens an
                // empty picker; getLabelData instead leaves its list null in that case.
                typeDataList = data;
                if(data.isEmpty()||groupInfoEntity==null|| StringUtils.isEmpty(groupInfoEntity.getTypeId())){
                    return;
                }
                // getTypeName also sets defaultTypeIndex and selectedType, so the picker opens on
                // the stored type and a save sends its id.
                binding.idTvChooseType.setText(getTypeName(groupInfoEntity.getTypeId(),data));
            }

            @Override
            public void onFailed(String failedMsg) {
                DialogMaker.dismissProgressDialog();
                LogUtil.e("标签获取失败：");
            }
        });
    }

    /**
     * 初始化分类列表
     */
    private void initTypePicker(List<LabelItemEntity> typeList) {
        // Names are added in list order, so the picker index options1 points to the same entry in
        // typeList.
        List<String> typeList2 = new ArrayList<>();
        for (LabelItemEntity labelEntity : typeList) {
            typeList2.add(labelEntity.getLabelName());
        }

        // The callback uses one index for both lists, so the displayed text and selectedType
        // always describe the same entry.
        pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            runOnUiThread(() -> {
                binding.idTvChooseType.setText(typeList2.get(options1));
                selectedType = typeList.get(options1);
            });
        }).setSelectOptions(defaultTypeIndex)
                .setLayoutRes(R.layout.pickerview_custom_single, v -> {
                    final TextView tvTitle = v.findViewById(R.id.picker_view_title_tv);
                    final CardView tvCancel = v.findViewById(R.id.btnCancel);
                    final CardView tvSubmit = v.findViewById(R.id.btnSubmit);
                    tvTitle.setText("选择类型");
                    tvCancel.setOnClickListener(v1 -> {
                        // pvOptions is read when the click happens, after build() below has
                        // assigned it, so the lambda sees the picker being built here.
                        pvOptions.dismiss();
                    });
                    tvSubmit.setOnClickListener(v1 -> {
                        //选用此效果默认返回的为当前选中值,无需去获取每个轮子的值
                        pvOptions.returnData();
                        // returnData triggers the selection callback above before the picker is
                        // dismissed.
                        pvOptions.dismiss();
                    });

                })
                .setDividerType(WheelView.DividerType.FULL)
                .setDividerColor(Color.parseColor("#FFF6F6F6"))
                .setCyclic(false, false, false)
                .isDialog(false)//是否是弹窗模式
                .build();
        // One column only; the other two indices in the callback are not used.
        pvOptions.setPicker(typeList2);
        pvOptions.show();
    }


    private void getLabelData() {
        //获取标签数据
        DialogMaker.showProgressDialog(this, "正在加载...", false);
        new SquarePresenter().getLabelListByType(1, 10, "", 4, 0, new DataRequestCallBack<List<LabelItemEntity>>() {
            @Override
            public void onSuccessful(List<LabelItemEntity> data) {
                DialogMaker.dismissProgressDialog();
                // A null or empty reply leaves labelDataList null, so the label chooser stays
                // inactive.
                if (data == null || data.isEmpty()) {
                    return;
                }
                labelDataList = data;
                if(groupInfoEntity==null||StringUtils.isEmpty(groupInfoEntity.getLabelId()))
                    return;
                binding.idTvChooseLabel.setText(getLabelName(groupInfoEntity.getLabelId(),data));

            }

            @Override
            public void onFailed(String failedMsg) {
                DialogMaker.dismissProgressDialog();
            }
        });
    }

    /**
     * 初始化标签列表
     */
    private void initLabelPicker(List<LabelItemEntity> labelList) {
        List<String> labelList2 = new ArrayList<>();
        for (LabelItemEntity labelEntity : labelList) {
            labelList2.add(labelEntity.getLabelName());
        }

        // Works like the type picker: one index selects both the shown name and selectedLabel.
        pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            runOnUiThread(() -> {
                binding.idTvChooseLabel.setText(labelList2.get(options1));
                selectedLabel = labelList.get(options1);
            });
        }).setSelectOptions(defaultLabelIndex)
                .setLayoutRes(R.layout.pickerview_custom_single, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvTitle = v.findViewById(R.id.picker_view_title_tv);
                        final CardView tvCancel = v.findViewById(R.id.btnCancel);
                        final CardView tvSubmit = v.findViewById(R.id.btnSubmit);
                        tvTitle.setText("选择标签");
                        tvCancel.setOnClickListener(v1 -> {
                            // As in the type picker, pvOptions is assigned by the time this click
                            // runs.
                            pvOptions.dismiss();
                        });
                        tvSubmit.setOnClickListener(v1 -> {
                            //选用此效果默认返回的为当前选中值,无需去获取每个轮子的值
                            pvOptions.returnData();
                            pvOptions.dismiss();
                        });

                    }
                })
                .setDividerType(WheelView.DividerType.FULL)
                .setDividerColor(Color.parseColor("#FFF6F6F6"))
                .setCyclic(false, false, false)
                .isDialog(false)//是否是弹窗模式
                .build();
        pvOptions.setPicker(labelList2);
        pvOptions.show();
    }

    private void saveGroupInfo() {
        // The name is the only required field; type, label and introduction are sent only when
        // they have a value.
        String name = binding.idEtName.getText().toString();
        if(TextUtils.isEmpty(name)){
            ToastHelper.showToastCenterLong(this,"请输入小组名称");
            return;
        }
        // The chooser texts decide whether a type or label is sent; the picker callbacks and
        // getTypeName/getLabelName set each text together with the matching selected entity.
        String typeStr = binding.idTvChooseType.getText().toString();
        String labelStr = binding.idTvChooseLabel.getText().toString();

        ImEditGroupReq imEditGroupReq = new ImEditGroupReq();
        ImEditGroupReq.GroupPODTO groupPODTO = new ImEditGroupReq.GroupPODTO();
        // Both the record id and the IM group id are set to the same imGroupId.
        groupPODTO.setId(imGroupId);
        groupPODTO.setImGroupId(imGroupId);
        groupPODTO.setGroupName(name);
        // The master id is IM_HEAD followed by the member id; the same value is used as the
        // operator below.
        groupPODTO.setMasterId(NetFunctionIdUtil.IM_HEAD + ACacheDataUtil.getInstance().getMemberId());

        if(!TextUtils.isEmpty(typeStr)){
            groupPODTO.setTypeId(selectedType.getId());
        }
        if(!TextUtils.isEmpty(labelStr)){
            groupPODTO.setLabelId(selectedLabel.getId());
        }
        if(!TextUtils.isEmpty(binding.idEtIntroduce.getText().toString())){
            groupPODTO.setGroupDesc(binding.idEtIntroduce.getText().toString());
        }
        ImEditGroupReq.ImGroupUpdateDTO imGroupUpdateDTO = new ImEditGroupReq.ImGroupUpdateDTO();
        imGroupUpdateDTO.setGroup_id(imGroupId);
        imGroupUpdateDTO.setOperator(NetFunctionIdUtil.IM_HEAD + ACacheDataUtil.getInstance().getMemberId());
        imGroupUpdateDTO.setType(0);
        // The IM-side update carries only the new name, whatever else was changed.
        imGroupUpdateDTO.setValue(name);

        imEditGroupReq.setGroupPO(groupPODTO);
        imEditGroupReq.setImGroupUpdateDTO(imGroupUpdateDTO);

        DialogMaker.showProgressDialog(this, "正在加载...");
        new IMPresenter().updateGroupInfo(imEditGroupReq, new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String data) {
                DialogMaker.dismissProgressDialog();
                ToastHelper.showToast(EditGroupInfoActivity.this,"保存成功");
                // RESULT_OK is delivered to the launcher passed to start, then the screen closes.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailed(String failedMsg) {
                DialogMaker.dismissProgressDialog();
                // On failure the screen stays open with its input, so the user can retry.
                ToastHelper.showToast(EditGroupInfoActivity.this,"保存失败");
            }
        });
    }
    /**
     * 获取标签名称
     */
    private String getLabelName(String labelId, List<LabelItemEntity> dataList) {
        // Returns "" for a null or empty list, a blank id, or no match, and in those cases leaves
        // defaultLabelIndex and selectedLabel unchanged; a match at index 2 sets defaultLabelIndex
        // to 2 and selectedLabel to that entry.
        if(dataList==null||dataList.isEmpty()|| StringUtils.isEmpty(labelId)) return "";
        for (int j = 0; j < dataList.size(); j++) {
            if (labelId.equals(dataList.get(j).getId())) {
                defaultLabelIndex=j;
                selectedLabel=dataList.get(j);
                return dataList.get(j).getLabelName();
            }
        }
        return "";
    }
    /**
     * 获取分类名称
     */
    private String getTypeName(String typeId, List<LabelItemEntity> dataList) {
        // Same lookup as getLabelName for types: a match sets defaultTypeIndex and selectedType,
        // and any other case returns "" and leaves both unchanged.
        if(dataList==null||dataList.isEmpty()||StringUtils.isEmpty(typeId)) return "";
        for (int j = 0; j < dataList.size(); j++) {
            if (typeId.equals(dataList.get(j).getId())) {
                defaultTypeIndex=j;
                selectedType=dataList.get(j);
                return dataList.get(j).getLabelName();
            }
        }
        return "";
    }
}
