/*
 * Lets the signed-in user edit their profile (avatar, name, sex, birth date and address), starting
 * from the cached member record. Row taps open pickers, a rename screen or an image-source popup.
 * Camera or album images go through a system crop activity into imageUri, and are then compressed
 * and uploaded. Saving sends the four text fields to LoginUtil.perfectUserInfo. Both network calls
 * report back through MyHandler: message what 0 carries the avatar result and what 1 the save
 * result, each with arg1 0 for failure and 1 for success.
 */
package com.galtelor.onlinecourse.activity;

import android.annotation.SuppressLint;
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
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.galtelor.byrun.album_selector.Album;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.MemberBean;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.ActivityManager;
import com.galtelor.onlinecourse.util.ConstantUtil;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.ImageCutTool;
import com.galtelor.onlinecourse.util.ImageLoaderUtil;
import com.galtelor.onlinecourse.util.ImageUpload;
import com.galtelor.onlinecourse.util.LoginUtil;
import com.galtelor.onlinecourse.util.PickerTool;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditInfoActivity extends Activity implements View.OnClickListener{
    private TextView mTitleTv;
    private LinearLayout mUserIconLl;
    private LinearLayout mUserNameLl;
    private LinearLayout mUserBirthLl;
    private LinearLayout mUserAddressLl;
    private PopupWindow mPopupWindow;
    private HeadImageView mUserIconImg;
    private TextView mNameTv;
    private TextView mBirthTv;
    private TextView mAddressTv;
    private TextView mSexTv;
    private LinearLayout mUserSexLl;
    private LinearLayout mRightLl;
    /**
     * Cached member record read in initData. It may stay null, in which case the rows keep their
     * layout defaults and the rename screen gets an empty old name.
     */
    private MemberBean currentUserInfoBean;
    /**
     * Receives the avatar-upload and info-save results on the main thread. It is created in
     * onCreate before any listener can fire.
     */
    private MyHandler myHandler;
    /**
     * Shared target of the photo and crop flows. The camera writes here, the crop activity writes
     * its output here, and the crop-result branch compresses from here, so it must be set before
     * either chain is launched.
     */
    private Uri imageUri;
    /**
     * Written once by the background thread started in initData and read on the UI thread by the
     * address row. Being volatile makes the finished map visible to the reader without locking.
     */
    private volatile Map<String,Object> cityParsedData;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        setContentView(R.layout.activity_edit_info);
        HelpToolsUtil.showFullScreenTitleBar(this);
        myHandler = new MyHandler(this);
        ActivityManager.addActivity(this);
        initView();
        initPopWindow();
        initData();
        initListener();
    }
    private void initListener() {
        mUserIconLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //弹出popWindow
                showPopView();
            }
        });
        mUserNameLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EditInfoActivity.this, ReviseInfoActivity.class);
                String memberName = (currentUserInfoBean != null ?
                        currentUserInfoBean.getMemberName():"");
                intent.putExtra("oldUserName",memberName);
                // The new name comes back in onActivityResult under REVISE_INFO_REQUEST_CODE as
                // the "newUserName" extra.
                startActivityForResult(intent, ConstantUtil.REVISE_INFO_REQUEST_CODE);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            }
        });
        mUserSexLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerTool.showCustomSinglePicker();
            }
        });
        mUserBirthLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerTool.showLunarPicker();
            }
        });
        mUserAddressLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cityParsedData is filled on a background thread started in initData. A tap that
                // arrives before that thread finishes finds the field still null and does nothing.
                Map<String,Object> parsedData = cityParsedData;
                if (parsedData == null) {
                    return;
                }
                List<String> provinceList = (List<String>) parsedData.get("province");
                List<List<String>> cityList = (List<List<String>>) parsedData.get("city");
                List<List<List<String>>> areaList = (List<List<List<String>>>) parsedData.get("area");
                PickerTool.showCityPickerView(EditInfoActivity.this, provinceList, cityList, areaList);
            }
        });
        mRightLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //信息保存
                DialogMaker.showProgressDialog(EditInfoActivity.this, "");
                // The birth-date text is sent under the "age" key. The values are whatever the
                // rows currently display, including picker results pushed in through reviseSex,
                // setText and reviseAddress.
                Map<String,Object> map = new HashMap<>();
                map.put("age",mBirthTv.getText().toString());
                map.put("sex",mSexTv.getText().toString());
                map.put("detailAddress",mAddressTv.getText().toString());
                map.put("memberName",mNameTv.getText().toString());
                // The result arrives in MyHandler as what 1, which also dismisses the progress
                // dialog shown above.
                LoginUtil.perfectUserInfo(map, myHandler,EditInfoActivity.this);
            }
        });
    }
    @SuppressLint("NewApi")
    private void initPopWindow() {
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_choice_image_view, null);
        popView.findViewById(R.id.take_photo_ll).setOnClickListener(this);
        popView.findViewById(R.id.from_album_ll).setOnClickListener(this);
        popView.findViewById(R.id.cancel_ll).setOnClickListener(this);
        // Full width and content height; showPopView anchors it to the bottom of the screen.
        mPopupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOutsideTouchable(true);
        // An empty background, together with outside-touchable and focusable, lets a tap outside
        // the popup or the back key dismiss it.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setAnimationStyle(R.style.popupAnimation);  //设置加载动画
        //添加pop窗口关闭事件
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Restores full window brightness however the popup is closed, undoing the 0.5
                // dimming applied in showPopView.
                backgroundAlpha(1f);
            }
        });
    }
    private void showPopView() {
        mPopupWindow.showAtLocation((View) findViewById(R.id.activity_container_rl), Gravity.BOTTOM | Gravity.FILL_HORIZONTAL, 0, 0);
        backgroundAlpha(0.5f);
    }
    /**
     * Sets the whole window's alpha: 0.5f dims the activity behind the popup and 1f restores it.
     */
    public void backgroundAlpha(float f) {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = f;
        getWindow().setAttributes(layoutParams);
    }
    private void initData() {
        // The sex picker offers the same two values that the display rule below relies on.
        PickerTool.initCustomSinglePicker(this,new String[]{"男","女"});
        PickerTool.initLunarPicker(this);
        // City data is parsed off the main thread. See the address row listener for taps made
        // before it is ready.
        new Thread(new Runnable() {
            @Override
            public void run() {
                cityParsedData = PickerTool.getCityParsedData(EditInfoActivity.this);
            }
        }).start();
        currentUserInfoBean = ACacheDataUtil.getInstance().getCurrentUserInfoBean();
        if(currentUserInfoBean != null){
            ImageLoaderUtil.getInstance().loadCircleImageUrl(this,currentUserInfoBean.getImageUrl(),
                    R.drawable.icon_no_user,mUserIconImg);
            mNameTv.setText(currentUserInfoBean.getMemberName());
            mBirthTv.setText(currentUserInfoBean.getAge());
            mAddressTv.setText(currentUserInfoBean.getDetailAddress());
            String sex = currentUserInfoBean.getSex();
            // Any value other than exactly "女", including null, is shown as "男". For example, a
            // cached sex of "" displays "男".
            mSexTv.setText((sex != null && sex.equals("女") ? "女" : "男"));
        }
    }
    private void initView() {
        mTitleTv = (TextView) findViewById(R.id.title_tv);
        mTitleTv.setText("编辑资料");

        mUserIconLl = (LinearLayout) findViewById(R.id.user_icon_ll);
        mUserNameLl = (LinearLayout) findViewById(R.id.user_name_ll);
        mUserBirthLl = (LinearLayout) findViewById(R.id.user_birth_ll);
        mUserAddressLl = (LinearLayout) findViewById(R.id.user_address_ll);

        mUserIconImg = (HeadImageView) findViewById(R.id.user_icon_img);
        mNameTv = (TextView) findViewById(R.id.name_tv);
        mBirthTv = (TextView) findViewById(R.id.birth_tv);
        mAddressTv = (TextView) findViewById(R.id.address_tv);
        mSexTv = (TextView) findViewById(R.id.sex_tv);
        mUserSexLl = (LinearLayout) findViewById(R.id.user_sex_ll);

        mRightLl = (LinearLayout) findViewById(R.id.right_ll);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_icon_ll:
                showPopView();
                break;
            case R.id.take_photo_ll:
                // When the permission check fails the capture isn't started, but the popup is
                // still dismissed below.
                if(HelpToolsUtil.getRequiredPermissions(ConstantUtil.REQUIRED_PERMISSIONS_CAMERA,this)){
                    // The helper returns the Uri the camera will write to. The crop step later
                    // reads from it and writes back to it.
                    imageUri = HelpToolsUtil.choiceFromTakePhoto(imageUri,this,"personal_icon");
                }
                mPopupWindow.dismiss();
                break;
            case R.id.from_album_ll:
                if(HelpToolsUtil.getRequiredPermissions(ConstantUtil.REQUIRED_PERMISSIONS_CAMERA,this)){
                    // Fixed file for the album flow, used first as the crop output and then as the
                    // compression source.
                    imageUri = Uri.parse("file:///"+Environment.getExternalStorageDirectory().getPath()+"/personal_icon.jpg");
                    Album.startAlbum(this, ConstantUtil.CHOICE_FROM_ALBUM_REQUEST_CODE, 1, 3,
                            Album.ANDROIDTYPE, false);
                }
                mPopupWindow.dismiss();
                break;
            case R.id.cancel_ll:
                //取消
                mPopupWindow.dismiss();
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == ConstantUtil.TAKE_PHOTO_REQUEST_CODE && resultCode == RESULT_OK){
            Intent intent = new Intent("com.android.camera.action.CROP");
            // The camera file is wrapped through FileProvider, using the package name plus
            // ".fileprovider" as the authority. Read permission is granted so the crop activity
            // can open it.
            intent.setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(imageUri.getPath())), "image/*");//设置Uri及类型
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra("scale", true);
            intent.putExtra("crop", true);
            intent.putExtra("aspectX", 1);//X方向上的比例
            intent.putExtra("aspectY", 1);//Y方向上的比例
            // Both sides are 180 with a 1:1 aspect, so the avatar is cropped square at 180 × 180.
            intent.putExtra("outputX", 180);//裁剪区的宽
            intent.putExtra("outputY", 180);//裁剪区的高
            intent.putExtra("return-data", true);//是否将数据保留在Bitmap中返回
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);//设置输出的Uri
            startActivityForResult(intent, ConstantUtil.CUT_PICTURE_REQUEST_CODE);
        }else if(requestCode == ConstantUtil.CHOICE_FROM_ALBUM_REQUEST_CODE && resultCode == RESULT_OK){
            if(data != null){
                // Only the first selected path is used. An empty or missing result, or a path
                // whose file no longer exists, ends the flow silently.
                List<String> obtainPathResult = Album.parseResult(data);
                if(obtainPathResult != null && obtainPathResult.size() != 0){
                    File file = new File(obtainPathResult.get(0));
                    if(file.exists()){
                        Uri uri = Uri.fromFile(file);
                        if(uri == null){
                            return;
                        }
                        Intent intent = new Intent("com.android.camera.action.CROP");
                        intent.setDataAndType(uri, "image/*");
                        intent.putExtra("crop", "true");
                        //保持比例
                        intent.putExtra("scale", true);
                        intent.putExtra("aspectX", 1);//X方向上的比例
                        intent.putExtra("aspectY", 1);//Y方向上的比例
                        intent.putExtra("outputX", 180);//裁剪区的宽
                        intent.putExtra("outputY", 180);//裁剪区的高
                        intent.putExtra("return-data", true);//是否将数据保留在Bitmap中返回
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);//设置输出的Uri
                        intent.putExtra("noFaceDetection", true); // no face detection
                        startActivityForResult(intent, ConstantUtil.CUT_PICTURE_REQUEST_CODE);
                    }
                }
            }
        }else if(requestCode == ConstantUtil.CUT_PICTURE_REQUEST_CODE && resultCode == RESULT_OK){
            DialogMaker.showProgressDialog(EditInfoActivity.this,"");
            // The crop output at imageUri is compressed with 1048576 (1024 × 1024) passed as the
            // limit, then uploaded. The outcome comes back to MyHandler as what 0.
            byte[] compress = ImageCutTool.getInstance().compress(this,imageUri,1048576);
            ImageUpload.getInstance().uploadImage(myHandler,compress,EditInfoActivity.this);
        }else if(requestCode == ConstantUtil.REVISE_INFO_REQUEST_CODE && resultCode == RESULT_OK){
            String newUserName = data.getStringExtra("newUserName");
            // Surrounding whitespace is trimmed before display, so " name " is shown as "name".
            mNameTv.setText(newUserName.trim());
        }
    }

    /**
     * Public setters that write a picked value into its row. The pickers are set up with this
     * activity in initData, and the values are only sent when the save button is tapped.
     */
    public void reviseSex(String item) {
        mSexTv.setText(item);
    }

    public void setText(String item) {
        mBirthTv.setText(item);
    }

    public void reviseAddress(String address) {
        mAddressTv.setText(address);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with ActivityManager.addActivity in onCreate.
        ActivityManager.removeActivity(this);
    }
    /**
     * Being a non-static inner class, it can reach mUserIconImg directly. The WeakReference only
     * governs how the activity is fetched for toasts and finishing.
     */
    class MyHandler extends Handler {
        private WeakReference<Context> weakReference;
        public MyHandler(Context context) {
            weakReference = new WeakReference<>(context);
        }
        @Override
        public void handleMessage(Message msg) {
            // The progress dialog shown before either request is dismissed first, for every
            // message.
            DialogMaker.dismissProgressDialog();
            EditInfoActivity activity = (EditInfoActivity) weakReference.get();
            switch (msg.what) {
                case 0:
                    int state1 = msg.arg1;
                    if (state1 == 0) {
                        Toast.makeText(activity, "头像修改失败", Toast.LENGTH_SHORT).show();
                    } else if (state1 == 1) {
                        // On success the compressed image bytes are in obj and are loaded straight
                        // into the avatar view, so no reload from the server is needed.
                        byte[] imagePath = (byte[]) msg.obj;
                        ImageLoaderUtil.getInstance().loadCircleImageByte(activity,
                                imagePath,R.drawable.icon_no_user,mUserIconImg);
                        Toast.makeText(activity, "头像修改成功", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 1:
                    int state = msg.arg1;
                    if (state == 0) {
                        Toast.makeText(activity, "信息修改失败", Toast.LENGTH_SHORT).show();
                    } else if (state == 1) {
                        Toast.makeText(activity, "信息修改成功", Toast.LENGTH_SHORT).show();
                        // A successful save closes the screen with the same animation as the back
                        // key.
                        activity.finish();
                        activity.overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
                    }
                    break;
            }
        }
    }
}
