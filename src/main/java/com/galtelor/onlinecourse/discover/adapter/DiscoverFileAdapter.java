/*
 * An adapter that lists attached files by name and opens a file when its row is tapped. If
 * IsDownloadedUtil finds an existing copy, that path opens directly in X5TbsFileServicePage.
 * Otherwise, the file downloads into the app's external Downloads folder under
 * discover_discover/PDF with a temporary "_downloading" suffix. After success, it is renamed to
 * its final name on the UI thread and then opened. The context must be an Activity, because the
 * folder lookup and the UI-thread posting both cast it.
 */
package com.galtelor.onlinecourse.discover.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.course.X5TbsFileServicePage;
import com.galtelor.onlinecourse.discover.bean.CommunityInfoBean;
import com.galtelor.onlinecourse.discover.bean.ConditionBean;
import com.galtelor.onlinecourse.util.DownloadUtil;
import com.galtelor.onlinecourse.util.FileDeleteUtil;
import com.galtelor.onlinecourse.util.IsDownloadedUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * @describe 文件列表适配器
 */

public class DiscoverFileAdapter extends RecyclerView.Adapter<DiscoverFileAdapter.ViewHolder> {

    private List<CommunityInfoBean.CommFileBean> dataList = new ArrayList<>();
    private Context mContext;

    public DiscoverFileAdapter(Context context) {
        mContext = context;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * A null list leaves the current rows unchanged.
     */
    public void setData(List<CommunityInfoBean.CommFileBean> list) {
        if (list != null) {
            dataList.clear();
            dataList.addAll(list);
            notifyDataSetChanged();
        }
    }

    public interface IProvienceClickListener {

        void onClick(ConditionBean bean);

        LinkedHashMap<String, ConditionBean> getSelectKey();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.discover_file_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.init(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private CommunityInfoBean.CommFileBean bean;
        private TextView file_name;

        ViewHolder(View itemView) {
            super(itemView);
            file_name = itemView.findViewById(R.id.file_name);

            // The listener reads the bean field at click time, so it acts on the item bound to
            // this row most recently.
            itemView.setOnClickListener(v -> {
                download(bean);
            });
        }

        public void init(CommunityInfoBean.CommFileBean item) {
            bean = item;
            file_name.setText(item.getFileName());
        }

    }

    /**
     * Holds the target path of the latest download. Each callback keeps its own copy of the path,
     * so a second download started before the first finishes does not redirect the first.
     */
    String localpdfname = "";

    private void download(CommunityInfoBean.CommFileBean bean) {
        // A non-null result is a path to a copy already on the device, so no download is needed.
        String url = IsDownloadedUtil.getDownloadedUrl("discover", "discover", "discover", bean.getFileName(), ".pdf");
        if (url != null) {
            X5TbsFileServicePage.start(mContext, url);
            return;
        }
        String pdfname = bean.getFileName();
        // The result is the app's external Downloads directory followed by
        // "/discover_discover/PDF".
        String folder = ((Activity) mContext).getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + "discover" + "_" + "discover" + "/PDF";
        // The local name is the server file name prefixed with "discover_". For example, "a"
        // becomes "discover_a".
        String localtempname = "discover" + "_" + pdfname;
        // Rejects names that resolve outside the folder, and the tap then does nothing. For
        // example, the name "/../../x" gives "discover_/../../x", which climbs above PDF.
        if (!isInsideFolder(folder, localtempname)) {
            return;
        }
        String pdfurl = bean.getFileUrl();
        localpdfname = folder + "/" + localtempname;
        final String thispdfname = localpdfname;
        // The data is written under name + "_downloading" and renamed only on success, so a
        // download that stops partway never leaves a file at the final path.
        DownloadUtil.get().download(pdfurl, folder, localtempname + "_downloading", new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                System.out.println(123123);
                ((Activity) mContext).runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        FileDeleteUtil.renameFile(thispdfname + "_downloading", thispdfname);
                        if (thispdfname != null) {
                            X5TbsFileServicePage.start(mContext, thispdfname);
                        }
                    }
                });
            }

            @Override
            public void onDownloading(long total, long current, int code) {

            }

            @Override
            public void onDownloadFailed(Exception e) {
                //下载失败

            }
        });

    }

    /**
     * Canonical paths resolve "." and ".." segments. Requiring the base plus a separator as a
     * prefix rejects the folder itself and sibling folders that share its name, such as "PDF2".
     * Any IOException counts as outside.
     */
    private static boolean isInsideFolder(String folder, String name) {
        try {
            String base = new File(folder).getCanonicalPath();
            String target = new File(folder, name).getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }


}
