/*
 * Plays a fixed English sentence through Android's TextToSpeech engine as soon as the engine
 * finishes starting, on a screen whose seek bar is shown but cannot be touched. initData creates
 * the engine, and its OnInit callback sets language, pitch and rate before calling ttsSpeak. Every
 * public helper shares the tts field and returns quietly while it is null. onDestroy stops and
 * releases the engine through closeTTS.
 */
package com.galtelor.onlinecourse.activity;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.widget.SeekBar;

import com.gyf.immersionbar.ImmersionBar;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.util.StringUtils;

import java.util.Locale;

public class RememberWordsActivity extends BaseActivity {

    private TextToSpeech tts;
    private SeekBar mSb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remember_words);
        ImmersionBar.with(this)
                .statusBarColorTransformEnable(false)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColorInt(getResources().getColor(R.color.transparent))
                .init();
        initView();
        initData();
    }

    private void initView() {
        // The bar is made unclickable, disabled and unfocusable, so it only displays a value set
        // in code.
        mSb = (SeekBar) findViewById(R.id.sb);
        mSb.setClickable(false);
        mSb.setEnabled(false);
        mSb.setSelected(false);
        mSb.setFocusable(false);
    }

    private void initData() {
        tts = new TextToSpeech(mContext, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // The engine is configured and the sentence spoken only on SUCCESS; any other
                // status just logs an error.
                if(status == TextToSpeech.SUCCESS) {
                    tts.setLanguage(Locale.US);//设置其他语言
                    // setLanguage is called twice in a row, so the Simplified Chinese locale set
                    // here is the one in effect for later speech.
                    tts.setLanguage(Locale.SIMPLIFIED_CHINESE);
                    //设置音调
                    tts.setPitch(1.5f);
                    //设置语速
                    tts.setSpeechRate(1.0f);
                    String speckStr = "Denotes the language is available for the language by the locale,         Denotes the language is available for the language by the locale,";
                    ttsSpeak(speckStr);

                } else {
                    Log.e("TAG","数据丢失或不支持");
                }
            }
        });
    }

    /**
     * 设置语速 ：1为正常语速
     * @param speechRate
     */
    public void setSpeechRate(float speechRate) {
        if (tts != null) {
            tts.setSpeechRate(speechRate);
        }
    }
    /**
     * 开始朗读
     */
    public void speak(String content) {
        if(tts == null) {
            return;
        }
        if (!StringUtils.isEmpty(content)) {
            // Unlike ttsSpeak, this ignores the call while the engine is already speaking, so the
            // current utterance is never cut off.
            if (!tts.isSpeaking()) {
                tts.speak(content, TextToSpeech.QUEUE_FLUSH, null);
            }
        }
    }

    /**
     * TTS语音播报
     * @param speakText
     */
    public void ttsSpeak(String speakText) {
        if(tts == null) {
            return;
        }
        if (!StringUtils.isEmpty(speakText)) {
            // QUEUE_FLUSH drops whatever is still queued or playing, so each call replaces the
            // previous utterance.
            tts.speak(speakText, TextToSpeech.QUEUE_FLUSH, null);
        }
    }

    /**
     * close TTS
     */
    public void closeTTS() {
        if(tts != null) {
            tts.stop();
            tts.shutdown();
            // Nulling the field turns later speak, ttsSpeak and setSpeechRate calls into no-ops,
            // and a second closeTTS does nothing.
            tts = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        closeTTS();
    }

    private void initListener() {
    }
}
