/*
 * Lists the replay entries of one recording. startPlayBack packs a comma-separated URL string and
 * a display name into the intent. onCreate binds the title bar and list, then splits the URLs into
 * rows for PlayBackAdapter and uses the name as the title.
 */
package com.galtelor.onlinecourse.onlinelive;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.onlinelive.adapter.PlayBackAdapter;
import com.galtelor.onlinecourse.util.HelpToolsUtil;

import java.util.Arrays;
import java.util.List;

public class PlayBackActivity extends BaseActivity {

    /**
     * Shared extra keys, written by startPlayBack and read by initData.
     */
    private static String KEY1 = "playbackurls";
    private static String KEY2 = "playbackname";

    private LinearLayout mBackLl;
    private TextView mTitleTv;

    private RecyclerView data_list;

    private PlayBackAdapter lAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(PlayBackActivity.this);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);//去除AppCompatActivity带来的ActionBar黑块
        setContentView(R.layout.activity_playback);
        HelpToolsUtil.showFullScreenTitleBar(PlayBackActivity.this);
        initTopView();
        initView();
        initData();
    }

    public static void startPlayBack(Context context,String playbackurls,String playbackname){

        Intent i = new Intent();
        Bundle bundle = new Bundle();
        // The values are Strings, so getStringExtra in initData can still read them even though
        // they were stored with putSerializable.
        bundle.putSerializable(KEY1,playbackurls);
        bundle.putSerializable(KEY2,playbackname);
        i.setClass(context, PlayBackActivity.class);
        i.putExtras(bundle);
        context.startActivity(i);
    }

    private void initTopView(){
        mBackLl = findViewById(R.id.back_ll);
        // Here the back button is always shown, unlike the intent-controlled one in
        // MyStudyActivity.
        mBackLl.setVisibility(View.VISIBLE);
        mBackLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTitleTv = findViewById(com.baijiayun.live.ui.R.id.title_tv);
    }

    private void initView(){
        data_list = findViewById(R.id.data_list);
        data_list.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Vertical list with a divider between rows.
        data_list.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initData(){
        // These extras are only present when the activity is started through startPlayBack.
        String playbackurls = getIntent().getStringExtra(KEY1);
        String playbackname = getIntent().getStringExtra(KEY2);

        // 回放地址以逗号分隔
        List<String> dataList = Arrays.asList(playbackurls.split(","));

        // The split list has one row per comma-separated URL. For example, "a,b" gives 2 rows, and
        // "a,," gives 1 because split drops trailing empty parts. The list from Arrays.asList has
        // a fixed size.
        lAdapter = new PlayBackAdapter(this);
        // The same name is shown on every row and also becomes the screen title.
        lAdapter.setTextName(playbackname);
        lAdapter.setDataList(dataList);
        data_list.setAdapter(lAdapter);
        mTitleTv.setText(playbackname);
    }

}
