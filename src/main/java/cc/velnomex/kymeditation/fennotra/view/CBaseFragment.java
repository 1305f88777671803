package cc.velnomex.kymeditation.fennotra.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cc.velnomex.kymeditation.business.helper.PreviewHelper;
import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.utils.AntiShake;
import com.dalnotra.kotlin.utils.JLog;
import com.dalnotra.kotlin.commom.eventbus.BusFactory;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.view.EmptyView;

import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.utils.SPUtils;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.widget.dialog.DialogLoading;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;

import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;

/**
 * Fragment基类
 */
public abstract class CBaseFragment<V, T extends BasePresenter<V>> extends Fragment implements NetControl.TaskListener{
	public FragmentActivity getLifecycleActivity() {
		return getActivity();
	}

	//记录disposable
	protected ArrayList<Disposable> disposables=new ArrayList<>();
	protected Unbinder unbinder;
	protected FragmentActivity act;
	public DialogLoading dialogLoading;
	public T presnenter;
	protected View mContentView;
	
	/**缺省页布局*/
	protected ViewGroup mLayEmptyContent;
	protected EmptyView mEmptyView;
	/** 缺省是否可重试 */
	private boolean isRetry = true;
	protected Context cxt;
	protected AntiShake shake;
	private String pageName;
	protected boolean isVisibleToUser;

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(bindLayout(), container, false);
		unbinder = ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		pageName = getClass().getName();
		shake = new AntiShake();
		// act must be non-null here, so this runs only while attached. cxt is the application
		// context, not the activity.
		act = this.getLifecycleActivity();
		cxt = act.getApplicationContext();
		// Set only here, so getStartTime() may be called only after onViewCreated.
		simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		// The presenter is created and attached before the init hooks, so
		// initView/initData/initListener can use presnenter. The unchecked cast needs the subclass
		// to implement V.
		presnenter = createPresenter();
		presnenter.attachView((V)this);
		initView();
		initData();
		initListener();
		initImagePreviewer();
		JLog.d(pageName);
		FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
	}
	
	@Override
	public Context getCxt() {
		return cxt;
	}

	/**
	 * Builds the loading dialog lazily on first show or dismiss, and hands it the recorded
	 * disposables once any exist.
	 */
	private void initBaseView(){
		if(dialogLoading==null){
			dialogLoading = new DialogLoading(act);
		}
		
		if(!CollectionUtil.isEmpty(disposables)){
			dialogLoading.setDisposable(disposables);
		}
	}

	public void showProgressDialog(){
		initBaseView();
		if(!dialogLoading.isShow()){
			dialogLoading.show();
		}
	}

	public void dismissProgressDialog(){
		initBaseView();
		if(dialogLoading.isShow()){
			dialogLoading.dismiss();
		}
	}
	
	private SimpleDateFormat simpleDateFormat;

	protected long startTime;
	protected long stayTime;
	
	protected String getStartTime() {
		return simpleDateFormat.format(new Date(startTime));
	}
	
	protected String getStayTime() {
		// stayTime is in milliseconds and truncates to whole seconds, e.g. 2999 ms gives "2".
		return String.valueOf(stayTime/1000);
	}

	@Override
	public void netStart(Disposable disposable) {
		// A null disposable is not recorded, but the loading dialog still shows.
		if(disposable!=null){
			disposables.add(disposable);
		}

		showProgressDialog();
	}

	@Override
	public void netNext(Object o) {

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
		// Adds without a null check; dispose() skips null entries.
		disposables.add(disposable);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		dispose();
	}

	/**展示异常页面 */
	protected void showEmptyView(int pageType, String hint) {
		// Does nothing until a subclass assigns mLayEmptyContent.
		if(mLayEmptyContent == null)
			return ;
		if(mEmptyView == null)
			mEmptyView = new EmptyView(cxt);
		// A View can have only one parent, so it is detached first; addView would throw otherwise.
		ViewParent parent = mEmptyView.getParent();
		if(parent != null && parent instanceof  ViewGroup)
			((ViewGroup)parent).removeView(mEmptyView);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// Index 0 puts the empty view beneath the container's other children.
		mLayEmptyContent.addView(mEmptyView, 0, params);
		mEmptyView.setPageType(pageType);
		// A null or empty hint keeps the EmptyView's own text.
		if(!StringUtils.isEmpty(hint))
			mEmptyView.hint(hint);
		mEmptyView.update();
		// isRetry is read at show time; changing it later does not affect an already shown view.
		if(isRetry)
			mEmptyView.setOnRetryListener(() -> onReloadData());
	}

	protected void onReloadData() {
		removeEmptyView();
	}

	protected void setRetry(boolean isRetry){
		this.isRetry = isRetry;
	}
	
	protected void showEmptyView(int pageType) {
		showEmptyView(pageType, null);
	}
	
	/**移除异常界面*/
	protected void removeEmptyView() {
		if(mLayEmptyContent == null || mEmptyView == null)
			return ;
		mLayEmptyContent.removeView(mEmptyView);
		// Cleared so the next showEmptyView builds a fresh view.
		mEmptyView = null;
	}
	
	protected abstract void initView();
	
	protected abstract void initData();
	
	protected abstract void initListener();
	
	protected abstract int bindLayout();
	
	protected abstract T createPresenter();

	public PreviewHelper previewHelper;

	protected void initImagePreviewer() {
		previewHelper = PreviewHelper.newInstance(getLifecycleActivity());
	}

	/**
	 * previewHelper is set in onViewCreated, so this must not be called earlier.
	 */
	public void onPreviewPhoto(String[] path, View[] views, int pos) {
		if(path==null||views==null)return;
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
		}).onPreviewImage(path, views, pos);
	}
	
	/**
	 * Order: cancel requests, unbind views, leave the bus. One try covers all three, so a throw in
	 * any step skips the steps after it.
	 */
	private void dispose() {
		try {
			if (!CollectionUtil.isEmpty(disposables)) {
				int size = disposables.size();
				for (int i = 0; i < size; i++) {
					Disposable disposable = disposables.get(i);
					if(disposable!=null){
						disposable.dispose();
					}
				}
			}
			unbinder.unbind();
			if(useEventBus()){
				BusFactory.getBus().unregister(this);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public boolean useEventBus(){
		return false;
	}

	@Override
	public void onStart() {
		super.onStart();
		if(useEventBus()){
			// Subclasses opt in by returning true from useEventBus; unregistering happens in
			// onDestroy.
			BusFactory.getBus().register(this);
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		this.isVisibleToUser = isVisibleToUser;
		// Before resume the flag is only recorded; exposure is reported only while resumed.
		if (isResumed()) {
			if (isVisibleToUser) {
				setUMExposure();
			} else {
				setUMExposurePause();
			}
		}
		FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
	}

	@Override
	public void onResume() {
		super.onResume();
		this.startTime = System.currentTimeMillis();
		FragmentTrackHelper.trackFragmentResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Milliseconds since the latest onResume, e.g. resume at 1000 and pause at 6000 gives
		// 5000.
		stayTime=System.currentTimeMillis()-startTime;
		FragmentTrackHelper.trackFragmentPause(this);
	}

	protected String uMExposureName = "";
	/**
	 * umeng 曝光 开
	 */
	public void setUMExposure() {
		try {
			if (shake == null) {
				shake = new AntiShake();
			}
			// check() returning true means the call came too soon and is dropped.
			if (shake.check())//防抖
				return;
			// The stored name is the page whose exposure is currently open. If it is this page
			// nothing happens. Otherwise that page is ended first, then this one is started and
			// stored. An empty uMExposureName only ends the previous page.
			String naName = SPUtils.INSTANCE.getString(UMParams.UMExposure);
			if (TextUtils.equals(uMExposureName, naName)){
				return;
			}
			if (!TextUtils.isEmpty(naName)) {
				UMUtils.onPageEnd(naName);
				SPUtils.INSTANCE.clear(UMParams.UMExposure);
			}
			if (!TextUtils.isEmpty(uMExposureName)) {
				UMUtils.onPageStart(uMExposureName);
				SPUtils.INSTANCE.putString(UMParams.UMExposure, uMExposureName);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * umeng 曝光 关
	 */
	public void setUMExposurePause() {
		try {
			if (shake == null) {
				shake = new AntiShake();
			}
			if (shake.check())//防抖
				return;
			String naName = SPUtils.INSTANCE.getString(UMParams.UMExposure);
			if (!TextUtils.isEmpty(naName)) {
				// Ends only this page's own exposure; one opened by another page is left
				// untouched.
				if (TextUtils.equals(uMExposureName, naName)) {
					UMUtils.onPageEnd(naName);
					SPUtils.INSTANCE.clear(UMParams.UMExposure);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
