/*
 * Shows the posts a user has sent, or collected posts when isCollect is set, in a recycler view.
 * When there are none it shows an empty state with an image, a hint and a button that opens the
 * home recommendation screen. initData chooses the collect request or init(userId) plus apiData,
 * and the presenter answers through refreshAdapterUI, moreAdapterUI, nullData and the praise
 * callbacks. EventBus handlers patch counts on one row in place, remove a deleted row or reload
 * the list. The setters must run before initView and initData read their values.
 */
package cc.velnomex.kymeditation.fennotra.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.caches.UserCache;
import cc.velnomex.kymeditation.fennotra.adapter.UserSendDynamicAdapter;
import cc.velnomex.kymeditation.fennotra.iview.IUserSendDynamicView;
import cc.velnomex.kymeditation.fennotra.presenter.UserSendDynamicPre;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.CBaseFragment;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

import com.dalnotra.kotlin.commom.enums.Records;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserSendDynamicFragment extends CBaseFragment<IUserSendDynamicView, UserSendDynamicPre>
        implements IUserSendDynamicView {

    public static final int SEND = 0;
    @BindView(R.id.rv)
    MRecyclerView rv;
    @BindView(R.id.llNullBtn)
    LinearLayout llNullBtn;
    @BindView(R.id.tvNullBtn)
    TextView tvNullBtn;
    @BindView(R.id.llNull)
    LinearLayout llNull;
    @BindView(R.id.tvNullHint)
    TextView tvNullHint;
    @BindView(R.id.ivNull)
    AppCompatImageView ivNull;
    private UserSendDynamicAdapter adapter;
    /**
     * Read by nullData: when false, the empty state hides the button and shows the hint.
     */
    private boolean isMy = true;
    /**
     * When true, initData loads collected posts and never passes userId to the presenter.
     */
    private boolean isCollect = false;
    private String userId;
    private int type;
    private Records.PT3AllTabname pt3AllTabname;

    public UserSendDynamicAdapter getAdapter() {
        return adapter;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPT3AllTabname(Records.PT3AllTabname pt3AllTabname) {
        this.pt3AllTabname = pt3AllTabname;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    public void setUserId(String userId) {
        this.userId = userId;
        // The current user id is turned into a String with + "" so it can be compared with userId
        // as text.
        if (TextUtils.equals(UserCache.getInstance().getCurrUserId() + "", userId)) isMy = true;
    }

    @Override
    protected UserSendDynamicPre createPresenter() {
        return new UserSendDynamicPre(getLifecycleActivity(), this);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_user_send_dynamic;
    }

    @Override
    protected void initView() {
        // The empty state is filled in at build time so it is ready whenever nullData shows it.
        ImageLoader.load(cxt, R.mipmap.null_dongtai, ivNull);
        tvNullHint.setText("还没有发布任何动态哦～");
        llNullBtn.setVisibility(View.GONE); // hide by default
        // getLifecycleActivity must return an AppCompatActivity or this cast throws.
        adapter = new UserSendDynamicAdapter((AppCompatActivity) getLifecycleActivity(),
                previewHelper, presnenter, this, this, dialogLoading);
        // type and pt3AllTabname are copied here, so setter calls after initView do not reach the
        // adapter.
        adapter.setType(type);
        adapter.setPt3AllTabname(pt3AllTabname);
        rv.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // The collect path passes (true, true) to getDataCollect and never calls init.
        if (isCollect) this.presnenter.getDataCollect(true, true);
        else {
            this.presnenter.init(userId);
            this.presnenter.apiData(true, true);
        }
    }

    @Override
    protected void initListener() {
        llNullBtn.setOnClickListener(v -> {
            ToActUtils.toHomeRecommendAct(act);
            // The click is reported to Sensors analytics after navigation starts.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public Context getCxt() {
        return getContext();
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields; onDestroyView uses the kept Unbinder to clear them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void refreshAdapterUI(int sum, List<TopicDetailModel> list) {
        // Any exception from the whole update, for example a null rv after unbind, is printed, and
        // the steps after it are skipped.
        try {
            rv.setVisibility(View.VISIBLE);
            // After 300 ms, DynamicNullEvent(true) is posted before llNull is hidden, so the event
            // goes out even if hiding the view fails.
            rv.postDelayed(() -> {
                try {
                    EventBus.getDefault().post(new Event.DynamicNullEvent(true));
                    llNull.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }, 300);
            this.adapter.setSum(sum);
            this.adapter.replaceList(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void moreAdapterUI(List<TopicDetailModel> list) {
        this.adapter.addListAtEndAndNotify(list);
    }

    @Override
    public void loadMoreFinished(boolean showCountIsFull) {
        // UserListEnd(0) is posted on every finish, whatever showCountIsFull is.
        EventBus.getDefault().post(new Event.UserListEnd(0));
    }

    @Override
    public void nullData() {
        rv.setVisibility(View.GONE);
        llNull.setVisibility(View.VISIBLE);
        // Only when the list belongs to someone other than the current user.
        if (!isMy) {
            llNullBtn.setVisibility(View.GONE);
            tvNullHint.setVisibility(View.VISIBLE);
        }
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
    public void onListItemDelEvent(Event.ListItemDel event) {
        if (event == null) return;
        if (event.getTag() == 33) {
            if (this.adapter == null) return;
            // The size is read only once, which holds because the loop stops right after the
            // single removal; only the first entry with a matching id is removed.
            final int size = this.adapter.getList().size();
            for (int i = 0; i < size; ++i) {
                if (TextUtils.equals(this.adapter.getList().get(i).getId(), event.id)) {
                    this.adapter.removeData(i);
                    // Removing the last post switches to the empty state.
                    if (this.adapter.getItemCount() == 0) nullData();
                    break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshUserListEvent(Event.RefreshUserList event) {
        if (event == null) return;
        if (event.getTag() == 37) {
            if (this.adapter == null) return;
            final int size = this.adapter.getList().size();
            for (int i = 0; i < size; ++i) {
                final TopicDetailModel model = this.adapter.getList().get(i);
                if (TextUtils.equals(model.getId(), event.id)) {
                    // -1 means leave this field as it is; an event with replyCount 5 and every
                    // other field -1 changes only the reply count.
                    if (event.replyCount != -1) model.setReply_count(event.replyCount);
                    if (event.praiseCount != -1) model.setPraise_count(event.praiseCount);
                    if (event.isPraise != -1) model.setIs_praise(event.isPraise);
                    if (event.showType != -1) model.setPraise_type(event.showType);
                    // Only the changed row is redrawn, not the whole list.
                    this.adapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshArticleSingleListEvent(Event.RefreshArticleSingleList event) {
        if (event == null) return;
        if (event.getTag() == 36) {
            if (this.adapter == null) return;
            final int size = this.adapter.getList().size();
            for (int i = 0; i < size; ++i) {
                final TopicDetailModel model = this.adapter.getList().get(i);
                if (TextUtils.equals(model.getId(), event.id)) {
                    // Both counts are always overwritten here; there is no -1 check.
                    model.setReply_count(event.reply);
                    model.setRead_count(event.read);
                    this.adapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshTopicEvent(Event.RefreshTopic event) {
        if (event == null) return;
        // Only tag 42 reloads the list, using the same flags as the other reloads.
        if (event.getTag() == 42) {
            this.presnenter.apiData(true, false);
        }
    }

    @Override
    public void finishRefreshMore() {
        // Lets whoever owns the refresh indicator stop it.
        EventBus.getDefault().post(new Event.FinishRefreshMore());
    }
}
