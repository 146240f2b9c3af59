/*
 * Shows one knowledge point of a course material. It fetches the point's details and the
 * material's catalog, renders the HTML description in a WebView that resizes itself to its
 * content, and lists related subjects and knowledge points below it. onCreate reads the material
 * and knowledge ids from the intent, wires views and adapters, then sends three requests. Their
 * results arrive on the main thread and fill knowLedgeInfoBean, the adapters and nextBean, which
 * the click handlers read later. Every path that opens another point starts a fresh instance of
 * this activity and finishes the current one. Side panels show the material catalog and a material
 * document in a second WebView.
 */
package com.galtelor.onlinecourse.question.version_2.point;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.addressbook.lveducation.base.util.StringUtil;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_course.knowdedge.KnowledgeNoteActivity;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.question.model.bean.SubjectInfoBean;
import com.galtelor.onlinecourse.question.model.bean.SubjectInfoBeanV2;
import com.galtelor.onlinecourse.question.version_2.activity.ExamDetailActivity;
import com.galtelor.onlinecourse.question.version_2.point.adapter.ExListAdapter;
import com.galtelor.onlinecourse.question.version_2.point.adapter.ExPointAdapter;
import com.galtelor.onlinecourse.question.version_2.point.adapter.PointListAdapter;
import com.galtelor.onlinecourse.question.version_2.point.model.KnowLedgeBean;
import com.galtelor.onlinecourse.question.version_2.point.model.KnowLedgeInfoBean;
import com.galtelor.onlinecourse.question.version_2.point.model.materialKnowledgeBean;
import com.galtelor.onlinecourse.question.widget.LineBreakLayout;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;
import com.galtelor.onlinecourse.result.GetKnowledgeInfoBean;
import com.galtelor.onlinecourse.result.GetMaterialCateLogBean;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.ScaleUtils;
import com.galtelor.onlinecourse.web.H5WebViewActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import org.jsoup.nodes.Node;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Holds the ids of the current point plus the results of the detail and catalog requests. Both
 * results arrive asynchronously, so the click handlers null-check knowLedgeInfoBean and nextBean
 * before using them.
 */
public class PointDescribeActivity extends BaseActivity {
    private LineBreakLayout info_txt;
    private MaxRecyclerView listRecyclerView;
    private MaxRecyclerView eRecyclerView;
    private HashMap<String, Boolean> imageBus = new HashMap<>();
    private TextView knowlege_name;
    private ConstraintLayout point_doc_ll;
    private TextView doc_name;
    private ImageView doc_close;
    private LineBreakLayout doc_txt;
    private String materialId;
    private String knowledgeId;
    private ExPointAdapter mAdapter;
    private ExListAdapter lAdapter;
    private KnowLedgeInfoBean knowLedgeInfoBean;
    private ConstraintLayout point_list_ll;
    private String materialName = "materialName";
    private TextView point_list_txt;
    private ImageView point_list_close;
    private RecyclerView point_list_recyclerview;
    private PointListAdapter pointListAdapter;
    private TextView enter_next_txt;
    /**
     * Controls whether the enter-next control is visible. It is read from the intent in onCreate,
     * where a missing extra counts as true.
     */
    private boolean showNext = false;
    /**
     * When false, the notes button opens a purchase dialog instead of the notes screen. A missing
     * extra reads as true.
     */
    private boolean isBuy = false;

    /**
     * Starts with no extras, so materialId and knowledgeId are null and both flags fall back to
     * true in onCreate.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PointDescribeActivity.class);
        context.startActivity(intent);
    }


    /**
     * Passes only the two ids, so showNext and isBuy default to true. The enter-next button and
     * enterNewPointActivity use this overload.
     */
    public static void start(Context context, String materialId, String knowledgeId) {
        Intent intent = new Intent(context, PointDescribeActivity.class);
        intent.putExtra("materialId", materialId);
        intent.putExtra("knowledgeId", knowledgeId);
        context.startActivity(intent);
    }

