/*
 * Shows the user's meditation log as a paged, pull-to-refresh list that is fetched from
 * MeditationModel in pages of 10 by offset. A refresh resets the offset and replaces the adapter
 * contents, and a load-more appends to them. When the first page is empty, an empty-state block
 * replaces the list. Each row is bound one of three ways, depending on whether the entry has a
 * course and that course's mode. A delete button on each row sends a delete request and removes
 * the entry once the request completes.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.meditation;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.enums.EAudioMode;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.model.MeditationModel;
import cc.velnomex.kymeditation.fennotra.model.bean.MResultBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MeditationLogsBean;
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
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.dalnotra.kotlin.utils.JumpTargetUtil;
import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.utils.TimeUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class MeditationRecordAct extends CBaseAct {
    /**
     * One model instance serves both the log-page request and the delete request.
     */
    private final MeditationModel model = new MeditationModel();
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
    MRecyclerView rv;
    @BindView(R.id.refreshLayout)
    MRefreshLayout reLayout;

    /**
     * Created in initView; apiData's callback and the delete callback both use it, so it must
     * exist before any response arrives.
     */
    private BaseRecyclerAdapter adapter;
    /**
     * Holds only the most recently received page, not the whole list; nullUI checks this page to
     * decide on the empty state.
     */
    private List<MeditationLogsBean.ResultBean.ListBean> listBeans;
    /**
     * Start index of the next page to request. It is reset to 0 on refresh and advanced by 10
     * after each non-null response: the first load asks for 0, and the next load-more asks for 10.
     */
    private int offset = 0;

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through MeditationRecordAct_ViewBinding, which searches the
        // window's decor view.
        ButterKnife.bind(this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.act_meditation_record;
    }

    @Override
    protected void initView() {
        cToolbar.initNewHead("冥想记录");
        // The empty-state image and texts are set once here; only the visibility of llNull changes
        // later, in nullUI and onRefresh.
        ImageLoader.load(cxt, R.mipmap.null_dynamic, ivNull);
        tvNullHint.setText("空空如也…");
        tvNullBtn.setText("去听听冥想吧");
        adapter = new BaseRecyclerAdapter<MeditationLogsBean.ResultBean.ListBean>(cxt) {
            @Override
            public int onCreateViewLayoutID(int viewType) {
                return R.layout.item_meditation_record;
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                // A fresh ViewHolder is bound on every call, so its eleven views are looked up
                // again each time a row is bound.
                ViewHolder viewHolder = new ViewHolder(holder.getConvertView());
                MeditationLogsBean.ResultBean.ListBean listBean = mList.get(position);
                MeditationLogsBean.ResultBean.ListBean.CourseBean courseBean = listBean.getCourse();
                ImageLoader.load(cxt, listBean.getBg_image(), viewHolder.iv, 1);
                // study_time is treated as seconds; the 1000L literal keeps the product in long
                // arithmetic before it is formatted as a date.
                viewHolder.tvCreateTime.setText(TimeUtil.getTimeString(listBean.getStudy_time() * 1000L, "yyyy-MM-dd"));
                // Picks one of three layouts: a course in single-audio mode, any other course, or
                // no course at all. A null course falls to the else branch, where getCourse()
                // returns null again and so reaches the no-course case.
                if (courseBean != null && courseBean.getMode() == EAudioMode.SINGLE.getKey()) {
                    //单个音频
                    viewHolder.tv.setText(listBean.getTitle());
                    // Rows are recycled, so each branch sets the visibility of the views it
                    // toggles rather than relying on the inflated defaults.
                    viewHolder.llType.setVisibility(View.GONE);
                    viewHolder.tvSub.setVisibility(View.GONE);
                    viewHolder.ivTime.setVisibility(View.VISIBLE);
                    ImageLoader.load(cxt, R.drawable.svg_time_909299, viewHolder.ivTime);
                    viewHolder.tvTime.setText(CUtils.buildTimeMilli(listBean.getDuration()));
                    viewHolder.ll.setOnClickListener(v -> {
                        // Plays the entry by its own id, with an empty second id.
                        JumpTargetUtil.INSTANCE.toPlayAudioAct(act, listBean.getId() + "", "", listBean.getBg_image());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                } else {
                    MeditationLogsBean.ResultBean.ListBean.CourseBean courseInfo = listBean.getCourse();
                    viewHolder.tv.setText(listBean.getTitle());
                    if (courseInfo != null) {
                        viewHolder.tvSub.setVisibility(View.GONE);
                        viewHolder.tvType.setText("来自：" + courseInfo.getTitle());
                        viewHolder.ivTime.setVisibility(View.VISIBLE);
                        ImageLoader.load(cxt, R.drawable.svg_time_909299, viewHolder.ivTime);
                        viewHolder.tvTime.setText(CUtils.buildTimeMilli(listBean.getDuration()));
                        viewHolder.llType.setVisibility(View.VISIBLE);
                        viewHolder.ll.setOnClickListener(v -> {
                            // Plays with the course id first and the entry id second.
                            JumpTargetUtil.INSTANCE.toPlayAudioAct(act, listBean.getCourse_id() + "", listBean.getId() + "", listBean.getBg_image());
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });
                        viewHolder.llType.setOnClickListener(v -> {
                            // Tapping the "from" line opens the course detail screen for
                            // course_id.
                            ToActUtils.toAct((Activity) cxt, MeditationDetailAct.class, listBean.getCourse_id() + "");
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });
                    } else {
                        // Without a course the summary line replaces the type row, and the time
                        // icon is hidden while the duration text is still set.
                        viewHolder.tvSub.setVisibility(View.VISIBLE);
                        viewHolder.tvSub.setText(listBean.getSummary());
                        viewHolder.ivTime.setVisibility(View.GONE);
                        viewHolder.llType.setVisibility(View.GONE);
                        viewHolder.tvTime.setText(CUtils.buildTimeMilli(listBean.getDuration()));
                        viewHolder.ll.setOnClickListener(v -> {
                            ToActUtils.toAct((Activity) cxt, MeditationDetailAct.class, listBean.getCourse_id() + "");
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });
                    }
                    viewHolder.ivType.setVisibility(View.GONE);
                }
                // Stores the bind-time position as a string. Because the delete callback calls
                // notifyDataSetChanged, every row is rebound and its tag rewritten with its new
                // position.
                viewHolder.llDel.setTag(position + "");
                viewHolder.llDel.setOnClickListener(new KYClickListener() {
                    @Override
                    public void dealClick(View v) {
                        // Parses the tag back into an index; for example, a tag of "3" gives index
                        // 3.
                        int index = Integer.valueOf(v.getTag() + "");
                        MeditationLogsBean.ResultBean.ListBean msg = mList.get(index);
                        // Looks for the tapped entry by id in the adapter's list.
                        for (int i = 0, size = mList.size(); i < size; i++) {
                            // The loop does not stop at the first match, so each list entry with
                            // the same id starts its own delete request.
                            if (mList.get(i).getId() == msg.getId()) {
                                // The callback removes the entry itself, since indexes can shift
                                // before it returns.
                                delId = i;
                                msg = mList.get(delId);
                                // Captured as a final local so the observer below can reach it
                                // after the loop moves on.
                                final MeditationLogsBean.ResultBean.ListBean delBean = msg;
                                // The id is sent as its decimal string.
                                model.postMeditationDel(msg.getId() + "")
                                        .subscribe(new NetObserver<MResultBean>(MeditationRecordAct.this) {
                                            @Override
                                            public void onComplete(MResultBean resultBean) {
                                                super.onComplete(resultBean);
                                                // Removes the entry from the adapter's list and
                                                // redraws every row.
                                                adapter.getList().remove(delBean);
                                                adapter.notifyDataSetChanged();
                                                ToastUtils.showShort("删除");
                                            }
                                        });
                            }
                        }
                    }

                });
            }
        };
        rv.setAdapter(adapter);
    }

    /**
     * Index of the row most recently chosen for deletion; written by the click handler.
     */
    private int delId;

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected void loadData() {
        // The first load counts as a refresh and shows the loading indicator.
        apiData(true, true);
    }

    /**
     * isRefresh chooses between resetting to offset 0 and replacing the list, or continuing from
     * the current offset and appending; showLoading is passed to NetObserver.
     */
    private void apiData(boolean isRefresh, boolean showLoading) {
        if (isRefresh) {
            offset = 0;
        }
        model.meditationLogs(offset).subscribe(new NetObserver<MeditationLogsBean>(MeditationRecordAct.this, showLoading) {
            @Override
            public void onComplete(MeditationLogsBean meditationLogsBean) {
                super.onComplete(meditationLogsBean);
                // Runs before the null check, so it still runs when the response is discarded.
                reLayout.finishRefreshMore();
                // On a null body or result the offset is not advanced and the adapter is left
                // unchanged.
                if (meditationLogsBean == null || meditationLogsBean.getResult() == null) return;
                listBeans = meditationLogsBean.getResult().getList();
                // Advances by a fixed 10 whatever the page size, so a page of 4 items still moves
                // the offset from 0 to 10.
                offset = offset + 10;
                if (isRefresh) {
                    adapter.replaceList(listBeans);
                    // The empty state is checked only after a refresh; an empty load-more page
                    // leaves the existing rows shown.
                    nullUI();
                } else {
                    adapter.addListAtEnd(listBeans);
                }
                // A missing page or fewer than 10 items is taken as the last page; for example, 7
                // items stops further load-more until the next refresh re-enables it.
                if (listBeans == null || listBeans.size() < 10) {
                    reLayout.loadMoreFinished(true);
                }
            }
        });
    }

    /**
     * Only switches to the empty state and never switches back; onRefresh restores the list before
     * each new request.
     */
    private void nullUI() {
        if (CollectionUtil.isEmpty(listBeans)) {
            llNull.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        tvNullBtn.setOnClickListener(v -> {
            // The empty-state button leaves this screen for the meditation home screen.
            ToActUtils.toHomeMeditationHomeAct(act);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        reLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more continues from the current offset without the loading indicator.
                apiData(false, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets the empty state and re-enables load-more before refetching from offset 0,
                // so a non-empty result shows the list again.
                llNull.setVisibility(View.GONE);
                rv.setVisibility(View.VISIBLE);
                reLayout.loadMoreFinished(false);
                apiData(true, false);
            }
        });
    }

    /**
     * Static with package-private fields so that MeditationRecordAct$ViewHolder_ViewBinding, in
     * the same package, can write them.
     */
    static class ViewHolder {

        @BindView(R.id.iv)
        AppCompatImageView iv;
        @BindView(R.id.tvCreateTime)
        TextView tvCreateTime;
        @BindView(R.id.tv)
        TextView tv;
        @BindView(R.id.tvSub)
        TextView tvSub;
        @BindView(R.id.ivType)
        AppCompatImageView ivType;
        @BindView(R.id.tvType)
        TextView tvType;
        @BindView(R.id.llType)
        LinearLayout llType;
        @BindView(R.id.ivTime)
        AppCompatImageView ivTime;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.llDel)
        LinearLayout llDel;

        ViewHolder(View view) {
            // Binds the row's views by looking them up in the given item view.
            ButterKnife.bind(this, view);
        }
    }
}
