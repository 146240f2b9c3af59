/*
 * Shows a bottom dialog with five fixed share targets in a four-column grid and passes the tapped
 * entry to a listener the caller supplies. getContentView inflates the layout, creates the adapter
 * and points its click callback at the clickListener field; initData builds the entries and gives
 * them to that adapter. The listener is read at click time, so it can be set or replaced after the
 * dialog is built.
 */
package com.galtelor.onlinecourse.module_course.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_course.adapter.ShareListAdapter;
import com.galtelor.onlinecourse.module_course.bean.ShareItemEntity;
import com.galtelor.onlinecourse.module_im.view.BaseBottomDialog;

import java.util.ArrayList;
import java.util.List;

public class CourseShareDialog extends BaseBottomDialog {

    private List<ShareItemEntity> dataList;
    private ShareListAdapter shareListAdapter;
    private ItemClickListener clickListener;


    public CourseShareDialog(Context context) {
        super(context);
        initData();
    }

    private void initData() {
        dataList = new ArrayList<>();
        dataList.add(new ShareItemEntity(1, "微信"));
        dataList.add(new ShareItemEntity(2, "微信朋友圈"));
        dataList.add(new ShareItemEntity(3, "QQ"));
        dataList.add(new ShareItemEntity(4, "复制链接"));
        dataList.add(new ShareItemEntity(5, "邀请卡"));

        // shareListAdapter is assigned only in getContentView, so that method must have run before
        // this line.
        shareListAdapter.setData(dataList);
    }

    @Override
    protected View getContentView() {
        View shareLayout = LayoutInflater.from(context).inflate(R.layout.dialog_course_share, null);
        RecyclerView mRecyclerView = shareLayout.findViewById(R.id.id_recycler_view);
        // Four columns with five entries gives a full first row and the fifth entry alone on a
        // second row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        shareListAdapter = new ShareListAdapter(context);
        shareListAdapter.setClickListener(
                (ShareItemEntity shareItemEntity) -> {
                    // Taps before setClickListener is called, or after it is given null, are
                    // dropped here.
                    if (clickListener != null) {
                        clickListener.onClickedItem(shareItemEntity);
                    }
                }
        );
        mRecyclerView.setAdapter(shareListAdapter);
        return shareLayout;
    }

    public interface ItemClickListener {

        void onClickedItem(ShareItemEntity entity);
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
