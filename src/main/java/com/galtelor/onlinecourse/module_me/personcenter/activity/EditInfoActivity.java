/*
 * Profile-editing screen that shows the PersonCenterEntity passed in the "data" extra and lets the
 * user change the avatar, nickname, birthday, sex, address, introduction, labels, school and up to
 * six background images. Birthday, sex and address are picked here and saved at once through
 * saveInfo; nickname, introduction, labels, school and the image viewer open other screens through
 * forwardRefreshLauncher, whose result extras update the views. Pictures come from a bottom popup
 * offering camera or album, and typeAvatar, set before the popup opens, routes the picked photo
 * either to UCrop cropping and avatar upload (reported through MyHandler) or to compression,
 * multipart upload and saveBackImg. Upload hosts are tried in order: the app-wide cached
 * uploadUrl, then a fetched domain list consumed one entry per failure. Each successful change
 * calls setResult(RESULT_OK) so the launching screen knows to refresh.
 */
package com.galtelor.onlinecourse.module_me.personcenter.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.wildfire.chat.kit.user.UserViewModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.yunxin.kit.common.utils.FileUtils;
import com.yalantis.ucrop.UCrop;
import com.galtelor.byrun.pickerview.builder.OptionsPickerBuilder;
import com.galtelor.byrun.pickerview.view.OptionsPickerView;
import com.galtelor.byrun.wheelview.ProvinceModel;
import com.galtelor.onlinecourse.OnlineCourseApplication;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.activity.PersonIntroductionActivity;
import com.galtelor.onlinecourse.activity.ReviseInfoActivity;
import com.galtelor.onlinecourse.common.RxBaseActivity;
import com.galtelor.onlinecourse.data.user.UserCenterPresenter;
import com.galtelor.onlinecourse.data.user.bean.BackgroundImageEntity;
import com.galtelor.onlinecourse.data.user.bean.PersonCenterEntity;
import com.galtelor.onlinecourse.data.utils.UtilsPresenter;
import com.galtelor.onlinecourse.databinding.ActivityEditInfoNewBinding;
import com.galtelor.onlinecourse.module_im.bean.LabelItemEntity;
import com.galtelor.onlinecourse.module_im.utils.GlideEngine;
import com.galtelor.onlinecourse.module_me.personcenter.adapter.EditAddPicAdapter;
import com.galtelor.onlinecourse.module_partner.activity.AddNewLabelActivity;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.net.params.UploadBackImgReq;
import com.galtelor.onlinecourse.oss.OSSHelper;
import com.galtelor.onlinecourse.request_bean.UpdateMemberReq;
import com.galtelor.onlinecourse.util.FileUtil;
import com.galtelor.onlinecourse.util.GetJsonDataUtil;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.ImageCutTool;
import com.galtelor.onlinecourse.util.ImageUpload;
import com.galtelor.onlinecourse.util.PickerTool;
import com.galtelor.onlinecourse.util.StringUtils;
import com.galtelor.onlinecourse.util.ToastHelper;
import com.galtelor.onlinecourse.util.permissions.PermissionsUtils;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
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
 * The base class supplies the binding for activity_edit_info_new and calls initParam, initData and
 * initView; this class also serves as the click listener for the three rows of the picture popup.
 */
public class EditInfoActivity extends RxBaseActivity<ActivityEditInfoNewBinding> implements View.OnClickListener {
    /**
     * How many images the album may return in background mode, recomputed before each add as
     * MAX_PHOTO_COUNT minus the current count, e.g. 4 existing images leave 2.
     */
    private int curMaxCount = 6;
    private final static int MAX_PHOTO_COUNT = 6;

