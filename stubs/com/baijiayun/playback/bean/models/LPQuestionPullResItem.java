// Stand-in for the replay SDK's question thread (com.baijiayun.playback.bean.models.LPQuestionPullResItem):
// the question first, then its answers.
package com.baijiayun.playback.bean.models;

import java.util.ArrayList;
import java.util.List;

public class LPQuestionPullResItem {
    public String id;
    public List<LPQuestionPullListItem> itemList = new ArrayList<>();

    public static class LPQuestionPullListItem {
        public String content;
        public LPUserModel from;
        /** Seconds since 1970. */
        public long time;

        public LPQuestionPullListItem(String content, LPUserModel from, long time) {
            this.content = content;
            this.from = from;
            this.time = time;
        }
    }
}
