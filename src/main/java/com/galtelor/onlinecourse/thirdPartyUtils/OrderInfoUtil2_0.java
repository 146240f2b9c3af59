/*
 * Builds the parameters of an Alipay app-pay order and turns them into the two strings the payment
 * call needs. buildOrderParamMap fills an insertion-ordered map. buildOrderParam joins that map in
 * insertion order with URL-encoded values. getSign sorts the same map's keys, joins the raw
 * values, signs that text with an RSA private key and returns it as a URL-encoded sign parameter.
 * Both strings must come from one map, left unchanged between the two calls, so the signed text
 * matches the order text.
 */
package com.galtelor.onlinecourse.thirdPartyUtils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 支付宝 App 支付的订单参数：参数表、编码后的订单串与签名
 */
public class OrderInfoUtil2_0 {

    /**
     * 订单参数表：app_id、biz_content、charset、method、sign_type、timestamp、version
     */
    public static Map<String, String> buildOrderParamMap(String appId, boolean rsa2, String bizContent) {
        // LinkedHashMap keeps insertion order, which is the order buildOrderParam writes the pairs
        // in.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("app_id", appId);
        params.put("biz_content", bizContent);
        params.put("charset", "utf-8");
        params.put("method", "alipay.trade.app.pay");
        params.put("sign_type", rsa2 ? "RSA2" : "RSA");
        // The timestamp is taken when the map is built, in the device's default time zone;
        // Locale.CHINA only fixes how digits and text are formatted.
        params.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        params.put("version", "1.0");
        return params;
    }

    /**
     * 订单串：key=value（value 经 URL 编码）以 & 连接
     */
    public static String buildOrderParam(Map<String, String> params) {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // A separator goes before every pair but the first. For example, {a=1, b=x y} gives
            // a=1&b=x+y, because URLEncoder writes a space as '+'.
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(entry.getKey()).append('=').append(encode(entry.getValue()));
        }
        return builder.toString();
    }

    /**
     * 签名：按 key 排序后的 key=value 串（不编码）用私钥签名，返回 "sign=" 加 URL 编码的签名
     */
    public static String getSign(Map<String, String> params, String rsaKey, boolean rsa2) {
        List<String> keys = new ArrayList<>(params.keySet());
        // Signing uses the natural String order of the keys, whatever the map's order, and values
        // are not encoded. A null value is appended as the text null here, while buildOrderParam
        // writes it as empty.
        Collections.sort(keys);
        StringBuilder content = new StringBuilder();
        for (String key : keys) {
            if (content.length() > 0) {
                content.append('&');
            }
            content.append(key).append('=').append(params.get(key));
        }
        // When signing fails, sign returns an empty string, so the result is just "sign=" with
        // nothing after it.
        return "sign=" + encode(sign(content.toString(), rsaKey, rsa2));
    }

    private static String sign(String content, String privateKey, boolean rsa2) {
        try {
            // The key text must be Base64 of a PKCS#8 private key. A malformed key throws inside
            // the try and ends in the empty result.
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT));
            PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(keySpec);
            // The same RSA key is used either way. rsa2 only chooses a SHA-256 or a SHA-1 digest,
            // and that choice must agree with the sign_type written into the map.
            Signature signature = Signature.getInstance(rsa2 ? "SHA256WithRSA" : "SHA1WithRSA");
            signature.initSign(key);
            signature.update(content.getBytes("UTF-8"));
            // NO_WRAP keeps the signature on one line before getSign URL-encodes it.
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private static String encode(String value) {
        try {
            // A null value encodes as empty. UTF-8 is always available in Java, so the catch
            // branch is not expected to run.
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }
}
