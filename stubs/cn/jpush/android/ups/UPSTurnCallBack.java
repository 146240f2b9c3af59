// Stand-in for the JPush SDK (cn.jpush.android.ups), which no registry serves: the callback of turning push on or off.
package cn.jpush.android.ups;

public interface UPSTurnCallBack {

    void onResult(TokenResult tokenResult);
}
