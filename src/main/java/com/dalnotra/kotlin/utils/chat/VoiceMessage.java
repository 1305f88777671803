/*
 * Voice content holding the audio Uri and duration given to obtain, plus state that changes
 * afterwards: whether it is playing and the voice-to-text result.
 */
package com.dalnotra.kotlin.utils.chat;

import android.net.Uri;

public class VoiceMessage extends MessageContent {
    /**
     * Has no setter, so a different recording needs a new message.
     */
    private Uri uri;
    private int duration;
    private boolean playing;
    /**
     * State of the voice-to-text change; -1 while none was asked for.
     */
    private int changeType = -1;
    private String changedText;

    /**
     * Sets only uri and duration; playing starts false, changeType -1 and changedText null.
     */
    public static VoiceMessage obtain(Uri uri, int duration) {
        VoiceMessage message = new VoiceMessage();
        message.uri = uri;
        message.duration = duration;
        return message;
    }

    public Uri getUri() {
        return uri;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public int getChangeType() {
        return changeType;
    }

    public void setChangeType(int changeType) {
        this.changeType = changeType;
    }

    public String getChangedText() {
        return changedText;
    }

    public void setChangedText(String changedText) {
        this.changedText = changedText;
    }
}
