/*
 * Shows a paged list of praise messages in a pull-to-refresh list. The base activity hooks run the
 * setup: the toolbar and status bar get their styling, the list gets a vertical layout, initData
 * creates the presenter, and doBusiness marks chat messages read, attaches the adapter to
 * mDataList and asks for the first page. Refresh and load-more gestures both go through
 * onRequestData, which turns the current list size into the paging offset. The public callbacks
 * onRequestDataFinish and onRequestComplete merge results into mDataList and close the refresh
 * header or footer.
 */
package cc.velnomex.kymeditation.business.msg.ui;

import android.graphics.Color;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity;
import cc.velnomex.kymeditation.bean.users.MineMsg;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.helper.ChatHelper;
import cc.velnomex.kymeditation.business.helper.KYRouter;
import cc.velnomex.kymeditation.business.msg.adapter.MinePraiseAdapter;
import cc.velnomex.kymeditation.business.msg.presenter.MinePraisePresenter;
import cc.velnomex.kymeditation.matisse.mine.KYImagePreviewActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import cc.velnomex.kymeditation.utils.CollectionUtil;

import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.utils.StatusBarUtil;
import com.dalnotra.kotlin.utils.Storage;
import com.dalnotra.kotlin.utils.UMUtils;
import com.google.android.material.appbar.AppBarLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * 点赞消息页面
 */
public class MinePraiseActivity extends BaseToolbarActivity {
	
	/**
	 * Handed to the adapter in doBusiness and only ever cleared or appended to, never reassigned;
	 * its size is the offset for the next page.
	 */
	private final List<MineMsg> mDataList = new ArrayList<>();
	/**
	 * Image URLs read by photoPreviewWrapper; the number of entries decides between single-image
	 * and multi-image preview.
	 */
	private final ArrayList<String> mPreviewImages = new ArrayList<>();

	@BindView(R.id.appbar) AppBarLayout mAppBarLayout;
	@BindView(R.id.recycler_view) RecyclerView mRecyclerView;
	@BindView(R.id.srl) SmartRefreshLayout mSmartRefreshLayout;
	
	private MinePraiseAdapter mAdapter;
	/**
	 * Null until initData runs; onRequestData does nothing while it is still null.
	 */
	private MinePraisePresenter minePraisePresenter;
	
	
	@Override protected void onSettingToolbar() {
		if(null != mToolbar) {
			mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
			mToolbar.showRightMenus(false);
			mToolbar.showLeftMenus(true);
			mToolbar.showMainTitle(true);
			mToolbar.setMainTitle("点赞");
			mToolbar.setMainTitleSize(17);
			mToolbar.showLeftIcon(true);
			mToolbar.setMainTitleColor(Color.parseColor("#2A2E43"));
			mToolbar.isShowToolbarLine(false);
		}
		
		// Applied after the toolbar styling; onPreviewImageFinish later calls darkMode again with
		// different arguments.
		StatusBarUtil.darkMode(mActivity, 0, 0F);
	}
	
	@Override public void initView() {
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
		linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
		mRecyclerView.setLayoutManager(linearLayoutManager);
	}
	
	@Override public void initData(final Bundle savedInstanceState) {
		minePraisePresenter = MinePraisePresenter.newInstance(this);
	}
	
	@Override public int bindLayout() {
		return R.layout.activity_mine_praise;
	}
	
	
	public void onRequestData(final boolean isRefresh) {
		if (minePraisePresenter == null) {
			return;
		}
		// A refresh always starts at offset 0, and a load-more continues after the rows already
		// held. For example, with 20 rows loaded, load-more asks for offset 20.
		int offset = isRefresh ? 0 : mDataList.size();
		minePraisePresenter.requestMsgPraise(isRefresh, offset);
	}
	
	
	@Override public void doBusiness() {
		ChatHelper.getInstance().notifyChatMsgRead(EventBus.getDefault(), mMessageEvent);

		// The adapter is created here, not in initData, so initListener, which registers handlers
		// on mAdapter, depends on this having run first.
		mAdapter = new MinePraiseAdapter(mActivity);
		mRecyclerView.setAdapter(mAdapter);
		mAdapter.setData(mDataList);

		onRequestData(true);
	}

	@Override protected void onReloadData() {
		if(null == mSmartRefreshLayout) return;
		final RefreshState refreshState = mSmartRefreshLayout.getState();
		if(null == refreshState) return;
		// A reload starts only from the idle state None, so a call made while a refresh or
		// load-more is running is ignored and requests do not stack. autoRefresh fires the
		// onRefresh listener below, which requests offset 0.
		switch (refreshState) {
		case None:
			super.onReloadData();
			mSmartRefreshLayout.autoRefresh();
			break;
		default:
			break;
		}
	}

