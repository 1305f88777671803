/*
 * Shows the user's collected meditations as a paged list with pull-to-refresh, load-more, a
 * per-item delete and an empty placeholder that opens the home plan screen. inflateView builds the
 * view and wires the refresh layout and the adapter. It has to run before onPageSelected or any
 * request, because requestData and nullUI use those fields. Each response appends into mDatas and
 * hands that list to the adapter. A delete asks the server first and removes the row only after a
 * non-null result, then nullUI switches between the list and the placeholder based on the
 * adapter's current list.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.plan.page;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.model.MeditationModel;
import cc.velnomex.kymeditation.fennotra.model.bean.MResultBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MeditationCollectBean;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.utils.CollectionUtil;

import com.dalnotra.kotlin.utils.CommonToastUtils;
import com.dalnotra.kotlin.utils.JumpTargetUtil;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 冥想收藏
 */

public class MeditationCollectPage implements ICollectPage {
    private final Context mContext;
    private final NetControl.TaskListener mTaskListener;
    /**
     * Supplies both the paged collection request and the unstar request used by delete.
     */
    private final MeditationModel model = new MeditationModel();

    MRefreshLayout reLayout;
    MRecyclerView rv;
    View emptyView;
    /**
     * Holds every loaded page; its size is the offset for the next load-more.
     */
    private final List<MeditationCollectBean.ResultBean.ListBean> mDatas = new ArrayList<>();

    private BaseRecyclerAdapter<MeditationCollectBean.ResultBean.ListBean> adapter;

    public MeditationCollectPage(Context context, NetControl.TaskListener listener) {
        mContext = context;
        mTaskListener = listener;
    }

    @Override
    public View inflateView() {
        View view = View.inflate(mContext, R.layout.layout_collect_page, null);
        initView(view);
        return view;
    }

    private void initView(View view) {
        reLayout = view.findViewById(R.id.refreshLayout);
        rv = view.findViewById(R.id.rv);
        emptyView = view.findViewById(R.id.empty_view);
        // Casts the context to Activity, so this page must be built with an Activity context.
        emptyView.setOnClickListener(v -> {
            ToActUtils.toHomePlanAct((Activity) mContext);
        });
        reLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                requestData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestData(true);
            }
        });
        initRecyAdapter();
    }

    private void requestData(final boolean isShowLoading) {
        // 刷新
        int offset;
        // A refresh drops the loaded items and restarts at offset 0, while load-more asks from the
        // current count: after 10 loaded items the next request uses offset 10.
        if (isShowLoading) {
            mDatas.clear();
            offset = 0;
        } else {
            offset = mDatas.size();
        }

        model.meditationCollect(offset).subscribe(new NetObserver<MeditationCollectBean>(mTaskListener, false) {
            @Override
            public void onComplete(MeditationCollectBean data) {
                super.onComplete(data);
                // Runs before the result check, so the refresh or load-more indicator stops even
                // when the result is null.
                reLayout.finishRefreshMore();

                // result = null, 此处也没做数据加载失败的占位处理；目前是失败时 就是旧数据。
                if (data.getResult() != null) {
                    List<MeditationCollectBean.ResultBean.ListBean> list = data.getResult().getList();
                    // Appends the new page to what is already loaded; after a refresh mDatas was
                    // cleared, so it holds only fresh rows.
                    mDatas.addAll(list);
                    adapter.replaceList(mDatas);
                }
                // Runs on every response, including a null result, so the placeholder follows what
                // the adapter currently holds.
                nullUI();
            }
        });
    }

    @Override
    public void onPageSelected() {
        requestData(true);
    }

    private void initRecyAdapter() {
        adapter = new BaseRecyclerAdapter<MeditationCollectBean.ResultBean.ListBean>(mContext) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                final MeditationCollectBean.ResultBean.ListBean bean = mList.get(position);
                // Only the last row shows the end marker.
                if (position == mList.size() - 1) {
                    holder.get(R.id.the_end).setVisibility(View.VISIBLE);
                } else {
                    holder.get(R.id.the_end).setVisibility(View.GONE);
                }
                TextView title = holder.get(R.id.title);
                title.setText(bean.getTitle());
                // Mode 1 items hide the corner badge and open the audio player with an empty
                // lesson argument. Every other mode shows the badge and passes the item id as both
                // arguments.
                if (bean.getMode() == 1) {
                    holder.get(R.id.left_coner).setVisibility(View.GONE);
                    holder.get(R.id.content).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 这里没有lesson，所以lesson=""
                            JumpTargetUtil.INSTANCE.toPlayAudioAct(mContext, "" + bean.getId(), "", bean.getBg_image());
                        }
                    });
                } else {
                    holder.get(R.id.left_coner).setVisibility(View.VISIBLE);
                    holder.get(R.id.content).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            JumpTargetUtil.INSTANCE.toPlayAudioAct(mContext, "" + bean.getId(), "" + bean.getId(), bean.getBg_image());
                        }
                    });
                }

                TextView desc = holder.get(R.id.desc);
                // The duration is shown as text formatted by CUtils.buildTimeMilli.
                desc.setText(CUtils.buildTimeMilli(bean.getDuration()));
                ImageView image = holder.get(R.id.image);
                ImageLoader.load(mContext, bean.getBg_image(), image);

                holder.get(R.id.llDel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Sends the lesson id when the item has a lesson and null otherwise;
                            // position is the adapter position captured when this row was bound.
                            deleCollect(bean.getId() + "", bean.getLesson() == null ? null : bean.getLesson().getId(), position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            }

            @Override
            public int onCreateViewLayoutID(int viewType) {
                return R.layout.collect_meditation_page_item;
            }
        };
        rv.setAdapter(adapter);
    }

    /**
     * Sends an unstar request for the item id and optional lesson id. On a non-null result it
     * shows the delete toast, removes the row at position from the adapter and rechecks the
     * placeholder; a null result changes nothing.
     */
    private void deleCollect(String id, String subid, final int position) {
        model.postMeditationStar(id, false, subid).subscribe(new NetObserver<MResultBean>(mTaskListener, false) {
            @Override
            public void onComplete(MResultBean data) {
                super.onComplete(data);
                if (data.getResult() == null) {
                    return;
                }
                CommonToastUtils.showToast(mContext.getApplicationContext(), DELTEXT);
                adapter.removeData(position);
                nullUI();
            }
        });
    }

    /**
     * Shows the placeholder and hides the list when the adapter holds no items, otherwise the
     * reverse.
     */
    private void nullUI() {
        if (CollectionUtil.isEmpty(adapter.getList())) {
            emptyView.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
        }
    }
}
