/*
 * Builds a bottom-sheet dialog that lists "more" entries in a vertical RecyclerView and passes a
 * tapped entry to a callback the caller supplies. The constructor inflates the list and creates
 * the adapter at once, so both exist before show is called, and show and dismiss only delegate to
 * the wrapped BottomSheetDialog. The callback can be set after construction, because the adapter's
 * listener reads the field only when a row is clicked.
 */
package com.galtelor.onlinecourse.module_me.personcenter.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_im.view.DividerItemDecoration;
import com.galtelor.onlinecourse.module_me.personcenter.adapter.StringListAdapter;
import com.galtelor.onlinecourse.module_me.personcenter.model.PersonMoreEntity;

import java.util.List;

/**
 * 个人中心页面点击更多的弹窗
 */
public class PersonMoreDialog {
    protected BottomSheetDialog dialog;
    private Context context;
    private List<PersonMoreEntity> dataList;
    private RecyclerView recyclerView;
    private StringListAdapter listAdapter;
    private OnItemClickCallback clickCallback;

    public PersonMoreDialog(Context context, List<PersonMoreEntity> dataList) {
        this.context = context;
        // Must be assigned before getContentView runs below, because the adapter is created from
        // this list.
        this.dataList = dataList;

        dialog = new BottomSheetDialog(context, R.style.theme_dialog);
        dialog.setContentView(getContentView());

        // Looks up the Material bottom-sheet container and clears its background; if it is not
        // found, the styling and forced expansion are skipped.
        FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.setBackgroundResource(android.R.color.transparent);
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED); //默认展开
        }


    }

    protected View getContentView() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_person_more_list, null);
        recyclerView = contentView.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        //添加自定义分割线
        DividerItemDecoration divider = new DividerItemDecoration(context, 1);
        recyclerView.addItemDecoration(divider);

        listAdapter = new StringListAdapter(context, dataList);
        // The listener reads clickCallback at click time rather than now, so a callback set later
        // through setClickCallback still gets clicks, and taps are ignored while none is set.
        listAdapter.setClickCallback(entity -> {
            if (clickCallback != null) {
                clickCallback.onItemClick(entity);
            }
        });
        recyclerView.setAdapter(listAdapter);

        return contentView;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    //点击具体的cate回调
    public void setClickCallback(OnItemClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }

    public interface OnItemClickCallback {
        void onItemClick(PersonMoreEntity entity);
    }

}
