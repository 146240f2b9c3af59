// Stand-in for the live SDK's entry by join code (com.baijiayun.livecore.models.LPJoinCodeEnterRoomModel).
package com.baijiayun.livecore.models;

import java.io.Serializable;

public class LPJoinCodeEnterRoomModel implements Serializable {
    public final String joinCode;
    public final String userName;

    public LPJoinCodeEnterRoomModel(String joinCode, String userName) {
        this.joinCode = joinCode;
        this.userName = userName;
    }
}
