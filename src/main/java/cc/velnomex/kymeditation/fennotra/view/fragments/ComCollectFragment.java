/*
 * Shows the user's collected community posts in a pull-to-refresh list, with an empty-state panel
 * whose button opens the home recommendation screen. The presenter loads pages through getData
 * with two flags: initData passes (true, true), pull-to-refresh and the reload events pass (true,
 * false), and load-more passes (false, false). The presenter then calls back into
 * refreshAdapterUI, moreAdapterUI, nullData, finishRefreshMore and the praise methods. EventBus
 * events posted elsewhere patch single rows in place by matching id. The collect button sends its
 * star request straight through CommunityModel rather than through the presenter.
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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.iview.IComCollectView;
import cc.velnomex.kymeditation.fennotra.model.CommunityModel;
import cc.velnomex.kymeditation.fennotra.model.bean.MResultBean;
import cc.velnomex.kymeditation.fennotra.presenter.ComCollectPre;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.ListUI;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.CBaseFragment;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *  社区收藏
 */

public class ComCollectFragment extends CBaseFragment<IComCollectView, ComCollectPre> implements IComCollectView {

    /**
     * ButterKnife fills these views in onCreateView, and unbind sets them to null in
     * onDestroyView, so any code that can run after the view is gone must check them for null.
     */
    @BindView(R.id.rv)
    MRecyclerView rv;
    @BindView(R.id.reLayout)
    MRefreshLayout reLayout;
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
    //注解box
    Unbinder unbinder;

    /**
     * Used only for the star or unstar request sent from a row's collect button.
     */
    private final CommunityModel model = new CommunityModel();
    /**
     * Fills each row's content by topic type and reports praise results back through BackList
     * callbacks.
     */
    private ListUI listUI;

    @Override
    protected int bindLayout() {
        return R.layout.fragment_my_follow;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        // This must run before initAdapter, because the adapter's bind code calls listUI.
        listUI = new ListUI((AppCompatActivity) getLifecycleActivity(),this);
        listUI.setPreviewHelper(previewHelper);

        initAdapter();
        // Sets up the image and texts of the empty-state panel that nullData reveals.
        ImageLoader.load(cxt, R.mipmap.null_dynamic, ivNull);
        tvNullHint.setText("空空如也…");
        tvNullBtn.setText("去社区发现精彩内容");
    }

    private BaseRecyclerAdapter<TopicDetailModel> adapter;

