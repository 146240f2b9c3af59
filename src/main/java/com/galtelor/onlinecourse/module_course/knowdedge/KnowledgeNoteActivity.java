/*
 * Reads the knowledge and material ids from the intent, shows two note pages in a pager with
 * matching tabs, and posts new notes through the store API. After a successful post it clears the
 * input box and asks the own-notes page to reload, if that page is attached. The ids are public
 * fields set in onCreate, which is where the pages read them from. A failed result and a network
 * error both show the same toast and keep the typed text.
 */
package com.galtelor.onlinecourse.module_course.knowdedge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.adapter.CustomVpAdapter;
import com.galtelor.onlinecourse.module_course.knowdedge.fragment.AllKnowNoteFragment;
import com.galtelor.onlinecourse.module_course.knowdedge.fragment.MyKnowNoteFragment;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.util.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Notes of one knowledge point: the user's own notes (tab 0) and everyone's open notes (tab 1),
 * with a box to write a new note, public or private. The pages read knowledgeId from here.
 */
public class KnowledgeNoteActivity extends BaseActivity {

    /**
     * Titles are indexed by tab, and the loop in onCreate needs exactly one title per page in
     * fragments.
     */
    private static final String[] TITLES = {"我的笔记", "全部笔记"};

    /**
     * Public so the pages can read it; null if the intent had no such extra.
     */
    public String knowledgeId;
    public String materialId;
    /**
     * Kept so a reload can follow a successful post; the all-notes page is not refreshed
     * afterwards.
     */
    private MyKnowNoteFragment myNoteFragment;
    private EditText et_note;
    private CheckBox cb_open;

    public static void start(Context context, String knowledgeId, String materialId) {
        Intent intent = new Intent(context, KnowledgeNoteActivity.class);
        intent.putExtra("knowledgeId", knowledgeId);
        intent.putExtra("materialId", materialId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        knowledgeId = getIntent().getStringExtra("knowledgeId");
        materialId = getIntent().getStringExtra("materialId");
        setContentView(R.layout.activity_knowledge_note);
        findViewById(R.id.back_ll).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText("笔记");
        TabLayout tab = findViewById(R.id.tab);
        ViewPager viewpager = findViewById(R.id.viewpager);
        myNoteFragment = new MyKnowNoteFragment();
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(myNoteFragment);
        fragments.add(new AllKnowNoteFragment());
        viewpager.setAdapter(new CustomVpAdapter(getSupportFragmentManager(), fragments));
        // setupWithViewPager builds the tabs from the adapter, so the titles are set afterwards.
        // getTabAt(i) is non-null only while TITLES and fragments have the same length.
        tab.setupWithViewPager(viewpager);
        for (int i = 0; i < TITLES.length; i++) {
            tab.getTabAt(i).setText(TITLES[i]);
        }
        et_note = findViewById(R.id.et_note);
        cb_open = findViewById(R.id.cb_open);
        findViewById(R.id.tv_publish).setOnClickListener(v -> addNote());
    }

    /** Saves the note (isOpen 1 when shown to everyone, else 0), then reloads the user's notes. */
    private void addNote() {
        // Trimmed, so text made only of whitespace counts as empty and is not sent; the trimmed
        // text is what gets posted.
        String note = et_note.getText().toString().trim();
        if (TextUtils.isEmpty(note)) {
            ToastHelper.showToastCenterLong(this, "请输入笔记内容");
            return;
        }
        // Sends materialId, knowledgeId and the trimmed note, plus 1 if the open box is checked,
        // else 0.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onAddKnowledgeNote(materialId, knowledgeId, note, cb_open.isChecked() ? 1 : 0)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // A Subscriber receives no onNext until it requests, so this asks for the
                        // single response.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult result) {
                        if (result.isSuccess()) {
                            // Cleared only on success, so after a failure the text stays for
                            // another try.
                            et_note.setText("");
                            ToastHelper.showToastCenterLong(KnowledgeNoteActivity.this, "添加笔记成功");
                            // The page may not be attached yet, for example before the pager has
                            // created it; in that case no reload happens.
                            if (myNoteFragment.isAdded()) {
                                myNoteFragment.getDateFromNetNew();
                            }
                        } else {
                            ToastHelper.showToastCenterLong(KnowledgeNoteActivity.this, "添加失败，请重试");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Network errors show the same message as a result the server rejected.
                        ToastHelper.showToastCenterLong(KnowledgeNoteActivity.this, "添加失败，请重试");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
