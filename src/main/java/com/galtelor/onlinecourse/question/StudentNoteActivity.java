/*
 * Shows a student's notes in two swipeable pages and a panel for writing a new note that is posted
 * to the question-bank service. start() puts the two ids into Intent extras, which initView reads
 * back before it builds the pages. initView must run before initListener because every click
 * handler uses views found there. The finish button builds an OnAddNoteReq and sends it off the
 * main thread. A success hides the keyboard and reloads MyNoteFragment, and an error shows the
 * write panel again.
 */
package com.galtelor.onlinecourse.question;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.suke.widget.SwitchButton;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.adapter.StudentNoteAdapter;
import com.galtelor.onlinecourse.course.fragment.BaseFragment;
import com.galtelor.onlinecourse.im.fragment.AllNoteFragment;
import com.galtelor.onlinecourse.im.fragment.MyNoteFragment;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.request_bean.OnAddNoteReq;
import com.galtelor.onlinecourse.util.LogUtil;
import com.galtelor.onlinecourse.util.keyboard.KeyBoardUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class StudentNoteActivity extends BaseActivity {

    /**
     * The order of this list sets the page indices: index 0 is MyNoteFragment and index 1 is
     * AllNoteFragment. onPageSelected and both tab click handlers rely on that order.
     */
    private List<BaseFragment> fragmentList = new ArrayList<>();
    private MyNoteFragment myNoteFragment;
    private AllNoteFragment allNoteFragment;
    private StudentNoteAdapter adapter;
    /**
     * Filled from the Intent in initView and null if the extra was absent. The addNote call turns
     * it into a string with + "", so a null is sent as the text "null".
     */
    public String catelogid1;
    public String subjectid;
    private RelativeLayout mRlTop;
    private LinearLayout mBackLl;
    private TextView mTvTitle;
    private TextView mTvWriteNote;
    private TextView mTvMyNote;
    private TextView mTvAllNote;
    private ViewPager mViewpager;
    private SwitchButton mSwitchbutton;
    private TextView mTvFinish;
    private EditText mEtFeedBack;
    private TextView mTvNum;
    private RelativeLayout mRlWriteNote;

    /**
     * The extra keys must match the ones initView reads. A caller that passes null ids starts the
     * screen with null fields.
     */
    public static void start(Context context, String catelogid1, String subjectid) {
        Intent starter = new Intent();
        starter.setClass(context, StudentNoteActivity.class);
        starter.putExtra("catelogid1", catelogid1);
        starter.putExtra("subjectid", subjectid);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_note);
        // Sets a transparent status bar with dark icons and turns on the library's keyboard
        // handling before any views are looked up.
        ImmersionBar.with(this)
                .statusBarColorTransformEnable(false)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColorInt(getResources().getColor(R.color.transparent))
                .init();
        // initView runs first because initListener dereferences the views and fragments it
        // assigns. initData does nothing between them.
        initView();
        initData();
        initListener();
    }

    private void initView() {

        // Ids come only from the launching Intent, so an Activity started without start() has null
        // ids.
        catelogid1 = getIntent().getStringExtra("catelogid1");
        subjectid = getIntent().getStringExtra("subjectid");
        mRlTop = (RelativeLayout) findViewById(R.id.rl_top);
        mBackLl = (LinearLayout) findViewById(R.id.back_ll);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvWriteNote = (TextView) findViewById(R.id.tv_write_note);
        mTvMyNote = (TextView) findViewById(R.id.tv_my_note);
        mTvAllNote = (TextView) findViewById(R.id.tv_all_note);
        mViewpager = (ViewPager) findViewById(R.id.viewpager);
        mSwitchbutton = (SwitchButton) findViewById(R.id.switchbutton);
        mTvFinish = (TextView) findViewById(R.id.tv_finish);
        mEtFeedBack = (EditText) findViewById(R.id.et_feed_back);
        mTvNum = (TextView) findViewById(R.id.tv_num);
        mRlWriteNote = (RelativeLayout) findViewById(R.id.rl_write_note);
        // The switch starts checked, so unless the user turns it off the note is sent as open.
        mSwitchbutton.setChecked(true);
        // MyNoteFragment is kept in a field as well as in the list, because the addNote success
        // path calls getDateFromNetNew on it.
        myNoteFragment = new MyNoteFragment();
        allNoteFragment = new AllNoteFragment();
        fragmentList.add(myNoteFragment);
        fragmentList.add(allNoteFragment);
        adapter = new StudentNoteAdapter(getSupportFragmentManager(), mContext, fragmentList);
        mViewpager.setAdapter(adapter);
        // The page listener styles both tab labels, and it fires both on swipes and on
        // setCurrentItem calls from the tab clicks.
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 makes "my notes" bold and colored and grays "all notes". Any other index
                // does the reverse.
                if (position == 0) {
                    mTvMyNote.getPaint().setFakeBoldText(true);
                    mTvMyNote.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
                    mTvMyNote.setTextColor(getResources().getColor(R.color.color_226cff));
                    mTvAllNote.getPaint().setFakeBoldText(false);
                    mTvAllNote.getPaint().setTypeface(Typeface.DEFAULT);
                    mTvAllNote.setTextColor(getResources().getColor(R.color.color_black_ff666666));
                } else {
                    mTvAllNote.getPaint().setFakeBoldText(true);
                    mTvAllNote.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
                    mTvAllNote.setTextColor(getResources().getColor(R.color.color_226cff));
                    mTvMyNote.getPaint().setFakeBoldText(false);
                    mTvMyNote.getPaint().setTypeface(Typeface.DEFAULT);
                    mTvMyNote.setTextColor(getResources().getColor(R.color.color_black_ff666666));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mEtFeedBack.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length over 300, so typing "hello" gives "5/300". The watcher
                // only updates the counter and never shortens the text.
                mTvNum.setText(s.length() + "/300");
            }
        });
    }

    private void initListener() {
        mBackLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvWriteNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRlWriteNote.setVisibility(View.VISIBLE);
            }
        });
        // Selecting a tab works through the ViewPager. onPageSelected then sets the final look of
        // both labels.
        mTvMyNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the tab that is already showing does nothing. Otherwise the colors set
                // below last only until onPageSelected restyles both labels.
                if (mViewpager.getCurrentItem() == 0)
                    return;
                mTvMyNote.setTextColor(getResources().getColor(R.color.color_226cff));
                mTvAllNote.setTextColor(getResources().getColor(R.color.bg_F6F6F6));
                mViewpager.setCurrentItem(0);
            }
        });
        mTvAllNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same early return as the other tab, checked against page 1.
                if (mViewpager.getCurrentItem() == 1)
                    return;
                mTvMyNote.setTextColor(getResources().getColor(R.color.color_226cff));
                mTvAllNote.setTextColor(getResources().getColor(R.color.bg_F6F6F6));
                mViewpager.setCurrentItem(1);
            }
        });
        mTvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The write panel is hidden before the request starts and shown again if the
                // request errors, and the typed text stays in the EditText.
                mRlWriteNote.setVisibility(View.GONE);
                // This map is only turned into jsonString for the first log line. What is sent is
                // the req object built below.
                Map<String, Object> jsonParams = new HashMap<>();
                jsonParams.put("subjectId", subjectid);
                jsonParams.put("note", mEtFeedBack.getText().toString().trim());
                // The switch state maps to 1 or 0 under "isOpen", in the logged map and in the DTO
                // sent below.
                int isShow = mSwitchbutton.isChecked() ? 1 : 0;
                jsonParams.put("isOpen", isShow);
                String jsonString = JSON.toJSONString(jsonParams);

                Map<String, Object> params = new LinkedHashMap<>();
                params.put("labelType", 1);
                params.put("data", "[" + jsonString + "]");

                // The request body has labelType 1 and a one-element data list. The note is
                // trimmed, so "  hi " is sent as "hi", along with subjectid and the 1/0 open flag.
                com.galtelor.onlinecourse.request_bean.OnAddNoteReq req = new OnAddNoteReq();
                req.setLabelType(1);
                OnAddNoteReq.DataDTO dataDTO = new OnAddNoteReq.DataDTO();
                dataDTO.setNote(mEtFeedBack.getText().toString().trim());
                dataDTO.setSubjectId(subjectid);
                dataDTO.setIsOpen(isShow);
                List<OnAddNoteReq.DataDTO> dataDTOList = new ArrayList<>();
                dataDTOList.add(dataDTO);
                req.setData(dataDTOList);
                LogUtil.v("参数1：[" + jsonString + "]");
                LogUtil.v("参数2：" + new Gson().toJson(req));

                // catelogid1 goes as its own argument and req as the payload. The call runs on a
                // new thread and its callbacks run on the main thread, because they touch views.
                APIManager.getInstance()
                        .getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP)
                        .addNote(catelogid1 + "",req)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<BaseHttpResult>() {
                            @Override
                            public void onSubscribe(Subscription s) {
                                // Asks for a single item, so onNext handles at most one response
                                // from this call.
                                s.request(1);
                            }

                            @Override
                            public void onNext(BaseHttpResult result) {
                                // On success the panel stays hidden and the EditText is not
                                // cleared, so reopening it shows the old text. A non-success
                                // result does nothing else, and the user sees no message.
                                if (result.isSuccess()) {
                                    KeyBoardUtils.hideInputForce(StudentNoteActivity.this);
                                    myNoteFragment.getDateFromNetNew();
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                // On error the panel is shown again with the typed text still in
                                // place, so the user can retry with the finish button.
                                mRlWriteNote.setVisibility(View.VISIBLE);
                                Toast.makeText(StudentNoteActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onComplete() {

                            }

                        });
            }
        });

    }

    /**
     * Empty, but onCreate still calls it between initView and initListener.
     */
    private void initData() {

    }
}
