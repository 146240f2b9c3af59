/*
 * Shows the detail page of one course collection held in a CollectionCourseBean: name and subtitle
 * with an expand toggle, up to four tag labels, subscribe and like buttons, a horizontal video
 * catalog, and two WebViews (one loads the subtitle-image URL, the other a notice page built from
 * a fixed URL plus the course id). onCreateView inflates the layout, then initView finds widgets
 * and wires listeners, then initData fills them from the bean; all three read courseBean, so it
 * must be set by the constructor or restored in onCreate first. The host supplies a
 * ForwardListener and a ChangePlayListener through setters. Subscribe and like requests flip the
 * bean's "0"/"1" flags only after the server reports success, and then update the icons.
 */
package com.galtelor.onlinecourse.collection.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.collection.LabelCollectionActivity;
import com.galtelor.onlinecourse.collection.adapter.SelectCatalogAdapter;
import com.galtelor.onlinecourse.collection.beans.CollectionCourseBean;
import com.galtelor.onlinecourse.course.fragment.BaseFragment;
import com.galtelor.onlinecourse.evaluation.model.NewLabelListBean;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Most state lives in courseBean, which is changed in place by the subscribe and like handlers,
 * and in the view fields found by initView.
 */
public class CollectionDetailFragment extends BaseFragment {

    /**
     * With this constructor courseBean is filled only from the saved bundle read in onCreate, and
     * it must be non-null before onCreateView runs.
     */
    public CollectionDetailFragment(){

    }

    /**
     * The bean is passed by constructor and carried through the saved instance state, so a
     * fragment recreated by the system through the empty constructor gets it back in onCreate.
     */
    @SuppressLint("ValidFragment")
    public CollectionDetailFragment(CollectionCourseBean courseBean){
        this.courseBean=courseBean;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Reads the JSON stored under the same "courseBean" key that onSaveInstanceState
            // writes, so the two methods must keep that key in step.
            courseBean = new Gson().fromJson(savedInstanceState.getString("courseBean"), CollectionCourseBean.class);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Serialized at save time, so subscription and like flags and the like count changed by
        // earlier successful requests carry over to a recreated fragment.
        outState.putString("courseBean", new Gson().toJson(courseBean));
    }
    /**
     * Set by the host through setForwardListener; the forward row's click handler calls it without
     * a null check, so it must be set before that row can be tapped.
     */
    private ForwardListener forwardListener;

