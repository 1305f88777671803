/*
 * Shows audio meditation courses as two linked lists: categories in rvSort and the courses of the
 * selected category in rv, inside a pull-to-refresh layout. The category list arrives through
 * initCategoryUI, which keeps or resets selPos and requests the courses of that category from the
 * presenter. Courses come back through initRefreshCategoryCourseUI, which replaces the rows, or
 * initCategoryCourseUI, which appends to them. setListBean turns the flat course list into rows:
 * each series course gets a row of its own, and single courses are paired two per row. The shared
 * state is list, the row list given to adapter, together with countSingle and listBeans, which
 * track the open pair.
 */
package cc.velnomex.kymeditation.fennotra.view.fragments;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.business.pagers.other.ExamHelper;
import cc.velnomex.kymeditation.fennotra.enums.EAudioMode;
import cc.velnomex.kymeditation.fennotra.iview.IMeditationAudioView;
import cc.velnomex.kymeditation.fennotra.model.bean.MeditationAudioBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MeditationCategoryBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MeditationCategoryCourseBean;
import cc.velnomex.kymeditation.fennotra.presenter.MeditationAudioPre;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.view.CBaseFragment;
import cc.velnomex.kymeditation.fennotra.view.activities.meditation.MeditationDetailAct;
import cc.velnomex.kymeditation.fennotra.widgets.TextViewEndStr;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.SizeUtils;

import com.dalnotra.kotlin.utils.JumpTargetUtil;
import com.dalnotra.kotlin.utils.SimpleObserver;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：正念冥想-音频课
 */

public class MeditationAudioFragment extends CBaseFragment<IMeditationAudioView, MeditationAudioPre> implements IMeditationAudioView {
    @BindView(R.id.rvSort)
    MRecyclerView rvSort;
    @BindView(R.id.rv)
    MRecyclerView rv;

    /**
     * Index of the highlighted category. It survives category reloads while it is still in range,
     * and every bind of adapterSort reads it to choose the style.
     */
    private int selPos = 0;
    @BindView(R.id.reLayout)
    MRefreshLayout reLayout;
    /**
     * Set only by pull-to-refresh, passed once to getDataCourse in initCategoryUI, then cleared.
     */
    private boolean isRefresh = false;
    /**
     * Rows for rv. Each row holds either one series course or up to two single courses.
     */
    private final ArrayList<MeditationAudioBean> list = new ArrayList<>();
    private BaseRecyclerAdapter<MeditationAudioBean> adapter;
    private int dp40, dp167;
    private BaseRecyclerAdapter adapterSort;
    /**
     * Singles already placed in the open row, 0 or 1 between calls. Load more does not reset it,
     * so when a page ends on one single, the next page's first single completes that row.
     */
    private int countSingle = 0;//当前偶数是否是第二个
    private ExamHelper examHelper;
    /**
     * Width in pixels of each half of a single-course row. It stays 0 until the delayed task below
     * sets it.
     */
    private int rightW = 0;

