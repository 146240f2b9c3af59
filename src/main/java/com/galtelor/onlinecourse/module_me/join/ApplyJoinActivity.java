/*
 * Runs the form for applying as an administrator of a given teaching type. On start it asks the
 * server for the user's existing application status, and then either forwards to the result screen
 * or loads the teaching-project list for the picker. The user fills in text fields, picks a card
 * type and a project in wheel pickers, and photographs or chooses the front and back card images.
 * Each image is uploaded at once and remembered by its returned URL. A verification code is
 * requested through a slider page in a WebView, whose script calls back into the activity to start
 * a 60-second resend countdown. Submitting validates the fields in a fixed order, sends the
 * request, then re-reads the status and opens the result screen.
 */
package com.galtelor.onlinecourse.module_me.join;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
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
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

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
import com.galtelor.onlinecourse.base.CommonBaseActivity;
import com.galtelor.onlinecourse.data.course.CoursePresenter;
import com.galtelor.onlinecourse.data.user.UserCenterPresenter;
import com.galtelor.onlinecourse.data.user.bean.AdminStatusEntity;
import com.galtelor.onlinecourse.data.utils.UtilsPresenter;
import com.galtelor.onlinecourse.databinding.ActivityApplyJoinBinding;
import com.galtelor.onlinecourse.home.model.HomeLabelBean;
import com.galtelor.onlinecourse.module_im.utils.GlideEngine;
import com.galtelor.onlinecourse.module_im.view.CornerTransform;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.params.AddAdminReqDTO;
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
 * Also acts as the click listener for the three rows of the image-source popup; the card images
 * and other views use their own lambdas instead.
 */
public class ApplyJoinActivity extends CommonBaseActivity implements View.OnClickListener {
    ActivityApplyJoinBinding binding;
    UserCenterPresenter centerPresenter = new UserCenterPresenter();
    /**
     * Holds which card side the current image belongs to. The card taps set it to 0 or 1 before
     * the popup opens. The preview code reads it, and the upload callback reads it again when the
     * upload succeeds, so the URL is stored for whichever side is current at that moment.
     */
    private int curUploadPosition;//0正，1反
    /**
     * Read from the launching intent (0 when the extra is absent) and sent unchanged in the
     * request.
     */
    private int teachType;
    /**
     * Filled asynchronously by getProjectData. The project picker maps a wheel index back into
     * this list, so its order must match the label list built from it.
     */
    private List<HomeLabelBean> projectList = new ArrayList<>();//教学项目列表数据
    /**
     * Set together just before the system camera starts. The result callback carries only a result
     * code, so the picture is read back from this file.
     */
    private Uri currentPhotoUri;
    private File currentPhotoFile;

    /**
     * The caller passes the teaching type as an int extra under the key teachType.
     */
    public static void start(Context context, int teachType) {
        Intent starter = new Intent(context, ApplyJoinActivity.class);
        starter.putExtra("teachType", teachType);
        context.startActivity(starter);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_apply_join;
    }

    @Override
    protected void initData() {
        teachType = getIntent().getIntExtra("teachType", 0);
        //首先获取自己的管理员申请状态
        DialogMaker.showProgressDialog(this, "加载中");
        // The status check runs first. The form stays open and loads projects only when the call
        // returns no data, an empty status, or status "2". A failed check also falls through to
        // loading projects, so a network error does not block the form.
        centerPresenter.getAdminStatus(new DataRequestCallBack<AdminStatusEntity>() {
            @Override
            public void onSuccessful(AdminStatusEntity data) {
                DialogMaker.dismissProgressDialog();
                //已有申请状态且状态不为2时，跳转到结果页
                if (data != null && !StringUtils.isEmpty(data.getUserStatus()) && !"2".equals(data.getUserStatus())) {
                    // finish() removes this form from the back stack, so leaving the result screen
                    // does not return here.
                    AdminResultActivity.start(ApplyJoinActivity.this, data);
                    finish();
                } else {
                    getProjectData();
                }
            }

            @Override
            public void onFailed(String msg) {
                DialogMaker.dismissProgressDialog();
                getProjectData();
            }
        });
    }

