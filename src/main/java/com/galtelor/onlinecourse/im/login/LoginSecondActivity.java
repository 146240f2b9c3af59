/*
 * Runs the phone-number sign-in screen in five modes kept in registerMode: SMS-code registration
 * (0), SMS-code login (1), password login (2), binding a third-party account to a phone (3) and
 * one-tap carrier login through JVerification (4). switchMode relabels the two input fields and
 * sets their input type and length limit for each mode, and the main button sends the request that
 * matches the mode. An SMS code is requested through a slider page in a WebView; its JavaScript
 * bridge returns msgId and starts the resend countdown. LoginUtil, the WeChat calls and the
 * countdown all post their results to MyHandler, which shows errors, chains the WeChat token steps
 * and opens the home screen.
 */
package com.galtelor.onlinecourse.im.login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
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

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.jiguang.verifysdk.api.VerifyListener;
import cn.jpush.android.api.JPushInterface;
import cn.wildfire.chat.kit.ChatManagerHolder;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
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
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.tencent.tauth.Tencent;
import com.galtelor.addressbook.lveducation.base.util.StringUtil;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.activity.AgreementActivity;
import com.galtelor.onlinecourse.activity.HomeTabActivity;
import com.galtelor.onlinecourse.activity.ReviseLoginPwdActivity;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.result.LoginBean;
import com.galtelor.onlinecourse.thirdPartyUtils.QQUtil;
import com.galtelor.onlinecourse.thirdPartyUtils.WeixinNetworkUtil;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.CommonDialog;
import com.galtelor.onlinecourse.util.ConstantUtil;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.LogUtil;
import com.galtelor.onlinecourse.util.LoginUtil;
import com.galtelor.onlinecourse.web.BaseWebviewActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * 登录・注册・找回密码页
 */
public class LoginSecondActivity extends BaseActivity implements View.OnClickListener, View.OnKeyListener {

	private static final String TAG = "LoginSecondActivity";

	private EditText mEditLoginAccount;
	private EditText mEditLoginPassword;
	private LinearLayout mGetCodeLl;
	private TextView mGetCodeTv;
	private LinearLayout mForgetPwdLl;
	private TextView mPwdOrCodeLoginTv;
	private TextView mLoginOrRegisterBtn;
	private LinearLayout mThirdPartyLoginLl;

	private AbortableFuture<LoginInfo> loginRequest;
	/**
	 * The longer screen side is stored as winHeight and the shorter as winWidth, so both values
	 * are the same in either orientation; winWidth sets the size of the one-tap dialogs.
	 */
	private int winWidth, winHeight;//屏幕的宽和高

	// 0:注册验证码页面,1:验证码登录页面,2:密码登录页面,3:第三方登录绑定手机,4:本机号码一键登录
	private int registerMode = 2;
	/**
	 * Set by the slider bridge (openShare) or by a successful MyHandler what=0 message, and sent
	 * with code login and registration; it stays empty until a code has been requested.
	 */
	private String msgId = "";//验证码id
	private String thirdLoginNickname = "";//第三方昵称
	private String thirdLoginIconUrl = "";//第三方头像
	private String thirdLoginSex = "";//第三方性别
	private String thirdLoginType = "";//第三方类型
	/**
	 * onCreate overwrites these three from intent extras, so they may be null when the extras are
	 * absent; isBindingPhone and loginNoPhone also set the type and id.
	 */
	private String thirdLoginId = "";//第三方id
	private String unionId = "";//unionid

	//微信登陆需要的
	private String openId;
	/**
	 * These WeChat fields are filled by onNewIntent and replaced by MyHandler case 33 after a
	 * token refresh.
	 */
	private String accessToken;
	private String refreshToken;
	private String scope;
	/**
	 * Holds the WeChat response parsed most recently; handler cases 22, 33 and 44 overwrite it.
	 */
	private JSONObject json;

	/**
	 * Created in onCreate and passed to every asynchronous call as its result target.
	 */
	private MyHandler myHandler;

	/**
	 * Hosts the slider page. While it is visible, taps on the get-code row are ignored, and any
	 * click routed to onClick hides it.
	 */
	private WebView testWebview;
	/**
	 * The consent checkbox. onClick reads it before any login request is sent.
	 */
	private CheckBox select;
	private TextView skip_phone;
	private TextView textview1;
	private TextView textview2;
	private LinearLayout mProgressbar;
	private final int BASIC_PERMISSION_REQUEST_CODE = 110;
	/**
	 * Intent extra key. When its value is true, onParseIntent shows the kicked-out notice.
	 */
	private static final String KICK_OUT = "KICK_OUT";
	private final String[] BASIC_PERMISSIONS = new String[]{
			Manifest.permission.WRITE_EXTERNAL_STORAGE,
			Manifest.permission.READ_EXTERNAL_STORAGE,
	};


	/**
	 * Opens the screen without the kicked-out notice.
	 */
	public static void start(Context context) {
		start(context, false);
	}

	/**
	 * With kickOut true, the new activity shows a dialog naming the client type that was kicked
	 * out.
	 */
	public static void start(Context context, boolean kickOut) {
		Intent intent = new Intent(context, LoginSecondActivity.class);
		intent.putExtra(KICK_OUT, kickOut);
		context.startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Registers this instance with LoginActivityManager before the window and views are set
		// up.
		LoginActivityManager.addActivity(this);
		HelpToolsUtil.showFullScreen(this);// 透明状态栏

		//设置状态栏字体深色
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			// Lays content out under the status bar and asks for dark status-bar icons; both flags
			// need API 23 or later.
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		}

		// Must come before any findViewById call in the init methods below.
		setContentView(R.layout.login_second_activity);
		HelpToolsUtil.showFullScreenTitleBar(this);// 使状态栏可以出现在主布局里

		// Created before any init step so that every later request can use it as its callback
		// target.
		myHandler = new MyHandler(this);

		//获取设备显示的宽高
		Display display = getWindowManager().getDefaultDisplay();
		Point outSize = new Point();
		display.getSize(outSize);
		Log.d(TAG, "winHeight px=" + outSize.y);
		// Example: a 1080×2340 screen gives winHeight 2340 and winWidth 1080, and the same values
		// again when the device is in landscape.
		winHeight = outSize.x > outSize.y ? outSize.x : outSize.y;//显示设备的高
		winWidth = outSize.x > outSize.y ? outSize.y : outSize.x;//显示设备的宽

