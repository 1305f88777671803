/*
 * Shows a paged, pull-to-refresh list of the user's starred exams and lets each row be unstarred.
 * inflateView builds the layout and wires the refresh layout and adapter; after that,
 * onPageSelected or a pull gesture calls requestData. Loaded pages collect in mDatas and are
 * pushed to the adapter with replaceList. A delete calls the unstar endpoint and, on success,
 * removes the matching row from the adapter. Each successful load or delete ends with nullUI,
 * which shows either the empty view or the list depending on whether the adapter holds any rows.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.plan.page;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.profile.MineExamList;
import cc.velnomex.kymeditation.bean.profile.MineExamPage;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.CollectionUtil;

import com.dalnotra.kotlin.utils.CommonToastUtils;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 测试收藏
 */
public class TestCollectPage implements ICollectPage {

    /**
     * Used for inflation, image loading and toasts, and cast to Activity for navigation, so it
     * must be an Activity for the click handlers to work.
     */
    private final Context mContext;
    private final NetControl.TaskListener mTaskListener;

    public TestCollectPage(Context context, NetControl.TaskListener taskListener) {
        mContext = context;
        mTaskListener = taskListener;
    }



    /**
     * These views stay null until inflateView runs, and every method after the constructor relies
     * on them, so inflateView must be called first.
     */
    MRefreshLayout reLayout ;
    MRecyclerView rv ;
    View emptyView ;

    @Override
    public View inflateView() {
        View view = View.inflate(mContext, R.layout.layout_collect_page, null);
        initView(view);
        return view;
    }

    private void initView(View contentView) {
        reLayout = contentView.findViewById(R.id.refreshLayout);
        rv = contentView.findViewById(R.id.rv);
        emptyView = contentView.findViewById(R.id.empty_view);
        // Tapping the empty view goes to the home plan screen; the cast throws ClassCastException
        // if mContext is not an Activity.
        emptyView.setOnClickListener(v -> {
            ToActUtils.toHomePlanAct((Activity) mContext);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Pulling down reloads from offset zero and replaces the list; pulling up asks for the
        // next page, starting after the rows already held.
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
        // The adapter is attached to rv, so it is created only after the views above have been
        // found.
        initRecyAdapter();
    }

    /**
     * mDatas holds the rows loaded so far and is handed to adapter.replaceList after each
     * successful load, while deletes go through the adapter only.
     */
    private final List<MineExamList> mDatas = new ArrayList<>();
    private BaseRecyclerAdapter<MineExamList> adapter ;
    private void initRecyAdapter() {
        adapter = new BaseRecyclerAdapter<MineExamList>(mContext) {

            @Override
            public int onCreateViewLayoutID(int viewType) {
                return R.layout.item_test_collect;
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                final MineExamList bean = mList.get(position);
                // The end marker shows only on the last row and is hidden otherwise, because a
                // recycled holder may still show it from an earlier binding; with 5 rows, only
                // position 4 shows it.
                if (position == (mList.size() - 1)) {
                    holder.get(R.id.the_end).setVisibility(View.VISIBLE);
                } else {
                    holder.get(R.id.the_end).setVisibility(View.GONE);
                }

                TextView title = holder.get(R.id.title);
                String text = bean.getExam().getTitle();
                title.setText(text);

                TextView desc = holder.get(R.id.desc);
                desc.setText(bean.getExam().getSummary());
                ImageView image = holder.get(R.id.image);
                ImageLoader.load(mContext, bean.getExam().getCommend_img(), image);
                // Tapping the row body opens the exam's detail screen, passing the exam id.
                holder.get(R.id.content).setOnClickListener(v -> {
                    ActivityBridge.toExamDetailActivity((Activity) mContext, bean.getExam().getId());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

                // Once the server confirms, the row holding this exam is looked up and removed.
                holder.get(R.id.llDel).setOnClickListener(v -> {
                    deleCollect(bean.getExam().getId(), position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

            }

        };
        rv.setAdapter(adapter);
    }

    @Override
    public void onPageSelected() {
        // Each time the page is selected it reloads from the first page, so earlier rows are
        // replaced once the response arrives.
        requestData(true);
    }

    private void requestData(boolean isRefresh) {
        // Load-more uses the number of rows already held as the offset: with 20 rows loaded, the
        // request sends offset "20", while a refresh always sends "0".
        int offset = isRefresh ? 0 : mDatas.size();
        Map<String, String> data = new HashMap<>();
        data.put("offset", String.valueOf(offset));
        ApiTransformer.getStarExams(data, MineExamPage.class)
                .subscribe(new KYBaseObserver<BaseEntity<MineExamPage>>() {
                    @Override
                    public void onHandleError(Throwable e, boolean handleError) {
                        // The toast appears only when the observer passes handleError as true;
                        // finishRefreshMore runs either way, so a pull gesture is closed even when
                        // the request fails.
                        if (handleError) {
                            CommonToastUtils.showToast(mContext.getApplicationContext(), e.getMessage());
                        }
                        reLayout.finishRefreshMore();
                    }

                    @Override
                    public void onNext(BaseEntity<MineExamPage> baseEntity) {
                        MineExamPage pager = baseEntity.getEntity();
                        // A refresh empties mDatas only after the new page arrives, so a failed
                        // refresh leaves the current rows on screen.
                        if (isRefresh) {
                            mDatas.clear();
                            mDatas.addAll(pager.getList());
                        } else {
                            mDatas.addAll(pager.getList());
                        }
                        // The whole list built so far goes to the adapter, and the empty-view
                        // check then runs against what the adapter holds.
                        adapter.replaceList(mDatas);
                        reLayout.finishRefreshMore();
                        nullUI();
                    }
                });
    }

    /**
     * Unstars the exam on the server; the row is found by exam id only after success, because
     * reloads or earlier deletes may have moved it in the meantime.
     */
    public void deleCollect(String examId , int position) {
        ApiTransformer.onExamtUnStar(examId, String.class)
                .subscribe(new KYBaseObserver<BaseEntity<String>>() {
                    @Override
                    public void onHandleError(Throwable e, boolean handleError) {
                        if (handleError) {
                            CommonToastUtils.showToast(mContext.getApplicationContext(), e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BaseEntity<String> baseEntity) {
                        int index = indexOfExam(examId);
                        // If the exam is no longer listed, for example after a refresh dropped it,
                        // index is -1 and nothing is removed, but the success toast still shows.
                        if (index >= 0) {
                            adapter.removeData(index);
                        }
                        CommonToastUtils.showToast(mContext.getApplicationContext(), "成功删除收藏");
                        nullUI();
                    }
                });
    }

    /**
     * Searches the adapter's current list in order, comparing exam ids with equals, and returns
     * the first match or -1; examId must not be null.
     */
    private int indexOfExam(String examId) {
        List<MineExamList> list = adapter.getList();
        for (int i = 0; i < list.size(); i++) {
            if (examId.equals(list.get(i).getExam().getId())) {
                return i;
            }
        }
        return -1;
    }

    private void nullUI() {
        // When CollectionUtil reports the adapter list as empty, the empty view is shown and the
        // list hidden; otherwise the reverse.
        if (CollectionUtil.isEmpty(adapter.getList())) {
            emptyView.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
        }
    }

}
