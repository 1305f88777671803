/*
 * Shows the user's saved meditation items in a paged, pull-to-refresh list whose rows can be
 * deleted. loadData starts the first fetch, and apiData asks the model for a page at the current
 * offset. A refresh replaces the adapter contents, while load-more appends to them. Deleting a row
 * sends a request through the model and removes the row locally only once a result comes back.
 * nullUI then switches between the empty placeholder and the list, and the placeholder's button
 * leads to the meditation home screen.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.meditation;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.adapter.MeditationCollectAdapter;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.model.MeditationModel;
import cc.velnomex.kymeditation.fennotra.model.bean.MResultBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MeditationCollectBean;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.fennotra.widgets.SlideRecyclerView;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 冥想收藏 <br/>
 */
public class MeditationCollectAct extends CBaseAct {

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
    @BindView(R.id.rv)
    SlideRecyclerView rv;
    @BindView(R.id.refreshLayout)
    MRefreshLayout reLayout;

    private MeditationCollectAdapter adapter;
    /**
     * Paging cursor sent with every request. It is reset to 0 on refresh and advanced by 10 after
     * each non-null response, so successive pages go 0, 10, 20.
     */
    private int offset = 0;
    private final MeditationModel model = new MeditationModel();
    /**
     * Starts as the list handed to the adapter, then apiData reassigns it to each fetched page.
     * After a fetch it holds only that page, not everything the adapter shows.
     */
    private List<MeditationCollectBean.ResultBean.ListBean> listBeans = new ArrayList<>();

    @Override
    protected void initView() {
        cToolbar.initBackBgHead("冥想收藏");
        cToolbar.showLine();
        ImageLoader.load(cxt, R.mipmap.null_collect, ivNull);
        tvNullHint.setText("空空如也…");
        tvNullBtn.setText("去听听冥想吧");
        adapter = new MeditationCollectAdapter(this, listBeans);
        rv.setAdapter(adapter);


        adapter.setOnDeleteClickListener(new MeditationCollectAdapter.OnDeleteClickLister() {
            @Override
            public void onDeleteClick(View view, int position) {
                // The row is read from the adapter's data at the callback position, so it matches
                // the row the user acted on.
                MeditationCollectBean.ResultBean.ListBean listBean = adapter.getData().get(position);
                String id = "" + listBean.getId();
                MeditationCollectBean.ResultBean.ListBean.LessonBean lesson = listBean.getLesson();
                // Stays null when the row has no lesson, and that null is passed on to the
                // request.
                String practiceId = null;
                if (lesson != null) {
                    practiceId = lesson.getId();
                }

                // The position is carried into the success callback, which removes that same row.
                postMeditationStar(id, practiceId, position);
            }
        });
    }

    @Override
    protected void loadData() {
        // The first load counts as a refresh and shows the progress dialog; the later refresh and
        // load-more calls pass false for the dialog.
        apiData(true, true);
    }

    /**
     * Fetches one page. When isRefresh is true it restarts from offset 0 and replaces the list;
     * otherwise it appends. showDialog is forwarded to NetObserver.
     */
    public void apiData(boolean isRefresh, boolean showDialog) {
        if (isRefresh) {
            offset = 0;
        }
        model.meditationCollect(offset)
                .subscribe(new NetObserver<MeditationCollectBean>(this, showDialog) {
                    @Override
                    public void onComplete(MeditationCollectBean body) {
                        super.onComplete(body);
                        // Stops the refresh or load-more indicator before the null check, so it
                        // also stops when the body is empty.
                        reLayout.finishRefreshMore();
                        // On a null body or result the offset is not advanced, so the next
                        // load-more asks for the same page again.
                        if (body == null || body.getResult() == null) {
                            return;
                        }
                        listBeans = body.getResult().getList();
                        // Advances by a fixed page size of 10, whatever the count returned; for
                        // example, a refresh moves the offset from 0 to 10.
                        offset += 10;
                        if (isRefresh) {
                            adapter.replaceList(listBeans);
                            // This switches between the empty state and the list;
                            // onRefresh hides llNull before reloading.
                            nullUI();
                        } else {
                            adapter.addListAtEnd(listBeans);
                        }

                        // A null list or a page shorter than 10 ends paging; for example, 7 items
                        // disable load-more until onRefresh re-enables it.
                        if (listBeans == null || listBeans.size() < 10) {
                            reLayout.loadMoreFinished(true);
                        }
                    }
                });
    }

    /**
     * Deletes one saved item on the server. The row is removed from the adapter only when the
     * reply has a non-null result; otherwise the list is left unchanged.
     */
    public void postMeditationStar(String id, String practiceId, int position) {
        model.postMeditationStar(id, false, practiceId)
                .subscribe(new NetObserver<MResultBean>(this, true) {
                    @Override
                    public void onComplete(MResultBean body) {
                        super.onComplete(body);
                        if (body == null || body.getResult() == null) {
                            return;
                        }
                        ToastUtils.showShort("删除");
                        adapter.getData().remove(position);
                        adapter.notifyDataSetChanged();
                        rv.closeMenu();
                        // Rechecked after removal so that deleting the last row brings up the
                        // empty placeholder.
                        nullUI();
                    }
                });
    }

    /**
     * Decides from the adapter's data rather than listBeans, so it reflects appended pages and
     * local deletions.
     */
    private void nullUI() {
        if (CollectionUtil.isEmpty(adapter.getData())) {
            llNull.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
        } else {
            llNull.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {
        tvNullBtn.setOnClickListener(v -> {
            ToActUtils.toHomeMeditationHomeAct(act);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        reLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more runs without a dialog and continues from the offset left by the last
                // successful page.
                apiData(false, false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                llNull.setVisibility(View.GONE);
                // Re-enables load-more, which a short page may have switched off.
                reLayout.loadMoreFinished(false);
                apiData(true, false);
            }
        });

    }

    @NonNull
    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.act_meditation_collect;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

}
