/*
 * Lists exam papers in a RecyclerView and lets the user open or download each paper as a PDF. The
 * adapter-wide examTypeId picks both the row layout and the row text: "14" uses ExtendHolder with
 * friend avatars, "12" shows how often the user finished the paper, and any other value turns the
 * status label into a share button. Row taps and share taps go to the registered ClickListener.
 * The answer button and the print dialog both call downloadPdf. It downloads on a network thread
 * under a temporary name, renames the file, broadcasts "pdf_downloaded" and opens the file on the
 * UI thread. mContext must be an Activity, because downloadPdf casts it to post UI work.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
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

public class ExamPaperAdapter extends RecyclerView.Adapter<ExamPaperAdapter.MyHolder> {

    /**
     * Rows bound by position; setData and addData copy the caller's elements into this list.
     */
    private List<PaperListBean> beanList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private ClickListener clickListener;
    private boolean isEdit;
    /**
     * Fixed at construction, so every row in one adapter uses the same layout and branch; the
     * default "" selects the plain layout and the share branch.
     */
    private String examTypeId = "";

    /**
     * When true, each row shows its print section, whose button opens showAllDialog.
     */
    boolean isNew = false;

    /**
     * With this constructor isNew stays false and examTypeId stays "", so rows use item_exam_paper
     * with the print section hidden.
     */
    public ExamPaperAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    public ExamPaperAdapter(Context context,boolean isNew,String examTypeId) {
        mContext = context;
        this.isNew = isNew;
        this.examTypeId = examTypeId;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Replaces all rows; null leaves an empty list; the whole list is redrawn.
     */
    public void setData(List<PaperListBean> list) {
        if (list != null) {
            beanList.clear();
            beanList.addAll(list);
        } else {
            beanList = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    /**
     * Appends rows and redraws the whole list rather than only the new range.
     */
    public void addData(List<PaperListBean> list) {
        if (beanList == null) {
            beanList = new ArrayList<>();
        }
        beanList.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MyHolder holder;
        // The constant is compared first, so a null examTypeId from the second constructor falls
        // through to the plain layout.
        if ("14".equals(examTypeId)){
            View view = mLayoutInflater.inflate(R.layout.item_exam_paper_new, parent, false);
            // Returned as MyHolder; onBindViewHolder's call to init dispatches to the ExtendHolder
            // override.
            holder = new ExtendHolder(view);
        }else {
            View view = mLayoutInflater.inflate(R.layout.item_exam_paper, parent, false);
            holder = new MyHolder(view);
        }


        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        holder.init(position);
    }

    /**
     * Every row gets the default view type, so all holders of one adapter are interchangeable; the
     * layout choice comes from examTypeId alone.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    /**
     * Caches the row's views; init rebinds them and replaces every listener on each bind. The
     * listeners read the bean field at click time, so they act on the row bound last.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_print;
        TextView tv_see,tv_print;
        TextView name, count, status;
        PaperListBean bean;
        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tv_see = itemView.findViewById(R.id.tv_see);
            ll_print = itemView.findViewById(R.id.ll_print);
            tv_print = itemView.findViewById(R.id.tv_print);
            name = itemView.findViewById(R.id.name);
            count = itemView.findViewById(R.id.count);
            status = itemView.findViewById(R.id.status);
        }

        public void init(int position) {
            bean = beanList.get(position);
            ll_print.setVisibility(isNew ? View.VISIBLE:View.GONE);
            tv_print.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showAllDialog(bean);
                }
            });
            tv_see.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The label "查看答案" is passed on as the type that the PDF viewer receives.
                    downloadPdf(bean,bean.getAnswerUrl(),"查看答案");
                }
            });
            name.setText(bean.getExamPaperName());

            // Example: countDo "0" gives "未完成" on the common background, and countDo "3" gives
            // "完成3次" on the gray one.
            if ("12".equals(examTypeId)){
                count.setText(bean.getCountAll() + "人已做");
                if (bean.getCountDo().equals("0")){
                    status.setBackgroundResource(R.drawable.paper_button_common);
                    status.setText("未完成");
                }else {
                    status.setText("完成"+bean.getCountDo()+"次");
                    status.setBackgroundResource(R.drawable.paper_button_gray);
                }
            }else {
                // No "12" row sets a listener on status, and every holder in one adapter takes the
                // same branch, so a recycled holder never keeps a share listener from another
                // branch.
                count.setText(bean.getCountAll() + "人完成");
                status.setText("分享");
                status.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (clickListener != null){
                            clickListener.onShareClick(bean,position);
                        }
                    }
                });
            }
            // The position passed on is the one captured when this row was bound.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickListener.onClick(bean, position);
                }
            });
        }
    }

    //试卷类型14的条目，额外显示做过该试卷的好友头像
    class ExtendHolder extends MyHolder {

        /**
         * The four avatar views in layout order; the loop in init fills only the first three.
         */
        ImageView img1,img2,img3,img4;
        List<ImageView> imgList = new ArrayList<>();
        TextView friend_count;
        public ExtendHolder(@NonNull View itemView) {
            super(itemView);
            img1 = itemView.findViewById(R.id.img_head1);
            imgList.add(img1);
            img2 = itemView.findViewById(R.id.img_head2);
            imgList.add(img2);
            img3 = itemView.findViewById(R.id.img_head3);
            imgList.add(img3);
            img4 = itemView.findViewById(R.id.img_head4);
            imgList.add(img4);
            friend_count = itemView.findViewById(R.id.friend_count);
        }

        @Override
        public void init(int position) {
            super.init(position);

            int i = 0;
            // The text and avatars are cleared first, so a recycled holder shows nothing from its
            // previous row when the friend list is null, empty or shorter.
            friend_count.setText("");
            for (ImageView img : imgList) {
                Glide.with(mContext).clear(img);
                img.setImageDrawable(null);
            }
            // Example: five friends give the text count 5 and avatars in img_head1 to img_head3,
            // while img_head4 stays cleared.
            if (bean.getFriendList() !=null && bean.getFriendList().size()>0){
                friend_count.setText("你有"+bean.getFriendList().size()+"个好友做过这个试卷");

                // Inside the loop, bean names the friend entry and shadows the holder's paper
                // bean.
                for (PaperListBean.friendBean bean:bean.getFriendList()) {
                    Glide.with(mContext).asBitmap()
                            .load(bean.getImageUrl())
                            .skipMemoryCache(true)
                            .into(imgList.get(i));
                    i++;
                    //头像只取3个
                    if (i>= 3)
                        break;
                }
            }


        }
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Shows a full-width, centred dialog with a transparent background. The close icon only
     * dismisses it. Each of the two buttons starts a download and then dismisses: button_one uses
     * the no-answer URL in "考试模式" and button_two uses the full URL in "练习模式".
     */
    private void showAllDialog(PaperListBean paperListBean) {
        final Dialog watchDialog = new Dialog(mContext);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_check_print, null);
        watchDialog.setContentView(dialogView);
        Window dialogWindow = watchDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        // Zero decor padding lets the MATCH_PARENT width reach the screen edges.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(p);
        watchDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogView.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                watchDialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.button_one).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                downloadPdf(paperListBean, paperListBean.getNoAnswerUrl(),"考试模式");
                watchDialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.button_two).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                downloadPdf(paperListBean, paperListBean.getAllUrl(),"练习模式");
                watchDialog.dismiss();
            }
        });

        watchDialog.show();
    }

    /**
     * A null or empty url only shows the "暂无该试卷类型" toast, without a progress dialog or download.
     * Otherwise the progress dialog stays up until the success or failure callback dismisses it.
     */
    private void downloadPdf(PaperListBean bean, String url, String type) {
        if (url == null || url.isEmpty()) {
            ((Activity)mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastHelper.showToastCenterLong(mContext,"暂无该试卷类型");
                }
            });
            return;
        }
        ToastHelper.showToast(mContext, "开始下载");
        DialogMaker.showProgressDialog(mContext, "下载中");
        // Example: paper "Math" with id "7" gives "Math_7.pdf". It downloads into <external
        // Downloads>/Exam as "Math_7.pdf_downloading" and gets its final name only after success,
        // so an incomplete file never carries the final name.
        String prePDFName = bean.getExamPaperName() + "_" + bean.getExamPaperId() + ".pdf";
        ThreadManager.executeOnNetWorkThread(new Runnable() {
            @Override
            public void run() {
                DownloadUtil.get().download(url, mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/Exam", prePDFName + "_downloading", new DownloadUtil.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(File file) {
                        FileDeleteUtil.renameFile(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/Exam/" + prePDFName + "_downloading", mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/Exam/" + prePDFName);
                        Log.e("TAG", "下载本地地址--->" + mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/Exam/" + prePDFName);
                        Intent intent = new Intent();
                        // The broadcast goes out after the rename, so receivers find the file
                        // under its final name.
                        intent.setAction("pdf_downloaded");
                        mContext.sendBroadcast(intent);
                        ((Activity)mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DialogMaker.dismissProgressDialog();
                                // Opens the renamed file, passing the mode label and the paper
                                // name.
                                X5TbsFileServicePage.examStart(mContext, mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/Exam/" + prePDFName, type,bean.getExamPaperName());
                            }
                        });

                    }

                    // Progress is ignored; the progress dialog stays unchanged until the download
                    // ends.
                    @Override
                    public void onDownloading(long progress, long total, int progressInteger) {

                    }

                    // Dismisses the progress dialog and asks the user to retry; no file is renamed
                    // or opened.
                    @Override
                    public void onDownloadFailed(Exception e) {
                        ((Activity)mContext).runOnUiThread(new Runnable() {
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
     * Rounds to the nearest pixel; example: 10 dp at density 2.75 gives 27.5 + 0.5 = 28. If
     * reading the density throws, the dp value is returned truncated.
     */
    private int dp2Pix(Context context, float dp) {
        float density = 0;
        try {
            density = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            return (int) dp;
        }
        return (int) (dp * density + 0.5f);
    }

    /**
     * onClick comes from a tap on the row; onShareClick comes only from the status label, and only
     * when examTypeId is not "12".
     */
    public interface ClickListener {
        void onClick(PaperListBean paperListBean, int pos);
        void onShareClick(PaperListBean paperListBean, int pos);
    }
}
