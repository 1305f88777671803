/*
 * Animates a smooth page-load bar for a WebView. A main-looper handler ticks every 20 ms and moves
 * a displayed value toward a target, using a step that grows or shrinks with the gap. Page
 * callbacks set the target from the WebView's progress, or jump it to full once the page finishes
 * or first paint is done. Values reach the indicator through IProgressProxy, which shows it
 * between the ends and hides it at either end.
 */
package com.dalnotra.kotlin.widget.progressbar;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

public class ProgressHelper {
    public static final String TAG     = "ProgressHelper";
    /**
     * This is the internal scale; WebView progress of 0 to 100 is multiplied by 10 to match it.
     */
    private static final int   PROGRESS_MAX = 1000;
    /**
     * True while the bar has been shown for the current load, so show() runs once until an end
     * value resets the flag.
     */
    private        boolean mInLoad;
    private int     currentViewProgress;
    private int     currentWebProgress;
    private boolean mIsFirstPaintDone;
    private IProgressProxy mProgressProxy;
    /** 每次增加的进度值 */
    private int progressToAdd;

    private ProgressHandler mProgressHandler;
    public ProgressHelper(IProgressProxy progressBar) {
        mProgressProxy = progressBar;
        mProgressHandler = new ProgressHandler(this);
    }

    public void onPageStart(WebView view, String url, Bitmap favicon) {
        if (mProgressProxy != null) {
            mProgressProxy.show();
            currentViewProgress = 0;
            currentWebProgress = 0;
            progressToAdd = 5;
            // Pending ticks from an earlier page are dropped before a new loop starts, so the old
            // loop does not run alongside the new one.
            mProgressHandler.removeCallbacksAndMessages(null);
            mProgressHandler.handleUpdatingProgress(view);
            updateProgressBar(view);
        }
        mIsFirstPaintDone = false;
    }

    public void onPageFinish(WebView view, String url) {
        onPageFinish();
    }

