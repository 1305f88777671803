/*
 * Paged list of users shown as fans, followed users or talk partners, chosen by the intent's
 * "type" extra ("fan", "star" or "friend") together with the "id" extra. The activity leaves
 * loading to FollowUserPre, using apiSoulMate for "friend" and apiData otherwise. The presenter
 * answers through the IFollowUserView callbacks, which replace or extend the adapter list, toggle
 * the empty view and stop the refresh layout. Follow buttons call apiFollow, and
 * followedUI/unFollowUI hand the row id and the adapter's list back to the presenter. An EventBus
 * event can drop one partner row, and onResume/onPause record page views keyed by type.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.community;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.iview.IFollowUserView;
import cc.velnomex.kymeditation.fennotra.model.bean.FollowBean;
import cc.velnomex.kymeditation.fennotra.presenter.FollowUserPre;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.utils.UMUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.CBaseActivity;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的关注/粉丝
 * 倾诉伙伴
 */
public class FollowUserAct extends CBaseActivity<IFollowUserView, FollowUserPre> implements IFollowUserView {

    @BindView(R.id.rv)
    MRecyclerView rv;
    @BindView(R.id.reLayout)
    MRefreshLayout reLayout;
    @BindView(R.id.ll)
    LinearLayout ll;

    private BaseRecyclerAdapter<FollowBean.ResultBean.ListBean> adapter;
    private CUtils cUtils;
    /**
     * Item count from the last refreshAdapterUI; onBindViewHolder hides the divider of row listSum
     * - 1, so a sum of 20 hides the line on position 19.
     */
    private int listSum = 0;

    /**
     * One of "fan", "star" or "friend"; it picks the title, the data call, button visibility and
     * the analytics page. It must be non-null, since switching on a null String throws
     * NullPointerException.
     */
    private String type;
    private String userId;//用户Id

    @Override
    protected void initData(Bundle savedInstanceState) {
        cUtils = new CUtils();
        userId = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        // Hands the target user and list type to the presenter, so loadData and the refresh
        // listener call it without passing them again.
        presnenter.initData(userId, type);
    }

