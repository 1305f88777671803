/*
 * Drives a circle list screen: it fetches pages of all groups or of the user's own groups by
 * offset, and hands each resulting list to the activity along with the refresh flag. It also lets
 * the user quit a group, after a confirmation dialog, or join one directly. After a quit or join
 * succeeds, the same Group object from the list is changed in place (follow flag and member
 * count), and the activity is given the row position to redraw. The only shared state is the
 * activity reference, which is set once at construction.
 */
package cc.velnomex.kymeditation.business.community_new.presenter;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.Result;
import cc.velnomex.kymeditation.bean.community.Group;
import cc.velnomex.kymeditation.bean.community.GroupPage;
import cc.velnomex.kymeditation.business.community_new.CircleListActivity;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;
import cc.velnomex.kymeditation.widgets.dialogs.CommentDialogHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CircleListPresenter {

    /**
     * Fixed for the presenter's lifetime; the list requests and the quit entry point return early
     * when it is null.
     */
    private final CircleListActivity circleListActivity;

    private CircleListPresenter(CircleListActivity circleListActivity) {
        this.circleListActivity = circleListActivity;
    }

    /**
     * The constructor is private, so this factory is the only way to build a presenter.
     */
    public static CircleListPresenter newInstance(CircleListActivity circleListActivity) {
        return new CircleListPresenter(circleListActivity);
    }

    /**
     * isRefresh is passed through untouched so the activity can choose to replace or append; it is
     * final so the observer callback can capture it.
     */
    public void requestAllGroup(final boolean isRefresh, int offset) {
        if (circleListActivity == null) return;
        Map<String, String> stringStringMap = new HashMap<>();
        // The offset travels as a decimal string, e.g. offset 20 becomes "20".
        stringStringMap.put("offset", offset + "");
        // The response wraps a GroupPage; its item list is pulled out later in onRequestFinish.
        ApiTransformer.getGroupList(stringStringMap, GroupPage.class)
                .subscribe(new KYBaseObserver<BaseEntity<GroupPage>>() {
                    @Override
                    public void onNext(BaseEntity<GroupPage> groupPageBaseEntity) {
                        // A null response is skipped silently, so the activity gets no callback
                        // for it.
                        if (groupPageBaseEntity != null) {
                            LogUtils.e("groupPageBaseEntity >>  " + groupPageBaseEntity);
                            GroupPage groupPage = groupPageBaseEntity.getEntity();
                            onRequestFinish(groupPage, isRefresh);
                        }
                    }

                    // KYBaseObserver decides the show flag; only when it is true is the message
                    // toasted, and the activity is not notified either way.
                    @Override
                    public void onHandleError(Throwable e, boolean show) {
                        if (show) {
                            ToastUtils.showShort("" + e.getMessage());
                        }
                    }
                });
    }

    /**
     * Same offset contract as requestAllGroup but a different endpoint and response shape: the
     * groups come straight from getResult instead of a page wrapper.
     */
    public void requestMineGroup(final boolean isRefresh, int offset) {
        if (circleListActivity == null) return;
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("offset", offset + "");
        ApiTransformer.getMineGroupList(stringStringMap, Group.class)
                .subscribe(new Observer<BaseEntity<Group>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<Group> baseEntityList) {
                        if (baseEntityList != null) {
                            LogUtils.e("groupPageBaseEntity >>  " + baseEntityList);
                            List<Group> entityList = baseEntityList.getResult();
                            onRequestMineFinish(entityList, isRefresh);
                        }
                    }


                    // Failures are only logged; the activity receives no callback.
                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("onError" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Both list requests end in the same activity callback, onRequestDataFinish, with a plain List
     * of groups.
     */
    private void onRequestMineFinish(List<Group> groupPage, boolean isRefresh) {
        if (circleListActivity == null) return;
        circleListActivity.onRequestDataFinish(groupPage, isRefresh);
    }

    private void onRequestFinish(GroupPage groupPage, boolean isRefresh) {
        if (circleListActivity == null) return;
        // Unwraps the page's items so the activity sees the same list type as in the mine-group
        // path.
        List<Group> items = groupPage.getItems();
        circleListActivity.onRequestDataFinish(items, isRefresh);

    }


    /**
     * position is the list row, later passed back through onUpdateGroup; of the dialog's three
     * callbacks only the quit choice acts.
     */
    public void onQuitGroup(final Group group, final int position) {
        if (circleListActivity == null) return;
        if (group == null) return;
        CommentDialogHelper.showQuitGroup(circleListActivity
                , new CommentDialogHelper.OnGroupOpeaCallback() {
                    @Override
                    public void onJoinGroup() {

                    }

                    @Override
                    public void onQuitGroup() {
                        doQuitGroup(group, position);
                    }

                    @Override
                    public void onThinkMore() {

                    }
                });
    }

    /**
     * Runs only after the user confirms in the quit dialog.
     */
    private void doQuitGroup(final Group groupDetail, final int position) {
        if (groupDetail == null) return;
        ApiTransformer.quitGroup(groupDetail.getId() + "",
                Result.class).subscribe(new Observer<BaseEntity<Result>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseEntity<Result> stringBaseEntity) {
                // A null body counts as no result, so the local model is left unchanged.
                if (stringBaseEntity == null) return;
                onQuitGroupSucc(groupDetail, position);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showShort("" + e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The list entry is updated locally instead of reloading, e.g. a group with user_count 12 ends
     * with follow 0 and user_count 11.
     */
    private void onQuitGroupSucc(Group groupDetail, int position) {
        if (groupDetail == null) return;
        if (circleListActivity == null) return;
        groupDetail.setFollow(0);
        groupDetail.setUser_count(groupDetail.getUser_count() - 1);
        circleListActivity.onUpdateGroup(groupDetail, position);
    }

    /**
     * Joining has no confirmation step; a null response shows a failure toast, and any other
     * response sets follow to 1, raises user_count by one (e.g. 4 to 5), then reports the
     * position.
     */
    public void onJoinGroup(final Group groupDetail, final int position) {

        if (groupDetail == null) return;
        ApiTransformer.joinGroup(String.valueOf(groupDetail.getId()), Result.class).subscribe(new Observer<BaseEntity<Result>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseEntity<Result> baseEntity1) {
                if (baseEntity1 == null) {
                    ToastUtils.showShort("加入小组失败～");
                } else {
                    Result result = baseEntity1.getEntity();
                    groupDetail.setFollow(1);
                    groupDetail.setUser_count(groupDetail.getUser_count() + 1);
                    circleListActivity.onJoinGroupSuccess(position);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network failures are only logged, with no toast or activity callback.
                LogUtils.e("加入小组失败 >> " + e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });

    }


}
