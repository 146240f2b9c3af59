/*
 * Bottom dialog that lets the user pick one of two team join permissions from a list.
 * getContentView builds the list, its adapter and the tap handler, and the constructor then fills
 * in the two options and checks the one at defaultPosition. A tap checks that row, reports its
 * bean to the registered listener and closes the dialog.
 */
package com.galtelor.onlinecourse.module_im.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_im.adapter.TeamPermissionAdapter;
import com.galtelor.onlinecourse.module_im.bean.TeamPermissionBean;

import java.util.ArrayList;
import java.util.List;

public class TeamPermissionDialog extends BaseBottomDialog {
    private TeamPermissionAdapter permissionAdapter;
    private OnClickListener clickListener;
    private int defaultPosition;
    private List<TeamPermissionBean> dataList;


    public TeamPermissionDialog(Context context, int defaultPosition) {
        super(context);
        this.defaultPosition = defaultPosition;
        // initData adds to dataList and refreshes permissionAdapter, so getContentView must
        // already have created both during super(context); otherwise dataList is still null at
        // this point.
        initData();
    }


    private void initData() {
        dataList.add(new TeamPermissionBean("自由加入", "允许任何人加群", true, 0));
        dataList.add(new TeamPermissionBean("需要申请", "他人进群需要群主确认", false, 3));
        // Only indexes 0 and 1 exist, so any other defaultPosition leaves both options unchecked.
        updateItemChecked(this.defaultPosition);
        permissionAdapter.notifyDataSetChanged();
    }

    
    @Override
    protected View getContentView() {
        dataList = new ArrayList<>();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_team_permission, null);
        RecyclerView recyclerView = view.findViewById(R.id.id_recycler_view);
        permissionAdapter = new TeamPermissionAdapter(context, dataList);
        permissionAdapter.setItemClickCallback(position -> {
            updateItemChecked(position);
            permissionAdapter.notifyDataSetChanged();
            if (clickListener != null) {
                // The listener is optional; with none set, the checked row still changes and the
                // dialog still closes.
                clickListener.onSelectedLabel(dataList.get(position));
            }
            dismiss();
            
        });
        recyclerView.setAdapter(permissionAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        return view;
    }

    /**
     * Checks only the row at position and unchecks every other one, so at most one option is
     * checked; e.g. position 1 over two rows gives false, true.
     */
    private void updateItemChecked(int position) {
        for (int i = 0; i < dataList.size(); i++) {
            if (position == i) {
                dataList.get(i).setChecked(true);
            } else {
                dataList.get(i).setChecked(false);
            }
        }
    }

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnClickListener {
        void onSelectedLabel(TeamPermissionBean bean);
    }
}
