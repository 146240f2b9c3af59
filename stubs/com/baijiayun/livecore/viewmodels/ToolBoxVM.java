// Stand-in for the live SDK's class tools (com.baijiayun.livecore.viewmodels.ToolBoxVM). No room server
// here: a started roll call is only kept; questions the user sends are kept by the room and listed back,
// unanswered, when the questions are asked for.
package com.baijiayun.livecore.viewmodels;

import com.baijiayun.livecore.models.LPQuestionPubModel;
import com.baijiayun.livecore.models.LPQuestionPullReqModel;
import com.baijiayun.livecore.models.LPQuestionPullResItem;
import com.baijiayun.livecore.models.LPQuestionPullResModel;
import com.baijiayun.livecore.models.LPQuestionSendModel;
import com.baijiayun.livecore.models.LPUserModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class ToolBoxVM {
    private int rollCallDuration;
    private final LPUserModel me;
    private final List<LPQuestionPullResItem> questions = new ArrayList<>();
    private final PublishSubject<LPQuestionPullResModel> pullRes = PublishSubject.create();
    private final PublishSubject<LPQuestionSendModel> sendRes = PublishSubject.create();
    private final PublishSubject<LPQuestionPubModel> pub = PublishSubject.create();

    public ToolBoxVM() {
        this(new LPUserModel("", "", ""));
    }

    public ToolBoxVM(LPUserModel me) {
        this.me = me;
    }

    /** Starts a roll call that students answer within the given seconds. */
    public void startRollCall(int durationSeconds) {
        rollCallDuration = durationSeconds;
    }

    public void requestQuestionSend(String content) {
        LPQuestionPullResItem item = new LPQuestionPullResItem();
        item.id = String.valueOf(questions.size() + 1);
        item.itemList.add(new LPQuestionPullResItem.LPQuestionPullListItem(content, me, System.currentTimeMillis() / 1000));
        questions.add(item);
        LPQuestionSendModel sent = new LPQuestionSendModel();
        sent.id = item.id;
        sent.content = content;
        sendRes.onNext(sent);
    }

    /** Lists the room's questions, a page of countPerPage from page; all of them are the user's own. */
    public void requestQuestionPullReq(LPQuestionPullReqModel req) {
        LPQuestionPullResModel res = new LPQuestionPullResModel();
        int per = req.countPerPage <= 0 ? questions.size() : req.countPerPage;
        int from = Math.min(questions.size(), Math.max(0, req.page) * per);
        res.list.addAll(questions.subList(from, Math.min(questions.size(), from + per)));
        pullRes.onNext(res);
    }

    public Observable<LPQuestionPullResModel> getObservableOfQuestionPullRes() {
        return pullRes;
    }

    public Observable<LPQuestionSendModel> getObservableOfQuestionSendRes() {
        return sendRes;
    }

    /**
     * Nothing is ever emitted here, unlike the SDK, where the room pushes each question published
     * to everyone.
     */
    public Observable<LPQuestionPubModel> getObservableOfQuestionPub() {
        return pub;
    }
}
