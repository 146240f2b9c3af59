// Stand-in for the WildfireChat client SDK's friend request (cn.wildfirechat.model.FriendRequest).
package cn.wildfirechat.model;

public class FriendRequest {
    public static final int DIRECTION_SENT = 0;
    public static final int DIRECTION_RECEIVED = 1;

    public int direction;
    /** The other user. */
    public String target;
    public String reason;
    public String extra;
    /** 0 waiting, 1 accepted, 2 refused. */
    public int status;
    /** 0 unread, 1 read. */
    public int readStatus;
    public long timestamp;
}
