/*
 * Shows a paged list of topics under a horizontal row of filter labels, with pull-to-refresh and
 * load-more. The presenter fetches the data and calls back into refreshAdapterUI, moreAdapterUI,
 * nullData and topicLabel, which update the views. genreId is the state they share: tapping a
 * label sets it and reloads, and every later refresh or load-more reuses it. selPos records which
 * label row is drawn selected. An event bus event with tag 58 reloads both the list and the
 * labels.
 */
package cc.velnomex.kymeditation.fennotra.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.adapter.ComTopicListAdapter;
import cc.velnomex.kymeditation.fennotra.iview.IComTopicView;
import cc.velnomex.kymeditation.fennotra.model.bean.TopicBean;
import cc.velnomex.kymeditation.fennotra.model.bean.TopiclLabelBean;
import cc.velnomex.kymeditation.fennotra.presenter.ComTopicPre;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.CBaseFragment;
import cc.velnomex.kymeditation.fennotra.view.activities.community.TopicDetailAct;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import cc.velnomex.kymeditation.fennotra.widgets.wraprecyclerview.WrapRecyclerView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.dalnotra.kotlin.commom.UMParams;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ComTopicFragment extends CBaseFragment<IComTopicView, ComTopicPre> implements IComTopicView {
    public ComTopicListAdapter adapter;
    @BindView(R.id.rv)
    WrapRecyclerView rv;
    @BindView(R.id.reLayout)
    MRefreshLayout reLayout;
    @BindView(R.id.llNull)
    LinearLayout llNull;
    @BindView(R.id.ivNull)
    AppCompatImageView ivNull;
    @BindView(R.id.tvNullHint)
    TextView tvNullHint;
    @BindView(R.id.tvNullBtn)
    TextView tvNullBtn;
    @BindView(R.id.llNullBtn)
    LinearLayout llNullBtn;
    Unbinder unbinder;
    @BindView(R.id.rvLabel)
    MRecyclerView rvLabel;
    @BindView(R.id.llLabel)
    LinearLayout llLabel;
    @BindView(R.id.ll)
    LinearLayout ll;
    private int dp8;
    private int dp16;
    private BaseRecyclerAdapter adapterLabel;
    /**
     * -1 means no label has been tapped yet, so row 0 (the entry prepended in topicLabel) is drawn
     * as selected.
     */
    private int selPos = -1;
    /**
     * Starts null, so the first loads pass null. After a tap it holds the tapped label's id.
     */
    private String genreId;

    @Override
    protected void initView() {
        rv.setLayoutManager(new LinearLayoutManager(cxt));
        // The visibility flag is read once here, so the adapter keeps the value it had when
        // initView ran.
        adapter = new ComTopicListAdapter(getLifecycleActivity(), this, isVisibleToUser);
        rv.setAdapter(adapter);
        dp8 = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_8);
        dp16 = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_16);
        // A plain empty view of dp_10 height is added as a footer, which leaves space below the
        // last topic.
        View adapterFooterView = new View(cxt);
        adapterFooterView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cxt.getResources().getDimensionPixelOffset(R.dimen.dp_10)));
        rv.addFooterView(adapterFooterView);
        reLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more and refresh both pass the current genreId, so paging stays within the
                // selected label. They differ only in the first flag.
                presnenter.getTopicList(genreId, false,false);
            }


            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is shown again because nullData hides it.
                rv.setVisibility(View.VISIBLE);
                presnenter.getTopicList(genreId, true,false);
            }
        });
    }

    @Override
    public void initData() {
        uMExposureName = UMParams.v1_pv_com_theme;
        // Uses the same flags as a label tap (true, true), while pull-to-refresh passes true,
        // false.
        presnenter.getTopicList(genreId, true,true);
        presnenter.getTopicLabel();
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener((adapterView, view, pos, l) -> {
            // Positions at or past the list size, such as the footer row, open nothing. The click
            // is still tracked below.
            if (pos < adapter.getList().size()) {
                TopicBean bean = adapter.getList().get(pos);
                ToActUtils.toAct(act, TopicDetailAct.class, bean.getId());
            }
            SensorsDataAutoTrackHelper.trackListView(adapterView, view, pos);
        });
    }


    @Override
    public void finishRefreshMore() {
        // Posts finishRefresh on the bus before the layout stops its own refresh and load-more
        // indicators.
        EventBus.getDefault().post(new Event.finishRefresh());
        reLayout.finishRefreshMore();
    }

    @Override
    public void loadMoreFinished(boolean isFinish) {
        reLayout.loadMoreFinished(isFinish);
    }

    @Override
    public void refreshAdapterUI(int allArtCount, List<TopicBean> list) {
        try {
            // The empty view is hidden 100 ms after the list is replaced. The inner try is needed
            // because the outer one has already returned when the posted runnable runs.
            rv.postDelayed(() -> {
                try {
                    llNull.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }, 100);
            ll.setVisibility(View.VISIBLE);
            rv.setVisibility(View.VISIBLE);
            // The total count is set before the rows are replaced, and moreAdapterUI keeps the
            // same order.
            adapter.setListSum(allArtCount);
            adapter.replaceList(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void moreAdapterUI(int allArtCount, List<TopicBean> list) {
        adapter.setListSum(allArtCount);
        adapter.addListAtEndAndNotify(list);
    }

    @Override
    public void topicLabel(List<TopiclLabelBean.ResultBean.ListBean> list) {
        // ButterKnife sets llLabel to null once onDestroyView unbinds, so a late callback stops
        // here.
        if (llLabel == null) return;
        llLabel.setVisibility(View.VISIBLE);
        TopiclLabelBean.ResultBean.ListBean allTag = new TopiclLabelBean.ResultBean.ListBean();
        allTag.setTitle("全部");
        allTag.setId("");
        // Changes the caller's list in place. For example, three labels from the presenter become
        // four rows, and index 0 is the added entry.
        list.add(0, allTag);
        // The adapter is built only once. Later calls just replace its rows, and selPos keeps its
        // value.
        if (adapterLabel == null) {
            adapterLabel = new BaseRecyclerAdapter<TopiclLabelBean.ResultBean.ListBean>(cxt) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, final int position) {
                    final TopiclLabelBean.ResultBean.ListBean bean = mList.get(position);
                    holder.setText(R.id.tv, bean.getTitle());
                    TextView tv = holder.get(R.id.tv);
                    // The position is stored as a string tag and parsed back to an int in the
                    // click handler.
                    tv.setTag(position + "");
                    // Rows are recycled, so the selected state is cleared before it is decided
                    // again.
                    tv.setSelected(false);
                    if (selPos == -1) {
                        if (position == 0) {
                            tv.setSelected(true);
                        }
                    }
                    if (selPos == position) {
                        tv.setSelected(true);
                    }
                    // Tapping row 2 sets selPos to 2 and genreId to that row's id, then reloads
                    // the list. notifyDataSetChanged then redraws every row, so only row 2 shows
                    // as selected.
                    tv.setOnClickListener(v -> {
                        selPos = Integer.valueOf(v.getTag() + "");
                        genreId = bean.getId();
                        presnenter.getTopicList(genreId, true,true);
                        notifyDataSetChanged();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);

                    });
                    LinearLayout ll = holder.get(R.id.ll);
                    // Padding is reset for recycled rows. The first row gets dp8 on the left and
                    // the last gets dp16 on the right. With a single row, only the left padding
                    // applies because of the else-if.
                    ll.setPadding(0, 0, 0, 0);
                    if (position == 0) {
                        ll.setPadding(dp8, 0, 0, 0);
                    } else if (position == mList.size() - 1) {
                        ll.setPadding(0, 0, dp16, 0);
                    }

                }

                @Override
                public int onCreateViewLayoutID(int viewType) {
                    return R.layout.item_topic_label;
                }
            };
            rvLabel.setAdapter(adapterLabel);
        }
        adapterLabel.replaceList(list);
    }

    public void setMyFollow(boolean myFollow) {
        // Needs bound views and an adapter from initView, since ll and adapter are used without
        // null checks.
        ll.setPadding(0, 0, 0, 0);
        adapter.setMyFollow(myFollow);
    }

    @Override
    public void nullData() {
        // Load-more stays off until something turns it back on, for example the reset in
        // onLoadRefreshTopicEvent.
        reLayout.setEnableLoadMore(false);
        llNull.setVisibility(View.VISIBLE);
        rv.setVisibility(View.GONE);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadRefreshTopicEvent(Event.LoadRefreshTopic event) {
        if (event == null) {
            return;
        }
        // Only tag 58 is handled. It clears the finished state of load-more, then reloads page one
        // with the current genreId and reloads the labels.
        if (event.getTag() == 58) {
            reLayout.loadMoreFinished(false);
            presnenter.getTopicList(genreId, true,false);
            presnenter.getTopicLabel();
        }
    }

    @Override
    protected ComTopicPre createPresenter() {
        return new ComTopicPre(getLifecycleActivity(), this);
    }

    @Override
    public Context getCxt() {
        return getContext();
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_com_topic;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs after the base class has created the view, and the unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Exposure is reported only while the fragment is marked visible to the user. The name it
        // uses is set in initData.
        if (getUserVisibleHint()) {
            setUMExposure();
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            setUMExposurePause();
        }
    }
}
