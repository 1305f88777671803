/*
 * Drives the activity that lists groups: loading a page of followed groups, joining a group, and
 * leaving one after the user confirms in a dialog. Both list requests call getUserFollowGroup and
 * route the result through onGetFollowGroups and onRequestMineFinish to onRequestDataFinish on the
 * activity. Join and quit each call the server, then change the same Group object in place (follow
 * flag and user count) and hand it back with its list position, through onJoinGroupSuccess or
 * onUpdateGroup respectively. The activity is fixed at construction through newInstance.
 */
package cc.velnomex.kymeditation.business.profile.presenter;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.Result;
import cc.velnomex.kymeditation.bean.community.Group;
import cc.velnomex.kymeditation.bean.users.UserGroupModel;
import cc.velnomex.kymeditation.business.profile.MineCircleActivity;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;
import cc.velnomex.kymeditation.widgets.dialogs.CommentDialogHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineCirclePresenter {

    private final MineCircleActivity mineCircleActivity;

    private MineCirclePresenter(MineCircleActivity mineCircleActivity) {
        this.mineCircleActivity = mineCircleActivity;
    }

    public static MineCirclePresenter newInstance(MineCircleActivity mineCircleActivity) {
        return new MineCirclePresenter(mineCircleActivity);
    }

    /**
     * Sends only the offset; requestUserGroup differs only in also sending user_id.
     */
    public void requestMineGroup(boolean isRefresh, int offset) {
        if (mineCircleActivity == null) return;
        Map params = new HashMap();
        params.put("offset", offset + "");
        ApiTransformer.getUserFollowGroup(params, UserGroupModel.class).subscribe(new KYBaseObserver<BaseEntity<UserGroupModel>>() {

            @Override
            public void onNext(BaseEntity<UserGroupModel> groupPageBaseEntity) {
                if (groupPageBaseEntity != null) {
                    LogUtils.e("groupPageBaseEntity >>  " + groupPageBaseEntity);
                    UserGroupModel model = groupPageBaseEntity.getEntity();
                    onGetFollowGroups(isRefresh,model);
                }
            }

            // Only errors not handled centrally are shown to the user. Other errors produce no
            // message.
            @Override
            public void onHandleError(Throwable e, boolean callback) {
                if (callback)
                    ToastUtils.showShort(e.getMessage() + "");
            }
        });
        
    }

    /**
     * A missing entity becomes a null list instead of ending here, so the activity is still called
     * once per response and must accept null.
     */
    private void onGetFollowGroups(boolean isRefresh,UserGroupModel groupPage) {
        List<Group> groupList = groupPage == null ? null : groupPage.getItems();
        onRequestMineFinish(groupList, isRefresh);

    }

    /**
     * 获取用户加入的小组
     * @param offset
     */
    public void requestUserGroup(boolean isRefresh,String userId, int offset){
        // Same request as requestMineGroup plus user_id, and the result takes the same
        // onGetFollowGroups path, so the activity cannot tell which of the two produced a page.
        if (mineCircleActivity == null) return;
        Map params = new HashMap();
        params.put("offset", offset + "");
        params.put("user_id",userId);
        ApiTransformer.getUserFollowGroup(params, UserGroupModel.class).subscribe(new KYBaseObserver<BaseEntity<UserGroupModel>>() {

            @Override
            public void onNext(BaseEntity<UserGroupModel> groupPageBaseEntity) {
                if (groupPageBaseEntity != null) {
                    LogUtils.e("groupPageBaseEntity >>  " + groupPageBaseEntity);
                    UserGroupModel model = groupPageBaseEntity.getEntity();
                    onGetFollowGroups(isRefresh,model);
                }
            }

            @Override
            public void onHandleError(Throwable e, boolean callback) {
                if (callback)
                    ToastUtils.showShort(e.getMessage() + "");
            }
        });
    }



    private void onRequestMineFinish(List<Group> models, boolean isRefresh) {
        if (mineCircleActivity == null) return;
        mineCircleActivity.onRequestDataFinish(models, isRefresh);
    }

    /**
     * Nothing is sent until the user picks quit in the dialog; the join and think-more choices do
     * nothing here.
     */
    public void onQuitGroup(Group group, int position) {
        if (mineCircleActivity == null || group == null) return;
        CommentDialogHelper.showQuitGroup(mineCircleActivity, new CommentDialogHelper.OnGroupOpeaCallback() {
            @Override
            public void onQuitGroup() {
                doQuitGroup(group, position);
            }

            @Override
            public void onJoinGroup() {
            }

            @Override
            public void onThinkMore() {
            }
        });
    }

    public void onJoinGroup(Group group, int position) {
        if (group == null) return;
        String id = String.valueOf(group.getId());
        ApiTransformer.joinGroup(id, Result.class).subscribe(new KYBaseObserver<BaseEntity<Result>>() {
            @Override
            public void onNext(BaseEntity<Result> result) {
                // A null response counts as failure and shows the fixed failure toast; any
                // non-null response counts as success, whatever its entity holds.
                if (result == null) {
                    ToastUtils.showShort("加入小组失败～");
                } else {
                    Result data = result.getEntity();
                    onJoinGroupSuccess(group, position);
                }
            }

            @Override
            public void onHandleError(Throwable e, boolean callback) {
                if (callback) ToastUtils.showShort(e.getMessage() + "");
            }
        });
    }

    /**
     * Updates the shared Group in place before notifying the activity: follow becomes 1 and
     * user_count rises by one, for example 5 becomes 6.
     */
    private void onJoinGroupSuccess(Group group, int position) {
        if (group == null) return;
        group.setFollow(1);
        group.setUser_count(group.getUser_count() + 1);
        mineCircleActivity.onJoinGroupSuccess(group, position);
    }


    private void doQuitGroup(Group groupDetail, int position) {
        if (groupDetail == null) return;
        ApiTransformer.quitGroup(groupDetail.getId() + "", Result.class).subscribe(new KYBaseObserver<BaseEntity<Result>>() {


            @Override
            public void onNext(BaseEntity<Result> data) {
                // A null response ends silently: no toast, and the group keeps its follow state.
                if (data == null) {
                    return;
                }
                onQuitGroupSucc(groupDetail, position);
            }

            @Override
            public void onHandleError(Throwable e, boolean callback) {
                if (callback)
                    ToastUtils.showShort(e.getMessage() + "");
            }
        });
    }


    private void onQuitGroupSucc(Group groupDetail, int position) {
        if (groupDetail == null || mineCircleActivity == null) return;
        // follow is set to 0 before the count changes, and the activity gets the updated object
        // through onUpdateGroup, not onJoinGroupSuccess.
        groupDetail.setFollow(0);
        int groupCount = groupDetail.getUser_count();
        // The count is floored at zero: 3 becomes 2, but 0 stays 0 rather than going to -1.
        groupDetail.setUser_count(groupCount > 0 ? groupCount - 1 : groupCount);
        mineCircleActivity.onUpdateGroup(groupDetail, position);
    }
}
