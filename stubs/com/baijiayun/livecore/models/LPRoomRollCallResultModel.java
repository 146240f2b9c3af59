// Stand-in for the live SDK's roll-call result (com.baijiayun.livecore.models.LPRoomRollCallResultModel): who
// answered and who did not.
package com.baijiayun.livecore.models;

import java.util.ArrayList;
import java.util.List;

public class LPRoomRollCallResultModel {
    public static class User {
        public String name;
    }

    public List<User> ackList = new ArrayList<>();
    public List<User> nackList = new ArrayList<>();
}
