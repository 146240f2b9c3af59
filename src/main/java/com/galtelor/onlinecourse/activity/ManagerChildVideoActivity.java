/*
 * Lists the child videos of one course and lets the user rename or delete each one. The course id
 * arrives as the "id" intent extra and is sent as courseId to fetch the list. The Gson-parsed
 * entries go into `list`, the same instance the adapter was built over. A row's manager callback
 * opens a bottom action dialog, which leads to a rename dialog or a delete confirmation. Each of
 * those posts its own request and, on success, edits `list` in place on the UI thread before
 * notifying the adapter.
 */
package com.galtelor.onlinecourse.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.adapter.ManagerChildVideoAdapter;
import com.galtelor.onlinecourse.beans.ManagerChildVideoBean;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.util.NormalUtils;
import com.galtelor.onlinecourse.util.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ManagerChildVideoActivity extends BaseActivity {

    private LinearLayout mBackLl;
    private RecyclerView mRecyclerView;
    /**
     * Course id read from the launching intent in initData; it is the only input to the list
     * request.
     */
    private String id;
    /**
     * Shared with the adapter by reference, so any add, remove or rename here shows up after a
     * notify. The position values passed to the dialogs are indexes into this list.
     */
    private List<ManagerChildVideoBean.CourseVideoListBean> list = new ArrayList<>();
    private ManagerChildVideoAdapter adapter;

    /**
     * Launch helper: the value stored under the "id" key is what initData reads back as the course
     * id.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent();
        intent.setClass(context, ManagerChildVideoActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_child_video);
        // Transparent status bar with dark icons; keyboardEnable(true) lets ImmersionBar adjust
        // the layout while the soft keyboard is open.
        ImmersionBar.with(this)
                .statusBarColorTransformEnable(false)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColorInt(getResources().getColor(R.color.transparent))
                .init();
        // Order matters: initView creates the adapter that the network callback in initData uses,
        // and initListener needs mBackLl bound.
        initView();
        initData();
        initListener();
    }

    private void initView() {
        mBackLl = (LinearLayout) findViewById(R.id.back_ll);

        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter receives the same list object that the network and dialog callbacks later
        // mutate.
        adapter = new ManagerChildVideoAdapter(this, list);
        mRecyclerView.setAdapter(adapter);
    }

    private void initData() {
        // If the extra is absent, id is null and the request is sent with a null courseId value.
        id = getIntent().getStringExtra("id");
        getDateFromNet();
    }

    /**
     * Posts courseId to the child-video endpoint. On success it parses the response string into
     * ManagerChildVideoBean and appends its courseVideoList to `list`. All parsing and list
     * changes run inside runOnUiThread.
     */
    private void getDateFromNet() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("courseId", id);
        NetRequestHelper.request(params, NetFunctionIdUtil.POST_GET_ALBUM_CHILD_VIDEO_LIST, new IRequestListener() {
            @Override
            public void onSuccess(final Object object) {
                Log.e("TAG", "获取子视频列表成功--->" + object.toString());
                if (object != null) {
                    // Parsing and list mutation happen on the main thread because the adapter
                    // reads `list` there.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Gson gson = new Gson();
                            ManagerChildVideoBean managerChildVideoBean = gson.fromJson(object.toString(), ManagerChildVideoBean.class);
                            if (managerChildVideoBean != null) {
                                List<ManagerChildVideoBean.CourseVideoListBean> courseVideoList = managerChildVideoBean.getCourseVideoList();
                                // A null or empty courseVideoList leaves `list` untouched and also
                                // skips installing the manager listener below.
                                if (courseVideoList != null && !courseVideoList.isEmpty()) {
                                    // Entries are appended without clearing first. For example, 2
                                    // existing rows plus a response of 3 gives 5 rows.
                                    for (int i = 0; i < courseVideoList.size(); i++) {
                                        list.add(courseVideoList.get(i));
                                    }
                                    adapter.setNewData(list);

                                    // The row's position and video id are forwarded unchanged;
                                    // both dialogs later use the position to index `list`.
                                    adapter.setOnManagerListener(new ManagerChildVideoAdapter.OnManagerListener() {
                                        @Override
                                        public void onManagerListener(int position, String videoId) {
                                            showManagerDialog(position, videoId);
                                        }
                                    });
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailed(final Object object) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("TAG", "获取子视频列表失败--->" + object.toString());
                    }
                });
            }
        });
    }

    /**
     * Builds the bottom-anchored action dialog. Rename keeps this dialog open and hands it on so
     * the rename dialog can close it on success. Delete closes it at once.
     */
    private void showManagerDialog(int position, String videoId) {
        final Dialog dialog = new Dialog(this, R.style.theme_dialog);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(10, 0, 10, 10);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is 90% of the screen, truncated by intValue. For example, a 1080 px screen
        // gives 972.0, so the width is 972.
        Double screenWidth = NormalUtils.getScreenWidth(this) * 0.9;
        lp.width = screenWidth.intValue();
        window.setAttributes(lp);
        dialog.setContentView(R.layout.dialog_manager_child_video);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        TextView tvRename = (TextView) dialog.findViewById(R.id.tv_rename);
        TextView tvDeleteAlbum = (TextView) dialog.findViewById(R.id.tv_delete_album);
        TextView tvCancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        tvRename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This dialog is passed along so it is dismissed only after a successful rename.
                showRenameDialog(position, videoId,dialog);
            }
        });
        tvDeleteAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The confirmation dialog opens first, then the action dialog is dismissed. The
                // confirmation is a separate Dialog, so it stays visible.
                showDeleteCHildDialog(position, videoId);
                dialog.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Centered dialog with a name field. Confirm trims the input, rejects empty text, and posts
     * videoId plus the new name. On success it updates the local entry, hides the keyboard, and
     * closes this dialog and then fDialog.
     */
    private void showRenameDialog(int position, String videoId, Dialog fDialog) {
        final Dialog dialog = new Dialog(ManagerChildVideoActivity.this, R.style.theme_dialog);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(10, 0, 10, 10);
        WindowManager.LayoutParams lp = window.getAttributes();
        Double screenWidth = NormalUtils.getScreenWidth(this) * 0.9;
        lp.width = screenWidth.intValue();
        window.setAttributes(lp);
        dialog.setContentView(R.layout.dialog_rename_child_video);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        EditText et_name = dialog.findViewById(R.id.et_name);
        TextView tvSure = (TextView) dialog.findViewById(R.id.tv_sure);
        TextView tvCancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        // The current name is shown as a hint, read from `list` at position, so position must
        // still be a valid index into `list`.
        et_name.setHint(list.get(position).getVideoName());
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String rename = et_name.getText().toString().trim();
                // A name that is empty after trimming, such as "   ", shows a toast and sends no
                // request.
                if (TextUtils.isEmpty(rename)) {
                    showToast("名字不能为空");
                    return;
                }

                Map<String, Object> params = new HashMap<String, Object>();
                params.put("videoId", videoId);
                params.put("videoName", rename);
                NetRequestHelper.request(params, NetFunctionIdUtil.POST_RENAME_ALBUM_CHILD_VIDEO_LIST, new IRequestListener() {
                    @Override
                    public void onSuccess(Object object) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.e("TAG", "重命名成功--->");
                                // Only the in-memory entry is changed; the list is not fetched
                                // again.
                                list.get(position).setVideoName(rename);
                                adapter.notifyDataSetChanged();
                                // Closes the keyboard opened for et_name, since dismissing the
                                // dialog alone does not hide it.
                                hideSoftBoard();
                                ToastHelper.showToast(ManagerChildVideoActivity.this, "修改成功");
                                dialog.dismiss();
                                // The action dialog is closed 100 ms after the rename dialog. The
                                // Handler is created inside runOnUiThread, so it posts to the main
                                // looper.
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        fDialog.dismiss();
                                    }
                                }, 100);
                            }
                        });
                    }

                    @Override
                    public void onFailed(Object object) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.e("TAG", "重命名失败--->" + object.toString());
                            }
                        });
                    }
                });
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Uses the activity's decor-view token to hide whatever soft input is showing for this window.
     */
    public void hideSoftBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * Confirmation dialog with default placement. Delete posts the videoId and, on success,
     * removes the entry at position and closes the dialog. Cancel only closes it.
     */
    private void showDeleteCHildDialog(int position, String videoId) {
        final Dialog dialog = new Dialog(this, R.style.theme_dialog);
        dialog.setContentView(R.layout.dialog_delete_child);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        TextView tvDelete = (TextView) dialog.findViewById(R.id.tv_delete);
        TextView tvCancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("videoId", videoId);
                NetRequestHelper.request(params, NetFunctionIdUtil.POST_DEL_ALBUM_CHILD_VIDEO_LIST, new IRequestListener() {
                    @Override
                    public void onSuccess(Object object) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.e("TAG", "删除成功--->");
                                // Removing by index shifts every later row down by one;
                                // notifyDataSetChanged then rebinds all rows, so their positions
                                // match `list` again.
                                list.remove(position);
                                adapter.notifyDataSetChanged();
                                ToastHelper.showToast(ManagerChildVideoActivity.this, "删除成功");
                                dialog.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onFailed(Object object) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.e("TAG", "删除失败--->" + object.toString());
                            }
                        });
                    }
                });
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void initListener() {
        mBackLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back row simply finishes this activity; no result is returned.
                finish();
            }
        });
    }
}
