/*
 * Lets the user pick a bank name from a list loaded from the server, filters it with a delayed
 * search, and returns the choice to the caller. getBankList fills bankList through UtilsPresenter
 * and hands it to the adapter. Each text change reschedules filter 300 ms later, and filter
 * rebuilds filterList from bankList for the adapter. Tapping a row sets RESULT_OK with the name
 * under "bank" and finishes, so callers start it through start with an ActivityResultLauncher and
 * read the name from its callback.
 */
package com.galtelor.onlinecourse.module_me.join;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.common.RxBaseActivity;
import com.galtelor.onlinecourse.data.utils.UtilsPresenter;
import com.galtelor.onlinecourse.databinding.ActivityBankListBinding;
import com.galtelor.onlinecourse.module_me.adapter.BankListAdapter;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.util.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public class BankListActivity extends RxBaseActivity<ActivityBankListBinding> {

    /**
     * Holds the full list from the last load; filter only reads it.
     */
    private List<String> bankList = new ArrayList<>();
    /**
     * Reused on every search and passed to the adapter, so it is cleared and refilled rather than
     * replaced.
     */
    private List<String> filterList = new ArrayList<>();
    private BankListAdapter listAdapter;
    private final Handler handler = new Handler();
    /**
     * The last scheduled filter task, kept so the next text change can cancel it.
     */
    private Runnable filterRunnable;

    public static void start(ActivityResultLauncher<Intent> launch, Context mContext) {
        launch.launch(new Intent(mContext, BankListActivity.class));
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_bank_list;
    }

    @Override
    protected void initData() {
        getBankList();
    }

    @Override
    protected void initView() {
        binding.ivBack.setOnClickListener(v -> finish());

        listAdapter = new BankListAdapter(mContext);
        // The tapped bank name goes back to the caller under the key "bank".
        listAdapter.setClickListener(bank -> {
            Intent intent = new Intent();
            intent.putExtra("bank", bank);
            setResult(RESULT_OK, intent);
            finish();
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recyclerView.setAdapter(listAdapter);

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Removing the pending task means only the text that stays unchanged for 300 ms is
                // filtered: typing "abc" quickly runs filter once with "abc".
                handler.removeCallbacks(filterRunnable);
                filterRunnable = () -> filter(s.toString());
                handler.postDelayed(filterRunnable, 300);
            }
        });
    }

    private void getBankList() {
        UtilsPresenter presenter = new UtilsPresenter();
        presenter.getBankInfoList(new DataRequestCallBack<List<String>>() {
            @Override
            public void onSuccessful(List<String> data) {
                // Clearing first keeps a repeated load from duplicating names.
                bankList.clear();
                bankList.addAll(data);
                // The adapter shows bankList itself until the first search swaps in filterList.
                listAdapter.setData(bankList);
            }

            @Override
            public void onFailed(String msg) {
                ToastHelper.showToastCenterLong(mContext, msg);
            }
        });
    }

    private void filter(String keyword) {
        filterList.clear();
        // An empty keyword restores the full list. Otherwise matching is a case-insensitive
        // substring test, so "AbC" matches "xabcy".
        if (keyword.isEmpty()) {
            filterList.addAll(bankList);
        } else {
            // If the search runs before the list has loaded, bankList is empty and the empty-state
            // view appears.
            for (String bank : bankList) {
                if (bank.toLowerCase().contains(keyword.toLowerCase())) {
                    filterList.add(bank);
                }
            }
        }
        listAdapter.setData(filterList);
        // The empty-state view is only updated here, so the initial load never shows or hides it.
        binding.tvNoData.setVisibility(filterList.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
