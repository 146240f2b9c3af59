/*
 * Shows the answer options of one choice question in a RecyclerView and records which ones the
 * user picks. The adapter owns three maps keyed by option name: picks, correct answers and
 * long-press strike-outs. Each holder reads these maps in init and writes to them from its click
 * handlers, then notifyDataSetChanged rebinds every row from the updated maps. The ClickListener
 * decides through clockAble whether rows can be answered or show the marked result, and it is told
 * after each pick so it can save the comma-joined names from getAnswer. Whether rows are single-
 * or multi-select is fixed when each holder is created, so isSingleSelectType must be set before
 * the list first lays out.
 */
package com.galtelor.onlinecourse.question.version_2.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.question.model.bean.SubjectInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DetailSelectTypeAdapterV2 extends RecyclerView.Adapter<DetailSelectTypeAdapterV2.ViewHolder> {

    private Context mContext;
    /**
     * The adapter's own list of options. setData replaces its contents, so later changes to the
     * list the caller passed in do not affect the rows.
     */
    private List<SubjectInfoBean.OptionsBean> dataList = new ArrayList<>();
    private ClickListener clickListener;
    /**
     * Read when holders are created and again on every tap.
     */
    private boolean is_singleselect = false;

    public DetailSelectTypeAdapterV2(Context context) {
        this.mContext = context;
    }

    private String singleOptionName = "";
    /**
     * Maps option name to picked state. Taps set or flip entries, and an option toggled off stays
     * as a false key, so readers must test the value and not just the key. When clockAble is
     * false, these same entries are painted as the user's wrong picks.
     */
    private HashMap<String, Boolean> mutliMap = new HashMap<>();
    /**
     * Correct option names, read only when clockAble is false. Either setRightMap overload fills
     * it, and nothing here clears it.
     */
    private HashMap<String, Boolean> rightMap = new HashMap<>();
    /**
     * Options the user long-pressed to strike out. A struck option keeps any entry it has in
     * mutliMap, so getAnswer still reports it if it was picked.
     */
    private HashMap<String, Boolean> banMap = new HashMap<>();
    /**
     * When true, the chosen, wrong and right states use the _limit drawable variants. The banned
     * and unselected looks are the same in both modes.
     */
    private boolean limitExamMode = false;

    public void setLimitExamMode(boolean limitExamMode) {
        this.limitExamMode = limitExamMode;
    }

    /**
     * A null list is ignored and the previous options stay on screen; otherwise the old options
     * are dropped and every row rebinds.
     */
    public void setData(List<SubjectInfoBean.OptionsBean> optionList) {
        if (optionList != null) {
            dataList.clear();
            dataList.addAll(optionList);
            this.notifyDataSetChanged();
        }
    }

    /**
     * Entries are only added, never cleared, so picks from an earlier call remain. Null or empty
     * names are skipped. No rebind is triggered, so call this before setData or notify afterwards.
     */
    public void setMutliMap(List<String> names) {
        for (String option : names) {
            if (option != null && option.length() > 0) {
                mutliMap.put(option, true);
            }
        }
    }

    public void setRightMap(List<String> names) {
        for (String option : names) {
            if (option != null && option.length() > 0) {
                rightMap.put(option, true);
            }
        }
    }

    /**
     * Scans the answer text for the letters A, B, C and D and marks each one found, whatever
     * separates them: "A,C" and "CA" both mark A and C. No other letters are looked for.
     */
    public void setRightMap(String answer) {
        if (answer.contains("A")) {
            rightMap.put("A", true);
        }
        if (answer.contains("B")) {
            rightMap.put("B", true);
        }
        if (answer.contains("C")) {
            rightMap.put("C", true);
        }
        if (answer.contains("D")) {
            rightMap.put("D", true);
        }
    }

    public ClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Only holders created after this call are affected, because onCreateViewHolder picks the
     * layout and holder class from this flag. The click handlers also read it at tap time.
     */
    public void isSingleSelectType(boolean isSingle) {
        this.is_singleselect = isSingle;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is not used; every row gets the holder kind matching the flag's current value.
        if (is_singleselect) {
            View singleView = LayoutInflater.from(mContext).inflate(R.layout.question_type_single_select_item_layout, parent, false);
            return new SingleViewHolder(singleView);
        } else {
            View multiView = LayoutInflater.from(mContext).inflate(R.layout.question_type_multi_select_item_layout, parent, false);
            return new MultiViewHolder(multiView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull DetailSelectTypeAdapterV2.ViewHolder holder, int position) {
        // Virtual dispatch runs the subclass init, which resets content, state colors and
        // listeners on each bind, because holders are reused for different options.
        holder.init(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    /**
     * Base holder that lets one adapter type hand out either row kind. Each subclass keeps its own
     * bean field for use by its listeners.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private SubjectInfoBean.OptionsBean bean;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public void init(SubjectInfoBean.OptionsBean bean) {
            this.bean = bean;
        }
    }


    class SingleViewHolder extends ViewHolder {

        private WebView select_item_webview;
        private ImageView ban_icon;
        private ConstraintLayout item_view;
        private LinearLayout item;
        private TextView option_name_txt;
        private TextView select_item_message;

        private SubjectInfoBean.OptionsBean bean;

        public SingleViewHolder(@NonNull View itemView) {
            super(itemView);

            select_item_message = (TextView) itemView.findViewById(R.id.select_item_message);
            select_item_webview = (WebView) itemView.findViewById(R.id.select_item_webview);
            option_name_txt = (TextView) itemView.findViewById(R.id.option_name_txt);
            item_view = (ConstraintLayout) itemView.findViewById(R.id.item_view);
            ban_icon = (ImageView) itemView.findViewById(R.id.ban_icon);

            // Option text is rendered as HTML in the WebView, so the plain TextView is hidden; the
            // state methods still update its color.
            select_item_message.setVisibility(View.GONE);
            select_item_webview.setVisibility(View.VISIBLE);

            item = (LinearLayout) itemView.findViewById(R.id.item);

            WebSettings mWebSettings = select_item_webview.getSettings();

            // Transparent so the state drawable on item_view shows behind the option text.
            select_item_webview.setBackgroundColor(Color.TRANSPARENT);

            // Wide viewport with overview mode fits the page to the row width, and zoom is allowed
            // with the on-screen controls hidden. Pages loaded from file URLs get no access to
            // other files or origins.
            mWebSettings.setJavaScriptEnabled(true);
            mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            mWebSettings.setUseWideViewPort(true);
            mWebSettings.setLoadWithOverviewMode(true);
            mWebSettings.setSupportZoom(true);
            mWebSettings.setBuiltInZoomControls(true);
            mWebSettings.setDisplayZoomControls(false);
            mWebSettings.setAllowFileAccess(true);
            mWebSettings.setDomStorageEnabled(true);
            mWebSettings.setDatabaseEnabled(true);
            mWebSettings.setAppCacheEnabled(true);
            mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            mWebSettings.setUseWideViewPort(true);
            mWebSettings.setLoadWithOverviewMode(true);
            mWebSettings.setBlockNetworkImage(false);

            mWebSettings.setAllowFileAccessFromFileURLs(false);
            mWebSettings.setAllowUniversalAccessFromFileURLs(false);
        }

        @Override
        public void init(SubjectInfoBean.OptionsBean bean) {
            this.bean = bean;

            option_name_txt.setText(bean.getOptionName());

            // Resets the reused row to the unselected look first, because setWrong and setRight
            // only paint when their flag is true.
            setBaned(false);

            // In answering mode, picks are shown first and a strike-out then overrides the picked
            // look. In review mode, the user's picks are painted wrong and then correct options
            // are painted right, so an option that is both ends up right. Example: picks {A} with
            // answer {B} shows A wrong and B right, while picks {B} with answer {B} shows B right
            // only.
            if (clickListener != null && clickListener.clockAble()) {
                setChecked(mutliMap.get(bean.getOptionName()) != null && mutliMap.get(bean.getOptionName()));
                if (banMap.get(bean.getOptionName()) != null && banMap.get(bean.getOptionName())) {
                    setBaned(true);
                }
            } else {
                setWrong(mutliMap.get(bean.getOptionName()) != null && mutliMap.get(bean.getOptionName()));
                setRight(rightMap.get(bean.getOptionName()) != null && rightMap.get(bean.getOptionName()));
            }

            item.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Toggles the strike-out: absent or false becomes true, and true becomes
                    // false. This works in either mode, but banMap is only drawn while clockAble
                    // is true.
                    if (banMap.get(bean.getOptionName()) != null && banMap.get(bean.getOptionName())) {
                        banMap.put(bean.getOptionName(), false);
                    } else {
                        banMap.put(bean.getOptionName(), true);
                    }
                    // Every row rebinds because banMap is shared by all rows, not owned by this
                    // one.
                    DetailSelectTypeAdapterV2.this.notifyDataSetChanged();
                    // Returning true consumes the long press, so the row's click does not also
                    // fire on release.
                    return true;
                }
            });

            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps do nothing when there is no listener or while clockAble is false.
                    if (clickListener != null && clickListener.clockAble()) {
                        // Single-select keeps at most one true entry by clearing the map first.
                        // Multi-select flips this option, so tapping C twice leaves C mapped to
                        // false.
                        if (is_singleselect) {
                            mutliMap.clear();
                            mutliMap.put(bean.getOptionName(), true);
                        } else {
                            mutliMap.put(bean.getOptionName(), !(mutliMap.get(bean.getOptionName()) != null && mutliMap.get(bean.getOptionName())));
                        }

                        DetailSelectTypeAdapterV2.this.notifyDataSetChanged();

                        // Called after the map is updated, so the listener sees this tap through
                        // getAnswer. This row kind calls saveAction in both modes.
                        clickListener.saveAction();

                        if (is_singleselect) {
                            // Only single-select moves on, and only after the save.
                            clickListener.checkScrollNext();
                        }
                    }
                }
            });
        }

        /**
         * Each state method here reloads the WebView: white text on coloured backgrounds, the
         * default dark text on the plain background.
         */
        private void setChecked(boolean isChecked) {
            if (isChecked) {
                if (limitExamMode) {
                    item_view.setBackgroundResource(R.drawable.question_select_single_bg_selected_limit);
                } else {
                    item_view.setBackgroundResource(R.drawable.question_select_single_bg_selected);

                }
                option_name_txt.setTextColor(mContext.getResources().getColor(R.color.color_white_FFFFFF));
                select_item_message.setTextColor(mContext.getResources().getColor(R.color.color_white_FFFFFF));
                select_item_webview.loadDataWithBaseURL(null, getHtmlWhiteData(bean.getOptionDesc()), "text/html", "utf-8", null);
            } else {
                item_view.setBackgroundResource(R.drawable.question_select_single_bg_unselected);
                option_name_txt.setTextColor(mContext.getResources().getColor(R.color.color_black_333333));
                select_item_message.setTextColor(mContext.getResources().getColor(R.color.color_black_333333));
                select_item_webview.loadDataWithBaseURL(null, getHtmlBlackData(bean.getOptionDesc()), "text/html", "utf-8", null);
            }
        }

        private void setWrong(boolean isWrong) {
            if (isWrong) {
                if (limitExamMode) {
                    item_view.setBackgroundResource(R.drawable.question_select_single_bg_wrong_limit);
                } else {
                    item_view.setBackgroundResource(R.drawable.question_select_single_bg_wrong);
                }
                option_name_txt.setTextColor(mContext.getResources().getColor(R.color.color_white_FFFFFF));
                select_item_message.setTextColor(mContext.getResources().getColor(R.color.color_white_FFFFFF));
                select_item_webview.loadDataWithBaseURL(null, getHtmlWhiteData(bean.getOptionDesc()), "text/html", "utf-8", null);
            }
        }

        private void setRight(boolean isRight) {
            if (isRight) {
                if (limitExamMode) {
                    item_view.setBackgroundResource(R.drawable.question_select_single_bg_selected_limit);
                } else {
                    item_view.setBackgroundResource(R.drawable.question_select_single_bg_selected);

                }
                option_name_txt.setTextColor(mContext.getResources().getColor(R.color.color_white_FFFFFF));
                select_item_message.setTextColor(mContext.getResources().getColor(R.color.color_white_FFFFFF));
                select_item_webview.loadDataWithBaseURL(null, getHtmlWhiteData(bean.getOptionDesc()), "text/html", "utf-8", null);
            }
        }

        /**
         * A struck row keeps the dark-text HTML and shows ban_icon. The false branch is the
         * neutral look that init starts from.
         */
        private void setBaned(boolean isBaned) {
            if (isBaned) {
                item_view.setBackgroundResource(R.drawable.question_select_single_bg_baned);
                option_name_txt.setTextColor(mContext.getResources().getColor(R.color.color_grey_999999));
                select_item_message.setTextColor(mContext.getResources().getColor(R.color.color_grey_999999));
                ban_icon.setVisibility(View.VISIBLE);
                select_item_webview.loadDataWithBaseURL(null, getHtmlBlackData(bean.getOptionDesc()), "text/html", "utf-8", null);
            } else {
                item_view.setBackgroundResource(R.drawable.question_select_single_bg_unselected);
                option_name_txt.setTextColor(mContext.getResources().getColor(R.color.color_black_333333));
                select_item_message.setTextColor(mContext.getResources().getColor(R.color.color_black_333333));
                ban_icon.setVisibility(View.GONE);
                select_item_webview.loadDataWithBaseURL(null, getHtmlBlackData(bean.getOptionDesc()), "text/html", "utf-8", null);
            }
        }
    }


    class MultiViewHolder extends ViewHolder {

        private TextView select_item_message;

        private TextView checkbox;
        private ImageView ban_icon;
        private ConstraintLayout item_view;
        private LinearLayout item;
        private TextView option_name_txt;
        private WebView select_item_webview;

        private SubjectInfoBean.OptionsBean bean;

        public MultiViewHolder(@NonNull View itemView) {
            super(itemView);

            select_item_message = (TextView) itemView.findViewById(R.id.select_item_message);
            checkbox = (TextView) itemView.findViewById(R.id.select_checkbox);

            option_name_txt = (TextView) itemView.findViewById(R.id.option_name_txt);
            item_view = (ConstraintLayout) itemView.findViewById(R.id.item_view);

            item = (LinearLayout) itemView.findViewById(R.id.item);
            ban_icon = (ImageView) itemView.findViewById(R.id.ban_icon);
            select_item_webview = (WebView) itemView.findViewById(R.id.select_item_webview);

            select_item_message.setVisibility(View.GONE);
            select_item_webview.setVisibility(View.VISIBLE);

            select_item_webview.setBackgroundColor(Color.TRANSPARENT);
            WebSettings mWebSettings = select_item_webview.getSettings();
            mWebSettings.setJavaScriptEnabled(true);
            mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            mWebSettings.setUseWideViewPort(true);
            mWebSettings.setLoadWithOverviewMode(true);
            mWebSettings.setSupportZoom(true);
            mWebSettings.setBuiltInZoomControls(true);
            mWebSettings.setDisplayZoomControls(false);
            mWebSettings.setAllowFileAccess(true);
            mWebSettings.setDomStorageEnabled(true);
            mWebSettings.setDatabaseEnabled(true);
            mWebSettings.setAppCacheEnabled(true);
            mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            mWebSettings.setUseWideViewPort(true);
            mWebSettings.setLoadWithOverviewMode(true);
            mWebSettings.setBlockNetworkImage(false);

            mWebSettings.setAllowFileAccessFromFileURLs(false);
            mWebSettings.setAllowUniversalAccessFromFileURLs(false);
        }


        @Override
        public void init(SubjectInfoBean.OptionsBean bean) {
            this.bean = bean;

            option_name_txt.setText(bean.getOptionName());
            // Loaded once per bind. Unlike the single row, the state methods here change only the
            // checkbox and text colors, so the option HTML keeps the default text color.
            select_item_webview.loadDataWithBaseURL(null, getHtmlBlackData(bean.getOptionDesc()), "text/html", "utf-8", null);

            // Clears the checkbox, text colors and ban_icon left over from the option this holder
            // showed last.
            setBaned(false);

            if (clickListener != null && clickListener.clockAble()) {
                setChecked(mutliMap.get(bean.getOptionName()) != null && mutliMap.get(bean.getOptionName()));
                if (banMap.get(bean.getOptionName()) != null && banMap.get(bean.getOptionName())) {
                    setBaned(true);
                }
            } else {
                setWrong(mutliMap.get(bean.getOptionName()) != null && mutliMap.get(bean.getOptionName()));
                setRight(rightMap.get(bean.getOptionName()) != null && rightMap.get(bean.getOptionName()));
            }

            item.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (banMap.get(bean.getOptionName()) != null && banMap.get(bean.getOptionName())) {
                        banMap.put(bean.getOptionName(), false);
                    } else {
                        banMap.put(bean.getOptionName(), true);
                    }
                    DetailSelectTypeAdapterV2.this.notifyDataSetChanged();
                    return true;
                }
            });

            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null && clickListener.clockAble()) {
                        if (is_singleselect) {
                            mutliMap.clear();
                            mutliMap.put(bean.getOptionName(), true);
                        } else {
                            mutliMap.put(bean.getOptionName(), !(mutliMap.get(bean.getOptionName()) != null && mutliMap.get(bean.getOptionName())));
                        }

                        DetailSelectTypeAdapterV2.this.notifyDataSetChanged();

                        // Single-select reports through saveAction and multi-select through
                        // mutliSaveAction, both after the map has changed.
                        if (is_singleselect) {
                            clickListener.saveAction();
                        } else {
                            clickListener.mutliSaveAction();
                        }

                        if (is_singleselect) {
                            clickListener.checkScrollNext();
                        }
                    }
                }
            });
        }

        /**
         * Multi rows show state only through the checkbox background; the row background is never
         * changed.
         */
        private void setChecked(boolean isChecked) {
            if (isChecked) {
                if (limitExamMode) {
                    checkbox.setBackgroundResource(R.drawable.question_select_multi_icon_selected_limit);
                } else {
                    checkbox.setBackgroundResource(R.drawable.question_select_multi_icon_selected);
                }
            } else {
                checkbox.setBackgroundResource(R.drawable.question_select_multi_icon_unselected);
            }
        }

        private void setWrong(boolean isWrong) {
            if (isWrong) {
                if (limitExamMode) {
                    checkbox.setBackgroundResource(R.drawable.question_select_multi_icon_wrong_limit);
                } else {
                    checkbox.setBackgroundResource(R.drawable.question_select_multi_icon_wrong);
                }
            }
        }

        private void setRight(boolean isRight) {
            if (isRight) {
                if (limitExamMode) {
                    checkbox.setBackgroundResource(R.drawable.question_select_multi_icon_selected_limit);
                } else {
                    checkbox.setBackgroundResource(R.drawable.question_select_multi_icon_selected);
                }
            }
        }

        private void setBaned(boolean isBaned) {
            if (isBaned) {
                checkbox.setBackgroundResource(R.drawable.question_select_multi_icon_baned);
                select_item_message.setTextColor(Color.parseColor("#ff999999"));
                option_name_txt.setTextColor(Color.parseColor("#ff999999"));
                ban_icon.setVisibility(View.VISIBLE);
            } else {
                checkbox.setBackgroundResource(R.drawable.question_select_multi_icon_unselected);
                select_item_message.setTextColor(Color.parseColor("#ff333333"));
                option_name_txt.setTextColor(Color.parseColor("#ff333333"));
                ban_icon.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Callbacks from the rows to the owning screen; their boolean results are not read here.
     * clockAble is asked on every bind and every tap, so a change in its answer takes effect at
     * the next rebind.
     */
    public interface ClickListener {
        boolean checkScrollNext();

        boolean saveAction();

        boolean mutliSaveAction();

        boolean clockAble();
    }

    /**
     * Joins the names whose value is true with commas and trims the trailing comma. Example:
     * A=true, B=false, C=true gives "A,C" or "C,A", since HashMap order is not defined. With no
     * picks the result is an empty string.
     */
    public String getAnswer() {
        String str = "";
        for (String key : mutliMap.keySet()) {
            if (mutliMap.get(key) != null && mutliMap.get(key)) {
                str += key + ",";
            }
        }

        if (str.length() > 0) {
            str = str.substring(0, str.length() - 1);
        }

        return str;
    }

    /**
     * Wraps option HTML in a page whose body text is white, used for chosen, wrong and right
     * backgrounds. bodyHtml is inserted as it is, so it renders as markup.
     */
    private String getHtmlWhiteData(String bodyHtml) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style> body{color: #fff;};img{max-width: 100%; width:auto; height:auto!important;}</style></head><body>";
        String end = "</body></html>";
        return head + bodyHtml + end;
    }

    /**
     * Same page without a body color rule, so text keeps the WebView default. Images are capped at
     * the viewport width. Used on unselected and struck rows.
     */
    private String getHtmlBlackData(String bodyHtml) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style> img{max-width: 100%; width:auto; height:auto!important;}</style></head><body>";
        String end = "</body></html>";
        return head + bodyHtml + end;
    }

}
