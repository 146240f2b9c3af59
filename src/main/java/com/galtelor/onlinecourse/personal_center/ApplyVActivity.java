/*
 * onCreate builds the grid and its adapter, then initData fetches the privileges off the main
 * thread and hands them to that adapter on the main thread. The adapter field is the only state
 * the two steps share, so it must be set before initData subscribes.
 */
package com.galtelor.onlinecourse.personal_center;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.personal_center.adapter.SpecialPowerAdapter;
import com.galtelor.onlinecourse.personal_center.bean.SpecialPowerBean;
import com.galtelor.onlinecourse.result.GetVSpecialPowerBean;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Yellow-V application page, opened from ApplyCreatorYellowVActivity while the V review status is
 * "2" (not applied): shows the privileges a yellow-V account gets (powerType "2"; the creator page
 * asks for "3") in a two-column grid.
 */
public class ApplyVActivity extends BaseActivity {

    /**
     * Created in onCreate and filled only from the onNext callback in initData.
     */
    private SpecialPowerAdapter specialPowerAdapter;

    /**
     * Starts the page with a bare intent; the page reads no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, ApplyVActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_v);
        findViewById(R.id.back_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerView_special);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        specialPowerAdapter = new SpecialPowerAdapter(mContext);
        recyclerView.setAdapter(specialPowerAdapter);
        // Called last so that the adapter the callback writes into is already attached to the
        // list.
        initData();
    }

    private void initData() {
        // The call runs on a new thread and onNext is moved back to the main thread, where the
        // adapter may touch its views.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.USER_CENTER_HTTP).onGetVSpecialPower("2")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetVSpecialPowerBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Only one item is requested, so onNext runs at most once for this
                        // subscription.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetVSpecialPowerBean> result) {
                        // A failed result or missing data leaves the grid unchanged.
                        if (result.isSuccess() && result.getData() != null) {
                            List<SpecialPowerBean> specialPower = result.getData().getSpecialPower();
                            // A null or empty list is not passed on, so the adapter keeps whatever
                            // it showed before, which is nothing on first load.
                            if (specialPower != null && specialPower.size() > 0) {
                                specialPowerAdapter.setData(specialPower);
                            }
                        }
                    }

                    // A network error is not shown to the user; the grid stays as it was.
                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
