/*
 * Lists a user's reply posts in a recycler view and switches to an empty placeholder when there is
 * nothing to show. setUserId must be called before initData, which passes the id to the presenter
 * and requests the first page. Results arrive through refreshAdapterUI, moreAdapterUI and
 * nullData. EventBus events keep rows in step with changes made elsewhere: counts are patched in
 * place, deleted comments are removed, and a refresh event reloads the list. The end of a load is
 * reported by posting events instead of by driving a refresh layout here.
 */
package cc.velnomex.kymeditation.fennotra.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.fennotra.adapter.UserReplyDynamicAdapter;
import cc.velnomex.kymeditation.fennotra.iview.IUserReplyDynamicView;
import cc.velnomex.kymeditation.fennotra.presenter.UserReplyDynamicPre;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.CBaseFragment;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserReplyDynamicFragment extends CBaseFragment<IUserReplyDynamicView, UserReplyDynamicPre>
        implements IUserReplyDynamicView {

    /**
     * Set in onCreateView and released in onDestroyView, after which rv and rlNull are null.
     */
    Unbinder unbinder;
    @BindView(R.id.rv)
    MRecyclerView rv;
    @BindView(R.id.rlNull)
    LinearLayout rlNull;

    private UserReplyDynamicAdapter adapter;

    @Override
    protected int bindLayout() {
        return R.layout.fragment_user_reply_dynamic;
    }

    @Override
    protected void initView() {
        // The cast requires the host activity to be an AppCompatActivity; any other host throws
        // ClassCastException.
        adapter = new UserReplyDynamicAdapter((AppCompatActivity) getActivity(), this);
        rv.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // userId is whatever setUserId stored before this point, or null if it was never called.
        presnenter.init(userId);
        presnenter.apiData(true, true);
    }

    @Override
    protected void initListener() {

    }

    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public void refreshAdapterUI(int sum, List<TopicDetailModel> list) {
        rv.setVisibility(View.VISIBLE);
        // The placeholder is hidden 300 ms after the list is shown. The null check covers the
        // views having been unbound in the meantime.
        rv.postDelayed(() -> {
            if (rlNull != null) rlNull.setVisibility(View.GONE);
        }, 300);
        // The total count goes to the adapter before the list is replaced.
        adapter.setSum(sum);
        adapter.replaceList(list);
    }

    @Override
    public void moreAdapterUI(List<TopicDetailModel> list) {
        adapter.addListAtEndAndNotify(list);
    }

    @Override
    public void nullData() {
        rv.setVisibility(View.GONE);
        rlNull.setVisibility(View.VISIBLE);
    }

    /**
     * 重新加载列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecBannerCloseEvent(Event.RefreshFollowFragment event) {
        // Only tag 27 reloads, and the call differs from initData in its second argument.
        if (event != null && event.getTag() == 27) {
            presnenter.apiData(true, false);
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected UserReplyDynamicPre createPresenter() {
        return new UserReplyDynamicPre(getActivity(), this);
    }

    @Override
    public Context getCxt() {
        return getContext();
    }

    public UserReplyDynamicAdapter getAdapter() {
        return adapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // rv and rlNull stay null until this binding runs against the root view built by the base
        // class.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown. The binding throws if it is unbound a second time.
        unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshUserListEvent(Event.RefreshUserList event) {
        // Ignores other tags and any event that arrives before the adapter exists.
        if (event == null || event.getTag() != 37 || adapter == null) {
            return;
        }
        int size = adapter.getList().size();
        // Finds the first row whose id matches and applies only the fields that are not -1, then
        // redraws just that row. For example, replyCount 5 with every other field at -1 changes
        // only the reply count.
        for (int i = 0; i < size; i++) {
            TopicDetailModel model = adapter.getList().get(i);
            if (TextUtils.equals(model.getId(), event.id)) {
                // -1 means the value is not to be updated
                if (event.replyCount != -1)
                    model.setReply_count(event.replyCount);
                if (event.praiseCount != -1)
                    model.setPraise_count(event.praiseCount);
                if (event.isPraise != -1)
                    model.setIs_praise(event.isPraise);
                if (event.showType != -1)
                    model.setPraise_type(event.showType);
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    //删除评论
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDelCommentEvent(Event.DelComment event) {
        if (event != null && event.getTag() == 44) {
            if (adapter == null)
                return;

            // Removes the first matching row; if that leaves the adapter empty, the list is
            // swapped for the placeholder.
            int size = adapter.getList().size();
            for (int i = 0; i < size; i++) {
                if (TextUtils.equals(adapter.getList().get(i).getId(), event.id)) {
                    adapter.remove(i);
                    if (adapter.getItemCount() == 0) {
                        nullData();
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void finishRefreshMore() {
        // Signals the end of a refresh or load by event, leaving it to whatever holds the refresh
        // layout to react.
        EventBus.getDefault().post(new Event.FinishRefreshMore());
    }

    @Override
    public void loadMoreFinished(boolean hasNoNext) {
        // hasNoNext is not read, so the same UserListEnd event carrying 1 is posted every time.
        EventBus.getDefault().post(new Event.UserListEnd(1));
    }
}
