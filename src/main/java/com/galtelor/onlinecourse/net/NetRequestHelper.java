/*
 * Runs every HTTP call of the app on a new background thread and turns the server's JSON reply
 * into one of two calls on an IRequestListener: onSuccess or onFailed. Each public method chooses
 * a base address from NetFunctionIdUtil, builds the URL and body, and hands the actual transfer to
 * the NetHttpUtil singleton. Replies come in three shapes. The returnFlag/datas/errorMsg envelope
 * is parsed by disposeMsg or by inline copies of it. The code/data/msg envelope is parsed by
 * disposeMsgForPoint and BrokerPageGet. Raw text goes straight to onSuccess. The server code 9999,
 * for a logged-in user, ends the session through LoginUtil. Callbacks always run on the worker
 * thread, never on the caller's thread.
 */
package com.galtelor.onlinecourse.net;

import com.galtelor.onlinecourse.OnlineCourseApplication;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.LoginUtil;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/***
 * 网络请求帮助类
 * <p>
 */
public class NetRequestHelper {

    /***
     * 基础Post网络请求模板(不需要加密),会将服务器返回的数据根据规则解析
     *
     * @param paramsMap       请求参数
     * @param fuctionId       接口名
     * @param requestListener
     */
    public static void request(final Map<String, Object> paramsMap, final String fuctionId,
                               final IRequestListener requestListener) {
        // Starts a new thread for each call, with no pool or queue. Two calls made in a row can
        // finish in either order, and the listener is called from this new thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Only paramsMap and fuctionId are passed, so the base address is whatever
                // NetHttpUtil applies inside requestUnencrypted. The three-argument overload below
                // sets it instead.
                String requestMsg = NetHttpUtil.getInstance().requestUnencrypted(paramsMap, fuctionId);
                // Parsing of the reply and the choice of onSuccess or onFailed are left to
                // disposeMsg, so this path follows its rules for the returnFlag/datas/errorMsg
                // envelope.
                disposeMsg(requestMsg, requestListener);
            }
        }).start();
    }

    /***
     * 基础Post网络请求模板(不需要加密),指定基本地址
     *
     * @param baseUrl         基本地址
     * @param paramsMap       请求参数
     * @param fuctionId       接口名
     * @param requestListener
     */
    public static void request(final String baseUrl, final Map<String, Object> paramsMap, final String fuctionId,
                               final IRequestListener requestListener) {
        // Same as the two-argument request, except the caller supplies the base address.
        // requestNewNG is this overload with NET_NG_NEW_HTTP fixed.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // baseUrl goes to requestUnencrypted as its own argument rather than being joined
                // here, so any separator between it and fuctionId is handled inside NetHttpUtil.
                String requestMsg = NetHttpUtil.getInstance().requestUnencrypted(baseUrl, paramsMap, fuctionId);
                disposeMsg(requestMsg, requestListener);
            }
        }).start();
    }

    /***
     * 基础Post网络请求模板(不需要加密),使用新NG地址
     *
     * @param paramsMap       请求参数
     * @param fuctionId       接口名
     * @param requestListener
     */

    public static void requestNewNG(final Map<String, Object> paramsMap, final String fuctionId,
                                    final IRequestListener requestListener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The base address is fixed to NET_NG_NEW_HTTP. Otherwise the call matches
                // request(baseUrl, paramsMap, fuctionId, listener).
                String requestMsg = NetHttpUtil.getInstance().requestUnencrypted(NetFunctionIdUtil.NET_NG_NEW_HTTP,
                        paramsMap, fuctionId);
                disposeMsg(requestMsg, requestListener);
            }
        }).start();
    }

    /***
     * JSON POST请求模板
     *
     * @param paramsMap
     * @param fuctionId
     * @param requestListener
     */
    public static void BaseJsonPost(final Map<String, Object> paramsMap,
                                    final String fuctionId, final IRequestListener requestListener) {
        // Sends paramsMap as a JSON body through jsonPost, then parses the reply with an inline
        // copy of the disposeMsg rules. A change to the envelope handling must be made here as
        // well as in disposeMsg.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The base and fuctionId are joined with plain concatenation and no slash is
                // inserted. With a base ending in "/", fuctionId must not start with one, or the
                // path gets a double slash.
                String url = NetFunctionIdUtil.NET_REQUEST_HTTP + fuctionId;
                String requestMsg = NetHttpUtil.getInstance().jsonPost(paramsMap, url);
                String errorMsg = "网络请求错误";
                // Both a null reply and an empty string count as a transport failure. The listener
                // then gets the default text 网络请求错误 ("network request error").
                if (requestMsg == null || requestMsg.length() <= 0) {
                    requestListener.onFailed(errorMsg);
                    return;
                }
                try {
                    // A reply that is not a JSON object, such as an HTML error page, throws
                    // JSONException here and ends in the catch below.
                    JSONObject jsonObject = new JSONObject(requestMsg);
                    // With org.json, getString throws when the key is absent. A reply without
                    // returnFlag therefore skips both callbacks.
                    String returnFlag = jsonObject.getString("returnFlag");
                    // Only the flag "1" counts as success. Every other value, including a
                    // missing-message case, takes the failure branch.
                    if (returnFlag != null && returnFlag.equals("1")) { // 请求成功
                        JSONObject data = null;
                        // 判断datas是否存在
                        Object tempObj = jsonObject.get("datas");
                        // A JSON null under datas prints as "null", so a null payload leaves data
                        // as null instead of making getJSONObject throw.
                        if (tempObj != null && !tempObj.toString().equals("null")) {
                            // getJSONObject throws if datas is an array or a plain value. That
                            // reply then also goes to the catch, with no callback.
                            data = jsonObject.getJSONObject("datas");
                        }
                        // errorMsg is read even on success, so the server must send the key. If it
                        // is missing, getString throws after a valid datas was already parsed.
                        String msg = jsonObject.getString("errorMsg");
                        // A success flag with no payload but a message is still reported as a
                        // failure. For example, {"returnFlag":"1","datas":null,"errorMsg":"no
                        // course"} calls onFailed("no course"), while the same reply with errorMsg
                        // "" calls onSuccess(null).
                        if (data == null && msg != null && msg.length() > 0) {
                            requestListener.onFailed(msg);
                        } else {
                            // data may be null here, so listeners on this path must accept a null
                            // payload.
                            requestListener.onSuccess(data);
                        }
                    } else { // 请求失败
                        // On failure the server text replaces the default message only when it is
                        // non-empty. An empty errorMsg leaves the default network-error text.
                        String msg = jsonObject.getString("errorMsg");
                        if (msg != null && msg.length() != 0) {
                            // errorMsg now holds the text for the final onFailed call below. It is
                            // not used on the 9999 path.
                            errorMsg = msg;
                        }
                        // The code 9999 ends the session only if LoginUtil reports a logged-in
                        // user. Without a login, 9999 falls through to a normal onFailed with the
                        // server message.
                        if (returnFlag != null && returnFlag.equals("9999") && LoginUtil.isLogin()) {
                            // On an expired session the listener receives an empty string, not the
                            // server text. The user-facing notice is passed to LoginUtil.logOut
                            // instead.
                            requestListener.onFailed("");
                            // logOut runs after the listener returns and on this worker thread,
                            // using the application object as context. Its notice reads 登录失效，请重新登录
                            // ("login expired, please log in again").
                            LoginUtil.logOut(OnlineCourseApplication.getApplication(),"登录失效，请重新登录");
                        } else {
                            // Ordinary failures, and 9999 without a login, reach the listener with
                            // the server message or the default text.
                            requestListener.onFailed(errorMsg);
                        }
                    }
                } catch (JSONException e) {
                    // A parse or missing-key error is only printed. Neither onSuccess nor onFailed
                    // is called, so a listener waiting on a callback gets none for such a reply.
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /***
     * JSON POST请求模板,使用新NG地址
     *
     * @param paramsMap
     * @param fuctionId
     * @param requestListener
     */
    public static void BaseJsonPostNewNg(final Map<String, Object> paramsMap,
                                         final String fuctionId, final IRequestListener requestListener) {
        // Same JSON-body request and same envelope handling as BaseJsonPost. Only the base address
        // differs.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // NET_NG_NEW_HTTP replaces NET_REQUEST_HTTP, and the two strings are joined with
                // no separator added.
                String url = NetFunctionIdUtil.NET_NG_NEW_HTTP + fuctionId;
                String requestMsg = NetHttpUtil.getInstance().jsonPost(paramsMap, url);
                String errorMsg = "网络请求错误";
                if (requestMsg == null || requestMsg.length() <= 0) {
                    requestListener.onFailed(errorMsg);
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(requestMsg);
                    String returnFlag = jsonObject.getString("returnFlag");
                    if (returnFlag != null && returnFlag.equals("1")) { // 请求成功
                        JSONObject data = null;
                        // 判断datas是否存在
                        Object tempObj = jsonObject.get("datas");
                        if (tempObj != null && !tempObj.toString().equals("null")) {
                            data = jsonObject.getJSONObject("datas");
                        }
                        String msg = jsonObject.getString("errorMsg");
                        if (data == null && msg != null && msg.length() > 0) {
                            requestListener.onFailed(msg);
                        } else {
                            requestListener.onSuccess(data);
                        }
                    } else { // 请求失败
                        String msg = jsonObject.getString("errorMsg");
                        if (msg != null && msg.length() != 0) {
                            errorMsg = msg;
                        }
                        if (returnFlag != null && returnFlag.equals("9999") && LoginUtil.isLogin()) {
                            requestListener.onFailed("");
                            LoginUtil.logOut(OnlineCourseApplication.getApplication(),"登录失效，请重新登录");

                        } else {
                            requestListener.onFailed(errorMsg);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }


    /**
     * Sends a JSON body the caller has already serialized, instead of a map, to NET_REQUEST_HTTP
     * plus fuctionId. The reply is parsed with the same envelope rules as BaseJsonPost.
     */
    public static void BaseJsonPostNoKey(final String Json,
                                         final String fuctionId, final IRequestListener requestListener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String url = NetFunctionIdUtil.NET_REQUEST_HTTP + fuctionId;
                // Json goes to jsonPostForString as given. This code does not parse or check it
                // before the call.
                String requestMsg = NetHttpUtil.getInstance().jsonPostForString(Json, url);
                String errorMsg = "网络请求错误";
                if (requestMsg == null || requestMsg.length() <= 0) {
                    requestListener.onFailed(errorMsg);
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(requestMsg);
                    String returnFlag = jsonObject.getString("returnFlag");
                    if (returnFlag != null && returnFlag.equals("1")) { // 请求成功
                        JSONObject data = null;
                        // 判断datas是否存在
                        Object tempObj = jsonObject.get("datas");
                        if (tempObj != null && !tempObj.toString().equals("null")) {
                            data = jsonObject.getJSONObject("datas");
                        }
                        String msg = jsonObject.getString("errorMsg");
                        if (data == null && msg != null && msg.length() > 0) {
                            requestListener.onFailed(msg);
                        } else {
                            requestListener.onSuccess(data);
                        }
                    } else { // 请求失败
                        String msg = jsonObject.getString("errorMsg");
                        if (msg != null && msg.length() != 0) {
                            errorMsg = msg;
                        }
                        if (returnFlag != null && returnFlag.equals("9999") && LoginUtil.isLogin()) {
                            requestListener.onFailed("");
                            LoginUtil.logOut(OnlineCourseApplication.getApplication(),"登录失效，请重新登录");
                        } else {
                            requestListener.onFailed(errorMsg);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /***
     * GET 请求
     *
     * @param urlParam
     * @param params
     * @param functionUrl
     * @param requestListener
     */
    public static void BaseGet(LinkedHashMap<String, Object> urlParam, Map<String, Object> params,
                               String functionUrl, final IRequestListener requestListener) {

        // Builds the full path on the calling thread before the worker starts. Later changes to
        // urlParam or params therefore do not reach the request, unlike the POST methods, which
        // read their maps on the worker.
        final StringBuilder builder = new StringBuilder(functionUrl);
        // Only the values of urlParam are used, and its keys are ignored. The LinkedHashMap keeps
        // insertion order, so the path segments follow the order in which the caller put them.
        Collection<Object> values = urlParam.values();
        for (Object value : values) {
            builder.append("/").append(value);
        }

        // A "?" is added only when there are query parameters. An empty params map gives a bare
        // path.
        if (params.size() > 0) {
            builder.append("?");
        }

        Set<String> paramsKey = params.keySet();
        // Each pair is written as key=value& using toString(), with no URL encoding here, so the
        // URL always ends with a trailing "&". For example, functionUrl "course/list", urlParam
        // {id=5, page=2} and params {size=10} give "course/list/5/2?size=10&".
        for (Object key : paramsKey) {
            builder.append(key.toString()).append("=").append(params.get(key)).append("&");
        }
        // The built string is final so that the worker's anonymous Runnable can capture it.
        final String finalFunctionUrl = builder.toString();

        new Thread(new Runnable() {
            @Override
            public void run() {
                // getUnencrypted gets the base and the relative path separately. How they are
                // joined is decided inside NetHttpUtil.
                String requestMsg = NetHttpUtil.getInstance().getUnencrypted(
                        NetFunctionIdUtil.NET_REQUEST_HTTP, finalFunctionUrl);
                String errorMsg = "网络请求错误";
                if (requestMsg == null || requestMsg.length() <= 0) {
                    requestListener.onFailed(errorMsg);
                    return;
                }

                try {
                    JSONObject jsonObject = new JSONObject(requestMsg);
                    // The rest of this run method repeats the disposeMsg envelope handling inline,
                    // including the 9999 logout and the silent catch.
                    String returnFlag = jsonObject.getString("returnFlag");
                    if (returnFlag != null && returnFlag.equals("1")) { // 请求成功
                        JSONObject data = null;
                        // 判断datas是否存在
                        Object tempObj = jsonObject.get("datas");
                        if (tempObj != null && !tempObj.toString().equals("null")) {
                            data = jsonObject.getJSONObject("datas");
                        }
                        String msg = jsonObject.getString("errorMsg");
                        if (data == null && msg != null && msg.length() > 0) {
                            requestListener.onFailed(msg);
                        } else {
                            requestListener.onSuccess(data);
                        }
                    } else { // 请求失败
                        String msg = jsonObject.getString("errorMsg");
                        if (msg != null && msg.length() != 0) {
                            errorMsg = msg;
                        }
                        if (returnFlag != null && returnFlag.equals("9999") && LoginUtil.isLogin()) {
                            requestListener.onFailed("");
                            LoginUtil.logOut(OnlineCourseApplication.getApplication(),"登录失效，请重新登录");
                        } else {
                            requestListener.onFailed(errorMsg);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    /***
     * FormData POST请求模板
     *
     * @param paramsMap
     * @param fuctionId
     * @param fileList
     * @param requestListener
     */
    public static void fileRequest(final Map<String, Object> paramsMap, final String fuctionId,
                                   final List<File> fileList, final IRequestListener requestListener) {
        // Uploads the files in fileList with paramsMap as a form request. The reply is parsed by
        // disposeMsg like any other returnFlag/datas/errorMsg reply.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The list and map are passed on from the worker thread and are not copied here.
                String requestMsg = NetHttpUtil.getInstance().fileRequestUnencrypted(paramsMap, fuctionId, fileList);
                disposeMsg(requestMsg, requestListener);
            }
        }).start();
    }

    /***
     * 问题 GET 请求
     *
     * @param urlParam
     * @param functionUrl
     * @param requestListener
     */

    public static void questionGet(LinkedHashMap<String, Object> urlParam, final String functionUrl,
                                   final IRequestListener requestListener) {
        // Delegates with a fresh empty map, so the URL gets only path segments and no "?".
        questionGet(urlParam, new HashMap<String,Object>(), functionUrl, requestListener);
    }

    /***
     * 问题 GET 请求
     *
     * @param urlParam
     * @param params
     * @param functionUrl
     * @param requestListener
     */
    public static void questionGet(LinkedHashMap<String, Object> urlParam, Map<String, Object> params,
                               String functionUrl, final IRequestListener requestListener) {

        // The same path-and-query building as BaseGet: values as "/"-separated segments in
        // insertion order, then key=value& pairs with no encoding.
        final StringBuilder builder = new StringBuilder(functionUrl);
        Collection<Object> values = urlParam.values();
        for (Object value : values) {
            builder.append("/").append(value);
        }

        if (params.size() > 0) {
            builder.append("?");
        }

        Set<String> paramsKey = params.keySet();
        for (Object key : paramsKey) {
            builder.append(key.toString()).append("=").append(params.get(key)).append("&");
        }
        final String finalFunctionUrl = builder.toString();

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Unlike BaseGet, the base address here is BASE_URL. The parsing that follows is
                // the same returnFlag envelope logic.
                String requestMsg = NetHttpUtil.getInstance().getUnencrypted(
                        NetFunctionIdUtil.BASE_URL, finalFunctionUrl);
                String errorMsg = "网络请求错误";
                if (requestMsg == null || requestMsg.length() <= 0) {
                    requestListener.onFailed(errorMsg);
                    return;
                }

                try {
                    JSONObject jsonObject = new JSONObject(requestMsg);
                    String returnFlag = jsonObject.getString("returnFlag");
                    if (returnFlag != null && returnFlag.equals("1")) { // 请求成功
                        JSONObject data = null;
                        // 判断datas是否存在
                        Object tempObj = jsonObject.get("datas");
                        if (tempObj != null && !tempObj.toString().equals("null")) {
                            data = jsonObject.getJSONObject("datas");
                        }
                        String msg = jsonObject.getString("errorMsg");
                        if (data == null && msg != null && msg.length() > 0) {
                            requestListener.onFailed(msg);
                        } else {
                            requestListener.onSuccess(data);
                        }
                    } else { // 请求失败
                        String msg = jsonObject.getString("errorMsg");
                        if (msg != null && msg.length() != 0) {
                            errorMsg = msg;
                        }
                        if (returnFlag != null && returnFlag.equals("9999") && LoginUtil.isLogin()) {
                            requestListener.onFailed("");
                            LoginUtil.logOut(OnlineCourseApplication.getApplication(),"登录失效，请重新登录");
                        } else {
                            requestListener.onFailed(errorMsg);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    /***
     * 问题 Post网络请求
     *
     * @param paramsMap       请求参数
     * @param fuctionId       接口名
     * @param requestListener
     */

    public static void questionPost(final Map<String, Object> paramsMap, final String fuctionId,
                                    final IRequestListener requestListener) {
        // Sends paramsMap through normalPost rather than jsonPost to BASE_URL plus fuctionId, then
        // uses disposeMsg for the reply.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The two strings are joined directly, so fuctionId must carry its own leading
                // separator if BASE_URL has none.
                String url = NetFunctionIdUtil.BASE_URL + fuctionId;
                String requestMsg = NetHttpUtil.getInstance().normalPost(paramsMap, url);
                disposeMsg(requestMsg, requestListener);
            }
        }).start();
    }

    /**
     * Sends a delete request through NetHttpUtil.questionDelete to BASE_URL plus fuctionId. Its
     * reply follows the same disposeMsg rules as the other question calls.
     */
    public static void questionDelete(final Map<String, Object> paramsMap, final String fuctionId,
                                      final IRequestListener requestListener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String url = NetFunctionIdUtil.BASE_URL + fuctionId;
                // paramsMap goes to questionDelete as given. How it is placed in the request is
                // decided inside NetHttpUtil.
                String requestMsg = NetHttpUtil.getInstance().questionDelete(paramsMap, url);
                disposeMsg(requestMsg, requestListener);
            }
        }).start();
    }


    /***
     * 问题 GET 请求version2
     *
     * @param urlParam
     * @param functionUrl
     * @param requestListener
     */

    public static void questionGet_v2(LinkedHashMap<String, Object> urlParam, final String functionUrl,
                                      final IRequestListener requestListener) {
        // Delegates with an empty query map, like questionGet.
        questionGet_v2(urlParam, new HashMap<String, Object>(), functionUrl, requestListener);
    }

    /***
     * 问题 GET 请求
     *
     * @param urlParam
     * @param params
     * @param functionUrl
     * @param requestListener
     */
    public static void questionGet_v2(LinkedHashMap<String, Object> urlParam, Map<String, Object> params,
                                      String functionUrl, final IRequestListener requestListener) {

        // The same URL building and BASE_URL target as questionGet, step for step, so either
        // method produces the same request for the same arguments.
        final StringBuilder builder = new StringBuilder(functionUrl);
        Collection<Object> values = urlParam.values();
        for (Object value : values) {
            builder.append("/").append(value);
        }

        if (params.size() > 0) {
            builder.append("?");
        }

        Set<String> paramsKey = params.keySet();
        for (Object key : paramsKey) {
            builder.append(key.toString()).append("=").append(params.get(key)).append("&");
        }
        final String finalFunctionUrl = builder.toString();

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Fetches from BASE_URL and then applies the returnFlag envelope rules inline.
                String requestMsg = NetHttpUtil.getInstance().getUnencrypted(
                        NetFunctionIdUtil.BASE_URL, finalFunctionUrl);
                String errorMsg = "网络请求错误";
                if (requestMsg == null || requestMsg.length() <= 0) {
                    requestListener.onFailed(errorMsg);
                    return;
                }

                try {
                    JSONObject jsonObject = new JSONObject(requestMsg);
                    String returnFlag = jsonObject.getString("returnFlag");
                    if (returnFlag != null && returnFlag.equals("1")) { // 请求成功
                        JSONObject data = null;
                        // 判断datas是否存在
                        Object tempObj = jsonObject.get("datas");
                        if (tempObj != null && !tempObj.toString().equals("null")) {
                            data = jsonObject.getJSONObject("datas");
                        }
                        String msg = jsonObject.getString("errorMsg");
                        if (data == null && msg != null && msg.length() > 0) {
                            requestListener.onFailed(msg);
                        } else {
                            requestListener.onSuccess(data);
                        }
                    } else { // 请求失败
                        String msg = jsonObject.getString("errorMsg");
                        if (msg != null && msg.length() != 0) {
                            errorMsg = msg;
                        }
                        if (returnFlag != null && returnFlag.equals("9999") && LoginUtil.isLogin()) {
                            requestListener.onFailed("");
                            LoginUtil.logOut(OnlineCourseApplication.getApplication(),"登录失效，请重新登录");
                        } else {
                            requestListener.onFailed(errorMsg);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    /***
     * 问题 Post网络请求version2
     *
     * @param paramsMap       请求参数
     * @param fuctionId       接口名
     * @param requestListener
     */

    public static void questionPost_v2(final Map<String, Object> paramsMap, final String fuctionId,
                                       final IRequestListener requestListener) {
        // Performs the same normalPost to BASE_URL plus fuctionId as questionPost, with the reply
        // going to disposeMsg.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String url = NetFunctionIdUtil.BASE_URL + fuctionId;
                String requestMsg = NetHttpUtil.getInstance().normalPost(paramsMap, url);
                disposeMsg(requestMsg, requestListener);
            }
        }).start();
    }

    /**
     * Performs the same questionDelete call as questionDelete, with the reply going to disposeMsg.
     */
    public static void questionDelete_v2(final Map<String, Object> paramsMap, final String fuctionId,
                                         final IRequestListener requestListener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String url = NetFunctionIdUtil.BASE_URL + fuctionId;
                String requestMsg = NetHttpUtil.getInstance().questionDelete(paramsMap, url);
                disposeMsg(requestMsg, requestListener);
            }
        }).start();
    }


    /***
     * 发布公告 GET 请求
     *
     * @param urlParam
     * @param functionUrl
     * @param requestListener
     */

    public static void NoticeGet(LinkedHashMap<String, Object> urlParam, final String functionUrl,
                                 final IRequestListener requestListener) {
        // Delegates with an empty query map, so only urlParam values reach the path.
        NoticeGet(urlParam, new HashMap<String, Object>(), functionUrl, requestListener);
    }


    /***
     * 发布公告 GET 请求
     *
     * @param urlParam
     * @param params
     * @param functionUrl
     * @param requestListener
     */
    public static void NoticeGet(LinkedHashMap<String, Object> urlParam, Map<String, Object> params,
                                 String functionUrl, final IRequestListener requestListener) {

        // The path is built the same way as in BaseGet, but the request goes to BASE_URL.
        final StringBuilder builder = new StringBuilder(functionUrl);
        Collection<Object> values = urlParam.values();
        for (Object value : values) {
            builder.append("/").append(value);
        }

        if (params.size() > 0) {
            builder.append("?");
        }

        Set<String> paramsKey = params.keySet();
        for (Object key : paramsKey) {
            builder.append(key.toString()).append("=").append(params.get(key)).append("&");
        }
        final String finalFunctionUrl = builder.toString();

        new Thread(new Runnable() {
            @Override
            public void run() {
                // The reply is parsed with the inline returnFlag/datas/errorMsg rules.
                String requestMsg = NetHttpUtil.getInstance().getUnencrypted(
                        NetFunctionIdUtil.BASE_URL, finalFunctionUrl);
                String errorMsg = "网络请求错误";
                if (requestMsg == null || requestMsg.length() <= 0) {
                    requestListener.onFailed(errorMsg);
                    return;
                }

                try {
                    JSONObject jsonObject = new JSONObject(requestMsg);
                    String returnFlag = jsonObject.getString("returnFlag");
                    if (returnFlag != null && returnFlag.equals("1")) { // 请求成功
                        JSONObject data = null;
                        // 判断datas是否存在
                        Object tempObj = jsonObject.get("datas");
                        if (tempObj != null && !tempObj.toString().equals("null")) {
                            data = jsonObject.getJSONObject("datas");
                        }
                        String msg = jsonObject.getString("errorMsg");
                        if (data == null && msg != null && msg.length() > 0) {
                            requestListener.onFailed(msg);
                        } else {
                            requestListener.onSuccess(data);
                        }
                    } else { // 请求失败
                        String msg = jsonObject.getString("errorMsg");
                        if (msg != null && msg.length() != 0) {
                            errorMsg = msg;
                        }
                        if (returnFlag != null && returnFlag.equals("9999") && LoginUtil.isLogin()) {
                            requestListener.onFailed("");
                            LoginUtil.logOut(OnlineCourseApplication.getApplication(),"登录失效，请重新登录");
                        } else {
                            requestListener.onFailed(errorMsg);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    /*** 发布公告 POST网络请求 **/

    public static void NoticePost(final Map<String, Object> paramsMap, final String fuctionId,
                                  final IRequestListener requestListener) {
        // A form POST through normalPost to BASE_URL plus fuctionId, with the reply parsed by
        // disposeMsg.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String url = NetFunctionIdUtil.BASE_URL + fuctionId;
                String requestMsg = NetHttpUtil.getInstance().normalPost(paramsMap, url);
                disposeMsg(requestMsg, requestListener);
            }
        }).start();
    }

    /*** 发布公告 DELETE网络请求 **/

    public static void NoticeDelete(final Map<String, Object> paramsMap, final String fuctionId,
                                    final IRequestListener requestListener) {
        // Reuses NetHttpUtil.questionDelete for this delete call, so it sends the same kind of
        // request as the question deletes.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String url = NetFunctionIdUtil.BASE_URL + fuctionId;
                String requestMsg = NetHttpUtil.getInstance().questionDelete(paramsMap, url);
                disposeMsg(requestMsg, requestListener);
            }
        }).start();
    }


    /***
     * 处理网络请求，并返回
     *
     * @param requestMsg      返回结果
     * @param requestListener 结果回调
     */
    private static void disposeMsg(String requestMsg, IRequestListener requestListener) {
        // Central parser for the returnFlag envelope, used by the request, fileRequest and
        // form-POST methods. It makes at most one listener call, except for the 9999 logout path,
        // which calls onFailed("") and then logs out. It makes none at all when the reply is
        // malformed.
        String errorMsg = "网络请求错误";
        // A null or empty reply is reported with the default text, without trying to parse it.
        if (requestMsg == null || requestMsg.length() <= 0) {
            requestListener.onFailed(errorMsg);
            return;
        }

        try {
            // Throws JSONException for any text that is not a JSON object, and that case is
            // handled only by the print in the catch.
            JSONObject jsonObject = new JSONObject(requestMsg);
            // org.json throws if returnFlag is missing, so the server must always include it.
            String returnFlag = jsonObject.getString("returnFlag");  //  根据name获取value
            // The comparison is on the string "1". Any other flag, such as "0", takes the failure
            // branch.
            if (returnFlag != null && returnFlag.equals("1")) { // 请求成功
                JSONObject data = null;
                // 判断datas是否存在
                Object tempObj = jsonObject.get("datas");
                // The text "null" stands for a JSON null under datas, which leaves data null. Any
                // non-object value makes getJSONObject throw.
                if (tempObj != null && !tempObj.toString().equals("null")) {
                    data = jsonObject.getJSONObject("datas");
                }
                // errorMsg must exist in a success reply too. It decides whether an empty payload
                // counts as success or failure.
                String msg = jsonObject.getString("errorMsg");
                // Case: flag "1", datas null, errorMsg "no data" gives onFailed("no data").
                if (data == null && msg != null && msg.length() > 0) {
                    requestListener.onFailed(msg);
                } else {
                    // Case: flag "1" with an object under datas, or with null datas and an empty
                    // errorMsg, gives onSuccess with that object or with null.
                    requestListener.onSuccess(data);
                }
            } else { // 请求失败
                // The server's errorMsg is read first so it can replace the default text when it
                // is non-empty.
                String msg = jsonObject.getString("errorMsg");
                if (msg != null && msg.length() != 0) {
                    // An empty server message keeps the default network-error text.
                    errorMsg = msg;
                }
                // A flag of 9999 while logged in means the session has ended. A flag of 9999 while
                // logged out is treated like any other failure.
                if (returnFlag != null && returnFlag.equals("9999") && LoginUtil.isLogin()) {
                    requestListener.onFailed("");
                    // The logout runs only after the listener has received its empty failure
                    // message.
                    LoginUtil.logOut(OnlineCourseApplication.getApplication(),"登录失效，请重新登录");
                } else {
                    requestListener.onFailed(errorMsg);
                }

            }
        } catch (JSONException e) {
            // Parse errors end here with a printed stack trace and no callback.
            e.printStackTrace();
        }
    }

    /*** 获取评论 POST网络请求 **/

    public static void CommentPost(final Map<String, Object> paramsMap, final String fuctionId,
                                   final IRequestListener requestListener) {
        // A form POST to BASE_URL plus fuctionId, with the reply parsed by disposeMsg.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String url = NetFunctionIdUtil.BASE_URL + fuctionId;
                String requestMsg = NetHttpUtil.getInstance().normalPost(paramsMap, url);
                disposeMsg(requestMsg, requestListener);
            }
        }).start();
    }


    /***
     * 请求评论信息GET 请求
     *
     * @param urlParam
     * @param functionUrl
     * @param requestListener
     */

    public static void CommentGet(LinkedHashMap<String, Object> urlParam, final String functionUrl,
                                  final IRequestListener requestListener) {
        // Delegates with an empty query map, leaving the URL with path segments only.
        CommentGet(urlParam, new HashMap<String, Object>(), functionUrl, requestListener);
    }


    /***
     * 请求评论信息 GET 请求
     *
     * @param urlParam
     * @param params
     * @param functionUrl
     * @param requestListener
     */
    public static void CommentGet(LinkedHashMap<String, Object> urlParam, Map<String, Object> params,
                                  String functionUrl, final IRequestListener requestListener) {

        // The same path and query building as BaseGet. Only the urlParam values and their
        // insertion order matter.
        final StringBuilder builder = new StringBuilder(functionUrl);
        Collection<Object> values = urlParam.values();
        for (Object value : values) {
            builder.append("/").append(value);
        }

        if (params.size() > 0) {
            builder.append("?");
        }

        Set<String> paramsKey = params.keySet();
        for (Object key : paramsKey) {
            builder.append(key.toString()).append("=").append(params.get(key)).append("&");
        }
        final String finalFunctionUrl = builder.toString();

        new Thread(new Runnable() {
            @Override
            public void run() {
                // The request goes to BASE_URL, and the reply is handled by the inline returnFlag
                // envelope rules.
                String requestMsg = NetHttpUtil.getInstance().getUnencrypted(
                        NetFunctionIdUtil.BASE_URL, finalFunctionUrl);
                String errorMsg = "网络请求错误";
                if (requestMsg == null || requestMsg.length() <= 0) {
                    requestListener.onFailed(errorMsg);
                    return;
                }

                try {
                    JSONObject jsonObject = new JSONObject(requestMsg);
                    String returnFlag = jsonObject.getString("returnFlag");
                    if (returnFlag != null && returnFlag.equals("1")) { // 请求成功
                        JSONObject data = null;
                        // 判断datas是否存在
                        Object tempObj = jsonObject.get("datas");
                        if (tempObj != null && !tempObj.toString().equals("null")) {
                            data = jsonObject.getJSONObject("datas");
                        }
                        String msg = jsonObject.getString("errorMsg");
                        if (data == null && msg != null && msg.length() > 0) {
                            requestListener.onFailed(msg);
                        } else {
                            requestListener.onSuccess(data);
                        }
                    } else { // 请求失败
                        String msg = jsonObject.getString("errorMsg");
                        if (msg != null && msg.length() != 0) {
                            errorMsg = msg;
                        }
                        if (returnFlag != null && returnFlag.equals("9999") && LoginUtil.isLogin()) {
                            requestListener.onFailed("");
                            LoginUtil.logOut(OnlineCourseApplication.getApplication(),"登录失效，请重新登录");
                        } else {
                            requestListener.onFailed(errorMsg);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    /*** 代理帐号接口 POST网络请求 **/

    public static void BrokerPagePost(final Map<String, Object> paramsMap, final String fuctionId,
                                      final IRequestListener requestListener) {
        // A form POST to BASE_URL whose reply uses the code/msg envelope. It is therefore parsed
        // by disposeMsgForPoint rather than disposeMsg.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String url = NetFunctionIdUtil.BASE_URL + fuctionId;
                String requestMsg = NetHttpUtil.getInstance().normalPost(paramsMap, url);
                // On success the listener gets only the fixed string 成功 ("success"), not any data
                // from the reply.
                disposeMsgForPoint(requestMsg, requestListener);
            }
        }).start();
    }

    /***
     * 代理帐号接口 GET 请求
     *
     * @param urlParam
     * @param functionUrl
     * @param requestListener
     */

    public static void BrokerPageGet(LinkedHashMap<String, Object> urlParam, final String functionUrl,
                                     final IRequestListener requestListener) {
        // Delegates with an empty query map.
        BrokerPageGet(urlParam, new HashMap<String, Object>(), functionUrl, requestListener);
    }


    /**
     * Builds the URL like BaseGet and requests BASE_URL. It then reads the code/data/msg envelope,
     * where "200" means success, instead of returnFlag/datas/errorMsg.
     */
    public static void BrokerPageGet(LinkedHashMap<String, Object> urlParam, Map<String, Object> params,
                                     String functionUrl, final IRequestListener requestListener) {

        final StringBuilder builder = new StringBuilder(functionUrl);
        Collection<Object> values = urlParam.values();
        for (Object value : values) {
            builder.append("/").append(value);
        }

        if (params.size() > 0) {
            builder.append("?");
        }

        Set<String> paramsKey = params.keySet();
        for (Object key : paramsKey) {
            builder.append(key.toString()).append("=").append(params.get(key)).append("&");
        }
        final String finalFunctionUrl = builder.toString();

        new Thread(new Runnable() {
            @Override
            public void run() {
                String requestMsg = NetHttpUtil.getInstance().getUnencrypted(
                        NetFunctionIdUtil.BASE_URL, finalFunctionUrl);
                String errorMsg = "网络请求错误";
                if (requestMsg == null || requestMsg.length() <= 0) {
                    requestListener.onFailed(errorMsg);
                    return;
                }

                try {
                    JSONObject jsonObject = new JSONObject(requestMsg);
                    // The status lives under "code", and org.json throws if it is missing, which
                    // leads to the silent catch.
                    String returnFlag = jsonObject.getString("code");
                    if (returnFlag != null && returnFlag.equals("200")) { // 请求成功
                        JSONObject data = null;
                        // 判断data是否存在
                        Object tempObj = jsonObject.get("data");
                        // A JSON null under data leaves data null. A non-object value makes
                        // getJSONObject throw.
                        if (tempObj != null && !tempObj.toString().equals("null")) {
                            data = jsonObject.getJSONObject("data");
                        }
                        // Unlike disposeMsg, no message is checked on success, so a "200" reply
                        // always calls onSuccess, possibly with null.
                        requestListener.onSuccess(data);
                    } else { // 请求失败
                        // Failure text is read from "msg" here, not from errorMsg.
                        String msg = jsonObject.getString("msg");
                        if (msg != null && msg.length() != 0) {
                            errorMsg = msg;
                        }
                        // 9999 is compared against the "code" value, so the logout rule carries
                        // over to this envelope.
                        if (returnFlag != null && returnFlag.equals("9999") && LoginUtil.isLogin()) {
                            requestListener.onFailed("");
                            LoginUtil.logOut(OnlineCourseApplication.getApplication(),"登录失效，请重新登录");
                        } else {
                            requestListener.onFailed(errorMsg);
                        }
                    }
                } catch (JSONException e) {
                    // A malformed reply gives no callback, as in the other parsers.
                    e.printStackTrace();
                }
            }
        }).start();

    }


    /**
     * Parses code/msg replies for calls whose success carries no payload. "200" gives onSuccess
     * with a fixed string, and every other code goes through the same message-override and
     * 9999-logout rules as disposeMsg.
     */
    private static void disposeMsgForPoint(String requestMsg, IRequestListener requestListener) {
        String errorMsg = "网络请求错误";
        if (requestMsg == null || requestMsg.length() <= 0) {
            requestListener.onFailed(errorMsg);
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(requestMsg);
            String returnFlag = jsonObject.getString("code");  //  根据name获取value
            if (returnFlag != null && returnFlag.equals("200")) { // 请求成功
                // The reply body is not passed on, so listeners on this path get only the literal
                // 成功.
                requestListener.onSuccess("成功");
            } else { // 请求失败
                // The key "msg" must be present on failure, or getString throws and no callback
                // follows.
                String msg = jsonObject.getString("msg");
                if (msg != null && msg.length() != 0) {
                    errorMsg = msg;
                }
                if (returnFlag != null && returnFlag.equals("9999") && LoginUtil.isLogin()) {
                    requestListener.onFailed("");
                    LoginUtil.logOut(OnlineCourseApplication.getApplication(),"登录失效，请重新登录");
                } else {
                    requestListener.onFailed(errorMsg);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /***
     * 请求经纪人信息 GET 请求
     *
     * @param urlParam
     * @param functionUrl
     * @param requestListener
     */

    public static void BrokerGet(LinkedHashMap<String, Object> urlParam, final String functionUrl,
                                 final IRequestListener requestListener) {
        // Delegates with an empty query map.
        BrokerGet(urlParam, new HashMap<String, Object>(), functionUrl, requestListener);
    }


    /***
     * 请求经纪人信息 GET 请求
     *
     * @param urlParam
     * @param params
     * @param functionUrl
     * @param requestListener
     */
    public static void BrokerGet(LinkedHashMap<String, Object> urlParam, Map<String, Object> params,
                                 String functionUrl, final IRequestListener requestListener) {

        // Builds the path and query the same way as BaseGet, for a request to BASE_URL.
        final StringBuilder builder = new StringBuilder(functionUrl);
        Collection<Object> values = urlParam.values();
        for (Object value : values) {
            builder.append("/").append(value);
        }

        if (params.size() > 0) {
            builder.append("?");
        }

        Set<String> paramsKey = params.keySet();
        for (Object key : paramsKey) {
            builder.append(key.toString()).append("=").append(params.get(key)).append("&");
        }
        final String finalFunctionUrl = builder.toString();

        new Thread(new Runnable() {
            @Override
            public void run() {
                // The reply is not parsed as JSON on this path.
                String requestMsg = NetHttpUtil.getInstance().getUnencrypted(
                        NetFunctionIdUtil.BASE_URL, finalFunctionUrl);
                String errorMsg = "网络请求错误";
                if (requestMsg == null || requestMsg.length() <= 0) {
                    requestListener.onFailed(errorMsg);
                    return;
                }
                // Any non-empty reply counts as success and is passed as the raw string, so the
                // listener does its own parsing and handles server error flags itself.
                requestListener.onSuccess(requestMsg);
            }
        }).start();

    }

    /***
     * 代理POST请求
     *
     * @param paramsMap
     * @param fuctionId
     * @param requestListener
     */
    public static void BrokerPost(final Map<String, Object> paramsMap, final String fuctionId,
                                  final IRequestListener requestListener) {
        // A form POST to BASE_URL plus fuctionId that passes any non-empty reply to onSuccess as
        // raw text, with no envelope check and no 9999 logout.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String url = NetFunctionIdUtil.BASE_URL + fuctionId;
                String requestMsg = NetHttpUtil.getInstance().normalPost(paramsMap, url);
                String errorMsg = "网络请求错误";
                // Only a null or empty reply is a failure here. An error body from the server
                // still arrives through onSuccess.
                if (requestMsg != null && requestMsg.length() > 0) {
                    requestListener.onSuccess(requestMsg);
                } else {
                    requestListener.onFailed(errorMsg);
                }
            }
        }).start();
    }

    /***
     * 代理JSON POST请求
     *
     * @param paramsMap
     * @param fuctionId
     * @param requestListener
     */
    public static void BrokerJsonPost(final Map<String, Object> paramsMap, final String fuctionId,
                                      final IRequestListener requestListener) {
        // A JSON-body POST to BASE_URL that returns the raw reply text, with the same
        // non-empty-means-success rule as BrokerPost.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String url = NetFunctionIdUtil.BASE_URL + fuctionId;
                String requestMsg = NetHttpUtil.getInstance().jsonPost(paramsMap, url);
                String errorMsg = "网络请求错误";
                // No JSON parsing happens here, so this path never reaches the silent
                // JSONException catch.
                if (requestMsg != null && requestMsg.length() > 0) {
                    requestListener.onSuccess(requestMsg);
                } else {
                    requestListener.onFailed(errorMsg);
                }
            }
        }).start();
    }

    /***
     * 基础Post网络请求模板,会将服务器返回的数据根据规则解析
     *
     * @param paramsMap       请求参数
     * @param fuctionId       接口名
     * @param requestListener
     */

    public static void requestJsonPost(final Map<String, Object> paramsMap, final String fuctionId,
                                       final IRequestListener requestListener) {
        // Uses NET_REQUEST_HTTP as the base. With the same map and fuctionId it sends the same
        // request as BaseJsonPost.
        requestJsonPost(NetFunctionIdUtil.NET_REQUEST_HTTP, paramsMap, fuctionId, requestListener);
    }

    /***
     * 基础Post网络请求模板,会将服务器返回的数据根据规则解析
     *
     * @param baseUrl         基本地址
     * @param paramsMap       请求参数
     * @param fuctionId       接口名
     * @param requestListener
     */

    public static void requestJsonPost(final String baseUrl, final Map<String, Object> paramsMap, final String fuctionId,
                                       final IRequestListener requestListener) {
        // A JSON-body POST to a caller-chosen base, followed by inline returnFlag envelope
        // parsing.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // baseUrl and fuctionId are joined directly, so the caller supplies any separator.
                String url = baseUrl + fuctionId;
                String requestMsg = NetHttpUtil.getInstance().jsonPost(paramsMap, url);
                String errorMsg = "网络请求错误";
                // An empty or null reply gives the default network-error text.
                if (requestMsg == null || requestMsg.length() <= 0) {
                    requestListener.onFailed(errorMsg);
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(requestMsg);
                    String returnFlag = jsonObject.getString("returnFlag");
                    if (returnFlag != null && returnFlag.equals("1")) { // 请求成功
                        JSONObject data = null;
                        // 判断datas是否存在
                        Object tempObj = jsonObject.get("datas");
                        if (tempObj != null && !tempObj.toString().equals("null")) {
                            data = jsonObject.getJSONObject("datas");
                        }
                        String msg = jsonObject.getString("errorMsg");
                        if (data == null && msg != null && msg.length() > 0) {
                            requestListener.onFailed(msg);
                        } else {
                            requestListener.onSuccess(data);
                        }
                    } else { // 请求失败
                        String msg = jsonObject.getString("errorMsg");
                        if (msg != null && msg.length() != 0) {
                            errorMsg = msg;
                        }
                        if (returnFlag != null && returnFlag.equals("9999") && LoginUtil.isLogin()) {
                            requestListener.onFailed("");
                            LoginUtil.logOut(OnlineCourseApplication.getApplication(),"登录失效，请重新登录");
                        } else {
                            requestListener.onFailed(errorMsg);
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }


    /**
     * Posts a JSON list rather than an object as the body, to NET_REQUEST_HTTP plus fuctionId. The
     * reply is parsed with the returnFlag envelope rules.
     */
    public static void requestListJsonPost(final List<Object> list, final String fuctionId,
                                           final IRequestListener requestListener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String url = NetFunctionIdUtil.NET_REQUEST_HTTP + fuctionId;
                // The list goes to jsonListPost unchanged, and the reply is parsed inline below.
                String requestMsg = NetHttpUtil.getInstance().jsonListPost(list, url);
                String errorMsg = "网络请求错误";
                if (requestMsg == null || requestMsg.length() <= 0) {
                    requestListener.onFailed(errorMsg);
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(requestMsg);
                    // As in every returnFlag parser, a reply without this key gives no callback.
                    String returnFlag = jsonObject.getString("returnFlag");  //  根据name获取value
                    if (returnFlag != null && returnFlag.equals("1")) { // 请求成功
                        JSONObject data = null;
                        // 判断datas是否存在
                        Object tempObj = jsonObject.get("datas");
                        if (tempObj != null && !tempObj.toString().equals("null")) {
                            data = jsonObject.getJSONObject("datas");
                        }
                        String msg = jsonObject.getString("errorMsg");
                        if (data == null && msg != null && msg.length() > 0) {
                            requestListener.onFailed(msg);
                        } else {
                            requestListener.onSuccess(data);
                        }
                    } else { // 请求失败
                        String msg = jsonObject.getString("errorMsg");
                        if (msg != null && msg.length() != 0) {
                            errorMsg = msg;
                        }
                        if (returnFlag != null && returnFlag.equals("9999") && LoginUtil.isLogin()) {
                            requestListener.onFailed("");
                            LoginUtil.logOut(OnlineCourseApplication.getApplication(),"登录失效，请重新登录");
                        } else {
                            requestListener.onFailed(errorMsg);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /***
     * 问题POST请求
     *
     * @param paramsMap
     * @param fuctionId
     * @param requestListener
     */
    public static void questionJsonPost(final Map<String, Object> paramsMap,
                                        final String fuctionId, final IRequestListener requestListener) {
        // A JSON-body POST like BaseJsonPost, but aimed at BASE_URL. The reply is handled by the
        // same inline returnFlag rules.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // BASE_URL plus fuctionId, joined with no separator added.
                String url = NetFunctionIdUtil.BASE_URL + fuctionId;
                String requestMsg = NetHttpUtil.getInstance().jsonPost(paramsMap, url);
                String errorMsg = "网络请求错误";
                if (requestMsg == null || requestMsg.length() <= 0) {
                    requestListener.onFailed(errorMsg);
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(requestMsg);
                    String returnFlag = jsonObject.getString("returnFlag");  //  根据name获取value
                    if (returnFlag != null && returnFlag.equals("1")) { // 请求成功
                        JSONObject data = null;
                        // 判断datas是否存在
                        Object tempObj = jsonObject.get("datas");
                        if (tempObj != null && !tempObj.toString().equals("null")) {
                            data = jsonObject.getJSONObject("datas");
                        }
                        String msg = jsonObject.getString("errorMsg");
                        if (data == null && msg != null && msg.length() > 0) {
                            requestListener.onFailed(msg);
                        } else {
                            requestListener.onSuccess(data);
                        }
                    } else { // 请求失败
                        String msg = jsonObject.getString("errorMsg");
                        if (msg != null && msg.length() != 0) {
                            errorMsg = msg;
                        }
                        if (returnFlag != null && returnFlag.equals("9999") && LoginUtil.isLogin()) {
                            requestListener.onFailed("");
                            LoginUtil.logOut(OnlineCourseApplication.getApplication(),"登录失效，请重新登录");
                        } else {
                            requestListener.onFailed(errorMsg);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Parses a code/msg reply with the same rules as disposeMsgForPoint. "200" gives the fixed 成功
     * string, and other codes give a message override or the 9999 logout.
     */
    private static void disposeMsgPoint(String requestMsg, IRequestListener requestListener) {

        String errorMsg = "网络请求错误";
        if (requestMsg == null || requestMsg.length() <= 0) {
            requestListener.onFailed(errorMsg);
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(requestMsg);
            String returnFlag = jsonObject.getString("code");  //  根据name获取value
            if (returnFlag != null && returnFlag.equals("200")) { // 请求成功
                // As in disposeMsgForPoint, success hands over only the fixed string and no reply
                // data.
                requestListener.onSuccess("成功");
            } else { // 请求失败
                String msg = jsonObject.getString("msg");
                if (msg != null && msg.length() != 0) {
                    errorMsg = msg;
                }
                if (returnFlag != null && returnFlag.equals("9999") && LoginUtil.isLogin()) {
                    requestListener.onFailed("");
                    LoginUtil.logOut(OnlineCourseApplication.getApplication(),"登录失效，请重新登录");
                } else {
                    requestListener.onFailed(errorMsg);
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }





    /***
     * 根据 电话号码和memberId tokenId 默认生成
     *
     * @return
     */
    public static Map<String, Object> getRequestMap() {
        // Returns a new mutable HashMap on each call, so callers can add request-specific keys
        // without affecting other requests.
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        // The phone number, token and member id are read from ACacheDataUtil at call time. A map
        // built before login or logout keeps the old values.
        paramsMap.put("phoneNum", ACacheDataUtil.getInstance().getPhoneNum());
        paramsMap.put("tokenId", ACacheDataUtil.getInstance().getTokenId());
        paramsMap.put("memberId", ACacheDataUtil.getInstance().getMemberId());
        return paramsMap;
    }

    /***
     * 文件上传接口
     *
     * @param paramsMap       请求参数
     * @param fuctionId       接口名
     * @param requestListener
     */
    public static void uploadJsonPost(final Map<String, Object> paramsMap, final String fuctionId,
                                      final IRequestListener requestListener) {
        // Posts paramsMap as JSON to NET_NG_SOURCE_HTTP plus fuctionId. Its reply has no
        // returnFlag envelope and is judged only by its imageUrl field.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The base is NET_NG_SOURCE_HTTP, which none of the other methods here use.
                String url = NetFunctionIdUtil.NET_NG_SOURCE_HTTP + fuctionId;
                String requestMsg = NetHttpUtil.getInstance().jsonPost(paramsMap, url);
                String errorMsg = "网络请求错误";
                if (requestMsg== null || requestMsg.length() <= 0) {
                    requestListener.onFailed(errorMsg);
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(requestMsg);
                    String data = null;
                    // getString throws if imageUrl is absent. That reply then reaches the catch
                    // and no callback is made.
                    data = jsonObject.getString("imageUrl");
                    // A non-empty imageUrl is passed to onSuccess as a string, for example
                    // "a/b.png" is handed over as is.
                    if (data != null && data.length() > 0){
                        requestListener.onSuccess(data);
                    } else {
                        // An empty imageUrl is reported as 上传失败 ("upload failed"), not as the
                        // default network-error text.
                        requestListener.onFailed("上传失败");
                    }
                } catch (JSONException e) {
                    // A non-JSON or keyless reply is only printed, leaving the listener without a
                    // callback.
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
