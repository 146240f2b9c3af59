/*
 * Drives the app's sign-in flows against the user-center service and reports each outcome to the
 * caller's Handler as a Message. In that Message, what tells the request kind, arg1 is 1 for
 * success or 0 for failure, and obj carries data or a text to show. A successful sign-in writes
 * the member id, phone, token and member JSON into ACacheDataUtil. isLogin later reads the token
 * and member id back, and logOut clears the cache and returns to the login screen. Code, password
 * and phone-bind sign-ins then call loginIM, which connects chat with cached IM credentials or,
 * when none are cached, fetches them through imRetryHandler.
 */
package com.galtelor.onlinecourse.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.wildfire.chat.kit.ChatManagerHolder;

import com.google.gson.Gson;
import com.galtelor.addressbook.lveducation.base.util.StringUtil;
import com.galtelor.onlinecourse.OnlineCourseApplication;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.data.user.UserCenterPresenter;
import com.galtelor.onlinecourse.data.user.bean.IMRetryEntity;
import com.galtelor.onlinecourse.im.login.LoginActivity;
import com.galtelor.onlinecourse.im.login.PhoneBindActivity;
import com.galtelor.onlinecourse.im.session.SessionHelper;
import com.galtelor.onlinecourse.module_im.presenter.IMPresenter;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.net.params.BindPhoneReqDTO;
import com.galtelor.onlinecourse.request_bean.LoginRequest;
import com.galtelor.onlinecourse.request_bean.UpdateMemberReq;
import com.galtelor.onlinecourse.result.LoginBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * 功能作用：登录统一逻辑
 */
public class LoginUtil{

