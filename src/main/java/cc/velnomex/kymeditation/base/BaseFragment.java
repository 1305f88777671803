/*
 * Abstract base fragment that shows one shared loading dialog during network tasks, records when
 * the page was resumed and how long it stayed, shows an empty/retry view inside an optional
 * container, and runs lazy loading based on visibility. onCreate captures the activity and
 * context, restores the hidden state written by onSaveInstanceState, and builds the preview
 * helper. onCreateView inflates the layout once, reuses it later and sets isInit.
 * onActivityCreated then runs doBusiness, the load check and initListener, and setUserVisibleHint
 * repeats the load check. Disposables from netStart and setDisposable are shared with the dialog
 * and disposed in onDestroy.
 */
package cc.velnomex.kymeditation.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.business.helper.PreviewHelper;
import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.utils.AntiShake;
import com.dalnotra.kotlin.utils.JLog;
import com.dalnotra.kotlin.commom.eventbus.BusFactory;
import cc.velnomex.kymeditation.interfaces.IBaseView;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.view.EmptyView;

import com.dalnotra.kotlin.widget.dialog.DialogLoading;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;

import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;

/**
 * @T 基础Fragment
 */
public abstract class BaseFragment extends Fragment implements IBaseView,
        NetControl.TaskListener {

    /**
     * Bundle key that onSaveInstanceState writes from isHidden() and onCreate reads back.
     */
    private static final String STATE_SAVE_IS_HIDDEN = "STATE_SAVE_IS_HIDDEN";

    /**
     * Bound with an optional lookup, so a layout without lay_empty_content leaves this null and
     * showEmptyView does nothing.
     */
    @Nullable
    @BindView(R.id.lay_empty_content)
    protected ViewGroup mLayEmptyContent;

    protected EmptyView mEmptyView;
    protected View mContentView;
    /**
     * Holds the activity's application context from onCreate, not the activity itself; EmptyView
     * is built with it.
     */
    protected Context mContext;
    protected FragmentActivity mActivity;
    public DialogLoading dialogLoading;
    public AntiShake shake;
    /**
     * When false, showEmptyView does not set a retry listener.
     */
    private boolean isRetry = true;
    private SimpleDateFormat simpleDateFormat;

    /**
     * Reset on every onResume; e.g. resume at 10000 ms and pause at 25500 ms give stayTime 15500.
     */
    protected long startTime;

    protected long stayTime;

    /**
     * Passed to the loading dialog by initBaseView and disposed in onDestroy.
     */
    protected ArrayList<Disposable> disposables = new ArrayList<>();

    public PreviewHelper previewHelper;

    protected BaseFragment() {
    }

    /**
     * The activity this fragment is attached to, or null before attach and after detach.
     */
    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    protected void initImagePreviewer() {
        // onPreviewPhoto needs this helper, and onCreate creates it.
        previewHelper = PreviewHelper.newInstance(getLifecycleActivity());
    }

    /**
     * 图片预览
     */
    public void onPreviewPhoto(String[] imgUrl, View[] imgView, int pos) {
        // Null arrays are ignored; pos is passed on unchecked.
        if (imgUrl == null || imgView == null) return;
        // Saving an image shows the dialog; save completion or closing the preview dismisses it.
        previewHelper.callback(new PreviewHelper.OnPreviewCallBack() {
            @Override
            public void onSaveImage() {
                showProgressDialog();
            }

            @Override
            public void onSaveComplete() {
                dismissProgressDialog();
            }

            @Override
            public void onPreviewFinish() {
                dismissProgressDialog();
            }
        }).onPreviewImage(imgUrl, imgView, pos);
    }

    @Override
    public void netStart(Disposable disposable) {
        // A null disposable is not stored, but the dialog is still shown.
        if (disposable != null) {
            disposables.add(disposable);
        }
        showProgressDialog();
    }

    @Override
    public void netNext(Object object) {
    }

    @Override
    public void netSuccess() {
        dismissProgressDialog();
    }

    @Override
    public void netError() {
        dismissProgressDialog();
    }

    @Override
    public void setDisposable(Disposable disposable) {
        // Unlike netStart this adds nulls too; onDestroy skips them.
        disposables.add(disposable);
    }

    @Override
    public Context getCxt() {
        return getLifecycleActivity();
    }


    private void initBaseView() {
        // Creates the dialog once, then each call passes it the whole disposable list whenever
        // that list is non-empty.
        if (dialogLoading == null) {
            dialogLoading = new DialogLoading(getLifecycleActivity());
        }
        if (!CollectionUtil.isEmpty(disposables)) {
            dialogLoading.setDisposable(disposables);
        }
    }

    public void showProgressDialog() {
        initBaseView();
        // The isShow check stops a second show while the dialog is visible.
        if (!dialogLoading.isShow()) {
            dialogLoading.show();
        }
    }

    public void dismissProgressDialog() {
        // Any exception from setup or dismissal is printed and swallowed, so callers such as
        // netError never get it.
        try {
            initBaseView();
            if (dialogLoading.isShow())
                dialogLoading.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getLifecycleActivity();
        shake = new AntiShake();
        // Throws if the fragment is not attached, since mActivity would be null.
        mContext = mActivity.getApplicationContext();
        simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        // Restores hidden/shown state after recreation; commitAllowingStateLoss avoids failing if
        // state was already saved.
        if (savedInstanceState != null) {
            boolean isSupportHidden = savedInstanceState.getBoolean(STATE_SAVE_IS_HIDDEN);
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            if (isSupportHidden) {
                ft.hide(this);
            } else {
                ft.show(this);
            }
            ft.commitAllowingStateLoss();
        }
        initImagePreviewer();
    }

    @Override
    public void onResume() {
        super.onResume();
        startTime = System.currentTimeMillis();
        // Registration happens on every resume; unregistration happens only in onDestroyView.
        if (useEventBus()) {
            BusFactory.getBus().register(this);
        }

        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Measures only the latest resume-to-pause span.
        stayTime = System.currentTimeMillis() - startTime;

        FragmentTrackHelper.trackFragmentPause(this);
    }

    protected String getStartTime() {
        // Gives the last resume time as yyyy/MM/dd HH:mm:ss.
        return simpleDateFormat.format(new Date(startTime));
    }

    protected String getStayTime() {
        // Integer division truncates, so 15999 ms gives "15".
        return String.valueOf(stayTime / 1000);
    }

    protected void setRetry(boolean r) {
        this.isRetry = r;
    }

    /**
     * 当前页面切换不执行此方法
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.e("setUserVisibleHint >> ");
        // Does nothing until onCreateView has set isInit, so calls before the view exists are
        // ignored.
        isCanLoadData();//开始刷新数据
        // Tracking runs on both paths; the class name is only logged when attached and visible.
        if (getLifecycleActivity() == null) {
            FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
            return;
        }
        if (isVisibleToUser) {
            JLog.d(getClass().getName());
        }
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Reuses the view: it is removed from its old parent first, because a view can have only
        // one parent, and fields are bound again.
        if (mContentView != null) {
            ViewGroup parent = (ViewGroup) mContentView.getParent();
            if (parent != null) {
                parent.removeView(mContentView);
            }
            ButterKnife.bind(this, mContentView);
            isInit = true;
            return mContentView;
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        mContentView = inflater
                .inflate(bindLayout(), container, false);
        ButterKnife.bind(this, mContentView);
        isInit = true;
        LogUtils.e("onCreateView >> ");
        JLog.d(getClass().getName());
        return mContentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            LogUtils.e("BaseFragment 数据恢复");
        }
        LogUtils.e("onActivityCreated >> ");
        // Runs after onViewCreated, so isInit is true and the load check can call lazyLoad when
        // visible.
        doBusiness();
        isCanLoadData();//开始刷新数据
        initListener();
    }

    /**
     * Visible gives lazyLoad and isLoad true; hidden after a load gives stopLoad; hidden before
     * any load does nothing.
     */
    private void isCanLoadData() {
        if (!isInit) {//判断是否初始化完成
            return;
        }
        if (getUserVisibleHint()) {//是否可见
            lazyLoad();
            isLoad = true;
        } else {
            if (isLoad) {
                stopLoad();
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtils.e("onViewCreated");
        // initView runs before initData, and both run before doBusiness.
        initView();
        initData(savedInstanceState);

        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    /**
     * 存储在横竖屏切换时隐藏的Fragment
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // isHidden() is saved so onCreate can restore it.
        outState.putBoolean(STATE_SAVE_IS_HIDDEN, isHidden());
    }

    protected void showEmptyView(int pageType, String errMsg) {
        if (mLayEmptyContent == null)
            return;
        if (mEmptyView == null) {
            mEmptyView = new EmptyView(mContext);
        }
        // Removing the view from any earlier parent lets the same EmptyView be added again.
        ViewParent parent = mEmptyView.getParent();
        if (parent != null && (parent instanceof ViewGroup)) {
            ViewGroup vg = (ViewGroup) parent;
            vg.removeView(mEmptyView);
        }
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Inserted at index 0, first among the container's children, filling it.
        mLayEmptyContent.addView(mEmptyView, 0, params);
        mEmptyView.setPageType(pageType);
        // A null or empty message keeps the EmptyView's current hint.
        if (!StringUtils.isEmpty(errMsg)) {
            mEmptyView.hint(errMsg);
        }
        mEmptyView.update();
        if (isRetry) {
            // Retry calls onReloadData, which by default removes the empty view.
            mEmptyView.setOnRetryListener(this::onReloadData);
        }
    }

    protected void showEmptyView(int pageType) {
        showEmptyView(pageType, null);
    }

    protected void removeEmptyView() {
        if (mLayEmptyContent != null && mEmptyView != null) {
            mLayEmptyContent.removeView(mEmptyView);
            // Clearing the field makes the next showEmptyView build a new EmptyView.
            mEmptyView = null;
        }
    }

    protected void onReloadData() {
        removeEmptyView();
    }

    public void autoRefresh() {
        // Same as retry; subclasses that override onReloadData change both.
        onReloadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resets the flags, so a recreated view is loaded lazily again.
        isInit = false;
        isLoad = false;
        if (useEventBus()) {
            BusFactory.getBus().unregister(this);
        }
    }

    @Override
    public void onDestroy() {
        // Disposes pending tasks before super.onDestroy and empties the list.
        for (Disposable d : disposables) {
            if (d != null && !d.isDisposed()) {
                d.dispose();
            }
        }
        disposables.clear();
        super.onDestroy();
    }

    /**
     * 初始化完成
     */
    protected boolean isInit = false;
    /**
     * 刷新完成
     */
    protected boolean isLoad = false;

    public boolean isInit() {
        return isInit;
    }

    public boolean isLoad() {
        return isLoad;
    }

    /**
     * Changing isLoad decides whether a later hide calls stopLoad.
     */
    public void setLoad(boolean load) {
        isLoad = load;
    }

    /**
     * 当页面可见的时候开始刷新
     */
    protected void lazyLoad() {
    }

    /**
     * 允许手动停止刷新
     */
    protected void stopLoad() {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    public void onRequestData(boolean isRequestData) {

    }

    /**
     * Return true to register with the bus in onResume and unregister in onDestroyView.
     */
    public boolean useEventBus() {
        return false;
    }
}
