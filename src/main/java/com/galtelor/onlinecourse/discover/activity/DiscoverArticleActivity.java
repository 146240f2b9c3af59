/*
 * Shows one community post picked by the "communityId" intent extra. onCreate first binds the
 * views, then starts two requests: one for the post details and one for the first page of replies.
 * The post details go into communityInfoBean, which the click handlers read. Most of those
 * handlers need it and return early while it is still null. The like, collect and follow actions
 * post a toggle to the server and then write the result back into communityInfoBean. Replies
 * appear in a list whose adapter is rebuilt after each load. Sharing opens an overlay that offers
 * copy-link and the WeixinUtil and QQUtil helpers.
 */
package com.galtelor.onlinecourse.discover.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.galtelor.addressbook.lveducation.base.util.StringUtil;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.course.expandablerecyclerview.listeners.OnGroupClickListener;
import com.galtelor.onlinecourse.discover.adapter.DiscoverFileAdapter;
import com.galtelor.onlinecourse.discover.adapter.ReplyInfo.ReplyInfoAdapter;
import com.galtelor.onlinecourse.discover.adapter.ReplyInfo.bean.ReplyInfo;
import com.galtelor.onlinecourse.discover.adapter.ReplyInfo.bean.ReplyInfoChildBean;
import com.galtelor.onlinecourse.discover.bean.CommunityInfoBean;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;
import com.galtelor.onlinecourse.question.widget.SoftKeyBoardListener;
import com.galtelor.onlinecourse.thirdPartyUtils.QQUtil;
import com.galtelor.onlinecourse.thirdPartyUtils.WeixinUtil;
import com.galtelor.onlinecourse.util.HelpToolsUtil;

