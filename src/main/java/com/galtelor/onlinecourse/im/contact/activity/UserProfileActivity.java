/*
 * Opened only through start, which puts the account into the intent. onCreate reads it back under
 * the same key and shows it as text.
 */
package com.galtelor.onlinecourse.im.contact.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;

/**
 * Profile page of one IM account (the chat account, e.g. "1998" + member id), opened through
 * start(context, account); shows the account and closes on back.
 */
public class UserProfileActivity extends BaseActivity {

    private static final String KEY_ACCOUNT = "account";

    /**
     * Any Context works; starting from a non-Activity context may need FLAG_ACTIVITY_NEW_TASK,
     * which is not added here.
     */
    public static void start(Context context, String account) {
        Intent intent = new Intent(context, UserProfileActivity.class);
        intent.putExtra(KEY_ACCOUNT, account);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);
        // Started without the extra, account is null and the field shows empty.
        String account = getIntent().getStringExtra(KEY_ACCOUNT);
        TextView accountTv = findViewById(R.id.user_account_tv);
        accountTv.setText(account);
        // The back area only finishes this page.
        findViewById(R.id.back_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
