/*
 * Offers a required choice of exam type in an expanded bottom sheet, listing each LabelItemEntity
 * by its label name in a LabelList. On the complete tap it takes the first selected position from
 * LabelList and maps it back into the same list passed to the constructor. It then hands that
 * entity to OnClickListener. The sheet is not dismissed there, so closing is left to the close
 * icon or to whoever calls dismiss.
 */
package com.galtelor.onlinecourse.module_im.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_im.bean.LabelItemEntity;
import com.galtelor.onlinecourse.util.ToastHelper;

import java.util.List;

public class BottomExamLabelDialog {

    private BottomSheetDialog dialog;
    private Context context;
    private OnClickListener clickListener;
    public BottomExamLabelDialog(Context context, List<LabelItemEntity> list){
        this.context=context;
        dialog = new BottomSheetDialog(context,R.style.theme_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_exam_label, null);

        dialog.setContentView(view);

        // Read after setContentView, when the sheet container exists; it is made transparent and
        // opened fully expanded.
        FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.setBackgroundResource(android.R.color.transparent);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        LabelList labels=view.findViewById(R.id.id_labels_exam);
        labels.setLabels(list, new LabelList.LabelTextProvider<LabelItemEntity>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, LabelItemEntity data) {
                return data.getLabelName();
            }
        });
        ImageView closeImg=view.findViewById(R.id.id_iv_close);
        TextView id_tv_complete=view.findViewById(R.id.id_tv_complete);
        closeImg.setOnClickListener(v-> {
            dismiss();
        });
        id_tv_complete.setOnClickListener(v->{
            // Selected entries are used as positions into list, so list must keep its order after
            // construction. A null or empty selection shows a required-field toast instead.
            List<Integer> selectLabels = labels.getSelectLabels();
            if(selectLabels==null || selectLabels.size()==0){
                ToastHelper.showToastCenterLong(context,"考试类型为必选项");
                return;
            }
            // Only the first selection counts: with a selection list of [2, 0], the entity at
            // index 2 is passed.
            LabelItemEntity labelItemEntity = list.get(selectLabels.get(0));
            if(clickListener!=null){
                clickListener.onSelectedLabel(labelItemEntity);
            }
        });
    }

    public void show(){
        dialog.show();
    }

    public void dismiss(){
        dialog.dismiss();
    }

    public void setClickListener(OnClickListener listener){
        this.clickListener=listener;
    }
    
    
    public static interface OnClickListener{
        void onSelectedLabel(LabelItemEntity entity);
    }
}
