/*
 * Base for pages built from a RouterActivity or a FragmentActivity. The constructor runs a fixed
 * sequence: the init hook, the anti-shake helper, inflating the shared container into mRootView
 * and mContainer, and then the subclass hooks initPagerView, initData and initListener. onResume
 * and onPause record when the page was shown and for how long, and getStartTime and getStayTime
 * format those values. Subclasses must also supply the refresh and load-more completion methods.
 */
package cc.velnomex.kymeditation.business.pagers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.router.RouterActivity;
import cc.velnomex.kymeditation.fennotra.utils.AntiShake;

import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class BasePager implements IPagerView {

    protected RouterActivity mActivity;

    protected FragmentActivity fragmentActivity;

    protected AntiShake shake;

    protected long startTime;
    protected long stayTime;

    private final View mRootView;
    private final SimpleDateFormat simpleDateFormat;

    protected ViewGroup mContainer;

    protected View mPagerView;

    /**
     * The subclass hooks run here, before the subclass's own field initializers. A subclass field
     * that has an initializer is still null inside initPagerView, initData or initListener.
     */
    public BasePager(RouterActivity mActivity) {
        this.mActivity = mActivity;
        init();
        this.shake = new AntiShake();
        // This must come before initPagerView so that subclasses can inflate into mContainer.
        mRootView = initBaseView();
        simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        initPagerView();
        initData();
        initListener();
    }

    public BasePager(FragmentActivity activity) {
        this.fragmentActivity = activity;
        init();
        this.shake = new AntiShake();
        mRootView = initBaseView();
        simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        initPagerView();
        initData();
        initListener();
    }


    public void init(){

    }

    protected abstract void initPagerView();

    public abstract void initData();

    protected abstract void initListener();

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onResume() {
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        // Milliseconds since the last onResume. If onResume has never run, startTime is zero, so
        // the result is the current time since the epoch.
        stayTime = System.currentTimeMillis() - startTime;
    }

    protected String getStartTime(){
        return simpleDateFormat.format(new Date(startTime));
    }

    /**
     * Whole seconds, truncated, so 2500 ms gives "2".
     */
    protected String getStayTime() {
        return String.valueOf(stayTime/1000);
    }

    public abstract void finishRefresh();
    public abstract void finishLoadMore();
    public abstract void finishLoadMoreWithNoMoreData();
    public abstract void setNoMoreData(boolean hasMoreData);

    public void onRequestData() {
    }
    public void setTotalCount(String trackList, int size) {
    }

    /**
     * The layout is inflated with no parent. If neither activity is set, both the root view and
     * mContainer stay null.
     */
    private View initBaseView() {
        View rootView = null;
        if (mActivity != null){
            rootView = LayoutInflater.from(mActivity).inflate(R.layout.ky_pager_container, null);
            mContainer = rootView.findViewById(R.id.fl_container);
        }else if (fragmentActivity != null){
            rootView = LayoutInflater.from(fragmentActivity).inflate(R.layout.ky_pager_container, null);
            mContainer = rootView.findViewById(R.id.fl_container);
        }
        return rootView;
    }

    public View getRootView() {
        return mRootView;
    }
}