    @Override
    protected void initView() {
        examHelper = new ExamHelper();
        dp40 = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_40);
        dp167 = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_167);
        // Category list: the selected row is bold at 14dp with its underline shown, and every
        // other row is regular at 12dp with the underline gone.
        adapterSort = new BaseRecyclerAdapter<MeditationCategoryBean.ResultBean>(cxt) {
            @Override
            public int onCreateViewLayoutID(int viewType) {
                return R.layout.item_audio_sort;
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                MeditationCategoryBean.ResultBean bean = mList.get(position);
                holder.setText(R.id.tv, bean.getTitle());
                if (selPos == position) {
                    holder.setTextColor(R.id.tv, ContextCompat.getColor(cxt, R.color.c000102));
                    holder.getText(R.id.tv).setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.dp2px(14));
                    holder.getText(R.id.tv).setTypeface(Typeface.DEFAULT_BOLD);
                    holder.setVisible(R.id.line, View.VISIBLE);
                } else {
                    holder.setTextColor(R.id.tv, ContextCompat.getColor(cxt, R.color.c909299));
                    holder.getText(R.id.tv).setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.dp2px(12));
                    holder.getText(R.id.tv).setTypeface(Typeface.DEFAULT);
                    holder.setVisible(R.id.line, View.GONE);
                }
                // A tap moves the highlight, redraws every category row so the old selection loses
                // its style, and requests the tapped category's courses.
                holder.get(R.id.rl).setOnClickListener(v -> {
                    selPos = position;
                    adapterSort.notifyDataSetChanged();

                    presnenter.getDataCourse(bean.getId(), true);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
        };
        rvSort.setAdapter(adapterSort);
        // Fixed width; the height is the screen height minus dp_44 and the status bar height.
        rvSort.setLayoutParams(new LinearLayout.LayoutParams(cxt.getResources().getDimensionPixelOffset(R.dimen.dp_85), CUtils.getScreenHeight(cxt) - cxt.getResources().getDimensionPixelOffset(R.dimen.dp_44) - CUtils.getStatusBarHeight(cxt)));
        // Course list with two layouts chosen by each row's mode: item_audio_content for series
        // rows and item_audio_single for paired single rows.
        adapter = new BaseRecyclerAdapter<MeditationAudioBean>(cxt) {
            @Override
            public int onCreateViewLayoutID(int viewType) {
                if (viewType == EAudioMode.SERIES.getKey())
                    return R.layout.item_audio_content;
                else
                    return R.layout.item_audio_single;
            }

            @Override
            public int getItemViewType(int position) {
                // The row's mode is used directly as the view type, and onCreateViewLayoutID maps
                // it back to a layout.
                MeditationAudioBean item = adapter.getList().get(position);
                return item.getMode();
            }

            //左右两边单个布局
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                MeditationAudioBean bean = mList.get(position);
                if (bean.getMode() == EAudioMode.SERIES.getKey()) {//专辑
                    // Series rows always hold exactly one course, placed there by setListBean.
                    MeditationCategoryCourseBean.ResultBean.ListBean item = bean.getList().get(0);
                    ImageLoader.loadTopR(cxt, item.getLong_image(), (ImageView) holder.get(R.id.iv), 1);
                    ImageLoader.load(cxt, R.drawable.svg_audio, (ImageView) holder.get(R.id.ivAudio));
                    holder.setText(R.id.tvTitle, item.getTitle());
                    holder.setText(R.id.tvSub, item.getSummary());
                    holder.setText(R.id.tvTime, String.format("%s节 · %s", item.getLesson_count(), CUtils.buildTimeMilli(item.getDuration())));
                    holder.setText(R.id.tvAudioCount, item.getPlay_count() + "");
                    ExamHelper.onSetMeditationPrice((AppCompatTextView) holder.get(R.id.tvPrice), item.getDot(), item.getOrigin_dot(), item.getDot_show(), item.getOrigin_dot_show(), "免费");
                    holder.get(R.id.ll).setOnClickListener(v -> {
                        ToActUtils.toAct(act, MeditationDetailAct.class, item.getId() + "");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    // The divider is reset on every bind because holders are reused, and it shows
                    // only under the last row.
                    holder.get(R.id.line).setVisibility(View.GONE);//初始隐藏
                    if (position == mList.size() - 1) {//最后一个显示
                        holder.get(R.id.line).setVisibility(View.VISIBLE);
                    }
                } else {//单节课程
                    List<MeditationCategoryCourseBean.ResultBean.ListBean> list = bean.getList();
                    int len = list.size();
                    ((LinearLayout) holder.get(R.id.llRight)).removeAllViews();
                    for (int i = 0; i < len; i++) {
                        MeditationCategoryCourseBean.ResultBean.ListBean item = list.get(i);
                        // No parent is passed, so the cell gets no layout params from XML. The
                        // width is set explicitly below.
                        View view = LayoutInflater.from(cxt).inflate(R.layout.item_audio_content_single, null);
                        // Index 0 fills llLeft and index 1 fills llRight, each rightW wide.
                        // setListBean never puts more than two courses in a row.
                        if (i == 0) {
                            //左侧
                            view.findViewById(R.id.ll).setLayoutParams(new LinearLayout.LayoutParams(rightW, ViewGroup.LayoutParams.WRAP_CONTENT));
                            ((LinearLayout) holder.get(R.id.llLeft)).removeAllViews();
                            ((LinearLayout) holder.get(R.id.llLeft)).addView(view);
                            ((LinearLayout) holder.get(R.id.llLeft)).setLayoutParams(new LinearLayout.LayoutParams(rightW, ViewGroup.LayoutParams.WRAP_CONTENT));
                            setSingleView(view,item);
                        }
                        if (i == 1) {
                            //右侧
                            view.findViewById(R.id.ll).setLayoutParams(new LinearLayout.LayoutParams(rightW, ViewGroup.LayoutParams.WRAP_CONTENT));
                            ((LinearLayout) holder.get(R.id.llRight)).removeAllViews();
                            ((LinearLayout) holder.get(R.id.llRight)).addView(view);
                            ((LinearLayout) holder.get(R.id.llRight)).setLayoutParams(new LinearLayout.LayoutParams(rightW, ViewGroup.LayoutParams.WRAP_CONTENT));
                            setSingleView(view,item);
                        }
                    }
                }
            }
        };
        rv.setAdapter(adapter);
        adapter.replaceList(list);

        // Delayed so that reLayout has a width. Two cells share the width left after dp40. For
        // example, a width of 1080 and dp40 of 120 give rightW (1080 - 120) / 2 = 480. Rows bound
        // before this runs get cells of width 0.
        reLayout.postDelayed(() -> {
            rightW = (reLayout.getWidth() - dp40) / 2;
        },200);
    }

    /**
     * Fills one single-course cell from item. Tapping it opens the audio player with the course id
     * and its background image.
     */
    private void setSingleView(View view, MeditationCategoryCourseBean.ResultBean.ListBean item) {
        // A fresh holder binds the views of this newly inflated cell.
        ViewSingleHolder holderSingle = new ViewSingleHolder(view);
        ImageLoader.loadTopR(cxt, item.getBg_image(), holderSingle.iv, 1);
        ImageLoader.load(cxt, R.drawable.svg_audio, holderSingle.ivAudio);
        holderSingle.tvTitle.setText(item.getTitle(), "...");
        holderSingle.tvTime.setText(CUtils.buildTimeMilli(item.getDuration()));
        holderSingle.tvAudioCount.setText(item.getPlay_count() + "");
        holderSingle.ll.setOnClickListener(v -> {
            JumpTargetUtil.INSTANCE.toPlayAudioAct(act, "" + item.getId(), "", item.getBg_image());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void initData() {
        // Starts the load chain; the category list comes back through initCategoryUI.
        presnenter.getData(true);
    }

    @Override
    protected void initListener() {
        // Both gestures call getData(false). Refresh also sets isRefresh so the next
        // initCategoryUI forwards it to getDataCourse.
        reLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //加载更多
                presnenter.getData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //刷新
                isRefresh = true;
                presnenter.getData(false);
            }
        });
    }

    @Override
    protected MeditationAudioPre createPresenter() {
        return new MeditationAudioPre(getLifecycleActivity(), this);
    }

    @Override
    public Context getCxt() {
        return getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The binding is kept in the base class's unbinder field and released in onDestroyView.
        // The bound view fields are null after that.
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
    }

    @Override
    public void onPause() {
        super.onPause();
        // The exposure pause is recorded only while the fragment is marked visible to the user.
        if (getUserVisibleHint()) {
            setUMExposurePause();
        }
    }

    @Override
    public void initCategoryUI(List<MeditationCategoryBean.ResultBean> mList) {
        adapterSort.replaceList(mList);
        // On an empty list no course request is made, but isRefresh is still cleared.
        if (!CollectionUtil.isEmpty(mList)) {
            if (selPos < mList.size()) {
                presnenter.getDataCourse(mList.get(selPos).getId(), isRefresh);
                rvSort.scrollToPosition(selPos);
            } else {
                selPos = 0;
                adapterSort.notifyDataSetChanged();
                presnenter.getDataCourse(mList.get(0).getId(), isRefresh);
            }
        }
        isRefresh = false;
    }

    private List<MeditationCategoryCourseBean.ResultBean.ListBean> listBeans;

    @Override
    public void initRefreshCategoryCourseUI(List<MeditationCategoryCourseBean.ResultBean.ListBean> beans) {
        reLayout.finishRefreshMore();
        list.clear();
        countSingle = 0;
        // fromIterable without a scheduler emits on this thread, so every item is grouped before
        // onComplete hands the rows to the adapter.
        Observable.fromIterable(beans).subscribe(new SimpleObserver<MeditationCategoryCourseBean.ResultBean.ListBean>() {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(MeditationCategoryCourseBean.ResultBean.ListBean value) {
                setListBean(value);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                adapter.replaceList(list);
            }
        });
    }

    @Override
    public void loadMoreFinished(boolean isLastPage) {
        reLayout.loadMoreFinished(isLastPage);
    }

    @Override
    public void initCategoryCourseUI(List<MeditationCategoryCourseBean.ResultBean.ListBean> beans) {
        reLayout.finishRefreshMore();
        Observable.fromIterable(beans).subscribe(new SimpleObserver<MeditationCategoryCourseBean.ResultBean.ListBean>() {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(MeditationCategoryCourseBean.ResultBean.ListBean value) {
                setListBean(value);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                adapter.notifyDataSetChanged();
            }
        });
    }

    /*获取列表*/
    private void setListBean(MeditationCategoryCourseBean.ResultBean.ListBean item) {
        if (item.getMode() == EAudioMode.SERIES.getKey()) {//专辑,一行一个
            // Resetting here stops a single that follows a series from joining a pair that began
            // before it.
            countSingle = 0;
            MeditationAudioBean ml = new MeditationAudioBean();
            ml.setMode(item.getMode());
            List<MeditationCategoryCourseBean.ResultBean.ListBean> list1 = new ArrayList<>();
            list1.add(item);
            ml.setList(list1);
            list.add(ml);
        } else {//单节课程,一行2个
            // A new pair row is opened and listBeans is kept as its list, so the next single can
            // be added to the same row.
            if (countSingle == 0) {
                MeditationAudioBean ml = new MeditationAudioBean();
                ml.setMode(item.getMode());
                listBeans = new ArrayList<>();
                ml.setList(listBeans);
                list.add(ml);
            }
            listBeans.add(item);
            countSingle++;
            // After the second single the pair is closed, and the next single opens a new row.
            if (countSingle == 2) {
                countSingle = 0;
            }
        }
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_meditation_audio;
    }

    /**
     * Views of one item_audio_content_single cell, bound when the holder is created.
     */
    static class ViewSingleHolder {
        @BindView(R.id.iv)
        AppCompatImageView iv;
        @BindView(R.id.tvTitle)
        TextViewEndStr tvTitle;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.ivAudio)
        AppCompatImageView ivAudio;
        @BindView(R.id.tvAudioCount)
        TextView tvAudioCount;
        @BindView(R.id.ll)
        LinearLayout ll;

        ViewSingleHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
