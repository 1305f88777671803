/*
 * Shows the community article feed: a refreshable list whose rows are either ordinary articles or
 * a horizontal strip of series topics, with a label bar for filtering. initData asks the presenter
 * for the first data, and the presenter answers through setUI, refreshAdapterUI and moreAdapterUI,
 * which set listSum and replace or append rows. setAdapterLabel and labelSel drive the label bar.
 * selPos, the selected label, goes into every ordinary row and decides what a bus-triggered reload
 * fetches. Bus events with set tags reload data, move the label bar, or patch one row's counts in
 * place.
 */
package cc.velnomex.kymeditation.fennotra.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.fennotra.adapter.ComArticleListAdapter;
import cc.velnomex.kymeditation.fennotra.iview.IComArticleView;
import cc.velnomex.kymeditation.fennotra.model.bean.NewsLabelBean;
import cc.velnomex.kymeditation.fennotra.model.bean.NewsThemeBean;
import cc.velnomex.kymeditation.fennotra.presenter.ComArticlePre;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.ListUI;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.CBaseFragment;
import cc.velnomex.kymeditation.fennotra.view.activities.community.ArticleMoreListAct;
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

public class ComArticleFragment extends CBaseFragment<IComArticleView, ComArticlePre> implements IComArticleView {

    @BindView(R.id.rv)
    WrapRecyclerView rv;
    @BindView(R.id.reLayout)
    MRefreshLayout reLayout;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.llMore)
    LinearLayout llMore;
    @BindView(R.id.rvLabel)
    MRecyclerView rvLabel;
    @BindView(R.id.ivMore)
    AppCompatImageView ivMore;
    @BindView(R.id.llLabel)
    LinearLayout llLabel;

    Unbinder unbinder;

    private ListUI listUI;
    private BaseRecyclerAdapter<TopicDetailModel> adapter;
    /**
     * Total worked out by the presenter from the server's sum; every ordinary row is drawn with
     * it.
     */
    private int listSum;
    private BaseRecyclerAdapter newsThemeAdapter;
    /**
     * Scratch fields written for the row being handled; topicListHorizontalUI reads newsThemeBean
     * from here instead of taking it as an argument, so it must run right after onBindViewHolder
     * sets it.
     */
    private List<NewsThemeBean.ResultBean.ListBean> newsThemeBean;
    private TopicDetailModel bean;
    /**
     * Index of the selected label, 0 at start; labelSel changes it, and onLoadRefreshArticleEvent
     * reloads everything only while it is 0.
     */
    private int selPos = 0;

    @Override
    protected void initView() {
        listUI = new ListUI((AppCompatActivity) act, this);
        listUI.setPreviewHelper(previewHelper);
        rv.setLayoutManager(new LinearLayoutManager(cxt));
        adapter = new ComArticleListAdapter((AppCompatActivity) getLifecycleActivity(), this);
        // Type 1 draws the series strip and type 0 an ordinary article; the test is whether the
        // item's theme list is non-null, so an empty but non-null list still gets the strip
        // layout.
        adapter = new BaseRecyclerAdapter<TopicDetailModel>(cxt) {
            @Override
            public int getItemViewType(int position) {
                // Stores the item and its theme list in fields. onBindViewHolder reloads them for
                // its own position.
                bean = mList.get(position);
                newsThemeBean = bean.getNewsThemeBean();
                if (newsThemeBean != null) {
                    return 1;
                }
                return 0;//0:list  1:topic
            }

            @Override
            public int onCreateViewLayoutID(int viewType) {
                if (viewType == 1) {
                    return R.layout.layout_community_article_horizontal;
                }
                return R.layout.item_community_article;
            }

            @Override
            public void onBindViewHolder(BaseViewHolder vh, int position) {
                // Branches on the theme list of the item at this position.
                bean = mList.get(position);
                newsThemeBean = bean.getNewsThemeBean();
                if (newsThemeBean != null) {
                    topicListHorizontalUI(vh);
                } else {
                    // Ordinary rows are drawn by ListUI, which receives the whole list, listSum
                    // and selPos besides the position.
                    listUI.topicListUI(vh, position, mList, listSum, selPos);
                }
            }

            //专题 横向 模块
            public void topicListHorizontalUI(BaseViewHolder mHolder) {
                ImageLoader.load(act, R.drawable.svg_into_c1c3cc, (ImageView) mHolder.get(R.id.ivInto));
                //系列专题布局更多
                mHolder.get(R.id.llMore).setOnClickListener(v -> {
                    ToActUtils.toActTitle(act, ArticleMoreListAct.class, "系列专题");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

                // This rv is the strip's own inner list inside the row, and it shadows the
                // fragment's rv field.
                MRecyclerView rv = (MRecyclerView) mHolder.get(R.id.rv);
                // The inner adapter is built only once and attached to whichever list is bound.
                // Later binds just replace its list.
                if (newsThemeAdapter == null) {
                    newsThemeAdapter = new BaseRecyclerAdapter<NewsThemeBean.ResultBean.ListBean>(act) {
                        @Override
                        public int onCreateViewLayoutID(int viewType) {
                            return R.layout.item_community_article_horizontal;
                        }

                        @Override
                        public void onBindViewHolder(BaseViewHolder vh, int position) {

                            // This bean is the inner list's item and shadows the outer scratch
                            // field.
                            NewsThemeBean.ResultBean.ListBean bean = mList.get(position);

                            vh.setText(R.id.tvTitle, bean.getTitle());
                            vh.setText(R.id.tvDec, bean.getSummary());
                            // The counts are formatted with %s, so any value, null included, is
                            // printed in its string form.
                            vh.setText(R.id.tvTxt, String.format("共 %s 篇文章  •  ", bean.getTopic_count()));
                            vh.setText(R.id.tvPreview, String.format("%s 人已学习", bean.getUser_count()));

                            ImageLoader.load(act, bean.getImage(), (ImageView) vh.get(R.id.iv), 4);
                            // The id is stored as the tag of the tapped view and the click handler
                            // reads it back from v, so each handler opens its own row's id.
                            vh.setTag(R.id.ll, bean.getId() + "");
                            vh.get(R.id.ll).setOnClickListener(v -> {
                                ActivityBridge.toNewsListActivity(act, v.getTag() + "");
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            });
                        }
                    };
                }
                if (rv.getAdapter() != newsThemeAdapter) {
                    rv.setAdapter(newsThemeAdapter);
                }
                newsThemeAdapter.replaceList(newsThemeBean);
            }
        };

        rv.setAdapter(adapter);
        // The More button is shown here; tapping it opens the label dialog, as set up in
        // initListener.
        llMore.setVisibility(View.VISIBLE);
        ImageLoader.load(cxt, R.drawable.svg_type_more, ivMore);

        // A blank footer, sized by the dp_10 dimension, pads the end of the list.
        View footerView = new View(cxt);
        footerView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                cxt.getResources().getDimensionPixelOffset(R.dimen.dp_10)));
        rv.addFooterView(footerView);
    }

    @Override
    public void initData() {
        // The exposure name is set before loading; onResume sets it again each time the fragment
        // resumes.
        uMExposureName = UMParams.v1_pv_com_article;
        // The first load passes true, while pull-to-refresh calls getData(false).
        presnenter.getData(true);
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_com_article;
    }

    @Override
    protected void initListener() {
        reLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presnenter.getData(false);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load more asks only for the next news page, with both flags false, and leaves
                // the labels alone.
                presnenter.getNewsList(false, false);
            }
        });
        llMore.setOnClickListener(v -> {
            presnenter.showLabelDialog();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        });
    }

    @Override
    protected ComArticlePre createPresenter() {
        return new ComArticlePre(getLifecycleActivity(), this);
    }

    @Override
    public Context getCxt() {
        return getContext();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void setUI(int sum, List<NewsLabelBean.ResultBean> labelList, List<TopicDetailModel> list) {
        // Each data callback stores the presenter's figure for sum before changing rows, since
        // rows are drawn with listSum.
        listSum = presnenter.getSum(sum);
        ll.setVisibility(View.VISIBLE);
        // The label list goes to the presenter, which owns the label adapter.
        presnenter.setLabelAdapter(labelList);
        adapter.replaceList(list);
        // After 600 ms the list scrolls to the top if it has rows; any exception thrown there is
        // printed and swallowed.
        rv.postDelayed(() -> {
            try {
                if (adapter != null && adapter.getItemCount() > 0) {
                    rv.scrollToPosition(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, 600);
    }

    @Override
    public void finishRefreshMore() {
        EventBus.getDefault().post(new Event.finishRefresh());
        reLayout.finishRefreshMore();
    }

    @Override
    public void loadMoreFinished(boolean end) {
        reLayout.loadMoreFinished(end);
    }

    @Override
    public void refreshAdapterUI(int sum, List<TopicDetailModel> list) {
        listSum = presnenter.getSum(sum);
        // Refresh shows ll again, as setUI does, before replacing the rows.
        ll.setVisibility(View.VISIBLE);
        adapter.replaceList(list);
    }

    @Override
    public void moreAdapterUI(int sum, List<TopicDetailModel> list) {
        listSum = presnenter.getSum(sum);
        // Appends without showing ll or touching the labels.
        adapter.addListAtEndAndNotify(list);
    }

    @Override
    public void setAdapterLabel(BaseRecyclerAdapter adapter) {
        // The label bar stays hidden until an adapter arrives here.
        llLabel.setVisibility(View.VISIBLE);
        rvLabel.setAdapter(adapter);
    }

    @Override
    public void labelSel(int pos) {
        selPos = pos;
        // Every row is redrawn, because every ordinary row is drawn with selPos.
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshArticleFragmentEvent(Event.RefreshArticleFragment event) {
        if (event == null) return;
        // Tag 30 reloads data for the given label position and scrolls the label bar to it.
        if (event.getTag() == 30) {
            presnenter.refreshData(event.pos);
            rvLabel.scrollToPosition(event.pos);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshArticleSingleListEvent(Event.RefreshArticleSingleList event){
        if (event == null) return;
        if (event.getTag() == 36) {
            if (adapter == null) return;
            // Scans for the first row whose id matches; TextUtils.equals treats two nulls as
            // equal. Only that row is redrawn and the loop stops there, so later rows with the
            // same id keep their old counts.
            for (int i = 0, count = adapter.getList().size(); i < count; i++) {
                TopicDetailModel bean = adapter.getList().get(i);

                if (TextUtils.equals(bean.getId(), event.id)) {
                    bean.setReply_count(event.reply);
                    bean.setRead_count(event.read);

                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadRefreshArticleEvent(Event.LoadRefreshArticle event) {
        if (event == null) return;
        if (event.getTag() == 59) {
            // Load more is re-enabled before reloading. With selPos 0 everything comes from
            // getData; otherwise the news list is fetched again with its second flag true, and the
            // labels too.
            reLayout.loadMoreFinished(false);
            if (selPos == 0) {
                presnenter.getData(false);
            } else {
                presnenter.getNewsList(false, true);
                presnenter.getNewsLabel();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        uMExposureName = UMParams.v1_pv_com_article;
        // Exposure is started or paused only while the fragment is marked visible to the user.
        if (getUserVisibleHint()) setUMExposure();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) setUMExposurePause();
    }

    @Override
    public boolean useEventBus() {
        // Returning true lets the three subscriber methods above receive events.
        return true;
    }
}
