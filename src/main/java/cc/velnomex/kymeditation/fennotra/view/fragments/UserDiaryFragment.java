/*
 * Shows one user's diary entries in a list, with an empty page when there are none. It has no
 * refresh layout: a host drives refresh and load-more through RefreshCanLoadMore. setUserId must
 * come before initData, because it supplies the user for the presenter and decides isMy, which
 * controls what the empty page offers. The presenter answers through IUserDiaryView.
 * refreshAdapterUI and nullData switch between the list and the empty page and broadcast a
 * DiaryNullEvent, while praise callbacks update single rows through CUtils. Tagged EventBus events
 * trigger reloads, praise updates or removal of a row.
 */
package cc.velnomex.kymeditation.fennotra.view.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.caches.UserCache;
import cc.velnomex.kymeditation.fennotra.adapter.UserDiaryAdapter;
import cc.velnomex.kymeditation.fennotra.iview.IUserDiaryView;
import cc.velnomex.kymeditation.fennotra.presenter.UserDiaryPre;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.CBaseFragment;
import cc.velnomex.kymeditation.fennotra.view.activities.community.AddDynamicAct;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

import com.dalnotra.kotlin.commom.RefreshCanLoadMore;
import com.kotlin.ui.widget.common.empty.EmptyPageView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserDiaryFragment extends CBaseFragment<IUserDiaryView, UserDiaryPre> implements IUserDiaryView, RefreshCanLoadMore {

    Unbinder unbinder;
    @BindView(R.id.rv)
    MRecyclerView rv;
    @BindView(R.id.empty_view)
    EmptyPageView mEmptyPageView;

    @BindView(R.id.emptyPageBtn)
    TextView mEmptyPageBtn;
    @BindView(R.id.emptyPageDesc)
    TextView mEmptyPageDesc;

    private UserDiaryAdapter adapter;
    private String userId;

    /**
     * isMy is set only when id equals the current user's id turned into a string. Otherwise it
     * keeps its previous value, which starts as false.
     */
    public void setUserId(String id) {
        userId = id;
        if (TextUtils.equals("" + UserCache.getInstance().getCurrUserId(), id)) {
            isMy = true;
        }
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_user_diary;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Left empty because there is no refresh layout here. The end of paging reaches the host
     * through the noMoreBlock handed over in loadMore.
     */
    @Override
    public void loadMoreFinished(boolean noMoreData) {
    }


    private boolean isMy = false;
    /**
     * Callback from the host, given to the presenter on each load-more. It must be set before
     * loadMore runs, since creating a bound method reference on a null field throws.
     */
    private Function1<? super Boolean, Unit> noMoreBlock;

    public void setNoMoreBlock(Function1<? super Boolean, Unit> block) {
        this.noMoreBlock = block;
    }


    public UserDiaryAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected void initView() {
        // Built from presnenter and this fragment, so the presenter must already exist when
        // initView runs.
        adapter = new UserDiaryAdapter((AppCompatActivity) getLifecycleActivity(), presnenter, this);
        //设置Adapter
        rv.setAdapter(adapter);
        mEmptyPageBtn.setText("写个日记记录心情");

    }

    @Override
    public void initData() {
        // userId goes to the presenter before the first fetch. Refresh later uses (true, false),
        // and load-more uses (false, false) plus the callback.
        presnenter.init(userId);
        presnenter.apiData(true, true);
    }

    @Override
    protected void initListener() {
        mEmptyPageBtn.setOnClickListener(v -> {
            // Opens the add-post screen with addType 2. nullData hides this button on other users'
            // empty pages, so it is only offered on the user's own empty page.
            Intent intent2 = new Intent(act, AddDynamicAct.class);
            intent2.putExtra("addType", 2);
            ToActUtils.toAct(act, intent2);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }


    @Override
    protected UserDiaryPre createPresenter() {
        return new UserDiaryPre(getLifecycleActivity(), this);
    }

    @Override
    public Context getCxt() {
        return getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * ********************************************************************************************
     * 2.2、P层处理返回的UI
     * *********************************************************************************************
     */

    /**
     * 刷新
     *
     * @param mList
     */
    @Override
    public void refreshAdapterUI(int sum, List<TopicDetailModel> mList) {
        // The list is shown at once, but the empty page is hidden and DiaryNullEvent(true) is
        // posted only 300 ms later. If the view was unbound in between, mEmptyPageView is null;
        // the catch absorbs the resulting exception and the event is still posted.
        rv.setVisibility(View.VISIBLE);
        rv.postDelayed(() -> {
            try {
                mEmptyPageView.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            EventBus.getDefault().post(new Event.DiaryNullEvent(true));
        }, 300);
        adapter.setSum(sum);
        adapter.replaceList(mList);
    }

    /**
     * 加载更多
     *
     * @param mList
     */
    @Override
    public void moreAdapterUI(List<TopicDetailModel> mList) {
        adapter.addListAtEndAndNotify(mList);
    }


    /**
     * 未查询到数据
     */
    @Override
    public void nullData() {
        // On the signed-in user's own list the button and the description keep their layout
        // visibility. For other users the button is hidden and the description is shown.
        // DiaryNullEvent(false) tells subscribers the list is empty.
        rv.setVisibility(View.GONE);
        mEmptyPageView.setVisibility(View.VISIBLE);
        if (!isMy) {
            mEmptyPageBtn.setVisibility(View.GONE);
            mEmptyPageDesc.setVisibility(View.VISIBLE);
        }
        EventBus.getDefault().post(new Event.DiaryNullEvent(false));

    }


    /**
     * 点赞成功
     *
     * @param index
     */
    @Override
    public void praisedUI(int index) {
        // Praise changes are applied to one row found by its index, while a failed praise resets
        // the row found by its id.
        CUtils.praisedUI(index, rv, adapter);
    }

    /**
     * 取消点赞成功
     *
     * @param index
     */
    @Override
    public void unPraiseUI(int index) {
        CUtils.unPraiseUI(index, rv, adapter);
    }

    /**
     * 点赞失败，UI重置
     *
     * @param id
     */
    @Override
    public void praiseErrUI(String id) {
        CUtils.adapterNotifyItemChanged(adapter, id);
    }

    /**
     * 结束刷新
     */
    @Override
    public void finishRefreshMore() {
        // Ending a refresh or load-more is broadcast as an event, so whoever owns the refresh
        // layout can stop it.
        EventBus.getDefault().post(new Event.FinishRefreshMore());
    }


    @Override
    public void refresh() {
        presnenter.apiData(true, false);
    }

    @Override
    public void loadMore() {
        presnenter.apiData(false, false, noMoreBlock::invoke);
    }

    @Override
    public boolean canLoadMore() {
        // Direction 1 checks downward scrolling. Load-more is allowed only once the list cannot
        // scroll further down, for example when the last row is in view or the list is shorter
        // than the screen.
        return !rv.canScrollVertically(1);
    }

    /**
     * ********************************************************************************************
     * 2.5、处理各种事件
     * *********************************************************************************************
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecBannerCloseEvent(Event.RefreshFollowFragment model) {
        if (model == null) return;
        switch (model.getTag()) {
            // Only tag 27 reloads the first page; other tags on this event type are ignored.
            case 27:
                presnenter.apiData(true, false);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshPraiseEvent(Event.RefreshPraise model) {
        if (model == null) return;
        switch (model.getTag()) {
            // With tag 40, the praise state and count carried by the event go to the presenter.
            case 40:
                presnenter.setPraiseUI(model.isPraise, model.praiseCount);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDelDiaryEvent(Event.DelDiary model) {
        if (model == null) return;
        switch (model.getTag()) {
            case 43:
                // Removes the first row with a matching id and returns at once, so the size read
                // before the loop is never used after the list shrinks. Example: with a single
                // matching row, it is removed, the item count becomes 0, and nullData shows the
                // empty page.
                if (adapter == null) return;
                int size = adapter.getList().size();
                for (int i = 0; i < size; i++) {
                    if (TextUtils.equals(adapter.getList().get(i).getId(), model.id)) {
                        adapter.remove(i);
                        if (adapter.getItemCount() == 0) {
                            nullData();
                        }
                        return;
                    }
                }
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshDiaryEvent(Event.RefreshDiary model) {
        if (model == null) return;
        switch (model.getTag()) {
            case 41:
                // The reload for tag 41 happens only once initView has created the adapter; an
                // event arriving earlier is dropped.
                if (adapter == null) return;
                presnenter.apiData(true, false);
                break;
        }
    }

}