    public void onPageFinish() {
        currentWebProgress = PROGRESS_MAX;
        currentViewProgress = PROGRESS_MAX;
        mInLoad = false;
        setProgress(PROGRESS_MAX);
        mIsFirstPaintDone = true;
    }

    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Ticking stops here, so no later tick can show the bar again once it is hidden.
        mProgressHandler.removeCallbacksAndMessages(null);
        hideProgressBar();
        mIsFirstPaintDone = true;
    }

    public void onProgressChange(WebView view, int newProgress) {
        updateProgressBar(view);
    }

    /**
     * Before first paint, the target is the WebView's progress times 10 (45 becomes 450) at factor
     * 0.8, and after it the target is full at 1.2. A null WebView hides the bar and targets full.
     */
    public void updateProgressBar(WebView webView) {
        if (webView != null) {
            if (mIsFirstPaintDone) {
                if (currentWebProgress < PROGRESS_MAX) currentWebProgress = PROGRESS_MAX;
                speedFactor = 1.2f;
            } else {
                // webView 的进度为0-100，换算到0-1000
                currentWebProgress = webView.getProgress() * 10;
                speedFactor = 0.8f;
            }
            setProgress(currentViewProgress);
        } else {
            hideProgressBar();
            currentWebProgress = PROGRESS_MAX;
            setProgress(currentViewProgress); //将上次值进行设置
            speedFactor = 0.9f;
        }
    }

    public void setProgress(int newProgress) {
        if(mProgressProxy == null) return;
        // Values strictly inside the range show the bar once and are forwarded only when changed.
        // Values of 0 or less, or MAX or more, are clamped, forwarded and hide the bar, and only
        // the top end stops ticking.
        if (newProgress > 0 && newProgress < PROGRESS_MAX) {
            if (!mInLoad) {
                mInLoad = true;
                mProgressProxy.show();
            }
            if(lastProgress != newProgress){
                lastProgress = newProgress;
                mProgressProxy.setProgress(newProgress);//防止进度不变化时继续刷新浪费性能
            }
        } else {
            if (newProgress <= 0) {
                mProgressProxy.setProgress(0);
            } else if (newProgress >= PROGRESS_MAX) {
                mProgressProxy.setProgress(PROGRESS_MAX);
                mProgressHandler.stopUpdatingProgress();
            }

            mProgressProxy.hide();
            mInLoad = false;
        }
    }
    private float speedFactor = 0.9f;
    private int lastProgress = 0;

    /**
     * Each tick scales the step by speedFactor plus the gap fraction, with a floor of 5. With step
     * 5, factor 0.8, target 450 and view 0, 5 x 1.25 = 6.25 gives 6, and at 0.8 the step grows
     * only while the gap exceeds 200.
     */
    private void setViewProgress(WebView webView) {
        //(网页进度-视图进度)/最大的进度
        float fraction = ((currentWebProgress - currentViewProgress) * 1.0f)/ PROGRESS_MAX;
        progressToAdd = (int) Math.max(progressToAdd * (speedFactor + fraction) , 5);

        //每次加上progressToAdd的值
        int nextProgress = currentViewProgress + progressToAdd;
        // Near the end, with the page unfinished and the step passing the target, only half a step
        // is taken, and only below 990; view 980, step 20, target 900 gives 990, so the bar holds.
        if(nextProgress >= PROGRESS_MAX - 10 && nextProgress > currentWebProgress && currentWebProgress < PROGRESS_MAX){
            int halfStepProgress = currentViewProgress + progressToAdd/2;
            if(halfStepProgress < PROGRESS_MAX - 10){
                currentViewProgress = halfStepProgress;
                progressToAdd *= 0.8;
            }
        }else{
            currentViewProgress = nextProgress;
        }
        if(currentViewProgress > PROGRESS_MAX) {
            currentViewProgress = PROGRESS_MAX;
        }
        updateProgressBar(webView);
        // Once the bar is within 10 of full and the target is 990 or more, or 0, ticking stops,
        // both values reset to 0 and the bar hides.
        if((currentWebProgress == PROGRESS_MAX*2 || currentWebProgress >= PROGRESS_MAX - 10 || currentWebProgress == 0)
                && currentViewProgress >= PROGRESS_MAX - 10
                ){
            mProgressHandler.stopUpdatingProgress();
            currentViewProgress = 0;
            currentWebProgress = 0;
            if (mProgressProxy != null) mProgressProxy.hide();
        }
    }

    public void hideProgressBar() {
        if (mProgressProxy != null) {
            mProgressProxy.hide();
            currentWebProgress = PROGRESS_MAX;
            mInLoad = false;
        }
    }

    public void onDestroy() {
        onPageFinish();
    }

    /**
     * The handler is static and holds a weak reference, so queued messages do not keep the helper
     * reachable, and the main looper runs each tick on the UI thread.
     */
    public static class ProgressHandler extends Handler{
        WeakReference<ProgressHelper> mWeak;
        private long updateProgressDelay         = 20;  // 20ms更新一次 视图界面

        public ProgressHandler(ProgressHelper progressProxy) {
            super(Looper.getMainLooper());
            mWeak = new WeakReference<>(progressProxy);
        }

        public void handleUpdatingProgress(WebView webView) {
            Message message = Message.obtain();
            message.what = What.UPDATE;
            message.obj = webView;
            sendMessage(message);
        }

        public void stopUpdatingProgress() {
            Message message = Message.obtain();
            message.what = What.STOP;
            sendMessage(message);
        }

        @Override
        public void handleMessage(Message msg) {
            // If the helper has been collected, the message is dropped and nothing is re-posted,
            // which ends the loop.
            if(mWeak.get() == null) return;
            switch (msg.what) {
                case What.UPDATE:
                    WebView webView = (WebView) msg.obj;
                    mWeak.get().setViewProgress(webView);
                    Message message = Message.obtain();
                    message.what = What.UPDATE;
                    message.obj = webView;
                    // Clearing pending UPDATEs before posting keeps at most one queued, so extra
                    // start calls do not multiply the tick rate.
                    removeMessages(What.UPDATE);
                    sendMessageDelayed(message, updateProgressDelay);
                    break;
                case What.STOP:
                    removeMessages(What.UPDATE);
                    break;
            }
        }

        public interface What {

            /** progressbar定时加一定值*/
            int UPDATE = 1;
            int STOP   = 2;
        }
    }
}