    private void initAdapter() {
        adapter = new BaseRecyclerAdapter<TopicDetailModel>(cxt) {

            // When listType is empty, topic_type 1 maps to view type 4 (the article layout), 3
            // maps to 3 (the diary layout), and any other value maps to 0 (the fallback layout).
            // Otherwise listType is parsed as an integer, so a non-numeric value throws
            // NumberFormatException.
            @Override
            public int getItemViewType(int position) {
                TopicDetailModel bean = mList.get(position);
                String listType = bean.getListType();
                if (TextUtils.isEmpty(listType)){
                    switch (bean.getTopic_type()) {
                        case 1:
                            return 4;
                        case 3:
                            return 3;
                        default:
                            return 0;
                    }
                }else {
                    return Integer.valueOf(listType);
                }
            }

            @Override
            public void onBindViewHolder(final BaseViewHolder holder, int position) {
                final TopicDetailModel bean = mList.get(position);
                String listType = bean.getListType();
                // Only rows with an empty listType are bound here, and only topic types 0, 1 and 3
                // get any content bound.
                if (TextUtils.isEmpty(listType)){
                    switch (bean.getTopic_type()) {
                        case 0:
                            listUI.recommendListUI(holder, position, mList, new ListUI.BackList() {
                                @Override
                                public void setPraiseUI(boolean isPraised, int position) {
                                    presnenter.setPraiseUI(isPraised, position);
                                }

                                @Override
                                public void setPraiseErrUI(String remsg) {
                                    presnenter.setPraiseErrUI(remsg);
                                }

                                @Override
                                public void listVoteClick(int position) {
                                    // Skips the refresh when the position is past the current end
                                    // of the list, for example after the list was replaced.
                                    if (position < adapter.getList().size()){
                                        adapter.notifyItemChanged(position);
                                    }
                                }
                            });

                            // Only type-0 rows show the collect button.
                            holder.setVisible(R.id.llCollect, View.VISIBLE);
                            if (bean.isStar()) {
                                ImageLoader.load(cxt, R.drawable.svg_collected, (ImageView) holder.get(R.id.ivCollect));
                            } else {
                                ImageLoader.load(cxt, R.drawable.svg_collection_000102, (ImageView) holder.get(R.id.ivCollect));
                            }

                            holder.get(R.id.llCollect).setOnClickListener(v -> {
                                // The action is chosen from the bean's state at click time: a
                                // starred item sends "unstar", and any other sends "star".
                                model.doTopicStar(bean.getId(), bean.isStar() ? "unstar" : "star")
                                        .subscribe(new NetObserver<MResultBean>(ComCollectFragment.this) {
                                            @Override
                                            public void onComplete(MResultBean result) {
                                                super.onComplete(result);
                                                // The local flag flips only after the server call
                                                // completes, and only a removal shows a toast.
                                                // notifyDataSetChanged then rebinds every row, which
                                                // redraws the icon.
                                                if (bean.isStar()) {
                                                    ToastUtils.showShort("取消收藏成功");
                                                    bean.setIs_star(0);
                                                } else {
                                                    bean.setIs_star(1);
                                                }
                                                adapter.notifyDataSetChanged();
                                            }
                                        });
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            });
                            break;
                        case 1:
                            listUI.topicListUI(holder, position, mList);
                            break;//话题帖子

                        case 3:
                            listUI.diaryListUI(holder, position, mList,new ListUI.BackList() {
                                @Override
                                public void setPraiseUI(boolean isPraised, int position) {
                                    presnenter.setPraiseUI(isPraised, position);
                                }

                                @Override
                                public void setPraiseErrUI(String remsg) {
                                    presnenter.setPraiseErrUI(remsg);
                                }
                            },true);
                            break;// 日记
                    }
                }
            }

            @Override
            public int onCreateViewLayoutID(int viewType) {
                // View type 0, and any value not listed here, falls back to the help layout.
                switch (viewType) {
                    case 1:
                        return R.layout.layout_community_topic;// 话题帖子
                    case 3:
                        return R.layout.item_user_diary;// 日记
                    case 4:
                        return R.layout.item_community_article;//文章
                }
                return R.layout.item_community_help;
            }

        };
        rv.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // The first load is the only call that passes true for both flags.
        presnenter.getData(true, true);
    }

