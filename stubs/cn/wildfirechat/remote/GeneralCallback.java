// Stand-in for the WildfireChat client SDK's result callback (cn.wildfirechat.remote.GeneralCallback).
package cn.wildfirechat.remote;

public interface GeneralCallback {
    void onSuccess();

    void onFail(int errorCode);
}
