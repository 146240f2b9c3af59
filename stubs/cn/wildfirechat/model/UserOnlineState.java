// Stand-in for the WildfireChat client SDK's presence of a user (cn.wildfirechat.model.UserOnlineState).
package cn.wildfirechat.model;

public class UserOnlineState {
    public String userId;
    private final boolean online;

    public UserOnlineState(String userId, boolean online) {
        this.userId = userId;
        this.online = online;
    }

    public boolean isOnline() {
        return online;
    }
}
