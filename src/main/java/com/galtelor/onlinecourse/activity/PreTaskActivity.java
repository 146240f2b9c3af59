/*
 * An Android screen shown before a question paper is opened. It reads the paper and course extras
 * from its launch intent and shows the paper name. It then fetches intro texts for the paper from
 * the server and writes them into the layout. Its start button and its
 * restart-after-clearing-answers path both forward to QuestionDetailActivity, and the integer
 * `whichStart` decides which extras go along. A download icon asks the server whether the paper's
 * documents can be fetched, then opens the download list or a VIP prompt. The static `start`
 * helpers build the same kind of intent for QuestionDetailActivity and are reused by the click
 * handlers.
 */
package com.galtelor.onlinecourse.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.DownLoadListBean;
import com.galtelor.onlinecourse.beans.PrePaperBean;
import com.galtelor.onlinecourse.db.DataBaseService;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.question.version_1.activity.impl.QuestionDetailActivity;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.vip.NewVipCenterActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedHashMap;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Holds the views and launch values that the click handlers read later. Every field is filled once
 * in `onCreate` and not changed after that.
 */
public class PreTaskActivity extends BaseActivity {

    private TextView tvTaskName;
    private TextView tvTaskType;
    private TextView tvDes;
    private TextView tvButton;
    private TextView again_txt;
    private RelativeLayout again_ll;
    private LinearLayout cancel;
    private LinearLayout confirm;
    /**
     * Shown only when the launch intent sets the PDF-download flag; see `initView`.
     */
    protected ImageView iv_download_pdf;

    private String paperName;

    /**
     * Selects the forwarding mode for the start and restart buttons, from 1 to 4. Any other value,
     * including the default 0, makes both buttons just close this screen.
     */
    private int whichStart = 0;
    private String courseId = null;
    private String itemId = null;
    private String courseType = null;

    /**
     * These keys are shared by the launch intents, the intents this screen builds and the static
     * helpers below, so a caller must use the same keys.
     */
    public static String TYPE_PAPERID = "paperid";
    public static String TYPE_PAPERNAME = "papername";
    private String paperId;
    public static String TYPE_VIP = "isvip";
    private boolean isvip;
    public static String TYPE_EXAMPAPERIDS = "exampaperids";//ids
    public static String TYPE_PAPERSHOWMODE = "papershowtype";