    /**
     * 功能作用：获取短信验证码
    * */
    public static void getSmsCode(String phoneNum, Handler handler, String visitType){
        // SMS-code replies are marked with what=0. On success arg1 is 1 and obj is the "msgId"
        // from the answer; on failure arg1 is 0 and obj is whatever failure object the request
        // layer passed.
        Message message = new Message();
        message.what = 0;
        Map<String, Object> map = new HashMap<>();
        map.put("phoneNum", phoneNum);
        map.put("visitType", visitType);
        NetRequestHelper.request(map, NetFunctionIdUtil.GET_VERIFY_CODE, new IRequestListener() {
            @Override
            public void onSuccess(Object data) {
                // When data is null, or the answer has no "msgId" so getString throws
                // JSONException, nothing is sent, and the handler gets no message for this
                // request.
                if(data != null){
                    try {
                        JSONObject jsonObject = (JSONObject) data;
                        message.arg1 = 1;
                        String msgId = jsonObject.getString("msgId");
                        message.obj = msgId;
                        handler.sendMessage(message);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailed(Object obj) {
                message.arg1 = 0;
                message.obj = obj;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * Looks up the customer-service IM account for a service type (GET_CUSTOMER_SERVICE_INFO, param
     * "type"): the handler gets what=1 with the account ("imAccount" of the answer) as obj, or
     * what=0 when there is none, so the caller opens the fixed service session instead.
     */
    public static void getCustomerService(String type, Handler handler) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        NetRequestHelper.request(map, NetFunctionIdUtil.GET_CUSTOMER_SERVICE_INFO, new IRequestListener() {
            @Override
            public void onSuccess(Object data) {
                Message message = Message.obtain();
                // optString gives "" for an absent key, so an answer without "imAccount" reaches
                // what=0 just like a non-JSON answer.
                String account = data instanceof JSONObject ? ((JSONObject) data).optString("imAccount") : "";
                message.what = TextUtils.isEmpty(account) ? 0 : 1;
                message.obj = account;
                handler.sendMessage(message);
            }

            @Override
            public void onFailed(Object obj) {
                Message message = Message.obtain();
                message.what = 0;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * 功能作用：短信登录
     * */
    public static void login(String phoneNum, String verifyCode, String msgId, Handler handler, String anonymousMemberId, String anonymousTokenId, String token){
        // Sign-in results use what=1. arg1=1 means the session was cached, and arg1=0 comes with a
        // text in obj.
        Message message = new Message();
        message.what = 1;
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setPhoneNum(phoneNum);
        loginRequest.setVerifyCode(verifyCode);
        loginRequest.setMsgId(msgId);
        // The request runs on a new thread, and observeOn moves the callbacks to the main thread,
        // so the cache writes and sendMessage run there.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.USER_CENTER_HTTP)
                .onLoginByCode(loginRequest)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<LoginBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Only one item is requested, because the call yields a single result.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<LoginBean> result) {
                        if (result.isSuccess()) {
                            Gson gson = new Gson();
                            LogUtil.e("验证码登录结果：" + result.getMessage());
                            String memberId = result.getData().getMemberInfo().getMemberId();
                            String userPhone = result.getData().getMemberInfo().getPhoneNum();
                            String tokenId = result.getData().getTokenId();

                            // When the server returns no tokenId, the member's randomId is stored
                            // instead. For example, tokenId "" with randomId "r1" stores "r1"
                            // under "tokenId", so isLogin still sees a token.
                            if(tokenId == null || tokenId.length() == 0){
                                tokenId = result.getData().getMemberInfo().getRandomId();
                            }
                            String userInfoJson = gson.toJson(result.getData().getMemberInfo());
                            // Every sign-in path in this class writes these same four keys, so
                            // later readers do not depend on which path signed the user in.
                            ACacheDataUtil.getInstance().saveStringData("user_member_id", memberId);
                            ACacheDataUtil.getInstance().saveStringData("user_phone", userPhone);
                            ACacheDataUtil.getInstance().saveStringData("tokenId", tokenId);
                            ACacheDataUtil.getInstance().saveStringData("current_userInfo", userInfoJson);
                            // The result is posted before loginIM runs, and nothing about chat is
                            // reported back, so a chat connect problem never turns a successful
                            // sign-in into a failure.
                            message.arg1 = 1;
                            handler.sendMessage(message);
                            loginIM();
                        }else{
                            // The server's message goes in obj so the screen can show why the
                            // sign-in was refused.
                            message.arg1 = 0;
                            message.obj = result.getMessage();
                            handler.sendMessage(message);
                        }
                    }

                    // Network errors are reported to the handler as a failure with arg1=0.
                    @Override
                    public void onError(Throwable t) {
                        message.arg1 = 0;
                        message.obj = t.getMessage();
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 功能作用：密码登录
     * */
    public static void loginPwd(String phoneNum, String memberPwd, Handler handler) {
        // Uses the same what=1 / arg1 contract as login, so one handler can serve both screens.
        Message message = new Message();
        message.what = 1;
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setPhoneNum(phoneNum);
        loginRequest.setMemberPwd(memberPwd);
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.USER_CENTER_HTTP)
                .loginPwd(loginRequest)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<LoginBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<LoginBean> result) {
                        Gson gson = new Gson();
                        // Unlike login, the server message is logged for both outcomes here.
                        LogUtil.e("登录结果：" + result.getMessage());
                        if (result.isSuccess()) {
                            String userInfoJson = gson.toJson(result.getData().getMemberInfo());
                            String memberId = result.getData().getMemberInfo().getMemberId();
                            String userPhone = result.getData().getMemberInfo().getPhoneNum();
                            // The token is always the member's randomId here; the answer's tokenId
                            // is never read.
                            String tokenId = result.getData().getMemberInfo().getRandomId();
                            LogUtil.i("登录tokenId已获取");


                            ACacheDataUtil.getInstance().saveStringData("user_member_id", memberId);
                            ACacheDataUtil.getInstance().saveStringData("user_phone", userPhone);
                            ACacheDataUtil.getInstance().saveStringData("tokenId", tokenId);
                            ACacheDataUtil.getInstance().saveStringData("current_userInfo", userInfoJson);

                            message.arg1 = 1;
                            handler.sendMessage(message);
                            loginIM();
                        }else{
                            message.arg1 = 0;
                            message.obj = result.getMessage();
                            handler.sendMessage(message);
                        }
                    }

                    // Errors are reported as a failure, as in login().
                    @Override
                    public void onError(Throwable t) {
                        message.arg1 = 0;
                        message.obj = t.getMessage();
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 功能作用：极光tokenId获取本地UserId
     * */
    public static void loginWithTokenNew(String tokenId, Handler handler, String oaidInfo){
        // Sends device "2", the token and oaidInfo as unionId through UserCenterPresenter, with no
        // Rx chain of its own. Unlike login, it never calls loginIM.
        Message message = new Message();
        message.what = 1;
        LoginRequest request = new LoginRequest();
        request.setDevice("2");
        request.setToken(tokenId);
        request.setUnionId(oaidInfo);
        new UserCenterPresenter().loginWithTokenNew(request, new DataRequestCallBack<LoginBean>() {
            @Override
            public void onSuccessful(LoginBean loginBean) {
                LoginBean.MemberInfoDTO memberInfo = loginBean.getMemberInfo();
                // A missing memberInfo reports failure with arg1=0 and an empty obj, as the
                // screens show obj as a toast text, which must not be null.
                if(memberInfo != null){
                    String memberId = memberInfo.getMemberId();
                    String userPhone = memberInfo.getPhoneNum();
                    String wyToken = memberInfo.getWyToken();
                    // The member's wyToken becomes the cached "tokenId", and randomId is the
                    // fallback. For example, wyToken null with randomId "r9" caches "r9".
                    if(wyToken == null || wyToken.length() == 0){
                        wyToken = memberInfo.getRandomId();
                    }
                    LogUtil.i("登录tokenId已获取");
                    String userInfoJson = new Gson().toJson(memberInfo);

                    ACacheDataUtil.getInstance().saveStringData("user_member_id", memberId);
                    ACacheDataUtil.getInstance().saveStringData("user_phone", userPhone);
                    ACacheDataUtil.getInstance().saveStringData("tokenId", wyToken);
                    ACacheDataUtil.getInstance().saveStringData("current_userInfo", userInfoJson);

                    message.arg1 = 1;
                    handler.sendMessage(message);
                }else{
                    message.arg1 = 0;
                    message.obj = "";
                    handler.sendMessage(message);
                }
            }

            @Override
            public void onFailed(String msg) {
                message.arg1 = 0;
                message.obj = msg;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * 功能作用：极光tokenId获取本地UserId（第三方登录绑定）
     * */
    public static void bindWithJiGuangToken(String tokenId, String idType, String trdId, Handler handler, String oaidInfo){
        // Adds the third-party idType and thirdId to the same presenter call that
        // loginWithTokenNew uses, without a device field. A success caches the session exactly as
        // loginWithTokenNew does.
        Message message = new Message();
        message.what = 1;
        LoginRequest request = new LoginRequest();
        request.setIdType(idType);
        request.setToken(tokenId);
        request.setThirdId(trdId);
        request.setUnionId(oaidInfo);
        new UserCenterPresenter().loginWithTokenNew(request, new DataRequestCallBack<LoginBean>() {
            @Override
            public void onSuccessful(LoginBean loginBean) {
                // A missing memberInfo reports failure with arg1=0 and an empty obj, as the
                // screens show obj as a toast text, which must not be null.
                LoginBean.MemberInfoDTO memberInfo = loginBean.getMemberInfo();
                if(memberInfo == null){
                    message.arg1 = 0;
                    message.obj = "";
                    handler.sendMessage(message);
                    return;
                }
                String userInfoJson = new Gson().toJson(memberInfo);
                String memberId = memberInfo.getMemberId();
                String userPhone = memberInfo.getPhoneNum();
                String wyToken = memberInfo.getWyToken();
                // Same fallback as loginWithTokenNew: an empty wyToken is replaced by randomId
                // before caching.
                if(wyToken == null || wyToken.length() == 0){
                    wyToken = memberInfo.getRandomId();
                }
                LogUtil.i("登录tokenId已获取");
                ACacheDataUtil.getInstance().saveStringData("user_member_id", memberId);
                ACacheDataUtil.getInstance().saveStringData("user_phone", userPhone);
                ACacheDataUtil.getInstance().saveStringData("tokenId", wyToken);
                ACacheDataUtil.getInstance().saveStringData("current_userInfo", userInfoJson);

                message.arg1 = 1;
                handler.sendMessage(message);
            }
            @Override
            public void onFailed(String msg) {
                message.arg1 = 0;
                message.obj = msg;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * 功能作用：检查是否绑定手机号
     * */
    public static boolean checkPhoneBinded(Context mContext){
        // Returns true only when the cached phone is empty, and in that case it has already shown
        // the bind prompt. false means a phone is bound and no dialog appears.
        if(StringUtil.isEmpty(ACacheDataUtil.getInstance().getPhoneNum())){
            //未绑定手机号
            Dialog shieldDialog = new Dialog(mContext);
            // Inflated without a parent, so the root's layout size is ignored. The width is set
            // through the window attributes below instead.
            View dialogView = LayoutInflater.from(mContext).inflate(R.layout.bind_telnum_dialog, null);
            TextView cancelBtn = dialogView.findViewById(R.id.cancel_btn);
            TextView submitBtn = dialogView.findViewById(R.id.submit_btn);
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shieldDialog.dismiss();
                }
            });
            submitBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the bind screen with the same context and then closes the prompt.
                    // Cancel only closes it.
                    PhoneBindActivity.start(mContext);
                    shieldDialog.dismiss();
                }
            });
            shieldDialog.setContentView(dialogView);
            //获取Dialog所在的窗体
            Window dialogWindow = shieldDialog.getWindow();
            //设置Dialog居中显示
            dialogWindow.setGravity(Gravity.CENTER);
            // Zero decor padding, MATCH_PARENT width and a transparent background together let the
            // layout's own shape span the full width, without the default dialog frame or margins.
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            //获得窗体的属性
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);
            shieldDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            shieldDialog.show();
            return true;
        }else{
            return false;
        }
    }

    /**
     * 绑定第三方手机号
     * */
    public static void bindThirdPhone(Handler handler, BindPhoneReqDTO bindPhoneReqDTO){
        // Stores the member the server returns after binding under the same four keys, then calls
        // loginIM, as the code and password sign-ins do.
        Message message = new Message();
        message.what = 1;
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.USER_CENTER_HTTP)
                .onBindPhone(bindPhoneReqDTO)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<LoginBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<LoginBean> result) {
                        Gson gson = new Gson();
                        LogUtil.e("登录结果：" + result.getMessage());
                        if (result.isSuccess()) {
                            String userInfoJson = gson.toJson(result.getData().getMemberInfo());
                            String memberId = result.getData().getMemberInfo().getMemberId();
                            String userPhone = result.getData().getMemberInfo().getPhoneNum();
                            // As in loginPwd, the cached token is the member's randomId.
                            String tokenId = result.getData().getMemberInfo().getRandomId();
                            LogUtil.i("登录tokenId已获取");

                            ACacheDataUtil.getInstance().saveStringData("user_member_id", memberId);
                            ACacheDataUtil.getInstance().saveStringData("user_phone", userPhone);
                            ACacheDataUtil.getInstance().saveStringData("tokenId", tokenId);
                            ACacheDataUtil.getInstance().saveStringData("current_userInfo", userInfoJson);

                            message.arg1 = 1;
                            handler.sendMessage(message);
                            loginIM();
                        }else{
                            message.arg1 = 0;
                            message.obj = result.getMessage();
                            handler.sendMessage(message);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        message.arg1 = 0;
                        message.obj = t.getMessage();
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 获取用户信息
    * */
    public static void getUserInfo(Activity activity){
        // Looks up the cached member id and, on success, replaces only "current_userInfo". Refused
        // answers and errors are ignored, so the old cached info stays.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.USER_CENTER_HTTP)
                .onGetMemberById(ACacheDataUtil.getInstance().getMemberId())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<LoginBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<LoginBean> result) {
                        Gson gson = new Gson();
                        LogUtil.e("无手机号登录结果：" + result.getMessage());
                        if (result.isSuccess()) {
                            String userInfoJson = gson.toJson(result.getData().getMemberInfo());
                            ACacheDataUtil.getInstance().saveStringData("current_userInfo", userInfoJson);
                            // A null activity falls back to the application context, so background
                            // code can trigger the refresh. Screens listening for
                            // "broadcast_refresh_user_info" reload from the cache.
                            LocalBroadcastManager.getInstance(activity == null ? OnlineCourseApplication.getApplication() : activity).sendBroadcast(new Intent("broadcast_refresh_user_info"));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 功能作用：完善用户信息
     * */
    public static void perfectUserInfo(Map<String, Object> map, Handler mHandler, Activity activity){
        // String concatenation turns each value into text, so age 18 becomes "18" and an absent
        // key becomes the text "null".
        UpdateMemberReq req = new UpdateMemberReq();
        req.setAge(""+map.get("age"));
        req.setSex(""+map.get("sex"));
        req.setDetailAddress(""+map.get("detailAddress"));
        req.setProvince(""+map.get("province"));
        req.setCity(""+map.get("city"));
        req.setMemberName(""+map.get("memberName"));
        Message message = new Message();
        // Replies use what=1. Failures put "" in obj, so a handler showing obj never gets null.
        message.what = 1;
        APIManager.
                getInstance().getAPIService(NetFunctionIdUtil.USER_CENTER_HTTP)
                .onUpdateMember(req)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult result) {
                        if (result.isSuccess()) {
                            message.arg1 = 1;
                            // mHandler may be null for callers that want no reply, so every send
                            // is guarded.
                            if(mHandler != null){
                                mHandler.sendMessage(message);
                            }
                            updateIMNickName(map.get("memberName"));
                        }else{
                            message.arg1 = 0;
                            message.obj = "";
                            if(mHandler != null){
                                mHandler.sendMessage(message);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        message.arg1 = 0;
                        message.obj = "";
                        if(mHandler != null){
                            mHandler.sendMessage(message);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 功能作用：更新IM昵称
    * */
    private static void updateIMNickName(Object memberName){
        //暂无作用
    }

    /**
     * 功能作用：登出
     * */
    public static void logOut(Context context, String tip){
        // Posting to the main looper lets this run from any thread, such as a network callback,
        // because the toast and the activity start need the main thread. The steps keep their
        // order: toast, chat disconnect, cache clear, closing all activities, then the login
        // screen.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(context, tip, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                //退出IM
                ChatManagerHolder.gChatManager.disconnect(true, true);
                //清空本地值
                ACacheDataUtil.getInstance().clearData();
                //跳转登录页
                ActivityManager.finishAllActivity();
                Intent intent = new Intent(OnlineCourseApplication.getInstance(), LoginActivity.class);
                // NEW_TASK is needed because the start comes from the application context, not an
                // Activity. CLEAR_TASK leaves the login screen as the only activity in its task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                OnlineCourseApplication.getInstance().startActivity(intent);
            }
        });
    }

    /**
     * 功能作用：判断是否已经登录
     * */
    public static boolean isLogin(){
        // Signed in means both values are non-empty. For example, token "abc" with member id ""
        // gives false.
        String tokenId = ACacheDataUtil.getInstance().getTokenId();
        String memberId = ACacheDataUtil.getInstance().getMemberId();
        boolean hasTokenId = tokenId != null && tokenId.length() > 0;
        boolean hasMemberId = memberId != null && memberId.length() > 0;
        return hasTokenId && hasMemberId;
    }

    /**
     * 功能作用：登录IM
     * */
    public static void loginIM(){
        // The IM user id and token come from the cache, filled earlier by imRetryHandler.
        String userId = ACacheDataUtil.getInstance().getStringData(ConstantUtil.IM_USER_ID);
        String token = ACacheDataUtil.getInstance().getStringData(ConstantUtil.IM_TOKEN_ID);
        LogUtil.e("IM登录参数：userId：" + userId);
        if(TextUtils.isEmpty(userId) || TextUtils.isEmpty(token)){
            // With either value missing, the chat SDK is initialised and the credentials are
            // fetched for the cached member id. The connect then happens in imRetryHandler's
            // callback.
            OnlineCourseApplication.getInstance().initWfcSDK();
            imRetryHandler(ACacheDataUtil.getInstance().getMemberId());
            return;
        }
        ChatManagerHolder.gChatManager.connect(userId, token);
    }

    private static void imRetryHandler(String memberId){
        // Connects with the fetched credentials and caches them, so the next loginIM connects
        // directly. A null entity or a failure does nothing, and chat stays disconnected until
        // loginIM runs again.
        new UserCenterPresenter().imRetryHandler(memberId, new DataRequestCallBack<IMRetryEntity>() {
            @Override
            public void onSuccessful(IMRetryEntity imRetryEntity) {
                if(imRetryEntity != null){
                    ChatManagerHolder.gChatManager.connect(imRetryEntity.getUserId(), imRetryEntity.getToken());
                    ACacheDataUtil.getInstance().saveStringData(ConstantUtil.IM_USER_ID, imRetryEntity.getUserId());
                    ACacheDataUtil.getInstance().saveStringData(ConstantUtil.IM_TOKEN_ID, imRetryEntity.getToken());
                }
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    /**
     * Asks for the user's identity and caches "is_ghs" as "true" only for an exact match with the
     * fixed identity label. Any other answer, null included, stores "false". On failure the
     * previous value is kept.
     */
    public static void getUserIdentity(){
        IMPresenter imPresenter = new IMPresenter();
        imPresenter.getUserIdentity(new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String s) {
                LogUtil.i("获取我的身份：" + s);
                SessionHelper.updateUserInfo(s);
                if("规划师".equals(s)){
                    ACacheDataUtil.getInstance().saveStringData("is_ghs", "true");
                }else{
                    ACacheDataUtil.getInstance().saveStringData("is_ghs", "false");
                }
            }

            @Override
            public void onFailed(String msg) {
                LogUtil.e("获取我的身份失败：" + msg);
            }
        });
    }

    /**
     * 功能作用：判断登录人是不是老师
     * */
    public static boolean isTeacher(){
        // The comparison ignores case, so "TRUE" also counts. A null or absent value gives false.
        String is_bxs = ACacheDataUtil.getInstance().getIsBXS();
        if("true".equalsIgnoreCase(is_bxs)){
            return true;
        }
        return false;
    }
}
