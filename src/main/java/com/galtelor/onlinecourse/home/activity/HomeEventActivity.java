/*
 * Shows a full-screen event page with a title and one image. A caller opens it through start,
 * passing a title string and a drawable resource id as intent extras. onCreate reads those extras
 * back to set the title text and to load the image with Glide at its original size.
 */
package com.galtelor.onlinecourse.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.question.version_1.activity.ISmartQuestionView;
import com.galtelor.onlinecourse.util.HelpToolsUtil;

public class HomeEventActivity extends BaseActivity implements ISmartQuestionView, View.OnClickListener {
    private TextView title_tv;
    private ImageView event_img;
    private Context mContext = this;

    /**
     * The extra keys "title" and "imgid" must match the keys that onCreate reads.
     */
    public static void start(Context context, String title, int imgid) {
        Intent intent = new Intent(context, HomeEventActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("imgid", imgid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // The layout must be set before the findViewById calls below. Subclasses can override
        // getLayoutId to use another layout.
        setContentView(getLayoutId());
        // The light status bar flag exists only from API 23, so the flag is guarded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        HelpToolsUtil.showFullScreenTitleBar(this);
        event_img = findViewById(R.id.event_img);
        // If no "imgid" extra was passed, home_event_3 is shown. SIZE_ORIGINAL keeps the bitmap's
        // full resolution instead of sizing it to the view.
        Glide.with(this).asBitmap().load(getIntent().getIntExtra("imgid", R.drawable.home_event_3)).diskCacheStrategy(DiskCacheStrategy.ALL).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).into(event_img);
        // This id comes from the live library's R class, so the layout must contain a view with
        // that id.
        title_tv = findViewById(com.baijiayun.live.ui.R.id.title_tv);
        title_tv.setText(getIntent().getStringExtra("title"));
    }

    @Override
    public void showToast(final String toastMsg) {
        // Posting to the UI thread lets callers on background threads show a toast. Any Throwable
        // is caught and printed.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Toast.makeText(HomeEventActivity.this, toastMsg, Toast.LENGTH_SHORT).show();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {

    }

    protected int getLayoutId() {
        return R.layout.activity_home_event2;
    }
}
