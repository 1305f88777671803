/*
 * Loads the groups the user has joined and paged lists of all groups for a CircleFragment, and
 * runs join and quit requests for a single group. Each request subscribes an observer that hands
 * the data, or the error, back to fragment callbacks, carrying the list position along so the
 * fragment can update the right row. Join and quit results change the Group object in place
 * (follow flag and member count) before it goes back to the fragment. Quitting waits for the user
 * to confirm in a dialog; joining does not.
 */
package cc.velnomex.kymeditation.business.community_new.presenter;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.Result;
import cc.velnomex.kymeditation.bean.community.Group;
import cc.velnomex.kymeditation.bean.community.GroupPage;
import cc.velnomex.kymeditation.business.community_new.CircleFragment;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;
import cc.velnomex.kymeditation.widgets.dialogs.CommentDialogHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CircleController {

    /**
     * The fragment that receives every callback, fixed at creation through newInstance; the null
     * checks below let a controller built with null do nothing.
     */
    private final CircleFragment circleFragment;

    private CircleController(CircleFragment circleFragment) {
        this.circleFragment = circleFragment;
    }

    public static CircleController newInstance(CircleFragment circleFragment) {
        return new CircleController(circleFragment);
    }

    /**
     * Always asks for offset 0, so there is no paging for joined groups. Items come from
     * getResult, not from getEntity as in requestAllGroup.
     */
    public void requestMineGroup() {
        if (null == circleFragment) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("offset", "0");
        ApiTransformer.getMineGroupList(params, Group.class)
                .subscribe(new KYBaseObserver<BaseEntity<Group>>() {

                    @Override
                    public void onNext(BaseEntity<Group> groupPageBaseEntity) {
                        if (null != groupPageBaseEntity) {
                            LogUtils.e("groupPageBaseEntity >>  " + groupPageBaseEntity);
                            List<Group> items = groupPageBaseEntity.getResult();
                            onRequestMineFinish(items);
                        }
                    }

                    @Override
                    public void onHandleError(Throwable throwable, boolean callback) {
                        // Errors reach the fragment only when callback is true; otherwise this
                        // observer stays silent.
                        if (callback) {
                            // Passes true in the slot where requestAllGroup passes its refresh
                            // flag, so the fragment sees a joined-groups failure as a refresh
                            // failure.
                            circleFragment.onRequestError(true, throwable);
                        }
                    }
                });
    }

    private void onRequestMineFinish(List<Group> items) {
        if (null == circleFragment) {
            return;
        }
        circleFragment.onRequestMineGroupFinish(items);
    }

    /**
     * The offset is sent as text, for example 20 becomes "20". The refresh flag is forwarded
     * unchanged to both the success and error callbacks so the fragment knows which kind of load
     * ended.
     */
    public void requestAllGroup(final boolean refresh, int offset) {
        if (null == circleFragment) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("offset", offset + "");
        ApiTransformer.getGroupList(params, GroupPage.class)
                .subscribe(new KYBaseObserver<BaseEntity<GroupPage>>() {

                    @Override
                    public void onNext(BaseEntity<GroupPage> groupPageBaseEntity) {
                        if (null != groupPageBaseEntity) {
                            LogUtils.e("groupPageBaseEntity >>  " + groupPageBaseEntity);
                            GroupPage requestBean = groupPageBaseEntity.getEntity();
                            onRequestFinish(requestBean, refresh);
                        }
                    }

                    @Override
                    public void onHandleError(Throwable throwable, boolean callback) {
                        if (callback) {
                            circleFragment.onRequestError(refresh, throwable);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // The base completion runs first, then the fragment is told the load is
                        // over; only this all-groups request signals completion.
                        super.onComplete();
                        if (null != circleFragment) {
                            circleFragment.onRequestComplete();
                        }
                    }
                });
    }

    private void onRequestFinish(GroupPage requestBean, boolean refresh) {
        if (null == circleFragment) {
            return;
        }
        List<Group> items = requestBean.getItems();
        // The page's item list and the refresh flag go to the fragment together.
        circleFragment.onRequestDataFinish(items, refresh);
    }

    /**
     * Shows a confirmation dialog. Only its quit choice does anything; the join and think-more
     * callbacks are empty, so dismissing the dialog sends no request.
     */
    public void onQuitGroup(Group groupDetail, int position) {
        if (null == circleFragment || null == groupDetail) {
            return;
        }
        CommentDialogHelper.showQuitGroup(circleFragment.getActivity(), new CommentDialogHelper.OnGroupOpeaCallback() {
            @Override
            public void onQuitGroup() {
                doQuitGroup(groupDetail, position);
            }

            @Override
            public void onJoinGroup() {

            }

            @Override
            public void onThinkMore() {

            }
        });
    }

    private void doQuitGroup(Group groupDetail, int position) {
        if (null == groupDetail) {
            return;
        }
        // The numeric id is sent as a string, for example 42 becomes "42".
        ApiTransformer.quitGroup(groupDetail.getId() + "", Result.class)
                .subscribe(new KYBaseObserver<BaseEntity<Result>>() {

                    @Override
                    public void onNext(BaseEntity<Result> result) {
                        if (null == result) {
                            return;
                        }
                        // Any non-null response counts as success; its contents are not inspected.
                        onQuitGroupSucc(groupDetail, position);
                    }

                    @Override
                    public void onHandleError(Throwable throwable, boolean callback) {
                        if (callback) {
                            // Appending "" turns a null message into the text "null" instead of
                            // passing null to the toast.
                            ToastUtils.showShort( throwable.getMessage() + "");
                        }
                    }
                });
    }

    private void onQuitGroupSucc(Group groupDetail, int position) {
        if (null == groupDetail || null == circleFragment) {
            return;
        }
        // Marks the group as not followed and lowers its count locally, for example 10 members
        // become 9, so the row updates without a reload.
        groupDetail.setFollow(0);
        groupDetail.setUser_count(groupDetail.getUser_count() - 1);
        circleFragment.onQuitGroupSuccess(groupDetail, position);
    }

    /**
     * Joins at once, with no confirmation dialog, unlike quitting.
     */
    public void onJoinGroup(final Group group, final int position) {
        if (null == group) {
            return;
        }
        ApiTransformer.joinGroup(group.getId() + "", Result.class)
                .subscribe(new KYBaseObserver<BaseEntity<Result>>() {

                    @Override
                    public void onNext(BaseEntity<Result> result) {
                        if (null == result) {
                            // A null response is reported as a failed join, and the group is left
                            // unchanged.
                            ToastUtils.showShort("加入小组失败～");
                        } else {
                            Result quitGroup = result.getEntity();
                            group.setFollow(1);
                            // Mirrors the quit case: follow becomes 1 and, for example, 10 members
                            // become 11 before the fragment is told.
                            group.setUser_count(group.getUser_count() + 1);
                            circleFragment.onJoinGroupSuccess(group, position);
                        }
                    }

                    @Override
                    public void onHandleError(Throwable throwable, boolean callback) {
                        if (callback) {
                            ToastUtils.showShort(  throwable.getMessage() + "");
                        }
                    }
                });
    }

}