	@Override public void initListener() {
		mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
			@Override public void onLoadMore(RefreshLayout refreshLayout) {
				onRequestData(false);
			}
			
			@Override public void onRefresh(RefreshLayout refreshLayout) {
				onRequestData(true);
			}
		});
		
		// The user's id is turned into a String by concatenation before the profile page opens.
		mAdapter.setOnClickAvatarListener(user -> {
			ActivityBridge.toPersonalActivity(mActivity, ""+user.getId());
		});
		mAdapter.setOnItemClickListener(new MinePraiseAdapter.OnItemClickListener() {
			@Override public void onReplyItemClick(String url) {
				if(!StringUtils.isEmpty(url)) KYRouter.getInstance().onUniversityRouterJump(mActivity, url);
			}
			
			@Override public void onReplyClick(String url) {
				if(!StringUtils.isEmpty(url)) KYRouter.getInstance().onUniversityRouterJump(mActivity, url);
			}
		});
		
		mAdapter.setOnPreviewImageListener(this::onPreviewPhoto);
		mAdapter.setOnUserClickListener(id -> {
			ActivityBridge.toPersonalActivity(mActivity, id);
		});
	}

	@Override public void onPreviewImageFinish() {
		super.onPreviewImageFinish();
		// Restores the status bar styling once the image preview has closed.
		if (mActivity != null)
			StatusBarUtil.darkMode(mActivity, Color.WHITE, 1.0f);
	}
	
	/**
	 * A non-empty page clears mDataList first on refresh and appends on load-more; for example, 20
	 * held plus 10 new gives 30, so the next offset is 30. An empty or null page closes the header
	 * when refreshing, shows the empty view if no rows are held, and sets the footer to
	 * no-more-data in both cases. If mAdapter is still null, a non-empty page also takes the
	 * empty-page path.
	 */
	public void onRequestDataFinish(final boolean isRefresh, final List<MineMsg> messageBeans, final String requestId, final int state) {
		if (!CollectionUtil.isEmpty(messageBeans) && mAdapter != null) {
			removeEmptyView();
			if (isRefresh) {
				mDataList.clear();
				mSmartRefreshLayout.finishRefresh();
			} else {
				mSmartRefreshLayout.finishLoadMore();
			}
			mDataList.addAll(messageBeans);
			if (CollectionUtil.isEmpty(mDataList)) {
				showEmptyView(0);
			}
			mAdapter.notifyDataSetChanged();
		} else {
			if(isRefresh) mSmartRefreshLayout.finishRefresh();
			if (CollectionUtil.isEmpty(mDataList)) {
				showEmptyView(0);
			}
			mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
		}
	}
	
	/**
	 * Returns without opening anything when the list is empty. One URL uses the single-photo
	 * builder, while several open a gallery at index 0; either way the save directory is the image
	 * cache path.
	 */
	private void photoPreviewWrapper() {
		if (CollectionUtil.isEmpty(mPreviewImages)) {
			return;
		}
		File dir = new File(Storage.IMAGE_CACHE_PATH);
		KYImagePreviewActivity.IntentBuilder builder = new KYImagePreviewActivity.IntentBuilder(this)
				.saveImgDir(dir);
		if(mPreviewImages.size() == 1) {
			builder.previewPhoto(mPreviewImages.get(0));
		}else if(mPreviewImages.size() > 1) {
			builder.previewPhotos(mPreviewImages).currentPosition(0);
		}
		startActivity(builder.build());
	}
	
	@Override public void finish() {
		super.finish();
	}
	
	/**
	 * Closes the refresh header or the load-more footer without touching mDataList, and does
	 * nothing when mSmartRefreshLayout is null.
	 */
	public void onRequestComplete(final boolean isRefresh) {
		if (null == mSmartRefreshLayout) {
			return;
		}
		if (isRefresh) {
			mSmartRefreshLayout.finishRefresh();
		} else {
			mSmartRefreshLayout.finishLoadMore();
		}
	}

	@Override public void onResume() {
		super.onResume();
		// The page-tracking key started here is ended with the same key in onPause, bracketing
		// each period the page is visible.
		UMUtils.onPageStart(UMParams.v1_pv_message_like);
	}

	@Override public void onPause() {
		super.onPause();
		UMUtils.onPageEnd(UMParams.v1_pv_message_like);
	}

}
