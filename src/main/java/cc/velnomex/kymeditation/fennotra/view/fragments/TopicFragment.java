/*
 * Shows a paged, pull-to-refresh list of users, each row with a follow button, for the user and
 * list type given to setData. setData must supply userId and type before initData runs. Type
 * "friend" routes every fetch to apiSoulMate; any other value, null included, routes to apiData.
 * The presenter answers through the IFollowUserView callbacks: refreshAdapterUI replaces the rows,
 * moreAdapterUI appends to them, and loadMoreFinished and finishRefreshMore stop the refresh
 * layout. Follow results come back through followedUI and unFollowUI, and a DelSoulMate event on
 * EventBus removes a row.
 */
package cc.velnomex.kymeditation.fennotra.view.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.iview.IFollowUserView;
import cc.velnomex.kymeditation.fennotra.model.bean.FollowBean;
import cc.velnomex.kymeditation.fennotra.presenter.FollowUserPre;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.CBaseFragment;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.dalnotra.kotlin.utils.JumpTargetUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 关注页
 * 粉丝页
 * 互关页
 */
public class TopicFragment extends CBaseFragment<IFollowUserView, FollowUserPre> implements IFollowUserView {

    /**
     * Set in onCreateView and released in onDestroyView, so onDestroyView relies on onCreateView
     * having run; a null unbinder would throw.
     */
    Unbinder unbinder;
    @BindView(R.id.rv)
    MRecyclerView rv;
    @BindView(R.id.reLayout)
    MRefreshLayout reLayout;

    @BindView(R.id.ll)
    LinearLayout ll;
    private CUtils cUtils;
    private String userId;
    private String type;
    private int listSum = 0;

    @Override
    protected int bindLayout() {
        return R.layout.fra_follow_user;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        cUtils = new CUtils();
        //设置Adapter

        adapter = new BaseRecyclerAdapter<FollowBean.ResultBean.ListBean>(cxt) {
            @Override
            public int onCreateViewLayoutID(int viewType) {
                return R.layout.item_follow_fans;
            }

            @Override
            public void onBindViewHolder(final BaseViewHolder holder, final int position) {
                FollowBean.ResultBean.ListBean bean = mList.get(position);
                holder.setText(R.id.tv, bean.getNickname());
                holder.setHeader(bean.getAvatar(), bean.getVip(), bean.getPicture_frame());

                // The button's selected state is the inverse of isFollow. A followed user gets an
                // unselected grey button on a light background, and an unfollowed user gets a
                // selected dark button.
                if (bean.isFollow()) {
                    holder.get(R.id.tvFollow).setSelected(false);
                    holder.setText(R.id.tvFollow, "已关注");
                    holder.setTextColor(R.id.tvFollow, ContextCompat.getColor(TopicFragment.this.getContext(), R.color.c9D9D9D));
                    holder.setBackgroundRes(R.id.tvFollow, R.drawable.rect_r_e6e6e6_tra);
                } else {
                    holder.get(R.id.tvFollow).setSelected(true);
                    holder.setText(R.id.tvFollow, "+关注");
                    holder.setTextColor(R.id.tvFollow, ContextCompat.getColor(TopicFragment.this.getContext(), R.color.cffffff));
                    holder.setBackgroundRes(R.id.tvFollow, R.drawable.rect_r_3b3b3b);
                }
                // Reset to visible first because holders are reused. A holder hidden for friend
                // mode or for the signed-in user's own row would otherwise stay hidden when bound
                // to another user.
                holder.setVisible(R.id.tvFollow, View.VISIBLE);
                // In friend mode no row shows the button, and the row whose id equals
                // CUtils.getUserId() never shows it either, so users cannot follow themselves.
                if (TextUtils.equals(type, "friend")) {
                    holder.setVisible(R.id.tvFollow, View.GONE);
                }

                if (TextUtils.equals(bean.getId(), CUtils.getUserId())) {
                    holder.setVisible(R.id.tvFollow, View.GONE);
                }
                // The listener is replaced on every bind so it captures this row's bean. Nothing
                // in the row changes on the click itself; the presenter is told the state
                // currently shown.
                holder.get(R.id.tvFollow).setOnClickListener(view -> {
                    presnenter.apiFollow(bean.getId(), bean.isFollow());
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });

                //点击用户，进入个人信息界面
                holder.get(R.id.ll).setOnClickListener(view -> {
                    JumpTargetUtil.INSTANCE.toUserDetailAct(act, bean.getId() + "");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });

            }
        };
        rv.setAdapter(adapter);
    }

