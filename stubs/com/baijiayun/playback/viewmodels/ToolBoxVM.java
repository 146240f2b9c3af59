// Stand-in for the replay SDK's class tools (com.baijiayun.playback.viewmodels.ToolBoxVM): the class's
// questions; the stand-in replay has none, so the queue is reported empty once subscribed.
package com.baijiayun.playback.viewmodels;

import com.baijiayun.playback.bean.models.LPQuestionPullResItem;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public class ToolBoxVM {
    private final BehaviorSubject<List<LPQuestionPullResItem>> questionQueue =
            BehaviorSubject.createDefault(new ArrayList<>());

    public Observable<List<LPQuestionPullResItem>> getObservableOfQuestionQueue() {
        return questionQueue;
    }
}
