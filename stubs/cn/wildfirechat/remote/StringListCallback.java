// Stand-in for the WildfireChat client SDK's id-list callback (cn.wildfirechat.remote.StringListCallback).
package cn.wildfirechat.remote;

import java.util.List;

public interface StringListCallback {
    void onSuccess(List<String> strings);

    void onFail(int errorCode);
}