    @Override
    protected void initView() {
        String title = "";
        // Own lists (userId equals the logged-in id) get 我的 titles and other users' lists get TA的;
        // a type outside the three cases leaves the title empty.
        switch (type) {
            case "fan":
                if (TextUtils.equals(userId, CUtils.getUserId())) {
                    title = "我的粉丝";
                } else {
                    title = "TA的粉丝";
                }
                break;
            case "star":
                if (TextUtils.equals(userId, CUtils.getUserId())) {
                    title = "我的关注";
                } else {
                    title = "TA的关注";
                }
                break;
            case "friend":
                title = "倾诉伙伴";
                break;
        }
        toolbarF8F8FA(title);

        adapter = new BaseRecyclerAdapter<FollowBean.ResultBean.ListBean>(cxt) {
            @Override
            public int onCreateViewLayoutID(int viewType) {
                return R.layout.item_follow_fans;
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, final int position) {
                final FollowBean.ResultBean.ListBean bean = this.mList.get(position);
                holder.setText(R.id.tv, cUtils.nameEllipsis(bean.getNickname()));
                holder.setHeader(bean.getAvatar(), bean.getVip());
                // Rows are recycled, so the line is made visible first and hidden again only for
                // the last item; without this reset a recycled last-row view would keep its line
                // hidden.
                holder.setVisible(R.id.line, true);
                if (position == listSum - 1) {
                    holder.setVisible(R.id.line, false);
                }
                // A followed user shows an unselected 已关注 button, an unfollowed one a selected 关注
                // button.
                if (bean.isFollow()) {
                    holder.get(R.id.tvFollow).setSelected(false);
                    holder.setText(R.id.tvFollow, "已关注");
                } else {
                    holder.get(R.id.tvFollow).setSelected(true);
                    holder.setText(R.id.tvFollow, "关注");
                }

                // Same reset-then-hide pattern: the button is hidden on talk-partner lists and on
                // the logged-in user's own row, so nobody can follow themselves.
                holder.setVisible(R.id.tvFollow, true);
                if (TextUtils.equals(type, "friend")) {
                    holder.setVisible(R.id.tvFollow, View.GONE);
                }

                //隐藏自己
                if (TextUtils.equals(bean.getId(), CUtils.getUserId())) {
                    holder.setVisible(R.id.tvFollow, View.GONE);
                }

                holder.get(R.id.tvFollow).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the current follow state so the presenter can choose between
                        // following and unfollowing; the row changes only after followedUI or
                        // unFollowUI calls back.
                        presnenter.apiFollow(bean.getId(), bean.isFollow());
                    }
                });
                holder.get(R.id.ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToActUtils.toAct(act, UserDetailAct.class, bean.getId() + "");
                    }
                });
            }
        };
        rv.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        if (TextUtils.equals(type, "friend")) {
            // The first flag is true for a first page (initial load and pull-to-refresh) and false
            // for load-more; the second is true only on this initial load.
            presnenter.apiSoulMate(true, true);
        } else {
            presnenter.apiData(true, true);
        }
    }

    @Override
    protected void initListener() {
        reLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (TextUtils.equals(type, "friend")) {
                    presnenter.apiSoulMate(false, false);
                } else {
                    presnenter.apiData(false, false);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clears any earlier no-more-data state so load-more works again once the list is
                // reloaded.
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
    protected FollowUserPre createPresenter() {
        return new FollowUserPre(this, this);
    }

    /**
     * 结束刷新/加载
     */
    @Override
    public void finishRefreshMore() {
        reLayout.finishRefreshMore();
    }

    /**
     * 设置没有更多数据
     */
    @Override
    public void loadMoreFinished(boolean noMore) {
        reLayout.loadMoreFinished(noMore);
    }

    /**
     * 刷新UI
     *
     * @param sum
     * @param list
     */
    @Override
    public void refreshAdapterUI(int sum, List<FollowBean.ResultBean.ListBean> list) {
        // Stores sum for the last-row divider and hides the empty view before the rows are
        // replaced.
        this.listSum = sum;
        ll.setVisibility(View.GONE);
        adapter.replaceList(list);
    }

    /**
     * 加载更多UI
     *
     * @param sum
     * @param list
     */
    @Override
    public void moreAdapterUI(int sum, List<FollowBean.ResultBean.ListBean> list) {
        // Appends the page; sum is ignored here and listSum keeps its value from the last refresh.
        adapter.addListAtEndAndNotify(list);
    }

    /**
     * 关注成功UI
     *
     * @param id
     */
    @Override
    public void followedUI(String id) {
        // Gives the presenter the followed id and the adapter's live list with state true;
        // unFollowUI does the same with false.
        presnenter.setAdapter(id, adapter.getList(), true);
    }

    /**
     * 取关UI
     *
     * @param id
     */
    @Override
    public void unFollowUI(String id) {
        presnenter.setAdapter(id, adapter.getList(), false);
    }

    /**
     * 没有数据
     */
    @Override
    public void nullData() {
        adapter.replaceList(null);
        ll.setVisibility(View.VISIBLE);
    }

    /**
     * 刷新数据
     */
    @Override
    public void refreshList() {
        // Redraws every row from the current adapter list without replacing it.
        adapter.notifyDataSetChanged();
    }

    /**
     * 断开连接
     *
     * @param mate
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDelSoulMateEvent(Event.DelSoulMate mate) {
        // Ignores null events, events whose tag is not 46, and events that arrive before initView
        // has built the adapter.
        if (mate == null) {
            return;
        }
        if (mate.getTag() != 46) {
            return;
        }
        if (adapter == null) {
            return;
        }
        // Removes only the first row whose id matches mate.id and returns at once, so the loop
        // index is never used after the list shrinks; no match leaves the list unchanged.
        int size = adapter.getList().size();
        for (int i = 0; i < size; i++) {
            if (TextUtils.equals(adapter.getList().get(i).getId(), mate.id)) {
                adapter.remove(i);
                return;
            }
        }
    }

    @Override
    protected int bindLayout() {
        return R.layout.act_follow_user;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields rv, reLayout and ll through FollowUserAct_ViewBinding once
        // the base onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each type opens one analytics page here and onPause closes the same key, keeping start
        // and end calls paired; other types record nothing.
        switch (type) {
            case "star":
                UMUtils.onPageStart(UMParams.v1_pv_ppsubject_followlist);
                break;
            case "fan":
                UMUtils.onPageStart(UMParams.v1_pv_ppsubject_fanslist);
                break;
            case "friend":
                UMUtils.onPageStart(UMParams.v1_pv_match);
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        switch (type) {
            case "star":
                UMUtils.onPageEnd(UMParams.v1_pv_ppsubject_followlist);
                break;
            case "fan":
                UMUtils.onPageEnd(UMParams.v1_pv_ppsubject_fanslist);
                break;
            case "friend":
                UMUtils.onPageEnd(UMParams.v1_pv_match);
                break;
        }
    }
}