import java.util.LinkedHashMap;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class DiscoverArticleActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Post id read from the launching intent; it is used by both load requests and by the
     * more-replies screen.
     */
    private String communityId;

    private TextView title, memberName, state, more_reply;
    private ImageView head;
    private RelativeLayout discuss_ll, share_preview_ll;
    private EditText edit_text;
    private TextView send_btn;
    private LinearLayout function_ll;
    private LinearLayout dianzan, shoucan, zhuanfa, share_weixin, share_weixinquan, share_qq, share_link;
    private ImageView dianzan_icon, coll_icon;
    private WebView mWebView;
    private MaxRecyclerView item_recview, file_recview;

    /**
     * Rebuilt on every reply load in setReplyInfoData, so any reference kept from an earlier load
     * goes stale.
     */
    private ReplyInfoAdapter adapter;
    private DiscoverFileAdapter fAdapter;
    /**
     * Stays null until loadType succeeds. If that request fails it stays null, and onClick then
     * ignores every action that needs it.
     */
    private CommunityInfoBean communityInfoBean;
    private ScrollView scrollView;

    /**
     * Launch helper; the target reads the id under the same "communityId" key that is put here.
     */
    public static void start(Context context, String communityId) {
        Intent intent = new Intent();
        intent.setClass(context, DiscoverArticleActivity.class);
        intent.putExtra("communityId", communityId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.transparentTitleBar(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);// 黑色字体
        }
        setContentView(getLayoutId());
        // The id must be read before loadType and loadReplyInfo, because both put it into their
        // request maps.
        communityId = getIntent().getStringExtra("communityId");
        initView();
        initShare();
        initWebView();
        initRecview();
        // The views are all bound above before the two requests start, because their callbacks
        // write into these views.
        loadType();
        loadReplyInfo();
        // The send button is shown whenever the keyboard opens. When the keyboard closes, the
        // button stays only if the input still holds text, so an unsent draft keeps its button.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                showSendBtn(true);
            }

            @Override
            public void keyBoardHide(int height) {
                if (StringUtil.isEmpty(edit_text.getText().toString()))
                    showSendBtn(false);
                else showSendBtn(true);
            }
        });
    }

    /**
     * Closes the soft keyboard using the focused view's window token. If nothing has focus it does
     * nothing.
     */
    public void hideSoftKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void initView() {
        title = (TextView) $(R.id.title);
        memberName = (TextView) $(R.id.memberName);
        head = (ImageView) $(R.id.head);
        discuss_ll = (RelativeLayout) $(R.id.discuss_ll);
        edit_text = (EditText) $(R.id.edit_text);
        send_btn = (TextView) $(R.id.send_btn);
        function_ll = (LinearLayout) $(R.id.function_ll);
        dianzan = (LinearLayout) $(R.id.dianzan);
        shoucan = (LinearLayout) $(R.id.shoucan);
        zhuanfa = (LinearLayout) $(R.id.zhuanfa);
        state = (TextView) $(R.id.state);
        dianzan_icon = (ImageView) $(R.id.dianzan_icon);
        coll_icon = (ImageView) $(R.id.coll_icon);
        more_reply = (TextView) $(R.id.more_reply);
        head.setOnClickListener(this);
        dianzan.setOnClickListener(this);
        shoucan.setOnClickListener(this);
        state.setOnClickListener(this);
        zhuanfa.setOnClickListener(this);
        send_btn.setOnClickListener(this);
        more_reply.setOnClickListener(this);
        // Back, share and more-replies are also registered here. onClick lets back, share and
        // more-replies through while the post data is still missing.
        $(R.id.back_ll).setOnClickListener(this);
        scrollView = (ScrollView) $(R.id.scrollView);
    }

    private void initShare() {
        share_preview_ll = (RelativeLayout) findViewById(R.id.share_preview_ll);
        share_weixin = (LinearLayout) findViewById(R.id.share_weixin);
        share_weixinquan = (LinearLayout) findViewById(R.id.share_weixinquan);
        share_qq = (LinearLayout) findViewById(R.id.share_qq);
        share_link = (LinearLayout) findViewById(R.id.share_link);
        share_weixin.setOnClickListener(this);
        share_weixinquan.setOnClickListener(this);
        share_qq.setOnClickListener(this);
        share_link.setOnClickListener(this);
        // The share overlay starts hidden. Tapping its backdrop or the close control hides it
        // again.
        showShareLL(false);
        share_preview_ll.setOnClickListener(view -> showShareLL(false));
        findViewById(R.id.share_close).setOnClickListener(view -> showShareLL(false));
    }

    /**
     * The label shows the action the tap will perform: "取消关注" when already following, "关注"
     * otherwise. runOnUiThread lets network callbacks call this.
     */
    private void setFollow(boolean isfollow) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                state.setText(isfollow ? "取消关注" : "关注");
            }
        });
    }

    /**
     * Swaps the like icon between its filled and plain drawables. It is run on the UI thread so
     * request callbacks can call it.
     */
    private void setDianzan(boolean isDianzan) {
        runOnUiThread(() -> {
            Glide.with(DiscoverArticleActivity.this).asBitmap().load(isDianzan ? R.drawable.discuss_dianzan_2 : R.drawable.discuss_dianzan).into(dianzan_icon);
        });
    }

    private void setShoucang(boolean isShoucang) {
        runOnUiThread(() -> {
            Glide.with(DiscoverArticleActivity.this).asBitmap().load(isShoucang ? R.drawable.discuss_like_2 : R.drawable.discuss_like).into(coll_icon);
        });
    }

    /**
     * The WebView only displays server HTML. JavaScript and file access are turned off, and the
     * named JavaScript interfaces are removed.
     */
    private void initWebView() {
        mWebView = (WebView) $(R.id.web_view);

        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        mWebView.removeJavascriptInterface("accessibility");
        mWebView.removeJavascriptInterface("accessibilityTraversal");
        mWebView.getSettings().setJavaScriptEnabled(false);
        mWebView.getSettings().setSupportZoom(false);
        mWebView.getSettings().setSavePassword(false);
        mWebView.getSettings().setAllowFileAccess(false);
        // setSupportZoom(false) is also set, so pinch zoom stays off even though the built-in zoom
        // controls are turned on.
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setUseWideViewPort(true);
        // The wide viewport and overview mode make a page wider than the screen start zoomed out
        // to fit. TEXT_AUTOSIZING then enlarges small text.
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
    }

    /**
     * Both lists use vertical linear layouts. The file adapter is created once and later refilled
     * by setCommunityData. The reply adapter is created later, per load.
     */
    private void initRecview() {
        item_recview = (MaxRecyclerView) $(R.id.item_recview);
        item_recview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        file_recview = (MaxRecyclerView) $(R.id.file_recview);
        file_recview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        fAdapter = new DiscoverFileAdapter(this);
        file_recview.setAdapter(fAdapter);
    }

    /**
     * All registered clicks land here. The share buttons are handled here too, because initShare
     * registers this activity as their listener.
     */
    @Override
    public void onClick(View v) {
        // Guard for data that is not loaded yet. Back, zhuanfa (which opens the share overlay) and
        // more_reply need no post data; every other case dereferences communityInfoBean. The
        // overlay can still open early, but its buttons return here until the data arrives.
        if (communityInfoBean == null && v.getId() != R.id.back_ll && v.getId() != R.id.zhuanfa && v.getId() != R.id.more_reply) return;
        switch (v.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.dianzan:
                // Requests the opposite of the current approve flag, with approve type "1" for the
                // post itself. The server's returned isApprove value is then stored as the new
                // flag, so the next tap toggles from what the server confirmed.
                changeApprove(communityInfoBean.getCommunityId(), "1", !"1".equals(communityInfoBean.getApproveFlag()), new IRequestListener() {
                    @Override
                    public void onSuccess(Object objectInfo) {
                        JsonObject jsonObject = new Gson().fromJson(objectInfo.toString(), JsonObject.class);
                        String isApprove = jsonObject.get("isApprove").getAsString();
                        showToast("1".endsWith(isApprove) ? "点赞成功" : "取消点赞");
                        setDianzan("1".endsWith(isApprove));
                        communityInfoBean.setApproveFlag(isApprove);
                    }

                    @Override
                    public void onFailed(Object objectInfo) {
                        showToast(objectInfo.toString());
                    }
                });
                break;
            case R.id.shoucan:
                // Toggles collection from the local flag. changeCollection updates the icon and
                // the flag only after the request succeeds.
                changeCollection(communityInfoBean.getCommunityId(), !"1".equals(communityInfoBean.getCollectionFlag()));
                break;
            case R.id.state:
                changeFollow();
                break;
            case R.id.zhuanfa:
                showShareLL(true);
                break;
            case R.id.send_btn:
                sendReply();
                break;
            case R.id.share_link:
                ClipboardManager clip = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // All share targets use the same link: NG_BASE_URL plus
                // "slider/comm/share.html?communityId=" plus the post id.
                clip.setText(NetFunctionIdUtil.NG_BASE_URL + "slider/comm/share.html?communityId=" + communityInfoBean.getCommunityId());
                Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show();
                break;
            case R.id.share_qq:
                QQUtil.getInstance(this).share(title.getText().toString(), NetFunctionIdUtil.NG_BASE_URL + "slider/comm/share.html?communityId=" + communityInfoBean.getCommunityId(), 0);
                break;
            case R.id.share_weixin:
                WeixinUtil.getInstance(this).shareUrl(title.getText().toString(), NetFunctionIdUtil.NG_BASE_URL + "slider/comm/share.html?communityId=" + communityInfoBean.getCommunityId(), 0);
                // Calls showShareLL(true) after handing off the share, so the overlay stays open
                // rather than closing.
                showShareLL(true);
                break;
            case R.id.share_weixinquan:
                WeixinUtil.getInstance(this).shareUrl(title.getText().toString(), NetFunctionIdUtil.NG_BASE_URL + "slider/comm/share.html?communityId=" + communityInfoBean.getCommunityId(), 1);
                showShareLL(true);
                break;
            case R.id.head:
                Intent intent = new Intent();
                intent.setClass(this, PersonalNewsActivity.class);
                intent.putExtra("memberName", communityInfoBean.getMemberName());
                intent.putExtra("imageUrl", communityInfoBean.getImageUrl());
                intent.putExtra("memberId", communityInfoBean.getMemberId());
                startActivity(intent);
                break;
            // Uses the intent's communityId, not the bean, so this case works before the post
            // details load.
            case R.id.more_reply:
                MoreReplyActivity.start(mContext, communityId);
                break;
        }
    }

    /**
     * Loads the post details once. On success it fills communityInfoBean, renders the post and
     * sets both icons. On failure nothing changes, so the bean stays null.
     */
    private void loadType() {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("communityId", communityId);
        NetRequestHelper.NoticeGet(map, NetFunctionIdUtil.CONDITION,
                new IRequestListener() {
                    @Override
                    public void onSuccess(Object objectInfo) {
                        Gson gson = new Gson();
                        JsonObject jsonObject = gson.fromJson(objectInfo.toString(), JsonObject.class);
                        // Only the "communityInfo" member of the response is mapped to the bean. A
                        // missing member gives a null bean, and the calls below would then fail.
                        communityInfoBean = gson.fromJson(jsonObject.get("communityInfo"), CommunityInfoBean.class);
                        setCommunityData(communityInfoBean);
                        // A flag counts as set only when it equals the string "1"; any other
                        // value, or null, shows the plain icon.
                        setDianzan("1".equals(communityInfoBean.getApproveFlag()));
                        setShoucang("1".equals(communityInfoBean.getCollectionFlag()));
                    }

                    @Override
                    public void onFailed(Object objectInfo) {
                    }
                });
    }

    /**
     * Always asks for page 1 with a page size of 10. Later pages are left to MoreReplyActivity,
     * reached through more_reply.
     */
    private void loadReplyInfo() {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("communityId", communityId);
        LinkedHashMap<String, Object> pageMap = new LinkedHashMap<>();
        pageMap.put("page", 1);
        pageMap.put("pageSize", 10);
        NetRequestHelper.NoticeGet(map, pageMap, NetFunctionIdUtil.CONDITION_REPLY_LIST,
                new IRequestListener() {
                    @Override
                    public void onSuccess(Object objectInfo) {
                        Gson gson = new Gson();
                        JsonObject jsonObject = gson.fromJson(objectInfo.toString(), JsonObject.class);
                        // The reply list is read from the "replyList" member through a TypeToken,
                        // so Gson builds ReplyInfo objects rather than generic maps.
                        List<ReplyInfo> replyInfos = gson.fromJson(jsonObject.get("replyList"), new TypeToken<List<ReplyInfo>>() {
                        }.getType());
                        for (ReplyInfo replyInfo : replyInfos) {
                            // Each reply is adapted for the expandable adapter: its nested replies
                            // become the group items, its id becomes the team id, and its content
                            // becomes the title. Integer.parseInt requires replyId to be a decimal
                            // int string, for example "42" gives 42.
                            replyInfo.setItems(replyInfo.getReplyInfo2());
                            replyInfo.setTeamId(Integer.parseInt(replyInfo.getReplyId()));
                            replyInfo.setTitle(replyInfo.getReplyContent());
                        }
                        setReplyInfoData(replyInfos);
                    }

                    @Override
                    public void onFailed(Object objectInfo) {
                    }
                });
    }

    /**
     * Fills the header, the file list and the body on the UI thread. The HTML body is parsed with
     * Jsoup so that image sources can be rewritten before display.
     */
    private void setCommunityData(CommunityInfoBean _infoBean) {
        runOnUiThread(() -> {
            // The "file_text" label is shown only when the attachment list is non-null and
            // non-empty.
            if (_infoBean.getCommFile() == null || _infoBean.getCommFile().size() == 0)
                $(R.id.file_text).setVisibility(View.GONE);
            else $(R.id.file_text).setVisibility(View.VISIBLE);
            fAdapter.setData(_infoBean.getCommFile());
            title.setText(_infoBean.getTitle());
            memberName.setText(_infoBean.getMemberName());
            setFollow("1".endsWith(_infoBean.getFollowFlag()));
            state.setBackground(getRoundRectDrawable(getPixelsFromDp(14), Color.parseColor("#EBF0FD"), true, 1));
            Glide.with(DiscoverArticleActivity.this).asBitmap().load(_infoBean.getImageUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.drawable.icon_no_user).placeholder(R.drawable.icon_no_user).into(head);
            // The body is parsed into a full document. Jsoup wraps a fragment in html, head and
            // body elements, and getHtmlData relies on that head element.
            Document doc = Jsoup.parse(_infoBean.getContentInfo());
            Elements images = doc.getElementsByTag("img");
            for (int i = 0; i < images.size(); i++) {
                String img = images.get(i).attr("src");
                if (img == null) img = "";
                if (!img.startsWith("http") && !img.contains(NetFunctionIdUtil.BASE_URL)) {
                    img = NetFunctionIdUtil.BASE_URL + img;
                    images.get(i).attr("src", img);
                }
            }
            // The base URL is null, which is why relative image paths had to be made absolute
            // above.
            mWebView.loadDataWithBaseURL(null, getHtmlData(doc.toString()), "text/html", "UTF-8", null);
        });
    }

    /**
     * Takes serialized HTML and returns it with styles added: paragraphs wrap long words, and
     * images are scaled to the screen width.
     */
    private String getHtmlData(String bodyHTML) {
        // Paragraph styling is added only when both "<p>" and "</p>" appear in markup longer than
        // 7 characters. Opening tags that carry attributes, such as <p class=…>, are not matched.
        if (bodyHTML.length() > 7
                && bodyHTML.contains("<p>")
                && bodyHTML.contains("</p>"))
            bodyHTML = bodyHTML.replaceAll("<p>", "<p style=\"word-break:break-all\">");
        // The viewport meta fits the page to the device width and disables user scaling. The style
        // rule keeps images within the screen width and preserves their aspect ratio.
        String head = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head>";
        // Changes the output only if the markup contains the exact text "<head></head>". Otherwise
        // the styles and viewport are not injected.
        return bodyHTML.replace("<head></head>", head);
    }

    /**
     * Decides whether more_reply is shown, builds a fresh adapter and wires its callbacks. Only
     * the like and open-reply callbacks do anything; the rest are empty or return null or false.
     */
    private void setReplyInfoData(List<ReplyInfo> replyInfos) {
        runOnUiThread(() -> {
            // Getting a full page of 10 replies is taken to mean more may exist. With 9 or fewer,
            // or a null list, the link is hidden.
            if (replyInfos != null && replyInfos.size() >= 10) {
                more_reply.setVisibility(View.VISIBLE);
            } else {
                more_reply.setVisibility(View.GONE);
            }
            adapter = null;
            adapter = new ReplyInfoAdapter(replyInfos, true);
            adapter.setExpandable(false);
            adapter.setOnGroupClickListener(new OnGroupClickListener() {
                @Override
                public boolean onGroupClick(int flatPos) {
                    return false;
                }
            });
            adapter.setListener(new ReplyInfoAdapter.onClickListener() {
                @Override
                public boolean showLL2() {
                    return false;
                }

                @Override
                public void clickZan(ReplyInfo fatherVideoInfo) {
                    // Approve type "2" likes a reply, with the reply id sent in the communityId
                    // field. The reply object is updated in place, and only a notify is needed,
                    // not a reload.
                    changeApprove(fatherVideoInfo.getReplyId(), "2", !"1".equals(fatherVideoInfo.getApproveFlag()), new IRequestListener() {
                        @Override
                        public void onSuccess(Object objectInfo) {
                            JsonObject jsonObject = new Gson().fromJson(objectInfo.toString(), JsonObject.class);
                            String isApprove = jsonObject.get("isApprove").getAsString();
                            fatherVideoInfo.setApproveFlag(isApprove);
                            // The local count follows the server's answer: plus one when the flag
                            // comes back "1", minus one otherwise. For example, 5 becomes 6 on
                            // like and 4 on unlike.
                            if ("1".equals(isApprove)) fatherVideoInfo.setApproveCount(fatherVideoInfo.getApproveCount() + 1);
                            else fatherVideoInfo.setApproveCount(fatherVideoInfo.getApproveCount() - 1);
                            // notifyDataSetChanged touches views, so it runs on the UI thread; the
                            // success callback may arrive off that thread.
                            runOnUiThread(() -> {
                                showToast("1".endsWith(isApprove) ? "点赞成功" : "取消点赞");
                                adapter.notifyDataSetChanged();
                            });
                        }

                        @Override
                        public void onFailed(Object objectInfo) {
                            showToast(objectInfo.toString());
                        }
                    });
                }

                @Override
                public void clickFather(ReplyInfo fatherVideoInfo) {
                    // Tapping a reply opens its detail screen by reply id.
                    ReplyDetailActivity.start(DiscoverArticleActivity.this, fatherVideoInfo.getReplyId());
                }

                @Override
                public void moreFather(ReplyInfo fatherVideoInfo) {

                }

                @Override
                public void clickChild(ReplyInfoChildBean replyInfoChildBean) {

                }

                @Override
                public void moreChild(ReplyInfoChildBean replyInfoChildBean) {

                }

                @Override
                public String selectId() {
                    return null;
                }

                @Override
                public String getCourseId() {
                    return null;
                }

                @Override
                public String getCourseName() {
                    return null;
                }
            });
            // The new adapter is set on the list and then notified.
            item_recview.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        });
    }

    private void cleanEdittext() {
        runOnUiThread(() -> edit_text.setText(""));
    }

    /**
     * Switches between typing mode and idle mode. In typing mode the send button shows, the
     * function bar hides and the input widens to 300 dp. Idle mode reverses this and sets the
     * input to 200 dp. The layout params must be LinearLayout params, or the cast fails.
     */
    private void showSendBtn(boolean isShow) {
        runOnUiThread(() -> {
            send_btn.setVisibility(isShow ? View.VISIBLE : View.GONE);
            function_ll.setVisibility(isShow ? View.GONE : View.VISIBLE);
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) edit_text.getLayoutParams();
            if (isShow) linearParams.width = getPixelsFromDp(300);
            else linearParams.width = getPixelsFromDp(200);
            edit_text.setLayoutParams(linearParams);
        });
    }

    /**
     * 转换dp为像素
     */
    private int getPixelsFromDp(int dp) {
        // Converts dp to pixels from the display density, rounding down through integer division.
        int pixels = 0;
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int densityDpi = metrics.densityDpi;
        // Scales by densityDpi / 160. For example, 14 dp at 480 dpi gives 14*480/160 = 42 px. At
        // 420 dpi it gives 5880/160 = 36 px, with the fraction dropped.
        pixels = dp * densityDpi / DisplayMetrics.DENSITY_DEFAULT;
        return pixels;
    }

    /**
     * 生成圆角矩形图片
     *
     * @param radius      - 圆角像素
     * @param argb        - 颜色构成采用16进制(8位表示法)，参考范例：#75E4E9C3
     * @param solidFlag   - true：填充圆角矩形内部，false：圆角矩形边框
     * @param strokeWidth - 圆角矩形边框粗细度
     */
    public static GradientDrawable getRoundRectDrawable(int radius, int argb, boolean solidFlag, int strokeWidth) {
        // All eight radii are the same, so every corner gets the same circular radius.
        float r = radius;
        float[] outerR = {r, r, r, r, r, r, r, r}; // 左上、右上、右下、左下
        GradientDrawable gDrawable = new GradientDrawable();
        gDrawable.setCornerRadii(outerR);// 设置圆角
        int color = solidFlag ? argb : Color.TRANSPARENT;// 填充色
        gDrawable.setColor(color);
        // Filled shapes get no stroke, so the strokeWidth argument only matters when solidFlag is
        // false. The call in setCommunityData passes true, so its 1 is ignored.
        int stkW = solidFlag ? 0 : strokeWidth;
        gDrawable.setStroke(stkW, argb);// 设置边框
        return gDrawable;
    }

    /**
     * Shared by the post like and the reply like. The approve type tells the server which kind the
     * id is, and the target state is sent as "1" (approve) or "-1" (withdraw). The caller handles
     * the response.
     */
    private void changeApprove(String cId, String approveType, boolean isApprove, IRequestListener iRequestListener) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("communityId", cId);
        map.put("approveType", approveType);
        map.put("isApprove", isApprove ? "1" : "-1");
        NetRequestHelper.NoticePost(map, NetFunctionIdUtil.CONDITION_APPROVE, iRequestListener);
    }

    /**
     * The flag is set from the requested direction rather than from the response. Note that it is
     * stored as "0" on removal, while "-1" is what gets sent.
     */
    private void changeCollection(String cId, boolean isCollection) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("communityId", cId);
        map.put("isCollection", isCollection ? "1" : "-1");
        NetRequestHelper.NoticePost(map, NetFunctionIdUtil.CONDITION_COLLECTION,
                new IRequestListener() {
                    @Override
                    public void onSuccess(Object objectInfo) {
                        if (isCollection) {
                            showToast("收藏成功");
                            setShoucang(true);
                            communityInfoBean.setCollectionFlag("1");
                        } else {
                            showToast("取消收藏");
                            setShoucang(false);
                            communityInfoBean.setCollectionFlag("0");
                        }
                    }

                    @Override
                    public void onFailed(Object objectInfo) {
                        showToast(objectInfo.toString());
                    }
                });
    }

    /**
     * 关注
     */
    private void changeFollow() {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("followId", communityInfoBean.getMemberId());
        // Sends the opposite of the current follow flag. The label is changed only after the
        // server's isFollow comes back.
        map.put("isFollow", "1".equals(communityInfoBean.getFollowFlag()) ? "-1" : "1");
        NetRequestHelper.NoticePost(map, NetFunctionIdUtil.FOLLOW_OR_PASS,
                new IRequestListener() {
                    @Override
                    public void onSuccess(Object objectInfo) {
                        Gson gson = new Gson();
                        JsonObject jsonObject = gson.fromJson(objectInfo.toString(), JsonObject.class);
                        String isFollow = jsonObject.get("isFollow").getAsString();
                        showToast("1".endsWith(isFollow) ? "关注成功" : "取消关注");
                        communityInfoBean.setFollowFlag(isFollow);
                        setFollow("1".endsWith(isFollow));
                    }

                    @Override
                    public void onFailed(Object objectInfo) {
                    }
                });
    }

    /**
     * Posts the reply text as a JSON string in the "data" field. The path is CONDITION_REPLY
     * followed by "/" and the post id.
     */
    private void sendReply() {
        LinkedHashMap<String, Object> datamap = new LinkedHashMap<>();
        datamap.put("replyContent", edit_text.getText().toString());
        datamap.put("replyType", "1");
        String data = new Gson().toJson(datamap);
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("communityid", communityInfoBean.getMemberId());
        map.put("data", data);
        NetRequestHelper.NoticePost(map, NetFunctionIdUtil.CONDITION_REPLY + "/" + communityInfoBean.getCommunityId(),
                new IRequestListener() {
                    @Override
                    public void onSuccess(Object objectInfo) {
                        showToast("评论成功");
                        hideSoftKeyboard();
                        cleanEdittext();
                        showSendBtn(false);
                        // After success the input is reset to its idle layout, and the first page
                        // of replies is loaded again so the new reply shows up.
                        loadReplyInfo();
                    }

                    @Override
                    public void onFailed(Object objectInfo) {
                        // On failure the typed text is left in place, so the user can resend.
                        showToast("发送失败");
                    }
                });
    }

    /**
     * Shows or hides the share overlay. While it is shown, the scroll view is set non-clickable,
     * and clickability is restored on hide. Both branches set the same semi-transparent backdrop
     * colour.
     */
    public void showShareLL(boolean isShow) {
        runOnUiThread(() -> {
            if (isShow) {
                share_preview_ll.setVisibility(View.VISIBLE);
                share_preview_ll.setBackgroundColor(Color.parseColor("#80000000"));
                scrollView.setClickable(false);
            } else {
                share_preview_ll.setVisibility(View.GONE);
                share_preview_ll.setBackgroundColor(Color.parseColor("#80000000"));
                scrollView.setClickable(true);
            }
        });
    }

    /**
     * Layout inflated in onCreate. All the ids looked up by $ and findViewById must exist in it.
     */
    protected int getLayoutId() {
        return R.layout.activity_discover_article;
    }

    /**
     * Returning true from shouldOverrideUrlLoading makes a WebView that uses this client cancel
     * every link navigation instead of following it.
     */
    private static class ServiceWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return true;
        }
    }

}
