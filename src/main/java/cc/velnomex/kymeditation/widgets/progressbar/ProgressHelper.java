/*
 * Animates a WebView page-loading bar on a 0 to 1000 scale, moving a shown value toward the page's
 * real progress in steps instead of jumping to it. The page callbacks set the target value and a
 * speed factor. ProgressHandler ticks every 20 ms on the main looper and calls setViewProgress,
 * which resizes the step, moves the shown value and passes it through setProgress to the
 * IProgressProxy. onPageStart resets the counters and starts the ticks. Reaching 1000, or passing
 * the near-complete test in setViewProgress, queues a STOP message that ends the ticks and hides
 * the bar.
 */
package cc.velnomex.kymeditation.widgets.progressbar;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.webkit.WebView;

import cc.velnomex.kymeditation.utils.LogUtils;

import java.lang.ref.WeakReference;

/**
 * 页面进度条辅助类
 */
public class ProgressHelper {
    public static final String TAG = "ProgressHelper";
    /**
     * The WebView's 0 to 100 progress is multiplied by ten to match this scale, so 45 becomes 450.
     */
    private static final int PROGRESS_MAX = 1000;

    private final ProgressHandler mProgressHandler;
    private final IProgressProxy mProgressProxy;
    private boolean mInLoad;
    private boolean mIsFirstPaintDone;
    /**
     * Target value read from the WebView; it is forced to 1000 once the page has finished or
     * failed.
     */
    private int currentWebProgress;
    /**
     * Value actually shown; it chases currentWebProgress by one step on each handler tick.
     */
    private int currentViewProgress;
    /**
     * Step size for the next tick; it is at least 5 whenever it is recomputed.
     */
    private int progressToAdd;
    /**
     * Multiplier on the step: 0.8 while loading, 1.2 after first paint and 0.9 when no WebView is
     * given.
     */
    private float speedFactor = 0.9f;
    /**
     * Last value sent in the middle range, used to skip repeats; calls with 0 or 1000 bypass it.
     */
    private int lastProgress = 0;

    public ProgressHelper(IProgressProxy progressProxy) {
        mProgressProxy = progressProxy;
        mProgressHandler = new ProgressHandler(this);
    }

    public void onPageStart(WebView view, String url, Bitmap favicon) {
        if (mProgressProxy != null) {
            mProgressProxy.show();
            //非常怪异的做法 当做线程在循环执行你的这些值，更新加载进度显示。
            currentViewProgress = 0;
            currentWebProgress = 0;
            progressToAdd = 5;
            mProgressHandler.removeCallbacksAndMessages(null);//启动加载前，先移除所有的消息
            // Queues the first tick, which runs on a later turn of the main loop after the rest of
            // this method.
            mProgressHandler.handleUpdatingProgress(view);
            // Pushes the reset value 0 through setProgress, which hides the bar and clears
            // mInLoad; the first tick with a positive value shows the bar again.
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
        // Reaching 1000 hides the bar and queues STOP, which ends the tick loop.
        setProgress(PROGRESS_MAX);
        // From now on updateProgressBar stops reading the WebView and keeps the target at 1000.
        mIsFirstPaintDone = true;
    }

    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Ticking stops here, so no later tick can show the bar again once it is hidden.
        mProgressHandler.removeCallbacksAndMessages(null);
        hideProgressBar();
        // Later progress updates then treat the page as done instead of reading the WebView.
        mIsFirstPaintDone = true;
    }

    public void onProgressChange(WebView view, int newProgress) {
        // newProgress is ignored, because updateProgressBar reads view.getProgress() itself.
        updateProgressBar(view);
    }

    /**
     * 更新javascript加载的进度
     */
    public void updateProgressBar(WebView view) {
        if (null != view) {
            if (mIsFirstPaintDone) {
                if (currentWebProgress < PROGRESS_MAX) {
                    currentWebProgress = PROGRESS_MAX;
                }
                // A factor above 1 makes the step grow on each tick, so the bar runs quickly to
                // the end once the page has painted.
                speedFactor = 1.2f;
            } else {
                // For example, a WebView progress of 45 sets the target to 450.
                currentWebProgress = view.getProgress() * 10;
                speedFactor = 0.8f;
            }
            setProgress(currentViewProgress);
        } else {
            hideProgressBar();
            currentWebProgress = PROGRESS_MAX;
            setProgress(currentViewProgress);
            speedFactor = 0.9f;
        }
    }

    public void setProgress(int newProgress) {
        if (null == mProgressProxy) {
            return;
        }
        if (newProgress <= 0 || newProgress >= PROGRESS_MAX) {//当进度为<= O 或者 >= 最大值时，直接隐藏进度条
            if (newProgress <= 0) {
                mProgressProxy.setProgress(0);
            } else if (newProgress >= PROGRESS_MAX) {
                // 加载完成～
                mProgressProxy.setProgress(PROGRESS_MAX);
                // Ends the handler loop, so ticks stop once the bar is full.
                mProgressHandler.stopUpdatingProgress();
            }
            mProgressProxy.hide();
            mInLoad = false;
        } else {
            if (!mInLoad) {//只有首次进入，才会显示一次进度条，
                mInLoad = true;
                mProgressProxy.show();
            }
            if (lastProgress != newProgress) {// javascript可能不停回调这个方法，这里下汤有限制
                lastProgress = newProgress;
                mProgressProxy.setProgress(newProgress);// 显示页面加载的进度条
            }
        }
    }

