/*
 * Reads a type and a data string from the launching intent and, for type "1", parses data with
 * Gson into a ChatTipInfo.
 */
package com.galtelor.onlinecourse.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.Gson;
import com.galtelor.onlinecourse.module_im.bean.ChatTipInfo;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;

public class TestActivity extends BaseActivity {
    private  TextView htmlTv;
    private  String url="";

    /**
     * Launches with no extras, so onCreate sees a null type and takes the default branch.
     */
    public static void start(Context context ) {
        Intent intent = new Intent();
        intent.setClass(context, TestActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String type = getIntent().getStringExtra("type");
        String data = getIntent().getStringExtra("data");

        Gson gson = new Gson();

        // Null is mapped to the empty string because a switch on a null String throws
        // NullPointerException.
        switch (type == null ? "" : type) {
            case "1":
                ChatTipInfo chatTipInfo = gson.fromJson(data, ChatTipInfo.class);
                break;
            default:
        }
    }
}
