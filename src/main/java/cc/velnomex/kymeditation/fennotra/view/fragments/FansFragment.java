/*
 * Shows a paged list of users with a follow button on each row, driven by a FollowFanUserPre
 * presenter through the IFollowUserView callbacks. The owner hands in a user id with loadData, and
 * initData passes it to the presenter and asks for the first page. Pull-to-refresh and load-more
 * ask again with other flags. The presenter answers through refreshAdapterUI for a fresh first
 * page and moreAdapterUI for further pages. After a follow change it calls followedUI or
 * unFollowUI, which pass the adapter's own list back to it. Views are bound in onCreateView and
 * released in onDestroyView.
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
import cc.velnomex.kymeditation.fennotra.presenter.FollowFanUserPre;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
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

public class FansFragment extends CBaseFragment<IFollowUserView, FollowFanUserPre>
        implements IFollowUserView {

    @BindView(R.id.rv)
    MRecyclerView rv;
    @BindView(R.id.reLayout)
    MRefreshLayout reLayout;
    @BindView(R.id.ll)
    LinearLayout ll;

    Unbinder unbinder;
    /**
     * Created on the first refreshAdapterUI call and then reused; moreAdapterUI, followedUI,
     * unFollowUI and refreshList all work on this instance.
     */
    private BaseRecyclerAdapter<FollowBean.ResultBean.ListBean> adapter;
    /**
     * Set only through loadData and read only in initData, so it must be set before initData runs
     * or the presenter receives null.
     */
    private String userId;
    private CUtils cUtils;

    @Override
    protected int bindLayout() {
        return R.layout.fra_follow_user;
    }

    @Override
    protected void initView() {
        cUtils=new CUtils();
    }

    @Override
    public void initData() {
        // The three request sites differ only in their flags: (true, true) here, (true, false) on
        // refresh and (false, false) on load-more.
        presnenter.initData(userId);
        presnenter.apiData(true, true);
    }

    public void loadData(String userId){
        this.userId = userId;
    }

    @Override
    protected void initListener() {
        reLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presnenter.apiData(false, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets the layout's load-more state with false before the list is asked for
                // again from the start.
                reLayout.loadMoreFinished(false);
                presnenter.apiData(true, false);
            }
        });
    }


    @Override
    protected FollowFanUserPre createPresenter() {
        return new FollowFanUserPre(getLifecycleActivity(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the view the base class just inflated, so the annotated fields hold
        // views only from this point on.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields; a second unbind on the same binder throws.
        unbinder.unbind();
    }

    @Override
    public void finishRefreshMore() {
        reLayout.finishRefreshMore();
    }

    @Override
    public void loadMoreFinished(boolean bln) {
        reLayout.loadMoreFinished(bln);
    }

    @Override
    public void refreshAdapterUI(int id, List<FollowBean.ResultBean.ListBean> list) {
        // Built lazily so that every later refresh only swaps the list and keeps the same adapter
        // on the recycler.
        if (adapter == null) {
            adapter = new BaseRecyclerAdapter<FollowBean.ResultBean.ListBean>(cxt) {
                @Override
                public int onCreateViewLayoutID(int viewType) {
                    return R.layout.item_follow_fans;
                }

                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    FollowBean.ResultBean.ListBean bean = mList.get(position);
                    holder.setText(R.id.tv, bean.getNickname());
                    holder.setHeader(
                            bean.getAvatar(), bean.getVip(), bean.getPicture_frame());

                    // The button is selected only when the user is not yet followed, and its text,
                    // colour and background switch together with that state.
                    if (bean.isFollow()) {
                        holder.get(R.id.tvFollow).setSelected(false);
                        holder.setText(R.id.tvFollow, "已关注");
                        holder.setTextColor(R.id.tvFollow, ContextCompat.getColor(getContext(), R.color.c9D9D9D));
                        holder.setBackgroundRes(R.id.tvFollow, R.drawable.rect_r_e6e6e6_tra);
                    } else {
                        holder.get(R.id.tvFollow).setSelected(true);
                        holder.setText(R.id.tvFollow, "+关注");
                        holder.setTextColor(R.id.tvFollow, ContextCompat.getColor(getContext(), R.color.cffffff));
                        holder.setBackgroundRes(R.id.tvFollow, R.drawable.rect_r_3b3b3b);
                    }

                    // Hides the button on the row whose id equals CUtils.getUserId();
                    // TextUtils.equals also counts two null ids as equal.
                    if (TextUtils.equals(bean.getId(), CUtils.getUserId())) {
                        holder.setVisible(R.id.tvFollow, View.GONE);
                    } else {
                        holder.setVisible(R.id.tvFollow, View.VISIBLE);
                    }

                    holder.get(R.id.tvFollow).setOnClickListener(v -> {
                        // Passes the row's id with the follow state it had when bound; the row's
                        // look is not changed here.
                        presnenter.apiFollow(bean.getId(), bean.isFollow());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });

                    holder.get(R.id.ll).setOnClickListener(v -> {
                        JumpTargetUtil.INSTANCE.toUserDetailAct(act, bean.getId());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                }
            };
            rv.setAdapter(adapter);
        }
        adapter.replaceList(list);
    }

    @Override
    public void moreAdapterUI(int id, List<FollowBean.ResultBean.ListBean> list) {
        adapter.addListAtEndAndNotify(list);
    }

    @Override
    public void followedUI(String id) {
        // Hands the id, the adapter's live list and the new state to the presenter; refreshList
        // then redraws every row after entries have been changed in place.
        presnenter.setAdapter(id, adapter.getList(), true);
    }

    @Override
    public void unFollowUI(String id) {
        presnenter.setAdapter(id, adapter.getList(), false);
    }

    @Override
    public void refreshList() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void nullData() {

    }
}
