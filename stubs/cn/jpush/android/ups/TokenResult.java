// Stand-in for the JPush SDK (cn.jpush.android.ups), which no registry serves: the result of turning push on or off.
package cn.jpush.android.ups;

public class TokenResult {
}
