/*
 * Drives the app's sign-in screen, which offers one-tap phone-number login through
 * JVerificationInterface, QQ and WeChat sign-in, and a second form for SMS-code login, password
 * login, registration or binding a phone to a third-party account. Clicks route through onClick
 * and registerMode to one of several LoginUtil or APIManager calls, and their outcomes are
 * funnelled as Message codes into MyHandler, which also chains the WeChat token check, token
 * refresh and profile steps and runs the resend countdown. An SMS code is requested by loading a
 * slider page into testWebview, whose JavaScript bridge sets msgId and starts that countdown.
 * Fields such as msgId, thirdLoginId, thirdLoginType, unionId and the third-party profile values
 * are shared state: one flow fills them and a later request or the home screen reads them.
 * initDialog gates SDK initialisation on a stored consent flag, and onCreate must build the views
 * before it wires listeners or toggles the screens.
 */
package com.galtelor.onlinecourse.im.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import cn.jiguang.api.JCoreInterface;
import cn.jiguang.api.utils.JCollectionAuth;
import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.jiguang.verifysdk.api.VerifyListener;
import cn.jpush.android.api.JPushInterface;
import cn.wildfire.chat.kit.ChatManagerHolder;

import com.baijiayun.BJYPlayerSDK;
import com.baijiayun.livecore.LiveSDK;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.UIKitOptions;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.netease.nim.uikit.support.permission.MPermission;
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionDenied;
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionGranted;
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionNeverAskAgain;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.ClientType;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.tencent.tauth.Tencent;
import com.galtelor.addressbook.lveducation.DemoCache;
import com.galtelor.addressbook.lveducation.base.util.StringUtil;
import com.galtelor.addressbook.lveducation.im.util.storage.StorageType;
import com.galtelor.addressbook.lveducation.im.util.storage.StorageUtil;
import com.galtelor.addressbook.lveducation.inject.FlavorDependent;
import com.galtelor.onlinecourse.OnlineCourseApplication;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.activity.AgreementActivity;
import com.galtelor.onlinecourse.activity.HomeTabActivity;
import com.galtelor.onlinecourse.activity.ReviseLoginPwdActivity;
import com.galtelor.onlinecourse.im.NimSDKOptionConfig;
import com.galtelor.onlinecourse.im.contact.ContactHelper;
import com.galtelor.onlinecourse.im.event.DemoOnlineStateContentProvider;
import com.galtelor.onlinecourse.im.mixpush.DemoPushContentProvider;
import com.galtelor.onlinecourse.im.session.NimDemoLocationProvider;
import com.galtelor.onlinecourse.im.session.SessionHelper;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.net.params.BindPhoneReqDTO;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.result.IsThridResult;
import com.galtelor.onlinecourse.result.LoginBean;
import com.galtelor.onlinecourse.thirdPartyUtils.QQUtil;
import com.galtelor.onlinecourse.thirdPartyUtils.WeixinNetworkUtil;
import com.galtelor.onlinecourse.thirdPartyUtils.WeixinUtil;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.AuthImageDownloader;
import com.galtelor.onlinecourse.util.CommonDialog;
import com.galtelor.onlinecourse.util.ConstantUtil;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.LogUtil;
import com.galtelor.onlinecourse.util.LoginUtil;
import com.galtelor.onlinecourse.web.BaseWebviewActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class LoginActivity extends BaseActivity implements View.OnKeyListener, View.OnClickListener {

    private TextView mPwdOrCodeLoginTv, mLoginOrRegisterBtn;
    private EditText mEditLoginAccount, mEditLoginPassword;
    private LinearLayout mGetCodeLl, mForgetPwdLl;
    private TextView mGetCodeTv;
    private TextView mAgreementtv;
    private LinearLayout mWeiboLoginLl;
    private TextView autologin;
    private LinearLayout mProgressbar;
    private CheckBox select;//协议
    private CheckBox select1;

    private LinearLayout back_ll;

    private RelativeLayout message_login;

    private RelativeLayout rl_slide;

    private LinearLayout first_mode_ll,second_mode_ll;

    /**
     * Intent extra key: true when the screen is opened because the account was signed in
     * elsewhere; onParseIntent reads it to show the notice.
     */
    private static final String KICK_OUT = "KICK_OUT";

    /**
     * Shared by requestBasicPermission and the annotated callbacks below, so changing it here
     * keeps both sides matched.
     */
    private final int BASIC_PERMISSION_REQUEST_CODE = 110;
    private final String[] BASIC_PERMISSIONS = new String[]{
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"};

    //注册类型用于判断本次操作是注册(登陆)  2为密码 1为验证码 0 为注册 3 为绑定
    private int registerMode = 2;
    //记录上次请求验证码请求ID
    private String msgId = "";
    /**
     * Scratch object that MyHandler's WeChat cases 22, 33 and 44 each overwrite with the latest
     * API reply.
     */
    private JSONObject json;
    private AbortableFuture<LoginInfo> loginRequest;
    /**
     * Filled by onNewIntent from the WeChat callback and updated by handler case 33 after a token
     * refresh; case 22 and 44 build their request URLs from them.
     */
    private String openId, accessToken, refreshToken, scope;

    /**
     * Plain launch with no kick-out notice.
     */
    public static void start(Context context) {
        start(context, false);
    }

    /**
     * The flag is stored under KICK_OUT so onParseIntent can decide whether to show the kicked-out
     * dialog.
     */
    public static void start(Context context, boolean isKickOut) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(KICK_OUT, isKickOut);
        context.startActivity(intent);
    }

    /**
     * Keeps the launcher in a static field and marks the intent with IS_ONLY_LOGIN=1, so a
     * successful login ends with setResult(RESULT_OK) for that launcher instead of opening the
     * home screen.
     */
    public static void startForRecommend(ActivityResultLauncher<Intent> forwardRefreshLauncher, Context context) {
        LoginActivity.forwardRefreshLauncher = forwardRefreshLauncher;
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("IS_ONLY_LOGIN", 1);
        forwardRefreshLauncher.launch(intent);
    }

    private WebView testWebview;
    private MyHandler myHandler;
    /**
     * Profile values gathered from QQ or WeChat in MyHandler and passed as extras to
     * HomeTabActivity after login; unionId is also sent with code login, binding and one-tap
     * login.
     */
    private String thirdLoginNickname = "";
    private String unionId = "";
    private String thirdLoginIconUrl = "";
    private String thirdLoginSex = "";
    private String thirdLoginType="";
    private String thirdLoginId="";
    /**
     * Static so startForRecommend can set it before an instance exists; it is shared by every
     * LoginActivity instance.
     */
    private static ActivityResultLauncher<Intent> forwardRefreshLauncher;
    /**
     * Set from the IS_ONLY_LOGIN extra in onCreate; 1 makes handler case 1 return a result and
     * finish, any other value opens HomeTabActivity.
     */
    private int isOnlyLogin =0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so the layout-under-status-bar
        // flags are applied only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            getWindow().getDecorView().setSystemUiVisibility(option);
        }
        setContentView(R.layout.login_activity);
        HelpToolsUtil.showFullScreenTitleBar(this);
        myHandler = new MyHandler(this);
        Display display = getWindowManager().getDefaultDisplay();

        Point widthHeight = new Point();
        display.getSize(widthHeight);

        Log.d(TAG, "winHeight px=" + widthHeight.y);
        // Stores the longer side as winHeight and the shorter as winWidth whatever the current
        // orientation; for a 1080x2340 screen winWidth is 1080 in both portrait and landscape,
        // which the dialog configs rely on.
        if (widthHeight.x > widthHeight.y) {
            winHeight = widthHeight.x;
            winWidth = widthHeight.y;
        } else {
            winHeight = widthHeight.y;
            winWidth = widthHeight.x;
        }

        isOnlyLogin =  getIntent().getIntExtra("IS_ONLY_LOGIN", 0);

        // Order matters: initView must run before initListener and switchMode use its views, and
        // initModeCheck must assign first_mode_ll, second_mode_ll and back_ll before
        // checkVerifyEnable toggles them.
        onParseIntent();
        initView();
        initListener();
        initDialog();
        initWebView();
        initModeCheck();
        checkVerifyEnable();

        // One-tap login: requires the first screen's consent box (select1), shows the progress
        // overlay and asks the verification SDK for a phone-number token.
        autologin.setOnClickListener( v->  {
            if (!select1.isChecked()) {
                showToast("请确认并勾选同意《用户协议》及《隐私政策》,如不同意,请关闭程序");
                return;
            }
            mProgressbar.setVisibility(View.VISIBLE);
            final LoginSettings settings = new LoginSettings();
            settings.setAutoFinish(true);
            // Timeout is given in milliseconds, so 15 * 1000 allows 15 seconds for the
            // authorisation page.
            settings.setTimeout(15 * 1000);
            settings.setAuthPageEventListener(
                    new AuthPageEventListener() {
                        @Override
                        public void onEvent(int cmd, String msg) {

                        }
                    });
            // Both orientations are configured before loginAuth so the page built by the SDK uses
            // the custom dialog layouts below.
            JVerificationInterface.setCustomUIWithConfig(getDialogPortraitConfig(), getDialogLandscapeConfig());

            JVerificationInterface.loginAuth(LoginActivity.this, settings, new VerifyListener() {
                @Override
                public void onResult(int code, String content, String operator, JSONObject object) {
                    // Only code 6000 is taken as success; its content is the operator token that
                    // LoginUtil.loginWithTokenNew exchanges, and myHandler is passed for the
                    // outcome. Every other code is only logged.
                    if (code == 6000) {
                        Log.d(TAG, "code=" + code + " ,operator=" + operator);
                        LoginUtil.loginWithTokenNew(content, myHandler, unionId);

                        // The progress overlay is hidden through runOnUiThread so it works
                        // whichever thread the SDK calls back on.
                        runOnUiThread(() -> {
                            mProgressbar.setVisibility(View.GONE);
                        });

                    } else {

                        Log.d(TAG, "code=" + code + ", message=" + content);
                        runOnUiThread(() -> {
                            mProgressbar.setVisibility(View.GONE);
                        });
                    }

                }
            });

        });

    }

    /**
     * Finds the two screen containers and back button; must precede checkVerifyEnable, which
     * dereferences these fields.
     */
    private void initModeCheck() {
        back_ll = findViewById(R.id.back_ll);
        first_mode_ll = findViewById(R.id.first_mode_ll);
        second_mode_ll = findViewById(R.id.second_mode_ll);
        message_login = findViewById(R.id.message_login);
        message_login.setOnClickListener(this::onClick);
        back_ll.setOnClickListener(this::onClick);
    }


    private void initListener() {

        // Tapping the dimmed overlay behind the slider page closes it without sending a code.
        rl_slide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_slide.setVisibility(View.GONE);
            }
        });
        mLoginOrRegisterBtn.setOnClickListener(this::onClick);
        mPwdOrCodeLoginTv.setOnClickListener(this::onClick);
        // Requests an SMS code: the account must pass HelpToolsUtil.isMobileNum, then the slider
        // page is loaded into testWebview, and initWebView's onPageFinished reveals it.
        mGetCodeLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick (View v){
                    String phoneNum = mEditLoginAccount.getText().toString();
                    if (phoneNum == null || !HelpToolsUtil.isMobileNum(phoneNum)) {
                        Toast.makeText(LoginActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // visitType depends on registerMode: 1 for registration (mode 0), 2 for code
                    // login (mode 1), 4 for binding (mode 3); in password mode (2) nothing is
                    // loaded, and the code row is hidden there anyway.
                    if (registerMode == 0) {
                        DialogMaker.showProgressDialog(LoginActivity.this, "正在加载...");
                        String url = NetFunctionIdUtil.NG_BASE_URL + "slider/tac.html?" +
                                "phoneNum=" + phoneNum + "&visitType=1&scene=Android&sendType=1";
                        testWebview.loadUrl(url);
                    } else if (registerMode == 1) {
                        DialogMaker.showProgressDialog(LoginActivity.this, "正在加载...");
                        String url = NetFunctionIdUtil.NG_BASE_URL + "slider/tac.html?" +
                                "phoneNum=" + phoneNum + "&visitType=2&scene=Android&sendType=1";
                        testWebview.loadUrl(url);
                    } else if (registerMode == 3) {
                        DialogMaker.showProgressDialog(LoginActivity.this, "正在加载...");
                        String url = NetFunctionIdUtil.NG_BASE_URL + "slider/tac.html?" +
                                "phoneNum=" + phoneNum + "&visitType=4&scene=Android&sendType=1";
                        testWebview.loadUrl(url);
                    }
                }
        });

        mForgetPwdLl.setOnClickListener(this::onClick);
        this.findViewById(R.id.qq_login_ll_1).setOnClickListener(this::onClick);
        this.findViewById(R.id.qq_login_ll).setOnClickListener(this::onClick);
        this.findViewById(R.id.weixin_login_ll).setOnClickListener(this::onClick);
        this.findViewById(R.id.weixin_login_ll_1).setOnClickListener(this::onClick);
        // The root layout gets a click listener so taps on empty space are consumed; onClick has
        // no branch for it, so it does nothing.
        this.findViewById(R.id.main_ll).setOnClickListener(this::onClick);//防误触点击
        this.findViewById(R.id.password_login).setOnClickListener(this::onClick);

    }


    //账号密码登录
    private void loginPwd() {
        // Bails out with a toast before any dialog is shown when the device is offline.
        if (!NetworkUtil.isNetAvailable(this)) {
            ToastHelper.showToast(this, R.string.network_is_not_available);
            return;
        }

        DialogMaker.showProgressDialog(this, getString(R.string.logining), false);
        // Sends the raw account and password text and hands over myHandler; handleMessage
        // dismisses the progress dialog on any message it gets.
        LoginUtil.loginPwd(mEditLoginAccount.getText().toString(), mEditLoginPassword.getText().toString(), myHandler);

    }

    //验证码登录
    private void loginCode() {
        if (!NetworkUtil.isNetAvailable(this)) {
            ToastHelper.showToast(this, R.string.network_is_not_available);
            return;
        }
        DialogMaker.showProgressDialog(this, getString(R.string.logining), false);
        // Sends the account, typed code and the msgId returned by the slider page, plus any
        // third-party id and type left from a QQ or WeChat attempt so the server can link them.
        LoginUtil.login(mEditLoginAccount.getText().toString(), mEditLoginPassword.getText().toString(), msgId, myHandler, thirdLoginType, thirdLoginId, unionId);

    }

    //绑定手机号
    private void loginBind() {
        if (!NetworkUtil.isNetAvailable(this)) {
            ToastHelper.showToast(this, R.string.network_is_not_available);
            return;
        }
        DialogMaker.showProgressDialog(this, getString(R.string.logining), false);

        // Bind request built from the third-party id and type saved by loginThrid, the unionId
        // from WeChat's profile step, the msgId from the slider page and the typed phone and code.
        BindPhoneReqDTO bindPhoneReqDTO = new BindPhoneReqDTO();
        bindPhoneReqDTO.setThirdId(thirdLoginId);
        bindPhoneReqDTO.setMsgId(msgId);
        bindPhoneReqDTO.setVerifyCode(mEditLoginPassword.getText().toString());
        bindPhoneReqDTO.setPhoneNum(mEditLoginAccount.getText().toString());
        bindPhoneReqDTO.setUnionId(unionId);
        bindPhoneReqDTO.setIdType(thirdLoginType);
        LoginUtil.bindThirdPhone(myHandler, bindPhoneReqDTO);
    }

    /**
     * 初始化控件
     */
    private void initView() {

        rl_slide = findViewById(R.id.rl_slide);
        autologin = (TextView) findViewById(R.id.autologin);
        mLoginOrRegisterBtn = findViewById(R.id.login_or_register_btn);
        mLoginOrRegisterBtn.getPaint().setFakeBoldText(true);//加粗
        mEditLoginAccount = (EditText) findViewById(R.id.edit_login_account);
        mEditLoginPassword = (EditText) findViewById(R.id.edit_login_password);
        mGetCodeLl = (LinearLayout) findViewById(R.id.get_code_ll);
        mGetCodeTv = (TextView) findViewById(R.id.get_code_tv);
        mForgetPwdLl = (LinearLayout) findViewById(R.id.forget_pwd_ll);
        mPwdOrCodeLoginTv = (TextView) findViewById(R.id.pwd_or_code_login_tv);

        // Caps the account field at 32 characters.
        mEditLoginAccount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(32)});
        // Both fields share textWatcher so any edit re-evaluates whether the main button may be
        // enabled.
        mEditLoginAccount.addTextChangedListener(textWatcher);
        mEditLoginPassword.addTextChangedListener(textWatcher);
        mEditLoginPassword.setOnKeyListener(this);




        // Turns off long-press and text selection on the second field, which holds the password or
        // the code.
        mEditLoginPassword.setLongClickable(false);
        mEditLoginPassword.setTextIsSelectable(false);
        // Prefills the last cached phone number; this fires textWatcher too, so the button state
        // is computed right away.
        String account = ACacheDataUtil.getInstance().getPhoneNum();
        mEditLoginAccount.setText(account);


        //主界面
        mAgreementtv = (TextView) findViewById(R.id.agreement_tv);
        // Span offsets follow the text: index 9 is the first 《 and 14 its closing 》, so 9..15
        // covers 《用户协议》; 16 to the end covers 《隐私政策》. Editing the sentence means recomputing these
        // numbers.
        SpannableString spStr = new SpannableString("*选中即表示您同意《用户协议》和《隐私政策》");
        spStr.setSpan(new ForegroundColorSpan(Color.parseColor("#5599FE")), 9, 15, Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);//设置颜色
        spStr.setSpan(new ForegroundColorSpan(Color.parseColor("#5599FE")), 16, spStr
                .length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan userAgreement = new ClickableSpan() {
            // 重写此方法修改字体样式
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);//去掉下划线
            }

            // 点击要跳转到的界面
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(LoginActivity.this, AgreementActivity.class).putExtra("type", "0"));

            }
        };

        ClickableSpan privacyAgreement = new ClickableSpan() {
            // 重写此方法修改字体样式
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);//去掉下划线
            }

            // 点击要跳转到的界面
            @Override
            public void onClick(View widget) {
                BaseWebviewActivity.startWebView(mContext, NetFunctionIdUtil.USER_PRIVACY_URL);

            }
        };
        spStr.setSpan(userAgreement, 9, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置点击事件
        spStr.setSpan(privacyAgreement, 16, spStr.length(), 33);//设置点击事件
        // LinkMovementMethod is what routes touches to the ClickableSpans; without it the two
        // agreement links would not respond.
        mAgreementtv.setMovementMethod(LinkMovementMethod.getInstance());
        mAgreementtv.setText(spStr);
        // Runs before select is assigned on the next lines, which is why switchMode null-checks
        // select; the form therefore starts in code-login mode, overriding registerMode's initial
        // 2.
        switchMode(1);

        mProgressbar = (LinearLayout) findViewById(R.id.progressbar);
        select = findViewById(R.id.select);
        select1 = findViewById(R.id.select_1);

    }

    /**
     * Reconfigures the shared form for a mode and stores it in registerMode, which onClick and the
     * get-code listener branch on. Each call clears the consent box and the second field; clearing
     * fires textWatcher, so the main button is disabled until valid input is typed again.
     */
    private void switchMode(int index) {
        if (select != null) {
            select.setChecked(false);
        }
        registerMode = index;
        // Removes any password masking left from mode 2; only the mode 2 branch puts it back.
        mEditLoginPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        // Modes 0 (register), 1 (code login) and 3 (bind) take a numeric code capped at 6 digits
        // with the get-code row shown; mode 2 takes a masked password capped at 15 characters and
        // shows the forgot-password row instead.
        if (index == 0) {
            mEditLoginAccount.setHint(getResources().getString(R.string.input_account));
            mEditLoginPassword.setHint(getResources().getString(R.string.login_hint_code));
            mEditLoginPassword.setInputType(InputType.TYPE_CLASS_NUMBER);
            mEditLoginPassword.setText("");
            mEditLoginPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            mForgetPwdLl.setVisibility(View.GONE);
            mGetCodeLl.setVisibility(View.VISIBLE);
            mPwdOrCodeLoginTv.setText(getResources().getString(R.string.login_has_account));
            mPwdOrCodeLoginTv.setVisibility(View.VISIBLE);
            mLoginOrRegisterBtn.setText(getResources().getString(R.string.register));
        } else if (index == 1) {
            mEditLoginAccount.setHint(getResources().getString(R.string.input_account));
            mEditLoginPassword.setHint(getResources().getString(R.string.login_hint_code));
            mEditLoginPassword.setInputType(InputType.TYPE_CLASS_NUMBER);
            mEditLoginPassword.setText("");
            mEditLoginPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            mForgetPwdLl.setVisibility(View.GONE);
            mGetCodeLl.setVisibility(View.VISIBLE);
            mPwdOrCodeLoginTv.setText(getResources().getString(R.string.login_pwd));
            mPwdOrCodeLoginTv.setVisibility(View.VISIBLE);
            mLoginOrRegisterBtn.setText(getResources().getString(R.string.login));
        } else if (index == 2) {
            mEditLoginAccount.setHint(getResources().getString(R.string.input_account));
            mEditLoginPassword.setHint(getResources().getString(R.string.login_hint_password));
            mEditLoginPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
            mEditLoginPassword.setText("");
            mEditLoginPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mEditLoginPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
            mForgetPwdLl.setVisibility(View.VISIBLE);
            mGetCodeLl.setVisibility(View.GONE);
            mPwdOrCodeLoginTv.setText(getResources().getString(R.string.login_code));
            mPwdOrCodeLoginTv.setVisibility(View.VISIBLE);
            mLoginOrRegisterBtn.setText(getResources().getString(R.string.login));
        } else if (index == 3) {
            // Bind mode also switches to the second screen and hides both third-party rows and the
            // mode-toggle link, leaving only phone, code and the bind button.
            first_mode_ll.setVisibility(View.GONE);
            second_mode_ll.setVisibility(View.VISIBLE);
            findViewById(R.id.ll_third).setVisibility(View.GONE);
            findViewById(R.id.ll_third_icon).setVisibility(View.GONE);
            mEditLoginAccount.setHint(getResources().getString(R.string.input_account_banding));
            mEditLoginPassword.setHint(getResources().getString(R.string.login_hint_code));
            mEditLoginPassword.setInputType(InputType.TYPE_CLASS_NUMBER);
            mEditLoginPassword.setText("");
            mEditLoginPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            mForgetPwdLl.setVisibility(View.GONE);
            mGetCodeLl.setVisibility(View.VISIBLE);
            mPwdOrCodeLoginTv.setText(getResources().getString(R.string.login_has_account));
            mPwdOrCodeLoginTv.setVisibility(View.GONE);
            mLoginOrRegisterBtn.setText(getResources().getString(R.string.banding));
        }
    }

    /**
     * 基本权限管理
     */
    private void requestBasicPermission() {
        // Asks for the external storage permissions; MPermission reports back through the methods
        // annotated with BASIC_PERMISSION_REQUEST_CODE.
        MPermission.with(this)
                .setRequestCode(BASIC_PERMISSION_REQUEST_CODE)
                .permissions(BASIC_PERMISSIONS)
                .request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system callback to MPermission, which dispatches to the annotated granted
        // or denied methods below.
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @OnMPermissionGranted(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionSuccess() {
    }

    @OnMPermissionDenied(BASIC_PERMISSION_REQUEST_CODE)
    @OnMPermissionNeverAskAgain(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionFailed() {
    }

    /**
     * 解析intent，被踢下线时弹出提示
     */
    private void onParseIntent() {
        // Does nothing unless the activity was started with KICK_OUT true.
        if (!getIntent().getBooleanExtra(KICK_OUT, false)) {
            return;
        }
        // Maps the client type that caused the kick-out to a label: web, desktop for Windows and
        // Mac, server for REST, and any other value falls to mobile.
        int type = NIMClient.getService(AuthService.class).getKickedClientType();
        String client;
        switch (type) {
            case ClientType.Web:
                client = "网页端";
                break;
            case ClientType.Windows:
            case ClientType.MAC:
                client = "电脑端";
                break;
            case ClientType.REST:
                client = "服务端";
                break;
            default:
                client = "移动端";
                break;
        }
        EasyAlertDialogHelper.showOneButtonDiolag(this, getString(R.string.kickout_notify), String.format(getString(R.string.kickout_content), client), getString(R.string.ok), true, null);

    }

    /**
     * 输入框监听
     */
    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after every edit of either field.
            refreshLoginBtn();
        }
    };

    private void refreshLoginBtn() {
        String phoneNum = mEditLoginAccount.getText().toString();
        String pwd = mEditLoginPassword.getText().toString();
        // Enabled only when the account passes HelpToolsUtil.isMobileNum and the second field is
        // non-empty; a valid number with an empty code leaves the button disabled.
        if (phoneNum != null && HelpToolsUtil.isMobileNum(phoneNum) && pwd != null && pwd.length() > 0) {
            mLoginOrRegisterBtn.setEnabled(true);
        } else {
            mLoginOrRegisterBtn.setEnabled(false);
        }
    }

    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Returns false so every key event on the password field still reaches the default
        // handling.
        return false;
    }


    //注册
    private void register() {
        // Same LoginUtil.login call as loginCode with the same arguments; only the progress text
        // differs, so registration and code login share one server call.
        if (!NetworkUtil.isNetAvailable(this)) {
            ToastHelper.showToast(this, R.string.network_is_not_available);
            return;
        }
        DialogMaker.showProgressDialog(this, getString(R.string.registering), false);
        LoginUtil.login(mEditLoginAccount.getText().toString(), mEditLoginPassword.getText().toString(), msgId, myHandler, thirdLoginType, thirdLoginId, unionId);

    }

    @Override
    public void onClick(View view) {
        // Central click dispatcher for the views wired in initListener and initModeCheck,
        // branching on view id and, for the main button, on registerMode.
        int id1 = view.getId();
        if (id1 == R.id.forget_pwd_ll) {
            Intent intent = new Intent(this, ReviseLoginPwdActivity.class);
            startActivityForResult(intent, ConstantUtil.REVISE_LOGIN_PWD_REQUEST_CODE);
        } else if (id1 == R.id.login_or_register_btn) {
            // The second screen's consent box (select) gates the main button; switchMode clears
            // it, so it must be ticked again after every mode change.
            if (!select.isChecked()) {
                showToast("请确认并勾选同意《用户协议》及《隐私政策》,如不同意,请关闭程序");
                return;
            }
            // registerMode picks the request: 0 register, 1 code login, 2 password login, 3 bind.
            if (registerMode == 0) {
                register();
            } else if (registerMode == 1) {
                loginCode();
            } else if (registerMode == 2) {
                loginPwd();
            } else if (registerMode == 3) {
                loginBind();
            }
        } else if (id1 == R.id.pwd_or_code_login_tv) {
            // Toggles between code and password login; registration mode also goes to password. In
            // mode 3 the toggle view is hidden, so there is no branch for it.
            if (registerMode == 0) {
                switchMode(2);
            } else if (registerMode == 1) {
                switchMode(2);
            } else if (registerMode == 2) {
                switchMode(1);
            }
        } else if (id1 == R.id.register_tip_tv) {
            switchMode(0);
        } else if (id1 == R.id.message_login) {
            // Opens the second screen in code-login mode and shows the back button.
            second_mode_ll.setVisibility(View.VISIBLE);
            first_mode_ll.setVisibility(View.GONE);
            back_ll.setVisibility(View.VISIBLE);
            switchMode(1);
        } else if (id1 == R.id.password_login) {
            second_mode_ll.setVisibility(View.VISIBLE);
            first_mode_ll.setVisibility(View.GONE);
            back_ll.setVisibility(View.VISIBLE);
            switchMode(2);
        } else if (id1 == R.id.qq_login_ll) {
            if (!select1.isChecked()) {
                showToast("请确认并勾选同意《用户协议》及《隐私政策》,如不同意,请关闭程序");
                return;
            }
            // QQ login is given myHandler; handler case 2 turns the QQ user info into a loginThrid
            // call.
            QQUtil.getInstance(this).login(this, myHandler);

        } else if (id1 == R.id.qq_login_ll_1) {
            if (!select.isChecked()) {
                showToast("请确认并勾选同意《用户协议》及《隐私政策》,如不同意,请关闭程序");
                return;
            }
            QQUtil.getInstance(this).login(this, myHandler);

        } else if (id1 == R.id.weixin_login_ll) {
            if (!select1.isChecked()) {
                showToast("请确认并勾选同意《用户协议》及《隐私政策》,如不同意,请关闭程序");
                return;
            }
            // WeChat's result arrives later as a new intent in onNewIntent, not through myHandler.
            WeixinUtil.getInstance(this).login();
        } else if (id1 == R.id.weixin_login_ll_1) {
            if (!select.isChecked()) {
                showToast("请确认并勾选同意《用户协议》及《隐私政策》,如不同意,请关闭程序");
                return;
            }
            WeixinUtil.getInstance(this).login();
        } else if (id1 == R.id.back_ll) {
            second_mode_ll.setVisibility(View.GONE);
            first_mode_ll.setVisibility(View.VISIBLE);
        }

    }

    /*
     * 获取字符串编码
     */
    private static String getcode(String str) {
        // Tries each charset in order and returns the first for which encoding then decoding
        // yields the same string, or an empty string if none does. An ASCII-only string already
        // round-trips through GB2312, so it returns GB2312.
        String code = "";
        String[] str_code = {"GB2312", "ISO-8859-1", "UTF-8", "GBK", "Big5", "UTF-16LE", "Shift_JIS", "EUC-JP"};
        for (int i = 0; i < str_code.length; i++) {
            try {
                if (str.equals(new String(str.getBytes(str_code[i]), str_code[i]))) {
                    code = str_code[i];
                    break;
                }
            } catch (Exception e) {
            }
        }
        return code;
    }


    private void isBindingPhone(String thirdLoginId, String thirdLoginType) {
        LogUtil.e("没有三方账号：绑定isBindingPhone");

        // Hands the third-party id, type and current unionId to LoginSecondActivity through the
        // intent extras set here.
        Intent intent = new Intent();
        intent.putExtra("openId",thirdLoginId);//openId是微信的openId或者qq的openId
        intent.putExtra("openType",thirdLoginType);//1是微信，2是QQ
        intent.putExtra("unionId",unionId);//unionId是微信的unionId或者qq的unionId
        intent.setClass(mContext,LoginSecondActivity.class);
        mContext.startActivity(intent);
    }
    private void checkThirdBinding(String thirdLoginId, String thirdLoginType) {
        // Both id and type are required; either being empty returns without a request. They are
        // saved to the fields so later bind or code-login requests can carry them.
        if (StringUtil.isEmpty(thirdLoginId) || StringUtil.isEmpty(thirdLoginType)) return;
        this.thirdLoginType = thirdLoginType;
        this.thirdLoginId = thirdLoginId;

        DialogMaker.showProgressDialog(this, "检测中...");

        APIManager.getInstance().getAPIService(NetFunctionIdUtil.USER_CENTER_HTTP).onIsThrid(thirdLoginId, thirdLoginType)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<IsThridResult>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<IsThridResult> httpResult) {
                       LogUtil.e("验证三方账号结果："+new Gson().toJson(httpResult));
                        // getIsThird of "1" means the account is already linked and goes straight
                        // to loginThrid; any other value opens LoginSecondActivity.
                        if (httpResult.getData().getIsThird().equals("1")){
                            loginThrid(thirdLoginId,thirdLoginType);
                        }else {
                            isBindingPhone(thirdLoginId,thirdLoginType);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }
    private void loginThrid(String id, String type) {
        // Signs in with a third-party id; the id and type are kept in fields so that if the server
        // reports no bound phone, the bind mode this switches to can send them in loginBind.
        if (StringUtil.isEmpty(id) || StringUtil.isEmpty(type)) return;
        thirdLoginType = type;
        thirdLoginId = id;
        DialogMaker.showProgressDialog(mContext, "正在登录");

        APIManager.getInstance().getAPIService(NetFunctionIdUtil.USER_CENTER_HTTP)
                .onGetMemberByThirdId(id,type,unionId,ChatManagerHolder.gChatManager.getClientId(),"2")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<LoginBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<LoginBean> httpResult) {
                        DialogMaker.dismissProgressDialog();
                        Gson gson = new Gson();
                        if (httpResult.isSuccess()) {
                            // A missing data object, missing memberInfo, or a phone equal to "" or
                            // the text "null" are all treated alike: a toast and a switch to bind
                            // mode (3), with no session saved.
                            if (httpResult.getData()==null){
                                Toast.makeText(LoginActivity.this, "未绑定手机，请绑定手机登录", Toast.LENGTH_SHORT).show();
                                switchMode(3);
                                return;
                            }
                            if (httpResult.getData().getMemberInfo()==null){
                                Toast.makeText(LoginActivity.this, "未绑定手机，请绑定手机登录", Toast.LENGTH_SHORT).show();
                                switchMode(3);
                                return;
                            }
                            String memberId = httpResult.getData().getMemberInfo().getMemberId();
                            String userPhone = httpResult.getData().getMemberInfo().getPhoneNum();
                            if ("null".equals(userPhone)||"".equals(userPhone)){//如果手机号是空的，跳转绑定手机号

                                Toast.makeText(LoginActivity.this, "未绑定手机，请绑定手机登录", Toast.LENGTH_SHORT).show();
                                switchMode(3);
                                return;
                            }
                            String tokenID = httpResult.getData().getMemberInfo().getTokenId();

                            // Persists the session in ACacheDataUtil before signalling success, so
                            // whatever screen opens next can read the member id, phone and token.
                            ACacheDataUtil.getInstance().saveStringData("user_member_id", memberId);
                            ACacheDataUtil.getInstance().saveStringData("user_phone", userPhone);
                            ACacheDataUtil.getInstance().saveStringData("tokenId", tokenID);
                            ACacheDataUtil.getInstance().saveStringData("current_userInfo", gson.toJson(httpResult.getData().getMemberInfo()));

                            // Reuses handler case 1 with arg1 1, the same path a normal login
                            // success takes.
                            Message message = new Message();
                            message.arg1 = 1;
                            message.what = 1;
                            myHandler.sendMessage(message);

                        } else {
                            Toast.makeText(LoginActivity.this, httpResult.getMessage(), Toast.LENGTH_SHORT).show();

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        DialogMaker.dismissProgressDialog();
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }
    private void loginNoPhone(String id, String type) {
        // Same outcome as loginThrid but through NetRequestHelper and a raw JSONObject; id and
        // type must be non-empty.
        if (StringUtil.isEmpty(id) || StringUtil.isEmpty(type)) return;
        thirdLoginType = type;
        thirdLoginId = id;
        Map<String, Object> params = new HashMap<>();
        params.put("thirdId", id);
        params.put("idType", type);
        NetRequestHelper.requestNewNG(params, NetFunctionIdUtil.GET_MEMBER_BY_THIRD, new IRequestListener() {
            @Override
            public void onSuccess(Object response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogMaker.dismissProgressDialog();
                        JSONObject jsonObject = ((JSONObject) response);
                        try {
                            Object memberInfo = jsonObject.get("memberInfo");
                            // A memberInfo value that is absent, empty or the text "null" means no
                            // bound phone, which switches to bind mode; a JSONException while
                            // parsing is only printed.
                            if (memberInfo != null && memberInfo.toString().length() > 0 && !memberInfo.toString().equals("null")) {//存在登录信息
                                String memberInfoStr = ((JSONObject) response).getString("memberInfo");
                                JSONObject memberInfoJSON = new JSONObject(memberInfoStr);
                                String memberId = memberInfoJSON.getString("memberId");
                                String userPhone = memberInfoJSON.getString("phoneNum");
                                String tokenId = memberInfoJSON.getString("tokenId");

                                ACacheDataUtil.getInstance().saveStringData("user_member_id", memberId);
                                ACacheDataUtil.getInstance().saveStringData("user_phone", userPhone);
                                ACacheDataUtil.getInstance().saveStringData("tokenId", tokenId);
                                ACacheDataUtil.getInstance().saveStringData("current_userInfo", memberInfoStr);

                                Message message = new Message();
                                message.arg1 = 1;
                                message.what = 1;
                                myHandler.sendMessage(message);
                            } else {//不存在登录信息
                                Toast.makeText(LoginActivity.this, "未绑定手机，请绑定手机登录", Toast.LENGTH_SHORT).show();
                                switchMode(3);

                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
            }

            @Override
            public void onFailed(Object response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Network callbacks are moved onto the UI thread before touching dialogs
                        // or toasts.
                        Toast.makeText(LoginActivity.this, (String) response, Toast.LENGTH_SHORT).show();

                    }
                });
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Returning from a successful password change switches the form to mode 0; QQ's request
        // codes are forwarded to the Tencent SDK with QQUtil's login listener.
        if (requestCode == ConstantUtil.REVISE_LOGIN_PWD_REQUEST_CODE && resultCode == RESULT_OK) {
            switchMode(0);
        } else if (requestCode == 11101 || requestCode == 10102) {
            // QQ 登录回调
            Tencent.onActivityResultData(requestCode, resultCode, intent, QQUtil.getInstance(this).loginListener);
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Receives WeChat's sign-in result as extras and starts the handler chain: case 22 checks
        // the access token, then either fetches the profile (44) or refreshes the token first
        // (33).
        openId = intent.getStringExtra("openId");
        accessToken = intent.getStringExtra("accessToken");
        refreshToken = intent.getStringExtra("refreshToken");

        if (openId != null && openId.length() > 0 && accessToken != null && openId != null) {
            WeixinNetworkUtil.sendWxAPI(myHandler,
                    String.format("https://api.weixin.qq.com/sns/auth?access_token=%s&openid=%s", accessToken,
                            openId), 22);
        }


    }

    private void initDialog() {
        // With stored consent ("true") the push and verification SDKs are initialised at once;
        // otherwise data collection is switched off and a consent dialog is shown. onCreate
        // continues past this call while the dialog is open, so checkVerifyEnable runs before a
        // first-time user answers.
        if (ACacheDataUtil.getInstance().getStringData("user_agreement").equals("true")) {
            JCoreInterface.setWakeEnable(this, false);
            JCollectionAuth.setAuth(mContext, true);
            JPushInterface.init(mContext);
            JVerificationInterface.init(mContext);
            Tencent.setIsPermissionGranted(true);
        } else {
            JCollectionAuth.setAuth(LoginActivity.this, false);
            ClickableSpan userAgreement = new ClickableSpan() {
                // 重写此方法修改字体样式
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);//去掉下划线
                }

                // 点击要跳转到的界面
                @Override
                public void onClick(View widget) {
                    startActivity(new Intent(LoginActivity.this, AgreementActivity.class).putExtra("type", "0"));

                }
            };

            ClickableSpan privacyAgreement = new ClickableSpan() {
                // 重写此方法修改字体样式
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);//去掉下划线
                }

                // 点击要跳转到的界面
                @Override
                public void onClick(View widget) {
                    BaseWebviewActivity.startWebView(mContext, NetFunctionIdUtil.USER_PRIVACY_URL);
                }
            };

            SpannableStringBuilder style = new SpannableStringBuilder("请你务必审慎阅读，充分理解“服务协议”和“隐私政策”各条款，包括但不限于:为了向你提供即时通讯，视频播放等功能，我们需要收集你的设备信息，操作日志等个人信息。" +
                    "你可以在“设置”中查看、修改、删除个人信息并管理你的权限。\r\n" +
                    "请仔细阅读《服务协议》和《隐私政策》并同意后进行登录。");

            //设置文字
            style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.tc_4D9CF9)), 115, 121, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The offsets 115..121 and 122..128 index into the message above; changing any earlier
            // wording shifts which characters get the link colour and click handlers.
            style.setSpan(userAgreement, 115, 121, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置点击事件

            style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.tc_4D9CF9)), 122, 128, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(privacyAgreement, 122, 128, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置点击事件

            //整体加一个零宽字符
            final String privacyTip = "\u200b";
            style.append(privacyTip);

            // Negative answer finishes the activity, positive answer initialises everything that
            // needs consent.
            CommonDialog dialog = new CommonDialog(this);
            dialog.setMessage(style)
                    .setTitle("服务协议和隐私政策")
                    .setPositive("同意")
                    .setNegtive("拒绝同意")
                    .setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                @Override
                public void onPositiveClick() {
                    // Performs the same SDK start as the consented branch above, then the work
                    // that is otherwise done elsewhere: live and player SDKs, image loader and the
                    // chat SDK.
                    dialog.dismiss();
                    JCoreInterface.setWakeEnable(mContext, false);

                    // 开启采集
                    JCollectionAuth.setAuth(mContext, true);
                    JPushInterface.init(mContext);
                    JVerificationInterface.init(mContext);
                    Tencent.setIsPermissionGranted(true);

                    // Stores the flag that makes later launches take the first branch of
                    // initDialog and skip this dialog.
                    ACacheDataUtil.getInstance().saveStringData("user_agreement", "true");
                    LiveSDK.customEnvironmentPrefix = "YOUR_BJY_CUSTOM_DOMAIN";
                    new BJYPlayerSDK.Builder(OnlineCourseApplication.getApplication())
                            .setDevelopMode(false)
                            .setCustomDomain("YOUR_BJY_CUSTOM_DOMAIN")
                            .setEncrypt(true)
                            .build();
                    LiveSDK.init(getApplication());

                    DemoCache.setContext(OnlineCourseApplication.getApplication());
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                        // Replaces the VM policy with an empty one on API 24 and up, which turns
                        // off VM-level StrictMode checks such as file URI exposure.
                        StrictMode.setVmPolicy(builder.build());
                    }

                    initImgSetting();

                    OnlineCourseApplication.getInstance().initWfcSDK();
                }

                @Override
                public void onNegtiveClick() {
                    // Declining keeps collection off and closes the login screen.
                    dialog.dismiss();
                    JCollectionAuth.setAuth(LoginActivity.this, false);
                    finish();
                }
            }).show();
        }
    }


    /**
     * 初始化日志系统
     */
    private void initLog() {
        // Initialises the file logger at the log directory from StorageUtil at DEBUG level and
        // logs where it writes.
        String path = StorageUtil.getDirectoryByDirType(StorageType.TYPE_LOG);
        com.galtelor.addressbook.lveducation.base.util.log.LogUtil.init(path, Log.DEBUG);
        com.galtelor.addressbook.lveducation.base.util.log.LogUtil.i("demo", FlavorDependent.getInstance().getFlavorName() + " demo log path=" + path);
    }

    /**
     * 日志以及崩溃路径
     */
    private String ensureLogDirectory() {
        // Uses the app's external files folder named nim, falling back to a private internal
        // directory when external storage is unavailable and getExternalFilesDir returns null.
        File dir = getExternalFilesDir("nim");
        if (dir == null) {
            dir = getDir("nim", Context.MODE_PRIVATE);
        }
        return dir.getAbsolutePath();
    }

    /**
     * 加载图片
     */
    private void initImgSetting() {
        //初始化imageLoader
        File cacheDir = StorageUtils.getOwnCacheDirectory(this.getApplicationContext(), "imageloader/Cache");
        // Image loader setup: 3 worker threads at NORM_PRIORITY - 2 (priority 3), a 2 MB memory
        // cache, one size kept per image in memory, MD5 file names, and AuthImageDownloader for
        // fetching.
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(this.getApplication());
        config.threadPoolSize(3);
        config.threadPriority(Thread.NORM_PRIORITY - 2);
        config.denyCacheImageMultipleSizesInMemory();
        config.memoryCache(new UsingFreqLimitedMemoryCache(2 * 1024 * 1024));
        config.memoryCacheSize(2 * 1024 * 1024);
        config.discCacheSize(50 * 1024 * 1024);
        config.discCacheFileNameGenerator(new Md5FileNameGenerator());
        // LIFO processing makes the most recently requested images load first.
        config.tasksProcessingOrder(QueueProcessingType.LIFO);
        config.discCacheFileCount(100); //缓存的文件数量
        config.discCache(new UnlimitedDiskCache(cacheDir)); //自定义缓存路径
        config.writeDebugLogs();
        config.imageDownloader(new AuthImageDownloader(OnlineCourseApplication.getApplication()));
        // 初始化ImageLoader
        ImageLoaderConfiguration cf = config.build();
        ImageLoader.getInstance().init(cf);

    }

    /**
     * NimUIKit.init must run first; the location provider, session and contact helpers and content
     * providers are registered on the initialised kit.
     */
    private void initUIKit() {
        // 初始化，使用 uikit 默认的用户信息提供者
        NimUIKit.init(OnlineCourseApplication.getApplication(), buildUIKitOptions());
        // 设置地理位置提供者
        NimUIKit.setLocationProvider(new NimDemoLocationProvider());
        // 会话窗口的定制初始化。
        SessionHelper.init();
        // 通讯录列表定制初始化
        ContactHelper.init();
        //推送消息的定制初始化。
        NimUIKit.setCustomPushContentProvider(new DemoPushContentProvider());
        NimUIKit.setOnlineStateContentProvider(new DemoOnlineStateContentProvider());
    }

    private UIKitOptions buildUIKitOptions() {
        // App cache for images, audio and logs goes into an app subfolder of NimSDKOptionConfig's
        // cache directory.
        UIKitOptions options = new UIKitOptions();
        // 设置app图片/音频/日志等缓存目录
        options.appCacheDir = NimSDKOptionConfig.getAppCacheDir(this) + "/" + "app";
        return options;
    }

    private void initWebView() {
        // Prepares the hidden WebView that hosts the slider check used before an SMS code is sent.
        testWebview = findViewById(R.id.webview);
        testWebview.getSettings().setUseWideViewPort(true);

        // 设置此属性，可任意比例缩放
        testWebview.getSettings().setLoadWithOverviewMode(true);
        // No cache, so each get-code tap fetches the slider page with its current phone number and
        // parameters.
        testWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        testWebview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Keeps every navigation inside this WebView; returning true stops the system from
                // opening a browser.
                view.loadUrl(url);

                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Closes the progress dialog opened by the get-code click and shows the page over
                // the rl_slide overlay.
                DialogMaker.dismissProgressDialog();
                testWebview.setVisibility(View.VISIBLE);
                rl_slide.setVisibility(View.VISIBLE);

            }
        });
        // 能够执行Javascript脚本
        testWebview.getSettings().setJavaScriptEnabled(true);
        testWebview.setHorizontalScrollBarEnabled(false);//水平不显示
        testWebview.setVerticalScrollBarEnabled(false); //垂直不显示
        // The page calls the bridge under the name newsinfo; JavaScript must be enabled for that
        // to work.
        testWebview.addJavascriptInterface(new testJsInterface(), "newsinfo");
    }

    /**
     * Methods the slider page calls when it finishes; bridge calls do not arrive on the UI thread,
     * so all view work is posted with runOnUiThread.
     */
    public class testJsInterface {
        @JavascriptInterface
        public void openShare(String json) {
            Gson gson = new Gson();
            JsonObject info = gson.fromJson(json, JsonObject.class);
            // JsonElement.toString keeps the JSON quotes, so they are stripped: {"msgId":"abc"}
            // gives "\"abc\"" and then abc, which loginCode, register and loginBind send later.
            msgId = info.get("msgId").toString().replaceAll("\"", "");
            com.galtelor.addressbook.lveducation.base.util.log.LogUtil.e("Login", "验证码ID：" + msgId);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    com.galtelor.addressbook.lveducation.base.util.log.LogUtil.e("Login", "验证获取成功 - openShare");
                    rl_slide.setVisibility(View.GONE);
                    testWebview.setVisibility(View.GONE);
                    // Message 98 starts the 60-second resend countdown in MyHandler.
                    myHandler.sendEmptyMessage(98);
                    Toast.makeText(LoginActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
                }
            });
        }

        @JavascriptInterface
        public void openShareFail(String json) {
            Gson gson = new Gson();
            JsonObject info = gson.fromJson(json, JsonObject.class);
            // Failure path: hides the page and overlay and shows the page's message; msgId and the
            // countdown are left untouched.
            String message = info.get("message").toString().replaceAll("\"", "");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    rl_slide.setVisibility(View.GONE);
                    testWebview.setVisibility(View.GONE);
                    ToastHelper.showToastCenterLong(LoginActivity.this, message);
                }
            });
        }
    }

    private static final String TAG = "LoginActivity";

    /**
     * Set in onCreate from the display size; winWidth always holds the shorter side and feeds both
     * one-tap dialog configs.
     */
    private int winHeight;
    private int winWidth;

    private JVerifyUIConfig getDialogPortraitConfig() {
        // Portrait dialog width in dp is the short side minus 60: at density 3 with a 1080 px
        // short side, px2dip gives 360 and the dialog is 300 dp wide and 300 dp tall.
        int dialogWidth = px2dip(this, winWidth);
        JVerifyUIConfig.Builder builder = new JVerifyUIConfig.Builder()
                .setDialogTheme(dialogWidth - 60, 300, 0, 0, false);

        builder.setLogoHidden(true);

        builder.setNumFieldOffsetY(104)
                .setNumberColor(0xFF000000);

        builder.setSloganOffsetY(135);
        builder.setSloganTextColor(0xFFD0D0D9);

        builder.setLogBtnOffsetY(161);
        builder.setPrivacyOffsetY(15);
        builder.setCheckedImgPath("cb_chosen");
        builder.setUncheckedImgPath("cb_unchosen");

        builder.setNumberColor(0xFF222328);
        builder.setLogBtnImgPath("selector_btn_normal");
        builder.setLogBtnText("一键登录");
        builder.setLogBtnHeight(44);
        builder.setLogBtnWidth(250);
        builder.setAppPrivacyColor(0xFFBBBCC5, 0xFF8998FF);
        builder.setPrivacyText("登录即同意", "并授权示例学院获取本机号码");
        builder.setPrivacyTextCenterGravity(true);
        builder.setPrivacyCheckboxSize(15);
        builder.setPrivacyOffsetX(37);
        builder.setPrivacyTextSize(10);

        LinearLayout topBarLinearLayout = new LinearLayout(this);
        RelativeLayout.LayoutParams topBarParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Logo and title row sits 50 dp from the top and is centred horizontally; dp2Pix converts
        // to pixels, so 50 dp is 150 px at density 3.
        topBarParams.setMargins(0, dp2Pix(this, 50), 0, 0);
        topBarParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        topBarParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        topBarParams.setLayoutDirection(RelativeLayout.LAYOUT_DIRECTION_LTR);
        topBarLinearLayout.setLayoutParams(topBarParams);
        ImageView imgView = new ImageView(this);
        imgView.setImageResource(R.drawable.logo_login_land);
        TextView text = new TextView(this);
        text.setText("一键认证");
        text.setTextSize(19);
        text.setTextColor(0xFF000000);
        text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        LinearLayout.LayoutParams paramsImg = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        paramsImg.setMargins(0, 0, dp2Pix(this, 6), 0);
        LinearLayout.LayoutParams paramsText = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        paramsImg.setMargins(0, 0, dp2Pix(this, 4), 0);
        topBarLinearLayout.addView(imgView, paramsImg);
        topBarLinearLayout.addView(text, paramsText);

        builder.addCustomView(topBarLinearLayout, false, null);

        ImageView imageView = new ImageView(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, dp2Pix(this, 10), dp2Pix(this, 10), 0);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        imageView.setLayoutParams(params);
        imageView.setImageResource(R.drawable.question_selected_delete);
        // The close image is pinned top-right 10 dp in; passing true makes tapping it close the
        // authorisation page, unlike the title row added with false.
        builder.addCustomView(imageView, true, null);


        return builder.build();
    }

    private JVerifyUIConfig getDialogLandscapeConfig() {
        // Landscape height uses the short side too, here vertical: 360 dp short side gives 260 dp
        // of height with a fixed 480 dp width.
        int dialogHeight = px2dip(this, winWidth) - 100;

        JVerifyUIConfig.Builder builder = new JVerifyUIConfig.Builder()
                .setDialogTheme(480, dialogHeight, 0, 0, false);

        builder.setLogoHidden(true);

        builder.setNumFieldOffsetY(104)
                .setNumberColor(0xFF000000);
        builder.setNumberSize(22);

        builder.setSloganOffsetY(135);
        builder.setSloganTextColor(0xFFD0D0D9);

        builder.setLogBtnOffsetY(161);
        builder.setPrivacyOffsetY(15);
        builder.setCheckedImgPath("cb_chosen");
        builder.setUncheckedImgPath("cb_unchosen");

        builder.setNumberColor(0xFF222328);
        builder.setLogBtnImgPath("selector_btn_normal");
        builder.setLogBtnText("一键登录");
        builder.setLogBtnHeight(44);
        builder.setLogBtnWidth(250);
        builder.setAppPrivacyColor(0xFFBBBCC5, 0xFF8998FF);
        builder.setPrivacyText("登录即同意", "并授权示例学院获取本机号码");
        builder.setPrivacyCheckboxInCenter(true);
        builder.setPrivacyTextCenterGravity(true);
        builder.setPrivacyCheckboxSize(15);
        builder.setPrivacyOffsetX(37);
        builder.setPrivacyTextSize(10);

        LinearLayout topBarLinearLayout = new LinearLayout(this);
        RelativeLayout.LayoutParams topBarParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        topBarParams.setMargins(dp2Pix(this, 20), dp2Pix(this, 15), 0, 0);
        topBarParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        topBarParams.setLayoutDirection(RelativeLayout.LAYOUT_DIRECTION_LTR);
        topBarLinearLayout.setLayoutParams(topBarParams);
        ImageView imgView = new ImageView(this);
        imgView.setImageResource(R.drawable.logo_login_land);
        TextView text = new TextView(this);
        text.setText("一键认证");
        text.setTextSize(19);
        text.setTextColor(0xFF000000);
        text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        LinearLayout.LayoutParams paramsImg = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        paramsImg.setMargins(0, 0, dp2Pix(this, 6), 0);
        LinearLayout.LayoutParams paramsText = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        paramsImg.setMargins(0, 0, dp2Pix(this, 4), 0);
        topBarLinearLayout.addView(imgView, paramsImg);
        topBarLinearLayout.addView(text, paramsText);

        builder.addCustomView(topBarLinearLayout, false, null);

        ImageView imageView = new ImageView(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, dp2Pix(this, 10), dp2Pix(this, 10), 0);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        imageView.setLayoutParams(params);
        imageView.setImageResource(R.drawable.question_selected_delete);
        builder.addCustomView(imageView, true, null);
        return builder.build();
    }

    //检测设备是否支持认证
    private void checkVerifyEnable() {

        // When the SDK reports one-tap login is available the first screen is shown; otherwise the
        // form is shown directly in code-login mode.
        boolean verifyEnable = JVerificationInterface.checkVerifyEnable(this);
        if (verifyEnable) {
            second_mode_ll.setVisibility(View.GONE);
            first_mode_ll.setVisibility(View.VISIBLE);
           back_ll.setVisibility(View.GONE);
        } else {
            second_mode_ll.setVisibility(View.VISIBLE);
            first_mode_ll.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the back button's space in the layout while making
            // it untappable, since there is no first screen to return to.
            back_ll.setVisibility(View.INVISIBLE);
            switchMode(1);
        }

    }

    /**
     * Converts dp to pixels with rounding; if reading the density throws, the dp value is returned
     * unchanged.
     */
    private int dp2Pix(Context context, float dp) {
        try {
            final float scale = context.getResources().getDisplayMetrics().density;
            return (int) (dp * scale + 0.5f);
        } catch (Exception e) {
            return (int) dp;
        }
    }

    /**
     * Inverse of dp2Pix with rounding: 1080 px at density 3 is 360.5, which casts to 360.
     */
    private int px2dip(Context context, int pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Receives every asynchronous result of this screen by message code: 0 code-request result, 1
     * login result, 2 QQ user info, 22, 33 and 44 the WeChat steps, 98 and 99 the resend
     * countdown.
     */
    class MyHandler extends Handler {
        private WeakReference<Context> weakReference;
        /**
         * Seconds left before another code may be requested; reset by case 98.
         */
        private int countdown = 60;

        public MyHandler(Context context) {
            weakReference = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            // Dismissed for every message, countdown ticks included, so any flow that opened a
            // progress dialog needs only to post here.
            DialogMaker.dismissProgressDialog();
            LoginActivity loginActivity = (LoginActivity) weakReference.get();
            Bundle data = msg.getData();
            switch (msg.what) {
                // arg1 0 shows obj as the error text; arg1 1 is success, after which the push
                // registration id is uploaded and the screen closes.
                case 1://登录结果
                    if (msg.arg1 == 0) {
                        Toast.makeText(loginActivity, (String) msg.obj, Toast.LENGTH_SHORT).show();
                    } else if (msg.arg1 == 1) {
                        // The registration-id upload is sent without waiting; its reply is only
                        // logged and navigation continues at once.
                        if (JPushInterface.getRegistrationID(LoginActivity.this) != null) {
                            APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                                    .onUpdateRegistionId(JPushInterface.getRegistrationID(LoginActivity.this))
                                    .subscribeOn(Schedulers.newThread())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Subscriber<BaseHttpResult>() {
                                        @Override
                                        public void onSubscribe(Subscription s) {
                                            s.request(1);
                                        }

                                        @Override
                                        public void onNext(BaseHttpResult httpResult) {
                                            LogUtil.e("无手机号登录结果：" + new Gson().toJson(httpResult));
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                        }

                                        @Override
                                        public void onComplete() {
                                        }
                                    });
                        }
                        // When started through startForRecommend the result goes back to that
                        // launcher; otherwise the home screen opens with the third-party profile
                        // values gathered earlier.
                        if (isOnlyLogin == 1) {
                            setResult(RESULT_OK);
                            loginActivity.finish();
                        } else {
                            HomeTabActivity.start(loginActivity, new Intent()
                                    .putExtra("thirdLoginNickname", thirdLoginNickname)
                                    .putExtra("thirdLoginIconUrl", thirdLoginIconUrl)
                                    .putExtra("thirdLoginSex", thirdLoginSex));
                            loginActivity.finish();
                        }
                    }

                    break;
                // QQ user info: nickname, avatar and gender are copied when present, then QQUtil's
                // open id is used for loginThrid with type "2".
                case 2:
                    if (msg.arg1 == 0) {
                        Toast.makeText(loginActivity, "请求失败", Toast.LENGTH_SHORT).show();
                    } else if (msg.arg1 == 1 && msg.obj != null) {
                        JSONObject json = (JSONObject) msg.obj;
                        com.galtelor.addressbook.lveducation.base.util.log.LogUtil.e("okhttp", "okhttp - clientId：" + new Gson().toJson(msg.obj));
                        if (json.has("clientId")) {
                            com.galtelor.addressbook.lveducation.base.util.log.LogUtil.e("okhttp", "okhttp - 存在 clientId");
                            try {
                                json.getString("clientId");

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            com.galtelor.addressbook.lveducation.base.util.log.LogUtil.e("okhttp", "okhttp - 不存在 clientId");
                        }

                        if (json.has("nickname")) {
                            try {
                                thirdLoginNickname = json.getString("nickname");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }


                        // Presence is tested on figureurl but the value read is figureurl_qq_2; if
                        // that key is absent the exception is caught and the earlier value stays.
                        if (json.has("figureurl")) {
                            try {
                                thirdLoginIconUrl = json.getString("figureurl_qq_2");
                            } catch (JSONException e) {
                            }
                        }
                        if (json.has("gender_type")) {
                            try {
                                thirdLoginSex = json.getString("gender_type");
                            } catch (JSONException e) {
                            }
                        }

                        QQUtil instance = QQUtil.getInstance(loginActivity);
                        String openId = instance.mTencent.getOpenId();

                        loginThrid(openId,"2");

                    }
                    break;

                // WeChat access-token check: errcode 0 goes straight to the profile request (44);
                // any other value asks for a token refresh (33). Unparsable replies end the chain
                // silently.
                case 22: {

                    try {
                        json = new JSONObject(data.getString("result"));
                        if (json.getInt("errcode") == 0) {// 代表access_token有效
                            String url = String.format("https://api.weixin.qq.com/sns/userinfo?access_token=%s&openid=%s",
                                    accessToken, openId);
                            WeixinNetworkUtil.sendWxAPI(myHandler, url, 44);
                        } else {// 代表access_token无效，使用refresh_token换取新的access_token
                            String url = String.format(
                                    "https://api.weixin.qq.com/sns/oauth2/refresh_token?appid=%s&grant_type=refresh_token&refresh_token=%s", "YOUR_WX_APP_ID",
                                    refreshToken);
                            WeixinNetworkUtil.sendWxAPI(myHandler, url, 33);
                        }
                    } catch (JSONException e) {

                    }
                }
                break;
                // Replaces openId and the tokens with the refreshed ones, then asks for the
                // profile with them.
                case 33: {
                    try {
                        json = new JSONObject(data.getString("result"));
                        openId = json.getString("openid");
                        accessToken = json.getString("access_token");
                        refreshToken = json.getString("refresh_token");
                        scope = json.getString("scope");

                        String url = String.format("https://api.weixin.qq.com/sns/userinfo?access_token=%s&openid=%s",
                                accessToken, openId);
                        WeixinNetworkUtil.sendWxAPI(myHandler, url, 44);
                    } catch (JSONException e) {
                        Log.e(TAG, e.getMessage());
                    }
                }
                break;

                // WeChat profile: stores avatar and sex, re-decodes nickname and unionid through
                // the charset getcode finds, then signs in with openId and type "1", so unionId is
                // set before loginThrid sends it.
                case 44: {
                    try {
                        json = new JSONObject(data.getString("result"));
                        thirdLoginIconUrl = json.getString("headimgurl");
                        thirdLoginSex = json.getString("sex");
                        // For ASCII values getcode returns GB2312, whose bytes decode unchanged as
                        // UTF-8.
                        String nicknameCode = getcode(json.getString("nickname"));
                        String unionIdCode = getcode(json.getString("unionid"));

                        System.out.println(123123);

                        thirdLoginNickname =new String( json.getString("nickname").getBytes(nicknameCode),"utf-8");
                        unionId = new String(json.getString("unionid").getBytes(unionIdCode),"utf-8");

                        loginThrid(openId,"1");
                    } catch (JSONException e) {
                        Log.e(TAG, e.getMessage());
                    }catch (UnsupportedEncodingException e) {

                    }
                }
                break;
                // Starts the countdown from 60 and posts the first tick immediately.
                case 98:
                    countdown = 60;
                    myHandler.sendEmptyMessage(99);
                    break;
                // Each tick subtracts one and reposts itself a second later while above zero: the
                // label reads 59 first, reaches 1 after 58 seconds, and at 0 the button text
                // resets and the row is clickable again.
                case 99:
                    countdown--;
                    String text = countdown + "秒后可重新获取";
                    if (countdown > 0) {
                        mGetCodeTv.setText(text);
                        mGetCodeLl.setClickable(false);
                        myHandler.sendEmptyMessageDelayed(99, 1000);
                    } else {
                        mGetCodeLl.setClickable(true);
                        mGetCodeTv.setText("获取验证码");
                    }
                    break;
                // Result of a code request: arg1 0 shows the error text from obj, otherwise obj is
                // stored as the new msgId for the next login or bind.
                case 0://code登录
                    if (msg.arg1 == 0) {
                        String errorMsg = (String) msg.obj;
                        if (errorMsg != null && errorMsg.contains("用户已存在")) {
                        } else if (errorMsg != null && errorMsg.contains("用户不存在")) {
                        }
                        Toast.makeText(loginActivity, errorMsg, Toast.LENGTH_LONG).show();
                    } else {
                        msgId = (String) msg.obj;
                        Toast.makeText(loginActivity, "验证码已发送", Toast.LENGTH_SHORT).show();
                    }
                    // Whatever the outcome, the saved third-party id and type are cleared, so a
                    // later code login is no longer linked to that third-party account.
                    thirdLoginType="";
                    thirdLoginId="";
                    break;
            }

        }
    }
}
