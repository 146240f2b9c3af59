/*
 * Wraps one shared TextToSpeech engine, created on the first getInstance call. When initialization
 * succeeds, the callback sets Simplified Chinese (replacing the US setting made just before it),
 * pitch 1.5 and rate 1.0. Both speak and ttsSpeak flush anything queued, but speak skips its text
 * while the engine is already speaking. closeTTS shuts the engine down and clears the instance.
 */
package com.galtelor.onlinecourse.util;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import java.util.Locale;

/***
 * 语音合成模块
 *
 */
public class TextSpeech {
    private TextToSpeech tts;
    public static TextSpeech instance;

    /**
     * 单例
     *
     * @param context
     */
    private TextSpeech(Context context) {
        tts = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {

                if (status == TextToSpeech.SUCCESS) {
                    tts.setLanguage(Locale.US);
                    tts.setLanguage(Locale.SIMPLIFIED_CHINESE);
                    //音调
                    tts.setPitch(1.5f);
                    //语速
                    tts.setSpeechRate(1.0f);
                } else {
                    Log.e("TAG", "数据丢失或不支持");
                }
            }
        });
    }

    /**
     * Only the context from the call that creates the instance is used; later contexts are ignored
     * until closeTTS clears it.
     */
    public static synchronized TextSpeech getInstance(Context context) {
        if (instance == null) {
            synchronized (TextSpeech.class) {
                if (instance == null) {
                    instance = new TextSpeech(context);
                }
            }
        }
        return instance;
    }

    /**
     * 设置语速
     *
     * @param rate
     */
    public void setSpeechRate(float rate) {
        if (null != tts) {
            tts.setSpeechRate(rate);
        }
    }

    /**
     * function：视频播放语音报读
     *
     * @param text
     */
    public void speak(String text) {
        // Unlike ttsSpeak, text that arrives while speaking is dropped instead of replacing the
        // current speech.
        if (tts != null && !StringUtils.isEmpty(text) && !tts.isSpeaking()) {
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
        }
    }

    /**
     * function：正常的语音播报
     *
     * @param text
     */
    public void ttsSpeak(String text) {
        if (null != tts && !StringUtils.isEmpty(text)) {
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
        }
    }



    /**
     * 关闭文字转语音
     */
    public void closeTTS() {
        if (null != tts) {
            tts.stop();
            tts.shutdown();
            // The instance is released after shutdown, so the next getInstance call builds a new one.
            tts = null;
            instance = null;
        }
    }
}
