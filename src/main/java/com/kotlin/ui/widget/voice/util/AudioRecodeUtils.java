/*
 * Records microphone audio into an AMR narrow-band file at 8000 Hz, using at most one
 * MediaRecorder at a time, with the maximum duration and info listener fixed once by the nested
 * Builder. Each start call first cancels any running recording, then recreates the target file,
 * then configures, prepares and starts a new recorder. stopRecord returns the file path and the
 * elapsed milliseconds. The calls share mMediaRecorder, mFilePath and startTime, and a non-null
 * recorder is what isRecording reports as recording. Setup failures are only logged.
 */
package com.kotlin.ui.widget.voice.util;

import android.media.MediaRecorder;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.FileUtils;
import com.kotlin.ui.widget.voice.bean.CommonChatRecordResult;

import java.io.IOException;

/**
 * 音频录制工具类
 */
public class AudioRecodeUtils {

    private static final String TAG = "MediaRecord";
    private MediaRecorder mMediaRecorder;
    // 最长录制时间，单位毫秒，0为无时间限制
    private int maxDuration = 1000 * 60 * 10;
    /**
     * Attached to every recorder that startRecord creates, and may be null if the Builder never
     * sets it; MediaRecorder reports events such as reaching the maximum duration through it.
     */
    private MediaRecorder.OnInfoListener mListener;
    private String mFilePath;
    /**
     * Wall-clock milliseconds taken just after start() returns; stopRecord subtracts it to get the
     * recording length.
     */
    private long startTime;

    /**
     * Private, so instances come only from Builder.
     */
    private AudioRecodeUtils() {
    }

    //开始录音 使用amr格式
    public void startRecord(String filePath) {
        // Stops any earlier recording and deletes its file while mFilePath still holds the old
        // path; the new path is assigned only after this call.
        cancelRecord();
        mFilePath = filePath;
        // A null or empty path returns after the cancel, leaving no recorder, so isRecording() is
        // false.
        if (TextUtils.isEmpty(mFilePath)) {
            return;
        }
        // Any existing file at the new path is removed and an empty one is created before the
        // recorder writes to it.
        FileUtils.createFileByDeleteOldFile(mFilePath);

        if (mMediaRecorder != null) {
            cancelRecord();
        }

        mMediaRecorder = new MediaRecorder();
        try {
            //设置麦克风
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            //设置采样率
            mMediaRecorder.setAudioSamplingRate(8000);
            // MediaRecorder needs this order: audio source, then output format, then encoder, then
            // output file, then prepare() before start(). Reordering throws IllegalStateException.
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mMediaRecorder.setOutputFile(mFilePath);
            // Negative limits are clamped to 0, which means no limit; for example, -5 becomes 0.
            mMediaRecorder.setMaxDuration(Math.max(maxDuration, 0));
            mMediaRecorder.setOnInfoListener(mListener);
            mMediaRecorder.prepare();
            //开始录制
            mMediaRecorder.start();
            startTime = System.currentTimeMillis();
            Log.i("ACTION_START", "startTime" + startTime);
        } catch (IllegalStateException | IOException e) {
            Log.i(TAG, "call startAmr(File mRecAudioFile) failed!" + e.getMessage());
        }
    }

    //开始录音 使用amr格式，根据isDeleteFile 判断是否删除上一个文件
    public void startRecord(String filePath, boolean isDeleteFile) {
        // Same steps as startRecord(String), except that with isDeleteFile false the previous
        // recording's file is kept. The file at the new path is still recreated.
        cancelRecord(isDeleteFile);
        mFilePath = filePath;
        if (TextUtils.isEmpty(mFilePath)) {
            return;
        }
        FileUtils.createFileByDeleteOldFile(mFilePath);

        if (mMediaRecorder != null) {
            cancelRecord();
        }

        mMediaRecorder = new MediaRecorder();
        try {
            //设置麦克风
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            //设置采样率
            mMediaRecorder.setAudioSamplingRate(8000);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mMediaRecorder.setOutputFile(mFilePath);
            mMediaRecorder.setMaxDuration(Math.max(maxDuration, 0));
            mMediaRecorder.setOnInfoListener(mListener);
            mMediaRecorder.prepare();
            //开始录制
            mMediaRecorder.start();
            startTime = System.currentTimeMillis();
            Log.i("ACTION_START", "startTime" + startTime);
        } catch (IllegalStateException | IOException e) {
            Log.i(TAG, "call startAmr(File mRecAudioFile) failed!" + e.getMessage());
        }
    }


    /**
     * A non-null recorder counts as recording.
     */
    public boolean isRecording() {
        return mMediaRecorder != null;
    }

    //停止录音，不删除文件
    public CommonChatRecordResult stopRecord() {
        // Returns null when no recorder exists, so callers must check for it.
        if (mMediaRecorder == null) {
            return null;
        }
        // The end time is read before resetRecord, so the stop and release time is not counted.
        // For example, a start at 10000 and an end at 13500 give 3500 ms.
        long endTime = System.currentTimeMillis();
        Log.i("ACTION_END", "endTime" + endTime);
        // resetRecord leaves mFilePath as it is, so the result can still carry the path. Unlike
        // cancelRecord, the file is not deleted.
        resetRecord();
        Log.i("ACTION_LENGTH", "Time" + (endTime - startTime));
        return new CommonChatRecordResult(mFilePath, endTime - startTime);
    }

    //取消录音，删除文件
    public void cancelRecord() {
        resetRecord();
        FileUtils.delete(mFilePath);
        // Clearing the path means a later cancel has no earlier file to delete.
        mFilePath = null;
    }

    //取消录音，根据isDeleteFile 判断是否删除文件
    public void cancelRecord(boolean isDeleteFile) {
        resetRecord();
        if (isDeleteFile) {
            FileUtils.delete(mFilePath);
        }
        mFilePath = null;
    }

    /**
     * Releases the recorder and leaves mMediaRecorder null, even when stop() throws, so the next
     * start builds a fresh recorder.
     */
    private void resetRecord() {
        if (mMediaRecorder == null) {
            return;
        }
        mMediaRecorder.setOnErrorListener(null);
        mMediaRecorder.setPreviewDisplay(null);
        try {
            // stop() throws a RuntimeException when little or no audio was captured. It is caught
            // here so that reset and release still run.
            mMediaRecorder.stop();
        } catch (Exception e) {
            Log.w("AudioRecodeUtils", "stopRecord", e);
        }
        // reset() and then release() free the native recorder. A released MediaRecorder cannot be
        // reused, which is why the field is then nulled.
        mMediaRecorder.reset();
        mMediaRecorder.release();
        mMediaRecorder = null;
    }

    /**
     * Each Builder owns a single instance, and build() returns that same instance every time it is
     * called.
     */
    public static class Builder {
        private final AudioRecodeUtils audioRecode;

        /**
         * 最长录制时间，单位毫秒，0为无时间限制
         * @param maxDuration
         */
        public Builder(int maxDuration) {
            // The value is stored as given; startRecord clamps a negative value to 0.
            audioRecode = new AudioRecodeUtils();
            audioRecode.maxDuration = maxDuration;
        }

        /**
         * Set this before startRecord, because the listener is handed to a recorder only when that
         * recorder is created.
         */
        public Builder setInfoListener(MediaRecorder.OnInfoListener listener) {
            audioRecode.mListener = listener;
            return this;
        }

        public AudioRecodeUtils build() {
            return audioRecode;
        }
    }
}
