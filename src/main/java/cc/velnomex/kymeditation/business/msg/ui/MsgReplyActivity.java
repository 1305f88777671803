/*
 * Shows a paged list of reply messages with pull-to-refresh and load-more. initData creates both
 * the presenter and the adapter bound to mDataList, so initListener can register click handlers
 * right away, and doBusiness marks chat messages read and requests the first page. onRequestData
 * turns the current list size into the paging offset. The public callbacks onRequestDataFinish and
 * onRequestComplete merge results and close the refresh header or footer.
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
import cc.velnomex.kymeditation.business.msg.adapter.MineReplyAdapter;
import cc.velnomex.kymeditation.business.msg.presenter.MsgReplyPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import cc.velnomex.kymeditation.utils.CollectionUtil;

import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.utils.StatusBarUtil;
import com.dalnotra.kotlin.utils.UMUtils;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class MsgReplyActivity extends BaseToolbarActivity {
	
	/**
	 * Only ever cleared or appended to, never reassigned; its size is the offset for the next
	 * page.
	 */
	private final List<MineMsg> mDataList = new ArrayList<>();
	private MsgReplyPresenter msgReplyPresenter;
	
	@BindView(R.id.appbar) AppBarLayout mAppBarLayout;
	@BindView(R.id.recycler_view) RecyclerView mRecyclerView;
	@BindView(R.id.srl) SmartRefreshLayout mSmartRefreshLayout;
	
	private MineReplyAdapter mAdapter;

	@Override protected void onSettingToolbar() {
		if(null != mToolbar) {
			mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
			mToolbar.showRightMenus(false);
			mToolbar.showLeftMenus(true);
			mToolbar.showMainTitle(true);
			mToolbar.setMainTitle("回复");
			mToolbar.setMainTitleSize(17);
			mToolbar.showLeftIcon(true);
			mToolbar.setMainTitleColor(Color.parseColor("#2A2E43"));
			mToolbar.isShowToolbarLine(false);
		}
		
		StatusBarUtil.darkMode(mActivity, 0, 0F);
	}
	@Override public void initView() {
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
		linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
		mRecyclerView.setLayoutManager(linearLayoutManager);
	}
	
	@Override public void initData(final Bundle savedInstanceState) {
		msgReplyPresenter = MsgReplyPresenter.newInstance(this);

		// Created during initData so that mAdapter already exists when initListener attaches its
		// handlers.
		mAdapter = new MineReplyAdapter(mActivity);
		mRecyclerView.setAdapter(mAdapter);
		mAdapter.setData(mDataList);
	}
	
	@Override public int bindLayout() {
		return R.layout.activity_mine_reply;
	}

	public void onRequestData(final boolean isRefresh) {
		if (msgReplyPresenter == null) {
			return;
		}
		// For example, with 15 rows held, load-more asks for offset 15, while a refresh always
		// asks for 0.
		int offset = isRefresh ? 0 : mDataList.size();
		msgReplyPresenter.requestMsgComment(isRefresh, offset);
	}

	@Override public void doBusiness() {
		ChatHelper.getInstance().notifyChatMsgRead(EventBus.getDefault(), mMessageEvent);
		onRequestData(true);
	}

	@Override protected void onReloadData() {
		if(null == mSmartRefreshLayout) return;
		final RefreshState refreshState = mSmartRefreshLayout.getState();
		if(null == refreshState) return;
		// A reload starts only from the idle state None, and any busy state ignores the call.
		// autoRefresh then triggers onRefresh, which requests offset 0.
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
		
		// The numeric id is converted to a String by concatenation.
		mAdapter.setOnClickAvatarListener(user -> {
			ActivityBridge.toPersonalActivity(mActivity, ""+user.getId());
		});
		mAdapter.setOnItemClickListener(new MineReplyAdapter.OnItemClickListener() {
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
		// Applies the status bar styling again after the image preview closes.
		if (mActivity != null)
			StatusBarUtil.darkMode(mActivity, Color.WHITE, 1.0f);
	}
	
	@Override protected void onPostResume() {
		super.onPostResume();
	}

	/**
	 * When rows arrive, a refresh replaces mDataList, a load-more appends to it, and then the
	 * adapter is notified. When the page is null or empty, a refresh only closes the header, while
	 * a load-more marks the footer as having no more data. The empty view appears only when no
	 * rows are held.
	 */
	public void onRequestDataFinish(final boolean isRefresh, final List<MineMsg> messageBeans) {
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
			else mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
			if (CollectionUtil.isEmpty(mDataList)) showEmptyView(0);
		}
	}

	/**
	 * Closes the header or footer without changing any data, and is ignored when
	 * mSmartRefreshLayout is null.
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

	@Override public void finish() {
		super.finish();
	}

	@Override public void onResume() {
		super.onResume();
		// Started here and ended in onPause with the same key.
		UMUtils.onPageStart(UMParams.v1_pv_message_reply);
	}

	@Override public void onPause() {
		super.onPause();
		UMUtils.onPageEnd(UMParams.v1_pv_message_reply);
	}

}
