/*
 * Lists the user's collected help and reply topics with paging, an empty state and removal of
 * single entries, working with a HelpCollectPre presenter through IHelpCollectView. initView
 * builds the adapter that initListener then hooks into, and initData asks for the first page. The
 * refresh layout asks for further or fresh pages. Results come back through refreshAdapterUI,
 * moreAdapterUI and nullData. A delete goes out through unStar and comes back through unStarSuc,
 * and pendingUnStar links the two calls.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.business.profile.adapter.MineHelpCollectAdapter;
import cc.velnomex.kymeditation.fennotra.iview.IHelpCollectView;
import cc.velnomex.kymeditation.fennotra.model.CommunityModel;
import cc.velnomex.kymeditation.fennotra.presenter.HelpCollectPre;
import cc.velnomex.kymeditation.fennotra.utils.ListUI;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.view.CBaseFragment;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.utils.UMUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HelpCollectFragment extends CBaseFragment<IHelpCollectView, HelpCollectPre>
        implements IHelpCollectView {

    @BindView(R.id.rv)
    MRecyclerView rv;
    @BindView(R.id.reLayout)
    MRefreshLayout reLayout;
    @BindView(R.id.tvNullBtn)
    TextView tvNullBtn;
    @BindView(R.id.llNull)
    LinearLayout llNull;
    Unbinder unbinder;
    private MineHelpCollectAdapter adapter;
    private ListUI listUI;
    private final CommunityModel model = new CommunityModel();
    /**
     * Maps the position a delete was asked for at to its row; a second delete at the same position
     * before the answer arrives replaces the first entry.
     */
    private final Map<Integer, TopicDetailModel> pendingUnStar = new HashMap<>();

    @Override
    protected int bindLayout() {
        return R.layout.fragment_my_help;
    }

    @Override
    protected void initView() {
        // The cast fails unless the host activity is an AppCompatActivity.
        listUI = new ListUI(((AppCompatActivity) getLifecycleActivity()), this);
        listUI.setPreviewHelper(previewHelper);
        // initListener registers its item listener on this adapter, so the adapter has to exist
        // first.
        initAdapter();
        tvNullBtn.setText("去互助问答频道");
    }

    private void initAdapter() {
        adapter = new MineHelpCollectAdapter(cxt, act);
        rv.setAdapter(adapter);
    }

    @Override
    public void initData() {
        presnenter.getData(true, true);
    }

    @Override
    protected void initListener() {
        reLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presnenter.getData(false, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presnenter.getData(true, false);
            }
        });

        tvNullBtn.setOnClickListener(v -> {
            ToActUtils.toHomeHelpAct(act);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        adapter.setOnItemClickListener(new MineHelpCollectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(TopicDetailModel model, int position) {
                String id = model.getId();
                // Only topic types 5 and 4 open a screen, each sending a click event with its own
                // type value; a row of any other type does nothing.
                if (model.getTopic_type() == 5) {
                    UMUtils.onEvent(act, UMParams.clk_com_collectpage_cell, UMUtils.getMap("type", "3", "content_id", model.getId() + ""));
                    ToActUtils.toReplyDetailAct(cxt, id);
                }

                if (model.getTopic_type() == 4) {
                    UMUtils.onEvent(act, UMParams.clk_com_collectpage_cell, UMUtils.getMap("type", "2", "content_id", model.getId() + ""));
                    ToActUtils.toHelpDetailAct(cxt, id);
                }
            }

            @Override
            public void onDeleteItem(TopicDetailModel model, int position) {
                // The row is kept by position so that unStarSuc can find it again in the current list.
                pendingUnStar.put(position, model);
                // The same position is what unStarSuc receives and uses as its key into
                // pendingUnStar.
                presnenter.unStar(model.getId(), position);
            }
        });
    }

    @Override
    protected HelpCollectPre createPresenter() {
        return new HelpCollectPre(getLifecycleActivity(), this);
    }

    @Override
    public Context getCxt() {
        // getContext returns null while the fragment is not attached.
        return getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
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
    public void refreshAdapterUI(List<TopicDetailModel> list) {
        // The views are held in locals so the delayed tasks keep using them even if unbind later
        // clears the fields.
        MRecyclerView recycler = rv;
        LinearLayout empty = llNull;
        // The data is set at once, the empty view is hidden after 100 ms, and the list is shown
        // and scrolled to the top after 200 ms.
        recycler.postDelayed(() -> empty.setVisibility(View.GONE), 100);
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
        // Shows the empty view in place of the list and stops further load-more requests.
        reLayout.setEnableLoadMore(false);
        llNull.setVisibility(View.VISIBLE);
        rv.setVisibility(View.GONE);
    }

    @Override
    public void unStarSuc(int position) {
        // Removes the row recorded in onDeleteItem and redraws the whole list. If this empties the
        // list, the empty view is shown.
        int index = adapter.getData().indexOf(pendingUnStar.remove(position));
        // Stops when the recorded row is no longer in the list, for example because the list was
        // replaced in the meantime.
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
