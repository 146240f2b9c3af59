/*
 * Runs the application form for opening a shop, as an individual business when the type extra is 1
 * and as an enterprise otherwise. On entry it asks the server for the user's current application
 * status, and either forwards to the result screen or loads teaching projects and banks for the
 * pickers. The ID card front, ID card back and business licence photos come from the camera or the
 * album, and each one is uploaded as soon as it is picked. The returned URLs are kept in fields
 * until submitRequest checks every input and sends one ApplyShopReqDTO. A slider page in a WebView
 * sends the SMS code and reports back through a JavaScript bridge, which starts a 60-second resend
 * countdown.
 */
package com.galtelor.onlinecourse.module_me.join;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.byrun.pickerview.builder.OptionsPickerBuilder;
import com.galtelor.byrun.pickerview.view.OptionsPickerView;
import com.galtelor.byrun.wheelview.view.WheelView;
import com.galtelor.onlinecourse.OnlineCourseApplication;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.activity.AgreementActivity;
import com.galtelor.onlinecourse.common.RxBaseActivity;
import com.galtelor.onlinecourse.data.course.CoursePresenter;
import com.galtelor.onlinecourse.data.user.UserCenterPresenter;
import com.galtelor.onlinecourse.data.user.bean.AdminStatusEntity;
import com.galtelor.onlinecourse.data.utils.UtilsPresenter;
import com.galtelor.onlinecourse.databinding.ActivityApplyJoinShopBinding;
import com.galtelor.onlinecourse.home.model.HomeLabelBean;
import com.galtelor.onlinecourse.module_im.utils.GlideEngine;
import com.galtelor.onlinecourse.module_im.view.CornerTransform;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.params.ApplyShopReqDTO;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.StringUtils;
import com.galtelor.onlinecourse.util.ToastHelper;
import com.galtelor.onlinecourse.util.permissions.PermissionsUtils;
import com.galtelor.onlinecourse.view.widget.Utils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * 申请开店
 */
public class ApplyJoinShopActivity extends RxBaseActivity<ActivityApplyJoinShopBinding> implements View.OnClickListener {
    /**
     * Bottom sheet offering camera, album or cancel; it is inflated once in initPopWindow and
     * shown again for each of the three photo slots.
     */
    private PopupWindow mPopupWindow;
    /**
     * Target file for the Android 13+ system camera; it is kept in a field because the result
     * callback only reports success and the photo is read back from this file.
     */
    private File currentPhotoFile;
    private Uri currentPhotoUri;
    /**
     * type is 1 for an individual business and anything else for an enterprise; curUploadPosition
     * names the photo slot being filled (0 card front, 1 card back, 2 licence); selectedCardType
     * is the numeric ID type sent to the server.
     */
    private int type, curUploadPosition, selectedCardType;
    /**
     * Shared by all pickers: each init*Picker method replaces it, and the layout buttons act on
     * whichever picker is stored here when they are tapped.
     */
    private OptionsPickerView pvOptions;
    /**
     * Server URLs of the uploaded photos, plus the label id of the chosen teaching project;
     * submitRequest refuses to send while any of the three photo URLs is empty.
     */
    private String businessLicenseUrl, cardFrontUrl, cardBackUrl, cateLog1;
    UserCenterPresenter centerPresenter = new UserCenterPresenter();

    /**
     * Filled by getProjectData; initProjectPicker builds its name list from it in the same order,
     * so a picker index also indexes this list.
     */
    private List<HomeLabelBean> projectList = new ArrayList<>();
    /**
     * Bank names from the server for initBankInfoListPicker; the list stays empty if the request
     * fails or returns nothing.
     */
    private List<String> bankInfoList = new ArrayList<>();
    private List<String> cardTypeList = new ArrayList<>();

