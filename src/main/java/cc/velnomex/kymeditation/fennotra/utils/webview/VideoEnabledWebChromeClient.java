/*
 * Moves a web page's HTML5 video into a full-screen container and back again. onShowCustomView
 * takes the FrameLayout the WebView offers, hides the page view and adds the frame to the video
 * container. It then hooks the end of playback in one of two ways: MediaPlayer listeners when the
 * focused child is a VideoView, or injected JavaScript that calls a bridge method when it is a
 * SurfaceView. onHideCustomView reverses all of this and is reached from the WebView, from
 * onCompletion or from onBackPressed. isVideoFullscreen, videoViewContainer and videoViewCallback
 * are set together on show and cleared together on hide, and each switch is reported to the
 * ToggledFullscreenCallback as true or false.
 */
package cc.velnomex.kymeditation.fennotra.utils.webview;

import android.media.MediaPlayer;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.VideoView;

import cc.velnomex.kymeditation.fennotra.widgets.jsbridge.BridgeWebView;

import com.dalnotra.kotlin.widget.dialog.DialogLoading;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

/**
 * 这个类继承WebChromeClient 以允许h5播放器的全屏播放工作
 * <p>
 * 全屏切换时会通过回调机制通知使用者。
 */
public class VideoEnabledWebChromeClient extends WebChromeClient implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    /**
     * True only between an accepted onShowCustomView and the next onHideCustomView, so any later
     * hide call does nothing.
     */
    private boolean isVideoFullscreen; // 指示视频全屏
    /**
     * Set to INVISIBLE while the video is full screen and back to VISIBLE on hide; it is used
     * without a null check on both paths.
     */
    private View activityNonVideoView;
    /**
     * Receives the full-screen frame as a child; it is used without a null check, so it must be
     * set before a FrameLayout is shown.
     */
    private ViewGroup activityVideoView;

    /**
     * Kept so that onHideCustomView removes exactly the frame that was added.
     */
    private FrameLayout videoViewContainer;
    private CustomViewCallback videoViewCallback;

    private ToggledFullscreenCallback toggledFullscreenCallback;

    // 视频准备完成后关闭的加载框
    private DialogLoading loadingView;

    // 用于注入JavaScript的webView
    private BridgeWebView webView;

    public VideoEnabledWebChromeClient() {
    }

    /**
     * 构造函数接受全屏时要隐藏的View和容纳视频的容器。
     *
     * @param activityNonVideoView 全屏时隐藏的非视频视图
     * @param activityVideoView    容纳视频的容器
     */
    public VideoEnabledWebChromeClient(View activityNonVideoView, ViewGroup activityVideoView) {
        this.activityNonVideoView = activityNonVideoView;
        this.activityVideoView = activityVideoView;
        // With loadingView and webView left null, onPrepared dismisses nothing and the JavaScript
        // end hook is skipped, so only VideoView players leave full screen by themselves when they
        // finish.
        this.loadingView = null;
        this.webView = null;
        this.isVideoFullscreen = false;
    }

    /**
     * 构造函数接受一个展现/消失的View元素
     * 容纳视频的容器和视频加载时的View
     *
     * @param activityNonVideoView Video播放结束后，要显示的View
     * @param activityVideoView    Video容器
     * @param loadingView          加载时的View
     */
    public VideoEnabledWebChromeClient(View activityNonVideoView, ViewGroup activityVideoView, DialogLoading loadingView) {
        this.activityNonVideoView = activityNonVideoView;
        this.activityVideoView = activityVideoView;
        this.loadingView = loadingView;
        this.webView = null;
        this.isVideoFullscreen = false;
    }

    /**
     * 构造函数接受一个展现/消失的View元素
     * 容纳视频的容器和视频加载时的View
     *
     * @param activityNonVideoView Video播放结束后，要显示的View
     * @param activityVideoView    Video容器
     * @param loadingView          加载时的View
     * @param webView              用于注入JavaScript的webView
     */
    public VideoEnabledWebChromeClient(
            View activityNonVideoView,
            ViewGroup activityVideoView,
            DialogLoading loadingView,
            BridgeWebView webView) {
        this.activityNonVideoView = activityNonVideoView;
        this.activityVideoView = activityVideoView;
        this.loadingView = loadingView;
        // Only with this constructor can SurfaceView-based players get the injected 'ended'
        // listener, provided JavaScript is enabled in the web view's settings.
        this.webView = webView;
        this.isVideoFullscreen = false;
    }

    /**
     * 表示当前是否已经全屏了
     * <p>
     * please refer to VideoEnabledWebChromeClient#onBackPressed()
     *
     * @return 如果Video是全屏，返回 true
     */
    public boolean isVideoFullscreen() {
        return isVideoFullscreen;
    }

    /**
     * 设置全屏切换时的回调
     *
     * @param callback A callback
     */
    public void setOnToggledFullscreen(ToggledFullscreenCallback callback) {
        this.toggledFullscreenCallback = callback;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // Views that are not a FrameLayout are ignored: no state changes, nothing is hidden and no
        // toggle callback fires.
        if (view instanceof FrameLayout) {
            // 会有很多其他类型的View，也会被显示出来。
            // 即使是一个视频这种情况时有发生。
            FrameLayout frameLayout = (FrameLayout) view;
            // The focused child is read up front; its type decides which end-of-playback hook is
            // installed below.
            View focusedChild = frameLayout.getFocusedChild();

            // Save视频的参考
            this.isVideoFullscreen = true;
            this.videoViewContainer = frameLayout;
            this.videoViewCallback = callback;

            // 隐藏网页非视频视图，并添加自定义布局
            this.activityNonVideoView.setVisibility(View.INVISIBLE);
            // MATCH_PARENT in both directions makes the frame fill the video container.
            this.activityVideoView.addView(this.videoViewContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            this.activityVideoView.setVisibility(View.VISIBLE);

            // As the VideoView's listener, this client dismisses the loading view on prepare,
            // leaves full screen on completion and reports errors as unhandled.
            if (focusedChild instanceof VideoView) {
                // VideoView
                VideoView videoView = (VideoView) focusedChild;
                videoView.setOnPreparedListener(this);
                videoView.setOnCompletionListener(this);
                videoView.setOnErrorListener(this);
            } else {
                // 其他的SurfaceView
                if (this.webView != null && this.webView.getSettings().getJavaScriptEnabled() && focusedChild instanceof SurfaceView) {
                    // 通过JavaScript监听视频播放结束
                    String js = "javascript:";
                    js += "var _ytrp_html5_video_last;";
                    js += "var _ytrp_html5_video = document.getElementsByTagName('video')[0];";
                    // Comparing with the element saved last time stops the same video element from
                    // getting a second 'ended' listener when full screen is entered again.
                    js += "if (_ytrp_html5_video != undefined && _ytrp_html5_video != _ytrp_html5_video_last) {";
                    {
                        js += "_ytrp_html5_video_last = _ytrp_html5_video;";
                        js += "function _ytrp_html5_video_ended() {";
                        {
                            js += "_VideoEnabledWebView.notifyVideoEnd();";  // Must match the JavaScript interface name and method registered on the web view
                        }
                        js += "}";
                        js += "_ytrp_html5_video.addEventListener('ended', _ytrp_html5_video_ended);";
                    }
                    js += "}";

                    // The javascript: URL runs the script inside the currently loaded page; the
                    // same web view and script are then passed to JSHookAop.loadUrl.
                    this.webView.loadUrl(js);
                    JSHookAop.loadUrl(webView, js);
                }
            }

            // Fires only after the FrameLayout branch has switched state.
            if (this.toggledFullscreenCallback != null) {
                this.toggledFullscreenCallback.toggledFullscreen(true);
            }
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
        // The requested orientation is ignored; this overload behaves exactly like the
        // two-argument one.
        onShowCustomView(view, callback);
    }

    @Override
    public void onHideCustomView() {
        // Without an accepted show this is a no-op, so a completion followed by a back press
        // removes the frame only once.
        if (this.isVideoFullscreen) {
            this.activityVideoView.setVisibility(View.INVISIBLE);
            this.activityVideoView.removeView(this.videoViewContainer);
            this.activityNonVideoView.setVisibility(View.VISIBLE);

            // Callbacks whose class name contains ".chromium." are not told the view was hidden;
            // any other callback gets onCustomViewHidden.
            if (this.videoViewCallback != null && !this.videoViewCallback.getClass().getName().contains(".chromium.")) {
                this.videoViewCallback.onCustomViewHidden();
            }

            // The state is cleared only after the views are restored and the callback has run, so
            // a later show starts from empty fields.
            this.isVideoFullscreen = false;
            this.videoViewContainer = null;
            this.videoViewCallback = null;

            if (this.toggledFullscreenCallback != null) {
                this.toggledFullscreenCallback.toggledFullscreen(false);
            }
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // The loading view is optional; with the one- or two-view constructors it is null.
        if (this.loadingView != null) {
            this.loadingView.dismiss();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The end of playback exits full screen through the same path as the back key.
        onHideCustomView();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning false reports the error as unhandled, so VideoView's own error handling still
        // runs.
        return false;
    }

    /**
     * 通知主要活跃时Video全屏和'back'键已被按下。
     *
     * @return true if 视频全屏并退出全屏效果,否则false
     */
    public boolean onBackPressed() {
        // Consumes the back press only while full screen; otherwise the caller should handle back
        // as usual.
        if (this.isVideoFullscreen) {
            onHideCustomView();
            return true;
        } else {
            return false;
        }
    }

    /**
     * 任何接口实现当Video进入或退出全屏时可以得到通知。
     */
    public interface ToggledFullscreenCallback {
        /**
         * Receives true right after the container is shown and false right after it is removed.
         */
        void toggledFullscreen(boolean fullscreen);
    }
}
