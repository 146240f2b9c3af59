/*
 * Requests the current member's medals once in onCreate, parses the "medalList" array with Gson
 * and hands it to the grid adapter on the UI thread; a failure shows the error text as a toast.
 */
package com.galtelor.onlinecourse.personal_center;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.personal_center.adapter.MedalListAdapter;
import com.galtelor.onlinecourse.personal_center.bean.MedalBean;
import com.galtelor.onlinecourse.util.ACacheDataUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The medal wall: every medal, earned ones in colour and the others grey, three to a row. The
 * list comes from the server under "medalList".
 */
public class MedalWallActivity extends BaseActivity {

    /**
     * Set in onCreate before loadMedals runs, so the callback always finds it.
     */
    private MedalListAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MedalWallActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medal_wall);
        findViewById(R.id.back_ll).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText("勋章墙");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new MedalListAdapter(this);
        recyclerView.setAdapter(adapter);
        loadMedals();
    }

    private void loadMedals() {
        Map<String, Object> params = new HashMap<>();
        // The only parameter sent; the server answers for the member id held in the local cache.
        params.put("memberId", ACacheDataUtil.getInstance().getMemberId());
        NetRequestHelper.request(params, NetFunctionIdUtil.GET_MEDAL_INFO, new IRequestListener() {
            @Override
            public void onSuccess(Object response) {
                // A null response ends quietly, leaving the grid as it was.
                if (response == null) {
                    return;
                }
                // opt returns null for a missing key, which also ends here; a JSON null value
                // comes back as JSONObject.NULL, not null, and goes on to parsing.
                Object medals = ((JSONObject) response).opt("medalList");
                if (medals == null) {
                    return;
                }
                // toString gives the array's JSON text, which Gson reads back into a list of
                // MedalBean.
                List<MedalBean> list = new Gson().fromJson(medals.toString(), new TypeToken<List<MedalBean>>() {
                }.getType());
                // The listener may be called off the main thread, so the adapter is updated
                // through runOnUiThread.
                runOnUiThread(() -> adapter.setData(list));
            }

            @Override
            public void onFailed(Object errorMsg) {
                // String.valueOf yields "null" rather than throwing when no message is given.
                showToast(String.valueOf(errorMsg));
            }
        });
    }
}
