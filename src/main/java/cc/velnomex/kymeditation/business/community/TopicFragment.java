/*
 * Shows a paged, refreshable list of topics for an id set through init. initData loads the first
 * page, and the refresh layout's pull-down and load-more gestures call getTopicList with different
 * flags. Pages are fetched by an offset that restarts at 0 on refresh and grows by 20 after each
 * non-empty page. A short or empty page stops further loading, and an empty refresh swaps the list
 * for a placeholder text. Each row shows a rank icon for the first three positions and opens a
 * topic detail screen on tap.
 */
package cc.velnomex.kymeditation.business.community;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.model.CommunityModel;
import cc.velnomex.kymeditation.fennotra.model.bean.TopicBean;
import cc.velnomex.kymeditation.fennotra.model.bean.TopicListBean;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.view.CBaseFragment;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import cc.velnomex.kymeditation.utils.CollectionUtil;

import com.dalnotra.kotlin.utils.JumpUtil;
import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.widget.TagView.TagTextView;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

import java.util.List;

public class TopicFragment extends CBaseFragment {

    @BindView(R.id.rv)
    MRecyclerView rv;
    @BindView(R.id.tvNull)
    TextView tvNull;
    @BindView(R.id.reLayout)
    MRefreshLayout reLayout;

    public BaseRecyclerAdapter<TopicBean> adapter;
    /**
     * Sent with every page request. It stays null until init is called, and newInstance does not
     * set it.
     */
    private String id;

    private final CommunityModel model = new CommunityModel();

    /**
     * Offset for the next page request. It is reset to 0 on refresh and advanced by 20 after each
     * non-empty page.
     */
    private int offset = 0;

    @Override
    protected void initData() {
        // The first load is treated as a refresh, so it starts at offset 0 and can show the empty
        // placeholder.
        getTopicList(true, true);

    }

    public void init(String id) {
        this.id = id;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter<>();
    }

    /**
     * The arguments bundle is left empty, so the caller must still call init to give the list its
     * id.
     */
    public static TopicFragment newInstance() {
        Bundle args = new Bundle();
        TopicFragment fragment = new TopicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {

        adapter = new BaseRecyclerAdapter<TopicBean>(cxt) {
            @Override
            public int onCreateViewLayoutID(int viewType) {
                return R.layout.item_topic_list_3;
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, final int position) {
                final TopicBean bean = mList.get(position);
                // Stores the row position as a string tag on the clickable row.
                holder.get(R.id.ll).setTag(position + "");

                ((TagTextView) holder.get(R.id.label)).setTagEndTopic(bean.getTag_show(), bean.getTitle(), "", -1, "");

                AppCompatImageView iv = (AppCompatImageView) holder.get(R.id.iv);
                TextView tvSub = (TextView) holder.get(R.id.tvSub);

                // Positions 0–2 get the first, second and third rank icons, and every later row
                // gets the generic topic icon.
                if (position == 0) {
                    iv.setBackgroundResource(R.mipmap.topic_icon_no1);
                } else if (position == 1) {
                    iv.setBackgroundResource(R.mipmap.topic_icon_no2);
                } else if (position == 2) {
                    iv.setBackgroundResource(R.mipmap.topic_icon_no3);
                } else {
                    iv.setBackgroundResource(R.mipmap.topic_icon_topic);
                }

                tvSub.setText(bean.getUv() + "月食er在聊");


                holder.get(R.id.ll).setOnClickListener(new KYClickListener() {
                    @Override
                    public void dealClick(View v) {
                        // Opens the detail screen by its class name string, passing this row's
                        // topic id.
                        JumpUtil.jumpWithId(TopicFragment.this.cxt, "cc.velnomex.kymeditation.fennotra.view.activities.community.TopicDetailAct", bean.getId());
                    }
                });

            }
        };
        rv.setAdapter(adapter);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


    }

    @Override
    public int bindLayout() {
        return R.layout.fra_topic_list_2;
    }

    @Override
    protected void onReloadData() {
        super.onReloadData();

    }

    @Override
    public void initListener() {
        reLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more keeps the current offset and appends to the list.
                getTopicList(false, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-down restarts from offset 0 and replaces the list.
                getTopicList(true, false);
            }
        });

    }


    public void getTopicList(final boolean isRefresh, final boolean isFirstLoad) {
        if (isRefresh) {
            offset = 0;
        }

        model.getTopicList(id, offset)
                .subscribe(new NetObserver<TopicListBean>(this, false) {
                    @Override
                    public void onComplete(TopicListBean t) {
                        super.onComplete(t);
                        // Stops the refresh and load-more indicators before the result is checked,
                        // so they stop even when the response is null or empty.
                        reLayout.finishRefreshMore();
                        if (t == null || t.getResult() == null)
                            return;
                        List<TopicBean> list = t.getResult().getList();

                        if (!CollectionUtil.isEmpty(list)) {

                            // Advances by a full page whatever the page size. With offset 0, a
                            // page of 20 moves it to 20, and a following page of 13 moves it to 40
                            // and marks loading as finished.
                            offset += 20;

                            // A refresh replaces the list and shows it again in case an earlier
                            // empty result had hidden it. Load-more appends to the end instead.
                            if (isRefresh) {
                                rv.setVisibility(View.VISIBLE);
                                tvNull.setVisibility(View.GONE);
                                adapter.replaceList(list);
                            } else {
                                adapter.addListAtEndAndNotify(list);
                            }

                            // A page shorter than 20 is taken as the last one, so load-more is
                            // turned off.
                            if (list.size() < 20) {
                                reLayout.loadMoreFinished(true);
                            }

                        } else {
                            // An empty refresh shows the placeholder, while an empty load-more
                            // only stops paging. In both cases no more pages are requested.
                            if (isRefresh) {
                                nullData();
                            }
                            reLayout.loadMoreFinished(true);
                        }
                    }
                });
    }

    /**
     * Hides the list and shows the "no related topics" message in its place until a later refresh
     * brings data.
     */
    private void nullData() {
        rv.setVisibility(View.GONE);
        tvNull.setText("没有相关话题");
        tvNull.setVisibility(View.VISIBLE);
    }
}
