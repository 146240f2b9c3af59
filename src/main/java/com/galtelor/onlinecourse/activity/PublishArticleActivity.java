/*
 * Screen for writing a titled post with up to nine attached images and sending it to the server
 * under the course id passed in the launching intent. Images come from the camera, which writes
 * into a new file under the app's external pictures directory, or from an album picker. Both
 * results go to GetThumbnailTask, whose message back to MyHandler appends the paths to imgList and
 * refreshes the grid. Publishing reads imgList, Base64-encodes each file into a JSON array and
 * posts it with the title and content, then closes the screen on success. imageUri is saved and
 * restored across recreation so a camera result can still find its file.
 */
package com.galtelor.onlinecourse.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.byrun.album_selector.Album;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.adapter.PublishGridViewAdapter;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.util.ActivityManager;
import com.galtelor.onlinecourse.util.ConstantUtil;
import com.galtelor.onlinecourse.util.GetThumbnailTask;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.permissions.PermissionsUtils;
import com.galtelor.onlinecourse.view.CustomGridView;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PublishArticleActivity extends Activity {

    private TextView mTitleTv;
    private EditText mTitleEt;
    private EditText mContentEt;
    private LinearLayout mChoicePicLl;
    private LinearLayout mRightLl;
    private CustomGridView mImageGv;

    private PopupWindow mPopupWindow;
    private PublishGridViewAdapter publishGridViewAdapter;
    /**
     * File Uri of the last camera output file. It is saved in onSaveInstanceState and restored in
     * onCreate, so it survives if the activity is recreated while the camera is open.
     */
    private Uri imageUri;
    /**
     * Paths of the attached images in display order. The grid adapter is always handed this same
     * list, removeImg deletes from it by position and MyHandler appends to it. Its size also caps
     * how many more images the album may return.
     */
    private List<String> imgList = new ArrayList<>();
    /**
     * Course this post belongs to, read from the "courseId" intent extra and sent as is; it is
     * null if the extra is absent.
     */
    private String courseId;
    /**
     * Built in onCreate, so it handles GetThumbnailTask replies on the main thread.
     */
    private MyHandler myHandler;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restore the pending camera file Uri first, so a photo result delivered after recreation
        // still has a path.
        if (savedInstanceState != null) {
            imageUri = savedInstanceState.getParcelable("imageUri");
        }
        HelpToolsUtil.showFullScreen(this);
        setContentView(R.layout.activity_publish_article);
        HelpToolsUtil.showFullScreenTitleBar(this);
        courseId = getIntent().getStringExtra("courseId");
        myHandler = new MyHandler(this);
        // Paired with removeActivity in onDestroy.
        ActivityManager.addActivity(this);
        // initView comes first because initListener attaches to the views it looks up.
        initView();
        initPopWindow();
        initListener();
    }

    private void initListener() {
        mRightLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title is checked before the content, so when both are empty only the title
                // message shows. Text made only of spaces has a length above zero and passes.
                String title = mTitleEt.getText().toString();
                if(title!=null&&title.length()>0){
                    String content = mContentEt.getText().toString();
                    if(content!=null&&content.length()>0){
                        publishArticle(title,content);
                    }else{
                        Toast.makeText(PublishArticleActivity.this, "内容不能为空", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(PublishArticleActivity.this, "标题不能为空", Toast.LENGTH_SHORT).show();
                }
            }
        });

        mChoicePicLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the bottom sheet offering camera, album or cancel.
                showPopView();
            }
        });
    }

    /**
     * Creates the adapter on first use and afterwards only passes the list to setData. Both
     * callers pass imgList, so the grid and imgList share one list.
     */
    private void showImageGridView(List<String> list) {
        if(publishGridViewAdapter ==null){
            publishGridViewAdapter = new PublishGridViewAdapter(list,this);
            mImageGv.setAdapter(publishGridViewAdapter);
        }else{
            publishGridViewAdapter.setData(list);
        }

    }

    public void removeImg(Object index) {
        if(index!=null){
            // The cast unboxes an Integer, which makes remove(int) delete by position rather than
            // by value; e.g. index 1 of [a, b, c] leaves [a, c]. A null index does nothing.
            int i = (int) index;
            imgList.remove(i);
            showImageGridView(imgList);
        }
    }

    /**
     * Builds the popup once. showPopView later shows it and dims the window, and the dismiss
     * listener restores full opacity however it closes.
     */
    private void initPopWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_choice_image_view,null);
        view.findViewById(R.id.take_photo_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera starts only from the permission callback, while the popup is
                // dismissed right away either way.
                PermissionsUtils.requestCameraPermission(PublishArticleActivity.this, () -> {
                    choiceFromTakePhoto();
                });
                mPopupWindow.dismiss();
            }
        });
        view.findViewById(R.id.from_album_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionsUtils.requestImagesPermission(PublishArticleActivity.this, () -> {
                    // Asks the album for at most 9 minus the images already attached, e.g. 9 - 4 =
                    // 5 more, with imgList read when the callback runs.
                    Album.startAlbum(PublishArticleActivity.this, ConstantUtil.CHOICE_FROM_ALBUM_REQUEST_CODE,
                            9-imgList.size(),
                            3,
                            Album.ANDROIDTYPE, false);
                });
                mPopupWindow.dismiss();
            }
        });
        view.findViewById(R.id.cancel_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        // The popup fills the screen width, and its height wraps the inflated layout.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // With a background drawable set and outside touch enabled, a tap outside the popup
        // dismisses it.
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setAnimationStyle(R.style.popupAnimation);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undo the dimming applied in showPopView.
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * 可拍照启动相机
     */
    private void choiceFromTakePhoto() {
        // 创建File对象，用于存储拍照后的图片
        String imgName = System.currentTimeMillis() + "_circle.jpg";
        // The timestamp keeps names distinct between shots. Any file of the same name is deleted
        // and recreated empty for the camera to write into.
        File outputImage = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), imgName);
        try {
            if (outputImage.exists()) {
                outputImage.delete();
            }
            outputImage.createNewFile();
        } catch (IOException e) {
            // A failed createNewFile is only logged, and the camera intent is still sent.
            e.printStackTrace();
        }
        // The camera gets a content Uri of the file provider as the output; imageUri keeps the
        // file Uri so onActivityResult can read the path back after the camera returns.
        imageUri = Uri.fromFile(outputImage);
        // 启动相机程序
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // getUriForFile needs a FileProvider registered under this authority that covers the
        // external pictures path; otherwise it throws.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", outputImage));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The result comes back in onActivityResult under TAKE_PHOTO_REQUEST_CODE.
        startActivityForResult(intent, ConstantUtil.TAKE_PHOTO_REQUEST_CODE);
    }



    /**
     * 设置窗口背景透明度
     * @param alpha
     */
    public void backgroundAlpha(float alpha) {
        // Dims or restores the whole activity window: 0.5 while the popup is shown, 1 after it
        // closes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    public void showPopView() {
        // Hide the soft keyboard before the popup slides up from the bottom of the root container.
        HelpToolsUtil.showOrHideSoftInput(false, mTitleEt,this);
        mPopupWindow.showAtLocation((View) findViewById(R.id.activity_container_Rl), Gravity.BOTTOM | Gravity.FILL_HORIZONTAL, 0, 0);
        backgroundAlpha(0.5f);
    }

    /**
     * Shows a progress dialog, builds the request map and posts it. Each callback dismisses the
     * dialog on the UI thread, so the dialog stays up until one of them runs.
     */
    private void publishArticle(String title, String content) {
        DialogMaker.showProgressDialog(this,"发表中...");
        Map<String,Object> map = new HashMap<>();
        map.put("title",title);
        map.put("contentInfo",content);
        map.put("courseId",courseId);
        // With images, fileType is "1" and fileListJson holds a JSON array of objects, each with
        // one fileStr field. With none, fileType is empty and fileListJson is left out.
        if(imgList!=null&&imgList.size()>0){
            map.put("fileType","1");
            JSONArray jsonArray = new JSONArray();
            for(int i = 0;i<imgList.size();i++){
                // Each file is read fully into memory and Base64-encoded without line breaks.
                // Every '+' is then replaced by the escape %2B, e.g. "ab+c" becomes "ab%2Bc".
                String str = Base64.encodeToString(HelpToolsUtil.filePath2Bytes(imgList.get(i)),Base64.NO_WRAP)
                        .replace("+", "%2B");
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("fileStr",str);
                }catch (JSONException e){
                    // A put failure is only logged, and the object is still added without fileStr.
                    e.printStackTrace();
                }
                jsonArray.put(jsonObject);
            }
            map.put("fileListJson",jsonArray.toString());
        }else{
            map.put("fileType","");
        }



        // Both callbacks wrap their UI work in runOnUiThread, so they work on whichever thread
        // NetRequestHelper calls them.
        NetRequestHelper.request(map, NetFunctionIdUtil.START_COMMUNITY, new IRequestListener() {
            @Override
            public void onSuccess(Object o) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogMaker.dismissProgressDialog();
                        Toast.makeText(PublishArticleActivity.this, "发表成功", Toast.LENGTH_SHORT).show();
                        finish();
                        // Closes with the left-in/right-out slide, the same one QRCodeActivity
                        // uses for back.
                        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
                    }
                });
            }

            @Override
            public void onFailed(Object o) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogMaker.dismissProgressDialog();
                        // The failure payload is cast to String for the toast, so onFailed must
                        // receive a String message.
                        Toast.makeText(PublishArticleActivity.this, (String)o, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    private void initView() {
        // The title view's id comes from com.baijiayun.live.ui.R, so the inflated layout must
        // contain a view with that id.
        mTitleTv = findViewById(com.baijiayun.live.ui.R.id.title_tv);
        mTitleTv.setText("发帖子");
        mTitleEt = findViewById(R.id.title_et);
        mContentEt = findViewById(R.id.content_et);
        mChoicePicLl = findViewById(R.id.choice_pic_ll);
        mRightLl = findViewById(R.id.right_ll);
        mImageGv = findViewById(R.id.image_gv);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches end by running GetThumbnailTask on a list of paths, and its reply reaches
        // myHandler. Results other than RESULT_OK are ignored.
        if(requestCode == ConstantUtil.CHOICE_FROM_ALBUM_REQUEST_CODE && resultCode == RESULT_OK){
            if(data!=null){
                List<String> listPath = Album.parseResult(data);
                // An empty pick returns without starting the task.
                if(listPath==null||listPath.size()==0)
                    return;
                new GetThumbnailTask(listPath,this,myHandler).execute();
            }
        }else if(requestCode == ConstantUtil.TAKE_PHOTO_REQUEST_CODE && resultCode ==RESULT_OK){
            // 将图片插入系统图库
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            // Uses the file Uri saved before launch; its getPath below gives the file's absolute
            // path for the thumbnail task.
            intent.setData(imageUri);
            sendBroadcast(intent);
            List<String> listPath = new ArrayList<>();
            listPath.add(imageUri.getPath());
            new GetThumbnailTask(listPath,this,myHandler).execute();
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore at the top of onCreate.
        outState.putParcelable("imageUri", imageUri);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.removeActivity(this);
    }
    /**
     * Inner handler for GetThumbnailTask replies. For what == 0 with a non-null obj, it appends
     * the returned path list to imgList and redraws the grid, and other messages only dismiss the
     * dialog.
     */
    class MyHandler extends Handler {
        private WeakReference<Context> weakReference;
        public MyHandler(Context context){
            weakReference = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            // The progress dialog is dismissed for every message, including ones that carry no
            // paths.
            DialogMaker.dismissProgressDialog();
            if(msg.what == 0){
               if(msg.obj!=null){
                   List<String> filePathList = (List<String>) msg.obj;
                   // New paths go after the existing ones, so the grid shows images in the order
                   // they were added.
                   imgList.addAll(filePathList);
                   showImageGridView(imgList);
               }
            }
        }
    }

}
