/*
 * Shows the user's collected community posts in a pull-to-refresh list that CommunityCollectPre
 * fills by calling back into this fragment. It loads the first page in initData, a fresh page on
 * pull refresh, and appended pages on load-more. The presenter answers through refreshAdapterUI,
 * moreAdapterUI, nullData, finishRefreshMore and loadMoreFinished. Removing a post is a round
 * trip: onDeleteItem stores the row in pendingUnStar and asks the presenter to unstar it, and
 * unStarSuc later takes that entry out of the list. ButterKnife binds the view fields in
 * onCreateView and clears them in onDestroyView, so the fields are only usable between those two
 * calls.
 */
package cc.velnomex.kymeditation.fennotra.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.business.profile.adapter.MineCommunityCollectAdapter;
import cc.velnomex.kymeditation.fennotra.iview.ICommunityCollectView;
import cc.velnomex.kymeditation.fennotra.model.CommunityModel;
import cc.velnomex.kymeditation.fennotra.presenter.CommunityCollectPre;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.ListUI;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.view.CBaseFragment;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.record.RecordUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommunityCollectFragment extends CBaseFragment<ICommunityCollectView, CommunityCollectPre> implements ICommunityCollectView {

    @BindView(R.id.rv)
    MRecyclerView rv;
    @BindView(R.id.reLayout)
    MRefreshLayout reLayout;
    @BindView(R.id.ivNull)
    AppCompatImageView ivNull;
    @BindView(R.id.tvNullHint)
    TextView tvNullHint;
    @BindView(R.id.tvNullBtn)
    TextView tvNullBtn;
    @BindView(R.id.llNullBtn)
    LinearLayout llNullBtn;
    @BindView(R.id.llNull)
    LinearLayout llNull;

    /**
     * Set in onCreateView and released in onDestroyView; it is null before the view exists.
     */
    Unbinder unbinder;

    private MineCommunityCollectAdapter adapter;
    private final CommunityModel model = new CommunityModel();
    private ListUI listUI;
    /**
     * Maps the adapter position given to onDeleteItem to the post removed there, until unStarSuc
     * consumes it. A later delete at the same position replaces the earlier entry.
     */
    private final Map<Integer, TopicDetailModel> pendingUnStar = new HashMap<>();

    @Override
    protected int bindLayout() {
        return R.layout.fragment_my_follow;
    }

    @Override
    protected void initView() {
        // The cast needs the host activity to be an AppCompatActivity, or this line throws
        // ClassCastException.
        listUI = new ListUI((AppCompatActivity) getLifecycleActivity(), this);
        listUI.setPreviewHelper(previewHelper);
        initAdapter();
        ImageLoader.load(
                cxt,
                R.mipmap.null_dynamic,
                ivNull);
        tvNullHint.setText("空空如也…");
        tvNullBtn.setText("去社区发现精彩内容");
    }

    private void initAdapter() {
        adapter = new MineCommunityCollectAdapter(cxt);
        rv.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // The first flag is true here and on pull refresh but false on load-more; the second flag
        // is true only for this initial load.
        presnenter.getData(true, true);
    }

    @Override
    protected void initListener() {
        reLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                presnenter.getData(false, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presnenter.getData(true, false);
            }
        });
        // The empty-state button sends the user to the home recommend screen and reports the click
        // to analytics.
        llNullBtn.setOnClickListener(v -> {
            ToActUtils.toHomeRecommendAct(act);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        adapter.setOnItemClickListener(new MineCommunityCollectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(TopicDetailModel model, int pos) {
                UMUtils.onEvent(act, UMParams.clk_com_collectpage_cell, UMUtils.getMap("type", "1", "content_id", model.getId()));
                ToActUtils.toDynamicDetailAct(act, model.getId(), -1, false);
                UMUtils.event(new RecordUtils.ClkComCollectpageCell(CUtils.getCommunityType(model.getTopic_type()), "" + model.getId()));
            }

            @Override
            public void onDeleteItem(TopicDetailModel model, int pos) {
                // Stored before the request so unStarSuc can find the same post even if rows shift
                // meanwhile.
                pendingUnStar.put(pos, model);
                presnenter.unStar(model.getId(), pos);
            }
        });
    }

    @Override
    public void finishRefreshMore() {
        reLayout.finishRefreshMore();
    }

    @Override
    public void loadMoreFinished(boolean isEnd) {
        reLayout.loadMoreFinished(isEnd);
    }

    @Override
    public void refreshAdapterUI(List<TopicDetailModel> list) {
        final View nullView = llNull;
        final MRecyclerView recycler = rv;
        // The views are copied into locals so the delayed lambdas still hold them if unbind nulls
        // the fields first. The empty view hides after 100 ms, the data is set at once, and the
        // list appears and scrolls to the top after 200 ms.
        recycler.postDelayed(() -> nullView.setVisibility(View.GONE), 100);
        adapter.setData(list);
        recycler.postDelayed(() -> {
            recycler.setVisibility(View.VISIBLE);
            recycler.scrollToPosition(0);
        }, 200);
    }

    @Override
    public void moreAdapterUI(List<TopicDetailModel> list) {
        adapter.addData(list);
    }

    @Override
    public void nullData() {
        // Turns load-more off so an empty list does not keep asking for more pages, then swaps the
        // list for the empty view.
        reLayout.setEnableLoadMore(false);
        llNull.setVisibility(View.VISIBLE);
        rv.setVisibility(View.GONE);
    }

    @Override
    protected CommunityCollectPre createPresenter() {
        return new CommunityCollectPre(getLifecycleActivity(), this);
    }

    @Override
    public Context getCxt() {
        return getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields against the view the superclass returns and keeps the
        // Unbinder for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound field, so no callback may touch them after this point.
        unbinder.unbind();
    }

    @Override
    public void unStarSuc(int pos) {
        // pos identifies the row recorded in onDeleteItem, which is looked up again in the current
        // list. The whole list is redrawn, and removing the last row shows the empty
        // view.
        int index = adapter.getData().indexOf(pendingUnStar.remove(pos));
        // The pending entry was already taken out above; if pos had no entry or the post is no
        // longer in the list, indexOf gives -1 and nothing changes.
        if (index < 0) {
            return;
        }
        adapter.getData().remove(index);
        adapter.notifyDataSetChanged();
        if (adapter.getData().isEmpty()) {
            nullData();
        }
    }
}