    /**
     * Marks a video as selected in the catalog adapter, posting the change through runOnUiThread
     * so a caller on any thread can use it. This needs mContext to be an Activity and
     * catalogAdapter to exist, which initView creates; when mContext is null the call only logs.
     */
    public void setSelectId(String videoId){
        if(mContext!=null){
            Log.i("TestWXX-Fragment","selectId==="+mContext.toString());
            ((Activity)mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    catalogAdapter.setSelectID(videoId);
                }
            });

        }else{
            Log.i("TestWXX-Fragment","mContext为空");
        }

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field because initView, the WebView setup methods and refreshCatalog all look
        // up child views from it.
        view = inflater.inflate(R.layout.fragment_collection_detail, container, false);
        // initView has to run before initData, since initData writes into the widgets that
        // initView finds.
        initView();
        initData();
        return view;
    }
    /**
     * Loads the course's subtitle-image URL in initData; its enclosing block LL_courseDetail is
     * hidden when that URL is empty.
     */
    private WebView web_view1;
    private View view;
    /**
     * Loads the purchase-notice page in initData and is also the target of setWebData.
     */
    private WebView mWebView;
    private ImageView expandTv;
    private CollectionCourseBean courseBean;
    private TextView courseName, courseIntroduce, label1, label2, label3, label4, tvSupport;
    private ImageView buttonSubscribe,isLike;
    private LinearLayout ll_forward, ll_support,LL_courseDetail;
    private SelectCatalogAdapter catalogAdapter;
    /**
     * Maps a video id to its catalog entry; refreshCatalog fills it and the tab listener reads it
     * through each tab's tag. A repeated id keeps only the entry put last.
     */
    private HashMap<String, CollectionCourseBean.VideoList> Tabmap = new HashMap<>();
    private RecyclerView Rv_tab;
    private TabLayout catalogTab;
    /**
     * Holds the most recently selected or reselected catalog tab.
     */
    private TabLayout.Tab selectTab;

    /**
     * Configures both WebViews first, then finds the remaining widgets and attaches click
     * handlers; no data is shown here except the catalog list handed to the adapter.
     */
    private void initView() {
        initWebView();
        initWebView1();
        label1 = (TextView) view.findViewById(R.id.tv_label1);
        label2 = (TextView) view.findViewById(R.id.tv_label2);
        label3 = (TextView) view.findViewById(R.id.tv_label3);
        label4 = (TextView) view.findViewById(R.id.tv_label4);

        // Each label opens LabelCollectionActivity with the id and name of the tag at its fixed
        // position. initData makes a label visible only when the list has an entry at that index,
        // and INVISIBLE views receive no clicks.
        label1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, LabelCollectionActivity.class);
                intent.putExtra("labelId", courseBean.getLabelList().get(0).getLabelId());
                intent.putExtra("labelName", courseBean.getLabelList().get(0).getLabelName());
                mContext.startActivity(intent);
            }
        });
        label2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(mContext, LabelCollectionActivity.class);
                intent.putExtra("labelId", courseBean.getLabelList().get(1).getLabelId());
                intent.putExtra("labelName", courseBean.getLabelList().get(1).getLabelName());
                mContext.startActivity(intent);
            }
        });
        label3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(mContext, LabelCollectionActivity.class);
                intent.putExtra("labelId", courseBean.getLabelList().get(2).getLabelId());
                intent.putExtra("labelName", courseBean.getLabelList().get(2).getLabelName());
                mContext.startActivity(intent);

            }
        });
        label4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(mContext, LabelCollectionActivity.class);
                intent.putExtra("labelId", courseBean.getLabelList().get(3).getLabelId());
                intent.putExtra("labelName", courseBean.getLabelList().get(3).getLabelName());
                mContext.startActivity(intent);
            }
        });


        Rv_tab = (RecyclerView) view.findViewById(R.id.Rv_tab);
        catalogAdapter = new SelectCatalogAdapter(mContext);
        // getVideoList must be non-null, since the loop walks every entry; each entry's type is
        // set to 0 in the bean's own list before the adapter receives it.
        List<CollectionCourseBean.VideoList> videoList = courseBean.getVideoList();
        for (CollectionCourseBean.VideoList bean :
                videoList) {
            bean.setType(0);
        }
        catalogAdapter.setData(videoList);
        // Passes the listener value held at this moment, so setChangePlayListener must be called
        // before onCreateView for the adapter to get a non-null listener.
        catalogAdapter.setChangePlayListener(changePlayListener);
        // A horizontal LinearLayoutManager, so the videos scroll sideways in a single row.
        Rv_tab.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        Rv_tab.setAdapter(catalogAdapter);

        LL_courseDetail = (LinearLayout) view.findViewById(R.id.LL_courseDetail);
        web_view1 = (WebView) view.findViewById(R.id.web_view1);


        expandTv = (ImageView) view.findViewById(R.id.expandTv);
        // Toggles the subtitle between two and ten lines. textStatus starts false, so the first
        // tap expands to ten lines with the unexpand icon, and the next tap collapses back to two
        // lines.
        expandTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (textStatus) {
                    expandTv.setImageResource(R.drawable.expandtv);
                    courseIntroduce.setMaxLines(2);
                } else {
                    expandTv.setImageResource(R.drawable.unexpandtv);
                    courseIntroduce.setMaxLines(10);
                }
                textStatus = !textStatus;
            }
        });

        ll_forward = (LinearLayout) view.findViewById(R.id.ll_forward);
        ll_forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Forwarding is left entirely to the host's callback.
                forwardListener.forwardListener();
            }
        });

        tvSupport = (TextView) view.findViewById(R.id.support_number);
        courseName = (TextView) view.findViewById(R.id.courseName);
        courseIntroduce = (TextView) view.findViewById(R.id.courseIntroduce);
        buttonSubscribe = (ImageView) view.findViewById(R.id.buttonSubscribe);
        ll_support = (LinearLayout) view.findViewById(R.id.ll_support);
        catalogTab = (TabLayout) view.findViewById(R.id.catalog_tab);
        isLike = (ImageView) view.findViewById(R.id.isLike);
        // Subscribe and like each start a server request; the UI changes only in their success
        // handlers.
        buttonSubscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                collectionSubscribe();
            }
        });
        ll_support.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                collectionSupport();
            }
        });
    }

    /**
     * false means the subtitle is collapsed to two lines, true means it is expanded to ten lines.
     */
    private boolean textStatus = false;

    private void setWebData(String introduce) {
        org.jsoup.nodes.Document document = Jsoup.parse(introduce);
        Elements elements = document.getElementsByTag("img");
        for (int i = 0; i < elements.size(); i++) {
            String value = elements.get(i).attr("src");
            if (null == value) {
                value = "";
            }
            if (!value.startsWith("http") && !value.contains(NetFunctionIdUtil.BASE_URL)) {
                value = NetFunctionIdUtil.BASE_URL + value;
                elements.get(i).attr("src", value);
            }
        }
        // Logs the whole rewritten document at debug level.
        Log.d("sihua", "--->document.toString():" + document.toString());
        // Every img tag gets an inline full-width style by plain text
        // replacement on the serialized document, so this also matches any other text beginning
        // with "<img".
        String mValue = document.toString().replace("<img", "<img style=\"width:100%\"");

        if (mWebView != null) {
            // The HTML is passed inline as UTF-8; nothing is loaded when
            // initWebView has not run yet.
            mWebView.loadDataWithBaseURL(null, mValue, "text/html", "UTF-8", null);
        }
    }

    /**
     * Set by setChangePlayListener; the adapter gets it in initView and tab selection calls it
     * directly, reading the field at that moment.
     */
    private SelectCatalogAdapter.ChangePlayListener changePlayListener;

    /**
     * Enables JavaScript and DOM storage, zoom with the on-screen controls hidden, and a wide
     * viewport with overview mode so the page is scaled to fit the view's width.
     */
    private void initWebView() {
        mWebView = (WebView) view.findViewById(R.id.web_view);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setMixedContentMode(-1);
        //设置允许访问文件数据
        webSettings.setAllowFileAccess(true);
        // 设置WebView能够执行javascript脚本
        webSettings.setJavaScriptEnabled(true);
        // 设置是否允许JavaScript打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置是否保存数据
        webSettings.setSaveFormData(true);
        // 设置是否开启DOM存储
        webSettings.setDomStorageEnabled(true);
        // 设置网页是否自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        // 设置数据库开启
        webSettings.setDatabaseEnabled(true);
        //设置可以支持缩放
        mWebView.getSettings().setSupportZoom(true);
        //设置内置的缩放控件
        mWebView.getSettings().setBuiltInZoomControls(true);
        //是否隐藏内置的缩放控件
        mWebView.getSettings().setDisplayZoomControls(false);
        //自适应屏幕
        mWebView.getSettings().setUseWideViewPort(true);
        //设置webview加载的页面的模式
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setDefaultTextEncodingName("UTF-8");
        // Installs a client that consumes navigation started by the page, so tapped links inside
        // it load nothing.
        mWebView.setWebViewClient(new ServiceWebViewClient());
        mWebView.setDrawingCacheEnabled(true);
    }

    /**
     * Returning true tells the WebView the app has handled the request, so the WebView does not
     * load it; pages started by the fragment's own loadUrl or loadDataWithBaseURL calls still
     * load.
     */
    private static class ServiceWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return true;
        }
    }

    /**
     * Applies the same settings and link-blocking client as initWebView to the subtitle-image
     * view.
     */
    private void initWebView1() {
        web_view1 = (WebView) view.findViewById(R.id.web_view1);
        WebSettings webSettings = web_view1.getSettings();
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setMixedContentMode(-1);
        //设置允许访问文件数据
        webSettings.setAllowFileAccess(true);
        // 设置WebView能够执行javascript脚本
        webSettings.setJavaScriptEnabled(true);
        // 设置是否允许JavaScript打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置是否保存数据
        webSettings.setSaveFormData(true);
        // 设置是否开启DOM存储
        webSettings.setDomStorageEnabled(true);
        // 设置网页是否自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        // 设置数据库开启
        webSettings.setDatabaseEnabled(true);
        //设置可以支持缩放
        web_view1.getSettings().setSupportZoom(true);
        //设置内置的缩放控件
        web_view1.getSettings().setBuiltInZoomControls(true);
        //是否隐藏内置的缩放控件
        web_view1.getSettings().setDisplayZoomControls(false);
        //自适应屏幕
        web_view1.getSettings().setUseWideViewPort(true);
        //设置webview加载的页面的模式
        web_view1.getSettings().setLoadWithOverviewMode(true);
        web_view1.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setDefaultTextEncodingName("UTF-8");
        web_view1.setWebViewClient(new ServiceWebViewClient());
        web_view1.setDrawingCacheEnabled(true);
    }


    /**
     * Copies the bean's values into the widgets and decides which optional parts are shown: the
     * expand button, the subscribe and like icons, the detail block and the tag labels.
     */
    private void initData() {

        // getGoodCount is a String here; collectionSupport parses it as an int, so it must hold
        // digits.
        tvSupport.setText(courseBean.getGoodCount());
        courseName.setText(courseBean.getCourseName());
        courseIntroduce.setText(courseBean.getCourseSubName());


        String text = courseBean.getCourseSubName();
        TextPaint textPaint = new TextPaint();//获取画笔

        // Measures the subtitle as a single line at 12sp, converted to pixels with scaledDensity.
        textPaint.setTextSize(getResources().getDisplayMetrics().scaledDensity * 12f);//TextView的字体大小
        float mTextWidth = textPaint.measureText(text);//文字长度
        // Available line width is the screen width minus 30dp of margins.
        float allTextWidth = HelpToolsUtil.getScreenWidth(mContext) - HelpToolsUtil.dip2px(mContext, 30);
        // The ratio is roughly the number of lines needed: 700px of text over a 330px line gives
        // about 2.12, which shows the button, while 600px gives about 1.82 and leaves it hidden.
        float j = mTextWidth / allTextWidth;

        // Show the expand button when the text needs more than about two lines
        if (j > 1.98) {
            expandTv.setVisibility(View.VISIBLE);
        }


        // "0" shows the subscribe icon and "1" the subscribed icon; any other value leaves the
        // layout's default image.
        if ("0".equals(courseBean.getIsSubscription())) {
            buttonSubscribe.setImageResource(R.drawable.pic_subscribe);
        } else if ("1".equals(courseBean.getIsSubscription())) {
            buttonSubscribe.setImageResource(R.drawable.button_subscribed);
        }

        // "1" also tints the like count in the same pink-red that collectionSupport uses after a
        // successful like.
        if ("0".equals(courseBean.getIsLikeCollection())) {
            isLike.setImageResource(R.drawable.icon_support);
        } else if ("1".equals(courseBean.getIsLikeCollection())) {
            isLike.setImageResource(R.drawable.discuss_dianzan_2);
            tvSupport.setTextColor(0xffff5f71);
        }
        // A null or empty URL hides the whole detail block; otherwise the URL is loaded into
        // web_view1.
        if (courseBean.getCourseSubImage() == null || courseBean.getCourseSubImage().equals("")) {
            LL_courseDetail.setVisibility(View.GONE);
        } else {
            web_view1.loadUrl(courseBean.getCourseSubImage());
        }
        ((Activity)mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The page address is the COLLECTION_BUY_NEEDKONW constant followed directly by
                // the course id, posted through runOnUiThread, which needs mContext to be an
                // Activity.
                mWebView.loadUrl(NetFunctionIdUtil.COLLECTION_BUY_NEEDKONW+courseBean.getCourseId());
            }
        });

        // Shows the first min(size, 4) tags and makes the rest INVISIBLE, which keeps their space
        // in the layout; a null or empty list hides all four. With six tags, for example, four are
        // shown and the fifth and sixth are never displayed.
        if (courseBean.getLabelList() != null && courseBean.getLabelList().size() == 1) {

            label1.setVisibility(View.VISIBLE);
            label1.setText(courseBean.getLabelList().get(0).getLabelName());
            label2.setVisibility(View.INVISIBLE);
            label3.setVisibility(View.INVISIBLE);
            label4.setVisibility(View.INVISIBLE);
        } else if (courseBean.getLabelList() != null && courseBean.getLabelList().size() == 2) {
            label1.setVisibility(View.VISIBLE);
            label2.setVisibility(View.VISIBLE);
            label3.setVisibility(View.INVISIBLE);
            label4.setVisibility(View.INVISIBLE);
            label1.setText(courseBean.getLabelList().get(0).getLabelName());
            label2.setText(courseBean.getLabelList().get(1).getLabelName());
        } else if (courseBean.getLabelList() != null && courseBean.getLabelList().size() == 3) {
            label1.setVisibility(View.VISIBLE);
            label2.setVisibility(View.VISIBLE);
            label3.setVisibility(View.VISIBLE);
            label4.setVisibility(View.INVISIBLE);
            label1.setText(courseBean.getLabelList().get(0).getLabelName());
            label2.setText(courseBean.getLabelList().get(1).getLabelName());
            label3.setText(courseBean.getLabelList().get(2).getLabelName());

        } else if (courseBean.getLabelList() != null && courseBean.getLabelList().size() >= 4) {
            label1.setVisibility(View.VISIBLE);
            label2.setVisibility(View.VISIBLE);
            label3.setVisibility(View.VISIBLE);
            label4.setVisibility(View.VISIBLE);
            label1.setText(courseBean.getLabelList().get(0).getLabelName());
            label2.setText(courseBean.getLabelList().get(1).getLabelName());
            label3.setText(courseBean.getLabelList().get(2).getLabelName());
            label4.setText(courseBean.getLabelList().get(3).getLabelName());
        } else {
            label1.setVisibility(View.INVISIBLE);
            label2.setVisibility(View.INVISIBLE);
            label3.setVisibility(View.INVISIBLE);
            label4.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Must be called before the forward row is tapped, because that click handler calls the
     * listener unconditionally.
     */
    public void setForwardListener(ForwardListener forwardListener) {
        this.forwardListener = forwardListener;
    }

    /**
     * The host implements this no-argument callback to handle the forward action.
     */
    public interface ForwardListener {
        void forwardListener();
    }

    /**
     * Rebuilds the catalog TabLayout on the UI thread: it clears the map and tabs, adds one
     * unselected tab per video tagged with its id, then sets each tab's custom view. The selection
     * listener is detached while tabs are added and reattached at the end, so later taps call
     * changePlayListener. data must be non-null.
     */
    private void refreshCatalog(List<CollectionCourseBean.VideoList> data) {
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Tabmap.clear();

                if (catalogTab == null) {
                    // Falls back to finding the TabLayout in the inflated view, so view must
                    // already be inflated.
                    catalogTab = view.findViewById(R.id.catalog_tab);
                }
                catalogTab.removeAllTabs();
                catalogTab.removeOnTabSelectedListener(tabSelectedListener);

                for (int i = 0; i < data.size(); i++) {
                    CollectionCourseBean.VideoList videoList = data.get(i);
                    TabLayout.Tab selectID = catalogTab.newTab().setTag(videoList.getVideoId());
                    // Added with setSelected false, so building the list selects no tab.
                    catalogTab.addTab(selectID, false);
                    Tabmap.put(videoList.getVideoId(), videoList);
                }
                for (int i = 0; i < data.size(); i++) {
                    // Custom views are set in a second pass, after every tab exists, using the
                    // same indices as data.
                    catalogTab.getTabAt(i).setCustomView(getTabView(data.get(i)));
                }

                catalogTab.addOnTabSelectedListener(tabSelectedListener);
            }
        });
    }

    /**
     * On selection, looks up the entry by the tab's tag, clears the custom view and hands the
     * entry to changePlayListener; the entry is null if the tag has no map entry. On unselection,
     * the normal item view is rebuilt, and reselection only records the tab.
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            selectTab = tab;
            CollectionCourseBean.VideoList videoList = Tabmap.get(String.valueOf(tab.getTag()));
            tab.setCustomView(null);
            changePlayListener.changePlayListener(videoList);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            tab.setCustomView(null);
            tab.setCustomView(getTabView(Tabmap.get(String.valueOf(tab.getTag()))));
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            selectTab = tab;
        }
    };

    /**
     * Builds a catalog item view. Because it is inflated with a null parent, the root's layout
     * params from XML are not applied. An IsBuckShee value of "0" shows both the nowFree and
     * pic_vip marks, and any other value hides both.
     */
    public View getTabView(CollectionCourseBean.VideoList videoList) {
        View view2 = LayoutInflater.from(mContext).inflate(R.layout.item_anthology_common, null);
        TextView videoName = view2.findViewById(R.id.video_name);
        TextView videoTime = view2.findViewById(R.id.tv_time);
        TextView label1 = view2.findViewById(R.id.tv_label1);
        TextView label2 = view2.findViewById(R.id.tv_label2);
        // 是否收费，0：免费，1：收费
        if ("0".equals(videoList.getIsBuckShee())) {
            view2.findViewById(R.id.nowFree).setVisibility(View.VISIBLE);
            view2.findViewById(R.id.pic_vip).setVisibility(View.VISIBLE);
        } else {
            view2.findViewById(R.id.nowFree).setVisibility(View.INVISIBLE);
            view2.findViewById(R.id.pic_vip).setVisibility(View.INVISIBLE);
        }

        // Shows at most two tags: with three tags, for example, the first two are shown; a null or
        // empty list hides both labels.
        if (videoList.getLabelList() != null && videoList.getLabelList().size() == 1) {
            label1.setVisibility(View.VISIBLE);
            label1.setText(videoList.getLabelList().get(0).getLabelName());
            label2.setVisibility(View.INVISIBLE);
        } else if (videoList.getLabelList() != null && videoList.getLabelList().size() > 1) {
            label1.setVisibility(View.VISIBLE);
            label2.setVisibility(View.VISIBLE);
            label1.setText(videoList.getLabelList().get(0).getLabelName());
            label2.setText(videoList.getLabelList().get(1).getLabelName());
        } else {
            label1.setVisibility(View.INVISIBLE);
            label2.setVisibility(View.INVISIBLE);
        }
        videoName.setText(videoList.getVideoName());
        videoTime.setText(videoList.getSizeTime());
        return view2;
    }

    /**
     * Same layout rules as getTabView, but it inflates the item_anthology layout and plays the
     * animated GIF course_live_2 in image_studying through Glide, bound to mContext.
     */
    public View getSelectTabView(CollectionCourseBean.VideoList videoList) {
        View view2 = LayoutInflater.from(mContext).inflate(R.layout.item_anthology, null);
        TextView videoName = view2.findViewById(R.id.video_name);
        TextView videoTime = view2.findViewById(R.id.tv_time);
        TextView label1 = view2.findViewById(R.id.tv_label1);
        TextView label2 = view2.findViewById(R.id.tv_label2);
        // 是否收费，0：免费，1：收费
        ImageView stateSelectIv = view2.findViewById(R.id.image_studying);
        if ("0".equals(videoList.getIsBuckShee())) {
            view2.findViewById(R.id.nowFree).setVisibility(View.VISIBLE);
            view2.findViewById(R.id.pic_vip).setVisibility(View.VISIBLE);
        } else {
            view2.findViewById(R.id.nowFree).setVisibility(View.INVISIBLE);
            view2.findViewById(R.id.pic_vip).setVisibility(View.INVISIBLE);
        }

        Glide.with(mContext).asGif().load(R.drawable.course_live_2).into(stateSelectIv);

        if (videoList.getLabelList() != null && videoList.getLabelList().size() == 1) {
            label1.setVisibility(View.VISIBLE);
            label1.setText(videoList.getLabelList().get(0).getLabelName());
            label2.setVisibility(View.INVISIBLE);
        } else if (videoList.getLabelList() != null && videoList.getLabelList().size() > 1) {
            label1.setVisibility(View.VISIBLE);
            label2.setVisibility(View.VISIBLE);
            label1.setText(videoList.getLabelList().get(0).getLabelName());
            label2.setText(videoList.getLabelList().get(1).getLabelName());
        } else {
            label1.setVisibility(View.INVISIBLE);
            label2.setVisibility(View.INVISIBLE);
        }
        videoName.setText(videoList.getVideoName());
        videoTime.setText(videoList.getSizeTime());
        return view2;
    }


    /**
     * Asks the server to toggle the subscription: a current flag of "0" sends collectionType "1",
     * and "1" sends "0". Any other flag sends no collectionType. Only a success response flips the
     * local flag, the icon and the toast; a failure changes nothing and shows nothing.
     */
    private void collectionSubscribe() {
        // An initial capacity of 2 fits the two parameters.
        Map<String, Object> params1 = new HashMap<>(2);
        params1.put("courseId", courseBean.getCourseId());
        if ("0".equals(courseBean.getIsSubscription())) {
            //--收藏0为取消，1为收藏
            params1.put("collectionType", "1");
        } else if ("1".equals(courseBean.getIsSubscription())) {
            params1.put("collectionType", "0");
        }

        // The success handler posts to the UI thread before touching views, and it reads the flag
        // again at that time to decide which way to flip.
        NetRequestHelper.request(params1, NetFunctionIdUtil.COLLECTION_SUBSCRIBE, new IRequestListener() {
            @Override
            public void onSuccess(Object strObject) {
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if ("0".equals(courseBean.getIsSubscription())) {
                            courseBean.setIsSubscription("1");
                            buttonSubscribe.setImageResource(R.drawable.button_subscribed);
                            ToastHelper.showToast(mContext, "成功订阅");
                        } else if ("1".equals(courseBean.getIsSubscription())) {
                            courseBean.setIsSubscription("0");
                            buttonSubscribe.setImageResource(R.drawable.pic_subscribe);
                            ToastHelper.showToast(mContext, "取消订阅");
                        }
                    }
                });

            }

            @Override
            public void onFailed(Object strObject) {

            }
        });

    }

    /**
     * Sends a like toggle for the course on the STORE_WEB_NEW_HTTP service, passing two empty
     * strings as the other arguments. The request runs on a new thread and results arrive on the
     * main thread, so onNext updates views directly. Errors and non-success results leave
     * everything unchanged.
     */
    private void collectionSupport() {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onGetGood(courseBean.getCourseId(), "", "")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requests exactly one item, the single response of this call.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult result) {
                        if (result.isSuccess()) {
                            // Example: a count of "12" with flag "0" becomes "13" and turns the
                            // text pink-red, while flag "1" makes it "11" and turns it grey. Any
                            // other flag writes back the same count.
                            int i = Integer.parseInt(courseBean.getGoodCount());
                            if ("0".equals(courseBean.getIsLikeCollection())) {
                                courseBean.setIsLikeCollection("1");
                                isLike.setImageResource(R.drawable.discuss_dianzan_2);
                                courseBean.setGoodCount((i + 1) + "");
                                ToastHelper.showToast(mContext, "成功点赞");
                                tvSupport.setTextColor(0xffff5f71);
                            } else if ("1".equals(courseBean.getIsLikeCollection())) {
                                courseBean.setIsLikeCollection("0");
                                isLike.setImageResource(R.drawable.pic_support);
                                ToastHelper.showToast(mContext, "取消点赞");
                                courseBean.setGoodCount((i - 1) + "");
                                tvSupport.setTextColor(0xff86889c);
                            }
                            tvSupport.setText(courseBean.getGoodCount());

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
     * Affects the adapter only if called before onCreateView, because initView copies the value
     * once; tab selection reads the field each time, so a later call still reaches the tabs.
     */
    public void setChangePlayListener(SelectCatalogAdapter.ChangePlayListener changePlayListener) {
        this.changePlayListener = changePlayListener;
    }
}