    /**
     * Created in initView. onDelSoulMateEvent checks it for null in case an event arrives before
     * initView.
     */
    private BaseRecyclerAdapter<FollowBean.ResultBean.ListBean> adapter;

    @Override
    protected FollowUserPre createPresenter() {
        return new FollowUserPre(getLifecycleActivity(), this);
    }

    @Override
    public void initData() {
        // The presenter gets userId before any fetch. The flag pairs are (true, true) here, (true,
        // false) on pull-to-refresh and (false, false) on load-more.
        presnenter.initData(userId);
        if (TextUtils.equals(type, "friend")) {
            presnenter.apiSoulMate(true, true);
        } else {
            presnenter.apiData(true, true);
        }

    }

    @Override
    protected void initListener() {
        reLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (TextUtils.equals(type, "friend")) {
                    presnenter.apiSoulMate(false, false);
                } else {
                    presnenter.apiData(false, false);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears any earlier no-more-data state before reloading, so load-more can fire
                // again after the last page was reached on a previous pass.
                reLayout.loadMoreFinished(false);
                if (TextUtils.equals(type, "friend")) {
                    presnenter.apiSoulMate(true, false);
                } else {
                    presnenter.apiData(true, false);
                }

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * ********************************************************************************************
     * 2.2、P层处理返回的UI
     * *********************************************************************************************
     */

    /**
     * 结束刷新
     */
    @Override
    public void finishRefreshMore() {
        reLayout.finishRefreshMore();
    }

    /**
     * 加载更多完成
     *
     * @param noMoreData 是否加载完成
     */
    @Override
    public void loadMoreFinished(boolean noMoreData) {
        reLayout.loadMoreFinished(noMoreData);
    }

    /**
     * 刷新列表
     *
     * @param sum
     * @param mList
     */
    @Override
    public void refreshAdapterUI(int sum, List<FollowBean.ResultBean.ListBean> mList) {
        listSum = sum;
        // Replaces every row with the fresh first page, whereas moreAdapterUI appends later pages
        // to the end.
        adapter.replaceList(mList);
    }

    /**
     * 加载更多列表
     *
     * @param sum
     * @param mList
     */
    @Override
    public void moreAdapterUI(int sum, List<FollowBean.ResultBean.ListBean> mList) {
        adapter.addListAtEndAndNotify(mList);
    }

    /**
     * 关注成功
     *
     * @param usrId 关注的用户ID
     */
    @Override
    public void followedUI(String usrId) {
        // The presenter receives the list the adapter is showing together with the new follow
        // state. followedUI and unFollowUI differ only in that flag.
        presnenter.setAdapter(usrId, adapter.getList(), true);
    }

    /**
     * 取消关注成功
     *
     * @param usrId 取消关注的用户ID
     */
    @Override
    public void unFollowUI(String usrId) {
        presnenter.setAdapter(usrId, adapter.getList(), false);
    }

    /**
     * 刷新adapter列表
     */
    @Override
    public void refreshList() {
        // Rebinds every row, which reapplies each button's text, colour and background from that
        // bean's isFollow.
        adapter.notifyDataSetChanged();
    }

    /**
     * 空数据
     */
    @Override
    public void nullData() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDelSoulMateEvent(Event.DelSoulMate model) {
        if (model == null) return;
        switch (model.getTag()) {
            case 46:
                if (adapter == null) return;
                // Stops at the first matching id and returns right after remove, so the size read
                // before the loop is never used against the shrunken list. Example: with three
                // rows and the id at index 1, only that row goes and two remain. With no match,
                // nothing changes.
                int size = adapter.getList().size();
                for (int i = 0; i < size; i++) {
                    if (TextUtils.equals(adapter.getList().get(i).getId(), model.id)) {
                        adapter.remove(i);
                        return;
                    }
                }
                break;
        }
    }

    /**
     * Must be called before initData and before any refresh, since both the fetch branch and the
     * hiding of the button in friend mode read type.
     */
    public void setData(String userId, String type) {
        this.userId = userId;
        this.type = type;
    }
}