    /**
     * Copied from the launch intent and passed on unchanged to every QuestionDetailActivity
     * intent, except that the PDF flag is forwarded only by mode 1 of the start button.
     */
    private boolean isVipVideo = false;
    private boolean isVipTxt = false;
    private boolean isShowPdfdownload = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lays the content under the status bar. From Android M on, it also asks for dark
        // status-bar icons, a flag that older versions do not have.
        HelpToolsUtil.showFullScreen(this);
        setContentView(R.layout.activity_pre_task);
        // noinspection deprecation
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // These extras must be read before `initView`, because `initView` uses `isShowPdfdownload`
        // to set the download icon's visibility. Any extra that is missing stays null or false.
        itemId = getIntent().getStringExtra("itemId");
        courseId = getIntent().getStringExtra("courseId");
        courseType = getIntent().getStringExtra("courseType");
        isVipVideo = getIntent().getBooleanExtra("isVipVideo", false);
        isVipTxt = getIntent().getBooleanExtra("isVipTxt", false);
        isShowPdfdownload = getIntent().getBooleanExtra(QuestionDetailActivity.TYPE_SHOW_DOWNLOAD_PDF, false);
        // The views are bound first, because both `initData` and `initClick` write to them or
        // attach listeners to them.
        initView();
        initData();
        initClick();
    }

    private void initClick() {
        // 下载
        iv_download_pdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request runs on a new thread and its result comes back on the main thread,
                // so the handlers below may touch the UI. A successful result opens the download
                // list for this paper. Any other result shows the VIP dialog with the launch
                // intent's `vipid`.
                APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                        .onGetCurrJobDoc(paperId, "", "")
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<BaseHttpResult<DownLoadListBean>>() {
                            @Override
                            public void onSubscribe(Subscription s) {
                                // Only one item is requested, so `onNext` runs at most once for
                                // each tap.
                                s.request(1);
                            }

                            @Override
                            public void onNext(BaseHttpResult<DownLoadListBean> entity) {
                                DialogMaker.dismissProgressDialog();
                                if (entity.isSuccess()) {
                                    DownLoadListActivity.start(mContext, paperId, "", "");
                                } else {
                                    openVip(getIntent().getStringExtra("vipid"));
                                }
                            }

                            // A network error leaves the screen as it is, with no message.
                            @Override
                            public void onError(Throwable t) {
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            }
        });
        tvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time from the launch intent and forwarded as it is, even when
                // null.
                String examPaperIds = getIntent().getStringExtra(TYPE_EXAMPAPERIDS);
                // Mode 1 has two branches. When both `itemId` and `courseId` came in, `itemId` is
                // forwarded. Otherwise `pointSubjectId` is forwarded in its place. Both branches
                // also pass on `vipid` and the PDF flag.
                if (whichStart == 1) {
                    if (itemId != null && courseId != null) {
                        Intent intent = new Intent(PreTaskActivity.this, QuestionDetailActivity.class);
                        intent.putExtra(TYPE_PAPERID, paperId);
                        intent.putExtra(TYPE_PAPERNAME, paperName);
                        intent.putExtra(TYPE_EXAMPAPERIDS, examPaperIds);
                        intent.putExtra(TYPE_VIP, isvip);
                        intent.putExtra("itemId", itemId);
                        intent.putExtra("courseId", courseId);
                        intent.putExtra("courseType", courseType);
                        intent.putExtra(QuestionDetailActivity.TYPE_VIP_VIDEO, isVipVideo);
                        intent.putExtra(QuestionDetailActivity.TYPE_VIP_TXT, isVipTxt);
                        intent.putExtra(QuestionDetailActivity.TYPE_SHOW_DOWNLOAD_PDF, isShowPdfdownload);
                        intent.putExtra("vipid", getIntent().getStringExtra("vipid"));
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(PreTaskActivity.this, QuestionDetailActivity.class);
                        intent.putExtra(TYPE_PAPERID, paperId);
                        intent.putExtra(TYPE_PAPERNAME, paperName);
                        intent.putExtra(TYPE_EXAMPAPERIDS, examPaperIds);
                        intent.putExtra(TYPE_VIP, isvip);
                        intent.putExtra("courseId", courseId);
                        intent.putExtra("courseType", courseType);
                        intent.putExtra(QuestionDetailActivity.TYPE_VIP_VIDEO, isVipVideo);
                        intent.putExtra(QuestionDetailActivity.TYPE_VIP_TXT, isVipTxt);
                        intent.putExtra(QuestionDetailActivity.TYPE_SHOW_DOWNLOAD_PDF, isShowPdfdownload);
                        intent.putExtra("pointSubjectId", getIntent().getStringExtra("pointSubjectId"));
                        intent.putExtra("vipid", getIntent().getStringExtra("vipid"));
                        startActivity(intent);
                    }
                } else if (whichStart == 2) {
                    // Mode 2 opens the paper with the home show mode, `DETAIL_MODE_HOME`.
                    startFromHome(PreTaskActivity.this, paperName, paperId,
                            examPaperIds, isVipVideo, isVipTxt);
                } else if (whichStart == 3) {
                    // Mode 3 passes on the caller's show mode, which defaults to 0 when it is
                    // absent.
                    int showMode = getIntent().getIntExtra(TYPE_PAPERSHOWMODE, 0);
                    start(PreTaskActivity.this, paperName, showMode, paperId, examPaperIds, isVipVideo, isVipTxt);
                } else if (whichStart == 4) {
                    // Mode 4 opens show mode 8 with a fixed title and the filter extras. The
                    // integer `errorType` is sent as a string, so 3 becomes "3", and a missing
                    // value becomes "0".
                    Intent intent = new Intent(PreTaskActivity.this, QuestionDetailActivity.class);
                    intent.putExtra(QuestionDetailActivity.TYPE_PAPERSHOWMODE, 8);
                    intent.putExtra(QuestionDetailActivity.TYPE_PAPERNAME, "错题本");
                    intent.putExtra(QuestionDetailActivity.TYPE_PAPERID, paperId);
                    intent.putExtra(QuestionDetailActivity.TYPE_EXAMPAPERIDS, examPaperIds);
                    intent.putExtra("errorType", String.valueOf(getIntent().getIntExtra("errorType", 0)));
                    intent.putExtra("dateStr", getIntent().getStringExtra("dateStr"));
                    intent.putExtra("labelId", getIntent().getStringExtra("labelId"));
                    intent.putExtra("courseId", courseId);
                    intent.putExtra("courseType", courseType);
                    intent.putExtra(QuestionDetailActivity.TYPE_VIP_VIDEO, isVipVideo);
                    intent.putExtra(QuestionDetailActivity.TYPE_VIP_TXT, isVipTxt);
                    startActivity(intent);
                }
                // Runs for every mode, so this screen leaves the back stack once the detail screen
                // has started.
                finish();
            }
        });
        // `again_ll` is a confirm overlay. Tapping its background, or cancel, hides it again
        // without any other effect.
        again_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                again_ll.setVisibility(View.VISIBLE);
            }
        });
        again_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                again_ll.setVisibility(View.GONE);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                again_ll.setVisibility(View.GONE);
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Restart first deletes the stored answers for `paperId`, then opens the paper in
                // the same mode. In mode 1 it uses the `start` overload without `itemId`, so
                // `itemId`, `pointSubjectId`, `vipid` and the PDF flag are not forwarded. This
                // differs from the start button.
                again_ll.setVisibility(View.GONE);
                try {
                    DataBaseService.getInstance().cleanMyAnswerByPaperId(paperId);
                    String examPaperIds = getIntent().getStringExtra(TYPE_EXAMPAPERIDS);
                    if (whichStart == 1) {
                        start(PreTaskActivity.this, paperName, paperId,
                                examPaperIds, isvip, courseId, courseType, isVipVideo, isVipTxt);
                    } else if (whichStart == 2) {
                        startFromHome(PreTaskActivity.this, paperName, paperId,
                                examPaperIds, isVipVideo, isVipTxt);
                    } else if (whichStart == 3) {
                        int showMode = getIntent().getIntExtra(TYPE_PAPERSHOWMODE, 0);
                        start(PreTaskActivity.this, paperName, showMode, paperId, examPaperIds, isVipVideo, isVipTxt);
                    } else if (whichStart == 4) {
                        Intent intent = new Intent(PreTaskActivity.this, QuestionDetailActivity.class);
                        intent.putExtra(QuestionDetailActivity.TYPE_PAPERSHOWMODE, 8);
                        intent.putExtra(QuestionDetailActivity.TYPE_PAPERNAME, "错题本");
                        intent.putExtra(QuestionDetailActivity.TYPE_PAPERID, paperId);
                        intent.putExtra(QuestionDetailActivity.TYPE_EXAMPAPERIDS, examPaperIds);
                        intent.putExtra("errorType", String.valueOf(getIntent().getIntExtra("errorType", 0)));
                        intent.putExtra("dateStr", getIntent().getStringExtra("dateStr"));
                        intent.putExtra("labelId", getIntent().getStringExtra("labelId"));
                        intent.putExtra("courseId", courseId);
                        intent.putExtra("courseType", courseType);
                        intent.putExtra(QuestionDetailActivity.TYPE_VIP_VIDEO, isVipVideo);
                        intent.putExtra(QuestionDetailActivity.TYPE_VIP_TXT, isVipTxt);
                        startActivity(intent);
                    }
                    // It sits inside the try, so this screen closes only if clearing the answers
                    // and launching both succeeded.
                    finish();
                } catch (Exception e) {
                    // On an exception the trace is printed and the screen stays open, with the
                    // overlay already hidden.
                    e.printStackTrace();
                }
            }
        });
    }

    private void initData() {
        paperName = getIntent().getStringExtra(TYPE_PAPERNAME);
        tvTaskName.setText(paperName);
        paperId = getIntent().getStringExtra(TYPE_PAPERID);
        whichStart = getIntent().getIntExtra("whichStart", 0);
        isvip = getIntent().getBooleanExtra(TYPE_VIP, false);
        // The fetch is asynchronous, so mode 4's fixed texts below are set first. Any non-null
        // server text that arrives later replaces them.
        getDataById(paperId);
        if (whichStart == 4) {
            tvTaskType.setText(paperName);
            tvDes.setText("错题本对你的日常错题进行了整理和归纳，能直接反馈出你的学习盲区和薄弱之处，帮助你有针对性的学习，提高效率，快速补足漏洞提升成绩。");
        }
    }

    /**
     * Sends `examPaperId` with empty headers. The listener turns `obj.toString()` into a JSON
     * object and maps its `examEnterTemplate` member to a PrePaperBean. If that member is absent,
     * Gson maps null to null, and the screen keeps its current texts.
     */
    private void getDataById(String paperId) {
        LinkedHashMap<String, Object> headerMap = new LinkedHashMap<>();
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("examPaperId", paperId);
        NetRequestHelper.questionGet(headerMap, params, NetFunctionIdUtil.QUESTION_GET_PRE,
                new IRequestListener() {
                    @Override
                    public void onSuccess(Object obj) {
                        Gson gson = new Gson();
                        JsonObject jObject = gson.fromJson(obj.toString(), JsonObject.class);
                        JsonElement jBeanDetails = jObject.get("examEnterTemplate");
                        final PrePaperBean prePaperBean = gson.fromJson(jBeanDetails,
                                new TypeToken<PrePaperBean>() {
                                }.getType());
                        // The views are updated through `runOnUiThread`, so this listener works
                        // whichever thread calls it.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (prePaperBean != null) {
                                    // Each field is applied only if it is non-null, so a partial
                                    // template changes just those views, and the layout's own text
                                    // stays in the others.
                                    if (prePaperBean.getFirstText() != null) {
                                        tvTaskType.setText(prePaperBean.getFirstText());
                                    }
                                    if (prePaperBean.getSencondText() != null) {
                                        // Turns the two-character sequence backslash-n from the
                                        // server into real line breaks, so "a\nb" sent literally
                                        // becomes two lines.
                                        tvDes.setText(prePaperBean.getSencondText().replace("\\n", "\n"));
                                    }
                                    if (prePaperBean.getButtonText() != null) {
                                        tvButton.setText(prePaperBean.getButtonText());
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailed(Object object) {
                    }
                });
    }

    private void initView() {
        tvTaskName = (TextView) findViewById(R.id.task_name);
        tvTaskType = (TextView) findViewById(R.id.task_type);
        tvButton = (TextView) findViewById(R.id.button_task);
        tvDes = (TextView) findViewById(R.id.task_des);
        again_txt = (TextView) findViewById(R.id.again_txt);
        again_ll = (RelativeLayout) findViewById(R.id.again_ll);
        cancel = (LinearLayout) findViewById(R.id.cancel);
        confirm = (LinearLayout) findViewById(R.id.confirm);
        iv_download_pdf = (ImageView) findViewById(R.id.iv_download_pdf);
        // Depends on `isShowPdfdownload`, which `onCreate` reads before calling this method.
        iv_download_pdf.setVisibility(isShowPdfdownload ? View.VISIBLE : View.GONE);
    }


    /**
     * Opens QuestionDetailActivity with no extras at all.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, QuestionDetailActivity.class
        );
        context.startActivity(intent);
    }

    /**
     * Sends the paper, VIP and course extras without `itemId` or a show mode. The restart button
     * uses it for mode 1.
     */
    public static void start(Context context, String paperName,
                             String paperId,
                             String examPaperIds,
                             boolean isVip,
                             String courseId,
                             String courseType,
                             boolean isVipVideo,
                             boolean isVipTxt) {
        Intent intent = new Intent(context, QuestionDetailActivity.class
        );
        intent.putExtra(TYPE_PAPERID, paperId);
        intent.putExtra(TYPE_PAPERNAME, paperName);
        intent.putExtra(TYPE_EXAMPAPERIDS, examPaperIds);
        intent.putExtra(TYPE_VIP, isVip);
        intent.putExtra("courseId", courseId);
        intent.putExtra("courseType", courseType);
        intent.putExtra(QuestionDetailActivity.TYPE_VIP_VIDEO, isVipVideo);
        intent.putExtra(QuestionDetailActivity.TYPE_VIP_TXT, isVipTxt);

        context.startActivity(intent);
    }

    /**
     * Same as the overload above, plus `itemId`. The two are told apart by parameter count: this
     * one takes nine values after the context.
     */
    public static void start(Context context, String paperName,
                             String paperId,
                             String examPaperIds,
                             boolean isVip,
                             String itemId,
                             String courseId,
                             String courseType,
                             boolean isVipVideo,
                             boolean isVipTxt) {
        Intent intent = new Intent(context, QuestionDetailActivity.class
        );
        intent.putExtra(TYPE_PAPERID, paperId);
        intent.putExtra(TYPE_PAPERNAME, paperName);
        intent.putExtra(TYPE_EXAMPAPERIDS, examPaperIds);
        intent.putExtra(TYPE_VIP, isVip);
        intent.putExtra("itemId", itemId);
        intent.putExtra("courseId", courseId);
        intent.putExtra("courseType", courseType);
        intent.putExtra(QuestionDetailActivity.TYPE_VIP_VIDEO, isVipVideo);
        intent.putExtra(QuestionDetailActivity.TYPE_VIP_TXT, isVipTxt);
        context.startActivity(intent);
    }

    /**
     * The show mode that `startFromHome` sends under `TYPE_PAPERSHOWMODE`.
     */
    public static final int DETAIL_MODE_HOME = 7;

    /**
     * Sends no VIP or course extras, only the paper ids, the name, the home show mode and the two
     * content flags.
     */
    public static void startFromHome(Context context, String paperName,
                                     String paperId,
                                     String examPaperIds,
                                     boolean isVipVideo,
                                     boolean isVipTxt) {
        Intent intent = new Intent(context, QuestionDetailActivity.class
        );
        intent.putExtra(TYPE_PAPERID, paperId);
        intent.putExtra(TYPE_PAPERNAME, paperName);
        intent.putExtra(TYPE_EXAMPAPERIDS, examPaperIds);
        intent.putExtra(TYPE_PAPERSHOWMODE, DETAIL_MODE_HOME);
        intent.putExtra(QuestionDetailActivity.TYPE_VIP_VIDEO, isVipVideo);
        intent.putExtra(QuestionDetailActivity.TYPE_VIP_TXT, isVipTxt);
        context.startActivity(intent);
    }

    /**
     * Lets the caller pick the show mode. Modes 3 restart and start both pass through the value
     * from the launch intent.
     */
    public static void start(Context context, String paperName, int showMode,
                             String paperId,
                             String examPaperIds,
                             boolean isVipVideo,
                             boolean isVipTxt) {
        Intent intent = new Intent(context, QuestionDetailActivity.class
        );
        intent.putExtra(TYPE_PAPERSHOWMODE, showMode);
        intent.putExtra(TYPE_PAPERNAME, paperName);
        intent.putExtra(TYPE_PAPERID, paperId);
        intent.putExtra(TYPE_EXAMPAPERIDS, examPaperIds);
        intent.putExtra(QuestionDetailActivity.TYPE_VIP_VIDEO, isVipVideo);
        intent.putExtra(QuestionDetailActivity.TYPE_VIP_TXT, isVipTxt);
        context.startActivity(intent);
    }

    /**
     * Builds a dialog that can be closed by back or by a tap outside. Its confirm view opens the
     * VIP center with `vipId`, which may be null when the launch intent had no `vipid`, and then
     * closes. Its cancel view only closes it.
     */
    private void openVip(final String vipId) {
        final Dialog dialog = new Dialog(mContext, R.style.theme_dialog);
        dialog.setContentView(R.layout.dialog_open_vip);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        /*确认*/
        TextView tv_delete = (TextView) dialog.findViewById(R.id.tv_delete);
        /*取消*/
        TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NewVipCenterActivity.start(mContext, vipId);
                dialog.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
