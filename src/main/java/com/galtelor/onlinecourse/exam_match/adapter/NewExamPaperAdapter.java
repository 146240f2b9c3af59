/*
 * Lists exam papers and lets the user open a paper's PDF. Each row shows the paper name and
 * completion count, and a row tap is passed to the ClickListener. When isNew is set, a print strip
 * is shown. One of its buttons downloads the answer PDF directly; the other opens a dialog to
 * choose between the no-answer and full versions. downloadPdf fetches the chosen URL on a network
 * thread into the app's external Downloads/Exam folder under a temporary name, renames the file on
 * success, sends a broadcast, then opens it in X5TbsFileServicePage. The callbacks cast mContext
 * to Activity to reach the UI thread, so the adapter must be built with an Activity.
 */
package com.galtelor.onlinecourse.exam_match.adapter;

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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.addressbook.lveducation.im.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.course.X5TbsFileServicePage;
import com.galtelor.onlinecourse.exam_match.Bean.PaperListBean;
import com.galtelor.onlinecourse.util.DownloadUtil;
import com.galtelor.onlinecourse.util.FileDeleteUtil;
import com.galtelor.onlinecourse.util.ThreadManager;
import com.galtelor.onlinecourse.util.ToastHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class NewExamPaperAdapter extends RecyclerView.Adapter<NewExamPaperAdapter.MyHolder> {

    /**
     * Replaced in place by setData and appended to by addData. Any branch that finds it null or
     * gets a null list puts a new empty list in its place.
     */
    private List<PaperListBean> beanList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private boolean isEdit;
    private ClickListener clickListener;
    /**
     * Fixed at construction; the one-argument constructor leaves it false. It decides whether
     * every row shows the print/see strip.
     */
    boolean isNew = false;

    public NewExamPaperAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }
    public NewExamPaperAdapter(Context context,boolean isNew) {
        mContext = context;
        this.isNew = isNew;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * A null list clears all rows instead of being ignored, and the refresh happens in both cases.
     */
    public void setData(List<PaperListBean> dataList) {
        if (dataList != null) {
            beanList.clear();
            beanList.addAll(dataList);
        } else {
            beanList =  new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing rows and redraws them all. dataList itself must be non-null,
     * since addAll is called on it directly.
     */
    public void addData(List<PaperListBean> dataList) {
        if (beanList == null) {
            beanList = new ArrayList<>();
        }
        beanList.addAll(dataList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_exam_paper_new, parent, false);
        MyHolder myHolder = new MyHolder(view);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        holder.init(position);
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        PaperListBean bean;

        TextView name, count, status;
        LinearLayout ll_print;
        TextView tv_print, tv_see;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tv_see = itemView.findViewById(R.id.tv_see);
            ll_print = itemView.findViewById(R.id.ll_print);
            tv_print = itemView.findViewById(R.id.tv_print);
            name = itemView.findViewById(R.id.name);
            count = itemView.findViewById(R.id.count);
            status = itemView.findViewById(R.id.status);
        }

        /**
         * The listeners are set again on every bind because holders are reused. The two button
         * listeners read the holder's bean field when clicked, so they act on whichever paper is
         * bound at that moment. The row listener gets the position captured at bind time.
         */
        public void init(final int position) {
            bean = beanList.get(position);

            // Visibility is set in both cases so that a reused row never keeps the state of the
            // paper it showed before.
            ll_print.setVisibility(isNew ? View.VISIBLE : View.GONE);

            tv_print.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showAllDialog(bean);
                }
            });
            tv_see.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the answer version directly. The third argument is the mode label
                    // handed on to the viewer.
                    downloadPdf(bean, bean.getAnswerUrl(), "查看答案");
                }
            });


            name.setText(bean.getExamPaperName());
            count.setText(bean.getCountAll() + "人完成");

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // setClickListener must have been called before a row is tapped, since the
                    // listener is invoked here without a null check.
                    clickListener.onClick(bean, position);
                }
            });

        }
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void onClick(PaperListBean bean, int position);
    }

    /**
     * Builds a centred dialog. button_one downloads the no-answer URL and button_two the full URL.
     * Each button dismisses the dialog right after starting the download, which goes on in the
     * background with its own progress dialog.
     */
    private void showAllDialog(final PaperListBean bean) {
        final Dialog watchDialog = new Dialog(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_check_print, null);
        watchDialog.setContentView(view);
        Window window = watchDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // The decor padding is removed and the width set to MATCH_PARENT, so the dialog spans the
        // screen from edge to edge. The transparent background lets the layout's own shape show.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        watchDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        view.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                watchDialog.dismiss();
            }
        });
        view.findViewById(R.id.button_one).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadPdf(bean, bean.getNoAnswerUrl(), "考试模式");
                watchDialog.dismiss();
            }
        });
        view.findViewById(R.id.button_two).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadPdf(bean, bean.getAllUrl(), "练习模式");
                watchDialog.dismiss();
            }
        });
        watchDialog.show();
    }

    //下载文件
    private void downloadPdf(PaperListBean bean_Pdf, String url, String type) {
        // A missing URL shows a centred toast and returns before the progress dialog appears, so
        // nothing is left to dismiss. When called from a click, runOnUiThread runs the toast at
        // once.
        if (url == null || url.isEmpty()) {
            ((Activity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastHelper.showToastCenterLong(mContext, "暂无该试卷类型");
                }
            });
            return;
        }
        ToastHelper.showToast(mContext, "开始下载");
        // Shown before the network work starts. Both the success and the failure callback dismiss
        // it on the UI thread.
        DialogMaker.showProgressDialog(mContext, "下载中");
        //完整的pdf文件名
        String prePDFName = bean_Pdf.getExamPaperName() + "_" + bean_Pdf.getExamPaperId() + ".pdf";
        ThreadManager.executeOnNetWorkThread(new Runnable() {
            @Override
            public void run() {
                // The download goes to the name plus a "_downloading" suffix, so an unfinished
                // file never carries the final name that the viewer opens.
                DownloadUtil.get().download(url, mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/Exam", prePDFName + "_downloading", new DownloadUtil.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(File file) {
                        // Renames the temporary file to the final name. It runs before the
                        // broadcast and the viewer, so both see the final path.
                        FileDeleteUtil.renameFile(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/Exam/" + prePDFName + "_downloading", //原名字
                                mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/Exam/" + prePDFName);//新名字
                        Log.e("TAG", "下载本地地址--->" + mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/Exam/" + prePDFName);

                        Intent intent = new Intent();
                        // Sent after the rename so that any receiver of this action finds the
                        // finished file.
                        intent.setAction("pdf_downloaded");
                        mContext.sendBroadcast(intent);

                        ((Activity) mContext).runOnUiThread(new Runnable() {
                            // Posted through runOnUiThread so that the dialog is dismissed and the
                            // viewer opened on the main thread, whichever thread delivers this
                            // callback.
                            @Override
                            public void run() {
                                DialogMaker.dismissProgressDialog();
                                X5TbsFileServicePage.examStart(mContext, mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/Exam/" + prePDFName, type, bean_Pdf.getExamPaperName());
                            }
                        });
                    }

                    @Override
                    public void onDownloading(long totalBytes, long downloadedBytes, int progress) {

                    }

                    @Override
                    public void onDownloadFailed(Exception e) {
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

    }

    /**
     * Converts dp to pixels using the display density, with +0.5 rounding to nearest: 10dp at
     * density 2.75 gives 27.5 + 0.5, truncated to 28. If reading the density throws, the dp value
     * is returned truncated.
     */
    private int dp2Pix(Context context, float dp) {
        try {
            final float scale = context.getResources().getDisplayMetrics().density;
            return (int) (dp * scale + 0.5f);
        } catch (Exception e) {
            return (int) dp;
        }
    }

}
