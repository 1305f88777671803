/*
 * Shows the user's upcoming tea parties from partyListMine with status "0" in a paged list with
 * pull-to-refresh and load-more. initView builds the adapter, initData loads the first page, and
 * the refresh listener drives later pages. offset, posLast and beanSel are shared between the
 * adapter's click handler and getData. At most one item is selected at a time, and each click
 * reports the current selection, or null, to the CallBack.
 */
package cc.velnomex.kymeditation.fennotra.view.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.model.MatchModel;
import cc.velnomex.kymeditation.fennotra.model.bean.BizPartyBean;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.view.CBaseFragment;
import cc.velnomex.kymeditation.utils.CollectionUtil;

import com.dalnotra.kotlin.commom.bean.TeaPartyListMineBean;
import com.dalnotra.kotlin.utils.TimeUtil;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The tea parties of the user still to come (status "0" of party-list/mine), one selectable at a
 * time; the end tab beside it lists the finished ones.
 */
public class TeaPartyJoinFragment extends CBaseFragment {

    /**
     * May be set at any time; while it is null, clicks still change the selection but report
     * nothing.
     */
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    private CallBack callBack;
    /**
     * bgLine and bg are indexed by the same bgPos, so the two arrays must stay the same length and
     * in matching order.
     */
    private int[] bgLine = {R.color.c142779D6, R.color.c14088599, R.color.c147585C2};
    private int[] bg = {R.color.ceef5fc, R.color.cecf6f7, R.color.cf4f6fb};

    private ViewHolder viewHolder;
    /**
     * The number of items loaded so far, sent as the paging start. It is reset to 0 on refresh and
     * grows by each page's size.
     */
    private int offset = 0;
    private BaseRecyclerAdapter<BizPartyBean> adapter;
    private MatchModel model = new MatchModel();
    /**
     * The adapter position of the last clicked item, or -1 when none has been clicked. beanSel
     * holds the selected bean, or null.
     */
    private int posLast = -1;
    private BizPartyBean beanSel;

    public BizPartyBean getBeanSel() {
        return beanSel;
    }

    public static TeaPartyJoinFragment newInstance() {
        Bundle args = new Bundle();
        TeaPartyJoinFragment fragment = new TeaPartyJoinFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        viewHolder = new ViewHolder(getView());

        adapter = new BaseRecyclerAdapter<BizPartyBean>(act) {
            @Override
            public int onCreateViewLayoutID(int viewType) {
                return R.layout.tea_party_join_item;
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                // This local model is the row's bean and hides the MatchModel field.
                BizPartyBean model = mList.get(position);
                holder.setText(R.id.tv, model.getTitle());
                // The times arrive in seconds and are multiplied by 1000 for milliseconds. The
                // text has the shape "MM-dd  HH:mm-HH:mm": the begin day, then the begin and end
                // time.
                holder.setText(R.id.tvSub, String.format("%s  %s-%s", TimeUtil.getTimeString(model.getBegin_time() * 1000L, "MM-dd"), TimeUtil.getTimeString(model.getBegin_time() * 1000L, "HH:mm"), TimeUtil.getTimeString(model.getEnd_time() * 1000L, "HH:mm")));
                // The random index is drawn on every bind but is used only while bgPos is -1. A
                // bean therefore keeps its colour pair across rebinds, with an index from 0 to 2
                // for three colours.
                int i = (int) (Math.random() * bg.length);
                if (model.getBgPos() == -1) {
                    model.setBgPos(i);
                }
                if (model.isSelPos()) {
                    holder.setVisible(R.id.ivSel, View.VISIBLE);
                } else {
                    holder.setVisible(R.id.ivSel, View.GONE);
                }
                holder.setBackgroundColor(R.id.fl, ContextCompat.getColor(cxt, bg[model.getBgPos()]));
                holder.setBackgroundColor(R.id.line, ContextCompat.getColor(cxt, bgLine[model.getBgPos()]));
                // The tag is reset on every bind, so the click handler reads the row's current
                // position.
                holder.get(R.id.fl).setTag(position + "");
                holder.get(R.id.fl).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = Integer.valueOf(v.getTag() + "");
                        // Clears the previously selected row before the new row is toggled, which
                        // keeps at most one row selected.
                        if (posLast != -1 && posLast != pos) {
                            mList.get(posLast).setSelPos(false);
                            adapter.notifyItemChanged(posLast);
                        }
                        BizPartyBean mod = mList.get(pos);
                        // Clicking the selected row again deselects it and reports null.
                        if (mod.isSelPos()) {
                            beanSel = null;
                            mod.setSelPos(false);
                        } else {
                            beanSel = mod;
                            mod.setSelPos(true);
                        }
                        adapter.notifyItemChanged(pos);
                        // posLast is updated even when the click deselects. A later click
                        // elsewhere then clears a flag that is already false, which does no harm.
                        posLast = pos;
                        if (callBack != null) {
                            callBack.click(beanSel);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        };
        viewHolder.rv.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // The first load shows the progress indicator; later refreshes and load-mores do not.
        getData(true, true);
    }

    @Override
    protected void initListener() {
        viewHolder.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData(false, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The empty view is hidden before the request; an empty result shows it again in
                // getData.
                viewHolder.llNull.setVisibility(View.GONE);
                viewHolder.rv.setVisibility(View.VISIBLE);
                getData(false, true);
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    private void getData(boolean show, boolean isRefresh) {
        if (isRefresh) {
            // Starts paging from zero and undoes the loadMoreFinished(true) that an earlier empty
            // page set.
            offset = 0;
            viewHolder.refreshLayout.loadMoreFinished(false);
        }
        model.partyListMine("0", offset).subscribe(new NetObserver<TeaPartyListMineBean>(this, show) {
            @Override
            public void onComplete(TeaPartyListMineBean model) {
                super.onComplete(model);
                viewHolder.refreshLayout.finishRefreshMore();
                List<BizPartyBean> list = model.getResult().getList();
                if (!CollectionUtil.isEmpty(list)) {
                    if (isRefresh) {
                        // A refresh replaces every row, so the old selection position and bean are
                        // dropped without notifying the CallBack.
                        posLast = -1;
                        beanSel = null;
                        adapter.replaceList(list);
                    } else {
                        adapter.addListAtEnd(list);
                    }
                    // For example, a first page of 10 items sets offset to 10, and the next
                    // load-more asks from 10.
                    offset += list.size();
                } else {
                    if (isRefresh) {
                        posLast = -1;
                        beanSel = null;
                        adapter.replaceList(new ArrayList<BizPartyBean>());
                    }
                    // The empty view appears only when nothing is loaded at all. An empty
                    // load-more after 10 items keeps those rows on screen.
                    if (adapter.getItemCount() == 0) {
                        viewHolder.llNull.setVisibility(View.VISIBLE);
                        viewHolder.rv.setVisibility(View.GONE);
                    }
                    viewHolder.refreshLayout.loadMoreFinished(true);
                }
            }
        });
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_tea_party_join;
    }

    /**
     * The fields are package-private so that the generated binding class in this package can
     * assign them.
     */
    static class ViewHolder {
        @BindView(R.id.rv)
        MRecyclerView rv;
        @BindView(R.id.refreshLayout)
        MRefreshLayout refreshLayout;
        @BindView(R.id.llNull)
        LinearLayout llNull;

        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Receives the newly selected bean, or null when the click deselected it.
     */
    public interface CallBack {
        void click(BizPartyBean bean);
    }
}
