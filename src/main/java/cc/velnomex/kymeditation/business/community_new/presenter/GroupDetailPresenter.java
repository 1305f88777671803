/*
 * Backs a group detail screen: it loads one group's detail by id under a progress dialog and
 * forwards it to the activity. It also runs quit and join. Quit asks for confirmation through a
 * delete-question dialog; join goes through a join dialog or is called directly. On success, each
 * records an analytics event carrying a status and the group id, updates the follow flag and
 * member count on the same GroupDetail object, and notifies the activity. Both references are set
 * once when the presenter is created.
 */
package cc.velnomex.kymeditation.business.community_new.presenter;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.Result;
import cc.velnomex.kymeditation.bean.community.GroupDetail;
import cc.velnomex.kymeditation.business.community_new.GroupDetailActivity;
import cc.velnomex.kymeditation.business.friends.helper.FriendsDialogHelper;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.SocialHelper;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;
import cc.velnomex.kymeditation.widgets.dialogs.CommentDialogHelper;

import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.utils.UMUtils;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class GroupDetailPresenter {

    private final GroupDetailActivity groupDetailActivity;
    private final SocialHelper socialHelper;

    private GroupDetailPresenter(GroupDetailActivity groupDetailActivity, SocialHelper socialHelper) {
        this.groupDetailActivity = groupDetailActivity;
        this.socialHelper = socialHelper;
    }

    public static GroupDetailPresenter newInstance(GroupDetailActivity groupDetailActivity, SocialHelper socialHelper) {
        return new GroupDetailPresenter(groupDetailActivity, socialHelper);
    }

    /**
     * An empty or null id returns before any dialog is shown, so there is nothing to dismiss.
     */
    public void requestData(String groupId) {
        if (StringUtils.isEmpty(groupId)) return;
        if (groupDetailActivity != null) {
            // The dialog is shown before subscribing; the dismissal calls below are guarded the
            // same way.
            groupDetailActivity.showProgressDialog();
        }
        ApiTransformer.getGroupDetail(groupId, GroupDetail.class).subscribe(new KYBaseObserver<BaseEntity<GroupDetail>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The super call keeps the base observer's own onSubscribe behaviour; the dialog
                // is dismissed as soon as the subscription starts, and again in onRequestFinish.
                super.onSubscribe(d);
                if (groupDetailActivity != null) {
                    groupDetailActivity.dismissProgressDialog();
                }
            }

            @Override
            public void onNext(BaseEntity<GroupDetail> groupDetailBaseEntity) {
                // A null response is ignored, leaving the screen without data and without an error
                // callback.
                if (groupDetailBaseEntity != null) {
                    GroupDetail groupDetail = groupDetailBaseEntity.getEntity();
                    LogUtils.e("groupDetail.toString() >> " + groupDetail.toString());
                    onRequestFinish(groupDetail);
                }
            }

            // Only errors the base observer marks for display reach the activity's
            // onObtainGroupError; others are dropped.
            @Override
            public void onHandleError(Throwable e, boolean show) {
                if (show) {
                    LogUtils.e("" + e.getMessage());
                    if (groupDetailActivity != null) {
                        groupDetailActivity.onObtainGroupError(e);
                    }
                }
            }
        });
    }

    /**
     * Dismissing again is harmless here and covers the path where the dialog is still up; after
     * it, the activity must be present to receive the detail.
     */
    private void onRequestFinish(GroupDetail groupDetail) {
        if (groupDetailActivity != null) {
            groupDetailActivity.dismissProgressDialog();
        }
        if (groupDetailActivity == null) {
            return;
        }
        groupDetailActivity.onRequestFinish(groupDetail);
    }

    /**
     * The lambda runs only when the user confirms, so nothing is sent if the dialog is cancelled.
     */
    public void onQuitGroup(final GroupDetail groupDetail) {
        if (groupDetailActivity == null) return;
        if (groupDetail == null) return;
        FriendsDialogHelper.showDeleteQuestionDialog(groupDetailActivity
                , "确定退出该圈子？", () -> doQuitGroup(groupDetail));
    }

    private void doQuitGroup(final GroupDetail groupDetail) {
        if (groupDetail == null) return;
        ApiTransformer.quitGroup(groupDetail.getId() + "",
                Result.class).subscribe(new KYBaseObserver<BaseEntity<Result>>() {
            @Override
            public void onNext(BaseEntity<Result> stringBaseEntity) {
                if (stringBaseEntity == null) return;
                // Quit and join log the same event key; only the status value tells them apart,
                // and group_id is added as a string.
                Map<String, String> map = UMUtils.getMap(UMParams.status, "取关");
                map.put(UMParams.group_id, "" + groupDetail.getId());
                UMUtils.onEvent(groupDetailActivity, UMParams.v1_clk_com_groupdetail_join, map);
                onQuitGroupSucc(groupDetail);
            }



            @Override
            public void onHandleError(Throwable e, boolean show) {
                if(show){
                    LogUtils.e(""+e.getMessage());
                }
            }
        });
    }

    /**
     * The count is clamped at zero, e.g. 5 becomes 4 but 0 stays 0 instead of going to -1.
     */
    private void onQuitGroupSucc(GroupDetail groupDetail) {
        if (groupDetail == null) return;
        if (groupDetailActivity == null) return;
        groupDetail.setFollow(0);
        int userCount = groupDetail.getUser_count() - 1;
        groupDetail.setUser_count(userCount >= 0 ? userCount : 0);
        groupDetailActivity.onQuitCircleSuccess(groupDetail);
    }

    /**
     * Of the dialog's three callbacks, only the join choice triggers a request.
     */
    public void showJoinGroupDialog(final GroupDetail groupDetail) {
        if (groupDetailActivity == null) return;
        if (groupDetail == null) return;
        CommentDialogHelper.showJoinGroup(groupDetailActivity
                , new CommentDialogHelper.OnGroupOpeaCallback() {
                    @Override
                    public void onJoinGroup() {
                        doJoinGroup(groupDetail);
                    }

                    @Override
                    public void onQuitGroup() {

                    }

                    @Override
                    public void onThinkMore() {

                    }
                });

    }

    /**
     * Public, so the screen can join without the dialog; on success the toast comes first, then
     * the local update, then the analytics event.
     */
    public void doJoinGroup(final GroupDetail groupDetail) {
        if (groupDetail == null) return;
        ApiTransformer.joinGroup(groupDetail.getId() + "", Result.class)
                .subscribe(new KYBaseObserver<BaseEntity<Result>>() {
                    @Override
                    public void onNext(BaseEntity<Result> stringBaseEntity) {
                        if (stringBaseEntity == null) return;
                        ToastUtils.showShort("加入成功~");
                        onJoinGroupSucc(groupDetail);
                        Map<String, String> map = UMUtils.getMap(UMParams.status, "关注");
                        map.put(UMParams.group_id, "" + groupDetail.getId());
                        UMUtils.onEvent(groupDetailActivity, UMParams.v1_clk_com_groupdetail_join, map);
                    }



                    @Override
                    public void onHandleError(Throwable e, boolean show) {
                        if(show){
                            LogUtils.e(""+e.getMessage());
                        }
                    }
                });
    }

    /**
     * Follows the same in-place pattern as onQuitGroupSucc, e.g. user_count 3 becomes 4 with
     * follow set to 1.
     */
    private void onJoinGroupSucc(GroupDetail groupDetail) {
        if (groupDetail == null) return;
        if (groupDetailActivity == null) return;
        groupDetail.setFollow(1);
        groupDetail.setUser_count(groupDetail.getUser_count() + 1);
        groupDetailActivity.onJoinCircleSuccess(groupDetail);
    }

}
