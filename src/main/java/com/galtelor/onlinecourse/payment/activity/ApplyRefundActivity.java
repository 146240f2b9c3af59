/*
 * Runs a refund-application screen: it shows up to two ordered courses and one service item passed
 * in as JSON extras, lets the user pick a reason, type a note of up to 100 characters and attach
 * up to six photos, then sends the request through OrderPresenter. Photos come from the album or
 * the camera. They are compressed, converted from HEIC to JPG when needed, and uploaded as one
 * multipart batch; the returned URLs are appended to imageList, a list the picture grid adapter
 * shares. Uploads try an app-wide cached host first, then hosts fetched from the server one at a
 * time. Callers open the screen through start and receive RESULT_OK after a successful submit.
 */
package com.galtelor.onlinecourse.payment.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.OnlineCourseApplication;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.base.CommonBaseActivity;
import com.galtelor.onlinecourse.data.utils.UtilsPresenter;
import com.galtelor.onlinecourse.module_im.adapter.NewDynamicAddPicAdapter;
import com.galtelor.onlinecourse.module_im.bean.ImageEntity;
import com.galtelor.onlinecourse.module_im.utils.GlideEngine;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.oss.OSSHelper;
import com.galtelor.onlinecourse.payment.model.OrderCourseEntity;
import com.galtelor.onlinecourse.payment.model.OrderServiceEntity;
import com.galtelor.onlinecourse.payment.presenter.OrderPresenter;
import com.galtelor.onlinecourse.payment.view.RefundReasonDialog;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.FileUtil;
import com.galtelor.onlinecourse.util.ImageCutTool;
import com.galtelor.onlinecourse.util.LogUtil;
import com.galtelor.onlinecourse.util.StringUtils;
import com.galtelor.onlinecourse.util.ToastHelper;
import com.galtelor.onlinecourse.util.permissions.PermissionsUtils;
import com.galtelor.onlinecourse.view.StatusBarPaddingView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Description: (申请退款)
 **/