    private PersonCenterEntity currentUser;
    private EditAddPicAdapter addPicAdapter;
    private List<BackgroundImageEntity> imageList = new ArrayList<>();
    private UserViewModel userViewModel;
    private PopupWindow mPopupWindow;
    /**
     * File the system camera writes into; handlePhotoResult reads it back once takePictureLauncher
     * reports RESULT_OK.
     */
    private File currentPhotoFile;
    /**
     * True when the avatar opened the popup and false when the grid's add cell did; every camera,
     * album and crop callback reads it to decide where the picture goes.
     */
    private boolean typeAvatar;
    private Uri currentPhotoUri;
    /**
     * Public Pictures directory that clipPhoto creates if needed and uses as UCrop's output
     * folder.
     */
    String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath();
    /**
     * Launches through the caller's own launcher so the caller receives the RESULT_OK set here;
     * the entity must be Serializable because initParam reads it back with getSerializableExtra.
     */
    public static void start(ActivityResultLauncher<Intent> forwardRefreshLauncher, Context context, PersonCenterEntity currentUser) {
        Intent intent = new Intent();
        intent.setClass(context, EditInfoActivity.class);
        intent.putExtra("data", currentUser);
        forwardRefreshLauncher.launch(intent);
    }

    /**
     * Registered as a field initializer so it exists before the activity starts; cancelled or
     * failed captures do nothing.
     */
    private final ActivityResultLauncher<Intent> takePictureLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            handlePhotoResult();
        }
    });
    /**
     * Receives the avatar upload result posted by ImageUpload in onActivityResult.
     */
    private MyHandler myHandler = new MyHandler(this);
    /**
     * The three option lists are parallel: options2Items[i] holds the cities of province i and
     * options3Items[i][j] the districts of city j of that province, matching the picker's three
     * wheels.
     */
    private List<ProvinceModel> options1Items = new ArrayList<>();
    private List<List<ProvinceModel.CityModel>> options2Items = new ArrayList<>();
    private List<List<List<ProvinceModel.CityModel.DistrictModel>>> options3Items = new ArrayList<>();
    /**
     * Names from the last address pick; saveInfo(1) sends only the ones that are non-empty.
     */
    private String province;
    private String city;
    private String area;
    private ActivityResultLauncher<Intent> forwardRefreshLauncher;

    @Override
    public void initParam() {
        super.initParam();
        // initView, initImageList and getLabel dereference currentUser without a check, so the
        // launching intent must carry this extra.
        currentUser = (PersonCenterEntity) getIntent().getSerializableExtra("data");
        initAddressData();
    }

    @Override
    protected void initData() {
        initPopWindow();
        // Shared by the nickname, introduction, label, school and image-viewer screens; each
        // returns its own named extra, and only non-empty extras touch the views.
        forwardRefreshLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() != Activity.RESULT_OK) return;
            if (result.getData() == null) return;
            // Any OK result from a sub-screen marks the caller for refresh, even when no
            // recognised extra comes back.
            setResult(Activity.RESULT_OK);//传递给前页刷新
            //刷新局部
            String newUserName = result.getData().getStringExtra("newUserName");
            if (!StringUtils.isEmpty(newUserName)) {
                binding.tvNickName.setText(newUserName);
            }
            String newIntroduction = result.getData().getStringExtra("newIntroduction");
            if (!StringUtils.isEmpty(newIntroduction)) {
                binding.tvProfile.setText(newIntroduction);
            }
            String newLabel = result.getData().getStringExtra("newLabel");
            if (!StringUtils.isEmpty(newLabel)) {
                binding.tvLabel.setText(newLabel);
            }
            String newSchool = result.getData().getStringExtra("newSchool");
            if (!StringUtils.isEmpty(newSchool)) {
                // "empty" means the school was cleared, so the field goes back to the placeholder
                // text.
                binding.tvSchool.setText("empty".equals(newSchool) ? "请输入" : newSchool);
            }
            String newBackImage = result.getData().getStringExtra("newBackImage");
            if (!StringUtils.isEmpty(newBackImage)) {
                // The image viewer returns either "empty" or a JSON list of the remaining images,
                // which refreshBackgroundImage turns back into the grid.
                refreshBackgroundImage(newBackImage);
            }
        });
        // Used only by onActivityResult to push the new avatar path into UserViewModel.
        userViewModel = ViewModelProviders.of(EditInfoActivity.this).get(UserViewModel.class);
        initAddressData();
        binding.ivBack.setOnClickListener(v -> finish());
        // Fills imageList in place, so the same list object later handed to EditAddPicAdapter sees
        // the existing images.
        initImageList();
    }

    @Override
    protected void initView() {
        // Avatar is drawn circle-cropped, with icon_no_user as both placeholder and error image.
        Glide.with(this).asBitmap().load(currentUser.getImageUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.drawable.icon_no_user).placeholder(R.drawable.icon_no_user).into(binding.ivAvatar);//设置用户头像
        if (!StringUtils.isEmpty(currentUser.getMemberName())) binding.tvNickName.setText(currentUser.getMemberName());
        if (!StringUtils.isEmpty(currentUser.getAge())) binding.tvBirthday.setText(currentUser.getAge());
        if (!StringUtils.isEmpty(currentUser.getSex())) binding.tvSex.setText(currentUser.getSex());
        // Address is shown only when all three parts are present, joined as "province-city-area".
        if (!StringUtils.isEmpty(currentUser.getProvince()) && !StringUtils.isEmpty(currentUser.getCity()) && !StringUtils.isEmpty(currentUser.getArea())) {
            binding.tvAddress.setText(String.format("%s-%s-%s", currentUser.getProvince(), currentUser.getCity(), currentUser.getArea()));
        }
        if (!StringUtils.isEmpty(currentUser.getUserDesc())) binding.tvProfile.setText(currentUser.getUserDesc());
        if (!StringUtils.isEmpty(currentUser.getUserDesc())) binding.tvProfile.setText(currentUser.getUserDesc());
        String label = getLabel();
        if (!StringUtils.isEmpty(label)) binding.tvLabel.setText(label);
        if (!StringUtils.isEmpty(currentUser.getSchool())) binding.tvSchool.setText(currentUser.getSchool());

        // Three-column grid; the adapter holds imageList itself, so later in-place changes
        // followed by notify calls redraw it.
        binding.recyclerViewBackImg.setLayoutManager(new GridLayoutManager(this, 3));
        addPicAdapter = new EditAddPicAdapter(this, MAX_PHOTO_COUNT, imageList);
        binding.recyclerViewBackImg.setAdapter(addPicAdapter);
        addPicAdapter.setItemClickListener(new EditAddPicAdapter.OnItemClickListener() {
            @Override
            public void onItemAddClick() {
                typeAvatar = false;
                // When the grid is already full only the toast is shown and the picker stays
                // closed.
                if (imageList.size() >= MAX_PHOTO_COUNT) {
                    ToastHelper.showToastCenterLong(EditInfoActivity.this, "最多选择6张图片");
                    return;
                } else {
                    // Album limit for this add, e.g. 1 image already shown gives 5.
                    curMaxCount = MAX_PHOTO_COUNT - imageList.size();
                }
                showPopView();
            }

            @Override
            public void onReUpload(int index) {
                // Marks the cell as uploading and redraws only that position.
                imageList.get(index).setUploadStatus(BackgroundImageEntity.STATUS_UPLOADING);
                addPicAdapter.notifyItemChanged(index);
                //未处理失败的逻辑，需要将图片文件保存下来，然后再去上传
            }

            @Override
            public void onShowPic(int index) {
                // Opens the viewer at the tapped index through forwardRefreshLauncher, so
                // deletions made there come back as the "newBackImage" extra.
                if (imageList != null && !imageList.isEmpty())
                    ShowPicListActivity.start(forwardRefreshLauncher, EditInfoActivity.this, imageList, index);
            }
        });
        binding.ivAvatar.setOnClickListener(view -> {
            // Avatar mode limits the album to one photo and sends the result to cropping.
            this.typeAvatar = true;
            showPopView();
        });
        binding.tvNickName.setOnClickListener(view -> {
            String newUserName = binding.tvNickName.getText().toString();
            // The placeholder text is passed as an empty string so the editor opens blank; the
            // introduction and school handlers below do the same.
            ReviseInfoActivity.startForEditInfo(forwardRefreshLauncher, this, "请输入".equals(newUserName) ? "" : newUserName);
        });
        binding.tvBirthday.setOnClickListener(view -> PickerTool.initLunarPicker(this, date -> {
            String s = HelpToolsUtil.getTimeyyyyMMdd(date);
            binding.tvBirthday.setText(s);
            // saveInfo(2) reads the birthday back from the view, so the text must be set before
            // the call; the sex picker below works the same way with type 3.
            saveInfo(2);
        }));
        binding.tvSex.setOnClickListener(view -> PickerTool.initCustomSinglePicker(this, new String[]{"男", "女", "保密"}, result -> {
            binding.tvSex.setText(result);
            saveInfo(3);
        }));
        binding.tvAddress.setOnClickListener(view -> initAddressPicker());
        binding.tvProfile.setOnClickListener(view -> {
            String introduction = binding.tvProfile.getText().toString();
            PersonIntroductionActivity.start(forwardRefreshLauncher, EditInfoActivity.this, "请输入".equals(introduction) ? "" : introduction);
        });
        binding.tvLabel.setOnClickListener(view -> AddNewLabelActivity.start(forwardRefreshLauncher, this));
        binding.tvSchool.setOnClickListener(view -> {
            String newSchool = binding.tvSchool.getText().toString();
            EditSchoolActivity.start(forwardRefreshLauncher, EditInfoActivity.this, "请输入".equals(newSchool) ? "" : newSchool);
        });
        // Counter text, e.g. 2 images give "背景(2/6)"; the 6 is written literally rather than taken
        // from MAX_PHOTO_COUNT.
        binding.tvImageNum.setText(String.format("背景(%d/6)", imageList.size()));
    }

    /**
     * 更新背景图片
     */
    private void refreshBackgroundImage(String json) {
        // "empty" is the viewer's sentinel for no images left; anything else must be a JSON array
        // of BackgroundImageEntity, which replaces the list contents in place.
        if ("empty".equals(json)) {
            imageList.clear();
            addPicAdapter.notifyDataSetChanged();
            binding.tvImageNum.setText(String.format("背景(%d/6)", imageList.size()));
            return;
        }
        List<BackgroundImageEntity> newList = new Gson().fromJson(json, new TypeToken<List<BackgroundImageEntity>>() {
        }.getType());
        imageList.clear();
        imageList.addAll(newList);
        addPicAdapter.notifyDataSetChanged();
        binding.tvImageNum.setText(String.format("背景(%d/6)", imageList.size()));
    }

    /**
     * Copies the server list into the adapter's list and marks each entry STATUS_UPLOADED; the
     * local variable shadows the field, so this.imageList is the adapter's list.
     */
    private void initImageList() {
        List<BackgroundImageEntity> imageList = currentUser.getBackgroundImageList();
        this.imageList.clear();
        if (!imageList.isEmpty()) {
            for (BackgroundImageEntity imageEntity : imageList) {
                imageEntity.setUploadStatus(BackgroundImageEntity.STATUS_UPLOADED);
                this.imageList.add(imageEntity);
            }
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_edit_info_new;
    }

    /**
     * Joins label names with "、", e.g. ["a","b","c"] gives "a、b、c"; an empty list gives "" and
     * initView then keeps the placeholder.
     */
    private String getLabel() {
        List<LabelItemEntity> labelList = currentUser.getLabelList();
        StringBuilder s = new StringBuilder();
        if (!labelList.isEmpty()) {
            for (int i = 0; i < labelList.size(); i++) {
                s.append(labelList.get(i).getLabelName());
                if (i != labelList.size() - 1) {
                    s.append("、");
                }
            }
            return String.valueOf(s);
        } else {
            return "";
        }
    }


    /**
     * Handles the popup rows; the popup is dismissed right after the permission request, so its
     * dismiss listener restores the window alpha before the camera or album appears.
     */
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.take_photo_ll) {
            PermissionsUtils.requestCameraPermission(this, () -> {
                // From API 33 (TIRAMISU) the photo is taken with the system capture intent into
                // this app's own file; older versions go through the EasyPhotos camera.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                    onUserSystemToCamera();
                } else {
                    onUserEasyPhotoToCamera();
                }
            });
            mPopupWindow.dismiss();
        } else if (viewId == R.id.from_album_ll) {
            PermissionsUtils.requestImagesPermission(this, () -> {
                EasyPhotos.createAlbum(EditInfoActivity.this, false,
                        true, GlideEngine.getInstance())
                        .setCount(typeAvatar ? 1 : curMaxCount)
                        .start(new SelectCallback() {
                            @Override
                            public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                if (typeAvatar) {
                                    // Only the first photo is cropped, which matches the count of
                                    // 1 set in avatar mode.
                                    clipPhoto(photos.get(0).uri);
                                } else {
                                    transformImage(photos);
                                }
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            });
            mPopupWindow.dismiss();
        } else if (viewId == R.id.cancel_ll) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * Does nothing when no app can handle the capture intent; otherwise it creates the target
     * file, shares it through FileProvider with a read grant, and the result arrives in
     * takePictureLauncher and then handlePhotoResult.
     */
    private void onUserSystemToCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            try {
                currentPhotoFile = createImageFile();
                if (currentPhotoFile == null) {
                    return;
                }
            } catch (IOException ex) {
                // Error occurred while creating the File
                ex.printStackTrace();
                return;
            }
            // Continue only if the File was successfully created
            currentPhotoUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", currentPhotoFile);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, currentPhotoUri);
            takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            takePictureLauncher.launch(takePictureIntent);
        }
    }

    // 创建一个临时图片文件
    private File createImageFile() throws IOException {
        // Names look like "JPEG_" plus the yyyyMMdd_HHmmss timestamp, an underscore, a random
        // suffix added by createTempFile, and ".jpg", stored in the app-specific external Pictures
        // folder.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }

    /**
     * Handles the system-camera photo for both modes, using currentPhotoFile saved before the
     * capture was launched.
     */
    private void handlePhotoResult() {
        // 在此处处理拍摄的照片
        if (currentPhotoFile != null && currentPhotoFile.exists()) {
            // Process the photo file here
            File photoFile = currentPhotoFile;
            String photoPath = photoFile.getAbsolutePath();
            if (typeAvatar) {
                // UCrop gets a content URI from the same FileProvider authority used for the
                // capture.
                clipPhoto(getUriFromFile(photoFile));
            } else {
                List<com.huantansheng.easyphotos.models.album.entity.Photo> photoList = new ArrayList<>();
                // Only the name and path are filled in because transformImage reads nothing but
                // the path.
                photoList.add(new com.huantansheng.easyphotos.models.album.entity.Photo(photoFile.getName(), null, photoFile.getPath(), 0, 0, 0, 0, 0, 0, ""));
                transformImage(photoList);
            }
        }
    }

    private Uri getUriFromFile(File file) {
        return FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
    }

    /**
     * EasyPhotos camera for versions below API 33, with a fixed FileProvider authority; its result
     * is routed exactly like an album pick.
     */
    private void onUserEasyPhotoToCamera() {
        EasyPhotos.createCamera(this, true).setFileProviderAuthority("com.galtelor.onlinecourse.fileprovider")
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                        if (typeAvatar) {
                            clipPhoto(photos.get(0).uri);
                        } else {
                            transformImage(photos);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * 初始化图片上传 弹框
     */
    private void initPopWindow() {
        // Builds the popup once; its three rows call this activity's onClick.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_choice_image_view, null);
        View take_photo_ll = contentView.findViewById(R.id.take_photo_ll);
        take_photo_ll.setOnClickListener(this);
        View from_album_ll = contentView.findViewById(R.id.from_album_ll);
        from_album_ll.setOnClickListener(this);
        View cancel_ll = contentView.findViewById(R.id.cancel_ll);
        cancel_ll.setOnClickListener(this);
        mPopupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Outside touch, focus and a background drawable together let a tap outside close the
        // popup.
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setAnimationStyle(R.style.popupAnimation);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.5 dim applied by showPopView however the popup is closed.
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * 显示 popWindow
     */
    private void showPopView() {
        // Shows the popup full width at the bottom of the root container and dims the window
        // behind it.
        mPopupWindow.showAtLocation((View) findViewById(R.id.activity_container_rl), Gravity.BOTTOM | Gravity.FILL_HORIZONTAL, 0, 0);
        backgroundAlpha(0.5f);
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, not just one view.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Compresses each picked photo, converts files with a HEIC extension to a JPG in the cache
     * directory, and wraps each file as a multipart/form-data body; the progress dialog shown here
     * is dismissed by the upload chain when it succeeds or finally gives up.
     */
    private void transformImage(List<Photo> photoList) {
        if (photoList == null || photoList.isEmpty()) return;
        DialogMaker.showProgressDialog(this, "正在上传...", false);
        Map<String, RequestBody> params = new HashMap<>();
        for (int i = 0; i < photoList.size(); i++) {
            Photo photo = photoList.get(i);
            File file = ImageCutTool.compressImage(photo.path);
            File heicToJpgFile = null;
            boolean heicByExtension = FileUtil.isHeicByExtension(file);
            if (heicByExtension) {
                heicToJpgFile = new File(EditInfoActivity.this.getCacheDir(), FileUtil.getFileNameNoEx(file.getName()) + ".jpg");//heic 转jpg
                OSSHelper.getInstance().convertHeicToJpg(file.getAbsolutePath(), heicToJpgFile.getAbsolutePath());
            }
            // The converted JPG is uploaded for HEIC input, yet the part key below still uses the
            // compressed file's original name.
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), heicByExtension ? heicToJpgFile : file);
            // key 中拼接文件名，作为 multipart 的 filename
            params.put("files\"; filename=\"" + file.getName(), requestFile);
        }
        uploadImage(params);
    }

    /**
     * Fallback upload hosts, used head-first and removed as they are tried; isGetUploadUrl records
     * that the current list came from a successful fetch.
     */
    private List<String> uploadDomainList = new LinkedList<>();
    private boolean isGetUploadUrl = false;

    /**
     * Host order traced: cached uploadUrl empty and list empty → fetch; a fetched [A, B] → try A
     * and remove it; A fails → try B; B fails → list empty → getUploadDomainList sees the flag and
     * shows the timeout toast.
     */
    private void uploadImage(Map<String, RequestBody> params) {
        if (!StringUtils.isEmpty(OnlineCourseApplication.getInstance().uploadUrl)) {
            requestUpload(OnlineCourseApplication.getInstance().uploadUrl, params);
        } else if (uploadDomainList.isEmpty()) {
            getUploadDomainList(params);
        } else {
            requestUpload(uploadDomainList.get(0), params);
            uploadDomainList.remove(0);
        }
    }

    /**
     * On success the host is cached app-wide so later uploads skip the list; on failure the cache
     * is cleared only if it still names this host, then uploadImage retries with the same parts.
     */
    private void requestUpload(String uploadHost, Map<String, RequestBody> params) {
        new UtilsPresenter().uploadBatch(uploadHost, params, new DataRequestCallBack<List<String>>() {
            @Override
            public void onSuccessful(List<String> data) {
                OnlineCourseApplication.getInstance().uploadUrl = uploadHost;
                DialogMaker.dismissProgressDialog();
                // Receives the uploaded image URLs; saveBackImg then registers them as background
                // images.
                saveBackImg(data);
            }

            @Override
            public void onFailed(String message) {
                if (uploadHost.equals(OnlineCourseApplication.getInstance().uploadUrl)) {
                    OnlineCourseApplication.getInstance().uploadUrl = "";
                }
                uploadImage(params);
            }
        });
    }

    /**
     * 修改信息
     */
    private void saveInfo(int type) {
        // type 1 sends the picked address, 2 the birthday and 3 the sex; the request carries only
        // that one field, and text still containing the "请选择" placeholder is left out.
        DialogMaker.showProgressDialog(this, "正在加载...");
        UpdateMemberReq req = new UpdateMemberReq();
        if (type == 1) {
            if (!StringUtils.isEmpty(province)) req.setProvince(province);
            if (!StringUtils.isEmpty(city)) req.setCity(city);
            if (!StringUtils.isEmpty(area)) req.setArea(area);
        } else if (type == 2) {
            String age = binding.tvBirthday.getText().toString();//生日
            if (!StringUtils.isEmpty(age) && !age.contains("请选择")) req.setAge(age);
        } else if (type == 3) {
            String sex = binding.tvSex.getText().toString();//性别
            if (!StringUtils.isEmpty(sex) && !sex.contains("请选择")) req.setSex(sex);
        }
        new UserCenterPresenter().updateMember(req, new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String collegeId) {
                DialogMaker.dismissProgressDialog();
                ToastHelper.showToastCenterLong(EditInfoActivity.this, "修改成功");
                // Only a confirmed save marks the caller for refresh; on failure the view still
                // shows the new value.
                setResult(Activity.RESULT_OK);//传递给前页刷新
            }

            @Override
            public void onFailed(String message) {
                DialogMaker.dismissProgressDialog();
                ToastHelper.showToastCenterLong(EditInfoActivity.this, "修改失败");
            }
        });
    }


    /**
     * 修改背景图片逻辑
     */
    private void saveBackImg(List<String> imageUrlList) {
        // Registers the uploaded URLs with the server and appends the returned entities after the
        // existing images instead of replacing them; a null or empty reply leaves the grid
        // unchanged and sets no result.
        UploadBackImgReq req = new UploadBackImgReq();
        req.setImageUrlList(imageUrlList);
        new UserCenterPresenter().uploadBackImage(req, new DataRequestCallBack<List<BackgroundImageEntity>>() {
            @Override
            public void onSuccessful(List<BackgroundImageEntity> data) {
                DialogMaker.dismissProgressDialog();
                if (data != null && !data.isEmpty()) {
                    imageList.addAll(data);
                    addPicAdapter.notifyDataSetChanged();
                    binding.tvImageNum.setText(String.format("背景(%d/6)", imageList.size()));
                    setResult(Activity.RESULT_OK);//传递给前页刷新
                }
            }

            @Override
            public void onFailed(String message) {
                DialogMaker.dismissProgressDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == UCrop.RESULT_ERROR) {
            ToastHelper.showToastCenterLong(EditInfoActivity.this, UCrop.getError(data) + "");
        } else if (resultCode == Activity.RESULT_OK) {
            if (requestCode == UCrop.REQUEST_CROP) {
                DialogMaker.showProgressDialog(this, "");
                if (typeAvatar) {
                    String realPathFromUri = FileUtil.getRealPathFromUri(this, UCrop.getOutput(data));
                    userViewModel.updateUserPortrait(realPathFromUri);
                    ImageUpload.getInstance().uploadImage(myHandler, new File(realPathFromUri), this);
                }
            }
        }
    }

    /**
     * Square 1:1 crop capped at 200×200, saved as JPEG at quality 100 under a circular dim layer,
     * written to path as "<current millis>.jpg".
     */
    private void clipPhoto(Uri uri) {
        UCrop.Options options = new UCrop.Options();
        options.setStatusBarColor(getResources().getColor(R.color.color_666666));
        options.setHideBottomControls(true);//设置是否显示底部控制按钮
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);// 设置最终剪切前的图片格式
        options.setCompressionQuality(100);// 设置裁剪质量(最大值100)
        options.setFreeStyleCropEnabled(true);//是否能调整裁剪框
        options.setCircleDimmedLayer(true);//设置是否为圆形/椭圆剪切框
        options.setShowCropGrid(false);//设置是否显示裁剪网格
        FileUtils.createOrExistsDir(path);
        UCrop.of(uri, Uri.fromFile(new File(path, System.currentTimeMillis() + ".jpg"))).withAspectRatio(1f, 1f)
                .withMaxResultSize(200, 200)
                .withOptions(options)
                .start(this);
    }

    /**
     * Handles upload messages: what 0 with arg1 0 for failure or 1 for success, with obj holding
     * the new avatar URL, and what 3 for an info toast; the progress dialog is dismissed first for
     * every message.
     */
    class MyHandler extends Handler {
        private WeakReference<Context> weakReference;

        public MyHandler(Context context) {
            weakReference = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            DialogMaker.dismissProgressDialog();
            EditInfoActivity activity = (EditInfoActivity) weakReference.get();
            switch (msg.what) {
                case 0:
                    switch (msg.arg1) {
                        case 0://失败
                            Toast.makeText(activity, "头像修改失败", Toast.LENGTH_SHORT).show();
                            break;
                        case 1://成功
                            // Skips the Glide load and result when the activity is already gone.
                            if (activity == null || activity.isDestroyed()) break;
                            Glide.with(EditInfoActivity.this).asBitmap().load((String) msg.obj)
                                    .apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.drawable.icon_no_user).placeholder(R.drawable.icon_no_user)
                                    .into(binding.ivAvatar);
                            setResult(Activity.RESULT_OK);//传递给前页刷新
                            Toast.makeText(EditInfoActivity.this, "头像修改成功", Toast.LENGTH_SHORT).show();
                            break;
                    }
                    break;
                case 3://修改成功
                    Toast.makeText(activity, "信息修改成功", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

    /**
     * Parses the cityData.json asset into provinces, then builds the city and district lists in
     * the same order so an index triple from the picker picks matching entries.
     */
    private void initAddressData() {
        //添加省份数据
        GetJsonDataUtil jsonDataUtil = new GetJsonDataUtil();
        String jsonData = jsonDataUtil.getJson(this, "cityData.json");
        Gson gson = new Gson();
        Type type = new TypeToken<List<ProvinceModel>>() {
        }.getType();
        List<ProvinceModel> entityArrayList = gson.fromJson(jsonData, type);
        options1Items = entityArrayList;
        for (int i = 0; i < entityArrayList.size(); i++) {//遍历省份
            List<ProvinceModel.CityModel> cityList = entityArrayList.get(i).getChilds();//该省的城市列表（第二级）
            options2Items.add(cityList);
            List<List<ProvinceModel.CityModel.DistrictModel>> province_AreaList = new ArrayList<>();
            for (ProvinceModel.CityModel cityModel : cityList) {//遍历该省份的所有城市
                List<ProvinceModel.CityModel.DistrictModel> cityAreaList = cityModel.getChilds();
                province_AreaList.add(cityAreaList);//添加该城市所有地区数据
            }
            options3Items.add(province_AreaList);
        }
    }

    /**
     * The callback's three indexes select into the parallel lists, e.g. (2, 0, 5) is the sixth
     * district of the first city of the third province; the names are stored, shown joined with
     * "-", and saved with type 1.
     */
    private void initAddressPicker() {
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            ProvinceModel provinceModel = options1Items.get(options1);
            ProvinceModel.CityModel cityModel = options2Items.get(options1).get(options2);
            ProvinceModel.CityModel.DistrictModel cityAreaModel = options3Items.get(options1).get(options2).get(options3);
            province = provinceModel.getName();
            city = cityModel.getName();
            area = cityAreaModel.getName();
            binding.tvAddress.setText(String.format("%s-%s-%s", province, city, area));
            saveInfo(1);
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        pickerView.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pickerView.show();
    }

    /**
     * 获取上传图片地址
     */
    private void getUploadDomainList(Map<String, RequestBody> params) {
        // isGetUploadUrl stays true after a successful fetch, so once a fetched list has been used
        // up without success the upload ends with a timeout toast rather than refetching forever.
        // The flag is then reset, so the next upload fetches the list again.
        if (isGetUploadUrl) {
            isGetUploadUrl = false;
            DialogMaker.dismissProgressDialog();
            ToastHelper.showToastCenterLong(this, "网络超时");
            return;
        }
        // A non-empty list replaces the queue and restarts uploadImage from its first host; an
        // empty list is handled as a failure with the timeout message.
        new UtilsPresenter().getUploadDomainList(new DataRequestCallBack<List<String>>() {
            @Override
            public void onSuccessful(List<String> data) {
                if (!data.isEmpty()) {
                    isGetUploadUrl = true;
                    uploadDomainList.clear();
                    uploadDomainList.addAll(data);
                    uploadImage(params);
                } else {
                    onFailed("网络超时");
                }
            }

            @Override
            public void onFailed(String message) {
                // Clears the flag so a later upload fetches again, and closes the dialog opened by
                // transformImage.
                isGetUploadUrl = false;
                DialogMaker.dismissProgressDialog();
                ToastHelper.showToastCenterLong(EditInfoActivity.this, message);
            }
        });
    }
}
