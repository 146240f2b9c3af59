/*
 * Lists exam papers found by search, with the paper name, how many people answered it and how
 * often the user finished it. In isNew mode each row also shows print and view actions. The view
 * action downloads the answer PDF, and the print action opens a dialog whose two buttons download
 * the no-answer or the full PDF. downloadPdf runs the download on a network thread and saves it
 * under a temporary name, renaming it once the download succeeds. It then broadcasts
 * "pdf_downloaded" and opens the file on the UI thread. The context must be an Activity, because
 * results are posted through a cast to Activity.
 */
package com.galtelor.onlinecourse.search.Adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.addressbook.lveducation.im.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.course.X5TbsFileServicePage;
import com.galtelor.onlinecourse.search.bean.SearchExamBean;
import com.galtelor.onlinecourse.util.DownloadUtil;
import com.galtelor.onlinecourse.util.FileDeleteUtil;
import com.galtelor.onlinecourse.util.ThreadManager;
import com.galtelor.onlinecourse.util.ToastHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SearchExamAdapter extends RecyclerView.Adapter<SearchExamAdapter.MyHolder> {
    private List<SearchExamBean> beanList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private boolean isEdit = false;
    private ClickListener clickListener;
    /**
     * Chosen only by the two-argument constructor; it decides whether each row shows the print and
     * view actions.
     */
    boolean isNew=false;
    public SearchExamAdapter(Context context){
        this.mContext=context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }
    public SearchExamAdapter(Context context, boolean isNew){
        this.mContext=context;
        this.isNew=isNew;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * A null list empties the adapter by replacing it with a new empty list; a non-null list is
     * cleared and then copied in. The adapter redraws in both cases, so setData(null) leaves zero
     * rows.
     */
    public void setData(List<SearchExamBean> list){
        if(list!=null){
            beanList.clear();
        }else{
            beanList = new ArrayList<>();
        }
        if(list!=null){
            beanList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends a further batch, such as the next page of results, and redraws every row. The
     * argument must not be null, since ArrayList.addAll throws on null.
     */
    public void addData(List<SearchExamBean> list){
        if(beanList==null){
            beanList = new ArrayList<>();
        }
        beanList.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_exam_search, parent, false);
        return new MyHolder(view);
    }


    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        holder.init(position);
    }


    @Override
    public int getItemCount() {
        return beanList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        SearchExamBean bean;
        TextView name;
        LinearLayout ll_print;
        TextView tv_see;
        TextView tv_print;
        TextView count;
        TextView status;

        public MyHolder(View view) {
            super(view);
            name=view.findViewById(R.id.name);
            ll_print = view.findViewById(R.id.ll_print);
            tv_see = view.findViewById(R.id.tv_see);
            tv_print = view.findViewById(R.id.tv_print);
            count = view.findViewById(R.id.count);
            status = view.findViewById(R.id.status);
        }

        public void init(int position) {
            bean = beanList.get(position);

            // Set on every bind because a reused holder may have shown a row in the other mode.
            ll_print.setVisibility(isNew ? View.VISIBLE : View.GONE);



            // The handlers are rebuilt on each bind and read the holder's bean field when tapped,
            // so they act on the paper shown now.
            tv_print.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showAllDialog(bean);
                }
            });

            tv_see.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    downloadPdf(bean,bean.getAnswerUrl(),"查看答案");
                }
            });
            name.setText(bean.getExamPaperName());
            // The answer count is followed by a fixed suffix; for example 12 shows as 12人已做.
            count.setText(bean.getAnswerCount()+"人已做");
            // Only the exact string "0" counts as not done. Any other value is shown as a
            // completion count, so "3" reads 完成3次 on the grey background.
            if("0".equals(bean.getCount())){
                status.setBackgroundResource(R.drawable.paper_button_common);
                status.setText("未完成");
            }else{
                status.setText("完成"+bean.getCount()+"次");
                status.setBackgroundResource(R.drawable.paper_button_gray);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is called directly, so it must be set before rows can be
                    // tapped.
                    clickListener.onClick(bean,position);
                }
            });
        }

    }


    public void setClickListener(SearchExamAdapter.ClickListener clickListener){
        this.clickListener=clickListener;
    }

    public interface  ClickListener{
        public void onClick(SearchExamBean Bean, int position);
    }

    /**
     * Builds a centered dialog stretched to full width, with a transparent background and no decor
     * padding, so only the layout's own shape shows. Each mode button starts its download and then
     * closes the dialog.
     */
    private void showAllDialog(SearchExamBean bean) {
        final Dialog watchDialog = new Dialog(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_check_print, null);
        watchDialog.setContentView(view);
        Window window = watchDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams  layoutParams =window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        watchDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        view.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                watchDialog.dismiss();
            }
        });

        // Exam mode uses the paper URL without answers, while practice mode below uses the full
        // paper URL.
        view.findViewById(R.id.button_one).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadPdf(bean,bean.getNoAnswerUrl(),"考试模式");
                watchDialog.dismiss();
            }
        });

        view.findViewById(R.id.button_two).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadPdf(bean,bean.getAllUrl(),"练习模式");
                watchDialog.dismiss();
            }
        });

        watchDialog.show();
    }

    /**
     * A null or empty URL downloads nothing and only shows a toast that this paper type is not
     * available.
     */
    private void downloadPdf(SearchExamBean bean, String url, String type) {
        if(url!=null && !url.isEmpty()){
            ToastHelper.showToast(mContext,"开始下载");
            DialogMaker.showProgressDialog(mContext,"下载中");
            // The file name joins the paper name and id; for example "Math" and 42 give
            // Math_42.pdf. The file is first written as Math_42.pdf_downloading in the Exam folder
            // under the app's external Downloads directory. Only after success is it renamed, so
            // the final name appears only for a complete download.
            String prePDFName = bean.getExamPaperName() + "_" + bean.getExamPaperId() + ".pdf";
            ThreadManager.executeOnNetWorkThread(new Runnable() {
                @Override
                public void run() {
                    // Runs on the network thread from ThreadManager; every UI step in the
                    // callbacks below is posted with runOnUiThread.
                    DownloadUtil.get().download(url, mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/Exam", prePDFName + "_downloading",
                            new DownloadUtil.OnDownloadListener() {
                        @Override
                        public void onDownloadSuccess(File file) {
                            //下载成功
                            FileDeleteUtil.renameFile(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/Exam/" + prePDFName + "_downloading",
                                    mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/Exam/" + prePDFName);
                            Log.e("TAG", "下载本地地址--->" + mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/Exam/" + prePDFName);

                            // The broadcast with action pdf_downloaded is sent after the rename,
                            // so receivers see the file under its final name.
                            Intent intent = new Intent();
                            intent.setAction("pdf_downloaded");
                            mContext.sendBroadcast(intent);
                            ((Activity) mContext).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    DialogMaker.dismissProgressDialog();
                                    // Opens the renamed file, passing the mode label and the paper
                                    // name to the viewer page.
                                    X5TbsFileServicePage.examStart(mContext, mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/Exam/" + prePDFName,type,bean.getExamPaperName());
                                }
                            });
                        }

                        @Override
                        public void onDownloading(long total, long increase, int progress) {
                        }

                        @Override
                        public void onDownloadFailed(Exception e) {
                            //下载失败
                            ((Activity) mContext).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    DialogMaker.dismissProgressDialog();
                                    ToastHelper.showToast(mContext, "下载失败，请重试");
                                }
                            });
                            Log.e("TAG", "下载失败--->" + e.toString());
                        }
                    });
                }
            });
        }else{
            ((Activity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastHelper.showToastCenterLong(mContext, "暂无该试卷类型");
                }
            });
        }
    }

}
