/*
 * Turns the typed group name, optional member limit and open flag into two server calls made in
 * order. First an IM group is created through the API service, and the id it returns is then
 * passed to PartnerPresenter.addOrModifyGroup. The second call runs only when the first succeeds
 * with a non-empty id, so no partner group is saved without an IM group behind it. A failure at
 * either step shows the same failure toast and leaves the screen open to try again.
 */
package com.galtelor.onlinecourse.module_partner.activity;

import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_partner.presenter.PartnerPresenter;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.request_bean.ImCreateGroupReq;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Creates a partner group: the IM group is made first (its id comes back from the server), then
 * the group is saved as a partner group with the member as its owner. RESULT_OK lets the group
 * list reload.
 */
public class CreatePartnerGroupActivity extends PartnerBaseActivity {

    /** Member limit used when none is typed in. */
    private static final int DEFAULT_MEM_NUM = 200;

    /**
     * One presenter per screen, used only for the second (save) step.
     */
    private final PartnerPresenter partnerPresenter = new PartnerPresenter();
    private EditText id_et_group_name;
    private EditText id_et_mem_num;
    private CheckBox id_cb_open;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_create_partner_group;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        id_et_group_name = findViewById(R.id.id_et_group_name);
        id_et_mem_num = findViewById(R.id.id_et_mem_num);
        id_cb_open = findViewById(R.id.id_cb_open);
        findViewById(R.id.back_ll).setOnClickListener(v -> finish());
        findViewById(R.id.id_tv_create).setOnClickListener(v -> create());
    }

    /**
     * Validation comes before the fast-click guard, so a blank name always shows its prompt even
     * on rapid taps.
     */
    private void create() {
        String groupName = id_et_group_name.getText().toString().trim();
        if (TextUtils.isEmpty(groupName)) {
            ToastHelper.showToastCenterLong(this, "请输入群名称");
            return;
        }
        if (isFastClick()) {
            return;
        }
        String num = id_et_mem_num.getText().toString().trim();
        // A blank field gives 200. Text that is not an int, or is past int range such as
        // "3000000000", makes parseInt throw NumberFormatException before any request is made.
        int memNum = TextUtils.isEmpty(num) ? DEFAULT_MEM_NUM : Integer.parseInt(num);
        // The same member id is used twice: prefixed for the IM member list and parsed to an int
        // as the owner in saveGroup.
        String memberId = ACacheDataUtil.getInstance().getMemberId();
        ImCreateGroupReq req = new ImCreateGroupReq();
        req.setGroupName(groupName);
        // The creator is the only initial member, sent as IM_HEAD followed by the member id, for
        // example IM_HEAD + "42".
        req.setMemberIds(Collections.singletonList(NetFunctionIdUtil.IM_HEAD + memberId));
        // The request runs on a new thread and the callbacks come back on the main thread, so the
        // toasts and saveGroup touch views safely from the UI thread.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.USER_CENTER_HTTP)
                .imCreateGroup(req)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<String>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // A Reactive Streams publisher emits nothing until items are requested.
                        // One item is enough for this single-result call.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<String> result) {
                        // Success alone is not enough: without a non-empty IM group id there is
                        // nothing to save.
                        if (result.isSuccess() && !TextUtils.isEmpty(result.getData())) {
                            saveGroup(result.getData(), groupName, memNum, memberId);
                        } else {
                            ToastHelper.showToastCenterLong(CreatePartnerGroupActivity.this, "创建失败");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        ToastHelper.showToastCenterLong(CreatePartnerGroupActivity.this, "创建失败");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * The open flag is read from the check box when the save runs, not when create was tapped. The
     * literal zeros are passed as given. memberId must be a decimal int string, or parseInt throws
     * here.
     */
    private void saveGroup(String imGroupId, String groupName, int memNum, String memberId) {
        partnerPresenter.addOrModifyGroup(0, imGroupId, groupName, memNum, 0, id_cb_open.isChecked(), 0,
                Integer.parseInt(memberId), new DataRequestCallBack<String>() {
                    @Override
                    public void onSuccessful(String message) {
                        ToastHelper.showToastCenterLong(CreatePartnerGroupActivity.this, "创建成功");
                        // The result is set before finish so the caller's result callback sees
                        // success.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFailed(String errStr) {
                        ToastHelper.showToastCenterLong(CreatePartnerGroupActivity.this, "创建失败");
                    }
                });
    }
}
