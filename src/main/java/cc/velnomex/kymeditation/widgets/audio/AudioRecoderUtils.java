package cc.velnomex.kymeditation.widgets.audio;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

/**
 * One shared AMR recorder for voice messages. While it records, the listener gets the input level
 * in decibels (0 to about 90) every 100 ms on the main thread.
 */
public class AudioRecoderUtils {

    private static final int UPDATE_INTERVAL = 100;

    private static AudioRecoderUtils instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaRecorder mediaRecorder;
    private String filePath;
    private long startTime;
    private OnAudioStatusUpdateListener listener;

    private final Runnable updateStatus = new Runnable() {
        @Override
        public void run() {
            if (mediaRecorder == null) {
                return;
            }
            int amplitude = mediaRecorder.getMaxAmplitude();
            double db = amplitude > 1 ? 20 * Math.log10(amplitude) : 0;
            if (listener != null) {
                listener.onUpdate(db);
            }
            handler.postDelayed(this, UPDATE_INTERVAL);
        }
    };

    private AudioRecoderUtils() {
    }

    public static synchronized AudioRecoderUtils getInstance() {
        if (instance == null) {
            instance = new AudioRecoderUtils();
        }
        return instance;
    }

    public void setOnAudioStatusUpdateListener(OnAudioStatusUpdateListener listener) {
        this.listener = listener;
    }

    /**
     * The file the next startRecord writes to.
     */
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void startRecord() {
        if (mediaRecorder != null) {
            stopRecord();
        }
        mediaRecorder = new MediaRecorder();
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mediaRecorder.setOutputFile(filePath);
            mediaRecorder.prepare();
            mediaRecorder.start();
            startTime = System.currentTimeMillis();
            handler.post(updateStatus);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    /**
     * Stops the recording and returns its length in ms, or 0 when nothing was recording.
     */
    public long stopRecord() {
        if (mediaRecorder == null) {
            return 0L;
        }
        handler.removeCallbacks(updateStatus);
        long duration = System.currentTimeMillis() - startTime;
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            // Stopped too soon after the start: no valid audio was written.
            e.printStackTrace();
        }
        mediaRecorder.reset();
        mediaRecorder.release();
        mediaRecorder = null;
        return duration;
    }

    public interface OnAudioStatusUpdateListener {
        /**
         * @param db input level in decibels
         */
        void onUpdate(double db);
    }
}
