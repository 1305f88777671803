/*
 * Lists the user's unlocked meditations with pull-to-refresh, paging and an empty state that links
 * to the meditation home screen. initView sets up the toolbar, the empty-state texts and the
 * adapter. loadData fetches the first page through apiData, and the refresh and load-more
 * listeners call apiData again. apiData and the refresh handler share the offset field and the
 * latest page in listBeans, which nullUI reads to decide whether to show the empty view.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.meditation;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.enums.EAudioMode;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.model.MeditationModel;
import cc.velnomex.kymeditation.fennotra.model.bean.MeditationUnlockBean;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import cc.velnomex.kymeditation.utils.CollectionUtil;

import com.dalnotra.kotlin.utils.JumpTargetUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class MeditationUnlockAct extends CBaseAct {

    @BindView(R.id.rv)
    MRecyclerView rv;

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
    @BindView(R.id.refreshLayout)
    MRefreshLayout reLayout;
    private final MeditationModel model = new MeditationModel();

    private BaseRecyclerAdapter adapter;
    /**
     * Holds only the most recent page, not the whole list, so nullUI after a refresh sees just the
     * first page.
     */
    private List<MeditationUnlockBean.ResultBean.ListBean> listBeans;
    private int offset = 0;

    @Override
    protected void initView() {
        cToolbar.initBackBgHead("已解锁的冥想");
        cToolbar.showLine();
        ImageLoader.load(cxt, R.mipmap.null_dynamic, ivNull);
        tvNullHint.setText("空空如也…");
        tvNullBtn.setText("去听听冥想吧");
        adapter = new BaseRecyclerAdapter<MeditationUnlockBean.ResultBean.ListBean>(cxt) {
            @Override
            public int onCreateViewLayoutID(int viewType) {
                return R.layout.item_meditation_unlock;
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                final MeditationUnlockBean.ResultBean.ListBean bean = mList.get(position);
                holder.setText(R.id.tv, bean.getTitle());
                holder.setText(R.id.tvSub, bean.getSummary());
                // Every row shows lesson count and duration, for example lesson_count 3 gives "3节
                // · " followed by the formatted duration.
                holder.setText(R.id.tvTime, String.format("%s节 · %s", bean.getLesson_count(), CUtils.buildTimeMilli(bean.getDuration())));
                ImageLoader.load(cxt, bean.getBg_image(), (ImageView) holder.get(R.id.iv), 1);

                // Reset to GONE first because rows are recycled, so the top padding appears only
                // on the row at position 0.
                holder.setVisible(R.id.topPadding, View.GONE);
                if(position == 0) {
                    holder.setVisible(R.id.topPadding, View.VISIBLE);
                }

                holder.get(R.id.ll).setOnClickListener(v -> {
                    // Only SINGLE items go to the audio player here; every other mode opens the
                    // detail screen.
                    if(bean.getMode() == EAudioMode.SINGLE.getKey()) {
                        JumpTargetUtil.INSTANCE.toPlayAudioAct(act, bean.getId()+"", "", bean.getBg_image());
                    }else {
                        ToActUtils.toAct((Activity) cxt, MeditationDetailAct.class, bean.getId()+"");
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
        };

        rv.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        apiData(true, true);
    }

    private void apiData(boolean isRefresh, boolean showLoading) {
        // A refresh restarts from offset 0; load-more continues from the offset the last page
        // left.
        if (isRefresh) offset = 0;
        model.meditationUnlock(offset).subscribe(new NetObserver<MeditationUnlockBean>(this, showLoading) {
            @Override
            public void onComplete(MeditationUnlockBean bean) {
                super.onComplete(bean);
                // Runs before the null check, so the indicator stops for every completed response.
                reLayout.finishRefreshMore();
                // A missing result returns without changes. A result whose list is null still goes
                // on: the offset advances and the null check below ends paging.
                if (bean == null || bean.getResult() == null) return;
                listBeans = bean.getResult().getList();
                offset += 10;
                if (isRefresh) {
                    adapter.replaceList(listBeans);
                    // The empty view is checked only after a refresh, so an empty load-more page
                    // never shows it.
                    nullUI();
                } else {
                    adapter.addListAtEndAndNotify(listBeans);
                }
                // A null or short page ends paging, for example 7 items mark load-more finished.
                if (listBeans == null || listBeans.size() < 10) {
                    reLayout.loadMoreFinished(true);
                }
            }
        });
    }

    private void nullUI() {
        // The empty view is only ever shown here; onRefresh hides it again before reloading.
        if (CollectionUtil.isEmpty(listBeans)) {
            llNull.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        // The empty-state button opens the meditation home screen.
        tvNullBtn.setOnClickListener(v -> {
            ToActUtils.toHomeMeditationHomeAct(act);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        reLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                apiData(false, false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The empty view is hidden and the list shown first, so the empty view reappears
                // only if the refreshed first page is empty again.
                llNull.setVisibility(View.GONE);
                rv.setVisibility(View.VISIBLE);
                // Lets paging resume after a short page had marked load-more finished.
                reLayout.loadMoreFinished(false);
                apiData(true, false);
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    protected int bindLayout() {
        // This layout must contain every id the binding requires, or binding throws.
        return R.layout.act_meditation_record;
    }

    @Override
    protected void initData(Bundle bundle) {
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

}
