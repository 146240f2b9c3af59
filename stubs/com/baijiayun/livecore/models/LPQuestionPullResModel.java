// Stand-in for the live SDK's question-list answer (com.baijiayun.livecore.models.LPQuestionPullResModel).
package com.baijiayun.livecore.models;

import java.util.ArrayList;
import java.util.List;

public class LPQuestionPullResModel {
    public List<LPQuestionPullResItem> list = new ArrayList<>();
}