public class ApplyRefundActivity extends CommonBaseActivity implements View.OnClickListener {
    @BindView(R.id.cl_title)
    ConstraintLayout clTitle;
    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.status_padding)
    StatusBarPaddingView statusPadding;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.activity_container_rl)
    RelativeLayout activityContainerRl;
    @BindView(R.id.id_recycler_view)
    RecyclerView id_recycler_view;
    @BindView(R.id.id_tv_reason_value)
    TextView id_tv_reason_value;
    @BindView(R.id.id_et_content)
    EditText id_et_content;
    @BindView(R.id.id_tv_submit)
    TextView idTvSubmit;
    @BindView(R.id.id_tv_reason)
    TextView idTvReason;
    @BindView(R.id.id_tv_info)
    TextView idTvInfo;
    @BindView(R.id.id_tv_img)
    TextView idTvImg;

    @BindView(R.id.id_iv_course)
    ImageView id_iv_course;
    @BindView(R.id.id_tv_course_name)
    TextView id_tv_course_name;
    @BindView(R.id.id_tv_course_cycle)
    TextView id_tv_course_cycle;

    /**
     * Second course row; initView makes it visible only when courseList holds at least two
     * entries.
     */
    @BindView(R.id.bg11)
    View bg11;
    @BindView(R.id.id_iv_course1)
    ImageView id_iv_course1;
    @BindView(R.id.id_tv_course_name1)
    TextView id_tv_course_name1;
    @BindView(R.id.id_tv_course_cycle1)
    TextView id_tv_course_cycle1;

    /**
     * Row for the first data item of the first service entry, shown only when that item exists.
     */
    @BindView(R.id.bg12)
    View bg12;
    @BindView(R.id.id_iv_course12)
    ImageView idIvCourse12;
    @BindView(R.id.id_tv_course_name12)
    TextView idTvCourseName12;
    @BindView(R.id.id_tv_course_cycle12)
    TextView idTvCourseCycle12;
    @BindView(R.id.id_tv_amount)
    TextView idTvAmount;
    @BindView(R.id.id_tv_amount_value)
    TextView id_tv_amount_value;
    @BindView(R.id.id_tv_tel)
    TextView id_tv_tel;
    @BindView(R.id.bg1)
    View bg1;
    @BindView(R.id.bg2)
    View bg2;
    @BindView(R.id.bg3)
    View bg3;
    @BindView(R.id.id_iv_waring)
    ImageView id_iv_waring;

    /**
     * Upper bound on attached pictures; it caps both the add button check and the album picker
     * count.
     */
    private static final int MAX_PHOTO_COUNT = 6;
    /**
     * The same list instance is handed to the adapter, so changes made here show up only after a
     * notify call on addPicAdapter.
     */
    private List<ImageEntity> imageList = new ArrayList<>();
    private List<OrderCourseEntity> courseList = new ArrayList<>();
    private NewDynamicAddPicAdapter addPicAdapter;
    private PopupWindow mPopupWindow;
    /**
     * Slots left when the picker opens, e.g. 2 pictures attached gives 6 - 2 = 4, passed to the
     * album's setCount.
     */
    private int curMaxCount = MAX_PHOTO_COUNT;
    /**
     * Starts as an empty string but initData overwrites it with the extra, which is null if the
     * caller put none.
     */
    private String mRefundShoppingID = "";     //退款申请单号
    /**
     * The four extra keys written here must match the ones initData reads. Launching through the
     * caller's launcher lets the caller receive the RESULT_OK set after a successful submit.
     */
    public static void start(ActivityResultLauncher<Intent> launchers, Context context, String courseList, String courseServiceList, String refundShoppingID,String refundAmount) {
        Intent intent = new Intent();
        intent.setClass(context, ApplyRefundActivity.class);
        intent.putExtra("OrderCourseList", courseList);
        intent.putExtra("OrderCourseServiceList", courseServiceList);
        intent.putExtra("RefundShoppingID", refundShoppingID);
        intent.putExtra("refundAmount", refundAmount);
        launchers.launch(intent);
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_apply_refund;
    }

    /**
     * Unlike courseList, this stays null when no service JSON is passed, so initView checks it for
     * null before use.
     */
    private List<OrderServiceEntity> courseServiceList;

    @Override
    protected void initData() {
        // Both lists arrive as JSON strings and are parsed with Gson TypeTokens. An absent or
        // empty string leaves courseList as the empty ArrayList and courseServiceList as null.
        String orderCourses = getIntent().getStringExtra("OrderCourseList");
        String orderCoursesService = getIntent().getStringExtra("OrderCourseServiceList");
        mRefundShoppingID = getIntent().getStringExtra("RefundShoppingID");
        refundAmount = getIntent().getStringExtra("refundAmount");
        Gson gson = new Gson();
        if(orderCourses != null && !TextUtils.isEmpty(orderCourses)){
            courseList = gson.fromJson(orderCourses, new TypeToken<List<OrderCourseEntity>>() {}.getType());
        }
        if(orderCoursesService != null && !TextUtils.isEmpty(orderCoursesService)){
            courseServiceList = gson.fromJson(orderCoursesService, new TypeToken<List<OrderServiceEntity>>() {}.getType());
        }
    }
    private String refundAmount;
    @Override
    protected void initView() {
        // Only the first two courses are displayed; any further entries are ignored by this view.
        if (!courseList.isEmpty()) {
            Glide.with(this).asBitmap().load(courseList.get(0).getMaterialImage()).apply(new RequestOptions().transform(new RoundedCorners(16))).skipMemoryCache(true).error(R.mipmap.ic_default_head).into(id_iv_course);
            id_tv_course_name.setText(courseList.get(0).getProductName());
            id_tv_course_cycle.setText("￥ "+courseList.get(0).getProductPrice());
        }
        if(courseList.size()>1){
            bg11.setVisibility(View.VISIBLE);
            id_iv_course1.setVisibility(View.VISIBLE);
            id_tv_course_name1.setVisibility(View.VISIBLE);
            Glide.with(this).asBitmap().load(courseList.get(1).getMaterialImage()).apply(new RequestOptions().transform(new RoundedCorners(16))).skipMemoryCache(true).error(R.mipmap.ic_default_head).into(id_iv_course1);
            id_tv_course_name1.setText(courseList.get(1).getProductName());
            id_tv_course_cycle1.setText("￥ "+courseList.get(1).getProductPrice());
        }
        if(courseServiceList!=null && courseServiceList.size()>0){
            // Only the first data item of the first service entry is shown, and only when that
            // inner list is non-empty.
            List<OrderServiceEntity.DataListBean> dataListBeanList = courseServiceList.get(0).getDataList();
            if(dataListBeanList!=null && dataListBeanList.size()>0){
                bg12.setVisibility(View.VISIBLE);
                idIvCourse12.setVisibility(View.VISIBLE);
                idTvCourseName12.setVisibility(View.VISIBLE);
                idTvCourseCycle12.setVisibility(View.VISIBLE);
                Glide.with(this).asBitmap().load(dataListBeanList.get(0).getMaterialImage()).apply(new RequestOptions().transform(new RoundedCorners(16))).skipMemoryCache(true).error(R.mipmap.ic_default_head).into(idIvCourse12);
                idTvCourseName12.setText(dataListBeanList.get(0).getProductName());
                idTvCourseCycle12.setText("￥ "+dataListBeanList.get(0).getProductPrice());
            }
        }
        id_tv_amount_value.setText("￥ "+refundAmount);
        id_tv_tel.setText("联系电话  "+ACacheDataUtil.getInstance().getPhoneNum());
        id_recycler_view.setLayoutManager(new GridLayoutManager(this, 4));
        // The adapter gets MAX_PHOTO_COUNT and the shared imageList.
        addPicAdapter = new NewDynamicAddPicAdapter(this, MAX_PHOTO_COUNT, imageList);
        id_recycler_view.setAdapter(addPicAdapter);
        addPicAdapter.setItemClickListener(new NewDynamicAddPicAdapter.OnItemClickListener() {
            @Override
            public void onItemAddClick() {
                LogUtil.e("图片数量：" + imageList.size());
                LogUtil.e("图片数量max：" + MAX_PHOTO_COUNT);
                // Checked here as well so the popup never opens with zero slots left; the camera
                // path adds one photo, which fits in the at least one remaining slot.
                if (imageList.size() >= MAX_PHOTO_COUNT) {
                    ToastHelper.showToastCenterLong(ApplyRefundActivity.this, "最多选择"+ MAX_PHOTO_COUNT+"张图片");
                    return;
                }
                curMaxCount = MAX_PHOTO_COUNT - imageList.size();
                showPopView();
            }

            @Override
            public void onItemRemoveClick(int pos) {
                // The size check drops a click whose position no longer exists in the list, but
                // the grid is refreshed either way.
                if (imageList.size() > pos) {
                    imageList.remove(pos);
                }
                addPicAdapter.notifyDataSetChanged();
            }

            @Override
            public void onReUpload(int pos) {
                imageList.get(pos).setUploadStatus(ImageEntity.STATUS_UPLOADING);
                addPicAdapter.notifyItemChanged(pos);
            }
        });

        initPopWindow();
        id_et_content.addTextChangedListener(new TextWatcher() {
            // Records the length before each edit so afterTextChanged can tell growth from
            // deletion.
            private int beforeTextLength = 0;
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                beforeTextLength = charSequence.length();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int showLength = s.length();
                // Only growth past 100 is undone, by deleting everything beyond the previous
                // length. For example, 99 characters plus a 5-character paste gives 104, and the
                // delete trims it back to 99. The delete fires this watcher again, but then the
                // text is shorter, so nothing more happens.
                if(showLength > 100 && (showLength > beforeTextLength)){
                    s.delete(beforeTextLength, showLength);
                    ToastHelper.showToastCenterLong(ApplyRefundActivity.this, "最多输入100字！");
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // From API 33 (TIRAMISU) on, the system camera intent is used with a FileProvider URI;
            // older versions use the EasyPhotos camera. The popup is dismissed right away instead
            // of waiting for the permission callback.
            case R.id.take_photo_ll:
                PermissionsUtils.requestCameraPermission(ApplyRefundActivity.this, () -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        onUserSystemToCamera();
                    } else {
                        onUserEasyPhotoToCamera();
                    }

                });
                mPopupWindow.dismiss();
                break;
            case R.id.from_album_ll:
                PermissionsUtils.requestImagesPermission(ApplyRefundActivity.this, () -> {
                    // The album picker allows at most curMaxCount selections, so the total never
                    // exceeds MAX_PHOTO_COUNT.
                    EasyPhotos.createAlbum(ApplyRefundActivity.this, false, true, GlideEngine.getInstance())
                            //参数说明：上下文，是否显示相机按钮，是否使用宽高数据（false时宽高数据为0，扫描速度更快），[配置Glide为图片加载引擎]
                            .setCount(curMaxCount)//参数说明：最大可选图片数
                            .start(new SelectCallback() {
                                @Override
                                public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                    transformImage(photos);
                                }
                                @Override
                                public void onCancel() {
                                }
                            });
                });
                mPopupWindow.dismiss();
                break;
            case R.id.cancel_ll:
                mPopupWindow.dismiss();
                break;
        }
    }

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED; registering later, such as in a click handler, throws.
     */
    private final ActivityResultLauncher<Intent> takePictureLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == RESULT_OK) {
                    // 照片成功保存到currentPhotoUri指向的位置
                    handlePhotoResult();
                }
            });
    /**
     * 首先创建一个File对象来保存拍摄的图片。
     * 然后，使用FileProvider来获取Uri，这是为了处理新版本的Android中File URI的问题。
     * 接着，通过ActivityResultContracts来注册一个结果监听器，以便处理返回的结果。
     * 当照片拍摄完成后，结果将被传递给你注册的回调，这时你可以使用返回的Uri来访问保存的图片文件。
     * 需要注意的是确保在AndroidManifest.xml中正确配置FileProvider，并在使用时获取正确的权限
     */
    private Uri currentPhotoUri;
    private File currentPhotoFile;

    /**
     * If no app can handle the capture intent, nothing happens and the user gets no feedback. The
     * FileProvider authority is the package name plus ".fileprovider", and getUriForFile throws
     * IllegalArgumentException if no provider is declared for it.
     */
    private void onUserSystemToCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            try {
                currentPhotoFile = createImageFile();
                if (currentPhotoFile == null) {
                    return;
                }
                currentPhotoUri = FileProvider.getUriForFile(this,
                        getPackageName() + ".fileprovider", currentPhotoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, currentPhotoUri);
                // 授予Intent读取Uri的权限
                takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The camera app writes straight into currentPhotoFile via EXTRA_OUTPUT, so
                // handlePhotoResult later reads that file rather than the returned intent.
                takePictureLauncher.launch(takePictureIntent);
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    private File createImageFile() throws IOException {
        // File.createTempFile appends a generated part to the prefix, so two captures in the same
        // second still get distinct names. If getExternalFilesDir returns null, createTempFile
        // falls back to the default temporary directory.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
    }

    /**
     * Wraps the captured file in a Photo built from its name and path, so a camera shot goes
     * through the same transformImage path as album picks. A file that is missing, for example
     * after the capture was abandoned, is ignored.
     */
    private void handlePhotoResult() {
        if (currentPhotoFile != null && currentPhotoFile.exists()) {
            List<Photo> photoList = new ArrayList<>();
            Photo photo = new Photo(currentPhotoFile.getName(), null, currentPhotoFile.getPath(), 0, 0, 0, 0, 0, 0, "");
            photoList.add(photo);
            transformImage(photoList);
        }
    }

    private void onUserEasyPhotoToCamera() {
        // The hard-coded authority here must match the package name plus ".fileprovider" used by
        // the system camera path for both routes to reach the same provider.
        EasyPhotos.createCamera(this, true)
                .setFileProviderAuthority("com.galtelor.onlinecourse.fileprovider")
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                        transformImage(photos);
                    }
                    @Override
                    public void onCancel() {
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.id_tv_reason_value, R.id.id_tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.id_tv_reason_value:
                showRefundDialog();
                break;
            case R.id.id_tv_submit:
                submitRequest();
                break;
        }
    }

    /**
     * Zero means no reason has been chosen yet; showRefundDialog updates it from the dialog's
     * callback.
     */
    int curReason = 0;

    private void submitRequest() {
        // The request is blocked until a reason is picked, but the reason code itself is later
        // derived from the label text, not from curReason.
        if(curReason == 0){
            ToastHelper.showToastCenterLong(ApplyRefundActivity.this, "请选择退款原因！");
            return;
        }
        String reasonType = getReasonType(id_tv_reason_value.getText().toString());
        String description = id_et_content.getText().toString();
        // Joins the uploaded URLs with commas and skips empty ones. For example, URLs a, empty, b
        // give "a,b,", and the trailing comma is removed below to leave "a,b".
        StringBuilder picUrl = new StringBuilder();
        if (imageList != null && !imageList.isEmpty()){
            for (ImageEntity entity : imageList) {
                if(!TextUtils.isEmpty(entity.getImageUrl())){
                    picUrl.append(entity.getImageUrl());
                    picUrl.append(",");
                }
            }
        }
        if(picUrl.length()>0){
            picUrl.deleteCharAt(picUrl.length() - 1);
        }
        // Both callbacks dismiss this progress dialog; on success RESULT_OK is set before finish
        // so the launcher's caller sees it.
        DialogMaker.showProgressDialog(this,"加载中...");
        new OrderPresenter().applyRefund(mRefundShoppingID, refundAmount, reasonType, description, picUrl.toString(), new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String data) {
                DialogMaker.dismissProgressDialog();
                setResult(RESULT_OK);
                ToastHelper.showToastCenterLong(ApplyRefundActivity.this, "提交成功");
                finish();
            }

            @Override
            public void onFailed(String msg) {
                DialogMaker.dismissProgressDialog();
                ToastHelper.showToastCenterLong(ApplyRefundActivity.this, msg);
            }
        });

    }

    private RefundReasonDialog reasonDialog;

    private void showRefundDialog() {
        // A new dialog is built each time and seeded with the current index, so a previous choice
        // can be passed back in as the starting selection.
        reasonDialog = new RefundReasonDialog(this, curReason);
        reasonDialog.setItemClickCallback((index, content) -> {
            id_tv_reason_value.setText(content);
            curReason = index;
        });
        reasonDialog.show();
    }

    /**
     * Each photo is compressed first. A HEIC result is converted into a same-named .jpg in the
     * cache directory, and the converted file becomes the request body, while the map key keeps
     * the compressed file's name.
     */
    private void transformImage(List<Photo> photos) {
        if (photos != null && !photos.isEmpty()) {
            DialogMaker.showProgressDialog(this, "正在上传...", false);
            Map<String, RequestBody> map = new HashMap<>();
            for (Photo photo : photos) {
                File file = ImageCutTool.compressImage(photo.path);
                File jpgFile = null;
                boolean isHeicImage = FileUtil.isHeicByExtension(file);
                if(isHeicImage){
                    jpgFile = new File(getCacheDir(), FileUtil.getFileNameNoEx(file.getName())+".jpg");
                    // 执行HEIC到JPG的转换
                    OSSHelper.getInstance().convertHeicToJpg(file.getAbsolutePath(), jpgFile.getAbsolutePath());
                }
                if(!isHeicImage){
                    jpgFile = file;
                }
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), jpgFile);
                // The key splices a quoted filename after the field name "files". Two photos whose
                // compressed files share a name produce one key, and the later body replaces the
                // earlier one in the HashMap.
                map.put("files\"; filename=\"" + file.getName(), requestBody);
            }
            uploadImage(map);
        }
    }

    /**
     * Host order: the app-wide cached uploadUrl first, then the next fetched host, then a fresh
     * fetch. For example, with no cached URL and fetched hosts A and B, A is tried and removed,
     * its failure re-enters here and B is tried, and B's failure finds the list empty and calls
     * getUploadDomainList, where the set flag ends the attempt.
     */
    private void uploadImage(Map<String, RequestBody> map) {
        if (!StringUtils.isEmpty(OnlineCourseApplication.getInstance().uploadUrl)) {
            requestUpload(OnlineCourseApplication.getInstance().uploadUrl, map);
        } else {
            if (uploadDomainList.isEmpty()) {
                getUploadDomainList(map);
            } else {
                requestUpload(uploadDomainList.get(0), map);
                // Removing the host after handing it off means each fetched host is tried at most
                // once per fetch.
                uploadDomainList.remove(0);
            }
        }
    }

    private List<String> uploadDomainList = new LinkedList<>();
    private boolean isGetUploadUrl = false;
    /**
     * isGetUploadUrl stops an endless retry. Once a list has been fetched and every host in it has
     * failed, the next call sees the flag set and stops with a timeout toast instead of fetching
     * again. The flag is then reset, so a later batch on this screen fetches the list again. An
     * empty list from the server counts as a failure.
     */
    private void getUploadDomainList(Map<String, RequestBody> map) {
        if (isGetUploadUrl) {
            isGetUploadUrl = false;
            DialogMaker.dismissProgressDialog();
            ToastHelper.showToastCenterLong(this, "网络超时");
            return;
        }

        new UtilsPresenter().getUploadDomainList(new DataRequestCallBack<List<String>>() {
            @Override
            public void onSuccessful(List<String> data) {
                // A non-empty list replaces any leftover hosts before retrying the upload with the
                // same map.
                if (!data.isEmpty()) {
                    isGetUploadUrl = true;
                    uploadDomainList.clear();
                    uploadDomainList.addAll(data);
                    uploadImage(map);
                } else {
                    onFailed("网络超时");
                }
            }

            @Override
            public void onFailed(String msg) {
                // Clearing the flag on failure lets the next upload batch start with a fresh
                // fetch.
                isGetUploadUrl = false;
                DialogMaker.dismissProgressDialog();
                ToastHelper.showToastCenterLong(ApplyRefundActivity.this, msg);
            }
        });
    }

    private void requestUpload(String uploadUrl, Map<String, RequestBody> map) {
        new UtilsPresenter().uploadBatch(uploadUrl, map, new DataRequestCallBack<List<String>>() {
            @Override
            public void onSuccessful(List<String> data) {
                // A host that succeeds is cached app-wide, so later uploads, here or on other
                // screens reading the same field, try it first.
                OnlineCourseApplication.getInstance().uploadUrl = uploadUrl;
                DialogMaker.dismissProgressDialog();
                saveImages(data);
            }

            @Override
            public void onFailed(String msg) {
                // The cached URL is cleared only if the host that just failed is the cached one,
                // so the retry below moves on to the fetched hosts.
                if (uploadUrl.equals(OnlineCourseApplication.getInstance().uploadUrl)) {
                    OnlineCourseApplication.getInstance().uploadUrl = "";
                }
                uploadImage(map);
            }
        });
    }

    /**
     * Each returned URL becomes a new ImageEntity appended after the existing pictures, in the
     * order the server returned them. An empty or null result leaves the grid unchanged.
     */
    private void saveImages(List<String> data) {
        if (data != null && !data.isEmpty()) {
            List<ImageEntity> entities = new ArrayList<>();
            for (String s : data) {
                ImageEntity imageEntity = new ImageEntity(s);
                entities.add(imageEntity);
            }
            imageList.addAll(entities);
            addPicAdapter.notifyDataSetChanged();
        }
    }

    private void initPopWindow() {
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_choice_image_view, null);
        popView.findViewById(R.id.take_photo_ll).setOnClickListener(this);
        popView.findViewById(R.id.from_album_ll).setOnClickListener(this);
        popView.findViewById(R.id.cancel_ll).setOnClickListener(this);
        // The popup spans the full width and wraps its content height. The three clicks inside it
        // are handled by this activity's onClick.
        mPopupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOutsideTouchable(true);
        // A non-null background drawable is what lets outside touches dismiss the popup on older
        // Android versions, together with setOutsideTouchable.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setAnimationStyle(R.style.popupAnimation);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                //如果点击了popupwindow的外部，popupwindow也会消失，这时将activity恢复透明
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * Dims the window to half opacity while the popup is shown; the dismiss listener set in
     * initPopWindow restores full opacity however the popup closes.
     */
    private void showPopView() {
        mPopupWindow.showAtLocation((View) findViewById(R.id.activity_container_rl), Gravity.BOTTOM | Gravity.FILL_HORIZONTAL, 0, 0);
        backgroundAlpha(0.5f);
    }

    /**
     * Changes the alpha of the activity's whole window through its layout attributes, not of a
     * single view.
     */
    public void backgroundAlpha(float b) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = b;
        getWindow().setAttributes(lp);
    }

    /**
     * Maps each of the four fixed reason labels to codes "1" to "4" by exact text match. Any other
     * text, including the unselected label, yields an empty string.
     */
    private String getReasonType(String content) {
        String reasonType = "";
        if (content.equals("不想要了")) {
            reasonType = "1";
        } else if (content.equals("商品选错了")) {
            reasonType = "2";
        } else if (content.equals("地址信息填写错误")) {
            reasonType = "3";
        } else if (content.equals("其他原因")) {
            reasonType = "4";
        }
        return reasonType;

    }
}