    @Override
    protected void initListener() {
        reLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presnenter.getData(false, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list stays hidden until refreshAdapterUI shows it again after replacing the
                // data.
                rv.setVisibility(View.INVISIBLE);
                presnenter.getData(true, false);
            }
        });
        llNullBtn.setOnClickListener(v -> {
            ToActUtils.toHomeRecommendAct(act);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void finishRefreshMore() {
        // Other subscribers are told that the refresh ended before this layout stops its own
        // header and footer.
        EventBus.getDefault().post(new Event.finishRefresh());
        reLayout.finishRefreshMore();

    }

    @Override
    public void loadMoreFinished(boolean isFinish) {
        reLayout.loadMoreFinished(isFinish);
    }

    @Override
    public void refreshAdapterUI(List<TopicDetailModel> data) {
        // These delayed tasks can run after onDestroyView has nulled the fields, hence the null
        // checks. The empty panel hides after 100 ms, and after 200 ms the newly replaced list is
        // shown and scrolled to the top.
        rv.postDelayed(() -> {
            if (llNull == null) return;
            llNull.setVisibility(View.GONE);
        },100);
        adapter.replaceList(data);
        rv.postDelayed(() -> {
            if (rv == null) return;
            rv.setVisibility(View.VISIBLE);
            rv.scrollToPosition(0);
        },200);
    }

    @Override
    public void moreAdapterUI(List<TopicDetailModel> data) {
        // Appends the next page at the end without touching the rows already shown.
        adapter.addListAtEndAndNotify(data);
    }

    @Override
    public void nullData() {
        // Load-more stays disabled after an empty result until something re-enables it. The tag-56
        // handler only resets the finished state.
        reLayout.setEnableLoadMore(false);
        llNull.setVisibility(View.VISIBLE);
        rv.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecBannerCloseEvent(Event.RefreshFollowFragment event) {
        // Reloads only for the event carrying this tag; every other tag is ignored.
        if (event != null && event.getTag() == 27) {
            presnenter.getData(true, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadRefreshFollowEvent(Event.LoadRefreshFollow event) {
        if (event != null && event.getTag() == 56) {
            reLayout.loadMoreFinished(false);
            presnenter.getData(true, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshUserListEvent(Event.RefreshUserList event) {
        // Patches the first row whose id matches, and a field of -1 means unchanged. For example,
        // replyCount 5 with praiseCount -1 updates only the reply count. Only that row is rebound.
        if (event!=null && event.getTag()==37){
            if (adapter == null){
                return;
            }
            int size = adapter.getList().size();
            for (int i = 0; i < size; i++) {
                TopicDetailModel m = adapter.getList().get(i);
                if (TextUtils.equals(m.getId(), event.id)){
                    if (event.replyCount != -1){
                        m.setReply_count(event.replyCount);
                    }
                    if (event.praiseCount != -1){
                        m.setPraise_count(event.praiseCount);
                    }
                    if (event.isPraise != -1){
                        m.setIs_praise(event.isPraise);
                    }

                    if (event.showType != -1){
                        m.setPraise_type(event.showType);
                    }

                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    /**
     * 更新日记点赞/取消日记点赞
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshDiaryPraiseEvent(Event.RefreshDiaryPraise event) {
        // Matches rows the same way as the handler above, but updates only the praise count and
        // praise state.
        if (event!=null && event.getTag()==76){
            if (adapter == null){
                return;
            }
            int size = adapter.getList().size();
            for (int i = 0; i < size; i++) {
                TopicDetailModel m = adapter.getList().get(i);
                if (TextUtils.equals(m.getId(), event.id)){
                    if (event.praiseCount != -1){
                        m.setPraise_count(event.praiseCount);
                    }
                    if (event.isPraise != -1){
                        m.setIs_praise(event.isPraise);
                    }
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }


    /**
     * 收藏和取消收藏
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnStarEvent(Event.UnStarEvent event) {
        // Flips the matching row's star flag instead of taking a value from the event, so two
        // deliveries for the same change cancel each other out.
        if (event!=null && event.getTag()==78){
            if (adapter == null){
                return;
            }
            int size = adapter.getList().size();
            for (int i = 0; i < size; i++) {
                TopicDetailModel m = adapter.getList().get(i);
                if (TextUtils.equals(m.getId(), event.id)){
                    if (m.isStar()){
                        m.setIs_star(0);
                    }else {
                        m.setIs_star(1);
                    }
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    /**
     * 点赞成功
     */
    @Override
    public void praisedUI(int position) {
        // CUtils updates the praised row using the given position, list and adapter.
        CUtils.praisedUI(position,rv,adapter);
    }

    /**
     * 取消点赞
     */
    @Override
    public void unPraiseUI(int position) {
        CUtils.unPraiseUI(position,rv,adapter);
    }

    /**
     * 点赞错误
     */
    @Override
    public void praiseErrUI(String re) {
        // Passes the error text to CUtils along with the adapter so the row display can be
        // refreshed.
        CUtils.adapterNotifyItemChanged(adapter,re);
    }

    @Override
    protected ComCollectPre createPresenter() {
        // The presenter gets the hosting activity and this fragment as its view.
        return new ComCollectPre(getLifecycleActivity(), this);
    }

    @Override
    public Context getCxt() {
        return getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {//注解box
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding has to follow the base class's inflation, and the returned unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields after the base teardown. A second unbind call would throw.
        unbinder.unbind();//注解box
    }
    /**
     * Marks the first resume so the load already started by initData is not repeated.
     */
    private boolean isFst = true;

    @Override
    public void onResume() {
        super.onResume();
        // On later resumes, the data reloads only when the list is empty or the user is not logged
        // in, for example when returning after logging out.
        if (!isFst){
            if (adapter.getItemCount()==0||!CUtils.isLogin()){
                presnenter.getData(true,false);
            }
        }
        isFst=false;
    }

    /**
     * The total is kept as a string and stays "0" until setTotalCount is called.
     */
    private String mTotalCount = "0";
    public String getTotalCount(){
        return mTotalCount;
    }

    /**
     * 记录总数
     */
    @Override
    public void setTotalCount(int count) {
        // For example, a count of 12 is stored as "12".
        mTotalCount = count+"";
    }
}
