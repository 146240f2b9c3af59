/*
 * Manages the member's address list. It loads the list on every resume, shares one list instance
 * with the adapter, and reloads after a successful delete. Adding opens AddAddressActivity without
 * waiting for a result. The resume reload is what brings new or edited addresses into view. In
 * pick mode a tapped row is packed into the result intent and the screen closes.
 */
package com.galtelor.onlinecourse.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.adapter.AddressListAdapter;
import com.galtelor.onlinecourse.beans.AddressList;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.result.GetAddressByMemberIdBean;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * The member's shipping addresses: add, edit (through AddAddressActivity) and delete. Opened with
 * "needBack" true (from a payment page), tapping an address returns it as RESULT_OK with the
 * extras name, tel, address and addressId.
 */
public class MyAddressActivity extends BaseActivity {

    /**
     * The adapter holds this same instance, so the list is changed in place and then the adapter
     * is notified, never reassigned.
     */
    private final List<AddressList> list = new ArrayList<>();
    private AddressListAdapter adapter;
    private View tv_empty;
    private boolean needBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_address);
        // False by default, so a plain launch makes rows non-selectable.
        needBack = getIntent().getBooleanExtra("needBack", false);
        findViewById(R.id.back_ll).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText("收货地址");
        tv_empty = findViewById(R.id.tv_empty);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddressListAdapter(this);
        adapter.setData(list);
        // One listener handles both delete and row taps despite its name.
        adapter.setOnDeleteClickListener(new AddressListAdapter.onClickListener() {
            @Override
            public void onDeleteClick(View view, int position, String addressId) {
                deleteAddress(addressId);
            }

            @Override
            public void onItemClick(AddressList bean) {
                // Outside pick mode a tap does nothing.
                if (!needBack) {
                    return;
                }
                Intent data = new Intent();
                data.putExtra("name", bean.getReceiver());
                data.putExtra("tel", bean.getPhoneNum());
                // The four parts are joined with no separator. Example: province A, city B, area C
                // and detail D give "ABCD".
                data.putExtra("address", bean.getProvinceName() + bean.getCityName() + bean.getAreaName() + bean.getDetailAddress());
                data.putExtra("addressId", bean.getAddressId());
                setResult(RESULT_OK, data);
                finish();
            }
        });
        recyclerView.setAdapter(adapter);
        // Started without a result request; the onResume reload picks up the new address.
        findViewById(R.id.tv_add).setOnClickListener(v -> {
            Intent intent = new Intent(this, AddAddressActivity.class);
            intent.putExtra("activityType", "addAddress");
            startActivity(intent);
        });
    }

    /**
     * Reloading here covers the first display and every return from the add or edit screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadAddresses();
    }

    private void loadAddresses() {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetAddressByMemberId(ACacheDataUtil.getInstance().getMemberId())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetAddressByMemberIdBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Asks for a single result, which is all this request delivers.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetAddressByMemberIdBean> result) {
                        // The old rows are cleared first, so a failed or empty response leaves the
                        // list empty instead of stale.
                        list.clear();
                        // Addresses are copied only when the result succeeded and both the data
                        // and its list are present.
                        if (result.isSuccess() && result.getData() != null && result.getData().getAddressList() != null) {
                            list.addAll(result.getData().getAddressList());
                        }
                        adapter.notifyDataSetChanged();
                        tv_empty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // On a network error the current rows stay, and the empty hint depends on
                        // them.
                        tv_empty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void deleteAddress(String addressId) {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onDeleteAddress(addressId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult result) {
                        // After a successful delete the whole list is fetched again instead of
                        // removing the row locally.
                        if (result.isSuccess()) {
                            ToastHelper.showToastCenterLong(MyAddressActivity.this, "删除成功");
                            loadAddresses();
                        } else {
                            ToastHelper.showToastCenterLong(MyAddressActivity.this, "删除失败，请重试。");
                        }
                    }

                    // A network error during deletion gives no message and leaves the list
                    // unchanged.
                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