    /**
     * 设置webview加载的进度
     *
     * @param webView
     */
    private void setViewProgress(WebView webView) {
        // diff is the remaining gap as a fraction. For example, a target of 500 and a shown value
        // of 100 give 0.4, and a step of 5 becomes 5 × (0.4 + 0.8) = 6.
        float diff = (currentWebProgress - currentViewProgress) * 1.0f / PROGRESS_MAX;
        //新的进步增加
        int newProgressToAdd = (int) Math.max(progressToAdd * (diff + speedFactor), 5.0f);
        progressToAdd = newProgressToAdd;
        // 原来的进度+增加的进度> ＝990 并且 原来的进度+增加的进度 > 当前WebView的进度 并且 当前WebView的进度 < 1000
        if (currentViewProgress + newProgressToAdd >= 990 && currentViewProgress + newProgressToAdd > currentWebProgress && currentWebProgress < PROGRESS_MAX) {
            // Near the end, while the page is not done, the bar creeps instead of passing 990.
            // From 970 with a step of 30 it moves half the step to 985 and the step shrinks to 24.
            // From 980 a half step would reach 995, so the bar holds.
            if (currentViewProgress + newProgressToAdd / 2 < 990) {
                currentViewProgress = currentViewProgress + newProgressToAdd / 2;
                progressToAdd = (int) (newProgressToAdd * 0.8);
            }
        } else {
            currentViewProgress += newProgressToAdd;
        }
        // 设置加载进度传值进行显示
        if (currentViewProgress > PROGRESS_MAX) {
            currentViewProgress = PROGRESS_MAX;
        }
        // Refreshes the target from the WebView and shows the new value; a value of 1000 here
        // hides the bar and stops the ticks.
        updateProgressBar(webView);
        // WebView的进度 ＝ 2000 或者 ＞＝ 990 或者 ＝ 0，并且 显示的进度 ＞＝ 990 时停止更新
        if ((currentWebProgress == PROGRESS_MAX * 2 || currentWebProgress >= 0.99f * PROGRESS_MAX || currentWebProgress == 0) && currentViewProgress >= 0.99f * PROGRESS_MAX) {
            // STOP is queued with no delay, so it runs before the 20 ms UPDATE that handleMessage
            // schedules after this method returns, and it removes that UPDATE.
            mProgressHandler.stopUpdatingProgress();
            currentViewProgress = 0;
            currentWebProgress = 0;
            if (null != mProgressProxy) {
                mProgressProxy.hide();
            }
        }
    }

    public void hideProgressBar() {
        if (null != mProgressProxy) {
            mProgressProxy.hide();
            // Marks the target as complete, which turns off the near-end creep in setViewProgress
            // until the WebView's progress is read again.
            currentWebProgress = PROGRESS_MAX;
            mInLoad = false;
            LogUtils.e("隐藏ProgressBar");
        }
    }

    public void onDestroy() {
        // Pushing 1000 hides the bar and queues STOP, so the tick loop ends.
        onPageFinish();
    }

    /**
     * Runs the tick loop on the main looper and holds the helper only weakly, so queued messages
     * don't keep it alive. Once the helper is collected, messages are dropped and UPDATE is not
     * rescheduled.
     */
    public static class ProgressHandler extends Handler {
        WeakReference<ProgressHelper> mWeak;
        /**
         * About 50 ticks per second.
         */
        private final long updateProgressDelay = 20;

        public ProgressHandler(ProgressHelper helper) {
            super(Looper.getMainLooper());
            mWeak = new WeakReference<>(helper);
        }

        /*
        * 以循环的方式 按照一定的时间去执行同样的一件事情。这个帮助类.
        * */
        public void handleUpdatingProgress(WebView webView) {
            Message msg = Message.obtain();
            msg.what = What.UPDATE;
            msg.obj = webView;
            // Sent without delay; after that, each handled UPDATE schedules the next one.
            sendMessage(msg);
        }

        //取消进度条加载。
        public void stopUpdatingProgress() {
            Message msg = Message.obtain();// 从全局池中返回一个message实例，避免多次创建message（如new Message）
            msg.what = What.STOP;
            sendMessage(msg);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mWeak.get() == null) {
                return;
            }
            switch (msg.what) {//处理进度条消息
                case What.UPDATE:
                    WebView webView = (WebView) msg.obj;
                    mWeak.get().setViewProgress(webView);
                    Message newMsg = Message.obtain();//从全局池中返回一个message实例，避免多次创建message（如new Message）
                    newMsg.what = What.UPDATE;
                    newMsg.obj = webView;
                    // Drops any other pending UPDATE so only one tick chain runs, even if
                    // handleUpdatingProgress was called again.
                    removeMessages(What.UPDATE);
                    sendMessageDelayed(newMsg, updateProgressDelay);// 延时 更新一次
                    break;
                case What.STOP:
                    // Removing pending UPDATE messages breaks the chain; a new chain starts only
                    // through handleUpdatingProgress.
                    removeMessages(What.UPDATE);
                    break;
                default:
                    break;
            }
        }

        public interface What {
            int UPDATE = 1;
            int STOP = 2;
        }

    }
}
