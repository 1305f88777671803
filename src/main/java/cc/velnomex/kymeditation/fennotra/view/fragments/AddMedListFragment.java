/*
 * Lists the user's meditation log entries page by page and returns the tapped entry to the host
 * activity with result code 1. `initView` builds the adapter once, `initData` fetches the first
 * page, and `initListener` routes refresh and load-more into `apiData`, which shares the `offset`
 * field across calls. Each row is filled through a nested `ViewHolder` that ButterKnife binds on
 * every bind call, and the row layout depends on whether the entry has a course and what mode that
 * course has.
 */
package cc.velnomex.kymeditation.fennotra.view.fragments;

import android.content.Intent;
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
import cc.velnomex.kymeditation.fennotra.model.bean.MeditationLogsBean;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.view.CBaseFragment;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class AddMedListFragment extends CBaseFragment {


    @BindView(R.id.rv)
    MRecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    MRefreshLayout reLayout;

    private final MeditationModel model = new MeditationModel();
    /**
     * Start index of the next page; a refresh sets it to 0, and each response with a non-null
     * result adds 10.
     */
    private int offset = 0;
    private List<MeditationLogsBean.ResultBean.ListBean> listBeans;
    private BaseRecyclerAdapter adapter;
    private CUtils cUtils;

    @Override
    protected int bindLayout() {
        return R.layout.fragment_add_med_list;
    }

    @Override
    protected void initView() {
        cUtils = new CUtils();
        // Rebuilding the view keeps the existing adapter and its loaded entries.
        if (adapter == null) {
            adapter = new BaseRecyclerAdapter<MeditationLogsBean.ResultBean.ListBean>(cxt) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    // A new holder is created and bound from the row's root view on every bind,
                    // rather than once per row view.
                    ViewHolder h = new ViewHolder(holder.getConvertView());
                    MeditationLogsBean.ResultBean.ListBean listBean = mList.get(position);
                    MeditationLogsBean.ResultBean.ListBean.CourseBean course = listBean.getCourse();

                    ImageLoader.load(cxt, listBean.getBg_image(), h.iv, 1);

                    // Cleared first because rows are reused, and only the branch for a course of
                    // another mode sets it.
                    h.tvType.setText("");
                    // There are three cases. A course whose mode equals the SINGLE key shows the
                    // title, hides the subtitle and shows the time icon. A course of any other
                    // mode hides the subtitle and labels the row with that course's title. An
                    // entry without a course shows its summary as the subtitle.
                    if (course != null && course.getMode() == EAudioMode.SINGLE.getKey()) {
                        h.tv.setText(listBean.getTitle());
                        h.tvSub.setVisibility(View.GONE);
                        h.ivTime.setVisibility(View.VISIBLE);
                        ImageLoader.load(cxt, R.drawable.svg_time_909299, h.ivTime);
                    } else {
                        // This reads the same course again; reaching here with it non-null means
                        // its mode is not SINGLE.
                        MeditationLogsBean.ResultBean.ListBean.CourseBean c = listBean.getCourse();
                        h.tv.setText(listBean.getTitle());
                        if (c != null) {
                            h.tvSub.setVisibility(View.GONE);
                            h.tvType.setText("来自：" + c.getTitle());
                            ImageLoader.load(cxt, R.drawable.svg_time_909299, h.ivTime);
                        } else {
                            h.tvSub.setVisibility(View.VISIBLE);
                            h.tvSub.setText(listBean.getSummary());
                        }
                    }
                    // Every row shows its duration, formatted by `CUtils.buildTimeMilli`.
                    h.tvTime.setText(CUtils.buildTimeMilli(listBean.getDuration()));

                    // Resetting to GONE before showing it for position 0 keeps reused rows from
                    // carrying the top padding.
                    h.topPadding.setVisibility(View.GONE);
                    if (position == 0) {
                        h.topPadding.setVisibility(View.VISIBLE);
                    }
                    // Sends the entry back under the extra key "Parcelable" with result code 1,
                    // then finishes the activity.
                    h.ll.setOnClickListener(v -> {
                        Intent intent = new Intent();
                        intent.putExtra("Parcelable", listBean);
                        getLifecycleActivity().setResult(1, intent);
                        getLifecycleActivity().finish();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                }

                @Override
                public int onCreateViewLayoutID(int viewType) {
                    return R.layout.item_meditation_record2;
                }
            };
            mRecyclerView.setAdapter(adapter);
        }
    }

    @Override
    protected void initData() {
        // The first fetch is a refresh with true as `NetObserver`'s second argument; later pulls
        // pass false.
        apiData(true, true);
    }

    @Override
    protected void initListener() {
        reLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                apiData(false, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Re-enables load-more before refetching, because a previous short page may have
                // turned it off.
                reLayout.loadMoreFinished(false);
                apiData(true, false);
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }


    /**
     * A refresh resets `offset` and replaces the adapter's list, while load-more appends the next
     * page; `isFullLoad` goes only to `NetObserver`.
     */
    private void apiData(boolean isRefresh, boolean isFullLoad) {
        if (isRefresh) {
            offset = 0;
        }

        model.meditationLogs(offset)
                .subscribe(new NetObserver<MeditationLogsBean>(this, isFullLoad) {
                    @Override
                    public void onComplete(MeditationLogsBean bean) {
                        super.onComplete(bean);
                        // Runs before the null checks, so it is called even for an empty response.
                        reLayout.finishRefreshMore();
                        if (bean != null) {
                            MeditationLogsBean.ResultBean result = bean.getResult();
                            if (result != null) {
                                // Holds only the latest page; each response overwrites it.
                                listBeans = result.getList();
                                // The offset advances by 10 even when the page's list is null, as
                                // long as the result itself is non-null.
                                offset += 10;
                                if (isRefresh) {
                                    adapter.replaceList(listBeans);
                                } else {
                                    adapter.addListAtEnd(listBeans);
                                }
                                // A null or short page ends paging; for example, 3 entries turn
                                // load-more off, while exactly 10 leave it on.
                                if (listBeans == null || listBeans.size() < 10) {
                                    reLayout.loadMoreFinished(true);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Row view holder whose fields ButterKnife fills through its generated binding class when the
     * constructor runs.
     */
    static class ViewHolder {
        @BindView(R.id.topPadding)
        View topPadding;
        @BindView(R.id.iv)
        AppCompatImageView iv;
        @BindView(R.id.ivTime)
        AppCompatImageView ivTime;
        @BindView(R.id.tv)
        TextView tv;
        @BindView(R.id.tvType)
        TextView tvType;
        @BindView(R.id.tvSub)
        TextView tvSub;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.ll)
        LinearLayout ll;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