    /**
     * Registered in a field initializer because AndroidX requires activity result launchers to be
     * registered before the activity is started.
     */
    private ActivityResultLauncher<Intent> forwardBankLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() != RESULT_OK) {
                    return;
                }
                if (result.getData() == null) {
                    return;
                }
                // BankListActivity returns the chosen name in the "bank" extra; an empty name
                // leaves the placeholder text and its colour unchanged.
                String bankName = result.getData().getStringExtra("bank");
                if (!StringUtils.isEmpty(bankName)) {
                    binding.tvBankName.setText(bankName);
                    binding.tvBankName.setTextColor(Color.parseColor("#333333"));
                }
            });

    /**
     * 启动相机Launcher相关
     */
    private final ActivityResultLauncher<Intent> takePictureLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                // The camera writes to the EXTRA_OUTPUT URI, so only the result code is checked
                // here and handlePhotoResult reads the file itself.
                if (result.getResultCode() == RESULT_OK) {
                    handlePhotoResult();
                }
            });

    /**
     * Upload hosts still to try for the current image; the head is taken and removed on each
     * attempt, and a LinkedList makes that removal cheap.
     */
    private List<String> uploadDomainList = new LinkedList<>();
    /**
     * True after a host list has been fetched and not yet used up; see getUploadDomainList for how
     * it stops retries.
     */
    private boolean isGetUploadUrl = false;

    /**
     * Entry point for other screens; the type passed here picks the form variant that initView
     * lays out.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, ApplyJoinShopActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_apply_join_shop;
    }

    @Override
    protected void initData() {
        // A missing extra defaults to 1, the individual business variant.
        type = getIntent().getIntExtra("type", 1);
        DialogMaker.showProgressDialog(mContext, "加载中");
        centerPresenter.getAdminStatus(new DataRequestCallBack<AdminStatusEntity>() {
            @Override
            public void onSuccessful(AdminStatusEntity data) {
                DialogMaker.dismissProgressDialog();
                // A non-empty status other than "2" sends the user to AdminResultActivity and
                // closes this form; a null entity, an empty status or "2" lets the form load.
                if (data != null && !StringUtils.isEmpty(data.getUserStatus()) && !"2".equals(data.getUserStatus())) {
                    AdminResultActivity.start(mContext, data);
                    finish();
                } else {
                    getProjectData();
                    getBankList();
                }
            }

            @Override
            public void onFailed(String errMsg) {
                DialogMaker.dismissProgressDialog();
                // A failed status check still loads the picker data, so the form stays usable.
                getProjectData();
                getBankList();
            }
        });
    }

    private void getBankList() {
        new UtilsPresenter().getBankInfoList(new DataRequestCallBack<List<String>>() {
            @Override
            public void onSuccessful(List<String> data) {
                // A null or empty reply keeps any earlier contents instead of clearing the list.
                if (null == data || data.isEmpty()) {
                    return;
                }
                bankInfoList.clear();
                bankInfoList.addAll(data);
            }

            @Override
            public void onFailed(String errMsg) {

            }
        });
    }

    private void getProjectData() {
        new CoursePresenter().getParentCourseLabelInfo(new DataRequestCallBack<List<HomeLabelBean>>() {
            @Override
            public void onSuccessful(List<HomeLabelBean> data) {
                // As with the bank list, an empty reply leaves projectList as it was, and
                // initProjectPicker then shows an empty wheel.
                if (null == data || data.isEmpty()) {
                    return;
                }
                projectList.clear();
                projectList.addAll(data);
            }

            @Override
            public void onFailed(String errMsg) {

            }
        });
    }

    @Override
    protected void initView() {
        // Only the rows that differ are toggled: type 1 shows the bank-reserved phone row, and the
        // enterprise form shows bank name, branch and payment bank number instead. submitRequest
        // checks the same split.
        if (type == 1) {
            binding.tvTitle.setText("个体工商户入驻");
            binding.rlBankPhone.setVisibility(View.VISIBLE);
            binding.rlBankName.setVisibility(View.GONE);
            binding.rlSubBank.setVisibility(View.GONE);
            binding.rlPayBank.setVisibility(View.GONE);
        } else {
            binding.tvTitle.setText("企业入驻");
            binding.rlBankPhone.setVisibility(View.GONE);
            binding.rlBankName.setVisibility(View.VISIBLE);
            binding.rlSubBank.setVisibility(View.VISIBLE);
            binding.rlPayBank.setVisibility(View.VISIBLE);
        }
        initPopWindow();
        initWebView();
        // The link text starts at index 7, the opening bracket of the agreement title, and runs to
        // the end; both spans below use that same range.
        String spannableStr = "选中表示您同意《1998课堂服务协议》";
        SpannableString spannableString = new SpannableString(spannableStr);
        // The colour span and the clickable span share the range, so the whole coloured part opens
        // AgreementActivity with type "0".
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#2D8FF0")),
                7, spannableStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan(){

            @Override
            public void onClick(@NonNull View widget) {
                startActivity(new Intent(mContext, AgreementActivity.class).putExtra("type", "0"));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 7, spannableStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what makes a ClickableSpan in a TextView respond to taps.
        binding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvAgreement.setText(spannableString);
        binding.ivBack.setOnClickListener(v -> finish());
        binding.tvCardType.setOnClickListener(v -> initCardTypePicker());
        binding.tvTeachProject.setOnClickListener(v -> initProjectPicker());
        // Bank names are chosen on a separate screen, and the result comes back through
        // forwardBankLauncher.
        binding.tvBankName.setOnClickListener(v -> BankListActivity.start(forwardBankLauncher, mContext));
        binding.cvSubmit.setOnClickListener(v -> submitRequest());
        // Each photo view records its slot before the sheet opens; convertFile and the upload
        // callback read curUploadPosition later to decide where the image and its URL go.
        binding.ivCardFront.setOnClickListener(v -> {
            curUploadPosition = 0;
            showPopView();
        });
        binding.ivCardBack.setOnClickListener(v -> {
            curUploadPosition = 1;
            showPopView();
        });
        binding.ivLicense.setOnClickListener(v -> {
            curUploadPosition = 2;
            showPopView();
        });
        // Prefills the phone number from the cache; the verification code and the submission both
        // read this view.
        binding.tvPhoneNumber.setText(ACacheDataUtil.getInstance().getPhoneNum());
        binding.tvGetVerifyCode.setOnClickListener(v -> {
            String phoneNumber = binding.tvPhoneNumber.getText().toString();
            if (StringUtils.isEmpty(phoneNumber)) {
                ToastHelper.showToastCenterLong(mContext, "请输入手机号");
                return;
            }
            // The slider page receives phone, member id and token as query parameters; when
            // verification passes, the page calls back into CodeJsInterface.
            String url = NetFunctionIdUtil.NG_BASE_URL + "slider/tacSendTong.html?phoneNum=" + phoneNumber +
                    "&visitType=1&memberId=" + ACacheDataUtil.getInstance().getMemberId() +
                    "&memberType=2&verificationCodeType=9&tokenId=" + ACacheDataUtil.getInstance().getTokenId();
            // The dialog is closed in onPageFinished, which also reveals the slider overlay.
            DialogMaker.showProgressDialog(mContext, "正在加载...");
            binding.wvSlide.loadUrl(url);
        });
        // Tapping the overlay background hides the slider without sending a code.
        binding.rlSlide.setOnClickListener(v -> binding.rlSlide.setVisibility(View.GONE));
    }

    private void initCardTypePicker() {
        // The list is rebuilt on every open so it holds exactly one entry; the picker index is
        // therefore always 0.
        cardTypeList.clear();
        cardTypeList.add("身份证");
        // The picker passes its wheel indices here; the UI update is posted to the main thread
        // before the views are touched.
        pvOptions = new OptionsPickerBuilder(mContext, (options1, option2, options3, v) -> runOnUiThread(() -> {
            binding.tvCardType.setText(cardTypeList.get(options1));
            binding.tvCardType.setTextColor(Color.parseColor("#333333"));
            // With only one option, any confirmed choice sets the numeric card type to 1.
            selectedCardType = 1;
        }))
                .setLayoutRes(R.layout.pickerview_custom_single, v -> {
                    final TextView tvTitle = v.findViewById(R.id.picker_view_title_tv);
                    final CardView btnCancel = v.findViewById(R.id.btnCancel);
                    final CardView btnSubmit = v.findViewById(R.id.btnSubmit);
                    tvTitle.setText("请选择证件类型");
                    // pvOptions is read when the button is tapped, not when the layout is built,
                    // so it refers to the picker assigned just below.
                    btnCancel.setOnClickListener(view -> pvOptions.dismiss());
                    btnSubmit.setOnClickListener(view -> {
                        // returnData fires the select listener with the current wheel position;
                        // dismiss then closes the picker.
                        pvOptions.returnData();
                        pvOptions.dismiss();
                    });
                })
                .setDividerType(WheelView.DividerType.FILL)
                .setDividerColor(Color.parseColor("#FFF6F6F6"))
                .setCyclic(false, false, false)
                .isDialog(false)
                .build();
        pvOptions.setPicker(cardTypeList);
        pvOptions.show();
    }

    private void initBankInfoListPicker() {
        // Without bank data no picker is built, so the tap does nothing.
        if (bankInfoList.isEmpty()) {
            return;
        }
        // Same builder setup as the card type picker, but the chosen bank name is written to
        // tvBankName.
        pvOptions = new OptionsPickerBuilder(mContext, (options1, option2, options3, v) -> runOnUiThread(() -> {
            binding.tvBankName.setText(bankInfoList.get(options1));
            binding.tvBankName.setTextColor(Color.parseColor("#333333"));
        }))
                .setLayoutRes(R.layout.pickerview_custom_single, v -> {
                    final TextView tvTitle = v.findViewById(R.id.picker_view_title_tv);
                    final CardView btnCancel = v.findViewById(R.id.btnCancel);
                    final CardView btnSubmit = v.findViewById(R.id.btnSubmit);
                    tvTitle.setText("开户银行名称");
                    btnCancel.setOnClickListener(view -> pvOptions.dismiss());
                    btnSubmit.setOnClickListener(view -> {
                        pvOptions.returnData();
                        pvOptions.dismiss();
                    });
                })
                .setDividerType(WheelView.DividerType.FULL)
                .setDividerColor(Color.parseColor("#FFF6F6F6"))
                .setCyclic(false, false, false)
                .isDialog(false)
                .build();
        pvOptions.setPicker(bankInfoList);
        pvOptions.show();
    }

    private void initProjectPicker() {
        // Names are copied in projectList order, so index i here and in projectList refers to the
        // same label.
        List<String> projectNameList = new ArrayList<>();
        if (!projectList.isEmpty()) {
            for (HomeLabelBean labelInfo : projectList) {
                projectNameList.add(labelInfo.getLabelName());
            }
        }
        // The size check keeps an empty list from causing an index error when the user confirms an
        // empty wheel.
        pvOptions = new OptionsPickerBuilder(mContext, (options1, option2, options3, v) -> runOnUiThread(() -> {
            if (projectNameList.size() > 0) {
                binding.tvTeachProject.setText(projectNameList.get(options1));
                binding.tvTeachProject.setTextColor(Color.parseColor("#333333"));
                // Submission sends the label id stored here, not the displayed name.
                cateLog1 = projectList.get(options1).getLabelId();
            }
        }))
                .setLayoutRes(R.layout.pickerview_custom_single, v -> {
                    final TextView tvTitle = v.findViewById(R.id.picker_view_title_tv);
                    final CardView btnCancel = v.findViewById(R.id.btnCancel);
                    final CardView btnSubmit = v.findViewById(R.id.btnSubmit);
                    tvTitle.setText("请选择教学项目");
                    btnCancel.setOnClickListener(view -> pvOptions.dismiss());
                    btnSubmit.setOnClickListener(view -> {
                        pvOptions.returnData();
                        pvOptions.dismiss();
                    });
                })
                .setDividerType(WheelView.DividerType.FULL)
                .setDividerColor(Color.parseColor("#FFF6F6F6"))
                .setCyclic(false, false, false)
                .isDialog(false)
                .build();
        pvOptions.setPicker(projectNameList);
        pvOptions.show();
    }

    @Override
    public void onClick(View v) {
        // Handles the three rows of the photo sheet; curUploadPosition was already set by the
        // tapped photo view.
        switch (v.getId()) {
            case R.id.take_photo_ll:
                // 拍照
                PermissionsUtils.requestCameraPermission(this, () -> {
                    // On API 33 and above the system camera intent with a FileProvider URI is
                    // used; below that, EasyPhotos opens the camera.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        onUserSystemToCamera();
                    } else {
                        onUserEasyPhotoToCamera();
                    }
                });

                // The sheet closes right after the permission request is made, without waiting for
                // the camera to open.
                mPopupWindow.dismiss();
                break;
            case R.id.from_album_ll:
                // 相册
                PermissionsUtils.requestImagesPermission(this, () -> {
                    EasyPhotos.createAlbum(this, false, true, GlideEngine.getInstance())
                            .start(new SelectCallback() {
                                @Override
                                public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                    // Each returned photo goes through convertFile for the same
                                    // slot, so with several picks the view and URL end with the
                                    // last photo whose upload succeeded.
                                    if (photos != null && !photos.isEmpty()) {
                                        for (Photo photo : photos) {
                                            convertFile(photo.path);
                                        }
                                    }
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
     * 安卓13拍照
     */
    private void onUserSystemToCamera() {
        // resolveActivity returning null means no camera app can handle the intent, and the method
        // does nothing.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) != null) {
            try {
                // Create the File where the photo should go
                currentPhotoFile = createImageFile();
                // Any failure to create the file ends the attempt before a URI is built or the
                // camera is launched.
                if (currentPhotoFile == null) {
                    return;
                }
            } catch (IOException ex) {
                // Error occurred while creating the File
                ex.printStackTrace();
                return;
            }

            // Continue only if the File was successfully created
            currentPhotoUri = FileProvider.getUriForFile(this,
                    getPackageName() + ".fileprovider",
                    currentPhotoFile);
            // The authority must match the FileProvider declared for this package, package name
            // plus ".fileprovider"; the read grant lets the camera app use the URI.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, currentPhotoUri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            takePictureLauncher.launch(intent);
        }
    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        // App-specific external storage needs no storage permission; if it returns null,
        // createTempFile falls back to the default temp directory.
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
    }

    private void handlePhotoResult() {
        // The camera may return OK without writing a file, so existence is checked before
        // uploading.
        if (currentPhotoFile != null && currentPhotoFile.exists()) {
            convertFile(currentPhotoFile.getAbsolutePath());
        }
    }

    /**
     *安卓13以下通过EasyPhotos调用相机
     */
    private void onUserEasyPhotoToCamera() {
        // This authority string is fixed, unlike the package-based authority used on API 33 and
        // above.
        EasyPhotos.createCamera(this, true)
                .setFileProviderAuthority("com.galtelor.onlinecourse.fileprovider")
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                        // Only the first photo is used; the camera returns a single capture.
                        convertFile(photos.get(0).path);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    private void initPopWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_choice_image_view, null);
        view.findViewById(R.id.take_photo_ll).setOnClickListener(this);
        view.findViewById(R.id.from_album_ll).setOnClickListener(this);
        view.findViewById(R.id.cancel_ll).setOnClickListener(this);

        // Full width along the bottom, sized to its content.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOutsideTouchable(true);
        // A background drawable together with outside-touchable lets a tap outside the sheet
        // dismiss it.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setAnimationStyle(R.style.popupAnimation);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Any dismissal, whether by a row or an outside tap, undoes the 0.5 dimming set in
                // showPopView.
                backgroundAlpha(1.0f);
            }
        });
    }

    private void convertFile(String src) {
        // Shared by the camera and album paths: it starts the upload and shows a preview in the
        // current slot.
        File fileItem = new File(src);
        // Upload starts before the preview loads; the URL arrives later through requestUpload's
        // callback.
        uploadImage(fileItem);
        CornerTransform mCornerTransform = new CornerTransform(mContext, Utils.dpi2px(mContext, 10));
        mCornerTransform.setExceptCorner(false, false, false, false);
        // 选择了图片
        if (curUploadPosition == 1) {
            // Hides the camera hint on the target slot: slot 1 hides the card-back hint, and any
            // other slot hides the card-front hint.
            binding.tvCardBackCamera.setVisibility(View.GONE);
        } else {
            binding.tvCardFrontCamera.setVisibility(View.GONE);
        }

        // skipMemoryCache keeps the bitmap out of Glide's memory cache, so the same path is
        // decoded from the file again on each load. The target is card back for 1, licence for 2
        // and card front otherwise.
        Glide.with(mContext)
                .asBitmap()
                .skipMemoryCache(true)
                .load(fileItem)
                .into(curUploadPosition == 1 ? binding.ivCardBack : curUploadPosition == 2 ? binding.ivLicense : binding.ivCardFront);

    }

    private void uploadImage(File fileItem) {
        // Host order: first the host that last worked app-wide, then the next host from the
        // fetched list, and when that list is empty a fresh fetch.
        if (!StringUtils.isEmpty(OnlineCourseApplication.getInstance().uploadUrl)) {
            requestUpload(OnlineCourseApplication.getInstance().uploadUrl, fileItem);
            return;
        }
        // An empty list triggers getUploadDomainList, which either refills it and calls back here
        // or gives up.
        if (uploadDomainList.isEmpty()) {
            getUploadDomainList(fileItem);
            return;
        }
        // Example with hosts [A, B] and no cached host: A is tried and the list becomes [B]; A
        // fails and B is tried, leaving []; B fails, the list is empty and getUploadDomainList
        // stops with a timeout message.
        requestUpload(uploadDomainList.get(0), fileItem);
        // Removed after the request is started, so each host in the list is tried at most once per
        // fetch.
        uploadDomainList.remove(0);
    }

    private void requestUpload(String uploadUrl, File fileItem) {
        // The dialog cannot be cancelled and stays up through retries; success or the final
        // failure path closes it.
        DialogMaker.showProgressDialog(this, "上传图片", false);
        new UtilsPresenter().upload(uploadUrl, fileItem, new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String data) {
                // Caching the working host lets later uploads skip the host list altogether.
                OnlineCourseApplication.getInstance().uploadUrl = uploadUrl;
                DialogMaker.dismissProgressDialog();
                // The slot is read when the response arrives, so the URL goes to whatever slot
                // curUploadPosition names at that moment.
                if (curUploadPosition == 0) {
                    cardFrontUrl = data;
                } else if (curUploadPosition == 1) {
                    cardBackUrl = data;
                } else if (curUploadPosition == 2) {
                    businessLicenseUrl = data;
                }
            }

            @Override
            public void onFailed(String errMsg) {
                // Only clears the cached host if it is the one that failed, so the retry below
                // moves on to the host list.
                if (uploadUrl.equals(OnlineCourseApplication.getInstance().uploadUrl)) {
                    OnlineCourseApplication.getInstance().uploadUrl = "";
                }
                // Retrying through uploadImage picks the next host; the chain ends when
                // getUploadDomainList gives up.
                uploadImage(fileItem);
            }
        });
    }

    private void showPopView() {
        // Shown at the bottom of the root container view; the dimming below is undone by the
        // dismiss listener.
        mPopupWindow.showAtLocation((View) findViewById(R.id.activity_container_rl), Gravity.BOTTOM | Gravity.FILL_HORIZONTAL, 0, 0);
        backgroundAlpha(0.5f);
    }

    /**
     * 设置屏幕透明度
     *
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, not a single view.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    private void initWebView() {
        binding.wvSlide.getSettings().setUseWideViewPort(true);
        binding.wvSlide.getSettings().setLoadWithOverviewMode(true);
        // LOAD_NO_CACHE makes each code request fetch the slider page again.
        binding.wvSlide.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.wvSlide.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loading the URL here keeps any navigation inside this
                // WebView instead of opening a browser.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Closes the "正在加载..." dialog shown when the request button was tapped, and only
                // then reveals the overlay.
                DialogMaker.dismissProgressDialog();
                binding.rlSlide.setVisibility(View.VISIBLE);
                binding.wvSlide.setVisibility(View.VISIBLE);
            }
        });
        // JavaScript is needed both for the slider page and for the "newsinfo" bridge added below.
        binding.wvSlide.getSettings().setJavaScriptEnabled(true);
        //  滚动条
        binding.wvSlide.setHorizontalScrollBarEnabled(false);
        // The slider page calls CodeJsInterface through the object name "newsinfo".
        binding.wvSlide.setVerticalScrollBarEnabled(false);
        // 调用的JS方法的类
        binding.wvSlide.addJavascriptInterface(new CodeJsInterface(), "newsinfo");

    }

    // 短信验证码倒计时
    public class VerificationCodeTimer extends CountDownTimer {
        /**
         * Both durations are in milliseconds, as CountDownTimer expects.
         */
        public VerificationCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        // 在倒计时期间的操作
        @Override
        public void onTick(long millisUntilFinished) {
            // The button stays disabled for the whole countdown, so no second code request can
            // start.
            binding.tvGetVerifyCode.setEnabled(false);
            // Integer division turns milliseconds into whole seconds; for example 45300 ms shows
            // 45.
            binding.tvGetVerifyCode.setText((millisUntilFinished / 1000) + " 秒后重新获取");
        }

        // 倒计时完成后的操作
        @Override
        public void onFinish() {
            binding.tvGetVerifyCode.setEnabled(true);
            binding.tvGetVerifyCode.setText("获取验证码");
        }
    }

    // 短信验证码倒计时
    private void startVerificationTimer() {
        // Sixty seconds with a one-second tick; each call starts a new independent timer.
        new VerificationCodeTimer(60000, 1000).start();
    }

    /**
     * Checks fields in a fixed order and stops at the first missing one with its own toast, so
     * only one problem is reported per tap. Every field is read up front, including those hidden
     * for the current type.
     */
    private void submitRequest() {
        String teach = binding.tvTeachProject.getText().toString();
        String companyName = binding.etName.getText().toString();
        String creditCode = binding.etUniCredit.getText().toString();
        String userName = binding.etApplyName.getText().toString();
        String cardType = binding.tvCardType.getText().toString();
        String cardNo = binding.etCardNumber.getText().toString();
        String nickname = binding.etOrganizationName.getText().toString();
        String phone = binding.tvPhoneNumber.getText().toString();
        String code = binding.etVerifyCode.getText().toString();
        // 收款帐户
        String account = binding.etReceiverAccount.getText().toString();
        String email = binding.etEmail.getText().toString();
        String wechat = binding.etWechat.getText().toString();
        String bankMobile = binding.etBankNumber.getText().toString();
        String parentBankName = binding.tvBankName.getText().toString();
        String bankName = binding.etSubBank.getText().toString();
        String unionNo = binding.etPayBank.getText().toString();
        // "请选择" is the placeholder text, so it counts as no selection, as with the card type
        // below.
        if (TextUtils.isEmpty(teach) || "请选择".equals(teach)) {
            ToastHelper.showToastCenterLong(mContext, "请选择教学项目");
            return;
        }
        if (StringUtils.isEmpty(companyName)) {
            ToastHelper.showToastCenterLong(mContext, "请输入公司名称");
            return;
        }
        if (StringUtils.isEmpty(creditCode)) {
            ToastHelper.showToastCenterLong(mContext, "请输入统一社会信用代码");
            return;
        }
        if (StringUtils.isEmpty(businessLicenseUrl)) {
            ToastHelper.showToastCenterLong(mContext, "请上传营业执照照片");
            return;
        }
        if (StringUtils.isEmpty(userName)) {
            ToastHelper.showToastCenterLong(mContext, "请输入申请人姓名");
            return;
        }
        if (TextUtils.isEmpty(cardType) || "请选择".equals(cardType)) {
            ToastHelper.showToastCenterLong(mContext, "请选择证件类型");
            return;
        }
        if (StringUtils.isEmpty(cardNo)) {
            ToastHelper.showToastCenterLong(mContext, "请输入证件号码");
            return;
        }
        if (StringUtils.isEmpty(cardFrontUrl)) {
            ToastHelper.showToastCenterLong(mContext, "请上传身份证正面");
            return;
        }
        if (StringUtils.isEmpty(cardBackUrl)) {
            ToastHelper.showToastCenterLong(mContext, "请上传身份证背面");
            return;
        }
        if (StringUtils.isEmpty(nickname)) {
            ToastHelper.showToastCenterLong(mContext, "请输入机构昵称");
            return;
        }
        if (StringUtils.isEmpty(phone)) {
            ToastHelper.showToastCenterLong(mContext, "请输入手机号");
            return;
        }
        if (StringUtils.isEmpty(code)) {
            ToastHelper.showToastCenterLong(mContext, "请输入验证码");
            return;
        }
        if (StringUtils.isEmpty(email)) {
            ToastHelper.showToastCenterLong(mContext, "请输入邮箱");
            return;
        }
        if (StringUtils.isEmpty(wechat)) {
            ToastHelper.showToastCenterLong(mContext, "请输入微信");
            return;
        }
        // Bank checks depend on type, matching the rows initView showed: type 1 needs the reserved
        // phone and account, and other types need bank name, branch, payment bank number and
        // account.
        if (type == 1) {
            if (StringUtils.isEmpty(bankMobile)) {
                ToastHelper.showToastCenterLong(mContext, "银行账户预留手机号");
                return;
            }
            if (StringUtils.isEmpty(account)) {
                ToastHelper.showToastCenterLong(mContext, "收款账户");
                return;
            }
        } else {
            if (StringUtils.isEmpty(parentBankName)) {
                ToastHelper.showToastCenterLong(mContext, "请输入开户银行名称");
                return;
            }
            if (StringUtils.isEmpty(bankName)) {
                ToastHelper.showToastCenterLong(mContext, "请输入开户行支行名称");
                return;
            }
            if (StringUtils.isEmpty(unionNo)) {
                ToastHelper.showToastCenterLong(mContext, "请输入支付行号");
                return;
            }
            if (StringUtils.isEmpty(account)) {
                ToastHelper.showToastCenterLong(mContext, "收款账户");
                return;
            }
        }
        // The agreement box is checked last, after every field check has passed.
        if (!binding.cbSelect.isChecked()) {
            ToastHelper.showToastCenterLong(mContext, "请确认并勾选同意《1998课堂服务协议》");
            return;
        }
        // All bank fields are set whatever the type; fields for the other variant carry whatever
        // text their views held.
        ApplyShopReqDTO reqParam = new ApplyShopReqDTO();
        reqParam.setInstitutionType(type);
        // The project id saved by the picker; the displayed text only served the check above.
        reqParam.setTeachingProjects(cateLog1);
        reqParam.setCompanyName(companyName);
        reqParam.setUniCredit(creditCode);
        reqParam.setBusinessLicenseImage(businessLicenseUrl);
        reqParam.setUserName(userName);
        // Sends the numeric type stored by the picker, not the displayed text.
        reqParam.setCardType(selectedCardType);
        reqParam.setCardNumber(cardNo);
        reqParam.setCardImage(cardFrontUrl);
        reqParam.setCardBackImage(cardBackUrl);
        reqParam.setCompanyNickname(nickname);
        reqParam.setUserPhoneNumber(phone);
        reqParam.setVerificationCode(code);
        reqParam.setEmail(email);
        reqParam.setWx(wechat);
        reqParam.setVerificationCode(code);
        reqParam.setParentBankName(parentBankName);
        reqParam.setBankName(bankName);
        reqParam.setUnionBank(unionNo);
        reqParam.setAccountNo(account);
        reqParam.setBankPhone(bankMobile);
        // This dialog stays open through getStatus on success and is closed there.
        DialogMaker.showProgressDialog(mContext, "申请中...");
        new UserCenterPresenter().applyJoinAdmin(reqParam, new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String data) {
                // On success the status is fetched again so the result screen shows what the
                // server now holds.
                getStatus();
            }

            @Override
            public void onFailed(String errMsg) {
                DialogMaker.dismissProgressDialog();
                ToastHelper.showToastCenterLong(mContext, errMsg);
            }
        });
    }

    private void getStatus() {
        // Opens the result screen with the returned entity and closes the form; on failure the
        // form stays open with a toast.
        centerPresenter.getAdminStatus(new DataRequestCallBack<AdminStatusEntity>() {
            @Override
            public void onSuccessful(AdminStatusEntity data) {
                DialogMaker.dismissProgressDialog();
                AdminResultActivity.start(mContext, data);
                finish();
            }

            @Override
            public void onFailed(String errMsg) {
                DialogMaker.dismissProgressDialog();
                ToastHelper.showToastCenterLong(mContext, errMsg);
            }
        });
    }

    // 滑块验证结果
    public class CodeJsInterface {
        @JavascriptInterface
        public void openShare(String str) {
            // Bridge methods are called off the main thread, so all view changes are posted to the
            // UI thread.
            ApplyJoinShopActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.rlSlide.setVisibility(View.GONE);
                    binding.wvSlide.setVisibility(View.GONE);
                    startVerificationTimer();
                    ToastHelper.showToastCenterLong(mContext, "验证码已发送");
                }
            });
        }

        @JavascriptInterface
        public void openShareFail(String str) {
            Gson gson = new Gson();
            // Expects a JSON object whose "message" member holds the text to show.
            JsonObject jsonObject = gson.fromJson(str, JsonObject.class);
            // toString on a JSON string element keeps its quotes, which are removed here; for
            // example "\"busy\"" becomes busy.
            String message = jsonObject.get("message").toString().replaceAll("\"", "");
            ApplyJoinShopActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.rlSlide.setVisibility(View.GONE);
                    binding.wvSlide.setVisibility(View.GONE);
                    // A failure report also starts the 60-second countdown, so the user waits
                    // before asking again.
                    startVerificationTimer();
                    ToastHelper.showToastCenterLong(mContext, message);
                }
            });
        }
    }

    private void getUploadDomainList(File fileItem) {
        // isGetUploadUrl is set after one good fetch, so a second run through the host list ends
        // with a timeout message and no new fetch. This keeps upload failures from looping
        // forever; the flag is reset so the next image picked fetches the list again.
        if (isGetUploadUrl) {
            isGetUploadUrl = false;
            DialogMaker.dismissProgressDialog();
            ToastHelper.showToastCenterLong(this, "网络超时");
            return;
        }
        // Reached only from uploadImage when no cached host and no listed host is left.
        new UtilsPresenter().getUploadDomainList(new DataRequestCallBack<List<String>>() {
            @Override
            public void onSuccessful(List<String> data) {
                // A non-empty list restarts uploadImage for the same file, which then takes the
                // first host.
                if (!data.isEmpty()) {
                    isGetUploadUrl = true;
                    uploadDomainList.clear();
                    uploadDomainList.addAll(data);
                    uploadImage(fileItem);
                } else {
                    // An empty list goes down the same path as a failed request: flag cleared,
                    // dialog closed, toast shown.
                    onFailed("获取失败");
                }
            }

            @Override
            public void onFailed(String errMsg) {
                isGetUploadUrl = false;
                DialogMaker.dismissProgressDialog();
                ToastHelper.showToastCenterLong(ApplyJoinShopActivity.this, errMsg);
            }
        });
    }
}
