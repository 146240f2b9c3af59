// Stand-in for the WildfireChat client SDK's send callback (cn.wildfirechat.remote.SendMessageCallback).
package cn.wildfirechat.remote;

public interface SendMessageCallback {
    void onSuccess(long messageUid, long timestamp);

    void onFail(int errorCode);

    /** The message is stored locally and about to go out. */
    void onPrepare(long messageId, long savedTime);
}
