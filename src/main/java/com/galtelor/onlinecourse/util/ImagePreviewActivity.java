/*
 * Shows one image full screen from a URL passed in the intent. start puts the URL under the extra
 * key "imageUrl" and onCreate reads it back under the same key. onCreate then sets up a title-less
 * full-screen window with a light status bar and has Glide load the picture as a bitmap into the
 * EnhancedImageView, using the default picture when loading fails. showToast lets code on other
 * threads show messages on this screen.
 */
package com.galtelor.onlinecourse.util;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.question.version_1.activity.ISmartQuestionView;

public class ImagePreviewActivity extends BaseActivity implements ISmartQuestionView, View.OnClickListener {

    /**
     * Set while the activity is constructed, so it holds the activity itself; Glide is given it so
     * the image load follows this activity's lifecycle.
     */
    private Context mContext = this;
    private TextView instructor_button;
    private EditText edit_edit;
    private EnhancedImageView imageview;

    private String subjectId;
    private String imageUrl;

    /**
     * The extra key here must match the one onCreate reads, or the preview gets a null URL.
     */
    public static void start(Context context, String imageUrl) {
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putExtra("imageUrl", imageUrl);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        // Window features must be requested before setContentView on the next line; Android
        // rejects them once content has been set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        // 设置状态栏图标为暗色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, hence the version check;
            // setSystemUiVisibility replaces the whole flag set with exactly these two.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        HelpToolsUtil.showFullScreenTitleBar(this);

        imageUrl = getIntent().getStringExtra("imageUrl");
        imageview = (EnhancedImageView) findViewById(R.id.imageview);

        // asBitmap decodes a single static frame, and fitCenter scales the whole picture into the
        // view while keeping its aspect ratio.
        Glide.with(mContext).asBitmap().load(imageUrl)
                .error(R.drawable.pic_default)
                .fitCenter()
                .into(imageview);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    protected int getLayoutId() {
        return R.layout.activity_image_preview;
    }

    protected void initRecView() {

    }

    /**
     * Registering this activity as the listener sends taps on instructor_button to onClick.
     */
    protected void initView() {
        instructor_button = (TextView) $(R.id.instructor_button);
        instructor_button.setOnClickListener(this);

        edit_edit = (EditText) $(R.id.edit_edit);
    }

    protected void initClick() {

    }

    @Override
    public void showToast(final String toastMsg) {
        // Posting to the UI thread lets callers on any thread use this, and any Throwable from
        // building or showing the toast is only printed.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "showToast" + toastMsg);
                try {
                    Toast.makeText(ImagePreviewActivity.this, toastMsg, Toast.LENGTH_SHORT).show();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.instructor_button: {
                break;
            }
        }
    }

}
