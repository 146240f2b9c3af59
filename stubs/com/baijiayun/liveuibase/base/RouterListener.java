// Stand-in for the live UI's router (com.baijiayun.liveuibase.base.RouterListener): what the roll-call dialog
// reads and reports back to the room screen.
package com.baijiayun.liveuibase.base;

import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.liveuibase.toolbox.rollcall.RollCallStatus;

public interface RouterListener {
    LiveRoom getLiveRoom();

    RollCallStatus getRollCallStatus();

    void setRollCallStatus(RollCallStatus status);

    void onDismissRollCall();
}
