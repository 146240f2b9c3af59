/*
 * Shows one material file passed in the intent and downloads it to the app's external Downloads
 * folder, in a subfolder named by the account extra. initView picks an icon from the file type. If
 * the file is already on disk, it shows the finished state with the file's path. A tap on download
 * starts DownloadUtil on the network thread, and its callbacks switch to the UI thread to show
 * progress or the saved path, or to restore the button after a failure. Both file paths must
 * resolve inside the Downloads folder before they are used.
 */
package com.galtelor.onlinecourse.module_im.activity;

import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_im.bean.MaterialEntity;
import com.galtelor.onlinecourse.util.DownloadUtil;
import com.galtelor.onlinecourse.util.ThreadManager;
import com.galtelor.onlinecourse.util.ToastHelper;

import java.io.File;
import java.io.IOException;

/**
 * 资料下载页面
 */

public class MaterialDownloadActivity extends IMBaseActivity {

    @BindView(R.id.id_iv_file_type)
    ImageView id_iv_file_type;
    @BindView(R.id.id_tv_file_name)
    TextView id_tv_file_name;
    @BindView(R.id.id_tv_path)
    TextView id_tv_path;
    @BindView(R.id.id_tv_download)
    TextView id_tv_download;
    @BindView(R.id.id_lly_progress)
    LinearLayout id_lly_progress;
    @BindView(R.id.id_progressbar)
    ProgressBar id_progressbar;
    @BindView(R.id.id_tv_progress)
    TextView id_tv_progress;

    /**
     * Read from the "KEY_FILE" extra; initView and downloadFile use it with no null check, so the
     * intent must carry it.
     */
    private MaterialEntity data;
    /**
     * Names the per-account subfolder. Through string concatenation, a missing extra becomes the
     * text "null" in the path.
     */
    private String account;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_information_download;
    }

    @Override
    protected void initData() {
        data = (MaterialEntity) getIntent().getSerializableExtra("KEY_FILE");
        account = getIntent().getStringExtra("KEY_ACCOUNT");
    }

    @Override
    protected void initView() {
        // Unknown types return -1 and fall back to the generic icon; for example, "pdf" gets the
        // PDF icon and "doc" gets the unknown one.
        if (getFileImgWithType(data.getFileType()) != -1) {
            id_iv_file_type.setImageResource(getFileImgWithType(data.getFileType()));
        } else {
            id_iv_file_type.setImageResource(R.drawable.file_ic_detail_unknow);
        }
        id_tv_file_name.setText(data.getMaterialName());
        id_tv_download.setText(String.format("下载（%s）", data.getSize()));
        // 判断是否下载过该文件
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + account, data.getMaterialName());
        // The containment check runs first, so a name with ".." segments cannot point the
        // existence check outside Downloads.
        if (isInsideDownloadDir(file) && file.exists()) {
            id_tv_download.setVisibility(View.VISIBLE);
            id_tv_download.setText("下载完成");
            id_lly_progress.setVisibility(View.GONE);
            id_tv_path.setVisibility(View.VISIBLE);
            id_tv_path.setText(file.getAbsolutePath());
        }
    }

    @OnClick({R.id.back_ll, R.id.id_tv_download})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.id_tv_download:
                // The button's text holds the state: once a download has finished it reads "下载完成",
                // and a tap closes the screen instead of downloading again.
                if (id_tv_download.getText().toString().equals("下载完成")) {
                    finish();
                } else {
                    downloadFile();
                }
                break;
        }
    }

    private void downloadFile() {
        // With no URL nothing happens, and the button stays as it is.
        if (data.getFileUrl() == null || TextUtils.isEmpty(data.getFileUrl())) {
            return;
        }
        File target = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + account, data.getMaterialName());
        // Rejects names whose canonical path leaves Downloads. For example, with account "a", the
        // name "../../x.pdf" resolves above Downloads, so only a failure toast appears.
        if (!isInsideDownloadDir(target)) {
            ToastHelper.showToast(MaterialDownloadActivity.this, "下载失败");
            return;
        }
        // The button is swapped for the progress bar before work starts, so it cannot be tapped
        // again during the download.
        id_tv_download.setVisibility(View.GONE);
        id_lly_progress.setVisibility(View.VISIBLE);
        // The folder and name passed here are the same ones the check above accepted.
        ThreadManager.executeOnNetWorkThread(() -> DownloadUtil.get().download(data.getFileUrl(), getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + account, data.getMaterialName(), new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                runOnUiThread(() -> {
                    id_tv_download.setVisibility(View.VISIBLE);
                    id_tv_download.setText("下载完成");
                    id_lly_progress.setVisibility(View.GONE);
                    id_tv_path.setVisibility(View.VISIBLE);
                    id_tv_path.setText(file.getAbsolutePath());
                });

            }

            @Override
            public void onDownloading(long progress, long total, int id) {
                runOnUiThread(() -> {
                    id_tv_progress.setText(String.format("下载中…（%1s/%2s)", DownloadUtil.bytes2String(progress), DownloadUtil.bytes2String(total)));
                    // Percentage in integer math: 512 of 2048 bytes gives 51200 / 2048 = 25.
                    id_progressbar.setProgress((int) (progress * 100 / total));
                });

            }

            @Override
            public void onDownloadFailed(Exception e) {
                // The button comes back with its old text so the user can try again; the toast
                // adds the exception's message.
                runOnUiThread(() -> {
                    id_tv_download.setVisibility(View.VISIBLE);
                    id_lly_progress.setVisibility(View.GONE);
                    ToastHelper.showToast(MaterialDownloadActivity.this, "下载失败" + e.getMessage());
                });
            }
        }));

    }

    private boolean isInsideDownloadDir(File file) {
        try {
            String base = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getCanonicalPath();
            // Adding the separator makes the match end at a folder boundary. A sibling folder
            // whose name only starts with the same characters is rejected, and so is the base
            // folder itself.
            return file.getCanonicalPath().startsWith(base + File.separator);
        } catch (IOException e) {
            // Any IOException while resolving a path counts as outside.
            return false;
        }
    }

    /**
     * Only five suffixes are mapped. Matching is exact and case-sensitive, so "PDF" returns -1.
     */
    private int getFileImgWithType(String fileSuffix) {
        switch (fileSuffix) {
            case "pdf":
                return R.mipmap.ic_file_pdf;
            case "xlsx":
                return R.mipmap.ic_file_xlsx;
            case "docx":
                return R.mipmap.ic_file_word;
            case "ppt":
                return R.mipmap.ic_file_ppt;
            case "txt":
                return R.mipmap.ic_file_txt;
            default:
                return -1;
        }
    }
}