    /***
     * 获取教学项目列表数据
     */
    private void getProjectData() {
        // A failed or empty response leaves projectList as it was. The project picker then opens
        // with no entries, and its confirm changes nothing.
        new CoursePresenter().getParentCourseLabelInfo(new DataRequestCallBack<List<HomeLabelBean>>() {
            @Override
            public void onSuccessful(List<HomeLabelBean> data) {
                if (data != null && !data.isEmpty()) {
                    projectList.clear();
                    projectList.addAll(data);
                }
            }

            @Override
            public void onFailed(String msg) {
            }
        });
    }


    @Override
    protected void initView() {
        binding = DataBindingUtil.setContentView(this, getContentViewId());
        // The popup and the web view are set up here, before any click can call showPopView or
        // load the slider page, because both of those rely on these objects.
        initPopWindow();

        //处理协议部分文字，设置多种颜色
        initWebView();
        // Index 7 is the opening book-title mark (counting the first character as 0), so the range
        // from 7 to the end covers the bracketed agreement title. The colour span and the click
        // span share this range, so changing the text means changing both offsets.
        SpannableString ss = new SpannableString("选中表示您同意《1998课堂服务协议》");
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#2D8FF0")), 7, ss.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                // Only turns the underline off. The text colour comes from the separate foreground
                // span, not from the default link colour.
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                startActivity(new Intent(ApplyJoinActivity.this, AgreementActivity.class)
                        .putExtra("type", "0"));
            }
        };
        ss.setSpan(clickableSpan, 7, ss.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpan.
        binding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvAgreement.setText(ss);


        binding.ivBack.setOnClickListener(v -> finish());
        binding.tvCardType.setOnClickListener(v -> {//选择证件类型
            initCardTypePicker();
        });
        binding.tvTeachProject.setOnClickListener(v -> {//选择教学项目
            initProjectPicker();
        });

        binding.cvSubmit.setOnClickListener(v -> {//提交申请
            submitRequest();
        });

        binding.ivCardFront.setOnClickListener(v -> {
            // The side must be set before showPopView, because every later step reads
            // curUploadPosition instead of taking the side as a parameter.
            curUploadPosition = 0;
            showPopView();
        });

        binding.ivCardBack.setOnClickListener(v -> {
            curUploadPosition = 1;
            showPopView();
        });

        //自动填入手机号
        binding.tvPhoneNumber.setText(ACacheDataUtil.getInstance().getPhoneNum());
        binding.tvGetVerifyCode.setOnClickListener(v -> {
            String phone = binding.tvPhoneNumber.getText().toString();
            if (StringUtils.isEmpty(phone)) {
                ToastHelper.showToastCenterLong(this, "请输入手机号");
                return;
            }

            //使用webview加载滑动验证码
            String url = NetFunctionIdUtil.NG_BASE_URL + "slider/tacSendTong.html?phoneNum="
                    + phone + "&visitType=1&memberId=" + ACacheDataUtil.getInstance().getMemberId()
                    + "&memberType=3&verificationCodeType=9&tokenId=" + ACacheDataUtil.getInstance().getTokenId();
            // The phone text, member id and token id are appended to the slider page URL as query
            // parameters; visitType, memberType and verificationCodeType are fixed values. This
            // dialog is closed in onPageFinished, which also reveals the slider overlay.
            DialogMaker.showProgressDialog(this, "正在加载...");
            binding.wvSlide.loadUrl(url);
        });

        // Closing the overlay by a tap starts no countdown, so the verify-code button stays
        // enabled.
        binding.rlSlide.setOnClickListener(v -> {//关闭滑动验证码显示
            binding.rlSlide.setVisibility(View.GONE);
        });
    }

    /***
     * 提交申请
     */
    private void submitRequest() {
        // All values are read from the views at submit time. Card type and project are checked by
        // their displayed text but sent as selectedCardType and cateLog1.
        String name = binding.etName.getText().toString();
        String nickname = binding.etNickName.getText().toString();
        String cardType = binding.tvCardType.getText().toString();
        String cardNumber = binding.etCardNumber.getText().toString();
        String phone = binding.tvPhoneNumber.getText().toString();
        String verificationCode = binding.etVerifyCode.getText().toString();
        String email = binding.etEmail.getText().toString();
        String wechat = binding.etWechat.getText().toString();
        String teachProject = binding.tvTeachProject.getText().toString();

        // Checks run in this order and stop at the first failure with a single toast, so the user
        // sees one missing field at a time. The placeholder text "请选择" counts as no choice for the
        // two pickers. The image URLs are set only after a successful upload, so an image that was
        // picked but not yet uploaded still fails its check.
        if (StringUtils.isEmpty(name)) {
            ToastHelper.showToastCenterLong(this, "请输入姓名");
            return;
        } else if (StringUtils.isEmpty(nickname)) {
            ToastHelper.showToastCenterLong(this, "请输入昵称");
            return;
        } else if (TextUtils.isEmpty(cardType) || "请选择".equals(cardType)) {
            ToastHelper.showToastCenterLong(this, "请选择证件类型");
            return;
        } else if (StringUtils.isEmpty(cardNumber)) {
            ToastHelper.showToastCenterLong(this, "请输入证件号码");
            return;
        } else if (StringUtils.isEmpty(cardFrontUrl)) {
            ToastHelper.showToastCenterLong(this, "请上传身份证正面");
            return;
        } else if (StringUtils.isEmpty(cardBackUrl)) {
            ToastHelper.showToastCenterLong(this, "请上传身份证背面");
            return;
        } else if (StringUtils.isEmpty(phone)) {
            ToastHelper.showToastCenterLong(this, "请输入手机号");
            return;
        } else if (StringUtils.isEmpty(verificationCode)) {
            ToastHelper.showToastCenterLong(this, "请输入验证码");
            return;
        } else if (StringUtils.isEmpty(email)) {
            ToastHelper.showToastCenterLong(this, "请输入邮箱");
            return;
        } else if (StringUtils.isEmpty(wechat)) {
            ToastHelper.showToastCenterLong(this, "请输入微信");
            return;
        } else if (TextUtils.isEmpty(teachProject) || "请选择".equals(teachProject)) {
            ToastHelper.showToastCenterLong(this, "请选择教学项目");
            return;
        } else if (!binding.cbSelect.isChecked()) {
            ToastHelper.showToastCenterLong(this, "请确认并勾选同意《1998课堂服务协议》");
            return;
        }

        AddAdminReqDTO reqDTO = new AddAdminReqDTO();
        reqDTO.setTeachType(teachType);
        reqDTO.setUserName(name);
        reqDTO.setNickName(nickname);
        reqDTO.setCardType(selectedCardType);
        reqDTO.setCardNumber(cardNumber);
        reqDTO.setCardImage(cardFrontUrl);
        reqDTO.setCardBackImage(cardBackUrl);
        reqDTO.setPhoneNumber(phone);
        reqDTO.setVerificationCode(verificationCode);
        reqDTO.setEmail(email);
        reqDTO.setWx(wechat);
        reqDTO.setCateLog1(cateLog1);
        reqDTO.setProofMaterials("");
        // This dialog stays up through the follow-up status request. getStatus dismisses it on
        // either outcome, and the failure branch below dismisses it when the application itself
        // fails.
        DialogMaker.showProgressDialog(this, "申请中...");
        new UserCenterPresenter().applyJoinAdmin(reqDTO, new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String data) {
                //申请成功
                getStatus();
            }

            @Override
            public void onFailed(String msg) {
                DialogMaker.dismissProgressDialog();
                //申请失败
                ToastHelper.showToastCenterLong(ApplyJoinActivity.this, msg);
            }
        });
    }


    /**
     * Set to 1 by the card-type picker, which offers a single entry; it stays 0 until the user
     * confirms a choice.
     */
    private int selectedCardType;//选中的证件类型
    /**
     * Label id of the chosen project; it stays null until a project is confirmed.
     */
    private String cateLog1;//选中的教学项目
    private List<String> cardTypeList = new ArrayList<>();

    /**
     * Shared by both pickers. Each open replaces it, and the custom cancel and confirm buttons act
     * on whichever picker was built last.
     */
    private OptionsPickerView pvOptions;

    private void initCardTypePicker() {
        // The list is rebuilt with its single entry on each open, so the confirmed index is always
        // 0.
        cardTypeList.clear();
        cardTypeList.add("身份证");

        pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> runOnUiThread(() -> {
            binding.tvCardType.setText(cardTypeList.get(options1));
            selectedCardType = 1;
        }))
                .setLayoutRes(R.layout.pickerview_custom_single, v -> {
                    //自定义布局中的控件初始化及事件处理
                    final TextView tvTitle = v.findViewById(R.id.picker_view_title_tv);
                    CardView ivCancel = v.findViewById(R.id.btnCancel);
                    CardView ivSubmit = v.findViewById(R.id.btnSubmit);

                    tvTitle.setText("请选择证件类型");
                    ivCancel.setOnClickListener(v14 -> pvOptions.dismiss());
                    ivSubmit.setOnClickListener(v13 -> {
                        pvOptions.returnData();
                        pvOptions.dismiss();
                    });
                })
                .setDividerType(WheelView.DividerType.FILL)//显示选中条目的分割线（上下线）
                .setDividerColor(Color.parseColor("#FFF6F6F6"))
                .setCyclic(false, false, false)
                .isDialog(false)
                .build();
        pvOptions.setPicker(cardTypeList);
        pvOptions.show();
    }

    private void initProjectPicker() {
        // Labels are built from projectList at open time and in the same order, so index options1
        // names the same entry in both lists. With an empty list the picker shows nothing, and the
        // size guard leaves the text and cateLog1 unchanged.
        List<String> labels = new ArrayList<>();
        if (projectList.size() > 0) {
            for (HomeLabelBean labelBean : projectList) {
                labels.add(labelBean.getLabelName());
            }
        }
        pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> runOnUiThread(() -> {
            if (labels.size() > 0) {
                binding.tvTeachProject.setText(labels.get(options1));
                cateLog1 = projectList.get(options1).getLabelId();
            }
        }))
                .setLayoutRes(R.layout.pickerview_custom_single, v -> {
                    //自定义布局中的控件初始化及事件处理
                    final TextView tvTitle = v.findViewById(R.id.picker_view_title_tv);
                    CardView ivCancel = v.findViewById(R.id.btnCancel);
                    CardView ivSubmit = v.findViewById(R.id.btnSubmit);

                    tvTitle.setText("请选择教学项目");
                    ivCancel.setOnClickListener(v15 -> pvOptions.dismiss());
                    ivSubmit.setOnClickListener(v12 -> {
                        pvOptions.returnData();
                        pvOptions.dismiss();
                    });
                })
                .setDividerType(WheelView.DividerType.FULL)//显示选中条目的分割线（上下线）
                .setDividerColor(Color.parseColor("#FFF6F6F6"))
                .setCyclic(false, false, false)
                .isDialog(false)
                .build();
        pvOptions.setPicker(labels);
        pvOptions.show();
    }

    private PopupWindow mPopupWindow;

    @Override
    public void onClick(View v) {
        // The camera and album branches dismiss the popup right after asking for permission, so it
        // closes whether or not permission is granted. The image work itself runs in the
        // permission callback.
        switch (v.getId()) {
            //关闭popWin
            case R.id.cancel_ll:
                mPopupWindow.dismiss();
                break;
            //通过相机
            case R.id.take_photo_ll:
                PermissionsUtils.requestCameraPermission(this, () -> {
                    // From API 33 (TIRAMISU) the platform camera is started with a FileProvider
                    // URI and an activity-result launcher. Older versions use the photo library's
                    // own camera.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        onUserSystemToCamera();
                    } else {
                        onUserEasyPhotoToCamera();
                    }
                });
                mPopupWindow.dismiss();
                break;
            //从相册获取
            case R.id.from_album_ll:
                PermissionsUtils.requestImagesPermission(this, () -> {
                    ApplyJoinActivity instance = ApplyJoinActivity.this;
                    EasyPhotos.createAlbum(instance, false, true, GlideEngine.getInstance())
                            .start(new SelectCallback() {
                                @Override
                                public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                    // Each returned path goes through convertFile, which uploads
                                    // it for the current side. A null or empty result changes
                                    // nothing, the same as a cancel.
                                    if (photos != null && !photos.isEmpty()) {
                                        //选中图片的数量为一张，photos集合中此时就只有一条数据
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
        }
    }

    //android13调用系统相机
    private void onUserSystemToCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // resolveActivity returns null when no installed app can handle the capture intent. In
        // that case nothing happens and no message is shown.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // 创建保存图片的文件
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                ex.printStackTrace();
            }

            // If the file could not be created, the exception is only printed and the camera is
            // not started.
            if (photoFile != null) {
                currentPhotoFile = photoFile;
                // The authority is built from the package name and must match a FileProvider
                // declared for the app, or getUriForFile throws.
                currentPhotoUri = FileProvider.getUriForFile(this,
                        getPackageName() + ".fileprovider",
                        photoFile);

                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, currentPhotoUri);
                // The read grant lets the camera app open the URI. With EXTRA_OUTPUT the full
                // picture is written into currentPhotoFile instead of coming back in the result
                // intent.
                takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                // 使用launcher启动相机
                takePictureLauncher.launch(takePictureIntent);
            }
        }
    }

    // 创建图片文件的方法
    private File createImageFile() throws IOException {
        // 创建文件名
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // createTempFile inserts a generated unique part between this timestamp prefix and the
        // .jpg suffix, so two shots in the same second still get distinct files. The directory is
        // the app's own external pictures folder.
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        return File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
    }

    // 处理拍照结果
    private void handlePhotoResult() {
        // Reached only on RESULT_OK. The exists check skips a success result for which no file was
        // written.
        if (currentPhotoFile != null && currentPhotoFile.exists()) {
            convertFile(currentPhotoFile.getAbsolutePath());
        }
    }

    //调用相机
    private void onUserEasyPhotoToCamera() {
        ApplyJoinActivity instance = ApplyJoinActivity.this;
        EasyPhotos.createCamera(instance, true)
                .setFileProviderAuthority("com.galtelor.onlinecourse.fileprovider")
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                        convertFile(photos.get(0).path);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    private void initPopWindow() {
        // Inflated once and reused for every showing; the activity is the click listener for its
        // three rows.
        View vPopView = LayoutInflater.from(this).inflate(R.layout.pop_choice_image_view, null);
        vPopView.findViewById(R.id.take_photo_ll).setOnClickListener(this);
        vPopView.findViewById(R.id.from_album_ll).setOnClickListener(this);
        vPopView.findViewById(R.id.cancel_ll).setOnClickListener(this);
        mPopupWindow = new PopupWindow(vPopView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOutsideTouchable(true);
        // A non-null background together with setOutsideTouchable lets a tap outside the popup
        // dismiss it.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        //设置popWindow出现和消失动画
        mPopupWindow.setAnimationStyle(R.style.popupAnimation);
        //popWindow消失监听方法
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    private void convertFile(String path) {
        // The upload starts before the preview, and both use curUploadPosition to pick the side. A
        // value of 1 hides the back camera hint and shows the image in ivCardBack; any other value
        // does the same for the front.
        File file = new File(path);//选择照片的路径，可以在EasyPhotos回调中获取
        uploadImage(file);
        CornerTransform cornerTransform = new CornerTransform(this, Utils.dpi2px(this, 10f));
        cornerTransform.setExceptCorner(false, false, false, false);
        if (curUploadPosition == 1) {
            binding.tvCardBackCamera.setVisibility(View.GONE);
        } else {
            binding.tvCardFrontCamera.setVisibility(View.GONE);
        }
        // skipMemoryCache forces a fresh decode, so a new file chosen for the same side always
        // repaints.
        Glide.with(this).asBitmap().skipMemoryCache(true).load(file).into(curUploadPosition == 1 ? binding.ivCardBack : binding.ivCardFront);
    }

    /**
     * Server URLs of the uploaded card images. Each stays null until the matching upload succeeds,
     * and submitRequest checks both.
     */
    private String cardFrontUrl, cardBackUrl;

    //上传图片
    private boolean isGetUploadUrl = false;//上传的时候，也要获取域名，但只获取一次即可，成功就行

    /**
     * Chooses a host in this order: the cached host that last succeeded, then the next untried
     * host from uploadDomainList (removed as it is used), then a fresh fetch of the list. For
     * example, with no cached host and a fetched list [A, B], A is tried first. If A fails, B is
     * tried. If B fails, the list is empty and the flag is set, so the upload ends with a timeout
     * toast.
     */
    private void uploadImage(File file) {
        if (!StringUtils.isEmpty(OnlineCourseApplication.getInstance().uploadUrl)) {
            requestUpload(OnlineCourseApplication.getInstance().uploadUrl, file);
        } else {
            if (uploadDomainList.isEmpty()) {
                getUploadDomainList(file);
            } else {
                requestUpload(uploadDomainList.get(0), file);
                uploadDomainList.remove(0);
            }
        }
    }

    private void requestUpload(String baseUrl, File file) {
        DialogMaker.showProgressDialog(this, "上传图片", false);
        // On success the host is cached app-wide for later uploads. On failure the cached host is
        // cleared only if it is the one that failed, and then uploadImage picks the next host.
        // Retries continue until a host works or the list runs out.
        new UtilsPresenter().upload(baseUrl, file, new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String netUrl) {
                OnlineCourseApplication.getInstance().uploadUrl = baseUrl;
                DialogMaker.dismissProgressDialog();
                if (curUploadPosition == 0) {
                    cardFrontUrl = netUrl;
                } else if (curUploadPosition == 1) {
                    cardBackUrl = netUrl;
                }
            }

            @Override
            public void onFailed(String msg) {
                if (baseUrl.equals(OnlineCourseApplication.getInstance().uploadUrl)) {
                    OnlineCourseApplication.getInstance().uploadUrl = "";
                }
                uploadImage(file);
            }
        });
    }


    /**
     * Upload hosts not yet tried, in the order the server returned them; uploadImage takes them
     * from the front.
     */
    private List<String> uploadDomainList = new LinkedList<>();

    /*************************************************************************
     * 弹出PopupWindow，并调整背景透明度作为遮罩
     */
    private void showPopView() {
        // Shown at the bottom at full width, anchored to the layout's root container.
        mPopupWindow.showAtLocation((View) findViewById(R.id.activity_container_rl), Gravity.BOTTOM | Gravity.FILL_HORIZONTAL, 0, 0);
        // 设置背景色为阴影效果
        backgroundAlpha(0.5f);
    }

    //设置屏幕透明度0.0-1.0 1表示完全不透明 0表示完全透明
    public void backgroundAlpha(float bgAlpha) {
        // Dims the whole activity window: 0.5 while the popup shows, and back to 1 on dismiss.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**********
     * 放大查看图片
     **********/
    public void zoomImageView() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 设置要放大图片
        ImageView iv = new ImageView(this);
        ViewGroup.LayoutParams imagelayoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        iv.setLayoutParams(imagelayoutParams);
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        dialog.setContentView(iv);

        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0xFF000000));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);

        // 设置点击图片关闭图片放大效果
        iv.setOnClickListener(v -> {
            dialog.dismiss();
            iv.setImageBitmap(null);
        });

        dialog.show();
    }

    private void initWebView() {
        // A wide viewport with overview mode fits the slider page to the screen width, and the
        // no-cache mode makes each open load the page fresh.
        binding.wvSlide.getSettings().setUseWideViewPort(true);
        binding.wvSlide.getSettings().setLoadWithOverviewMode(true);
        binding.wvSlide.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.wvSlide.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Closes the dialog opened by the verify-code click and reveals the slider. This
                // runs on every finished page load, including navigations inside the view.
                DialogMaker.dismissProgressDialog();
                binding.rlSlide.setVisibility(View.VISIBLE);
                binding.wvSlide.setVisibility(View.VISIBLE);
            }
        });
        // JavaScript must be enabled for the slider to work and for the page to reach the
        // interface registered below under the name newsinfo.
        binding.wvSlide.getSettings().setJavaScriptEnabled(true);
        binding.wvSlide.setHorizontalScrollBarEnabled(false);
        binding.wvSlide.setVerticalScrollBarEnabled(false);
        binding.wvSlide.addJavascriptInterface(new CodeJsInterface(), "newsinfo");
    }

    //供滑动验证页面中的js调用，参数为json字符串
    public class CodeJsInterface {
        /**
         * Methods of this class are called by the slider page's script. The bridge calls them off
         * the main thread, so each one moves to the UI thread before touching views.
         */
        @JavascriptInterface //必须在声明函数上添加该注解，必须 否则出错
        public void openShare(String fromText) {
            // On success the slider is hidden and the resend countdown starts; the argument is not
            // used.
            ApplyJoinActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.rlSlide.setVisibility(View.GONE);
                    binding.wvSlide.setVisibility(View.GONE);
                    startVerificationTimer();//发送成功立即计数
                    ToastHelper.showToastCenterLong(ApplyJoinActivity.this, "验证码已发送");
                }
            });
        }

        @JavascriptInterface //必须在声明函数上添加该注解，必须 否则出错
        public void openShareFail(String fromText) {//form表单内容
            // Expects a JSON object with a message field. Calling toString on the element keeps
            // the JSON quotes, so they are stripped afterwards: {"message":"busy"} gives the toast
            // text busy. A missing field or invalid JSON throws here, before the UI update is
            // posted.
            Gson gson = new Gson();
            JsonObject jsonObject = gson.fromJson(fromText, JsonObject.class);
            String tips = jsonObject.get("message").toString().replaceAll("\"", "");
            ApplyJoinActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.rlSlide.setVisibility(View.GONE);
                    binding.wvSlide.setVisibility(View.GONE);
                    // The countdown starts on failure too, so the button is locked for 60 seconds
                    // either way.
                    startVerificationTimer();//立即开始计数
                    ToastHelper.showToastCenterLong(ApplyJoinActivity.this, tips);
                }
            });
        }
    }

    //获取验证码60秒计时器
    public class VerificationCodeTimer extends CountDownTimer {

        /**
         * Locks the verify-code button and shows the remaining whole seconds. Integer division
         * truncates, so 42,700 ms left shows as 42.
         */
        public VerificationCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            binding.tvGetVerifyCode.setEnabled(false);
            binding.tvGetVerifyCode.setText(millisUntilFinished / 1000 + " 秒后重新获取");
        }

        @Override
        public void onFinish() {
            // Re-enables the button and restores its label when the countdown ends.
            binding.tvGetVerifyCode.setEnabled(true);
            binding.tvGetVerifyCode.setText("获取验证码");
        }
    }

    private void startVerificationTimer() {
        // Runs for 60,000 ms with a tick every 1,000 ms, and a new timer is created on every call.
        VerificationCodeTimer timer = new VerificationCodeTimer(60000, 1000);
        timer.start();
    }

    /**
     * Called only after a successful application. Both outcomes close the progress dialog left
     * open by submitRequest. On success it opens the result screen with whatever status came back,
     * then finishes this form.
     */
    private void getStatus() {
        centerPresenter.getAdminStatus(new DataRequestCallBack<AdminStatusEntity>() {
            @Override
            public void onSuccessful(AdminStatusEntity data) {
                DialogMaker.dismissProgressDialog();
                AdminResultActivity.start(ApplyJoinActivity.this, data);
                finish();
            }

            @Override
            public void onFailed(String msg) {
                DialogMaker.dismissProgressDialog();
                ToastHelper.showToastCenterLong(ApplyJoinActivity.this, msg);
            }
        });
    }

    /***
     * 获取上传通道域名
     */
    private void getUploadDomainList(File file) {
        // Once a non-empty list has been fetched, it is not fetched again for this upload. Running
        // out of hosts after that ends the upload with a timeout message and resets the flag.
        if (isGetUploadUrl) {
            isGetUploadUrl = false;
            DialogMaker.dismissProgressDialog();
            ToastHelper.showToastCenterLong(this, "网络超时");
            return;
        }
        new UtilsPresenter().getUploadDomainList(new DataRequestCallBack<List<String>>() {
            @Override
            public void onSuccessful(List<String> data) {
                //获取成功就继续走上传流程
                if (!data.isEmpty()) {
                    // An empty list is sent to onFailed, so it is reported the same way as a
                    // failed request.
                    isGetUploadUrl = true;
                    uploadDomainList.clear();
                    uploadDomainList.addAll(data);
                    // Calls uploadImage again, which now takes the first host from the fresh list.
                    uploadImage(file);
                } else {
                    onFailed("获取失败");
                }
            }

            @Override
            public void onFailed(String msg) {
                // A failed fetch clears the flag, so the next upload may fetch the list again.
                isGetUploadUrl = false;
                DialogMaker.dismissProgressDialog();
                ToastHelper.showToastCenterLong(ApplyJoinActivity.this, msg);
            }
        });
    }

    /**
     * Registered as a field initializer, so registration happens while the activity is being
     * constructed and before it starts, as the Activity Result API requires.
     */
    private final ActivityResultLauncher<Intent> takePictureLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                // A cancelled capture returns a different result code and leaves the card image
                // and its URL as they were.
                if (result.getResultCode() == RESULT_OK) {
                    // 处理拍照结果
                    handlePhotoResult();
                }
            });
}
