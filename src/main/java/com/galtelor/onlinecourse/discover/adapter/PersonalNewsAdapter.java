/*
 * Lists articles as rows whose body is rendered as HTML in an embedded WebView, along with title
 * icons and view, reply and approval counts. Each ViewHolder configures its WebView once in its
 * constructor, and init loads wrapped HTML into it on every bind, so the settings carry over when
 * holders are recycled. setData, addData and clearData all rebind every row. A tap on a row opens
 * DiscoverArticleActivity for the bound bean's community id.
 */
package com.galtelor.onlinecourse.discover.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.discover.TextViewHelper;
import com.galtelor.onlinecourse.discover.activity.DiscoverArticleActivity;
import com.galtelor.onlinecourse.discover.bean.ArticleListBean;

import java.util.ArrayList;
import java.util.List;

public class PersonalNewsAdapter extends RecyclerView.Adapter<PersonalNewsAdapter.ViewHolder> {

    private List<ArticleListBean> dataList = new ArrayList<>();
    private Context mContext;

    private LayoutInflater mLayoutInflater;

    public PersonalNewsAdapter(Context context){
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_personal_news, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.init(dataList.get(position));
    }

    /**
     * A null list empties the adapter. Otherwise the given elements are copied in place of the old
     * ones.
     */
    public void setData(List<ArticleListBean> list){
        if (null != list) {
            dataList.clear();
            dataList.addAll(list);
            notifyDataSetChanged();
        } else {
            dataList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    /**
     * Appends the elements after the current rows. A null list appends nothing and instead
     * replaces the list with an empty one, which clears the adapter.
     */
    public void addData(List<ArticleListBean> list){
        if (null != list) {
            dataList.addAll(list);
            notifyDataSetChanged();
        } else {
            dataList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    public void clearData() {
        if (dataList != null) {
            dataList.clear();
            notifyDataSetChanged();
        } else {
            dataList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {


        private TextView tvTitle;

        private WebView mWebView;

        private TextView tvReadNumber, tvReplyNumber, tvSupportNumber;

        /**
         * Set by init on each bind and read by the click listener at tap time.
         */
        private ArticleListBean bean;

        /**
         * 文章item控件
         */
        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            mWebView = itemView.findViewById(R.id.webContent);
            tvReadNumber = itemView.findViewById(R.id.read_number);
            tvReplyNumber = itemView.findViewById(R.id.reply_number);
            tvSupportNumber = itemView.findViewById(R.id.support_number);

            WebSettings webSettings = mWebView.getSettings();

            //设置WebView属性，能够执行Javascript脚本
            webSettings.setLoadsImagesAutomatically(true);
            webSettings.setMixedContentMode(-1);
            webSettings.setAllowFileAccess(true);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//是否允许script自动打开窗口
            webSettings.setSaveFormData(true);// 保存表单数据

            webSettings.setDomStorageEnabled(true);
            webSettings.setLoadsImagesAutomatically(true);
            webSettings.setDatabaseEnabled(true);

            // Pinch zoom works through the built-in controls, while setDisplayZoomControls(false)
            // hides the on-screen zoom buttons.
            mWebView.getSettings().setSupportZoom(true);//支持缩放
            mWebView.getSettings().setBuiltInZoomControls(true);//设置内置的缩放控件
            mWebView.getSettings().setDisplayZoomControls(false);

            // Wide viewport with overview mode lays the page out at viewport width and zooms out
            // to fit the view. NARROW_COLUMNS then reflows text to that width.
            mWebView.getSettings().setUseWideViewPort(true);
            mWebView.getSettings().setLoadWithOverviewMode(true);
            mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

            // 设置字符编码
            webSettings.setDefaultTextEncodingName("UTF-8");
            // Routes link taps through ServiceWebViewClient, so they are not followed.
            mWebView.setWebViewClient(new ServiceWebViewClient());

            mWebView.setDrawingCacheEnabled(true);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DiscoverArticleActivity.start(mContext, bean.getCommunityId());
                }
            });
        }

        public void init(ArticleListBean bean){
            this.bean = bean;
            // Same title rule as the community list: both flags "1" gives icon_top then icon_new,
            // one flag gives its own icon, and otherwise the title is plain text.
            if ("1".equals(bean.getIsNew()) && "1".equals(bean.getIsTop())){
                tvTitle.setText(TextViewHelper.setLeftImage(mContext,bean.getTitle(),R.drawable.icon_top,R.drawable.icon_new));
            }else if ("1".equals(bean.getIsNew())){
                tvTitle.setText(TextViewHelper.setLeftImage(mContext,bean.getTitle(),R.drawable.icon_new));
            }else if ("1".equals(bean.getIsTop())){
                tvTitle.setText(TextViewHelper.setLeftImage(mContext,bean.getTitle(),R.drawable.icon_top));
            }else {
                tvTitle.setText(bean.getTitle());
            }

            String mHtmlData =  getHtmlData(bean.getContentInfo());
            // With a null base URL, relative links and images in the content have no base to
            // resolve against. The data is declared as UTF-8 HTML.
            mWebView.loadDataWithBaseURL(null, mHtmlData, "text/html", "UTF-8", null);
            tvReadNumber.setText(bean.getBrowseCount());
            tvReplyNumber.setText(bean.getReplyCount());
            tvSupportNumber.setText(bean.getApproveCount());
        }

    }


    public class ServiceWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Returning true claims every link navigation, and nothing is loaded here, so tapping
            // a link inside an article body leaves the page as it is.
            return true;
        }

    }

    /**
     * 解决图片响应式
     */
    private String getHtmlData(String strdata) {

        // Wraps the content in a full HTML page whose viewport matches the device width and whose
        // CSS caps images at the column width. strdata must be non-null, since length() is called
        // on it.
        String addstrData = strdata;
        // Only content longer than 7 characters, the length of "<p></p>", and holding both tags is
        // changed. Every bare <p> then gets break-all word breaking, so "<p>abc</p>" becomes "<p
        // style=\"word-break:break-all\">abc</p>" and long unbroken strings wrap. Tags with
        // attributes, such as <p class=...>, do not match.
        if (strdata.length() > 7) {
            if (strdata.contains("<p>") && strdata.contains("</p>")) {
                addstrData = strdata.replaceAll("<p>", "<p style=\"word-break:break-all\">");
            }
        }
        String css = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head>";
        // For example, content "x" becomes "<html><head>…</head><body>x</body></html>", with the
        // viewport meta tag and the image style in the head.
        return "<html>" + css + "<body>" + addstrData + "</body></html>";
    }


}
