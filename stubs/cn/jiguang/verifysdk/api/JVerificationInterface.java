// Stand-in for the JVerification SDK (one-tap sign-in with the SIM's phone number). There is no
// operator network here: verification is unavailable unless a test hands in a token with offerToken.
package cn.jiguang.verifysdk.api;

import android.content.Context;

public class JVerificationInterface {

    /** Result code of a successful loginAuth: the content is then the sign-in token. */
    public static final int CODE_LOGIN_SUCCESS = 6000;
    /** Result code when the device/network cannot verify its number. */
    public static final int CODE_UNAVAILABLE = 2016;

    private static boolean initialized;
    private static String offeredToken;
    private static JVerifyUIConfig portraitConfig;
    private static JVerifyUIConfig landscapeConfig;

    public static void init(Context context) {
        initialized = true;
    }

    public static boolean checkVerifyEnable(Context context) {
        return initialized && offeredToken != null;
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig portrait, JVerifyUIConfig landscape) {
        portraitConfig = portrait;
        landscapeConfig = landscape;
    }

    /** Answers the listener at once: the offered token, or "unavailable". */
    public static void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        // settings is never read here, so its timeout and auth-page listener have no effect,
        // unlike the real SDK.
        String token = offeredToken;
        if (!checkVerifyEnable(context)) {
            listener.onResult(CODE_UNAVAILABLE, "verification unavailable", "", null);
        } else {
            listener.onResult(CODE_LOGIN_SUCCESS, token, "", null);
        }
    }

    /** Test hook: the token the operator would give for this SIM; null makes verification unavailable again. */
    public static void offerToken(String token) {
        offeredToken = token;
    }
}
