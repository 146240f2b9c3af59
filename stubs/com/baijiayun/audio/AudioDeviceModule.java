// Stand-in for the live SDK's WebRTC fork (com.baijiayun.audio): the audio device module.
package com.baijiayun.audio;

public interface AudioDeviceModule {
    long getNativeAudioDeviceModulePointer();

    void setSpeakerMute(boolean mute);

    void setMicrophoneMute(boolean mute);

    void setMicrophoneVolume(int volume);

    int getMicrophoneVolume();
}