    /**
     * initRecView passes false here, so the opened point hides its enter-next control. isBuy is
     * left to its default of true.
     */
    public static void start(Context context, String materialId, String knowledgeId, Boolean showNext) {
        Intent intent = new Intent(context, PointDescribeActivity.class);
        intent.putExtra("materialId", materialId);
        intent.putExtra("knowledgeId", knowledgeId);
        intent.putExtra("showNext", showNext);
        context.startActivity(intent);
    }

    /**
     * Differs from the previous overload in argument order and in the flag it sets. showNext is
     * left to its default of true.
     */
    public static void start(Context context, Boolean isBuy, String materialId, String knowledgeId) {
        Intent intent = new Intent(context, PointDescribeActivity.class);
        intent.putExtra("materialId", materialId);
        intent.putExtra("knowledgeId", knowledgeId);
        intent.putExtra("isBuy", isBuy);
        context.startActivity(intent);
    }

    protected int getLayoutId() {
        return R.layout.activity_question_poitdescribe;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//设置状态栏深色字体
        }

        materialId = getIntent().getStringExtra("materialId");
        knowledgeId = getIntent().getStringExtra("knowledgeId");
        showNext = getIntent().getBooleanExtra("showNext", true);
        isBuy = getIntent().getBooleanExtra("isBuy", true);
        HelpToolsUtil.showFullScreenTitleBar(this);
        // Views and adapters are set up before the requests below, because the request callbacks
        // write to mAdapter, lAdapter and playerView.
        initView();
        initWebview();
        initRecView();
        initList();
        getSupportFragmentManager();

