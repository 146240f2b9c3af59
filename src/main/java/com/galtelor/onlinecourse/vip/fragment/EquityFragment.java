package com.galtelor.onlinecourse.vip.fragment;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.home.fragment.BaseHomeTabFragment;

public class EquityFragment extends BaseHomeTabFragment {

    private ImageView imageView;
    private String url;
    private TextView name;
    private String equityName;
    private TextView explain;

    /**
     * Empty defaults keep the TextView and the Glide load working when the fragment is built
     * through this constructor; when the system recreates it through it, url and equityName come
     * back from the saved instance state in onCreate.
     */
    public EquityFragment() {
        url = "";
        equityName = "";
    }

    /**
     * These values live in fields, not in arguments; they are carried through the saved instance
     * state, so a fragment the system recreates gets them back.
     */
    public EquityFragment(String url, String name) {
        this.url = url;
        this.equityName = name;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            url = savedInstanceState.getString("url");
            equityName = savedInstanceState.getString("equityName");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("url", url);
        outState.putString("equityName", equityName);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_equity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Sets the inherited view field, which initView reads, so the inflate has to come first.
        view = inflater.inflate(getLayout(), container, false);
        initView();
        reLoadData();
        return view;
    }

    private void initView() {
        name = view.findViewById(R.id.name);
        name.setText(equityName);
        explain = view.findViewById(R.id.explain);
        setTextViewStyles(explain);

        imageView = view.findViewById(R.id.imageView);
        // The memory cache is skipped, so each bind reloads from disk or network.
        Glide.with(mContext.get()).asBitmap().load(url).skipMemoryCache(true).into(imageView);
    }

    private void setTextViewStyles(TextView textView){
        // Measured from the text present at bind time; the width is only used by the first shader.
        float width = textView.getPaint().measureText(textView.getText().toString());
        float textHeight = textView.getPaint().getTextSize();
        int from = Color.parseColor("#FF7043");
        int end = Color.parseColor("#FFB514");
        Shader shader = new LinearGradient(0, 0, width, 0, from, end, Shader.TileMode.CLAMP);
        // Replaces the horizontal shader with a vertical one running over the text size, so the
        // colour changes from top to bottom.
        shader = new LinearGradient(0, 0, 0, textHeight, from, end, Shader.TileMode.CLAMP);
        textView.getPaint().setShader(shader);
        // Changing the paint shader does not redraw the view by itself, so invalidate is needed.
        textView.invalidate();
    }

    private void reLoadData() {


    }

}
