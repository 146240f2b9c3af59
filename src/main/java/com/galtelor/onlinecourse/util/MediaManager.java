/*
 * Shares one static MediaPlayer across the app for short audio playback. playAudio prepares a file
 * and leaves starting to the caller's prepared listener, while playSound prepares and starts at
 * once. Both reuse the existing player through reset, or create one with an error listener if none
 * exists. pause and resume track state in isPause, and release drops the player so the next play
 * call builds a new one.
 */
package com.galtelor.onlinecourse.util;

import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.IOException;

public class MediaManager {

    /**
     * The single player that all methods act on. It is null before first use and after release.
     */
    private static MediaPlayer mediaPlayer;
    /**
     * Set by pause and cleared by resume. Because pause sets it even when nothing was playing, a
     * later resume still calls start.
     */
    private static boolean isPause;

    public static MediaPlayer getInstance() {
        // Double-checked lazy creation. A player made here gets no error listener, because
        // playAudio and playSound attach one only when they create the player themselves.
        if (mediaPlayer == null) {
            synchronized (MediaManager.class) {
                if (mediaPlayer == null) {
                    mediaPlayer = new MediaPlayer();
                }
            }
        }
        return mediaPlayer;
    }

    /**
     * 准备音频，播放由准备完毕的监听决定
     */
    public static void playAudio(String filePate, MediaPlayer.OnPreparedListener listener, MediaPlayer.OnCompletionListener onCompletionListener) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // reset returns the player to idle so the next call can set a new data source.
                    // Returning false makes MediaPlayer go on to call the completion listener.
                    mediaPlayer.reset();
                    return false;
                }
            });
        } else {
            mediaPlayer.reset();//重置mediaPlayer
        }

        try {
            // prepare is synchronous and blocks the calling thread until the file is ready. Any
            // failure here is only printed, and no listener is told.
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            //设置音频数据准备完毕后的监听
            mediaPlayer.setOnPreparedListener(listener);
            //音频完成后
            mediaPlayer.setOnCompletionListener(onCompletionListener);
            //设置播放的音频路径
            mediaPlayer.setDataSource(filePate);
            //准备
            mediaPlayer.prepare();
        } catch (IllegalArgumentException | SecurityException | IllegalStateException | IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 播放音频的核心方法
     */
    public static void playSound(String filePate, MediaPlayer.OnCompletionListener onCompletionListener) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    mediaPlayer.reset();
                    return false;
                }
            });
        } else {
            // reset clears the previous source and listeners, which setDataSource requires before
            // a new file can be loaded.
            mediaPlayer.reset();//重置mediaPlayer
        }
        try {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            //音频完成后
            mediaPlayer.setOnCompletionListener(onCompletionListener);
            //设置播放的音频路径
            mediaPlayer.setDataSource(filePate);
            //准备
            mediaPlayer.prepare();
            //直接开始播放
            mediaPlayer.start();

        } catch (IllegalArgumentException | SecurityException | IllegalStateException | IOException e) {
            e.printStackTrace();
        }
    }

    //暂停操作
    public static void pause() {
        // Only a playing player is paused, but the flag is set in any case.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        isPause = true;
    }

    //继续播放
    public static void resume() {
        if (mediaPlayer != null && isPause) {
            mediaPlayer.start();
            isPause = false;
        }
    }

    //释放
    public static void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Nulling the field makes the next playAudio or playSound create a fresh player,
            // because a released one cannot be reused.
            mediaPlayer = null;
        }
    }
}
