/*
 * A WebView that turns on JavaScript, adds the app version and build type to its user agent, and
 * exposes a JSBridge to pages under the name kyandroid. Every loadUrl overload goes through
 * initLoadUrl. Touch handling stops the grandparent from intercepting gestures unless a move is
 * mostly vertical. findParentIfNeeds finds the nearest scrolling ancestor.
 */
package com.dalnotra.kotlin.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalnotra.kotlin.utils.DeviceUtils;
import com.dalnotra.kotlin.utils.JSBridge;
import com.dalnotra.kotlin.utils.ServerUtil;
import com.dalnotra.kotlin.widget.progressbar.NumberProgressBar;
import com.dalnotra.kotlin.widget.progressbar.NumberProgressProxy;
import com.dalnotra.kotlin.widget.progressbar.ProgressHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

public class BaseWebView extends WebView {
    private FragmentActivity act;
    private Context cxt;
    private ProgressHelper mPgSystemProxy;
    /**
     * Touch samples: newX/newY hold the latest event and oldX/oldY the one before it, so each move
     * compares two consecutive samples.
     */
    public float oldX;
    public float oldY;
    public float newX;
    public float newY;
    public interface MBack {
        void onComplete();
    }

    private MBack mBack;

    /**
     * This is overloaded with setBack(Back), so a bare null argument matches both and will not
     * compile without a cast.
     */
    public void setBack(MBack back) {
        mBack = back;
    }

    public interface Back{
        void onComplete(double height, double time);

        void dismissDialog();

        void onShowShareMenu(String title,String description,String images,String url);

        void onSetShareMenu(String title,String description,String images,String url,boolean showShareMenu);

        void setTitle(String title);
    }

    private Back back;

    public Back getBack() {
        return back;
    }

    public void setBack(Back back) {
        this.back = back;
    }


    public BaseWebView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public BaseWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Every constructor runs this. The suffix is appended to the default user agent, so a debug
     * build ends with " kyApp/<versionName>/dev" and other builds end with "prod".
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        cxt = context;
        WebSettings webSettings = this.getSettings();
        webSettings.setJavaScriptEnabled(true);
        String userAgent = webSettings.getUserAgentString();
        userAgent += String.format("%s/%s/%s", " kyApp", DeviceUtils.getVersionName(cxt),
                ServerUtil.INSTANCE.isDebug()?"dev":"prod");
        webSettings.setUserAgentString(userAgent);
    }

    public void loadUrl(FragmentActivity activity, String url, NumberProgressBar mProgressBar) {
        act = activity;
        initLoadUrl(url, mProgressBar);
    }

    @Override
    public void loadUrl(String url) {
        initLoadUrl(url, null);
    }

    public void loadUrl(FragmentActivity act, String url) {
        this.act = act;
        initLoadUrl(url, null);
    }

    /**
     * The bridge is added before super.loadUrl because injected objects only become visible to
     * scripts on the next page load, and each call registers a new JSBridge. Content debugging is
     * a static switch, so it affects every WebView in the process.
     */
    private void initLoadUrl(String url, NumberProgressBar mProgressBar) {
        //进度条
        if (mProgressBar != null) {
            mPgSystemProxy = new ProgressHelper(new NumberProgressProxy(mProgressBar));
        }
        //添加调用接口
        addJavascriptInterface(new JSBridge(cxt), "kyandroid");
        // debug 模式下开启 WebView 调试
        if (ServerUtil.INSTANCE.isDebug()) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        super.loadUrl(url);
        /*sensorsdata*/
        JSHookAop.loadUrl(this, url);
    }

    private boolean isInterceptNested; //是否需要多层嵌套中去处理事件

    public boolean isInterceptNested() {
        return isInterceptNested;
    }

    //WebView嵌套多层需要处理事件
    public void setInterceptNested(boolean interceptNested) {
        isInterceptNested = interceptNested;
    }

    /**
     * Walks up the ancestors recursively and returns the first ViewPager, ScrollView,
     * HorizontalScrollView, AbsListView or RecyclerView it meets. A NestedScrollView also counts
     * when isInterceptNested is set. It returns null once a parent is missing or is not a View.
     */
    public ViewParent findParentIfNeeds(View view) {
        ViewParent viewParent = view.getParent();
        if (viewParent instanceof View) {
            if (!(viewParent instanceof ViewPager)
                    && !(viewParent instanceof ScrollView)
                    && !(viewParent instanceof HorizontalScrollView)
                    && !(viewParent instanceof AbsListView)
                    && !(viewParent instanceof RecyclerView)
                    && !(isInterceptNested && viewParent instanceof NestedScrollView)) {
                return findParentIfNeeds((View) viewParent);
            } else {
                return viewParent;
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This needs both a parent and a grandparent, or it throws NullPointerException. The
        // request is set again at the start of every event, so a vertical move only releases the
        // gesture until the next event.
        this.getParent().getParent().requestDisallowInterceptTouchEvent(true);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                newX = event.getX();
                newY = event.getY();
                break;

            case MotionEvent.ACTION_MOVE:
                oldX = newX;
                oldY = newY;
                newX = event.getX();
                newY = event.getY();
                // 以竖直方向为主的滑动交还给外层处理
                if (Math.abs(oldX - newX) * 1.73 < Math.abs(oldY - newY)) {
                    this.getParent().getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        return super.onTouchEvent(event);
    }
}
