/*
 * Shows a code image and lets the user share it through either of two share buttons. The image URL
 * starts as the "code" extra from the launch intent. initData asks the server for a replacement
 * URL and loads whichever one it has into img_code with Glide. Each share button captures the
 * ImageView as a bitmap, so the user shares exactly what is shown on screen.
 */
package com.galtelor.onlinecourse.personal_center;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.result.GetHylbImageBean;
import com.galtelor.onlinecourse.study_data.CaptureViewTools;
import com.galtelor.onlinecourse.thirdPartyUtils.WeixinUtil;
import com.galtelor.onlinecourse.util.FileUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class StudyGiftCodeActivity extends BaseActivity {
  private ImageView img_code;
  private TextView share_weixin, share_qq;
  /**
   * Starts as the intent extra and is overwritten with the server URL on success; when the call
   * fails or errors, the intent value is the one loaded.
   */
  private String code = "";

  public static void start(Context context,String code) {
    Intent intent = new Intent();
    intent.setClass(context, StudyGiftCodeActivity.class);
    intent.putExtra("code",code);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_study_code);
    ImmersionBar.with(this)
        .statusBarColorTransformEnable(false)
        .keyboardEnable(true)
        .barEnable(true)
        .statusBarColorInt(getResources().getColor(R.color.transparent))
        .init();
    // On API 23 and above, the layout extends under the status bar and the status bar icons are
    // dark.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      getWindow().getDecorView()
          .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
    code = getIntent().getStringExtra("code");
    initView();
    initData();
    initClick();
  }

  private void initClick() {
    share_weixin.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Sharing captures the view as it is drawn now, so before the image arrives it shares the
        // empty or error image.
        WeixinUtil.getInstance(mContext).shareImag(CaptureViewTools.getViewBp(img_code), 0);
      }
    });
    share_qq.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        FileUtil.shareImageToQQ(CaptureViewTools.getViewBp(img_code), mContext);
      }
    });
    findViewById(R.id.back_ll).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
  }

  private void initView() {
    img_code = findViewById(R.id.img_code);
    share_weixin = findViewById(R.id.share_weixin);
    share_qq = findViewById(R.id.share_qq);
  }

  private void initData() {
    APIManager
        .getInstance()
        .getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
        .onGetHylbImage()
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<BaseHttpResult<GetHylbImageBean>>() {
          @Override
          public void onSubscribe(Subscription s) {
            s.request(1);
          }
          @Override
          public void onNext(BaseHttpResult<GetHylbImageBean> result) {
            DialogMaker.dismissProgressDialog();
            if (result.isSuccess()) {
              // skipMemoryCache makes each visit decode the image again instead of reusing a copy
              // held in memory; a failed load shows pic_load_error.
              code = result.getData().getCodeImage();
              Glide
                  .with(mContext)
                  .asBitmap()
                  .load(code)
                  .skipMemoryCache(true)
                  .error(R.drawable.pic_load_error)
                  .into(img_code);
            }else {
              // A failed server response falls back to the URL that came with the intent.
              Glide
                  .with(mContext)
                  .asBitmap()
                  .load(code)
                  .skipMemoryCache(true)
                  .error(R.drawable.pic_load_error)
                  .into(img_code);
            }
          }
          @Override
          public void onComplete() {

          }
          @Override
          public void onError(Throwable t) {
            // A network error is handled like a failed response: the progress dialog is dismissed
            // and the intent's URL is loaded.
            DialogMaker.dismissProgressDialog();
            Glide
                .with(mContext)
                .asBitmap()
                .load(code)
                .skipMemoryCache(true)
                .error(R.drawable.pic_load_error)
                .into(img_code);
          }
        });
  }
  
}
