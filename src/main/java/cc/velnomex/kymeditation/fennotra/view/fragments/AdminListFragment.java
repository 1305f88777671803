/*
 * Shows the administrators of one space as a list with pull-to-refresh and load-more. Each row has
 * an avatar, a nickname and a follow button. The space id must be set with setId before initView
 * runs, because initView asks the presenter for the first page with it and the refresh listeners
 * reuse it for later pages. The presenter fills the adapter and settles the refresh layout through
 * refreshAdapterUI, moreAdapterUI, loadMoreFinished and finishRefreshMore. Follow taps go to the
 * presenter, whose followedUI and unFollowUI callbacks pass the adapter's rows back to it through
 * setAdapter, and refreshList redraws the rows.
 */
package cc.velnomex.kymeditation.fennotra.view.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.iview.IAdminListView;
import cc.velnomex.kymeditation.fennotra.model.bean.SpaceDetailBean;
import cc.velnomex.kymeditation.fennotra.presenter.AdminListPre;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.view.CBaseFragment;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.dalnotra.kotlin.utils.JumpTargetUtil;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.record.RecordUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class AdminListFragment extends CBaseFragment<IAdminListView, AdminListPre> implements IAdminListView {
    private BaseRecyclerAdapter<SpaceDetailBean.ResultBean.AdminsBean> adapter;
    private CUtils cUtils;
    /**
     * Space id passed to every apiData call; it stays null until setId is called.
     */
    private String id;
    public AdminListFragment() {
    }
    /**
     * Must be called before the view is initialised, since initView reads id straight away to load
     * the first page.
     */
    public void setId(String id) {
        this.id = id;
    }

    @Override
    protected int bindLayout() {
        return R.layout.fra_admin_list;
    }

    @Override
    protected void initView() {
        cUtils = new CUtils();
        // The first load passes both flags as true. Refresh passes (true, false) and load more
        // passes (false, false).
        presnenter.apiData(id, true, true);
    }

    @Override
    public void initData() {
        // The adapter is built only once; later calls keep the existing adapter and its rows.
        if (adapter == null) {
            adapter = new BaseRecyclerAdapter<SpaceDetailBean.ResultBean.AdminsBean>(cxt) {
                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder baseHolder, int position) {
                    SpaceDetailBean.ResultBean.AdminsBean item = mList.get(position);
                    baseHolder.setText(R.id.tv, item.getNickname());
                    baseHolder.setHeader(item.getAvatar(), null,item.getPicture_frame());

                    // Compares the row id with the logged-in user's id turned into a string, so
                    // users never see a follow button on their own row.
                    if (TextUtils.equals(item.getId(), "" + CUtils.getUser().getId())) {
                        baseHolder.setVisible(R.id.tvFollow, View.GONE);
                    } else {
                        baseHolder.setVisible(R.id.tvFollow, View.VISIBLE);
                        if (item.isIs_star()) {
                            baseHolder.setText(R.id.tvFollow, "已关注");
                            baseHolder.setTextColor(R.id.tvFollow, ContextCompat.getColor(AdminListFragment.this.getContext(), R.color.c9D9D9D));
                            baseHolder.setBackgroundRes(R.id.tvFollow, R.drawable.rect_r_e6e6e6_tra);
                            baseHolder.get(R.id.tvFollow).setVisibility(View.GONE);
                        } else {
                            // The visibility is set explicitly because a recycled holder may have
                            // been hidden for a followed row, and it must show again for an
                            // unfollowed one.
                            baseHolder.get(R.id.tvFollow).setVisibility(View.VISIBLE);
                            baseHolder.setText(R.id.tvFollow, "+关注");
                            baseHolder.setTextColor(R.id.tvFollow, ContextCompat.getColor(AdminListFragment.this.getContext(), R.color.cffffff));
                            baseHolder.setBackgroundRes(R.id.tvFollow, R.drawable.rect_r_3b3b3b);
                        }
                    }

                    // Listeners are set on every bind, so a recycled holder always acts on the
                    // item bound now and not the one it held before.
                    baseHolder.get(R.id.tvFollow).setOnClickListener(view -> {
                        UMUtils.event(new RecordUtils.V3ClkComSpaceManagerFollow());

                        // Only sends the request; the row changes after the presenter answers
                        // through followedUI or unFollowUI.
                        presnenter.apiFollow(item.getId());
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    });
                    baseHolder.get(R.id.ll).setOnClickListener(view -> {
                        UMUtils.event(new RecordUtils.V3ClkComSpaceManager());


                        // Opens the detail screen of the tapped administrator.
                        JumpTargetUtil.INSTANCE.toUserDetailAct(requireActivity(), item.getId());
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    });
                }

                @Override
                public int onCreateViewLayoutID(int viewType) {
                    return R.layout.item_admin_list;
                }
            };
            rv.setAdapter(adapter);
        }
    }

    @Override
    protected void initListener() {
        reLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presnenter.apiData(id, false, false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears any earlier no-more-data state before reloading from the first page, so
                // load more works again after the end was once reached.
                reLayout.loadMoreFinished(false);
                presnenter.apiData(id, true, false);
            }
        });
    }

    @Override
    protected AdminListPre createPresenter() {
        return new AdminListPre(getLifecycleActivity(), this);
    }

    @Override
    public void nullData() {

    }

    @Override
    public void finishRefreshMore() {
        reLayout.finishRefreshMore();
    }

    Unbinder unbinder;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binds the annotated views to the root built by the base class; the returned Unbinder is
        // released in onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets rv, reLayout and ll back to null after the base teardown. They are bound again only
        // in the next onCreateView.
        unbinder.unbind();
    }

    @Override
    public void loadMoreFinished(boolean isEnd) {
        // A true isEnd tells the layout that no pages remain; onRefresh resets this with false.
        reLayout.loadMoreFinished(isEnd);
    }

    @Override
    public void refreshAdapterUI(int page, List<SpaceDetailBean.ResultBean.AdminsBean> list) {
        // Replaces all rows with the first page; page is not read here.
        adapter.replaceList(list);
    }

    @Override
    public void moreAdapterUI(int page, List<SpaceDetailBean.ResultBean.AdminsBean> list) {
        // Appends a later page after the existing rows.
        adapter.addListAtEndAndNotify(list);
    }

    /**
     * Views bound by id in onCreateView and set to null in onDestroyView, so they are usable only
     * while the view exists.
     */
    @BindView(R.id.rv)
    MRecyclerView rv;

    @BindView(R.id.reLayout)
    MRefreshLayout reLayout;
    @BindView(R.id.ll)
    LinearLayout ll;


    @Override
    public void followedUI(String targetId) {
        // Hands the adapter's rows, targetId and true (followed) to the presenter's setAdapter.
        presnenter.setAdapter(targetId,adapter.getList(),true);
    }

    @Override
    public void unFollowUI(String targetId) {
        // Same as followedUI but with false, for an unfollow.
        presnenter.setAdapter(targetId,adapter.getList(),false);
    }

    @Override
    public void refreshList() {
        adapter.notifyDataSetChanged();
    }
}
