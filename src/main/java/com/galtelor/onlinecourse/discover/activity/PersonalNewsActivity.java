/*
 * Reads the member's name, avatar address and id from the launching intent, fills the title and
 * name views, loads the avatar as a circle with Glide, then hosts a PersonalNewsFragment for that
 * member in fl_container.
 */
package com.galtelor.onlinecourse.discover.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.discover.PersonalNewsFragment;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;

/**
 * Another member's circle page: their avatar and name (extras "imageUrl", "memberName") over the
 * list of their posts (extra "memberId").
 */
public class PersonalNewsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_news);
        String memberName = getIntent().getStringExtra("memberName");
        findViewById(R.id.back_ll).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText(memberName);
        ((TextView) findViewById(R.id.tv_name)).setText(memberName);
        ImageView iv_head = findViewById(R.id.iv_head);
        Glide.with(this).load(getIntent().getStringExtra("imageUrl")).circleCrop().into(iv_head);
        // This runs only on a fresh start. After recreation the FragmentManager restores the
        // fragment it already had, and adding another here would stack a second copy on top.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container, new PersonalNewsFragment(mContext, getIntent().getStringExtra("memberId")))
                    .commit();
        }
    }
}