        // Responses are observed on the main thread, so they are delivered only after onCreate
        // returns. By then initPointListLL and initClick have assigned pointListAdapter,
        // point_list_txt and enter_next_txt, which the callbacks use.
        getMaterialDetail();
        getMaterialCatlog();
        // Records type 1 for this point with the server. The response is not inspected, so a
        // failure here does not affect the page.
        uploadStatus("1");
        initDocLL();
        initPointListLL();
        initClick();
        // INVISIBLE keeps the control's space in the layout, unlike GONE.
        findViewById(R.id.enter_next).setVisibility(showNext ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Drives the two-step height fit for playerView. Message 2 injects a script that reads the
     * document's scrollHeight 500 ms later and reports it through the "android" interface. Message
     * 1 carries that height and applies it as playerView's layout height after converting it with
     * dip2px.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // obj is the boxed int set by onContentHeightChanged. Any other type would
                    // throw ClassCastException here.
                    Integer height = (Integer) msg.obj;
                    ViewGroup.LayoutParams params = playerView.getLayoutParams();
                    Log.e("htmlhtml", "handler height   " + height);
                    params.height = ScaleUtils.dip2px(mContext, height);
                    playerView.setLayoutParams(params);
                    break;
                case 2:
                    // The script defines the measuring function and schedules it with setTimeout,
                    // so the measurement runs 500 ms after the injection rather than at once.
                    playerView.loadUrl("javascript: function resizeWebviewHeight() {" +
                            "    var height = document.documentElement.scrollHeight;" +
                            "    window.android.onContentHeightChanged(height); " +
                            "} setTimeout(resizeWebviewHeight, 500); ");
                    break;
                default:
                    super.handleMessage(msg);
                    break;
            }
        }
    };

    /**
     * Main WebView for the knowledge description. It is looked up in initWebview and later resized
     * by mHandler.
     */
    WebView playerView;

    private void initWebview() {
        if (playerView == null) {
            playerView = findViewById(R.id.tv_webview);
        }
        playerView.clearHistory();
        playerView.clearFormData();
        WebSettings web_set = playerView.getSettings();
        web_set.setUseWideViewPort(true);//设置此属性，缩放比例合适
        web_set.setDomStorageEnabled(true);//开启DOM storage API
        // LOAD_NO_CACHE makes every load bypass the HTTP cache.
        web_set.setCacheMode(WebSettings.LOAD_NO_CACHE);
        web_set.setLoadWithOverviewMode(true);// 缩放至屏幕的大小

        web_set.setBuiltInZoomControls(false);//隐藏原生缩放控件
        web_set.setDefaultTextEncodingName("UTF-8");
        web_set.setBlockNetworkImage(false);
        //隐藏缩放控件
        web_set.setDisplayZoomControls(false);
        //支持javascript事件
        web_set.setJavaScriptEnabled(true);

        // Each finished load starts the resize chain. Message 2 fires after 500 ms, then the
        // script's own 500 ms timeout runs, then message 1 is sent after another 500 ms. The
        // height is therefore applied about 1.5 s after onPageFinished.
        playerView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // 延迟获取页面高度
                super.onPageFinished(view, url);
                Message m = new Message();
                m.what = 2;
                mHandler.sendMessageDelayed(m, 500);
            }

        });

        // Exposed to page script as window.android. JavascriptInterface calls arrive on a WebView
        // background thread, hence the hop to the UI thread before posting the message.
        playerView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void onContentHeightChanged(int height) {
                PointDescribeActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("htmlhtml", "height   " + height);

                        Message m = new Message();
                        m.what = 1;
                        m.obj = height;
                        mHandler.sendMessageDelayed(m, 500);
                    }
                });
            }
        }, "android");
    }

    /**
     * Loads an HTML string, not a URL. The description is wrapped by getHtmlData and loaded with a
     * null base URL, so relative links in it have no base to resolve against.
     */
    private void loadUrl(Context context, String des) {
        String data = getHtmlData(des);
        playerView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
    }

    private void initView() {
        info_txt = findViewById(R.id.info_txt);
        knowlege_name = findViewById(R.id.knowlege_name);
    }

    private void initClick() {
        findViewById(R.id.video_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (knowLedgeInfoBean != null) {
                    // Shows a toast when the point has no video URL. While the details are still
                    // loading, knowLedgeInfoBean is null and the tap does nothing.
                    if (!StringUtil.isEmpty(knowLedgeInfoBean.getVideoUrl())) {
                        H5WebViewActivity.startWebView(mContext, knowLedgeInfoBean.getVideoUrl());

                    } else {
                        Toast.makeText(mContext, "暂无解析视频", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        findViewById(R.id.enter_exam).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (knowLedgeInfoBean != null) {
                    // Opens the exam for this point, passing getCateLog1 from the loaded details
                    // together with both ids.
                    ExamDetailActivity.startForLessonPoint(mContext, knowLedgeInfoBean.getCateLog1(), materialId, knowledgeId);
                }
            }
        });
        enter_next_txt = findViewById(R.id.enter_next_txt);
        findViewById(R.id.enter_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Three cases. If there is no next point (this one is last, it is not in the
                // catalog, or the catalog has not loaded), the screen finishes. If the next point
                // has isStudy 1, it replaces this screen. Otherwise a toast asks the user to
                // unlock it first.
                if (nextBean == null) {
                    finish();
                } else if (nextBean.getIsStudy() == 1) {
                    finish();
                    // The new instance gets the default flags, so showNext and isBuy are true
                    // there whatever this screen's values were.
                    start(mContext, materialId, String.valueOf(nextBean.getKnowledgeId()));
                } else {
                    Toast.makeText(mContext, "请先解锁知识点", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Prepares the document overlay, which stays hidden until a document click in the subject list
     * opens it.
     */
    private void initDocLL() {
        point_doc_ll = findViewById(R.id.point_doc_ll);
        point_doc_ll.setVisibility(View.GONE);
        doc_name = findViewById(R.id.doc_name);
        doc_close = findViewById(R.id.doc_close);
        doc_txt = findViewById(R.id.doc_txt);
        doc_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                point_doc_ll.setVisibility(View.GONE);
            }
        });
        // The empty listener makes the overlay consume taps, so they do not reach the views
        // beneath it.
        point_doc_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // doc_webview gets the same settings as playerView, including JavaScript and no caching.
        if (doc_webview == null) {
            doc_webview = findViewById(R.id.doc_webview);
        }
        doc_webview.clearHistory();
        doc_webview.clearFormData();
        WebSettings web_set = doc_webview.getSettings();
        web_set.setUseWideViewPort(true);//设置此属性，缩放比例合适
        web_set.setDomStorageEnabled(true);//开启DOM storage API
        web_set.setCacheMode(WebSettings.LOAD_NO_CACHE);
        web_set.setLoadWithOverviewMode(true);// 缩放至屏幕的大小

        web_set.setBuiltInZoomControls(false);//隐藏原生缩放控件
        web_set.setDefaultTextEncodingName("UTF-8");
        web_set.setBlockNetworkImage(false);
        //隐藏缩放控件
        web_set.setDisplayZoomControls(false);
        //支持javascript事件
        web_set.setJavaScriptEnabled(true);

        doc_webview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // 延迟获取页面高度
                super.onPageFinished(view, url);
                Message m = new Message();
                m.what = 2;
                mHandler.sendMessageDelayed(m, 500);
            }

        });

        doc_webview.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void onContentHeightChanged(int height) {
                PointDescribeActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("htmlhtml", "height   " + height);

                        Message m = new Message();
                        m.what = 1;
                        m.obj = height;
                        mHandler.sendMessageDelayed(m, 500);
                    }
                });
            }
        }, "android");
    }

    private WebView doc_webview;

    /**
     * Builds the catalog side panel. right_ll opens it, its close button hides it, and tapping a
     * catalog entry opens that point.
     */
    private void initPointListLL() {
        point_list_ll = findViewById(R.id.point_list_ll);
        point_list_txt = findViewById(R.id.point_list_txt);
        point_list_close = findViewById(R.id.point_list_close);
        point_list_recyclerview = findViewById(R.id.point_list_recyclerview);
        pointListAdapter = new PointListAdapter(this);
        pointListAdapter.setListener(new PointListAdapter.onClickListener() {
            @Override
            public void onClick(materialKnowledgeBean bean) {
                System.out.println(1212);
                // Opens the tapped point with the default flags and finishes this screen.
                enterNewPointActivity(String.valueOf(bean.getKnowledgeId()));
            }
        });
        point_list_recyclerview.setLayoutManager(new LinearLayoutManager(this));

        point_list_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                point_list_ll.setVisibility(View.GONE);
            }
        });
        findViewById(R.id.right_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                point_list_ll.setVisibility(View.VISIBLE);
                // The catalog shown comes from getMaterialCatlog.
            }
        });
        findViewById(R.id.right_ll_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For trial points (isBuy false), a purchase prompt is shown instead of the notes
                // screen. Confirming the prompt closes this screen.
                if (isBuy) {
                    KnowledgeNoteActivity.start(mContext, knowledgeId, materialId);
                } else {
                    inviteDialog(PointDescribeActivity.this, "当前为试学知识点，不能添加笔记\n请购买后进行添加笔记", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                }
            }
        });
        // The adapter stays empty until getMaterialCatlog delivers the catalog.
        point_list_recyclerview.setAdapter(pointListAdapter);
    }

    /**
     * Shows a centered dialog with a transparent background, the given message, a purchase button
     * and a cancel button. The purchase button dismisses the dialog before calling onClickListener
     * with the clicked view; cancel only dismisses. The size comes from two dimension resources
     * and is applied after show(), overriding the layout's own size.
     */
    public static void inviteDialog(Activity activity, String txt, View.OnClickListener onClickListener) {
        final Dialog dialog = new Dialog(activity, R.style.theme_dialog);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View v = inflater.inflate(R.layout.team_invite_dialog, null);//获取自定义布局
        dialog.setContentView(v);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        dialogWindow.setAttributes(lp);
        //设置透明
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        ((TextView) v.findViewById(R.id.dialog_info)).setText(txt);

        TextView tv_commit = v.findViewById(R.id.tv_commit);
        tv_commit.setText("去购买");
        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                onClickListener.onClick(view);
            }
        });

        TextView tv_cancel = v.findViewById(R.id.tv_cancel);
        tv_cancel.setText("取消");
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.height = activity.getResources().getDimensionPixelOffset(R.dimen.dis_162);
        params.width = activity.getResources().getDimensionPixelOffset(R.dimen.dis_297);
        dialog.getWindow().setAttributes(params);
    }


    /**
     * Shows a material's description in the document panel. The HTML goes through the same
     * getHtmlData wrapper as the main description.
     */
    private void setDocTxt(LineBreakLayout doc_txt, SubjectInfoBean.MaterailInfoBean materailInfoBean) {
        String data = getHtmlData(materailInfoBean.getMaterialDesc());
        doc_webview.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);

    }

    private void getCouponList() {
        APIManager.getInstance()
                .getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onAddKnowledgeNote(materialId, knowledgeId, "12312312313", 1)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult baseHttpResult) {
                        System.out.println(123123);
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Called only after a successful detail response, so knowLedgeInfoBean is non-null here. The
     * video button is shown only when a video URL exists; INVISIBLE keeps its space in the layout.
     */
    private void setTxt(KnowLedgeInfoBean knowLedgeInfoBean) {
        if (!StringUtil.isEmpty(knowLedgeInfoBean.getVideoUrl())) {
            findViewById(R.id.video_button).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.video_button).setVisibility(View.INVISIBLE);
        }
        knowlege_name.setText(knowLedgeInfoBean.getKnowledgeName());
        // The knowledge name fills both the page header and the title of the catalog panel.
        point_list_txt.setText(knowLedgeInfoBean.getKnowledgeName());

            loadUrl(mContext, knowLedgeInfoBean.getKnowledgeDesc());
    }

    /**
     * Wraps an HTML fragment in a full page whose viewport fits the device width and whose images
     * and videos are capped at 100% width. Bare <p> tags get word-break:break-all so long unbroken
     * text wraps. For example, "<p>abc</p>" (10 chars) becomes a paragraph with that style. Tags
     * with attributes, such as <p class=x>, are left alone, and a null argument throws at
     * length().
     */
    public static String getHtmlData(String bodyHTML) {
        // Fragments of seven characters or fewer are left as they are, which covers the
        // 7-character "<p></p>".
        if (bodyHTML.length() > 7) {
            if (bodyHTML.contains("<p>") && bodyHTML.contains("</p>")) {
                // replaceAll takes a regex, but "<p>" contains no special characters, so it
                // matches literally.
                bodyHTML = bodyHTML.replaceAll("<p>", "<p style=\"word-break:break-all\">");
            }
        }

        String head = "<html><head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}" + "video{max-width: 100%; width:auto; height:auto;}html, body {" +
                "margin: 0px;" +
                "padding: 0px;" +
                "}" +
                "</style>" +
                "</head>" +
                "<body style:'height:auto; width:100%;'>";
        return head + bodyHTML + "</body></html>";
    }

    private void getMaterialDetail() {
        // The progress dialog is closed in onNext here and also in the catalog onNext, whichever
        // arrives first. After an error, onError closes it.
        DialogMaker.showProgressDialog(mContext, "正在加载");
        APIManager.getInstance()
                .getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetKnowledgeInfo(materialId, knowledgeId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetKnowledgeInfoBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetKnowledgeInfoBean> baseHttpResult) {
                        DialogMaker.dismissProgressDialog();
                        // On a non-success result only the dialog is closed. knowLedgeInfoBean
                        // stays null, so the video and exam buttons do nothing.
                        if (baseHttpResult.isSuccess()) {

                            // A success result must carry data, otherwise
                            // getData().getKnowledgeInfo() throws. The subject list and knowledge
                            // list go to the two adapters.
                            knowLedgeInfoBean = baseHttpResult.getData().getKnowledgeInfo();
                            List<SubjectInfoBeanV2> subjectInfos = knowLedgeInfoBean.getSubjectInfos();
                            List<KnowLedgeBean> knowledgeList = knowLedgeInfoBean.getKnowledgeInfos();
                            System.out.println(123123);
                            ((Activity) mContext).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    DialogMaker.dismissProgressDialog();
                                    lAdapter.setData(subjectInfos);
                                    mAdapter.setData(knowledgeList);
                                    setTxt(knowLedgeInfoBean);
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        DialogMaker.dismissProgressDialog();
                        // A failed request leaves the page empty apart from this toast. There is
                        // no retry.
                        Toast.makeText(mContext, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Catalog entry that follows the current point, set by getMaterialCatlog. It is null while the
     * catalog loads, when the current point is last, or when the point is not in the catalog.
     */
    materialKnowledgeBean nextBean = null;

    /**
     * Loads the material's full catalog for the side panel and works out which point comes after
     * the current one.
     */
    private void getMaterialCatlog() {
        APIManager.getInstance()
                .getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetMaterialCateLog(materialId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetMaterialCateLogBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetMaterialCateLogBean> baseHttpResult) {
                        DialogMaker.dismissProgressDialog();
                        if (baseHttpResult.isSuccess()) {
                            List<materialKnowledgeBean> materialKnowledge = baseHttpResult.getData().getMaterialKnowledge();
                            System.out.println(1212);
                            // Scans from the end and stops at the first match. With ids [5, 8, 9]
                            // and knowledgeId "8" it stops at i = 1 and picks 9 as next. With "9"
                            // it stops at i = 2, the last index, and leaves nextBean null.
                            for (int i = materialKnowledge.size() - 1; i >= 0; i--) {
                                // Ids are compared through String.valueOf, so knowledgeId must
                                // match that text exactly. A null knowledgeId matches nothing.
                                if (String.valueOf(materialKnowledge.get(i).getKnowledgeId()).equals(knowledgeId)) {
                                    if (i < materialKnowledge.size() - 1) {
                                        nextBean = materialKnowledge.get(i + 1);
                                    } else {
                                        nextBean = null;
                                    }
                                    break;
                                }
                            }

                            PointDescribeActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    pointListAdapter.setData(materialKnowledge);
                                    // The label switches between skipping to the next point and
                                    // ending the study session, matching what the enter-next click
                                    // will do.
                                    enter_next_txt.setText(nextBean != null ? "跳过练习，进入下一知识点" : "任务已完成，结束学习");
                                }
                            });
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        DialogMaker.dismissProgressDialog();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Sends a knowledge record of the given type for the current point. Success and failure are
     * both ignored, so the page never waits on it.
     */
    private void uploadStatus(String recordType) {
        APIManager.getInstance()
                .getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onInsertKnowledgeRecord(materialId, knowledgeId, recordType, "1")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult baseHttpResult) {
                        if (baseHttpResult.isSuccess()) {
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * Lists related knowledge points. Tapping one opens it with showNext false, which hides its
     * next control, and finishes this screen.
     */
    private void initRecView() {
        eRecyclerView = findViewById(R.id.ex_point_recyclerview);
        eRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ExPointAdapter(this);
        eRecyclerView.setAdapter(mAdapter);
        // Stops the list from taking part in its parent's nested scrolling.
        eRecyclerView.setNestedScrollingEnabled(false);
        mAdapter.setListener(new ExPointAdapter.onClickListener() {
            @Override
            public void onClick(KnowLedgeBean knowLedgeBean) {
                start(PointDescribeActivity.this, materialId, knowLedgeBean.getKnowledgeId(), false);
                finish();
            }
        });

    }

    /**
     * Lists the point's subjects. A document click opens the document overlay with that material's
     * description; plain subject clicks do nothing.
     */
    private void initList() {
        listRecyclerView = findViewById(R.id.ex_list_recyclerview);
        listRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        lAdapter = new ExListAdapter(this);
        lAdapter.setListener(new ExListAdapter.onClickListener() {
            @Override
            public void onClick(SubjectInfoBeanV2 cataBeans) {
            }


            @Override
            public void onDocClick(SubjectInfoBean.MaterailInfoBean materailInfoBean) {
                point_doc_ll.setVisibility(View.VISIBLE);
                setDocTxt(doc_txt, materailInfoBean);
            }
        });
        listRecyclerView.setAdapter(lAdapter);
        listRecyclerView.setNestedScrollingEnabled(false);
    }

    private void getAllClild(Node node, List<Node> list) {
        if (node.childNodes().size() > 0) {
            for (Node n : node.childNodes()) {
                getAllClild(n, list);
            }
        } else {
            list.add(node);
        }
    }

    /**
     * Replaces this screen with the chosen point, using the overload that leaves showNext and
     * isBuy at their defaults.
     */
    private void enterNewPointActivity(String poId) {
        start(PointDescribeActivity.this, materialId, poId);
        finish();
    }

}
