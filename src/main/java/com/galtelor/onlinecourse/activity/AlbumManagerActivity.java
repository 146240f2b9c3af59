/*
 * Lists the current creator's albums and offers per-album actions from a bottom dialog. The list
 * field is shared with AlbumManagerAdapter. Every onResume posts an empty request, parses the JSON
 * reply with Gson on the UI thread, and refills that same list before giving it back to the
 * adapter. Tapping a row opens AlbumDetailActivity. The adapter's manager button opens
 * showManagerDialog, which leads to the details screen, the child video screen, or a confirmation
 * dialog that deletes the album on the server and removes its row locally.
 */
package com.galtelor.onlinecourse.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.adapter.AlbumManagerAdapter;
import com.galtelor.onlinecourse.album.AlbumDetailActivity;
import com.galtelor.onlinecourse.beans.CreatorAlbumListBean;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.util.NormalUtils;
import com.galtelor.onlinecourse.util.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlbumManagerActivity extends AppCompatActivity {

    private LinearLayout mBackLl;
    private TextView mTvAlbumNum;
    private RecyclerView mRecyclerView;
    private AlbumManagerAdapter adapter;
    /**
     * Backing list owned by this activity and given to the adapter when it is built. It is cleared
     * and refilled on each load and shrinks on delete, and the position captured by the manager
     * button is an index into it.
     */
    private List<CreatorAlbumListBean.CourseListBean> list = new ArrayList<>();


    public static void start(Context context) {
        Intent starter = new Intent();
        starter.setClass(context, AlbumManagerActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album_manager);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        mBackLl = (LinearLayout) findViewById(R.id.back_ll);
        mTvAlbumNum = (TextView) findViewById(R.id.tv_album_num);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts on the still empty list, so the RecyclerView shows no rows until the
        // first reply arrives.
        adapter = new AlbumManagerAdapter(this,list);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        // Reloading on every resume also picks up edits made on the screens opened from this one.
        super.onResume();
        //获取用户专辑列表
        getCreatorAlbumList();
    }

    //获取用户专辑列表
    private void getCreatorAlbumList() {
        // Sends an empty parameter map to POST_CREATOR_ALBUM_LIST. Both callbacks switch to the UI
        // thread with runOnUiThread before touching views or the list.
        NetRequestHelper.request(new HashMap<>(), NetFunctionIdUtil.POST_CREATOR_ALBUM_LIST, new IRequestListener(){
            @Override
            public void onSuccess(Object response) {
                Log.e("TAG","获取用户专辑列表成功--->"+response.toString());
                if (response != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // The reply is parsed from its toString() form, so Gson only succeeds
                            // when that text is JSON shaped like CreatorAlbumListBean.
                            CreatorAlbumListBean bean = new Gson().fromJson(response.toString(), CreatorAlbumListBean.class);
                            if (bean != null) {
                                List<CreatorAlbumListBean.CourseListBean> dataList = bean.getCourseList();
                                // A null or empty course list changes nothing: the count label,
                                // rows and listeners keep what the last non-empty load set. With
                                // three albums, for example, the label reads 专辑(3) and the three
                                // rows replace the old ones.
                                if (dataList != null && !dataList.isEmpty()) {
                                    mTvAlbumNum.setText("专辑("+dataList.size()+")");
                                    list.clear();
                                    list.addAll(dataList);
                                    adapter.setNewData(list);
                                    // Both listeners are attached again on each successful load,
                                    // and each new one replaces the previous one. The item
                                    // listener reads list at click time, so a click resolves
                                    // against the current rows.
                                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                            AlbumDetailActivity.start(AlbumManagerActivity.this,list.get(position).getCourseId());
                                        }
                                    });
                                    adapter.setOnManagerListener(new AlbumManagerAdapter.OnManagerListener() {
                                        @Override
                                        public void onManagerListener(int position,String id) {
                                            showManagerDialog(position,id);
                                        }
                                    });
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailed(Object response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("TAG","获取用户专辑列表失败--->" + response.toString());
                    }
                });
            }
        });
    }

    //管理列表
    private void showManagerDialog(int position,String id) {
        // Builds a bottom-anchored dialog 90% of the screen width. On a 1080 px wide screen,
        // lp.width is (int)(1080 * 0.9) = 972. The back key or a touch outside cancels it.
        Dialog dialog = new Dialog(this, R.style.theme_dialog);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM); //可以设置dialog的位置
        window.getDecorView().setPadding(10, 0, 10, 10); //设置边缘的间距
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (NormalUtils.getScreenWidth(this) * 0.9); // 宽度
        window.setAttributes(lp);
        dialog.setContentView(R.layout.dialog_album_manager); // 这里是自定义的布局
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        TextView tvAlbumDetails = (TextView) dialog.findViewById(R.id.tv_album_details);
        TextView tvManagerChildVideo = (TextView) dialog.findViewById(R.id.tv_manager_child_video);
        TextView tvDeleteAlbum = (TextView) dialog.findViewById(R.id.tv_delete_album);
        TextView tvCancel = (TextView) dialog.findViewById(R.id.tv_cancel);

        // Each navigation action dismisses the menu first and then starts the next screen with the
        // album id. Returning from that screen reloads the list through onResume.
        tvAlbumDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                //专辑详情
                AlbumDetailsActivity.start(AlbumManagerActivity.this,id);
            }
        });
        tvManagerChildVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                //管理子视频
                ManagerChildVideoActivity.start(AlbumManagerActivity.this,id);
            }
        });
        // The delete confirmation is a separate Dialog, created and shown before this menu is
        // dismissed, so dismissing the menu leaves the confirmation on screen.
        tvDeleteAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除专辑提醒
                showDeleteAlbumDialog(position,id);
                dialog.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    //删除专辑提醒
    private void showDeleteAlbumDialog(int position, String id) {
        // Confirmation dialog that deletes only when tv_delete is tapped. Cancel or a touch
        // outside just closes it.
        Dialog dialog = new Dialog(this, R.style.theme_dialog);
        dialog.setContentView(R.layout.dialog_delete_album); // 这里是自定义的布局
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        TextView tvDelete = (TextView) dialog.findViewById(R.id.tv_delete);
        TextView tvCancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除专辑
                dialog.dismiss();
                // The album to delete is sent under the courseId key, using the id from the
                // adapter's manager callback.
                Map<String,Object> map = new HashMap<>();
                map.put("courseId",id);
                NetRequestHelper.request(map, NetFunctionIdUtil.POST_DELETE_CREATOR_ALBUM, new IRequestListener(){
                    @Override
                    public void onSuccess(Object response) {
                        Log.e("TAG","获取用户专辑列表成功--->"+response.toString());
                        if (response != null) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Removes the row at the position captured when the menu was
                                    // opened, then redraws the whole list. If the list was
                                    // reloaded in the meantime, that index refers to the reloaded
                                    // list.
                                    list.remove(position);
                                    adapter.notifyDataSetChanged();
                                    ToastHelper.showToast(AlbumManagerActivity.this, "删除成功");
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailed(Object response) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A failed delete leaves list and adapter untouched and only shows
                                // a retry toast.
                                ToastHelper.showToast(AlbumManagerActivity.this, "删除失败，请重试");
                                Log.e("TAG","获取用户专辑列表失败--->" + response.toString());
                            }
                        });
                    }
                });
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void initListener() {
        mBackLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {

    }
}