		// initView must run before initListener, because the listeners attach to the views that
		// initView looks up. initWebView must run before any get-code tap can load the slider.
		onParseIntent();
		initView();
		initListener();
		initDialog();
		initWebView();
		thirdLoginId = getIntent().getStringExtra("openId");
		thirdLoginType = getIntent().getStringExtra("openType");
		unionId = getIntent().getStringExtra("unionId");

		// This replaces the mode-2 default set in initView. If JVerification reports that one-tap
		// is available, the screen opens in mode 4; otherwise it opens in binding mode 3.
		if (JVerificationInterface.checkVerifyEnable(this)) {
			System.out.println(123123);
			switchMode(4);
		} else {
			System.out.println(123123);
			switchMode(3);
		}
		// The toast appears in both branches.
		Toast.makeText(this, "未绑定手机，请绑定手机登录", Toast.LENGTH_SHORT).show();

		// select is looked up last, after initListener. It is read only when the button is tapped,
		// not while the listeners are being attached.
		select = findViewById(R.id.select);
	}

	/**
	 * Sends the button, the mode switch link and the forgot-password, background, back and skip
	 * taps to onClick. The get-code row gets its own handler.
	 */
	private void initListener() {
		mLoginOrRegisterBtn.setOnClickListener(this);
		mPwdOrCodeLoginTv.setOnClickListener(this);
		// Does not send the SMS request directly. It loads the slider page, and when the page
		// succeeds or fails it calls testJsInterface.
		mGetCodeLl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Keeps the slider from loading again while it is already showing.
				if (testWebview.getVisibility() == View.VISIBLE) {
					return;
				}

				String phone = mEditLoginAccount.getText().toString();
				if (phone == null || !HelpToolsUtil.isMobileNum(phone)) {
					Toast.makeText(LoginSecondActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
					return;
				}
				// Only modes 0, 1 and 3 show this row. In any other mode a tap loads nothing. The
				// visitType differs per mode, as the trailing notes say.
				if (registerMode == 0) {
					testWebview.setVisibility(View.VISIBLE);
					String tacUrl = NetFunctionIdUtil.NG_BASE_URL + "slider/tac.html?phoneNum=" + phone + "&visitType=1&scene=Android&sendType=1";//注册 1
					testWebview.loadUrl(tacUrl);
				} else if (registerMode == 1) {
					String tacUrl = NetFunctionIdUtil.NG_BASE_URL + "slider/tac.html?phoneNum=" + phone + "&visitType=2&scene=Android&sendType=1";//登录 2
					testWebview.setVisibility(View.VISIBLE);
					testWebview.loadUrl(tacUrl);
				} else if (registerMode == 3) {
					String tacUrl = NetFunctionIdUtil.NG_BASE_URL + "slider/tac.html?phoneNum=" + phone + "&visitType=4&scene=Android&sendType=1";//第三方绑定手机号 4
					testWebview.setVisibility(View.VISIBLE);
					testWebview.loadUrl(tacUrl);
				}

			}
		});
		mForgetPwdLl.setOnClickListener(this);

		// A tap on the page background goes to onClick, whose first step hides the slider WebView.
		findViewById(R.id.main_ll).setOnClickListener(this);
		findViewById(R.id.back_ll).setOnClickListener(this);

		findViewById(R.id.skip_phone).setOnClickListener(this);

	}

	/**
	 * 密码登录
	 */
	private void loginPwd() {
		// 网络不可用不能登录
		if (!NetworkUtil.isNetAvailable(this)) {
			// Returns without a request or progress dialog when no network is available.
			ToastHelper.showToast(this, R.string.network_is_not_available);
			return;
		}
		// The dialog is closed at the start of MyHandler.handleMessage when the next message is
		// handled.
		DialogMaker.showProgressDialog(this, getString(R.string.logining), false);
		// The account and password are sent as typed, and myHandler receives the result.
		LoginUtil.loginPwd(mEditLoginAccount.getText().toString(), mEditLoginPassword.getText().toString(), myHandler);
	}

	/**
	 * 验证码登录
	 */
	private void loginCode() {
		// 网络不可用不能登录
		if (!NetworkUtil.isNetAvailable(this)) {
			ToastHelper.showToast(this, R.string.network_is_not_available);
			return;
		}
		DialogMaker.showProgressDialog(this, getString(R.string.logining), false);
		// The code is read from the password field. msgId and any third-party identity go with it,
		// so the same call serves both SMS login (mode 1) and phone binding (mode 3).
		LoginUtil.login(mEditLoginAccount.getText().toString(), mEditLoginPassword.getText().toString(), msgId, myHandler, thirdLoginType, thirdLoginId, unionId);
	}

	/**
	 * 极光认证
	 */
	private void loginJiGuang() {
		// The progress bar is shown first and hidden on every exit path: when the check fails and
		// in both result branches below.
		mProgressbar.setVisibility(View.VISIBLE);
		if (!JVerificationInterface.checkVerifyEnable(this)) {
			Toast.makeText(LoginSecondActivity.this, "当前网络环境不支持认证", Toast.LENGTH_SHORT).show();
			mProgressbar.setVisibility(View.GONE);
			return;
		}

		// The auth page closes on its own when login ends, and the attempt times out after 15,000
		// ms.
		final LoginSettings loginSettings = new LoginSettings();
		loginSettings.setAutoFinish(true);//设置登录完成后是否自动关闭授权页
		loginSettings.setTimeout(15 * 1000);//设置超时时间，单位毫秒
		loginSettings.setAuthPageEventListener(new AuthPageEventListener() {//设置授权页事件监听
			@Override
			public void onEvent(int i, String s) {
			}
		});
		// Both configs are rebuilt on every attempt from winWidth, so they match the current
		// screen density.
		JVerifyUIConfig portConfig = getDialogPortraitConfig();
		JVerifyUIConfig landConfig = getDialogLandscapeConfig();
		JVerificationInterface.setCustomUIWithConfig(portConfig, landConfig);

		JVerificationInterface.loginAuth(this, loginSettings, new VerifyListener() {
			@Override
			public void onResult(final int code, String content, String operator, JSONObject jsonObject) {//接口请求结果回调
				//code 6000代表成功获取loginToken，此时content为loginToken，否则为失败描述
				if (code == 6000) {//获取loginToken成功
					Log.d(TAG, "code=" + code + " ,operator=" + operator);
					// The login token is passed to LoginUtil with the third-party type, id and
					// unionId, and myHandler receives the result.
					LoginUtil.bindWithJiGuangToken(content, thirdLoginType, thirdLoginId, myHandler, unionId);
					// View changes are posted with runOnUiThread so they run on the main thread,
					// whatever thread delivers the result.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							mProgressbar.setVisibility(View.GONE);

						}
					});

				} else {
					// On failure the code is only logged. The user gets no toast and the screen
					// stays in mode 4.
					Log.d(TAG, "code=" + code + ", message=" + content);
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							mProgressbar.setVisibility(View.GONE);

						}
					});

				}
			}
		});


	}

	/**
	 * Looks up the views, limits input and attaches listeners, fills in the stored phone number
	 * and starts in password mode. onCreate may then switch the mode again.
	 */
	private void initView() {
		//第三方登录
		skip_phone = findViewById(R.id.skip_phone);
		textview1 = findViewById(R.id.textview1);
		textview2 = findViewById(R.id.textview2);

		mLoginOrRegisterBtn = findViewById(R.id.login_or_register_btn);
		mLoginOrRegisterBtn.getPaint().setFakeBoldText(true);//加粗
		mEditLoginAccount = findViewById(R.id.edit_login_account);
		mEditLoginPassword = findViewById(R.id.edit_login_password);
		mGetCodeLl = findViewById(R.id.get_code_ll);
		mGetCodeTv = findViewById(R.id.get_code_tv);
		mForgetPwdLl = findViewById(R.id.forget_pwd_ll);
		mPwdOrCodeLoginTv = findViewById(R.id.pwd_or_code_login_tv);

		//限制账号输入长度
		InputFilter inputFilter1 = new InputFilter.LengthFilter(32);
		// The account field takes at most 32 characters in every mode.
		mEditLoginAccount.setFilters(new InputFilter[]{inputFilter1});

		//1.设置EditText的变化监听
		mEditLoginAccount.addTextChangedListener(textWatcher);
		// Both fields share one watcher, so an edit to either one runs refreshLoginBtn again.
		mEditLoginPassword.addTextChangedListener(textWatcher);
		//2.设置密码输入框的一些特性
		mEditLoginPassword.setOnKeyListener(this);

		// Long-press and text selection are turned off on the second field, so its contents cannot
		// be selected for copying.
		mEditLoginPassword.setLongClickable(false);
		mEditLoginPassword.setTextIsSelectable(false);
		//3.从本地读取手机号，回显
		String phoneNum = ACacheDataUtil.getInstance().getPhoneNum();
		// Filling in the stored number fires the watcher. switchMode then disables the button
		// again, and its setText("") fires the watcher once more.
		mEditLoginAccount.setText(phoneNum);//手机号的回显
		//4.默认密码登录模式
		switchMode(2);
		// The progress bar is looked up after switchMode, which never touches it.
		mProgressbar = findViewById(R.id.progressbar);


	}

	//切换模式
	private void switchMode(int mode) {
		// Shared state is reset first: skip is hidden, the inputs and dividers are shown and the
		// button is disabled. Each branch then sets only what differs for its mode.
		skip_phone.setVisibility(View.INVISIBLE);
		registerMode = mode;
		// Plain (unmasked) text is the default. Only mode 2 replaces it with password masking.
		mEditLoginPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
		findViewById(R.id.line_1).setVisibility(View.VISIBLE);
		findViewById(R.id.line_2).setVisibility(View.VISIBLE);
		mEditLoginAccount.setVisibility(View.VISIBLE);
		mEditLoginPassword.setVisibility(View.VISIBLE);
		// The button stays disabled until refreshLoginBtn sees a valid phone number and a
		// non-empty second field. Mode 4 turns it on directly.
		mLoginOrRegisterBtn.setEnabled(false);
		//注册模式
		if (mode == 0) {
			mEditLoginAccount.setHint(getResources().getString(R.string.input_account));
			mEditLoginPassword.setHint(getResources().getString(R.string.login_hint_code));
			// In the code modes the second field takes digits only and at most 6 characters.
			// Clearing it fires the watcher, which keeps the button disabled.
			mEditLoginPassword.setInputType(InputType.TYPE_CLASS_NUMBER);
			mEditLoginPassword.setText("");
			mEditLoginPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
			mForgetPwdLl.setVisibility(View.GONE);
			mGetCodeLl.setVisibility(View.VISIBLE);
			mPwdOrCodeLoginTv.setText(getResources().getString(R.string.login_has_account));
			mPwdOrCodeLoginTv.setVisibility(View.VISIBLE);
			mLoginOrRegisterBtn.setText(getResources().getString(R.string.register));
			// Only register mode hides the third-party row. This layout has no such row, so
			// mThirdPartyLoginLl stays null and is skipped.
			if (mThirdPartyLoginLl != null) {
				mThirdPartyLoginLl.setVisibility(View.INVISIBLE);
			}

		} else if (mode == 1) {
			//验证码登录
			mEditLoginAccount.setHint(getResources().getString(R.string.input_account));
			mEditLoginPassword.setHint(getResources().getString(R.string.login_hint_code));
			textview1.setText("验证码登录");
			textview2.setText("未注册的手机号验证通过后将自动注册");
			mEditLoginPassword.setInputType(InputType.TYPE_CLASS_NUMBER);
			mEditLoginPassword.setText("");
			mEditLoginPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
			mForgetPwdLl.setVisibility(View.GONE);
			mGetCodeLl.setVisibility(View.VISIBLE);
			mPwdOrCodeLoginTv.setText(getResources().getString(R.string.login_pwd));
			mPwdOrCodeLoginTv.setVisibility(View.VISIBLE);
			mLoginOrRegisterBtn.setText(getResources().getString(R.string.login));
		} else if (mode == 2) {
			//密码登录
			mEditLoginAccount.setHint(getResources().getString(R.string.input_account));
			mEditLoginPassword.setHint(getResources().getString(R.string.login_hint_password));
			textview1.setText("密码登录");
			textview2.setText("密码登录仅适用于已注册的登录");
			// In password mode the second field is masked and limited to 15 characters, and
			// forgot-password is shown in place of the get-code row.
			mEditLoginPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
			mEditLoginPassword.setText("");
			mEditLoginPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
			mEditLoginPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
			mForgetPwdLl.setVisibility(View.VISIBLE);
			mGetCodeLl.setVisibility(View.GONE);
			mPwdOrCodeLoginTv.setText(getResources().getString(R.string.login_code));
			mPwdOrCodeLoginTv.setVisibility(View.VISIBLE);
			mLoginOrRegisterBtn.setText(getResources().getString(R.string.login));

		} else if (mode == 3) {
			//第三方登录绑定手机号
			mEditLoginAccount.setHint(getResources().getString(R.string.input_account_banding));
			mEditLoginPassword.setHint(getResources().getString(R.string.login_hint_code));
			textview1.setText("绑定手机");
			textview2.setText("第三方登录绑定手机号");
			mEditLoginPassword.setInputType(InputType.TYPE_CLASS_NUMBER);
			mEditLoginPassword.setText("");
			mEditLoginPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
			mForgetPwdLl.setVisibility(View.GONE);
			mGetCodeLl.setVisibility(View.VISIBLE);
			mPwdOrCodeLoginTv.setText(getResources().getString(R.string.login_has_account));
			mPwdOrCodeLoginTv.setVisibility(View.GONE);
			mLoginOrRegisterBtn.setText(getResources().getString(R.string.banding));
			// The skip link is shown only in binding mode.
			skip_phone.setVisibility(View.VISIBLE);
		} else if (mode == 4) {

			//极光本机号码一键登录，隐藏输入框
			mEditLoginAccount.setHint(getResources().getString(R.string.input_account_banding));
			mEditLoginPassword.setHint(getResources().getString(R.string.login_hint_code));
			textview1.setText("绑定手机");
			textview2.setText("第三方登录绑定手机号");
			mEditLoginPassword.setInputType(InputType.TYPE_CLASS_NUMBER);
			mEditLoginPassword.setText("");
			mEditLoginPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
			mForgetPwdLl.setVisibility(View.GONE);
			mPwdOrCodeLoginTv.setText(getResources().getString(R.string.login_has_account));
			mPwdOrCodeLoginTv.setVisibility(View.GONE);
			mLoginOrRegisterBtn.setText("本机号码一键登录");
			// One-tap needs no typed input, so the button is enabled at once. The inputs and
			// dividers are set INVISIBLE, not GONE, so they keep their space in the layout.
			mLoginOrRegisterBtn.setEnabled(true);
			mEditLoginAccount.setVisibility(View.INVISIBLE);
			mEditLoginPassword.setVisibility(View.INVISIBLE);
			findViewById(R.id.line_1).setVisibility(View.INVISIBLE);
			findViewById(R.id.line_2).setVisibility(View.INVISIBLE);
			mGetCodeLl.setVisibility(View.GONE);
		}

	}

	private void requestBasicPermission() {
		// Asks for both storage permissions under request code 110. The results come back through
		// onRequestPermissionsResult.
		MPermission.with(LoginSecondActivity.this)
				.setRequestCode(BASIC_PERMISSION_REQUEST_CODE)
				.permissions(BASIC_PERMISSIONS)
				.request();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Passes the result to MPermission, which calls the methods annotated with a matching
		// request code.
		MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
	}

	/**
	 * Both permission outcomes lead to empty handlers, so the screen behaves the same whether or
	 * not permission is granted.
	 */
	@OnMPermissionGranted(110)
	public void onBasicPermissionSuccess(){

	}

	@OnMPermissionDenied(110)
	@OnMPermissionNeverAskAgain(110)
	public void onBasicPermissionFailed(){

	}

	/**
	 * 处理账号互踢的逻辑
	 */
	private void onParseIntent() {
		// Runs only when the activity was started with KICK_OUT set to true.
		if (!getIntent().getBooleanExtra(KICK_OUT, false)) {
			return;
		}

		//被踢下线的客户端类型
		int type = NIMClient.getService(AuthService.class).getKickedClientType();
		String client = "移动端";
		switch (type) {
			case 0:
				client = "移动端";
				break;
			case 16:
				client = "网页端";
				break;
			case 4:
				client = "电脑端";
				break;
			case 32:
				client = "服务端";
				break;
			case 64:
				client = "电脑端";
				break;
		}

		// Shows the notice with the label put into the kickout_content format string.
		EasyAlertDialogHelper.showOneButtonDiolag(LoginSecondActivity.this,
				getString(R.string.kickout_notify),
				String.format(getString(R.string.kickout_content), client),
				getString(R.string.ok), true, null);

	}

	/**
	 * 根据输入内容刷新登录按钮状态
	 */
	private void refreshLoginBtn() {

		//用户信息
		String phone = mEditLoginAccount.getText().toString();
		// Example: a phone number that passes isMobileNum with password "1" enables the button,
		// while an empty second field disables it. The check is the same in every mode, so even
		// password login needs an account in mobile-number format.
		String password = mEditLoginPassword.getText().toString();

		//验证是否可以登录的逻辑
		if (phone == null || !HelpToolsUtil.isMobileNum(phone) || password == null || password.length() <= 0) {
			//登录按钮未被激活时置灰
			mLoginOrRegisterBtn.setEnabled(false);
		} else {
			//登录按钮被激活，正确用户信息登录
			mLoginOrRegisterBtn.setEnabled(true);
		}
	}

	/**
	 * 注册
	 */
	private void register() {
		// 网络不可用不能注册
		if (!NetworkUtil.isNetAvailable(this)) {
			ToastHelper.showToast(this, R.string.network_is_not_available);
			return;
		}

		// Registration makes the same LoginUtil.login call as code login; only the progress text
		// differs.
		DialogMaker.showProgressDialog(this, getString(R.string.registering), false);
		LoginUtil.login(mEditLoginAccount.getText().toString(), mEditLoginPassword.getText().toString(), msgId, myHandler, thirdLoginType, thirdLoginId, unionId);
	}

	/**
	 * Created when the field is initialized, before onCreate, so initView can attach it.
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
			// The button state is checked again after each edit to either field.
			refreshLoginBtn();
		}
	};

	/**
	 * 全局的点击事件
	 */
	@Override
	public void onClick(View v) {
		//首先拦截验证码的弹出框
		testWebview.setVisibility(View.GONE);
		// Dispatches by view id, after the slider has been hidden.
		switch (v.getId()) {
			case R.id.back_ll://返回键
				finish();
				break;
			case R.id.forget_pwd_ll://忘记密码
				// The result comes back in onActivityResult. A RESULT_OK there switches the screen
				// to mode 0.
				startActivityForResult(new Intent(this, ReviseLoginPwdActivity.class),
						ConstantUtil.REVISE_LOGIN_PWD_REQUEST_CODE);
				break;
			case R.id.login_or_register_btn://登录注册
				// Every login path needs the consent box checked. If it is unchecked, the toast is
				// shown and no request is sent.
				if (select.isChecked()) {
					if (registerMode == 0) {
						//注册
						register();
					} else if (registerMode == 1 || registerMode == 3) {
						//登录
						loginCode();
					} else if (registerMode == 2) {
						//密码登录
						loginPwd();
					} else if (registerMode == 4) {
						loginJiGuang();
					}
				} else {
					showToast("请确认并勾选同意《用户协议》及《隐私政策》,如不同意,请关闭程序");
					return;
				}

				break;

			case R.id.pwd_or_code_login_tv://密码登录/验证码登录
				// Only modes 0, 1 and 2 have a branch here. Modes 3 and 4 hide this link, so a tap
				// in those modes would do nothing.
				if (registerMode == 0) {
					//注册  点击跳转到密码登录
					switchMode(2);
				} else if (registerMode == 1) {
					//验证码登录 点击跳转到密码登录
					switchMode(2);
				} else if (registerMode == 2) {
					//密码登录  点击跳转到验证码登录
					switchMode(1);
				}
				break;
			case R.id.register_tip_tv://立即注册
				switchMode(0);
				break;
			case R.id.skip_phone:
				// The skip link is visible only in mode 3 and logs in with the third-party id and
				// type taken from the intent.
				loginNoPhone(thirdLoginId, thirdLoginType);
				break;
			default:
				break;
		}

	}

	/**
	 * 获得编码
	 */
	private static String getcode(String arg) {

		// Returns the first charset in the list for which encoding the string and decoding it back
		// gives the same text, or "" if none matches. Example: an ASCII-only name such as "abc"
		// survives the round trip under GB2312, so GB2312 is returned. Characters the charset
		// cannot encode are replaced, so the comparison fails and the next charset is tried. Any
		// exception is swallowed and the loop moves on.
		String args = arg;
		String[] code = new String[]{"GB2312", "ISO-8859-1", "UTF-8", "GBK", "Big5", "UTF-16LE", "" +
				"Shift_JIS", "EUC-JP"};
		for (int i = 0; i < code.length; i++) {
			try {
				if (args.equals(new String(args.getBytes(code[i]), code[i]))) {
					return code[i];
				}
			} catch (Exception ex) {
			}
		}
		return "";
	}

	//判断第三方是否绑定手机
	private void isBindingPhone(String openId, final String openType) {
		// Without both ids, no request is made and no progress dialog appears.
		if (StringUtil.isEmpty(openId) || StringUtil.isEmpty(openType)) {
			return;
		}
		// The ids are kept so that a later bind in mode 3 can send them with the SMS code.
		thirdLoginType = openType;
		thirdLoginId = openId;
		DialogMaker.showProgressDialog(this, "检测中...");
		// Looks up the member by third-party id, unionId and the chat client id, then delivers the
		// result on the main thread.
		APIManager.getInstance().getAPIService(NetFunctionIdUtil.USER_CENTER_HTTP).onGetMemberByThirdId(openId, openType, unionId, ChatManagerHolder.gChatManager.getClientId(), "2")
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<BaseHttpResult<LoginBean>>() {

					public void onSubscribe(Subscription s) {
						// Asks for a single item, since the call returns one response.
						s.request(1);

					}

					public void onNext(BaseHttpResult<LoginBean> result) {
						DialogMaker.dismissProgressDialog();
						Gson gson = new Gson();
						LogUtil.e("无手机号登录结果：" + result.isSuccess());
						if (result.isSuccess()) {
							// A bound account comes back with member info. The member id, phone,
							// token and user JSON are stored, then what=1/arg1=1 opens the home
							// screen. Without member info the screen switches to binding mode 3.
							if (result.getData() != null && result.getData().getMemberInfo() != null) {
								String memberId = result.getData().getMemberInfo().getMemberId();
								String phoneNum = result.getData().getMemberInfo().getPhoneNum();
								String tokenId = result.getData().getTokenId();
								ACacheDataUtil.getInstance().saveStringData("user_member_id", memberId);
								ACacheDataUtil.getInstance().saveStringData("user_phone", phoneNum);
								ACacheDataUtil.getInstance().saveStringData("tokenId", tokenId);
								ACacheDataUtil.getInstance().saveStringData("current_userInfo", gson.toJson(result.getData().getMemberInfo()));

								Message message = new Message();
								message.what = 1;
								message.arg1 = 1;
								myHandler.sendMessage(message);
							} else {
								android.widget.Toast.makeText(LoginSecondActivity.this, "未绑定手机，请绑定手机登录", android.widget.Toast.LENGTH_SHORT).show();
								switchMode(3);
							}
						} else {
							android.widget.Toast.makeText(LoginSecondActivity.this, result.getMessage(), android.widget.Toast.LENGTH_SHORT).show();
						}
					}

					public void onError(Throwable t) {
					}

					public void onComplete() {
					}
				});
		Map<String, String> map = new HashMap<>();
		map.put("thirdId", openId);
		map.put("idType", openType);
		map.put("unionId", unionId);

	}

	//第三方无手机号登录
	private void loginNoPhone(String openId, final String openType) {
		if (StringUtil.isEmpty(openId) || StringUtil.isEmpty(openType)) {
			return;
		}
		thirdLoginType = openType;
		thirdLoginId = openId;
		// Logs in by third-party id alone, with an empty third argument.
		APIManager.getInstance().getAPIService(NetFunctionIdUtil.USER_CENTER_HTTP).onLoginNoPhone(openId, openType, "")
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<BaseHttpResult<LoginBean>>() {

					public void onSubscribe(Subscription s) {
						s.request(1);

					}

					public void onNext(BaseHttpResult<LoginBean> result) {
						Gson gson = new Gson();
						LogUtil.e("无手机号登录结果：" + result.isSuccess());
						if (result.isSuccess()) {
							if (result.getData() != null && result.getData().getMemberInfo() != null) {
								String memberId = result.getData().getMemberInfo().getMemberId();
								// Here the stored tokenId comes from the member info's getWyToken,
								// not from getTokenId, and no phone number is stored.
								String tokenId = result.getData().getMemberInfo().getWyToken();
								ACacheDataUtil.getInstance().saveStringData("user_member_id", memberId);
								ACacheDataUtil.getInstance().saveStringData("tokenId", tokenId);
								ACacheDataUtil.getInstance().saveStringData("current_userInfo", gson.toJson(result.getData().getMemberInfo()));

								Message message = new Message();
								message.what = 1;
								message.arg1 = 1;
								myHandler.sendMessage(message);
							} else {
								android.widget.Toast.makeText(LoginSecondActivity.this, "未绑定手机，请绑定手机登录", android.widget.Toast.LENGTH_SHORT).show();
								switchMode(3);
							}
						} else {
							android.widget.Toast.makeText(LoginSecondActivity.this, result.getMessage(), android.widget.Toast.LENGTH_SHORT).show();
						}
					}

					public void onError(Throwable t) {
					}

					public void onComplete() {
					}
				});
	}

	/**
	 * 按键事件
	 */
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Returning false lets every key event go on to the field's default handling.
		return false;
	}

	/**
	 * 忘记密码成功的回调
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A successful return from the forgot-password screen switches to mode 0, not to password
		// login.
		if (requestCode == ConstantUtil.REVISE_LOGIN_PWD_REQUEST_CODE && resultCode == RESULT_OK) {
			switchMode(0);
		} else if (requestCode == 11101 || requestCode == 10102) {
			//QQ登录回调
			Tencent.onActivityResultData(requestCode, resultCode, data, QQUtil.getInstance(this).loginListener);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// The WeChat id and tokens arrive as extras on a new intent to this activity.
		openId = intent.getStringExtra("openId");
		accessToken = intent.getStringExtra("accessToken");
		refreshToken = intent.getStringExtra("refreshToken");

		//获取openid和access_token以后可以去获取用户信息了
		if (openId != null && openId.length() > 0 && accessToken != null && openId != null) {
			// Starts the WeChat chain: 22 checks the token; if it is invalid, 33 refreshes it; 44
			// fetches the profile, and then isBindingPhone runs.
			WeixinNetworkUtil.sendWxAPI(myHandler,
					String.format("https://api.weixin.qq.com/sns/auth?access_token=%s&openid=%s", accessToken, openId),
					22);
		}
	}


	/**
	 * Handles every asynchronous result. It was created in onCreate, so its messages run on the
	 * main thread.
	 */
	class MyHandler extends Handler {

		/**
		 * Gives access to the activity for toasts, starting the home screen and finish.
		 */
		private WeakReference<Context> weakReference;
		//读秒用
		private int countdown = 60;

		public MyHandler(Context context) {
			weakReference = new WeakReference<Context>(context);
		}

		@Override
		public void handleMessage(Message msg) {
			// Every message closes the progress dialog first, countdown ticks included.
			DialogMaker.dismissProgressDialog();
			LoginSecondActivity mainActivity = (LoginSecondActivity) weakReference.get();
			Bundle result = msg.getData();
			switch (msg.what) {
				/**正常的登录/注册的回调*/
				case 0:
					//短信验证码
					if (msg.arg1 == 0) {
						// arg1 0 means failure, and obj holds the error text shown in the toast.
						// The two content checks have empty branches and change nothing.
						String content = (String) msg.obj;
						if (content != null && content.contains("用户已存在")) {
						} else if (content != null && content.contains("用户不存在")) {
						}

						//失败
						Toast.makeText(mainActivity, content, Toast.LENGTH_LONG).show();
					} else {
						// On success obj is the message id needed for code login and registration.
						msgId = (String) msg.obj;
						Toast.makeText(mainActivity, "验证码已发送", Toast.LENGTH_SHORT).show();
					}
					break;
				case 1:
					// Login result: arg1 0 shows the error in obj, and arg1 1 is success.
					if (msg.arg1 == 0) {
						//失败提示
						Toast.makeText(mainActivity, (String) msg.obj, Toast.LENGTH_SHORT).show();
					} else if (msg.arg1 == 1) {
						//成功，上报推送注册id
						if (JPushInterface.getRegistrationID(LoginSecondActivity.this) != null) {
							APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onUpdateRegistionId(JPushInterface.getRegistrationID(LoginSecondActivity.this))
									.subscribeOn(Schedulers.newThread())
									.observeOn(AndroidSchedulers.mainThread())
									.subscribe(new Subscriber<BaseHttpResult>() {

										public void onSubscribe(Subscription s) {
											s.request(1);

										}

										public void onNext(BaseHttpResult result) {
											Gson gson = new Gson();
											LogUtil.e("无手机号登录结果：" + gson.toJson(result));

										}

										public void onError(Throwable t) {
										}

										public void onComplete() {
										}
									});
						}
						//跳转应用首页
						HomeTabActivity.start(mainActivity, new Intent().putExtra("thirdLoginNickname", thirdLoginNickname).putExtra("thirdLoginIconUrl", thirdLoginIconUrl).putExtra("thirdLoginSex", thirdLoginSex));
						mainActivity.finish();
					}
					break;
				case 22:
					try {
						// Case 22: the "result" string in the bundle holds the JSON response.
						// errcode 0 means the token is valid, so the profile is fetched (44); any
						// other value triggers a refresh (33).
						json = new JSONObject(result.getString("result"));
						if (json.getInt("errcode") == 0) {
							WeixinNetworkUtil.sendWxAPI(myHandler,
									String.format("https://api.weixin.qq.com/sns/userinfo?access_token=%s&openid=%s", accessToken, openId),
									44);
						} else {
							WeixinNetworkUtil.sendWxAPI(myHandler,
									String.format("https://api.weixin.qq.com/sns/oauth2/refresh_token?appid=%s&grant_type=refresh_token&refresh_token=%s", "YOUR_WX_APP_ID", refreshToken),
									33);
						}
					} catch (JSONException e) {
					}
					break;
				case 33:
					try {
						json = new JSONObject(result.getString("result"));
						// Replaces the stored WeChat tokens with the refreshed ones, then fetches
						// the profile with them.
						openId = json.getString("openid");
						accessToken = json.getString("access_token");
						refreshToken = json.getString("refresh_token");
						scope = json.getString("scope");
						WeixinNetworkUtil.sendWxAPI(myHandler,
								String.format("https://api.weixin.qq.com/sns/userinfo?access_token=%s&openid=%s", accessToken, openId),
								44);
					} catch (JSONException e) {
						Log.e(TAG, e.getMessage());
					}
					break;
				case 44:
					try {
						json = new JSONObject(result.getString("result"));
						// Reads the avatar, sex and nickname. The nickname is encoded in the
						// charset getcode detects and decoded as UTF-8. If getcode returns UTF-8,
						// the name is unchanged. The account is then checked with open type "1".
						thirdLoginIconUrl = json.getString("headimgurl");
						thirdLoginSex = json.getString("sex");
						String code = getcode(json.getString("nickname"));
						thirdLoginNickname = new String(json.getString("nickname").getBytes(code), "utf-8");

						isBindingPhone(openId, "1");

					} catch (JSONException e) {
						Log.e(TAG, e.getMessage());
					} catch (UnsupportedEncodingException e) {
					}
					break;

				//验证码计时开始
				case 98:
					// Case 98 resets the counter to 60 and sends the first tick at once.
					countdown = 60;
					myHandler.sendEmptyMessage(99);
					break;
				case 99:
					// Each tick lowers the counter before checking it. The text runs from 59 down
					// to 1, one step per second; when the counter reaches 0, the row becomes
					// clickable again and no more ticks are scheduled.
					countdown--;
					String untilStr = countdown + "秒后可重新获取";
					if (countdown > 0) {
						mGetCodeTv.setText(untilStr);
						// Turning off clicks blocks new code requests until the countdown ends.
						mGetCodeLl.setClickable(false);
						myHandler.sendEmptyMessageDelayed(99, 1000);
						mGetCodeTv.setTextColor(getResources().getColor(R.color.color_grey_666666));
					} else {
						mGetCodeLl.setClickable(true);
						mGetCodeTv.setText("获取验证码");
						mGetCodeTv.setTextColor(getResources().getColor(R.color.tc_5397FD));
					}


					break;
			}
		}
	}

	//协议弹框
	private void initDialog() {
		// The dialog appears only until the user agrees once; agreeing stores "true" under
		// user_agreement.
		if (ACacheDataUtil.getInstance().getStringData("user_agreement").equals("true")) {
			//已选择同意协议
			return;
		}
		ClickableSpan userAgreement = new ClickableSpan() {//协议内容可点击查看
			@Override
			public void onClick(View widget) {
				startActivity(new Intent(LoginSecondActivity.this, AgreementActivity.class).putExtra("type", "0"));
			}

			@Override
			public void updateDrawState(TextPaint ds) {
				ds.setUnderlineText(false);
			}
		};
		ClickableSpan userPrivatPolicy = new ClickableSpan() {//协议内容可点击查看
			@Override
			public void onClick(View widget) {
				BaseWebviewActivity.startWebView(mContext, NetFunctionIdUtil.USER_PRIVACY_URL);
			}

			@Override
			public void updateDrawState(TextPaint ds) {
				ds.setUnderlineText(false);
			}
		};

		String content = "请你务必审慎阅读，充分理解“服务协议”和“隐私政策”各条款，包括但不限于:为了向你提供即时通讯，视频播放等功能，我们需要收集你的设备信息，操作日志等个人信息。你可以在“设置”中查看、修改、删除个人信息并管理你的权限。\r\n" +
				"请仔细阅读《服务协议》和《隐私政策》并同意后进行登录。";

		// The spans use fixed character offsets into content: 115 to 121 and 122 to 128 for the
		// two links. Any change to the text means these offsets must be recomputed.
		SpannableStringBuilder builder = new SpannableStringBuilder(content);
		builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.tc_4D9CF9)),
				115, 121,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		builder.setSpan(userAgreement, 115, 121,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.tc_4D9CF9)),
				122, 128,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		builder.setSpan(userPrivatPolicy, 122, 128,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// A zero-width space is appended after the text, outside both span ranges.
		builder.append("\u200B");

		CommonDialog dialog = new CommonDialog(this);
		dialog.setMessage(builder)
				.setTitle("服务协议和隐私政策")
				.setPositive("同意")
				.setNegtive("暂不使用")
				.setSingle(false)
				.setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
					@Override
					public void onPositiveClick() {
						// Agreeing stores the flag so the dialog is skipped next time. Declining
						// closes this screen.
						dialog.dismiss();
						ACacheDataUtil.getInstance().saveStringData("user_agreement", "true");
					}

					@Override
					public void onNegtiveClick() {
						dialog.dismiss();
						finish();
					}
				}).show();
	}

	private void initWebView() {
		// Sets up the slider WebView: page scaled to fit, no cache, JavaScript on, and the bridge
		// registered.
		testWebview = findViewById(R.id.webview);
		// 自适应屏幕
		testWebview.getSettings().setUseWideViewPort(true);
		testWebview.getSettings().setLoadWithOverviewMode(true);
		testWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		testWebview.setWebViewClient(new WebViewClient() {
			// Every navigation the page triggers is loaded inside the same WebView.
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;

			}
		});
		testWebview.getSettings().setJavaScriptEnabled(true);
		testWebview.setHorizontalScrollBarEnabled(false);//水平不显示滚动条
		testWebview.setVerticalScrollBarEnabled(false);
		// Pages in this WebView can call the testJsInterface methods through the global name
		// "newsinfo".
		testWebview.addJavascriptInterface(new testJsInterface(), "newsinfo");

	}

	public class testJsInterface {

		/**
		 * 供js调用：滑块验证通过，验证码已发送
		 */
		@JavascriptInterface
		public void openShare(String reason) {
			Gson gson = new Gson();
			JsonObject jsonObject = gson.fromJson(reason, JsonObject.class);
			// toString on a JSON string element keeps its quotes, so the quotes are stripped.
			// Example: {"msgId":"a1"} gives "\"a1\"", which becomes a1.
			msgId = jsonObject.get("msgId").toString().replaceAll("\"", "");

			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					testWebview.setVisibility(View.GONE);
					myHandler.sendEmptyMessage(98);
					Toast.makeText(LoginSecondActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
				}
			});

		}

		/**
		 * 供js调用：验证失败
		 */
		@JavascriptInterface
		public void openShareFail(String reason) {
			Gson gson = new Gson();
			JsonObject jsonObject = gson.fromJson(reason, JsonObject.class);
			// Reads message the same way and strips its quotes.
			String message = jsonObject.get("message").toString().replaceAll("\"", "");

			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					testWebview.setVisibility(View.GONE);
					// A failed check also starts the 60-second countdown, so the row is locked
					// either way.
					myHandler.sendEmptyMessage(98);
					com.galtelor.onlinecourse.util.ToastHelper.showToastCenterLong(LoginSecondActivity.this, message);
				}
			});

		}

	}

	/**
	 * 获取极光登录竖屏自定义界面配置
	 *
	 * @return
	 */
	private JVerifyUIConfig getDialogPortraitConfig() {

		// Example: a 1080 px screen width at density 3 gives 360 dp, so the portrait dialog is 300
		// dp wide and 300 dp tall.
		int authBGImgWidth = px2dip(this, winWidth);//屏幕宽度(dp)
		JVerifyUIConfig.Builder builder = new JVerifyUIConfig.Builder()
				.setDialogTheme(authBGImgWidth - 60, 300, 0, 0, false);

		builder.setLogoHidden(true);
		//Number初始化
		builder.setNumFieldOffsetY(104)
				.setNumberColor(0xFF000000);//设置手机号码字体颜色

		builder.setSloganOffsetY(135)//设置Slogan相对于标题栏下边缘的y偏移
				.setSloganTextColor(0xFFD0D0D9);//设置Slogan字体颜色

		builder.setLogBtnOffsetY(161)

				.setPrivacyOffsetY(15)
				.setCheckedImgPath("cb_chosen")
				.setUncheckedImgPath("cb_unchosen")
				.setNumberColor(0xFF222328)
				.setLogBtnImgPath("selector_btn_normal")
				.setLogBtnText("一键登录")
				.setLogBtnHeight(44)
				.setLogBtnWidth(250)

				.setAppPrivacyColor(0xFFBBBCC5, 0xFF8998FF) //设置隐私条款协议字体的颜色
		;
		builder.setPrivacyText("登录即同意", "并授权1998课堂获取本机号码");
		builder.setPrivacyCheckboxInCenter(true);//隐私条款中的复选框是否垂直居中
		builder.setPrivacyTextCenterGravity(true);//隐私条款协议字体是否居中对齐
		builder.setPrivacyCheckboxSize(15);//设置隐私条款复选框的尺寸大小
		builder.setPrivacyOffsetX(37);//隐私条款相当于授权页面左边缘的x偏移
		builder.setPrivacyTextSize(10);//设置隐私条款协议字体大小

		//自定义控件布局
		LinearLayout layoutMain = new LinearLayout(this);
		// The header (logo and title) is pinned to the top, centred, 50 dp down.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(0, dp2Pix(this, 50), 0, 0);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		layoutParams.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
		layoutMain.setLayoutParams(layoutParams);

		ImageView imageView = new ImageView(this);
		imageView.setImageResource(R.drawable.logo_login_land);

		TextView textViewLogin = new TextView(this);
		textViewLogin.setText("一键认证");
		textViewLogin.setTextSize(19);
		textViewLogin.setTextColor(Color.BLACK);
		textViewLogin.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.setMargins(0, 0, dp2Pix(this, 6), 0);

		LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.setMargins(0,0, dp2Pix(this,4),0);

		layoutMain.addView(imageView,params);
		layoutMain.addView(textViewLogin,textViewParams);

		builder.addCustomView(layoutMain, false, null);

		// A close icon is placed at the top-right corner with 10 dp margins. It is added with
		// true, while the header above is added with false.
		ImageView returnLayoutBtn = new ImageView(this);
		RelativeLayout.LayoutParams returnBtnLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		returnBtnLayoutParams.setMargins(0, dp2Pix(this, 10), dp2Pix(this, 10), 0);
		returnBtnLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		returnBtnLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		returnLayoutBtn.setLayoutParams(returnBtnLayoutParams);
		returnLayoutBtn.setImageResource(R.drawable.question_selected_delete);
		builder.addCustomView(returnLayoutBtn, true, null);


		return builder.build();
	}

	/**
	 * 获取极光登录横屏自定义界面配置
	 *
	 * @return
	 */
	private JVerifyUIConfig getDialogLandscapeConfig() {

		// Example: a 360 dp screen width makes the landscape dialog 480 dp wide and 260 dp tall.
		int authBGImgWidth = px2dip(this, winWidth);//屏幕宽度(dp)
		JVerifyUIConfig.Builder builder = new JVerifyUIConfig.Builder()
				.setDialogTheme(480, authBGImgWidth - 100, 0, 0, false);

		builder.setLogoHidden(true);
		//Number初始化
		builder.setNumFieldOffsetY(104)
				.setNumberColor(0xFF000000);//设置手机号码字体颜色
		builder.setNumberSize(22);

		builder.setSloganOffsetY(135)//设置Slogan相对于标题栏下边缘的y偏移
				.setSloganTextColor(0xFFD0D0D9)//设置Slogan字体颜色
		;

		builder.setLogBtnOffsetY(161)

				.setPrivacyOffsetY(15)
				.setCheckedImgPath("cb_chosen")
				.setUncheckedImgPath("cb_unchosen")
				.setNumberColor(0xFF222328)
				.setLogBtnImgPath("selector_btn_normal")
				.setLogBtnText("一键登录")
				.setLogBtnHeight(44)
				.setLogBtnWidth(250)

				.setAppPrivacyColor(0xFFBBBCC5, 0xFF8998FF) //设置隐私条款协议字体的颜色
		;
		builder.setPrivacyText("登录即同意", "并授权1998课堂获取本机号码");
		builder.setPrivacyCheckboxInCenter(true);//隐私条款中的复选框是否垂直居中
		builder.setPrivacyTextCenterGravity(true);//隐私条款协议字体是否居中对齐
		builder.setPrivacyCheckboxSize(15);//设置隐私条款复选框的尺寸大小
		builder.setPrivacyOffsetX(37);//隐私条款相当于授权页面左边缘的x偏移
		builder.setPrivacyTextSize(10);//设置隐私条款协议字体大小

		//自定义控件布局
		LinearLayout layoutMain = new LinearLayout(this);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// In landscape the header sits at the top-left, 20 dp in and 15 dp down, not centred.
		layoutParams.setMargins(dp2Pix(this, 20), dp2Pix(this, 15), 0, 0);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		layoutParams.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
		layoutMain.setLayoutParams(layoutParams);
		ImageView imageView = new ImageView(this);
		imageView.setImageResource(R.drawable.logo_login_land);

		TextView textViewLogin = new TextView(this);
		textViewLogin.setText("一键认证");
		textViewLogin.setTextSize(19);
		textViewLogin.setTextColor(Color.BLACK);
		textViewLogin.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.setMargins(0, 0, dp2Pix(this, 6), 0);

		LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.setMargins(0,0, dp2Pix(this,4),0);

		layoutMain.addView(imageView,params);
		layoutMain.addView(textViewLogin,textViewParams);
		builder.addCustomView(layoutMain, false, null);

		ImageView returnLayoutBtn = new ImageView(this);
		RelativeLayout.LayoutParams returnBtnLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		returnBtnLayoutParams.setMargins(0, dp2Pix(this, 10), dp2Pix(this, 10), 0);
		returnBtnLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		returnBtnLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		returnLayoutBtn.setLayoutParams(returnBtnLayoutParams);
		returnLayoutBtn.setImageResource(R.drawable.question_selected_delete);
		builder.addCustomView(returnLayoutBtn, true, null);


		return builder.build();
	}


	/**
	 * Rounds to the nearest pixel. Example: 50 dp at density 2.75 gives 137.5 + 0.5, which is 138
	 * px. If the density cannot be read, the dp value is returned unscaled.
	 */
	private int dp2Pix(final Context ctx, final float dpi) {
		float density;
		try {
			density = ctx.getResources().getDisplayMetrics().density;
		} catch (Exception e) {
			return (int) dpi;
		}
		return (int) (dpi * density + 0.5f);
	}

	/**
	 * Rounds to the nearest dp. Example: 1080 px at density 2.75 gives 392.73 + 0.5, which
	 * truncates to 393.
	 */
	private int px2dip(Context context, int pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (pxValue / scale + 0.5f);
	}

}
