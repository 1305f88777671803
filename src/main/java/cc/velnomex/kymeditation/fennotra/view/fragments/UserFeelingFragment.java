/*
 * Shows one user's list of TopicDetailModel entries in a recycler view, and switches to an empty
 * page when there is nothing to show. The presenter is made in createPresenter and given userId in
 * initData; it then asks for the first page and calls back refreshAdapterUI, moreAdapterUI,
 * nullData or the praise methods. EventBus handlers reload the list, pass praise state to the
 * presenter or remove one entry, and refresh, loadMore and canLoadMore let an outer container
 * drive paging. setUserId must run before initView and initData, because both read userId.
 */
package cc.velnomex.kymeditation.fennotra.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.fennotra.adapter.UserFeelingAdapter;
import cc.velnomex.kymeditation.fennotra.iview.IUserFeelingView;
import cc.velnomex.kymeditation.fennotra.presenter.UserFeelingPre;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.CBaseFragment;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

import com.dalnotra.kotlin.commom.RefreshCanLoadMore;
import com.kotlin.ui.widget.common.empty.EmptyPageView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserFeelingFragment extends CBaseFragment<IUserFeelingView, UserFeelingPre>
        implements IUserFeelingView, RefreshCanLoadMore {
    @BindView(R.id.rv)
    MRecyclerView rv;
    @BindView(R.id.empty_view)
    EmptyPageView mEmptyPageView;
    /**
     * Null until initView runs, which is why the delete and refresh-diary handlers check it before
     * use.
     */
    private UserFeelingAdapter adapter;
    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public UserFeelingAdapter getAdapter() {
        return adapter;
    }

    /**
     * Passed to the presenter on each load-more request; it takes a Boolean.
     */
    private Function1<? super Boolean, Unit> noMoreBlock;

    public void setNoMoreBlock(Function1<? super Boolean, Unit> noMoreBlock) {
        this.noMoreBlock = noMoreBlock;
    }

    @Override
    protected UserFeelingPre createPresenter() {
        return new UserFeelingPre(getLifecycleActivity(), this);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_user_feeling;
    }

    @Override
    protected void initView() {
        // getLifecycleActivity must return an AppCompatActivity or this cast throws; userId is
        // handed over as it is now, so a later setUserId does not reach the adapter.
        adapter = new UserFeelingAdapter((AppCompatActivity) getLifecycleActivity(),
                this.presnenter, this, userId);
        rv.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        this.presnenter.init(userId);
        // The first load passes true for both flags, while refresh and event-driven reloads pass
        // false for the second one.
        this.presnenter.apiData(true, true);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public Context getCxt() {
        return getContext();
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields from the inflated view and keeps the Unbinder so
        // onDestroyView can clear them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, rv and mEmptyPageView are null, so any callback that arrives later and
        // touches them fails.
        unbinder.unbind();
    }

    @Override
    public void refreshAdapterUI(int sum, List<TopicDetailModel> list) {
        rv.setVisibility(View.VISIBLE);
        // Runs 300 ms later, when the view may already be unbound; the try/catch turns a null
        // mEmptyPageView into a logged error, and DiaryNullEvent(true) is still posted.
        rv.postDelayed(() -> {
            try {
                mEmptyPageView.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            EventBus.getDefault().post(new Event.DiaryNullEvent(true));
        }, 300);
        // The total is set before the list is swapped in.
        this.adapter.setSum(sum);
        this.adapter.replaceList(list);
    }

    @Override
    public void moreAdapterUI(List<TopicDetailModel> list) {
        this.adapter.addListAtEndAndNotify(list);
    }

    @Override
    public void loadMoreFinished(boolean showCountIsFull) {

    }

    @Override
    public void nullData() {
        rv.setVisibility(View.GONE);
        mEmptyPageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void praisedUI(int position) {
        CUtils.praisedUI(position, rv, this.adapter);
    }

    @Override
    public void unPraiseUI(int position) {
        CUtils.unPraiseUI(position, rv, this.adapter);
    }

    @Override
    public void praiseErrUI(String msg) {
        CUtils.adapterNotifyItemChanged(this.adapter, msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecBannerCloseEvent(Event.RefreshFollowFragment event) {
        if (event == null) return;
        // Only events with tag 27 trigger a reload; other tags are ignored.
        if (event.getTag() == 27) {
            this.presnenter.apiData(true, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshPraiseEvent(Event.RefreshPraise event) {
        if (event == null) return;
        if (event.getTag() == 40) {
            // The presenter works out which entry the praise state and count apply to.
            this.presnenter.setPraiseUI(event.isPraise, event.praiseCount);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDelDiaryEvent(Event.DelDiary event) {
        if (event == null) return;
        if (event.getTag() == 43) {
            if (this.adapter == null) return;
            // The size is read only once, which holds because the loop stops right after its
            // single removal; only the first entry with a matching id is removed.
            final int size = this.adapter.getList().size();
            for (int i = 0; i < size; ++i) {
                if (TextUtils.equals(this.adapter.getList().get(i).getId(), event.id)) {
                    this.adapter.remove(i);
                    // Removing the last entry shows the empty page, just as an empty response from
                    // the presenter does.
                    if (this.adapter.getItemCount() == 0) nullData();
                    break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshDiaryEvent(Event.RefreshDiary event) {
        if (event == null) return;
        if (event.getTag() == 41) {
            if (this.adapter == null) return;
            // An event that arrives before initView has made the adapter is dropped.
            this.presnenter.apiData(true, false);
        }
    }

    @Override
    public void finishRefreshMore() {
        // Lets whoever owns the refresh indicator stop it.
        EventBus.getDefault().post(new Event.FinishRefreshMore());
    }

    // refresh-load-more
    @Override
    public void refresh() {
        this.presnenter.apiData(true, false);
    }

    // refresh-load-more
    @Override
    public void loadMore() {
        // The method reference reads noMoreBlock at once, so a null value throws
        // NullPointerException here; setNoMoreBlock must be called before loadMore.
        this.presnenter.apiData(false, false, noMoreBlock::invoke);
    }

    // refresh-load-more
    @Override
    public boolean canLoadMore() {
        // True once rv cannot scroll down any further, for example at the bottom of the list or
        // when the content is shorter than the view.
        return !rv.canScrollVertically(1);
    }
}
