/*
 * Shows one of two agreement texts from a single layout, chosen by the "type" extra that
 * startActivity puts on the intent. A type of "0" shows the second block with the title string
 * login_agreement_content17. Any other value, including a missing extra, shows the first block
 * with login_agreement_content1. The title and the twenty heading views are drawn with synthetic
 * bold, and the back row closes the screen.
 */
package com.galtelor.onlinecourse.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.util.HelpToolsUtil;

public class AgreementActivity extends BaseActivity {
    private LinearLayout mBackLl;
    private TextView mTitleTv;

    /**
     * Entry point that sets the "type" extra. It adds no intent flags, so the context should be an
     * Activity.
     */
    public static void startActivity(Context context, String type){
        Intent intent = new Intent(context,AgreementActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        // Window features must be requested before setContentView, which is why this comes before
        // the layout is set.
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_agress_ment);
        HelpToolsUtil.showFullScreenTitleBar(this);
        initView();
        initListener();
    }

    private void initListener() {
        mBackLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView(){
        mBackLl = findViewById(R.id.back_ll);
        mTitleTv = findViewById(com.baijiayun.live.ui.R.id.title_tv);
        mTitleTv.getPaint().setFakeBoldText(true);
        LinearLayout agreement_ll1 = findViewById(R.id.agreement_ll1);
        LinearLayout agreement_ll2 = findViewById(R.id.agreement_ll2);


        String type = getIntent().getStringExtra("type");
        // The null check comes first, so a missing extra falls through to the first agreement
        // instead of throwing.
        if (type != null && type.equals("0")){
            mTitleTv.setText(getResources().getString(R.string.login_agreement_content17));
            agreement_ll1.setVisibility(View.GONE);
            agreement_ll2.setVisibility(View.VISIBLE);
        }else {
            mTitleTv.setText(getResources().getString(R.string.login_agreement_content1));
            agreement_ll1.setVisibility(View.VISIBLE);
            agreement_ll2.setVisibility(View.GONE);
        }

        // All twenty views must exist in activity_agress_ment, because each one's paint is changed
        // below without a null check. They are looked up whichever block is visible.
        TextView content1_tv = findViewById(R.id.content1_tv);
        TextView content2_tv = findViewById(R.id.content2_tv);
        TextView content3_tv = findViewById(R.id.content3_tv);
        TextView content4_tv = findViewById(R.id.content4_tv);
        TextView content5_tv = findViewById(R.id.content5_tv);
        TextView content6_tv = findViewById(R.id.content6_tv);
        TextView content7_tv = findViewById(R.id.content7_tv);
        TextView content8_tv = findViewById(R.id.content8_tv);
        TextView content81_tv = findViewById(R.id.content81_tv);
        TextView content9_tv = findViewById(R.id.content9_tv);
        TextView content10_tv = findViewById(R.id.content10_tv);
        TextView content11_tv = findViewById(R.id.content11_tv);
        TextView content12_tv = findViewById(R.id.content12_tv);
        TextView content13_tv = findViewById(R.id.content13_tv);
        TextView content14_tv = findViewById(R.id.content14_tv);
        TextView content15_tv = findViewById(R.id.content15_tv);
        TextView content16_tv = findViewById(R.id.content16_tv);
        TextView content17_tv = findViewById(R.id.content17_tv);
        TextView content18_tv = findViewById(R.id.content18_tv);
        TextView content19_tv = findViewById(R.id.content19_tv);

        // setFakeBoldText makes the paint draw a synthetic bold stroke, so the headings look bold
        // whatever typeface they use. It is applied to both blocks, including the hidden one.
        content1_tv.getPaint().setFakeBoldText(true);
        content2_tv.getPaint().setFakeBoldText(true);
        content3_tv.getPaint().setFakeBoldText(true);
        content4_tv.getPaint().setFakeBoldText(true);
        content5_tv.getPaint().setFakeBoldText(true);
        content6_tv.getPaint().setFakeBoldText(true);
        content7_tv.getPaint().setFakeBoldText(true);
        content8_tv.getPaint().setFakeBoldText(true);
        content81_tv.getPaint().setFakeBoldText(true);
        content9_tv.getPaint().setFakeBoldText(true);
        content10_tv.getPaint().setFakeBoldText(true);
        content11_tv.getPaint().setFakeBoldText(true);
        content12_tv.getPaint().setFakeBoldText(true);
        content13_tv.getPaint().setFakeBoldText(true);
        content14_tv.getPaint().setFakeBoldText(true);
        content15_tv.getPaint().setFakeBoldText(true);
        content16_tv.getPaint().setFakeBoldText(true);
        content17_tv.getPaint().setFakeBoldText(true);
        content18_tv.getPaint().setFakeBoldText(true);
        content19_tv.getPaint().setFakeBoldText(true);
    }
}
